/*
 * Runs the hotel room booking screen: it shows one room type, lets the user set the stay dates,
 * room count, arrival time, guests, coupon and payment method, then creates the order on the
 * server and starts WeChat, Alipay or balance payment. init reads the room data and dates from the
 * launching Intent, fills the views and prices the stay once. Dialogs, date pickers and the coupon
 * result all write shared fields (reserve_num, totalDayNum, coupon_type, discount, pay_way), and
 * each change calls setTotal so the displayed price follows. The pay button validates guests, then
 * goes through payWayDialog (and payBlanceDialog for balance) into creatOrder, whose branch and
 * response type depend on pay_way. Alipay results come back from a worker thread through mHandler.
 */
package cn.cd100.yqw.fun.main.activity.Book;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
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
import butterknife.OnClick;

import cn.cd100.yqw.R;
import cn.cd100.yqw.base.BaseActivity;
import cn.cd100.yqw.base.request.BaseSubscriber;
import cn.cd100.yqw.base.request.HttpRetrofit;
import cn.cd100.yqw.base.request.RequestUtils;
import cn.cd100.yqw.fun.main.activity.Book.adapter.CheckInAdapter;
import cn.cd100.yqw.fun.main.activity.Book.bean.HotelBean;
import cn.cd100.yqw.fun.main.activity.Book.bean.UserBean;
import cn.cd100.yqw.fun.main.activity.adapter.HotelTextAdapter;
import cn.cd100.yqw.fun.main.activity.mine.ChangeTransactionActivity;
import cn.cd100.yqw.fun.main.activity.mine.CouponActivity;
import cn.cd100.yqw.fun.main.activity.mine.bean.MyCouponBean;
import cn.cd100.yqw.fun.main.home.shopmall.bean.PayResultBean;
import cn.cd100.yqw.fun.main.home.shopmall.bean.PayResultWXBean;
import cn.cd100.yqw.fun.widget.DialogUtils;
import cn.cd100.yqw.fun.widget.TimePickerViewUtil;
import cn.cd100.yqw.utils.NumUtils;
import cn.cd100.yqw.utils.SharedPrefUtil;
import cn.cd100.yqw.utils.TimeUtil;
import cn.cd100.yqw.utils.ToastUtils;

import com.alipay.sdk.app.PayTask;
import com.bumptech.glide.Glide;
import com.stx.xhb.xbanner.XBanner;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.vondear.rxtools.module.alipay.PayResult;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;

/**
 * Expects the Intent extras "bean", "bean2", "startTime", "endTime" and "timeNum"; init
 * dereferences bean2's label list and parses its price at once, so a launch without bean2 or with
 * a non-numeric price fails during init.
 */
