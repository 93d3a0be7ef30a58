/*
 * Single helper that returns the screen height in pixels by delegating to ScreenTools.
 */
package cn.cd100.yqw.easynavigation.utils;

import android.content.Context;

import cn.cd100.yqw.fun.widget.ScreenTools;

public class NavigationUtil {

    //屏幕高度(px)
    public static int getScreenHeith(Context context) {
        return ScreenTools.instance(context).getScreenHeight();
    }
}
