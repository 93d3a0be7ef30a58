/*
 * Vertical wheel picker built as a LinearLayout. Each change of the current item rebuilds the
 * child rows around it, with empty or invisible rows where there is no data. Drags turn into
 * whole-row steps with scroll start and finish callbacks, taps report the tapped data index, and
 * onDraw frames the middle row. The adapter's data observer re-applies the current item so the
 * rows follow data changes.
 */
package cn.cd100.yqw.citypick.widget.wheel;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

import cn.cd100.yqw.citypick.widget.wheel.adapters.WheelViewAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮：竖直排出当前项上下各 visibleItems / 2 项，中间一项为当前项；
 * 上下拖动每过一项的高度换一次当前项，点击某项回调其位置
 */
public class WheelView extends LinearLayout {
    private WheelViewAdapter viewAdapter;
    private int currentItem;
    /**
     * With 5, visibleItems / 2 is 2, so two rows go above and two below; with an even count like 4
     * the current row has two above and one below.
     */
    private int visibleItems = 5;

    private List<OnWheelChangedListener> changingListeners = new ArrayList<>();
    private List<OnWheelScrollListener> scrollingListeners = new ArrayList<>();
    private List<OnWheelClickedListener> clickingListeners = new ArrayList<>();

    /**
     * Y of the point the last row step was taken from; moving it by whole row heights keeps the
     * leftover drag for the next move event.
     */
    private float lastY;
    private boolean scrolling;
    private int touchSlop;
    private Paint linePaint = new Paint();

    /**
     * Re-applying currentItem clamps it into the new item count and rebuilds the rows, firing the
     * changed listeners if the clamp moved it.
     */
    private DataSetObserver dataObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            setCurrentItem(currentItem);
        }

        @Override
        public void onInvalidated() {
            setCurrentItem(currentItem);
        }
    };

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setWillNotDraw(false);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        linePaint.setColor(0xFFCCCCCC);
        linePaint.setStrokeWidth(2);
    }

    public void setViewAdapter(WheelViewAdapter viewAdapter) {
        if (this.viewAdapter != null) {
            this.viewAdapter.unregisterDataSetObserver(dataObserver);
        }
        this.viewAdapter = viewAdapter;
        if (viewAdapter != null) {
            viewAdapter.registerDataSetObserver(dataObserver);
        }
        // Resets to the first item, so a changed listener fires only if the previous current item
        // was not 0.
        setCurrentItem(0);
    }

    public WheelViewAdapter getViewAdapter() {
        return viewAdapter;
    }

    public void setVisibleItems(int count) {
        visibleItems = count;
        buildItems();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int index) {
        int count = viewAdapter == null ? 0 : viewAdapter.getItemsCount();
        // Clamps into 0..count-1; with no adapter or no items, count - 1 is -1 and the max makes
        // the index 0.
        index = Math.max(0, Math.min(index, count - 1));
        int old = currentItem;
        currentItem = index;
        // Rows are rebuilt on every call, even when the index is unchanged, so a data change still
        // refreshes them.
        buildItems();
        if (old != index) {
            for (OnWheelChangedListener listener : changingListeners) {
                listener.onChanged(this, old, index);
            }
        }
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    public void addScrollingListener(OnWheelScrollListener listener) {
        scrollingListeners.add(listener);
    }

    public void addClickingListener(OnWheelClickedListener listener) {
        clickingListeners.add(listener);
    }

    private void buildItems() {
        removeAllViews();
        if (viewAdapter == null) {
            return;
        }
        int count = viewAdapter.getItemsCount();
        for (int i = 0; i < visibleItems; i++) {
            // For current item 7 with 5 visible rows, i from 0 to 4 gives indexes 5 to 9.
            int index = currentItem - visibleItems / 2 + i;
            View item = null;
            if (index >= 0 && index < count) {
                item = viewAdapter.getItem(index, null, this);
            } else {
                item = viewAdapter.getEmptyItem(null, this);
                // 没有空白项时用一项占位，保持各行等高
                if (item == null && count > 0) {
                    item = viewAdapter.getItem(0, null, this);
                    item.setVisibility(INVISIBLE);
                }
            }
            if (item != null) {
                addView(item);
            }
        }
    }

    private int getItemHeight() {
        // Assumes equal row heights: a 500-pixel-high wheel with 5 children gives 100 per row.
        return getChildCount() > 0 ? getHeight() / getChildCount() : 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Before layout or with no rows the row height is 0 and the divisions below would fail, so
        // touches are ignored.
        if (!isEnabled() || viewAdapter == null || getItemHeight() == 0) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                scrolling = false;
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = event.getY() - lastY;
                if (!scrolling && Math.abs(dy) > touchSlop) {
                    scrolling = true;
                    for (OnWheelScrollListener listener : scrollingListeners) {
                        listener.onScrollingStarted(this);
                    }
                }
                if (scrolling) {
                    // Truncates toward zero: a 250-pixel drag with 100-pixel rows gives 2 steps
                    // and keeps 50 for later.
                    int steps = (int) (dy / getItemHeight());
                    if (steps != 0) {
                        // 向下拖动显示前面的项
                        setCurrentItem(currentItem - steps);
                        lastY += steps * getItemHeight();
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (scrolling) {
                    scrolling = false;
                    for (OnWheelScrollListener listener : scrollingListeners) {
                        listener.onScrollingFinished(this);
                    }
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    // With current item 7, 5 rows of 100 pixels and a tap at y 320, row 3 maps to
                    // 7 - 2 + 3 = 8.
                    int index = currentItem - visibleItems / 2 + (int) (event.getY() / getItemHeight());
                    if (index >= 0 && index < viewAdapter.getItemsCount()) {
                        for (OnWheelClickedListener listener : clickingListeners) {
                            listener.onItemClicked(this, index);
                        }
                    }
                }
                break;
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // 当前项上下的分隔线
        int itemHeight = getItemHeight();
        // The middle row starts visibleItems / 2 rows down, so with 5 rows of 100 pixels the lines
        // sit at 200 and 300.
        int top = itemHeight * (visibleItems / 2);
        canvas.drawLine(0, top, getWidth(), top, linePaint);
        canvas.drawLine(0, top + itemHeight, getWidth(), top + itemHeight, linePaint);
    }
}
