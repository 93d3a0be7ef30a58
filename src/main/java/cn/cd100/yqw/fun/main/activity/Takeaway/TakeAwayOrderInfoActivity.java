/*
 * Shows one takeaway order, picked by the integer "id" intent extra, and lets the user act on it:
 * cancel it, ask for dispatch, confirm receipt, open the evaluation screen, or pay. init binds the
 * views and starts qryOrderDetial. Its success callback fills the labels and the item list, then
 * calls setOrderSate to choose the visible action buttons from the order status. Status actions go
 * through orderCreat. Payment runs from payWayDialog, through payBlanceDialog for balance, into
 * pay, which branches on the shared pay_way field. Status changes and Alipay or balance payments
 * post Constants.ISREFRESH on EventBus and then close the screen.
 */
package cn.cd100.yqw.fun.main.activity.Takeaway;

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
import cn.cd100.yqw.fun.main.activity.Takeaway.bean.TakeWayOrderDetialBean;
import cn.cd100.yqw.fun.main.activity.mine.ChangeTransactionActivity;
import cn.cd100.yqw.fun.main.home.shopmall.AddFoodsEvaluate_Act;
import cn.cd100.yqw.fun.main.home.shopmall.adapter.TakewayOrderDetialAdapter2;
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

import rx.Observable;

/**
 * Detail screen for a single takeaway order; all server calls carry the same order_id and the user
 * token from SharedPrefUtil.
 */
public class TakeAwayOrderInfoActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.titleText)
    TextView titleText;
    @BindView(R.id.titleRightView)
    ImageView titleRightView;
    @BindView(R.id.img_type)
    ImageView imgType;
    @BindView(R.id.txt_type)
    TextView txtType;
    @BindView(R.id.tvSH)
    TextView tvSH;
    @BindView(R.id.tvPJ)
    TextView tvPJ;
    @BindView(R.id.tvFH)
    TextView tvFH;
    @BindView(R.id.tvPayFee)
    TextView tvPayFee;
    @BindView(R.id.tvCancel)
    TextView tvCancel;
    @BindView(R.id.txt_playfs)
    TextView txtPlayfs;
    @BindView(R.id.txt_SPNum)
    TextView txtSPNum;
    @BindView(R.id.txt_typecount)
    TextView txtTypecount;
    @BindView(R.id.rcy_takeAway)
    RecyclerView rcyTakeAway;
    @BindView(R.id.txt_bz_money)
    TextView txtBZmoney;
    @BindView(R.id.txt_Ps_money)
    TextView txtPsMoney;
    @BindView(R.id.txt_yh_money)
    TextView txtYhMoney;
    @BindView(R.id.txt_hj_money)
    TextView txtHJMoney;
    @BindView(R.id.txt_all_money)
    TextView txtAllMoney;
    @BindView(R.id.txt_ly)
    TextView txtLY;
    @BindView(R.id.tv_addr)
    TextView tvAddr;
    @BindView(R.id.txt_nap)
    TextView txtNAP;
    @BindView(R.id.txt_time)
    TextView txtTime;
    @BindView(R.id.lay_arriveDate)
    LinearLayout layArriveDate;
    @BindView(R.id.txt_fs)
    TextView txtFS;
    @BindView(R.id.txt_DDH)
    TextView txtDDH;
    @BindView(R.id.txt_xdTime)
    TextView txtXDTime;

    /**
     * Payment password set by payBlanceDialog just before it calls pay; pay sends it only when
     * pay_way is 3.
     */
    private String pwd;
    /**
     * Chosen payment method, 1 WeChat, 2 Alipay, 3 balance; it starts at 1 and keeps its value
     * between openings of payWayDialog, which reads it to draw the check marks.
     */
    private int pay_way = 1;
    /**
     * Order key from the "id" extra, 0 when the extra is absent; it is sent unchanged with every
     * request and passed to the evaluation screen.
     */
    private int order_id;
    private TakewayOrderDetialAdapter2 adapter;
    /**
     * Backing list handed to the adapter once in init; it is refilled in place with clear and
     * addAll, so the adapter keeps reading the same instance.
     */
    private List<TakeWayOrderDetialBean.FoodInfoBean.OrderDetailBean> list=new ArrayList<>();
    /**
     * WeChat API handle created in init; pay's WeChat branch sends its PayReq through it.
     */
    private IWXAPI wxApi;

    @Override
    public void init() {
        // Must run first, because every @BindView field used below stays null until binding.
        ButterKnife.bind(this);
        titleRightView.setVisibility(View.VISIBLE);
        titleText.setText("订单详情");
        // The same app id is used both to create and to register the API.
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
        wxApi.registerApp("YOUR_WX_APP_ID");
        order_id=getIntent().getIntExtra("id",0);

        LinearLayoutManager manager=new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        // With nested scrolling off, the list does not take scroll gestures on its own.
        rcyTakeAway.setNestedScrollingEnabled(false);
        rcyTakeAway.setLayoutManager(manager);
        adapter = new TakewayOrderDetialAdapter2(this,list);
        rcyTakeAway.setAdapter(adapter);
        // The list is still empty here; rows appear only when qryOrderDetial succeeds and refills
        // it.
        adapter.notifyDataSetChanged();

        qryOrderDetial();

        adapter.setOnItemClick(new TakewayOrderDetialAdapter2.onItemClick() {
            @Override
            public void setPosition(int pos) {
            }
        });
    }

    /**
     * Loads the order detail and paints it. The loading view shown here is hidden in onCompleted.
     * Failures only raise a toast and leave the views as laid out.
     */
    private void qryOrderDetial() {
        showLoadView();
        Map<Object,Object> map=new HashMap<>();
        map.put("c","user/food_in-order_detail");
        map.put("order_id",order_id);
        map.put("token", SharedPrefUtil.getToken(this));

        BaseSubscriber subscriber=new BaseSubscriber<TakeWayOrderDetialBean>(this) {
            @Override
            public void onErrorMessage(String msg) {
                ToastUtils.showToast(msg);
            }

            @Override
            public void onSuccessMessage(TakeWayOrderDetialBean bean) {
                // A null body changes nothing on screen.
                if(bean!=null){
                    txtType.setText(bean.getFood_info().getOrder_status_text());
                    txtBZmoney.setText("￥"+bean.getFood_info().getBox_cost());
                    txtPsMoney.setText("￥"+bean.getFood_info().getSend_cost());
                    txtYhMoney.setText("￥"+bean.getFood_info().getDiscount_money());
                    txtHJMoney.setText("￥"+bean.getFood_info().getPay_money());
                    txtAllMoney.setText("￥"+bean.getFood_info().getTotal_money());
                    txtLY.setText(bean.getFood_info().getOrder_remark());
                    txtXDTime.setText(bean.getFood_info().getAdd_time());
                    // For dine-in, the address line shows the saved store address from
                    // SharedPrefUtil and the reserve-time row is shown. Any other delivery type
                    // takes the delivery path: user name plus phone, the user's address, and the
                    // time row hidden.
                    if(bean.getFood_info().getDelivery_type()==2) {//到店就餐
                        txtFS.setText("到店就餐");
                        layArriveDate.setVisibility(View.VISIBLE);
                        txtTime.setText(bean.getFood_info().getReserve_time());
                        txtNAP.setText(bean.getFood_info().getUser_mobile());
                        tvAddr.setText(SharedPrefUtil.getAddrInfo().getFood_address().getFoods_address());
                    }else{
                        txtFS.setText("配送");
                        layArriveDate.setVisibility(View.GONE);
                        txtNAP.setText(bean.getFood_info().getUser_name()+" "+bean.getFood_info().getUser_mobile());
                        tvAddr.setText(bean.getFood_info().getUser_address());
                    }
                    txtDDH.setText(bean.getFood_info().getOrder_num());
                    txtPlayfs.setText(bean.getFood_info().getPay_way_text());
                    // Counts detail rows, not item quantities; for example, three rows give
                    // "共3商品".
                    txtSPNum.setText("共"+bean.getFood_info().getOrder_detail().size()+"商品");
                    setOrderSate(bean.getFood_info().getOrder_status());
                    // Only status 1 shows txtTypecount and keeps the payment-method label enabled;
                    // every other status hides it and disables the label.
                    if(bean.getFood_info().getOrder_status()==1){
                        txtTypecount.setVisibility(View.VISIBLE);
                        txtPlayfs.setEnabled(true);
                    }else{
                        txtTypecount.setVisibility(View.GONE);
                        txtPlayfs.setEnabled(false);
                    }

                    // Clearing first makes a repeated load replace the rows rather than append to
                    // them.
                    list.clear();
                    list.addAll(bean.getFood_info().getOrder_detail());
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                hideLoadView();
            }
        };

        // map unwraps the server result into the bean before the subscriber sees it; toSubscriber
        // then starts the request.
        Observable observable = HttpRetrofit.getInstance().getServiceApi().getTakeWayOrderDetial(RequestUtils.returnBody(map))
                .map(new HttpRetrofit.HttpResultFunc<TakeWayOrderDetialBean>());

        HttpRetrofit.getInstance().toSubscriber(observable, subscriber);
    }

    /**
     * Routes the header back button and the five order action buttons; remind, cancel and confirm
     * share orderCreat and differ only in the command string.
     */
    @OnClick({R.id.iv_back, R.id.tvCancel, R.id.tvFH, R.id.tvSH, R.id.tvPJ, R.id.tvPayFee})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tvCancel://取消订单
                orderCreat("user/food_in-cancel_order");
                break;
            case R.id.tvFH://提醒发货
                orderCreat("user/food_in-remind_send");
                break;
            case R.id.tvSH://确认收货
                orderCreat("user/food_in-confirm_receipt");
                break;
            case R.id.tvPJ://评价
                // Hands the order id to the evaluation screen and closes this one, so returning
                // does not show the old status.
                startActivity(new Intent(this, AddFoodsEvaluate_Act.class).putExtra("id",order_id));
                finish();
                break;
            case R.id.tvPayFee://支付
                payWayDialog();
                break;
        }
    }

    /**
     * Sends one status command c for this order through operate. The response body is ignored. On
     * success it posts ISREFRESH so EventBus subscribers can reload, then finishes. On error it
     * only toasts and stays open.
     */
    private void orderCreat(String c) {
        showLoadView();
        Map<Object, Object> map = new HashMap<>();
        map.put("c", c);
        map.put("token", SharedPrefUtil.getToken(this));
        map.put("order_id",order_id);

        BaseSubscriber subscriber = new BaseSubscriber<Object>(this) {
            @Override
            public void onErrorMessage(String msg) {
                ToastUtils.showToast(msg);
            }

            @Override
            public void onSuccessMessage(Object bean) {
                EventBus.getDefault().post(Constants.ISREFRESH);
                finish();
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                hideLoadView();
            }
        };
            // Same request pipeline as qryOrderDetial, with an untyped result.
            Observable observable = HttpRetrofit.getInstance().getServiceApi().operate(RequestUtils.returnBody(map))
                    .map(new HttpRetrofit.HttpResultFunc<Object>());
        HttpRetrofit.getInstance().toSubscriber(observable, subscriber);
    }

    /**
     * Pays for the order with the method in pay_way. WeChat (1) gets signed parameters through
     * operateWXOrder and opens WeChat. Alipay (2) gets an order string through operateOrder and
     * runs the Alipay SDK. Any other value, in practice 3, pays from balance through operate.
     * Every branch hides the loading view in onCompleted.
     */
    private void pay() {
        showLoadView();
        Map<Object, Object> map = new HashMap<>();
        map.put("token", SharedPrefUtil.getToken(this));
        map.put("c", "user/food_in-pay_order");
        map.put("order_id", order_id);
        //支付方式 1微信2支付宝3余额
        map.put("pay_way", pay_way);
        // Only balance payment carries the password; the other methods confirm inside their own
        // app.
        if (pay_way == 3) {
            map.put("pay_pwd", pwd);//支付密码
        }
        if (pay_way == 1) {
            BaseSubscriber subscriber = new BaseSubscriber<PayResultWXBean>(this) {
                @Override
                public void onErrorMessage(String msg) {
                    ToastUtils.showToast(msg);
                }

                @Override
                public void onSuccessMessage(PayResultWXBean bean) {
                    // A null result shows nothing and leaves the screen open.
                    if (bean != null) {
                        PayReq req = new PayReq();
                        req.appId = bean.getPay_info().getAppid();
                        req.partnerId = bean.getPay_info().getPartnerid();
                        req.prepayId = bean.getPay_info().getPrepayid();
                        // Fixed package value that WeChat app payment uses, while the other fields
                        // come signed from the server.
                        req.packageValue = "Sign=WXPay";
                        req.nonceStr = bean.getPay_info().getNoncestr();
                        req.timeStamp = bean.getPay_info().getTimestamp();
                        req.sign = bean.getPay_info().getSign();
                        req.extData = "app data";
                        wxApi.sendReq(req);
                        // The screen closes as soon as the request is handed to WeChat, without
                        // waiting for the payment outcome and without posting ISREFRESH.
                        finish();
                    }
                }

                @Override
                public void onCompleted() {
                    super.onCompleted();
                    hideLoadView();
                }
            };

            Observable observable = HttpRetrofit.getInstance().getServiceApi().operateWXOrder(RequestUtils.returnBody(map))
                    .map(new HttpRetrofit.HttpResultFunc<PayResultWXBean>());
            HttpRetrofit.getInstance().toSubscriber(observable, subscriber);
        } else {//余额、支付宝
            if (pay_way == 2) {
                BaseSubscriber subscriber = new BaseSubscriber<PayResultBean>(this) {
                    @Override
                    public void onErrorMessage(String msg) {
                        ToastUtils.showToast(msg);
                    }

                    @Override
                    public void onSuccessMessage(PayResultBean data) {
                        if (data != null) {
                            // Refresh is posted once here, before Alipay runs, and again in
                            // mHandler after the result comes back.
                            EventBus.getDefault().post(Constants.ISREFRESH);
                            if (pay_way == 2) {//支付宝
                                //异步请求支付宝
                                Runnable payRunnable = new Runnable() {

                                    @Override
                                    public void run() {
                                        // 构造PayTask 对象
                                        PayTask alipay = new PayTask(TakeAwayOrderInfoActivity.this);
                                        // 调用支付接口，获取支付结果
                                        Map<String, String> result = alipay.payV2(data.getPay_info(), true);

                                        Log.i("msp", result.toString());

                                        Message msg = new Message();
                                        msg.what = SDK_PAY_FLAG;
                                        msg.obj = result;
                                        // Sending through the handler moves the result to the main
                                        // thread, where the toast and finish are allowed.
                                        mHandler.sendMessage(msg);
                                    }
                                };

                                Thread payThread = new Thread(payRunnable);
                                payThread.start();
                            }else{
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

                Observable observable = HttpRetrofit.getInstance().getServiceApi().operateOrder(RequestUtils.returnBody(map))
                        .map(new HttpRetrofit.HttpResultFunc<PayResultBean>());
                HttpRetrofit.getInstance().toSubscriber(observable, subscriber);
            } else {
                // Balance payment: any success body counts as paid, so it toasts, posts refresh
                // and closes.
                BaseSubscriber subscriber = new BaseSubscriber<Object>(this) {
                    @Override
                    public void onErrorMessage(String msg) {
                        ToastUtils.showToast(msg);
                    }

                    @Override
                    public void onSuccessMessage(Object bean) {
                        ToastUtils.showToast("支付成功");
                        EventBus.getDefault().post(Constants.ISREFRESH);
                        finish();
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        hideLoadView();
                    }
                };
                Observable observable = HttpRetrofit.getInstance().getServiceApi().operate(RequestUtils.returnBody(map))
                        .map(new HttpRetrofit.HttpResultFunc<Object>());
                HttpRetrofit.getInstance().toSubscriber(observable, subscriber);
            }

        }
    }

    /**
     * what-code that marks Alipay result messages sent to mHandler.
     */
    private static final int SDK_PAY_FLAG = 1;

    /**
     * Created while the activity is built on the main thread, so handleMessage runs on the main
     * looper.
     */
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG:
                    // PayResult parses the raw result map from payV2 into status and info strings.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();

                    // resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        ToastUtils.showToast("支付成功");
                    } else {
                        ToastUtils.showToast("支付失败");
                    }
                    // Runs on both success and failure, so the screen always closes after Alipay
                    // returns and listeners reload the order.
                    EventBus.getDefault().post(Constants.ISREFRESH);
                    finish();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Bottom sheet for choosing the payment method. Tapping a row sets pay_way at once and
     * relabels txtPlayfs, even if the sheet is then closed without paying. The confirm button
     * either asks for the balance password or calls pay directly.
     */
    private void payWayDialog() {
        final Dialog dialog = new Dialog(this, R.style.CustomConfirmDialog);
        dialog.setContentView(R.layout.pay_type_dialog);
        Window localWindow = dialog.getWindow();
        localWindow.setGravity(Gravity.BOTTOM);
        DialogUtils.setDialog(localWindow);


        final TextView txtClose = dialog.findViewById(R.id.txtClose);
        RelativeLayout lay1 = dialog.findViewById(R.id.lay1);
        RelativeLayout lay2 = dialog.findViewById(R.id.lay2);
        LinearLayout lay3 = dialog.findViewById(R.id.lay3);
        final ImageView iv1 = dialog.findViewById(R.id.iv1);
        final ImageView iv2 = dialog.findViewById(R.id.iv2);
        final ImageView iv3 = dialog.findViewById(R.id.iv3);
        TextView tvSurePay = dialog.findViewById(R.id.tvSurePay);
        tvSurePay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The password dialog calls pay itself once a password is typed, so pay is not
                // called here for balance.
                if (pay_way == 3) {
                    //余额支付需先输入支付密码
                    payBlanceDialog();
                } else {
                    pay();
                }
                // Dismissing after the call is fine because pay and payBlanceDialog do not depend
                // on this dialog.
                dialog.dismiss();
            }
        });

        txtClose.setText("选择支付方式");

        lay1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pay_way = 1;
                txtPlayfs.setText("微信");
                setType(iv1, iv2, iv3);
            }
        });
        lay2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pay_way = 2;
                txtPlayfs.setText("支付宝");
                setType(iv1, iv2, iv3);
            }
        });
        lay3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pay_way = 3;
                txtPlayfs.setText("余额");
                setType(iv1, iv2, iv3);
            }
        });

        //1微信2支付宝3余额
        switch (pay_way) {
            case 1://微信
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
     * Marks exactly one of the three icons as selected to match pay_way; a value outside 1 to 3
     * leaves all icons unchanged.
     */
    private void setType(ImageView iv1, ImageView iv2, ImageView iv3) {
        //1微信2支付宝3余额
        switch (pay_way) {
            case 1://微信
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
     * Sets the four status-driven buttons from the order status. Status 1 shows cancel and pay, 3
     * shows confirm receipt, 4 shows evaluate, and 2, 5 and 6 hide all four. Any other value
     * leaves their visibility as it was. tvFH is never touched here, so its visibility comes from
     * the layout.
     */
    private void setOrderSate(int userStateType) {
        switch (userStateType) {
            case 1://待付款
                tvCancel.setVisibility(View.VISIBLE);
                tvPayFee.setVisibility(View.VISIBLE);
                tvPJ.setVisibility(View.GONE);
                tvSH.setVisibility(View.GONE);
                break;
            case 2:
                tvCancel.setVisibility(View.GONE);
                tvPayFee.setVisibility(View.GONE);
                tvPJ.setVisibility(View.GONE);
                tvSH.setVisibility(View.GONE);
                break;
            case 3://待收货
                tvCancel.setVisibility(View.GONE);
                tvPayFee.setVisibility(View.GONE);
                tvPJ.setVisibility(View.GONE);
                tvSH.setVisibility(View.VISIBLE);
                break;
            case 4://待评价
                tvCancel.setVisibility(View.GONE);
                tvPayFee.setVisibility(View.GONE);
                tvPJ.setVisibility(View.VISIBLE);
                tvSH.setVisibility(View.GONE);
                break;
            case 5:
                tvCancel.setVisibility(View.GONE);
                tvPayFee.setVisibility(View.GONE);
                tvPJ.setVisibility(View.GONE);
                tvSH.setVisibility(View.GONE);
                break;
            case 6:
                tvCancel.setVisibility(View.GONE);
                tvPayFee.setVisibility(View.GONE);
                tvPJ.setVisibility(View.GONE);
                tvSH.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * 支付密码弹框
     */
    private void payBlanceDialog() {
        final Dialog dialog = new Dialog(TakeAwayOrderInfoActivity.this, R.style.dialog);
        dialog.setContentView(R.layout.pwd_pay_view);
        DialogUtils.dialogWide(dialog, TakeAwayOrderInfoActivity.this);
        TextView tvClose = (TextView) dialog.findViewById(R.id.tvClose);
        // This local tvPayFee belongs to the dialog and shadows the field of the same name.
        TextView tvPayFee = (TextView) dialog.findViewById(R.id.tvPayFee);
        TextView tvForgetPayPwd = (TextView) dialog.findViewById(R.id.tvForgetPayPwd);
        TextView tvSurePay = (TextView) dialog.findViewById(R.id.tvSurePay);
        EditText edPayPwd = (EditText) dialog.findViewById(R.id.edPayPwd);

        // Copies the displayed pay total, including its "￥" prefix, so the dialog shows the amount
        // from the last successful load.
        tvPayFee.setText(txtHJMoney.getText().toString());

        tvClose.setOnClickListener(v -> {
            dialog.dismiss();
        });
        tvForgetPayPwd.setOnClickListener(v -> {
            // Opens the password-change screen without closing this dialog.
            toActivity(ChangeTransactionActivity.class);
        });
        tvSurePay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pwd = edPayPwd.getText().toString();
                // An empty password toasts and keeps the dialog open; no request is sent.
                if (TextUtils.isEmpty(pwd)) {
                    ToastUtils.showToast("支付密码不能为空");
                    return;
                }
                // pwd is stored in the field before pay runs, because pay reads the field rather
                // than a parameter.
                pay();//余额支付
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @Override
    public int getContentView() {
        return R.layout.activity_take_away_order_info;
    }
}
