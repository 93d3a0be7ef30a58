/*
 * Binds one cart entry (FoodsShopCarBean.CartListBean) in a BaseQuickAdapter list. Each row shows
 * the title, spec name and line total, plus an RxShoppingView counter whose increments are capped
 * at the spec's stock.
 */
package cn.cd100.yqw.fun.main.activity.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import cn.cd100.yqw.R;
import cn.cd100.yqw.fun.main.activity.Takeaway.bean.FoodsShopCarBean;
import cn.cd100.yqw.fun.widget.RxShoppingView;
import cn.cd100.yqw.utils.ToastUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class BuyShopAdapter extends BaseQuickAdapter<FoodsShopCarBean.CartListBean, BaseViewHolder> {
    private int type;

    public BuyShopAdapter(int layoutResId, List<FoodsShopCarBean.CartListBean> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, final FoodsShopCarBean.CartListBean item) {
        TextView txtName = helper.itemView.findViewById(R.id.txtName);
        TextView txtCount = helper.itemView.findViewById(R.id.txtcount);
        TextView txtMoney = helper.itemView.findViewById(R.id.txtMoney);
        TextView txtNum = helper.itemView.findViewById(R.id.txtNum);

        ImageView imgUrl = helper.itemView.findViewById(R.id.imgUrl);
        ImageView imgLeft = helper.itemView.findViewById(R.id.imgleft);
        ImageView imgRight = helper.itemView.findViewById(R.id.imgright);
        final RxShoppingView rxShop = helper.itemView.findViewById(R.id.rxShop);
        // A buy_num of 0 or less is not written, so the counter keeps its current value.
        if (item.getBuy_num() > 0) {
            rxShop.setTextNum(item.getBuy_num());
        }
        // Only increments are checked. For example, with stock 5, a tap that makes num 6 resets
        // the counter to 5 and shows 库存不足 (insufficient stock); decrements do nothing.
        rxShop.setOnShoppingClickListener(new RxShoppingView.ShoppingClickListener() {
            @Override
            public void onAddClick(int num) {
                if (num > item.getSpec_info().getStock()) {
                    rxShop.setTextNum(item.getSpec_info().getStock());
                    ToastUtils.showToast("库存不足");
                }
            }

            @Override
            public void onMinusClick(int num) {

            }
        });
        txtName.setText(item.getFoods_title());
        txtCount.setText(item.getSpec_info().getSpecs_name());
        // The line total is the unit sale price times the stored buy_num, e.g. 12.5 × 2 gives 25;
        // it is not recomputed when the counter changes.
        txtMoney.setText("￥" + item.getSpec_info().getSale_price() * item.getBuy_num());
    }
}
