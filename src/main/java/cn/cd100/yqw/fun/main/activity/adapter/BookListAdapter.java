/*
 * Fills one order row of a BaseQuickAdapter list from a BookListBean.OrderListBean. On each bind,
 * convert looks up the row's child views and writes the order number and status text. It then
 * takes either hotel fields (order type 1) or food fields (any other type) from the order info.
 * Taps on txtQx and txtPlay are not handled here; they are registered as child clicks, so the code
 * that owns the adapter receives them through BaseQuickAdapter's child-click listener.
 */
package cn.cd100.yqw.fun.main.activity.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.cd100.yqw.R;
import cn.cd100.yqw.fun.main.activity.Book.bean.BookListBean;
import cn.cd100.yqw.utils.GlideUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class BookListAdapter extends BaseQuickAdapter<BookListBean.OrderListBean, BaseViewHolder> {
    private int type;

    /**
     * The layout ID passed in must contain every view ID looked up in convert; otherwise
     * findViewById returns null and the first call on that view throws.
     */
    public BookListAdapter(int layoutResId, List<BookListBean.OrderListBean> data) {
        super(layoutResId, data);

    }

    /**
     * Called by BaseQuickAdapter for each visible row, including recycled ones, so each visibility
     * change below is paired with its opposite in the other branch.
     */
    @Override
    protected void convert(BaseViewHolder helper, BookListBean.OrderListBean item) {
        TextView txttitle = helper.itemView.findViewById(R.id.txttitle);
        TextView txtLx = helper.itemView.findViewById(R.id.txtLx);
        TextView txtBh = helper.itemView.findViewById(R.id.txtBh);

        ImageView imgUrl = helper.itemView.findViewById(R.id.imgUrl);
        TextView txtName = helper.itemView.findViewById(R.id.txtName);
        TextView txtCount = helper.itemView.findViewById(R.id.txtCount);
        TextView txtInData = helper.itemView.findViewById(R.id.txtInData);
        TextView txtOutData = helper.itemView.findViewById(R.id.txtOutData);
        TextView txtMoney = helper.itemView.findViewById(R.id.txtMoney);
        TextView txtJS = helper.itemView.findViewById(R.id.txtJS);
        TextView txtHJMoney = helper.itemView.findViewById(R.id.txtHJMoney);
        TextView txtPlay = helper.itemView.findViewById(R.id.txtPlay);
        TextView txtQx = helper.itemView.findViewById(R.id.txtQx);

        RelativeLayout rlayPay = helper.itemView.findViewById(R.id.rlayPay);
        // txtJS is set to GONE for every order type; the branches below still write its text.
        txtJS.setVisibility(View.GONE);
        txtBh.setText("订单编号：" + item.getOrder_num());

        // Type 1 rows show the check-in and check-out dates and the label line. For example, a
        // type 2 order hides those three views and shows the food title, price and image instead.
        if (item.getOrder_type() == 1) {
            txtInData.setVisibility(View.VISIBLE);
            txtOutData.setVisibility(View.VISIBLE);
            txtCount.setText(item.getOrder_info().getLabel_info());
            txtCount.setVisibility(View.VISIBLE);
            GlideUtils.load(item.getOrder_info().getHotel_img(), imgUrl);
            txtMoney.setText("¥" + item.getOrder_info().getHotel_price());
            txtInData.setText("入住日期：" + item.getOrder_info().getStart_time());
            txtOutData.setText("离店日期：" + item.getOrder_info().getEnd_time());
            txtMoney.setText("¥" + item.getOrder_info().getHotel_price());
            txtHJMoney.setText("¥" + item.getNeed_pay());
            // reserve_num fills 共…晚 (a total of … nights), e.g. 3 gives 共3晚.
            txtJS.setText("共" + item.getOrder_info().getReserve_num() + "晚");
            txtName.setText(item.getOrder_info().getHotel_title());
        } else {
            txtInData.setVisibility(View.GONE);
            txtCount.setVisibility(View.GONE);
            txtOutData.setVisibility(View.GONE);
            txtMoney.setText("¥" + item.getOrder_info().getFoods_price());
            txtHJMoney.setText("¥" + item.getNeed_pay());
            GlideUtils.load(item.getOrder_info().getFoods_img(), imgUrl);
            txtName.setText(item.getOrder_info().getFoods_title());
            txtJS.setText("共1件商品" + item.getOrder_info());
        }
        txtLx.setText(item.getOrder_status_text());
        // Registers these two IDs as child-click views; BaseQuickAdapter then reports taps on
        // them, with the view and row position, to the adapter's OnItemChildClickListener.
        helper.addOnClickListener(R.id.txtQx);
        helper.addOnClickListener(R.id.txtPlay);
        // Only status 1 shows rlayPay; the else branch is required because a recycled row may
        // still have it visible from an earlier order.
        if (item.getOrder_status() == 1) {
            rlayPay.setVisibility(View.VISIBLE);
        } else {
            rlayPay.setVisibility(View.GONE);
        }

    }
}
