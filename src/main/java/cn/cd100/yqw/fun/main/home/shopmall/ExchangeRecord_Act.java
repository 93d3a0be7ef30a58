/*
 * Shows the user's orders as a paged, pull-to-refresh list and lets each row run an order action
 * or open a detail screen. Every load goes through qryOrderList. It sends the current page and
 * page size, and on success it replaces the shared list when page is 1 or appends to it otherwise,
 * then shows or hides the empty layout. The page counter is shared state. onResume,
 * pull-to-refresh, the EventBus handler, the RxBus handler and a successful order action each
 * reset it to 1 before querying, while load-more increments it. Row buttons for cancel, remind and
 * confirm go through orderCreat, which posts to the named endpoint and then reloads the first
 * page.
 */
package cn.cd100.yqw.fun.main.home.shopmall;

import android.app.Activity;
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
import cn.cd100.yqw.fun.bean.RxBusBean;
import cn.cd100.yqw.fun.main.home.shopmall.adapter.ExchangeAdapter;
import cn.cd100.yqw.fun.main.home.shopmall.bean.OrderBean;
import cn.cd100.yqw.fun.widget.RxBus;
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
import rx.Subscription;
import rx.functions.Action1;

/**
 * 兑换记录
 */

public class ExchangeRecord_Act extends BaseActivity {
    @BindView(R.id.iv_logo)
    ImageView ivLogo;
    @BindView(R.id.tvNoData)
    TextView tvNoData;
    @BindView(R.id.lay_empty)
    RelativeLayout layEmpty;
    @BindView(R.id.sm)
    SmartRefreshLayout smOrder;
    @BindView(R.id.rcyExchange)
    RecyclerView rcyExchange;
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.titleRightView)
    ImageView titleRightView;

    /**
     * One-based page number for the next request; while it is 1, a successful response replaces
     * the list instead of appending.
     */
    private int page = 1;
    /**
     * Rows requested per page; the load-more check also uses it to tell whether the last page came
     * back short.
     */
    private int page_size = 10;


    private Subscription mSubscription;
    private Activity act;
    /**
     * Backing list passed to the adapter and changed in place, so each change must be followed by
     * notifyDataSetChanged.
     */
    private List<OrderBean.OrderListBean> list = new ArrayList<>();
    private ExchangeAdapter adapter;

    @Override
    public int getContentView() {
        return R.layout.act_exchange_record;
    }

    @Override
    public void init() {
        // Binding must run before titleText or any other bound field is touched, or those fields
        // are still null.
        ButterKnife.bind(this);
        titleText.setText("兑换记录");
        act = this;

        // Lets getEventBus receive Integer events; paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);

        event();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the first page each time the screen returns to the foreground, so changes made
        // in detail screens show up. On first show, event() has already queried page 1; since page
        // 1 replaces the list, the two responses do not duplicate rows.
        page = 1;
        qryOrderList();
    }

    /**
     * Reloads the first page when an RxBusBean with isOrder true arrives; null beans are ignored.
     */
    private void initBus() {
        mSubscription = RxBus.getInstance()
                .toObserverable(RxBusBean.class)
                .subscribe(new Action1<RxBusBean>() {
                    @Override
                    public void call(RxBusBean rxBusBean) {
                        if (rxBusBean != null) {
                            if (rxBusBean.isOrder()) {
                                page = 1;
                                qryOrderList();
                            }
                        }
                    }
                });
    }


    private void event() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rcyExchange.setLayoutManager(manager);
        // Row callback: types 1 to 3 call orderCreat with the matching endpoint, and types 4 to 6
        // open a screen with the order id as the "id" extra. Any other type does nothing. position
        // must index into list.
        adapter = new ExchangeAdapter(this, list, new ExchangeAdapter.ListClick() {
            @Override
            public void onClick(int type, int position) {
                //type 1取消订单 2提醒发货 3确认收货 4订单详情 5 评价 6查看物流
                switch (type) {
                    case 1:
                        orderCreat("user/goods_in-cancel_order", list.get(position).getOrder_id());
                        break;
                    case 2:
                        orderCreat("user/goods_in-remind_send", list.get(position).getOrder_id());
                        break;
                    case 3:
                        orderCreat("user/goods_in-confirm_goods", list.get(position).getOrder_id());
                        break;
                    case 4:
                        startActivity(new Intent(act, OrderDetial_Act.class).
                                putExtra("id", list.get(position).getOrder_id()));
                        break;
                    case 5:
                        startActivity(new Intent(act, AddGoodsEvaluate_Act.class).
                                putExtra("id", list.get(position).getOrder_id()));
                        break;
                    case 6:
                        startActivity(new Intent(act, ExpressDetial_Act.class).
                                putExtra("id", list.get(position).getOrder_id()));
                        break;
                }
            }
        });
        rcyExchange.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        //刷新
        smOrder.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Turns load-more back on, because an earlier short page may have switched it off.
                smOrder.setEnableLoadmore(true);
                if (list != null) {
                    // Clears the rows at once, so old data is not shown while the new request is
                    // in flight.
                    list.clear();
                    adapter.notifyDataSetChanged();
                }
                page = 1;
                qryOrderList();
            }
        });
        //加载
        smOrder.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Example: page 2 with size 10 expects up to 20 rows. If the list holds 17, the
                // last page was short, so load-more stops and stays disabled until a refresh. If
                // it holds exactly 20, page 3 is requested.
                if (page * page_size > list.size()) {
                    smOrder.finishLoadmore();
                    smOrder.setEnableLoadmore(false);
                    return;
                }
                page++;
                qryOrderList();
            }
        });
        qryOrderList();


        // A whole-row tap opens the order detail with an extra "type" of 1, unlike button type 4,
        // which sends only the id.
        adapter.setOnItemClick(new ExchangeAdapter.onItemClick() {
            @Override
            public void setPosition(int position) {
                startActivity(new Intent(ExchangeRecord_Act.this, OrderDetial_Act.class)
                        .putExtra("id", list.get(position).getOrder_id())
                        .putExtra("type", 1));
            }
        });

    }


    private void qryOrderList() {
        Map<Object, Object> map = new HashMap<>();
        map.put("c", "user/goods_in-get_order_list");
        map.put("token", SharedPrefUtil.getToken(this));
        map.put("order_source", 1);
        map.put("order_status", -1);
        map.put("page", page);
        map.put("page_size", page_size);

        BaseSubscriber subscriber = new BaseSubscriber<OrderBean>(this) {
            @Override
            public void onErrorMessage(String message) {
                ToastUtils.showToast(message);
            }

            @Override
            public void onSuccessMessage(OrderBean data) {
                // A null result leaves the list and the empty layout as they were.
                if (data != null) {
                    if (page == 1) {
                        list.clear();
                    }
                    list.addAll(data.getOrder_list());
                    adapter.notifyDataSetChanged();
                    // The empty layout is visible only when the list is empty after the update.
                    layEmpty.setVisibility(list.size() > 0 ? View.GONE : View.VISIBLE);
                }
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                // Stops the refresh or load-more animation when the request completes.
                hideRefreshView(smOrder);
            }
        };

        // HttpResultFunc turns the raw response into the OrderBean that onSuccessMessage receives.
        Observable observable = HttpRetrofit.getInstance().getServiceApi().getOrderList(RequestUtils.returnBody(map))
                .map(new HttpRetrofit.HttpResultFunc<OrderBean>());
        HttpRetrofit.getInstance().toSubscriber(observable, subscriber);
    }


    @OnClick({R.id.titleRightView, R.id.iv_back})
    public void onViewClicked(View view) {
        // Only the back icon has a case; a titleRightView click matches none and does nothing.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    /**
     * 提醒发货、取消订单、确认收货
     *
     * @param c        接口名
     * @param order_id 订单id
     */
    private void orderCreat(String c, int order_id) {
        // The loading view stays up until onCompleted hides it.
        showLoadView();
        Map<Object, Object> map = new HashMap<>();
        map.put("c", c);
        map.put("token", SharedPrefUtil.getToken(act));
        map.put("order_id", order_id);

        BaseSubscriber subscriber = new BaseSubscriber<OrderBean>(this) {
            @Override
            public void onErrorMessage(String message) {
                ToastUtils.showToast(message);
            }

            @Override
            public void onSuccessMessage(OrderBean o) {
                ToastUtils.showToast("操作成功");
                // Reloads from the first page so the row's changed status shows.
                page = 1;
                qryOrderList();
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                hideLoadView();
            }

        };
        // Uses the same getOrderList service call as the list query; only the "c" value in the
        // body differs.
        Observable observable = HttpRetrofit.getInstance().getServiceApi().getOrderList(RequestUtils.returnBody(map))
                .map(new HttpRetrofit.HttpResultFunc<OrderBean>());
        HttpRetrofit.getInstance().toSubscriber(observable, subscriber);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register in init, so a destroyed activity stops receiving events.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the posting thread; any Integer other than ISREFRESHORDER is ignored.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void getEventBus(Integer data) {
        switch (data) {
            case Constants.ISREFRESHORDER:
                page = 1;
                qryOrderList();
                break;
        }
    }

}
