/*
 * Runs a hotel booking screen: a banner carousel, an address line, a horizontal strip of hotel
 * categories, a vertical hotel list, check-in and check-out date fields, and a coupon dialog. init
 * binds the views, then event() sets up both adapters and requests the address, banners,
 * categories and hotels. Every request follows one pattern: a parameter map whose "c" entry names
 * the route is wrapped by RequestUtils.returnBody, and a BaseSubscriber is passed to
 * HttpRetrofit.toSubscriber. Its callbacks refill a shared list and notify that list's adapter.
 * Picking a category stores cateId and reloads the hotels, picking a hotel opens HotelInfoActivity
 * with the current dates, and the date fields open a picker that checks the new date against the
 * other one.
 */
package cn.cd100.yqw.fun.main.activity.Fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.cd100.yqw.R;
import cn.cd100.yqw.base.BaseFragment;
import cn.cd100.yqw.base.request.BaseSubscriber;
import cn.cd100.yqw.base.request.HttpRetrofit;
import cn.cd100.yqw.base.request.RequestUtils;
import cn.cd100.yqw.fun.main.activity.Book.HotelInfoActivity;
import cn.cd100.yqw.fun.main.activity.Book.adapter.CateAdapter;
import cn.cd100.yqw.fun.main.activity.Book.adapter.HotelAdapter;
import cn.cd100.yqw.fun.main.activity.Book.bean.CateBean;
import cn.cd100.yqw.fun.main.activity.Book.bean.HotelBean;
import cn.cd100.yqw.fun.main.activity.adapter.UserCouponAdapter;
import cn.cd100.yqw.fun.main.home.main.bean.BanerBean;
import cn.cd100.yqw.fun.main.home.main.bean.SysImageBean;
import cn.cd100.yqw.fun.main.home.shopmall.bean.CouponBean;
import cn.cd100.yqw.fun.widget.DialogUtils;
import cn.cd100.yqw.fun.widget.MyLoader;
import cn.cd100.yqw.fun.widget.TimePickerViewUtil;
import cn.cd100.yqw.utils.SharedPrefUtil;
import cn.cd100.yqw.utils.TimeUtil;
import cn.cd100.yqw.utils.ToastUtils;

import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.io.Serializable;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;

/**
 * Implements OnBannerListener so that setBaner can register the fragment itself as the banner's
 * click listener; OnBannerClick does nothing.
 */
public class HotelFragment extends BaseFragment implements OnBannerListener {


    /**
     * Holds the binding made in init; onDestroyView releases it, which sets the bound view fields
     * below back to null.
     */
    Unbinder unbinder;
    Unbinder unbinder1;
    /**
     * These views are assigned by HotelFragment_ViewBinding when ButterKnife.bind runs and are
     * null again after unbind, so callbacks that touch them depend on the view still existing.
     */
    Banner banner;
    RecyclerView rcyCate;
    TextView txtAddress;
    TextView txtCheckin;
    TextView txtOvernight;
    TextView txtCheckout;
    RecyclerView rcyHotel;

    /**
     * Host activity captured in init; used as the context for layout managers, adapters, token
     * lookups and the coupon dialog.
     */
    private Activity act;

    private CateAdapter cateAdapter;
    /**
     * The same list instance is handed to cateAdapter, so updates clear and refill it in place and
     * then notify; replacing the reference would leave the adapter showing the old list.
     */
    private List<CateBean.ReserveCateBean> listCate = new ArrayList<>();
    /**
     * Stays 0 until a category is tapped, so the first hotel query at startup sends cate_id 0.
     */
    private int cateId;
    /**
     * Shared with HotelAdapter in the same way as listCate: it is refilled in place, never
     * reassigned.
     */
    private List<HotelBean.HotelListBean> listHotel = new ArrayList<>();
    private HotelAdapter adapter;

