/*
 * Shows one mall product's detail page and lets the user buy it or add it to the cart. On start,
 * five independent requests (product detail, spec attributes, cart list, system settings, invite
 * code) are launched, and each callback fills views or fields when it arrives. The buy and
 * add-to-cart buttons branch on is_spec from the detail response. A product without specs opens a
 * quantity dialog tied to specId. A product with specs opens a dialog driven by SpecAdapter, and
 * addData matches the chosen attributes against listSpecInfo to find the spec id, stock and price.
 * Either path posts an add-to-cart request, which then refreshes the spec and cart data, or builds
 * a one-item list for SumitOrder_Act. The static Constants.price and Constants.specName are shared
 * state, cleared on entry and at each addData call.
 */
package cn.cd100.yqw.fun.main.home.shopmall;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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

import butterknife.BindView;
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
import cn.cd100.yqw.fun.main.home.shopmall.adapter.SpecAdapter;
import cn.cd100.yqw.fun.main.home.shopmall.bean.CouponBean;
import cn.cd100.yqw.fun.main.home.shopmall.bean.GoodsShopCarBean;
import cn.cd100.yqw.fun.main.home.shopmall.bean.ShopDetialBean;
import cn.cd100.yqw.fun.main.home.shopmall.bean.Specbean;
import cn.cd100.yqw.fun.widget.BannerUtils;
import cn.cd100.yqw.fun.widget.DialogUtils;
import cn.cd100.yqw.fun.widget.WxShareUtils;
import cn.cd100.yqw.utils.GlideUtils;
import cn.cd100.yqw.utils.HtmlUtils;
import cn.cd100.yqw.utils.PermissionUtils;
import cn.cd100.yqw.utils.SharedPrefUtil;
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

