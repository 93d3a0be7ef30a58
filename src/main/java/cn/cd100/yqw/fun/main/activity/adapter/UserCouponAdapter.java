/*
 * Binds each claimable coupon into its row: the title, the validity range, the face value and the
 * spend threshold. A tap on a row sends that coupon's coupon_id to the registered onItemClick. The
 * adapter holds a single listener field, and every row's click handler reads it when the tap
 * happens.
 */
package cn.cd100.yqw.fun.main.activity.adapter;

import android.view.View;
import android.widget.TextView;

import cn.cd100.yqw.R;
import cn.cd100.yqw.fun.main.home.shopmall.bean.CouponBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 可领取的优惠券,点击一项把该券的coupon_id交给onItemClick
 */
public class UserCouponAdapter extends BaseQuickAdapter<CouponBean.CouponListBean, BaseViewHolder> {
    /**
     * Null until setOnItemClick is called; taps made before then are ignored.
     */
    onItemClick mOnItemClick;

    public UserCouponAdapter(int layoutResId, List<CouponBean.CouponListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final CouponBean.CouponListBean item) {
        TextView txtCount = helper.itemView.findViewById(R.id.txtcount);
        TextView txtDate = helper.itemView.findViewById(R.id.txtDate);
        TextView txtMoney = helper.itemView.findViewById(R.id.txtMoney);
        TextView txtYq = helper.itemView.findViewById(R.id.txtYq);
        txtCount.setText(item.getTitle());
        txtDate.setText("使用期限：" + item.getStart_time() + "~" + item.getEnd_time());
        // 1满减 其它折扣
        if (item.getCoupon_type() == 1) {
            txtMoney.setText("￥" + item.getDiscount_money());
        } else {
            txtMoney.setText(item.getDiscount() + "折");
        }
        txtYq.setText("满" + item.getTarget_money() + "可用");
        // The listener is read at tap time, not bind time, so a listener set after rows are bound
        // still receives their taps.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClick != null) {
                    mOnItemClick.setPosition(item.getCoupon_id());
                }
            }
        });
    }

    public void setOnItemClick(onItemClick call) {
        mOnItemClick = call;
    }

    public interface onItemClick {
        /**
         * 传入领取的coupon_id
         */
        void setPosition(int id);
    }
}
