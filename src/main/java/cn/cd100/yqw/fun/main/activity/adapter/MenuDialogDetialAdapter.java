/*
 * Binds the dishes of an order detail, showing title, price and image for each row. It also
 * refreshes an external money view with the sum over the whole list on every row bind. Unlike the
 * menu dialog adapter, this sum ignores any selection state.
 */
package cn.cd100.yqw.fun.main.activity.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import cn.cd100.yqw.R;
import cn.cd100.yqw.fun.main.activity.Book.bean.FoodDetialBean;
import cn.cd100.yqw.utils.GlideUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class MenuDialogDetialAdapter extends BaseQuickAdapter<FoodDetialBean.OrderDetailBean.FoodsInfoBean, BaseViewHolder> {
    private List<FoodDetialBean.OrderDetailBean.FoodsInfoBean> listBeans;
    private TextView tv;
    private String str;

    public void setStr(String text) {
        str=text;
    }

    public MenuDialogDetialAdapter(int layoutResId, List<FoodDetialBean.OrderDetailBean.FoodsInfoBean> data, TextView tvMoney) {
        super(layoutResId, data);
        this.listBeans = data;
        this.tv = tvMoney;
    }

    @Override
    protected void convert(BaseViewHolder helper, FoodDetialBean.OrderDetailBean.FoodsInfoBean item) {
        TextView txtname = helper.itemView.findViewById(R.id.txtName);
        TextView txtCount = helper.itemView.findViewById(R.id.txtCount);
        TextView txtmoney = helper.itemView.findViewById(R.id.txtMoney);
        ImageView imgUrl = helper.itemView.findViewById(R.id.imgUrl);

        txtname.setText(item.getFoods_title());
        txtmoney.setText(item.getFoods_price());
        GlideUtils.load(item.getFoods_img(), imgUrl);
        //计算金额
        double fee = 0;
        for (int i = 0; i < listBeans.size(); i++) {
            FoodDetialBean.OrderDetailBean.FoodsInfoBean priceBeans = listBeans.get(i);

                // Adds every entry's price; for prices "10" and "5.5" the view shows "15.5".
                fee = fee + 1.00 * Double.parseDouble(priceBeans.getFoods_price());

        }
        tv.setText(fee+"");
    }
}
