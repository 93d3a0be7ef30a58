/*
 * Lists the user's coupons under three tabs (unused, locked, used), with pull-to-refresh and paged
 * loading. In selection mode it lets the user pick one and returns it to the caller. Intent extras
 * set the mode, the order amount and the coupon_type filter. Each tab tap resets page to 1 and
 * calls qryCoupon, which posts the filters and page, fills the list shared with the adapter and
 * refreshes it. Tapping an item passes its accept id to the adapter; confirm scans the list for a
 * checked entry and returns it as the "bean" extra with RESULT_OK.
 */
package cn.cd100.yqw.fun.main.activity.mine;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import cn.cd100.yqw.fun.main.activity.adapter.CouponAdapter;
import cn.cd100.yqw.fun.main.activity.mine.bean.MyCouponBean;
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
 * 描述：优惠劵列表
 */

public class CouponActivity extends BaseActivity {

    TextView titleText;
    TextView txtOk;
    ImageView ivBack;
    ImageView titleRightView;
    TextView txtUnused;
    TextView txtExpired;
    TextView txtUsed;
    View v1;
    View v2;
    View v3;
    RecyclerView rcyView;
    ImageView ivLogo;
    TextView tvNoData;
    RelativeLayout layEmpty;
    SmartRefreshLayout smCounpon;
    /**
     * Defaults to 0, selection mode, when the extra is missing.
     */
    private int type;//type==0是选择  type==1是查看
    /**
     * Order amount compared with each coupon's target money; defaults to 0.
     */
    private double fee;
    /**
     * The same instance is handed to the adapter and is changed in place by refresh and qryCoupon,
     * so it must not be reassigned.
     */
    private List<MyCouponBean.CouponListBean> list = new ArrayList<>();
    private CouponAdapter adapter;
    /**
     * Starts at 1; reset by refresh and tab taps and increased by load-more.
     */
    private int page = 1;
    private int page_size = 10;
    private int coupon_status = 0;//优惠劵状态 0:未使用1:失效2:锁定   3:已使用

    @Override
    public int getContentView() {
        return R.layout.activity_coupon;
    }

