/*
 * Shows short, centred toasts through one shared Toast.
 */
package cn.cd100.yqw.utils;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

import cn.cd100.yqw.base.App;

public class ToastUtils {
    private static Toast mToast;

    public static void showToast(CharSequence msg) {
        Context context = App.getApp();
        // The toast is created once with the application context; later calls only swap its text,
        // so a new message replaces the visible one instead of queueing behind it.
        if (mToast == null) {
            mToast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
            mToast.setGravity(Gravity.CENTER, 0, 0);
        } else mToast.setText(msg);
        mToast.show();
    }
}
