/*
 * A horizontal row of three TextViews made in code: minus, the current count, and plus. Each
 * button updates the count and its display through setTextNum before calling the listener, so the
 * listener receives the new count.
 */
package cn.cd100.yqw.fun.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 购物数量控件：减号、数量、加号；点加减改变数量并把新数量告诉监听者，数量不小于0
 */
public class RxShoppingView extends LinearLayout {
    private TextView tvMinus;
    private TextView tvNum;
    private TextView tvAdd;
    /**
     * The current count; it is changed only through setTextNum, which both the buttons and outside
     * callers use.
     */
    private int num;
    private ShoppingClickListener listener;

    public RxShoppingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        tvMinus = addText("－");
        tvNum = addText("0");
        tvAdd = addText("＋");
        tvMinus.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // At zero a minus tap does nothing and no callback fires.
                if (num > 0) {
                    setTextNum(num - 1);
                    if (listener != null) {
                        listener.onMinusClick(num);
                    }
                }
            }
        });
        tvAdd.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Plus has no upper limit.
                setTextNum(num + 1);
                if (listener != null) {
                    listener.onAddClick(num);
                }
            }
        });
    }

    private TextView addText(String text) {
        TextView tv = new TextView(getContext());
        tv.setText(text);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tv.setTextColor(0xFF333333);
        // 6dp of horizontal padding, truncated to whole pixels, and half that vertically.
        int pad = (int) (6 * getResources().getDisplayMetrics().density);
        tv.setPadding(pad, pad / 2, pad, pad / 2);
        addView(tv);
        return tv;
    }

    /**
     * Sets the count without calling the listener, so callers can restore a saved count quietly.
     */
    public void setTextNum(int num) {
        this.num = num;
        tvNum.setText(String.valueOf(num));
    }

    public void setOnShoppingClickListener(ShoppingClickListener listener) {
        this.listener = listener;
    }

    public interface ShoppingClickListener {
        void onAddClick(int num);

        void onMinusClick(int num);
    }
}
