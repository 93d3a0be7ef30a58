/*
 * Shows the user's order list as a fragment: a six-tab indicator picks an order status, a
 * RecyclerView lists the orders, and a SmartRefreshLayout drives pull-to-refresh and paging. Every
 * load goes through qryOrderList, which sends the shared page, page_size and order_status fields
 * and, on page 1, replaces the list instead of appending to it. Row buttons either start another
 * activity with the order id or call orderCreat, whose success reloads page 1. The fragment
 * registers with EventBus in init and unregisters in onDestroy, and an Integer event equal to
 * Constants.ISREFRESHORDER also reloads page 1.
 */
package cn.cd100.yqw.fun.main.home.shopmall.fragrament;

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
import butterknife.Unbinder;

import cn.cd100.yqw.R;
import cn.cd100.yqw.base.BaseFragment;
import cn.cd100.yqw.base.mode.Constants;
import cn.cd100.yqw.base.request.BaseSubscriber;
import cn.cd100.yqw.base.request.HttpRetrofit;
import cn.cd100.yqw.base.request.RequestUtils;
import cn.cd100.yqw.fun.main.home.shopmall.AddGoodsEvaluate_Act;
import cn.cd100.yqw.fun.main.home.shopmall.ExpressDetial_Act;
import cn.cd100.yqw.fun.main.home.shopmall.OrderDetial_Act;
import cn.cd100.yqw.fun.main.home.shopmall.adapter.OrderAdapter;
import cn.cd100.yqw.fun.main.home.shopmall.bean.OrderBean;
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

public class OrderFra extends BaseFragment {

