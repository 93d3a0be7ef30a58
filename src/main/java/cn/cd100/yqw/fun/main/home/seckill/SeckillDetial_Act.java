/*
 * Shows one seckill item's detail page and lets the user buy it or add it to the cart. `init`
 * reads the seckill id from the intent and sends four independent requests: item detail, store
 * settings, cart list and invite code. The detail response fills the banner, text views and web
 * description, stores the spec lists and starts the countdown. `is_spec` decides which bottom
 * sheet opens for buying or adding to the cart: `showDialog2` for a quantity only, or the
 * spec-picking `showDialog`. The spec sheet routes through `addData`, which turns the selected
 * attribute ids into a spec entry, then either posts to the cart or opens `SumitOrder_Act` with a
 * one-item list.
 */
package cn.cd100.yqw.fun.main.home.seckill;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.CountDownTimer;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.cd100.yqw.R;
import cn.cd100.yqw.base.BaseActivity;
import cn.cd100.yqw.base.mode.Constants;
import cn.cd100.yqw.base.request.BaseSubscriber;
import cn.cd100.yqw.base.request.HttpRetrofit;
import cn.cd100.yqw.base.request.RequestUtils;
import cn.cd100.yqw.fun.bean.SysSetBean;
import cn.cd100.yqw.fun.main.activity.adapter.UserCouponAdapter;
import cn.cd100.yqw.fun.main.activity.mine.bean.InviteCodeBean;
import cn.cd100.yqw.fun.main.home.seckill.adapter.SpecSeckillAdapter;
import cn.cd100.yqw.fun.main.home.seckill.bean.SeckillDetialBean;
import cn.cd100.yqw.fun.main.home.shopmall.GoodsEvaluationActivity;
import cn.cd100.yqw.fun.main.home.shopmall.ShoppingMall_Act;
import cn.cd100.yqw.fun.main.home.shopmall.SumitOrder_Act;
import cn.cd100.yqw.fun.main.home.shopmall.bean.CouponBean;
import cn.cd100.yqw.fun.main.home.shopmall.bean.GoodsShopCarBean;
import cn.cd100.yqw.fun.widget.BannerUtils;
import cn.cd100.yqw.fun.widget.DialogUtils;
import cn.cd100.yqw.fun.widget.WxShareUtils;
import cn.cd100.yqw.utils.GlideUtils;
import cn.cd100.yqw.utils.HtmlUtils;
import cn.cd100.yqw.utils.PermissionUtils;
import cn.cd100.yqw.utils.SharedPrefUtil;
import cn.cd100.yqw.utils.TimeUtil;
import cn.cd100.yqw.utils.ToastUtils;
import cn.cd100.yqw.utils.Util;

import com.youth.banner.Banner;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;

/**
 * 秒杀详情
 */
public class SeckillDetial_Act extends BaseActivity {
    Banner banner;
    TextView tvShopName;
    TextView tvMonthSales;
    TextView tvDiscountPrice;
    TextView tvFrightFee;
    TextView tvOriginalPrice;
    LinearLayout laySpec;
    TextView tvCheckSpec;
    TextView tvEvaluate;
    TextView tvShopCar;
    TextView tvShopCarNum;
    WebView webview;
    TextView tvContent;
    /**
     * Image URLs for the banner, rebuilt from `goods_img` on every detail response.
     */
    private List<String> list = new ArrayList<>();
    /**
     * Attribute groups shown in the spec sheet; `addData` reads each group's `getId()` as the
     * chosen value and treats null as not yet chosen.
     */
    private List<SeckillDetialBean.SeckillDetailBean.AttrListBean> listSpec = new ArrayList<>();
    /**
     * One entry per purchasable combination, matched in `addData` by its `specs_compose` string;
     * index 0 also supplies the prices shown before any choice is made.
     */
    private List<SeckillDetialBean.SeckillDetailBean.SpecInfoBean> listSpecInfo = new ArrayList<>();
    private SeckillDetialBean shopDetialBean;
    /**
     * Set only for items without attributes, from the first `spec_info` entry; `showDialog2`'s
     * add-to-cart and `getShop` send it.
     */
    private int specId;
    private InviteCodeBean inviteCodeBean;
    /**
     * Null until set, either from the first `spec_info` entry for items without attributes or by a
     * successful match in `addData`; the add-cart request and the order item both read this field.
     */
    private Integer goods_sku_id;
    /**
     * Written by `getMinuteSecond` on each tick and read right after by `onTick` to compute span
     * offsets, so the call must come before the offsets are used.
     */
    private String strhour, strMinute, strSecond, strday;
    private int goodId;
    /**
     * Quantity field of the spec sheet, reassigned each time that sheet is built; `showDialog2`
     * uses its own local field of the same name.
     */
    private EditText edNum;
    private String tel;
    /**
     * Holds the running countdown keyed by the `txtValidity` view's hash, so a restarted countdown
     * replaces the same entry; `cancelAllTimers` walks it on destroy.
     */
    private SparseArray<CountDownTimer> countDownMap;
    /**
     * Whichever bottom sheet was created last; the spec button checks it to avoid stacking sheets,
     * and `addData` and the sheets' buttons dismiss it.
     */
    private Dialog bottomDialog;
    private int is_spec;
    private int seckill_id;
    private List<GoodsShopCarBean.GoodsCartBean> listShopCar = new ArrayList<>();
    TextView txtValidity;
    private SpecSeckillAdapter specAdapter;
    /**
     * The live countdown; `getDate` cancels it before starting another.
     */
    public CountDownTimer countDownTimer;


