/*
 * Shows one shop order fetched from the server by the id passed in the launching Intent, and lets
 * the user act on it according to its status. init binds the views, sets up the WeChat API and the
 * item list, then calls qryOrderDetial, whose reply fills the header fields and the list and
 * decides which action buttons are visible through setOrderSate. Button taps either open another
 * screen, call orderCreat with a server command, or open the payment chooser, which leads to pay
 * directly or through the password dialog for balance payment. The chosen payment method and the
 * entered password are kept in fields that pay reads when it builds its request. Outcomes are
 * broadcast on EventBus so other screens can refresh, and this screen usually finishes afterwards.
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
import cn.cd100.yqw.fun.main.activity.mine.ChangeTransactionActivity;
import cn.cd100.yqw.fun.main.home.shopmall.adapter.OrderDetialAdapters;
import cn.cd100.yqw.fun.main.home.shopmall.bean.OrderBean;
import cn.cd100.yqw.fun.main.home.shopmall.bean.OrderDetialBean;
import cn.cd100.yqw.fun.main.home.shopmall.bean.PayResultBean;
import cn.cd100.yqw.fun.main.home.shopmall.bean.PayResultWXBean;
import cn.cd100.yqw.fun.widget.DialogUtils;
import cn.cd100.yqw.utils.SharedPrefUtil;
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
 * Activity whose layout comes from getContentView and whose setup runs in init; both are overrides
 * of BaseActivity, so the base class decides when they are called.
 */
