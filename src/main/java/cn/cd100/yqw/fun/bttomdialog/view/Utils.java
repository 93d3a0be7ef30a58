/*
 * Returns the screen width in pixels, read from the context's current display metrics.
 */
package cn.cd100.yqw.fun.bttomdialog.view;

import android.content.Context;

/**
 * 工具类
 */

public class Utils {
    public static int getScreenWidth(Context ctx) {
        return ctx.getResources().getDisplayMetrics().widthPixels;
    }
}
