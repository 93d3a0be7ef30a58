/*
 * Runs the checkout screen for shop goods. It reads the cart lines from the launching intent, adds
 * up their price and lists them, then lets the user pick mail delivery or self pickup, an address,
 * a coupon and a payment way before it creates the order on the server. At start, init requests
 * the address list and the pickup address; each time an address is set, the freight is fetched
 * again. Changes to coupon, delivery tab or freight recompute the payable amount from the shared
 * fields totalFee, discount, fright and couponListBean. The pay button opens a method dialog, and
 * creatOrder then posts one of three requests and passes WeChat Pay or Alipay data to their SDKs,
 * or leaves at once after a balance payment.
 */
package cn.cd100.yqw.fun.main.home.shopmall;

import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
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
import cn.cd100.yqw.fun.bean.newbean.AddressManagmentBean;
import cn.cd100.yqw.fun.main.activity.mine.ChangeTransactionActivity;
import cn.cd100.yqw.fun.main.activity.mine.CouponActivity;
import cn.cd100.yqw.fun.main.activity.mine.ShopAddressManger_Act;
import cn.cd100.yqw.fun.main.activity.mine.bean.MyCouponBean;
import cn.cd100.yqw.fun.main.home.main.bean.SysImageBean;
import cn.cd100.yqw.fun.main.home.shopmall.adapter.SubmitOrderDetialAdapter;
import cn.cd100.yqw.fun.main.home.shopmall.bean.FightBean;
import cn.cd100.yqw.fun.main.home.shopmall.bean.GoodsShopCarBean;
import cn.cd100.yqw.fun.main.home.shopmall.bean.PayResultBean;
import cn.cd100.yqw.fun.main.home.shopmall.bean.PayResultWXBean;
import cn.cd100.yqw.fun.widget.DialogUtils;
import cn.cd100.yqw.utils.GsonUtils;
import cn.cd100.yqw.utils.NumUtils;
import cn.cd100.yqw.utils.SelectDataUtils;
import cn.cd100.yqw.utils.SharedPrefUtil;
import cn.cd100.yqw.utils.TimeUtil;
import cn.cd100.yqw.utils.ToastUtils;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.vondear.rxtools.module.alipay.PayResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;

/**
 * desc   : 提交商品订单详情
 */
public class SumitOrder_Act extends BaseActivity {

