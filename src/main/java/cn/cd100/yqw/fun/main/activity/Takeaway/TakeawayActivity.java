/*
 * Runs the takeaway storefront screen: a banner, a category list on the left, the goods of the
 * chosen category on the right, and a cart bar with totals, all filled from server requests sent
 * as maps holding a "c" command and usually the user token. The init method reads the stored shop
 * address settings, wires both lists, then fetches banner, categories and goods. A getGoods(1)
 * call chains to qryShopCar, which refills the cart, recomputes fees and copies each cart quantity
 * and cart id back onto the matching goods rows. Every cart change (addShopCar, editShopCar,
 * clear) ends in getGoods(1), so goods rows, cart bar and cart dialog are redrawn from the server
 * after each edit. A one-shot location fix is compared with the shop's delivery radius.
 */
package cn.cd100.yqw.fun.main.activity.Takeaway;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.cd100.yqw.R;
import cn.cd100.yqw.base.BaseActivity;
import cn.cd100.yqw.base.mode.Constants;
import cn.cd100.yqw.base.request.BaseSubscriber;
import cn.cd100.yqw.base.request.HttpRetrofit;
import cn.cd100.yqw.base.request.RequestUtils;
import cn.cd100.yqw.easynavigation.utils.NavigationUtil;
import cn.cd100.yqw.fun.bean.RxBusBean;
import cn.cd100.yqw.fun.main.activity.Takeaway.adapter.AddShopCarAdapter;
import cn.cd100.yqw.fun.main.activity.Takeaway.adapter.ClassFoodsAdapter;
import cn.cd100.yqw.fun.main.activity.Takeaway.adapter.ShopCarMainAdapter;
import cn.cd100.yqw.fun.main.activity.Takeaway.bean.DisstanceBean;
import cn.cd100.yqw.fun.main.activity.Takeaway.bean.FoodsClassBean;
import cn.cd100.yqw.fun.main.activity.Takeaway.bean.FoodsListBeans;
import cn.cd100.yqw.fun.main.activity.Takeaway.bean.FoodsShopCarBean;
import cn.cd100.yqw.fun.main.activity.adapter.UserCouponAdapter;
import cn.cd100.yqw.fun.main.home.main.bean.BanerBean;
import cn.cd100.yqw.fun.main.home.shopmall.adapter.FoodSpecAdapter;
import cn.cd100.yqw.fun.main.home.shopmall.bean.CouponBean;
import cn.cd100.yqw.fun.widget.DialogUtils;
import cn.cd100.yqw.fun.widget.MyLoader;
import cn.cd100.yqw.fun.widget.RxBus;
import cn.cd100.yqw.utils.GlideUtils;
import cn.cd100.yqw.utils.NumUtils;
import cn.cd100.yqw.utils.SharedPrefUtil;
import cn.cd100.yqw.utils.ToastUtils;
import cn.cd100.yqw.utils.Util;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.model.LatLng;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Subscription;
import rx.functions.Action1;

/**
 * Also serves as the banner's click listener. Every view field below is bound by ButterKnife in
 * init, so none of them may be used before that call.
 */
