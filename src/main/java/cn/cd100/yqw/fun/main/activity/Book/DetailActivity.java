/*
 * Shows a price breakdown for one hotel order passed in by the launching intent: order time, room
 * price times rooms and nights, discount and amount due. All text is filled once in init from a
 * Serializable HotelDetialBean stored under the extra key "bean".
 */
package cn.cd100.yqw.fun.main.activity.Book;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.cd100.yqw.R;
import cn.cd100.yqw.base.BaseActivity;
import cn.cd100.yqw.fun.main.activity.Book.bean.HotelDetialBean;
import cn.cd100.yqw.utils.TimeUtil;

/**
 * <p>
 * 功能介绍: 明细
 */
public class DetailActivity extends BaseActivity {
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.titleRightView)
    ImageView titleRightView;
    @BindView(R.id.txtMX)
    TextView txtMX;
    @BindView(R.id.txtMxMoney)
    TextView txtMxMoney;
    @BindView(R.id.txtYH)
    TextView txtYH;
    @BindView(R.id.txtYhMoney)
    TextView txtYhMoney;
    @BindView(R.id.txtZMoney)
    TextView txtZMoney;
    @Override
    public int getContentView() {
        return R.layout.activity_detail;
    }

    @Override
    public void init() {
        ButterKnife.bind(this);
        titleText.setText("明细");
        // The launching intent must carry a HotelDetialBean under "bean"; init reads
        // getOrder_detail() from it without a check.
        HotelDetialBean hotelDetialBean =(HotelDetialBean)getIntent().getSerializableExtra("bean");
        txtMX.setText(hotelDetialBean.getOrder_detail().getAdd_time());
        txtZMoney.setText("￥"+hotelDetialBean.getOrder_detail().getNeed_pay());
        // The discount is shown with a leading minus sign in front of the currency mark.
        txtYhMoney.setText("-￥"+hotelDetialBean.getOrder_detail().getDiscount_money());
        // Builds price, rooms and nights in one string: price 200, 2 rooms and a dateNum result of
        // 3 give "￥200x2间3晚".
        txtMxMoney.setText("￥"+hotelDetialBean.getOrder_detail().getHotel_price()+"x"+hotelDetialBean.getOrder_detail().getReserve_num()+"间"
                +TimeUtil.dateNum(hotelDetialBean.getOrder_detail().getStart_time(),hotelDetialBean.getOrder_detail().getEnd_time())+"晚");
    }

    @OnClick({R.id.iv_back, R.id.titleRightView})
    public void onClick(View view) {
        // Only the back button has an effect; a tap on titleRightView falls through.
        if (view.getId() == R.id.iv_back) {
            finish();
        }
    }
}
