/*
 * Helpers for screen layout: dp to px, the straight-line distance between two map points through
 * AMapUtils, and sizing a dialog or banner from ScreenUtils' pixel width.
 */
package cn.cd100.yqw.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;

public class Util {

    //dp转px
    public static int dip2px(float dp) {
        // Uses the system's display density, not an activity's. The +0.5f rounds to the nearest
        // pixel: 3dp at density 1.5 gives 4.5 + 0.5 = 5.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    //两点间直线距离（米）
    public static double getDistance(LatLng start, LatLng end) {
        return AMapUtils.calculateLineDistance(start, end);
    }

    //显示dialog，宽为屏幕的0.8
    public static void setWithDialogSet(Activity activity, Dialog dialog) {
        // A finishing activity gets no dialog, so nothing is attached to a window that is going
        // away.
        if (activity.isFinishing()) {
            return;
        }
        // The dialog is shown first and its width changed afterwards, on the window the dialog now
        // has.
        dialog.show();
        Window window = dialog.getWindow();
        WindowManager.LayoutParams p = window.getAttributes();
        // 80% of the screen width: a 1080 px screen gives an 864 px dialog.
        p.width = (int) (ScreenUtils.getScreenWidth(activity) * 0.8);
        window.setAttributes(p);
    }

    //轮播图宽为屏宽，高与宽相同
    public static void setBanerWith(Activity activity, View banner) {
        ViewGroup.LayoutParams lp = banner.getLayoutParams();
        lp.width = ScreenUtils.getScreenWidth(activity);
        // Height copies the width, making the banner square; the view must already have layout
        // params.
        lp.height = lp.width;
        banner.setLayoutParams(lp);
    }
}
