/*
 * Reuses OrderAdapter's order card for points-exchange records; after the parent binds a row, the
 * total is replaced by that order's order_score followed by 积分.
 */
package cn.cd100.yqw.fun.main.home.shopmall.adapter;

import android.content.Context;

import cn.cd100.yqw.fun.main.home.shopmall.bean.OrderBean;

import java.util.List;

/**
 * 积分兑换记录:与商城订单同样的卡片和按钮,合计显示所用积分
 */
public class ExchangeAdapter extends OrderAdapter {
    /**
     * This is the same list given to the parent, kept here so the override can read the row's
     * order_score.
     */
    private List<OrderBean.OrderListBean> list;

    public ExchangeAdapter(Context mContext, List<OrderBean.OrderListBean> list, ListClick listClick) {
        super(mContext, list, listClick);
        this.list = list;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Must run first, so the points text below overwrites whatever total the parent wrote.
        super.onBindViewHolder(holder, position);
        holder.tvTototalFee.setText(list.get(position).getOrder_score() + "积分");
    }
}
