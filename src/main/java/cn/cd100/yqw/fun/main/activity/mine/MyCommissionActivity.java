/*
 * Shows the user's commission screen: the wallet income amount and a list of either commission
 * income records (type 1) or withdrawal records (type 2). init binds the views, attaches an
 * adapter to the shared list, and then starts both the wallet request and, through event, the
 * first record request. Tapping either tab row sets type, restyles the tabs and reloads the list,
 * and pull-to-refresh clears the list and reloads it. Both requests send a map holding a command
 * string "c" and the stored token through HttpRetrofit, and their BaseSubscriber callbacks update
 * the views.
 */
package cn.cd100.yqw.fun.main.activity.mine;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.cd100.yqw.R;
import cn.cd100.yqw.base.BaseActivity;
import cn.cd100.yqw.base.request.BaseSubscriber;
import cn.cd100.yqw.base.request.HttpRetrofit;
import cn.cd100.yqw.base.request.RequestUtils;
import cn.cd100.yqw.fun.main.activity.mine.bean.RechageListBean;
import cn.cd100.yqw.fun.main.activity.mine.bean.WaltetBean;
import cn.cd100.yqw.utils.SharedPrefUtil;
import cn.cd100.yqw.utils.ToastUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;

/***
 * 功能描述：我的佣金
 */
public class MyCommissionActivity extends BaseActivity {
    TextView titleText;
    ImageView ivBack;
    TextView txtMoney;
    TextView txtRecharge;
    TextView txtRec;
    View viewRec;
    RelativeLayout rlayRec;
    TextView txtExp;
    View viewExp;
    RelativeLayout rlayExp;
    RecyclerView rcyView;
    SmartRefreshLayout smResh;
    ImageView ivLogo;
    TextView tvNoData;
    RelativeLayout layEmpty;
    //收支类型
    private int type = 1;
    /**
     * Backing list shared with the adapter; it is cleared and refilled in place so the adapter
     * always sees the same list object.
     */
    private List<RechageListBean.LogListBean> list = new ArrayList<>();
    private CommissionAdapter adapter;

    @Override
    public void init() {
        // Must come first, because every view field stays null until the binding fills it.
        ButterKnife.bind(this);
        titleText.setText("我的佣金");
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(this);
        mLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rcyView.setLayoutManager(mLinearLayoutManager);
        adapter = new CommissionAdapter(R.layout.account_item, list);
        rcyView.setNestedScrollingEnabled(false);
        rcyView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        //初始化余额
        getWallet();
        event();

    }

    private void event() {
        // Load-more is switched back on here because the load-more listener turns it off. The list
        // is emptied before the new request so old rows are not shown while it runs.
        smResh.setOnRefreshListener(refreshLayout -> {
            smResh.setEnableLoadmore(true);
            if (list != null)
                list.clear();
            adapter.notifyDataSetChanged();
            getRechargeList();
        });
        // Fetches nothing: it ends the load-more spinner at once and disables load-more until the
        // next refresh, since only page 1 is ever requested.
        smResh.setOnLoadmoreListener(refreshLayout -> {
            smResh.finishLoadmore();
            smResh.setEnableLoadmore(false);
        });
        // Loads the records for the initial type 1 as soon as the listeners are attached.
        getRechargeList();
    }

    @Override
    public int getContentView() {
        return R.layout.activity_my_commission;
    }

    /**
     * Called by the binding for the back icon, the recharge text and the two tab rows.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.txtRecharge:
                // Opens RechargeActivity with the extra "type" set to 1.
                startActivity(new Intent(MyCommissionActivity.this, RechargeActivity.class).putExtra("type", 1));
                break;
            case R.id.rlayRec:
                setSelectde(txtRec, viewRec);
                // type must be set before getRechargeList, because that method picks its command
                // from type.
                type = 1;
                getRechargeList();
                break;
            case R.id.rlayExp:
                setSelectde(txtExp, viewExp);
                type = 2;
                getRechargeList();
                break;
            default:
                break;
        }
    }

    /**
     * Resets both tabs to black with hidden underlines, then highlights the given pair. For
     * example, after rlayExp is tapped, txtExp is in bgGradient2 and only viewExp is visible.
     */
    private void setSelectde(TextView textView, View view) {
        txtExp.setTextColor(getResources().getColor(R.color.colorBlack));
        txtRec.setTextColor(getResources().getColor(R.color.colorBlack));
        viewExp.setVisibility(View.GONE);
        viewRec.setVisibility(View.GONE);

        textView.setTextColor(getResources().getColor(R.color.bgGradient2));
        textView.setSelected(true);
        view.setVisibility(View.VISIBLE);

    }

