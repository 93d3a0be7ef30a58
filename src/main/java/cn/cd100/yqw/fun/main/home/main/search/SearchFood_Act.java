/*
 * Shows goods search results in a one-column list. init binds the views, puts the "content" extra
 * into the search box, builds the list and adapter, then asks for page 1 of goods whose name
 * matches the box text. A successful reply replaces the shared list's contents and refreshes the
 * adapter. Tapping a row opens ShopDetial_Act with that row's goods id. The search button runs the
 * same query again with whatever text is in the box now.
 */
package cn.cd100.yqw.fun.main.home.main.search;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import cn.cd100.yqw.R;
import cn.cd100.yqw.base.BaseActivity;
import cn.cd100.yqw.base.request.BaseSubscriber;
import cn.cd100.yqw.base.request.HttpRetrofit;
import cn.cd100.yqw.base.request.RequestUtils;
import cn.cd100.yqw.fun.main.home.main.search.adapter.ShopMallSearchAdapter;
import cn.cd100.yqw.fun.main.home.shopmall.ShopDetial_Act;
import cn.cd100.yqw.fun.main.home.shopmall.bean.GoodsListBeans;
import cn.cd100.yqw.utils.SharedPrefUtil;
import cn.cd100.yqw.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;

public class SearchFood_Act extends BaseActivity {
    /**
     * Package-private so SearchFood_Act_ViewBinding can assign it. It is null until
     * ButterKnife.bind runs.
     */
    EditText edSearchContent;
    RecyclerView rcySearch;
    private Activity act;

    private ShopMallSearchAdapter adapter;
    /**
     * This one list object is given to the adapter and also read by the row click handler. Results
     * are therefore written into it in place with clear and addAll.
     */
    private List<GoodsListBeans.GoodsListBean> list = new ArrayList<>();

    @Override
    public void init() {
        // Must come first, because edSearchContent and rcySearch are null until the binding
        // assigns them.
        ButterKnife.bind(this);
        act = this;
        // A missing extra gives null, and setText then leaves the box empty. The first search is
        // then sent with an empty goods_name.
        String content = getIntent().getStringExtra("content");
        edSearchContent.setText(content);
        // Runs before searchGood so that the adapter exists by the time the reply is handled.
        event();
        searchGood();
    }

    private void event() {
        // With a span count of 1, the grid manager lays out a single vertical column.
        int spanCount = 1;
        GridLayoutManager gridLayoutManager = new GridLayoutManager(act, spanCount);
        gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        rcySearch.setLayoutManager(gridLayoutManager);
        adapter = new ShopMallSearchAdapter(act, list);
        rcySearch.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        adapter.setOnItemClick(new ShopMallSearchAdapter.onItemClick() {
            @Override
            public void setPosition(int position) {
                // The position indexes the shared list, which the adapter displays in the same
                // order.
                startActivity(new Intent(act, ShopDetial_Act.class).putExtra("id", list.get(position).getGoods_id()));
            }
        });

    }

    @Override
    public int getContentView() {
        return R.layout.act_search_good;// 商品
    }


    /**
     * Reached through the binding's debounced listeners for ivBack and tvSearch. Clicks from any
     * other id fall through and do nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.tvSearch:
                searchGood();
                break;
        }
    }

    /**
     * Each call shows the loading view and sends a new request. The request always asks for page
     * 1, so only the first page of matches is ever shown.
     */
    private void searchGood() {
        showLoadView();
        Map<Object, Object> map = new HashMap<>();
        map.put("c", "user/goods_out-get_goods_list");
        map.put("page", 1);
        // Reads the box at call time, so the search button uses the edited text, not the original
        // extra.
        map.put("goods_name", edSearchContent.getText().toString());
        map.put("token", SharedPrefUtil.getToken(act));
        BaseSubscriber<GoodsListBeans> subscriber = new BaseSubscriber<GoodsListBeans>(this) {
            @Override
            public void onErrorMessage(String msg) {
                ToastUtils.showToast(msg);
            }

            @Override
            public void onSuccessMessage(GoodsListBeans data) {
                // A null reply leaves the previous results on screen. A non-null reply replaces
                // them entirely.
                if (data != null) {
                    list.clear();
                    list.addAll(data.getGoods_list());
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                // The loading view shown at the start of searchGood is hidden here, once the
                // stream completes.
                hideLoadView();
            }
        };
        // The parameter map becomes the request body through RequestUtils.returnBody. The reply
        // goes through HttpResultFunc before it reaches the subscriber.
        Observable<GoodsListBeans> goodsObservable = HttpRetrofit.getInstance().getServiceApi().geGoods(RequestUtils.returnBody(map))
                .map(new HttpRetrofit.HttpResultFunc<GoodsListBeans>());
        HttpRetrofit.getInstance().toSubscriber(goodsObservable, subscriber);
    }
}
