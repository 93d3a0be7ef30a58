/*
 * Shows a two-pane mall category screen: a left ListView of categories, starting with a locally
 * added "热门推荐" entry, and a right ListView of goods loaded page by page for the selected category.
 * init binds views and calls event, which attaches both adapters, requests the category list and
 * the first goods page, and wires list taps, pull-to-refresh and load-more. Category taps, refresh
 * and load-more all change the shared cate_id and page fields and then call getGoods, whose
 * success handler replaces listGoods on page 1 and appends otherwise. Tapping a goods row opens
 * ShopDetial_Act with that goods id.
 */
package cn.cd100.yqw.fun.main.home.shopmall.fragrament;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.cd100.yqw.R;
import cn.cd100.yqw.base.BaseFragment;
import cn.cd100.yqw.base.request.BaseSubscriber;
import cn.cd100.yqw.base.request.HttpRetrofit;
import cn.cd100.yqw.base.request.RequestUtils;
import cn.cd100.yqw.fun.main.home.main.search.Search_Act;
import cn.cd100.yqw.fun.main.home.shopmall.ShopDetial_Act;
import cn.cd100.yqw.fun.main.home.shopmall.adapter.GoodsAdapter;
import cn.cd100.yqw.fun.main.home.shopmall.adapter.GoodsClassifyAdapter;
import cn.cd100.yqw.fun.main.home.shopmall.bean.GoodsClassListBean;
import cn.cd100.yqw.fun.main.home.shopmall.bean.GoodsListBeans;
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
 * 商城分类
 */
public class ClassifyMallFra extends BaseFragment {
    TextView titleText;
    ListView title;
    ListView content;
    RelativeLayout layEmpty;
    SmartRefreshLayout smGoods;
    /**
     * Index 0 is the locally built default entry, so categories from getClassify start at index 1.
     */
    private List<GoodsClassListBean.NavListBean> list = new ArrayList<>();
    private List<GoodsListBeans.GoodsListBean> listGoods = new ArrayList<>();
    private GoodsClassifyAdapter adapter;
    private GoodsAdapter commodityAdapter;
    /**
     * Pages are 1-based; page goes back to 1 whenever the category changes or the list is
     * refreshed.
     */
    private int page = 1;
    /**
     * Only the load-more check reads page_size; getGoods sends a literal 10, so the two must
     * change together.
     */
    private int page_size = 10;
    private Activity act;

    @Override
    public int getContentView() {
        return R.layout.fra_classify;
    }

    /**
     * The first goods request uses 0; after a category tap it holds that entry's id.
     */
    private int cate_id = 0;


    @Override
    public void init(View view) {
        // unbinder must be set here because onDestroyView calls unbind on it.
        unbinder = ButterKnife.bind(this, view);
        act = getActivity();
        titleText.setText("商城分类");
        event();
    }