    //获取余额
    private void getWallet() {
        Map<Object, Object> params = new HashMap<>();
        // RequestUtils.returnBody turns this map into the request body. "c" selects the server
        // command.
        params.put("c", "user/user_info-my_wallet");
        params.put("token", SharedPrefUtil.getToken(MyCommissionActivity.this));
        BaseSubscriber<WaltetBean> subscriber = new BaseSubscriber<WaltetBean>(this) {
            @Override
            public void onErrorMessage(String onErrorMessage) {
                ToastUtils.showToast(onErrorMessage);
            }

            @Override
            public void onSuccessMessage(WaltetBean data) {
                if (data != null) {
                    // Shows the user_income value from the response's wallet_info object.
                    txtMoney.setText(data.getWallet_info().getUser_income());

                }
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
            }
        };
        Observable observable = HttpRetrofit.getInstance().getServiceApi()
                .getWallet(RequestUtils.returnBody(params)).map(new HttpRetrofit.HttpResultFunc<>()
                );
        HttpRetrofit.getInstance().toSubscriber(observable, subscriber);

    }

    //获取佣金收入或提现记录
    private void getRechargeList() {
        // The loading view shown here is hidden in onCompleted, together with the refresh spinner.
        showLoadView();
        Map<Object, Object> params = new HashMap<>();
        // type 1 asks for the income log; any other value asks for the withdrawal log.
        if (type == 1)
            params.put("c", "user/user_info-get_income_log");
        else params.put("c", "user/user_info-cash_withdraw_log");
        // Always page 1, matching the load-more listener, which loads nothing further.
        params.put("page", 1);
        params.put("token", SharedPrefUtil.getToken(MyCommissionActivity.this));
        BaseSubscriber<RechageListBean> subscriber = new BaseSubscriber<RechageListBean>(this) {

            @Override
            public void onErrorMessage(String onErrorMessage) {
                ToastUtils.showToast(onErrorMessage);
            }

            @Override
            public void onSuccessMessage(RechageListBean data) {
                if (data != null) {
                    // Clearing again here makes the response replace whatever rows are present,
                    // including rows from the tab shown before.
                    list.clear();
                    list.addAll(data.getLog_list());
                    adapter.notifyDataSetChanged();
                    // The empty placeholder is shown only when the response has zero rows.
                    layEmpty.setVisibility(list.size() > 0 ? View.GONE : View.VISIBLE);
                }
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                hideLoadView();
                hideRefreshView(smResh);
            }
        };
        Observable observable = HttpRetrofit.getInstance().getServiceApi()
                .getRechargeList(RequestUtils.returnBody(params)).map(new HttpRetrofit.HttpResultFunc<>()
                );
        HttpRetrofit.getInstance().toSubscriber(observable, subscriber);

    }

    /**
     * Fills each row of the account_item layout from one log entry in the shared list.
     */
    private class CommissionAdapter extends BaseQuickAdapter<RechageListBean.LogListBean, BaseViewHolder> {

        public CommissionAdapter(int layoutResId, List<RechageListBean.LogListBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, RechageListBean.LogListBean item) {
            // The row's views are looked up by id on every bind.
            TextView txtName = (TextView) helper.itemView.findViewById(R.id.txtName);
            TextView txtMoney = (TextView) helper.itemView.findViewById(R.id.txtMoney);
            TextView txtDate = (TextView) helper.itemView.findViewById(R.id.txtDate);
            TextView tvMoney = (TextView) helper.itemView.findViewById(R.id.tvMoney);

            txtDate.setText(item.getAdd_time());
            // Adds the ￥ sign before the amount, so an amount of 12.50 shows as "￥12.50".
            txtMoney.setText("￥" + item.getChange_money());
            txtName.setText(item.getChange_info());
            // Shows the balance left after this change, after the "余额￥" prefix.
            tvMoney.setText("余额￥" + item.getLeave_money());
        }
    }
}
