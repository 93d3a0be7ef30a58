/*
 * Fills a list dialog with eleven times, twenty minutes apart and starting from now, and writes
 * the one the user taps into the given TextView.
 */
package cn.cd100.yqw.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.TextView;

/**
 * 选择到店/送达时间：从现在起每20分钟一档，共11档
 */
public class SelectDataUtils {

    public static void showDataSelect(Activity activity, final TextView textView) {
        long time = System.currentTimeMillis();
        final String[] items = new String[11];
        for (int i = 0; i < items.length; i++) {
            // Slot i is i × 20 minutes ahead: slot 0 is now and slot 10 is 200 minutes later. The
            // L keeps the product in long arithmetic.
            items[i] = DateUtils.timeStamp2Date(time + i * 20 * 60 * 1000L);
        }
        new AlertDialog.Builder(activity)
                .setTitle("选择时间")
                .setItems(items, (dialog, which) -> textView.setText(items[which]))
                .show();
    }
}
