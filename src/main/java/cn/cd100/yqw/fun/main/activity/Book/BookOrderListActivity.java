/*
 * Shows a paged list of the user's booking orders, filtered by one of five status tabs, with
 * pull-to-refresh and load-more. Every query goes through qryOrderList, which sends the shared
 * page, page_size and order_status fields and then either replaces or extends the shared list that
 * the adapter renders. Tab clicks, refresh and a successful cancel all reset page to 1 before
 * querying, while load-more advances it, so the response handler's page check decides between
 * replacing and appending. Tapping an item opens a hotel or dishes detail screen chosen by order
 * type, or cancels the order and reloads from page one.
 */
package cn.cd100.yqw.fun.main.activity.Book;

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
import cn.cd100.yqw.fun.main.activity.Book.bean.BookListBean;
import cn.cd100.yqw.fun.main.activity.adapter.BookListAdapters;
import cn.cd100.yqw.fun.main.home.shopmall.bean.OrderBean;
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
 * <p>
 * 功能介绍: 酒店住宿订单
 */
public class BookOrderListActivity extends BaseActivity {
    @BindView(R.id.title_text)
    TextView       titleText;
    @BindView(R.id.iv_back)
    ImageView      ivBack;
    @BindView(R.id.titleRightView)
    ImageView      titleRightView;
    @BindView(R.id.txtAll)
    TextView       txtAll;
    @BindView(R.id.txtPayment)
    TextView       txtPayment;
    @BindView(R.id.txtBooked)
    TextView       txtBooked;
    @BindView(R.id.txtCompleted)
    TextView       txtCompleted;
    @BindView(R.id.txtSure)
    TextView       txtSure;
    @BindView(R.id.v1)
    View           v1;
    @BindView(R.id.v2)
    View           v2;
    @BindView(R.id.v3)
    View           v3;
    @BindView(R.id.v4)
    View           v4;
    @BindView(R.id.v5)
    View           v5;
    @BindView(R.id.rcyView)
    RecyclerView   rcyView;
    @BindView(R.id.smBook)
    SmartRefreshLayout   smOrder;
    @BindView(R.id.iv_logo)
    ImageView            ivLogo;
    @BindView(R.id.tvNoData)
    TextView             tvNoData;
    @BindView(R.id.lay_empty)
    RelativeLayout       layEmpty;

    /**
     * Renders the same list instance held below, so each change to that list is followed by
     * notifyDataSetChanged.
     */
    private BookListAdapters        adapter;
    /**
     * Shared with the adapter and only ever cleared and refilled in place, never reassigned, so
     * the adapter always sees the current rows.
     */
    private List<BookListBean.OrderListBean> list = new ArrayList<>();
    /**
     * One-based page number sent with each query; when it is 1 the response replaces the list
     * instead of appending to it.
     */
    private int         page      = 1;
    /**
     * Rows requested per page; load-more also uses it to tell whether the last page came back
     * full.
     */
    private int         page_size = 10;
    /**
     * The All tab sends 0 here; each tab handler sets the value before it queries.
     */
    private int         order_status;//预定状态 1:待付款 2:待入住 3:预定中 4:已完成
    @Override
    public int getContentView() {
        return R.layout.activity_book_order_list;
    }