    @Override
    public int getContentView() {
        return R.layout.act_seckilll_detial;
    }

    @Override
    public void init() {
        // Binds the `@OnClick` list on `onViewClicked` to this activity's views.
        ButterKnife.bind(this);
        // `Constants.price` and `specName` are static and shared, so they are cleared here to keep
        // an earlier selection from carrying into this page.
        Constants.price = "";
        Constants.specName = "";
        Util.setBanerWith(this, banner);
        countDownMap = new SparseArray<>();
        // Falls back to 0 when the extra is missing, and the detail request is still sent with
        // that id.
        seckill_id = getIntent().getIntExtra("id", 0);
        // The four requests below can finish in any order; handlers that depend on one result,
        // such as share and call, check for a missing value first.
        shopDetial();
        getSysSet();
        qryShopCarList();
        getInviteCode();
    }


    /**
     * 查询购物车列表
     */
    private void qryShopCarList() {
        // Loads the user's cart only to drive the count badge on the cart button; it is called
        // again after each successful add.
        Map<Object, Object> map = new HashMap<>();
        map.put("c", "user/goods_in-cart_list");
        map.put("token", SharedPrefUtil.getToken(this));
        BaseSubscriber subscriber = new BaseSubscriber<GoodsShopCarBean>(this) {
            @Override
            public void onErrorMessage(String msg) {
                ToastUtils.showToast(msg);
            }

            @Override
            public void onSuccessMessage(GoodsShopCarBean data) {
                // The badge counts cart entries, not summed quantities: 5 entries show "5", 120
                // show "99+", and none hides the badge.
                if (data != null) {
                    listShopCar.clear();
                    listShopCar.addAll(data.getGoods_cart());
                    if (listShopCar.size() > 0) {

                        tvShopCarNum.setVisibility(View.VISIBLE);
                        if (listShopCar.size() > 99) {
                            tvShopCarNum.setText("99+");
                        } else {
                            tvShopCarNum.setText(listShopCar.size() + "");
                        }
                    } else {
                        tvShopCarNum.setVisibility(View.GONE);
                    }

                }
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
            }
        };

        // The `c` entry in the map selects the server action and the token identifies the user;
        // `RequestUtils` turns the map into the request body and `HttpResultFunc` maps the reply
        // before the subscriber gets it.
        Observable observable = HttpRetrofit.getInstance().getServiceApi()
                .getGoodsShopCarList(RequestUtils.returnBody(map))
                .map(new HttpRetrofit.HttpResultFunc());

        HttpRetrofit.getInstance().toSubscriber(observable, subscriber);
    }

