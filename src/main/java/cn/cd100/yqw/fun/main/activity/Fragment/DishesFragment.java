/*
 * Builds the dining-reservation screen. After ButterKnife binds the views, init starts four
 * independent requests through HttpRetrofit: banner slides, an address line, the category strip
 * and the dish list. Each request has a BaseSubscriber whose success callback refills a shared
 * list or view. The category list, the dish list and the cateId field are shared between the
 * adapters and the requests, so tapping a category stores its id and queries the dishes again.
 * Clicks routed by DishesFragment_ViewBinding open either a coupon dialog, where tapping an item
 * claims a coupon, or a date-time picker that updates the check-in text and the now field.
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
import cn.cd100.yqw.fun.main.activity.Book.DishesInfoActivity;
import cn.cd100.yqw.fun.main.activity.Book.adapter.CateAdapter;
import cn.cd100.yqw.fun.main.activity.Book.adapter.DishesBean;
import cn.cd100.yqw.fun.main.activity.Book.adapter.FoodsAdapter;
import cn.cd100.yqw.fun.main.activity.Book.bean.CateBean;
import cn.cd100.yqw.fun.main.activity.adapter.UserCouponAdapter;
import cn.cd100.yqw.fun.main.home.main.bean.BanerBean;
import cn.cd100.yqw.fun.main.home.main.bean.SysImageBean;
import cn.cd100.yqw.fun.main.home.shopmall.bean.CouponBean;
import cn.cd100.yqw.fun.widget.CustomDatePicker;
import cn.cd100.yqw.fun.widget.DialogUtils;
import cn.cd100.yqw.fun.widget.MyLoader;
import cn.cd100.yqw.utils.DateUtils;
import cn.cd100.yqw.utils.SharedPrefUtil;
import cn.cd100.yqw.utils.ToastUtils;

import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import rx.Observable;

/**
 * Description: 餐饮预约
 */
public class DishesFragment extends BaseFragment implements OnBannerListener {
    /**
     * Filled by DishesFragment_ViewBinding during ButterKnife.bind in init and set back to null by
     * its unbind, so these views can only be used between init and onDestroyView.
     */
    Banner banner;
    /**
     * Holds the binding returned in init; unbinding it in onDestroyView nulls the bound view
     * fields and removes their click listeners.
     */
    Unbinder unbinder;
    TextView txtAddress;
    TextView txtCheckinData;
    Unbinder unbinder1;
    RecyclerView rcyCate;
    RecyclerView rcyDishesOrder;
    Unbinder unbinder2;

    private Activity act;
    private FoodsAdapter adapter;
    //轮播图图片Uri数组
    private ArrayList<String> list_path = new ArrayList<>();

    //轮播图说明文字数组
    private ArrayList<String> list_title = new ArrayList<>();
    private CateAdapter cateAdapter;
    /**
     * Sent as cate_id when listing dishes; it stays at the int default 0 until a category is
     * tapped, so the first dish query goes out with cate_id 0.
     */
    private int cateId;
    /**
     * Refilled in place by qryHotelCate; this same object is handed to CateAdapter in event() and
     * read by the category click handler.
     */
    private List<CateBean.ReserveCateBean> listCate = new ArrayList<>();
    /**
     * Dish rows shown by FoodsAdapter; qryHotelDate replaces its contents and the dish click
     * handler reads from it by position.
     */
    private List<DishesBean.FoodsListBean> list = new ArrayList<>();