    @BindView(R.id.magicIndicatorOrder)
    MagicIndicator magicIndicatorOrder;
    @BindView(R.id.rcyOrder)
    RecyclerView rcyOrder;
    @BindView(R.id.smOrder)
    SmartRefreshLayout smOrder;
    Unbinder unbinder1;
    @BindView(R.id.lay_empty)
    RelativeLayout layEmpty;
    Unbinder unbinder2;
    /**
     * Tab titles, filled in event(); their positions are mapped to order_status in the tab click
     * handler.
     */
    private List<String> list = new ArrayList<>();
    private Activity act;
    private OrderAdapter adapter;
    /**
     * Backing list shared with OrderAdapter; the adapter is notified after each change, and the
     * list's size also decides when paging stops.
     */
    private List<OrderBean.OrderListBean> listOrder = new ArrayList<>();
    /**
     * 1-based number of the last requested page; every path that reloads from scratch sets it back
     * to 1 before querying.
     */
    private int page = 1;
    private int page_size = 10;

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        act.finish();
    }

    @BindView(R.id.title_text)
    TextView titleText;
    Unbinder unbinder;
    /**
     * Status filter sent with each list query; -1 is sent for the first tab and the tab position
     * minus one for the others.
     */
    private int order_status = -1;

    @Override
    public int getContentView() {
        return R.layout.fra_order;
    }

    @Override
    public void init(View view) {
        // Views must be bound before event() touches titleText, the indicator, the RecyclerView
        // and smOrder.
        unbinder = ButterKnife.bind(this, view);
        act = getActivity();
        EventBus.getDefault().register(this);
        titleText.setText("我的订单");
        event();
        qryOrderList();
    }

    private void event() {
        list.add("全部");
        list.add("待付款");
        list.add("待发货");
        list.add("待收货");
        list.add("待评价");
        list.add("已完成");
        TabCreateUtils.setOrangeTab(act, magicIndicatorOrder, list, new TabCreateUtils.onTitleClickListener() {
            @Override
            public void onTitleClick(int position) {
                // Example: tapping position 3 sends order_status 2, while position 0 sends -1.
                if (position == 0) {
                    order_status = -1;
                } else {
                    order_status = position - 1;
                }
                // A new filter starts from page 1 and re-enables load-more, which onLoadmore may
                // have switched off for the previous tab.
                page = 1;
                smOrder.setEnableLoadmore(true);
                qryOrderList();
            }
        });

        LinearLayoutManager manager = new LinearLayoutManager(act);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rcyOrder.setLayoutManager(manager);
        adapter = new OrderAdapter(act, listOrder, new OrderAdapter.ListClick() {
            @Override
            public void onClick(int state, int position) {
                // state 1 to 3 posts an order action through orderCreat, 4 to 6 opens a screen
                // with the order id as the "id" extra, and any other value is ignored.
                switch (state) {
                    case 1: //取消
                        orderCreat("user/goods_in-cancel_order", listOrder.get(position).getOrder_id());
                        break;
                    case 2: //提醒
                        orderCreat("user/goods_in-remind_send", listOrder.get(position).getOrder_id());
                        break;
                    case 3: //确认
                        orderCreat("user/goods_in-confirm_goods", listOrder.get(position).getOrder_id());
                        break;
                    case 4: //详情
                        startActivity(new Intent(act, OrderDetial_Act.class).putExtra("id", listOrder.get(position).getOrder_id()));
                        break;
                    case 5: //评价
                        startActivity(new Intent(act, AddGoodsEvaluate_Act.class).putExtra("id", listOrder.get(position).getOrder_id()));
                        break;
                    case 6: //物流
                        startActivity(new Intent(act, ExpressDetial_Act.class).putExtra("id", listOrder.get(position).getOrder_id()));
                        break;
                    default:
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
                startActivity(new Intent(act, OrderDetial_Act.class).putExtra("id", listOrder.get(position).getOrder_id()));
            }
        });

        smOrder.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                smOrder.setEnableLoadmore(true);
                // Clearing before the request empties the screen at once; the page 1 response
                // clears again and then fills it.
                if (listOrder != null) listOrder.clear();
                adapter.notifyDataSetChanged();
                page = 1;
                qryOrderList();
            }
        });
        smOrder.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // A list shorter than page * page_size is taken to mean the last page came back
                // short, so no further page is requested. Example: page 2 with 17 rows gives 20 >
                // 17, so load-more is switched off; with 20 rows, page 3 is requested.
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

    @Override
    protected void loadData() {

    }

    private void qryOrderList() {
        // The c key names the server command; page, page_size and order_status are read from the
        // fields, so callers set those before calling.
        Map<Object, Object> map = new HashMap<>();
        map.put("c", "user/goods_in-get_order_list");
        map.put("token", SharedPrefUtil.getToken(act));
        map.put("page", page);
        map.put("order_source", 0);
        map.put("order_status", order_status);
        map.put("page_size", page_size);

        BaseSubscriber<OrderBean> subscriber1 = new BaseSubscriber<OrderBean>(this) {
            @Override
            public void onErrorMessage(String msg) {
                ToastUtils.showToast(msg);
            }

            @Override
            public void onSuccessMessage(OrderBean orderBean) {
                if (orderBean != null) {
                    // Page 1 replaces the current rows, while later pages are appended to them.
                    if (page == 1) {
                        listOrder.clear();
                    }
                    listOrder.addAll(orderBean.getOrder_list());

                    adapter.notifyDataSetChanged();

                    // The empty view is shown only when the merged list has no rows.
                    layEmpty.setVisibility(listOrder.size() > 0 ? View.GONE : View.VISIBLE);

                }
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                // Passes smOrder to BaseFragment.hideRefreshView once the subscriber completes.
                BaseFragment.hideRefreshView(smOrder);

            }
        };

        Observable<OrderBean> observable1 = HttpRetrofit.getInstance().getServiceApi().getOrderList(RequestUtils
                .returnBody(map)).map(new HttpRetrofit.HttpResultFunc<OrderBean>());

        HttpRetrofit.getInstance().toSubscriber(observable1, subscriber1);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings made in init; the bound view fields are null
        // afterwards.
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void getEventBus(final Integer mall) {
        // Any other Integer posted on the bus is ignored.
        if (mall == Constants.ISREFRESHORDER) {
            page = 1;
            qryOrderList();
        }
    }

    /**
     * Posts one order action, named by url as the c command, for order_id through the same service
     * call the list query uses, with a loading view shown until the subscriber completes.
     */
    private void orderCreat(String url, int order_id) {
        showLoadView();
        //订单操作
        Map<Object, Object> map1 = new HashMap<>();
        map1.put("c", url);
        map1.put("token", SharedPrefUtil.getToken(act));
        map1.put("order_id", order_id); //订单id

        BaseSubscriber<OrderBean> subscriber1 = new BaseSubscriber<OrderBean>(this) {
            @Override
            public void onErrorMessage(String msg) {
                ToastUtils.showToast(msg);
            }

            @Override
            public void onSuccessMessage(OrderBean orderBean) {
                ToastUtils.showToast("操作成功");
                // After a successful action the list is reloaded from page 1 so the changed order
                // shows its new state.
                page = 1;
                qryOrderList();
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                hideLoadView();

            }
        };

        Observable<OrderBean> observable1 = HttpRetrofit.getInstance().getServiceApi().getOrderList(RequestUtils
                .returnBody(map1)).map(new HttpRetrofit.HttpResultFunc<OrderBean>());

        HttpRetrofit.getInstance().toSubscriber(observable1, subscriber1);
    }
}
