/*
 * Shows the goods of an order as RecyclerView rows, one per GoodsDetailBean in the list passed to
 * the constructor. Each row is inflated from order_shop_item and its views are found through
 * ButterKnife in the holder constructor. onBindViewHolder fills in the name, the spec, a price
 * with a ￥ prefix, a count with an x prefix and a rounded image. A tap on a row reports the bound
 * position to the listener given to setOnItemClick.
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
import cn.cd100.yqw.fun.main.home.shopmall.bean.OrderBean;
import cn.cd100.yqw.utils.GlideUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Explain :  订单详情适配器
 */
public class OrderDetialAdapter extends RecyclerView.Adapter<OrderDetialAdapter.ViewHolder> {
    private Context mContext;
    /**
     * The constructor replaces this with its argument, which may be null. getItemCount then
     * reports zero rows, so no bind happens.
     */
    private List<OrderBean.OrderListBean.GoodsDetailBean> list = new ArrayList<>();

    onItemClick mOnItemClick;

    public OrderDetialAdapter(Context mContext, List<OrderBean.OrderListBean.GoodsDetailBean> list) {
        this.list = list;
        this.mContext = mContext;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.order_shop_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        if (list != null) {
            OrderBean.OrderListBean.GoodsDetailBean goodsDetailBean = list.get(position);
            holder.tvShopName.setText(goodsDetailBean.getGoods_name());
            holder.tvSpec.setText(goodsDetailBean.getAttr_name());
            // Price and count are built as strings. For example, a price of 12.5 and a count of 3
            // show as "￥12.5" and "x3".
            holder.tvPrice.setText("￥" + goodsDetailBean.getGoods_price());

            holder.tvCnt.setText("x" + goodsDetailBean.getBuy_num());
            GlideUtils.loadRound(mContext, goodsDetailBean.getGoods_img(), holder.ivShop);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // setOnItemClick must be called before a row can be tapped, because the listener
                // is invoked without a null check. The position passed is the one captured when
                // the row was bound.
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
