/*
 * Shows one takeaway dish and lets the user change the food cart from its page. init reads the
 * stored delivery address info, then getShopDetial loads the dish into bean and, on success, calls
 * qryShopCar, which replaces listShopCar with the server cart and recomputes the bottom bar. The
 * add, edit and clear requests each post one command and, on success, call getShopDetial again, so
 * the page and cart totals are redrawn from fresh server data. The cart dialog, spec dialog and
 * coupon dialog are built each time they open and share listShopCar, bean and disstanceBean with
 * the page.
 */
package cn.cd100.yqw.fun.main.activity.Takeaway;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import cn.cd100.yqw.fun.main.activity.Takeaway.adapter.ShopCarMainAdapter;
import cn.cd100.yqw.fun.main.activity.Takeaway.bean.DisstanceBean;
import cn.cd100.yqw.fun.main.activity.Takeaway.bean.FoodsDetialBean;
import cn.cd100.yqw.fun.main.activity.Takeaway.bean.FoodsShopCarBean;
import cn.cd100.yqw.fun.main.activity.adapter.UserCouponAdapter;
import cn.cd100.yqw.fun.main.home.shopmall.adapter.FoodDetialSpecAdapter;
import cn.cd100.yqw.fun.main.home.shopmall.bean.CouponBean;
import cn.cd100.yqw.fun.widget.BannerUtils;
import cn.cd100.yqw.fun.widget.DialogUtils;
import cn.cd100.yqw.utils.GlideUtils;
import cn.cd100.yqw.utils.HtmlUtils;
import cn.cd100.yqw.utils.NumUtils;
import cn.cd100.yqw.utils.SharedPrefUtil;
import cn.cd100.yqw.utils.ToastUtils;
import cn.cd100.yqw.utils.Util;

import com.youth.banner.Banner;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;

/**
 * 外卖详情页
 */
