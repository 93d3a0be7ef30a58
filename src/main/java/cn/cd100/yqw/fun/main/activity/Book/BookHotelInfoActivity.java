/*
 * Shows one hotel booking order, fetched by the id passed in the launching intent, and lets the
 * user pay or cancel it while it still awaits payment. init binds the views, registers the WeChat
 * API and calls qryHotelDetial. Its response fills the fields, keeps the bean for the breakdown
 * screen, and shows the pay and cancel controls only for status 1. Paying goes through
 * payWayDialog, which writes the shared pay_way field; pay() then posts the order with that value
 * and branches into WeChat, Alipay or balance handling. The balance route first passes through
 * payBlanceDialog, which stores pwd before pay() reads it.
 */
package cn.cd100.yqw.fun.main.activity.Book;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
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
import cn.cd100.yqw.base.request.BaseSubscriber;
import cn.cd100.yqw.base.request.HttpRetrofit;
import cn.cd100.yqw.base.request.RequestUtils;
import cn.cd100.yqw.fun.main.activity.Book.bean.HotelDetialBean;
import cn.cd100.yqw.fun.main.activity.mine.ChangeTransactionActivity;
import cn.cd100.yqw.fun.main.home.shopmall.bean.OrderBean;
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

import java.util.HashMap;
import java.util.Map;

import rx.Observable;

public class BookHotelInfoActivity extends BaseActivity {