public class TakeawayActivity extends BaseActivity implements OnBannerListener {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.imgNormal)
    ImageView imgNormal;
    @BindView(R.id.tvCurtentAddr)
    TextView tvCurtentAddr;
    @BindView(R.id.layArea)
    LinearLayout layArea;
    /**
     * The scroll container holding the whole page; onResume scrolls it back to the top each time
     * the screen returns.
     */
    @BindView(R.id.activity_takeaway)
    NestedScrollView sl;
    @BindView(R.id.rcyView)
    RecyclerView rcyView;
    @BindView(R.id.tcyViewRight)
    RecyclerView rcyViewRight;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.titleText)
    TextView titleText;
    @BindView(R.id.txtBuyMoney)
    TextView txtBuyMoney;
    @BindView(R.id.rlyBuyShop)
    RelativeLayout rlyBuyShop;
    @BindView(R.id.txtBuyNum)
    TextView txtBuyNum;

    @BindView(R.id.txtOrder)
    TextView txtOrder;
    @BindView(R.id.txt_ps_money)
    TextView txtPsMoney;
    /**
     * Wrapper of the two product lists; init fixes its height to the screen height minus 145dp so
     * the lists get a bounded height inside the scroll container.
     */
    @BindView(R.id.ll_rcy)
    LinearLayout ll_rcy;
    /**
     * layNormal and laySelected are switched as a pair by qryShopCar: exactly one is visible,
     * depending on whether the goods total reaches the start price.
     */
    @BindView(R.id.layNormal)
    LinearLayout layNormal;
    @BindView(R.id.laySelected)
    LinearLayout laySelected;
    @BindView(R.id.txtQs)//起送
            TextView txtQs;
    @BindView(R.id.layYh)
    LinearLayout layYh;
    @BindView(R.id.rlayEvaluation)
    RelativeLayout rlayEvaluation;
    @BindView(R.id.txtEvaluation)
    TextView txtEvaluation;
    @BindView(R.id.rlaycarte)
    RelativeLayout rlaycarte;
    @BindView(R.id.txtcarte)
    TextView txtcarte;
    @BindView(R.id.rlayShop)
    RelativeLayout rlayShop;
    @BindView(R.id.txtShopName)
    TextView txtShopName;
    @BindView(R.id.txtMeal)
    TextView txtMeal;     //餐盒费
    @BindView(R.id.txtDelivery)
    TextView txtDelivery;//配送
    @BindView(R.id.txtOprice)
    TextView txtOprice;

    /**
     * Goods of the selected category, backing the right-hand adapter. Each getGoods reply replaces
     * its contents, and setShopCarData then writes the cart quantity into limit_num and the cart
     * id into cate_id of matching rows.
     */
    private List<FoodsListBeans.FoodListBean> list = new ArrayList<>();
    private AddShopCarAdapter adapter;
    private DialogUtils dialog = new DialogUtils();
    private ArrayList<String> list_path = new ArrayList<>();
    private ArrayList<String> list_title = new ArrayList<>();

    /**
     * Category rows backing the left-hand adapter; index 0 is the local hot-recommendation entry
     * created in init, and getClassify appends the server categories after it.
     */
    private List<FoodsClassBean.FoodListBean> classBeanList = new ArrayList<>();
    private ClassFoodsAdapter foodsAdapter;
    /**
     * Category id sent with every goods request; it starts at 0 and changes only when a category
     * row is tapped.
     */
    private int cate_id = 0;
    /**
     * Cart rows from the latest qryShopCar reply. The cart dialog adapter, the fee totals and
     * creatOrder all read this same list, so it is cleared and refilled in place rather than
     * reassigned.
     */
    private List<FoodsShopCarBean.CartListBean> listShopCar = new ArrayList<>();
    private ShopCarMainAdapter buyShopAdapter;
    /**
     * Shop delivery settings (radius, start price, delivery fee, shop coordinate) read from
     * preferences; init dereferences it directly, so it must already be stored when this screen
     * opens.
     */
    private DisstanceBean disstanceBean;
    private Dialog shaopCarDialog;
    private Dialog bottomDialog;
    /**
     * The dialog label fields stay null until buyShopDialog first builds the cart dialog;
     * setTotalFee checks dialogtxtBuyNum before writing to any of them.
     */
    TextView dialogtxtBuyNum;
    /**
     * Item count summed while building the cart dialog.
     */
    int mbugnum;
    TextView dialogtxtMeal;
    TextView dialogtxtBZmoney;
    TextView dialogtxtBuyMoney;
    private String start_price;
    private Subscription mSubscription;
    /**
     * Quantity of the goods row tapped last, copied from its limit_num and stepped up or down
     * before being sent with editShopCar.
     */
    private int num;

    @Override
    public int getContentView() {
        return R.layout.act_takeaway;
    }

    @Override
    public void init() {
        ButterKnife.bind(this);
        titleText.setVisibility(View.GONE);
        // Missing settings here would fail at the label lines below, since only the location
        // callback checks for null.
        disstanceBean = SharedPrefUtil.getAddrInfo();
        // With no delivery type saved yet, the choice dialog is shown first; the screen still
        // builds behind it.
        if(TextUtils.isEmpty(SharedPrefUtil.getType())){
            DeliveryAreaDialog();
        }
        // Radius, start price and delivery fee are shown as stored strings; the start price is
        // also kept for display, while qryShopCar parses it again from disstanceBean.
        tvCurtentAddr.setText(disstanceBean.getFood_address().getSend_distance() + "千米以内可配送");
        start_price = disstanceBean.getFood_address().getStart_price();
        txtQs.setText("￥" + start_price + "起送");
        txtPsMoney.setText("配送费" + disstanceBean.getFood_address().getSend_cost() + "元");
        txtDelivery.setText(disstanceBean.getFood_address().getSend_cost() + "元");
        // Local first category that starts out selected; it carries no server id of its own, and
        // cate_id stays 0 until a real category is tapped.
        FoodsClassBean.FoodListBean classBean = new FoodsClassBean.FoodListBean();
        classBean.setCheck(true);
        classBean.setName("热门推荐");
        classBeanList.add(classBean);

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rcyView.setLayoutManager(manager);
        foodsAdapter = new ClassFoodsAdapter(this, classBeanList);
        rcyView.setNestedScrollingEnabled(false);
        rcyView.setAdapter(foodsAdapter);
        // Single selection: every row is unchecked, the tapped one checked, its id becomes
        // cate_id, and goods plus cart are reloaded for it.
        foodsAdapter.setOnItemClick(new ClassFoodsAdapter.onItemClick() {
            @Override
            public void setPosition(int pos) {
                for (int i = 0; i < classBeanList.size(); i++) {
                    classBeanList.get(i).setCheck(false);
                }
                classBeanList.get(pos).setCheck(true);
                foodsAdapter.notifyDataSetChanged();
                cate_id = classBeanList.get(pos).getId();
                getGoods(1);
            }
        });

        ViewGroup.LayoutParams layoutParams = ll_rcy.getLayoutParams();
        // For example, a 1920 px screen with dip2px(145) giving 435 px leaves the lists a height
        // of 1485 px.
        layoutParams.height = (int) (NavigationUtil.getScreenHeith(this) - Util.dip2px(145));
        ll_rcy.setLayoutParams(layoutParams);

        LinearLayoutManager manager1 = new LinearLayoutManager(this);
        manager1.setOrientation(LinearLayoutManager.VERTICAL);
        rcyViewRight.setLayoutManager(manager1);
        adapter = new AddShopCarAdapter(this, list);
        rcyViewRight.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        // The adapter reports an action code with the row position: 0 opens details, 1 quick-adds,
        // 2 increases, 3 decreases, 4 opens the spec picker.
        adapter.setOnItemClick(new AddShopCarAdapter.onItemClick() {
            @Override
            public void setPosition(int addOrReduce, int pos) {
                FoodsListBeans.FoodListBean bean = list.get(pos);
                // limit_num holds the cart quantity only after setShopCarData has matched this
                // food to a cart row; otherwise it is the server's value for the goods row.
                num = bean.getLimit_num();
                switch (addOrReduce) {
                    case 0://进入详请
                        startActivity(new Intent(TakeawayActivity.this, TakeawayDetailsActivity.class).putExtra("id", list.get(pos).getFoods_id()));
                        break;
                    case 1://添加
                        // Quick add always uses the first spec with quantity 1; the server reply
                        // then triggers getGoods(1).
                        addShopCar(bean.getFoods_id(), bean.getSpec_info().get(0).getSpecs_id(), 1);
                        break;
                    case 2://增加
                        // Stock is checked against the first spec only: with limit_num 5 and stock
                        // 5 a toast is shown; with limit_num 4, quantity 5 is sent.
                        if (num >= bean.getSpec_info().get(0).getStock()) {
                            ToastUtils.showToast("库存不足");
                        } else {
                            num++;
                            System.out.println("num2:" + num);
                            // getCate_id returns the cart id that setShopCarData stored in this
                            // field, so the edit targets this food's cart row rather than its
                            // category.
                            editShopCar(bean.getCate_id(), bean.getSpec_info().get(0).getSpecs_id(), num);
                        }
                        break;
                    case 3://减少
                        // The decreased quantity is sent as is; when a row's quantity comes back
                        // as 0 from the server, qryShopCar and setShopCarData redraw it.
                        num--;
                        editShopCar(bean.getCate_id(), bean.getSpec_info().get(0).getSpecs_id(), num);
                        break;
                    case 4://添加
                        showDialog(bean);
                        break;
                }
            }
        });
        // Data requests, the location fix and the event subscription start only after both
        // adapters exist, because their replies write into those adapters.
        initData();
        initLocation();
        initBus();//事件总线
    }

    private void initBus() {
        // Any RxBusBean posted with isUpdate true reloads goods and cart; the subscription is kept
        // so onDestroy can end it.
        mSubscription = RxBus.getInstance().toObserverable(RxBusBean.class).subscribe(
                new Action1<RxBusBean>() {
                    @Override
                    public void call(RxBusBean userSearchBean) {
                        if (userSearchBean != null && userSearchBean.isUpdate()) {
                            getGoods(1);
                        }
                    }
                }
        );
    }

    private void initData() {
        getBanerData();
        getClassify();
        getGoods(1);
    }

    @Override
    protected void onResume() {
        super.onResume();
        getGoods(1);
        sl.scrollTo(0, 0);
    }

    @Override
    protected void onDestroy() {
        // Unsubscribing stops bus events from calling getGoods after the activity is gone.
        if (mSubscription != null && !mSubscription.isUnsubscribed()) {
            mSubscription.unsubscribe();
        }
        super.onDestroy();
    }

    /**
     * Routes taps by view id; ids not listed are ignored.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.imgNormal:
                DeliveryAreaDialog();
                break;
            case R.id.imgOrder://我的订单
                toActivity(TakeawayOrderActivity.class);
                break;
            case R.id.txtOrder://去结算
                creatOrder();
                break;
            case R.id.layYh://优惠券
                qryCoupon();
                break;
            case R.id.rlyBuyShop:
                // The cart dialog opens only when the last cart query returned at least one row.
                if (listShopCar.size() > 0) {
                    buyShopDialog();
                }
                break;
            case R.id.rlayEvaluation:
                toActivity(EvaluationActivity.class);
                break;
            case R.id.rlayShop:
                toActivity(ShoppingCartActivity.class);
                break;
        }
    }

    /**
     * Requests the coupon list with coupon_type 2 and shows the picker only when the list has
     * entries; the loading view is hidden in onCompleted.
     */
    private void qryCoupon() {
        showLoadView();
        Map<Object, Object> map = new HashMap<>();
        map.put("c", "user/sys_info-coupon_list");
        map.put("coupon_type", 2);
        BaseSubscriber<CouponBean> studySubscriber =
                new BaseSubscriber<CouponBean>(TakeawayActivity.this) {
                    @Override
                    public void onErrorMessage(String errorMessage) {
                        ToastUtils.showToast(errorMessage);
                    }

                    @Override
                    public void onSuccessMessage(CouponBean bean) {
                        if (bean != null) {
                            // An empty list gives a toast instead of an empty dialog.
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
        Observable observable = HttpRetrofit.getInstance().getServiceApi().getCouponList(RequestUtils.returnBody(map))
                .map(new HttpRetrofit.HttpResultFunc<>());
        HttpRetrofit.getInstance().toSubscriber(observable, studySubscriber);
    }

    public void couponDialog(List<CouponBean.CouponListBean> list) {
        // Bottom-anchored dialog built fresh on each call, so no coupon state carries over between
        // openings.
        final Dialog dialog = new Dialog(this, R.style.CustomConfirmDialog);
        dialog.setContentView(R.layout.coupon_dialog);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        DialogUtils.setDialog(window, this);

        TextView txtClose = (TextView) dialog.findViewById(R.id.txtClose);
        RecyclerView rcyView = (RecyclerView) dialog.findViewById(R.id.rcyView);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rcyView.setLayoutManager(manager);
        UserCouponAdapter adapter = new UserCouponAdapter(R.layout.coupon_item_dialog, list);
        rcyView.setNestedScrollingEnabled(false);
        rcyView.setAdapter(adapter);

        // The adapter passes the coupon id, not the row position; the dialog closes at once while
        // the claim request runs.
        adapter.setOnItemClick(new UserCouponAdapter.onItemClick() {
            @Override
            public void setPosition(int coupon_id) {
                getCoupon(coupon_id);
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
     * Claims one coupon for the current token; success shows a toast only, and no list is
     * reloaded.
     */
    private void getCoupon(int id) {
        showLoadView();
        Map<Object, Object> map = new HashMap<>();
        map.put("c", "user/user_info-receive_coupon");
        map.put("coupon_id", id);
        map.put("token", SharedPrefUtil.getToken(TakeawayActivity.this));
        BaseSubscriber<Object> studySubscriber =
                new BaseSubscriber<Object>(TakeawayActivity.this) {
                    @Override
                    public void onErrorMessage(String errorMessage) {
                        ToastUtils.showToast(errorMessage);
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
        Observable observable = HttpRetrofit.getInstance().getServiceApi().operate(RequestUtils.returnBody(map))
                .map(new HttpRetrofit.HttpResultFunc<>());
        HttpRetrofit.getInstance().toSubscriber(observable, studySubscriber);
    }

    /**
     * Loads banner_type 3 images and rebuilds the banner from them.
     */
    private void getBanerData() {
        showLoadView();
        Map<Object, Object> map = new HashMap<>();
        map.put("c", "user/sys_info-get_banner_list");
        map.put("banner_type", 3);
        BaseSubscriber<BanerBean> studySubscriber =
                new BaseSubscriber<BanerBean>(TakeawayActivity.this) {
                    @Override
                    public void onErrorMessage(String errorMessage) {
                        ToastUtils.showToast(errorMessage);
                    }

                    @Override
                    public void onSuccessMessage(BanerBean bean) {
                        if (bean != null) {
                            // Both lists are cleared first, so a repeated call replaces the banner
                            // rather than extending it.
                            list_path.clear();
                            list_title.clear();
                            for (int i = 0; i < bean.getBanner_list().size(); i++) {
                                list_path.add(bean.getBanner_list().get(i).getBanner_url());
                                // One empty title per image keeps the title list the same length
                                // as the image list passed to the banner.
                                list_title.add("");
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
        Observable observable = HttpRetrofit.getInstance().getServiceApi().getBaner(RequestUtils.returnBody(map))
                .map(new HttpRetrofit.HttpResultFunc<>());
        HttpRetrofit.getInstance().toSubscriber(observable, studySubscriber);
    }

    /**
     * Configures the banner with no indicator, the app's image loader, 3000 ms autoplay, and this
     * activity as click listener, then starts it.
     */
    private void setBaner() {
        banner.setBannerStyle(BannerConfig.NOT_INDICATOR);
        banner.setImageLoader(new MyLoader());
        banner.setImages(list_path);
        banner.setBannerAnimation(Transformer.Default);
        banner.setBannerTitles(list_title);
        banner.setDelayTime(3000);
        banner.isAutoPlay(true);
        banner.setIndicatorGravity(BannerConfig.RIGHT).setOnBannerListener(this).start();
    }

    @Override
    public void OnBannerClick(int position) {

    }


    /**
     * Fetches the server categories and appends them after the local first entry.
     */
    private void getClassify() {
        showLoadView();
        Map<Object, Object> map = new HashMap<>();
        map.put("c", "user/food_out-food_cate");
        BaseSubscriber<FoodsClassBean> studySubscriber =
                new BaseSubscriber<FoodsClassBean>(TakeawayActivity.this) {
                    @Override
                    public void onErrorMessage(String errorMessage) {
                        ToastUtils.showToast(errorMessage);
                    }

                    @Override
                    public void onSuccessMessage(FoodsClassBean bean) {
                        if (bean != null) {
                            // addAll without clearing keeps index 0 as the local entry; calling
                            // this method again would append the categories a second time.
                            classBeanList.addAll(bean.getFood_list());
                            foodsAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        hideLoadView();
                    }
                };
        Observable observable = HttpRetrofit.getInstance().getServiceApi().getFoodsClassify(RequestUtils.returnBody(map))
                .map(new HttpRetrofit.HttpResultFunc<>());
        HttpRetrofit.getInstance().toSubscriber(observable, studySubscriber);
    }

    /**
     * Reloads the goods of cate_id. With type 1 the cart is queried afterwards; type 2 refreshes
     * goods only, which qryShopCar uses so the two calls do not keep triggering each other.
     */
    private void getGoods(final int type) {
        Map<Object, Object> map = new HashMap<>();
        map.put("c", "user/food_out-food_goods");
        map.put("cate_id", cate_id);
        map.put("token", SharedPrefUtil.getToken(TakeawayActivity.this));
        BaseSubscriber<FoodsListBeans> studySubscriber =
                new BaseSubscriber<FoodsListBeans>(TakeawayActivity.this) {
                    @Override
                    public void onErrorMessage(String errorMessage) {
                        ToastUtils.showToast(errorMessage);
                    }

                    @Override
                    public void onSuccessMessage(FoodsListBeans bean) {
                        if (bean != null) {
                            // Clearing and refilling the same list keeps the adapter bound to it;
                            // the fresh rows carry server values until setShopCarData reapplies
                            // cart data.
                            list.clear();
                            list.addAll(bean.getFood_list());
                            adapter.notifyDataSetChanged();
                            if (type == 1) {
                                qryShopCar();
                            }
                        }
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                    }
                };
        Observable observable = HttpRetrofit.getInstance().getServiceApi().geFoods(RequestUtils.returnBody(map))
                .map(new HttpRetrofit.HttpResultFunc<>());
        HttpRetrofit.getInstance().toSubscriber(observable, studySubscriber);
    }

    /**
     * 加入购物车
     *
     * @param foods_id
     * @param spec_id
     * @param buy_num
     */
    private void addShopCar(int foods_id, int spec_id, int buy_num) {
        Map<Object, Object> map = new HashMap<>();
        map.put("c", "user/food_in-add_cart");
        map.put("token", SharedPrefUtil.getToken(TakeawayActivity.this));
        map.put("foods_id", foods_id);
        map.put("spec_id", spec_id);
        map.put("buy_num", buy_num);
        BaseSubscriber<Object> studySubscriber =
                new BaseSubscriber<Object>(TakeawayActivity.this) {
                    @Override
                    public void onErrorMessage(String errorMessage) {
                        ToastUtils.showToast(errorMessage);
                    }

                    @Override
                    public void onSuccessMessage(Object bean) {
                        // Reloading goods with type 1 also refreshes the cart, which updates
                        // counts, totals and the start-price state.
                        getGoods(1);
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        hideLoadView();
                    }
                };
        Observable observable = HttpRetrofit.getInstance().getServiceApi().operate(RequestUtils.returnBody(map))
                .map(new HttpRetrofit.HttpResultFunc<>());
        HttpRetrofit.getInstance().toSubscriber(observable, studySubscriber);
    }

    /**
     * 购物车列表
     */

    private void qryShopCar() {
        Map<Object, Object> map = new HashMap<>();
        map.put("c", "user/food_in-cart_list");
        map.put("token", SharedPrefUtil.getToken(TakeawayActivity.this));
        BaseSubscriber<FoodsShopCarBean> studySubscriber =
                new BaseSubscriber<FoodsShopCarBean>(TakeawayActivity.this) {
                    @Override
                    public void onErrorMessage(String errorMessage) {
                        ToastUtils.showToast(errorMessage);
                    }

                    @Override
                    public void onSuccessMessage(FoodsShopCarBean bean) {
                        if (bean != null) {
                            // Refilled in place so the cart dialog adapter, which holds this same
                            // list, sees the new rows on notify.
                            listShopCar.clear();
                            listShopCar.addAll(bean.getCart_list());
                            if (buyShopAdapter != null) {
                                buyShopAdapter.notifyDataSetChanged();
                            }
                            // Goods total without packing or delivery, used only for the
                            // start-price test: with start price "20" and a cart of 2 × 8.5 = 17,
                            // the normal bar stays; a third item makes 25.5 and the selected bar
                            // appears.
                            double goodsTotal = 0;
                            for (int i = 0; i < listShopCar.size(); i++) {
                                FoodsShopCarBean.CartListBean cartListBean = listShopCar.get(i);
                                goodsTotal += cartListBean.getBuy_num() * cartListBean.getSpec_info().getSale_price();
                            }

                            // The start price string is parsed on every reply; reaching it exactly
                            // counts as enough.
                            if (Double.parseDouble(disstanceBean.getFood_address().getStart_price()) > goodsTotal) {
                                laySelected.setVisibility(View.GONE);
                                layNormal.setVisibility(View.VISIBLE);
                            } else {
                                laySelected.setVisibility(View.VISIBLE);
                                layNormal.setVisibility(View.GONE);
                            }

                            // Totals and counts are refreshed for every cart, empty included.
                            // With an empty cart goods are reloaded with type 2, which gives fresh
                            // goods without a second cart query.
                            setTotalFee();
                            if (listShopCar.size() > 0) {
                                setShopCarData(listShopCar);
                            } else {
                                getGoods(2);
                            }
                        }
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        hideLoadView();
                    }
                };
        Observable observable = HttpRetrofit.getInstance().getServiceApi().getFoodsShopCarList(RequestUtils.returnBody(map))
                .map(new HttpRetrofit.HttpResultFunc<>());
        HttpRetrofit.getInstance().toSubscriber(observable, studySubscriber);
    }

    /**
     * Recomputes the cart bar and, once built, the cart dialog from listShopCar. Example: 2 items
     * at 10 with packing 1 each and delivery fee "5" give goods 20, packing 2, count 2 and total
     * 27 before NumUtils.returnTwoNum formats it.
     */
    private void setTotalFee() {
        double packingTotal = 0;
        int num = 0;
        double goodsTotal = 0;
        for (int i = 0; i < listShopCar.size(); i++) {
            FoodsShopCarBean.CartListBean cartListBean = listShopCar.get(i);
            goodsTotal += cartListBean.getBuy_num() * cartListBean.getSpec_info().getSale_price();
            num += listShopCar.get(i).getBuy_num();
            packingTotal += cartListBean.getBuy_num() * cartListBean.getPacking_price();
        }
        // The shown total always includes the delivery fee, even for an empty cart, where it
        // equals that fee alone.
        txtBuyMoney.setText(NumUtils.returnTwoNum(goodsTotal + packingTotal + Double.parseDouble(disstanceBean.getFood_address().getSend_cost())) + "元");
        txtMeal.setText(NumUtils.returnTwoNum(packingTotal) + "元");
        txtBuyNum.setText(num + "");
        // The dialog labels exist only after buyShopDialog has run; before that only the main bar
        // is updated.
        if (dialogtxtBuyNum != null) {
            dialogtxtBuyNum.setText(num + "");
            dialogtxtBuyMoney.setText(NumUtils.returnTwoNum(goodsTotal + packingTotal + Double.parseDouble(disstanceBean.getFood_address().getSend_cost())) + "元");
            dialogtxtBZmoney.setText(NumUtils.returnTwoNum(packingTotal) + "元");
            // Both dialog packing labels receive the same packing total.
            dialogtxtMeal.setText(NumUtils.returnTwoNum(packingTotal) + "元");
        }
    }

    /**
     * Writes cart data onto the goods rows by matching foods_id in a nested loop over both lists.
     */
    private void setShopCarData(List<FoodsShopCarBean.CartListBean> cartBeanList) {
        for (int i = 0; i < list.size(); i++) {
            for (int j = 0; j < cartBeanList.size(); j++) {
                // When one food has several cart rows (different specs), later rows overwrite
                // earlier ones, so the goods row shows the last match's quantity and cart id.
                if (list.get(i).getFoods_id() == cartBeanList.get(j).getFoods_id()) {
                    list.get(i).setLimit_num(cartBeanList.get(j).getBuy_num());
                    // The cart id is stored in the category id field; the plus and minus actions
                    // in init read it back from there.
                    list.get(i).setCate_id(cartBeanList.get(j).getCart_id());
                }
            }
        }
        adapter.notifyDataSetChanged();
    }


    /*
    定位开始
     */
    private double latitude;
    /**
     * Last coordinates from a successful fix, written by the location listener.
     */
    private double longitude;
    private AMapLocationClient locationClient = null;
    private AMapLocationClientOption locationOption = null;

    /**
     * Creates the location client on the application context, applies the option set and listener,
     * and starts one request.
     */
    private void initLocation() {
        //初始化client
        locationClient = new AMapLocationClient(this.getApplicationContext());
        locationOption = getDefaultOption();
        //设置定位参数
        locationClient.setLocationOption(locationOption);
        // 设置定位监听
        locationClient.setLocationListener(locationListener);
        // startLocation sets the option again before starting, so it also works if the option
        // object has been changed.
        startLocation();
    }

    /**
     * 默认的定位参数
     */
    private AMapLocationClientOption getDefaultOption() {
        AMapLocationClientOption mOption = new AMapLocationClientOption();
        mOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);//可选，设置定位模式
        mOption.setGpsFirst(false);//可选，设置是否gps优先
        mOption.setHttpTimeOut(30000);//可选，设置网络请求超时时间
        mOption.setInterval(2000);//可选，设置定位间隔
        mOption.setNeedAddress(true);//可选，设置是否返回逆地理地址信息
        // One-shot mode: the client delivers a single result, and the listener also stops the
        // client on success.
        mOption.setOnceLocation(true);//可选，设置是否单次定位
        mOption.setOnceLocationLatest(false);//可选，设置是否等待wifi刷新
        // The protocol is set through a static method, so it applies to all option objects, not
        // just this one.
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP);//可选， 设置网络请求的协议
        mOption.setSensorEnable(false);//可选，设置是否使用传感器
        mOption.setWifiScan(true); //可选，设置是否开启wifi扫描
        mOption.setLocationCacheEnable(true); //可选，设置是否使用缓存定位
        mOption.setGeoLanguage(AMapLocationClientOption.GeoLanguage.DEFAULT);//可选，设置逆地理信息的语言
        return mOption;
    }

    //声明定位回调监听器
    AMapLocationListener locationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation amapLocation) {
            // A null result only shows a toast; a non-null one is logged, with coordinates on
            // success or error details otherwise.
            if (amapLocation != null) {
                StringBuffer sb = new StringBuffer();
                // Error code 0 means success in this SDK; any other value goes to the failure
                // branch.
                if (amapLocation.getErrorCode() == 0) {
                    // Stopping right away ensures the radius check below runs once per fix.
                    stopLocation();
                    //解析定位结果
                    longitude = amapLocation.getLongitude();
                    latitude = amapLocation.getLatitude();
                    LatLng latLng = new LatLng(latitude, longitude);
                    if (disstanceBean != null) {
                        // The shop coordinate's vertical value is used as latitude and horizontal
                        // as longitude; both strings are parsed on each call, and the distance
                        // comes back in metres.
                        double distance = Util.getDistance(latLng
                                , new LatLng(Double.parseDouble(disstanceBean.getFood_address().getCoordinate().getVertical()), Double.parseDouble(disstanceBean.getFood_address().getCoordinate().getHorizontal())));
                        System.out.println(distance / 1000);
                        // Metres are converted to kilometres before comparing with send_distance:
                        // 3500 m against "3" gives 3.5 > 3, so the warning dialog is shown.
                        if (distance / 1000 > Double.parseDouble(disstanceBean.getFood_address().getSend_distance())) {
                            // The message turns the radius back into metres, so "3" is shown as
                            // 3000.0m after the shop address.
                            dialog.DeliveryAreaDialog(TakeawayActivity.this, "当距离" + disstanceBean.getFood_address().getFoods_address() + (Double.parseDouble(disstanceBean.getFood_address().getSend_distance()) * 1000) + "m以内可配送。超出此范围 ,将不能给您配送。尽情谅解。");
                        }
                    }


                    sb.append("经    度    : " + amapLocation.getLongitude() + "\n");
                    sb.append("纬    度    : " + amapLocation.getLatitude() + "\n");
                    sb.append("地    址    : " + amapLocation.getAddress() + "\n");
                } else {
                    //定位失败
                    sb.append("定位失败" + "\n");
                    sb.append("错误码:" + amapLocation.getErrorCode() + "\n");
                    sb.append("错误信息:" + amapLocation.getErrorInfo() + "\n");
                    sb.append("错误描述:" + amapLocation.getLocationDetail() + "\n");
                }
                String str = sb.toString();
                // Location output goes to standard output only; nothing is shown to the user here.
                System.out.println(str);
            } else {
                ToastUtils.showToast("定位失败，loc is null");
            }
        }

    };

    /**
     * 开始定位
     */
    private void startLocation() {
        // 设置定位参数
        locationClient.setLocationOption(locationOption);
        // 启动定位
        locationClient.startLocation();
    }

    /**
     * 停止定位
     */
    private void stopLocation() {
        // 停止定位
        locationClient.stopLocation();
    }

    /**
     * 销毁定位
     */
    private void destroyLocation() {
        // Releases the client and clears both fields; initLocation must run again before the start
        // or stop methods could be used.
        if (null != locationClient) {
            locationClient.onDestroy();
            locationClient = null;
            locationOption = null;
        }
    }

    /**
     * Builds the bottom cart dialog on each call. It stores its total labels in the dialog fields
     * so setTotalFee can update them, and binds a new adapter to the shared listShopCar.
     */
    private void buyShopDialog() {
        shaopCarDialog = new Dialog(this, R.style.CustomConfirmDialog);
        shaopCarDialog.setContentView(R.layout.buy_shop_dialog);
        Window window = shaopCarDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        DialogUtils.setDialog(window);
        RelativeLayout shop_dialog_rl = (RelativeLayout) shaopCarDialog.findViewById(R.id.shop_dialog_rl);
        RelativeLayout rlyBuyShop = (RelativeLayout) shaopCarDialog.findViewById(R.id.rlyBuyShop);
        TextView txtYhMoney = (TextView) shaopCarDialog.findViewById(R.id.txtYhMoney);
        TextView txtClear = (TextView) shaopCarDialog.findViewById(R.id.txtClear);
        RecyclerView rcyView = (RecyclerView) shaopCarDialog.findViewById(R.id.rcyView);
        dialogtxtBZmoney = (TextView) shaopCarDialog.findViewById(R.id.txtBZmoney);
        dialogtxtBuyNum = (TextView) shaopCarDialog.findViewById(R.id.txtBuyNum);
        dialogtxtBuyMoney = (TextView) shaopCarDialog.findViewById(R.id.txtBuyMoney);
        dialogtxtMeal = (TextView) shaopCarDialog.findViewById(R.id.txtMeal);
        TextView txtOprice = (TextView) shaopCarDialog.findViewById(R.id.txtOprice);
        TextView txtDelivery = (TextView) shaopCarDialog.findViewById(R.id.txtDelivery);
        TextView txtOrder = (TextView) shaopCarDialog.findViewById(R.id.txtOrder);

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rcyView.setLayoutManager(manager);
        // Because this adapter holds listShopCar itself, qryShopCar's in-place refill followed by
        // notify keeps the open dialog current.
        buyShopAdapter = new ShopCarMainAdapter(TakeawayActivity.this, listShopCar);
        rcyView.setAdapter(buyShopAdapter);
        buyShopAdapter.notifyDataSetChanged();
        shaopCarDialog.show();
        rlyBuyShop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shaopCarDialog.dismiss();
            }
        });

        // Code 1 increases, code 2 decreases the row by one; the adapter passes the current
        // quantity, and edits here use the row's real cart id.
        buyShopAdapter.setOnItemClick(new ShopCarMainAdapter.onItemClick() {
            @Override
            public void setPosition(int add_reduce, int num, int pos) {
                switch (add_reduce) {
                    case 1:
                        // The server refresh after the edit redraws the dialog and totals through
                        // getGoods(1) and qryShopCar.
                        editShopCar(listShopCar.get(pos).getCart_id(), listShopCar.get(pos).getSpec_info().getSpecs_id(), num + 1);
                        break;
                    case 2:
                        int buy_num = num - 1;
                        editShopCar(listShopCar.get(pos).getCart_id(), listShopCar.get(pos).getSpec_info().getSpecs_id(), buy_num);
                        // A row that reaches 0 is removed locally at once, and the dialog closes
                        // when the last row goes; the edit request still runs for that row.
                        if (buy_num == 0) {
                            listShopCar.remove(pos);
                            buyShopAdapter.notifyDataSetChanged();
                            if (listShopCar.size() == 0) {
                                shaopCarDialog.dismiss();
                            }
                        }
                        break;
                }
            }
        });


        shop_dialog_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shaopCarDialog.dismiss();
            }
        });
        // Clearing asks the server to empty the cart and closes the dialog without waiting for the
        // reply.
        txtClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clear();
                shaopCarDialog.dismiss();
            }
        });
        // Checkout from the dialog uses the same path as the main checkout button.
        txtOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                creatOrder();
                shaopCarDialog.dismiss();
            }
        });
        shaopCarDialog.setCanceledOnTouchOutside(true);

        // Totals are computed here as in setTotalFee so the dialog shows correct values the moment
        // it opens.
        mbugnum = 0;
        double goodsTotal = 0;
        double packingTotal = 0;
        for (int i = 0; i < listShopCar.size(); i++) {
            goodsTotal += listShopCar.get(i).getBuy_num() * listShopCar.get(i).getSpec_info().getSale_price();
            packingTotal += listShopCar.get(i).getBuy_num() * listShopCar.get(i).getPacking_price();
            mbugnum += listShopCar.get(i).getBuy_num();
        }
        // Delivery fee is added to the total; the separate delivery label shows the fee string
        // unformatted.
        dialogtxtBuyMoney.setText(NumUtils.returnTwoNum(goodsTotal + packingTotal + Double.parseDouble(disstanceBean.getFood_address().getSend_cost())) + "元");
        dialogtxtBZmoney.setText(NumUtils.returnTwoNum(packingTotal) + "元");
        dialogtxtMeal.setText(NumUtils.returnTwoNum(packingTotal) + "元");
        txtDelivery.setText(disstanceBean.getFood_address().getSend_cost() + "元");
        dialogtxtBuyNum.setText(mbugnum + "");
    }

    /**
     * Empties the server cart, then reloads goods and cart so rows, bar and totals reset.
     */
    private void clear() {
        Map<Object, Object> map = new HashMap<>();
        map.put("c", "user/food_in-clear_cart");
        map.put("token", SharedPrefUtil.getToken(TakeawayActivity.this));
        BaseSubscriber<Object> studySubscriber =
                new BaseSubscriber<Object>(TakeawayActivity.this) {
                    @Override
                    public void onErrorMessage(String errorMessage) {
                        ToastUtils.showToast(errorMessage);
                    }

                    @Override
                    public void onSuccessMessage(Object bean) {
                        getGoods(1);
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        hideLoadView();
                    }
                };
        Observable observable = HttpRetrofit.getInstance().getServiceApi().operate(RequestUtils.returnBody(map))
                .map(new HttpRetrofit.HttpResultFunc<>());
        HttpRetrofit.getInstance().toSubscriber(observable, studySubscriber);
    }

    /**
     * Opens order submission with the current cart rows and the total packing fee; an empty cart
     * only shows a toast.
     */
    private void creatOrder() {
        if (listShopCar.size() == 0) {
            ToastUtils.showToast("购物车为空");
            return;
        }
        double packingTotal = 0;
        for (int i = 0; i < listShopCar.size(); i++) {
            // Packing fee is quantity times packing price per row: 2 × 1.5 plus 1 × 2 gives 5.
            packingTotal += listShopCar.get(i).getBuy_num() * listShopCar.get(i).getPacking_price();
        }
        // The cart list is passed as Serializable (the field holds an ArrayList), along with the
        // packing total as a double extra.
        startActivity(new Intent(this, SubmitOrdersActivity.class).putExtra("list", (Serializable) listShopCar).putExtra("packingPrice", packingTotal));
    }

    /**
     * Sets a cart row to an absolute quantity, not a delta; callers compute the new number
     * themselves.
     */
    public void editShopCar(int foods_cart_id, int spec_id, int buy_num) {
        Map<Object, Object> map = new HashMap<>();
        map.put("cart_id", foods_cart_id);
        map.put("buy_num", buy_num);
        map.put("spec_id", spec_id);
        map.put("token", SharedPrefUtil.getToken(TakeawayActivity.this));
        map.put("c", "user/food_in-edit_cart");
        BaseSubscriber<Object> studySubscriber =
                new BaseSubscriber<Object>(TakeawayActivity.this) {
                    @Override
                    public void onErrorMessage(String errorMessage) {
                        ToastUtils.showToast(errorMessage);
                    }

                    @Override
                    public void onSuccessMessage(Object bean) {

                    }

                    // The refresh is placed in onCompleted rather than onSuccessMessage, so goods
                    // and cart reload once the request stream finishes.
                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        getGoods(1);
                    }
                };
        Observable observable = HttpRetrofit.getInstance().getServiceApi().operate(RequestUtils.returnBody(map))
                .map(new HttpRetrofit.HttpResultFunc<>());
        HttpRetrofit.getInstance().toSubscriber(observable, studySubscriber);
    }

    private FoodSpecAdapter specAdapter;

    /**
     * Reads the quantity field of the spec dialog, treating an empty field as 1.
     */
    private int readNum(EditText ecNum) {
        String text = ecNum.getText().toString();
        // A non-numeric entry makes Integer.parseInt throw NumberFormatException.
        return TextUtils.isEmpty(text) ? 1 : Integer.parseInt(text);
    }

    /**
     * Opens the spec picker for one food: image, price and quantity are preset from the first spec
     * and first image, and the chosen attributes are matched to a spec before adding to the cart.
     */
    private void showDialog(FoodsListBeans.FoodListBean bean) {
        bottomDialog = new Dialog(this, R.style.dialog);
        View view = LayoutInflater.from(this).inflate(R.layout.spec_view, null);
        ImageView ivClose = (ImageView) view.findViewById(R.id.ivClose);
        ImageView ivShop = (ImageView) view.findViewById(R.id.ivShop);
        TextView tvPrice = (TextView) view.findViewById(R.id.tvPrice);
        TextView tvReduce = (TextView) view.findViewById(R.id.tvReduce);
        TextView tvAdd = (TextView) view.findViewById(R.id.tvAdd);
        TextView tvSpecAddShopCar = (TextView) view.findViewById(R.id.tvSpecAddShopCar);
        TextView tvSpecBusy = (TextView) view.findViewById(R.id.tvSpecBusy);
        EditText ecNum = (EditText) view.findViewById(R.id.ecNum);
        RecyclerView rcyAllSpec = (RecyclerView) view.findViewById(R.id.rcyAllSpec);
        bottomDialog.setContentView(view);
        // The price label starts with the first spec's sale price; the spec adapter receives this
        // label and can change it.
        tvPrice.setText(bean.getSpec_info().get(0).getSale_price());
        GlideUtils.loadRound(this, bean.getFoods_img().get(0).getFile_path(), ivShop);
        ecNum.setText("1");
        tvSpecBusy.setVisibility(View.GONE);
        tvAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Plus has no upper limit here; stock is not checked in this dialog.
                int num = readNum(ecNum) + 1;
                ecNum.setText(num + "");
            }
        });
        tvReduce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Minus stops at 1 with a toast, so the field never goes below 1 through the
                // buttons.
                int num = readNum(ecNum);
                if (num == 1) {
                    ToastUtils.showToast("不能再减了哦");
                } else {
                    num--;
                    ecNum.setText(num + "");
                }
            }
        });
        tvSpecAddShopCar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Builds the chosen spec key by joining attribute ids with underscores; the shared
                // Constants price and name are reset first, so a failed match leaves them empty.
                String id = "";
                Constants.price = "";
                Constants.specName = "";
                int specsId = 0;
                // An attribute with a null id counts as not chosen, and the add stops with a
                // toast.
                for (int i = 0; i < bean.getAttr_list().size(); i++) {
                    Integer attrId = bean.getAttr_list().get(i).getId();
                    if (attrId == null) {
                        ToastUtils.showToast("您有规格未选择");
                        return;
                    } else {
                        id += attrId + "_";
                    }
                }

                for (int i = 0; i < bean.getSpec_info().size(); i++) {
                    // The trailing underscore is cut before comparing: ids 3 and 7 give "3_7_",
                    // which is compared as "3_7" with each spec's specs_compose.
                    if (id.substring(0, id.length() - 1).equals(bean.getSpec_info().get(i).getSpecs_compose())) {
                        specsId = bean.getSpec_info().get(i).getSpecs_id();
                        Constants.price = bean.getSpec_info().get(i).getSale_price();
                        Constants.specName = bean.getSpec_info().get(i).getSpecs_name();
                        break;
                    }
                }

                // A specsId still 0 means no spec matched the chosen attributes.
                if (specsId == 0) {
                    ToastUtils.showToast("您有规格未选择");
                    return;
                }
                // Adds the matched spec with the typed quantity; the server reply refreshes goods
                // and cart.
                addShopCar(bean.getFoods_id(), specsId, readNum(ecNum));
                bottomDialog.dismiss();
            }
        });

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rcyAllSpec.setLayoutManager(manager);
        specAdapter = new FoodSpecAdapter(this, bean.getAttr_list());
        rcyAllSpec.setAdapter(specAdapter);
        // The adapter receives the spec list, the starting quantity 1 and the price label.
        specAdapter.setSpecInfo(bean.getSpec_info(), Integer.parseInt(ecNum.getText().toString()), tvPrice);
        specAdapter.notifyDataSetChanged();
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomDialog.dismiss();
            }
        });
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // The dialog content is stretched to the full screen width and shown at the bottom with
        // the bottom-sheet animation.
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        view.setLayoutParams(layoutParams);
        bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
        bottomDialog.getWindow().setWindowAnimations(R.style.BottomDialogs);
        bottomDialog.show();
    }


    /**
     * Lets the user pick a delivery type and saves "1" or "2" to preferences; the icons show the
     * stored choice.
     */
    public void DeliveryAreaDialog() {
        final String typeString = SharedPrefUtil.getType();
        final Dialog dialog = new Dialog(this, R.style.CustomConfirmDialog);
        dialog.setContentView(R.layout.check_type_dialog);
        DialogUtils.dialogWide2(dialog, this);
        ImageView ivClose = (ImageView) dialog.findViewById(R.id.ivClose);
        TextView t1 = (TextView) dialog.findViewById(R.id.t1);
        TextView t2 = (TextView) dialog.findViewById(R.id.t2);
        // A stored "2" highlights the second option; any other value highlights the first.
        if (typeString.equals("2")) {
            t2.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.a_y_ddjc_selected), null, null);
            t1.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.a_y_wmps_normal), null, null);
        } else {
            t2.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.a_y_ddjc_normal), null, null);
            t1.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.a_y_wmps_selected), null, null);
        }
        // Each option saves its value and closes; the icons are not redrawn, because the dialog is
        // rebuilt on each opening.
        t1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPrefUtil.saveType("1");
                dialog.dismiss();
            }
        });
        t2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPrefUtil.saveType("2");
                dialog.dismiss();
            }
        });
        // Closing without choosing leaves the stored type as it was, so an empty type makes init
        // show this dialog again on the next opening.
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }
}
