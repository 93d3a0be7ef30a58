/*
 * Shows one reservation order fetched by its id and lets the user cancel it or pay for it. init
 * binds the views, reads the order id from the launching intent, registers the WeChat API and
 * loads the details. Each server call builds a map holding a command string, the token and the
 * order id, wraps it with RequestUtils.returnBody, and hands an Observable and a BaseSubscriber to
 * HttpRetrofit. The loaded detail is kept in bean, which the menu and fee dialogs read, and its
 * status decides whether the cancel and pay controls are shown. Payment goes through a
 * method-choice dialog, then a password dialog for balance payments, then one of three server
 * calls; the Alipay branch runs the SDK on a worker thread and sends its result back to the main
 * thread through mHandler.
 */
package cn.cd100.yqw.fun.main.activity.Book;

import android.app.Dialog;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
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

import cn.cd100.yqw.R;
import cn.cd100.yqw.base.BaseActivity;
import cn.cd100.yqw.base.request.BaseSubscriber;
import cn.cd100.yqw.base.request.HttpRetrofit;
import cn.cd100.yqw.base.request.RequestUtils;
import cn.cd100.yqw.fun.main.activity.Book.bean.FoodDetialBean;
import cn.cd100.yqw.fun.main.activity.adapter.DetialAdapter;
import cn.cd100.yqw.fun.main.activity.adapter.MenuDialogDetialAdapter;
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

/**
 * Fields bound with ButterKnife hold views only after ButterKnife.bind runs in init, so nothing
 * here may touch them before init.
 */
