/*
 * Builds the whole option dialog in the constructor, and show() only displays it. An optional
 * title and message come first, then destructive items in red, other items in dark grey, and an
 * optional grey cancel row. Each row dismisses the dialog, then reports its index in the joined
 * list, or -1 for cancel. ActionSheet pins the window to the bottom at full width; Alert keeps the
 * default centred placement.
 */
package cn.cd100.yqw.fun.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.cd100.yqw.fun.bttomdialog.view.OnItemClickListener2;

import java.util.ArrayList;
import java.util.List;

/**
 * 选项框：Alert 居中显示，ActionSheet 从底部弹出；
 * 点击选项回调其位置（先红色的 destructive 项，再 others 项），点击取消回调 -1
 */
public class AlertView {
    /**
     * Item indices start at 0, so -1 cannot clash with a real item.
     */
    private static final int CANCELPOSITION = -1;

    public enum Style {
        ActionSheet, Alert
    }

    private Dialog dialog;

    public AlertView(String title, String msg, String cancel, String[] destructive, String[] others,
                     Context context, Style style, final OnItemClickListener2 onItemClickListener) {
        dialog = new Dialog(context);
        // Must run before setContentView, which comes later in this constructor.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = CommonDialog.dialogRoot(context);
        if (title != null) {
            TextView tvTitle = CommonDialog.dialogText(context, 16, Color.BLACK);
            tvTitle.setText(title);
            root.addView(tvTitle);
        }
        if (msg != null) {
            TextView tvMsg = CommonDialog.dialogText(context, 14, 0xFF666666);
            tvMsg.setText(msg);
            root.addView(tvMsg);
        }
        List<String> items = new ArrayList<>();
        if (destructive != null) {
            for (String item : destructive) {
                items.add(item);
            }
        }
        if (others != null) {
            for (String item : others) {
                items.add(item);
            }
        }
        // Indices below this count are destructive. For example, 1 destructive and 2 others give
        // position 0 in red and positions 1 and 2 in dark grey.
        int destructiveCount = destructive == null ? 0 : destructive.length;
        for (int i = 0; i < items.size(); i++) {
            addItem(context, root, items.get(i), i < destructiveCount ? Color.RED : 0xFF333333, i, onItemClickListener);
        }
        if (cancel != null) {
            addItem(context, root, cancel, 0xFF999999, CANCELPOSITION, onItemClickListener);
        }
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        // A transparent window background lets only the rounded white root show.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        if (style == Style.ActionSheet) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private void addItem(Context context, LinearLayout root, String text, int color, final int position,
                         final OnItemClickListener2 onItemClickListener) {
        TextView tv = CommonDialog.dialogText(context, 15, color);
        tv.setText(text);
        int pad = CommonDialog.dp(context, 12);
        tv.setPadding(pad, pad, pad, pad);
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissal comes before the callback, so the dialog closes even when the listener
                // is null.
                dialog.dismiss();
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(AlertView.this, position);
                }
            }
        });
        root.addView(tv);
    }

    public void show() {
        dialog.show();
    }
}
