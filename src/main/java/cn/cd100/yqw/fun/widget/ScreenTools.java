/*
 * Gives the screen width, the screen height and the status bar height, all in pixels.
 */
package cn.cd100.yqw.fun.widget;

import android.content.Context;

import cn.cd100.yqw.utils.ScreenUtils;

/**
 * 屏幕尺寸(px)；宽度取自 ScreenUtils
 */
public class ScreenTools {
    private Context context;

    private ScreenTools(Context context) {
        // Holding the application context means this object does not keep a reference to the
        // Activity passed in.
        this.context = context.getApplicationContext();
    }

    public static ScreenTools instance(Context context) {
        // Each call builds a new object; nothing is cached.
        return new ScreenTools(context);
    }

    public int getScreenWidth() {
        return ScreenUtils.getScreenWidth(context);
    }

    public int getScreenHeight() {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    //状态栏高度
    public static int getStatusHeight(Context context) {
        // Looks up the platform status_bar_height dimension by name. getIdentifier returns 0 when
        // it is not found, which gives a height of 0.
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
