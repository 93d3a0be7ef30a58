/*
 * Shows point-priced goods in a RecyclerView, one row per IntegralGoodsBean, with a rounded image,
 * the goods name, and its points count followed by "积分". Rows are inflated from
 * shopmallbigscroce_item and their views are bound through ButterKnife in ViewHolder. Tapping a
 * row passes its position to the listener given to setOnItemClick. The constructor keeps the
 * caller's list itself rather than a copy, so later changes to it show once the adapter is
 * notified.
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
import cn.cd100.yqw.fun.main.home.shopmall.bean.IntegralBean;
import cn.cd100.yqw.utils.GlideUtils;

import java.util.ArrayList;
import java.util.List;

public class ShopMallBigScroceAdapter extends RecyclerView.Adapter<ShopMallBigScroceAdapter.ViewHolder> {

    private Context mContext;
    /**
     * Replaced by the constructor argument, so it may be null; every reader checks for that.
     */
    private List<IntegralBean.IntegralGoodsBean> list=new ArrayList<>();

    public ShopMallBigScroceAdapter(Context mContext, List<IntegralBean.IntegralGoodsBean> list) {
        this.list = list;
        this.mContext = mContext;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        // With a null parent, the layout_* attributes on the item layout's root are not applied.
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.shopmallbigscroce_item, null, false);
        ViewHolder viewHolder = new ViewHolder(inflate);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        if (list != null) {
            IntegralBean.IntegralGoodsBean bean = list.get(position);
            holder.tvShopMallName.setText(bean.getGoods_name());
            // Example: an integral_num of 200 is shown as "200积分".
            holder.tvScroce.setText(bean.getIntegral_num() + "积分");
            GlideUtils.loadRound(mContext, bean.getGoods_img(), holder.ivShopMall);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the position captured when the row was bound, not one looked up at tap
                // time.
                mOnItemClick.setPosition(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows instead of failing.
        return list != null ? list.size() : 0;
    }

    @Override
    public long getItemId(int position) {
        // RecyclerView's default returns NO_ID unless stable ids are enabled.
        return super.getItemId(position);
    }


    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ivShopMall)
        ImageView ivShopMall;
        @BindView(R.id.tvShopMallName)
        TextView tvShopMallName;
        @BindView(R.id.tvScroce)
        TextView tvScroce;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * Receives row taps through setPosition; assigned by setOnItemClick.
     */
    onItemClick mOnItemClick;

    public interface onItemClick {
        void setPosition(int position);
    }

    public void setOnItemClick(onItemClick onItemClick) {
        this.mOnItemClick = onItemClick;
    }
}
