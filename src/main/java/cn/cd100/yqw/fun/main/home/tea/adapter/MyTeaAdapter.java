/*
 * Lists picking-log entries in a RecyclerView, one row each with date, picked weight and a total
 * line. Rows are inflated from my_tea_item, and the holder binds their views through ButterKnife.
 * Tapping anywhere on a row passes its bind-time position to the callback set with setOnItemClick.
 */
package cn.cd100.yqw.fun.main.home.tea.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.cd100.yqw.R;
import cn.cd100.yqw.fun.main.home.tea.bean.LogBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页——茶树——我的茶叶——采摘记录适配器
 */

public class MyTeaAdapter extends RecyclerView.Adapter<MyTeaAdapter.ViewHolder> {

    private List<LogBean.LogListBean> list = new ArrayList<>();
    private Context mContext;

    public MyTeaAdapter(Context context, List<LogBean.LogListBean> mList) {
        this.list = mList;
        this.mContext = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false lets the row's root layout params apply
        // without adding the row to the parent; RecyclerView attaches it itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.my_tea_item, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        if (list != null) {
            LogBean.LogListBean logListBean = list.get(position);
            holder.tvCollectionDate.setText(logListBean.getAdd_time());
            // The same picked_num feeds both texts: 2 gives 2kg and 总量2kg.
            holder.tvWeight.setText(logListBean.getPicked_num() + "kg");
            holder.tvTotalWeight.setText("总量" + logListBean.getPicked_num() + "kg");
        }
        // Set on the whole row view and re-set on each bind, so a recycled row reports the
        // position it now shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mOnItemClick.setPosition(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so onBindViewHolder is not reached with it.
        return list != null ? list.size() : 0;
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    /**
     * 条目点击回调
     */
    MyTeaAdapter.onItemClick mOnItemClick;

    public void setOnItemClick(MyTeaAdapter.onItemClick mOnItemClick) {
        this.mOnItemClick = mOnItemClick;
    }

    public interface onItemClick {
        void setPosition(int position);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvWeight;
        TextView tvTotalWeight;
        TextView tvCollectionDate;

        public ViewHolder(View itemView) {
            super(itemView);
            //完成注解绑定
            ButterKnife.bind(this, itemView);
        }
    }
}