    private void event() {
        // Both adapters wrap the same list objects the callbacks later change, so
        // notifyDataSetChanged after each change is what redraws the rows.
        commodityAdapter = new GoodsAdapter(act, listGoods);
        content.setAdapter(commodityAdapter);
        commodityAdapter.notifyDataSetChanged();
        GoodsClassListBean.NavListBean bean = new GoodsClassListBean.NavListBean();
        bean.setCheck(true);
        bean.setName("热门推荐");
        list.add(bean);
        adapter = new GoodsClassifyAdapter(act, list);
        title.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        // The category and goods requests run side by side; each shows the loading view and hides
        // it in onCompleted.
        getClassify();
        getGoods();
        title.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Clearing every flag first and then setting the tapped one keeps exactly one
                // category checked.
                for (int i = 0; i < list.size(); i++) {
                    list.get(i).setCheck(false);
                }
                list.get(position).setCheck(true);
                adapter.notifyDataSetChanged();
                cate_id = list.get(position).getId();
                // Load-more is switched on again because it may have been turned off after the
                // previous category's last page.
                smGoods.setEnableLoadmore(true);
                // With page 1, the success handler clears listGoods before adding, so the old
                // category's goods are replaced, not extended.
                page = 1;
                getGoods();
            }
        });
        content.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes listGoods directly, the same list the goods adapter shows.
                startActivity(new Intent(act, ShopDetial_Act.class)
                        .putExtra("id", listGoods.get(position).getGoods_id()));
            }
        });
        smGoods.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                smGoods.setEnableLoadmore(true);
                // Empties the rows at once while the refresh runs; the page-1 success handler
                // clears again before adding.
                if (listGoods != null) {
                    listGoods.clear();
                    commodityAdapter.notifyDataSetChanged();
                }
                page = 1;
                getGoods();
            }
        });
        smGoods.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // The end is reached when the loaded count falls short of a full set of pages; for
                // example page 2 with 17 items gives 20 > 17, so loading stops and load-more is
                // disabled. With 20 items, page becomes 3 and the next page is fetched, and the
                // spinner is then closed by hideRefreshView in getGoods' onCompleted.
                if (page * page_size > listGoods.size()) {
                    smGoods.finishLoadmore();
                    smGoods.setEnableLoadmore(false);
                } else {
                    page++;
                    getGoods();
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings; a second unbind on the same binder throws.
        unbinder.unbind();
    }

    @Override
    protected void loadData() {
    }

    Unbinder unbinder1, unbinder;

    /**
     * Called by the generated binding for iv_back and tvSearch: back finishes the host activity,
     * search opens Search_Act.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                //返回
                act.finish();
                break;
            case R.id.tvSearch:
                //搜索
                toActivity(Search_Act.class);
                break;
        }
    }

    /**
     * Requests the category list; on success the server entries are appended after the default
     * entry, and a null response leaves the list as it is.
     */
    private void getClassify() {
        showLoadView();
        Map<Object, Object> map = new HashMap<>();
        map.put("c", "user/goods_out-goods_nav");
        BaseSubscriber<GoodsClassListBean> subscriber = new BaseSubscriber<GoodsClassListBean>(ClassifyMallFra.this) {
            @Override
            public void onErrorMessage(String msg) {
                ToastUtils.showToast(msg);
            }

            @Override
            public void onSuccessMessage(GoodsClassListBean goodsClassListBean) {
                if (null != goodsClassListBean) {
                    // addAll appends, so a second getClassify call would add every server category
                    // again.
                    list.addAll(goodsClassListBean.getNav_list());
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                hideLoadView();
            }
        };
        Observable mObservable = HttpRetrofit.getInstance().getServiceApi()
                .getGoodsClassify(RequestUtils.returnBody(map))
                .map(new HttpRetrofit.HttpResultFunc<>());
        HttpRetrofit.getInstance().toSubscriber(mObservable, subscriber);
    }

    /**
     * Requests one goods page for the current cate_id and page, sending the stored token with it.
     */
    private void getGoods() {
        showLoadView();
        Map<Object, Object> map = new HashMap<>();
        map.put("c", "user/goods_out-get_goods_list");
        map.put("cate_id", cate_id);
        map.put("page", page);
        // A fixed page size of 10, matching page_size in the load-more check.
        map.put("page_size", 10);
        map.put("token", SharedPrefUtil.getToken(act));
        BaseSubscriber<GoodsListBeans> subscriber = new BaseSubscriber<GoodsListBeans>(ClassifyMallFra.this) {
            @Override
            public void onErrorMessage(String msg) {
                ToastUtils.showToast(msg);
            }

            @Override
            public void onSuccessMessage(GoodsListBeans beans) {
                if (null != beans) {
                    // Page 1 replaces the list, so a category switch or refresh never mixes in old
                    // goods.
                    if (page == 1) {
                        listGoods.clear();
                    }
                    listGoods.addAll(beans.getGoods_list());
                    commodityAdapter.notifyDataSetChanged();
                    // The empty view shows only when no goods are loaded after the update.
                    layEmpty.setVisibility(listGoods.size() > 0 ? View.GONE : View.VISIBLE);
                }
            }

            @Override
            public void onCompleted() {
                // Stops both the loading view and any pull-to-refresh or load-more spinner,
                // whether the request succeeded or failed.
                super.onCompleted();
                hideLoadView();
                hideRefreshView(smGoods);
            }
        };
        Observable mObservable = HttpRetrofit.getInstance().getServiceApi()
                .geGoods(RequestUtils.returnBody(map))
                .map(new HttpRetrofit.HttpResultFunc<>());
        HttpRetrofit.getInstance().toSubscriber(mObservable, subscriber);
    }
}
