/*
 * Renders a RecyclerView list of point-priced goods from IntegralGoodsBean entries, each row from
 * shopmallscroce_item showing a rounded image loaded by GlideUtils, the name, and the points count
 * with the "积分" suffix. ViewHolder binds its views with ButterKnife. A tap on a row forwards that
 * row's bound position to the listener set by setOnItemClick. The list passed to the constructor
 * is stored as is, not copied.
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

public class ShopMallScroceAdapter extends RecyclerView.Adapter<ShopMallScroceAdapter.ViewHolder> {
    private Context mContext;
    /**
     * The initial empty list is discarded by the constructor, which may store null.
     */
    private List<IntegralBean.IntegralGoodsBean> list=new ArrayList<>();

    public ShopMallScroceAdapter(Context mContext, List<IntegralBean.IntegralGoodsBean> list) {
        this.list = list;
        this.mContext = mContext;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        // Inflating without a parent drops the root's layout_* attributes from the item layout.
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.shopmallscroce_item, null, false);
        ViewHolder viewHolder = new ViewHolder(inflate);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        if (list != null) {
            IntegralBean.IntegralGoodsBean bean = list.get(position);
            holder.tvShopMallName.setText(bean.getGoods_name());
            // Example: an integral_num of 50 displays as "50积分".
            holder.tvScroce.setText(bean.getIntegral_num() + "积分");
            GlideUtils.loadRound(mContext, bean.getGoods_img(), holder.ivShopMall);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the position from bind time; the row is not looked up again on tap.
                mOnItemClick.setPosition(position);
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return list != null ? list.size() : 0;
    }

    @Override
    public long getItemId(int position) {
        // Falls back to RecyclerView's default, NO_ID without stable ids.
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
     * Tap receiver for rows; assigned through setOnItemClick.
     */
    onItemClick mOnItemClick;

    public interface onItemClick {
        void setPosition(int position);
    }

    public void setOnItemClick(onItemClick onItemClick) {
        this.mOnItemClick = onItemClick;
    }
}
