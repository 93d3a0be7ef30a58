/*
 * Shows the signed-in user's order list, filtered by a status tab and paged through a
 * pull-to-refresh layout. init binds views, registers for EventBus, builds the tabs and list in
 * event, then loads page one through qryOrderList. Tab clicks, refresh, load-more, order actions
 * and refresh events all reset or advance the shared page and order_status fields, then call
 * qryOrderList again. Its callback either replaces listOrder (page 1) or appends to it. Order
 * actions go through orderCreat, which reloads page one on success.
 */
package cn.cd100.yqw.fun.main.home.shopmall;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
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
import cn.cd100.yqw.fun.main.home.shopmall.adapter.OrderAdapter;
import cn.cd100.yqw.fun.main.home.shopmall.bean.OrderBean;
import cn.cd100.yqw.fun.widget.RxBus;
import cn.cd100.yqw.fun.widget.TabCreateUtils;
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

import net.lucode.hackware.magicindicator.MagicIndicator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.Subscription;
import rx.functions.Action1;

/**
 * 我的订单
 */

public class OrderAct extends BaseActivity {

    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.magicIndicatorOrder)
    MagicIndicator magicIndicatorOrder;
    @BindView(R.id.rcyOrder)
    RecyclerView rcyOrder;
    @BindView(R.id.smOrder)
    SmartRefreshLayout smOrder;
    @BindView(R.id.lay_empty)
    RelativeLayout layEmpty;

    /**
     * Context for intents, token lookup, tabs and the adapter; it is set in init before event
     * runs, so event depends on that order.
     */
    private Activity act;
    /**
     * Tab titles; the tab click handler maps each position to an order_status value.
     */
    private List<String> list = new ArrayList<>();
    private OrderAdapter adapter;
    /**
     * Backing list shared with OrderAdapter; it is changed in place and never reassigned, so the
     * adapter sees each change after notifyDataSetChanged.
     */
    private List<OrderBean.OrderListBean> listOrder = new ArrayList<>();

    /**
     * 1-based page number sent with each query; page 1 makes the response replace the list instead
     * of appending to it.
     */
    private int page = 1;
    private int page_size = 10;
    /**
     * -1 requests orders of any status; other values come from the tab index minus one.
     */
    private int order_status = -1;

    @Override
    public int getContentView() {
        return R.layout.act_order;
    }

    @Override
    public void init() {
        ButterKnife.bind(this);
        // Paired with the unregister call in onDestroy so the bus stops delivering to this
        // activity once it is gone.
        EventBus.getDefault().register(this);
        act = getActivity();
        titleText.setText("我的订单");
        event();
        qryOrderList();
    }

    private Subscription mSubscription;

    /**
     * 增加RxBus监听
     */
    private void initBus() {
        // Subscribes to RxBusBean events; an event whose isOrder() is true resets to page 1 and
        // reloads. The returned Subscription is kept in mSubscription.
        mSubscription = RxBus.getInstance().toObserverable(RxBusBean.class)
            .subscribe(new Action1<RxBusBean>() {
                @Override
                public void call(RxBusBean rxBusBean) {
                    if (rxBusBean != null) {
                        if (rxBusBean.isOrder()) {
                            //刷新列表
                            page = 1;

                            qryOrderList();
                        }
                    }
                }
            });
    }

    private void event() {
        list.add("全部");
        list.add("待付款");
        list.add("待发货");
        list.add("待收货");
        list.add("待评价");
        list.add("已完成");
        TabCreateUtils.setOrangeTab(act, magicIndicatorOrder, list,
            new TabCreateUtils.onTitleClickListener() {
                @Override
                public void onTitleClick(int index) {
                    // Tab 0 ("全部") sends -1; any other tab sends its index minus one, so tab 2
                    // ("待发货") sends order_status 1.
                    if (index == 0) {
                        order_status = -1;
                    } else {
                        order_status = index - 1;
                    }
                    // An earlier load-more may have disabled paging after a short page, so
                    // switching tabs turns paging back on before reloading from page 1.
                    smOrder.setEnableLoadmore(true);
                    page = 1;
                    qryOrderList();
                }
            });


        LinearLayoutManager manager = new LinearLayoutManager(act);
        manager.setOrientation(RecyclerView.VERTICAL);
        rcyOrder.setLayoutManager(manager);
        adapter = new OrderAdapter(act, listOrder, new OrderAdapter.ListClick() {
            @Override
            public void onClick(int index, int ind) {
                switch (index) {
                    case 1://取消订单
                        orderCreat("user/goods_in-cancel_order", listOrder.get(ind).getOrder_id());
                        break;
                    case 2://提醒发货
                        orderCreat("user/goods_in-remind_send", listOrder.get(ind).getOrder_id());
                        break;
                    case 3://确认收货
                        orderCreat("user/goods_in-confirm_goods", listOrder.get(ind).getOrder_id());
                        break;
                    case 4://查看详情
                        startActivity(new Intent(act, OrderDetial_Act.class)
                            .putExtra("id", listOrder.get(ind).getOrder_id()));
                        break;
                    case 5://评价商品
                        startActivity(new Intent(act, AddGoodsEvaluate_Act.class)
                            .putExtra("id", listOrder.get(ind).getOrder_id()));
                        break;
                    case 6://查看物流
                        startActivity(new Intent(act, ExpressDetial_Act.class)
                            .putExtra("id", listOrder.get(ind).getOrder_id()));
                        break;
                }
            }
        });
        rcyOrder.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        rcyOrder.setNestedScrollingEnabled(false);

        adapter.setOnItemClick(new OrderAdapter.onItemClick() {
            @Override
            public void setPosition(int position) {
                startActivity(new Intent(act, OrderDetial_Act.class)
                    .putExtra("id", listOrder.get(position).getOrder_id()));
            }
        });

        //listener
        smOrder.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Clears the list and refreshes the adapter right away, so old rows disappear
                // while the first page reloads.
                smOrder.setEnableLoadmore(true);
                if (listOrder != null) {
                    listOrder.clear();
                    adapter.notifyDataSetChanged();
                }
                page = 1;
                qryOrderList();
            }
        });
        //加载更多
        smOrder.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Stops paging when the list holds fewer items than the pages requested so far,
                // which means the last page came back short. With page 1, page_size 10 and 7
                // orders, 10 > 7 ends paging; with 10 orders the check fails and page 2 is
                // requested.
                if (page * page_size > listOrder.size()) {
                    smOrder.finishLoadmore();
                    smOrder.setEnableLoadmore(false);
                    return;
                }
                page++;
                qryOrderList();
            }
        });

    }


    /**
     * Sends the order-list request for the current page, status and page size, with the stored
     * token; the "c" key of the body map picks the endpoint.
     */
    private void qryOrderList() {
        showLoadView();
        Map<Object, Object> map = new HashMap<>();
        map.put("c", "user/goods_in-get_order_list");
        map.put("token", SharedPrefUtil.getToken(act));
        map.put("page", page);
        map.put("order_source", 0);
        map.put("order_status", order_status);
        map.put("page_size", page_size);
        BaseSubscriber querySubscriber = new BaseSubscriber<OrderBean>(this) {
            @Override
            public void onErrorMessage(String msg) {
                ToastUtils.showToast(msg);
            }

            @Override
            public void onSuccessMessage(OrderBean bean) {
                if (bean != null) {
                    // Page 1 replaces the list, so a refresh or status change does not mix old
                    // rows with new ones; later pages append.
                    if (page == 1) {
                        listOrder.clear();
                    }
                    listOrder.addAll(bean.getOrder_list());
                    adapter.notifyDataSetChanged();
                    // The empty view is shown only when no orders remain after the merge.
                    layEmpty.setVisibility(listOrder.size() > 0 ? View.GONE : View.VISIBLE);
                }
            }

            @Override
            public void onCompleted() {
                // Hides the loading overlay and the refresh and load-more indicators once the
                // request stream completes.
                super.onCompleted();
                hideLoadView();
                hideRefreshView(smOrder);
            }
        };
        Observable observable = HttpRetrofit.getInstance().getServiceApi()
            .getOrderList(RequestUtils.returnBody(map))
            .map(new HttpRetrofit.HttpResultFunc<OrderBean>());
        HttpRetrofit.getInstance().toSubscriber(observable, querySubscriber);
    }


    @OnClick({
        R.id.iv_back})
    public void onViewClicked() {
        act.finish();
    }

    // c：user/goods_in-cancel_order 取消订单
    //    user/goods_in-remind_send 提醒发货
    //    user/goods_in-confirm_goods 确认收货
    private void orderCreat(String str, int id) {
        // Posts one order action, with the endpoint taken from str and the order id, then on
        // success shows a toast and reloads page one so the changed status appears.
        showLoadView();
        Map<Object, Object> map = new HashMap<>();
        map.put("c", str);
        map.put("token", SharedPrefUtil.getToken(act));
        map.put("order_id", id);

        BaseSubscriber orderSubscriber = new BaseSubscriber<OrderBean>(this) {
            @Override
            public void onErrorMessage(String msg) {
                ToastUtils.showToast(msg);
            }

            @Override
            public void onSuccessMessage(OrderBean bean) {
                ToastUtils.showToast("操作成功");
                // Resetting page before qryOrderList makes the callback clear listOrder rather
                // than append a second copy.
                page = 1;
                qryOrderList();
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                // Only the loading overlay is hidden here; the refresh indicators are handled by
                // the follow-up list query's own onCompleted.
                hideLoadView();
            }
        };
        Observable ob = HttpRetrofit.getInstance().getServiceApi().getOrderList(
            RequestUtils.returnBody(map)).map(new HttpRetrofit.HttpResultFunc<>());
        HttpRetrofit.getInstance().toSubscriber(ob, orderSubscriber);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void getEventBus(Integer integer) {
        // Runs on the posting thread; an Integer equal to Constants.ISREFRESHORDER reloads page
        // one, and other integers are ignored.
        if (integer == Constants.ISREFRESHORDER) {
            page = 1;
            qryOrderList();
        }
    }
}
