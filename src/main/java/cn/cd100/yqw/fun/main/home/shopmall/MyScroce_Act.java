/*
 * Shows the user's integral log as a vertical list, loaded page by page, with the current score in
 * the header. The "规则说明" title button opens a rules page. init binds views and sets the title,
 * then event() installs the adapter and the refresh and load-more listeners before requesting page
 * 1 and the wallet. Paging works as on the goods grid: refresh clears and restarts at page 1, and
 * load-more continues only after full pages.
 */
package cn.cd100.yqw.fun.main.home.shopmall;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.cd100.yqw.R;
import cn.cd100.yqw.base.BaseActivity;
import cn.cd100.yqw.base.request.BaseSubscriber;
import cn.cd100.yqw.base.request.HttpRetrofit;
import cn.cd100.yqw.base.request.RequestUtils;
import cn.cd100.yqw.fun.main.activity.mine.bean.WaltetBean;
import cn.cd100.yqw.fun.main.home.shopmall.adapter.MyScroceAdapter;
import cn.cd100.yqw.fun.main.home.shopmall.bean.ScroceBean;
import cn.cd100.yqw.fun.main.login_info.Agreemen_Act;
import cn.cd100.yqw.utils.SharedPrefUtil;
import cn.cd100.yqw.utils.ToastUtils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;

/**
 * 我的积分列表
 */
public class MyScroce_Act extends BaseActivity {

    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.titleRightView)
    ImageView titleRightView;
    @BindView(R.id.txtMoney)
    TextView txtMoney;
    @BindView(R.id.txtRecharge)
    TextView txtRecharge;
    @BindView(R.id.iv_logo)
    ImageView ivLogo;
    @BindView(R.id.tvNoData)
    TextView tvNoData;
    @BindView(R.id.lay_empty)
    RelativeLayout layEmpty;
    @BindView(R.id.rcyScroce)
    RecyclerView rcyScroce;
    @BindView(R.id.sm)
    SmartRefreshLayout smOrder;
    @BindView(R.id.tv_right)
    TextView tvRight;

    /**
     * Reads from the same list the request callbacks fill in place.
     */
    private MyScroceAdapter adapter;
    /**
     * 1-based page sent with each log request; reset on refresh and raised by load-more.
     */
    private int page = 1;
    private int page_size = 10;
    /**
     * Mutated only by clear/addAll so the adapter keeps seeing the same object.
     */
    private List<ScroceBean.IntegralLogBean> list = new ArrayList<>();

    @Override
    public int getContentView() {
        return R.layout.act_my_intergral;
    }

    @Override
    public void init() {
        ButterKnife.bind(this);
        titleText.setText("我的积分");
        // The right-hand title view is shown and labelled here; its click is handled in
        // onViewClicked.
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText("规则说明");
        event();
    }

    private void event() {
        LinearLayoutManager layout = new LinearLayoutManager(this);
        layout.setOrientation(LinearLayoutManager.VERTICAL);
        rcyScroce.setLayoutManager(layout);
        adapter = new MyScroceAdapter(this, list);
        rcyScroce.setAdapter(adapter);
        adapter.notifyDataSetChanged();


        smOrder.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Undoes the disable done by load-more once the last page was reached.
                smOrder.setEnableLoadmore(true);
                if (list != null) {
                    list.clear();
                    adapter.notifyDataSetChanged();
                }
                page = 1;
                qryOrderList();
            }
        });
        smOrder.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Example with page_size 10: at page 1 with 7 entries, 10 > 7, so the footer
                // finishes and load-more is turned off. With 10 entries, page 2 is requested.
                if (page * page_size > list.size()) {
                    smOrder.finishLoadmore();
                    smOrder.setEnableLoadmore(false);
                } else {
                    page++;
                    qryOrderList();
                }
            }
        });
        // Sent only after the adapter and listeners exist, since the success callback calls
        // adapter.notifyDataSetChanged.
        qryOrderList();

        //获取用户钱包信息
        getWallet();
    }


    @OnClick({R.id.iv_back, R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                this.finish();
                break;
            case R.id.tv_right:
                // Opens the agreement screen with the "name" and "type" extras; the value 3 is
                // passed as given.
                startActivity(new Intent(this, Agreemen_Act.class).putExtra("name", "规则说明").putExtra("type", 3));
                break;
        }
    }

    //获取积分列表
    private void qryOrderList() {
        // Closed in onCompleted.
        showLoadView();
        Map<Object, Object> map = new HashMap<>();
        map.put("c", "user/user_info-get_integral_log");
        // The token identifies the user whose log is returned.
        map.put("token", SharedPrefUtil.getToken(this));
        map.put("page", page);
        map.put("page_size", page_size);
        //返回成功回调
        BaseSubscriber onSubscriber = new BaseSubscriber<ScroceBean>(this) {
            @Override
            public void onErrorMessage(String msg) {
                ToastUtils.showToast(msg);
            }

            @Override
            public void onSuccessMessage(ScroceBean bean) {
                if (bean != null) {
                    // Page 1 replaces whatever a previous response left, and later pages append.
                    if (page == 1) {
                        list.clear();
                    }
                    list.addAll(bean.getIntegral_log());
                    adapter.notifyDataSetChanged();
                    // Based on the total list, so only an empty first page shows the empty view.
                    layEmpty.setVisibility(list.size() > 0 ? View.GONE : View.VISIBLE);

                }
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                hideLoadView();
                // Stops the SmartRefreshLayout animation that started this request, whether
                // refresh or load-more.
                hideRefreshView(smOrder);
            }
        };
        Observable observable = HttpRetrofit.getInstance().getServiceApi().getScroceList(RequestUtils.returnBody(map))
                .map(new HttpRetrofit.HttpResultFunc());
        HttpRetrofit.getInstance().toSubscriber(observable, onSubscriber);
    }

    //钱包信息
    private void getWallet() {
        Map<Object, Object> map = new HashMap<>();
        map.put("c", "user/user_info-my_wallet");
        map.put("token", SharedPrefUtil.getToken(this));
        //返回成功回调
        BaseSubscriber onSubscriber = new BaseSubscriber<WaltetBean>(this) {

            @Override
            public void onErrorMessage(String msg) {
                ToastUtils.showToast(msg);
            }

            @Override
            public void onSuccessMessage(WaltetBean bean) {

                if (bean != null) {
                    // Concatenation makes a String, so setText does not treat the score as a
                    // resource id.
                    txtMoney.setText(bean.getWallet_info().getUser_score() + "");
                }
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
            }
        };
        Observable observable = HttpRetrofit.getInstance().getServiceApi().getWallet(RequestUtils.returnBody(map))
                .map(new HttpRetrofit.HttpResultFunc());
        HttpRetrofit.getInstance().toSubscriber(observable, onSubscriber);
    }
}