    /**
     * Factory that attaches the given arguments before the fragment is used; args may be null.
     */
    public static HotelFragment newInstance(Bundle args) {
        HotelFragment fragment = new HotelFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getContentView() {
        return R.layout.fragment_hotel;
    }

    @Override
    protected void loadData() {

    }

    /**
     * Entry point for view setup; it must run before any request callback, because those write
     * into views and adapters created here.
     */
    @Override
    public void init(View view) {
        // Binding assigns banner through rcyHotel and attaches the click listeners for both date
        // views and the coupon row; the three date views are then found by id into static fields.
        unbinder = ButterKnife.bind(this, view);
        txtCheckoutData = (TextView) view.findViewById(R.id.txtCheckoutData);
        txtOvernightData = (TextView) view.findViewById(R.id.txtOvernightData);
        txtCheckinData = (TextView) view.findViewById(R.id.txtCheckinData);
        // act must be set before event(), which uses it straight away for adapters and token
        // lookups.
        act = getActivity();
        event();
    }

    /**
     * Order matters: the date texts are set first because the hotel click handler reads them, and
     * each adapter is attached before the requests that fill its list are sent.
     */
    private void event() {
        txtCheckinData.setText(TimeUtil.getDateStr());
        txtCheckoutData.setText(TimeUtil.todayStr());
        getZYAddr();
        getBanerData();
        GridLayoutManager manager = new GridLayoutManager(act, 1);
        manager.setOrientation(GridLayoutManager.HORIZONTAL);
        rcyCate.setLayoutManager(manager);
        cateAdapter = new CateAdapter(act, listCate);
        rcyCate.setNestedScrollingEnabled(false);
        rcyCate.setAdapter(cateAdapter);
        cateAdapter.setOnItemClick(new CateAdapter.onItemClick() {
            @Override
            public void setPosition(int i) {
                // i is an adapter position into listCate; the adapter receives the chosen id so it
                // can mark it, a full notify redraws every cell to move that mark, and the hotel
                // list is then reloaded for the new cateId.
                cateId = listCate.get(i).getCate_id();
                cateAdapter.setId(cateId);
                cateAdapter.notifyDataSetChanged();
                qryHotelDate();
            }
        });
        LinearLayoutManager manager2 = new LinearLayoutManager(act);
        manager2.setOrientation(LinearLayoutManager.VERTICAL);
        rcyHotel.setLayoutManager(manager2);
        rcyHotel.setNestedScrollingEnabled(false);
        adapter = new HotelAdapter(act, listHotel);
        rcyHotel.setAdapter(adapter);
        // Passes the tapped hotel, its first hotel_info entry cast to Serializable, and the
        // current texts of the three date views; get(0) requires hotel_info to hold at least one
        // entry.
        adapter.setHotelYDListener((bean)->{
            Intent intent = new Intent(getActivity(), HotelInfoActivity.class);
            intent.putExtra("bean", bean);
            intent.putExtra("bean2", (Serializable) bean.getHotel_info().get(0));
            intent.putExtra("startTime", txtCheckinData.getText().toString());
            intent.putExtra("endTime", txtCheckoutData.getText().toString());
            intent.putExtra("timeNum", txtOvernightData.getText().toString());
            startActivity(intent);
        });
        adapter.notifyDataSetChanged();
        // Categories and hotels are requested together; at this point cateId is still 0.
        qryHotelCate();
        qryHotelDate();
    }


    /**
     * Only the bound fields are cleared here; the static date TextViews keep pointing at this view
     * tree.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Reached through the listeners bound to both date views; the view id chooses which date is
     * being edited.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.txtCheckinData:
                try {
                    String s = txtCheckinData.getText().toString();
                    // An empty text skips the picker; if the text cannot be parsed as
                    // dateFormatYMD, the ParseException is caught below, printed, and no picker
                    // opens.
                    if (!s.isEmpty()) {
                        Date date = TimeUtil.stringToDate(s, TimeUtil.dateFormatYMD);
                        TimePickerViewUtil.show(getActivity(), date);
                        TimePickerViewUtil.setListenr(new TimePickerViewUtil.SleteListenr() {
                            @Override
                            public void slete(String time) {
                                // compare_date above zero means the picked start lies after the
                                // current check-out date, so a toast is shown and the text is left
                                // unchanged; a result of zero, the same day, is accepted.
                                if (TimeUtil.compare_date(time, txtCheckoutData.getText().toString()) > 0) {
                                    ToastUtils.showToast("开始日期不能大于结束日期");
                                    return;
                                }
                                txtCheckinData.setText(time);
                                // Once the check-in date is accepted, the nights text is rebuilt
                                // from both dates as TimeUtil.dateNum plus the nights suffix.
                                txtOvernightData.setText(TimeUtil.dateNum(txtCheckinData.getText().toString(), txtCheckoutData.getText().toString()) + "晚");
                            }
                        });
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.txtCheckoutData:
                try {
                    String s = txtCheckoutData.getText().toString();
                    if (!s.isEmpty()) {
                        Date date = TimeUtil.stringToDate(s, TimeUtil.dateFormatYMD);
                        TimePickerViewUtil.show(getActivity(), date);
                        TimePickerViewUtil.setListenr(new TimePickerViewUtil.SleteListenr() {
                            @Override
                            public void slete(String time) {
                                // Mirror of the check-in case: a picked check-out earlier than the
                                // current check-in makes compare_date return above zero and is
                                // rejected.
                                if (TimeUtil.compare_date(txtCheckinData.getText().toString(), time) > 0) {
                                    ToastUtils.showToast("结束日期不能小于开始日期");
                                    return;
                                }
                                txtCheckoutData.setText(time);
                                txtOvernightData.setText(TimeUtil.dateNum(txtCheckinData.getText().toString(), txtCheckoutData.getText().toString()) + "晚");
                            }
                        });
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * Requests the category list with type_id 1 and the stored token; on success it replaces
     * listCate. It does not change cateId or reload hotels.
     */
    private void qryHotelCate() {
        Map<Object, Object> params = new HashMap<>();
        params.put("c", "user/prepare_out-cate_list");
        params.put("type_id", 1);
        params.put("token", SharedPrefUtil.getToken(act));
        BaseSubscriber<CateBean> cateSubscriber = new BaseSubscriber<CateBean>(this) {
            @Override
            public void onErrorMessage(String message) {
                ToastUtils.showToast(message);
            }

            @Override
            public void onSuccessMessage(CateBean bean) {
                // A null bean leaves the current categories on screen.
                if (bean != null) {
                    listCate.clear();
                    listCate.addAll(bean.getReserve_cate());
                    cateAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
            }
        };
        // The request observable is mapped with HttpResultFunc for CateBean and handed with the
        // subscriber to toSubscriber; results come back through the callbacks above.
        Observable observable = HttpRetrofit.getInstance().getServiceApi()
                .getCateList(RequestUtils.returnBody(params))
                .map(new HttpRetrofit.HttpResultFunc<CateBean>());

        HttpRetrofit.getInstance().toSubscriber(observable, cateSubscriber);
    }

    /**
     * Always asks for page 1 of the hotels in cateId; the loading view shown here is hidden in
     * onCompleted.
     */
    private void qryHotelDate() {
        showLoadView();
        Map<Object, Object> params = new HashMap<>();
        params.put("c", "user/prepare_out-hotel_list");
        params.put("cate_id", cateId);
        params.put("page", 1);
        params.put("token", SharedPrefUtil.getToken(act));
        BaseSubscriber<HotelBean> hotelSubscriber = new BaseSubscriber<HotelBean>(this) {
            @Override
            public void onErrorMessage(String message) {
                ToastUtils.showToast(message);
            }

            @Override
            public void onSuccessMessage(HotelBean bean) {
                if (bean != null) {
                    listHotel.clear();
                    // Clearing first means each category change shows only that category's first
                    // page, never a mix.
                    listHotel.addAll(bean.getHotel_list());
                    adapter.notifyDataSetChanged();
                    System.out.println(""+listHotel.size());
                }
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                hideLoadView();
            }
        };
        Observable observable = HttpRetrofit.getInstance().getServiceApi()
                .getHotelList(RequestUtils.returnBody(params))
                .map(new HttpRetrofit.HttpResultFunc<HotelBean>());

        HttpRetrofit.getInstance().toSubscriber(observable, hotelSubscriber);
    }


    /**
     * Parallel lists: index i of each holds the URL and title of the same banner entry, and
     * setBaner passes both to the banner.
     */
    private ArrayList<String> list_path = new ArrayList<>();
    private ArrayList<String> list_title = new ArrayList<>();

    /**
     * 获取banner
     */
    private void getBanerData() {
        // Requests banner type 4 without a token, and shows its own loading view alongside the
        // other startup requests.
        showLoadView();
        Map<Object, Object> params = new HashMap<>();
        params.put("c", "user/sys_info-get_banner_list");
        params.put("banner_type", 4);
        BaseSubscriber<BanerBean> banerSubscriber = new BaseSubscriber<BanerBean>(this) {

            @Override
            public void onErrorMessage(String message) {
                ToastUtils.showToast(message);
            }

            @Override
            public void onSuccessMessage(BanerBean bean) {
                if (bean != null) {
                    list_path.clear();
                    list_title.clear();
                    // Filling both lists in one loop keeps them the same length and in the same
                    // order.
                    for (int i = 0; i < bean.getBanner_list().size(); i++) {
                        list_path.add(bean.getBanner_list().get(i).getBanner_url());
                        list_title.add(bean.getBanner_list().get(i).getBanner_title());
                    }
                    // The banner is configured and started only after data arrives; a null bean
                    // leaves it unstarted.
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
                .getBaner(RequestUtils.returnBody(params))
                .map(new HttpRetrofit.HttpResultFunc<BanerBean>());

        HttpRetrofit.getInstance().toSubscriber(observable, banerSubscriber);
    }

    /**
     * 设置banner
     */
    private void setBaner() {
//        设置banner样式
        banner.setBannerStyle(0);
//         设置图片加载器
        banner.setImageLoader(new MyLoader());
//            设置图片集合
        banner.setImages(list_path);
//            设置显示动画
        banner.setBannerAnimation(Transformer.Default);
//            设置标题集合（当banner样式有显示标题时）
        banner.setBannerTitles(list_title);
//            设置轮播时间
        banner.setDelayTime(3000);
//            设置自动轮播
        banner.isAutoPlay(true);
//            设置指示器居右
        banner.setIndicatorGravity(7)
//            设置banner的监听器为自己
                .setOnBannerListener(this)
                //            banner完成所有操作后，调用此方法上面的方法可以自由组合，但是此方法必须加上
                .start();
    }

    /**
     * Required by OnBannerListener; taps on banner images have no effect.
     */
    @Override
    public void OnBannerClick(int position) {

    }


    /**
     * Fetches the system image info and shows its goods_address in txtAddress; a null bean leaves
     * the address text as it was.
     */
    private void getZYAddr() {
        Map<Object, Object> params = new HashMap<>();
        params.put("c", "user/sys_info-sys_img");
        BaseSubscriber<SysImageBean> sysImageSubscriber = new BaseSubscriber<SysImageBean>(this) {
            @Override
            public void onErrorMessage(String message) {
                ToastUtils.showToast(message);
            }

            @Override
            public void onSuccessMessage(SysImageBean bean) {
                if (bean != null) {
                    txtAddress.setText(bean.getSys_img().getGoods_address());
                }
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
            }
        };
        Observable observable = HttpRetrofit.getInstance().getServiceApi()
                .getSysImage(RequestUtils.returnBody(params))
                .map(new HttpRetrofit.HttpResultFunc<SysImageBean>());

        HttpRetrofit.getInstance().toSubscriber(observable, sysImageSubscriber);

    }

    /**
     * Bound to the layYh view; each tap runs a fresh coupon query.
     */
    public void onViewClicked() {
        qryCoupon();
    }

    //查询优惠券

    private void qryCoupon() {
        // Requests coupon type 3; a non-empty list opens the dialog, an empty one shows a toast,
        // and a null bean does neither.
        showLoadView();
        Map<Object, Object> params = new HashMap<>();
        params.put("c", "user/sys_info-coupon_list");
        params.put("coupon_type", 3);
        BaseSubscriber<CouponBean> couponSubscriber = new BaseSubscriber<CouponBean>(this) {
            @Override
            public void onErrorMessage(String message) {
                ToastUtils.showToast(message);
            }

            @Override
            public void onSuccessMessage(CouponBean bean) {
                if (bean != null) {
                    if (bean.getCoupon_list().size() > 0) {
                        couponDialog(bean.getCoupon_list());
                    } else {
                        ToastUtils.showToast("暂无优惠券可领");
                    }
                }
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                hideLoadView();
            }
        };
        Observable observable = HttpRetrofit.getInstance().getServiceApi()
                .getCouponList(RequestUtils.returnBody(params))
                .map(new HttpRetrofit.HttpResultFunc<CouponBean>());

        HttpRetrofit.getInstance().toSubscriber(observable, couponSubscriber);
    }


    /**
     * 优惠券
     */
    public void couponDialog(List<CouponBean.CouponListBean> listBean) {
        // Builds a new bottom-aligned dialog for each call; the local adapter here is separate
        // from the adapter field that backs the hotel list.
        Dialog dialog = new Dialog(act, R.style.CustomConfirmDialog);
        dialog.setContentView(R.layout.coupon_dialog);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        DialogUtils.setDialog(window, act);
        TextView txtClose = (TextView) dialog.findViewById(R.id.txtClose);
        RecyclerView rcyView = (RecyclerView) dialog.findViewById(R.id.rcyView);
        LinearLayoutManager manger = new LinearLayoutManager(act);
        manger.setOrientation(LinearLayoutManager.VERTICAL);
        rcyView.setLayoutManager(manger);
        UserCouponAdapter adapter = new UserCouponAdapter(R.layout.coupon_item_dialog, listBean);
        rcyView.setNestedScrollingEnabled(false);
        rcyView.setAdapter(adapter);
        adapter.setOnItemClick(new UserCouponAdapter.onItemClick() {
            @Override
            public void setPosition(int i) {
                // The adapter hands over the tapped coupon's coupon_id.
                getCoupon(i);
                // The dialog closes as soon as the claim request starts; the result is reported
                // later by a toast from getCoupon.
                dialog.dismiss();
            }
        });
        txtClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closing with this button sends no request.
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * 领取优惠券
     */

    private void getCoupon(int coupon_id) {
        // Claims one coupon with the user token; the response body is ignored, and success only
        // shows a toast.
        showLoadView();
        Map<Object, Object> params = new HashMap<>();
        params.put("c", "user/user_info-receive_coupon");
        params.put("coupon_id", coupon_id);
        params.put("token", SharedPrefUtil.getToken(act));
        BaseSubscriber<Object> receiveSubscriber = new BaseSubscriber<Object>(this) {
            @Override
            public void onErrorMessage(String message) {
                ToastUtils.showToast(message);
            }

            @Override
            public void onSuccessMessage(Object bean) {
                ToastUtils.showToast("领取成功");
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                hideLoadView();
            }
        };
        Observable observable = HttpRetrofit.getInstance().getServiceApi()
                .operate(RequestUtils.returnBody(params))
                .map(new HttpRetrofit.HttpResultFunc<Object>());

        HttpRetrofit.getInstance().toSubscriber(observable, receiveSubscriber);
    }

    /**
     * Static, so all HotelFragment instances share these three references; the last init wins, and
     * onDestroyView does not clear them.
     */
    public static TextView txtCheckoutData;
    public static TextView txtOvernightData;
    public static TextView txtCheckinData;


}
