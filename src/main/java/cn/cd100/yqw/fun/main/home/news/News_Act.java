/*
 * Lists news or notice items in a paged, pull-to-refresh RecyclerView with two tabs. init builds
 * the tabs, wires refresh and load-more, creates the adapter over the shared list, then fetches
 * the first page. Every fetch goes through getData, which reads the shared page, page_size and
 * notice_type fields. A page-1 result replaces the list, later pages append to it, and the adapter
 * is told which type it is showing. Tab clicks, refresh and load-more only change those fields and
 * then call getData.
 */
package cn.cd100.yqw.fun.main.home.news;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.cd100.yqw.R;
import cn.cd100.yqw.base.BaseActivity;
import cn.cd100.yqw.base.request.BaseSubscriber;
import cn.cd100.yqw.base.request.HttpRetrofit;
import cn.cd100.yqw.base.request.RequestUtils;
import cn.cd100.yqw.fun.main.home.news.adapter.NewsAdapter;
import cn.cd100.yqw.fun.main.home.news.bean.NewsBean;
import cn.cd100.yqw.utils.ToastUtils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;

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

import rx.Observable;

public class News_Act extends BaseActivity {
    TextView titleText;
    MagicIndicator magicIndicator;
    TextView tvNoData;
    RelativeLayout layEmpty;
    RecyclerView rcyNews;
    SmartRefreshLayout smNews;

    private List<String> listTitle = new ArrayList<>();
    private CommonNavigator commonNavigator;
    private NewsAdapter adapter;
    /**
     * The current page, counted from 1. Refresh and tab switches reset it to 1, and load-more
     * increments it.
     */
    private int page = 1;
    private int page_size = 10;
    /**
     * 1 for the news tab and 2 for the notice tab. It is sent with every request and passed to the
     * adapter on each success.
     */
    private int notice_type = 1;
    /**
     * The adapter renders this same instance, so the list is changed in place and never
     * reassigned.
     */
    private List<NewsBean.NoticeListBean> list = new ArrayList<>();

    @Override
    public int getContentView() {
        return R.layout.act_news;
    }

    @Override
    public void init() {
        ButterKnife.bind(this);
        titleText.setText("新闻资讯");
        setNavigator();
        event();
        setNewsData();
        getData();
    }

    private void event() {
        smNews.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                smNews.setEnableLoadmore(true);
                // Clearing before the request empties the screen at once; getData also clears on
                // page 1 when the response arrives.
                if (list != null) {
                    list.clear();
                    adapter.notifyDataSetChanged();
                }
                page = 1;
                getData();
            }
        });

        smNews.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // Holding fewer items than the full pages would give means the last page came back
                // short. Example: page 2 with page_size 10 expects 20 items. Holding 15 gives 20 >
                // 15, so load-more ends and is disabled until a refresh or tab switch turns it
                // back on. Holding exactly 20 requests page 3.
                if (page * page_size > list.size()) {
                    // Ends the spinner started by the gesture, because no request will run to end
                    // it.
                    smNews.finishLoadmore();
                    smNews.setEnableLoadmore(false);
                } else {
                    page++;
                    getData();
                }
            }
        });
    }

    /**
     * Wired to the back arrow by News_Act_ViewBinding.
     */
    public void onViewClicked() {
        finish();
    }

    //新闻列表
    private void setNewsData() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rcyNews.setLayoutManager(layoutManager);
        // The adapter is given the same list instance, so later clear and addAll calls appear
        // after notifyDataSetChanged.
        adapter = new NewsAdapter(this,list);
        rcyNews.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        adapter.setOnItemClick(new NewsAdapter.onItemClick() {
            @Override
            public void setPosition(int index) {
                // index is the position in list; that item's news_id is passed to the detail
                // screen as the "id" extra.
                startActivity(new Intent(News_Act.this,NoticeDetial_Act.class)
                        .putExtra("id",list.get(index).getNews_id()));
            }
        });
    }

    private void setNavigator() {
        commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the two titles evenly across the indicator's width.
        commonNavigator.setAdjustMode(true);
        listTitle.add("新闻资讯");
        listTitle.add("通知公告");
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return listTitle.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView colorTitle = new ColorTransitionPagerTitleView(context);
                colorTitle.setNormalColor(context.getResources().getColor(R.color.colorBlack));
                colorTitle.setSelectedColor(context.getResources().getColor(R.color.bgGradient2));
                colorTitle.setText(listTitle.get(index));
                // Unit 2 is TypedValue.COMPLEX_UNIT_SP, so the title text is 12sp.
                colorTitle.setTextSize(2, 12);
                colorTitle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The tab selection is pushed to the indicator from this click, because
                        // nothing else here calls onPageSelected.
                        magicIndicator.onPageSelected(index);
                        // Turns load-more back on in case a short last page turned it off on the
                        // other tab.
                        smNews.setEnableLoadmore(true);
                        commonNavigator.notifyDataSetChanged();
                        switch (index){
                            case 0:
                                notice_type = 1;
                                // The list is not cleared here, so the old tab's items stay
                                // visible until the page-1 response replaces them.
                                page = 1;
                                getData();
                                break;
                            case 1:
                                notice_type = 2;
                                page = 1;
                                getData();
                                break;
                        }
                    }
                });
                return colorTitle;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                linePagerIndicator.setColors(context.getResources().getColor(R.color.bgGradient2));
                linePagerIndicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                return linePagerIndicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);

    }

    /**
     * 获取新闻信息
     */
    private void getData() {
        showLoadView();
        Map<Object, Object> params = new HashMap<>();
        // The action name travels in the same body as the paging fields, built by
        // RequestUtils.returnBody.
        params.put("c", "user/sys_info-get_notice");
        params.put("notice_type",notice_type);
        params.put("page", page);
        params.put("page_size", page_size);
        BaseSubscriber subscriber = new BaseSubscriber<NewsBean>(this) {
            @Override
            public void onErrorMessage(String errorMessage) {
                ToastUtils.showToast(errorMessage);
            }

            @Override
            public void onSuccessMessage(NewsBean newsBean) {
                if (newsBean != null) {
                    // Page 1 (first load, refresh or tab switch) replaces the content; any later
                    // page appends to it.
                    if (page == 1) {
                        list.clear();
                    }
                    list.addAll(newsBean.getNotice_list());
                    adapter.setNotice_type(notice_type);
                    adapter.notifyDataSetChanged();
                    // Hides the empty-state layout after any non-null response, even one that adds
                    // no items.
                    layEmpty.setVisibility(View.GONE);
                }
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                News_Act.this.hideLoadView();
                // Stops the pull-to-refresh or load-more indicator together with the loading view.
                BaseActivity.hideRefreshView(smNews);
            }
        };
        // HttpResultFunc maps the raw response to a NewsBean before the subscriber receives it.
        Observable observable = HttpRetrofit.getInstance().getServiceApi().getNews(RequestUtils.returnBody(params))
                .map(new HttpRetrofit.HttpResultFunc<NewsBean>());
        HttpRetrofit.getInstance().toSubscriber(observable, subscriber);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Releases all JCVideoPlayer playback whenever the screen pauses, and again when it
        // resumes.
        JCVideoPlayer.releaseAllVideos();
    }

    @Override
    protected void onResume() {
        super.onResume();
        JCVideoPlayer.releaseAllVideos();
    }
}
