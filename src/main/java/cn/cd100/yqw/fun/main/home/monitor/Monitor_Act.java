/*
 * Shows a list of video monitors fetched from the server and opens a player screen for a tapped
 * one. init binds the views, connects MonitorAdapter to the shared list, sets the click handler
 * and calls event. event loads the first page and attaches pull-to-refresh to the same request.
 * Each successful response replaces the list contents and stores the whole response in bean. The
 * click handler later reads the access token from bean, so clicks depend on at least one
 * successful load having set it.
 */
package cn.cd100.yqw.fun.main.home.monitor;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.ButterKnife;

import cn.cd100.yqw.R;
import cn.cd100.yqw.base.BaseActivity2;
import cn.cd100.yqw.base.request.BaseSubscriber;
import cn.cd100.yqw.base.request.HttpRetrofit;
import cn.cd100.yqw.base.request.RequestUtils;
import cn.cd100.yqw.fun.main.home.monitor.adapter.MonitorAdapter;
import cn.cd100.yqw.fun.main.home.monitor.bean.Monitorbean;
import cn.cd100.yqw.fun.main.home.monitor.video.VideoActivity;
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

public class Monitor_Act extends BaseActivity2 {
    RecyclerView rcyMonitor;
    SmartRefreshLayout smMonitor;
    private MonitorAdapter adapter;
    /**
     * Shared by reference with the adapter; only its contents change and the field is never
     * reassigned, so the adapter always sees the latest data.
     */
    private List<Monitorbean.MonitorListBean> list = new ArrayList<>();
    private Monitorbean bean;
    private String mAppKey = "YOUR_APP_KEY";
    private String mAccessToken = "YOUR_ACCESS_TOKEN";
    private String mUrl = "ezopen://open.ys7.com/185558461/1.cloud.rec?begin=20180507084123&end=20180507084229";

    @Override
    public void init() {
        // Views must be bound before the RecyclerView is configured below, because rcyMonitor is
        // null until then.
        ButterKnife.bind(this);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rcyMonitor.setLayoutManager(manager);
        adapter = new MonitorAdapter(this, list);
        rcyMonitor.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        adapter.setOnItemClick(new MonitorAdapter.onItemClick() {
            @Override
            public void setPosition(int position) {
                // Builds the player URL from the token of the last loaded response and the serial
                // of the clicked row, with channel 1 and the HD flag fixed, and passes it as the
                // url extra.
                startActivity(new Intent(Monitor_Act.this, VideoActivity.class).putExtra("url", "https://open.ys7.com/ezopen/h5/live?autoplay=1&audio=1&accessToken=" + bean.getAccess_token() + "&hd=1&deviceSerial=" + list.get(position).getDeviceSerial() + "&channelNo=1"));
            }
        });
        event();

    }

    private void event() {
        // The first load starts here, before the refresh listener is attached.
        getMonitor();
        smMonitor.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                getMonitor();
            }
        });
        smMonitor.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Load-more finishes at once and is then disabled, so no page after the first is
                // requested.
                smMonitor.finishLoadmore();//传入false表示加载失败
                smMonitor.setEnableLoadmore(false);
            }
        });
    }

    /**
     * 视频监控列表
     */
    private void getMonitor() {
        // The loading view shown here is hidden again in onCompleted.
        showLoadView();
        final Map<Object, Object> map = new HashMap<>();
        map.put("c", "user/sys_info-monitor_list");
        // The page is always 1, so a refresh reloads from the start instead of appending.
        map.put("page", 1);

        BaseSubscriber<Monitorbean> subscriber = new BaseSubscriber<Monitorbean>(this) {
            @Override
            public void onErrorMessage(String msg) {
                ToastUtils.showToast(msg);
            }

            @Override
            public void onSuccessMessage(Monitorbean data) {
                // A null payload leaves the previous list and bean in place.
                if (data != null) {
                    bean = data;
                    // Clearing before addAll replaces the rows, so repeated refreshes do not
                    // duplicate them.
                    list.clear();
                    list.addAll(data.getMonitor_list());
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                // Ends both the loading view and the pull-to-refresh animation.
                hideLoadView();
                hideRefreshView(smMonitor);
            }
        };
        // Wraps the service call with HttpResultFunc to yield a Monitorbean, then hands it with
        // the subscriber to toSubscriber.
        Observable observable = HttpRetrofit
                .getInstance()
                .getServiceApi()
                .getMoitor(RequestUtils.returnBody(map))
                .map(new HttpRetrofit.HttpResultFunc<Monitorbean>());
        HttpRetrofit
                .getInstance()
                .toSubscriber(observable, subscriber);

    }

    @Override
    public int getContentView() {
        // This layout must contain rcyMonitor and smMonitor, which the view binding looks up.
        return R.layout.act_monitor;
    }
}
