/*
 * Shows a paged list of seckill goods. init binds the views and sets up the adapter over a shared
 * list, then wires pull-to-refresh, load-more, item taps and countdown expiry. All of these end in
 * getSeckillList, which sends the current page and merges the result into the list. The refresh
 * paths reset page to 1 so the response replaces the list, and load-more increments page so the
 * response is appended.
 */
package cn.cd100.yqw.fun.main.home.seckill;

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
import cn.cd100.yqw.base.request.BaseSubscriber;
import cn.cd100.yqw.base.request.HttpRetrofit;
import cn.cd100.yqw.base.request.RequestUtils;
import cn.cd100.yqw.fun.main.home.seckill.adapter.SeckillAdapter;
import cn.cd100.yqw.fun.main.home.seckill.bean.SeckillBean;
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
 * 限时秒杀
 */
public class Seckill_Act extends BaseActivity {
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.rcySeckill)
    RecyclerView rcySeckill;
    @BindView(R.id.smSeckill)
    SmartRefreshLayout smSeckill;
    @BindView(R.id.lay_empty)
    RelativeLayout layEmpty;

    private SeckillAdapter adapter;
    /**
     * The list is handed to the adapter and indexed by taps; it is changed only in
     * onSuccessMessage, which then calls notifyDataSetChanged.
     */
    private List<SeckillBean.SeckillListBean> list = new ArrayList<>();
    private int page = 1;
    private int page_size = 10;

    @Override
    public int getContentView() {
        return R.layout.act_seckill;
    }

    @Override
    public void init() {
        // Fills the @BindView fields through Seckill_Act_ViewBinding; it must run before any of
        // those fields is used below.
        ButterKnife.bind(this);
        titleText.setText("限时秒杀");
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rcySeckill.setLayoutManager(manager);
        adapter = new SeckillAdapter(this, list);
        rcySeckill.setAdapter(adapter);
        adapter.setOnItemClick(new SeckillAdapter.onItemClick() {
            @Override
            public void setPosition(int position) {
                // The detail screen receives the tapped entry's seckill_id under the extra key
                // "id".
                startActivity(new Intent(Seckill_Act.this, SeckillDetial_Act.class)
                        .putExtra("id", list.get(position).getSeckill_id()));
            }
        });
        //倒计时结束,刷新列表
        adapter.setOnItemDataRefresh(new SeckillAdapter.onItemDataRefresh() {
            @Override
            public void setPosition(int position) {
                // Reloads from page 1 so the response replaces the list; unlike pull-to-refresh,
                // it leaves the load-more switch as it is.
                page = 1;
                getSeckillList();
            }
        });
        smSeckill.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Load-more may have been switched off after a short page; a refresh starts over,
                // so it is switched back on.
                smSeckill.setEnableLoadmore(true);
                page = 1;
                getSeckillList();
            }
        });
        smSeckill.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // A short last page means no more data. With page_size 10, page 1 returning 7
                // items gives 10 > 7 and stops; 10 items gives 10 > 10, which is false, so page 2
                // is requested.
                if (page * page_size > list.size()) {
                    // Ends the load-more animation here, because no request runs that would finish
                    // it.
                    smSeckill.finishLoadmore();
                    smSeckill.setEnableLoadmore(false);
                    return;
                }
                page++;
                getSeckillList();
            }
        });
        getSeckillList();
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    private void getSeckillList() {
        showLoadView();
        Map<Object, Object> map = new HashMap<>();
        map.put("c", "user/goods_out-get_seckill_list");
        map.put("page", page);
        map.put("page_size", page_size);
        BaseSubscriber<SeckillBean> subscriber = new BaseSubscriber<SeckillBean>(this) {
            @Override
            public void onErrorMessage(String msg) {
                ToastUtils.showToast(msg);
            }

            @Override
            public void onSuccessMessage(SeckillBean bean) {
                if (bean != null) {
                    // Page 1 replaces the list and later pages append, which is why each caller
                    // sets page before the request.
                    if (page == 1) {
                        list.clear();
                    }
                    list.addAll(bean.getSeckill_list());
                    adapter.notifyDataSetChanged();
                    // The empty view follows the merged list, so a later page that fails leaves it
                    // as it was.
                    layEmpty.setVisibility(list.size() > 0 ? View.GONE : View.VISIBLE);
                }
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                hideLoadView();
                hideRefreshView(smSeckill);
            }
        };
        Observable<SeckillBean> observable = HttpRetrofit.getInstance().getServiceApi()
                .getSeckilList(RequestUtils.returnBody(map))
                .map(new HttpRetrofit.HttpResultFunc<SeckillBean>());
        HttpRetrofit.getInstance().toSubscriber(observable, subscriber);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Called on the adapter class, not on this screen's adapter instance; it runs every time
        // this screen is destroyed.
        SeckillAdapter.cancelAllTimers();
    }
}
