/*
 * Shows the order confirmation screen for a food cart passed in by intent, works out the goods,
 * packing, delivery and coupon totals, and submits the order with one of three payment ways. init
 * sums the cart into totalFee and packingPrice, reads the shop's stored address info, then loads
 * the user's addresses asynchronously. delivery_type (1 takeaway, 2 dine-in) and couponListBean
 * decide whether setTotal, setCoupontFee or inline code refreshes the shown totals. Address and
 * coupon choices come back through onActivityResult, which updates address_id, the coordinates and
 * the coupon state and reruns the distance check. Submission flows through payWayDialog, then
 * payBlanceDialog for balance payment, then creatOrder; Alipay results come back through mHandler.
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
import cn.cd100.yqw.fun.bean.newbean.AddressManagmentBean;
import cn.cd100.yqw.fun.main.activity.Takeaway.adapter.SubmitFoodsAdapter;
import cn.cd100.yqw.fun.main.activity.Takeaway.bean.DisstanceBean;
import cn.cd100.yqw.fun.main.activity.Takeaway.bean.FoodsShopCarBean;
import cn.cd100.yqw.fun.main.activity.mine.ChangeTransactionActivity;
import cn.cd100.yqw.fun.main.activity.mine.CouponActivity;
import cn.cd100.yqw.fun.main.activity.mine.WmAddressManger_Act;
import cn.cd100.yqw.fun.main.activity.mine.bean.MyCouponBean;
import cn.cd100.yqw.fun.main.home.shopmall.bean.PayResultBean;
import cn.cd100.yqw.fun.main.home.shopmall.bean.PayResultWXBean;
import cn.cd100.yqw.fun.widget.DialogUtils;
import cn.cd100.yqw.utils.NumUtils;
import cn.cd100.yqw.utils.SelectDataUtils;
import cn.cd100.yqw.utils.SharedPrefUtil;
import cn.cd100.yqw.utils.TimeUtil;
import cn.cd100.yqw.utils.ToastUtils;
import cn.cd100.yqw.utils.Util;

import com.alipay.sdk.app.PayTask;
import com.amap.api.maps.model.LatLng;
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
 * 提交订单
 */

public class SubmitOrdersActivity extends BaseActivity {

