/*
 * Builds a mall home screen from six independent server requests: seckill items, banner images, a
 * paged goods list, a promo image, integral goods and goods categories. init binds the views, then
 * event gives each list its layout, adapter and click handler before getData fires the requests,
 * so adapters exist when responses arrive. Each request sends a parameter map whose "c" entry
 * picks the server route, and its subscriber refills a backing list in place and notifies the
 * matching adapter. The page and cate_id fields are shared by pull-to-refresh, load-more and
 * category-tab clicks, and a goods response is applied only if both still match the values it was
 * sent with. Category tabs are rebuilt after each category response, with a leading "推荐" tab that
 * maps to cate_id 0.
 */
package cn.cd100.yqw.fun.main.home.shopmall.fragrament;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.cd100.yqw.R;
import cn.cd100.yqw.base.BaseFragment;
import cn.cd100.yqw.base.request.BaseSubscriber;
import cn.cd100.yqw.base.request.HttpRetrofit;
import cn.cd100.yqw.base.request.RequestUtils;
import cn.cd100.yqw.fun.main.home.main.bean.BanerBean;
import cn.cd100.yqw.fun.main.home.main.bean.SysImageBean;
import cn.cd100.yqw.fun.main.home.main.search.Search_Act;
import cn.cd100.yqw.fun.main.home.seckill.SeckillDetial_Act;
import cn.cd100.yqw.fun.main.home.seckill.Seckill_Act;
import cn.cd100.yqw.fun.main.home.seckill.adapter.SeckillMainAdapter;
import cn.cd100.yqw.fun.main.home.seckill.bean.SeckillBean;
import cn.cd100.yqw.fun.main.home.shopmall.IntegralDetial_Act;
import cn.cd100.yqw.fun.main.home.shopmall.IntegralList_Act;
import cn.cd100.yqw.fun.main.home.shopmall.ShopDetial_Act;
import cn.cd100.yqw.fun.main.home.shopmall.adapter.ShopMallBigAdapter;
import cn.cd100.yqw.fun.main.home.shopmall.adapter.ShopMallScroceAdapter;
import cn.cd100.yqw.fun.main.home.shopmall.bean.GoodsClassListBean;
import cn.cd100.yqw.fun.main.home.shopmall.bean.GoodsListBeans;
import cn.cd100.yqw.fun.main.home.shopmall.bean.IntegralBean;
import cn.cd100.yqw.fun.widget.MyLoader;
import cn.cd100.yqw.fun.widget.TabCreateUtils;
import cn.cd100.yqw.utils.GlideUtils;
import cn.cd100.yqw.utils.SharedPrefUtil;
import cn.cd100.yqw.utils.ToastUtils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import rx.Observable;

/**
 * 商城Fra
 */
public class ShopMallFra extends BaseFragment implements OnBannerListener {
    @BindView(R.id.iv_sysImage)
    ImageView ivSysImage;
    @BindView(R.id.title_text)
    TextView titleText;

