/*
 * Shows the user's coupons in three tabs (unused, expired, used), loaded page by page from the
 * server, and, when opened with type 0, lets the user pick one coupon and return it to the caller.
 * init reads the launch extras and gives the shared list to the adapter, then selects the unused
 * tab, which triggers the first qryCoupon. Tab clicks, pull-to-refresh and load-more change page
 * or coupon_status and call qryCoupon again; its success callback fills list and redraws the
 * adapter. The Ok button scans list for a checked coupon and returns it.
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
import cn.cd100.yqw.fun.main.activity.adapter.CouponMainAdapter;
import cn.cd100.yqw.fun.main.activity.mine.bean.MyCouponBean;
import cn.cd100.yqw.utils.SharedPrefUtil;
import cn.cd100.yqw.utils.ToastUtils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;

/**
 * 优惠券页面
 */
public class CouponMainActivity extends BaseActivity {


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
     * Handed to the adapter at construction and afterwards only changed in place (clear, addAll),
     * each time followed by notifyDataSetChanged.
     */
    private List<MyCouponBean.CouponListBean> list = new ArrayList<>();

    private CouponMainAdapter adapter;
    /**
     * 1-based page sent with each request; when it is 1 the success callback clears list before
     * appending.
     */
    private int page = 1;
    private int page_size = 10;
    /**
     * 优惠券列表类型
     * 0：未使用
     * 2：已过期
     * 3：已使用
     */
    private int coupon_status = 0;
    /**
     * 优惠券类型
     */
    private int coupon_type;
    /**
     * 0：可选择优惠券并确认返回
     */
    private int type;
    /**
     * 合计的金额
     */
    private double fee;

    @Override
    public void init() {
        ButterKnife.bind(this);
        titleText.setText("优惠券");
        // Missing extras default to 0, so a caller that passes no type gets selection mode with
        // the Ok button shown.
        type = getIntent().getIntExtra("type", 0);
        coupon_type = getIntent().getIntExtra("coupon_type", 0);
        fee = getIntent().getDoubleExtra("fee", 0);
        if (type == 0) {
            txtOk.setVisibility(View.VISIBLE);
        }

        LinearLayoutManager managers = new LinearLayoutManager(this);
        managers.setOrientation(LinearLayoutManager.VERTICAL);
        rcyView.setLayoutManager(managers);
        adapter = new CouponMainAdapter(R.layout.coupon_item, list);
        rcyView.setNestedScrollingEnabled(false);
        rcyView.setAdapter(adapter);
        adapter.setFee(fee);
        titleRightView.setVisibility(View.VISIBLE);

        adapter.notifyDataSetChanged();
        // Calling onClick directly selects the unused tab and sends the first request with page 1
        // and coupon_status 0.
        onClick(txtUnused);

        event();

        // Taps mark a coupon only in selection mode: the adapter gets the coupon's accept_id and
        // is redrawn, and the Ok handler later looks for the entry whose isCheck() is true.
        adapter.setOnItemClick(new CouponMainAdapter.onItemClick() {
            @Override
            public void setPosition(MyCouponBean.CouponListBean bean) {
                if (type == 0) {
                    adapter.setId(bean.getAccept_id());
                    adapter.notifyDataSetChanged();
                }
            }
        });

    }

    private void event() {
        smCounpon.setOnRefreshListener(refreshLayout -> {
            // Refresh turns load-more back on, since the load-more handler switches it off at the
            // last page, then clears the list and restarts from page 1.
            smCounpon.setEnableLoadmore(true);
            if (list != null) {
                list.clear();
                adapter.notifyDataSetChanged();
            }
            page = 1;
            qryCoupon();
        });
        smCounpon.setOnLoadmoreListener(refreshLayout -> {
            // If the pages loaded so far could hold more items than list has, the last page was
            // short and nothing follows: page 2 with page_size 10 gives 20, so 15 items stops
            // loading, while exactly 20 items moves page to 3 and requests again.
            if (page * page_size > list.size()) {
                smCounpon.finishLoadmore();
                smCounpon.setEnableLoadmore(false);
                return;
            }
            page++;
            qryCoupon();
        });
    }

    @Override
    public int getContentView() {
        return R.layout.activity_coupon;
    }

