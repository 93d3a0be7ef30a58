/*
 * Shows the line items of a takeaway order as rows of cover image, title, spec, sell price and
 * count. Taps on a row are reported to a callback. onBindViewHolder fills a row from one order
 * detail entry, then installs a click listener. The listener passes the bound position to the
 * onItemClick given through setOnItemClick, so that callback must be set before a row can be
 * tapped. The item list comes from the constructor and is kept by reference.
 */
package cn.cd100.yqw.fun.main.home.shopmall.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.cd100.yqw.R;
import cn.cd100.yqw.fun.main.activity.Takeaway.bean.TakewayOrderBean;
import cn.cd100.yqw.utils.GlideUtils;

import java.util.ArrayList;
import java.util.List;

public class TakewayOrderDetialAdapter extends RecyclerView.Adapter<TakewayOrderDetialAdapter.ViewHolder> {
    private List<TakewayOrderBean.OrderListBean.OrderDetailBean> list = new ArrayList<>();
    private Context mContext;


    public TakewayOrderDetialAdapter(Context context, List<TakewayOrderBean.OrderListBean.OrderDetailBean> list1) {
        this.list = list1;
        mContext = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.order_shop_item, parent, false);

        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // With a null list getItemCount is zero, so this branch always holds when a bind happens.
        if (list != null) {
            TakewayOrderBean.OrderListBean.OrderDetailBean hotBean = list.get(position);

            holder.tvShopName.setText(hotBean.getTitle());
            holder.tvSpec.setText(hotBean.getSpecs_name());
            // Example: sell_price 8 and number 2 display as "￥8" and "X2".
            holder.tvPrice.setText("￥" + hotBean.getSell_price());
            holder.tvCnt.setText("X" + hotBean.getNumber());
            GlideUtils.loadRound(mContext, hotBean.getCover(), holder.ivShop);
        }
        // Setting a listener replaces the holder's earlier one. A recycled row therefore reports
        // the position of its latest bind.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnItemClick.setPosition(position);
            }
        });
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    @Override
    public int getItemCount() {
        return list != null ? list.size() : 0;
    }

    /**
     * Receives row taps; it is read on each click, so it must be non-null by then.
     */
    onItemClick mOnItemClick;

    public interface onItemClick {
        void setPosition(int id);
    }

    public void setOnItemClick(onItemClick onItemClick) {
        mOnItemClick = onItemClick;
    }

    /**
     * Filled through TakewayOrderDetialAdapter$ViewHolder_ViewBinding. Creation throws if the row
     * layout lacks any of these five ids.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ivShop)
        ImageView ivShop;
        @BindView(R.id.tvShopName)
        TextView tvShopName;
        @BindView(R.id.tvSpec)
        TextView tvSpec;
        @BindView(R.id.tvPrice)
        TextView tvPrice;
        @BindView(R.id.tvCnt)
        TextView tvCnt;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
