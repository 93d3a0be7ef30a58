/*
 * Renders the same coupon rows as CouponAdapter, but with the check mark hidden in every row. Each
 * bean's check flag is still computed from id, fee and the coupon's accept_id and target_money. A
 * tap on the row hands the bean to the onItemClick callback.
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

public class CouponMainAdapter extends BaseQuickAdapter<MyCouponBean.CouponListBean, BaseViewHolder> {
    private int type;
    /**
     * Matched against accept_id when convert recomputes each bean's check flag.
     */
    private int id;
    private double fee;
    onItemClick mOnItemClick;

    public CouponMainAdapter(int layoutResId, List<MyCouponBean.CouponListBean> data) {
        super(layoutResId, data);

    }

    /**
     * Compared with target_money: fee must be at least the target for a coupon to be flagged, e.g.
     * fee 50 against target 50 passes.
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
        // Type 1 is shown as ￥ plus discount_money, and other types as discount plus 折, each with
        // the 满…可用 minimum-spend line.
        if (item.getCoupon_type() == 1) {
            txtMoney.setText("￥" + item.getDiscount_money());
            txtYq.setText("满" + item.getTarget_money() + "可用");
        } else {
            txtMoney.setText(item.getDiscount() + "折");
            txtYq.setText("满" + item.getTarget_money() + "可用");
        }
        // Only statuses 1 to 3 set the label image and background; other values leave whatever a
        // recycled row had.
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
        // Both conditions must hold. setCheck writes the outcome to the bean, so the data list
        // reflects it even though ivCheck is not shown.
        if (id == item.getAccept_id() && fee >= item.getTarget_money()) {
            ivCheck.setImageResource(R.drawable.wm_gwc_a_selected);
            item.setCheck(true);
        } else {
            ivCheck.setImageResource(R.drawable.wm_gwc_a_normal);
            item.setCheck(false);
        }
        // Hidden in every row, unlike CouponAdapter, which shows it when type is 0.
        ivCheck.setVisibility(View.GONE);

        rlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnItemClick.setPosition(item);
            }
        });
    }

    /**
     * Must be called before rows are tapped; the click handler calls the callback directly.
     */
    public void setOnItemClick(onItemClick call) {
        mOnItemClick = call;
    }

    public interface onItemClick {
        void setPosition(MyCouponBean.CouponListBean bean);
    }
}
