/*
 * Generic RecyclerView adapter over a list: subclasses supply createItemView and bindData, and
 * onBindViewHolder attaches a click handler that forwards the holder, position and item to an
 * optional listener.
 */
package cn.cd100.yqw.fun.dotview.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import cn.cd100.yqw.fun.main.view.RecyclerViewHolder;

import java.util.List;

/**
 * 通用列表适配器：子类给出条目视图和绑定，点击回调带位置和数据
 */
public abstract class RVAdapter<T> extends RecyclerView.Adapter<RecyclerViewHolder> {
    /**
     * Held by reference, not copied; after changing it the owner calls a notify method so the
     * views refresh.
     */
    private List<T> list;
    private OnItemClickListener<T> onItemClickListener;

    public RVAdapter(List<T> list) {
        this.list = list;
    }

    protected abstract View createItemView(ViewGroup parent);

    protected abstract void bindData(RecyclerViewHolder holder, int position, T data);

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerViewHolder(createItemView(parent));
    }

    @Override
    public void onBindViewHolder(final RecyclerViewHolder holder, final int position) {
        // The position and item are captured for the click handler at bind time.
        final T data = list.get(position);
        bindData(holder, position, data);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checked at click time, so a listener set after binding still receives clicks.
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(holder, position, data);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return list == null ? 0 : list.size();
    }

    public void setOnItemClickListener(OnItemClickListener<T> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener<T> {
        void onItemClick(RecyclerViewHolder holder, int position, T data);
    }
}
