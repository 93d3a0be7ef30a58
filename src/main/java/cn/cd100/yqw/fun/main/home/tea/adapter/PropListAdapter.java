/*
 * Lists exchangeable props, each row showing name, exchange cost, harvest amount, image and an
 * exchange button whose look depends on whether the prop is already exchanged. Rows come from
 * tea_item, and the holder binds their views through ButterKnife. The button passes the row
 * position to the callback from setOnItemClick only for props not yet exchanged.
 */
package cn.cd100.yqw.fun.main.home.tea.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.cd100.yqw.R;
import cn.cd100.yqw.fun.main.home.tea.bean.PropBean;
import cn.cd100.yqw.fun.widget.EaseImageView;
import cn.cd100.yqw.utils.GlideUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页——茶树——道具兑换列表适配器
 */

public class PropListAdapter extends RecyclerView.Adapter<PropListAdapter.ViewHolder> {

    private List<PropBean.PropListBean> list = new ArrayList<>();
    private Context mContext;

    public PropListAdapter(Context context, List<PropBean.PropListBean> mList) {
        this.list = mList;
        this.mContext = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with no parent, so root layout params in tea_item are not applied; the lint
        // warning for that is suppressed.
        @SuppressLint("InflateParams") View view = LayoutInflater.from(mContext).inflate(R.layout.tea_item, null, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final PropBean.PropListBean bean = list.get(position);

        if (list != null) {
            holder.tvPropName.setText(bean.getProp_title());
            // A convert_num of 3 shows as x3kg.
            holder.tvPropWeight.setText("x" + bean.getConvert_num() + "kg");
            holder.tvGetNum.setText("一次可收割" + bean.getPicked_num() + "kg茶叶");
            GlideUtils.load(mContext, bean.getProp_img(), holder.ivProp);
        }
        // Both branches set the background and the text, so a recycled holder never keeps the
        // state of the row it showed before.
        if (bean.isHas_status()){
            holder.tvExchange.setBackground(mContext.getResources().getDrawable(R.drawable.bg_red_gradient));
            holder.tvExchange.setText("已兑换");
        }else{
            holder.tvExchange.setBackground(mContext.getResources().getDrawable(R.drawable.bg_gradient));
            holder.tvExchange.setText("兑换");
        }
        // 已兑换的道具不再响应点击
        holder.tvExchange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads the flag at click time from the bean captured for this bind, so a change
                // to that bean's status takes effect without a rebind.
                if (!bean.isHas_status()){
                    mOnItemClick.setPosition(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list means zero rows.
        return list != null ? list.size() : 0;
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    /**
     * 条目点击回调
     */
    PropListAdapter.onItemClick mOnItemClick;

    public void setOnItemClick(PropListAdapter.onItemClick mOnItemClick) {
        this.mOnItemClick = mOnItemClick;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvPropName;
        TextView tvPropWeight;
        TextView tvGetNum;
        TextView tvExchange;
        EaseImageView ivProp;

        public ViewHolder(View itemView) {
            super(itemView);
            //完成注解绑定
            ButterKnife.bind(this, itemView);
        }
    }

    public interface onItemClick {
        void setPosition(int position);
    }
}
