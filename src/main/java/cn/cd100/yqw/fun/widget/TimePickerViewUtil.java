/*
 * Opens a DatePickerDialog set to the given date and sends the picked date, as a formatted string,
 * to one static listener.
 */
package cn.cd100.yqw.fun.widget;

import android.app.DatePickerDialog;
import android.content.Context;
import android.widget.DatePicker;

import cn.cd100.yqw.utils.TimeUtil;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期选择：打开停在给定日期的选择框，选定后以 TimeUtil.dateFormatYMD 的格式交给最近设置的监听
 */
public class TimePickerViewUtil {
    /**
     * Shared by every call to show; the last listener set wins and stays referenced until it is
     * replaced.
     */
    private static SleteListenr listenr;

    public static void show(Context context, Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        // Calendar months are zero-based like DatePicker months, so the month passes through
        // unchanged in both directions.
        new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // Starts from the current time, so only the date fields are changed by set.
                Calendar selected = Calendar.getInstance();
                selected.set(year, month, dayOfMonth);
                // The listener is read when a date is chosen, not when the dialog opens.
                if (listenr != null) {
                    listenr.slete(new SimpleDateFormat(TimeUtil.dateFormatYMD, Locale.CHINA).format(selected.getTime()));
                }
            }
        }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).show();
    }

    public static void setListenr(SleteListenr listenr) {
        TimePickerViewUtil.listenr = listenr;
    }

    public interface SleteListenr {
        void slete(String time);
    }
}