    /**
     * Attaches the given bundle as the fragment's arguments; nothing in this class reads them
     * back.
     */
    public static DishesFragment newInstance(Bundle bundle) {
        DishesFragment fragment = new DishesFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getContentView() {
        return R.layout.fragment_dishes;
    }

    @Override
    public void init(View view) {
        // Binding has to come first, because event() writes txtCheckinData and configures rcyCate
        // and rcyDishesOrder straight away, and those fields are null until bound.
        unbinder = ButterKnife.bind(this, view);
        act = getActivity();
        event();
    }

    private void event() {
        // now has to be set before any picker opens, because onViewClicked passes it to
        // CustomDatePicker. Its yyyy-MM-dd HH:mm shape is also what the picker handler splits.
        now = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date());//获取当前时间作为开始时间
        txtCheckinData.setText(DateUtils.Today() + DateUtils.TodayDate());
        // The three requests run independently, so their callbacks may arrive in any order.
        getBanerData();
        //设置地址
        getZYAddr();
        //查询菜品列表
        qryHotelDate();
        //菜系
        GridLayoutManager gridLayoutManager = new GridLayoutManager(act, 1);
        // A one-row grid laid out horizontally gives a single strip of categories that scrolls
        // sideways.
        gridLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rcyCate.setLayoutManager(gridLayoutManager);
        cateAdapter = new CateAdapter(act, listCate);
        rcyCate.setNestedScrollingEnabled(false);
        rcyCate.setAdapter(cateAdapter);
        // Tapping a category records its id, lets cateAdapter mark it through setId, redraws the
        // strip and reloads the dishes for that id.
        cateAdapter.setOnItemClick(position -> {
            cateId = listCate.get(position).getCate_id();
            cateAdapter.setId(cateId);
            cateAdapter.notifyDataSetChanged();
            //查询菜品列表
            qryHotelDate();
        });

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(act);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rcyDishesOrder.setLayoutManager(linearLayoutManager);
        rcyDishesOrder.setNestedScrollingEnabled(false);
        // qryHotelDate was started above and its success callback notifies adapter, so adapter
        // must be assigned before that response is delivered.
        adapter = new FoodsAdapter(act, list);
        rcyDishesOrder.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        // Categories are fetched only after cateAdapter exists, because the callback notifies it.
        qryHotelCate();
        adapter.setOnItemClick(position -> {
            // Passes the tapped dish together with the check-in text currently on screen, which
            // reflects the last picker choice.
            startActivity(new Intent(act, DishesInfoActivity.class)
                    .putExtra("bean", list.get(position))
                    .putExtra("date", txtCheckinData.getText().toString()));
        });

    }

    //获取banner数据
    private void getBanerData() {
        // Shows the loading view; onCompleted below hides it.
        showLoadView();
        Map<Object, Object> map = new HashMap<>();
        // All parameters go into one map, which RequestUtils.returnBody turns into the request
        // body; c selects the server action, and banner_type is sent alongside it.
        map.put("c", "user/sys_info-get_banner_list");
        map.put("banner_type", 5);
        BaseSubscriber<BanerBean> bannerListBeanBaseSubscriber = new BaseSubscriber<BanerBean>(this) {
            @Override
            public void onSuccessMessage(BanerBean bean) {
                if (bean != null) {
                    // Both lists are cleared and filled in the same loop, so index i of list_path
                    // and of list_title describe the same slide; a null bean leaves the previous
                    // banner untouched.
                    list_path.clear();
                    list_title.clear();
                    for (int i = 0; i < bean.getBanner_list().size(); i++) {
                        list_path.add(bean.getBanner_list().get(i).getBanner_url());
                        list_title.add(bean.getBanner_list().get(i).getBanner_title());
                    }
                    // The banner is configured and started only after data has arrived.
                    setBaner();
                }


            }

            @Override
            public void onErrorMessage(String msg) {
                ToastUtils.showToast(msg);
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                hideLoadView();
            }
        };

        // The map step converts the raw result through HttpResultFunc into a BanerBean, and
        // toSubscriber then runs the call with the subscriber above.
        Observable<BanerBean> observable = HttpRetrofit.getInstance()
                .getServiceApi()
                .getBaner(RequestUtils.returnBody(map))
                .map(new HttpRetrofit.HttpResultFunc<BanerBean>());
        HttpRetrofit.getInstance().toSubscriber(observable, bannerListBeanBaseSubscriber);

    }

    //设置轮播图
    private void setBaner() {
        //设置样式
        banner.setBannerStyle(0);
        //设置图片加载器
        banner.setImageLoader(new MyLoader());
        //设置图片路径
        banner.setImages(list_path);
        //设置轮播动画
        banner.setBannerAnimation(Transformer.Default);
        //设置标题文字
        banner.setBannerTitles(list_title);
        //设置轮播间隔与自动轮播
        banner.setDelayTime(3000);
        // Every banner response runs this whole setup again on the same Banner view, replacing its
        // images and titles.
        banner.isAutoPlay(true);
        //设置指示器位置
        banner.setIndicatorGravity(7)
                .setOnBannerListener(this)
                .start();
    }