    @BindView(R.id.ed_remark)
    EditText edRemark;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.txtName)
    TextView titleText;
    @BindView(R.id.ivRight1)
    ImageView titleRightView;
    @BindView(R.id.rcySubmitOrder)
    RecyclerView rcySubmitOrder;

    @BindView(R.id.layCoupon)
    LinearLayout layCoupon;
    @BindView(R.id.tvTotal)
    TextView tvTotal;
    @BindView(R.id.tvNeedPay)
    TextView tvNeedPay;
    @BindView(R.id.tvYJ)
    TextView tvYJ;
    @BindView(R.id.tvZT)
    TextView tvZT;
    @BindView(R.id.txtPlay)
    TextView txtPlay;
    @BindView(R.id.tvSendAddr)
    TextView tvSendAddr;
    @BindView(R.id.tvSendTel)
    TextView tvSendTel;
    @BindView(R.id.tvSendName)
    TextView tvSendName;
    @BindView(R.id.layAddr)
    LinearLayout layAddr;
    @BindView(R.id.layFright)
    LinearLayout layFright;
    @BindView(R.id.tvArriveDate)
    TextView tvArriveDate;
    @BindView(R.id.txtAddress)
    TextView txtAddress;
    @BindView(R.id.txtPhone)
    EditText txtPhone;
    @BindView(R.id.layWm)
    LinearLayout layWm;
    @BindView(R.id.layDate)
    LinearLayout layDate;
    @BindView(R.id.layMail)
    LinearLayout layMail;
    @BindView(R.id.txtYhMoney)
    TextView txtYhMoney;
    @BindView(R.id.txtPsMoney)
    TextView txtPsMoney;
    @BindView(R.id.txtFright)
    TextView txtFright;
    @BindView(R.id.tvPaySide)
    TextView tvPaySide;
    @BindView(R.id.txtZFMoney)
    TextView txtZFMoney;
    @BindView(R.id.layPaySide)
    LinearLayout layPaySide;
    @BindView(R.id.txtBZmoney)
    TextView txtBZmoney;
    @BindView(R.id.layFsPlay)
    LinearLayout layFsPlay;

    /**
     * Value of Message.what that marks the Alipay result, which the pay thread posts to mHandler.
     */
    private static final int SDK_PAY_FLAG = 1;
    /**
     * Selected delivery mode. Mode 1 sends address_id and the address phone and adds freight to
     * the payable amount. Mode 2 sends the pickup phone and leaves freight out.
     */
    private int delivery_type = 1; //1 邮寄  2自提
    private SubmitOrderDetialAdapter adapter;
    /**
     * Replaced in init by the list from the intent, so the empty list set here is never used for
     * display.
     */
    private List<GoodsShopCarBean.GoodsCartBean> list = new ArrayList<>();
    /**
     * Card ids of all lines joined together. When there is more than one line, each id gets a
     * trailing comma, so ids 5 and 7 give "5,7,". creatOrder and getFight cut off the last
     * character before sending.
     */
    private String cart_id = "";
    /**
     * The single-item order fields below are overwritten by every line in init, so they end up
     * holding the last line's values. The direct-buy request and the single-line freight request
     * send them.
     */
    private int goods_id;
    private int goods_sku_id;
    private int spec_id;
    private int buy_num;
    /**
     * First address of the last address list response. It fills the mail address row.
     */
    private AddressManagmentBean.AddressListBean bean;
    /**
     * Request codes for startActivityForResult. Addr returns one chosen address, Addr2 only
     * reloads the address list, and Coupon returns a chosen coupon.
     */
    private static final int Addr = 1;
    private static final int Addr2 = 3;
    private static final int Coupon = 2;

    /**
     * Chosen coupon, null until one is picked. Every recomputation of the payable amount branches
     * on whether it is set and on its coupon type.
     */
    private MyCouponBean.CouponListBean couponListBean;
    /**
     * Last address list response. The mail tab uses it to choose between the add-address row and
     * the chosen address.
     */
    private AddressManagmentBean addressManagmentBean;

    /**
     * Zero means no address is chosen yet. With mail delivery, both the pay button and creatOrder
     * stop with a toast while it is zero, and getFight returns without a request.
     */
    private int address_id;
    /**
     * Coupon id sent with every order; it stays 0 when no coupon has been picked.
     */
    private int accept_id = 0;
    /**
     * Read from the intent. A value of 1 sends the cart ids to the cart order endpoint; any other
     * value sends the single goods fields.
     */
    private int type;//1 购物车支付  2商品详情页立即购买
    /**
     * Last freight response. The mail tab recomputes the payable amount only once this is set.
     */
    private FightBean fightBean;

    /**
     * Voucher amount kept as a negative number so it can be added to totalFee; a voucher worth 20
     * is stored as -20.
     */
    private double discount;
    /**
     * Freight money from the last getFight response, 0 until one arrives.
     */
    private double fright;

    private IWXAPI wxApi;
    /**
     * Kept across openings of the dialog, so the dialog reopens with the last choice marked. When
     * it is 3, creatOrder also sends pwd.
     */
    private int pay_way = 1; // 1微信  2支付宝  3余额
    /**
     * Sum of sale price times quantity over all lines, without coupon or freight. It is computed
     * once in init.
     */
    private double totalFee = 0;
    /**
     * Balance-payment password typed in payBlanceDialog and sent by creatOrder.
     */
    private String pwd;
    /**
     * Created on the main thread, so the Alipay result that reaches it from the pay thread can
     * safely update views and finish the activity.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    PayResult result = new PayResult((Map<String, String>) msg.obj);
                    result.getResult();// 返回支付宝返回的数据
                    String resultStatus = result.getResultStatus();// 判断状态码
                    // Only a status equal to this string shows the success toast, and every other
                    // status shows failure. Both outcomes still post the refresh event and leave
                    // for the mall screen with type 3.
                    if (TextUtils.equals(resultStatus, "9000"))
                        ToastUtils.showToast("支付成功");
                    else
                        ToastUtils.showToast("支付失败");
                    EventBus.getDefault().post(Constants.ISREFRESH);
                    finish();
                    startActivity(new Intent(SumitOrder_Act.this, ShoppingMall_Act.class).putExtra("type", 3));
                    break;
                }
            }
        }
    };

    @Override
    public int getContentView() {
        return R.layout.activity_submit_shoporders;
    }

    @Override
    public void init() {
        // Must run before any bound view field is touched below.
        ButterKnife.bind(this);
        // Registered so that getEventBus receives events; onDestroy undoes this.
        EventBus.getDefault().register(SumitOrder_Act.this);
        // 通过WXAPIFactory工厂，获取IWXAPI的实例
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
        // Registers the app with the WeChat SDK so that the pay request sent from creatOrder goes
        // out under this app id.
        wxApi.registerApp("YOUR_WX_APP_ID");
        titleText.setText("提交订单");
        rcySubmitOrder.setHasFixedSize(true);
        rcySubmitOrder.setNestedScrollingEnabled(false);
        // Precondition: the intent carries a serializable list under "list". The loop below reads
        // its size directly.
        list = (List<GoodsShopCarBean.GoodsCartBean>) getIntent().getSerializableExtra("list");
        type = getIntent().getIntExtra("type", 0);
        System.out.println(GsonUtils.toJson(list));
        // Example: lines a (price "10.00", qty 2) and b (price "5.50", qty 1) give totalFee 25.5
        // and cart_id "a,b,".
        for (int i = 0; i < list.size(); i++) {
            GoodsShopCarBean.GoodsCartBean bean = list.get(i);
            // A comma is added after every id only when there are several lines, which is why a
            // later check for a comma tells multi-line orders apart from single ones.
            if (list.size() > 1) {
                cart_id += bean.getCard_id() + ",";
            } else {
                cart_id += bean.getCard_id();
            }
            goods_id = bean.getGoods_id();
            goods_sku_id = bean.getGoods_sku_id();
            spec_id = bean.getSpecs_id();
            buy_num = bean.getBuy_num();
            // sale_price is a string. A value that does not parse makes Double.parseDouble throw.
            totalFee = totalFee + Double.parseDouble(bean.getSale_price()) * bean.getBuy_num();
        }
        // The payable amount starts as the plain goods total; freight and any coupon are folded in
        // later by setTotalFee and the tab handlers.
        tvNeedPay.setText(NumUtils.returnTwoNum(totalFee));
        // Counts cart lines, not the sum of buy_num.
        tvTotal.setText("共" + list.size() + "件");
        txtZFMoney.setText(NumUtils.returnTwoNum(totalFee));
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rcySubmitOrder.setLayoutManager(manager);
        adapter = new SubmitOrderDetialAdapter(this, list);
        rcySubmitOrder.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        // Both requests run at the same time. Only the address response leads on to the freight
        // request.
        getAddressList();
        getZYAddr();
        // Whatever date text this view shows is sent as receive_time when the order is created.
        TimeUtil.setDate(tvArriveDate);
    }

    @OnClick({R.id.iv_back, R.id.layCoupon, R.id.tvYJ, R.id.tvZT, R.id.txtPlay, R.id.layAddr,
            R.id.tvArriveDate, R.id.layMail})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tvArriveDate:
                // The picker writes into tvArriveDate, which creatOrder reads later.
                SelectDataUtils.showDataSelect(this, tvArriveDate);
                break;
            // Pickup tab: hides the freight, mail and add-address rows, shows the pickup block,
            // and recomputes the payable amount without freight.
            case R.id.tvZT:
                tvYJ.setBackground(getResources().getDrawable(R.drawable.bg_submit_top_f1));
                tvZT.setBackground(getResources().getDrawable(R.color.white));
                delivery_type = 2;
                layFright.setVisibility(View.GONE);
                layWm.setVisibility(View.VISIBLE);
                layMail.setVisibility(View.GONE);
                layAddr.setVisibility(View.GONE);
                // Same arithmetic as the pickup branch of setTotalFee. A total of 50 with a 60
                // voucher gives -10 and shows "￥ 0"; a discount of 9 on 50 gives 45.
                if (couponListBean != null) {
                    if (couponListBean.getCoupon_type() == 1) { //代金卷
                        discount = -couponListBean.getDiscount_money();
                        if ((totalFee + discount) < 0) {
                            tvNeedPay.setText("￥ " + 0);
                        } else {
                            tvNeedPay.setText(NumUtils.returnTwoNum(totalFee + discount));
                        }

                    } else {//折扣卷
                        double fee = couponListBean.getDiscount() / 10.0 * totalFee;
                        tvNeedPay.setText(NumUtils.returnTwoNum(fee));
                    }
                } else {
                    tvNeedPay.setText(NumUtils.returnTwoNum(totalFee));
                }
                break;
            // Mail tab: shows the freight row again and restores the address rows before
            // recomputing with freight.
            case R.id.tvYJ:
                tvYJ.setBackground(getResources().getDrawable(R.color.white));
                tvZT.setBackground(getResources().getDrawable(R.drawable.bg_submit_top_f2));
                delivery_type = 1;
                layFright.setVisibility(View.VISIBLE);
                layWm.setVisibility(View.GONE);
                // If no address list has arrived yet, only the tab and the freight row change, and
                // the payable amount is left as it was.
                if (addressManagmentBean != null) {
                    // An empty list with no chosen address shows the add-address row and returns
                    // before the payable amount is touched.
                    if (addressManagmentBean.getAddress_list().size() == 0) {
                        if (address_id == 0) {
                            layAddr.setVisibility(View.VISIBLE);
                            return;
                        }
                    }
                    layAddr.setVisibility(View.GONE);
                    layMail.setVisibility(View.VISIBLE);
                    // Freight is added only after a freight response. Total 100 with a 20 voucher
                    // and 8 freight shows 88; a discount of 8 gives 80 + 8 = 88.
                    if (fightBean != null) {
                        if (couponListBean != null) {
                            if (couponListBean.getCoupon_type() == 1) { //代金卷
                                discount = -couponListBean.getDiscount_money();
                                if ((totalFee + discount + fright) < 0) {
                                    tvNeedPay.setText("￥ " + 0);
                                } else {
                                    tvNeedPay.setText(NumUtils.returnTwoNum(totalFee + discount + fright));
                                }
                            } else {//折扣卷
                                double fee = couponListBean.getDiscount() / 10.0 * totalFee;
                                tvNeedPay.setText(NumUtils.returnTwoNum(fee + fright));
                            }
                        } else {
                            tvNeedPay.setText(NumUtils.returnTwoNum(totalFee + fright));
                        }
                    }
                }
                break;
            case R.id.layCoupon:
                Intent intent1 = new Intent();
                intent1.setClass(this, CouponActivity.class);
                // Passes the goods total without freight as "fee". The coupon picked there comes
                // back in onActivityResult under Coupon.
                intent1.putExtra("fee", this.totalFee);
                intent1.putExtra("coupon_type", 1);
                startActivityForResult(intent1, Coupon);
                break;
            case R.id.txtPlay:
                // Checked here as well as in creatOrder, so the payment dialog does not even open
                // for mail delivery without an address.
                if (address_id == 0) {
                    if (delivery_type == 1) {
                        ToastUtils.showToast("请先设置地址");
                        return;
                    }
                }
                payWayDialog();
                break;
            case R.id.layAddr:
                // The add-address row uses Addr2, which only reloads the list; the chosen-address
                // row below uses Addr and takes the returned address directly.
                Intent intent3 = new Intent();
                intent3.putExtra("type", 1);
                intent3.setClass(this, ShopAddressManger_Act.class);
                startActivityForResult(intent3, Addr2);
                break;
            case R.id.layMail:
                Intent intent2 = new Intent();
                intent2.putExtra("type", 1);
                intent2.setClass(this, ShopAddressManger_Act.class);
                startActivityForResult(intent2, Addr);
                break;
        }
    }

    /**
     * 获取收货地址列表
     */
    private void getAddressList() {
        // Asks for addresses of type 1 with the user token. On success the first address becomes
        // the mail address and freight is requested.
        Map<Object, Object> map = new HashMap<>();
        map.put("c", "user/user_info-get_user_address");
        map.put("address_type", 1);
        map.put("token", SharedPrefUtil.getToken(this));
        BaseSubscriber subscriber = new BaseSubscriber<AddressManagmentBean>(this) {
            @Override
            public void onErrorMessage(String msg) {
                ToastUtils.showToast(msg);
            }

            @Override
            public void onSuccessMessage(AddressManagmentBean bean) {
                // Stored even when null; the mail tab checks it for null before use.
                addressManagmentBean = bean;
                if (bean != null) {
                    layWm.setVisibility(View.GONE);
                    if (bean.getAddress_list().size() == 0) {
                        layAddr.setVisibility(View.VISIBLE);
                        layMail.setVisibility(View.GONE);
                    } else {
                        layAddr.setVisibility(View.GONE);
                        layMail.setVisibility(View.VISIBLE);
                        // The first entry of the list is taken as the default address.
                        SumitOrder_Act.this.bean = (AddressManagmentBean.AddressListBean) bean.getAddress_list().get(0);
                        tvSendAddr.setText("收货地址：" + SumitOrder_Act.this.bean.getAddress_info());
                        tvSendTel.setText(SumitOrder_Act.this.bean.getUser_mobile());
                        tvSendName.setText(SumitOrder_Act.this.bean.getUser_name());
                        address_id = SumitOrder_Act.this.bean.getAddress_id();
                        // An address id is known now, so the freight can be computed.
                        getFight();
                    }
                }
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
            }
        };
        // returnBody builds the request body from the map, HttpResultFunc unwraps the response
        // into the bean type, and toSubscriber delivers it to the callbacks above.
        Observable ob = HttpRetrofit.getInstance().getServiceApi()
                .getAddressList(RequestUtils.returnBody(map))
                .map(new HttpRetrofit.HttpResultFunc<AddressManagmentBean>());
        HttpRetrofit.getInstance().toSubscriber(ob, subscriber);
    }

    /**
     * 生成订单
     */
    private void creatOrder() {
        // Read before the address guard, so the remark as typed at the moment of confirming is
        // what gets sent.
        String order_remark = edRemark.getText().toString();
        // Repeated here because the balance dialog reaches creatOrder without going through the
        // pay button check.
        if (address_id == 0) {
            if (delivery_type == 1) {
                ToastUtils.showToast("请先设置地址");
                return;
            }
        }
        // The loading view shown here is hidden in onCompleted of whichever subscriber below
        // handles the request.
        showLoadView();
        Map<Object, Object> map = new HashMap<>();
        map.put("token", SharedPrefUtil.getToken(this));
        if (type == 1) {
            // Drops the trailing comma added in init, so "5,7," is sent as "5,7".
            if (list.size() > 1) {
                map.put("cart_id", cart_id.substring(0, cart_id.length() - 1));
            } else {
                map.put("cart_id", cart_id);
            }
            map.put("c", "user/goods_in-create_order_cart");
        } else {
            map.put("goods_id", goods_id);
            map.put("spec_id", spec_id);
            map.put("goods_sku_id", goods_sku_id);
            map.put("buy_num", buy_num);
            map.put("c", "user/goods_in-create_orders");
        }
        // Sent as 0 when no coupon was chosen.
        map.put("accept_id", accept_id);
        map.put("pay_way", pay_way);
        // The password is sent only for balance payment.
        if (pay_way == 3) {
            map.put("pay_pwd", pwd);
        }
        map.put("order_remark", order_remark);
        map.put("delivery_type", delivery_type);
        map.put("receive_time", tvArriveDate.getText().toString());
        // Mail orders send the phone of the chosen address with its id; pickup orders send the
        // editable pickup phone.
        if (delivery_type == 1) {
            map.put("user_mobile", tvSendTel.getText().toString());
            map.put("address_id", address_id);
        } else {
            map.put("user_mobile", txtPhone.getText().toString());
        }
        // The endpoint and response type follow pay_way: 1 expects WeChat Pay data, 2 expects an
        // Alipay order string, and any other value uses the plain order endpoint.
        if (pay_way == 1) {
            BaseSubscriber subscriber = new BaseSubscriber<PayResultWXBean>(this) {
                @Override
                public void onErrorMessage(String msg) {
                    ToastUtils.showToast(msg);
                }

                @Override
                public void onSuccessMessage(PayResultWXBean bean) {
                    if (bean != null) {
                        ToastUtils.showToast("下单成功");
                        // Builds the WeChat Pay request from the fields the server returned.
                        // Nothing here finishes the screen after sendReq; getEventBus leaves the
                        // screen when a "pay_error" event arrives.
                        PayReq request = new PayReq();
                        request.appId = bean.getPay_info().getAppid();
                        request.partnerId = bean.getPay_info().getPartnerid();
                        request.prepayId = bean.getPay_info().getPrepayid();
                        request.packageValue = "Sign=WXPay";
                        request.nonceStr = bean.getPay_info().getNoncestr();
                        request.timeStamp = bean.getPay_info().getTimestamp();
                        request.sign = bean.getPay_info().getSign();
                        request.extData = "app data"; // optional
                        wxApi.sendReq(request);
                    }
                }

                @Override
                public void onCompleted() {
                    super.onCompleted();
                    // Hides the loading view shown before the request.
                    hideLoadView();
                }
            };
            Observable ob = HttpRetrofit.getInstance().getServiceApi()
                    .operateWXOrder(RequestUtils.returnBody(map))
                    .map(new HttpRetrofit.HttpResultFunc<PayResultWXBean>());
            HttpRetrofit.getInstance().toSubscriber(ob, subscriber);
        } else if (pay_way == 2) {
            BaseSubscriber subscriber = new BaseSubscriber<PayResultBean>(this) {
                @Override
                public void onErrorMessage(String msg) {
                    ToastUtils.showToast(msg);
                }

                @Override
                public void onSuccessMessage(final PayResultBean data) {
                    if (data != null) {
                        // Posted before the Alipay flow starts, and posted again by mHandler once
                        // it ends.
                        EventBus.getDefault().post(Constants.ISREFRESH);
                        if (pay_way == 2) {
                            Runnable payRunnable = new Runnable() {

                                @Override
                                public void run() {
                                    // payV2 blocks until the Alipay flow ends, so it runs on a new
                                    // thread and hands its result map to mHandler on the main
                                    // thread.
                                    PayTask alipay = new PayTask(SumitOrder_Act.this);
                                    Map<String, String> result = alipay.payV2(data.getPay_info(), true);
                                    Log.i("msp", result.toString());

                                    Message msg = new Message();
                                    msg.what = SDK_PAY_FLAG;
                                    msg.obj = result;
                                    mHandler.sendMessage(msg);
                                }
                            };
                            Thread payThread = new Thread(payRunnable);
                            payThread.start();
                        } else {
                            startActivity(new Intent(SumitOrder_Act.this, ShoppingMall_Act.class).putExtra("type", 3));
                            finish();
                        }
                    }
                }

                @Override
                public void onCompleted() {
                    super.onCompleted();
                    // Hides the loading view shown before the request.
                    hideLoadView();
                }
            };
            Observable ob = HttpRetrofit.getInstance().getServiceApi()
                    .operateOrder(RequestUtils.returnBody(map))
                    .map(new HttpRetrofit.HttpResultFunc<PayResultBean>());
            HttpRetrofit.getInstance().toSubscriber(ob, subscriber);
        } else {
            // Balance payment completes on the server within this request, so a successful
            // response leaves for the mall screen at once without reading its body.
            BaseSubscriber subscriber = new BaseSubscriber<Object>(this) {
                @Override
                public void onErrorMessage(String msg) {
                    ToastUtils.showToast(msg);
                }

                @Override
                public void onSuccessMessage(Object data) {
                    ToastUtils.showToast("下单成功");
                    EventBus.getDefault().post(Constants.ISREFRESH);
                    startActivity(new Intent(SumitOrder_Act.this, ShoppingMall_Act.class).putExtra("type", 3));
                    finish();
                }

                @Override
                public void onCompleted() {
                    super.onCompleted();
                    // Hides the loading view shown before the request.
                    hideLoadView();
                }
            };
            Observable ob = HttpRetrofit.getInstance().getServiceApi()
                    .operate(RequestUtils.returnBody(map))
                    .map(new HttpRetrofit.HttpResultFunc<Object>());
            HttpRetrofit.getInstance().toSubscriber(ob, subscriber);
        }
    }

    /**
     * 获取支付方式
     */
    private void payWayDialog() {
        // Bottom-anchored dialog for choosing WeChat, Alipay or balance. It only sets pay_way and
        // the label until the confirm button is pressed.
        final Dialog dialog = new Dialog(this, R.style.CustomConfirmDialog);
        dialog.setContentView(R.layout.pay_type_dialog);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        DialogUtils.setDialog(window);

        TextView txtClose = (TextView) dialog.findViewById(R.id.txtClose);
        RelativeLayout lay1 = (RelativeLayout) dialog.findViewById(R.id.lay1);
        RelativeLayout lay2 = (RelativeLayout) dialog.findViewById(R.id.lay2);
        LinearLayout lay3 = (LinearLayout) dialog.findViewById(R.id.lay3);
        ImageView iv1 = (ImageView) dialog.findViewById(R.id.iv1);
        ImageView iv2 = (ImageView) dialog.findViewById(R.id.iv2);
        ImageView iv3 = (ImageView) dialog.findViewById(R.id.iv3);
        TextView tvSurePay = (TextView) dialog.findViewById(R.id.tvSurePay);
        // Balance payment first asks for the password in a second dialog; the other ways create
        // the order at once. This dialog is dismissed either way.
        tvSurePay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (pay_way == 3) {
                    payBlanceDialog();
                } else {
                    creatOrder();
                }
                dialog.dismiss();
            }
        });
        txtClose.setText("选择支付方式");
        // Each row sets pay_way, the label on the page and the check marks. The choice stays even
        // if the dialog is closed without confirming.
        lay1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pay_way = 1;
                tvPaySide.setText("微信");
                setType( iv1,iv2,iv3 );
            }
        });
        lay2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pay_way = 2;
                tvPaySide.setText("支付宝");
                setType( iv1,iv2,iv3 );
            }
        });
        lay3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pay_way = 3;
                tvPaySide.setText("余额");
                setType( iv1,iv2,iv3 );
            }
        });
        // Marks the current pay_way when the dialog opens, using the same mapping as setType.
        switch (pay_way) {
            case 1:
                iv1.setImageResource(R.drawable.wm_gwc_a_selected);
                iv2.setImageResource(R.drawable.wm_gwc_a_normal);
                iv3.setImageResource(R.drawable.wm_gwc_a_normal);
                break;
            case 2:
                iv2.setImageResource(R.drawable.wm_gwc_a_selected);
                iv1.setImageResource(R.drawable.wm_gwc_a_normal);
                iv3.setImageResource(R.drawable.wm_gwc_a_normal);
                break;
            case 3:
                iv3.setImageResource(R.drawable.wm_gwc_a_selected);
                iv2.setImageResource(R.drawable.wm_gwc_a_normal);
                iv1.setImageResource(R.drawable.wm_gwc_a_normal);
                break;
        }
        // Closing only dismisses the dialog; any pay_way chosen meanwhile is kept.
        txtClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }
    /**
     * Marks exactly one of the three icons as selected according to pay_way. A pay_way outside 1
     * to 3 leaves the icons unchanged.
     */
    private  void setType(ImageView iv1,ImageView iv2,ImageView iv3){
        switch (pay_way) {
            case 1:
                iv1.setImageResource(R.drawable.wm_gwc_a_selected);
                iv2.setImageResource(R.drawable.wm_gwc_a_normal);
                iv3.setImageResource(R.drawable.wm_gwc_a_normal);
                break;
            case 2:
                iv2.setImageResource(R.drawable.wm_gwc_a_selected);
                iv1.setImageResource(R.drawable.wm_gwc_a_normal);
                iv3.setImageResource(R.drawable.wm_gwc_a_normal);
                break;
            case 3:
                iv3.setImageResource(R.drawable.wm_gwc_a_selected);
                iv2.setImageResource(R.drawable.wm_gwc_a_normal);
                iv1.setImageResource(R.drawable.wm_gwc_a_normal);
                break;
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored, so the earlier address and coupon stay in place.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case Addr:
                    // Expects the address screen to return the chosen address as a serializable
                    // extra under "bean".
                    AddressManagmentBean.AddressListBean bean = (AddressManagmentBean.AddressListBean) data.getSerializableExtra("bean");
                    tvSendAddr.setText("收件地址：" + bean.getAddress_info());
                    tvSendTel.setText(bean.getUser_mobile());
                    tvSendName.setText(bean.getUser_name());
                    address_id = bean.getAddress_id();
                    // Fetches freight for the new address; its response recomputes the payable
                    // amount.
                    getFight();
                    break;
                case Coupon:
                    MyCouponBean.CouponListBean picked = (MyCouponBean.CouponListBean) data.getSerializableExtra("bean");
                    // Returning without a coupon keeps the earlier coupon, accept_id and discount.
                    if (picked == null) return;
                    couponListBean = picked;
                    // The coupon's accept id is what creatOrder sends.
                    accept_id = couponListBean.getAccept_id();
                    txtYhMoney.setText(couponListBean.getTitle());
                    // Same arithmetic as setTotalFee. With mail delivery, a total of 30 with a 50
                    // voucher and 5 freight gives -15 and shows "￥ 0".
                    if (couponListBean.getCoupon_type() == 1) { //代金卷
                        discount = -couponListBean.getDiscount_money();
                        if (delivery_type == 1) {
                            if ((totalFee + discount + fright) < 0) {
                                tvNeedPay.setText("￥ " + 0);
                            } else {
                                tvNeedPay.setText(NumUtils.returnTwoNum(totalFee + discount + fright));
                            }
                        } else {
                            if ((totalFee + discount) < 0) {
                                tvNeedPay.setText("￥ " + 0);
                            } else {
                                tvNeedPay.setText(NumUtils.returnTwoNum(totalFee + discount));
                            }
                        }
                    } else {//折扣卷
                        // The discount counts in tenths: 8.5 on a total of 200 gives 170. Freight
                        // is added unscaled for mail delivery.
                        double fee = couponListBean.getDiscount() / 10.0 * totalFee;
                        if (delivery_type == 1) {
                            tvNeedPay.setText(NumUtils.returnTwoNum(fee + fright));
                        } else {
                            tvNeedPay.setText(NumUtils.returnTwoNum(fee));
                        }
                    }
                    break;
                case Addr2:
                    // The address list is reloaded, and its first entry becomes the mail address
                    // again.
                    getAddressList();
                    break;
            }
        }
    }

    /**
     * 获取运费
     */
    private void getFight() {
        // Without an address there is nothing to compute freight for.
        if (address_id == 0) return;
        Map<Object, Object> map = new HashMap<>();
        map.put("c", "user/goods_in-computed_freight");
        map.put("address_id", address_id);
        // A comma exists only when init joined several lines. Multi-line orders therefore send
        // trimmed cart ids, and a single line sends goods, spec and quantity.
        if (cart_id.contains(",")) {
            map.put("cart_id", cart_id.substring(0, cart_id.length() - 1));
        } else {
            map.put("goods_id", goods_id);
            map.put("spec_id", spec_id);
            map.put("buy_num", buy_num);
        }
        // Sent in both cases; for multi-line orders it holds the last line's sku.
        map.put("goods_sku_id", goods_sku_id);
        map.put("token", SharedPrefUtil.getToken(this));
        BaseSubscriber subscriber = new BaseSubscriber<FightBean>(this) {
            @Override
            public void onErrorMessage(String msg) {
                ToastUtils.showToast(msg);
            }

            @Override
            public void onSuccessMessage(FightBean bean) {
                if (bean != null) {
                    fightBean = bean;
                    // Stored freight used by every later recomputation of the payable amount.
                    fright = bean.getFreight_money();
                    txtFright.setText("￥" + fright);
                    // Folds the new freight into the payable amount.
                    setTotalFee();
                }
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
            }
        };
        Observable ob = HttpRetrofit.getInstance().getServiceApi()
                .getFight(RequestUtils.returnBody(map))
                .map(new HttpRetrofit.HttpResultFunc<FightBean>());
        HttpRetrofit.getInstance().toSubscriber(ob, subscriber);
    }

    /**
     * 计算支付金额
     */
    private void setTotalFee() {
        // Central payable formula. A voucher gives total + negative discount, plus freight for
        // mail, shown as "￥ 0" when below zero. A discount coupon scales only the goods total by
        // discount / 10, with no floor. Total 120, voucher 30, freight 10 gives 100.
        if (couponListBean != null) {
            if (couponListBean.getCoupon_type() == 1) { //代金卷
                discount = -couponListBean.getDiscount_money();
                if (delivery_type == 1) {
                    if ((totalFee + discount + fright) < 0) {
                        tvNeedPay.setText("￥ " + 0);
                    } else {
                        tvNeedPay.setText(NumUtils.returnTwoNum(totalFee + discount + fright));
                    }
                } else {
                    if ((totalFee + discount) < 0) {
                        tvNeedPay.setText("￥ " + 0);
                    } else {
                        tvNeedPay.setText(NumUtils.returnTwoNum(totalFee + discount));
                    }
                }
            } else {//折扣卷
                double fee = couponListBean.getDiscount() / 10.0 * totalFee;
                if (delivery_type == 1) {
                    tvNeedPay.setText(NumUtils.returnTwoNum(fee + fright));
                } else {
                    tvNeedPay.setText(NumUtils.returnTwoNum(fee));
                }
            }
        } else {
            // No coupon: goods total, plus freight only for mail delivery.
            if (delivery_type == 1) {
                tvNeedPay.setText(NumUtils.returnTwoNum(totalFee + fright));
            } else {
                tvNeedPay.setText(NumUtils.returnTwoNum(totalFee));
            }
        }
    }

    /**
     * 获取自营商城地址
     */
    private void getZYAddr() {
        // Requests system info without a token and shows its goods address as the pickup address.
        Map<Object, Object> map = new HashMap<>();
        map.put("c", "user/sys_info-sys_img");
        BaseSubscriber subscriber = new BaseSubscriber<SysImageBean>(this) {
            @Override
            public void onErrorMessage(String msg) {
                ToastUtils.showToast(msg);
            }

            @Override
            public void onSuccessMessage(SysImageBean data) {
                if (data != null) {
                    txtAddress.setText(data.getSys_img().getGoods_address());
                    // The login phone becomes the default pickup phone. It stays editable and is
                    // sent as user_mobile for pickup orders.
                    txtPhone.setText(SharedPrefUtil.getLoginPhone(SumitOrder_Act.this));
                }
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
            }
        };
        Observable ob = HttpRetrofit.getInstance()
                .getServiceApi().getSysImage(RequestUtils.returnBody(map))
                .map(new HttpRetrofit.HttpResultFunc<SysImageBean>());
        HttpRetrofit.getInstance().toSubscriber(ob, subscriber);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in init so that no events reach a destroyed screen.
        EventBus.getDefault().unregister( this );
    }

    /**
     * Runs on the thread that posts the event. Only the "pay_error" string acts; it leaves for the
     * mall screen with type 3 and closes this one.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void getEventBus(String status) {
        if ("pay_error".equals(status)) {
            startActivity(new Intent(this, ShoppingMall_Act.class).putExtra("type", 3));
            finish();
        }
    }

    /**
     * 余额支付
     */
    private void payBlanceDialog() {
        // Password dialog for balance payment; it shows the payable text copied from the page.
        final Dialog dialog = new Dialog(this, R.style.dialog);
        dialog.setContentView(R.layout.pwd_pay_view);
        DialogUtils.dialogWide(dialog, this);
        TextView tvClose = (TextView) dialog.findViewById(R.id.tvClose);
        TextView tvPayFee = (TextView) dialog.findViewById(R.id.tvPayFee);
        TextView tvForgetPayPwd = (TextView) dialog.findViewById(R.id.tvForgetPayPwd);
        TextView tvSurePay = (TextView) dialog.findViewById(R.id.tvSurePay);
        final EditText edPayPwd = (EditText) dialog.findViewById(R.id.edPayPwd);
        tvPayFee.setText(tvNeedPay.getText().toString());
        tvClose.setOnClickListener(v -> dialog.dismiss());
        // Opens the password change screen and leaves this dialog open.
        tvForgetPayPwd.setOnClickListener(v -> toActivity(ChangeTransactionActivity.class));
        tvSurePay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The password is kept in the field because creatOrder reads pwd when pay_way is
                // 3. An empty password stops here with a toast before any request.
                pwd = edPayPwd.getText().toString();
                if (TextUtils.isEmpty(pwd)) {
                    ToastUtils.showToast("支付密码不能为空");
                    return;
                }
                creatOrder();
                dialog.dismiss();
            }
        });
        dialog.show();
    }
}
