/*
 * Shows a bottom dialog of five wheels: year, month 1-12, day, hour 0-23 and minute 0-59. Hour and
 * minute stay hidden until showSpecificTime(true). The constructor parses start and end once into
 * calendars. Those bounds place the wheels in show() and clamp the confirmed value before the
 * handler receives it. Changing year or month recomputes the day wheel's maximum for that month.
 */
package cn.cd100.yqw.fun.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期时间选择框：年、月、日（可加时、分）滚轮，选择范围为构造时给的开始和结束时间，
 * 确定后以 "yyyy-MM-dd HH:mm" 回调
 */
public class CustomDatePicker {
    private static final String FORMAT = "yyyy-MM-dd HH:mm";

    private Dialog dialog;
    private ResultHandler handler;
    /**
     * Replaced in the constructor; afterwards they are the clamp bounds for both show() and
     * confirm.
     */
    private Calendar start = Calendar.getInstance();
    private Calendar end = Calendar.getInstance();
    private NumberPicker year, month, day, hour, minute;

    public CustomDatePicker(Context context, ResultHandler resultHandler, String startDate, String endDate) {
        handler = resultHandler;
        // A null or unparsable start falls back to now, and an unparsable end falls back to start.
        // A date-only end such as 2030-05-01 parses as midnight, so 10:00 that day clamps back to
        // 00:00.
        start.setTime(parse(startDate, new Date()));
        end.setTime(parse(endDate, start.getTime()));

        LinearLayout root = CommonDialog.dialogRoot(context);
        LinearLayout pickers = new LinearLayout(context);
        // Only the year wheel is limited by the bounds. Month and day are not, so an out-of-range
        // pick is clamped on confirm instead.
        year = addPicker(context, pickers, start.get(Calendar.YEAR), end.get(Calendar.YEAR));
        month = addPicker(context, pickers, 1, 12);
        day = addPicker(context, pickers, 1, 31);
        hour = addPicker(context, pickers, 0, 23);
        minute = addPicker(context, pickers, 0, 59);
        NumberPicker.OnValueChangeListener dayRange = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                Calendar c = Calendar.getInstance();
                // Day 1 keeps the month from rolling over. From Feb 2024 this gives a maximum of
                // 29, and NumberPicker pulls a selected 31 down to 29.
                c.set(year.getValue(), month.getValue() - 1, 1);
                day.setMaxValue(c.getActualMaximum(Calendar.DAY_OF_MONTH));
            }
        };
        year.setOnValueChangedListener(dayRange);
        month.setOnValueChangedListener(dayRange);
        root.addView(pickers);

        LinearLayout buttons = new LinearLayout(context);
        TextView tvCancel = CommonDialog.dialogButton(context, buttons, "取消", 0xFF666666);
        TextView tvSelect = CommonDialog.dialogButton(context, buttons, "确定", 0xFFFF8C00);
        root.addView(buttons);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        tvSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Calendar c = Calendar.getInstance();
                // clear() zeroes seconds and milliseconds, so the comparison with start and end
                // works at minute precision.
                c.clear();
                // With hour and minute hidden, the pick is midnight. A start of 2024-03-05 10:00
                // and a pick of that day therefore clamps to 10:00.
                c.set(year.getValue(), month.getValue() - 1, day.getValue(),
                        hour.getVisibility() == View.VISIBLE ? hour.getValue() : 0,
                        minute.getVisibility() == View.VISIBLE ? minute.getValue() : 0);
                // 超出范围时取最近的边界
                if (c.before(start)) {
                    c = start;
                } else if (c.after(end)) {
                    c = end;
                }
                dialog.dismiss();
                handler.handle(new SimpleDateFormat(FORMAT, Locale.CHINA).format(c.getTime()));
            }
        });

        // The click listeners above read dialog only when clicked, by which time this assignment
        // has run.
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Hour and minute start hidden, so by default only a date is picked.
        showSpecificTime(false);
    }

    private NumberPicker addPicker(Context context, LinearLayout parent, int min, int max) {
        NumberPicker picker = new NumberPicker(context);
        picker.setMinValue(min);
        picker.setMaxValue(max);
        // Wrapping is off, so each wheel stops at its ends until setIsLoop(true).
        picker.setWrapSelectorWheel(false);
        parent.addView(picker, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return picker;
    }

    private static Date parse(String time, Date defaultDate) {
        if (time != null) {
            // Tries date-time first, then date only, which parses at midnight. Text matching
            // neither returns defaultDate.
            for (String format : new String[]{FORMAT, "yyyy-MM-dd"}) {
                try {
                    return new SimpleDateFormat(format, Locale.CHINA).parse(time);
                } catch (ParseException ignored) {
                }
            }
        }
        return defaultDate;
    }

    /**
     * 打开选择框，滚轮停在 time（不在范围内或无法解析时停在开始时间）
     */
    public void show(String time) {
        Calendar c = Calendar.getInstance();
        // A null or unparsable time starts at start, as does any time outside the bounds.
        c.setTime(parse(time, start.getTime()));
        if (c.before(start) || c.after(end)) {
            c = start;
        }
        year.setValue(c.get(Calendar.YEAR));
        month.setValue(c.get(Calendar.MONTH) + 1);
        // setValue does not fire the change listener, so the day maximum is set by hand before the
        // day value. Otherwise a 31st could be clamped by the previous month's shorter range.
        day.setMaxValue(c.getActualMaximum(Calendar.DAY_OF_MONTH));
        day.setValue(c.get(Calendar.DAY_OF_MONTH));
        // Hour and minute are set even when hidden; confirm ignores them in that case.
        hour.setValue(c.get(Calendar.HOUR_OF_DAY));
        minute.setValue(c.get(Calendar.MINUTE));
        dialog.show();
    }

    /**
     * 是否显示时和分
     */
    public void showSpecificTime(boolean show) {
        hour.setVisibility(show ? View.VISIBLE : View.GONE);
        minute.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * 是否允许循环滚动
     */
    public void setIsLoop(boolean isLoop) {
        // Applies to all five wheels, including hidden hour and minute.
        year.setWrapSelectorWheel(isLoop);
        month.setWrapSelectorWheel(isLoop);
        day.setWrapSelectorWheel(isLoop);
        hour.setWrapSelectorWheel(isLoop);
        minute.setWrapSelectorWheel(isLoop);
    }

    public interface ResultHandler {
        void handle(String time);
    }
}
