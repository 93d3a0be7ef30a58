/*
 * Shows cart lines in a RecyclerView, one row per CartListBean, with cover, title, spec name, line
 * total and quantity. The adapter never changes quantities itself. The minus and plus icons pass a
 * tag, the quantity currently in txtNum and the row position to the onItemClick listener.
 * setOnItemClick must therefore be called before any icon is tapped, and any change to the list
 * has to be made and shown by that listener's owner.
 */
package cn.cd100.yqw.fun.main.activity.Takeaway.adapter;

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
import cn.cd100.yqw.fun.main.activity.Takeaway.bean.FoodsShopCarBean;
import cn.cd100.yqw.utils.GlideUtils;
import cn.cd100.yqw.utils.NumUtils;
import cn.cd100.yqw.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class ShopCarMainAdapter extends RecyclerView.Adapter<ShopCarMainAdapter.ViewHolder> {
    private Context mContext;
    /**
     * Replaced by the constructor's argument, which may be null; getItemCount and onBindViewHolder
     * then show no rows.
     */
    private List<FoodsShopCarBean.CartListBean> list = new ArrayList<>();
    onItemClick mOnItemClick;

    public ShopCarMainAdapter(Context mContext, List<FoodsShopCarBean.CartListBean> list) {
        this.list = list;
        this.mContext = mContext;
    }

    @Override
    public ShopCarMainAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.buyshop_item_dialog, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ShopCarMainAdapter.ViewHolder holder, final int position) {
        if (list != null) {
            final FoodsShopCarBean.CartListBean bean = list.get(position);
            GlideUtils.load(bean.getFoods_cover(), holder.imgUrl);
            holder.txtName.setText(bean.getFoods_title());

            holder.txtcount.setText(bean.getSpec_info().getSpecs_name());
            // Line total is unit sale_price times buy_num, passed through NumUtils.returnTwoNum;
            // e.g. 12.5 and 3 give 37.5 before formatting.
            holder.txtMoney.setText("￥" + NumUtils.returnTwoNum(bean.getSpec_info().getSale_price() * (double) bean.getBuy_num()));
            if (bean.getBuy_num() > 0) {
                holder.txtNum.setText("" + bean.getBuy_num());
            }

            //减商品数量
            holder.imgleft.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tag 2 asks for a decrease; the count sent is parsed from txtNum, so it is
                    // the shown value, and parseInt throws if that text is not a whole number.
                    mOnItemClick.setPosition(2, Integer.parseInt(holder.txtNum.getText().toString()), position);
                }
            });
            // 添加商品数量
            holder.imgright.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tag 1 asks for an increase and is sent only while the shown quantity is
                    // below the spec stock. Otherwise the stock figure is shown and a toast
                    // appears.
                    if (Integer.parseInt(holder.txtNum.getText().toString()) < bean.getSpec_info().getStock()) {
                        // E.g. with stock 5, a shown count of 4 sends (1, 4, position), while a
                        // count of 5 takes the else branch.
                        mOnItemClick.setPosition(1, Integer.parseInt(holder.txtNum.getText().toString()), position);
                    } else {
                        // The stock figure goes into txtcount, replacing the spec name, while
                        // txtNum keeps the quantity.
                        holder.txtcount.setText("" + bean.getSpec_info().getStock());
                        ToastUtils.showToast("库存不足");
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return list != null ? list.size() : 0;
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    public void setOnItemClick(onItemClick mOnItemClick) {
        this.mOnItemClick = mOnItemClick;
    }

    /**
     * tag is 1 for plus and 2 for minus, age is the quantity shown at tap time, and position is
     * the adapter position captured when the row was bound.
     */
    public interface onItemClick {
        public void setPosition(int tag, int age, int position);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.imgUrl)
        ImageView imgUrl;
        @BindView(R.id.txtName)
        TextView txtName;
        @BindView(R.id.txtcount)
        TextView txtcount;
        @BindView(R.id.txtMoney)
        TextView txtMoney;
        @BindView(R.id.imgleft)
        ImageView imgleft;
        @BindView(R.id.txtNum)
        TextView txtNum;
        @BindView(R.id.imgright)
        ImageView imgright;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
