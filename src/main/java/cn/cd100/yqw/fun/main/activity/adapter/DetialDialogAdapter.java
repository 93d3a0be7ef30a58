/*
 * Shows a list of dishes in a dialog, writing each dish's title and its price with a yuan sign
 * into one row of a BaseQuickAdapter list.
 */
package cn.cd100.yqw.fun.main.activity.adapter;

import android.widget.TextView;

import cn.cd100.yqw.R;
import cn.cd100.yqw.fun.main.activity.Book.adapter.DishesBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * Each row is inflated from the layout id passed to the constructor, which must contain the tvName
 * and tvFee views.
 */
public class DetialDialogAdapter extends BaseQuickAdapter<DishesBean.FoodsListBean.FoodsInfoBean, BaseViewHolder> {
    /**
     * Holds the same list reference that was handed to the base adapter, so both read the same
     * entries.
     */
    private List<DishesBean.FoodsListBean.FoodsInfoBean> listBeans;
    private TextView tv;

    public DetialDialogAdapter(int layoutResId, List<DishesBean.FoodsListBean.FoodsInfoBean> data, TextView tvMoney) {
        super(layoutResId, data);
        this.listBeans = data;
        this.tv = tvMoney;
    }

    @Override
    protected void convert(BaseViewHolder helper, DishesBean.FoodsListBean.FoodsInfoBean item) {
        TextView tvName = helper.itemView.findViewById(R.id.tvName);
        TextView tvFee = helper.itemView.findViewById(R.id.tvFee);
        tvName.setText(item.getFoods_title());
        // The price is concatenated with an empty string, so a price of 12.5 shows as "￥ 12.5".
        tvFee.setText("￥ "+(item.getFoods_price()+""));
    }

    /**
     * 计算选中总金额
     *
     * @param tv
     * @param data
     */
    private void setTotal(TextView tv, List<DishesBean.FoodsListBean.FoodsInfoBean> data) {
        double fee = 0;
        for (int i = 0; i < data.size(); i++) {
            DishesBean.FoodsListBean.FoodsInfoBean priceBeans = data.get(i);
            if (priceBeans.isCheck) {
                fee = fee + 1.00 * Double.parseDouble(priceBeans.getFoods_price());
            }
        }
        tv.setText(fee+"");
    }
}
