/*
 * Shows the goods of a shopping cart order as read-only rows of image, name, spec, unit price and
 * quantity. Each bind reads one cart entry from the list given to the constructor. That list is
 * held by reference, so a caller that changes it must notify the adapter itself. A null list is
 * treated as empty by getItemCount.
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
import cn.cd100.yqw.fun.main.home.shopmall.bean.GoodsShopCarBean;
import cn.cd100.yqw.utils.GlideUtils;

import java.util.ArrayList;
import java.util.List;

public class SubmitOrderDetialAdapter extends RecyclerView.Adapter<SubmitOrderDetialAdapter.ViewHolder> {
    private List<GoodsShopCarBean.GoodsCartBean> list = new ArrayList<>();
    private int type;
    private Context mContext;


    public SubmitOrderDetialAdapter(Context context, List<GoodsShopCarBean.GoodsCartBean> list1) {
        this.list = list1;
        mContext = context;
    }

    private void setType(int t) {
        type = t;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.order_shop_item, null, false);

        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // When list is null getItemCount reports zero rows, so a bind only arrives with a real
        // list and an index below its size.
        if (list != null) {
            GoodsShopCarBean.GoodsCartBean hotBean = list.get(position);

            holder.tvShopName.setText(hotBean.getGoods_name());
            holder.tvSpec.setText(hotBean.getSpecs_name());
            // Values are shown as text after a prefix. Example: sale_price 12.5 and buy_num 3
            // become "￥12.5" and "X3".
            holder.tvPrice.setText("￥" + hotBean.getSale_price());
            holder.tvCnt.setText("X" + hotBean.getBuy_num());
            // The goods image is loaded into ivShop through GlideUtils with the adapter's context.
            GlideUtils.loadRound(mContext, hotBean.getGoods_img(), holder.ivShop);
        }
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
     * Holds the callback given to setOnItemClick; it stays null until that setter is called.
     */
    onItemClick mOnItemClick;

    /**
     * Callback whose setPosition takes a row position.
     */
    public interface onItemClick {
        void setPosition(int id);
    }

    public void setOnItemClick(onItemClick onItemClick) {
        mOnItemClick = onItemClick;
    }

    /**
     * Views are filled by ButterKnife.bind through
     * SubmitOrderDetialAdapter$ViewHolder_ViewBinding. Binding throws if the row layout lacks any
     * of the five ids.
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
