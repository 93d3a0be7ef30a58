/*
 * Shows the user's takeaway orders in a paged list filtered by a status tab, and lets the user
 * cancel an order, confirm receipt, pay through the detail screen or write an evaluation. init
 * binds the views, registers with EventBus, builds the tabs and the adapter, wires pull-to-refresh
 * and load-more, then loads page 1. qryOrderList is the single loader: order_status, page and
 * page_size decide the request, and on success page 1 replaces the list while later pages append
 * to it. Order actions and EventBus refresh events both reset page to 1 and reload, and onDestroy
 * unregisters from EventBus.
 */
package cn.cd100.yqw.fun.main.activity.Takeaway;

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
import cn.cd100.yqw.base.mode.Constants;
import cn.cd100.yqw.base.request.BaseSubscriber;
import cn.cd100.yqw.base.request.HttpRetrofit;
import cn.cd100.yqw.base.request.RequestUtils;
import cn.cd100.yqw.fun.main.activity.Takeaway.bean.TakewayOrderBean;
import cn.cd100.yqw.fun.main.activity.adapter.TakewayOrderAdapter;
import cn.cd100.yqw.fun.main.home.shopmall.AddFoodsEvaluate_Act;
import cn.cd100.yqw.fun.widget.TabCreateUtils;
import cn.cd100.yqw.utils.SharedPrefUtil;
import cn.cd100.yqw.utils.ToastUtils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.lucode.hackware.magicindicator.MagicIndicator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;

/**
 * 外卖订单
 */
