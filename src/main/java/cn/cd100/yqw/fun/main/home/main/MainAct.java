/*
 * The home screen activity. init() binds the views, registers with the event bus and builds a
 * five-entry shortcut grid. It then fires a batch of independent requests for category tabs,
 * banner, recommendations, seckill items, two notice lists, system images and delivery address,
 * whose success callbacks refill shared field lists in place and notify the adapters wrapping
 * them. The selected tab sets cate_id, which decides whether the scrolling home content or the
 * per-category goods grid is visible, and which loaders pull-to-refresh and load-more call. The
 * page counter is shared by notice paging and category-goods paging, and tab clicks and refreshes
 * reset it to 1.
 */
package cn.cd100.yqw.fun.main.home.main;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.cd100.yqw.R;
import cn.cd100.yqw.base.BaseActivity2;
import cn.cd100.yqw.base.request.BaseSubscriber;
import cn.cd100.yqw.base.request.HttpRetrofit;
import cn.cd100.yqw.base.request.RequestUtils;
import cn.cd100.yqw.fun.dotview.DotViewPager;
import cn.cd100.yqw.fun.dotview.adapter.RVAdapter;
import cn.cd100.yqw.fun.dotview.bean.MenuItemEntity;
import cn.cd100.yqw.fun.main.activity.Book.BookOrderActivity;
import cn.cd100.yqw.fun.main.activity.Takeaway.TakeawayActivity;
import cn.cd100.yqw.fun.main.activity.Takeaway.bean.DisstanceBean;
import cn.cd100.yqw.fun.main.activity.mine.MyGroupActivity;
import cn.cd100.yqw.fun.main.activity.mine.RechargeActivity;
import cn.cd100.yqw.fun.main.home.main.bean.BanerBean;
import cn.cd100.yqw.fun.main.home.main.bean.RecommendBean;
import cn.cd100.yqw.fun.main.home.main.bean.SysImageBean;
import cn.cd100.yqw.fun.main.home.main.search.Search_Act;
import cn.cd100.yqw.fun.main.home.news.News_Act;
import cn.cd100.yqw.fun.main.home.news.NoticeDetial_Act;
import cn.cd100.yqw.fun.main.home.news.adapter.NewsAdapter;
import cn.cd100.yqw.fun.main.home.news.bean.NewsBean;
import cn.cd100.yqw.fun.main.home.seckill.SeckillDetial_Act;
import cn.cd100.yqw.fun.main.home.seckill.Seckill_Act;
import cn.cd100.yqw.fun.main.home.seckill.adapter.SeckillMainAdapter;
import cn.cd100.yqw.fun.main.home.seckill.bean.SeckillBean;
import cn.cd100.yqw.fun.main.home.shopmall.ShopDetial_Act;
import cn.cd100.yqw.fun.main.home.shopmall.ShoppingMall_Act;
import cn.cd100.yqw.fun.main.home.shopmall.adapter.ShopMallAdapter;
import cn.cd100.yqw.fun.main.home.shopmall.adapter.ShopMallBigAdapter;
import cn.cd100.yqw.fun.main.home.shopmall.bean.GoodsClassListBean;
import cn.cd100.yqw.fun.main.home.shopmall.bean.GoodsListBeans;
import cn.cd100.yqw.fun.main.view.RecyclerViewHolder;
import cn.cd100.yqw.fun.widget.MyLoader;
import cn.cd100.yqw.fun.widget.TabCreateUtils;
import cn.cd100.yqw.utils.DateUtils;
import cn.cd100.yqw.utils.GlideUtils;
import cn.cd100.yqw.utils.GsonUtils;
import cn.cd100.yqw.utils.SharedPrefUtil;
import cn.cd100.yqw.utils.ToastUtils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sunfusheng.marqueeview.MarqueeView;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;

/**
 * 功能描述: 首页
 */
public class MainAct extends BaseActivity2 implements OnBannerListener {