    /**
     * Click handler for the Ok button, back arrow, right title icon and three tab labels; the view
     * binding calls it, and init calls it once directly.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.txtOk:
                MyCouponBean.CouponListBean bean = null;
                // Scans the whole list, so if several entries report isCheck() the last one wins;
                // with none checked, a toast is shown and the screen stays open.
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).isCheck()) {
                        bean = list.get(i);
                    }
                }
                if (bean == null) {
                    ToastUtils.showToast("请选择优惠券");
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("bean", bean);
                setResult(RESULT_OK, intent);
                finish();
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.titleRightView:
                toActivity(UseCouponActivity.class);
                break;
            case R.id.txtUnused:
                // Each tab highlights itself, sets its coupon_status and restarts at page 1; the
                // old rows are replaced only when the response arrives, because page is 1.
                setSelectde(txtUnused, v1);
                coupon_status = 0;
                page = 1;
                qryCoupon();
                break;
            case R.id.txtExpired:
                setSelectde(txtExpired, v2);
                coupon_status = 2;
                page = 1;
                qryCoupon();
                break;
            case R.id.txtUsed:
                setSelectde(txtUsed, v3);
                coupon_status = 3;
                page = 1;
                qryCoupon();
                break;
            default:
                break;
        }
    }

    /**
     * Resets all three tabs to black with hidden underlines, then highlights only the given tab
     * and its underline; load-more is turned back on for the new tab.
     */
    private void setSelectde(TextView tv, View view) {
        txtUnused.setTextColor(getResources().getColor(R.color.colorBlack));
        txtExpired.setTextColor(getResources().getColor(R.color.colorBlack));
        txtUsed.setTextColor(getResources().getColor(R.color.colorBlack));
        v1.setVisibility(View.INVISIBLE);
        v2.setVisibility(View.INVISIBLE);
        v3.setVisibility(View.INVISIBLE);
        smCounpon.setEnableLoadmore(true);
        tv.setTextColor(getResources().getColor(R.color.bgGradient2));
        tv.setSelected(true);
        view.setVisibility(View.VISIBLE);
    }

    /**
     * 获取用户优惠券列表
     */
    private void qryCoupon() {
        // Reads page, page_size, coupon_type and coupon_status at call time, so callers set those
        // fields first.
        showLoadView();
        Map<Object, Object> parms = new HashMap<>();
        parms.put("c", "user/user_info-my_coupon");
        parms.put("token", SharedPrefUtil.getToken(this));
        parms.put("page", page);
        parms.put("page_size", page_size);
        parms.put("coupon_type", coupon_type);
        parms.put("coupon_status", coupon_status);

        BaseSubscriber<MyCouponBean> subscriber = new BaseSubscriber<MyCouponBean>(this) {

            @Override
            public void onErrorMessage(String message) {
                ToastUtils.showToast(message);
            }

            @Override
            public void onSuccessMessage(MyCouponBean bean) {
                // A null body changes nothing; otherwise the adapter is told which status tab the
                // rows belong to, and the empty layout shows only when list ends up empty.
                if (bean != null) {
                    if (page == 1) {
                        list.clear();
                    }
                    list.addAll(bean.getCoupon_list());
                    adapter.setType(coupon_status);
                    adapter.notifyDataSetChanged();
                    layEmpty.setVisibility(list.size() > 0 ? View.GONE : View.VISIBLE);
                    // The Ok button appears only on the unused tab in selection mode, so expired
                    // or used coupons cannot be returned.
                    if (coupon_status == 0 && type == 0) {
                        txtOk.setVisibility(View.VISIBLE);
                    } else {
                        txtOk.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onCompleted() {
                // Hides the loading view and ends any refresh or load-more animation once the
                // request stream finishes.
                super.onCompleted();
                hideLoadView();
                hideRefreshView(smCounpon);
            }
        };

        // The request body comes from RequestUtils.returnBody, and the response passes through
        // HttpResultFunc before reaching the subscriber; toSubscriber starts the call.
        Observable observable = HttpRetrofit.getInstance().getServiceApi().getMyCouponList(
                RequestUtils.returnBody(parms)).map(new HttpRetrofit.HttpResultFunc<>());
        HttpRetrofit.getInstance().toSubscriber(observable, subscriber);
    }

}
