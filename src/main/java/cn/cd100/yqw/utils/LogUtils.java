/*
 * Thin logging helpers: d logs under the fixed tag and w under a tag from the caller, and a null
 * message is logged as the text "null".
 */
package cn.cd100.yqw.utils;

import android.util.Log;

public class LogUtils {
    private static final String TAG = "yqw";

    public static void d(String msg) {
        Log.d(TAG, msg == null ? "null" : msg);
    }

    public static void w(String tag, String msg) {
        Log.w(tag, msg == null ? "null" : msg);
    }
}
