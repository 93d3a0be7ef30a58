/*
 * Lists the foods of an order detail with name and price. On every bind it writes the sum of all
 * listed prices into a TextView supplied by the caller.
 */
package cn.cd100.yqw.fun.main.activity.adapter;

import android.widget.TextView;

import cn.cd100.yqw.R;
import cn.cd100.yqw.fun.main.activity.Book.bean.FoodDetialBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class DetialAdapter extends BaseQuickAdapter<FoodDetialBean.OrderDetailBean.FoodsInfoBean, BaseViewHolder> {
    private TextView tv;
    private List<FoodDetialBean.OrderDetailBean.FoodsInfoBean> listBeans;

    /**
     * data is kept as listBeans as well as passed to the base class, so setTotal sums the same
     * list the adapter shows; tv is rewritten on each bind.
     */
    public DetialAdapter(int layoutResId, List<FoodDetialBean.OrderDetailBean.FoodsInfoBean> data, TextView tv) {
        super(layoutResId, data);
        this.listBeans = data;
        this.tv = tv;
    }

    @Override
    protected void convert(BaseViewHolder helper, FoodDetialBean.OrderDetailBean.FoodsInfoBean item) {
        TextView tvName = helper.itemView.findViewById(R.id.tvName);
        TextView tvFee = helper.itemView.findViewById(R.id.tvFee);
        tvName.setText(item.getFoods_title());
        tvFee.setText("￥ " + item.getFoods_price());
        setTotal(tv, listBeans);
    }

    /**
     * Parses each foods_price string as a double and adds them, e.g. "12.5" and "3" give 15.5. An
     * empty list gives 0.0, and a non-numeric price throws NumberFormatException.
     */
    private void setTotal(TextView tvTotal, List<FoodDetialBean.OrderDetailBean.FoodsInfoBean> infos) {
        double total = 0;
        for (int i = 0; i < infos.size(); i++) {
            total += 1.000 * Double.parseDouble(infos.get(i).getFoods_price());
        }
        tvTotal.setText(total + "");
    }

}
