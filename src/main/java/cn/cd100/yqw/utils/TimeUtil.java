/*
 * Formats, parses and compares the date strings the booking screens use: yyyy-MM-dd for stay days
 * and yyyy-MM-dd HH:mm:ss for moments. It also chains a date picker and a time picker that write a
 * chosen moment into a TextView. Every formatter is created per call with Locale.CHINA, so no
 * SimpleDateFormat is shared between calls. The comparing methods catch parse failures, print them
 * and return 0, so a bad string reads the same as equal days or a zero gap.
 */
package cn.cd100.yqw.utils;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.widget.TextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class TimeUtil {
    public static final String dateFormatYMD = "yyyy-MM-dd";
    private static final String dateFormatYMDHMS = "yyyy-MM-dd HH:mm:ss";
    /**
     * One day in milliseconds, 86,400,000. 24*60*60 is done in int, then multiplied by 1000L as a
     * long.
     */
    private static final long DAY = 24 * 60 * 60 * 1000L;

    /**
     * A new formatter on each call, since SimpleDateFormat holds parsing state.
     */
    private static String format(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    //今天 yyyy-MM-dd（默认入住日）
    public static String getDateStr() {
        return format(new Date(), dateFormatYMD);
    }

    //明天 yyyy-MM-dd（默认离店日，住一晚）
    public static String todayStr() {
        // Calendar.add rolls over month and year ends, so the last day of a month gives the first
        // of the next.
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, 1);
        return format(calendar.getTime(), dateFormatYMD);
    }

    /**
     * Throws ParseException when the text does not start with the pattern. Callers in this class
     * catch it.
     */
    public static Date stringToDate(String str, String pattern) throws ParseException {
        return new SimpleDateFormat(pattern, Locale.CHINA).parse(str);
    }

    //比较两个 yyyy-MM-dd：前者晚为1，早为-1，同一天为0
    public static int compare_date(String date1, String date2) {
        try {
            // signum turns compareTo's result into exactly -1, 0 or 1. A parse failure also ends
            // as 0, the same as the same day.
            return Integer.signum(stringToDate(date1, dateFormatYMD).compareTo(stringToDate(date2, dateFormatYMD)));
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    //两个 yyyy-MM-dd 相隔几晚
    public static long dateNum(String start, String end) {
        try {
            long diff = stringToDate(end, dateFormatYMD).getTime() - stringToDate(start, dateFormatYMD).getTime();
            // Dividing by a day as a double and rounding, instead of integer division, still
            // counts a day that a clock change makes 23 hours long: 23/24 ≈ 0.96 rounds to 1. Days
            // three apart give 259,200,000 ms, so 3. An end before the start gives a negative
            // count.
            return Math.round(diff / (double) DAY);
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    //到店/收货时间默认现在
    public static void setDate(TextView textView) {
        textView.setText(DateUtils.timeStamp2Date(System.currentTimeMillis()));
    }

    //先选日期再选时间，写成 yyyy-MM-dd HH:mm
    public static void setTime(final Activity activity, final TextView textView) {
        // One Calendar is shared by both dialogs, so the date set in the first is still there when
        // the second sets hour and minute. Seconds keep the value they had when the picker opened.
        final Calendar calendar = Calendar.getInstance();
        new DatePickerDialog(activity, (view, year, month, day) -> {
            // The picker's month is 0-based, as Calendar.set expects.
            calendar.set(year, month, day);
            new TimePickerDialog(activity, (timePicker, hour, minute) -> {
                calendar.set(Calendar.HOUR_OF_DAY, hour);
                calendar.set(Calendar.MINUTE, minute);
                // The time picker opens at the hour and minute the calendar holds, in 24-hour
                // mode.
                textView.setText(DateUtils.timeStamp2Date(calendar.getTimeInMillis()));
            }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), true).show();
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    //当前时间 yyyy-MM-dd HH:mm:ss
    public static String getCurrentDate() {
        return format(new Date(), dateFormatYMDHMS);
    }

    //服务端的秒级时间戳转 yyyy-MM-dd HH:mm:ss
    public static String longDate(long seconds) {
        // seconds is a long, so seconds * 1000 is long arithmetic and does not overflow for real
        // timestamps.
        return format(new Date(seconds * 1000), dateFormatYMDHMS);
    }

    //两个 yyyy-MM-dd HH:mm:ss 之差 end - start（毫秒）
    public static long timeCompare1(String start, String end) {
        try {
            // Positive when end is later, negative when earlier. A parse failure returns 0, which
            // cannot be told apart from equal times.
            return stringToDate(end, dateFormatYMDHMS).getTime() - stringToDate(start, dateFormatYMDHMS).getTime();
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }
}
