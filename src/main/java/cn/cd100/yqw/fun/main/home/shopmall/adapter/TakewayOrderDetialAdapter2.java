/*
 * Shows order line items in a RecyclerView, one order_shop_item row per entry of the given list,
 * with title, spec, price, count and a rounded cover image. Row taps are passed as the bound
 * position to a callback registered through setOnItemClick. A null list is handled as empty.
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
import cn.cd100.yqw.fun.main.activity.Takeaway.bean.TakeWayOrderDetialBean;
import cn.cd100.yqw.utils.GlideUtils;

import java.util.ArrayList;
import java.util.List;

public class TakewayOrderDetialAdapter2 extends RecyclerView.Adapter<TakewayOrderDetialAdapter2.ViewHolder> {

    /**
     * The empty ArrayList is replaced by the constructor argument, which may be null; getItemCount
     * and onBindViewHolder both check for that.
     */
    private List<TakeWayOrderDetialBean.FoodInfoBean.OrderDetailBean> list = new ArrayList<>();

    private Context mContext;

    public TakewayOrderDetialAdapter2(Context mContext, List<TakeWayOrderDetialBean.FoodInfoBean.OrderDetailBean> list) {
        // The caller's list is stored by reference, so changes the caller makes show up only after
        // it notifies this adapter.
        this.list = list;
        this.mContext = mContext;
    }

    @Override
    public TakewayOrderDetialAdapter2.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.order_shop_item, parent, false);
        TakewayOrderDetialAdapter2.ViewHolder holder = new TakewayOrderDetialAdapter2.ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(TakewayOrderDetialAdapter2.ViewHolder holder, int position) {
        // With a null list getItemCount returns 0, so rows are normally not bound; the check still
        // keeps list.get from running on null.
        if (list != null) {
            TakeWayOrderDetialBean.FoodInfoBean.OrderDetailBean bean = list.get(position);

            holder.tvShopName.setText(bean.getTitle());
            holder.tvSpec.setText(bean.getSpecs_name());
            // Price and count get fixed prefixes; for example a sell price of 12.5 and a number of
            // 2 show as "￥12.5" and "X2".
            holder.tvPrice.setText("￥" + bean.getSell_price());
            holder.tvCnt.setText("X" + bean.getNumber());
            GlideUtils.loadRound(mContext, bean.getCover(), holder.ivShop);
        }

        // setOnItemClick must have been called before any row is tapped, since the listener calls
        // mOnItemClick without a null check.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reports the position captured when this row was bound, not a value read at click
                // time.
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
        // Defers to the base RecyclerView.Adapter behaviour and adds nothing.
        return super.getItemId(position);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivShop;
        TextView tvShopName;
        TextView tvSpec;
        TextView tvPrice;
        TextView tvCnt;

        public ViewHolder(View itemView) {
            super(itemView);
            // ButterKnife fills ivShop, tvShopName, tvSpec, tvPrice and tvCnt through the
            // generated binding class.
            ButterKnife.bind(this, itemView);
        }
    }

    onItemClick mOnItemClick;

    /**
     * The callback receives the adapter position of the tapped row.
     */
    public interface onItemClick {
        void setPosition(int pos);
    }

    /**
     * Replaces any earlier callback; only one listener is kept.
     */
    public void setOnItemClick(onItemClick mOnItemClick) {
        this.mOnItemClick = mOnItemClick;
    }

}
