/*
 * Shows the goods of a mall order as RecyclerView rows built from OrderDetailBean entries, using
 * the order_shop_item row layout. The price line depends on the mode set by setScore: mode 1 shows
 * the price as points, and any other value shows it as a ￥ amount. Rows are inflated in
 * onCreateViewHolder, filled in onBindViewHolder, and report taps through the onItemClick
 * listener.
 */
package cn.cd100.yqw.fun.main.home.shopmall.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.cd100.yqw.R;
import cn.cd100.yqw.fun.main.home.shopmall.bean.OrderDetialBean;
import cn.cd100.yqw.utils.GlideUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Explain :  商场订单详情适配器
 */
public class OrderDetialAdapters extends RecyclerView.Adapter<OrderDetialAdapters.ViewHolder> {
    private Context mContext;
    private List<OrderDetialBean.OrderInfoBean.OrderDetailBean> list = new ArrayList<>();
    onItemClick mOnItemClick;
    /**
     * Price mode, set by setScore. It stays 0 until set, which selects the ￥ format, and only the
     * value 1 switches to points.
     */
    private int source;

    public OrderDetialAdapters(Context mContext, List<OrderDetialBean.OrderInfoBean.OrderDetailBean> orderDetail) {
        this.list = orderDetail;
        this.mContext = mContext;
    }

    /**
     * Only rows bound after this call use the new mode. Rows already on screen keep their text
     * until they are rebound.
     */
    public void setScore(int score) {
        this.source = score;
    }


    @Override
    public OrderDetialAdapters.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.order_shop_item, parent, false);
        return new OrderDetialAdapters.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(OrderDetialAdapters.ViewHolder holder, final int position) {
        if (list != null) {
            OrderDetialBean.OrderInfoBean.OrderDetailBean orderDetail = list.get(position);
            holder.tvShopName.setText(orderDetail.getGoods_name());
            holder.tvSpec.setText(orderDetail.getAttr_name());

            // For a price of 50, mode 1 gives "50积分", with the points label after the number. Any
            // other mode gives "￥50", with the currency sign before it.
            if (source == 1) {
                holder.tvPrice.setText(orderDetail.getGoods_price() + "积分");
            } else {
                holder.tvPrice.setText("￥" + orderDetail.getGoods_price());
            }
            holder.tvCnt.setText("x" + orderDetail.getBuy_num());
            GlideUtils.loadRound(mContext, orderDetail.getGoods_img(), holder.ivShop);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // setOnItemClick must be called first, because the listener is invoked without a
                // null check.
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

    public interface onItemClick {
        void setPosition(int pos);
    }

    public void setOnItemClick(onItemClick mOnItemClick) {
        this.mOnItemClick = mOnItemClick;
    }

    //  内部类
    class ViewHolder extends RecyclerView.ViewHolder {

        ImageView ivShop;
        TextView tvShopName;
        TextView tvSpec;
        TextView tvPrice;
        TextView tvCnt;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
