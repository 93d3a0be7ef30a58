/*
 * Builds the screen where the user submits an order that exchanges goods for points. init reads
 * the serialized cart list from the Intent, sums the sale total, and keeps the last item's goods,
 * spec, SKU and quantity; it then loads the address list and the payment-password status. The mail
 * and pickup tabs switch delivery_type and which address panel is visible, and picking an address
 * starts a freight lookup that sets fright. Tapping pay opens a password dialog, which goes to a
 * pay-method dialog when freight is above zero. creatOrder then sends one request whose endpoint
 * and success handling depend on pay_way. Success posts EventBus messages and moves to the mall
 * screen, and Alipay results come back through mHandler.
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
import cn.cd100.yqw.fun.main.activity.mine.ShopAddressManger_Act;
import cn.cd100.yqw.fun.main.activity.mine.bean.PayBean;
import cn.cd100.yqw.fun.main.home.main.bean.SysImageBean;
import cn.cd100.yqw.fun.main.home.shopmall.adapter.SubmitOrderDetialAdapter;
import cn.cd100.yqw.fun.main.home.shopmall.bean.FightBean;
import cn.cd100.yqw.fun.main.home.shopmall.bean.GoodsShopCarBean;
import cn.cd100.yqw.fun.main.home.shopmall.bean.PayResultBean;
import cn.cd100.yqw.fun.main.home.shopmall.bean.PayResultWXBean;
import cn.cd100.yqw.fun.widget.DialogUtils;
import cn.cd100.yqw.utils.GsonUtils;
import cn.cd100.yqw.utils.NumUtils;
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

public class SumitOrderScroce_Act extends BaseActivity {
    /**
     * Value the Alipay worker thread puts in msg.what, so mHandler can tell that msg.obj holds a
     * payV2 result map.
     */
    private static final int SDK_PAY_FLAG = 1;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.titleText)
    TextView titleText;
    @BindView(R.id.titleRightView)
    ImageView titleRightView;
    @BindView(R.id.tvArriveDate)
    TextView tvArriveDate;
    @BindView(R.id.txtBZmoney)
    TextView txtBZmoney;
    @BindView(R.id.txtZFMoney)
    TextView txtZFMoney;
    @BindView(R.id.txtYhMoney)
    TextView txtYhMoney;
    @BindView(R.id.txtPsMoney)
    TextView txtPsMoney;
    @BindView(R.id.txtPlay)
    TextView txtPlay;
    @BindView(R.id.tvNeedPay)
    TextView tvNeedPay;
    @BindView(R.id.tvSendName)
    TextView tvSendName;
    @BindView(R.id.tvSendTel)
    TextView tvSendTel;
    @BindView(R.id.tvSendAddr)
    TextView tvSendAddr;
    @BindView(R.id.layMail)
    LinearLayout layMail;
    @BindView(R.id.layAddr)
    LinearLayout layAddr;
    @BindView(R.id.rcySubmitOrder)
    RecyclerView rcySubmitOrder;
    @BindView(R.id.tvTotal)
    TextView tvTotal;
    @BindView(R.id.layCoupon)
    LinearLayout layCoupon;
    @BindView(R.id.layDate)
    LinearLayout layDate;
    @BindView(R.id.edRemark)
    EditText edRemark;
    @BindView(R.id.tvPaySide)
    TextView tvPaySide;
    @BindView(R.id.layFsPlay)
    LinearLayout layFsPlay;
    @BindView(R.id.layDD)
    LinearLayout layDD;
    @BindView(R.id.tvZT)
    TextView tvZT;
    @BindView(R.id.tvYJ)
    TextView tvYJ;
    @BindView(R.id.edPwd)
    EditText edPwd;
    @BindView(R.id.layWm)
    LinearLayout layWm;
    @BindView(R.id.txtPhone)
    EditText txtPhone;
    @BindView(R.id.txtAddress)
    TextView txtAddress;
    @BindView(R.id.txtFright)
    TextView txtFright;
    @BindView(R.id.layFright)
    LinearLayout layFright;
    /**
     * Last address-list response, or null until getAddressList succeeds. The mail tab reads it to
     * choose between the add-address panel and the chosen-address panel.
     */
    private AddressManagmentBean addressManagmentBean;
    /**
     * buy_num, goods_id and spec_id are overwritten for each item in init's loop, so they hold the
     * last cart item's values. creatOrder and getFight send them as they are.
     */
    private int buy_num;
    private int goods_id;
    private int spec_id;
    /**
     * Sum of sale_price times buy_num over every cart item. For example, items at 10.5 × 2 and 3 ×
     * 1 give 24.0. It is shown in txtZFMoney and, as points, in the password dialog.
     */
    private double totalFee;
    private List<GoodsShopCarBean.GoodsCartBean> list = new ArrayList<>();
    private SubmitOrderDetialAdapter adapter;
    /**
     * Zero means no address is chosen. The pay button and creatOrder refuse mail delivery while it
     * is zero, and getFight returns early.
     */
    private int address_id = 0;
    /**
     * Card ids joined with a trailing comma, built only when the list has more than one item.
     * getFight tests it for a comma and cuts the last character, so "4,7," is sent as "4,7".
     */
    private String cart_id = "";
    /**
     * Request codes for the address screen. Addr reads the returned address, and Addr2 reloads the
     * whole list.
     */
    private static final int Addr = 1;
    private static final int Addr2 = 2;
    private IWXAPI wxApi;
    /**
     * 1 sends the order to operateWXOrder, 2 to operateOrder followed by Alipay, and any other
     * value to operate. It starts at 1 and changes only in payWayDialog.
     */
    private int pay_way = 1;
    /**
     * Freight from the last getFight response, 0 until one arrives. payBlanceDialog uses fright >
     * 0 to decide whether a pay method must be chosen.
     */
    private double fright;
    /**
     * Whether a payment password is set, from checkPayPwd. It is false until that request
     * succeeds, and creatOrder stops with a toast while it is false.
     */
    private boolean pay_status;
    private int goods_sku_id;
    /**
     * 1 is mail (tvYJ) and needs address_id. 2 is pickup (tvZT), and the order then leaves out
     * address_id.
     */
    private int delivery_type = 1;
    /**
     * Default address taken from the first entry of the latest address list.
     */
    private AddressManagmentBean.AddressListBean bean;
    /**
     * Password typed in the latest password dialog. creatOrder sends it as pay_pwd.
     */
    private String pwd;

    @Override
    public void init() {
        // Views must be bound before anything below touches them. Registering with EventBus lets
        // getEventBus receive Integer posts, and onDestroy unregisters.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        // Creates the WeChat API object for the app id and registers it. The WeChat branch of
        // creatOrder later sends its PayReq through wxApi.
        wxApi = WXAPIFactory.createWXAPI(this, "WX_APP_ID");
        wxApi.registerApp("WX_APP_ID");
        titleText.setText("提交订单");
        // The caller must put the cart list under "list". The loop below reads its size straight
        // away, so this extra is required.
        list = (List<GoodsShopCarBean.GoodsCartBean>) getIntent().getSerializableExtra("list");
        System.out.println(GsonUtils.toJson(list));
        // One pass fills cart_id, the last item's ids and the running totalFee.
        for (int i = 0; i < list.size(); i++) {
            GoodsShopCarBean.GoodsCartBean bean = list.get(i);
            // cart_id is built only for multi-item carts. A single item therefore reaches getFight
            // as goods_id, spec_id and buy_num instead.
            if (list.size() > 1) {
                cart_id += bean.getCard_id() + ",";
            }
            goods_id = bean.getGoods_id();
            spec_id = bean.getSpecs_id();
            buy_num = bean.getBuy_num();
            goods_sku_id = bean.getGoods_sku_id();
            // sale_price arrives as a string and is parsed here, so a non-numeric price throws
            // NumberFormatException.
            totalFee += Double.parseDouble(bean.getSale_price()) * bean.getBuy_num();
        }
        txtZFMoney.setText(NumUtils.returnTwoNum(totalFee));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rcySubmitOrder.setLayoutManager(linearLayoutManager);
        adapter = new SubmitOrderDetialAdapter(this, list);
        rcySubmitOrder.setAdapter(adapter);
        // Turning nested scrolling off hands scrolling to an enclosing scroll parent, and removing
        // focusability keeps the list from taking focus.
        rcySubmitOrder.setNestedScrollingEnabled(false);
        rcySubmitOrder.setHasFixedSize(true);
        rcySubmitOrder.setFocusable(false);
        // The two requests run in parallel. pay_status stays false until checkPayPwd answers, so
        // an early pay attempt ends in creatOrder's "not set" toast.
        getAddressList();
        checkPayPwd();
        // tvArriveDate's text is later sent as receive_time by creatOrder, and tapping it lets the
        // user change it through TimeUtil.setTime.
        TimeUtil.setDate(tvArriveDate);
    }

    @Override
    public int getContentView() {
        return R.layout.activity_submit_scroce;
    }

    @OnClick({R.id.iv_back, R.id.layMail, R.id.tvArriveDate, R.id.txtPlay, R.id.tvYJ, R.id.tvZT, R.id.layAddr})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back: //返回
                finish();
                break;
            case R.id.layMail:      //设置地址
                // Both address taps open the same screen with type 1. Only the request code
                // differs, and onActivityResult uses it to either read the returned bean or reload
                // the list.
                Intent i = new Intent();
                i.putExtra("type", 1);
                i.setClass(SumitOrderScroce_Act.this, ShopAddressManger_Act.class);
                startActivityForResult(i, Addr);
                break;
            case R.id.layAddr:      //新增地址
                Intent intent = new Intent();
                intent.putExtra("type", 1);
                intent.setClass(SumitOrderScroce_Act.this, ShopAddressManger_Act.class);
                startActivityForResult(intent, Addr2);
                break;
            case R.id.tvArriveDate: //选择时间
                TimeUtil.setTime(SumitOrderScroce_Act.this, tvArriveDate);
                break;
            case R.id.txtPlay:      //确定支付
                // The payment password comes first; payBlanceDialog then asks for a pay method
                // when there is freight, or submits with the current pay_way.
                if (address_id == 0 && delivery_type == 1) {
                    ToastUtils.showToast("请先设置地址");
                } else {
                    payBlanceDialog();
                }
                break;
            case R.id.tvYJ:         //邮寄
                // Puts back the freight that the pickup tab zeroed in tvNeedPay, using the cached
                // fright instead of asking the server again.
                tvYJ.setBackground(getResources().getDrawable(R.color.white));
                tvZT.setBackground(getResources().getDrawable(R.drawable.bg_submit_top_f2));
                delivery_type = 1;
                layFright.setVisibility(View.VISIBLE);
                tvNeedPay.setText("￥" + fright);
                txtFright.setText("￥" + fright);
                // The add-address panel shows only when there is no list or an empty one and no
                // address was picked. Otherwise the chosen-address panel shows.
                if ((addressManagmentBean == null || addressManagmentBean.getAddress_list().size() == 0) && address_id == 0) {
                    layAddr.setVisibility(View.VISIBLE);
                    layMail.setVisibility(View.GONE);
                    layWm.setVisibility(View.GONE);
                } else {
                    layAddr.setVisibility(View.GONE);
                    layMail.setVisibility(View.VISIBLE);
                    layWm.setVisibility(View.GONE);
                }
                break;
            case R.id.tvZT:         //zhitiao
                tvYJ.setBackground(getResources().getDrawable(R.drawable.bg_submit_top_f1));
                tvZT.setBackground(getResources().getDrawable(R.color.white));
                // Pickup hides the add-address panel at once. getZYAddr fills the pickup panel and
                // zeroes the shown cost when its response arrives.
                delivery_type = 2;
                layAddr.setVisibility(View.GONE);
                getZYAddr();
                break;
        }
    }

    /***
     * 获取地址列表
     */
    private void getAddressList() {
        // The list is requested with address_type 1 and the login token.
        Map<Object, Object> map = new HashMap<>();
        map.put("c", "user/user_info-get_user_address");
        map.put("address_type", 1);
        map.put("token", SharedPrefUtil.getToken(SumitOrderScroce_Act.this));
        BaseSubscriber addressBean = new BaseSubscriber<AddressManagmentBean>(SumitOrderScroce_Act.this) {

            @Override
            public void onErrorMessage(String msg) {
                ToastUtils.showToast(msg);
            }

            @Override
            public void onSuccessMessage(AddressManagmentBean data) {
                // Assigned before the null check, so a null response also clears the previous
                // list.
                addressManagmentBean = data;
                if (data != null) {
                    layWm.setVisibility(View.GONE);
                    if (data.getAddress_list().size() == 0) {
                        layAddr.setVisibility(View.VISIBLE);
                        layMail.setVisibility(View.GONE);
                    } else {
                        layAddr.setVisibility(View.GONE);
                        layMail.setVisibility(View.VISIBLE);
                        // The first listed address becomes the default. It sets address_id and
                        // starts a freight request for that address.
                        bean = data.getAddress_list().get(0);
                        tvSendAddr.setText("收货地址：" + bean.getAddress_info());
                        tvSendTel.setText(bean.getUser_mobile());
                        tvSendName.setText(bean.getUser_name());
                        address_id = bean.getAddress_id();
                        getFight();
                    }
                }
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
            }
        };
        Observable observable = HttpRetrofit.getInstance().getServiceApi()
                .getAddressList(RequestUtils.returnBody(map))
                .map(new HttpRetrofit.HttpResultFunc<>());
        HttpRetrofit.getInstance().toSubscriber(observable, addressBean);
    }

    /***
     * 支付
     */
    private void creatOrder() {
        // Checks run in order: the password must be set first, then mail delivery needs an
        // address. Only then is the request built.
        if (!pay_status) {
            ToastUtils.showToast("未设置支付密码");
        } else {
            if (address_id == 0 && delivery_type == 1) {
                ToastUtils.showToast("请先设置地址");
            } else {
                String remark = edRemark.getText().toString();
                // The loading view stays up until the chosen branch's onCompleted calls
                // hideLoadView.
                showLoadView();
                Map<Object, Object> map = new HashMap<>();
                map.put("token", SharedPrefUtil.getToken(SumitOrderScroce_Act.this));
                // address_id is sent only for mail delivery, so pickup orders go out without it.
                if (delivery_type == 1) {
                    map.put("address_id", address_id);
                }
                // Goods fields come from the last cart item, as kept by init.
                map.put("goods_id", goods_id);
                map.put("goods_sku_id", goods_sku_id);
                map.put("spec_id", spec_id);
                map.put("buy_num", buy_num);
                map.put("c", "user/goods_in-exchange_order");
                map.put("pay_way", pay_way);
                map.put("pay_pwd", pwd);
                map.put("order_remark", remark);
                map.put("delivery_type", delivery_type);
                // receive_time comes from tvArriveDate. user_mobile comes from txtPhone, which
                // getZYAddr fills with the login phone for pickup.
                map.put("receive_time", tvArriveDate.getText().toString());
                map.put("user_mobile", txtPhone.getText().toString());
                // Each pay_way has its own endpoint and result type: a WeChat pay_info for 1, an
                // Alipay order string for 2, and a plain result for the rest.
                if (pay_way == 1) {
                    BaseSubscriber wxpay = new BaseSubscriber<PayResultWXBean>(SumitOrderScroce_Act.this) {
                        @Override
                        public void onErrorMessage(String msg) {
                            ToastUtils.showToast(msg);
                        }

                        @Override
                        public void onSuccessMessage(PayResultWXBean data) {
                            // The toast, the "success" post and finish() run before the WeChat
                            // request is built. finish only schedules closing the screen, so the
                            // rest of this callback still runs and sendReq is reached.
                            ToastUtils.showToast("兑换成功");
                            EventBus.getDefault().post("success");
                            finish();
                            if (data != null) {
                                PayReq payReq = new PayReq();
                                payReq.appId = data.getPay_info().getAppid();
                                payReq.partnerId = data.getPay_info().getPartnerid();
                                payReq.prepayId = data.getPay_info().getPrepayid();
                                // packageValue is the fixed "Sign=WXPay". Every other field is
                                // copied from the pay_info the server returned.
                                payReq.packageValue = "Sign=WXPay";
                                payReq.nonceStr = data.getPay_info().getNoncestr();
                                payReq.timeStamp = data.getPay_info().getTimestamp();
                                payReq.sign = data.getPay_info().getSign();
                                payReq.extData = "app data";
                                wxApi.sendReq(payReq);
                            }
                        }

                        @Override
                        public void onCompleted() {
                            super.onCompleted();
                            hideLoadView();
                        }
                    };
                    Observable observable = HttpRetrofit.getInstance().getServiceApi()
                            .operateWXOrder(RequestUtils.returnBody(map))
                            .map(new HttpRetrofit.HttpResultFunc<>());
                    HttpRetrofit.getInstance().toSubscriber(observable, wxpay);
                } else if (pay_way == 2) {
                    BaseSubscriber zfbcallBack = new BaseSubscriber<PayResultBean>(SumitOrderScroce_Act.this) {
                        @Override
                        public void onErrorMessage(String msg) {
                            ToastUtils.showToast(msg);

                        }

                        @Override
                        public void onSuccessMessage(PayResultBean data) {
                            ToastUtils.showToast("兑换成功");
                            EventBus.getDefault().post("success");
                            finish();
                            if (data != null) {
                                // This screen stops receiving events before the Integer is posted,
                                // so the mall screen is opened only once: from mHandler after
                                // Alipay, otherwise below.
                                EventBus.getDefault().unregister(SumitOrderScroce_Act.this);
                                EventBus.getDefault().post(Constants.ISREFRESH);
                                if (pay_way == 2) {
                                    // payV2 blocks while the Alipay page is up, so it runs on a
                                    // new thread. Its result map returns to the main thread
                                    // through mHandler, tagged with SDK_PAY_FLAG.
                                    Runnable payRunnable = new Runnable() {
                                        @Override
                                        public void run() {
                                            PayTask alipay = new PayTask(SumitOrderScroce_Act.this);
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
                                    finish();
                                    startActivity(new Intent(SumitOrderScroce_Act.this, ShoppingMall_Act.class).putExtra("type", 3));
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
                            .operateOrder(RequestUtils.returnBody(map))
                            .map(new HttpRetrofit.HttpResultFunc<>());
                    HttpRetrofit.getInstance().toSubscriber(observable, zfbcallBack);
                } else {
                    // This branch unregisters before posting ISREFRESH, as the Alipay branch does.
                    // The mall screen is then opened once, here, and not again by getEventBus.
                    BaseSubscriber yecallBack = new BaseSubscriber<Object>(SumitOrderScroce_Act.this) {
                        @Override
                        public void onErrorMessage(String msg) {
                            ToastUtils.showToast(msg);
                        }

                        @Override
                        public void onSuccessMessage(Object data) {
                            ToastUtils.showToast("兑换成功");
                            EventBus.getDefault().unregister(SumitOrderScroce_Act.this);
                            EventBus.getDefault().post(Constants.ISREFRESH);
                            startActivity(new Intent(SumitOrderScroce_Act.this, ShoppingMall_Act.class).putExtra("type", 3));
                            finish();
                        }

                        @Override
                        public void onCompleted() {
                            super.onCompleted();
                            hideLoadView();
                        }
                    };
                    Observable observable = HttpRetrofit.getInstance().getServiceApi()
                            .operate(RequestUtils.returnBody(map))
                            .map(new HttpRetrofit.HttpResultFunc<>());
                    HttpRetrofit.getInstance().toSubscriber(observable, yecallBack);
                }
            }
        }
    }

    private void payWayDialog() {
        // Bottom dialog for choosing the pay method. Each row sets pay_way and tvPaySide and
        // redraws the marks through setType. tvSurePay sends the order with whatever pay_way is
        // set at that moment.
        Dialog dialog = new Dialog(this, R.style.CustomConfirmDialog);
        dialog.setContentView(R.layout.pay_type_dialog);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        DialogUtils.setDialog(window);
        TextView txtClose = window.findViewById(R.id.txtClose);
        RelativeLayout rlWX = window.findViewById(R.id.lay1);
        RelativeLayout rlZFB = window.findViewById(R.id.lay2);
        LinearLayout rlYE = window.findViewById(R.id.lay3);
        ImageView iv1 = window.findViewById(R.id.iv1);
        ImageView iv2 = window.findViewById(R.id.iv2);
        ImageView iv3 = window.findViewById(R.id.iv3);

        TextView tvSurePay = window.findViewById(R.id.tvSurePay);
        tvSurePay.setText("立即兑换");
        tvSurePay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                creatOrder();
                // creatOrder only starts asynchronous work, so the dialog can be dismissed right
                // after it.
                dialog.dismiss();
            }
        });

        txtClose.setText("选择支付方式");
        rlWX.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //微信
                pay_way = 1;
                tvPaySide.setText("微信");
                setType(iv1, iv2, iv3);
            }
        });

        rlZFB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //支付宝
                pay_way = 2;
                tvPaySide.setText("支付宝");
                setType(iv1, iv2, iv3);
            }
        });

        rlYE.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //余额
                pay_way = 3;
                tvPaySide.setText("余额");
                setType(iv1, iv2, iv3);
            }
        });
        // Marks the current pay_way before the dialog opens, so a reopened dialog shows the
        // earlier choice. A value outside 1 to 3 leaves the icons as the layout draws them.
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
        txtClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();

    }

    /**
     * Marks exactly one of the three icons from pay_way: 1 marks iv1, 2 marks iv2, 3 marks iv3.
     * Any other value changes nothing.
     */
    private void setType(ImageView iv1, ImageView iv2, ImageView iv3) {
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
        // A cancelled pick leaves address_id, the shown address and the freight unchanged.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case Addr:  //修改收货地址
                // The address screen must return the chosen address as a serializable "bean"
                // extra. Its id replaces address_id, and the freight is worked out again for it.
                AddressManagmentBean.AddressListBean bean =
                        (AddressManagmentBean.AddressListBean) data.getSerializableExtra("bean");
                tvSendAddr.setText("收件地址：" + bean.getAddress_info());
                tvSendTel.setText(bean.getUser_mobile());
                tvSendName.setText(bean.getUser_name());
                address_id = bean.getAddress_id();
                getFight();
                break;
            case Addr2: //新增收货地址
                // An address may have been added, so the whole list is reloaded. If it is
                // non-empty, its first entry becomes the chosen address.
                getAddressList();
                break;
        }
    }

    private void checkPayPwd() {
        // The loading view shown here is hidden in onCompleted.
        showLoadView();
        Map<Object, Object> map = new HashMap<>();
        map.put("c", "user/user_info-check_pay_pwd");
        map.put("token", SharedPrefUtil.getToken(SumitOrderScroce_Act.this));
        BaseSubscriber price = new BaseSubscriber<PayBean>(SumitOrderScroce_Act.this) {
            @Override
            public void onErrorMessage(String msg) {
                ToastUtils.showToast(msg);
            }

            @Override
            public void onSuccessMessage(PayBean data) {
                // This value alone gates creatOrder. A failed request leaves it false.
                pay_status = data.isPay_status();
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                hideLoadView();
            }
        };
        Observable observable = HttpRetrofit.getInstance().getServiceApi()
                .payState(RequestUtils.returnBody(map))
                .map(new HttpRetrofit.HttpResultFunc<>());
        HttpRetrofit.getInstance().toSubscriber(observable, price);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register in init so the bus stops delivering to this screen once it is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Receives every Integer posted to EventBus while this screen is registered, and opens the
     * mall screen with type 3.
     */
    @Subscribe(threadMode = ThreadMode.POSTING, sticky = false)
    public void getEventBus(Integer integer) {
        startActivity(new Intent(SumitOrderScroce_Act.this, ShoppingMall_Act.class).putExtra("type", 3));
    }

    /**
     * Created with no looper argument while the activity is built on the main thread.
     * handleMessage therefore runs there and may show toasts, finish and start activities.
     */
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // msg.obj is the map returned by payV2 on the worker thread.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        ToastUtils.showToast("支付成功");
                    } else {
                        ToastUtils.showToast("支付失败");
                    }
                    // Success and failure lead to the same refresh post and navigation; only the
                    // toast differs.
                    EventBus.getDefault().post(Constants.ISREFRESH);

                    finish();
                    startActivity(new Intent(SumitOrderScroce_Act.this, ShoppingMall_Act.class).putExtra("type", 3));
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * Fetches a system info record without a token and shows its goods_address as the pickup
     * place. It also fills txtPhone with the saved login phone, which creatOrder sends as
     * user_mobile.
     */
    private void getZYAddr() {
        Map<Object, Object> map = new HashMap<>();
        map.put("c", "user/sys_info-sys_img");
        BaseSubscriber sysImage = new BaseSubscriber<SysImageBean>(SumitOrderScroce_Act.this) {
            @Override
            public void onErrorMessage(String msg) {
                ToastUtils.showToast(msg);
            }

            @Override
            public void onSuccessMessage(SysImageBean data) {
                if (data != null) {
                    layAddr.setVisibility(View.GONE);
                    layMail.setVisibility(View.GONE);
                    layWm.setVisibility(View.VISIBLE);
                    // Only the shown cost is zeroed. fright keeps its value, so switching back to
                    // mail can show it again and payBlanceDialog still sees it.
                    tvNeedPay.setText("￥ " + 0);
                    layFright.setVisibility(View.GONE);
                    txtAddress.setText(data.getSys_img().getGoods_address());
                    txtPhone.setText(SharedPrefUtil.getLoginPhone(SumitOrderScroce_Act.this));
                }
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
            }
        };
        Observable observable = HttpRetrofit.getInstance().getServiceApi()
                .getSysImage(RequestUtils.returnBody(map)).map(new HttpRetrofit.HttpResultFunc<>());
        HttpRetrofit.getInstance().toSubscriber(observable, sysImage);
    }

    private void getFight() {
        // Without an address the freight cannot be requested, so fright and the shown cost keep
        // their previous values.
        if (address_id == 0) {
            return;
        }
        Map<Object, Object> map = new HashMap<>();
        map.put("c", "user/goods_in-computed_freight");
        map.put("address_id", address_id);
        // A multi-item cart is sent as the trimmed cart_id list. A single item is sent by its
        // goods, spec and quantity.
        if (cart_id.contains(",")) {
            map.put("cart_id", cart_id.substring(0, cart_id.length() - 1));
        } else {
            map.put("goods_id", goods_id);
            map.put("spec_id", spec_id);
            map.put("buy_num", buy_num);
        }
        // The SKU id is sent in both cases, and for a multi-item cart it is the last item's SKU.
        map.put("goods_sku_id", goods_sku_id);
        map.put("token", SharedPrefUtil.getToken(SumitOrderScroce_Act.this));
        BaseSubscriber sysImage = new BaseSubscriber<FightBean>(SumitOrderScroce_Act.this) {
            @Override
            public void onErrorMessage(String msg) {
                ToastUtils.showToast(msg);
            }

            @Override
            public void onSuccessMessage(FightBean data) {
                if (data != null) {
                    // The new freight is shown both as the amount due and on the freight row.
                    fright = data.getFreight_money();
                    tvNeedPay.setText("￥" + fright);
                    txtFright.setText("￥" + fright);
                }
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
            }
        };
        Observable observable = HttpRetrofit.getInstance().getServiceApi()
                .getFight(RequestUtils.returnBody(map)).map(new HttpRetrofit.HttpResultFunc<>());
        HttpRetrofit.getInstance().toSubscriber(observable, sysImage);
    }

    private void payBlanceDialog() {
        // First dialog of the pay flow. It asks for the payment password and shows totalFee,
        // formatted to two places, as points.
        Dialog dialog = new Dialog(this, R.style.dialog);
        dialog.setContentView(R.layout.pwd_pay_view);
        DialogUtils.dialogWide(dialog, this);
        TextView tvClose = dialog.findViewById(R.id.tvClose);
        TextView tvPayFee = dialog.findViewById(R.id.tvPayFee);
        TextView tvForgetPayPwd = dialog.findViewById(R.id.tvForgetPayPwd);
        TextView tvSurePay = dialog.findViewById(R.id.tvSurePay);
        EditText edPayPwd = dialog.findViewById(R.id.edPayPwd);
        tvPayFee.setText(NumUtils.returnTwoNum(totalFee) + "积分");
        tvClose.setText("密码输入");
        tvSurePay.setText("确定兑换");

        tvClose.setOnClickListener(v -> dialog.dismiss());
        tvForgetPayPwd.setOnClickListener(v -> {
            toActivity(ChangeTransactionActivity.class);
        });

        tvSurePay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pwd = edPayPwd.getText().toString();
                // An empty password keeps the dialog open with a toast, and nothing is sent.
                if (TextUtils.isEmpty(pwd)) {
                    ToastUtils.showToast("支付密码不能为空");
                } else {
                    // With freight above zero, the user picks how to pay it in payWayDialog. With
                    // no freight, the order goes out at once with the current pay_way, which is 1
                    // unless changed earlier.
                    if (fright > 0) {
                        payWayDialog();
                    } else {
                        creatOrder();
                    }
                    dialog.dismiss();
                }
            }
        });
        dialog.show();
    }

    /***
     * 支付
     */
    private void payMoneyDialog() {
        // Same password dialog as payBlanceDialog, but the amount shown is tvNeedPay's current
        // text. A non-empty password always goes straight to creatOrder, with no pay-method step.
        Dialog dialog = new Dialog(this, R.style.dialog);
        dialog.setContentView(R.layout.pwd_pay_view);
        DialogUtils.dialogWide(dialog, this);
        TextView tvClose = dialog.findViewById(R.id.tvClose);
        TextView tvPayFee = dialog.findViewById(R.id.tvPayFee);
        TextView tvForgetPayPwd = dialog.findViewById(R.id.tvForgetPayPwd);
        TextView tvSurePay = dialog.findViewById(R.id.tvSurePay);
        EditText edPayPwd = dialog.findViewById(R.id.edPayPwd);
        tvPayFee.setText(tvNeedPay.getText().toString());
        tvClose.setText("密码输入");
        tvSurePay.setText("确定兑换");
        tvClose.setOnClickListener(v -> dialog.dismiss());
        tvForgetPayPwd.setOnClickListener(v -> toActivity(ChangeTransactionActivity.class));
        tvSurePay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pwd = edPayPwd.getText().toString();
                // As in payBlanceDialog, an empty password keeps the dialog open and nothing is
                // sent.
                if (TextUtils.isEmpty(pwd)) {
                    ToastUtils.showToast("支付密码不能为空");
                } else {
                    creatOrder();
                    dialog.dismiss();
                }
            }
        });
        dialog.show();
    }
}
