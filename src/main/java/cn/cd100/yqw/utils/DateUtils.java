/*
 * Formats the current date, the current time and millisecond timestamps as strings. Each call
 * creates a new SimpleDateFormat, since that class is not thread-safe.
 */
package cn.cd100.yqw.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtils {

    //当天日期 yyyy-MM-dd
    public static String Today() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
    }

    //当前时刻 " HH:mm"，接在Today()之后成 yyyy-MM-dd HH:mm
    public static String TodayDate() {
        return new SimpleDateFormat(" HH:mm", Locale.CHINA).format(new Date());
    }

    //毫秒时间戳转 yyyy-MM-dd HH:mm
    public static String timeStamp2Date(long millis) {
        // Uses the device time zone, so 0 gives 1970-01-01 08:00 in a UTC+8 zone.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(millis));
    }
}