    /**
     * 获取商品详情
     */
    private void shopDetial() {
        // Paired with `hideLoadView` in `onCompleted`.
        showLoadView();
        Map<Object, Object> map = new HashMap<>();
        map.put("c", "user/goods_out-get_seckill_detail");
        map.put("seckill_id", seckill_id);


        BaseSubscriber subscriber = new BaseSubscriber<SeckillDetialBean>(this) {
            @Override
            public void onErrorMessage(String msg) {
                ToastUtils.showToast(msg);
            }

            @Override
            public void onSuccessMessage(SeckillDetialBean data) {
                if (data != null) {
                    shopDetialBean = data;
                    list.clear();
                    // The product's HTML description is rendered in the web view rather than a
                    // text view.
                    HtmlUtils.setX5MainWebview(webview, data.getSeckill_detail().getGoods_detail());
                    for (int i = 0; i < data.getSeckill_detail().getGoods_img().size(); i++) {
                        list.add(data.getSeckill_detail().getGoods_img().get(i).getFile_path());
                    }
                    goodId = data.getSeckill_detail().getGoods_id();
                    BannerUtils.setBaner(banner, list);
                    tvShopName.setText(data.getSeckill_detail().getGoods_name());
                    tvMonthSales.setText("月销" + data.getSeckill_detail().getTotal_sales());
                    // Before any spec is chosen, the prices come from the first `spec_info` entry,
                    // so this code expects that list to be non-empty.
                    tvDiscountPrice.setText("" + data.getSeckill_detail().getSpec_info().get(0).getSeckill_price());
                    tvOriginalPrice.setText("￥" + data.getSeckill_detail().getSpec_info().get(0).getSale_price());
                    // Strikes through the original price so it reads as the pre-sale price next to
                    // the seckill price.
                    tvOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);//中划线
                    tvOriginalPrice.getPaint().setAntiAlias(true);//抗锯齿
                    tvFrightFee.setText("未提供");//运费
                    tvEvaluate.setText(data.getSeckill_detail().getComment_num() + "人评价");//评论数量
                    // Both spec lists are cleared and refilled, so a reload after adding to the
                    // cart drops any values the user had selected.
                    listSpec.clear();
                    listSpecInfo.clear();
                    listSpec.addAll(data.getSeckill_detail().getAttr_list());
                    listSpecInfo.addAll(data.getSeckill_detail().getSpec_info());
                    // Starts or restarts the countdown for this item's sale window.
                    getDate(data.getSeckill_detail().getStart_time(), data.getSeckill_detail().getEnd_time());
                    is_spec = data.getSeckill_detail().getIs_spec();
                    // For items without attributes the spec row is hidden, and the first entry's
                    // spec id and sku id are kept so the quantity-only sheet can order or add
                    // without a choice.
                    if (is_spec == 0) { //0:无属性，1：有属性
                        laySpec.setVisibility(View.GONE);
                        tvCheckSpec.setEnabled(false);
                        tvCheckSpec.setText(data.getSeckill_detail().getSpecs_name());
                        if (data.getSeckill_detail().getSpec_info().size() > 0) {
                            specId = data.getSeckill_detail().getSpec_info().get(0).getSpecs_id();
                            goods_sku_id = data.getSeckill_detail().getSpec_info().get(0).getGoods_sku_id();
                        }
                    } else {
                        laySpec.setVisibility(View.VISIBLE);
                        tvCheckSpec.setEnabled(true);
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
                .getSeckillDetial(RequestUtils.returnBody(map))
                .map(new HttpRetrofit.HttpResultFunc());

        HttpRetrofit.getInstance().toSubscriber(observable, subscriber);
    }


    /**
     * Single click handler for the page's buttons; the ids listed in the annotation are the ones
     * routed here.
     */
    @OnClick({R.id.ivShop, R.id.tvEvaluate, R.id.tvCheckSpec, R.id.tvAddShopCar, R.id.tvBusy, R.id.ivBack, R.id.tvShopMall, R.id.tvShopCar
            , R.id.tvCustom, R.id.layCoupon})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvShopMall://商城
                // This page closes and the string event "finsh" is posted on the default EventBus
                // before the mall screen opens; type 0 is sent for the mall button and 2 for the
                // cart button.
                finish();
                EventBus.getDefault().post("finsh");
                startActivity(new Intent(this, ShoppingMall_Act.class).putExtra("type", 0));
                break;
            case R.id.tvShopCar://购物车
                finish();
                EventBus.getDefault().post("finsh");
                startActivity(new Intent(this, ShoppingMall_Act.class).putExtra("type", 2));
                break;
            case R.id.tvCustom://跟店客服
                // `tel` comes from the settings request and stays empty until that response
                // arrives.
                if (TextUtils.isEmpty(tel)) {
                    ToastUtils.showToast("客服电话为空");
                } else {
                    showDialog(tel);
                }
                break;
            case R.id.tvEvaluate://产看评论
                startActivity(new Intent(this, GoodsEvaluationActivity.class).putExtra("id", goodId));
                break;
            case R.id.tvBusy://立即购买
                // Buy and add-to-cart do nothing until the detail has loaded, because both sheets
                // read `shopDetialBean`.
                if (shopDetialBean == null) {
                    return;
                }
                if (is_spec == 0) {
                    showDialog2();
                } else {

                    // Items with attributes open the spec sheet only if there is at least one
                    // attribute group.
                    if (listSpec.size() > 0) {
                        showDialog(listSpec, listSpecInfo);
                    }
                }

                break;
            case R.id.tvCheckSpec://选择规格
                if (listSpec.size() > 0) {
                    // Keeps a second spec sheet from opening over one that is already showing.
                    if (bottomDialog != null && bottomDialog.isShowing()) {
                        return;
                    } else {
                        showDialog(listSpec, listSpecInfo);
                    }
                }
                break;
            case R.id.tvAddShopCar://添加购物车
                if (shopDetialBean == null) {
                    return;
                }
                if (is_spec == 0) {
                    showDialog2();
                } else {
                    showDialog(listSpec, listSpecInfo);
                }
                break;
            case R.id.ivBack://返回键
                finish();
                break;
            case R.id.ivShop://分享
                shareDialog();
                break;

            case R.id.layCoupon://领取优惠券
                qryCoupon();
                break;

        }
    }


    /**
     * 查询优惠券
     */
    private void qryCoupon() {
        // Fetches product coupons and shows them in a bottom list; an empty list only shows a
        // toast.
        showLoadView();
        Map<Object, Object> map = new HashMap<>();
        map.put("c", "user/sys_info-coupon_list");
        map.put("coupon_type", 1); //优惠券类型  0:全场通用，1:指定商品

        BaseSubscriber subscriber = new BaseSubscriber<CouponBean>(this) {
            @Override
            public void onErrorMessage(String msg) {
                ToastUtils.showToast(msg);
            }

            @Override
            public void onSuccessMessage(CouponBean data) {
                if (data != null) {
                    if (data.getCoupon_list().size() > 0) {
                        couponDialog(data.getCoupon_list());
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
                .getCouponList(RequestUtils.returnBody(map))
                .map(new HttpRetrofit.HttpResultFunc());

        HttpRetrofit.getInstance().toSubscriber(observable, subscriber);
    }

    /**
     * 优惠券
     */
    public void couponDialog(List<CouponBean.CouponListBean> listBeans) {
        // Bottom sheet of coupons; tapping a row passes its adapter position to `getCoupon` and
        // closes the sheet.
        final Dialog dialog = new Dialog(this, R.style.CustomConfirmDialog);
        dialog.setContentView(R.layout.coupon_dialog);
        Window window = dialog.getWindow();
        //设置支持底部显示
        window.setGravity(Gravity.BOTTOM);
        DialogUtils.setDialog(window, this);
        TextView txtClose = dialog.findViewById(R.id.txtClose);
        RecyclerView rcyView = dialog.findViewById(R.id.rcyView);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rcyView.setLayoutManager(layoutManager);
        UserCouponAdapter adapter = new UserCouponAdapter(R.layout.coupon_item_dialog, listBeans);
        rcyView.setNestedScrollingEnabled(false);
        rcyView.setAdapter(adapter);
        adapter.setOnItemClick(new UserCouponAdapter.onItemClick() {
            @Override
            public void setPosition(int position) {
                getCoupon(position);
                dialog.dismiss();
            }
        });

        txtClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    /**
     * 领取优惠券
     *
     * @param position
     */
    private void getCoupon(int position) {
        // Claims a coupon for the logged-in user; the reply body is ignored and success just shows
        // a toast.
        showLoadView();
        Map<Object, Object> map = new HashMap<>();
        map.put("c", "user/user_info-receive_coupon");
        map.put("coupon_id", position);
        map.put("token", SharedPrefUtil.getToken(this));

        BaseSubscriber subscriber = new BaseSubscriber<Object>(this) {
            @Override
            public void onErrorMessage(String msg) {
                ToastUtils.showToast(msg);
            }

            @Override
            public void onSuccessMessage(Object data) {

                ToastUtils.showToast("领取成功");
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                hideLoadView();
            }
        };

        Observable observable = HttpRetrofit.getInstance().getServiceApi()
                .operate(RequestUtils.returnBody(map))
                .map(new HttpRetrofit.HttpResultFunc());

        HttpRetrofit.getInstance().toSubscriber(observable, subscriber);
    }

    /**
     * 拨打客服电话
     */
    public void showDialog(final String tel) {

        // Confirmation dialog for calling the store; the only caller passes the `tel` field, which
        // is also what the dial intent reads.
        final Dialog dialog = new Dialog(SeckillDetial_Act.this, R.style.CustomConfirmDialog);
        dialog.setContentView(R.layout.tea_rule_dialog);
        TextView tvRuleInfo = dialog.findViewById(R.id.tvRuleInfo);
        TextView tvSM = dialog.findViewById(R.id.tvSM);
        TextView tvSure = dialog.findViewById(R.id.tvSure);

        tvRuleInfo.setText(tel); //客服电话
        tvSM.setText("拨打客服电话");
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With the `CALL_PHONE` permission (request code 100) it dials at once through
                // `ACTION_CALL`; without it only a toast is shown. The dialog closes either way.
                if (PermissionUtils.havePermission(SeckillDetial_Act.this, android.Manifest.permission.CALL_PHONE, 100)) {
                    //直接拨打电话
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_CALL);
                    intent.setData(Uri.parse("tel:" + SeckillDetial_Act.this.tel));
                    startActivity(intent);
                } else {
                    ToastUtils.showToast("请赋予拨打电话权限");
                }
                dialog.dismiss();
            }
        });

        DialogUtils.dialogWide(dialog, this);
    }

    /**
     * Spec-picking bottom sheet, shared by the buy, add-to-cart and choose-spec buttons. The buy
     * and add buttons both go through `addData`, with 0 for buy and 1 for add.
     */
    private void showDialog(final List<SeckillDetialBean.SeckillDetailBean.AttrListBean> listSpec,
                            final List<SeckillDetialBean.SeckillDetailBean.SpecInfoBean> listSpecInfo) {

        bottomDialog = new Dialog(SeckillDetial_Act.this, R.style.dialog);
        View view = LayoutInflater.from(SeckillDetial_Act.this).inflate(R.layout.spec_view, null);
        ImageView ivClose = view.findViewById(R.id.ivClose);
        ImageView ivShop = view.findViewById(R.id.ivShop);
        TextView tvPrice = view.findViewById(R.id.tvPrice);
        TextView tvCheckSpec = view.findViewById(R.id.tvCheckSpec);
        final TextView tvReduce = view.findViewById(R.id.tvReduce);
        final TextView tvAdd = view.findViewById(R.id.tvAdd);
        final TextView tvSpecAddShopCar = view.findViewById(R.id.tvSpecAddShopCar);
        final TextView tvSpecBusy = view.findViewById(R.id.tvSpecBusy);
        // Kept in the field so the click listeners below and any later reads use this sheet's
        // field.
        edNum = view.findViewById(R.id.ecNum);
        RecyclerView rcyAllSpec = view.findViewById(R.id.rcyAllSpec);
        bottomDialog.setContentView(view);

        // Shows the first entry's seckill price and the first image until a choice is made; this
        // expects both lists to be non-empty.
        tvPrice.setText(shopDetialBean.getSeckill_detail().getSpec_info().get(0).getSeckill_price());
        GlideUtils.loadRound(SeckillDetial_Act.this, shopDetialBean.getSeckill_detail().getGoods_img().get(0).getFile_path(), ivShop);
        String strNum = edNum.getText().toString();
        tvAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (TextUtils.isEmpty(edNum.getText().toString())) {
                    ToastUtils.showToast("数量不能为空");
                    edNum.setText("1");
                } else {
                    // The quantity text is parsed as an integer with no upper bound; "4" becomes
                    // "5".
                    int i = Integer.valueOf(edNum.getText().toString());
                    i = i + 1;
                    edNum.setText(i + "");
                }

            }
        });
        tvReduce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (TextUtils.isEmpty(edNum.getText().toString())) {
                    ToastUtils.showToast("数量不能为空");
                    edNum.setText("1");
                } else {
                    int i = Integer.valueOf(edNum.getText().toString());
                    // Quantity floor is 1: "1" stays and shows a toast, "3" becomes "2".
                    if (i == 1) {
                        ToastUtils.showToast("不能再减了哦");
                    } else {
                        i = i - 1;
                        edNum.setText(i + "");
                    }
                }
            }
        });
        tvSpecBusy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty quantity is reset to "1" instead of proceeding; `addData` then
                // dismisses the sheet only when it succeeds.
                if (TextUtils.isEmpty(edNum.getText().toString())) {
                    ToastUtils.showToast("数量不能为空");
                    edNum.setText("1");
                } else {
                    addData(0, edNum.getText().toString(), listSpec, listSpecInfo);
                }
            }
        });
        tvSpecAddShopCar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(edNum.getText().toString())) {
                    ToastUtils.showToast("数量不能为空");
                    edNum.setText("1");
                } else {
                    addData(1, edNum.getText().toString(), listSpec, listSpecInfo);

                }
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(SeckillDetial_Act.this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rcyAllSpec.setLayoutManager(layoutManager);
        // The adapter receives `tvPrice` and the same spec lists that `addData` later reads.
        specAdapter = new SpecSeckillAdapter(SeckillDetial_Act.this, listSpec, tvPrice);
        rcyAllSpec.setAdapter(specAdapter);
        specAdapter.setListSpecInfo(listSpecInfo);

        specAdapter.notifyDataSetChanged();
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomDialog.dismiss();
            }
        });
        // The sheet view is stretched to the full screen width, then anchored to the bottom with
        // the slide animation style.
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        view.setLayoutParams(layoutParams);
        bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
        bottomDialog.getWindow().setWindowAnimations(R.style.BottomDialogs);
        bottomDialog.show();
    }

    /**
     * Quantity-only bottom sheet for items without attributes. It uses the `specId` and
     * `goods_sku_id` preset from the detail response, so no spec choice is needed.
     */
    private void showDialog2() {
        bottomDialog = new Dialog(SeckillDetial_Act.this, R.style.dialog);
        View view = LayoutInflater.from(SeckillDetial_Act.this).inflate(R.layout.spec_view2, null);
        ImageView ivClose = (ImageView) view.findViewById(R.id.ivClose);
        ImageView ivShop = (ImageView) view.findViewById(R.id.ivShop);
        TextView tvPrice = (TextView) view.findViewById(R.id.tvPrice);
        final TextView tvReduce = (TextView) view.findViewById(R.id.tvReduce);
        final TextView tvAdd = (TextView) view.findViewById(R.id.tvAdd);
        final TextView tvSpecAddShopCar = (TextView) view.findViewById(R.id.tvSpecAddShopCar);
        final TextView tvSpecBusy = (TextView) view.findViewById(R.id.tvSpecBusy);
        final EditText edNum = (EditText) view.findViewById(R.id.ecNum);
        bottomDialog.setContentView(view);

        tvPrice.setText(shopDetialBean.getSeckill_detail().getSpec_info().get(0).getSeckill_price());
        GlideUtils.loadRound(SeckillDetial_Act.this, shopDetialBean.getSeckill_detail().getGoods_img().get(0).getFile_path(), ivShop);
        tvAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty quantity is reset to "1". Otherwise the text is parsed directly, so this
                // expects the field to hold an integer.
                if (TextUtils.isEmpty(edNum.getText().toString())) {
                    ToastUtils.showToast("数量不能为空");
                    edNum.setText("1");
                    return;
                }
                int i = Integer.valueOf(edNum.getText().toString());
                i = i + 1;
                edNum.setText(i + "");
            }
        });
        tvReduce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (TextUtils.isEmpty(edNum.getText().toString())) {
                    ToastUtils.showToast("数量不能为空");
                    edNum.setText("1");
                    return;
                }
                int i = Integer.valueOf(edNum.getText().toString());
                if (i == 1) {
                    ToastUtils.showToast("不能再减了哦");
                } else {
                    i = i - 1;
                    edNum.setText(i + "");
                }
            }
        });
        tvSpecBusy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (TextUtils.isEmpty(edNum.getText().toString())) {
                    ToastUtils.showToast("数量不能为空");
                    edNum.setText("1");
                    return;
                }
                // The sheet closes right after handing off, whether the order page opens or not.
                getShop(Integer.parseInt(edNum.getText().toString()));
                bottomDialog.dismiss();
            }
        });
        tvSpecAddShopCar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (TextUtils.isEmpty(edNum.getText().toString())) {
                    ToastUtils.showToast("数量不能为空");
                    edNum.setText("1");
                    return;
                }
                // The preset `specId` from the detail response is sent, since there is no choice
                // to match.
                addShopCar(Integer.parseInt(edNum.getText().toString()), specId);
                bottomDialog.dismiss();
            }
        });
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomDialog.dismiss();
            }
        });
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        view.setLayoutParams(layoutParams);
        bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
        bottomDialog.getWindow().setWindowAnimations(R.style.BottomDialogs);
        bottomDialog.show();
    }

    /**
     * 没规格  立即购买
     */
    private void getShop(int buyNam) {

        // Builds a single order item for an item without attributes and opens the order page with
        // it. The price is the first entry's seckill price, and the goods name also fills the spec
        // name. The list goes as a `Serializable` extra under "list", and this page finishes.
        List<GoodsShopCarBean.GoodsCartBean> list = new ArrayList<>();
        GoodsShopCarBean.GoodsCartBean shopCarBean = new GoodsShopCarBean.GoodsCartBean();
        shopCarBean.setBuy_num(buyNam);
        shopCarBean.setSpecs_id(specId);
        shopCarBean.setGoods_sku_id(goods_sku_id);
        shopCarBean.setGoods_id(goodId);
        shopCarBean.setGoods_name(shopDetialBean.getSeckill_detail().getGoods_name());
        shopCarBean.setGoods_img(shopDetialBean.getSeckill_detail().getGoods_img().get(0).getFile_path());
        shopCarBean.setSale_price(shopDetialBean.getSeckill_detail().getSpec_info().get(0).getSeckill_price());
        shopCarBean.setSpecs_name(shopDetialBean.getSeckill_detail().getGoods_name());

        list.add(shopCarBean);
        startActivity(new Intent(this, SumitOrder_Act.class).putExtra("list", (Serializable) list));
        finish();

    }

    /**
     * 时间处理
     *
     * @param start_time
     * @param end_time
     */
    private void getDate(int start_time, int end_time) {
        // Both time differences run from now, also when the detail is loaded again, for example
        // after an item is added to the cart.
        final long endTime = TimeUtil.timeCompare1(TimeUtil.getCurrentDate(), TimeUtil.longDate(end_time));
        // The branches read a positive difference as "that moment is still ahead of now", and the
        // end difference is used directly as the countdown's milliseconds.
        long startTime = TimeUtil.timeCompare1(TimeUtil.getCurrentDate(), TimeUtil.longDate(start_time));

        // Without this cancel, a reload after adding to the cart would leave two timers writing to
        // `txtValidity`.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }

        // There are three states: not started (start still ahead), counting down (start passed,
        // end ahead), and expired (both passed).
        if (startTime > 0) {
            txtValidity.setText("未开始");
        } else {
            if (endTime > 0) {
                // Ticks once per second, redrawing the remaining time as styled text.
                countDownTimer = new CountDownTimer(endTime, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        String time = getMinuteSecond(millisUntilFinished);
                        time = "剩" + time;
                        // The prefix is "剩", the day digits and "天", so the hour block starts at
                        // day length plus 2. For 1 day 2 h 3 m 4 s the text is "剩1天 02 : 03 : 04
                        // ". The hour block spans 3 to 7, the minute block 8 to 12 and the second
                        // block 13 to 17, each skipping one ':' between blocks.
                        int minute_start = strday.length() + 2;
                        SpannableStringBuilder styledString = new SpannableStringBuilder(time);

                        // The "remaining N days" prefix stays black; only the hour, minute and
                        // second blocks, with their padding spaces, get white text on red.
                        styledString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorBlack)), 0, minute_start, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);


                        styledString.setSpan(new ForegroundColorSpan(Color.WHITE), minute_start, minute_start + strhour.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                        styledString.setSpan(new BackgroundColorSpan(Color.RED), minute_start,
                                minute_start + strhour.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);

                        styledString.setSpan(new ForegroundColorSpan(Color.WHITE), minute_start + strhour.length() + 1
                                , minute_start + strhour.length() + strMinute.length() + 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                        styledString.setSpan(new BackgroundColorSpan(Color.RED), minute_start + strhour.length() + 1, minute_start + strhour.length()
                                + strMinute.length() + 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);

                        styledString.setSpan(new ForegroundColorSpan(Color.WHITE), minute_start + strhour.length() + strMinute.length() + 2,
                                minute_start + strhour.length() + strMinute.length() + strSecond.length() + 2, Spannable.SPAN_INCLUSIVE_INCLUSIVE);

                        styledString.setSpan(new BackgroundColorSpan(Color.RED), minute_start + strhour.length() + strMinute.length() + 2,
                                minute_start + strhour.length() + strMinute.length() + strSecond.length() + 2, Spannable.SPAN_INCLUSIVE_INCLUSIVE);


                        txtValidity.setText(styledString);
                    }

                    @Override
                    public void onFinish() {
                        // When the countdown runs out the label shows "00:00" and stays that way
                        // until the page reloads the detail.
                        txtValidity.setText("00:00");
                    }
                }.start();
                // Registered so `onDestroy` can cancel it; the key is the same view's hash, so
                // this overwrites any earlier entry.
                countDownMap.put(txtValidity.hashCode(), countDownTimer);
            } else {
                txtValidity.setText("已过期");
            }
        }
    }

    /**
     * Splits milliseconds into days, hours, minutes and seconds by integer division, and stores
     * each part in a field for the span offsets. For example, 93,784,000 ms gives 1 day, 2 h, 3 m
     * and 4 s. Hours, minutes and seconds are padded to two digits with a space on each side; days
     * are not padded. The constant 86,400,000 fits in an int, and multiplying it by the long day
     * count promotes the result to long.
     */
    private String getMinuteSecond(long time) {
        long day = time / (1000 * 60 * 60 * 24);
        long hour = (time - (1000 * 60 * 60 * 24) * (day)) / (1000 * 60 * 60);
        long minute = ((time - (1000 * 60 * 60 * 24) * (day)) - hour * (1000 * 60 * 60)) / 60000;
        long second = ((time - (1000 * 60 * 60 * 24) * (day)) - hour * (1000 * 60 * 60) - minute * 60000) / (1000);
        strMinute = minute < 10 ? " 0" + minute + " " : " " + minute + " ";

        strSecond = second < 10 ? " 0" + second + " " : (" " + second + " ");
        strday = (day < 10 ? "" : "") + "" + day;
        strhour = hour < 10 ? " 0" + hour + " " : " " + hour + " ";

        return strday + "天" + strhour + ":" + strMinute + ":" + strSecond;

    }

    /**
     * Cancels every timer recorded in the map so no tick runs after the activity is gone; a null
     * map or null entry is skipped.
     */
    public void cancelAllTimers() {
        if (countDownMap == null) {
            return;
        }
        for (int i = 0, length = countDownMap.size(); i < length; i++) {
            CountDownTimer cdt = countDownMap.get(countDownMap.keyAt(i));
            if (cdt != null) {
                cdt.cancel();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after the superclass teardown so pending ticks stop updating the views of a
        // destroyed page.
        cancelAllTimers();
    }

    /**
     * 获取到选中规格
     *
     * @param listSpec
     */
    private void addData(int type, String buyNum, List<SeckillDetialBean.SeckillDetailBean.AttrListBean> listSpec,
                         List<SeckillDetialBean.SeckillDetailBean.SpecInfoBean> listSpecInfo) {
        // Builds a key from the selected value ids and looks it up in `spec_info`. On a match it
        // records the sku id, spec id, price and spec name, then adds to the cart (type 1) or
        // opens the order page (type 0). Any unselected group stops it with a toast before any
        // lookup.
        String strSpeceId = "";
        Constants.price = "";
        Constants.specName = "";
        for (int i = 0; i < listSpec.size(); i++) {
            if (listSpec.get(i).getId() == null) {
                ToastUtils.showToast("您有规格未选择");
                return;
            }
            // Ids are joined with a trailing "_": choices 3 and 7 give "3_7_", which is trimmed to
            // "3_7" before comparing with `specs_compose`.
            strSpeceId += listSpec.get(i).getId() + "_";
        }

        // An empty quantity counts as 0, although both callers already reject empty text.
        int strBuyNum = TextUtils.isEmpty(buyNum) ? 0 : Integer.parseInt(buyNum);
        int strId = 0;

        // With no attribute groups the key is empty, and this guard skips the trim that would
        // otherwise fail; `strId` then stays 0.
        if (strSpeceId.length() > 0) {
            for (int i = 0; i < listSpecInfo.size(); i++) {
                if (strSpeceId.substring(0, strSpeceId.length() - 1).equals(listSpecInfo.get(i).getSpecs_compose())) {
                    // Only the first matching entry is used: a quantity above its `seckill_stock`
                    // stops with a toast, and otherwise its ids and price are kept and the loop
                    // ends.
                    if (strBuyNum > listSpecInfo.get(i).getSeckill_stock()) {
                        ToastUtils.showToast("库存不足");
                        return;
                    } else {
                        goods_sku_id = listSpecInfo.get(i).getGoods_sku_id();
                        strId = listSpecInfo.get(i).getSpecs_id();
                        Constants.price = listSpecInfo.get(i).getSeckill_price();
                        Constants.specName = listSpecInfo.get(i).getSpecs_name();

                        break;
                    }

                }
            }
        }


        // A `strId` still at 0 means no entry matched the selection, so neither path proceeds.
        if (type == 1) {
            if (strId == 0) {
                ToastUtils.showToast("请先选择规格");
                return;
            } else {
                addShopCar(strBuyNum, strId);
                bottomDialog.dismiss();
            }

        } else {
            if (strId == 0) {
                ToastUtils.showToast("请先选择规格");
                return;
            } else {
                List<GoodsShopCarBean.GoodsCartBean> list = new ArrayList<>();
                GoodsShopCarBean.GoodsCartBean shopCarBean = new GoodsShopCarBean.GoodsCartBean();
                shopCarBean.setBuy_num(strBuyNum);
                shopCarBean.setSpecs_id(strId);
                shopCarBean.setGoods_sku_id(goods_sku_id);
                shopCarBean.setGoods_id(goodId);
                shopCarBean.setGoods_name(shopDetialBean.getSeckill_detail().getGoods_name());
                shopCarBean.setGoods_img(shopDetialBean.getSeckill_detail().getGoods_img().get(0).getFile_path());
                // The chosen entry's seckill price and spec name come from `Constants`, set by the
                // match above.
                shopCarBean.setSale_price(Constants.price);
                shopCarBean.setSpecs_name(Constants.specName);

                list.add(shopCarBean);
                startActivity(new Intent(this, SumitOrder_Act.class).putExtra("list", (Serializable) list));
                // This page finishes before the sheet is dismissed, and the order page receives
                // the one-item list under "list".
                finish();
                bottomDialog.dismiss();
            }
        }

    }

    /**
     * 添加到购物车
     *
     * @param specId
     */
    private void addShopCar(int buyNum, int specId) {
        // Adds the item to the cart as a seckill item (`is_seckill` 1), with the current
        // `goods_sku_id` field. On success it reloads the detail, which restarts the countdown and
        // rebuilds the spec lists, and reloads the cart badge.
        Map<Object, Object> map = new HashMap<>();
        map.put("c", "user/goods_in-add_cart");
        map.put("token", SharedPrefUtil.getToken(this));
        map.put("goods_id", goodId);//商品ID
        map.put("spec_id", specId);//商品规格ID
        map.put("is_seckill", 1);//是否是秒杀商品
        map.put("goods_sku_id", goods_sku_id);
        map.put("buy_num", buyNum);//商品购买数量
        BaseSubscriber subscriber = new BaseSubscriber<Object>(this) {
            @Override
            public void onErrorMessage(String msg) {
                ToastUtils.showToast(msg);
            }

            @Override
            public void onSuccessMessage(Object data) {
                ToastUtils.showToast("添加成功");
                shopDetial();
                qryShopCarList();
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                hideLoadView();
            }
        };

        Observable observable = HttpRetrofit.getInstance().getServiceApi()
                .operate(RequestUtils.returnBody(map))
                .map(new HttpRetrofit.HttpResultFunc());

        HttpRetrofit.getInstance().toSubscriber(observable, subscriber);
    }

    /**
     * 获取系统设置
     */
    private void getSysSet() {
        // Loads store settings only to get the customer-service phone number used by the call
        // button.
        Map<Object, Object> map = new HashMap<>();
        map.put("c", "user/sys_info-sys_setting");

        BaseSubscriber subscriber = new BaseSubscriber<SysSetBean>(this) {
            @Override
            public void onErrorMessage(String msg) {
                ToastUtils.showToast(msg);
            }

            @Override
            public void onSuccessMessage(SysSetBean data) {
                if (data != null) {
                    // Until this arrives, or if it fails, the call button shows "客服电话为空".
                    tel = data.getSys_setting().getStore_tel();
                }
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
            }
        };

        Observable observable = HttpRetrofit.getInstance().getServiceApi()
                .getSysSet(RequestUtils.returnBody(map))
                .map(new HttpRetrofit.HttpResultFunc());

        HttpRetrofit.getInstance().toSubscriber(observable, subscriber);

    }

    /**
     * c=user/user_info-get_invite_code
     * 获取邀请属性
     */
    private void getInviteCode() {
        // Loads the user's invite data; `shareDialog` needs its invite URL and will request it
        // again if it is still missing.
        Map<Object, Object> map = new HashMap<>();
        map.put("c", "user/user_info-get_invite_code");
        map.put("token", SharedPrefUtil.getToken(this));

        BaseSubscriber subscriber = new BaseSubscriber<InviteCodeBean>(this) {
            @Override
            public void onErrorMessage(String msg) {
                ToastUtils.showToast(msg);
            }

            @Override
            public void onSuccessMessage(InviteCodeBean data) {
                if (data != null) {
                    inviteCodeBean = data;
                }
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
            }
        };

        Observable observable = HttpRetrofit.getInstance().getServiceApi()
                .getInviteCode(RequestUtils.returnBody(map))
                .map(new HttpRetrofit.HttpResultFunc());

        HttpRetrofit.getInstance().toSubscriber(observable, subscriber);

    }

    /**
     * 从底部显示
     */
    public void shareDialog() {
        // The first tap while the invite data is missing only sends the request again, so the user
        // has to tap again once it has arrived.
        if (inviteCodeBean == null) {
            getInviteCode();
            return;
        }
        if (shopDetialBean == null) {
            return;
        }
        // Bottom share sheet with two targets. Both share the invite URL, the goods name, the
        // `shareContent` string and the first image, and differ only in the type passed: 1 for the
        // `layWx` row and 2 for the `layPYQ` row.
        final Dialog dialog = new Dialog(this, R.style.CustomConfirmDialog);
        dialog.setContentView(R.layout.share_content_dialog);
        Window window = dialog.getWindow();

        //设置支持底部显示
        window.setGravity(Gravity.BOTTOM);
        DialogUtils.setDialog(window);

        LinearLayout layPYQ = dialog.findViewById(R.id.layPYQ);
        LinearLayout layWx = dialog.findViewById(R.id.layWx);
        TextView txtCancle = dialog.findViewById(R.id.txtCancle);
        layWx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WxShareUtils.shareWeb(SeckillDetial_Act.this, 1, inviteCodeBean.getInvite_info().getInvite_url(), shopDetialBean.getSeckill_detail().getGoods_name(), getString(R.string.shareContent),
                        shopDetialBean.getSeckill_detail().getGoods_img().get(0).getFile_path());
                dialog.dismiss();
            }
        });
        layPYQ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WxShareUtils.shareWeb(SeckillDetial_Act.this, 2, inviteCodeBean.getInvite_info().getInvite_url(), shopDetialBean.getSeckill_detail().getGoods_name(), getString(R.string.shareContent),
                        shopDetialBean.getSeckill_detail().getGoods_img().get(0).getFile_path());
                dialog.dismiss();
            }
        });
        txtCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }
}