public class TakeawayOrderActivity extends BaseActivity {
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.titleRightView)
    ImageView titleRightView;
    @BindView(R.id.rcyView)
    RecyclerView rcyView;
    @BindView(R.id.iv_logo)
    ImageView ivLogo;
    @BindView(R.id.tvNoData)
    TextView tvNoData;
    @BindView(R.id.lay_empty)
    RelativeLayout layEmpty;
    @BindView(R.id.smTakeWay)
    SmartRefreshLayout smOrder;
    @BindView(R.id.magicIndicatorOrder)
    MagicIndicator magicIndicator;

    private TakewayOrderAdapter adapter;
    /**
     * Backing data for the adapter; adapter callbacks index into it by position, so the rows must
     * match its order.
     */
    private List<TakewayOrderBean.OrderListBean> list = new ArrayList<>();
    /**
     * 1-based page number sent to the server; reset to 1 whenever the list reloads from the top.
     */
    private int page = 1;
    private int page_size = 10;
    /**
     * Set to the index of the selected tab, so the tab order must match the status codes listed
     * here.
     */
    private int order_status;//0全部 1待付款 2待发货 3待收货 4待评价

    @Override
    public int getContentView() {
        return R.layout.activity_takeaway_order;
    }

    @Override
    public void init() {
        ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy, so getEventBus receives events only while
        // the activity is alive.
        EventBus.getDefault().register(this);
        titleText.setText("外卖订单");
        TabCreateUtils.setOrangeTab(this, magicIndicator, Arrays.asList("全部", "待付款", "待发货", "待收货", "待评价"),
                new TabCreateUtils.onTitleClickListener() {
                    @Override
                    public void onTitleClick(int index) {
                        // Switching tabs restarts at page 1 and re-enables load-more, which a
                        // previous tab may have turned off after reaching its end.
                        order_status = index;
                        smOrder.setEnableLoadmore(true);
                        page = 1;
                        qryOrderList();
                    }
                });

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rcyView.setLayoutManager(manager);
        adapter = new TakewayOrderAdapter(this, list, new TakewayOrderAdapter.ListClick() {
            @Override
            public void onClick(int flag, int position) {
                // The order id is read before the switch, so every flag reads list at this
                // position; flags without a case then do nothing.
                int order_id = list.get(position).getOrder_id();
                switch (flag) {
                    case 1://取消订单
                        orderCreat("user/food_in-cancel_order", order_id);
                        break;
                    case 3://确认收货
                        orderCreat("user/food_in-confirm_receipt", order_id);
                        break;
                    case 4://支付,在详情中选择支付方式
                        toInfo(order_id);
                        break;
                    case 5://评价
                        // Passes the order id under the key "id", the same key that toInfo uses
                        // for the detail screen.
                        startActivity(new Intent(TakeawayOrderActivity.this, AddFoodsEvaluate_Act.class).putExtra("id", order_id));
                        break;
                }
            }
        });
        rcyView.setAdapter(adapter);
        adapter.setOnItemClick(new TakewayOrderAdapter.onItemClick() {
            @Override
            public void setPosition(int pos) {
                toInfo(list.get(pos).getOrder_id());
            }
        });

        smOrder.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                smOrder.setEnableLoadmore(true);
                page = 1;
                qryOrderList();
            }
        });
        smOrder.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Stops when the last load returned fewer rows than requested. With page 1,
                // page_size 10 and 7 rows, 10 > 7, so load-more is disabled. With 10 rows, page
                // becomes 2 and another request is made.
                if (page * page_size > list.size()) {
                    smOrder.finishLoadmore();
                    smOrder.setEnableLoadmore(false);
                    return;
                }
                page++;
                qryOrderList();
            }
        });
        // First load uses tab 0 and page 1, because order_status and page start at 0 and 1.
        qryOrderList();
    }

    private void toInfo(int order_id) {
        startActivity(new Intent(this, TakeAwayOrderInfoActivity.class).putExtra("id", order_id));
    }

    @OnClick({R.id.iv_back, R.id.titleRightView})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    /**
     * 外卖订单列表
     */
    private void qryOrderList() {
        // The loading view is hidden in onCompleted, together with the refresh layout's indicator.
        showLoadView();
        Map<Object, Object> map = new HashMap<>();
        map.put("c", "user/food_in-order_list");
        map.put("token", SharedPrefUtil.getToken(this));
        map.put("order_status", order_status);
        map.put("page", page);
        map.put("page_size", page_size);
        BaseSubscriber<TakewayOrderBean> subscriber = new BaseSubscriber<TakewayOrderBean>(this) {
            @Override
            public void onErrorMessage(String msg) {
                ToastUtils.showToast(msg);
            }

            @Override
            public void onSuccessMessage(TakewayOrderBean bean) {
                // A null bean leaves both the list and the empty view unchanged.
                if (bean != null) {
                    // Only page 1 clears the list, so a refresh or tab switch replaces the old
                    // rows while load-more appends.
                    if (page == 1) {
                        list.clear();
                    }
                    list.addAll(bean.getOrder_list());
                    adapter.notifyDataSetChanged();
                    // The empty placeholder shows only when no rows remain after the merge.
                    layEmpty.setVisibility(list.size() > 0 ? View.GONE : View.VISIBLE);
                }
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                hideLoadView();
                hideRefreshView(smOrder);
            }
        };
        Observable<TakewayOrderBean> observable = HttpRetrofit.getInstance().getServiceApi()
                .getTakewayList(RequestUtils.returnBody(map))
                .map(new HttpRetrofit.HttpResultFunc<TakewayOrderBean>());
        // toSubscriber runs the request; results arrive through the subscriber callbacks above.
        HttpRetrofit.getInstance().toSubscriber(observable, subscriber);
    }

    //c: user/food_in-cancel_order 取消订单  user/food_in-confirm_receipt 确认收货
    private void orderCreat(String c, int order_id) {
        showLoadView();
        Map<Object, Object> map = new HashMap<>();
        map.put("c", c);
        map.put("token", SharedPrefUtil.getToken(this));
        map.put("order_id", order_id);
        BaseSubscriber<Object> subscriber = new BaseSubscriber<Object>(this) {
            @Override
            public void onErrorMessage(String msg) {
                ToastUtils.showToast(msg);
            }

            @Override
            public void onSuccessMessage(Object o) {
                // After a successful cancel or confirm, the list reloads from page 1 so the
                // changed order shows its new status.
                ToastUtils.showToast("操作成功");
                page = 1;
                qryOrderList();
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                // Hides the loading view; the reload started on success handles the refresh
                // layout.
                hideLoadView();
            }
        };
        Observable<Object> observable = HttpRetrofit.getInstance().getServiceApi()
                .operate(RequestUtils.returnBody(map))
                .map(new HttpRetrofit.HttpResultFunc<Object>());
        HttpRetrofit.getInstance().toSubscriber(observable, subscriber);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in init so the bus stops delivering to a destroyed
        // activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 889: 订单详情中取消、收货、支付后; 666: 评价后
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void getEventBus(Integer event) {
        // Either constant triggers a reload from page 1; any other Integer posted on the bus is
        // ignored.
        if (event == Constants.ISREFRESH || event == Constants.ISREFRESHORDER) {
            page = 1;
            qryOrderList();
        }
    }
}