public class HotelInfoActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.title_right_view)
    ImageView titleRightView;
    @BindView(R.id.txtType)
    TextView txtType;
    @BindView(R.id.txtMoney)
    TextView txtMoney;
    @BindView(R.id.txtInfo)
    TextView txtInfo;
    @BindView(R.id.txtDetail)
    TextView txtDetail;
    @BindView(R.id.txtNum)
    TextView txtNum;
    @BindView(R.id.tvStartDate)
    TextView tvStartDate;
    @BindView(R.id.tvEndDate)
    TextView tvEndDate;
    @BindView(R.id.tvTotalDate)
    TextView tvTotalDate;
    @BindView(R.id.txtDate)
    TextView txtDate;
    @BindView(R.id.rcyRZ)
    RecyclerView rcyRZ;
    @BindView(R.id.txtRule)
    TextView txtRule;
    @BindView(R.id.txtYh)
    TextView txtYh;
    @BindView(R.id.txtPhone)
    EditText txtPhone;
    @BindView(R.id.tvPaySide)
    TextView tvPaySide;
    @BindView(R.id.txtPlay)
    TextView txtPlay;

    /**
     * Helper instance used only for the cancellation-rule dialog; the methods that build their own
     * dialogs declare a local Dialog with the same name, which hides this field inside them.
     */
    DialogUtils dialog = new DialogUtils();
    /**
     * Hotel-level data (title, id, image) sent by the launching screen; read for the title, the
     * info dialog and the hotel_id order parameter.
     */
    private HotelBean.HotelListBean bean;
    /**
     * Room-type data (price string, labels, info id, bed and occupancy values); its price feeds
     * totalFee and the no-coupon totals.
     */
    private HotelBean.HotelListBean.HotelInfoBean bean2;

    /**
     * Only ever set to a value from 1 to 5 by hotelNumberDialog, and always kept equal to the
     * number of guest rows in list.
     */
    private int reserve_num = 1;//预定房间数量
    /**
     * Derived by TimeUtil.dateNum from the texts of the two date views, and multiplied into every
     * total and the fee sent to the coupon screen.
     */
    private long totalDayNum = 1;//共预定几晚
    /**
     * Edits the UserBean objects in list in place, so creatOrder reads the guest names straight
     * from list.
     */
    private CheckInAdapter adapter;
    private List<UserBean> list = new ArrayList<>();
    /**
     * Kept across openings of the payment dialog, so it reopens with the last choice; creatOrder
     * uses it to pick the endpoint, the response type and whether pay_pwd is sent.
     */
    private int pay_way = 1;//1：微信 2：支付宝 3：余额支付
    /**
     * Parsed once in init from bean2's price; the coupon totals and the coupon-screen fee multiply
     * it by nights and rooms.
     */
    private double totalFee = 0;//房间单价
    /**
     * Id of the chosen coupon, sent with every order; stays 0 until a coupon comes back from
     * CouponActivity.
     */
    private int accept_id = 0;

    //支付宝
    private static final int SDK_PAY_FLAG = 1;
    /**
     * Filled by the balance password dialog and sent as pay_pwd only when pay_way is 3.
     */
    private String pwd;
    /**
     * 0 means no coupon has been chosen; setTotal and hotelInfoDetialDialog take their plain-price
     * branch in that case.
     */
    private int coupon_type;//1：代金券2：折扣券
    /**
     * Last coupon returned by CouponActivity; null until one arrives, and read by the detail
     * dialog to show the coupon amount.
     */
    private MyCouponBean.CouponListBean couponListBean;

    /**
     * Created on the main thread during field initialisation, so it runs on the main looper; this
     * is how the blocking Alipay call on the worker thread gets its result back to the UI.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        ToastUtils.showToast("支付成功");
                    } else {
                        ToastUtils.showToast("支付失败");
                    }
                    // Whatever the status, the screen closes and BookOrderListActivity is opened,
                    // so the outcome is followed from the order list.
                    finish();
                    toActivity(BookOrderListActivity.class);
                    break;
                }
            }
        }
    };
    /**
     * Created and registered in init; creatOrder sends the PayReq through it, so init must have
     * run first.
     */
    private IWXAPI wxApi;
    /**
     * Request code for CouponActivity, matched in onActivityResult.
     */
    private static final int Coupon = 2;
    private String timeNum = "";
    /**
     * For a voucher (coupon_type 1) this is the money taken off the total; for a discount coupon
     * it is the rating divided by 10 as a multiplier, e.g. 8 gives 0.8 of the full price.
     */
    private double discount;

    @Override
    public int getContentView() {
        return R.layout.activity_hotel_info;
    }

    /**
     * Order matters: views are bound before use, the adapter exists before setList calls
     * notifyDataSetChanged, and bean2 is read before setTotal parses its price.
     */
    @Override
    public void init() {
        ButterKnife.bind(this);
        titleText.setText("示例宾馆");
        // Turns off the list's own nested scrolling so its rows move with the surrounding page.
        rcyRZ.setNestedScrollingEnabled(false);
        // The app id is given both when creating the API object and when registering it;
        // registration has to succeed before sendReq can start WeChat Pay.
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
        wxApi.registerApp("YOUR_WX_APP_ID");
        titleRightView.setVisibility(View.VISIBLE);

        bean = (HotelBean.HotelListBean) getIntent().getSerializableExtra("bean");
        bean2 = (HotelBean.HotelListBean.HotelInfoBean) getIntent().getSerializableExtra("bean2");
        String startTime = getIntent().getStringExtra("startTime");
        String endTime = getIntent().getStringExtra("endTime");
        // This local, not the field of the same name, supplies the nights label shown below.
        String timeNum = getIntent().getStringExtra("timeNum");

        tvStartDate.setText(startTime);
        tvEndDate.setText(endTime);
        tvTotalDate.setText(timeNum);
        // Nights are recomputed from the two date texts rather than taken from the timeNum label.
        totalDayNum = TimeUtil.dateNum(tvStartDate.getText().toString(), tvEndDate.getText().toString());
        String label = "";
        // Joins the labels with a bar, e.g. ["A","B"] becomes "A|B|"; the trailing bar is cut off
        // below.
        for (int i = 0; i < bean2.getLabel_info().size(); i++) {
            label += bean2.getLabel_info().get(i).toString() + "|";
        }
        // The empty check keeps substring from failing when the room has no labels.
        txtType.setText(bean.getHotel_title() + " " + (label.isEmpty() ? label : label.substring(0, label.length() - 1)));
        txtMoney.setText(bean2.getHotel_price());
        // Throws NumberFormatException if the price string is not a number.
        totalFee = Double.parseDouble(bean2.getHotel_price());
        TimeUtil.setDate(txtDate);//设置时间


        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rcyRZ.setLayoutManager(manager);
        adapter = new CheckInAdapter(this, list);
        rcyRZ.setAdapter(adapter);

        // Starts with one room and one empty guest row, matching reserve_num's default of 1, then
        // shows the price for one room over the chosen nights.
        setList(1);
        setTotal();


    }

    /**
     * Rebuilds the guest list with num empty entries, so any names already typed are discarded
     * whenever the room count changes; the adapter is told to redraw every row.
     */
    private void setList(int num) {
        list.clear();
        for (int i = 0; i < num; i++) {
            list.add(new UserBean());
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Routes each clickable view to its dialog, picker or action; the pay button only validates
     * here and leaves order creation to the payment dialog.
     */
    @OnClick({R.id.iv_back, R.id.txtInfo, R.id.txtDetail, R.id.txtNum, R.id.tvStartDate
            , R.id.tvEndDate, R.id.layDate, R.id.txtRule, R.id.txtYh, R.id.txtPlay})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.txtDetail:
                hotelInfoDetialDialog();
                break;
            case R.id.txtInfo:
                hotelInfoDialog(bean);
                break;
            case R.id.txtNum:
                hotelNumberDialog("房间数量");
                break;
            case R.id.tvStartDate:
                // The date text is parsed with TimeUtil.dateFormatYMD; on a ParseException the
                // stack trace is printed and no picker opens.
                try {
                    String startDate = tvStartDate.getText().toString();
                    if (!startDate.isEmpty()) {
                        Date date = TimeUtil.stringToDate(startDate, TimeUtil.dateFormatYMD);//String转date
                        TimePickerViewUtil.show(getActivity(), date);
                        // The picker keeps a single listener, so setting it here replaces the
                        // end-date listener and the chosen date goes to the start field.
                        TimePickerViewUtil.setListenr(new TimePickerViewUtil.SleteListenr() {
                            @Override
                            public void slete(String time) {
                                // Equal start and end dates pass this check; on success the
                                // nights, the nights label and the total are all refreshed from
                                // the new dates.
                                if (TimeUtil.compare_date(time, tvEndDate.getText().toString()) <= 0) {
                                    tvStartDate.setText(time);
                                    totalDayNum = TimeUtil.dateNum(tvStartDate.getText().toString(), tvEndDate.getText().toString());
                                    tvTotalDate.setText("共" + TimeUtil.dateNum(tvStartDate.getText().toString(), tvEndDate.getText().toString()) + "晚");
                                    setTotal();
                                } else {
                                    ToastUtils.showToast("开始日期不能大于结束日期");
                                }
                            }
                        });
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.tvEndDate:
                try {
                    String endDate = tvEndDate.getText().toString();
                    if (!endDate.isEmpty()) {
                        Date date = TimeUtil.stringToDate(endDate, TimeUtil.dateFormatYMD);//String转date
                        TimePickerViewUtil.show(getActivity(), date);
                        TimePickerViewUtil.setListenr(new TimePickerViewUtil.SleteListenr() {
                            @Override
                            public void slete(String time) {
                                // Mirrors the start-date check: the new end date must not come
                                // before the current start date.
                                if (TimeUtil.compare_date(tvStartDate.getText().toString(), time) <= 0) {
                                    tvEndDate.setText(time);
                                    totalDayNum = TimeUtil.dateNum(tvStartDate.getText().toString(), tvEndDate.getText().toString());
                                    tvTotalDate.setText("共" + TimeUtil.dateNum(tvStartDate.getText().toString(), tvEndDate.getText().toString()) + "晚");
                                    setTotal();
                                } else {
                                    ToastUtils.showToast("结束日期不能小于开始日期");
                                }
                            }
                        });
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.layDate:
                // TimeUtil.setTime lets the user choose the arrival time into txtDate, which
                // creatOrder sends as arrival_time.
                TimeUtil.setTime(this, txtDate);
                break;
            case R.id.txtRule:
                dialog.RuleDialog(this, "取消规则", "预定后15分钟之内可免费取消，当天取消需收0.05%的手续费。");
                break;
            case R.id.txtYh:
                Intent intent = new Intent();
                intent.setClass(this, CouponActivity.class);
                // Passes the pre-coupon total, e.g. price 200 for 2 nights and 1 room gives 400.0;
                // the picked coupon comes back to onActivityResult under the Coupon request code.
                intent.putExtra("fee", totalFee * totalDayNum * reserve_num);
                intent.putExtra("coupon_type", 3);
                startActivityForResult(intent, Coupon);
                break;
            case R.id.txtPlay:
                // Joins guest names with commas, e.g. "A,B", and stops at the first empty name;
                // creatOrder repeats these checks because the two info dialogs call it directly.
                String name = "";
                for (int i = 0; i < list.size(); i++) {
                    if (TextUtils.isEmpty(list.get(i).getName())) {
                        ToastUtils.showToast("入住人信息不完整");
                        return;
                    }
                    name += list.get(i).getName() + ",";
                }
                name = name.substring(0, name.length() - 1);
                if (TextUtils.isEmpty(name)) {
                    ToastUtils.showToast("请填写入住人");
                    return;
                }
                String phone = txtPhone.getText().toString();
                if (TextUtils.isEmpty(name)) {
                    ToastUtils.showToast("姓名不能为空");
                    return;
                }
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.showToast("电话不能为空");
                    return;
                }
                // The order is only created once a payment method is confirmed in this dialog.
                payWayDialog();

                break;

        }
    }

    /**
     * Tapping a row sets pay_way and the visible label at once, so the choice sticks even if the
     * dialog is closed without confirming.
     */
    private void payWayDialog() {
        Dialog dialog = new Dialog(this, R.style.CustomConfirmDialog);
        dialog.setContentView(R.layout.pay_type_dialog);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        DialogUtils.setDialog(window);
        TextView txtClose = (TextView) dialog.findViewById(R.id.txtClose);
        RelativeLayout lay1 = (RelativeLayout) dialog.findViewById(R.id.lay1);
        RelativeLayout lay2 = (RelativeLayout) dialog.findViewById(R.id.lay2);
        LinearLayout lay3 = (LinearLayout) dialog.findViewById(R.id.lay3);
        final ImageView iv1 = (ImageView) dialog.findViewById(R.id.iv1);
        final ImageView iv2 = (ImageView) dialog.findViewById(R.id.iv2);
        final ImageView iv3 = (ImageView) dialog.findViewById(R.id.iv3);
        TextView tvSurePay = (TextView) dialog.findViewById(R.id.tvSurePay);
        // Balance payment goes through the password dialog, which calls creatOrder itself; WeChat
        // and Alipay create the order straight away.
        tvSurePay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //余额支付需先输入支付密码
                if (pay_way == 3) {
                    payBlanceDialog();
                } else {
                    creatOrder();
                }
                dialog.dismiss();
            }
        });

        txtClose.setText("选择支付方式");
        lay1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pay_way = 1;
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
        // Shows the current pay_way as selected when the dialog opens, using the same mapping as
        // setType.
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
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Marks the icon for pay_way as selected and the other two as normal; a value outside 1 to 3
     * leaves all icons unchanged.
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


    //酒店信息
    public void hotelInfoDialog(HotelBean.HotelListBean bean) {
        List<String> imageUrls = new ArrayList<>();
        imageUrls.add(bean.getHotel_img());
        Dialog dialog = new Dialog(this, R.style.CustomConfirmDialog);
        dialog.setContentView(R.layout.hotel_info_dialog2);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        DialogUtils.setDialog(window);
        TextView txtClose = (TextView) dialog.findViewById(R.id.txtClose);//标题
        XBanner xbanner = (XBanner) dialog.findViewById(R.id.xbanner);//轮播图
        TextView txtNum = (TextView) dialog.findViewById(R.id.txtNum);//可住
        TextView txtCX = (TextView) dialog.findViewById(R.id.txtCX);//床型
        TextView txtMJ = (TextView) dialog.findViewById(R.id.txtMJ);//面积
        TextView txtNumber = (TextView) dialog.findViewById(R.id.txtNumber);//人数
        TextView txtwl = (TextView) dialog.findViewById(R.id.txtwl);
        TextView txtMoney = (TextView) dialog.findViewById(R.id.txtMoney);
        TextView txtPlay = (TextView) dialog.findViewById(R.id.txtPlay);
        RecyclerView rcyHotelText = (RecyclerView) dialog.findViewById(R.id.rcyHotelText);

        txtClose.setText(bean.getHotel_title());

        GridLayoutManager gridlayoutmanager = new GridLayoutManager(this, 2);
        gridlayoutmanager.setOrientation(LinearLayoutManager.VERTICAL);
        rcyHotelText.setLayoutManager(gridlayoutmanager);
        HotelTextAdapter adapter = new HotelTextAdapter(this, bean2.getLabel_text());
        rcyHotelText.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        // The banner gets the URL list as data, and the loader below has Glide fetch the URL at
        // each position into the banner's ImageView.
        xbanner.setData(imageUrls, null);
        xbanner.setmAdapter(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, View view, int position) {
                Glide.with(HotelInfoActivity.this).load(imageUrls.get(position)).into((ImageView) view);
            }
        });
        txtMoney.setText(bean2.getHotel_price());
        txtMJ.setText(bean2.getBed_num() + "m²");
        txtNumber.setText(bean2.getHotel_num() + "人");

        txtClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        txtPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                creatOrder();
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    //立即预定详情
    public void hotelInfoDetialDialog() {
        Dialog dialog = new Dialog(this, R.style.CustomConfirmDialog);
        dialog.setContentView(R.layout.hotel_detial);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        DialogUtils.setDialog(window);
        TextView txtClose = (TextView) dialog.findViewById(R.id.txtClose);
        TextView tvHotelName = (TextView) dialog.findViewById(R.id.tvHotelName);
        TextView tvHotelPrice = (TextView) dialog.findViewById(R.id.tvHotelPrice);
        TextView tvDisCountFee = (TextView) dialog.findViewById(R.id.tvDisCountFee);
        TextView tvTotalFee = (TextView) dialog.findViewById(R.id.tvTotalFee);
        TextView txtMoney = (TextView) dialog.findViewById(R.id.txtMoney);
        TextView txtPlay = (TextView) dialog.findViewById(R.id.txtPlay);

        tvHotelName.setText(bean.getHotel_title());

        if (couponListBean != null) {
            if (coupon_type == 1) {
                tvDisCountFee.setText("￥ " + couponListBean.getDiscount_money());
            } else {
                // For a discount coupon the multiplier is read again from the coupon here, which
                // gives the same value onActivityResult stored.
                discount = couponListBean.getDiscount();
                tvDisCountFee.setText(couponListBean.getDiscount() + "折");
            }

        } else {
            tvDisCountFee.setText("￥ 0");
        }


        if (TextUtils.isEmpty(tvStartDate.getText().toString()) || TextUtils.isEmpty(tvEndDate.getText().toString())) {
            return;
        }

        // Voucher example: price 200 for 2 nights and 1 room with a 50 voucher gives 350.00; a
        // voucher of 500 would drop below zero, so 0 is shown instead.
        if (coupon_type > 0) {
            if (coupon_type == 1) {
                if (totalFee * totalDayNum * reserve_num - discount < 0) {
                    // 总价
                    txtMoney.setText("￥:0");
                    // 合计金额
                    tvTotalFee.setText("￥:0");
                } else {
                    // 总价
                    txtMoney.setText("￥:" + NumUtils.returnTwoNum(totalFee * totalDayNum * reserve_num - discount));
                    // 合计金额
                    tvTotalFee.setText("￥:" + NumUtils.returnTwoNum(totalFee * totalDayNum * reserve_num - discount));
                }

            } else {
                // 总价
                txtMoney.setText("￥:" + NumUtils.returnTwoNum(discount / 10 * totalFee * totalDayNum * reserve_num));
                // 合计金额
                tvTotalFee.setText("￥:" + NumUtils.returnTwoNum(discount / 10 * totalFee * totalDayNum * reserve_num));

            }
        } else {
            // 总价
            txtMoney.setText("￥:" + NumUtils.returnTwoNum(Double.parseDouble(bean2.getHotel_price()) * reserve_num * TimeUtil.dateNum(tvStartDate.getText().toString(), tvEndDate.getText().toString())));
            // 合计金额
            tvTotalFee.setText("￥:" + NumUtils.returnTwoNum(Double.parseDouble(bean2.getHotel_price()) * reserve_num * TimeUtil.dateNum(tvStartDate.getText().toString(), tvEndDate.getText().toString())));
        }


        // 单价
        tvHotelPrice.setText("￥" + bean2.getHotel_price() + "x" + reserve_num + "间 x" + TimeUtil.dateNum(tvStartDate.getText().toString(), tvEndDate.getText().toString()) + "晚");

        txtClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        txtPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                creatOrder();
                dialog.dismiss();
            }
        });


        dialog.show();
    }


    /**
     * Validates guests and phone, then builds the request map, where "c" names the server action
     * and the token comes from shared preferences. pay_way picks the call: operateWXOrder for
     * WeChat, operateOrder for Alipay, operate for balance. Each subscriber hides the loading view
     * in onCompleted.
     */
    private void creatOrder() {
        String name = "";
        for (int i = 0; i < list.size(); i++) {
            if (TextUtils.isEmpty(list.get(i).getName())) {
                ToastUtils.showToast("入住人信息不完整");
                return;
            }
            name += list.get(i).getName() + ",";
        }
        name = name.substring(0, name.length() - 1);
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showToast("请填写入住人");
            return;
        }
        String phone = txtPhone.getText().toString();
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showToast("姓名不能为空");
            return;
        }
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showToast("电话不能为空");
            return;
        }


        // The loading view is shown only after validation, so the early returns never leave it on
        // screen.
        showLoadView();
        Map<Object, Object> map = new HashMap<>();
        map.put("c", "user/prepare_in-create_hotel_order");
        map.put("token", SharedPrefUtil.getToken(this));
        map.put("hotel_id", bean.getHotel_id());
        map.put("hotel_info_id", bean2.getInfo_id());
        map.put("reserve_num", reserve_num);
        map.put("arrival_time", txtDate.getText().toString());
        map.put("start_time", tvStartDate.getText().toString());
        map.put("end_time", tvEndDate.getText().toString());
        map.put("user_name", name);
        map.put("user_mobile", phone);
        // 0 when no coupon was chosen.
        map.put("accept_id", accept_id);
        map.put("pay_way", pay_way);
        if (pay_way == 3) {
            map.put("pay_pwd", pwd);
        }
        if (pay_way == 1) {
            //微信
            BaseSubscriber subscriber1 = new BaseSubscriber<PayResultWXBean>(this) {
                @Override
                public void onErrorMessage(String msg) {
                    ToastUtils.showToast(msg);
                }

                @Override
                public void onSuccessMessage(PayResultWXBean data) {
                    if (data != null) {
                        ToastUtils.showToast("下单成功");
                        // Fills a WeChat PayReq from the server-signed pay_info fields;
                        // "Sign=WXPay" is the fixed package value the WeChat app-pay request uses.
                        // The screen finishes right after sending, without waiting for a payment
                        // result here.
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
                        finish();
                    }
                }

                @Override
                public void onCompleted() {
                    super.onCompleted();
                    hideLoadView();
                }
            };
            Observable<PayResultWXBean> observable1 = HttpRetrofit.getInstance().getServiceApi()
                    .operateWXOrder(RequestUtils.returnBody(map))
                    .map(new HttpRetrofit.HttpResultFunc<PayResultWXBean>());
            HttpRetrofit.getInstance().toSubscriber(observable1, subscriber1);
        } else if (pay_way == 2) {
            BaseSubscriber subscriber1 = new BaseSubscriber<PayResultBean>(this) {
                @Override
                public void onErrorMessage(String msg) {
                    ToastUtils.showToast(msg);
                }

                @Override
                public void onSuccessMessage(final PayResultBean data) {
                    if (data != null) {
                        ToastUtils.showToast("下单成功");
                        if (pay_way == 2) {

                            // payV2 blocks until the Alipay flow ends, so it runs on a new thread;
                            // its second argument asks the SDK to show its loading indicator, and
                            // the result map is handed to mHandler.
                            Runnable payRunnable = new Runnable() {

                                @Override
                                public void run() {
                                    PayTask alipay = new PayTask(HotelInfoActivity.this);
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
                            toActivity(BookOrderListActivity.class);
                        }
                    }
                }

                @Override
                public void onCompleted() {
                    super.onCompleted();
                    hideLoadView();
                }
            };
            Observable<PayResultBean> observable1 = HttpRetrofit.getInstance().getServiceApi()
                    .operateOrder(RequestUtils.returnBody(map))
                    .map(new HttpRetrofit.HttpResultFunc<PayResultBean>());
            HttpRetrofit.getInstance().toSubscriber(observable1, subscriber1);
        } else {
            //余额支付
            BaseSubscriber subscriber1 = new BaseSubscriber<Object>(this) {
                @Override
                public void onErrorMessage(String msg) {
                    ToastUtils.showToast(msg);
                }

                @Override
                public void onSuccessMessage(Object data) {
                    ToastUtils.showToast("预定成功");
                    toActivity(BookOrderListActivity.class);
                    finish();
                }

                @Override
                public void onCompleted() {
                    super.onCompleted();
                    hideLoadView();
                }
            };
            Observable<Object> observable1 = HttpRetrofit.getInstance().getServiceApi()
                    .operate(RequestUtils.returnBody(map))
                    .map(new HttpRetrofit.HttpResultFunc<>());
            HttpRetrofit.getInstance().toSubscriber(observable1, subscriber1);
        }
    }


    /**
     * Offers five fixed counts; each one sets reserve_num, rebuilds the guest rows (clearing any
     * typed names), closes the dialog and reprices.
     */
    private void hotelNumberDialog(String msg) {
        Dialog dialog = new Dialog(this, R.style.CustomConfirmDialog);
        dialog.setContentView(R.layout.hotel_num_dialog);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        DialogUtils.setDialog(window);
        TextView txtClose = (TextView) dialog.findViewById(R.id.txtClose);//标题
        TextView txt1 = (TextView) dialog.findViewById(R.id.txt1);
        TextView txt2 = (TextView) dialog.findViewById(R.id.txt2);
        TextView txt3 = (TextView) dialog.findViewById(R.id.txt3);
        TextView txt4 = (TextView) dialog.findViewById(R.id.txt4);
        TextView txt5 = (TextView) dialog.findViewById(R.id.txt5);

        txtClose.setText(msg);

        txtClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        txt1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                txtNum.setText("1间");
                reserve_num = 1;
                setList(reserve_num);
                dialog.dismiss();
                setTotal();
            }
        });
        txt2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                txtNum.setText("2间");
                reserve_num = 2;
                setList(reserve_num);
                dialog.dismiss();
                setTotal();
            }
        });
        txt3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                txtNum.setText("3间");
                reserve_num = 3;
                setList(reserve_num);
                dialog.dismiss();
                setTotal();
            }
        });
        txt4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                txtNum.setText("4间");
                reserve_num = 4;
                setList(reserve_num);
                dialog.dismiss();
                setTotal();
            }
        });
        txt5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                txtNum.setText("5间");
                reserve_num = 5;
                setList(reserve_num);
                dialog.dismiss();
                setTotal();
            }
        });
        dialog.show();
    }


    /**
     * Ignores any result other than RESULT_OK. A null coupon sets couponListBean to null but keeps
     * the earlier accept_id, coupon_type and discount.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case Coupon:
                couponListBean = (MyCouponBean.CouponListBean) data.getSerializableExtra("bean");
                if (couponListBean == null) {
                    return;
                }
                accept_id = couponListBean.getAccept_id();

                txtYh.setText(couponListBean.getTitle());
                // This value picks the pricing branch in setTotal and in the detail dialog from
                // now on.
                coupon_type = couponListBean.getCoupon_type();
                //1：代金券2：折扣券
                if (coupon_type == 1) {
                    discount = couponListBean.getDiscount_money();
                    setTotal();
                } else {
                    discount = couponListBean.getDiscount();
                    setTotal();
                }
                break;
        }
    }

    /**
     * Writes the total to txtMoney without a currency sign. A voucher is subtracted and clamped at
     * 0; a discount coupon multiplies by discount/10, e.g. 8 on 200 for 2 nights and 1 room gives
     * 320.00; with no coupon it is price times rooms times nights.
     */
    private void setTotal() {
        if (coupon_type > 0) {
            if (coupon_type == 1) {
                if (totalFee * totalDayNum * reserve_num - discount < 0) {
                    txtMoney.setText("0");
                } else {
                    txtMoney.setText(NumUtils.returnTwoNum(totalFee * totalDayNum * reserve_num - discount));
                }
            } else {
                txtMoney.setText(NumUtils.returnTwoNum(discount / 10 * totalFee * totalDayNum * reserve_num));

            }
        } else {
            txtMoney.setText("" + NumUtils.returnTwoNum(Double.parseDouble(bean2.getHotel_price()) * reserve_num * totalDayNum));
        }
    }


    /**
     * Asks for the payment password before a balance order. An empty password is rejected;
     * otherwise pwd is stored, pay_way is forced to 3 and creatOrder runs. The forgot-password
     * link opens ChangeTransactionActivity and leaves this dialog open.
     */
    private void payBlanceDialog() {
        Dialog dialog = new Dialog(this, R.style.dialog);
        dialog.setContentView(R.layout.pwd_pay_view);
        DialogUtils.dialogWide(dialog, this);
        TextView tvClose = (TextView) dialog.findViewById(R.id.tvClose);
        TextView tvPayFee = (TextView) dialog.findViewById(R.id.tvPayFee);
        TextView tvForgetPayPwd = (TextView) dialog.findViewById(R.id.tvForgetPayPwd);
        TextView tvSurePay = (TextView) dialog.findViewById(R.id.tvSurePay);
        EditText edPayPwd = (EditText) dialog.findViewById(R.id.edPayPwd);


        // Shows the amount setTotal last wrote, so it matches the price on the main screen.
        tvPayFee.setText(txtMoney.getText().toString());
        tvClose.setOnClickListener(v -> {
            dialog.dismiss();
        });
        tvForgetPayPwd.setOnClickListener(v -> {
            toActivity(ChangeTransactionActivity.class);
        });
        tvSurePay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pwd = edPayPwd.getText().toString();
                if (TextUtils.isEmpty(pwd)) {
                    ToastUtils.showToast("支付密码不能为空");
                    return;
                }
                pay_way = 3;
                tvPaySide.setText("余额");
                creatOrder();
                dialog.dismiss();
            }
        });
        dialog.show();
    }
}
