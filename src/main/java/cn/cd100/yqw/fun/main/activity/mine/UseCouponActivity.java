/*
 * Shows a coupon screen with three tabs, each a text label paired with an underline view, and an
 * OK button that opens a coupon dialog through DialogUtils. init binds the views, gives the list a
 * vertical layout and selects the first tab by passing txtUnused through onClick. Switching tabs
 * only changes the labels' colour and selected state and which underline is shown.
 */
package cn.cd100.yqw.fun.main.activity.mine;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.cd100.yqw.R;
import cn.cd100.yqw.base.BaseActivity;
import cn.cd100.yqw.fun.bean.newbean.AddressManagmentBean;
import cn.cd100.yqw.fun.main.activity.adapter.CouponAdapter;
import cn.cd100.yqw.fun.widget.DialogUtils;

import java.util.ArrayList;
import java.util.List;

public class UseCouponActivity extends BaseActivity {
    TextView titleText;
    ImageView ivBack;
    ImageView titleRightView;
    TextView txtUnused;
    TextView txtExpired;
    TextView txtUsed;
    View v1;
    View v2;
    View v3;
    RecyclerView rcyView;
    TextView txtOk;
    private List<AddressManagmentBean> list = new ArrayList<>();
    private CouponAdapter adapter;

    @Override
    public int getContentView() {
        return R.layout.activity_use_coupon;
    }

    @Override
    public void init() {
        ButterKnife.bind(this);
        titleText.setText("优惠卷");
        //初始化列表
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rcyView.setLayoutManager(layoutManager);
        // Passing the label through onClick reuses the tab switch, so the screen opens with
        // txtUnused highlighted and v1 visible.
        onClick(txtUnused);
    }

    /**
     * UseCouponActivity_ViewBinding wires this to six views. titleRightView matches no case here,
     * so its taps fall through and do nothing.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.txtExpired:
                setSelectde(txtExpired, v2);
                break;
            case R.id.txtOk:
                new DialogUtils().couponDialog(this);
                break;
            case R.id.txtUnused:
                setSelectde(txtUnused, v1);
                break;
            case R.id.txtUsed:
                setSelectde(txtUsed, v3);
                break;
        }
    }

    /**
     * Resets all three labels to black and hides every underline before highlighting the chosen
     * pair, so exactly one underline is visible afterwards. The caller must pass a matching label
     * and underline, as onClick does.
     */
    private void setSelectde(TextView textView, View view) {
        txtUnused.setTextColor(getResources().getColor(R.color.colorBlack));
        txtExpired.setTextColor(getResources().getColor(R.color.colorBlack));
        txtUsed.setTextColor(getResources().getColor(R.color.colorBlack));
        v1.setVisibility(View.INVISIBLE);
        v2.setVisibility(View.INVISIBLE);
        v3.setVisibility(View.INVISIBLE);
        textView.setTextColor(getResources().getColor(R.color.bgGradient2));
        textView.setSelected(true);
        view.setVisibility(View.VISIBLE);
    }
}
