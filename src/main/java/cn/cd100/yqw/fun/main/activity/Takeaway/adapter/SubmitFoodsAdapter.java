/*
 * Lists cart lines for order submission, one row per CartListBean, showing cover image, title,
 * spec name, quantity and unit sale price. The list passed to the constructor is held as given,
 * and a null list shows no rows. No row has click handling.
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

import java.util.ArrayList;
import java.util.List;

public class SubmitFoodsAdapter extends RecyclerView.Adapter<SubmitFoodsAdapter.ViewHolder> {
    private Context mContext;
    private List<FoodsShopCarBean.CartListBean> list = new ArrayList<>();
    onItemClick mOnItemClick;

    public SubmitFoodsAdapter(Context mContext, List<FoodsShopCarBean.CartListBean> list) {
        this.list = list;
        this.mContext = mContext;
    }

    @Override
    public SubmitFoodsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.submit_food_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final SubmitFoodsAdapter.ViewHolder holder, final int position) {
        if (list != null) {
            // list.get(position) relies on position coming from getItemCount's range over this
            // same list.
            final FoodsShopCarBean.CartListBean bean = list.get(position);
            holder.txtTypeName.setText(bean.getFoods_title());
            holder.tvSpecName.setText(bean.getSpec_info().getSpecs_name());
            // Quantity gets an x prefix, e.g. buy_num 3 is shown as "x3".
            holder.txtNum.setText("x" + bean.getBuy_num());
            // This shows the unit sale_price, not price times quantity as the cart adapter does;
            // with 12.5 and quantity 3 the row reads ￥12.5.
            holder.txtMoney.setText("￥" + bean.getSpec_info().getSale_price());
            GlideUtils.load(bean.getFoods_cover(), holder.imgUrl);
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

    public interface onItemClick {
        public void setPosition(int tag);
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.imgUrl)
        ImageView imgUrl;
        @BindView(R.id.txtTypeName)
        TextView txtTypeName;
        @BindView(R.id.txtNum)
        TextView txtNum;
        @BindView(R.id.txtMoney)
        TextView txtMoney;
        @BindView(R.id.tvSpecName)
        TextView tvSpecName;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields from itemView; a layout without one of these ids fails
            // here, when the holder is created.
            ButterKnife.bind(this, itemView);
        }
    }
}
