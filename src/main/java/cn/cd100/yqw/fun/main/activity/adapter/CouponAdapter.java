/*
 * Renders coupons from MyCouponBean in a BaseQuickAdapter list, showing title, validity range,
 * value and minimum spend, with a label image and background chosen by status. When type is 0,
 * each row also shows a check mark. The mark is set when the coupon's accept_id matches id and fee
 * reaches its target amount, and convert writes that result back into the bean. Tapping a row
 * passes its bean to the onItemClick callback.
 */
package cn.cd100.yqw.fun.main.activity.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.cd100.yqw.R;
import cn.cd100.yqw.fun.main.activity.mine.bean.MyCouponBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CouponAdapter extends BaseQuickAdapter<MyCouponBean.CouponListBean, BaseViewHolder> {
    private int type;
    /**
     * Compared with each coupon's accept_id; together with fee it decides which row is checked.
     */
    private int id;
    /**
     * Order amount compared with a coupon's target_money; a coupon is checked only when fee is at
     * least that amount.
     */
    private double fee;
    onItemClick mOnItemClick;

    public CouponAdapter(int layoutResId, List<MyCouponBean.CouponListBean> data) {
        super(layoutResId, data);

    }

    /**
     * The three setters only store values; rows already bound keep their old state until the
     * caller triggers a rebind, e.g. notifyDataSetChanged.
     */
    public void setFee(double fee) {
        this.fee = fee;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setId(int id) {
        this.id = id;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final MyCouponBean.CouponListBean item) {
        TextView txtCount = helper.itemView.findViewById(R.id.txtcount);
        TextView txtDate = helper.itemView.findViewById(R.id.txtDate);
        TextView txtMoney = helper.itemView.findViewById(R.id.txtMoney);
        TextView txtYq = helper.itemView.findViewById(R.id.txtYq);
        ImageView imgLable = helper.itemView.findViewById(R.id.imgLable);
        LinearLayout layLableBG = helper.itemView.findViewById(R.id.layLableBG);
        RelativeLayout rlay = helper.itemView.findViewById(R.id.rlay);
        ImageView ivCheck = helper.itemView.findViewById(R.id.ivCheck);
        txtCount.setText(item.getTitle());
        txtDate.setText("使用期限：" + item.getStart_time() + "~" + item.getEnd_time());
        int status = item.getStatus();
        // Coupon type 1 shows a fixed amount off with ￥, and any other type shows a rate followed
        // by 折 (discount). Both show 满…可用, usable from the target amount.
        if (item.getCoupon_type() == 1) {
            txtMoney.setText("￥" + item.getDiscount_money());
            txtYq.setText("满" + item.getTarget_money() + "可用");
        } else {
            txtMoney.setText(item.getDiscount() + "折");
            txtYq.setText("满" + item.getTarget_money() + "可用");
        }
        // Statuses 1, 2 and 3 each pick a label image and background; any other status sets
        // neither, so a recycled row keeps its previous look.
        switch (status) {
            case 1:
                imgLable.setImageResource(R.drawable.yhqad_d);
                layLableBG.setBackgroundResource(R.drawable.yhq_bg_a);
                break;
            case 2:
                imgLable.setImageResource(R.drawable.yhqad_c);
                layLableBG.setBackgroundResource(R.drawable.yhq_bg_b);
                break;
            case 3:
                imgLable.setImageResource(R.drawable.yhqad_a);
                layLableBG.setBackgroundResource(R.drawable.yhq_bg_c);
                break;
        }
        // Example: id 7 and fee 100 check a coupon with accept_id 7 and target 80, but not one
        // with target 120 or accept_id 8. setCheck stores the result on the bean, so code reading
        // the data list sees which coupon the adapter marked.
        if (id == item.getAccept_id() && fee >= item.getTarget_money()) {
            ivCheck.setImageResource(R.drawable.wm_gwc_a_selected);
            item.setCheck(true);
        } else {
            ivCheck.setImageResource(R.drawable.wm_gwc_a_normal);
            item.setCheck(false);
        }
        if (type == 0) {
            ivCheck.setVisibility(View.VISIBLE);
        } else {
            ivCheck.setVisibility(View.GONE);
        }

        // mOnItemClick must be set before a tap, as it is called without a null check.
        rlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnItemClick.setPosition(item);
            }
        });
    }

    public void setOnItemClick(onItemClick call) {
        mOnItemClick = call;
    }

    public interface onItemClick {
        void setPosition(MyCouponBean.CouponListBean bean);
    }
}