public class TakeawayDetailsActivity extends BaseActivity {
    @BindView(R.id.layYhq)
    LinearLayout layYhq;
    @BindView(R.id.txtName)
    TextView txtName;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.titleText)
    TextView titleText;
    @BindView(R.id.titleRightView)
    ImageView titleRightView;
    @BindView(R.id.webview)
    WebView webview;
    @BindView(R.id.tvReduce)
    ImageView tvReduce;
    @BindView(R.id.txtDelivery)
    TextView txtDelivery;
    /**
     * Holds the dish's current cart quantity as text; the plus and minus handlers parse it with
     * Integer.parseInt, so it must stay a plain integer.
     */
    @BindView(R.id.tv_num)
    TextView tvNum;
    /**
     * Plus/minus row for dishes without specs; qryShopCar shows it only once such a dish is found
     * in the cart, swapping it with tvAddShopCar.
     */
    @BindView(R.id.layCheckNum)
    LinearLayout layCheckNum;
    @BindView(R.id.tvAdd)
    ImageView tvAdd;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tvCheckSpec)
    TextView tvCheckSpec;
    @BindView(R.id.txtOrder)
    TextView txtOrder;
    /**
     * Single-tap add button for dishes without specs; it is hidden for spec dishes and whenever
     * layCheckNum is visible.
     */
    @BindView(R.id.tvAddShopCar)
    TextView tvAddShopCar;
    @BindView(R.id.txtYXNum)
    TextView txtYXNum;
    @BindView(R.id.txtMoney)
    TextView txtMoney;
    @BindView(R.id.txtBZmoney)
    TextView txtBZmoney;
    @BindView(R.id.txtYj)
    TextView txtYj;
    @BindView(R.id.txtPjnum)
    TextView txtPjnum;
    @BindView(R.id.layPj)
    LinearLayout layPj;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.txtMeal)
    TextView txtMeal;
    //购买布局
    @BindView(R.id.laySelected)
    LinearLayout laySelected;
    @BindView(R.id.imgShop)
    ImageView imgShop;
    @BindView(R.id.txtNum)
    TextView txtNum;
    @BindView(R.id.txtBuyMoney)
    TextView txtBuyMoney;
    @BindView(R.id.txtPsMoney)
    TextView txtPsMoney;
    //未团选中布局
    @BindView(R.id.imgNormal)
    ImageView imgNormal;
    //购物车Dialog
    private Dialog dialog;
    /**
     * Bottom bar shown while the dish subtotal is below the start price; laySelected replaces it
     * once the minimum is reached.
     */
    @BindView(R.id.layNormal)
    LinearLayout layNormal;
    @BindView(R.id.txtQs)
    TextView txtQs;
    @BindView(R.id.txtBuyNum)
    TextView txtBuyNum;
    @BindView(R.id.rlyBuyShop)
    RelativeLayout rlyBuyShop;
    @BindView(R.id.rlayShop)
    RelativeLayout rlayShop;

    /**
     * Null until the cart dialog first opens; qryShopCar checks it before notifying, and it wraps
     * the same listShopCar instance that qryShopCar refills.
     */
    private ShopCarMainAdapter buyShopAdapter;

    /**
     * Server cart contents; qryShopCar clears and refills this same list, and all totals, the cart
     * dialog and order creation read it.
     */
    private List<FoodsShopCarBean.CartListBean> listShopCar = new ArrayList<>();
    private List<FoodsShopCarBean.CartListBean> listSubmit = new ArrayList<>();
    @BindView(R.id.txtOprice)
    TextView txtOprice;
    //购物车Dialog中的控件
    TextView dialogtxtBZmoney;
    /**
     * These dialog views stay null until buyShopDialog first runs; buyShopDialog assigns all four
     * together, so setTotal and qryShopCar test only dialogtxtBuyNum before writing to them.
     */
    TextView dialogtxtBuyNum;
    TextView dialogtxtBuyMoney;
    TextView dialogtxtMeal;
    //购物车总件数
    int mbugnum;
    //规格对话框
    private Dialog bottomDialog;
    //规格适配器
    private FoodDetialSpecAdapter specAdapter;

    //对象
    private FoodsDetialBean bean;
    /**
     * Dish id from the intent extra "id"; 0 when the extra is missing.
     */
    private int food_id;
    /**
     * Minimum order amount as text from the stored address info, shown in the "起送" label.
     */
    private String start_price;

    /**
     * Banner image paths, rebuilt on each detail load.
     */
    private List<String> list = new ArrayList<>();

    @Override
    public void init() {
        // Views must be bound before the visibility and text calls below touch them.
        ButterKnife.bind(this);
        titleText.setVisibility(View.GONE);
        imgNormal.setVisibility(View.GONE);
        food_id = getIntent().getIntExtra("id", 0);
        // The delivery fee and start price come from this stored address record; both are strings,
        // parsed with Double.parseDouble wherever totals are computed.
        disstanceBean = SharedPrefUtil.getAddrInfo();
        start_price = disstanceBean.getFood_address().getStart_price();
        txtDelivery.setText(disstanceBean.getFood_address().getSend_cost() + "元");
        txtQs.setText("￥" + start_price + "起送");
        txtPsMoney.setText("配送费" + disstanceBean.getFood_address().getSend_cost() + "元");
        Util.setBanerWith(this,banner);
        // Starts the load chain: detail first, then the cart, because the cart handler reads bean.
        getShopDetial();
    }

    @OnClick({R.id.iv_back, R.id.tvAddShopCar,R.id.layYhq, R.id.tvCheckSpec, R.id.txtOrder,
            R.id.tvAdd, R.id.layPj, R.id.tvReduce, R.id.rlyBuyShop, R.id.rlayShop})
    public void onClick(View view) {
        // The spec, plus, minus and add-to-cart branches read bean, which only getShopDetial
        // fills.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.layYhq:
                //领取优惠券
                qryCoupon();
                break;
            case R.id.layPj:
                toActivity(EvaluationActivity.class);
                break;
            case R.id.txtOrder:
                //立即下单
                creatData();
                break;
            case R.id.rlayShop:
                //购物车
                toActivity(ShoppingCartActivity.class);
                break;
            case R.id.rlyBuyShop:
                //购物车bottom点击事件
                if (listShopCar.size() > 0) {
                    buyShopDialog();
                }

                break;
            case R.id.tvCheckSpec:
                //选择规格
                showDialog();
                break;
            case R.id.tvAdd:
                //加
                int i = Integer.parseInt(tvNum.getText().toString()) + 1;
                if (i > bean.getFood_info().getStock()) {
                    ToastUtils.showToast("库存不足");
                    return;
                }
                // Passes cate_id as the cart id because qryShopCar overwrites the dish's cate_id
                // with the matching row's cart_id; the first spec's id is used, matching how
                // non-spec dishes are added.
                editShopCar(bean.getFood_info().getCate_id(), bean.getFood_info().getSpec_info().get(0).getSpecs_id(), i);
                break;
            case R.id.tvReduce:
                //减
                int j = Integer.parseInt(tvNum.getText().toString()) - 1;
                editShopCar(bean.getFood_info().getCate_id(), bean.getFood_info().getSpec_info().get(0).getSpecs_id(), j);

                break;
            //无规格商品,加入购物车
            case R.id.tvAddShopCar:
                // Adds one unit of the first spec; this button is shown only for dishes without
                // specs.
                addShopCar(bean.getFood_info()
                        .getFoods_id(), bean.getFood_info()
                        .getSpec_info().get(0).getSpecs_id(), 1);
                break;
        }
    }

    //购物车Dialog
    private void buyShopDialog() {
        // A fresh dialog and adapter are made on every open, replacing the dialog field and
        // buyShopAdapter.
        dialog = new Dialog(TakeawayDetailsActivity.this, R.style.CustomConfirmDialog);
        dialog.setContentView(R.layout.buy_shop_dialog);

        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        DialogUtils.setDialog(window);

        RelativeLayout shopDialogRl = (RelativeLayout) dialog.findViewById(R.id.shop_dialog_rl);
        RelativeLayout buyShopRl = (RelativeLayout) dialog.findViewById(R.id.rlyBuyShop);
        TextView txtYhMoney = (TextView) dialog.findViewById(R.id.txtYhMoney);
        TextView txtClear = (TextView) dialog.findViewById(R.id.txtClear);
        RecyclerView rcyView = (RecyclerView) dialog.findViewById(R.id.rcyView);
        dialogtxtBZmoney = (TextView) dialog.findViewById(R.id.txtBZmoney);
        dialogtxtBuyNum = (TextView) dialog.findViewById(R.id.txtBuyNum);
        dialogtxtBuyMoney = (TextView) dialog.findViewById(R.id.txtBuyMoney);
        TextView dialogTxtOprice = (TextView) dialog.findViewById(R.id.txtOprice);
        TextView dialogTxtDelivery = (TextView) dialog.findViewById(R.id.txtDelivery);
        dialogtxtMeal = (TextView) dialog.findViewById(R.id.txtMeal);
        TextView dialogTxtOrder = (TextView) dialog.findViewById(R.id.txtOrder);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        rcyView.setLayoutManager(linearLayoutManager);
        // The adapter wraps listShopCar itself, so later refills by qryShopCar show up after
        // notifyDataSetChanged.
        buyShopAdapter = new ShopCarMainAdapter(this, listShopCar);
        rcyView.setAdapter(buyShopAdapter);

        buyShopAdapter.notifyDataSetChanged();

        dialog.show();
        buyShopRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        buyShopAdapter.setOnItemClick(new ShopCarMainAdapter.onItemClick() {
            @Override
            public void setPosition(int aciton, int num, int position) {
                switch (aciton) {
                    //add
                    case 1:
                        editShopCar(listShopCar.get(position).getCart_id(),
                                listShopCar.get(position).getSpec_info().getSpecs_id(), num + 1);
                        break;
                    case 2:
                        //remove
                        int j = num - 1;
                        editShopCar(listShopCar.get(position).getCart_id(),
                                listShopCar.get(position).getSpec_info().getSpecs_id(), j);
                        // When the count reaches 0 the row is removed locally right away, before
                        // the async edit returns, and an empty list closes the dialog.
                        if (j == 0) {
                            listShopCar.remove(position);
                            buyShopAdapter.notifyDataSetChanged();
                            if (listShopCar.size() == 0) {
                                dialog.dismiss();
                            }
                        }

                        break;
                }

            }
        });
        shopDialogRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        txtClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //清空购物车
                clear();
                // The dialog closes at once; clear reloads the page only after the server
                // confirms.
                dialog.dismiss();

            }
        });
        //立即下单
        dialogTxtOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same order flow as the page button, then the dialog closes.
                creatData();
                dialog.dismiss();

            }
        });
        dialog.setCanceledOnTouchOutside(true);
        // 总件数
        mbugnum = 0;
        // 当前购物车钱数
        double money = 0;
        // 商品钱数
        double shopMoney = 0;
        //包装费
        double bzMoney = 0;

        // Example: rows 2 × 10.00 and 1 × 6.00 with packing 1.00 each give shopMoney 26 and
        // bzMoney 3; with send cost "4", money is 33 and mbugnum is 3.
        for (int z = 0; z < listShopCar.size(); z++) {
            shopMoney += listShopCar.get(z).getBuy_num() * (listShopCar.get(z).getSpec_info().getSale_price());

            bzMoney += listShopCar.get(z).getBuy_num() * listShopCar.get(z).getPacking_price();
            //选中菜单数增加
            mbugnum += listShopCar.get(z).getBuy_num();
        }
        // Total to pay is dish price plus packing plus the delivery fee.
        money = shopMoney + bzMoney + Double.parseDouble(disstanceBean.getFood_address().getSend_cost());
        //包装费
        dialogtxtBZmoney.setText(NumUtils.returnTwoNum(bzMoney) + "元");
        // The packing total fills both the packing label and the meal-box label.
        dialogtxtMeal.setText(NumUtils.returnTwoNum(bzMoney)+"元");

        //配送费
        dialogTxtDelivery.setText(disstanceBean.getFood_address().getSend_cost()+"元");
        dialogtxtBuyMoney.setText(NumUtils.returnTwoNum(money) + "元");
        dialogtxtBuyNum.setText(mbugnum + "");
    }

    private DisstanceBean disstanceBean;

    //购买布局总价
    private void setTotal() {
        //份数
        int num = 0;
        //菜品价格
        double money = 0;
        double bzMoney = 0;
        for (int y = 0; y < listShopCar.size(); y++) {
            FoodsShopCarBean.CartListBean listBean = listShopCar.get(y);
            money += listBean.getBuy_num() * (listBean.getSpec_info().getSale_price());
            num += listBean.getBuy_num();
            bzMoney += listBean.getBuy_num() * listBean.getPacking_price();
        }
        //总菜价+包装费+配送费
        txtBuyMoney.setText(NumUtils.returnTwoNum(money + bzMoney + Double.parseDouble(disstanceBean.getFood_address().getSend_cost())) + "元");
        txtMeal.setText(NumUtils.returnTwoNum(bzMoney)+"元");
        txtBuyNum.setText(num + "");
        //Dialog
        if (dialogtxtBuyNum != null) {
            dialogtxtBuyNum.setText(num + "");
            dialogtxtBuyMoney.setText(NumUtils.returnTwoNum(money + bzMoney + Double.parseDouble(disstanceBean.getFood_address().getSend_cost())) + "元");
            dialogtxtMeal.setText(NumUtils.returnTwoNum(bzMoney)+"元");
            dialogtxtBZmoney.setText(NumUtils.returnTwoNum(bzMoney) + "元");
        }
    }

    private void clear() {
        // Empties the whole cart for this token, then reloads detail and cart so every view shows
        // the empty state.
        Map<Object, Object> map = new HashMap<>();
        map.put("c", "user/food_in-clear_cart");
        map.put("token", SharedPrefUtil.getToken(this));
        BaseSubscriber subscriber = new BaseSubscriber<Object>(this) {

            @Override
            public void onErrorMessage(String msg) {
                ToastUtils.showToast(msg);
            }

            @Override
            public void onSuccessMessage(Object bean) {
                ToastUtils.showToast("删除成功");
                // The reload reaches qryShopCar, which hides the bottom bar totals and restores
                // the add button for non-spec dishes.
                getShopDetial();
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                hideLoadView();
            }
        };
        Observable observable = HttpRetrofit.getInstance().getServiceApi().operate(RequestUtils.returnBody(map)).map(new HttpRetrofit.HttpResultFunc<>());
        HttpRetrofit.getInstance().toSubscriber(observable, subscriber);
    }

    private void setBotton() {
        // For a non-spec dish, falls back to the add button; qryShopCar then switches back to
        // plus/minus if the dish is still in the cart.
        if (bean != null) {
            if (bean.getFood_info().getIs_spec() != 1) {
                tvAddShopCar.setVisibility(View.VISIBLE);
                layCheckNum.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 修改购物车
     *
     * @param buyNum
     */
    public void editShopCar(final int cartId, int specs_id, int buyNum) {
        // Sends the cart row id, the new absolute quantity and the spec id; buy_num is the final
        // count, so callers pass the current count plus or minus 1.
        Map<Object, Object> map = new HashMap<>();
        map.put("cart_id", cartId);
        map.put("buy_num", buyNum);
        map.put("spec_id", specs_id);
        map.put("token", SharedPrefUtil.getToken(this));
        map.put("c", "user/food_in-edit_cart");
        BaseSubscriber subscriber = new BaseSubscriber<Object>(this) {

            @Override
            public void onErrorMessage(String msg) {
                ToastUtils.showToast(msg);
            }

            @Override
            public void onSuccessMessage(Object bean) {
                // The button reset runs before the reload so that a dish whose count dropped to 0
                // ends up with the add button.
                setBotton();
                //修改成功后刷新购物车
                getShopDetial();
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
            }
        };
        Observable observable = HttpRetrofit.getInstance().getServiceApi().operate(RequestUtils.returnBody(map)).map(new HttpRetrofit.HttpResultFunc<>());
        HttpRetrofit.getInstance().toSubscriber(observable, subscriber);
    }

    /**
     * Posts the dish id, spec id and quantity to the add-to-cart command; the plain add button
     * passes 1 and the spec dialog passes the entered count, and success reloads detail and cart.
     */
    private void addShopCar(int shopId, int shopSpecId, int num) {
        Map<Object, Object> map = new HashMap<>();
        map.put("c", "user/food_in-add_cart");
        map.put("token", SharedPrefUtil.getToken(this));
        map.put("foods_id", shopId);
        map.put("spec_id", shopSpecId);
        map.put("buy_num", num);
        BaseSubscriber subscriber = new BaseSubscriber<Object>(this) {

            @Override
            public void onErrorMessage(String msg) {
                ToastUtils.showToast(msg);
            }

            @Override
            public void onSuccessMessage(Object bean) {
                //添加成功后刷新购物车
                getShopDetial();
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                hideLoadView();
            }
        };
        Observable observable = HttpRetrofit.getInstance().getServiceApi().operate(RequestUtils.returnBody(map)).map(new HttpRetrofit.HttpResultFunc<>());
        HttpRetrofit.getInstance().toSubscriber(observable, subscriber);
    }
    //商铺优惠券（类型为商铺）

    /**
     * 优惠券列表
     **/
    private void qryCoupon() {
        // The loader shown here is hidden in onCompleted; this request sends no token.
        showLoadView();
        Map<Object, Object> map = new HashMap<>();
        map.put("c", "user/sys_info-coupon_list");
        // The list is filtered by coupon_type 2.
        map.put("coupon_type", 2);
        BaseSubscriber subscriber = new BaseSubscriber<CouponBean>(this) {
            @Override
            public void onErrorMessage(String msg) {
                ToastUtils.showToast(msg);
            }

            @Override
            public void onSuccessMessage(CouponBean bean) {
                // A null response does nothing; an empty list only shows a toast instead of an
                // empty dialog.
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
        Observable observable = HttpRetrofit.getInstance().getServiceApi().
                getCouponList(RequestUtils.returnBody(map)).map(new HttpRetrofit.HttpResultFunc<CouponBean>());
        HttpRetrofit.getInstance().toSubscriber(observable, subscriber);
    }

    /**
     * 优惠券列表
     **/
    public void couponDialog(List<CouponBean.CouponListBean> momoList) {
        // A local dialog, separate from the cart dialog field.
        final Dialog dialog = new Dialog(this, R.style.CustomConfirmDialog);
        dialog.setContentView(R.layout.coupon_dialog);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        DialogUtils.setDialog(window, this);
        TextView txtClose = (TextView) dialog.findViewById(R.id.txtClose);
        RecyclerView rcyView = (RecyclerView) dialog.findViewById(R.id.rcyView);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        rcyView.setLayoutManager(linearLayoutManager);
        UserCouponAdapter userCouponAdapter = new UserCouponAdapter(R.layout.coupon_item_dialog, momoList);
        rcyView.setNestedScrollingEnabled(false);
        rcyView.setAdapter(userCouponAdapter);
        // A tap passes the coupon id to getCoupon and closes the list at once, before the claim
        // result arrives.
        userCouponAdapter.setOnItemClick(new UserCouponAdapter.onItemClick() {
            @Override
            public void setPosition(int id) {
                getCoupon(id);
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

    //领取优惠卷
    private void getCoupon(int id) {
        // Claims one coupon for this token; success only shows a toast and nothing on the page is
        // reloaded.
        showLoadView();
        Map<Object, Object> map = new HashMap<>();
        map.put("c", "user/user_info-receive_coupon");
        map.put("coupon_id", id);
        map.put("token", SharedPrefUtil.getToken(this));
        BaseSubscriber subscriber = new BaseSubscriber<Object>(this) {

            @Override
            public void onErrorMessage(String msg) {
                ToastUtils.showToast(msg);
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
        Observable observable = HttpRetrofit.getInstance().getServiceApi().operate(RequestUtils.returnBody(map)).map(new HttpRetrofit.HttpResultFunc<>());
        HttpRetrofit.getInstance().toSubscriber(observable, subscriber);
    }

    //获取商品详情
    private void getShopDetial() {
        // Loads the dish by food_id; it runs at start and after every successful cart change.
        Map<Object, Object> map = new HashMap<>();
        map.put("c", "user/food_out-food_detail");
        map.put("food_id", food_id);
        BaseSubscriber subscriber = new BaseSubscriber<FoodsDetialBean>(this) {
            @Override
            public void onErrorMessage(String msg) {
                ToastUtils.showToast(msg);
            }

            @Override
            public void onSuccessMessage(FoodsDetialBean mbean) {
                if (mbean != null) {
                    // bean must be set before qryShopCar runs below, since that handler reads
                    // bean.getFood_info().
                    bean = mbean;
                    txtName.setText(mbean.getFood_info().getFoods_title());
                    // 销量
                    txtYXNum.setText("月销" + mbean.getFood_info().getMonth_sales());
                    // 金额
                    txtMoney.setText(mbean.getFood_info().getSale_price());
                    // 包装费
                    txtBZmoney.setText("包装费￥" + mbean.getFood_info().getPacking_price() + "/份");
                    // 原价
                    txtYj.setText(mbean.getFood_info().getMarket_price());

                    // Cleared first so repeated reloads do not append duplicate banner images.
                    list.clear();
                    for (int i = 0; i < mbean.getFood_info().getFoods_img().size(); i++) {
                        list.add(mbean.getFood_info().getFoods_img().get(i).getFile_path());
                    }
                    //非规格商品不显示。
                    if (mbean.getFood_info().getIs_spec() == 1) {
                        tvCheckSpec.setVisibility(View.VISIBLE);
                        layCheckNum.setVisibility(View.GONE);
                        tvAddShopCar.setVisibility(View.GONE);
                    } else {
                        tvCheckSpec.setVisibility(View.GONE);
                    }

                    BannerUtils.setBaner(banner, list);
                    HtmlUtils.setX5MainWebview(webview, mbean.getFood_info().getFoods_desc());
                    // The cart is fetched only after a non-null detail, so a failed detail load
                    // leaves the cart views as they were.
                    qryShopCar();
                }

            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                hideLoadView();
            }
        };
        Observable observable = HttpRetrofit.getInstance().getServiceApi().getFoodsDetial(RequestUtils.returnBody(map)).map(new HttpRetrofit.HttpResultFunc<FoodsDetialBean>());
        HttpRetrofit.getInstance().toSubscriber(observable, subscriber);
    }


    private void creatData() {
        //如果购物车内没有数据
        if (listShopCar.size() == 0) {
            ToastUtils.showToast("购物车为空");
        } else {
            double bzMoney = 0;
            //回显示数据发送对象到下单界面
            for (int x = 0; x < listShopCar.size(); x++) {
                // Example: rows 2 × 1.50 and 1 × 2.00 packing give bzMoney 5.00.
                bzMoney += (listShopCar.get(x).getBuy_num()) * (listShopCar.get(x).getPacking_price());
            }
            // Sends the whole cart as extra "list" and the packing total as "packingPrice";
            // delivery fee and dish prices are not computed here.
            startActivity(new Intent(this, SubmitOrdersActivity.class)
                    .putExtra("list", (Serializable) listShopCar)
                    .putExtra("packingPrice", bzMoney));
        }

    }

    //购物车列表
    private void qryShopCar() {
        // Fetches the user's cart, refills listShopCar and redraws the quantity controls, bottom
        // bar and, if open, the cart dialog.
        Map<Object, Object> map = new HashMap<>();
        map.put("c", "user/food_in-cart_list");
        map.put("token", SharedPrefUtil.getToken(this));
        BaseSubscriber subscriber = new BaseSubscriber<FoodsShopCarBean>(this) {
            @Override
            public void onErrorMessage(String msg) {
                ToastUtils.showToast(msg);
            }

            @Override
            public void onSuccessMessage(FoodsShopCarBean mbean) {
                if (mbean != null) {
                    // Clearing and refilling keeps the same list instance, which the cart dialog
                    // adapter also holds.
                    listShopCar.clear();
                    listShopCar.addAll(mbean.getCart_list());
                    if (buyShopAdapter != null) {
                        //购物车
                        buyShopAdapter.notifyDataSetChanged();
                    }
                    //买的菜单的价格
                    double allMoney = 0;
                    //当前购物车内菜品的价格
                    double shopM = 0;
                    //包装费
                    double bzzMoney = 0;
                    // shopM is the dish subtotal only, without packing or delivery, and is
                    // compared with the start price below.
                    for (int y = 0; y < listShopCar.size(); y++) {
                        shopM += (listShopCar.get(y).getBuy_num()) * (listShopCar.get(y).getSpec_info().getSale_price());
                    }
                    int total = 0;
                    //判断详情菜品是否在购物车内，在则显示其数量
                    for (int y = 0; y < listShopCar.size(); y++) {
                        // Matches cart rows to this dish by foods_id; if several rows match, for
                        // example different specs, the last one sets cate_id and tvNum.
                        if (bean.getFood_info().getFoods_id() == listShopCar.get(y).getFoods_id()) {
                            //判断详情中的菜单是否在购物车内
                            bean.getFood_info().setCate_id(listShopCar.get(y).getCart_id());
                            tvNum.setText(listShopCar.get(y).getBuy_num() + "");
                            if (bean.getFood_info().getIs_spec() != 1) {
                                layCheckNum.setVisibility(View.VISIBLE);
                                tvAddShopCar.setVisibility(View.GONE);
                            }
                        }
                        //遍历分配数据
                        FoodsShopCarBean.CartListBean cartBean = listShopCar.get(y);
                        total += cartBean.getBuy_num();
                        allMoney += (cartBean.getBuy_num()) * (cartBean.getSpec_info().getSale_price());
                        bzzMoney += cartBean.getBuy_num() * cartBean.getPacking_price();
                    }

                    //总件数
                    txtBuyNum.setText(total + "");
                    if (dialogtxtBuyNum != null) {
                        dialogtxtBuyNum.setText(total + "");
                    }
                    // Example: start price "20" with a cart of 2 × 8.50 gives shopM 17, which is
                    // below 20, so layNormal shows; with 3 × 8.50 (25.50) laySelected shows the
                    // full total.
                    if (Double.parseDouble(disstanceBean.getFood_address().getStart_price()) > shopM) {
                        laySelected.setVisibility(View.GONE);
                        layNormal.setVisibility(View.VISIBLE);
                    } else {
                        txtBuyMoney.setText("￥" + NumUtils.returnTwoNum(allMoney + bzzMoney + Double.parseDouble(disstanceBean.getFood_address().getSend_cost())));
                        txtMeal.setText(NumUtils.returnTwoNum(bzzMoney)+"元");

                        txtBuyNum.setText(total + "");
                        laySelected.setVisibility(View.VISIBLE);
                        layNormal.setVisibility(View.GONE);
                    }

                    // With an empty cart a non-spec dish returns to the single add button.
                    if (listShopCar.size() == 0) {
                        if (bean.getFood_info().getIs_spec() != 1) {
                            tvAddShopCar.setVisibility(View.VISIBLE);
                            layCheckNum.setVisibility(View.GONE);
                        }
                    } else {
                        // setTotal runs after the branch above, so its totals overwrite what that
                        // branch wrote.
                        setTotal();
                        if (bean.getFood_info().getIs_spec() != 1) {
                            // Keeps the add button and plus/minus row mutually exclusive for
                            // non-spec dishes.
                            if (layCheckNum.getVisibility() == View.VISIBLE) {
                                tvAddShopCar.setVisibility(View.GONE);
                            } else {
                                tvAddShopCar.setVisibility(View.VISIBLE);
                            }
                        }

                    }

                }
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                hideLoadView();
            }
        };
        Observable observable = HttpRetrofit.getInstance().getServiceApi().getFoodsShopCarList(RequestUtils.returnBody(map)).map(new HttpRetrofit.HttpResultFunc<FoodsShopCarBean>());
        HttpRetrofit.getInstance().toSubscriber(observable, subscriber);
    }

    private void showDialog() {
        // A new spec dialog is built on every open; specAdapter is replaced each time.
        bottomDialog = new Dialog(this, R.style.dialog);
        View contentView = LayoutInflater.from(this).inflate(R.layout.spec_view, null);
        //关闭按钮和商品图片
        ImageView ivClose = (ImageView) contentView.findViewById(R.id.ivClose);
        ImageView ivShop = (ImageView) contentView.findViewById(R.id.ivShop);
        //商品价格金额
        TextView tvPrice = (TextView) contentView.findViewById(R.id.tvPrice);
        TextView tvReduce = (TextView) contentView.findViewById(R.id.tvReduce);
        TextView tvAdd = (TextView) contentView.findViewById(R.id.tvAdd);
        TextView tvSpecAddShopCar = (TextView) contentView.findViewById(R.id.tvSpecAddShopCar);
        TextView tvSpecBusy = (TextView) contentView.findViewById(R.id.tvSpecBusy);
        final EditText edNum = (EditText) contentView.findViewById(R.id.ecNum);
        RecyclerView rcyAllSpec = (RecyclerView) contentView.findViewById(R.id.rcyAllSpec);

        bottomDialog.setContentView(contentView);
        // 商品价格
        tvPrice.setText(bean.getFood_info().getSpec_info().get(0).getSale_price());
        GlideUtils.loadRound(this, bean.getFood_info().getFoods_img().get(0).getFile_path(), ivShop);
        edNum.setText("1");
        tvSpecBusy.setVisibility(View.GONE);
        tvAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Text that is not a whole number counts as 0.
                int num = parseNum(edNum.getText().toString()) + 1;
                edNum.setText(num + "");
            }
        });
        //数量减少
        tvReduce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //不能减少到0、
                int num = parseNum(edNum.getText().toString());
                // Example: field "1" gives num 1 and a toast; field "3" becomes "2".
                if (num <= 1) {
                    ToastUtils.showToast("不能再减了哦");
                } else {
                    num--;
                    edNum.setText(num + "");
                }
            }
        });
        //购物车～规格～表单
        tvSpecAddShopCar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String str = "";
                int speId = 0;
                // Shared static price and spec name are cleared first so a failed match leaves
                // them empty.
                Constants.price = "";
                Constants.specName = "";
                //根据所选规格拼出组合，找到对应的规格id，有未选的规格则提示
                for (int i = 0; i < bean.getFood_info().getAttr_list().size(); i++) {
                    FoodsDetialBean.FoodInfoBean.AttrListBean attrListBean = bean.getFood_info().getAttr_list().get(i);
                    Integer selectedId = attrListBean.getId();
                    if (selectedId==null){
                        ToastUtils.showToast( "您有规格未选择");
                        return;
                    }
                    // Example: selected ids 3 then 7 build "3_7_", and the trailing "_" is trimmed
                    // below to give "3_7", which is compared with each spec's specs_compose.
                    str += selectedId+"_";
                }
                for (int i = 0; i< bean.getFood_info().getSpec_info().size(); i++) {
                    String spec = str.substring(0,str.length()-1);
                    if ( spec.equals( bean.getFood_info().getSpec_info().get(i).getSpecs_compose())) {
                        speId =  bean.getFood_info().getSpec_info().get(i).getSpecs_id();
                        Constants.price =  bean.getFood_info().getSpec_info().get(i).getSale_price();
                        Constants.specName =  bean.getFood_info().getSpec_info().get(i).getSpecs_name();
                        break;
                    }
                }

                // No spec matched the chosen combination; this check treats a spec id of 0 as no
                // match.
                if (speId == 0) {
                    ToastUtils.showToast("您有规格未选择");
                    return;
                }
                //开始添加购物车
                int count = parseNum(edNum.getText().toString());
                if (count < 1) {
                    ToastUtils.showToast("请输入正确的数量");
                    return;
                }
                addShopCar(bean.getFood_info().getFoods_id(), speId, count);
                bottomDialog.dismiss();
            }
        });
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(OrientationHelper.VERTICAL);
        rcyAllSpec.setLayoutManager(manager);
        //规格数据适配器
        specAdapter = new FoodDetialSpecAdapter(this, bean.getFood_info().getAttr_list());
        rcyAllSpec.setAdapter(specAdapter);
        // Hands the adapter the spec list, the starting quantity and both price views: the page
        // price and the dialog price.
        specAdapter.setSpecInfo(bean.getFood_info().getSpec_info(), Integer.parseInt(edNum.getText().toString()), txtMoney, tvPrice);
        specAdapter.notifyDataSetChanged();
        //关闭
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomDialog.dismiss();
            }
        });

        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        // Stretches the dialog content to the full screen width before showing it at the bottom.
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        contentView.setLayoutParams(layoutParams);
        bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
        bottomDialog.getWindow().setWindowAnimations(R.style.BottomDialogs);
        bottomDialog.show();
    }


    /**
     * Trims first, so " 2 " gives 2; empty or non-numeric text gives 0, which callers treat as
     * invalid or as a base for plus 1.
     */
    private int parseNum(String text) {
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    @Override
    public int getContentView() {
        return R.layout.activity_takeaway_details;
    }
}
