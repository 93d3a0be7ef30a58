/*
 * Lists tea score records in a RecyclerView, with date, description, amount and tag per row. It
 * reuses the my_tea_item row layout of the picking log and adds the tvTeaTitle field; the holder
 * binds its views through ButterKnife. A tap on a row hands its bind-time position to the callback
 * from setOnItemClick.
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
import cn.cd100.yqw.fun.main.home.tea.bean.TeaScoreListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页——茶树——茶叶积分记录适配器
 */

public class ScroceAdapter extends RecyclerView.Adapter<ScroceAdapter.ViewHolder> {

    private List<TeaScoreListBean.LogListBean> list = new ArrayList<>();
    private Context mContext;

    public ScroceAdapter(Context context, List<TeaScoreListBean.LogListBean> mList) {
        this.list = mList;
        this.mContext = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Same layout as MyTeaAdapter, but the binding class here also requires tvTeaTitle in it.
        View view = LayoutInflater.from(mContext).inflate(R.layout.my_tea_item, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        if (list != null) {
            final TeaScoreListBean.LogListBean logListBean = list.get(position);
            holder.tvCollectionDate.setText(logListBean.getAdd_time());
            holder.tvTeaTitle.setText(logListBean.getLog_info());
            // Unlike the picking log, values are shown as the bean returns them, with no kg suffix
            // or 总量 prefix added.
            holder.tvWeight.setText(logListBean.getTea_num());
            holder.tvTotalWeight.setText(logListBean.getTag());
        }
        // Re-set on each bind so a recycled row reports the position it now shows; a callback must
        // be registered first.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mOnItemClick.setPosition(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list != null ? list.size() : 0;
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    /**
     * 条目点击回调
     */
    ScroceAdapter.onItemClick mOnItemClick;

    public void setOnItemClick(ScroceAdapter.onItemClick mOnItemClick) {
        this.mOnItemClick = mOnItemClick;
    }

    public interface onItemClick {
        void setPosition(int position);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvWeight;
        TextView tvTeaTitle;
        TextView tvTotalWeight;
        TextView tvCollectionDate;

        public ViewHolder(View itemView) {
            super(itemView);
            //完成注解绑定
            ButterKnife.bind(this, itemView);
        }
    }
}