    @Override
    public void init() {
        ButterKnife.bind(this);
        titleText.setText("优惠卷");
        type = getIntent().getIntExtra("type", 0);
        fee = getIntent().getDoubleExtra("fee", 0);
        // Read before onClick(txtUnused) below, because that first request already sends
        // coupon_type.
        coupon_type = getIntent().getIntExtra("coupon_type", 0);
        if (type == 0) {
            txtOk.setVisibility(View.VISIBLE);
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rcyView.setLayoutManager(layoutManager);
        adapter = new CouponAdapter(R.layout.coupon_item, list);
        rcyView.setNestedScrollingEnabled(false);
        rcyView.setAdapter(adapter);
        adapter.setFee(fee);
        titleRightView.setVisibility(View.VISIBLE);
        adapter.notifyDataSetChanged();

        // Runs the unused-tab branch directly, so the first load is status 0, page 1, with that
        // tab highlighted.
        onClick(txtUnused);
        event();
        adapter.setOnItemClick(new CouponAdapter.onItemClick() {
            @Override
            public void setPosition(MyCouponBean.CouponListBean couponListBean) {
                // Only selection mode reacts; with fee 50 and target money 100 the toast shows and
                // nothing is marked.
                if (type == 0) {
                    if (fee < couponListBean.getTarget_money()) {
                        ToastUtils.showToast("未达到使用条件");
                        return;
                    }
                    adapter.setId(couponListBean.getAccept_id());
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }
    //下拉刷新，上拉加载
    private void event() {
        smCounpon.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh re-enables load-more, which an earlier last page may have disabled, and
                // empties the list before the page 1 request.
                smCounpon.setEnableLoadmore(true);
                if (list != null) {
                    list.clear();
                    adapter.notifyDataSetChanged();
                }
                page = 1;
                qryCoupon();
            }
        });
        smCounpon.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // A short page means no more data: on page 2 with 10 per page, 17 items give 20 >
                // 17 and loading stops, while 20 items request page 3.
                if (page * page_size > list.size()) {
                    smCounpon.finishLoadmore();
                    smCounpon.setEnableLoadmore(false);
                } else {
                    page++;
                    qryCoupon();
                }
            }
        });
    }

    /**
     * Called by the binding's listeners and directly from init.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.txtOk://确认使用优惠券
                MyCouponBean.CouponListBean bean = new MyCouponBean.CouponListBean();
                boolean isCheck = false;
                // The loop does not stop early, so if several entries are checked the last one
                // wins; an empty list falls through to the toast.
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).isCheck()) {
                        isCheck = true;
                        bean = list.get(i);
                    }
                }
                if (!isCheck) {
                    ToastUtils.showToast("请选择优惠券");
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("bean", bean);
                setResult(RESULT_OK, intent);
                finish();
                break;
            case R.id.iv_back://返回
                finish();
                break;
            case R.id.titleRightView:
                toActivity(UseCouponActivity.class);
                break;
            case R.id.txtUnused://未使用
                setSelectde(txtUnused, v1);
                coupon_status = 0;
                page = 1;
                qryCoupon();
                break;
            // This tab sends status 2.
            case R.id.txtExpired://锁定
                setSelectde(txtExpired, v2);
                coupon_status = 2;
                page = 1;
                qryCoupon();
                break;
            case R.id.txtUsed://已使用
                setSelectde(txtUsed, v3);
                coupon_status = 3;
                page = 1;
                qryCoupon();
                break;
        }
    }
    /**
     * Resets all three tabs to black with hidden indicators, then highlights the chosen one, so
     * only one indicator shows at a time.
     */
    private void setSelectde(TextView tv, View view) {
        txtUnused.setTextColor(getResources().getColor(R.color.colorBlack));
        txtExpired.setTextColor(getResources().getColor(R.color.colorBlack));
        txtUsed.setTextColor(getResources().getColor(R.color.colorBlack));
        v1.setVisibility(View.INVISIBLE);
        v2.setVisibility(View.INVISIBLE);
        v3.setVisibility(View.INVISIBLE);

        // Re-enabled on each tab switch, so a tab can page again after another tab reached its
        // end.
        smCounpon.setEnableLoadmore(true);
        tv.setTextColor(getResources().getColor(R.color.bgGradient2));
        tv.setSelected(true);
        view.setVisibility(View.VISIBLE);
    }
    private int coupon_type;
    private void qryCoupon() {
        showLoadView();
        Map<Object, Object> map = new HashMap<>();
        map.put("c", "user/user_info-my_coupon");
        map.put("token", SharedPrefUtil.getToken(this));
        // page and page_size go out as Integer values.
        map.put("page", page);
        map.put("page_size", page_size); //Integer 	1 	每页显示个数
        map.put("coupon_type", coupon_type);
        map.put("coupon_status", coupon_status); //Integer true 优惠券状态 0:未使用1:失效2:锁定   3:已使用
        BaseSubscriber<MyCouponBean> subscriber = new BaseSubscriber<MyCouponBean>(this) {
            @Override
            public void onErrorMessage(String str) {
                ToastUtils.showToast(str);
            }

            @Override
            public void onSuccessMessage(MyCouponBean data) {
                if (data != null) {
                    // Page 1 replaces the list's contents; later pages append to it.
                    if (page == 1) {
                        list.clear();
                    }
                    list.addAll(data.getCoupon_list());
                    adapter.setType(coupon_status);
                    adapter.notifyDataSetChanged();
                    layEmpty.setVisibility(View.GONE);
                    // Confirm shows only on the unused tab in selection mode and is hidden on the
                    // others.
                    if(coupon_status==0&&type==0){
                        txtOk.setVisibility(View.VISIBLE);
                    }else {
                        txtOk.setVisibility(View.GONE);
                    }

                }
            }
            @Override
            public void onCompleted() {
                // Always hides the loader and stops the refresh or load-more indicator.
                super.onCompleted();
                hideLoadView();
                hideRefreshView(smCounpon);
            }
        };
        Observable observable = HttpRetrofit.getInstance().getServiceApi()
                .getMyCouponList(RequestUtils.returnBody(map))
                .map(new HttpRetrofit.HttpResultFunc<>());
        HttpRetrofit.getInstance().toSubscriber(observable, subscriber);
    }
}
