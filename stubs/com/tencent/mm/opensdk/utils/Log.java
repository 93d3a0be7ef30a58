/*
 * Plain stand-in for the WeChat SDK's Log: writes to the Android log.
 */
package com.tencent.mm.opensdk.utils;

public class Log {

    public static void i(String tag, String msg) {
        android.util.Log.i(tag, msg);
    }
}
