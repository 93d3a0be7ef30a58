/*
 * Screen for booking a set meal: it shows the dishes of one meal package passed in by intent, lets
 * the user toggle dishes, pick a date, party size, coupon and payment method, and then places the
 * order on the server. The checked flags on the shared list of dish items are the central state;
 * setTotal reads them to compute totalFee and the displayed price, and creatOrder reads them to
 * build the foods_info id list. The order flow runs onClick → payWayDialog → (payBlanceDialog for
 * balance) → creatOrder, which picks one of three server calls by pay_way. Alipay results return
 * through mHandler, and the coupon choice returns through onActivityResult, which feeds accept_id
 * and the price again.
 */
package cn.cd100.yqw.fun.main.activity.Book;

import android.annotation.SuppressLint;
import android.app.Activity;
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

import cn.cd100.yqw.R;
import cn.cd100.yqw.base.BaseActivity;
import cn.cd100.yqw.base.request.BaseSubscriber;
import cn.cd100.yqw.base.request.HttpRetrofit;
import cn.cd100.yqw.base.request.RequestUtils;
import cn.cd100.yqw.fun.main.activity.Book.adapter.DishesBean;
import cn.cd100.yqw.fun.main.activity.adapter.DetialDialogAdapter;
import cn.cd100.yqw.fun.main.activity.adapter.MenuDialogAdapter;
import cn.cd100.yqw.fun.main.activity.adapter.ModifyMenuAdapter;
import cn.cd100.yqw.fun.main.activity.mine.ChangeTransactionActivity;
import cn.cd100.yqw.fun.main.activity.mine.CouponActivity;
import cn.cd100.yqw.fun.main.activity.mine.bean.MyCouponBean;
import cn.cd100.yqw.fun.main.home.shopmall.bean.PayResultBean;
import cn.cd100.yqw.fun.main.home.shopmall.bean.PayResultWXBean;
import cn.cd100.yqw.fun.widget.CustomDatePicker;
import cn.cd100.yqw.fun.widget.DialogUtils;
import cn.cd100.yqw.utils.MobileUtil;
import cn.cd100.yqw.utils.NumUtils;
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

import rx.Observable;

public class DishesInfoActivity extends BaseActivity {


