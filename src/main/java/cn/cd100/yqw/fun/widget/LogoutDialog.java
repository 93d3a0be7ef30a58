/*
 * Builds a dialog in code from CommonDialog helpers: a bold title, a message line, and a row
 * holding a cancel button and a re-login button. It sets no click handling itself. The getters
 * expose the views so the caller can change the text and attach listeners.
 */
package cn.cd100.yqw.fun.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 登录失效提示框：提示内容，退出（重新登录）和取消按钮，点击事件由调用者设置
 */
public class LogoutDialog extends Dialog {
    private TextView tvMessage;
    private TextView tvExit;
    private TextView tvCancel;

    public LogoutDialog(Context context, int themeResId) {
        super(context, themeResId);
        LinearLayout root = CommonDialog.dialogRoot(context);
        TextView tvTitle = CommonDialog.dialogText(context, 16, Color.BLACK);
        tvTitle.setTypeface(Typeface.DEFAULT_BOLD);
        tvTitle.setText("提示");
        root.addView(tvTitle);
        tvMessage = CommonDialog.dialogText(context, 14, 0xFF666666);
        tvMessage.setText("登录已失效，请重新登录");
        root.addView(tvMessage);
        LinearLayout buttons = new LinearLayout(context);
        // The cancel button is created before the re-login button in the same row.
        tvCancel = CommonDialog.dialogButton(context, buttons, "取消", 0xFF666666);
        tvExit = CommonDialog.dialogButton(context, buttons, "重新登录", 0xFFFF8C00);
        root.addView(buttons);
        setContentView(root);
    }

    public TextView getTvMessage() {
        return tvMessage;
    }

    public TextView getTvExit() {
        return tvExit;
    }

    public TextView getTvCancel() {
        return tvCancel;
    }
}