    @BindView(R.id.titleText)
    TextView titleText;
    @BindView(R.id.titleRightView)
    ImageView titleRightView;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.img_type)
    ImageView imgType;
    @BindView(R.id.txtType)
    TextView txtType;
    @BindView(R.id.txtCount)
    TextView txtCount;
    @BindView(R.id.txtTypecount)
    TextView txtTypecount;
    @BindView(R.id.rlay_info)
    RelativeLayout rlayInfo;
    @BindView(R.id.txtName)
    TextView txtName;
    @BindView(R.id.txtDate)
    TextView txtDate;
    @BindView(R.id.txtRS)
    TextView txtRS;
    @BindView(R.id.txtMDR)
    TextView txtMDR;
    @BindView(R.id.txtPhone)
    TextView txtPhone;
    @BindView(R.id.txtXdtime)
    TextView txtXdtime;
    @BindView(R.id.txtDDNum)
    TextView txtDDNum;
    @BindView(R.id.tv_sh)
    TextView tvSH;
    @BindView(R.id.tv_fh)
    TextView tvFH;
    @BindView(R.id.tv_pj)
    TextView tvPJ;
    @BindView(R.id.layMx)
    LinearLayout layMx;
    @BindView(R.id.tvCancel)
    TextView tvCancel;
    @BindView(R.id.tvPayFee)
    TextView tvPayFee;
    @BindView(R.id.tvNeedPayFee)
    TextView tvNeedPayFee;
    @BindView(R.id.tvPaySide)
    TextView tvPaySide;

    /**
     * Set only from a non-null detail response and null until the first one arrives, so tapping
     * layMx before then starts DetailActivity with a null "bean" extra.
     */
    private HotelDetialBean bean;

    DialogUtils dialog = new DialogUtils();

    /**
     * Read from the "id" extra in init and sent as order_id with every request here: detail, pay
     * and cancel.
     */
    private int order_id;

    /**
     * 1 is WeChat, 2 is Alipay and 3 is balance, as the dialog rows assign them. It starts at 1,
     * so the first payWayDialog opens with the first row selected. It is a field, so a choice
     * survives closing and reopening the dialog.
     */
    private int pay_way = 1;

    @Override
    public int getContentView() {
        return R.layout.activity_book_hotel_info;
    }

    @Override
    public void init() {
        // Binding must happen first because every later line of init and all callbacks use the
        // bound views.
        ButterKnife.bind(this);
        titleText.setText("订单详情");
        Intent intent = getIntent();
        // getIntExtra falls back to 0 when the extra is missing, and no check follows, so requests
        // would then carry order_id 0.
        order_id = intent.getIntExtra("id", 0);

        // wxApi has to be created and registered here, before the WeChat branch of pay() calls
        // wxApi.sendReq.
        wxApi = WXAPIFactory.createWXAPI(this, "WX_APP_ID_PLACEHOLDER");
        wxApi.registerApp("WX_APP_ID_PLACEHOLDER");

        // Runs last in init so the views are already bound when the response callback writes to
        // them.
        qryHotelDetial();
    }

    @OnClick({R.id.iv_back, R.id.layMx, R.id.tvPayFee,R.id.tvCancel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.layMx:
                // Opens the breakdown screen with the most recently loaded detail bean.
                startActivity(new Intent(this, DetailActivity.class).putExtra("bean", bean));
                break;
            case R.id.tvCancel:
                // Posts the cancel-order command; the order id comes from the field, not from the
                // view.
                orderCreat();
                break;
            case R.id.tvPayFee:
                payWayDialog();
                break;
        }
    }

    /**
     * 酒店订单详情
     */
    private void qryHotelDetial() {
        showLoadView();
        // The "c" entry names the server command; the whole map is turned into the request body by
        // RequestUtils.returnBody.
        Map<Object, Object> map = new HashMap<>();
        map.put("c", "user/prepare_in-order_detail");
        map.put("order_id", order_id);
        map.put("token", SharedPrefUtil.getToken(this));
        // Errors only show a toast. The load view shown above is hidden in onCompleted.
        BaseSubscriber<HotelDetialBean> subscriber = new BaseSubscriber<HotelDetialBean>(this) {
            @Override
            public void onErrorMessage(String msg) {
                ToastUtils.showToast(msg);
            }

            @Override
            public void onSuccessMessage(HotelDetialBean mData) {
                if (mData != null) {
                    bean = mData;
                    // Every field is read through getOrder_detail(), and the loop below uses
                    // getUser_name(), so both are assumed to be non-null in a non-null response.
                    txtCount.setText(mData.getOrder_detail().getLabel_info());
                    txtType.setText(mData.getOrder_detail().getOrder_status_text());
                    txtName.setText(mData.getOrder_detail().getHotel_title());
                    txtDate.setText(mData.getOrder_detail().getStart_time());
                    txtRS.setText(mData.getOrder_detail().getEnd_time());
                    txtPhone.setText(mData.getOrder_detail().getUser_mobile());

                    // Joins the guest names with a space after each one. For example, ["A","B"]
                    // gives "A B "; an empty list leaves the text empty.
                    String name = "";
                    for (int i = 0; i < mData.getOrder_detail().getUser_name().size(); i++) {
                        name += mData.getOrder_detail().getUser_name().get(i) + " ";
                    }
                    txtMDR.setText(name);
                    txtDDNum.setText("订单编号:" + mData.getOrder_detail().getOrder_num());
                    txtXdtime.setText("下单时间：" + mData.getOrder_detail().getAdd_time());
                    // payBlanceDialog later copies this exact text, prefix included, as the amount
                    // shown in the password dialog.
                    tvNeedPayFee.setText("￥：" + mData.getOrder_detail().getNeed_pay());

                    /**
                     * 1待付款 2待确认 3已确认 4已完成 5已取消
                     */
                    if (mData.getOrder_detail().getOrder_status() == 1) {
                        //待付款是可以操作
                        tvPayFee.setVisibility(View.VISIBLE);
                        tvCancel.setVisibility(View.VISIBLE);
                        txtTypecount.setVisibility(View.VISIBLE);
                        // The payment-side label can be interacted with only while the order is
                        // payable; the pay-way rows change its text.
                        tvPaySide.setEnabled(true);
                    } else {
                        tvPayFee.setVisibility(View.GONE);
                        tvCancel.setVisibility(View.GONE);
                        txtTypecount.setVisibility(View.GONE);
                        tvPaySide.setEnabled(false);
                    }

                    // Any status outside 1–5 leaves desc empty, which clears txtTypecount.
                    String desc = "";
                    switch (mData.getOrder_detail().getOrder_status()) {
                        case 1:
                            desc = "请在15分钟内付款";
                            break;
                        case 2:
                            desc = "订单等待确认中";
                            break;
                        case 3:
                            desc = "订单已确认";
                            break;
                        case 4:
                            desc = "订单已完成";
                            break;
                        case 5:
                            desc = "订单已被取消";
                            break;
                    }
                    // txtTypecount was made GONE above for every status except 1, so only the
                    // payment-deadline notice is actually visible; the other texts are set on a
                    // hidden view.
                    txtTypecount.setText(desc);
                }
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                hideLoadView();
            }
        };
        Observable observable = HttpRetrofit.getInstance().getServiceApi().getHotelDetial(RequestUtils.returnBody(map))
                .map(new HttpRetrofit.HttpResultFunc<>());
        HttpRetrofit.getInstance().toSubscriber(observable, subscriber);
    }

    /**
     * 选择支付方式弹窗
     */
    private void payWayDialog() {
        // A fresh dialog is built on each call. The row listeners and the initial icons read the
        // activity's pay_way, so the last choice is shown again on reopening.
        final Dialog dialog = new Dialog(this, R.style.CustomConfirmDialog);
        dialog.setContentView(R.layout.pay_type_dialog);
        Window window = dialog.getWindow();
        // Anchors the chooser to the bottom of the screen; DialogUtils.setDialog then adjusts the
        // window.
        window.setGravity(Gravity.BOTTOM);
        DialogUtils.setDialog(window);
        TextView txtClose = (TextView) dialog.findViewById(R.id.txtClose);
        RelativeLayout lay1 = (RelativeLayout) dialog.findViewById(R.id.lay1);
        RelativeLayout lay2 = (RelativeLayout) dialog.findViewById(R.id.lay2);
        LinearLayout lay3 = (LinearLayout) dialog.findViewById(R.id.lay3);
        ImageView iv1 = (ImageView) dialog.findViewById(R.id.iv1);
        ImageView iv2 = (ImageView) dialog.findViewById(R.id.iv2);
        ImageView iv3 = (ImageView) dialog.findViewById(R.id.iv3);
        TextView tvSurePay = dialog.findViewById(R.id.tvSurePay);
        tvSurePay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // pay() reads pay_way at the moment of the click, so it uses the row chosen last;
                // balance asks for the payment password first.
                if (pay_way == 3) {
                    payBlanceDialog();
                } else {
                    pay();
                }
                // This dismisses the local Dialog, which shadows the DialogUtils field of the same
                // name. It runs after pay() has started its asynchronous request or after the
                // password dialog has been shown.
                dialog.dismiss();
            }
        });


        txtClose.setText("选择支付方式");

        lay1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // pay_way must be assigned before setType, because setType repaints the icons from
                // the field, not from an argument.
                pay_way = 1;
                // The label on the activity changes as soon as a row is tapped, even if the
                // chooser is then closed without confirming.
                tvPaySide.setText("微信");
                setType(iv1, iv2, iv3);

            }
        });

        lay2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pay_way = 2;
                tvPaySide.setText("支付宝");
                setType(iv1, iv2, iv3);
            }
        });
        lay3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pay_way = 3;
                tvPaySide.setText("余额");
                setType(iv1, iv2, iv3);
            }
        });

        //按当前支付方式显示选中状态
        switch (pay_way) {
            // Same mapping as setType. A pay_way outside 1–3 leaves the icons as the layout
            // defines them.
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
     * Marks exactly one of the three icons as selected according to pay_way. For example, pay_way
     * 2 selects iv2 and resets iv1 and iv3; any other value leaves all three unchanged.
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

    /**
     * The endpoint and response type depend on pay_way: 1 uses operateWXOrder with
     * PayResultWXBean, 2 uses operateOrder with PayResultBean. Any other value, not just 3, falls
     * into the balance branch, which uses operate and ignores the response body.
     */
    private void pay() {
        showLoadView();
        Map<Object, Object> map = new HashMap<>();
        map.put("token", SharedPrefUtil.getToken(this));
        map.put("c", "user/prepare_in-pay_order");
        map.put("order_id", order_id);
        map.put("pay_way", pay_way);
        // The pay_pwd key is sent only for balance payment; pwd is set by payBlanceDialog.
        if (pay_way == 3) {
            map.put("pay_pwd", pwd);
        }

        if (pay_way == 1) {
            //微信
            BaseSubscriber<PayResultWXBean> subscriber = new BaseSubscriber<PayResultWXBean>(this) {
                @Override
                public void onErrorMessage(String error) {
                    ToastUtils.showToast(error);
                }

                @Override
                public void onSuccessMessage(PayResultWXBean data) {
                    if (data != null) {
                        ToastUtils.showToast("下单成功");
                        // Builds the WeChat request from the server's pay_info. packageValue is
                        // the fixed "Sign=WXPay" that the WeChat SDK expects for app payment.
                        PayReq request = new PayReq();
                        request.appId = data.getPay_info().getAppid();
                        request.partnerId = data.getPay_info().getPartnerid();
                        request.prepayId = data.getPay_info().getPrepayid();
                        request.packageValue = "Sign=WXPay";
                        request.nonceStr = data.getPay_info().getNoncestr();
                        request.timeStamp = data.getPay_info().getTimestamp();
                        request.sign = data.getPay_info().getSign();
                        request.extData = "app data";
                        wxApi.sendReq(request);
                        // The activity closes right after handing off to WeChat, so this screen
                        // never shows a WeChat payment outcome.
                        finish();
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
            HttpRetrofit.getInstance().toSubscriber(observable, subscriber);

        } else if (pay_way == 2) {
            //支付宝
            BaseSubscriber<PayResultBean> subscriber = new BaseSubscriber<PayResultBean>(this) {
                @Override
                public void onErrorMessage(String error) {
                    ToastUtils.showToast(error);
                }

                @Override
                public void onSuccessMessage(final PayResultBean data) {
                    if (data != null) {
                        ToastUtils.showToast("下单成功");
                        // pay_way is read again when the response arrives. If it is no longer 2 by
                        // then, the activity simply finishes without launching Alipay.
                        if (pay_way == 2) {
                            Runnable payRunnable = new Runnable() {
                                @Override
                                public void run() {
                                    // payV2 blocks until the Alipay flow ends and returns its
                                    // result as a string map.
                                    PayTask alipay = new PayTask(BookHotelInfoActivity.this);
                                    Map<String, String> result = alipay.payV2(data.getPay_info(), true);
                                    Log.i("msp", result.toString());
                                    // The result map goes to mHandler under SDK_PAY_FLAG so that
                                    // the toast and finish run on the main thread, not on
                                    // payThread.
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
            HttpRetrofit.getInstance().toSubscriber(observable, subscriber);
        } else {
            //余额
            BaseSubscriber<Object> subscriber = new BaseSubscriber<Object>(this) {
                @Override
                public void onErrorMessage(String error) {
                    ToastUtils.showToast(error);
                }

                @Override
                public void onSuccessMessage(Object data) {
                    // Any successful balance response, whatever its content, counts as paid and
                    // closes the screen.
                    ToastUtils.showToast("支付成功");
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
            HttpRetrofit.getInstance().toSubscriber(observable, subscriber);
        }

    }

    /**
     * 取消订单
     */
    private void orderCreat() {
        // Posts the cancel command through the getOrderList service method. On success it reloads
        // the detail, which re-renders the status text and the pay and cancel visibility from the
        // new response.
        showLoadView();
        Map<Object, Object> map = new HashMap<>();
        map.put("c", "user/prepare_in-cancel_order");
        map.put("token", SharedPrefUtil.getToken(this));
        map.put("order_id", order_id);
        BaseSubscriber<OrderBean> subscriber = new BaseSubscriber<OrderBean>(this) {
            @Override
            public void onErrorMessage(String msg) {
                ToastUtils.showToast(msg);
            }

            @Override
            public void onSuccessMessage(OrderBean mData) {
                ToastUtils.showToast("操作成功");
                qryHotelDetial();
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                hideLoadView();
            }

        };
        Observable observable = HttpRetrofit.getInstance().getServiceApi().getOrderList(RequestUtils.returnBody(map))
                .map(new HttpRetrofit.HttpResultFunc<>());
        HttpRetrofit.getInstance().toSubscriber(observable, subscriber);
    }

    /**
     * Collects the payment password for balance payment. Empty input gets a toast and leaves the
     * dialog open. Non-empty input is stored in pwd, pay_way is forced to 3 and pay() is called,
     * which adds pay_pwd to the request.
     */
    private void payBlanceDialog() {
        final Dialog dialog = new Dialog(this, R.style.dialog);
        dialog.setContentView(R.layout.pwd_pay_view);
        DialogUtils.dialogWide(dialog, this);

        TextView tvClose = dialog.findViewById(R.id.tvClose);
        // This local tvPayFee is the dialog's own view and shadows the activity's bound field of
        // the same name; hence the explicit this. on the next statement.
        TextView tvPayFee = dialog.findViewById(R.id.tvPayFee);
        TextView tvForgetPayPwd = dialog.findViewById(R.id.tvForgetPayPwd);
        TextView tvSurePay = dialog.findViewById(R.id.tvSurePay);
        final EditText edPayPwd = dialog.findViewById(R.id.edPayPwd);

        // Copies the amount due from the activity's need-pay field into the dialog's fee field.
        tvPayFee.setText(this.tvNeedPayFee.getText().toString());

        tvClose.setOnClickListener(v -> dialog.dismiss());
        // Opens ChangeTransactionActivity while the password dialog stays open underneath.
        tvForgetPayPwd.setOnClickListener(v -> toActivity(ChangeTransactionActivity.class));
        tvSurePay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stored on the field, not passed as an argument, because pay() reads pwd from the
                // activity.
                pwd = edPayPwd.getText().toString();
                if (TextUtils.isEmpty(pwd)) {
                    ToastUtils.showToast("支付密码不能为空");
                    return;
                }
                // Forces the balance branch in pay() and makes it include pay_pwd, whatever
                // pay_way held before.
                pay_way = 3;
                tvPaySide.setText("余额");
                pay();
                // Dismissed after pay() starts; the request continues asynchronously and its
                // callbacks toast and finish.
                dialog.dismiss();
            }
        });


        dialog.show();


    }

    /**
     * 支付宝支付
     */
    private static final int SDK_PAY_FLAG = 1;
    /**
     * Created in init and used only by the WeChat branch of pay() to send the PayReq.
     */
    private IWXAPI wxApi;

    /**
     * Null until the password dialog is confirmed with non-empty input; pay() reads it only when
     * pay_way is 3.
     */
    private String pwd;
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG:
                    // msg.obj is the map returned by payV2; PayResult wraps it to expose the
                    // result status.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        ToastUtils.showToast("支付成功");
                    } else {
                        ToastUtils.showToast("支付失败");
                    }
                    // Finishes the activity whether the payment succeeded or failed.
                    BookHotelInfoActivity.this.finish();
                    break;
                default:
                    break;
            }
        }
    };
}
