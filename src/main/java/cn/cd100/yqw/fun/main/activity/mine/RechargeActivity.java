/*
 * Runs one screen that either tops up a wallet or withdraws from it, depending on an int "type"
 * extra that init reads once (1 means withdraw, anything else means recharge). init relabels the
 * views, attaches the amount filter and fetches the wallet whose reported income caps withdrawals,
 * while onResume refetches which payout accounts are bound. The confirm button checks the amount
 * and opens a bottom dialog that writes the shared pay_type field. A withdrawal then goes to
 * getWithdraw, and a recharge goes to pay, which asks the server for a WeChat or Alipay order and
 * hands it to that SDK. Alipay results come back from a worker thread through mHandler.
 */
package cn.cd100.yqw.fun.main.activity.mine;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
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
import cn.cd100.yqw.fun.main.activity.mine.bean.UserBinderStateBean;
import cn.cd100.yqw.fun.main.activity.mine.bean.WaltetBean;
import cn.cd100.yqw.fun.main.home.shopmall.bean.PayResultBean;
import cn.cd100.yqw.fun.main.home.shopmall.bean.PayResultWXBean;
import cn.cd100.yqw.fun.widget.DialogUtils;
import cn.cd100.yqw.utils.SharedPrefUtil;
import cn.cd100.yqw.utils.StringHelper;
import cn.cd100.yqw.utils.ToastUtils;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.vondear.rxtools.module.alipay.PayResult;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import rx.Observable;