    @BindView(R.id.swipeRefresh)
    SmartRefreshLayout mSwipe;
    @BindView(R.id.tvMainSearch)
    TextView tvMainSearch;
    @BindView(R.id.rlayShop)
    RelativeLayout rlayShop;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.rcyShopMall)
    RecyclerView rcyShopMall;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.rcySeckill)
    RecyclerView rcySeckill;
    @BindView(R.id.layEmpty)
    RelativeLayout layEmpty;
    @BindView(R.id.ivImage)
    ImageView ivImage;
    @BindView(R.id.rcyRecommend)
    RecyclerView rcyRecommend;
    ImageView ivLogo;
    @BindView(R.id.marqueeView)
    MarqueeView marqueeView;
    @BindView(R.id.rcyNews)
    RecyclerView rcyNews;
    @BindView(R.id.tvNewsAll)
    TextView tvNewsAll;
    @BindView(R.id.tvRecommendAll)
    TextView tvRecommendAll;
    @BindView(R.id.magicIndicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.ivImage1)
    ImageView ivImage1;
    @BindView(R.id.tvNoData)
    TextView tvNoData;
    @BindView(R.id.mDotViewPager)
    DotViewPager mDotViewPager;

    private CommonNavigator commonNavigator;
    /**
     * Tab titles for the indicator: "推荐" always sits at index 0 and category names follow, so tab
     * index i > 0 corresponds to listClass.get(i - 1).
     */
    private List<String> listTitle = new ArrayList<>();
    /**
     * Banner image URLs, kept index-aligned with list_title because both are filled in one loop
     * over the same response list.
     */
    private ArrayList<String> list_path = new ArrayList<>();
    private ArrayList<String> list_title = new ArrayList<>();
    /**
     * Backing list of shopMallAdapter, refilled in place on each response so the adapter keeps
     * pointing at the same list object.
     */
    private List<RecommendBean.RecommendListBean> recommendBeanList = new ArrayList<>();
    private List<SeckillBean.SeckillListBean> listSeckill = new ArrayList<>();
    private List<NewsBean.NoticeListBean> listNews = new ArrayList<>();
    /**
     * Notices of type 2 that feed the marquee; the marquee click uses its position to index this
     * list, so it must hold the same items in the same order as the titles passed to the marquee.
     */
    private List<NewsBean.NoticeListBean> listNews2 = new ArrayList<>();

    private ShopMallAdapter shopMallAdapter;
    private SeckillMainAdapter seckillAdapter;
    private NewsAdapter newsAdapter;
    /**
     * Two-column goods grid shown under a non-zero category tab, backed by the field list.
     */
    private ShopMallBigAdapter adapter;
    private List<GoodsClassListBean.NavListBean> listClass = new ArrayList<>();
    /**
     * Selected category id; 0 means the "推荐" tab, which shows the home scroll content and routes
     * refresh and load-more to the notice list instead of the category goods.
     */
    private int cate_id = 0;
    /**
     * Category goods for cate_id, replaced on page 1 and appended on later pages by
     * getRecommendList2.
     */
    private List<GoodsListBeans.GoodsListBean> list = new ArrayList<>();
    /**
     * Current page, shared by setNewsData and getRecommendList2; whichever list the current tab
     * shows decides what it counts.
     */
    private int page = 1;

    @Override
    public int getContentView() {
        return R.layout.main_fragramentnew;
    }


    @Override
    public void init() {
        ButterKnife.bind(this);
        // Registration is paired with the unregister in onDestroy; it makes getEventBus eligible
        // to receive posted Integer events.
        EventBus.getDefault().register(this);
        rcyNews.setHasFixedSize(true);
        // Nested scrolling is turned off on the inner lists because they sit inside the outer
        // ScrollView and refresh layout, which take the scroll gestures instead.
        rcyNews.setNestedScrollingEnabled(false);
        rcySeckill.setNestedScrollingEnabled(false);
        rcyRecommend.setNestedScrollingEnabled(false);
        rcyShopMall.setNestedScrollingEnabled(false);
        setView();
        getData();
        event();
        getDate();
        // The clicked position indexes listNews2, which setNewsData2 fills in the same order as
        // the title list it hands to the marquee, and the notice's news id goes to the detail
        // screen.
        marqueeView.setOnItemClickListener((position, textView) -> startActivity(new Intent(MainAct.this, NoticeDetial_Act.class).putExtra("id",listNews2.get(position).getNews_id())));

    }

    /**
     * Builds the shortcut grid from two parallel arrays (labels and drawables) of five entries
     * each; the click switch below relies on this order, so reordering a label without its case
     * sends the tap to the wrong screen.
     */
    private void setView() {
        List data = Arrays.asList("点餐/外卖", "商城", "酒店住宿", "余额充值", "邀请注册");
        int[] ints = new int[]{R.drawable.home_nav_a, R.drawable.home_nav_b, R.drawable.home_nav_jd, R.drawable.home_nav_d, R.drawable.home_nav_e};
        List<MenuItemEntity> list = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            list.add(new MenuItemEntity(ints[i], (String) data.get(i)));
        }
        mDotViewPager.setData(list, 5, 5);
        mDotViewPager.getAdapter().setOnItemClickListener(new RVAdapter.OnItemClickListener<MenuItemEntity>() {
            @Override
            public void onItemClick(RecyclerViewHolder holder, int pirstion, MenuItemEntity data) {
                // Positions 0 to 4 follow the label order: takeaway, mall, hotel booking,
                // recharge, and the invite page, which gets a "type" extra of 1.
                switch (pirstion) {
                    case 0:
                        toActivity(TakeawayActivity.class);
                        break;
                    case 1:
                        toActivity(ShoppingMall_Act.class);
                        break;
                    case 2:
                        toActivity(BookOrderActivity.class);
                        break;
                    case 3:
                        toActivity(RechargeActivity.class);
                        break;
                    case 4:
                        startActivity(new Intent(getActivity(), MyGroupActivity.class).putExtra("type", 1));
                        break;
                }
            }
        });
        mDotViewPager.getAdapter().notifyDataSetChanged();
    }

    /**
     * Resets paging to 1 and fires every home-screen request at once. None waits for another, so
     * their callbacks may arrive in any order; each one touches only its own list and views.
     */
    private void getData() {
        page = 1;
        getClassify();
        //banner广告
        getBanerData();
        //推荐
        getRecommendList();
        //秒杀
        getSeckillList();
        //新闻
        setNewsData();
        //广告
        getSysInfo();
        //配送地址
        getFoodsAddr();
        //新闻2
        setNewsData2();
    }

    /**
     * Wires the four list views to their layout managers and adapters, then installs the refresh
     * and load-more listeners. Each click handler reads the adapter's backing field list at the
     * clicked position to get the id passed to the detail screen.
     */
    private void event() {
        GridLayoutManager gridLayoutManager2 = new GridLayoutManager(this, 2);
        gridLayoutManager2.setOrientation(LinearLayoutManager.VERTICAL);
        rcyShopMall.setLayoutManager(gridLayoutManager2);
        adapter = new ShopMallBigAdapter(this, list);
        rcyShopMall.setAdapter(adapter);
        adapter.setGridView(gridLayoutManager2);
        adapter.notifyDataSetChanged();
        adapter.setOnItemClick(new ShopMallBigAdapter.onItemClick() {
            @Override
            public void setPosition(int position) {
                startActivity(new Intent(MainAct.this, ShopDetial_Act.class).putExtra("id",
                        list.get(position).getGoods_id()));
            }
        });

        // Recommendations use a three-column vertical grid, while the category goods above use two
        // columns.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        gridLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rcyRecommend.setLayoutManager(gridLayoutManager);
        shopMallAdapter = new ShopMallAdapter(this, recommendBeanList);
        rcyRecommend.setAdapter(shopMallAdapter);
        shopMallAdapter.setType(1);
        shopMallAdapter.notifyDataSetChanged();
        shopMallAdapter.setOnItemClick(new ShopMallAdapter.onItemClick() {
            @Override
            public void setPosition(int position) {
                startActivity(new Intent(MainAct.this, ShopDetial_Act.class).putExtra("id",
                        recommendBeanList.get(position).getGoods_id()));
            }
        });


        // Seckill items scroll horizontally in a single row.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rcySeckill.setLayoutManager(layoutManager);

        seckillAdapter = new SeckillMainAdapter(this, listSeckill);
        rcySeckill.setAdapter(seckillAdapter);
        seckillAdapter.notifyDataSetChanged();
        seckillAdapter.setOnItemClick(new SeckillMainAdapter.onItemClick() {
            @Override
            public void setPosition(int position) {
                startActivity(new Intent(MainAct.this, SeckillDetial_Act.class).putExtra("id",
                        listSeckill.get(position).getSeckill_id()));
            }
        });
        //倒计时结束,刷新列表
        seckillAdapter.setOnItemDataRefresh(new SeckillMainAdapter.onItemDataRefresh() {
            @Override
            public void setPosition(int position) {
                getSeckillList();
            }
        });

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rcyNews.setLayoutManager(manager);

        newsAdapter = new NewsAdapter(this, listNews);
        rcyNews.setAdapter(newsAdapter);
        newsAdapter.notifyDataSetChanged();
        newsAdapter.setOnItemClick(new NewsAdapter.onItemClick() {
            @Override
            public void setPosition(int position) {
                startActivity(new Intent(MainAct.this, NoticeDetial_Act.class).putExtra("id",
                        listNews.get(position).getNews_id()));
            }
        });

        // Refresh re-enables load-more, because load-more switches itself off once a short page
        // shows the data is exhausted. On the "推荐" tab the whole home screen reloads; on a
        // category tab only that category's goods reload from page 1.
        mSwipe.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                mSwipe.setEnableLoadmore(true);
                if (cate_id == 0) {
                    getData();
                } else {
                    page = 1;
                    getRecommendList2();
                }
            }
        });
        mSwipe.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // End-of-data test: after page pages of 10, fewer than page*10 items means the
                // last page came back short. Example: page 2 with 17 notices loaded gives 20 > 17,
                // so loading stops; with 20 loaded, page becomes 3 and the next page is requested.
                if (cate_id == 0) {
                    if (page * 10 > listNews.size()) {
                        mSwipe.finishLoadmore();
                        mSwipe.setEnableLoadmore(false);
                        return;
                    }
                    page++;
                    setNewsData();
                } else {
                    // The same 10-per-page test, applied to the category goods list.
                    if (page * 10 > list.size()) {
                        mSwipe.finishLoadmore();
                        mSwipe.setEnableLoadmore(false);
                        return;
                    }
                    page++;
                    getRecommendList2();
                }

            }
        });

    }

    /**
     * Receives Integer events on the posting thread once init has registered the activity; the
     * body only reads the value.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void getEventBus(Integer integer) {
        integer.intValue();
    }


    //商城推荐
    private void getRecommendList2() {
        // Fetches one page of goods for cate_id using the shared page counter. Page 1 replaces the
        // list and later pages append to it, and the empty placeholder appears only when no goods
        // are held after the response.
        showLoadView();
        Map<Object, Object> map = new HashMap<>();
        map.put("c", "user/goods_out-get_goods_list");
        map.put("page", page);
        map.put("cate_id", cate_id);
        // The stored user token goes with the request, as it does for the recommendation list.
        map.put("token", SharedPrefUtil.getToken(this));
        BaseSubscriber subscriber = new BaseSubscriber<GoodsListBeans>(this) {
            @Override
            public void onErrorMessage(String msg) {
                ToastUtils.showToast(msg);
            }

            @Override
            public void onSuccessMessage(GoodsListBeans goodsListBean) {
                // A null result leaves the current list and placeholder unchanged; the loading and
                // refresh indicators are still cleared in onCompleted.
                if (goodsListBean != null) {
                    if (page == 1) {
                        list.clear();
                    }
                    list.addAll(goodsListBean.getGoods_list());
                    adapter.notifyDataSetChanged();

                    layEmpty.setVisibility(list.size() > 0 ? View.GONE : View.VISIBLE);
                }
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                hideLoadView();
                // Ends the refresh or load-more animation that started this request, whichever the
                // user triggered.
                hideRefreshView(mSwipe);
            }
        };
        Observable observable = HttpRetrofit.getInstance().getServiceApi()
                .geGoods(RequestUtils.returnBody(map))
                .map(new HttpRetrofit.HttpResultFunc<>());
        HttpRetrofit.getInstance().toSubscriber(observable, subscriber);
    }

    /**
     * Unregisters from the event bus to match init, and stops the countdown timers the seckill
     * adapter keeps through a static method, so they do not run after the screen is gone.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        SeckillMainAdapter.cancelAllTimers();
    }

    //轮播图
    private void getBanerData() {
        // Requests banner_type 1. Like every request in this class, it sends a map whose "c" entry
        // names the server route, maps the result through HttpResultFunc, and shows the error
        // message as a toast.
        showLoadView();
        Map<Object, Object> map = new HashMap<>();
        map.put("c", "user/sys_info-get_banner_list");
        map.put("banner_type", 1);
        BaseSubscriber subscriber = new BaseSubscriber<BanerBean>(this) {
            @Override
            public void onErrorMessage(String msg) {
                ToastUtils.showToast(msg);
            }

            @Override
            public void onSuccessMessage(BanerBean banerBean) {
                if (banerBean != null) {
                    // Both lists are cleared before refilling so a refresh replaces the slides
                    // instead of adding duplicates.
                    list_path.clear();
                    list_title.clear();
                    for (int i = 0; i < banerBean.getBanner_list().size(); i++) {
                        list_path.add(banerBean.getBanner_list().get(i).getBanner_url());
                        list_title.add(banerBean.getBanner_list().get(i).getBanner_title());
                    }
                    setBaner();
                }
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                hideLoadView();
            }
        };
        Observable observable = HttpRetrofit.getInstance().getServiceApi()
                .getBaner(RequestUtils.returnBody(map))
                .map(new HttpRetrofit.HttpResultFunc<>());
        HttpRetrofit.getInstance().toSubscriber(observable, subscriber);
    }

    /**
     * Reconfigures and restarts the banner with the current list_path and list_title. It autoplays
     * with a 3000 ms delay per slide and reports clicks to this activity's OnBannerClick.
     */
    private void setBaner() {
        banner.setBannerStyle(0);
        banner.setImageLoader(new MyLoader());
        banner.setImages(list_path);
        banner.setBannerAnimation(Transformer.Default);
        banner.setBannerTitles(list_title);
        banner.setDelayTime(3000);
        banner.isAutoPlay(true);
        banner.setIndicatorGravity(7)
                .setOnBannerListener(this)
                .start();
    }


    /**
     * Loads one page of type-1 notices, 10 per page, into the news list using the shared page
     * counter. Page 1 clears the list first and later pages append, which the load-more test
     * relies on when it compares the list size against page * 10.
     */
    private void setNewsData() {
        Map<Object, Object> map = new HashMap<>();
        map.put("c", "user/sys_info-get_notice");
        map.put("notice_type", 1);
        map.put("page", page);
        map.put("page_size", 10);
        BaseSubscriber subscriber = new BaseSubscriber<NewsBean>(this) {
            @Override
            public void onErrorMessage(String msg) {
                ToastUtils.showToast(msg);
            }

            @Override
            public void onSuccessMessage(NewsBean newsBean) {
                if (newsBean != null) {
                    if (page == 1) {
                        listNews.clear();
                    }
                    listNews.addAll(newsBean.getNotice_list());
                    newsAdapter.setNotice_type(1);
                    newsAdapter.notifyDataSetChanged();

                }

            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                // Ends the refresh or load-more animation, since this loader runs on both the
                // refresh path and the load-more path.
                hideRefreshView(mSwipe);
            }
        };
        Observable observable = HttpRetrofit.getInstance().getServiceApi()
                .getNews(RequestUtils.returnBody(map))
                .map(new HttpRetrofit.HttpResultFunc<>());
        HttpRetrofit.getInstance().toSubscriber(observable, subscriber);

    }


    /**
     * Always fetches the first 10 type-2 notices, independent of the shared page counter, and
     * rebuilds both listNews2 and the marquee titles from the same response in the same order so
     * marquee positions line up with listNews2.
     */
    private void setNewsData2() {
        Map<Object, Object> map = new HashMap<>();
        map.put("c", "user/sys_info-get_notice");
        map.put("notice_type", 2);
        map.put("page", 1);
        map.put("page_size", 10);
        BaseSubscriber subscriber = new BaseSubscriber<NewsBean>(this) {
            @Override
            public void onErrorMessage(String msg) {
                ToastUtils.showToast(msg);
            }

            @Override
            public void onSuccessMessage(NewsBean newsBean) {
                if (newsBean != null) {
                    listNews2.clear();
                    listNews2.addAll(newsBean.getNotice_list());
                    List<String> list = new ArrayList<>();
                    for (int i = 0; i < newsBean.getNotice_list().size(); i++) {
                        list.add(newsBean.getNotice_list().get(i).getNews_title());
                    }
                    marqueeView.startWithList(list);
                    // 附带动画效果
                    marqueeView.startWithList(list, R.anim.anim_bottom_in, R.anim.anim_top_out);

                }

            }

            @Override
            public void onCompleted() {
                super.onCompleted();
            }
        };
        Observable observable = HttpRetrofit.getInstance().getServiceApi()
                .getNews(RequestUtils.returnBody(map))
                .map(new HttpRetrofit.HttpResultFunc<>());
        HttpRetrofit.getInstance().toSubscriber(observable, subscriber);

    }

    /**
     * ivImage1 opens the mall with a "type" extra of 1, while tvRecommendAll opens the same screen
     * without it.
     */
    @OnClick({R.id.tvMainSearch, R.id.ivImage1, R.id.tvNewsAll, R.id.tvRecommendAll, R.id.tvSeckillAll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvMainSearch:
                toActivity(Search_Act.class);
                break;
            case R.id.ivImage1:
                startActivity(new Intent(this, ShoppingMall_Act.class).putExtra("type",1));
                break;
            case R.id.tvNewsAll:
                toActivity(News_Act.class);
                break;
            case R.id.tvRecommendAll:
                toActivity(ShoppingMall_Act.class);
                break;
            case R.id.tvSeckillAll:
                toActivity(Seckill_Act.class);
                break;
        }
    }


    //商城推荐
    private void getRecommendList() {
        // Fetches the recommendation grid. It sends the shared page and cate_id, but the list is
        // replaced on every success instead of appended; it is only called from getData, where
        // page has just been reset to 1 and cate_id is 0 on both calling paths (init and refresh
        // on the "推荐" tab).
        showLoadView();
        Map<Object, Object> map = new HashMap<>();
        map.put("c", "user/goods_out-get_recommend_list");
        map.put("page", page);
        map.put("page_size", 10);
        map.put("cate_id", cate_id);
        map.put("token", SharedPrefUtil.getToken(this));
        BaseSubscriber subscriber = new BaseSubscriber<RecommendBean>(this) {
            @Override
            public void onErrorMessage(String msg) {
                ToastUtils.showToast(msg);
            }

            @Override
            public void onSuccessMessage(RecommendBean recommendBean) {
                if (recommendBean != null) {
                    recommendBeanList.clear();
                    recommendBeanList.addAll(recommendBean.getRecommend_list());
                    shopMallAdapter.notifyDataSetChanged();

                }

            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                hideLoadView();
            }
        };
        Observable observable = HttpRetrofit.getInstance().getServiceApi()
                .getRecommendList(RequestUtils.returnBody(map))
                .map(new HttpRetrofit.HttpResultFunc<>());
        HttpRetrofit.getInstance().toSubscriber(observable, subscriber);
    }

    //秒杀
    private void getSeckillList() {
        // Fetches the first 6 seckill items, replacing the list each time. It runs from getData
        // and again whenever an item's countdown ends.
        showLoadView();
        Map<Object, Object> map = new HashMap<>();
        map.put("c", "user/goods_out-get_seckill_list");
        map.put("page", 1);
        map.put("page_size", 6);
        BaseSubscriber subscriber = new BaseSubscriber<SeckillBean>(this) {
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
        Observable observable = HttpRetrofit.getInstance().getServiceApi()
                .getSeckilList(RequestUtils.returnBody(map))
                .map(new HttpRetrofit.HttpResultFunc<>());
        HttpRetrofit.getInstance().toSubscriber(observable, subscriber);
    }

    /**
     * Time in ms of the previous back press; starting at 0 means the first press always falls
     * outside the 2000 ms window.
     */
    long lastTime = 0;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // A second back press within 2000 ms sends the user to the launcher home screen
            // instead of finishing this activity. Example: presses at t and t+1500 go home; a
            // press at t+2500 instead shows the toast again and restarts the window from that
            // moment.
            if (System.currentTimeMillis() - lastTime < 2000) {
                Intent home = new Intent(Intent.ACTION_MAIN);
                home.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                home.addCategory(Intent.CATEGORY_HOME);
                startActivity(home);
                return true;
            } else {
                ToastUtils.showToast("双击退出应用");
                lastTime = System.currentTimeMillis();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Stops any playing videos when the screen leaves the foreground; onResume makes the same
     * call.
     */
    @Override
    public void onPause() {
        super.onPause();
        JCVideoPlayer.releaseAllVideos();
    }


    @Override
    protected void onResume() {
        super.onResume();
        JCVideoPlayer.releaseAllVideos();
    }

    /**
     * Loads the two server-configured images with rounded corners: the "recommend" image into
     * ivImage and the "help" image into ivImage1, which also acts as a shortcut into the mall.
     */
    private void getSysInfo() {
        Map<Object, Object> map = new HashMap<>();
        map.put("c", "user/sys_info-sys_img");
        BaseSubscriber subscriber = new BaseSubscriber<SysImageBean>(this) {
            @Override
            public void onErrorMessage(String msg) {
                ToastUtils.showToast(msg);
            }

            @Override
            public void onSuccessMessage(SysImageBean sysImageBean) {
                if (sysImageBean != null) {

                    GlideUtils.loadRound(MainAct.this, sysImageBean.getSys_img().getRecommend().getFile_url(), ivImage);
                    GlideUtils.loadRound(MainAct.this, sysImageBean.getSys_img().getHelp().getFile_url(), ivImage1);
                }
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
            }
        };
        Observable observable = HttpRetrofit.getInstance().getServiceApi()
                .getSysImage(RequestUtils.returnBody(map))
                .map(new HttpRetrofit.HttpResultFunc<>());
        HttpRetrofit.getInstance().toSubscriber(observable, subscriber);
    }

    /**
     * Fetches the goods categories and rebuilds the tab titles with "推荐" prepended, then recreates
     * the tab indicator, so each refresh on the "推荐" tab rebuilds the tabs from the latest
     * categories.
     */
    private void getClassify() {
        showLoadView();
        Map<Object, Object> map = new HashMap<>();
        map.put("c", "user/goods_out-goods_nav");
        BaseSubscriber subscriber = new BaseSubscriber<GoodsClassListBean>(this) {
            @Override
            public void onErrorMessage(String msg) {
                ToastUtils.showToast(msg);
            }

            @Override
            public void onSuccessMessage(GoodsClassListBean goodsClassListBean) {
                if (goodsClassListBean != null) {
                    listClass.clear();
                    listClass.addAll(goodsClassListBean.getNav_list());
                    listTitle.clear();
                    listTitle.add("推荐");
                    for (int i = 0; i < listClass.size(); i++) {
                        listTitle.add(listClass.get(i).getName());
                    }
                    setMagicIndicator();
                }
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                hideLoadView();
            }
        };
        Observable observable = HttpRetrofit.getInstance().getServiceApi()
                .getGoodsClassify(RequestUtils.returnBody(map))
                .map(new HttpRetrofit.HttpResultFunc<>());
        HttpRetrofit.getInstance().toSubscriber(observable, subscriber);
    }

    /**
     * A tab click re-enables load-more and resets page to 1. Tab 0 shows the home scroll content
     * and reloads the first notice page; any other tab stores its category id, swaps in the goods
     * grid and loads page 1, which clears the previous category's goods.
     */
    private void setMagicIndicator() {
        TabCreateUtils.setOrangeTab(this, magicIndicator, listTitle, new TabCreateUtils.onTitleClickListener() {
            @Override
            public void onTitleClick(int index) {
                mSwipe.setEnableLoadmore(true);
                page = 1;
                if (index == 0) {
                    cate_id = 0;
                    scrollView.setVisibility(View.VISIBLE);
                    rlayShop.setVisibility(View.GONE);
                    setNewsData();
                } else {
                    // The index is offset by one because listTitle has the extra "推荐" entry at
                    // position 0 that listClass lacks.
                    cate_id = (listClass.get(index - 1).getId());
                    scrollView.setVisibility(View.GONE);
                    rlayShop.setVisibility(View.VISIBLE);
                    getRecommendList2();
                }
            }
        });
    }

    /**
     * Fetches the delivery address data and stores it through SharedPrefUtil; nothing on this
     * screen displays it.
     */
    private void getFoodsAddr() {
        showLoadView();
        Map<Object, Object> map = new HashMap<>();
        map.put("c", "user/food_out-food_address");
        BaseSubscriber subscriber = new BaseSubscriber<DisstanceBean>(this) {
            @Override
            public void onErrorMessage(String msg) {
                ToastUtils.showToast(msg);
            }

            @Override
            public void onSuccessMessage(DisstanceBean disstanceBean) {
                if (disstanceBean != null) {
                    SharedPrefUtil.saveAddrInfo(disstanceBean);
                }
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                hideLoadView();
            }
        };
        Observable observable = HttpRetrofit.getInstance().getServiceApi()
                .geDistance(RequestUtils.returnBody(map))
                .map(new HttpRetrofit.HttpResultFunc<>());
        HttpRetrofit.getInstance().toSubscriber(observable, subscriber);
    }


    /**
     * Builds 11 formatted times starting now and stepping 20 minutes (20 * 60 * 1000 = 1,200,000
     * ms) each. Example: starting at 12:00, the entries run 12:00, 12:20 and so on up to 15:20.
     * The list is only printed as JSON to standard output.
     */
    private void getDate(){
        long currentTimeMillis = System.currentTimeMillis();
        List<String> list = new ArrayList<>();
        list.add(DateUtils.timeStamp2Date(currentTimeMillis));
        for (int i = 0; i < 10; i++) {
            currentTimeMillis+= 20 * 60 * 1000;
            list.add(DateUtils.timeStamp2Date(currentTimeMillis));
        }
        System.out.println(GsonUtils.toJson(list));
    }

    //轮播图监听
    @Override
    public void OnBannerClick(int position) {

    }
}