    @Override
    public void init() {
        // Must run before any bound field is touched below.
        ButterKnife.bind(this);
        titleText.setText("酒店住宿订单");
        titleRightView.setVisibility(View.VISIBLE);

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rcyView.setLayoutManager(manager);

        // The adapter receives the list reference, not a copy of its rows.
        adapter = new BookListAdapters(this, list);
        rcyView.setNestedScrollingEnabled(false);
        rcyView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        // Highlights the All tab, sets order_status to 0 and page to 1, and sends the first query;
        // qryOrderList below then sends another request with the same parameters.
        onClick(txtAll);
        // i is the action code from the adapter: 0 and 2 open the detail screen, 1 cancels;
        // position indexes list.
        adapter.setOnItemClick(new BookListAdapters.onItemClick() {
            @Override
            public void setPosition(int i, int position) {
                // order_type 1 selects the hotel detail screen; any other value selects the dishes
                // detail screen.
                int order_type = list.get(position).getOrder_type();
                switch (i){
                    case 0://订单详情
                        if(order_type == 1){
                            // Both detail screens receive the order id under the extra key "id".
                            startActivity(new Intent(BookOrderListActivity.this,BookHotelInfoActivity.class).putExtra("id",list.get(position).getOrder_id()));
                        }else{
                            startActivity(new Intent(BookOrderListActivity.this,BookDishesInfoActivity.class).putExtra("id",list.get(position).getOrder_id()));
                        }
                        break;
                    case 1://取消订单
                        // On success the cancel handler reloads page 1 of the current tab.
                        orderCreat(list.get(position).getOrder_id());
                        break;
                    case 2:
                        if(order_type == 1){
                            startActivity(new Intent(BookOrderListActivity.this,BookHotelInfoActivity.class).putExtra("id",list.get(position).getOrder_id()));
                        }else{
                            startActivity(new Intent(BookOrderListActivity.this,BookDishesInfoActivity.class).putExtra("id",list.get(position).getOrder_id()));
                        }
                        break;
                }
            }
        });
        qryOrderList();
        // Refresh and load-more listeners are registered only after the first query has been sent.
        event();

    }
    /**
     * 取消订单
     * */
    private void orderCreat(int order_id) {
        // Paired with hideLoadView in onCompleted, so the loading view stays up until the cancel
        // request finishes.
        showLoadView();
        Map<Object, Object> map = new HashMap<>();
        map.put("c", "user/prepare_in-cancel_order");
        map.put("token", SharedPrefUtil.getToken(this));
        // Only the order id identifies the order; neither page nor status is sent with a cancel.
        map.put("order_id",order_id);

        BaseSubscriber dialogSubscriber = new BaseSubscriber<OrderBean>(this) {
            @Override
            public void onErrorMessage(String message) {
                ToastUtils.showToast(message);
            }

            @Override
            public void onSuccessMessage(OrderBean message) {
                ToastUtils.showToast("操作成功");
                // Resetting to page 1 makes the reload replace the list rather than append a
                // duplicate page.
                page =1;
                qryOrderList();
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                hideLoadView();
            }
        };
        // RequestUtils.returnBody turns the map into the request body, and HttpResultFunc maps the
        // response before the subscriber sees it.
        Observable observable = HttpRetrofit.getInstance().getServiceApi().getOrderList(RequestUtils.returnBody(map)).map(new HttpRetrofit.HttpResultFunc<>());
        HttpRetrofit.getInstance().toSubscriber(observable, dialogSubscriber);

    }
    private void event() {
        //刷新
        smOrder.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Turns load-more back on in case an earlier short page switched it off.
                smOrder.setEnableLoadmore(true);
                if (list!=null) {
                    // Empties the screen at once; the page-1 response would clear the list anyway
                    // before adding rows.
                    list.clear();
                    adapter.notifyDataSetChanged();
                }
                page=1;
                qryOrderList();
            }
        });
        //加载
        smOrder.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {

                // A short page means the end was reached: with page 2, page_size 10 and 17 rows,
                // 20 > 17, so load-more stops and is disabled. With 20 rows, page becomes 3 and is
                // fetched.
                if (page*page_size > list.size())     {
                    smOrder.finishLoadmore();
                    smOrder.setEnableLoadmore(false);
                }else{
                    page++;
                    qryOrderList();
                }
            }
        });
    }

    /**
     * Each tab case sets order_status, resets page to 1 and queries; iv_back finishes the screen,
     * and titleRightView has no case, so its click does nothing.
     */
    @OnClick({R.id.iv_back, R.id.titleRightView, R.id.txtAll, R.id.txtPayment, R.id.txtBooked, R.id.txtCompleted, R.id.txtSure})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.txtAll:
                setSelectde(txtAll, v1);
                // Tab switches re-enable load-more through setSelectde, as a pull-to-refresh does.
                order_status= 0;
                page = 1;
                qryOrderList();
                break;
            case R.id.txtPayment:
                setSelectde(txtPayment, v2);
                order_status= 1;
                page = 1;
                qryOrderList();
                break;
            case R.id.txtSure:
                setSelectde(txtSure, v3);
                order_status= 2;
                page = 1;
                qryOrderList();
                break;
            case R.id.txtBooked:
                setSelectde(txtBooked, v4);
                order_status= 3;
                page = 1;
                qryOrderList();
                break;
            case R.id.txtCompleted:
                setSelectde(txtCompleted, v5);
                order_status= 4;
                page = 1;
                qryOrderList();
                break;
        }
    }

    /**
     * Resets all five tabs to black with hidden underlines, then highlights only the chosen one;
     * setSelected is never cleared on the others. Load-more is turned back on for the new tab.
     */
    private void setSelectde(TextView txt, View view) {
        txtAll.setTextColor(getResources().getColor(R.color.colorBlack));
        txtPayment.setTextColor(getResources().getColor(R.color.colorBlack));
        txtCompleted.setTextColor(getResources().getColor(R.color.colorBlack));
        txtBooked.setTextColor(getResources().getColor(R.color.colorBlack));
        txtSure.setTextColor(getResources().getColor(R.color.colorBlack));
        v1.setVisibility(View.INVISIBLE);
        v2.setVisibility(View.INVISIBLE);
        v3.setVisibility(View.INVISIBLE);
        v4.setVisibility(View.INVISIBLE);
        v5.setVisibility(View.INVISIBLE);

        smOrder.setEnableLoadmore(true);
        txt.setTextColor(getResources().getColor(R.color.bgGradient2));
        txt.setSelected(true);
        view.setVisibility(View.VISIBLE);

    }
    /**
    * 获取订单列表
    * */
    private void qryOrderList() {
        // Reads page and order_status at call time, so callers must set both before calling.
        showLoadView();
        Map<Object, Object> map = new HashMap<>();
        map.put("c", "user/prepare_in-reserve_order");
        map.put("token", SharedPrefUtil.getToken(this));
        map.put("page", page);
        map.put("order_status", order_status);
        map.put("page_size", page_size);

        BaseSubscriber dialogSubscriber = new BaseSubscriber<BookListBean>(this) {
            @Override
            public void onErrorMessage(String message) {
                ToastUtils.showToast(message);
            }

            @Override
            public void onSuccessMessage(BookListBean message) {
                // A null result leaves the list and the empty view unchanged.
                if(message!=null){
                    // Page 1 replaces the rows; any higher page appends to them.
                    if(page == 1){
                        list.clear();
                    }
                    list.addAll(message.getOrder_list());
                    adapter.notifyDataSetChanged();
                    // The empty layout shows only when the list holds no rows after the update.
                    layEmpty.setVisibility(list.size() > 0 ? View.GONE : View.VISIBLE);

                }

            }

            @Override
            public void onCompleted() {
                // Hides the loading view and passes smOrder to hideRefreshView, for success and
                // failure alike once the request completes.
                super.onCompleted();
                hideLoadView();
                hideRefreshView(smOrder);
            }
        };
        // Same pipeline as the cancel call, but against getBookList with the paging and status
        // fields.
        Observable observable = HttpRetrofit.getInstance().getServiceApi().getBookList(RequestUtils.returnBody(map)).map(new HttpRetrofit.HttpResultFunc<>());
        HttpRetrofit.getInstance().toSubscriber(observable, dialogSubscriber);
    }

}