    @BindView(R.id.titleText)
    TextView titleText;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.titleRightView)
    ImageView titleRightView;
    @BindView(R.id.txtType)
    TextView txtType;
    @BindView(R.id.txtPlay)
    TextView txtPlay;
    @BindView(R.id.txtDetail)
    TextView txtDetail;
    @BindView(R.id.txtInfo)
    TextView txtInfo;
    @BindView(R.id.txtDate)
    TextView txtDate;
    @BindView(R.id.txtMode2)
    TextView txtMode2;
    @BindView(R.id.txtModelNum)
    TextView txtModelNum;
    @BindView(R.id.layModer)
    LinearLayout layModer;
    @BindView(R.id.txtRule)
    TextView txtRule;
    @BindView(R.id.tvMoney)
    TextView tvMoney;
    @BindView(R.id.tvPaySide)
    TextView tvPaySide;
    @BindView(R.id.edtRZ)
    EditText edtRZ;
    @BindView(R.id.rlayRZ)
    RelativeLayout rlayRZ;
    @BindView(R.id.txtPhone)
    EditText txtPhone;
    @BindView(R.id.txtModel)
    TextView txtModel;
    @BindView(R.id.txtRz)
    TextView txtRz;
    @BindView(R.id.txtYh)
    TextView txtYh;
    /**
     * Id of the accepted coupon sent with the order; stays 0 until a coupon comes back in
     * onActivityResult.
     */
    private int accept_id = 0;
    /**
     * Party size sent as reserve_num; set to 1 through 5 by the buttons in NumberSeatsDialog.
     */
    private int reserve_num = 1;
    /**
     * Sum of checked dish prices before any coupon, written by setTotal and passed to
     * CouponActivity as "fee" so coupons can be matched against the order amount.
     */
    private double totalFee = 0;
    /**
     * Replaced in init by the meal's own item list, so toggling isCheck here changes the item
     * objects held by bean as well.
     */
    private List<DishesBean.FoodsListBean.FoodsInfoBean> list = new ArrayList<>();
    /**
     * Arrival time string; seeded from the "date" extra, shown in txtDate, and used as the start
     * bound and preset of the date picker.
     */
    private String now;
    DialogUtils dialog = new DialogUtils();
    /**
     * Meal tags joined with a trailing space each, e.g. tags "spicy" and "new" give "spicy new ";
     * appended to the title and handed to the menu adapter.
     */
    private String str = "";
    private DishesBean.FoodsListBean bean;
    private CustomDatePicker customDatePicker;
    /**
     * Selected payment method: 1 is WeChat, 2 is Alipay and 3 is account balance, matching the
     * labels written to tvPaySide.
     */
    private int pay_way = 1;
    private IWXAPI wxApi;
    /**
     * Payment password typed in payBlanceDialog; creatOrder only sends it when pay_way is 3.
     */
    private String pwd;
    private static final int SDK_PAY_FLAG = 1;
    /**
     * Request code used when starting CouponActivity and checked again in onActivityResult.
     */
    private static final int Coupon = 2;
    private MyCouponBean.CouponListBean couponListBean;
    /**
     * Coupon amount computed in setTotal; kept as a field but only read inside that method.
     */
    private double discount;


    /**
     * Handler created on the main thread, so messages posted from the Alipay worker thread are
     * handled on the UI thread where toasts and finish() may run.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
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
                    // Whether payment succeeded or not, the screen closes and the order list
                    // opens, so the user can see the order that was already created on the server.
                    finish();
                    toActivity(BookOrderListActivity.class);
                    break;
                }
                default:
                    break;
            }
        }
    };


    /**
     * Requires the launching intent to carry a serializable "bean" extra; without it the first
     * access to bean's tags throws a NullPointerException.
     */
    @Override
    public void init() {
        ButterKnife.bind(this);
        titleText.setText("示例宾馆");
        // Registers the WeChat API once here so creatOrder can send a PayReq later through the
        // same wxApi instance.
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
        wxApi.registerApp("YOUR_WX_APP_ID");
        titleRightView.setVisibility(View.VISIBLE);
        bean = (DishesBean.FoodsListBean) getIntent().getSerializableExtra("bean");
        now = getIntent().getStringExtra("date");
        txtDate.setText(now);
        for (int i = 0; i < bean.getFoods_tags().size(); i++) {
            str += bean.getFoods_tags().get(i) + " ";
        }
        // Items whose is_default is 1 start checked; all others keep whatever check state they
        // already carried.
        list = bean.getFoods_info();
        for (int i = 0; i < list.size(); i++) {
            // This local bean shadows the field only inside the loop; the title on the next lines
            // reads the field again.
            DishesBean.FoodsListBean.FoodsInfoBean bean = list.get(i);
            if (bean.getIs_default() == 1) {
                bean.setCheck(true);
            }
        }
        txtType.setText(bean.getFoods_title() + " " + str);
        // First price shown uses the default dishes and no coupon, and also sets totalFee for a
        // later coupon request.
        setTotal(tvMoney, list);

    }


    /**
     * Central click dispatcher for the screen's views; ids not listed in the switch do nothing.
     */
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.layDate:
                //日期
                initDatePicker();
                customDatePicker.show(now);

                break;
            case R.id.layModer:
                //模式选择 预定人数  包间厅堂

                NumberSeatsDialog();
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.txtYh:
                Intent intent = new Intent();
                intent.setClass(this, CouponActivity.class);
                // coupon_type 3 is passed unchanged to CouponActivity; the picked coupon is
                // handled in onActivityResult under request code Coupon.
                intent.putExtra("fee", totalFee);
                intent.putExtra("coupon_type", 3);
                startActivityForResult(intent, Coupon);
                break;
            case R.id.txtPlay:
                // Checks the form before the payment dialog opens; creatOrder repeats the same
                // checks when it runs, since the user may change the form while the dialogs are
                // open.
                List<Integer> list1 = new ArrayList<>();
                for (int i = 0; i < list.size(); i++) {
                    DishesBean.FoodsListBean.FoodsInfoBean bean = list.get(i);
                    if (bean.isCheck)
                        list1.add(bean.getInfo_id());
                }
                if (list1.size() == 0) {
                    ToastUtils.showToast("菜品不能为空");
                    return;
                }
                String name = edtRZ.getText().toString();
                String phone = txtPhone.getText().toString();
                if (TextUtils.isEmpty(name)) {
                    ToastUtils.showToast("姓名不能为空");
                    return;
                }
                // MobileUtil.CheckoutPhone returns false for a rejected number; any message to the
                // user comes from that helper, as nothing is shown here.
                if (!MobileUtil.CheckoutPhone(phone)) {
                    return;
                }
                payWayDialog();
                break;
            case R.id.txtDetail:
                detailDialog();
                break;
            case R.id.txtInfo:
                menuDialog();
                break;
            case R.id.txtRule:
                // Static text dialog; the cancel rule is fixed in the client and not loaded from
                // the server.
                dialog.RuleDialog(this, "取消规则", "预定后15分钟之内可免费取消，当天取消需收0.05%的手续费。");
                break;
        }
    }

    /**
     * Bottom sheet with three method rows; each row only updates pay_way, the label and the check
     * icons, and nothing is sent until the confirm button is tapped.
     */
    private void payWayDialog() {
        final Dialog dialog = new Dialog(this, R.style.CustomConfirmDialog);
        dialog.setContentView(R.layout.pay_type_dialog);
        final Window window = dialog.getWindow();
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
        tvSurePay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // creatOrder re-validates and reads pay_way at the moment of the tap, so the last
                // row the user picked decides which server call is made; balance asks for the
                // payment password first.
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
        //设置弹出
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
     * Repaints the three check icons after a row tap so exactly the icon matching pay_way shows as
     * selected.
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
     * Shows a fee breakdown of only the checked dishes; list1 is a snapshot built on open and does
     * not follow later toggles.
     */
    public void detailDialog() {
        List<DishesBean.FoodsListBean.FoodsInfoBean> list1 = new ArrayList<>();
        final Dialog dialog = new Dialog(this, R.style.CustomConfirmDialog);
        dialog.setContentView(R.layout.hotel_detail_dialog);
        final Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        DialogUtils.setDialog(window);
        TextView txtClose = (TextView) dialog.findViewById(R.id.txtClose);
        TextView txtMoney = (TextView) dialog.findViewById(R.id.txtMoney);

        TextView txtPlay = (TextView) dialog.findViewById(R.id.txtPlay);
        TextView txtDetail = (TextView) dialog.findViewById(R.id.txtDetail);
        RecyclerView rcyDetial = (RecyclerView) dialog.findViewById(R.id.rcyDetial);
        for (int i = 0; i < list.size(); i++) {
            DishesBean.FoodsListBean.FoodsInfoBean bean = list.get(i);
            if (bean.isCheck()) {
                list1.add(bean);
            }
        }
        rcyDetial.setLayoutManager(new LinearLayoutManager(this));
        // The adapter also receives txtMoney, so it can write the dialog total itself.
        DetialDialogAdapter adapter = new DetialDialogAdapter(R.layout.fee_detial_item, list1, txtMoney);
        rcyDetial.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        // Because list1 holds only checked items, this yields the same sum as the main list and
        // rewrites totalFee to that value, while the coupon, if any, is applied to the dialog
        // total.
        setTotal(txtMoney, list1);
        txtClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // Both action texts in this dialog only close it; no order is placed from here.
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
     * Builds a fresh seat dialog on every open, so highlight states set here are not carried over,
     * while reserve_num and the labels on the main screen keep the last choice.
     */
    private void NumberSeatsDialog() {


        final Dialog dialog = new Dialog(this, R.style.CustomConfirmDialog);
        dialog.setContentView(R.layout.seats_dialog);
        dialog.setCanceledOnTouchOutside(true);
        final Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        DialogUtils.setDialog(window);
        TextView txtClose = (TextView) dialog.findViewById(R.id.txtClose);
        final TextView txtBigTable = (TextView) dialog.findViewById(R.id.txtBigTable);
        final TextView txtBigNumber = (TextView) dialog.findViewById(R.id.txtBigNumber);
        final RelativeLayout rlyBig = (RelativeLayout) dialog.findViewById(R.id.rlyBig);
        final TextView txtMidTable = (TextView) dialog.findViewById(R.id.txtMidTable);
        final TextView txtMidNumber = (TextView) dialog.findViewById(R.id.txtMidNumber);
        final RelativeLayout rlyMid = (RelativeLayout) dialog.findViewById(R.id.rlyMid);
        final TextView txtSmallTable = (TextView) dialog.findViewById(R.id.txtSmallTable);
        final TextView txtSmallNumber = (TextView) dialog.findViewById(R.id.txtSmallNumber);
        final RelativeLayout rlaySmll = (RelativeLayout) dialog.findViewById(R.id.rlaySmll);
        final TextView txtBox = (TextView) dialog.findViewById(R.id.txtBox);
        final TextView txtHall = (TextView) dialog.findViewById(R.id.txtHall);
        TextView txtOne = (TextView) dialog.findViewById(R.id.txtOne);
        TextView txtTwo = (TextView) dialog.findViewById(R.id.txtTwo);
        TextView txtThree = (TextView) dialog.findViewById(R.id.txtThree);
        TextView txtThour = (TextView) dialog.findViewById(R.id.txtThour);
        TextView txtFive = (TextView) dialog.findViewById(R.id.txtFive);
        TextView txtSave = (TextView) dialog.findViewById(R.id.txtSave);
        txtSave.setText("确定");

        txtClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

            }
        });
        txtOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                txtOne.setSelected(true);
                txtTwo.setSelected(false);
                txtThree.setSelected(false);
                txtThour.setSelected(false);
                txtFive.setSelected(false);
                // The main-screen count label copies the button text, e.g. "x" plus "2", while
                // reserve_num is set separately by a fixed literal, so the label and the sent
                // value depend on the layout texts matching 1 to 5.
                txtModelNum.setText("x" + txtOne.getText().toString());
                reserve_num = 1;
            }
        });
        txtTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                txtOne.setSelected(false);
                txtTwo.setSelected(true);
                txtThree.setSelected(false);
                txtThour.setSelected(false);
                txtFive.setSelected(false);
                txtModelNum.setText("x" + txtTwo.getText().toString());
                reserve_num = 2;

            }
        });
        txtThree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                txtOne.setSelected(false);
                txtThree.setSelected(true);
                txtTwo.setSelected(false);
                txtThour.setSelected(false);
                txtFive.setSelected(false);
                txtModelNum.setText("x" + txtThree.getText().toString());
                reserve_num = 3;
            }
        });

        txtThour.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                txtOne.setSelected(false);
                txtThour.setSelected(true);
                txtThree.setSelected(false);
                txtTwo.setSelected(false);
                txtFive.setSelected(false);
                txtModelNum.setText("x" + txtThour.getText().toString());
                reserve_num = 4;
            }
        });
        txtFive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                txtOne.setSelected(false);
                txtFive.setSelected(true);
                txtThree.setSelected(false);
                txtThour.setSelected(false);
                txtTwo.setSelected(false);
                txtModelNum.setText("x" + txtFive.getText().toString());
                reserve_num = 5;
            }
        });
        // Box or hall only changes the txtMode2 label; creatOrder does not read this choice.
        txtBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                txtBox.setSelected(true);
                txtHall.setSelected(false);
                txtMode2.setText(txtBox.getText().toString());

            }
        });
        txtHall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                txtBox.setSelected(false);
                txtHall.setSelected(true);
                txtMode2.setText(txtHall.getText().toString());
            }
        });
        // Table size selection highlights the whole row and both texts, clears the other two rows
        // and copies the table name into txtModel; like box or hall, it is not sent with the
        // order.
        rlyBig.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rlyBig.setSelected(true);
                txtBigTable.setSelected(true);
                txtBigNumber.setSelected(true);
                txtModel.setText(txtBigTable.getText().toString());

                rlyMid.setSelected(false);
                txtMidTable.setSelected(false);
                txtMidNumber.setSelected(false);
                rlaySmll.setSelected(false);
                txtSmallTable.setSelected(false);
                txtSmallNumber.setSelected(false);
            }
        });
        rlyMid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rlyBig.setSelected(false);
                txtBigTable.setSelected(false);
                txtBigNumber.setSelected(false);
                rlyMid.setSelected(true);
                txtMidTable.setSelected(true);
                txtMidNumber.setSelected(true);
                txtModel.setText(txtMidTable.getText().toString());

                rlaySmll.setSelected(false);
                txtSmallTable.setSelected(false);
                txtSmallNumber.setSelected(false);
            }
        });
        rlaySmll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rlyBig.setSelected(false);
                txtBigTable.setSelected(false);
                txtBigNumber.setSelected(false);
                rlyMid.setSelected(false);
                txtMidTable.setSelected(false);
                txtMidNumber.setSelected(false);
                txtModel.setText(txtSmallTable.getText().toString());

                rlaySmll.setSelected(true);
                txtSmallTable.setSelected(true);
                txtSmallNumber.setSelected(true);
            }
        });
        // Confirm only closes the dialog, because every choice above was already applied as it was
        // tapped.
        txtSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Read-only view of the checked dishes in a two-column grid, with tvNoData shown when none are
     * checked; edits go through ModifyMenuDialog.
     */
    public void menuDialog() {
        List<DishesBean.FoodsListBean.FoodsInfoBean> list1 = new ArrayList<>();
        final Dialog dialog = new Dialog(this, R.style.CustomConfirmDialog);
        dialog.setContentView(R.layout.menu_dialog);
        dialog.setCanceledOnTouchOutside(true);
        final Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        DialogUtils.setDialog2(window);
        TextView txtName = (TextView) dialog.findViewById(R.id.txtName);
        TextView txtModify = (TextView) dialog.findViewById(R.id.txtModify);
        TextView txtMoney = (TextView) dialog.findViewById(R.id.txtMoney);
        TextView txtPlay = (TextView) dialog.findViewById(R.id.txtPlay);
        TextView tvNoData = (TextView) dialog.findViewById(R.id.tvNoData);
        txtName.setText(bean.getFoods_title());
        RecyclerView rcyView = (RecyclerView) dialog.findViewById(R.id.rcyView);
        rcyView.setLayoutManager(new GridLayoutManager(this, 2));
        for (int i = 0; i < list.size(); i++) {
            DishesBean.FoodsListBean.FoodsInfoBean bean = list.get(i);
            if (bean.isCheck()) {
                list1.add(bean);
            }
        }
        MenuDialogAdapter adapter = new MenuDialogAdapter(R.layout.menu_dialog_item, list1, txtMoney);
        rcyView.setAdapter(adapter);
        // Passes the joined tag string so the adapter can show it alongside each dish.
        adapter.setStr(str);
        adapter.notifyDataSetChanged();
        tvNoData.setVisibility(list1.size() > 0 ? View.GONE : View.VISIBLE);

        txtModify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Opens the editor before closing this dialog; the grid here is not refreshed, so
                // the menu has to be reopened to see the new selection.
                ModifyMenuDialog();
                dialog.dismiss();
            }
        });
        dialog.show();

        // This listener is attached after show(), which still works because taps are delivered
        // only later on the main thread.
        txtPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

    }

    /**
     * Lists every dish of the meal, not just the checked ones, and flips an item's check state on
     * tap; the dialog total is recalculated on each tap without coupon logic.
     */
    public void ModifyMenuDialog() {

        final Dialog dialog = new Dialog(this, R.style.CustomConfirmDialog);
        dialog.setContentView(R.layout.modify_menu_dialog);
        dialog.setCanceledOnTouchOutside(true);
        final Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        DialogUtils.setDialog2(window);
        TextView txtName = (TextView) dialog.findViewById(R.id.txtName);
        TextView txtOut = (TextView) dialog.findViewById(R.id.txtOut);
        TextView tvNoData = (TextView) dialog.findViewById(R.id.tvNoData);
        TextView txtMain = (TextView) dialog.findViewById(R.id.txtMain);
        final View v1 = dialog.findViewById(R.id.v1);
        TextView txtSide = (TextView) dialog.findViewById(R.id.txtSide);
        final View v2 = dialog.findViewById(R.id.v2);
        TextView txtDessert = (TextView) dialog.findViewById(R.id.txtDessert);
        final View v3 = dialog.findViewById(R.id.v3);
        TextView txtTea = (TextView) dialog.findViewById(R.id.txtTea);
        final View v4 = dialog.findViewById(R.id.v4);
        TextView txtMoney = (TextView) dialog.findViewById(R.id.txtMoney);
        TextView txtPlay = (TextView) dialog.findViewById(R.id.txtPlay);
        RecyclerView rcyView = (RecyclerView) dialog.findViewById(R.id.rcyView);

        rcyView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter gets the activity's own list, so toggles here are the same item objects that
        // creatOrder and setTotal read.
        final ModifyMenuAdapter adapter = new ModifyMenuAdapter(this, list);
        rcyView.setAdapter(adapter);
        adapter.setOnItemClick(new ModifyMenuAdapter.onItemClick() {
            @Override
            public void setPosition(int position) {
                DishesBean.FoodsListBean.FoodsInfoBean bean = list.get(position);
                // Toggle: a checked dish becomes unchecked and the other way round, e.g. tapping a
                // checked 12.5 dish twice leaves it checked and the total unchanged.
                if (bean.isCheck) {
                    bean.setCheck(false);
                } else {
                    bean.setCheck(true);
                }
                adapter.notifyDataSetChanged();
                setDialogTotal(txtMoney, list);
            }
        });
        tvNoData.setVisibility(list.size() > 0 ? View.GONE : View.VISIBLE);


        adapter.notifyDataSetChanged();
        setDialogTotal(txtMoney, list);
        txtOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Closing through either button recomputes the main price with the coupon applied
                // and updates totalFee from the new selection.
                setTotal(tvMoney, list);
            }
        });
        txtPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                setTotal(tvMoney, list);
            }
        });

        // The four category tabs only move the highlight and show one of v1 to v4; the list
        // contents are not filtered by them.
        txtMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                txtMain.setSelected(true);
                txtSide.setSelected(false);
                txtDessert.setSelected(false);
                txtTea.setSelected(false);
                v1.setVisibility(View.VISIBLE);
                v2.setVisibility(View.GONE);
                v3.setVisibility(View.GONE);
                v4.setVisibility(View.GONE);
            }
        });
        txtSide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                txtMain.setSelected(false);
                txtSide.setSelected(true);
                txtDessert.setSelected(false);
                txtTea.setSelected(false);
                v1.setVisibility(View.GONE);
                v2.setVisibility(View.VISIBLE);
                v3.setVisibility(View.GONE);
                v4.setVisibility(View.GONE);
            }
        });
        txtDessert.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                txtMain.setSelected(false);
                txtSide.setSelected(false);
                txtDessert.setSelected(true);
                txtTea.setSelected(false);
                v1.setVisibility(View.GONE);
                v2.setVisibility(View.GONE);
                v3.setVisibility(View.VISIBLE);
                v4.setVisibility(View.GONE);
            }
        });
        txtTea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                txtMain.setSelected(false);
                txtSide.setSelected(false);
                txtDessert.setSelected(false);
                txtTea.setSelected(true);
                v1.setVisibility(View.GONE);
                v2.setVisibility(View.GONE);
                v3.setVisibility(View.GONE);
                v4.setVisibility(View.VISIBLE);
            }
        });
        dialog.show();

    }

    /**
     * Plain sum of checked prices with no coupon and no formatting, e.g. checked prices "12.5" and
     * "30" show "42.5"; a price that does not parse as a number throws NumberFormatException.
     */
    private void setDialogTotal(TextView textView, List<DishesBean.FoodsListBean.FoodsInfoBean> list) {
        double total = 0;
        for (int i = 0; i < list.size(); i++) {
            DishesBean.FoodsListBean.FoodsInfoBean bean = list.get(i);
            if (bean.isCheck) {
                total += 1 * Double.parseDouble(bean.getFoods_price());
            }
        }
        textView.setText("" + total);
    }

    /**
     * Sums the checked prices into totalFee, then applies the coupon, if any, before writing the
     * text through NumUtils.returnTwoNum.
     */
    private void setTotal(TextView textView, List<DishesBean.FoodsListBean.FoodsInfoBean> list) {
        double total = 0;
        for (int i = 0; i < list.size(); i++) {
            DishesBean.FoodsListBean.FoodsInfoBean bean = list.get(i);
            if (bean.isCheck) {
                total += 1 * Double.parseDouble(bean.getFoods_price());
            }
        }
        this.totalFee = total;
        if (couponListBean != null) {

            if (couponListBean.getCoupon_type() == 1) {
                discount = couponListBean.getDiscount_money();
                // Cash coupon: with a total of 42.5 and discount_money 10 the view shows the
                // result for 32.5; with discount_money 50 the price floors at "0.00" and never
                // goes negative.
                if (total <= discount) {
                    textView.setText("0.00");
                } else {
                    double fee = total - discount;
                    textView.setText("" + NumUtils.returnTwoNum(fee));
                }
            } else {
                discount = (couponListBean.getDiscount() / 10.0) * totalFee;
                textView.setText("" + NumUtils.returnTwoNum(discount));

            }
        } else {
            textView.setText("" + NumUtils.returnTwoNum(total));
        }
    }

    @Override
    public int getContentView() {
        return R.layout.activity_dishes_info;
    }


    /**
     * Places the order; it re-reads checked dishes and form fields, so it can be called from
     * either the method sheet or the balance password dialog.
     */
    private void creatOrder() {
        List<Integer> foods_info = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            DishesBean.FoodsListBean.FoodsInfoBean bean = list.get(i);
            if (bean.isCheck)
                foods_info.add(bean.getInfo_id());
        }
        if (foods_info.size() == 0) {
            ToastUtils.showToast("菜品不能为空");
            return;
        }
        String name = edtRZ.getText().toString();
        String phone = txtPhone.getText().toString();
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showToast("姓名不能为空");
            return;
        }
        if (!MobileUtil.CheckoutPhone(phone)) {
            return;
        }
        // Loading view is shown only after validation passes, so an early return never leaves it
        // on screen; each subscriber hides it again in onCompleted.
        showLoadView();
        Map<Object, Object> maps = new HashMap<>();
        // All three branches send the same parameter map; pay_way decides which service method
        // receives it and what response type it is mapped to.
        maps.put("c", "user/prepare_in-create_foods_order");
        maps.put("token", SharedPrefUtil.getToken(DishesInfoActivity.this));
        maps.put("food_id", bean.getFoods_id());
        maps.put("accept_id", accept_id);
        maps.put("foods_info", foods_info);
        maps.put("reserve_num", reserve_num);
        // arrival_time is read from the label rather than now, so it reflects exactly what the
        // user last saw.
        maps.put("arrival_time", txtDate.getText().toString());
        maps.put("user_name", name);
        maps.put("user_mobile", phone);
        maps.put("pay_way", pay_way);
        if (pay_way == 3) {
            maps.put("pay_pwd", pwd);
        }
        if (this.pay_way == 1) {
            //微信支付
            BaseSubscriber<PayResultWXBean> subscriber = new BaseSubscriber<PayResultWXBean>(this) {
                @Override
                public void onErrorMessage(String msg) {
                    ToastUtils.showToast(msg);
                }

                @Override
                public void onSuccessMessage(PayResultWXBean data) {
                    if (data != null) {
                        ToastUtils.showToast("下单成功");
                        // Builds a WeChat PayReq from the server's prepay data; packageValue is a
                        // fixed string, while every other signed field comes from pay_info.
                        PayReq req = new PayReq();
                        req.appId = data.getPay_info().getAppid();
                        req.partnerId = data.getPay_info().getPartnerid();
                        req.prepayId = data.getPay_info().getPrepayid();
                        req.packageValue = "Sign=WXPay";
                        req.nonceStr = data.getPay_info().getNoncestr();
                        req.timeStamp = data.getPay_info().getTimestamp();
                        req.sign = data.getPay_info().getSign();
                        req.extData = "app data";
                        wxApi.sendReq(req);
                        // Finishes right after handing off to WeChat; nothing further in this
                        // class waits for the WeChat payment result.
                        finish();
                    }
                }

                @Override
                public void onCompleted() {
                    super.onCompleted();
                    hideLoadView();
                }
            };
            Observable observable = HttpRetrofit.getInstance().getServiceApi().operateWXOrder(RequestUtils.returnBody(maps))
                    .map(new HttpRetrofit.HttpResultFunc<PayResultWXBean>());
            HttpRetrofit.getInstance().toSubscriber(observable, subscriber);
        } else if (this.pay_way == 2) {
            //支付宝支付
            BaseSubscriber<PayResultBean> subscriber = new BaseSubscriber<PayResultBean>(this) {
                @Override
                public void onErrorMessage(String msg) {
                    ToastUtils.showToast(msg);
                }

                @Override
                public void onSuccessMessage(final PayResultBean data) {
                    if (data != null) {
                        ToastUtils.showToast("下单成功");
                        if (pay_way == 2) {
                            Runnable payRunnable = new Runnable() {
                                @Override
                                public void run() {
                                    // payV2 blocks until the Alipay flow ends, hence the worker
                                    // thread; its result map goes back to mHandler under
                                    // SDK_PAY_FLAG.
                                    PayTask alipay = new PayTask(DishesInfoActivity.this);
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
                            //跳到订单列表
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
            Observable observable = HttpRetrofit.getInstance().getServiceApi().operateOrder(RequestUtils.returnBody(maps))
                    .map(new HttpRetrofit.HttpResultFunc<PayResultBean>());
            HttpRetrofit.getInstance().toSubscriber(observable, subscriber);
        } else {
            //余额支付
            BaseSubscriber<Object> subscriber = new BaseSubscriber<Object>(this) {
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
            Observable observable = HttpRetrofit.getInstance().getServiceApi().operate(RequestUtils.returnBody(maps))
                    .map(new HttpRetrofit.HttpResultFunc<Object>());
            HttpRetrofit.getInstance().toSubscriber(observable, subscriber);

        }


    }

    /**
     * Only a RESULT_OK reply to the coupon request is handled; the chosen coupon sets accept_id,
     * the label and the price.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == Coupon) {
                couponListBean = (MyCouponBean.CouponListBean) data.getSerializableExtra("bean");
                if (couponListBean == null) {
                    return;
                }
                accept_id = couponListBean.getAccept_id();
                txtYh.setText(couponListBean.getTitle());
                // Reapplies the new coupon to the current dish selection, e.g. a 10 cash coupon on
                // a 42.5 total shows the result for 32.5.
                setTotal(tvMoney,list);
            }
        }


    }

    /**
     * Picker range runs from the current now to a fixed far-future bound, with now as the preset
     * value.
     */
    private void initDatePicker() {
        customDatePicker = new CustomDatePicker(getActivity(), new CustomDatePicker.ResultHandler() {

            @Override
            public void handle(String time) {

                String month = time.split(" ")[0].split("-")[1];
                String day = time.split(" ")[0].split("-")[2];
                // If the picker returns an all-zero time, now is kept and shown with ":00"
                // appended; any other value replaces both the label and now.
                if ("0000-00-00 00:00".equals(time)) {
                    txtDate.setText(now + ":00");
                } else {
                    txtDate.setText(time);
                    now = time;

                }
            }
        }, now, "2900-01-01 00:00");

        customDatePicker.showSpecificTime(true);
        customDatePicker.setIsLoop(true);
    }

    /**
     * Collects the payment password before placing a balance order; the shown amount copies
     * tvMoney, so it includes any coupon.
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

        tvPayFee.setText(tvMoney.getText().toString());
        //关闭
        tvClose.setOnClickListener(v -> dialog.dismiss());
        //忘记支付密码
        tvForgetPayPwd.setOnClickListener(v -> toActivity(ChangeTransactionActivity.class));
        //确认支付
        tvSurePay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stores the password in the field that creatOrder reads; an empty entry stops
                // here and keeps the dialog open.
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