public class OrderDetial_Act extends BaseActivity {
    @BindView(R.id.rcyOrderDetial)
    RecyclerView rcyOrderDetial;
    @BindView(R.id.tvWL)
    TextView tvWL;
    @BindView(R.id.tvSH)
    TextView tvSH;
    @BindView(R.id.tvFH)
    TextView tvFH;
    @BindView(R.id.tvPJ)
    TextView tvPJ;
    @BindView(R.id.tvCancel)
    TextView tvCancel;
    @BindView(R.id.tvPayFee)
    TextView tvPayFee;
    @BindView(R.id.layPaySide)
    LinearLayout layPaySide;
    @BindView(R.id.tvPaySide)
    TextView tvPaySide;
    @BindView(R.id.tvExpressFee)
    TextView tvExpressFee;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.totalInfo)
    TextView totalInfo;
    @BindView(R.id.tvWaitPay)
    TextView tvWaitPay;
    @BindView(R.id.edRemark)
    EditText edRemark;
    @BindView(R.id.titleText)
    TextView titleText;
    @BindView(R.id.tvOrderState)
    TextView tvOrderState;

    @BindView(R.id.tvAddr)
    TextView tvAddr;
    @BindView(R.id.tvCreatDate)
    TextView tvCreatDate;
    @BindView(R.id.tvOrderNum)
    TextView tvOrderNum;
    @BindView(R.id.tvNeedPay)
    TextView tvNeedPay;
    @BindView(R.id.tvArriveDate)
    TextView tvArriveDate;
    private OrderDetialAdapters adapter;
    /**
     * Row data for the RecyclerView; the same list instance is handed to the adapter in init and
     * is later refilled in place by qryOrderDetial.
     */
    private List<OrderDetialBean.OrderInfoBean.OrderDetailBean> listOrder = new ArrayList<>();
    private int order_id; //:订单id,
    private int pay_way = 1;  //支付方式 【1：微信，2：支付宝, 3：余额支付】
    /**
     * Balance-payment password typed into payBlanceDialog; pay sends it only when pay_way is 3, so
     * for the other methods it is ignored even if set.
     */
    private String pwd;
    /**
     * Created and registered in init, then used by the WeChat branch of pay to send the payment
     * request.
     */
    private IWXAPI wxApi;
    /**
     * Message code that links the Alipay worker thread in pay to the case handled by mHandler.
     */
    private static final int SDK_PAY_FLAG = 1;
    /**
     * Created during field initialisation on the main thread, so it runs handleMessage there; that
     * lets the Alipay result, produced on a worker thread, update the UI and start activities.
     */
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        ToastUtils.showToast("支付成功");
                    } else {
                        ToastUtils.showToast("支付失败");
                    }
                    // Posted for both success and failure, so listeners refresh regardless of the
                    // payment outcome before this screen closes and the mall screen opens with
                    // type 3.
                    EventBus.getDefault().post(Constants.ISREFRESH);
                    finish();
                    startActivity(new Intent(OrderDetial_Act.this, ShoppingMall_Act.class)
                            .putExtra("type", 3));
                    break;
                }
                default:
                    break;
            }
        }
    };

    @Override
    public int getContentView() {
        return R.layout.act_order_detial;
    }

    @Override
    public void init() {
        // Views must be bound before any of them is touched below, and EventBus registration here
        // is undone in onDestroy.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        titleText.setText("订单详情");
        wxApi = WXAPIFactory.createWXAPI(this, "WX_APP_ID_PLACEHOLDER");
        wxApi.registerApp("WX_APP_ID_PLACEHOLDER");
        // Falls back to 0 when the Intent carries no "id" extra; that value is then sent as
        // order_id in every request.
        order_id = getIntent().getIntExtra("id", 0);
        // The remark field only displays the stored order remark and is not editable here.
        edRemark.setEnabled(false);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        // Turns off nested scrolling so the list does not take part in nested scrolling with its
        // parent and scrolls with the rest of the page.
        rcyOrderDetial.setNestedScrollingEnabled(false);
        rcyOrderDetial.setLayoutManager(manager);
        adapter = new OrderDetialAdapters(this, listOrder);
        rcyOrderDetial.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        // The click callback is empty, so tapping a row has no effect on this screen.
        adapter.setOnItemClick(new OrderDetialAdapters.onItemClick() {
            @Override
            public void setPosition(int pos) {
            }
        });
        // Last step of setup, because the reply handler writes into the views, adapter and list
        // prepared above.
        qryOrderDetial();
    }

    /**
     * ButterKnife routes taps on these seven views here; the action buttons are shown or hidden by
     * setOrderSate, so only the actions that fit the current status are reachable.
     */
    @OnClick({R.id.iv_back, R.id.tvWL, R.id.tvSH, R.id.tvFH, R.id.tvPJ, R.id.tvCancel, R.id.tvPayFee})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tvWL:
                startActivity(new Intent(OrderDetial_Act.this, ExpressDetial_Act.class)
                        .putExtra("id", order_id));
                break;
            case R.id.tvSH:
                // tvSH, tvFH and tvCancel all go through orderCreat and differ only in the server
                // command string passed as "c".
                orderCreat("user/goods_in-confirm_goods");
                break;
            case R.id.tvFH:
                orderCreat("user/goods_in-remind_send");
                break;
            case R.id.tvPJ:
                startActivity(new Intent(OrderDetial_Act.this, AddGoodsEvaluate_Act.class)
                        .putExtra("id", order_id));
                break;
            case R.id.tvCancel:
                orderCreat("user/goods_in-cancel_order");
                break;
            case R.id.tvPayFee:
                // Payment does not start immediately: the method chooser runs first and calls pay
                // or the password dialog on confirm.
                payWayDialog();
                break;
        }
    }

    /**
     * Loads the order and renders it; showLoadView is matched by hideLoadView in onCompleted, and
     * errors are shown as a toast with the screen left as it is.
     */
    private void qryOrderDetial() {
        showLoadView();
        Map<Object, Object> param = new HashMap<>();
        param.put("c", "user/goods_in-order_detail");
        param.put("order_id", order_id);
        param.put("token", SharedPrefUtil.getToken(this));
        BaseSubscriber<OrderDetialBean> subscriber = new BaseSubscriber<OrderDetialBean>(this) {
            @Override
            public void onErrorMessage(String errorMessage) {
                ToastUtils.showToast(errorMessage);
            }

            @Override
            public void onSuccessMessage(OrderDetialBean data) {
                // A null payload leaves every view unchanged.
                if (null != data) {
                    tvOrderState.setText(data.getOrder_info().getOrder_source_text());
                    // Button visibility depends on both status and delivery type, so both values
                    // are passed.
                    setOrderSate(data.getOrder_info().getOrder_status(), data.getOrder_info().getDelivery_type());
                    // Only status 0 shows the payment row and the waiting-for-payment label,
                    // matching the pay and cancel buttons that setOrderSate shows for that status.
                    if (data.getOrder_info().getOrder_status() == 0) {
                        layPaySide.setVisibility(View.VISIBLE);
                        tvWaitPay.setVisibility(View.VISIBLE);
                    } else {
                        layPaySide.setVisibility(View.GONE);
                        tvWaitPay.setVisibility(View.GONE);
                    }
                    // Delivery type 1 shows the user's own address and hides the arrival time; any
                    // other type shows the goods address plus the reserve time, for example
                    // "到店时间:" followed by the server value.
                    if (data.getOrder_info().getDelivery_type() == 1) {
                        tvName.setText(data.getOrder_info().getUser_name() + " " + data.getOrder_info().getUser_mobile());
                        tvAddr.setText(data.getOrder_info().getUser_address());
                        tvArriveDate.setVisibility(View.GONE);
                    } else {
                        tvName.setText(data.getOrder_info().getUser_name() + " " + data.getOrder_info().getUser_mobile());
                        tvAddr.setText(data.getOrder_info().getGoods_address());
                        tvArriveDate.setVisibility(View.VISIBLE);
                        tvArriveDate.setText("到店时间:" + data.getOrder_info().getReserve_time());
                    }
                    // Source 1 labels the total in points using order_score, other sources in yuan
                    // using order_money; e.g. 2 items with order_score 300 gives "共2件,￥300积分". The
                    // amount-to-pay line is the same in both branches.
                    if (data.getOrder_info().getOrder_source() == 1) {
                        tvNeedPay.setText("￥" + data.getOrder_info().getActual_pay());
                        totalInfo.setText("共" + data.getOrder_info().getTotal_num() + "件,￥" + data.getOrder_info().getOrder_score() + "积分");
                    } else {
                        tvNeedPay.setText("￥" + data.getOrder_info().getActual_pay());
                        totalInfo.setText("共" + data.getOrder_info().getTotal_num() + "件,￥" + data.getOrder_info().getOrder_money() + "元");
                    }
                    edRemark.setText(data.getOrder_info().getOrder_remark());
                    tvOrderNum.setText("订单编号：" + data.getOrder_info().getOrder_num());

                    tvCreatDate.setText("下单时间：" + data.getOrder_info().getAdd_time());

                    tvExpressFee.setText("+" + data.getOrder_info().getExpress_money() + "元");
                    // Clearing before addAll keeps a reload from appending duplicate rows to
                    // earlier ones.
                    listOrder.clear();
                    listOrder.addAll(data.getOrder_info().getOrder_detail());
                    // The order source is handed to the adapter before the refresh, so the rows
                    // are rebound with it.
                    adapter.setScore(data.getOrder_info().getOrder_source());
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                hideLoadView();
            }
        };
        // The raw response is mapped through HttpRetrofit.HttpResultFunc, and toSubscriber then
        // subscribes the subscriber above to it.
        Observable observable = HttpRetrofit.getInstance().getServiceApi().getOrderDetial(RequestUtils.returnBody(param)).map(new HttpRetrofit.HttpResultFunc<>());
        HttpRetrofit.getInstance().toSubscriber(observable, subscriber);
    }

    /**
     * Visibility of tvWL is checked separately from the switch: it shows only for status 2, 3 or 4
     * with delivery type 1. For example, (2, 1) shows tvWL and tvSH, (1, 1) shows only tvFH, and
     * (2, 2) shows only tvSH.
     */
    private void setOrderSate(int order_status, int delivery_type) {
        if (order_status > 1 && order_status < 5 && delivery_type == 1) {
            tvWL.setVisibility(View.VISIBLE);
        } else {
            tvWL.setVisibility(View.GONE);
        }
        // Each case sets all five action buttons, so none keeps a stale state from an earlier
        // reply. Statuses 4 and 5 hide them all, and any value outside 0..5 leaves them as they
        // were.
        switch (order_status) {
            case 0:
                tvCancel.setVisibility(View.VISIBLE);
                tvPayFee.setVisibility(View.VISIBLE);
                tvPJ.setVisibility(View.GONE);
                tvFH.setVisibility(View.GONE);
                tvSH.setVisibility(View.GONE);
                break;
            case 1:
                tvCancel.setVisibility(View.GONE);
                tvPayFee.setVisibility(View.GONE);
                tvPJ.setVisibility(View.GONE);
                tvFH.setVisibility(View.VISIBLE);
                tvSH.setVisibility(View.GONE);
                break;
            case 2:
                tvCancel.setVisibility(View.GONE);
                tvPayFee.setVisibility(View.GONE);
                tvPJ.setVisibility(View.GONE);
                tvFH.setVisibility(View.GONE);
                tvSH.setVisibility(View.VISIBLE);
                break;
            case 3:
                tvCancel.setVisibility(View.GONE);
                tvPayFee.setVisibility(View.GONE);
                tvPJ.setVisibility(View.VISIBLE);
                tvFH.setVisibility(View.GONE);
                tvSH.setVisibility(View.GONE);
                break;
            case 4:
                tvCancel.setVisibility(View.GONE);
                tvPayFee.setVisibility(View.GONE);
                tvPJ.setVisibility(View.GONE);
                tvFH.setVisibility(View.GONE);
                tvSH.setVisibility(View.GONE);
                break;
            case 5:
                tvCancel.setVisibility(View.GONE);
                tvPayFee.setVisibility(View.GONE);
                tvPJ.setVisibility(View.GONE);
                tvFH.setVisibility(View.GONE);
                tvSH.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Sends a one-shot order command chosen by the type string for the current order; on success
     * it broadcasts ISREFRESHORDER and closes, so the list screen reloads instead of this one.
     */
    private void orderCreat(String type) {
        showLoadView();
        Map<Object, Object> param = new HashMap<>();
        param.put("c", type);
        param.put("token", SharedPrefUtil.getToken(this));
        param.put("order_id", order_id);
        BaseSubscriber<OrderBean> subscriber = new BaseSubscriber<OrderBean>(this) {
            @Override
            public void onErrorMessage(String errorMessage) {
                ToastUtils.showToast(errorMessage);
            }

            @Override
            public void onSuccessMessage(OrderBean data) {
                EventBus.getDefault().post(Constants.ISREFRESHORDER);
                // The toast is shown after finish; it is not tied to this activity's window, so it
                // still appears while the screen closes.
                finish();
                ToastUtils.showToast("操作成功");
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                hideLoadView();
            }
        };
        // All three commands use the getOrderList service call; only the "c" value in the body
        // tells the server which action to take.
        Observable observable = HttpRetrofit.getInstance().getServiceApi().getOrderList(RequestUtils.returnBody(param)).map(new HttpRetrofit.HttpResultFunc<>());
        HttpRetrofit.getInstance().toSubscriber(observable, subscriber);
    }

    /**
     * Builds one request body with token, command, order id and pay_way, then branches by pay_way
     * to a different service call and reply type: WeChat, Alipay, or balance for any other value.
     */
    private void pay() {
        showLoadView();
        Map<Object, Object> param = new HashMap<>();
        param.put("token", SharedPrefUtil.getToken(this));
        param.put("c", "user/goods_in-pay_order");
        param.put("order_id", order_id);
        // The password field exists only when the balance method is chosen; pwd is set by
        // payBlanceDialog just before it calls pay.
        if (pay_way == 3) {
            param.put("pay_pwd", pwd);
        }
        param.put("pay_way", pay_way);
        if (pay_way == 1) { //微信
            BaseSubscriber<PayResultWXBean> wxSubscriber = new BaseSubscriber<PayResultWXBean>(this) {
                @Override
                public void onErrorMessage(String errorMessage) {
                    ToastUtils.showToast(errorMessage);
                }

                @Override
                public void onSuccessMessage(PayResultWXBean data) {
                    // The server's pay_info supplies every signed field of the WeChat request;
                    // only packageValue and extData are set here.
                    if (data != null) {
                        PayReq req = new PayReq();
                        req.appId = data.getPay_info().getAppid();
                        req.partnerId = data.getPay_info().getPartnerid();
                        req.prepayId = data.getPay_info().getPrepayid();
                        // Fixed package value that the WeChat SDK expects for app payment
                        // requests.
                        req.packageValue = "Sign=WXPay";
                        req.nonceStr = data.getPay_info().getNoncestr();
                        req.timeStamp = data.getPay_info().getTimestamp();

                        req.sign = data.getPay_info().getSign();
                        req.extData = "app data"; // optional
                        wxApi.sendReq(req);
                        // The screen closes right after handing the request to WeChat, so the
                        // WeChat payment result is not handled in this class.
                        finish();
                    }
                }

                @Override
                public void onCompleted() {
                    super.onCompleted();
                    hideLoadView();
                }
            };
            Observable wxObservable = HttpRetrofit.getInstance().getServiceApi().operateWXOrder(RequestUtils.returnBody(param)).map(new HttpRetrofit.HttpResultFunc<>());
            HttpRetrofit.getInstance().toSubscriber(wxObservable, wxSubscriber);
        } else if (pay_way == 2) { //支付宝
            BaseSubscriber<PayResultBean> subscriber = new BaseSubscriber<PayResultBean>(this) {
                @Override
                public void onErrorMessage(String errorMessage) {
                    ToastUtils.showToast(errorMessage);
                }

                @Override
                public void onSuccessMessage(PayResultBean data) {
                    // For Alipay the server returns the signed order string in getPay_info, which
                    // payV2 below hands to the Alipay SDK.
                    if (data != null) {
                        ToastUtils.showToast("下单成功");
                        // Refresh is broadcast as soon as the server accepts the order, before the
                        // user finishes paying in Alipay; mHandler broadcasts again once the
                        // result arrives.
                        EventBus.getDefault().post(Constants.ISREFRESHORDER);
                        if (pay_way == 2) {
                            Runnable payRunnable = new Runnable() {

                                @Override
                                public void run() {
                                    PayTask alipay = new PayTask(OrderDetial_Act.this);
                                    // payV2 blocks until Alipay returns, with true asking the SDK
                                    // to show its loading view; the result map is forwarded to
                                    // mHandler rather than handled here, because this runs off the
                                    // main thread.
                                    Map<String, String> result = alipay.payV2(data.getPay_info(), true);
                                    Log.i("msp", result.toString());

                                    Message msg = new Message();
                                    msg.what = SDK_PAY_FLAG;
                                    msg.obj = result;
                                    mHandler.sendMessage(msg);
                                }
                            };

                            // 必须异步调用
                            Thread payThread = new Thread(payRunnable);
                            payThread.start();
                        } else {
                            finish();
                            startActivity(new Intent(OrderDetial_Act.this, ShoppingMall_Act.class)
                                    .putExtra("type", 3));
                        }
                    }
                }

                @Override
                public void onCompleted() {
                    super.onCompleted();
                    hideLoadView();
                }
            };
            Observable observable = HttpRetrofit.getInstance().getServiceApi().operateOrder(RequestUtils.returnBody(param)).map(new HttpRetrofit.HttpResultFunc<>());
            HttpRetrofit.getInstance().toSubscriber(observable, subscriber);
        } else {
            // Balance branch: the reply body is not read, only success or error matters.
            BaseSubscriber<Object> subscriber = new BaseSubscriber<Object>(this) {
                @Override
                public void onErrorMessage(String errorMessage) {
                    ToastUtils.showToast(errorMessage);
                }

                @Override
                public void onSuccessMessage(Object data) {
                    ToastUtils.showToast("下单成功");
                    EventBus.getDefault().post(Constants.ISREFRESHORDER);
                    // On success the mall screen is opened with type 3 and this one closes, the
                    // same destination the Alipay result handler uses.
                    startActivity(new Intent(OrderDetial_Act.this, ShoppingMall_Act.class)
                            .putExtra("type", 3));
                    finish();
                }

                @Override
                public void onCompleted() {
                    super.onCompleted();
                    hideLoadView();
                }
            };
            Observable observable = HttpRetrofit.getInstance().getServiceApi().operate(RequestUtils.returnBody(param)).map(new HttpRetrofit.HttpResultFunc<>());
            HttpRetrofit.getInstance().toSubscriber(observable, subscriber);
        }
    }

    /**
     * 支付方式选择窗口
     */
    private void payWayDialog() {
        // Bottom-anchored chooser for the payment method; tapping a row changes pay_way and the
        // tvPaySide label immediately, even if the dialog is then closed without confirming.
        final Dialog dialog = new Dialog(OrderDetial_Act.this, R.style.CustomConfirmDialog);
        dialog.setContentView(R.layout.pay_type_dialog);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        DialogUtils.setDialog(window);
        TextView btnClose = (TextView) dialog.findViewById(R.id.txtClose);
        TextView tvSurePay = (TextView) dialog.findViewById(R.id.tvSurePay);
        RelativeLayout lay1 = (RelativeLayout) dialog.findViewById(R.id.lay1);
        RelativeLayout lay2 = (RelativeLayout) dialog.findViewById(R.id.lay2);
        LinearLayout lay3 = (LinearLayout) dialog.findViewById(R.id.lay3);
        ImageView iv1 = (ImageView) dialog.findViewById(R.id.iv1);
        ImageView iv2 = (ImageView) dialog.findViewById(R.id.iv2);
        ImageView iv3 = (ImageView) dialog.findViewById(R.id.iv3);
        btnClose.setText("选择支付方式");
        tvSurePay.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // Balance payment needs a password first, so it opens the password dialog; WeChat
                // and Alipay go straight to pay. The chooser is dismissed in both cases.
                if (pay_way == 3) {
                    payBlanceDialog();
                } else {
                    pay();
                }
                dialog.dismiss();
            }
        });
        lay1.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                pay_way = 1;
                tvPaySide.setText("微信");
                setType(iv1, iv2, iv3);
            }
        });
        lay2.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                pay_way = 2;
                tvPaySide.setText("支付宝");
                setType(iv1, iv2, iv3);
            }
        });
        lay3.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                pay_way = 3;
                tvPaySide.setText("余额");
                setType(iv1, iv2, iv3);
            }
        });
        // Marks the method chosen earlier, because pay_way is a field kept between dialog
        // openings; this does the same as setType, so the two must be changed together.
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
        btnClose.setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }

    /**
     * Shows exactly one selected icon for pay_way 1, 2 or 3, e.g. pay_way 2 marks iv2 and clears
     * iv1 and iv3; any other value leaves the icons unchanged.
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
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in init, so the bus does not keep this activity after it is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 支付密码弹窗
     */
    private void payBlanceDialog() {
        final Dialog dialog = new Dialog(OrderDetial_Act.this, R.style.dialog);
        dialog.setContentView(R.layout.pwd_pay_view);
        DialogUtils.dialogWide(dialog, OrderDetial_Act.this);
        TextView btnClose = (TextView) dialog.findViewById(R.id.tvClose);
        // Local view of the password dialog; it shadows the tvPayFee field of the activity and
        // receives a copy of the amount text from tvNeedPay.
        TextView tvPayFee = (TextView) dialog.findViewById(R.id.tvPayFee);
        TextView tvForgetPayPwd = (TextView) dialog.findViewById(R.id.tvForgetPayPwd);
        TextView tvSurePay = (TextView) dialog.findViewById(R.id.tvSurePay);
        EditText edPayPwd = (EditText) dialog.findViewById(R.id.edPayPwd);
        tvPayFee.setText(tvNeedPay.getText().toString());
        btnClose.setOnClickListener(v -> dialog.dismiss());
        // Opens the transaction-password screen while this dialog stays open.
        tvForgetPayPwd.setOnClickListener(v -> toActivity(ChangeTransactionActivity.class));
        tvSurePay.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                pwd = edPayPwd.getText().toString();
                // An empty password is rejected with a toast and the dialog stays open for another
                // try; a non-empty one is stored in pwd, which pay then reads before the dialog is
                // dismissed.
                if (TextUtils.isEmpty(pwd)) {
                    ToastUtils.showToast("支付密码不能为空");
                    return;
                }
                pay();
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void getEventBus(Integer event) {
    }
}
