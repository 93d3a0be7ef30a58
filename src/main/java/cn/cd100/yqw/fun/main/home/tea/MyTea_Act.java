/*
 * Shows the user's tea totals and two paged record lists, collection records and exchange records,
 * switched by a two-tab indicator. `init` binds the views, registers for EventBus, builds the tabs
 * and gives each RecyclerView its own list and adapter. It then loads page 1 of the collection
 * records and the totals. The shared fields `page`, `page_size` and `type` decide what
 * pull-to-refresh, load-more, a tab click or an EventBus event request: `type` 1 goes through
 * `qryOrderList` into `list`, and `type` 2 goes through `qryOrderList2` into `list2`. A page-1
 * response replaces its list and later pages append to it. The subscriber that takes `Object`
 * reloads the current tab and the totals when `TeaExchange_Act` posts after a successful exchange.
 */
package cn.cd100.yqw.fun.main.home.tea;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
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
import cn.cd100.yqw.fun.main.home.tea.adapter.MyTeaAdapter;
import cn.cd100.yqw.fun.main.home.tea.adapter.ScroceAdapter;
import cn.cd100.yqw.fun.main.home.tea.bean.LogBean;
import cn.cd100.yqw.fun.main.home.tea.bean.TeaScoreListBean;
import cn.cd100.yqw.fun.main.home.tea.bean.TeaScroceBean;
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
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;

/**
 * 说明：我的茶园
 */

public class MyTea_Act extends BaseActivity {
    /**
     * View fields are assigned by `MyTea_Act_ViewBinding` when `ButterKnife.bind` runs, so they
     * are package-private and null before `init`; `smOrder` is bound to the `smLog` view.
     */
    TextView titleText;
    SmartRefreshLayout smOrder;

    TextView tvTotalCollection;
    TextView tvExchangeIntegral;
    MagicIndicator magicIndicator;
    RecyclerView rcyMyTea;
    RecyclerView rcyMyTea2;
    ImageView ivLogo;
    TextView tvNoData;

    TextView tvScroce;
    RelativeLayout layEmpty;
    private MyTeaAdapter adapter;
    private ScroceAdapter adapter2;
    /**
     * Each adapter keeps these same list objects, so the lists are changed in place and the
     * adapter is notified rather than reassigned; `list` holds collection records and `list2`
     * holds exchange records.
     */
    private List<LogBean.LogListBean> list = new ArrayList<>();
    private List<TeaScoreListBean.LogListBean> list2 = new ArrayList<>();

    private CommonNavigator commonNavigator;
    private List<String> listTitle = new ArrayList<>();

    /**
     * 1-based page sent with each request; it is set back to 1 on refresh, tab click and EventBus
     * events, and raised only by load-more.
     */
    private int page = 1;
    private int page_size = 10;
    /**
     * 1 means the collection tab (index 0) is showing and 2 means the exchange tab; refresh,
     * load-more and events all branch on it.
     */
    private int type = 1;

    @Override
    public int getContentView() {
        return R.layout.act_my_tea;
    }

    @Override
    public void init() {
        // Binding must come first because every later step, starting with the title, uses the
        // bound views.
        ButterKnife.bind(this);
        titleText.setText("我的茶园");
        EventBus.getDefault().register(this);
        setNavigator();

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rcyMyTea.setLayoutManager(manager);
        adapter = new MyTeaAdapter(this, list);
        rcyMyTea.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        LinearLayoutManager manager1 = new LinearLayoutManager(this);
        manager1.setOrientation(LinearLayoutManager.VERTICAL);
        rcyMyTea2.setLayoutManager(manager1);
        adapter2 = new ScroceAdapter(this, list2);
        rcyMyTea2.setAdapter(adapter2);
        adapter2.notifyDataSetChanged();

        // The first load matches the default tab 0 and `type` 1, and `teaInfo` fills the totals
        // separately.
        qryOrderList();
        teaInfo();
        event();
    }

