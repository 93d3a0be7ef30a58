/*
 * Paged icon menu: an outer horizontal RecyclerView snaps one page at a time, each page is an
 * inner grid RecyclerView, and a row of dots below marks the page. setData wraps the list in an
 * RVAdapter that builds text-with-icon cells, and the page adapter hands each page a window of
 * that adapter's items. When the list adapter reports a change, refresh rebuilds the pages and
 * dots and resets the highlight to the first dot; when a scroll settles, the first visible page
 * gets the highlight.
 */
package cn.cd100.yqw.fun.dotview;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.cd100.yqw.fun.dotview.adapter.RVAdapter;
import cn.cd100.yqw.fun.dotview.bean.MenuItemEntity;
import cn.cd100.yqw.fun.main.view.RecyclerViewHolder;

import java.util.List;

/**
 * 分页菜单：每页按列排成网格，左右翻页，下方圆点指示当前页（只有一页时不显示圆点）
 */
public class DotViewPager extends LinearLayout {
    private static final int DOT_SELECTED = 0xFFFF8C00;
    private static final int DOT_NORMAL = 0xFFCCCCCC;

    /**
     * Outer pager whose items are whole pages, one per pageSize entries.
     */
    private RecyclerView pager;
    private LinearLayout dots;
    /**
     * Holds all menu entries; page grids borrow its create and bind calls, so its click listener
     * works on every page.
     */
    private RVAdapter<MenuItemEntity> adapter;
    private int columns;
    private int pageSize;

    public DotViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        pager = new RecyclerView(context);
        pager.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        new PagerSnapHelper().attachToRecyclerView(pager);
        // Updates the dots only once the scroll comes to rest, after the snap helper has settled
        // on a page.
        pager.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    selectDot(((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition());
                }
            }
        });
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        dots = new LinearLayout(context);
        dots.setGravity(Gravity.CENTER);
        addView(dots, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * @param columns  每行个数
     * @param pageSize 每页个数
     */
    public void setData(List<MenuItemEntity> list, int columns, int pageSize) {
        this.columns = columns;
        this.pageSize = pageSize;
        // Replaced on every setData call, so a listener set on an earlier adapter taken from
        // getAdapter is not carried over.
        adapter = new RVAdapter<MenuItemEntity>(list) {
            @Override
            protected View createItemView(ViewGroup parent) {
                TextView item = new TextView(parent.getContext());
                item.setLayoutParams(new RecyclerView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
                item.setGravity(Gravity.CENTER);
                item.setPadding(0, dp(8), 0, dp(8));
                item.setCompoundDrawablePadding(dp(4));
                item.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                item.setTextColor(0xFF333333);
                return item;
            }

            @Override
            protected void bindData(RecyclerViewHolder holder, int position, MenuItemEntity data) {
                TextView item = (TextView) holder.itemView;
                item.setText(data.getName());
                item.setCompoundDrawablesWithIntrinsicBounds(0, data.getIcon(), 0, 0);
            }
        };
        // Only the whole-data onChanged is handled, so after changing the list call
        // notifyDataSetChanged for the pages and dots to update.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                refresh();
            }
        });
        pager.setAdapter(new PageAdapter());
        refresh();
    }

    public RVAdapter<MenuItemEntity> getAdapter() {
        return adapter;
    }

    private int getPageCount() {
        // Ceiling division: 10 entries with 8 per page give (10 + 7) / 8 = 2 pages; 0 entries give
        // 0.
        return (adapter.getItemCount() + pageSize - 1) / pageSize;
    }

    private void refresh() {
        pager.getAdapter().notifyDataSetChanged();
        dots.removeAllViews();
        int count = getPageCount();
        for (int i = 0; i < count; i++) {
            LayoutParams params = new LayoutParams(dp(6), dp(6));
            params.setMargins(dp(3), dp(4), dp(3), dp(4));
            dots.addView(new View(getContext()), params);
        }
        // With 0 or 1 page the dots are hidden.
        dots.setVisibility(count > 1 ? VISIBLE : GONE);
        // The highlight goes back to the first dot whenever the data is refreshed.
        selectDot(0);
    }

    private void selectDot(int page) {
        for (int i = 0; i < dots.getChildCount(); i++) {
            // Each dot gets a new oval drawable in the selected or normal colour.
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(i == page ? DOT_SELECTED : DOT_NORMAL);
            dots.getChildAt(i).setBackground(dot);
        }
    }

    private int dp(int value) {
        // Rounds to nearest: 6 dp at density 2.75 gives 16.5 + 0.5 = 17 pixels.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * 每页是一个网格，显示适配器中从 page * pageSize 起的条目
     */
    private class PageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            RecyclerView page = new RecyclerView(parent.getContext());
            page.setLayoutParams(new RecyclerView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            page.setLayoutManager(new GridLayoutManager(parent.getContext(), columns));
            page.setNestedScrollingEnabled(false);
            return new RecyclerView.ViewHolder(page) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // First entry of this page: page 2 with 8 per page starts at entry 16.
            final int start = position * pageSize;
            ((RecyclerView) holder.itemView).setAdapter(new RecyclerView.Adapter<RecyclerViewHolder>() {
                @Override
                public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                    // Cells are created and bound by the shared list adapter, so cell layout and
                    // clicks come from setData, with positions counted across all pages.
                    return adapter.onCreateViewHolder(parent, viewType);
                }

                @Override
                public void onBindViewHolder(RecyclerViewHolder holder, int position) {
                    adapter.onBindViewHolder(holder, start + position);
                }

                @Override
                public int getItemCount() {
                    // The last page may be short: 10 entries with 8 per page leave 10 - 8 = 2 on
                    // page 1.
                    return Math.min(pageSize, adapter.getItemCount() - start);
                }
            });
        }

        @Override
        public int getItemCount() {
            return getPageCount();
        }
    }
}