public class ShopDetial_Act extends BaseActivity {
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.tvShopName)
    TextView tvShopName;
    @BindView(R.id.tvEvaluate)
    TextView tvEvaluate;
    @BindView(R.id.tvMonthSales)
    TextView tvMonthSales;
    @BindView(R.id.tvDiscountPrice)
    TextView tvDiscountPrice;
    @BindView(R.id.tvOriginalPrice)
    TextView tvOriginalPrice;
    @BindView(R.id.tvFrightFee)
    TextView tvFrightFee;
    @BindView(R.id.tvContent)
    TextView tvContent;
    @BindView(R.id.tvCheckSpec)
    TextView tvCheckSpec;
    @BindView(R.id.tvShopCar)
    TextView tvShopCar;
    @BindView(R.id.laySpec)
    LinearLayout laySpec;
    @BindView(R.id.webview)
    WebView webview;
    @BindView(R.id.tvShopCarNum)
    TextView tvShopCarNum;
    @BindView(R.id.ivShare)
    ImageView ivShare;
    /**
     * Banner image paths taken from the detail response; only the detail success callback appends
     * to this list before handing it to the banner.
     */
    private List<String> list = new ArrayList<>();
    /**
     * Product id read from the "id" intent extra, defaulting to 0 when absent; it is sent with the
     * detail, spec and add-to-cart requests and copied into order items.
     */
    private int goods_id;
    /**
     * Attribute groups from the spec request. The spec dialog's adapter gets this list, and
     * addData reads each entry's getId() as the selected value, treating null as not yet chosen.
     * An empty list makes the click handlers refetch instead of opening the dialog.
     */
    private List<Specbean.AttrListBean> listSpec = new ArrayList<>();
    /**
     * Purchasable spec combinations; addData compares each entry's specs_compose with the joined
     * selection and takes stock, price, name and specs id from the match.
     */
    private List<Specbean.SpecInfoBean> listSpecInfo = new ArrayList<>();
    private SpecAdapter specAdapter;
    /**
     * Holds the most recently created spec or quantity dialog; the add-to-cart click checks
     * isShowing on it to avoid stacking dialogs, and the dialog buttons and addData dismiss it.
     */
    private Dialog bottomDialog;
    private ShopDetialBean shopDetialBean;
    /**
     * Stays 0 until the detail response arrives, but the buy and add-to-cart clicks return before
     * reading it while shopDetialBean is null.
     */
    private int is_spec;//是否有规格 0无
    /**
     * Filled only when the product has no specs; getShop and the quantity dialog's add-to-cart
     * button send it as the spec id.
     */
    private int specId;//无规格商品的规格id
    /**
     * Customer-service phone from the system settings request; until it arrives the
     * customer-service click shows a toast instead of the call dialog.
     */
    private String tel;
    /**
     * Source of the share URL; shareDialog requests it again and returns when it is still null.
     */
    private InviteCodeBean inviteCodeBean;

    /**
     * Only the size of this list is used, to drive the cart badge.
     */
    private List<GoodsShopCarBean.GoodsCartBean> listShopCar = new ArrayList<>();

    @Override
    public void init() {
        // Binding must happen before any request callback touches the bound views.
        ButterKnife.bind(this);
        goods_id = getIntent().getIntExtra("id", 0);
        // Clears the shared static selection so a price or spec name left by a previously viewed
        // product does not carry into this page.
        Constants.price = "";
        Constants.specName = "";
        Util.setBanerWith(this, banner);
        // The five requests run independently and their callbacks can finish in any order; only
        // the detail request shows the loading view, while both the detail and spec completions
        // hide it.
        shopDetial();
        checkSpec();
        qryShopCarList();
        getSysSet();
        getInviteCode();
    }

    /**
     * 商品详情
     */
    private void shopDetial() {
        showLoadView();
        Map<Object, Object> maps = new HashMap<>();
        // Each request puts its operation name under "c" and sends the map through
        // RequestUtils.returnBody; the token identifies the user.
        maps.put("c", "user/goods_out-goods_detail");
        maps.put("goods_id", goods_id);
        maps.put("token", SharedPrefUtil.getToken(ShopDetial_Act.this));
        BaseSubscriber<ShopDetialBean> subscriber = new BaseSubscriber<ShopDetialBean>(ShopDetial_Act.this) {
            @Override
            public void onErrorMessage(String msg) {
                ToastUtils.showToast(msg);
            }

            @Override
            public void onSuccessMessage(ShopDetialBean data) {
                // A null payload leaves the page in its initial, empty state.
                if (null != data) {
                    shopDetialBean = data;
                    tvEvaluate.setText(data.getGoods_detail().getComment_num() + "人评价");

                    // Every image's file path is appended in order, then the whole list goes to
                    // the banner in one call.
                    for (int i = 0; i < data.getGoods_detail().getGoods_img().size(); i++) {
                        list.add(data.getGoods_detail().getGoods_img().get(i).getFile_path());
                    }
                    BannerUtils.setBaner(banner, list);
                    tvShopName.setText(data.getGoods_detail().getGoods_name());
                    tvMonthSales.setText("销量" + data.getGoods_detail().getTotal_sale());
                    // Concatenating with "" turns the sale price into a string for setText.
                    tvDiscountPrice.setText(data.getGoods_detail().getSale_price() + "");
                    tvOriginalPrice.setText("￥" + data.getGoods_detail().getMarket_price());
                    // setFlags replaces all paint flags with strike-through only, which drops
                    // anti-aliasing; that is why the next line switches it back on.
                    tvOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                    tvOriginalPrice.getPaint().setAntiAlias(true);//抗锯齿
                    // The product description is HTML and is rendered in the embedded web view by
                    // HtmlUtils.
                    HtmlUtils.setX5MainWebview(webview, data.getGoods_detail().getGoods_detail());
                    is_spec = data.getGoods_detail().getIs_spec();
                    // Without specs there is nothing to pick, so the spec row is hidden, the
                    // selector is disabled and shows the single spec's name, and that spec's id is
                    // saved for ordering.
                    if (is_spec == 0) {//无规格
                        laySpec.setVisibility(View.GONE);
                        tvCheckSpec.setEnabled(false);
                        tvCheckSpec.setText(data.getGoods_detail().getSpec_info().getSpecs_name());
                        specId = data.getGoods_detail().getSpec_info().getSpecs_id();
                    } else {//有规格
                        tvCheckSpec.setEnabled(true);
                        laySpec.setVisibility(View.VISIBLE);
                    }
                }

            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                hideLoadView();

            }
        };
        // The raw response goes through HttpResultFunc before reaching the subscriber, so
        // onSuccessMessage receives the unwrapped bean.
        Observable<ShopDetialBean> observable = HttpRetrofit.getInstance().getServiceApi().getShopDetial(RequestUtils.returnBody(maps))
                .map(new HttpRetrofit.HttpResultFunc<ShopDetialBean>());
        HttpRetrofit.getInstance().toSubscriber(observable, subscriber);
    }

    @Override
    public int getContentView() {
        return R.layout.act_shopmall_detial;
    }

    @OnClick({R.id.ivShare, R.id.tvEvaluate, R.id.tvShopMall, R.id.layCoupon, R.id.tvShopCar, R.id.tvAddShopCar, R.id.tvBusy, R.id.tvCustom, R.id.tvCheckSpec, R.id.ivBack})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.ivShare://分享
                shareDialog();
                break;
            case R.id.tvEvaluate://评价
                startActivity(new Intent(this, GoodsEvaluationActivity.class)
                        .putExtra("id", goods_id));
                break;
            case R.id.tvShopMall://商城
                // Closes this page, posts the "finsh" string on the default EventBus, then opens
                // the mall with type 0; the cart button below does the same with type 2.
                finish();
                EventBus.getDefault().post("finsh");
                startActivity(new Intent(this, ShoppingMall_Act.class)
                        .putExtra("type", 0));
                break;
            case R.id.layCoupon://优惠券
                qryCoupon();
                break;
            case R.id.tvShopCar://购物车
                finish();
                EventBus.getDefault().post("finsh");
                startActivity(new Intent(this, ShoppingMall_Act.class)
                        .putExtra("type", 2));

                break;
            case R.id.tvAddShopCar://添加购物车
                // Until the detail response is stored there is no name, image or spec mode to
                // build an order from, so the tap does nothing.
                if (null == shopDetialBean) {
                    return;
                }
                if (is_spec == 0) {//无规格
                    // Repeated taps while a dialog is open would otherwise create a second dialog
                    // and overwrite bottomDialog.
                    if (null != bottomDialog && bottomDialog.isShowing()) {
                        return;
                    }
                    showDialog2();
                } else {//有规格
                    // If the spec lists are still empty (request pending or failed), the tap only
                    // refetches them and the user has to tap again to get the dialog.
                    if (listSpec.size() > 0) {
                        if (null != bottomDialog && bottomDialog.isShowing()) {
                            return;
                        }
                        showDialog(listSpec, listSpecInfo);
                    } else {
                        checkSpec();
                    }

                }

                break;
            case R.id.tvBusy://立即购买
                if (null == shopDetialBean) {
                    return;
                }
                if (is_spec == 0) {//无规格
                    showDialog2();
                } else {//有规格
                    if (listSpec.size() > 0) {
                        showDialog(listSpec, listSpecInfo);
                    } else {
                        checkSpec();
                    }

                }

                break;
            case R.id.tvCheckSpec://选择规格
                // Same rule as the buy buttons: open the dialog when attributes are loaded,
                // otherwise request them.
                if (listSpec.size() > 0) {
                    showDialog(listSpec, listSpecInfo);
                } else {
                    checkSpec();
                }

                break;
            case R.id.tvCustom://客服
                // TextUtils.isEmpty covers both a null phone (settings not yet loaded) and an
                // empty one.
                if (TextUtils.isEmpty(tel)) {
                    ToastUtils.showToast("客服电话为空");
                } else {
                    showDialog(tel);
                }
                break;
        }
    }

    /**
     * 立即购买
     */
    private void getShop(int numberBuy) {
        List<GoodsShopCarBean.GoodsCartBean> list = new ArrayList<>();
        GoodsShopCarBean.GoodsCartBean goodsCartBean = new GoodsShopCarBean.GoodsCartBean();
        goodsCartBean.setBuy_num(numberBuy);//购买数量
        goodsCartBean.setSpecs_id(specId);//规格ID
        goodsCartBean.setGoods_id(goods_id);
        goodsCartBean.setGoods_name(shopDetialBean.getGoods_detail().getGoods_name());
        goodsCartBean.setGoods_img(shopDetialBean.getGoods_detail().getGoods_img().get(0).getFile_path());
        goodsCartBean.setSale_price(shopDetialBean.getGoods_detail().getSale_price());
        goodsCartBean.setSpecs_name(shopDetialBean.getGoods_detail().getSpec_info().getSpecs_name());
        list.add(goodsCartBean);
        startActivity(new Intent(this, SumitOrder_Act.class)
                .putExtra("list", (Serializable) list));
        finish();
    }

    /**
     * 规格
     */
    private void checkSpec() {
        Map<Object, Object> maps = new HashMap<>();
        maps.put("c", "user/goods_out-get_attr_info");
        maps.put("goods_id", goods_id);
        maps.put("attr_type", 1);
        maps.put("token", SharedPrefUtil.getToken(ShopDetial_Act.this));
        BaseSubscriber<Specbean> subscriber = new BaseSubscriber<Specbean>(ShopDetial_Act.this) {
            @Override
            public void onErrorMessage(String msg) {
                ToastUtils.showToast(msg);
            }

            @Override
            public void onSuccessMessage(Specbean data) {
                if (null != data) {
                    // Both lists are cleared before refilling so repeated fetches replace rather
                    // than append.
                    listSpec.clear();
                    listSpecInfo.clear();
                    listSpec.addAll(data.getAttr_list());
                    listSpecInfo.addAll(data.getSpec_info());
                }

            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                hideLoadView();

            }
        };
        Observable<Specbean> observable = HttpRetrofit.getInstance().getServiceApi().getSpec(RequestUtils.returnBody(maps))
                .map(new HttpRetrofit.HttpResultFunc<Specbean>());
        HttpRetrofit.getInstance().toSubscriber(observable, subscriber);
    }

    /**
     * 添加购物车
     */
    private void addShopCar(int numberBuy, int specsId) {
        Map<Object, Object> map = new HashMap<>();
        map.put("c", "user/goods_in-add_cart");
        map.put("token", SharedPrefUtil.getToken(ShopDetial_Act.this));
        map.put("goods_id", goods_id);//商品ID
        map.put("spec_id", specsId);//规格ID
        map.put("buy_num", numberBuy);//购买数量
        BaseSubscriber<Object> subscriber = new BaseSubscriber<Object>(ShopDetial_Act.this) {
            @Override
            public void onErrorMessage(String msg) {
                ToastUtils.showToast(msg);
            }

            @Override
            public void onSuccessMessage(Object data) {
                ToastUtils.showToast("添加成功");
                checkSpec();
                qryShopCarList();
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                hideLoadView();

            }
        };
        Observable<Object> observable = HttpRetrofit.getInstance().getServiceApi().operate(RequestUtils.returnBody(map))
                .map(new HttpRetrofit.HttpResultFunc<Object>());
        HttpRetrofit.getInstance().toSubscriber(observable, subscriber);
    }

    /**
     * 弹出 选择规格弹框
     */
    private void showDialog(final List<Specbean.AttrListBean> list, final List<Specbean.SpecInfoBean> listSpecInfo) {
        bottomDialog = new Dialog(this, R.style.dialog);
        View content = LayoutInflater.from(this).inflate(R.layout.spec_view, null);
        ImageView ivClose = content.findViewById(R.id.ivClose);
        ImageView ivShop = content.findViewById(R.id.ivShop);
        TextView tvPrice = content.findViewById(R.id.tvPrice);
        TextView tvReduce = content.findViewById(R.id.tvReduce);
        TextView tvAdd = content.findViewById(R.id.tvAdd);
        TextView tvSpecAddShopCar = content.findViewById(R.id.tvSpecAddShopCar);
        TextView tvSpecBusy = content.findViewById(R.id.tvSpecBusy);
        final EditText edNum = content.findViewById(R.id.ecNum);
        RecyclerView rcyAllSpec = content.findViewById(R.id.rcyAllSpec);
        bottomDialog.setContentView(content);
        // Starts with the product's base sale price; the adapter also receives this view and the
        // page's price view.
        tvPrice.setText(shopDetialBean.getGoods_detail().getSale_price());
        GlideUtils.loadRound(this, shopDetialBean.getGoods_detail().getGoods_img().get(0).getFile_path(), ivShop);


        tvAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty quantity field is reset to 1 rather than parsed.
                if (TextUtils.isEmpty(edNum.getText().toString())) {
                    ToastUtils.showToast("数量不能为空");
                    edNum.setText("1");
                    return;
                }
                // No upper limit is applied here; stock is checked only when addData finds the
                // matching combination.
                int num = Integer.valueOf(edNum.getText().toString()) + 1;
                edNum.setText(num + "");
            }
        });
        tvReduce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(edNum.getText().toString())) {
                    ToastUtils.showToast("数量不能为空");
                    edNum.setText("1");
                    return;
                }
                int num = Integer.valueOf(edNum.getText().toString());
                // Quantity never goes below 1: at 1 the tap just shows a toast, and for example 3
                // becomes 2.
                if (num == 1) {
                    ToastUtils.showToast("不能再减了哦");
                } else {
                    num = num - 1;
                    edNum.setText(num + "");
                }

            }
        });
        tvSpecBusy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // addData treats 0 as buy now and 1 as add to cart.
                addData(0, edNum.getText().toString(), list, listSpecInfo);
            }
        });
        tvSpecAddShopCar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addData(1, edNum.getText().toString(), list, listSpecInfo);
            }
        });

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rcyAllSpec.setLayoutManager(manager);
        rcyAllSpec.setAdapter(specAdapter = new SpecAdapter(this, list));
        // The adapter gets the spec combinations, the quantity parsed from the field's initial
        // layout text, and both price views.
        specAdapter.setSpecInfo(listSpecInfo, Integer.parseInt(edNum.getText().toString()), tvDiscountPrice, tvPrice);
        specAdapter.notifyDataSetChanged();
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomDialog.dismiss();
            }
        });
        //弹框所在的窗体
        Window dialogWindow = bottomDialog.getWindow();
        //宽度铺满屏幕
        ViewGroup.LayoutParams layoutParams = content.getLayoutParams();
        // Sizing the content to the screen width and anchoring the window at the bottom makes the
        // dialog a full-width bottom sheet.
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        content.setLayoutParams(layoutParams);
        dialogWindow.setGravity(Gravity.BOTTOM);
        //添加动画
        dialogWindow.setWindowAnimations(R.style.BottomDialogs);


        bottomDialog.show();

    }

    /**
     * 无规格商品 购买数量弹框
     */
    private void showDialog2() {
        bottomDialog = new Dialog(this, R.style.dialog);
        View content = LayoutInflater.from(this).inflate(R.layout.spec_view2, null);
        ImageView ivClose = content.findViewById(R.id.ivClose); //关闭
        ImageView ivShop = content.findViewById(R.id.ivShop);//商品图
        TextView tvPrice = content.findViewById(R.id.tvPrice);//商品价格
        TextView tvReduce = content.findViewById(R.id.tvReduce);//减少
        TextView tvAdd = content.findViewById(R.id.tvAdd);//增加
        TextView tvSpecAddShopCar = content.findViewById(R.id.tvSpecAddShopCar);//添加购物车
        TextView tvSpecBusy = content.findViewById(R.id.tvSpecBusy);//购买
        final EditText edNum = content.findViewById(R.id.ecNum);
        bottomDialog.setContentView(content);
        // TextUtils.isEmpty is true for both null and "", so a missing price shows as blank text.
        tvPrice.setText(TextUtils.isEmpty(shopDetialBean.getGoods_detail().getSale_price())?"":shopDetialBean.getGoods_detail().getSale_price());
        GlideUtils.loadRound(this, shopDetialBean.getGoods_detail().getGoods_img().get(0).getFile_path(), ivShop);

        tvAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Here an empty field is reset to 1 and the increment is skipped, so a tap on
                // empty yields 1, not 2.
                if (TextUtils.isEmpty(edNum.getText().toString())) {
                    ToastUtils.showToast("数量不能为空");
                    edNum.setText("1");
                } else {
                    int num = Integer.valueOf(edNum.getText().toString()) + 1;
                    edNum.setText(num + "");
                }
            }
        });
        tvReduce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(edNum.getText().toString())) {
                    ToastUtils.showToast("数量不能为空");
                    edNum.setText("1");
                } else {
                    int num = Integer.valueOf(edNum.getText().toString());
                    if (num == 1) {
                        ToastUtils.showToast("不能再减了哦");
                    } else {
                        num = num - 1;
                        edNum.setText(num + "");
                    }
                }


            }
        });
        //立即购买
        tvSpecBusy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both action buttons refuse an empty quantity and reset it to 1 instead of
                // ordering zero items.
                if (TextUtils.isEmpty(edNum.getText().toString())) {
                    ToastUtils.showToast("数量不能为空");
                    edNum.setText("1");
                } else {
                    // getShop starts the order screen and finishes this activity; the dialog is
                    // dismissed afterwards.
                    getShop(Integer.parseInt(edNum.getText().toString()));
                    bottomDialog.dismiss();
                }

            }
        });
        //加入购物车
        tvSpecAddShopCar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(edNum.getText().toString())) {
                    ToastUtils.showToast("数量不能为空");
                    edNum.setText("1");
                } else {
                    addShopCar(Integer.parseInt(edNum.getText().toString()), specId);
                    bottomDialog.dismiss();

                }

            }
        });


        //关闭
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomDialog.dismiss();
            }
        });
        //弹框所在的窗体
        Window dialogWindow = bottomDialog.getWindow();
        //宽度铺满屏幕
        ViewGroup.LayoutParams layoutParams = content.getLayoutParams();
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        content.setLayoutParams(layoutParams);
        dialogWindow.setGravity(Gravity.BOTTOM);
        //添加动画
        dialogWindow.setWindowAnimations(R.style.BottomDialogs);


        bottomDialog.show();

    }

    /**
     * 拿取所有 选中规格
     */
    private void addData(int type, String num, List<Specbean.AttrListBean> list, List<Specbean.SpecInfoBean> listSpecInfo) {
        //定一个字符串（keys），把当前选择的id全部拼接在一起（注意：把最后一个_给截取出来）
        String keys = "";
        //清空价格和规格名（确保每次获取的是最新选中的规格）
        Constants.price = "";
        Constants.specName = "";
        for (int i = 0; i < list.size(); i++) {
            // Any attribute group without a selection aborts before the key is built.
            if (list.get(i).getId() == null) {
                ToastUtils.showToast("您有规格未选择");
                return;
            }
            keys += list.get(i).getId() + "_";
        }
        int num2;
        // An empty quantity becomes 0 instead of failing to parse.
        if (TextUtils.isEmpty(num)) {
            num2 = 0;
        } else {
            num2 = Integer.parseInt(num);
        }

        int supplierGoodsId = 0;

        for (int t = 0; t < listSpecInfo.size(); t++) {
            // substring drops the trailing underscore so the key matches the server's format; the
            // first match wins and ends the loop.
            if (keys.substring(0, keys.length() - 1).equals(listSpecInfo.get(t).getSpecs_compose())) {
                // Example: quantity 5 against stock 3 toasts and stops, leaving the dialog open.
                if (num2 > listSpecInfo.get(t).getStock()) {
                    ToastUtils.showToast("库存不足");
                    return;
                }
                supplierGoodsId = listSpecInfo.get(t).getSpecs_id();
                Constants.price = listSpecInfo.get(t).getSale_price();
                Constants.specName = listSpecInfo.get(t).getSpecs_name();
                break;
            }
        }
        // Prints the joined key to standard output.
        System.out.println(keys.substring(0, keys.length() - 1));
        if (type == 1) {//添加购物车
            // supplierGoodsId stays 0 when no combination matched the selection, which both
            // branches report as no spec chosen.
            if (supplierGoodsId == 0) {
                ToastUtils.showToast("请先选择规格");
                return;
            }
            addShopCar(num2, supplierGoodsId);
            bottomDialog.dismiss();
        } else { //立即购买
            if (supplierGoodsId == 0) {
                ToastUtils.showToast("请先选择规格");
                return;
            }
            List<GoodsShopCarBean.GoodsCartBean> listShop = new ArrayList<>();
            GoodsShopCarBean.GoodsCartBean goodsCartBean = new GoodsShopCarBean.GoodsCartBean();
            goodsCartBean.setBuy_num(num2);//购买数量
            goodsCartBean.setSpecs_id(supplierGoodsId);//规格ID
            goodsCartBean.setSpecs_name(Constants.specName);
            goodsCartBean.setGoods_id(goods_id);
            goodsCartBean.setGoods_name(shopDetialBean.getGoods_detail().getGoods_name());
            // When the matched combination carries an empty price, the product's base sale price
            // is used.
            if (TextUtils.isEmpty(Constants.price)) {
                goodsCartBean.setSale_price(shopDetialBean.getGoods_detail().getSale_price());
            } else {
                goodsCartBean.setSale_price(Constants.price);
            }
            goodsCartBean.setGoods_img(shopDetialBean.getGoods_detail().getGoods_img().get(0).getFile_path());
            listShop.add(goodsCartBean);
            startActivity(new Intent(this, SumitOrder_Act.class)
                    .putExtra("list", (Serializable) listShop));
            // The order screen has already been started, so closing the page and the dialog here
            // leaves the user on the order screen.
            finish();
            bottomDialog.dismiss();
        }


    }

    /**
     * 优惠券
     */
    private void qryCoupon() {
        showLoadView();
        Map<Object, Object> maps = new HashMap<>();
        maps.put("c", "user/sys_info-coupon_list");
        maps.put("coupon_type", 1);
        BaseSubscriber<CouponBean> subscriber = new BaseSubscriber<CouponBean>(ShopDetial_Act.this) {
            @Override
            public void onErrorMessage(String msg) {
                ToastUtils.showToast(msg);
            }

            @Override
            public void onSuccessMessage(CouponBean data) {
                if (null != data) {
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
        Observable<CouponBean> observable = HttpRetrofit.getInstance().getServiceApi().getCouponList(RequestUtils.returnBody(maps))
                .map(new HttpRetrofit.HttpResultFunc<CouponBean>());
        HttpRetrofit.getInstance().toSubscriber(observable, subscriber);
    }

    /**
     * Shows the coupons in a bottom dialog; tapping one claims it through getCoupon and closes the
     * dialog, and the close text only dismisses.
     */
    public void couponDialog(List<CouponBean.CouponListBean> list) {
        final Dialog dialog = new Dialog(this, R.style.CustomConfirmDialog);
        dialog.setContentView(R.layout.coupon_dialog);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        DialogUtils.setDialog(window, this);
        TextView txtClose = dialog.findViewById(R.id.txtClose);
        RecyclerView rcyView = dialog.findViewById(R.id.rcyView);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rcyView.setLayoutManager(manager);
        // The adapter renders each coupon with the coupon_item_dialog layout.
        final UserCouponAdapter couponAdapter = new UserCouponAdapter(R.layout.coupon_item_dialog, list);
        rcyView.setNestedScrollingEnabled(false);
        rcyView.setAdapter(couponAdapter);
        couponAdapter.setOnItemClick(new UserCouponAdapter.onItemClick() {
            @Override
            public void setPosition(int position) {
                // The adapter hands over the tapped coupon's coupon_id.
                getCoupon(position);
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
     * 领取优惠券
     */
    private void getCoupon(int position) {
        showLoadView();
        Map<Object, Object> maps = new HashMap<>();
        maps.put("c", "user/user_info-receive_coupon");
        maps.put("coupon_id", position);
        maps.put("token", SharedPrefUtil.getToken(ShopDetial_Act.this));
        BaseSubscriber<Object> subscriber = new BaseSubscriber<Object>(ShopDetial_Act.this) {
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
        Observable<Object> observable = HttpRetrofit.getInstance().getServiceApi().operate(RequestUtils.returnBody(maps))
                .map(new HttpRetrofit.HttpResultFunc<Object>());
        HttpRetrofit.getInstance().toSubscriber(observable, subscriber);
    }

    /**
     * 购物车集合
     */
    private void qryShopCarList() {
        Map<Object, Object> maps = new HashMap<>();
        maps.put("c", "user/goods_in-cart_list");
        maps.put("token", SharedPrefUtil.getToken(this));
        BaseSubscriber<GoodsShopCarBean> subscriber = new BaseSubscriber<GoodsShopCarBean>(this) {
            @Override
            public void onErrorMessage(String msg) {
                ToastUtils.showToast(msg);
            }

            @Override
            public void onSuccessMessage(GoodsShopCarBean data) {
                if (null != data) {
                    listShopCar.clear();
                    listShopCar.addAll(data.getGoods_cart());
                    // Example: 0 entries hides the badge, 5 shows "5", and 120 shows "99+".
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
        Observable<GoodsShopCarBean> observable = HttpRetrofit.getInstance().getServiceApi().getGoodsShopCarList(RequestUtils.returnBody(maps))
                .map(new HttpRetrofit.HttpResultFunc<GoodsShopCarBean>());
        HttpRetrofit.getInstance().toSubscriber(observable, subscriber);
    }

    /**
     * 系统设置
     */
    private void getSysSet() {
        Map<Object, Object> maps = new HashMap<>();
        maps.put("c", "user/sys_info-sys_setting");
        BaseSubscriber<SysSetBean> subscriber = new BaseSubscriber<SysSetBean>(this) {
            @Override
            public void onErrorMessage(String msg) {
                ToastUtils.showToast(msg);
            }

            @Override
            public void onSuccessMessage(SysSetBean data) {
                if (null != data) {
                    tel = data.getSys_setting().getStore_tel();
                }
            }

            @Override
            public void onCompleted() {
                super.onCompleted();

            }
        };
        Observable<SysSetBean> observable = HttpRetrofit.getInstance().getServiceApi().getSysSet(RequestUtils.returnBody(maps))
                .map(new HttpRetrofit.HttpResultFunc<SysSetBean>());
        HttpRetrofit.getInstance().toSubscriber(observable, subscriber);
    }

    /**
     * Confirmation dialog for calling customer service. The parameter only fills the displayed
     * text; the dial intent reads the tel field, which is the same value the click handler passes
     * in.
     */
    public void showDialog(String tel) {
        final Dialog dialog = new Dialog(ShopDetial_Act.this, R.style.CustomConfirmDialog);
        dialog.setContentView(R.layout.tea_rule_dialog);
        TextView tvRuleInfo = dialog.findViewById(R.id.tvRuleInfo); //内容
        TextView tvSM = dialog.findViewById(R.id.tvSM); //标题
        TextView tvSure = dialog.findViewById(R.id.tvSure);
        tvRuleInfo.setText(tel);
        tvSM.setText("拨打客服电话");
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The direct-call intent is started only when PermissionUtils.havePermission
                // reports CALL_PHONE as granted, with request code 100; otherwise a toast asks for
                // the permission. The dialog closes in both cases.
                if (PermissionUtils.havePermission(ShopDetial_Act.this
                        , Manifest.permission.CALL_PHONE, 100)) {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_CALL);//设置打电话的动作
                    intent.setData(Uri.parse("tel:" + ShopDetial_Act.this.tel));//设置打电话的电话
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
     * 获取邀请码
     */
    private void getInviteCode() {
        Map<Object, Object> maps = new HashMap<>();
        maps.put("c", "user/user_info-get_invite_code");
        maps.put("token", SharedPrefUtil.getToken(this));
        BaseSubscriber<InviteCodeBean> subscriber = new BaseSubscriber<InviteCodeBean>(this) {
            @Override
            public void onErrorMessage(String msg) {
                ToastUtils.showToast(msg);
            }

            @Override
            public void onSuccessMessage(InviteCodeBean data) {
                if (null != data) {
                    inviteCodeBean = data;
                }
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
            }

        };
        Observable<InviteCodeBean> observable = HttpRetrofit.getInstance().getServiceApi().getInviteCode(RequestUtils.returnBody(maps))
                .map(new HttpRetrofit.HttpResultFunc<InviteCodeBean>());
        HttpRetrofit.getInstance().toSubscriber(observable, subscriber);
    }

    /**
     * 分享
     */
    public void shareDialog() {
        if (inviteCodeBean == null) {
            getInviteCode();
            return;
        }
        if (shopDetialBean == null) {
            return;
        }
        final Dialog dialog = new Dialog(ShopDetial_Act.this, R.style.CustomConfirmDialog);
        dialog.setContentView(R.layout.share_content_dialog);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        DialogUtils.setDialog(window);
        LinearLayout layPYQ = dialog.findViewById(R.id.layPYQ); // 朋友圈
        LinearLayout layWx = dialog.findViewById(R.id.layWx); //微信
        TextView txtCancle = dialog.findViewById(R.id.txtCancle); //取消
        layWx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Scene 1 is used for the chat option and 2 for the moments option, per the layout
                // comments; both share the invite URL with the product name, the fixed share text
                // and the first product image.
                WxShareUtils.shareWeb(ShopDetial_Act.this, 1
                        , inviteCodeBean.getInvite_info().getInvite_url(), shopDetialBean.getGoods_detail().getGoods_name()
                        , getString(R.string.shareContent), shopDetialBean.getGoods_detail().getGoods_img().get(0).getFile_path());
                dialog.dismiss();
            }
        });

        layPYQ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WxShareUtils.shareWeb(ShopDetial_Act.this, 2
                        , inviteCodeBean.getInvite_info().getInvite_url(), shopDetialBean.getGoods_detail().getGoods_name()
                        , getString(R.string.shareContent), shopDetialBean.getGoods_detail().getGoods_img().get(0).getFile_path());
                dialog.dismiss();
            }
        });

        txtCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();

    }

}