    private void event() {
        smOrder.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Load-more is switched back on because the load-more handler turns it off once
                // the last page is reached.
                smOrder.setEnableLoadmore(true);
                // Only `list` is cleared immediately; `list2` is replaced when the page-1 exchange
                // response arrives.
                if (list != null) {
                    list.clear();
                    adapter.notifyDataSetChanged();
                }
                page = 1;
                if (type == 1) {
                    qryOrderList();
                } else {
                    qryOrderList2();
                }
            }
        });

        smOrder.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // Compares what a full run of pages would hold with what has loaded: page 2 with
                // 20 items gives 20 > 20 false, so page 3 is fetched; page 2 with 17 items gives
                // 20 > 17, so loading stops. A last page that is exactly full costs one more
                // request.
                int loaded = type == 1 ? list.size() : list2.size();
                if (page * page_size > loaded) {
                    smOrder.finishLoadmore();
                    smOrder.setEnableLoadmore(false);
                } else {
                    page++;
                    if (type == 1) {
                        qryOrderList();
                    } else {
                        qryOrderList2();
                    }
                }
            }
        });
    }

    private void setNavigator() {
        commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the two titles evenly across the indicator's width.
        commonNavigator.setAdjustMode(true);
        listTitle.add("采集记录");
        listTitle.add("兑换记录");
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return listTitle.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setNormalColor(context.getResources().getColor(R.color.colorBlack));
                colorTransitionPagerTitleView.setSelectedColor(context.getResources().getColor(R.color.bgGradient2));
                colorTransitionPagerTitleView.setText(listTitle.get(index));
                colorTransitionPagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f);
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Nothing else here moves the indicator, so the click selects the page
                        // itself and rebuilds the titles so their colours follow the selection.
                        magicIndicator.onPageSelected(index);
                        commonNavigator.notifyDataSetChanged();
                        // A new tab starts at page 1 with load-more enabled, and its list is
                        // replaced when the page-1 response arrives.
                        page = 1;
                        smOrder.setEnableLoadmore(true);
                        if (index == 0) {
                            type = 1;
                            qryOrderList();
                        } else {
                            type = 2;
                            qryOrderList2();
                        }
                    }
                });
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setColors(context.getResources().getColor(R.color.bgGradient2));
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
    }

    /**
     * 采集记录
     */
    private void qryOrderList() {
        showLoadView();
        // Shows this tab's list and hides the other before the response, so the switch is visible
        // at once and the shared empty view applies to the list on screen.
        rcyMyTea.setVisibility(View.VISIBLE);
        rcyMyTea2.setVisibility(View.GONE);
        Map<Object, Object> map = new HashMap<>();
        // The `c` entry names the server command; the token comes from shared preferences and the
        // paging values from the fields at request time.
        map.put("c", "user/goods_in-collection_log");
        map.put("token", SharedPrefUtil.getToken(this));
        map.put("page", page);
        map.put("page_size", page_size);

        BaseSubscriber res = new BaseSubscriber<LogBean>(this) {
            @Override
            public void onErrorMessage(String msg) {
                ToastUtils.showToast(msg);
            }

            @Override
            public void onSuccessMessage(LogBean logBean) {
                if (logBean != null) {
                    // Page 1 replaces the list and later pages append; a null body clears the list
                    // so the empty layout appears.
                    if (page == 1) {
                        list.clear();
                    }
                    list.addAll(logBean.getLog_list());
                    adapter.notifyDataSetChanged();
                    // `layEmpty` is shared by both tabs and always reflects the list this response
                    // just changed.
                    layEmpty.setVisibility(list.size() > 0 ? View.GONE : View.VISIBLE);
                } else {
                    list.clear();
                    adapter.notifyDataSetChanged();
                    layEmpty.setVisibility(list.size() > 0 ? View.GONE : View.VISIBLE);
                }
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                hideLoadView();
                // Ends the refresh or load-more animation along with the loading view once the
                // request completes.
                hideRefreshView(smOrder);
            }
        };
        // The service call is mapped through `HttpResultFunc` to the `LogBean` handed to
        // `onSuccessMessage`, and `toSubscriber` starts it with the subscriber above.
        Observable observable = HttpRetrofit.getInstance().getServiceApi().getLogList(RequestUtils.returnBody(map)).map(new HttpRetrofit.HttpResultFunc<LogBean>());
        HttpRetrofit.getInstance().toSubscriber(observable, res);
    }

    /**
     * 兑换记录
     */
    private void qryOrderList2() {
        // Mirror of `qryOrderList` for the exchange tab: the same paging and empty-view rules, but
        // it fills `list2` and `rcyMyTea2` from a different command.
        rcyMyTea.setVisibility(View.GONE);
        rcyMyTea2.setVisibility(View.VISIBLE);
        showLoadView();
        Map<Object, Object> map = new HashMap<>();
        map.put("c", "user/goods_in-exchange_log");
        map.put("token", SharedPrefUtil.getToken(this));
        map.put("page", page);
        map.put("page_size", page_size);

        BaseSubscriber res = new BaseSubscriber<TeaScoreListBean>(this) {
            @Override
            public void onErrorMessage(String msg) {
                ToastUtils.showToast(msg);
            }

            @Override
            public void onSuccessMessage(TeaScoreListBean logBean) {
                if (logBean != null) {
                    if (page == 1) {
                        list2.clear();
                    }
                    list2.addAll(logBean.getLog_list());
                    adapter2.notifyDataSetChanged();
                    layEmpty.setVisibility(list2.size() > 0 ? View.GONE : View.VISIBLE);
                } else {
                    list2.clear();
                    adapter2.notifyDataSetChanged();
                    layEmpty.setVisibility(list2.size() > 0 ? View.GONE : View.VISIBLE);
                }
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                hideLoadView();
                hideRefreshView(smOrder);
            }
        };
        Observable observable = HttpRetrofit.getInstance().getServiceApi().getTeaScroceList(RequestUtils.returnBody(map)).map(new HttpRetrofit.HttpResultFunc<TeaScoreListBean>());
        HttpRetrofit.getInstance().toSubscriber(observable, res);
    }

    /**
     * Loads the three totals shown above the lists; it leaves the list state and the refresh
     * layout untouched.
     */
    private void teaInfo() {
        showLoadView();
        Map<Object, Object> map = new HashMap<>();
        map.put("c", "user/goods_in-tea_info");
        map.put("token", SharedPrefUtil.getToken(this));

        BaseSubscriber res = new BaseSubscriber<TeaScroceBean>(this) {
            @Override
            public void onErrorMessage(String msg) {
                ToastUtils.showToast(msg);
            }

            @Override
            public void onSuccessMessage(TeaScroceBean bean) {
                if (bean != null) {
                    // `leave_tea` goes into `tvScroce`, `picked_num` into `tvTotalCollection` and
                    // `tea_score_num` into `tvExchangeIntegral`; a null body leaves the previous
                    // text.
                    tvScroce.setText(bean.getLeave_tea());
                    tvTotalCollection.setText(bean.getPicked_num());
                    tvExchangeIntegral.setText(bean.getTea_score_num());
                }
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                hideLoadView();
            }
        };
        Observable observable = HttpRetrofit.getInstance().getServiceApi().getTeaScroce(RequestUtils.returnBody(map)).map(new HttpRetrofit.HttpResultFunc<TeaScroceBean>());
        HttpRetrofit.getInstance().toSubscriber(observable, res);
    }

    /**
     * Wired by the binding class to the back button and to the exchange button, which opens
     * `TeaExchange_Act`.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvExchangeScroce:
                toActivity(TeaExchange_Act.class);
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in `init` so the bus stops delivering to a destroyed screen.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Declares `Object`, so any event posted to the default bus lands here, such as the "success"
     * string from `TeaExchange_Act`; POSTING runs it on the poster's thread during `post`.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void getEventBus(Object object) {
        page = 1;
        if (type == 1) {
            qryOrderList();
        } else {
            qryOrderList2();
        }
        teaInfo();
    }
}