    /**
     * Set by ButterKnife.bind in init and released in onDestroyView; the bound view fields are
     * unusable after that.
     */
    Unbinder unbinder;
    Unbinder unbinder1;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.rcyRecommend)
    RecyclerView rcyRecommend;
    @BindView(R.id.rcySeckill)
    RecyclerView rcySeckill;
    @BindView(R.id.rcyShopMall)
    RecyclerView rcyShopMall;
    @BindView(R.id.smShopMall)
    SmartRefreshLayout smShopMall;
    private CommonNavigator commonNavigator;
    /**
     * Cached in init and used for adapters, intents, tab creation, image loading and finishing the
     * screen.
     */
    private Activity act;

    /**
     * Tab titles: index 0 is always "推荐", and index i above 0 is the name of listClass.get(i - 1).
     */
    private List<String> listTitle = new ArrayList<>();
    private ArrayList<String> list_path = new ArrayList<>();//baner图片地址
    private ArrayList<String> list_title = new ArrayList<>();//baner图片title
    /**
     * Filled in place with clear and addAll, never reassigned, and indexed by adapter position in
     * the click handler set in event.
     */
    private List<IntegralBean.IntegralGoodsBean> recommendBeanList = new ArrayList<>();
    private List<SeckillBean.SeckillListBean> listSeckill = new ArrayList<>();
    /**
     * Goods across loaded pages: a page 1 response replaces the contents, and later pages append.
     */
    private List<GoodsListBeans.GoodsListBean> list = new ArrayList<>();

    private List<GoodsClassListBean.NavListBean> listClass = new ArrayList<>();
    private ShopMallBigAdapter adapter;
    private ShopMallScroceAdapter shopMallScroceAdapter;
    private SeckillMainAdapter seckillAdapter;
    /**
     * 0 selects the "推荐" tab; any other value is the id of the category tab last clicked.
     */
    private int cate_id = 0;
    /**
     * Last requested goods page, starting at 1; load-more compares page * 10 with list.size() to
     * decide whether another page exists.
     */
    private int page = 1;//第一页

    @Override
    public int getContentView() {
        return R.layout.fra_shopmall;
    }

    @Override
    protected void loadData() {

    }

    @Override
    public void init(View view) {
        // Must run before event and getData, since both use the bound views.
        unbinder = ButterKnife.bind(this, view);
        act = getActivity();
        titleText.setText("商城购物");
        rcyShopMall.setHasFixedSize(true);
        rcyShopMall.setNestedScrollingEnabled(false);
        rcyRecommend.setNestedScrollingEnabled(false);
        // Adapters are created here before any request is sent, because each success callback
        // calls notifyDataSetChanged on them.
        event();
        //加载数据
        getData();
    }

    /**
     * 加载数据
     */
    private void getData() {
        // The requests are independent and may finish in any order; each subscriber touches only
        // its own section.
        getSeckillList();
        getBanerData();
        getRecommendList();
        getSysInfo();
        getIntegralList();
        getClassify();
    }

    /**
     * 设置适配器，设置点击事件
     */
    private void event() {
        // Integral goods are shown three per row.
        GridLayoutManager manager = new GridLayoutManager(act, 3);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rcyRecommend.setLayoutManager(manager);
        shopMallScroceAdapter = new ShopMallScroceAdapter(act, recommendBeanList);
        rcyRecommend.setAdapter(shopMallScroceAdapter);
        shopMallScroceAdapter.notifyDataSetChanged();
        shopMallScroceAdapter.setOnItemClick(new ShopMallScroceAdapter.onItemClick() {
            @Override
            public void setPosition(int i) {
                // i is the adapter position, used directly as an index into recommendBeanList.
                startActivity(new Intent(act, IntegralDetial_Act.class).putExtra("id", recommendBeanList.get(i).getGoods_id()));
            }
        });

        LinearLayoutManager seckillManager = new LinearLayoutManager(act);
        seckillManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rcySeckill.setLayoutManager(seckillManager);

        seckillAdapter = new SeckillMainAdapter(act, listSeckill);
        rcySeckill.setAdapter(seckillAdapter);
        seckillAdapter.notifyDataSetChanged();
        seckillAdapter.setOnItemClick(new SeckillMainAdapter.onItemClick() {
            @Override
            public void setPosition(int i) {
                startActivity(new Intent(act, SeckillDetial_Act.class).putExtra("id", listSeckill.get(i).getSeckill_id()));
            }
        });
        //倒计时结束,刷新秒杀
        seckillAdapter.setOnItemDataRefresh(new SeckillMainAdapter.onItemDataRefresh() {
            @Override
            public void setPosition(int position) {
                // The position is ignored; the whole seckill list is fetched again.
                getSeckillList();
            }
        });

        // Regular goods are shown two per row.
        GridLayoutManager shopManager = new GridLayoutManager(act, 2);
        shopManager.setOrientation(LinearLayoutManager.VERTICAL);
        rcyShopMall.setLayoutManager(shopManager);
        adapter = new ShopMallBigAdapter(act, list);
        rcyShopMall.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        adapter.setOnItemClick(new ShopMallBigAdapter.onItemClick() {
            @Override
            public void setPosition(int i) {
                startActivity(new Intent(act, ShopDetial_Act.class).putExtra("id", list.get(i).getGoods_id()));
            }
        });

        //设置下拉刷新和上拉加载
        smShopMall.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Load-more may have been disabled after a short page, so a refresh turns it back
                // on.
                smShopMall.setEnableLoadmore(true);
                if (list != null) {
                    list.clear();
                    adapter.notifyDataSetChanged();
                }
                // The tabs are rebuilt on the first tab, so the goods load for that tab too.
                cate_id = 0;
                page = 1;
                // Reloads every section, including categories, so the tabs are rebuilt as well.
                getData();
            }
        });
        smShopMall.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // A full page holds 10 items, so fewer than page * 10 means the last page was
                // short: with page 2 and 15 items, 20 > 15 stops loading; with 20 items, page
                // becomes 3 and is requested.
                if (page * 10 > list.size()) {
                    // No request is sent on this branch, so the load-more indicator is stopped
                    // here; on the other branch the goods request's onCompleted stops it.
                    smShopMall.finishLoadmore();
                    smShopMall.setEnableLoadmore(false);
                } else {
                    page += 1;
                    getRecommendList();
                }

            }
        });
    }

    /**
     * baner数据获取
     */
    private void getBanerData() {
        // Paired with hideLoadView in onCompleted.
        showLoadView();
        Map<Object, Object> map = new HashMap<>();
        map.put("c", "user/sys_info-get_banner_list");
        map.put("banner_type", 2);
        BaseSubscriber banerSubscriber = new BaseSubscriber<BanerBean>(this) {
            @Override
            public void onErrorMessage(String msg) {
                ToastUtils.showToast(msg);
            }

            @Override
            public void onSuccessMessage(BanerBean banerBean) {
                if (banerBean != null) {
                    // Cleared first so a refresh replaces the banner images instead of adding to
                    // them.
                    list_path.clear();
                    list_title.clear();
                    for (int i = 0; i < banerBean.getBanner_list().size(); i++) {
                        list_path.add(banerBean.getBanner_list().get(i).getBanner_url());
                        list_title.add(banerBean.getBanner_list().get(i).getBanner_title());
                    }
                    // Reconfigures and restarts the banner with the refreshed image and title
                    // lists.
                    setBaner();
                }
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                hideLoadView();
            }
        };
        Observable observable = HttpRetrofit.getInstance()
                .getServiceApi()
                .getBaner(RequestUtils.returnBody(map))
                .map(new HttpRetrofit.HttpResultFunc<BanerBean>());
        HttpRetrofit.getInstance().toSubscriber(observable, banerSubscriber);
    }

    /**
     * 获取商品列表
     */
    private void getRecommendList() {
        showLoadView();
        Map<Object, Object> map = new HashMap<>();
        map.put("c", "user/goods_out-get_goods_list");
        map.put("page", page);
        map.put("page_size", 10);
        map.put("cate_id", cate_id);//商品分类id
        map.put("token", SharedPrefUtil.getToken(act));
        // Snapshots of the values sent, compared in onSuccessMessage to spot responses overtaken
        // by a later refresh or tab change.
        final int reqPage = page;
        final int reqCate = cate_id;
        BaseSubscriber goodsSubscriber = new BaseSubscriber<GoodsListBeans>(this) {
            @Override
            public void onErrorMessage(String msg) {
                ToastUtils.showToast(msg);
            }

            @Override
            public void onSuccessMessage(GoodsListBeans goodsListBeans) {
                // Stale replies are dropped: if the user opens a category while the "推荐" page 1
                // request is pending, cate_id no longer equals reqCate and the old goods are not
                // shown.
                if (goodsListBeans != null && reqPage == page && reqCate == cate_id) {
                    // Page 1 replaces the list, which also clears the previous tab's goods that
                    // stay visible until this response arrives.
                    if (page == 1) {
                        list.clear();
                    }
                    list.addAll(goodsListBeans.getGoods_list());
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                hideLoadView();
                // Only the goods request stops the refresh layout's indicator, so pull-to-refresh
                // ends when the goods arrive.
                hideRefreshView(smShopMall);
            }
        };
        Observable observable = HttpRetrofit.getInstance()
                .getServiceApi()
                .geGoods(RequestUtils.returnBody(map))
                .map(new HttpRetrofit.HttpResultFunc<GoodsListBeans>());
        HttpRetrofit.getInstance().toSubscriber(observable, goodsSubscriber);
    }

    /**
     * 积分商城数据获取
     */
    private void getIntegralList() {
        showLoadView();
        Map<Object, Object> map = new HashMap<>();
        map.put("c", "user/goods_out-get_integral_goods");
        // Only the first six integral goods are fetched; there is no paging for this section.
        map.put("page", 1);
        map.put("page_size", 6);
        BaseSubscriber integralSubscriber = new BaseSubscriber<IntegralBean>(this) {
            @Override
            public void onErrorMessage(String msg) {
                ToastUtils.showToast(msg);
            }

            @Override
            public void onSuccessMessage(IntegralBean integralBean) {
                if (integralBean != null) {
                    recommendBeanList.clear();
                    recommendBeanList.addAll(integralBean.getIntegral_goods());
                    shopMallScroceAdapter.notifyDataSetChanged();

                }
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                hideLoadView();
            }
        };
        Observable observable = HttpRetrofit.getInstance()
                .getServiceApi()
                .getIntegralList(RequestUtils.returnBody(map))
                .map(new HttpRetrofit.HttpResultFunc<IntegralBean>());
        HttpRetrofit.getInstance().toSubscriber(observable, integralSubscriber);
    }

    /**
     * 秒杀数据
     */
    private void getSeckillList() {
        showLoadView();
        Map<Object, Object> map = new HashMap<>();
        map.put("c", "user/goods_out-get_seckill_list");
        // Only the first six seckill items are fetched; the full list is reached through
        // tvSeckillAll.
        map.put("page", 1);
        map.put("page_size", 6);
        BaseSubscriber seckillSubscriber = new BaseSubscriber<SeckillBean>(this) {
            @Override
            public void onErrorMessage(String msg) {
                ToastUtils.showToast(msg);
            }

            @Override
            public void onSuccessMessage(SeckillBean seckillBean) {
                if (seckillBean != null) {
                    listSeckill.clear();
                    listSeckill.addAll(seckillBean.getSeckill_list());
                    seckillAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                hideLoadView();
            }
        };
        Observable observable = HttpRetrofit.getInstance()
                .getServiceApi()
                .getSeckilList(RequestUtils.returnBody(map))
                .map(new HttpRetrofit.HttpResultFunc<SeckillBean>());
        HttpRetrofit.getInstance().toSubscriber(observable, seckillSubscriber);
    }

    /**
     * 获取广告图
     */
    private void getSysInfo() {
        // Unlike the other requests, this one shows no loading view.
        Map<Object, Object> map = new HashMap<>();
        map.put("c", "user/sys_info-sys_img");
        BaseSubscriber sysInfoSubscriber = new BaseSubscriber<SysImageBean>(this) {
            @Override
            public void onErrorMessage(String msg) {
                ToastUtils.showToast(msg);
            }

            @Override
            public void onSuccessMessage(SysImageBean sysImageBean) {
                if (sysImageBean != null) {
                    // Only the score image from the response is used, shown in ivSysImage.
                    GlideUtils.loadRound(act, sysImageBean.getSys_img().getScore().getFile_url(), ivSysImage);
                }
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
            }
        };
        Observable observable = HttpRetrofit.getInstance()
                .getServiceApi()
                .getSysImage(RequestUtils.returnBody(map))
                .map(new HttpRetrofit.HttpResultFunc<SysImageBean>());
        HttpRetrofit.getInstance().toSubscriber(observable, sysInfoSubscriber);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound view fields must not be used, even though callbacks from pending
        // requests may still arrive.
        unbinder.unbind();
    }

    @OnClick({R.id.iv_back, R.id.tvSeckillAll, R.id.tvRecommendAll, R.id.tvSearch})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // Back closes the host activity, not just this fragment.
                act.finish();
                break;
            case R.id.tvSeckillAll:
                toActivity(Seckill_Act.class);
                break;
            case R.id.tvRecommendAll:
                toActivity(IntegralList_Act.class);
                break;
            case R.id.tvSearch:
                toActivity(Search_Act.class);
                break;
        }
    }

    /**
     * 设置Banner图
     */
    private void setBaner() {
        //设置banner样式
        banner.setBannerStyle(BannerConfig.NOT_INDICATOR);
        //设置图片加载器
        banner.setImageLoader(new MyLoader());
        //设置图片集合
        banner.setImages(list_path);
        //设置banner动画效果
        banner.setBannerAnimation(Transformer.Default);
        //设置标题集合（当banner样式有显示title时）
        banner.setBannerTitles(list_title);
        //设置自动轮播
        banner.setDelayTime(3000);
        // setBaner runs after each banner response, so auto-play restarts with the new images
        // every three seconds.
        banner.isAutoPlay(true);
        //设置指示器位置（当banner模式中有指示器时）
        banner.setIndicatorGravity(BannerConfig.RIGHT)
                .setOnBannerListener(this)//设置点击事件
                .start();
    }

    /**
     * 点击事件
     *
     * @param position
     */
    @Override
    public void OnBannerClick(int position) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A static call on the adapter class, so it is not tied to this fragment's seckillAdapter
        // instance, and it runs in onDestroy rather than onDestroyView.
        SeckillMainAdapter.cancelAllTimers();
    }

    /**
     * 获取商品分类
     */
    private void getClassify() {
        showLoadView();
        Map<Object, Object> map = new HashMap<>();
        map.put("c", "user/goods_out-goods_nav");
        BaseSubscriber classifySubscriber = new BaseSubscriber<GoodsClassListBean>(this) {
            @Override
            public void onErrorMessage(String msg) {
                ToastUtils.showToast(msg);
            }

            @Override
            public void onSuccessMessage(GoodsClassListBean goodsClassListBean) {
                if (goodsClassListBean != null) {
                    listClass.clear();
                    listClass.addAll(goodsClassListBean.getNav_list());
                    // Titles are rebuilt in step with listClass: categories [A, B] give titles
                    // ["推荐", A, B].
                    listTitle.clear();
                    listTitle.add("推荐");
                    for (int i = 0; i < listClass.size(); i++) {
                        listTitle.add(listClass.get(i).getName());

                    }
                    // Recreates the tab strip from listTitle, leaving the first tab selected,
                    // which matches cate_id 0 after a refresh.
                    setMagicIndicator();
                }
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                hideLoadView();
            }
        };
        Observable observable = HttpRetrofit.getInstance()
                .getServiceApi()
                .getGoodsClassify(RequestUtils.returnBody(map))
                .map(new HttpRetrofit.HttpResultFunc<GoodsClassListBean>());
        HttpRetrofit.getInstance().toSubscriber(observable, classifySubscriber);
    }

    /**
     * 设置商品分类标签
     */
    private void setMagicIndicator() {
        TabCreateUtils.setOrangeTab(act, magicIndicator, listTitle, new TabCreateUtils.onTitleClickListener() {
            @Override
            public void onTitleClick(int index) {
                // Same reset as a refresh, but only the goods are reloaded, and the list is not
                // cleared until page 1 of the new tab arrives.
                smShopMall.setEnableLoadmore(true);
                page = 1;
                if (index == 0) {
                    cate_id = 0;
                } else {
                    // The index is shifted by one for the leading "推荐" tab: with titles ["推荐", A,
                    // B], tapping index 2 takes listClass.get(1), which is B's id.
                    cate_id = listClass.get(index - 1).getId();
                }
                getRecommendList();
            }
        });

    }
}