    /**
     * Banner taps are delivered here but ignored.
     */
    @Override
    public void OnBannerClick(int position) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind throws IllegalStateException if the bindings were already cleared, so it may run
        // only once for each init.
        unbinder.unbind();
    }

    @Override
    protected void loadData() {

    }

    /**
     * Fetches the categories for type_id 2 with the stored token. On success it replaces
     * listCate's contents in place, and the strip shows the new rows after notifyDataSetChanged.
     * This call shows no loading view.
     */
    private void qryHotelCate() {

        Map<Object, Object> map = new HashMap<>();
        map.put("c", "user/prepare_out-cate_list");
        map.put("type_id", 2);
        map.put("token", SharedPrefUtil.getToken(act));
        BaseSubscriber<CateBean> cateBeanBaseSubscriber = new BaseSubscriber<CateBean>(this) {
            @Override
            public void onSuccessMessage(CateBean bean) {
                if (bean != null) {
                    listCate.clear();
                    listCate.addAll(bean.getReserve_cate());
                    cateAdapter.notifyDataSetChanged();
                }

            }

            @Override
            public void onErrorMessage(String msg) {
                ToastUtils.showToast(msg);
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
            }
        };

        Observable<CateBean> observable = HttpRetrofit.getInstance()
                .getServiceApi()
                .getCateList(RequestUtils.returnBody(map))
                .map(new HttpRetrofit.HttpResultFunc<CateBean>());
        HttpRetrofit.getInstance().toSubscriber(observable, cateBeanBaseSubscriber);

    }

    /**
     * Lists the dishes for the current cateId, always as page 1. A success replaces every row in
     * list, so switching category never mixes results. The call is wrapped in the loading view.
     */
    private void qryHotelDate() {
        showLoadView();
        Map<Object, Object> map = new HashMap<>();
        map.put("c", "user/prepare_out-foods_list");
        map.put("cate_id", cateId);
        map.put("page", 1);
        map.put("token", SharedPrefUtil.getToken(act));
        BaseSubscriber<DishesBean> dishesBeanBaseSubscriber = new BaseSubscriber<DishesBean>(this) {
            @Override
            public void onSuccessMessage(DishesBean bean) {
                if (bean != null) {
                    list.clear();
                    list.addAll(bean.getFoods_list());
                    adapter.notifyDataSetChanged();
                }

            }

            @Override
            public void onErrorMessage(String msg) {
                ToastUtils.showToast(msg);
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                hideLoadView();
            }
        };

        Observable<DishesBean> observable = HttpRetrofit.getInstance()
                .getServiceApi()
                .getFoodList(RequestUtils.returnBody(map))
                .map(new HttpRetrofit.HttpResultFunc<DishesBean>());
        HttpRetrofit.getInstance().toSubscriber(observable, dishesBeanBaseSubscriber);

    }


    /**
     * Fetches system info and shows its goods_address in txtAddress; a null bean leaves the text
     * unchanged.
     */
    private void getZYAddr() {
        Map<Object, Object> map = new HashMap<>();
        map.put("c", "user/sys_info-sys_img");
        BaseSubscriber<SysImageBean> sysImageSubscriber = new BaseSubscriber<SysImageBean>(this) {
            @Override
            public void onSuccessMessage(SysImageBean bean) {
                if (bean != null) {
                    txtAddress.setText(bean.getSys_img().getGoods_address());
                }
            }

            @Override
            public void onErrorMessage(String msg) {
                ToastUtils.showToast(msg);
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
            }
        };
        Observable<SysImageBean> observable = HttpRetrofit.getInstance()
                .getServiceApi()
                .getSysImage(RequestUtils.returnBody(map))
                .map(new HttpRetrofit.HttpResultFunc<SysImageBean>());
        HttpRetrofit.getInstance().toSubscriber(observable, sysImageSubscriber);
    }

    /**
     * Loads coupons of coupon_type 3. A non-empty result opens couponDialog, and an empty one
     * shows a toast saying there are no coupons to claim.
     */
    private void qryCoupon() {
        showLoadView();
        Map<Object, Object> map = new HashMap<>();
        map.put("c", "user/sys_info-coupon_list");
        map.put("coupon_type", 3);
        BaseSubscriber<CouponBean> couponBeanBaseSubscriber = new BaseSubscriber<CouponBean>(this) {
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
            public void onErrorMessage(String msg) {
                ToastUtils.showToast(msg);
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                hideLoadView();
            }
        };
        Observable<CouponBean> observable = HttpRetrofit.getInstance()
                .getServiceApi()
                .getCouponList(RequestUtils.returnBody(map))
                .map(new HttpRetrofit.HttpResultFunc<CouponBean>());
        HttpRetrofit.getInstance().toSubscriber(observable, couponBeanBaseSubscriber);

    }

    /**
     * Shows the coupons in a dialog aligned to the bottom. The list parameter shadows the dish
     * list field, so only the coupons reach UserCouponAdapter. Both ways out, tapping an item or
     * tapping close, dismiss the dialog.
     */
    public void couponDialog(List<CouponBean.CouponListBean> list) {
        Dialog dialog = new Dialog(act, R.style.CustomConfirmDialog);
        dialog.setContentView(R.layout.coupon_dialog);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        DialogUtils.setDialog(window, act);
        TextView txtClose = (TextView) dialog.findViewById(R.id.txtClose);
        RecyclerView rcyView = (RecyclerView) dialog.findViewById(R.id.rcyView);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(act);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rcyView.setLayoutManager(linearLayoutManager);
        UserCouponAdapter adapter = new UserCouponAdapter(R.layout.coupon_item_dialog, list);
        rcyView.setNestedScrollingEnabled(false);
        rcyView.setAdapter(adapter);
        adapter.setOnItemClick(new UserCouponAdapter.onItemClick() {
            @Override
            public void setPosition(int position) {
                // The adapter hands over the tapped coupon's coupon_id.
                getCoupon(position);
                // getCoupon only starts an asynchronous request, so the dialog closes without
                // waiting, and a toast reports the outcome later.
                dialog.dismiss();
            }
        });

        txtClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Sends the received int as coupon_id, with the user token, through operate. The response body
     * is ignored, and a success only shows a toast.
     */
    private void getCoupon(int position) {
        showLoadView();

        Map<Object, Object> map = new HashMap<>();
        map.put("c", "user/user_info-receive_coupon");
        map.put("coupon_id", position);
        map.put("token", SharedPrefUtil.getToken(act));
        BaseSubscriber<Object> objectBaseSubscriber = new BaseSubscriber<Object>(this) {
            @Override
            public void onSuccessMessage(Object bean) {

                ToastUtils.showToast("领取成功");
            }

            @Override
            public void onErrorMessage(String msg) {
                ToastUtils.showToast(msg);
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                hideLoadView();
            }
        };

        Observable<Object> observable = HttpRetrofit.getInstance()
                .getServiceApi()
                .operate(RequestUtils.returnBody(map))
                .map(new HttpRetrofit.HttpResultFunc<Object>());
        HttpRetrofit.getInstance().toSubscriber(observable, objectBaseSubscriber);
    }

    /**
     * Receives the debounced clicks that DishesFragment_ViewBinding wires for layYh and
     * txtCheckinData; any other id falls through without effect.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layYh:
                qryCoupon();
                break;
            case R.id.txtCheckinData:

                // A fresh picker is built on every tap, so it always starts from the latest value
                // of now.
                initDatePicker();
                customDatePicker.show(now);
                break;
        }
    }

    private String now;//入住时间
    private CustomDatePicker customDatePicker;

    private void initDatePicker() {
        customDatePicker = new CustomDatePicker(getActivity(), new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) {
                // Both splits run before the sentinel check, so every value handed back must
                // contain a date part with two dashes before a space, in the same form used for
                // now.
                String mounth = time.split(" ")[0].split("-")[1];
                String day = time.split(" ")[0].split("-")[2];
                // The sentinel value restores the text from now with ":00" appended. Any other
                // value is shown as is and becomes now, so the next picker opens at it.
                if ("0000-00-00 00:00".equals(time)) {
                    txtCheckinData.setText(now + ":00");
                } else {
                    txtCheckinData.setText(time);
                    now = time;
                }
            }
        }, now, "2900-01-01 00:00");

        customDatePicker.showSpecificTime(true); //显示时和分
        customDatePicker.setIsLoop(true); //允许循环滚动
    }

}