public class BookDishesInfoActivity extends BaseActivity {

    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.title_right_view)
    ImageView titleRightView;
    @BindView(R.id.rlayInfo)
    RelativeLayout rlayInfo;
    @BindView(R.id.img_type)
    ImageView imgType;
    @BindView(R.id.txt_name)
    TextView txtName;
    @BindView(R.id.txt_type)
    TextView txtType;
    @BindView(R.id.txt_count)
    TextView txtCount;
    @BindView(R.id.txt_date)
    TextView txtDate;
    @BindView(R.id.txt_typecount)
    TextView txtTypecount;
    @BindView(R.id.layMx)
    LinearLayout layMx;
    @BindView(R.id.txt_RS)
    TextView txtRS;
    @BindView(R.id.txt_phone)
    TextView txtPhone;
    @BindView(R.id.txt_MDR)
    TextView txtMDR;
    @BindView(R.id.txt_DDNum)
    TextView txtDDNum;
    @BindView(R.id.txt_XDTime)
    TextView txtXdtime;
    @BindView(R.id.tvPayFee)
    TextView tvPayFee;
    @BindView(R.id.tvPaySide)
    TextView tvPaySide;
    @BindView(R.id.txtQx)
    TextView txtQx;
    @BindView(R.id.txtPlay)
    TextView txtPlay;

    /**
     * Last successful detail response. It stays null until the first load succeeds, which is why
     * the rlayInfo and layMx clicks check it before opening the dialogs that read order_detail
     * from it.
     */
    private FoodDetialBean bean;
    /**
     * Read from the "id" extra. It defaults to 0 when the extra is absent, and that 0 is then sent
     * to the server as is in every request.
     */
    private int order_id;
    DialogUtils dialog = new DialogUtils();
    /**
     * Shared by the choice dialog, setType and pay(). It keeps its value between dialog openings,
     * so the dialog preselects the last choice, and pay() sends the value unchanged as the pay_way
     * parameter.
     */
    private int pay_way = 1;//1为微信,2为支付宝,3为余额
    /**
     * Set only by the password dialog and added to the request only when pay_way is 3.
     */
    private String pwd;
    private IWXAPI wxApi;
    /**
     * The what value of the Message posted from the Alipay thread; mHandler reacts to this value
     * only.
     */
    private static final int SDK_PAY_FLAG = 1;//支付宝支付

    @Override
    public void init() {
        ButterKnife.bind(this);
        titleText.setText("订单详情");
        order_id = getIntent().getIntExtra("id", 0);

        // 初始化一个WXAPIFactory类
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");// 注册到微信
        wxApi.registerApp("YOUR_WX_APP_ID");

        // First load of the details; a successful cancel runs it again so the status-driven views
        // refresh.
        qryHotelDetial();
    }

    /**
     * Dispatches by view id, and ids not listed fall through with no effect. Only the two dialog
     * cases need bean, because only they read the loaded order.
     */
    public void onClick(final View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rlayInfo:
                if (bean != null) {
                    menuDialog();
                }
                break;
            case R.id.layMx://费用明细
                if (bean != null) {
                    detailDialog();
                }
                break;
            case R.id.txtQx:
                // The cancel request is sent at once, with no confirmation step.
                orderCreat();
                break;
            case R.id.txtPlay://点击支付
                // Payment starts with choosing a method; the request itself is sent later from
                // that dialog or from the password dialog.
                payWayDialog();
                break;
        }
    }

    /**
     * 取消预订
     */
    private void orderCreat() {
        // Sends the cancel-order command through the getOrderList endpoint. The returned OrderBean
        // is not read; success only shows a toast and reloads the detail, so a new status can hide
        // the cancel and pay controls.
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
            public void onSuccessMessage(OrderBean o) {
                ToastUtils.showToast("操作成功");
                qryHotelDetial();
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                hideLoadView();
            }
        };
        Observable observable = HttpRetrofit.getInstance().getServiceApi()
                .getOrderList(RequestUtils.returnBody(map))
                .map(new HttpRetrofit.HttpResultFunc<OrderBean>());
        HttpRetrofit.getInstance().toSubscriber(observable, subscriber);
    }


    /**
     * Loads the order detail and fills the screen from order_detail. Status 1 shows cancel, pay
     * and txtTypecount and enables tvPaySide; any other status hides those three and disables
     * tvPaySide.
     */
    private void qryHotelDetial() {
        showLoadView();
        Map<Object, Object> map = new HashMap<>();
        map.put("c", "user/prepare_in-order_detail");
        map.put("order_id", order_id);
        map.put("token", SharedPrefUtil.getToken(this));

        BaseSubscriber<FoodDetialBean> subscriber = new BaseSubscriber<FoodDetialBean>(this) {
            @Override
            public void onErrorMessage(String msg) {
                ToastUtils.showToast(msg);
            }

            @Override
            public void onSuccessMessage(FoodDetialBean o) {
                if (o != null) {
                    // Stored before the views are filled, so the dialogs can open as soon as the
                    // first response arrives.
                    bean = o;

                    txtType.setText(o.getOrder_detail().getOrder_status_text());
                    txtName.setText(o.getOrder_detail().getFoods_title());

                    //套餐内容
                    String tag = "";
                    // Tags are joined with no separator: ["A", "B"] gives "AB", and an empty list
                    // gives an empty text.
                    for (int i = 0; i < o.getOrder_detail().getFoods_tags().size(); i++) {
                        tag += o.getOrder_detail().getFoods_tags().get(i);
                    }
                    txtCount.setText(tag);

                    txtDate.setText(o.getOrder_detail().getArrival_time());
                    // Concatenating with "" turns the value into a String, so setText shows the
                    // value itself and is never handed a number it would treat as a resource id.
                    txtRS.setText(o.getOrder_detail().getReserve_num() + "");
                    txtPhone.setText(o.getOrder_detail().getUser_mobile());

                    String mz = "";
                    // Each name gets a trailing comma, then the last comma is cut: ["A", "B"]
                    // builds "A,B," and ends as "A,B". An empty list leaves "", and the isEmpty
                    // check then skips substring, which would otherwise be asked for an end index
                    // of -1.
                    for (int i = 0; i < o.getOrder_detail().getUser_name().size(); i++) {
                        mz += o.getOrder_detail().getUser_name().get(i) + ",";
                    }
                    if (!TextUtils.isEmpty(mz)) {
                        mz = mz.substring(0, mz.length() - 1);
                    }
                    txtMDR.setText(mz);

                    txtDDNum.setText("订单编号: " + o.getOrder_detail().getOrder_num());
                    txtXdtime.setText("下单时间: " + o.getOrder_detail().getAdd_time());
                    tvPayFee.setText("￥: " + o.getOrder_detail().getNeed_pay());

                    // Only status 1 keeps the order payable and cancellable on this screen.
                    if (o.getOrder_detail().getOrder_status() == 1) {//待支付
                        txtQx.setVisibility(View.VISIBLE);
                        txtPlay.setVisibility(View.VISIBLE);
                        txtTypecount.setVisibility(View.VISIBLE);
                        tvPaySide.setEnabled(true);

                    } else {
                        txtQx.setVisibility(View.GONE);
                        txtPlay.setVisibility(View.GONE);
                        txtTypecount.setVisibility(View.GONE);
                        tvPaySide.setEnabled(false);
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
                .getFoodDetial(RequestUtils.returnBody(map))
                .map(new HttpRetrofit.HttpResultFunc<FoodDetialBean>());
        HttpRetrofit.getInstance().toSubscriber(observable, subscriber);
    }


    /**
     * 选择支付方式
     */
    private void payWayDialog() {
        // Bottom dialog with three option rows. Each row sets pay_way, writes the method name into
        // tvPaySide on the main screen at once, even if the dialog is then closed without paying,
        // and redraws the check marks through setType.
        final Dialog dialog = new Dialog(BookDishesInfoActivity.this, R.style.CustomConfirmDialog);
        dialog.setContentView(R.layout.pay_type_dialog);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        DialogUtils.setDialog(dialogWindow);

        TextView txtClose = (TextView) dialog.findViewById(R.id.txtClose);
        RelativeLayout lay1 = (RelativeLayout) dialog.findViewById(R.id.lay1);
        RelativeLayout lay2 = (RelativeLayout) dialog.findViewById(R.id.lay2);
        LinearLayout lay3 = (LinearLayout) dialog.findViewById(R.id.lay3);

        final ImageView iv1 = (ImageView) dialog.findViewById(R.id.iv1);
        final ImageView iv2 = (ImageView) dialog.findViewById(R.id.iv2);
        final ImageView iv3 = (ImageView) dialog.findViewById(R.id.iv3);

        TextView tvSurePay = (TextView) dialog.findViewById(R.id.tvSurePay);
        tvSurePay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // pay() runs before the dialog is dismissed and reads pay_way as set by the option
                // rows. Balance payment asks for the password first.
                if (pay_way == 3) {
                    payBlanceDialog();
                } else {
                    pay();
                }
                // The dialog is closed after the next step starts, because neither the password
                // dialog nor the request depends on it.
                dialog.dismiss();

            }
        });

        txtClose.setText("选择支付方式");
        lay1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//微信
                pay_way = 1;
                tvPaySide.setText("微信");
                setType(iv1, iv2, iv3);
            }
        });

        lay2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//支付宝
                pay_way = 2;
                tvPaySide.setText("支付宝");
                setType(iv1, iv2, iv3);

            }
        });

        lay3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//余额
                pay_way = 3;
                tvPaySide.setText("余额");
                setType(iv1, iv2, iv3);

            }
        });

        // The starting check marks follow the pay_way left by earlier openings, using the same
        // mapping as setType.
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
     * 选择支付方式
     */
    private void setType(ImageView iv1, ImageView iv2, ImageView iv3) {
        // Marks one of the three images as selected for pay_way 1, 2 or 3 and the other two as
        // normal; any other value leaves all three unchanged.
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
     * 支付操作
     */
    private void pay() {
        // Branches on pay_way. A value of 1 posts to operateWXOrder and hands the returned
        // pay_info to the WeChat SDK; 2 posts to operateOrder and runs the Alipay SDK with the
        // returned order string; any other value posts to operate as a balance payment. All three
        // branches share one request map.
        showLoadView();
        Map<Object, Object> map = new HashMap<>();
        map.put("token", SharedPrefUtil.getToken(this));
        map.put("c", "user/prepare_in-pay_order");
        map.put("order_id", order_id);
        // The method code goes to the server as is, so the server and this screen must agree on 1,
        // 2 and 3.
        map.put("pay_way", pay_way);
        if (pay_way == 3) {
            map.put("pay_pwd", pwd);
        }

        if (pay_way == 1) {//微信支付

            BaseSubscriber<PayResultWXBean> subscriber2 = new BaseSubscriber<PayResultWXBean>(this) {
                @Override
                public void onErrorMessage(String msg) {
                    ToastUtils.showToast(msg);
                }

                @Override
                public void onSuccessMessage(PayResultWXBean data) {
                    if (data != null) {
                        ToastUtils.showToast("下单成功");
                        PayReq request = new PayReq();
                        request.appId = data.getPay_info().getAppid();
                        request.partnerId = data.getPay_info().getPartnerid();
                        request.prepayId = data.getPay_info().getPrepayid();
                        // Fixed package value for a WeChat app payment request; every other field
                        // is copied from the server's signed pay_info.
                        request.packageValue = "Sign=WXPay";
                        request.nonceStr = data.getPay_info().getNoncestr();
                        request.timeStamp = data.getPay_info().getTimestamp();
                        request.sign = data.getPay_info().getSign();
                        request.extData = "app data"; // optional
                        // sendReq passes the request to the WeChat app, and the activity finishes
                        // right away, so this screen never sees the payment outcome.
                        wxApi.sendReq(request);
                        finish();

                    }
                }

                @Override
                public void onCompleted() {
                    super.onCompleted();
                    hideLoadView();
                }
            };

            Observable observable2 = HttpRetrofit.getInstance().getServiceApi()
                    .operateWXOrder(RequestUtils.returnBody(map))
                    .map(new HttpRetrofit.HttpResultFunc<PayResultWXBean>());
            HttpRetrofit.getInstance().toSubscriber(observable2, subscriber2);


        } else if (pay_way == 2) {//支付宝

            BaseSubscriber<PayResultBean> subscriber2 = new BaseSubscriber<PayResultBean>(this) {
                @Override
                public void onErrorMessage(String msg) {
                    ToastUtils.showToast(msg);
                }

                @Override
                public void onSuccessMessage(PayResultBean data) {
                    if (data != null) {
                        ToastUtils.showToast("下单成功");

                        if (pay_way == 2) {

                            // payV2 blocks until the user leaves the Alipay screens, so it runs on
                            // a new thread. Its result map is passed back through mHandler,
                            // because toasts and finish must run on the main thread.
                            final Runnable payRunnable = new Runnable() {
                                @Override
                                public void run() {
                                    PayTask alipay = new PayTask(BookDishesInfoActivity.this);
                                    // The true argument asks the SDK to show its loading indicator
                                    // while it works.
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
                        }


                    }
                }

                @Override
                public void onCompleted() {
                    super.onCompleted();
                    hideLoadView();
                }
            };

            Observable observable2 = HttpRetrofit.getInstance().getServiceApi()
                    .operateOrder(RequestUtils.returnBody(map))
                    .map(new HttpRetrofit.HttpResultFunc<PayResultBean>());
            HttpRetrofit.getInstance().toSubscriber(observable2, subscriber2);


        } else {//余额支付
            // Balance payment. Success shows a toast and closes the screen, and the response body
            // is not read.
            BaseSubscriber<Object> subscriber = new BaseSubscriber<Object>(this) {
                @Override
                public void onErrorMessage(String msg) {
                    ToastUtils.showToast(msg);
                }

                @Override
                public void onSuccessMessage(Object o) {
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
                    .map(new HttpRetrofit.HttpResultFunc<Object>());
            HttpRetrofit.getInstance().toSubscriber(observable, subscriber);
        }


    }


    @Override
    public int getContentView() {
        // Layout that holds every view bound above.
        return R.layout.activity_book_dishes_info;
    }

    /**
     * 菜单明细
     */
    public void menuDialog() {
        // Shows the foods_info of the loaded order in a two-column grid. The adapter also receives
        // the dialog's txtMoney, so filling that amount is left to the adapter, and txtPlay only
        // closes the dialog.
        final Dialog dialog = new Dialog(BookDishesInfoActivity.this, R.style.CustomConfirmDialog);
        dialog.setContentView(R.layout.menu_dialog);
        dialog.setCanceledOnTouchOutside(true);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        DialogUtils.setDialog2(dialogWindow);
        TextView txtName = (TextView) dialog.findViewById(R.id.txtName);
        TextView txtModify = (TextView) dialog.findViewById(R.id.txtModify);
        TextView txtMoney = (TextView) dialog.findViewById(R.id.txtMoney);
        TextView txtPlay = (TextView) dialog.findViewById(R.id.txtPlay);

        txtName.setText(bean.getOrder_detail().getFoods_title());
        RecyclerView rcyView = (RecyclerView) dialog.findViewById(R.id.rcyView);
        rcyView.setLayoutManager(new GridLayoutManager(BookDishesInfoActivity.this, 2));
        MenuDialogDetialAdapter adapter = new MenuDialogDetialAdapter(R.layout.menu_dialog_item, bean.getOrder_detail().getFoods_info(), txtMoney);
        rcyView.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        // Hidden, so this dialog cannot change the order and only shows it.
        txtModify.setVisibility(View.GONE);

        dialog.show();
        txtPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * 订单费用明细
     */
    public void detailDialog() {
        // Lists the same foods_info as fee rows in a vertical list, again giving the adapter the
        // dialog's txtMoney. All three buttons do nothing but dismiss the dialog.
        final Dialog dialog = new Dialog(BookDishesInfoActivity.this, R.style.CustomConfirmDialog);
        dialog.setContentView(R.layout.hotel_detail_dialog);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        DialogUtils.setDialog(dialogWindow);
        TextView txtClose = (TextView) dialog.findViewById(R.id.txtClose);
        TextView txtMoney = (TextView) dialog.findViewById(R.id.txtMoney);
        TextView txtPlay = (TextView) dialog.findViewById(R.id.txtPlay);
        TextView txtDetail = (TextView) dialog.findViewById(R.id.txtDetail);

        RecyclerView rcyDetial = (RecyclerView) dialog.findViewById(R.id.rcyDetial);
        rcyDetial.setLayoutManager(new LinearLayoutManager(BookDishesInfoActivity.this));
        DetialAdapter adapter = new DetialAdapter(R.layout.fee_detial_item, bean.getOrder_detail().getFoods_info(), txtMoney);
        rcyDetial.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        txtClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        txtPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

            }
        });
        txtDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

            }
        });
        dialog.show();
    }


    /**
     * 余额支付弹出框
     */
    private void payBlanceDialog() {
        // Collects the payment password and shows the amount from the main screen. It is opened
        // only from the balance branch, so pay_way is still 3 when its confirm button calls pay().
        Dialog chooseDialog = new Dialog(this, R.style.dialog);
        chooseDialog.setContentView(R.layout.pwd_pay_view);
        DialogUtils.dialogWide(chooseDialog, this);//各类弹出对话框比例配置

        TextView tvClose = (TextView) chooseDialog.findViewById(R.id.tvClose);
        TextView tvPayFee = (TextView) chooseDialog.findViewById(R.id.tvPayFee);


        TextView tvForgetPayPwd = (TextView) chooseDialog.findViewById(R.id.tvForgetPayPwd);
        TextView tvSurePay = (TextView) chooseDialog.findViewById(R.id.tvSurePay);
        EditText edPayPwd = (EditText) chooseDialog.findViewById(R.id.edPayPwd);

        // this.tvPayFee is the activity's bound field; the local tvPayFee of the dialog shadows it
        // and receives the same text.
        tvPayFee.setText(this.tvPayFee.getText().toString());

        tvClose.setOnClickListener(v -> chooseDialog.dismiss());

        tvForgetPayPwd.setOnClickListener(v -> {//更改支付密码
            // Opens the password-change screen and leaves this dialog open behind it.
            toActivity(ChangeTransactionActivity.class);
        });

        tvSurePay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is stored in the field because pay() reads pwd and takes no arguments.
                pwd = edPayPwd.getText().toString();
                // Empty input keeps the dialog open and sends nothing.
                if (TextUtils.isEmpty(pwd)) {
                    ToastUtils.showToast("支付密码不能为空");
                    return;
                }
                pay();
                chooseDialog.dismiss();

            }
        });
        chooseDialog.show();
    }

    /**
     * 支付宝支付方式回调
     */
    private Handler mHandler = new Handler() {
        // The no-argument Handler binds to the looper of the thread that builds the activity, so
        // handleMessage runs there and not on the pay thread.
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    // 支付宝返回此次支付结果及加签，建议对支付宝签名信息拿签约时支付宝提供的公钥做验签
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息

                    // Only the status code is compared; resultInfo is read but nothing here uses
                    // it.
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        ToastUtils.showToast("支付成功");
                    } else {
                        // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                        ToastUtils.showToast("支付失败");
                    }
                    // The screen closes after either toast, so a failed payment also leaves this
                    // screen.
                    finish();
                    break;
                }
                // Messages with any other what value are ignored.
                default:
                    break;
            }
        }
    };

}