/*充值*/
public class RechargeActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.titleText)
    TextView titleText;
    @BindView(R.id.txtType)
    TextView txtType;
    @BindView(R.id.edtMoney)
    EditText edtMoney;
    @BindView(R.id.txtTypeOf)
    TextView txtTypeOf;
    @BindView(R.id.txtWay)
    TextView txtWay;
    @BindView(R.id.tvPaySide)
    TextView tvPaySide;
    @BindView(R.id.layWay)
    LinearLayout layWay;
    @BindView(R.id.txtSave)
    TextView txtSave;
    @BindView(R.id.edtPassword)
    EditText edtPassword;
    @BindView(R.id.layPwd)
    LinearLayout layPwd;
    /**
     * Cleaned copy of the amount, computed in onTextChanged and written back into edtMoney by
     * afterTextChanged when it differs from the typed text.
     */
    private String tempStr;
    private int type = 0; /*0=充值 1提现*/
    private WaltetBean waltetBean;
    private IWXAPI wxApi;
    /**
     * Shared by both dialogs and sent as "pay_type" by pay and getWithdraw. Nothing resets it, so
     * a reopened dialog starts on the last choice.
     */
    private int pay_type = 1; /*1微信 2支付宝 3余额*/
    /**
     * Stored just before getWithdraw runs, which sends it as "pay_pwd".
     */
    private String pwd;
    /**
     * Null until the first getBinderState response arrives; payWayDialog will not open while it is
     * null.
     */
    private UserBinderStateBean userBinderStateBean;

    @Override
    public int getContentView() {
        return R.layout.activity_recharge;
    }

    @Override
    public void init() {
        ButterKnife.bind(this);
        // The WeChat API object must be created and registered here, before pay can call sendReq
        // on it.
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
        wxApi.registerApp("YOUR_WX_APP_ID");
        // A missing extra yields 0, so the screen falls back to recharge mode.
        type = getIntent().getIntExtra("type", 0);
        if (type == 1) {
            titleText.setText("提现");
            txtType.setText("提现金额");
            txtWay.setText("提现方式");
            txtSave.setText("确认提现");
        } else {
            txtType.setText("充值金额");
            titleText.setText("充值");
            txtWay.setText("充值方式");
            txtSave.setText("确认充值");
            // The password row is only needed for withdrawals; pay never sends a password.
            layPwd.setVisibility(View.GONE);
        }

        event();
        getWallet();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetched on every resume, so coming back from Bider_Act after binding an account
        // updates the rows that payWayDialog shows.
        getBinderState();
    }

    private void event() {
        edtMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Branches are tried in order and the first match wins. ".5" becomes "0.5", "05"
                // becomes "5", and "12.345" is cut at the dot index plus 3 to give "12.34". If no
                // branch matches, tempStr keeps its previous value, so afterTextChanged restores
                // the last accepted text.
                if (TextUtils.isEmpty(s)) {
                    tempStr = "";
                } else if (s.toString().startsWith(".")) {
                    tempStr = "0" + s.toString();
                    //单独输入0
                } else if (s.length() > 1 && s.charAt(0) == '0' && !s.toString().contains("0.")) {
                    // "012.345" first loses its leading zero here. The replace in afterTextChanged
                    // then fires this watcher again, and the second pass trims the text to
                    // "12.34".
                    tempStr = s.subSequence(1, s.length()).toString();
                } else if (s.length() > 1 && s.toString().contains(".")
                        && s.subSequence(s.toString().indexOf(".") + 1, s.length()).length() >= 2) {
                    tempStr = s.subSequence(0, s.toString().indexOf(".") + 3).toString();
                } else if (StringHelper.isDouble(s.toString()) || s.toString().equals("0.")) {
                    tempStr = s.toString();
                } else if (s.length() > 1 && s.toString().contains("..")) {
                    // Reached only when the earlier checks, including StringHelper.isDouble, all
                    // reject the text.
                    tempStr = s.toString().replace("..", ".");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Filtering only happens in withdraw mode. In recharge mode tempStr is computed
                // but never applied, so the field keeps the raw input.
                if (type == 1) {
                    //获取当前所输入金额是否为数字或者两位小数
                    Matcher matcher = Pattern.compile("^[\\d]+[\\.]{0,1}[\\d]*$").matcher(s.toString());
                    //true为数字或者两位小数
                    if (matcher.matches()) {
                        String user_total_money = waltetBean == null ? null : waltetBean.getWallet_info().getUser_income();
                        // This caps the withdrawal at the income the wallet reported. With an
                        // income of "50", typing "80" replaces the field with "50". It reads
                        // waltetBean, which getWallet only fills after its response arrives; until
                        // then no cap applies.
                        if (user_total_money != null && !TextUtils.isEmpty(s.toString()) && Double.parseDouble(s.toString()) > Double.parseDouble(user_total_money)) {
                            ToastUtils.showToast("不能超过可提现金额");
                            tempStr = user_total_money;
                        }
                        // The equality check ends the recursion. The replace fires the watcher
                        // again, and on that pass the text already equals tempStr, so nothing is
                        // replaced.
                        if (!tempStr.equals(s.toString())) {
                            s.replace(0, s.length(), tempStr);
                        }
                        // The selected state only styles the button; onClick does its own amount
                        // checks.
                        txtSave.setSelected(true);
                    } else {
                        // Text that fails the pattern, such as "1a", is swapped back to the last
                        // accepted tempStr.
                        if (!tempStr.equals(s.toString())) {
                            s.replace(0, s.length(), tempStr);
                        }
                        txtSave.setSelected(false);
                    }
                }
            }
        });
    }

    /**
     * Posts the "user/user_info-my_wallet" command with the user token. On failure it only shows a
     * toast and waltetBean stays null, so the withdrawal cap in afterTextChanged stays off.
     */
    private void getWallet() {
        Map<Object, Object> maps = new HashMap<>();
        maps.put("c", "user/user_info-my_wallet");
        maps.put("token", SharedPrefUtil.getToken(this));

        BaseSubscriber<WaltetBean> mSubscriber = new BaseSubscriber<WaltetBean>(this) {
            @Override
            public void onErrorMessage(String msg) {
                ToastUtils.showToast(msg);
            }

            @Override
            public void onSuccessMessage(WaltetBean walletBean) {
                if (walletBean != null) {
                    waltetBean = walletBean;
                    txtTypeOf.setText("可提现金额￥" + walletBean.getWallet_info().getUser_income());
                }
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
            }
        };
        // Every network call here follows the same pattern: build the map, wrap it with
        // RequestUtils.returnBody, map the result through HttpResultFunc and subscribe via
        // toSubscriber.
        Observable<WaltetBean> observable = HttpRetrofit.getInstance().getServiceApi().getWallet(RequestUtils.returnBody(maps)).map(new HttpRetrofit.HttpResultFunc<>());
        HttpRetrofit.getInstance().toSubscriber(observable, mSubscriber);
    }

    /**
     * Shows the loading view before the request and hides it in onCompleted. The response replaces
     * the binding state used by payWayDialog.
     */
    private void getBinderState() {
        showLoadView();
        Map<Object, Object> maps = new HashMap<>();
        maps.put("c", "user/user_info-blink_status");
        maps.put("token", SharedPrefUtil.getToken(this));
        BaseSubscriber<UserBinderStateBean> mSubscriber = new BaseSubscriber<UserBinderStateBean>(this) {
            @Override
            public void onErrorMessage(String msg) {
                ToastUtils.showToast(msg);
            }

            @Override
            public void onSuccessMessage(UserBinderStateBean walletBean) {
                userBinderStateBean = walletBean;
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                hideLoadView();
            }
        };
        Observable<UserBinderStateBean> observable = HttpRetrofit.getInstance().getServiceApi().getBiderState(RequestUtils.returnBody(maps)).map(new HttpRetrofit.HttpResultFunc<>());
        HttpRetrofit.getInstance().toSubscriber(observable, mSubscriber);
    }


    @OnClick({R.id.iv_back, R.id.layWay, R.id.txtSave})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.layWay:
                // The method row checks the amount and opens the same dialog as the confirm button.
            case R.id.txtSave:
                // The check reads the field's current text, not tempStr.
                String money = edtMoney.getText().toString();
                // A lone "." would make Double.parseDouble throw, so it is rejected here together
                // with empty text.
                if (TextUtils.isEmpty(money) || ".".equals(money)) {
                    ToastUtils.showToast("金额输入有误");
                    return;
                }
                // "0" and "0.00" both parse to 0 and stop here.
                if (Double.parseDouble(money) == 0) {
                    ToastUtils.showToast("金额不能为0");
                    return;
                }
                if (type == 1) {
                    // Withdrawals need at least 10: "9.99" is refused, "10" goes on to the dialog.
                    if (Double.parseDouble(money) < 10) {
                        ToastUtils.showToast("满10元才可提");
                        return;
                    }
                    // payWayDialog is only reached from here, while type is 1.
                    payWayDialog();
                } else {
                    payWayDialog2();
                }
                break;
        }
    }

    /*选择支付*/
    private void payWayDialog() {
        // If the binding state has not loaded yet, this starts another fetch and returns without a
        // dialog, so the user has to tap again after the response.
        if (userBinderStateBean == null) {
            getBinderState();
            return;
        }
        final Dialog dialog = new Dialog(this, R.style.CustomConfirmDialog);
        dialog.setContentView(R.layout.pay_type_dialog);
        final Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);                             //底部
        DialogUtils.setDialog(window);
        TextView txtClose = dialog.findViewById(R.id.txtClose);
        RelativeLayout lay1 = dialog.findViewById(R.id.lay1);
        RelativeLayout lay2 = dialog.findViewById(R.id.lay2);
        LinearLayout lay3 = dialog.findViewById(R.id.lay3);
        ImageView iv1 = dialog.findViewById(R.id.iv1);
        ImageView iv2 = dialog.findViewById(R.id.iv2);
        ImageView iv3 = dialog.findViewById(R.id.iv3);
        // The balance row is hidden, so only the WeChat row (lay1, pay_type 1) and the Alipay row
        // (lay2, pay_type 2) can be tapped.
        lay3.setVisibility(View.GONE);
        TextView tvAlipayBind = dialog.findViewById(R.id.tvAlipayBind);
        TextView tvWxBind = dialog.findViewById(R.id.tvWxBind);
        TextView tvSurePay = dialog.findViewById(R.id.tvSurePay);
        // Each row shows either its check icon, when that account is bound, or the "not bound"
        // prompt.
        if (type == 1) {
            tvAlipayBind.setVisibility(userBinderStateBean.isAlipay_status() ? View.GONE : View.VISIBLE);
            iv1.setVisibility(userBinderStateBean.isWechat_status() ? View.VISIBLE : View.GONE);
            tvWxBind.setVisibility(userBinderStateBean.isWechat_status() ? View.GONE : View.VISIBLE);
            iv2.setVisibility(userBinderStateBean.isAlipay_status() ? View.VISIBLE : View.GONE);
        }
        tvAlipayBind.setText("尚未绑定，去绑定");
        tvWxBind.setText("尚未绑定，去绑定");
        tvSurePay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Confirming withdraws with the current pay_type and the payment password typed
                // in the edtPassword row.
                pwd = edtPassword.getText().toString();
                getWithdraw();
                dialog.dismiss();
            }
        });
        txtClose.setText("选择提现方式");
        tvSurePay.setText("立即提现");
        // Tapping an unbound row opens Bider_Act and closes the dialog; onResume reloads the
        // binding state when the user returns.
        lay1.setOnClickListener(v -> {
            if (!userBinderStateBean.isWechat_status()) {
                toActivity(Bider_Act.class);
                dialog.dismiss();
                return;
            }
            // Updates the shared pay_type and the method label on the main screen, then redraws
            // the check icons.
            pay_type = 1;
            tvPaySide.setText("微信");
            setType(iv1, iv2, iv3);
        });
        lay2.setOnClickListener(v -> {
            if (!userBinderStateBean.isAlipay_status()) {
                toActivity(Bider_Act.class);
                dialog.dismiss();
                return;
            }
            pay_type = 2;
            tvPaySide.setText("支付宝");
            setType(iv1, iv2, iv3);
        });
        lay3.setOnClickListener(v -> {
            pay_type = 3;
            tvPaySide.setText("余额");
            setType(iv1, iv2, iv3);
        });
        // The first draw reflects whatever pay_type already holds (1 on first open); setType does
        // not look at the binding state.
        setType(iv1, iv2, iv3);
        txtClose.setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }

    /**
     * 充值
     */
    private void payWayDialog2() {
        // Recharge uses the same layout as payWayDialog but with no binding checks; its confirm
        // button calls pay with the chosen pay_type.
        final Dialog dialog = new Dialog(this, R.style.CustomConfirmDialog);
        dialog.setContentView(R.layout.pay_type_dialog);
        final Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);                             //底部
        DialogUtils.setDialog(window);
        TextView txtClose = dialog.findViewById(R.id.txtClose);
        RelativeLayout lay1 = dialog.findViewById(R.id.lay1);
        RelativeLayout lay2 = dialog.findViewById(R.id.lay2);
        LinearLayout lay3 = dialog.findViewById(R.id.lay3);
        ImageView iv1 = dialog.findViewById(R.id.iv1);
        ImageView iv2 = dialog.findViewById(R.id.iv2);
        ImageView iv3 = dialog.findViewById(R.id.iv3);
        TextView tvSurePay = dialog.findViewById(R.id.tvSurePay);
        lay3.setVisibility(View.GONE);
        tvSurePay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pay();
                dialog.dismiss();
            }
        });
        txtClose.setText("选择充值方式");
        lay1.setOnClickListener(v -> {
            pay_type = 1;
            tvPaySide.setText("微信");
            setType(iv1, iv2, iv3);
        });
        lay2.setOnClickListener(v -> {
            pay_type = 2;
            tvPaySide.setText("支付宝");
            setType(iv1, iv2, iv3);
        });
        setType(iv1, iv2, iv3);
        txtClose.setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }

    /**
     * Shows the selected drawable on the icon that matches pay_type and the normal one on the
     * other two. A value outside 1 to 3 leaves all icons as they were.
     */
    private void setType(ImageView iv1, ImageView iv2, ImageView iv3) {
        switch (pay_type) {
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

    private void payBlanceDialog() {
        final Dialog dialog = new Dialog(this, R.style.dialog);
        dialog.setContentView(R.layout.pwd_pay_view);
        DialogUtils.dialogWide(dialog, RechargeActivity.this);            //设置Dialog大小
        TextView tvClose = dialog.findViewById(R.id.tvClose);
        TextView tvPayFee = dialog.findViewById(R.id.tvPayFee);
        TextView tvForgetPayPwd = dialog.findViewById(R.id.tvForgetPayPwd);
        TextView tvSurePay = dialog.findViewById(R.id.tvSurePay);
        TextView tvNeedPay = dialog.findViewById(R.id.tvNeedPay);
        EditText edPayPwd = dialog.findViewById(R.id.edPayPwd);
        tvPayFee.setText(edtMoney.getText().toString());
        tvClose.setText("提现");
        tvSurePay.setText("确定提现");
        tvNeedPay.setText("提现金额");
        tvClose.setOnClickListener(v -> dialog.dismiss());
        tvForgetPayPwd.setOnClickListener(v -> toActivity(ChangeTransactionActivity.class));
        tvSurePay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pwd = edPayPwd.getText().toString();
                if (TextUtils.isEmpty(pwd)) {
                    ToastUtils.showToast("支付密码不能为空");
                    return;
                }
                getWithdraw();
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Sends the "user/user_info-recharge_money" command with the typed amount as a string and
     * pay_type as an int. pay_type also picks the endpoint and the response type: 1 goes to
     * operateWXOrder, 2 to operateOrder, anything else to operate.
     */
    private void pay() {
        String money = edtMoney.getText().toString();
        if (TextUtils.isEmpty(money)) {
            ToastUtils.showToast("充值金额不能为空");
            return;
        }
        showLoadView();
        Map<Object, Object> maps = new HashMap<>();
        maps.put("token", SharedPrefUtil.getToken(this));
        maps.put("c", "user/user_info-recharge_money");
        maps.put("money_num", money);
        maps.put("pay_type", pay_type);

        /*微信*/
        if (pay_type == 1) {
            BaseSubscriber<PayResultWXBean> mSubscriber = new BaseSubscriber<PayResultWXBean>(this) {
                @Override
                public void onErrorMessage(String msg) {
                    ToastUtils.showToast(msg);
                }

                @Override
                public void onSuccessMessage(PayResultWXBean walletBean) {
                    if (walletBean != null) {
                        // Builds the WeChat app-pay request from the signed fields the server
                        // returned. The fixed "Sign=WXPay" package value is what the WeChat SDK
                        // expects for this kind of payment.
                        PayReq req = new PayReq();
                        req.appId = walletBean.getPay_info().getAppid();
                        req.partnerId = walletBean.getPay_info().getPartnerid();
                        req.prepayId = walletBean.getPay_info().getPrepayid();
                        req.packageValue = "Sign=WXPay";
                        req.nonceStr = walletBean.getPay_info().getNoncestr();
                        req.timeStamp = walletBean.getPay_info().getTimestamp();
                        req.sign = walletBean.getPay_info().getSign();
                        req.extData = "app data"; // optional
                        // Hands the request to the WeChat app.
                        wxApi.sendReq(req);
                    }
                }

                @Override
                public void onCompleted() {
                    super.onCompleted();
                    hideLoadView();
                }
            };
            Observable<PayResultWXBean> observable = HttpRetrofit.getInstance().getServiceApi().operateWXOrder(RequestUtils.returnBody(maps)).map(new HttpRetrofit.HttpResultFunc<>());
            HttpRetrofit.getInstance().toSubscriber(observable, mSubscriber);
        } else if (pay_type == 2) {
            /*支付宝*/
            BaseSubscriber<PayResultBean> mSubscriber = new BaseSubscriber<PayResultBean>(this) {
                @Override
                public void onErrorMessage(String msg) {
                    ToastUtils.showToast(msg);
                }

                @Override
                public void onSuccessMessage(PayResultBean walletBean) {
                    // pay_type is checked again when the response arrives.
                    if (walletBean != null && pay_type == 2) {
                        // Alipay's payV2 blocks until its payment screen finishes, so it runs on a
                        // new thread and posts the result map to mHandler for handling on the main
                        // thread.
                        Runnable payRunnable = () -> {
                            PayTask alipay = new PayTask(RechargeActivity.this);
                            Map<String, String> result = alipay.payV2(walletBean.getPay_info(), true);
                            Log.i("msp", result.toString());

                            Message msg = new Message();
                            msg.what = SDK_PAY_FLAG;
                            msg.obj = result;
                            mHandler.sendMessage(msg);
                        };
                        Thread payThread = new Thread(payRunnable);
                        payThread.start();
                    }
                }

                @Override
                public void onCompleted() {
                    super.onCompleted();
                    hideLoadView();
                }
            };
            Observable<PayResultBean> observable = HttpRetrofit.getInstance().getServiceApi().operateOrder(RequestUtils.returnBody(maps)).map(new HttpRetrofit.HttpResultFunc<>());
            HttpRetrofit.getInstance().toSubscriber(observable, mSubscriber);
        } else {
            /*余额*/
            BaseSubscriber<Object> mSubscriber = new BaseSubscriber<Object>(this) {
                @Override
                public void onErrorMessage(String msg) {
                    ToastUtils.showToast(msg);
                }

                @Override
                public void onSuccessMessage(Object walletBean) {
                    ToastUtils.showToast("充值成功");
                    finish();
                }

                @Override
                public void onCompleted() {
                    super.onCompleted();
                    hideLoadView();
                }
            };
            Observable<Object> observable = HttpRetrofit.getInstance().getServiceApi().operate(RequestUtils.returnBody(maps)).map(new HttpRetrofit.HttpResultFunc<>());
            HttpRetrofit.getInstance().toSubscriber(observable, mSubscriber);
        }
    }

    /**
     * Tags the message so the handler can tell Alipay results apart.
     */
    private static final int SDK_PAY_FLAG = 1;
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        ToastUtils.showToast("支付成功");
                        finish();
                    } else {
                        // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                        ToastUtils.showToast("支付失败");
                    }
                    break;
                }
            }
        }
    };

    /**
     * Sends the "user/user_info-cash_withdraw" command with the amount, pay_type and whatever pwd
     * was last stored. Called from the payWayDialog confirm button.
     */
    private void getWithdraw() {
        String money = edtMoney.getText().toString();
        if (TextUtils.isEmpty(money)) {
            ToastUtils.showToast("提现金额不能为空");
            return;
        }
        Map<Object, Object> maps = new HashMap<>();
        showLoadView();
        maps.put("pay_pwd", pwd);
        maps.put("c", "user/user_info-cash_withdraw");
        maps.put("token", SharedPrefUtil.getToken(this));
        maps.put("money_num", money);
        maps.put("pay_type", pay_type);

        BaseSubscriber<Object> mSubscriber = new BaseSubscriber<Object>(this) {
            @Override
            public void onErrorMessage(String msg) {
                ToastUtils.showToast(msg);
            }

            @Override
            public void onSuccessMessage(Object walletBean) {
                // On success the screen closes; on error only a toast appears and the entered
                // amount stays in place.
                ToastUtils.showToast("提现申请成功，预计3个工作日到账");
                finish();
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                hideLoadView();
            }
        };
        Observable<Object> observable = HttpRetrofit.getInstance().getServiceApi().operate(RequestUtils.returnBody(maps)).map(new HttpRetrofit.HttpResultFunc<>());
        HttpRetrofit.getInstance().toSubscriber(observable, mSubscriber);
    }
}
