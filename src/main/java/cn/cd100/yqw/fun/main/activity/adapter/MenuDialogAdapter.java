/*
 * Shows dishes in a menu dialog with title, price, image and a category label. Each time a row is
 * bound, it recomputes the total of all checked dishes in the shared list and writes that total
 * into the money view given to the constructor. The total therefore reflects the check flags as of
 * the most recent row bind.
 */
package cn.cd100.yqw.fun.main.activity.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import cn.cd100.yqw.R;
import cn.cd100.yqw.fun.main.activity.Book.adapter.DishesBean;
import cn.cd100.yqw.utils.GlideUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.math.BigDecimal;
import java.util.List;

public class MenuDialogAdapter extends BaseQuickAdapter<DishesBean.FoodsListBean.FoodsInfoBean, BaseViewHolder> {
    private List<DishesBean.FoodsListBean.FoodsInfoBean> listBeans;
    /**
     * The external total view, owned by the caller, that every row bind overwrites.
     */
    private TextView tv;
    private String str;

    public void setStr(String text) {
        str=text;
    }

    public MenuDialogAdapter(int layoutResId, List<DishesBean.FoodsListBean.FoodsInfoBean> data, TextView tvMoney) {
        super(layoutResId, data);
        this.listBeans = data;
        this.tv = tvMoney;
    }

    @Override
    protected void convert(BaseViewHolder helper, DishesBean.FoodsListBean.FoodsInfoBean item) {
        TextView txtname = helper.itemView.findViewById(R.id.txtName);
        TextView txtCount = helper.itemView.findViewById(R.id.txtCount);
        TextView txtmoney = helper.itemView.findViewById(R.id.txtMoney);
        ImageView imgUrl = helper.itemView.findViewById(R.id.imgUrl);

        txtname.setText(item.getFoods_title());
        txtmoney.setText(item.getFoods_price());
        // Turns the numeric food type into a Chinese category label through the private
        // setStr(int) helper below.
        txtCount.setText(setStr(item.getFoods_type()));
        GlideUtils.load(item.getFoods_img(), imgUrl);
        //设置总金额
        BigDecimal fee = BigDecimal.ZERO;
        for (int i = 0; i < listBeans.size(); i++) {
            DishesBean.FoodsListBean.FoodsInfoBean priceBeans = listBeans.get(i);
            if (priceBeans.isCheck) {
                // Each price string is parsed as a double first; a non-numeric or null price makes
                // the bind throw.
                fee = fee.add(BigDecimal.valueOf(Double.parseDouble(priceBeans.getFoods_price())));
            }
        }
        // For example, checked prices "12.5" and "8" add up to 20.5, which is shown as "20.5".
        tv.setText(fee.doubleValue()+"");
    }

    /**
     * Maps 1 to main dish, 2 to side dish, 3 to dessert and 4 to tea; any other type gives an
     * empty label.
     */
    private String setStr(int type) {
        String text = "";
        switch (type){
            case 1:
                text="主菜";
                break;
            case 2:
                text="配菜";
                break;
            case 3:
                text="甜点";
                break;
            case 4:
                text="茶水";
                break;
        }
        return text;

    }
}
