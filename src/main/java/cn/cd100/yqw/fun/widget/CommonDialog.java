/*
 * A Dialog built in code with a bold title, a message and one row holding equal-width cancel and
 * confirm buttons. setTitle and setMessage fill the texts, and setOnClickBottomListener routes
 * button taps. The buttons do not dismiss the dialog, so the listener must. The package-level
 * static helpers make the rounded white root, centred texts, row buttons and dp sizes; AlertView
 * and CustomDatePicker reuse them for the same look.
 */
package cn.cd100.yqw.fun.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 通用提示框：标题、内容，底部取消和确定两个按钮
 */
public class CommonDialog extends Dialog {
    private TextView tvTitle;
    private TextView tvMessage;
    /**
     * Null until set; taps before then do nothing.
     */
    private OnClickBottomListener onClickBottomListener;

    public CommonDialog(Context context, int themeResId) {
        super(context, themeResId);
        LinearLayout root = dialogRoot(context);
        tvTitle = dialogText(context, 16, Color.BLACK);
        tvTitle.setTypeface(Typeface.DEFAULT_BOLD);
        root.addView(tvTitle);
        tvMessage = dialogText(context, 14, 0xFF666666);
        root.addView(tvMessage);
        LinearLayout buttons = new LinearLayout(context);
        TextView tvNegtive = dialogButton(context, buttons, "取消", 0xFF666666);
        TextView tvPositive = dialogButton(context, buttons, "确定", 0xFFFF8C00);
        root.addView(buttons);
        tvNegtive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickBottomListener != null) {
                    onClickBottomListener.onNegtiveClick();
                }
            }
        });
        tvPositive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickBottomListener != null) {
                    onClickBottomListener.onPositiveClick();
                }
            }
        });
        setContentView(root);
    }

    /**
     * Overrides Dialog.setTitle so the text goes into tvTitle rather than the window title.
     */
    @Override
    public void setTitle(CharSequence title) {
        tvTitle.setText(title);
    }

    public void setMessage(String message) {
        tvMessage.setText(message);
    }

    public void setOnClickBottomListener(OnClickBottomListener onClickBottomListener) {
        this.onClickBottomListener = onClickBottomListener;
    }

    public interface OnClickBottomListener {
        void onPositiveClick();

        void onNegtiveClick();
    }

    /**
     * 白色圆角的竖直容器
     */
    static LinearLayout dialogRoot(Context context) {
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        // Corner radius is 8 dp converted to pixels for this screen's density.
        bg.setCornerRadius(dp(context, 8));
        root.setBackground(bg);
        return root;
    }

    static TextView dialogText(Context context, int sp, int color) {
        TextView tv = new TextView(context);
        tv.setGravity(Gravity.CENTER);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        tv.setTextColor(color);
        int pad = dp(context, 12);
        // Bottom padding is 0, so stacked texts are spaced only by the next view's 12 dp top
        // padding. dialogButton restores bottom padding for buttons.
        tv.setPadding(pad, pad, pad, 0);
        return tv;
    }

    /**
     * 等分一行的按钮
     */
    static TextView dialogButton(Context context, LinearLayout row, String text, int color) {
        TextView tv = dialogText(context, 15, color);
        tv.setText(text);
        int pad = dp(context, 12);
        tv.setPadding(pad, pad, pad, pad);
        // Width 0 with weight 1 splits the row evenly; two buttons each take half.
        row.addView(tv, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        return tv;
    }

    static int dp(Context context, int value) {
        // Adding 0.5 before the int cast rounds to nearest. For example, 7 dp at density 1.5 gives
        // 10.5 + 0.5 = 11 px, not 10.
        return (int) (value * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