    /**
     * Bound to the back icon despite its name; its click is handled in onViewClicked and finishes
     * the activity.
     */
    @BindView(R.id.iv_back)
    ImageView titleRightView;
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.txtAddress)
    TextView txtAddress;
    @BindView(R.id.txtPhone)
    TextView txtPhone;
    @BindView(R.id.txtSHname)
    TextView txtSHname;
    /**
     * Prompt row shown in takeaway mode while no address exists; it opens the address picker with
     * request code Addr2.
     */
    @BindView(R.id.layAddr)
    LinearLayout layAddr;
    /**
     * Filled in init with the shop's eating address from the stored shop info.
     */
    @BindView(R.id.tvEat)
    TextView tvEat;
    @BindView(R.id.rcySubmitFooOrder)
    RecyclerView rcySubmitFooOrder;
    @BindView(R.id.txtPsMoney)
    TextView txtPsMoney;
    @BindView(R.id.txtBZmoney)
    TextView txtBZmoney;
    @BindView(R.id.txtYhMoney)
    TextView txtYhMoney;
    @BindView(R.id.txtHJplayMoney)
    TextView txtHJplayMoney;
    @BindView(R.id.edRemark)
    EditText edRemark;
    @BindView(R.id.txtJSmoney)
    TextView txtJSmoney;
    @BindView(R.id.txtZFMoney)
    TextView txtZFMoney;
    /**
     * Takeaway and dine-in tabs; each click swaps their backgrounds and sets delivery_type, which
     * later decides the total formula and which phone field is sent.
     */
    @BindView(R.id.txtWM)
    TextView txtWM;
    @BindView(R.id.txtDD)
    TextView txtDD;
    /**
     * Prefilled with the login phone; sent as user_mobile only in dine-in mode.
     */
    @BindView(R.id.txtDDphone)
    EditText txtDDphone;
    /**
     * Holds the chosen time text, which creatOrder sends as reserve_time in both modes.
     */
    @BindView(R.id.txtDdTime)
    TextView txtDdTime;
    /**
     * Dine-in section, visible only while delivery_type is 2.
     */
    @BindView(R.id.layDD)
    LinearLayout layDD;
    /**
     * Chosen-address section, shown in takeaway mode once an address exists or has been picked.
     */
    @BindView(R.id.layWm)
    LinearLayout layWm;
    @BindView(R.id.layDate)
    LinearLayout layDate;
    @BindView(R.id.tvPaySide)
    TextView tvPaySide;
    @BindView(R.id.layFsPlay)
    LinearLayout layFsPlay;
    @BindView(R.id.layDDmodify)
    LinearLayout layDDmodify;
    /**
     * Label for the packing amount, switched between the packing fee and tableware fee texts by
     * the tab clicks.
     */
    @BindView(R.id.txtBZ)
    TextView txtBZ;
    @BindView(R.id.txtPlay)
    TextView txtPlay;


    private SubmitFoodsAdapter adapter;
    /**
     * Replaced in init by the cart list passed under the "list" extra; each item feeds cart_id,
     * packingPrice and totalFee.
     */
    private List<FoodsShopCarBean.CartListBean> listShopCar = new ArrayList<>();
    /**
     * First entry of the loaded address list, used as the default delivery address.
     */
    private AddressManagmentBean.AddressListBean bean;

    /**
     * Last address list from the server; stays null until getAddressList succeeds, and the
     * takeaway tab reads it to choose between the prompt and address layouts.
     */
    private AddressManagmentBean addressManagmentBean;

    /**
     * Shop info from SharedPrefUtil holding the send cost, send distance and shop coordinates as
     * strings, which the total and distance code parse with Double.parseDouble.
     */
    private DisstanceBean disstanceBean;


    //是否是外卖 1：外卖 2：堂食
    private int delivery_type = 1;

    /**
     * Message code for the Alipay result sent to mHandler; it shares the value 1 with Addr, but
     * the two are checked on separate paths.
     */
    private static final int SDK_PAY_FLAG = 1;
    /**
     * Request codes for startActivityForResult: Addr from the address text, Addr2 from the prompt
     * row, Coupon from the coupon row.
     */
    private static final int Addr = 1;
    private static final int Addr2 = 2;
    private static final int Coupon = 3;
    /**
     * Zero means no address chosen; takeaway submission is refused while it is 0.
     */
    private int address_id;
    /**
     * Null means no coupon; once set, totals are computed by setCoupontFee instead of setTotal.
     */
    private MyCouponBean.CouponListBean couponListBean;
    private int coupon_id = 0;   //优惠券id
    /**
     * 1 WeChat, 2 Alipay, 3 balance; the value persists, so reopening the payment dialog
     * preselects the last choice.
     */
    private int pay_way = 1;    // 支付方式

    /**
     * Filled only by the password dialog and sent only when pay_way is 3.
     */
    private String pwd;
    /**
     * Comma-terminated id list built in init, e.g. carts 12 and 15 give "12,15,"; creatOrder cuts
     * the last character.
     */
    private String cart_id = "";
    /**
     * Goods total only, sum of sale_price times buy_num; packingPrice is summed in the same loop
     * from packing_price times buy_num.
     */
    private double totalFee = 0.00;
    //包装费
    private double packingPrice;
    /**
     * Coordinates of the chosen address as strings; null until an address is known, and
     * showDistanceDialog does nothing while either is empty.
     */
    private String longitude;
    private String latitude;
    private IWXAPI wxApi;
    /**
     * Stored order type; "2" opens the screen in dine-in mode.
     */
    private String type;
    /**
     * Used only for the delivery-area warning; the payment dialogs declare their own local Dialog
     * of the same name.
     */
    private DialogUtils dialog = new DialogUtils();
    private double packFee;

    @Override
    public int getContentView() {
        return R.layout.activity_submit_orders;
    }


    /**
     * Binds views and registers with WeChat, builds the cart list and totals, then starts the
     * address request and applies dine-in mode when the stored type is "2".
     */
    @Override
    public void init() {
        // Must run before any bound field is used below.
        ButterKnife.bind(this);
        titleText.setText("提交订单");
        // The WeChat API is created and registered here so creatOrder can later send a PayReq
        // through it.
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
        wxApi.registerApp("YOUR_WX_APP_ID");

        rcySubmitFooOrder.setHasFixedSize(true);
        rcySubmitFooOrder.setNestedScrollingEnabled(false);
        if (listShopCar != null) {
            // Overwrites the empty list with the list passed by the caller.
            listShopCar = (List<FoodsShopCarBean.CartListBean>) getIntent().getSerializableExtra("list");
            // Loaded before setTotal, which parses its send cost.
            disstanceBean = SharedPrefUtil.getAddrInfo();
            txtDDphone.setText(SharedPrefUtil.getLoginPhone(this));
            tvEat.setText("就餐地址：" + disstanceBean.getFood_address().getFoods_address());
            txtPsMoney.setText(disstanceBean.getFood_address().getSend_cost() + "元");
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            rcySubmitFooOrder.setLayoutManager(layoutManager);
            adapter = new SubmitFoodsAdapter(this, listShopCar);
            rcySubmitFooOrder.setAdapter(adapter);
            adapter.notifyDataSetChanged();
            totalFee = 0.00;
            // Example: items at 12.00 x2 with packing 1.00 and 8.00 x1 with packing 0.50 give
            // totalFee 32.00, packingPrice 2.50, and cart_id "a,b," for cart ids a and b.
            for (int i = 0; i < listShopCar.size(); i++) {
                FoodsShopCarBean.CartListBean cartListBean = listShopCar.get(i);
                cart_id += (cartListBean.getCart_id() + ",");
                packingPrice += listShopCar.get(i).getPacking_price() * listShopCar.get(i).getBuy_num();
                totalFee += cartListBean.getSpec_info().getSale_price() * cartListBean.getBuy_num();
            }
            txtBZmoney.setText(NumUtils.returnTwoNum(packingPrice) + "元");
            // Starts in takeaway mode, so the initial total includes delivery.
            setTotal();

        }
        // Seeds the time field that becomes reserve_time if the user never picks one.
        TimeUtil.setDate(txtDdTime);
        // Asynchronous; its success may land after the dine-in switch below, so its callback
        // rechecks type before touching layouts.
        getAddressList();


        // Applies the same view changes as tapping the dine-in tab, minus the label change, with
        // delivery cost shown as 0 and left out of the total.
        type = SharedPrefUtil.getType();
        if (type.equals("2")) {
            delivery_type = 2;
            txtWM.setBackground(getResources().getDrawable(R.drawable.bg_submit_top_f2));
            txtDD.setBackground(getResources().getDrawable(R.color.white));
            layWm.setVisibility(View.GONE);
            layAddr.setVisibility(View.GONE);
            layDD.setVisibility(View.VISIBLE);
            txtPsMoney.setText("0元");
            txtBZmoney.setText(NumUtils.returnTwoNum(packingPrice) + "元");
            delivery_type = 2;
            if (couponListBean != null) {
                setCoupontFee();
            } else {
                txtHJplayMoney.setText("￥" + NumUtils.returnTwoNum(totalFee + packingPrice));
                txtZFMoney.setText("￥" + NumUtils.returnTwoNum(totalFee + packingPrice));
            }

        }

    }


    /**
     * Takeaway total without a coupon, goods plus packing plus parsed send cost; 32.00 + 2.50 + 5
     * shows ￥39.50 on both total fields.
     */
    private void setTotal() {

        txtHJplayMoney.setText("￥" + NumUtils.returnTwoNum(totalFee + packingPrice + Double.parseDouble(disstanceBean.getFood_address().getSend_cost())));
        txtZFMoney.setText("￥" + NumUtils.returnTwoNum(totalFee + packingPrice + Double.parseDouble(disstanceBean.getFood_address().getSend_cost())));
    }

    /**
     * Handles every clickable view on the screen by id.
     */
    @OnClick({R.id.iv_back, R.id.txtAddress, R.id.layAddr, R.id.txtYhMoney,
            R.id.txtPlay, R.id.txtDdTime, R.id.txtWM, R.id.txtDD})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layAddr:
                //地址
                Intent intent1 = new Intent();
                //1-在地址管理界面可以编辑，选择；2-只能选择地址
                intent1.putExtra("type", 2);

                intent1.setClass(this, WmAddressManger_Act.class);

                // The Addr2 result also hides the prompt row and shows the address section.
                startActivityForResult(intent1, Addr2);

                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.txtAddress:
                Intent intent = new Intent();
                //1-在地址管理界面可以编辑，选择；2-只能选择地址
                intent.putExtra("type", 2);
                intent.setClass(this, WmAddressManger_Act.class);
                // The Addr result fills the address fields but leaves the layouts as they are.
                startActivityForResult(intent, Addr);
                break;

            case R.id.txtPlay:
                //提交订单并支付
                if (address_id == 0 && delivery_type == 1) {
                    ToastUtils.showToast("请先设置地址");
                    return;
                } else {
                    payWayDialog();
                }
                break;

            // Switching to takeaway restores the delivery cost, re-decides the address layouts,
            // recomputes totals and reruns the range check.
            case R.id.txtWM:
                //外卖
                txtBZ.setText("包装费");
                txtWM.setBackground(getResources().getDrawable(R.color.white));
                txtDD.setBackground(getResources().getDrawable(R.drawable.bg_submit_top_f1));
                delivery_type = 1;
                layDD.setVisibility(View.GONE);
                //收货地址管理数据不为空
                if (addressManagmentBean != null) {
                    //判断地址是否为空
                    if (addressManagmentBean.getAddress_list().size() == 0 && address_id == 0) {
                        // The prompt shows only if the loaded list was empty and no address has
                        // been picked since.
                        layAddr.setVisibility(View.VISIBLE);
                        layWm.setVisibility(View.GONE);
                    } else {
                        layAddr.setVisibility(View.GONE);
                        layWm.setVisibility(View.VISIBLE);
                    }
                }
                // Delivery cost and range matter again here because dine-in mode skipped them.
                txtPsMoney.setText(disstanceBean.getFood_address().getSend_cost() + "元");
                txtBZmoney.setText(NumUtils.returnTwoNum(packingPrice) + "元");
                if (couponListBean != null) {
                    setCoupontFee();
                } else {
                    setTotal();
                }
                showDistanceDialog();
                break;

            // Dine-in drops delivery from the total and relabels the packing amount; the address
            // sections are hidden.
            case R.id.txtDD:
                //到店
                txtBZ.setText("碗筷费");
                txtWM.setBackground(getResources().getDrawable(R.drawable.bg_submit_top_f2));
                txtDD.setBackground(getResources().getDrawable(R.color.white));
                layWm.setVisibility(View.GONE);
                layAddr.setVisibility(View.GONE);
                layDD.setVisibility(View.VISIBLE);
                txtPsMoney.setText("0元");
                txtBZmoney.setText(NumUtils.returnTwoNum(packingPrice) + "元");
                delivery_type = 2;
                if (couponListBean != null) {
                    setCoupontFee();
                } else {
                    txtHJplayMoney.setText("￥" + NumUtils.returnTwoNum(totalFee + packingPrice));
                    txtZFMoney.setText("￥" + NumUtils.returnTwoNum(totalFee + packingPrice));
                }
                break;
            case R.id.txtYhMoney:
                //优惠券
                Intent intentC = new Intent();
                intentC.setClass(this, CouponActivity.class);
                // The coupon screen gets the goods total only, without packing or delivery.
                intentC.putExtra("fee", totalFee);
                intentC.putExtra("coupon_type", 2);
                startActivityForResult(intentC, Coupon);
                break;
            // The picker writes the chosen date into txtDdTime, which is read at submit time.
            case R.id.txtDdTime:
                //选择时间
                SelectDataUtils.showDataSelect(this, txtDdTime);
                break;
        }
    }

    /**
     * 支付方式
     */
    private void payWayDialog() {
        // Bottom dialog listing the three payment ways; a row tap sets pay_way, updates tvPaySide
        // and the icons through setType, and confirming routes to the password dialog for balance
        // or to creatOrder.
        Dialog dialog = new Dialog(this, R.style.CustomConfirmDialog);// 创建自定义样式dialog
        dialog.setContentView(R.layout.pay_type_dialog);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);//设置对话框位置
        DialogUtils.setDialog(window);
        TextView tv_cancle = (TextView) dialog.findViewById(R.id.txtClose);
        RelativeLayout lay1 = (RelativeLayout) dialog.findViewById(R.id.lay1);
        RelativeLayout lay2 = (RelativeLayout) dialog.findViewById(R.id.lay2);
        LinearLayout lay3 = (LinearLayout) dialog.findViewById(R.id.lay3);

        ImageView iv1 = (ImageView) dialog.findViewById(R.id.iv1);
        ImageView iv2 = (ImageView) dialog.findViewById(R.id.iv2);
        ImageView iv3 = (ImageView) dialog.findViewById(R.id.iv3);

        TextView tv = (TextView) dialog.findViewById(R.id.tvSurePay);
        // Dismisses after routing; the password dialog is a separate dialog, so it stays open.
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Balance payment (3) first asks for the payment password, which then creates the
                // order; the other ways create it at once.
                if (pay_way == 3) {
                    payBlanceDialog();
                } else {
                    creatOrder();
                }
                dialog.dismiss();
            }
        });
        tv_cancle.setText("选择支付方式");


        // The row listeners change only pay_way and the icons; nothing is sent until confirm is
        // tapped.
        lay1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                pay_way = 1;
                tvPaySide.setText("微信");
                setType(iv1, iv2, iv3);

            }
        });
        lay2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                pay_way = 2;
                tvPaySide.setText("支付宝");
                setType(iv1, iv2, iv3);
            }
        });

        lay3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pay_way = 3;
                tvPaySide.setText("余额");
                setType(iv1, iv2, iv3);
            }
        });


        // Same mapping as setType, applied once so the dialog opens with the current pay_way
        // marked.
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


        tv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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


    /**
     * Loads the user's addresses of address_type 2 and picks the first as default; the loading
     * view is hidden in onCompleted.
     */
    private void getAddressList() {
        showLoadView();
        Map<Object, Object> body = new HashMap<>();
        // The "c" entry names the server action; RequestUtils.returnBody turns the map into the
        // request body.
        body.put("c", "user/user_info-get_user_address");
        body.put("address_type", 2);
        body.put("token", SharedPrefUtil.getToken(this));

        BaseSubscriber<AddressManagmentBean> subscriber = new BaseSubscriber<AddressManagmentBean>(this) {
            @Override
            public void onErrorMessage(String message) {
                ToastUtils.showToast(message);
            }

            @Override
            public void onSuccessMessage(AddressManagmentBean data) {
                if (data != null) {
                    addressManagmentBean = data;
                    // Layouts change only outside dine-in mode, so the dine-in layout set in init
                    // is kept.
                    if (data.getAddress_list().size() == 0 && !type.equals("2")) {
                        layAddr.setVisibility(View.VISIBLE);
                        layWm.setVisibility(View.GONE);
                    } else if (!type.equals("2")) {
                        layAddr.setVisibility(View.GONE);
                        layWm.setVisibility(View.VISIBLE);
                    }

                    //没有收货地址时不取第一条
                    if (data.getAddress_list().size() > 0) {
                        // The default address sets address_id and the coordinates, then runs the
                        // range check against the shop.
                        bean = data.getAddress_list().get(0);
                        txtAddress.setText("收件地址：" + bean.getAddress_info());
                        txtPhone.setText(bean.getUser_mobile());
                        txtSHname.setText(bean.getUser_name());
                        address_id = bean.getAddress_id();
                        longitude = bean.getLongitude();
                        latitude = bean.getLatitude();

                        showDistanceDialog();
                    }
                }
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                hideLoadView();
            }
        };
        // HttpResultFunc maps the raw response to the data passed to onSuccessMessage.
        Observable observable = HttpRetrofit.getInstance().getServiceApi().getAddressList(RequestUtils.returnBody(body))
                .map(new HttpRetrofit.HttpResultFunc<>());
        HttpRetrofit.getInstance().toSubscriber(observable, subscriber);
    }

    /**
     * 弹配送距离
     */
    private void showDistanceDialog() {
        // Warns when the chosen address lies beyond the shop's send distance; it only shows a
        // dialog and does not block ordering.
        if (!TextUtils.isEmpty(latitude) && !TextUtils.isEmpty(longitude)) {

            LatLng end = new LatLng(Double.parseDouble(latitude),
                    Double.parseDouble(longitude));

            // Builds the shop point with vertical as latitude and horizontal as longitude,
            // matching the LatLng argument order.
            if (disstanceBean != null) {
                LatLng start = new LatLng(
                        Double.parseDouble(disstanceBean.getFood_address().getCoordinate().getVertical()),
                        Double.parseDouble(disstanceBean.getFood_address().getCoordinate().getHorizontal()));
                // Dividing by 1000 makes the result comparable with send_distance in kilometres;
                // e.g. 3200 against "3" gives 3.2 > 3.0, and the message states 3000.0m.
                double distance = Util.getDistance(end, start) / 1000.0;
                System.out.println(distance);
                if (distance > Double.parseDouble(disstanceBean.getFood_address().getSend_distance())) {
                    dialog.DeliveryAreaDialog(this, "当距离" + disstanceBean.getFood_address().getFoods_address()
                            + Double.parseDouble(disstanceBean.getFood_address().getSend_distance()) * 1000.0 + "m以内可配送。超出此范围 ,将不能给您配送。尽情谅解。");
                }

            }
        }
    }


    /**
     * 提交订单
     */
    private void creatOrder() {
        // Builds the order request, then sends it to a separate service method for each pay_way:
        // operateWXOrder, operateOrder or operate.
        String remark = edRemark.getText().toString();
        if (address_id == 0 && delivery_type == 1) {
            ToastUtils.showToast("请先设置地址");
            return;
        } else {
            showLoadView();
        }
        Map<Object, Object> body = new HashMap<>();
        body.put("c", "user/food_in-create_order_delivery");
        body.put("token", SharedPrefUtil.getToken(this));
        //收货地址id
        body.put("address_id", address_id);
        // Drops the trailing comma, so "12,15," becomes "12,15".
        body.put("cart_id", cart_id.substring(0, cart_id.length() - 1));
        //优惠券Id
        body.put("coupon_id", coupon_id);

        //支付方式 1：微信支付  2：支付宝支付 3：余额
        body.put("pay_way", pay_way);
        // The password is sent only with balance payment.
        if (pay_way == 3) {
            body.put("pay_pwd", pwd);
        }

        //备注
        body.put("order_remark", remark);
        //是否是外卖 1：外卖 2：堂食
        body.put("delivery_type", delivery_type);

        //到店时间
        body.put("reserve_time", txtDdTime.getText().toString());

        //经纬度
        body.put("longitude", longitude);

        body.put("latitude", latitude);

        // Takeaway sends the address phone, while dine-in sends the editable phone field.
        if (delivery_type == 1) {
            body.put("user_mobile", txtPhone.getText().toString());
        } else {
            body.put("user_mobile", txtDDphone.getText().toString());
        }

        // WeChat: on success the order list refresh is posted and a PayReq is built from the
        // server's pay_info, then handed to the WeChat app.
        if (pay_way == 1) {
            BaseSubscriber<PayResultWXBean> subscriber = new BaseSubscriber<PayResultWXBean>(this) {
                @Override
                public void onErrorMessage(String message) {
                    ToastUtils.showToast(message);
                }

                @Override
                public void onSuccessMessage(PayResultWXBean data) {
                    if (data != null) {
                        EventBus.getDefault().post(Constants.ISREFRESHORDER);
                        PayReq request = new PayReq();
                        request.appId = data.getPay_info().getAppid();
                        request.partnerId = data.getPay_info().getPartnerid();
                        request.prepayId = data.getPay_info().getPrepayid();
                        // packageValue is the fixed "Sign=WXPay" value the WeChat pay request
                        // uses; the other fields come from the server.
                        request.packageValue = "Sign=WXPay";
                        request.nonceStr = data.getPay_info().getNoncestr();
                        request.timeStamp = data.getPay_info().getTimestamp();
                        request.sign = data.getPay_info().getSign();
                        request.extData = "app data"; // optional

                        wxApi.sendReq(request);

                        // Finishes right after handing off, without waiting for the WeChat result
                        // on this screen.
                        SubmitOrdersActivity.this.finish();

                    }
                }

                @Override
                public void onCompleted() {
                    super.onCompleted();
                    hideLoadView();
                }
            };

            Observable observable = HttpRetrofit.getInstance()
                    .getServiceApi().operateWXOrder(RequestUtils.returnBody(body))
                    .map(new HttpRetrofit.HttpResultFunc<>());
            HttpRetrofit.getInstance().toSubscriber(observable, subscriber);

        } else if (pay_way == 2) {
            // Alipay: the server returns the order string in pay_info, which is passed to PayTask.
            BaseSubscriber<PayResultBean> subscriber = new BaseSubscriber<PayResultBean>(this) {
                @Override
                public void onErrorMessage(String message) {
                    ToastUtils.showToast(message);
                }

                @Override
                public void onSuccessMessage(final PayResultBean data) {
                    EventBus.getDefault().post(Constants.ISREFRESHORDER);
                    if (data != null) {
                        ToastUtils.showToast("下单成功");
                        EventBus.getDefault().post(Constants.ISREFRESH);
                        if (pay_way == 2) {
                            Runnable payRunnable = new Runnable() {

                                @Override
                                public void run() {
                                    // payV2 blocks until the Alipay flow ends, so it runs on the
                                    // worker thread started below.
                                    PayTask alipay = new PayTask(SubmitOrdersActivity.this);
                                    Map<String, String> result = alipay.payV2(data.getPay_info(), true);
                                    Log.i("msp", result.toString());

                                    // The result map is posted to mHandler so the toast and
                                    // navigation run on the main thread.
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
                            SubmitOrdersActivity.this.finish();
                            toActivity(TakeawayOrderActivity.class);
                        }

                    }
                }

                @Override
                public void onCompleted() {
                    super.onCompleted();
                    hideLoadView();
                }
            };

            Observable observable = HttpRetrofit.getInstance()
                    .getServiceApi().operateOrder(RequestUtils.returnBody(body))
                    .map(new HttpRetrofit.HttpResultFunc<>());
            HttpRetrofit.getInstance().toSubscriber(observable, subscriber);
        } else {
            // Balance: payment is completed by the server call itself, so success goes straight to
            // the order list.
            BaseSubscriber<Object> subscriber = new BaseSubscriber<Object>(this) {
                @Override
                public void onErrorMessage(String message) {
                    ToastUtils.showToast(message);
                }

                @Override
                public void onSuccessMessage(Object datas) {
                    ToastUtils.showToast("下单成功");
                    toActivity(TakeawayOrderActivity.class);
                    EventBus.getDefault().post(Constants.ISREFRESHORDER);
                    SubmitOrdersActivity.this.finish();
                }

                @Override
                public void onCompleted() {
                    super.onCompleted();
                    hideLoadView();
                }
            };

            Observable observable = HttpRetrofit.getInstance()
                    .getServiceApi().operate(RequestUtils.returnBody(body))
                    .map(new HttpRetrofit.HttpResultFunc<>());
            HttpRetrofit.getInstance().toSubscriber(observable, subscriber);
        }
    }

    /**
     * Only RESULT_OK returns are handled; a cancelled picker leaves all state unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Each address case expects the picked address under "bean" in the returned intent.
        switch (resultCode) {
            //收货地址管理
            case RESULT_OK:
                switch (requestCode) {
                    case Addr: {
                        // Addr updates the fields and range check only.
                        AddressManagmentBean.AddressListBean listBean = (AddressManagmentBean.AddressListBean) data.getSerializableExtra("bean");
                        txtAddress.setText("收件地址：" + listBean.getAddress_info());
                        txtPhone.setText(listBean.getUser_mobile());
                        txtSHname.setText(listBean.getUser_name());
                        address_id = listBean.getAddress_id();
                        longitude = listBean.getLongitude();
                        latitude = listBean.getLatitude();
                        showDistanceDialog();
                        break;
                    }
                    // Addr2 also prefixes the receiver name and switches from the prompt layout to
                    // the address layout.
                    case Addr2: {
                        AddressManagmentBean.AddressListBean listBean = (AddressManagmentBean.AddressListBean) data.getSerializableExtra("bean");
                        txtAddress.setText("收件地址：" + listBean.getAddress_info());
                        txtSHname.setText("收货人：" + listBean.getUser_name());
                        address_id = listBean.getAddress_id();
                        longitude = listBean.getLongitude();
                        latitude = listBean.getLatitude();
                        txtPhone.setText(listBean.getUser_mobile());
                        txtAddress.setText("收件地址：" + listBean.getAddress_info());
                        layAddr.setVisibility(View.GONE);
                        layWm.setVisibility(View.VISIBLE);
                        showDistanceDialog();
                        break;
                    }
                    case Coupon:

                        // A null bean returns before coupon_id, the coupon text or the totals are
                        // changed.
                        couponListBean = (MyCouponBean.CouponListBean) data.getSerializableExtra("bean");
                        if (couponListBean == null) {
                            return;
                        }
                        // The accept id, not a coupon id field, is what creatOrder sends as
                        // coupon_id.
                        coupon_id = couponListBean.getAccept_id();
                        txtYhMoney.setText(couponListBean.getTitle());
                        setCoupontFee();
                        break;
                    default:
                        break;
                }
                break;
        }
    }


    /**
     * 设置金额
     */
    private void setCoupontFee() {
        // Type 1 is a cash reduction; any other type is a tenths discount on goods only.
        if (couponListBean.getCoupon_type() == 1) {
            //减免现金
            double fee = -couponListBean.getDiscount_money();
            // Example, takeaway 32.00 + 2.50 + 5 with a 10.00 coupon gives 29.50 shown on both
            // total fields.
            if (totalFee + packingPrice + Double.parseDouble(disstanceBean.getFood_address().getSend_cost()) + fee > 0) {
                if (delivery_type == 1) {
                    txtHJplayMoney.setText("￥" + NumUtils.returnTwoNum(totalFee + packingPrice + Double.parseDouble(disstanceBean.getFood_address().getSend_cost()) + fee));
                    txtZFMoney.setText("￥" + NumUtils.returnTwoNum(totalFee + packingPrice + Double.parseDouble(disstanceBean.getFood_address().getSend_cost()) + fee));
                } else {
                    // Dine-in also requires the goods alone to exceed the coupon amount, otherwise
                    // it shows ￥0.
                    if (totalFee + fee > 0) {
                        // For dine-in with a cash coupon, the shown total includes packingPrice.
                        // Goods 30.00 plus 2.00 packing with a 5.00 coupon shows 27.00.
                        txtHJplayMoney.setText("￥" + NumUtils.returnTwoNum(totalFee + packingPrice + fee));
                        txtZFMoney.setText("￥" + NumUtils.returnTwoNum(totalFee + packingPrice + fee));
                    } else {
                        txtHJplayMoney.setText("￥0");
                        txtZFMoney.setText("￥0");
                    }

                }
            } else {
                // When goods, packing and send cost together do not exceed the coupon, both totals
                // show ￥0 in either mode.
                txtHJplayMoney.setText("￥0");
                txtZFMoney.setText("￥0");
            }

            // For cash coupons both the settlement and coupon rows show the coupon amount.
            txtJSmoney.setText(couponListBean.getDiscount_money() + "元");


            txtYhMoney.setText(couponListBean.getDiscount_money() + "元");
        } else {

            // The discount is a tenths value applied to the goods total only. Discount 8.5 on a
            // 40.00 total gives v = 0.85 * 40 = 34.00, the amount still payable; packing is
            // added on top, and delivery too for takeaway.
            double v = (couponListBean.getDiscount() / 10.00) * totalFee;

            // Shows the amount saved; with the 40.00 example, 40.00 - 34.00 gives 6.00.
            txtYhMoney.setText(NumUtils.returnTwoNum(totalFee - v) + "元");
            txtJSmoney.setText(NumUtils.returnTwoNum(totalFee - v) + "元");

            if (delivery_type == 1) {
                txtHJplayMoney.setText("￥" + NumUtils.returnTwoNum(packingPrice + v + Double.parseDouble(disstanceBean.getFood_address().getSend_cost())));
                txtZFMoney.setText("￥" + NumUtils.returnTwoNum(v + packingPrice + Double.parseDouble(disstanceBean.getFood_address().getSend_cost())));
            } else {
                txtHJplayMoney.setText("￥" + NumUtils.returnTwoNum(v + packingPrice));
                txtZFMoney.setText("￥" + NumUtils.returnTwoNum(v + packingPrice));
            }

        }


    }

    /**
     * Receives the Alipay result from the worker thread; created as a field, so it uses the main
     * thread's looper.
     */
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Only SDK_PAY_FLAG is handled; status "9000" shows success, anything else
                // failure.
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
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知
                        ToastUtils.showToast("支付成功");
                    } else {
                        // 该笔订单真实的支付结果，需要依赖服务端的异步通知
                        ToastUtils.showToast("支付失败");
                    }
                    // Either outcome posts a refresh, closes this screen and opens the takeaway
                    // order list.
                    EventBus.getDefault().post(Constants.ISREFRESH);
                    SubmitOrdersActivity.this.finish();
                    toActivity(TakeawayOrderActivity.class);
                    break;
                }
                default:
                    break;
            }
        }
    };


    /**
     * 支付密码dialog
     */
    private void payBlanceDialog() {
        // Password dialog for balance payment, showing the current total copied from the total
        // field.
        Dialog dialog = new Dialog(this, R.style.dialog);
        dialog.setContentView(R.layout.pwd_pay_view);
        DialogUtils.dialogWide(dialog, this);
        TextView tvClose = (TextView) dialog.findViewById(R.id.tvClose);
        TextView tvPayFee = (TextView) dialog.findViewById(R.id.tvPayFee);
        TextView tvForgetPayPwd = (TextView) dialog.findViewById(R.id.tvForgetPayPwd);
        TextView tvSurePay = (TextView) dialog.findViewById(R.id.tvSurePay);
        EditText edPayPwd = (EditText) dialog.findViewById(R.id.edPayPwd);

        // The shown amount is the displayed text, not a recomputed value.
        tvPayFee.setText(txtHJplayMoney.getText().toString());
        tvClose.setOnClickListener(v1 -> dialog.dismiss());
        // The forgot-password link opens ChangeTransactionActivity and leaves the dialog open.
        tvForgetPayPwd.setOnClickListener(v1 -> toActivity(ChangeTransactionActivity.class));
        tvSurePay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stored in the field because creatOrder reads pwd rather than taking a parameter.
                pwd = edPayPwd.getText().toString();
                if (TextUtils.isEmpty(pwd)) {
                    ToastUtils.showToast("支付密码不能为空");
                    return;
                }
                // An empty password is stopped above; otherwise the order is created and the
                // dialog closed.
                creatOrder();
                dialog.dismiss();
            }
        });
        dialog.show();
    }


}
