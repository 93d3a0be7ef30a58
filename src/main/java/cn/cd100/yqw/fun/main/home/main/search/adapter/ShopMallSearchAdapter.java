/*
 * Feeds a list of goods items into a RecyclerView for the search screen. Each row shows the name,
 * sales count, sale price, a struck-through market price and a rounded image. A click on a row
 * reports its position to the single listener set through setOnItemClick. The list passed to the
 * constructor is kept by reference, so the caller changes its contents and then calls a notify
 * method to refresh the rows.
 */
package cn.cd100.yqw.fun.main.home.main.search.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.cd100.yqw.R;
import cn.cd100.yqw.fun.main.home.shopmall.bean.GoodsListBeans;
import cn.cd100.yqw.utils.GlideUtils;

import java.util.ArrayList;
import java.util.List;

public class ShopMallSearchAdapter extends RecyclerView.Adapter<ShopMallSearchAdapter.ViewHolder> {
    private Context mContext;
    /**
     * The constructor replaces this initial empty list with its argument; a null argument makes
     * getItemCount return zero.
     */
    private List<GoodsListBeans.GoodsListBean> list = new ArrayList<>();
    /**
     * Must be set before any row is clicked, because the click handler calls it without a null
     * check.
     */
    onItemClick mOnItemClick;

    public ShopMallSearchAdapter(Context mContext, List<GoodsListBeans.GoodsListBean> list) {
        this.list = list;
        this.mContext = mContext;
    }
    @Override
    public ShopMallSearchAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent; the RecyclerView attaches the view later.
        View view = LayoutInflater.from(mContext).inflate(R.layout.shopmall_searchitem, null, false);
        return new ShopMallSearchAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ShopMallSearchAdapter.ViewHolder holder, int position) {
        if (list!=null){
            GoodsListBeans.GoodsListBean listBean=list.get(position);
            holder.tvShopMallName.setText(listBean.getGoods_name());
            holder.tvMonthSales.setText("销量:"+listBean.getTotal_sale());
            // The sale price gets a currency sign prefix, while the market price below is shown as
            // the bare number.
            holder.tvDiscountShopMallPrice.setText("￥" + listBean.getSale_price());
            holder.tvShopMallPrice.setText(listBean.getMarket_price() + "");
            // setFlags replaces all paint flags with strike-through alone, so the setAntiAlias
            // call that follows turns anti-aliasing back on for the same paint.
            holder.tvShopMallPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            holder.tvShopMallPrice.getPaint().setAntiAlias(true);
            GlideUtils.loadRound(mContext,listBean.getGoods_img(),holder.ivShopMall);
        }
        // The listener is replaced on every bind, so a recycled holder reports the position it was
        // last bound to.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnItemClick.setPosition(position);
            }
        });

    }

    @Override
    public int getItemCount() {
        // Returning zero for a null list means onBindViewHolder is never called.
        return list != null ? list.size() : 0;
    }

    @Override
    public long getItemId(int position) {
        // Defers to the default, which provides no stable ids.
        return super.getItemId(position);
    }

    public void setOnItemClick(onItemClick onItemClick) {
        mOnItemClick = onItemClick;
    }

    /**
     * setPosition is the click callback and receives the position of the clicked row.
     */
    public interface onItemClick {
        void setPosition(int position);
    }
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivShopMall)
        ImageView ivShopMall;
        @BindView(R.id.tvShopMallName)
        TextView tvShopMallName;
        @BindView(R.id.tvDiscountShopMallPrice)
        TextView tvDiscountShopMallPrice;
        @BindView(R.id.tvShopMallPrice)
        TextView tvShopMallPrice;
        @BindView(R.id.tvMonthSales)
        TextView tvMonthSales;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
