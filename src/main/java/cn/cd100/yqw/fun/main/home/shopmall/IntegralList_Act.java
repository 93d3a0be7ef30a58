/*
 * Shows a two-column grid of integral-shop goods, loaded page by page, with the user's current
 * score above it. init binds the views and wires refresh and load-more. It then sets the adapter
 * over the shared list, requests page 1 and the wallet, and registers with EventBus. Refresh
 * resets page to 1 and clears the list. Load-more moves to the next page only while each earlier
 * page came back full. Any Integer posted on the default EventBus re-reads the wallet, so the
 * score shown can change while the grid stays as it is.
 */
package cn.cd100.yqw.fun.main.home.shopmall;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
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
import cn.cd100.yqw.fun.main.home.shopmall.adapter.ShopMallBigScroceAdapter;
import cn.cd100.yqw.fun.main.home.shopmall.bean.IntegralBean;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;

/**
 * 积分列表
 */

public class IntegralList_Act extends BaseActivity {

    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.tvMyIntegral)
    TextView tvMyIntegral;
    @BindView(R.id.layExchangeRecord)
    LinearLayout layExchangeRecord;
    @BindView(R.id.layMyIntegral)
    LinearLayout layMyIntegral;
    @BindView(R.id.lay_empty)
    RelativeLayout layEmpty;
    @BindView(R.id.rcyIntegralShop)
    RecyclerView rcyIntegralShop;
    @BindView(R.id.rcyIntegralRecord)
    RecyclerView rcyIntegralRecord;
    @BindView(R.id.smIntegral)
    SmartRefreshLayout smIntegral;

    /**
     * Built in setNewsData over the same list object the callbacks fill, so it must exist before
     * any refresh or load result arrives.
     */
    private ShopMallBigScroceAdapter adapter;
    /**
     * 1-based page sent to the server: refresh sets it back to 1, and load-more increments it
     * before requesting.
     */
    private int page = 1;
    /**
     * Items per page; load-more compares page * page_size against list.size() to decide whether
     * another page can exist.
     */
    private int page_size = 10;
    /**
     * Shared by the adapter and every callback and only ever changed in place (clear/addAll), so
     * the adapter's reference stays valid; reassigning it would detach the grid.
     */
    private List<IntegralBean.IntegralGoodsBean> list = new ArrayList<>();

    @Override
    public void init() {
        // Must come first: every later step touches bound view fields.
        ButterKnife.bind(this);
        titleText.setText("积分列表");
        event();
        setNewsData();
        getIntegralList();
        getWallet();
        // Registered after the first requests are sent; paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
    }

    private void event() {
        smIntegral.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Re-enables load-more, which the load-more listener turns off once a short page
                // shows the end was reached.
                smIntegral.setEnableLoadmore(true);
                if (list != null) {
                    list.clear();
                    adapter.notifyDataSetChanged();
                }
                page = 1;
                getIntegralList();
            }
        });
        smIntegral.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Example with page_size 10: at page 2 with 17 items, 20 > 17, so the last page
                // was short and loading stops. With 20 items, 20 > 20 is false, so page 3 is
                // requested. An exactly full final page therefore costs one more request.
                if (page * page_size > list.size()) {
                    smIntegral.finishLoadmore();
                    smIntegral.setEnableLoadmore(false);
                } else {
                    page++;
                    getIntegralList();
                }
            }
        });
    }

    private void setNewsData() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        rcyIntegralShop.setLayoutManager(gridLayoutManager);
        adapter = new ShopMallBigScroceAdapter(this, list);
        rcyIntegralShop.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        adapter.setOnItemClick(new ShopMallBigScroceAdapter.onItemClick() {
            @Override
            public void setPosition(int position) {
                // The position indexes the shared list, and the goods_id travels to the detail
                // screen as the "id" extra.
                startActivity(new Intent(IntegralList_Act.this, IntegralDetial_Act.class).putExtra("id", list.get(position).getGoods_id()));

            }
        });
    }

    //积分商城-列表
    private void getIntegralList() {
        // Paired with hideLoadView in onCompleted below.
        showLoadView();
        Map<Object, Object> map = new HashMap<>();
        map.put("c", "user/goods_out-get_integral_goods");
        map.put("page", page);
        map.put("page_size", page_size);
        //返回成功回调
        BaseSubscriber onSubscriber = new BaseSubscriber<IntegralBean>(this) {

            @Override
            public void onErrorMessage(String msg) {
                ToastUtils.showToast(msg);
            }

            @Override
            public void onSuccessMessage(IntegralBean bean) {

                if (bean != null) {
                    // Page 1 replaces the content, and later pages append. This also covers a
                    // refresh whose clear already ran, so the list holds no duplicates.
                    if (page == 1) {
                        list.clear();
                    }
                    list.addAll(bean.getIntegral_goods());
                    adapter.notifyDataSetChanged();
                    // The empty view depends on the merged list, not on the page just received, so
                    // an empty later page keeps the grid visible.
                    layEmpty.setVisibility(list.size() > 0 ? View.GONE : View.VISIBLE);
                }
            }

            @Override
            public void onCompleted() {
                // Ends both the loading view and whichever refresh or load-more animation started
                // this request.
                super.onCompleted();
                hideLoadView();
                hideRefreshView(smIntegral);
            }
        };
        // The map becomes the request body through RequestUtils.returnBody. The response passes
        // through HttpResultFunc before the typed bean reaches onSuccessMessage.
        Observable observable = HttpRetrofit.getInstance().getServiceApi().getIntegralList(RequestUtils.returnBody(map))
                .map(new HttpRetrofit.HttpResultFunc());
        HttpRetrofit.getInstance().toSubscriber(observable, onSubscriber);
    }

    @Override
    public int getContentView() {
        return R.layout.act_integral_list;
    }

    @OnClick({R.id.iv_back, R.id.layExchangeRecord, R.id.layMyScroce})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                this.finish();
                break;
            case R.id.layExchangeRecord:
                toActivity(ExchangeRecord_Act.class);
                break;
            case R.id.layMyScroce:
                toActivity(MyScroce_Act.class);

                break;
        }
    }

    //钱包信息
    private void getWallet() {
        Map<Object, Object> map = new HashMap<>();
        map.put("c", "user/user_info-my_wallet");
        // Unlike the goods list, the wallet call sends the stored user token.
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
                    // Appending "" turns the score into a String. Passing an int to setText would
                    // be read as a string resource id instead.
                    tvMyIntegral.setText(bean.getWallet_info().getUser_score() + "");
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

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without this the EventBus would keep a reference to the finished activity and keep
        // calling getEventBus.
        EventBus.getDefault().unregister(this);
    }

    /**
     * The Integer's value is ignored, and any posted Integer triggers a wallet reload. POSTING
     * runs this on the poster's thread, and the UI update still happens in the subscriber
     * callbacks.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void getEventBus(Integer source) {
        getWallet();
    }
}
