/*
 * Builds one TextView per string as a tappable label and lays the labels out left to right,
 * wrapping when the next label would pass the right padding. Each label's selected state drives
 * both its text color and its bordered background, so selecting a label is just View.setSelected
 * on that child. The select type decides what a tap does: nothing, select only that label, or
 * toggle it. The listener then gets the label, its string and its index. When the width is
 * bounded, onMeasure and onLayout use the same wrap rule and the same gap, so the measured height
 * matches the rows that are placed.
 */
package cn.cd100.yqw.fun.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

/**
 * 标签控件：标签按行排列，一行放不下时换行；按选择方式选中标签，点击时回调标签、数据和位置
 */
public class LabelsView extends ViewGroup implements View.OnClickListener {
    private static final int COLOR_SELECTED = 0xFFFF8C00;
    private static final int COLOR_NORMAL = 0xFF333333;

    public enum SelectType {
        NONE, SINGLE, MULTI
    }

    private SelectType selectType = SelectType.NONE;
    private OnLabelClickListener onLabelClickListener;
    /**
     * Gap in pixels between labels on a line and between lines; set to 8dp in the constructor.
     */
    private int space;

    public LabelsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        space = dp(8);
    }

    public void setLabels(List<String> labels) {
        // Old labels are removed first, so a null list leaves the view empty.
        removeAllViews();
        if (labels == null) {
            return;
        }
        for (String label : labels) {
            TextView tv = new TextView(getContext());
            tv.setText(label);
            // The tag holds the label string, which onClick passes to the listener as its data
            // argument.
            tv.setTag(label);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            tv.setPadding(dp(10), dp(5), dp(10), dp(5));
            // The selected state comes first because the empty state set matches any state and the
            // first match wins; the background below uses the same order.
            tv.setTextColor(new ColorStateList(new int[][]{{android.R.attr.state_selected}, {}},
                    new int[]{COLOR_SELECTED, COLOR_NORMAL}));
            StateListDrawable bg = new StateListDrawable();
            bg.addState(new int[]{android.R.attr.state_selected}, shape(0xFFFFF3E6, COLOR_SELECTED));
            bg.addState(new int[]{}, shape(0xFFF2F2F2, 0xFFF2F2F2));
            tv.setBackground(bg);
            tv.setOnClickListener(this);
            addView(tv);
        }
    }

    public void setSelectType(SelectType selectType) {
        this.selectType = selectType;
        // Switching to NONE clears every current selection; the other types keep it.
        if (selectType == SelectType.NONE) {
            setSelects();
        }
    }

    /**
     * 选中指定位置的标签，其余取消；单选时只取第一个
     */
    public void setSelects(int... positions) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(false);
        }
        for (int position : positions) {
            // Out-of-range positions are skipped, and under NONE nothing is selected. Under SINGLE
            // only the first valid position counts, e.g. (-1, 2, 3) selects just 2.
            if (selectType != SelectType.NONE && position >= 0 && position < getChildCount()) {
                getChildAt(position).setSelected(true);
                if (selectType == SelectType.SINGLE) {
                    break;
                }
            }
        }
    }

    public void setOnLabelClickListener(OnLabelClickListener onLabelClickListener) {
        this.onLabelClickListener = onLabelClickListener;
    }

    @Override
    public void onClick(View v) {
        // Index among the children, which is the label's index in the list given to setLabels.
        int position = indexOfChild(v);
        if (selectType == SelectType.SINGLE) {
            // Under SINGLE, tapping a label that is already selected keeps it selected.
            setSelects(position);
        } else if (selectType == SelectType.MULTI) {
            v.setSelected(!v.isSelected());
        }
        if (onLabelClickListener != null) {
            onLabelClickListener.onLabelClick((TextView) v, v.getTag(), position);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        // With an unspecified width there is no limit, so all labels are measured on one line.
        boolean unbounded = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED;
        int lineWidth = 0, lineHeight = 0, height = 0, width = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int w = child.getMeasuredWidth();
            // A line wraps only if it already holds a label, so a label wider than the space still
            // gets a line of its own. Example: max 100, gap 8, widths 40, 40, 40. The second label
            // fits at 88; the third would reach 136, so it starts a new line.
            if (lineWidth > 0 && !unbounded && lineWidth + space + w > maxWidth) {
                height += lineHeight + space;
                lineWidth = 0;
                lineHeight = 0;
            }
            lineWidth += (lineWidth > 0 ? space : 0) + w;
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
            width = Math.max(width, lineWidth);
        }
        // The last line's height is added here because the loop adds a line's height only when it
        // wraps.
        height += lineHeight + getPaddingTop() + getPaddingBottom();
        width += getPaddingLeft() + getPaddingRight();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft(), y = getPaddingTop(), lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int w = child.getMeasuredWidth();
            // x already includes the gap after the previous label, so this test matches the one in
            // onMeasure.
            if (x > getPaddingLeft() && x + w > maxRight) {
                x = getPaddingLeft();
                y += lineHeight + space;
                lineHeight = 0;
            }
            child.layout(x, y, x + w, y + child.getMeasuredHeight());
            x += w + space;
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
        }
    }

    private GradientDrawable shape(int fill, int stroke) {
        GradientDrawable shape = new GradientDrawable();
        shape.setColor(fill);
        shape.setStroke(dp(1), stroke);
        shape.setCornerRadius(dp(4));
        return shape;
    }

    private int dp(int value) {
        // Rounds to the nearest pixel, e.g. 5dp at density 2.75 is 13.75 plus 0.5, giving 14.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    public interface OnLabelClickListener {
        void onLabelClick(TextView label, Object data, int position);
    }
}
