/*
 * Shows a vertical list of food categories, highlighting the one whose bean is marked as checked.
 * Each bind styles a row from its bean's isCheck flag, and a tap reports only the row position
 * through onItemClick. The adapter never changes isCheck itself, so a new selection appears only
 * after the caller updates the beans and refreshes the adapter.
 */
package cn.cd100.yqw.fun.main.activity.Takeaway.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.cd100.yqw.R;
import cn.cd100.yqw.fun.main.activity.Takeaway.bean.FoodsClassBean;

import java.util.ArrayList;
import java.util.List;

public class ClassFoodsAdapter extends RecyclerView.Adapter<ClassFoodsAdapter.ViewHolder> {
    private Context mContext;
    private List<FoodsClassBean.FoodListBean> list = new ArrayList<>();
    onItemClick mOnItemClick;

    public ClassFoodsAdapter(Context context, List<FoodsClassBean.FoodListBean> list) {
        this.list = list;
        mContext = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.classify_item, parent, false);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        if (list != null) {
            FoodsClassBean.FoodListBean foodListBean = list.get(position);
            holder.tvClassName.setText(foodListBean.getName());
            // Checked row: indicator line shown, white background, accent text; unchecked rows
            // hide the line and use black text on a grey background, so recycled rows never keep
            // the old highlight.
            if (foodListBean.isCheck()) {
                holder.ivLine.setVisibility(View.VISIBLE);
                holder.tvClassName.setBackgroundColor(mContext.getResources().getColor(R.color.white));
                holder.tvClassName.setTextColor(mContext.getResources().getColor(R.color.bgGradient2));
            } else {
                holder.ivLine.setVisibility(View.GONE);
                holder.tvClassName.setTextColor(mContext.getResources().getColor(R.color.colorBlack));
                holder.tvClassName.setBackgroundColor(mContext.getResources().getColor(R.color.f1));
            }
        }
        // Listener is set even when the list is null, and calls the callback with the position
        // captured at bind time.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mOnItemClick.setPosition(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so onBindViewHolder never runs on it.
        return list != null ? list.size() : 0;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ivLine)
        View ivLine;
        @BindView(R.id.tvClassName)
        TextView tvClassName;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    public void setOnItemClick(onItemClick OnItemClick) {
        this.mOnItemClick = OnItemClick;
    }

    public interface onItemClick {
        /**
         * Receives the tapped row's position; the receiver decides which bean becomes checked.
         */
        void setPosition(int position);
    }
}
