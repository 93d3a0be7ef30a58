/*
 * Builds and shows the app's pop-up dialogs, each from its own layout with the CustomConfirmDialog
 * style, and supplies static helpers that size a dialog's window. Most builder methods follow one
 * order: create the Dialog on the given activity, set its content view, pin the window to the
 * bottom, size it with setDialog, look up views, attach click listeners, then call show. Some
 * dialogs lead into another: a click creates and shows the next dialog and then dismisses the
 * current one. Nothing is kept between calls, because every view reference and listener lives only
 * inside the method that built that dialog.
 */
package cn.cd100.yqw.fun.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.cd100.yqw.R;
import cn.cd100.yqw.base.App;
import cn.cd100.yqw.base.BaseActivity;
import cn.cd100.yqw.fun.bean.newbean.AddressManagmentBean;
import cn.cd100.yqw.fun.bean.newbean.MyGroupBean;
import cn.cd100.yqw.fun.main.activity.Takeaway.bean.FoodsShopCarBean;
import cn.cd100.yqw.fun.main.activity.adapter.BuyShopAdapter;
import cn.cd100.yqw.utils.ScreenUtils;

import com.stx.xhb.xbanner.XBanner;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Has no fields, so one instance can build any number of dialogs in turn, and the static sizing
 * helpers need no instance at all.
 */
public class DialogUtils {
    //邀请好友
    public void InviteDialog(BaseActivity activity) {
        // A fresh Dialog is created on every call, so calling this twice puts two separate invite
        // dialogs on screen instead of reusing one.
        Dialog dialog = new Dialog(activity, R.style.CustomConfirmDialog);
        dialog.setContentView(R.layout.invite_dialog);

        //ui
        TextView txtNumber;
        TextView txtCopy;
        TextView txtSave;
        ImageView imgUrl;
        //初始化控件
        txtNumber = dialog.findViewById(R.id.txtNumber);
        txtCopy = dialog.findViewById(R.id.txtCopy);
        imgUrl = dialog.findViewById(R.id.imgUrl);
        txtSave = dialog.findViewById(R.id.txtSave);
        //打开分享
        txtSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The share dialog is built and shown first and this one is dismissed afterwards,
                // so the share dialog is already up when the invite dialog closes; both are owned
                // by the same activity.
                shareDialog(activity);
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    //邀请好友2
    public static void dialogWide2(Dialog dialog, Activity conteext) {
       // Sets the dialog's width to 80% of the screen width and shows it, leaving the height at
       // whatever the attributes already held.
       WindowManager m = conteext.getWindowManager();
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams p = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        // The product is cast to int, which drops the fraction: a 1080-pixel-wide screen gives
        // 864, and a 1081-pixel one gives 864.8, cut to 864.
        p.width = (int) (ScreenUtils.getScreenWidth(conteext) * 0.8); // 宽度设置为屏幕的0.8
        // Writing the changed params back through setAttributes is the step that applies the new
        // width to the window.
        dialog.getWindow().setAttributes(p); // 设置生效
        // The helper also shows the dialog, so callers need no separate show call.
        dialog.show();
    }


    //分享对话框
    public void shareDialog(BaseActivity activity) {
        // Bottom sheet with share targets and a cancel button; in this method only the cancel
        // button gets a listener.
        Dialog dialog = new Dialog(activity, R.style.CustomConfirmDialog);
        dialog.setContentView(R.layout.share_dialog);
        Window dialogWindow = dialog.getWindow();
        // Gravity is set before sizing so that the window is anchored to the bottom edge of the
        // screen.
        dialogWindow.setGravity(Gravity.BOTTOM);
        // Passing the activity makes setDialog measure the screen through that activity rather
        // than through the application context.
        setDialog(dialogWindow, activity);

        //UI
        ImageView imgQQ;
        LinearLayout layQQ;
        LinearLayout layPYQ;
        LinearLayout layWx;
        TextView txtCancle;
        EaseImageView imgH;
        TextView txtName;
        TextView txtNumber;
        ImageView imgUrl;
        //初始化控件
        imgQQ = dialog.findViewById(R.id.imgQQ);
        layQQ = dialog.findViewById(R.id.layQQ);
        layPYQ = dialog.findViewById(R.id.layPYQ);
        layWx = dialog.findViewById(R.id.layWx);
        txtCancle = dialog.findViewById(R.id.txtCancle);
        imgH = dialog.findViewById(R.id.imgH);
        txtName = dialog.findViewById(R.id.txtName);
        txtNumber = dialog.findViewById(R.id.txtNumber);
        imgUrl = dialog.findViewById(R.id.imgUrl);

        //取消
        txtCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Sizes a dialog window to the full screen width and to the screen height minus the status
     * bar, and makes the window background transparent so only the layout's own drawing shows.
     * Both sizes are written into the LayoutParams object returned by getAttributes.
     */
    public static void setDialog(Window dialogWindow, Activity conteext) {
        WindowManager.LayoutParams p = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        Rect frame = new Rect();
        dialogWindow.getDecorView().getWindowVisibleDisplayFrame(frame);
        // Subtracting the status bar height keeps the window below it: a 1920-pixel-tall screen
        // with a 72-pixel status bar gives a height of 1920 - 72 = 1848.
        p.height = (ScreenTools.instance(conteext).getScreenHeight() - ScreenTools.getStatusHeight(conteext));
        p.width = (ScreenTools.instance(conteext).getScreenWidth());
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
    }

    /**
     * Same sizing as the activity overload, but it measures through App.getApp(), so it works
     * where no activity is at hand.
     */
    public static void setDialog(Window dialogWindow) {
        WindowManager.LayoutParams p = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        Rect frame = new Rect();
        dialogWindow.getDecorView().getWindowVisibleDisplayFrame(frame);
        p.height = (ScreenTools.instance(App.getApp()).getScreenHeight() - ScreenTools.getStatusHeight(App.getApp()));
        p.width = (ScreenTools.instance(App.getApp()).getScreenWidth());
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
    }

    /**
     * Full screen width but only two thirds of the screen height, again with a transparent
     * background.
     */
    public static void setDialog2(Window dialogWindow) {
        WindowManager.LayoutParams p = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        Rect frame = new Rect();
        dialogWindow.getDecorView().getWindowVisibleDisplayFrame(frame);
        // The multiply runs before the integer divide, so 1920 * 2 / 3 gives 1280; computing 2 / 3
        // first would give 0 in int arithmetic.
        p.height = ScreenTools.instance(App.getApp()).getScreenHeight() * 2 / 3; // 高度设置为屏幕的2/3
        p.width = (ScreenTools.instance(App.getApp()).getScreenWidth());
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
    }


    //提现支付方式弹窗
    public void tixianwayDialog(BaseActivity activity, String money, int h, boolean is_show_offline) {
        // Bottom sheet for choosing how to withdraw. The is_show_offline flag decides whether the
        // layYE row is offered, and tapping that row moves on to the payment password dialog.
        Dialog dialog = new Dialog(activity, R.style.CustomConfirmDialog);
        dialog.setContentView(R.layout.way_dialog);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        setDialog(dialogWindow, activity);

        //ui
        TextView txtClose;
        TextView txtSave;
        CheckBox checkSelect, checkSelect1, checkSelect3;
        LinearLayout layYE;
        //初始化控件
        txtClose = dialog.findViewById(R.id.txtClose);
        checkSelect = dialog.findViewById(R.id.check_select);
        checkSelect1 = dialog.findViewById(R.id.check_select1);
        checkSelect3 = dialog.findViewById(R.id.check_select3);
        layYE = dialog.findViewById(R.id.layYE);
        // GONE rather than INVISIBLE, so a hidden row also gives up its space and the rows below
        // it move up.
        if (is_show_offline) {
            layYE.setVisibility(View.VISIBLE);
        } else {
            layYE.setVisibility(View.GONE);
        }
        txtSave = dialog.findViewById(R.id.txtSave);
        // Because the text is set in code, it replaces whatever text the layout gives txtSave.
        txtSave.setText("确定");

        //确定
        txtSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        // Opens the password dialog before dismissing this one, in the same order as the
        // invite-to-share step.
        layYE.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                PaymentPasswordDialog(activity);
                dialog.dismiss();
            }
        });
        //取消
        txtClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();

    }


    //支付密码弹窗
    public void PaymentPasswordDialog(BaseActivity activity) {
        // Bottom sheet holding a PasswordInputView. The soft keyboard is raised for that view
        // shortly after the dialog is shown.
        Dialog dialog = new Dialog(activity, R.style.CustomConfirmDialog);
        dialog.setContentView(R.layout.validation_dialog);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        setDialog(dialogWindow, activity);

        //ui
        TextView txtClose;
        TextView txtMoney;
        TextView txtWJ;

        //初始化控件
        txtClose = dialog.findViewById(R.id.txtClose);
        txtMoney = dialog.findViewById(R.id.txtMoney);
        txtWJ = dialog.findViewById(R.id.txtWJ);
        PasswordInputView passView = dialog.findViewById(R.id.pass_view);

        // 延迟弹出软键盘
        Timer time = new Timer();
        // A Timer runs its task on its own background thread after 300 ms. By then dialog.show()
        // at the end of this method has returned and the input view sits in a shown window, which
        // a keyboard request needs in order to take effect.
        time.schedule(new TimerTask() {
            @Override
            public void run() {
                // The InputMethodManager is looked up through the input view's own context, which
                // is the context of the dialog it was inflated into.
                InputMethodManager inputManager = (InputMethodManager) passView.getContext()
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                // SHOW_FORCED marks the keyboard as forced open, so it stays up until it is hidden
                // explicitly.
                inputManager.showSoftInput(passView, InputMethodManager.SHOW_FORCED);
            }
        }, 300);

        //密码输入完成
        passView.setOnInputFinishListener(new PasswordInputView.OnInputFinishListener() {
            @Override
            public void onInputFinish(String psw) {
            }
        });

        //取消
        txtClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }


    //优惠券弹窗
    public void couponDialog(BaseActivity activity) {
        // Bottom sheet with a list area and a close button.
        Dialog dialog = new Dialog(activity, R.style.CustomConfirmDialog);
        dialog.setContentView(R.layout.coupon_dialog);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        setDialog(dialogWindow, activity);

        //ui
        TextView txtClose;
        RecyclerView rcyView;
        //初始化控件
        txtClose = dialog.findViewById(R.id.txtClose);
        rcyView = dialog.findViewById(R.id.rcyView);

        //列表
        List<AddressManagmentBean> list = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            list.add(new AddressManagmentBean());
        }
        // A vertical LinearLayoutManager stacks the list items one per row.
        LinearLayoutManager mLinearLayoutManagers = new LinearLayoutManager(activity);
        mLinearLayoutManagers.setOrientation(RecyclerView.VERTICAL);
        rcyView.setLayoutManager(mLinearLayoutManagers);

        //取消
        txtClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    //配送范围信息
    public void DeliveryAreaDialog(BaseActivity activity, String count) {
        // Bottom sheet that shows the delivery-area text passed in as count, with a single OK
        // button that closes it.
        Dialog dialog = new Dialog(activity, R.style.CustomConfirmDialog);
        dialog.setContentView(R.layout.deliv_area_dialog);

        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        setDialog(dialogWindow, activity);

        //ui
        TextView txtcount;
        TextView txtOk;

        //初始化控件
        txtcount = dialog.findViewById(R.id.txtcount);
        txtOk = dialog.findViewById(R.id.txtOk);

        //数据
        txtcount.setText(count);

        //确定
        txtOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }


    //购物车弹窗
    public void buyShopDialog(BaseActivity activity, List<FoodsShopCarBean.CartListBean> li) {
        // Bottom sheet that lists the cart entries in li through BuyShopAdapter, using the
        // buyshop_item_dialog layout for each row.
        Dialog dialog = new Dialog(activity, R.style.CustomConfirmDialog);
        dialog.setContentView(R.layout.buy_shop_dialog);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        setDialog(dialogWindow, activity);

        //ui
        TextView txtYhMoney;
        TextView txtClear;
        TextView txtBZmoney;
        TextView txtBuyNum;
        TextView txtBuyMoney;
        TextView txtDelivery;
        TextView txtOprice;
        TextView txtMeal;
        TextView txtOrder;
        RecyclerView rcyView;

        //初始化控件
        txtYhMoney = dialog.findViewById(R.id.txtYhMoney);
        txtClear = dialog.findViewById(R.id.txtClear);
        rcyView = dialog.findViewById(R.id.rcyView);

        txtBZmoney = dialog.findViewById(R.id.txtBZmoney);
        txtBuyNum = dialog.findViewById(R.id.txtBuyNum);
        txtBuyMoney = dialog.findViewById(R.id.txtBuyMoney);
        txtOprice = dialog.findViewById(R.id.txtOprice);
        txtDelivery = dialog.findViewById(R.id.txtDelivery);
        txtMeal = dialog.findViewById(R.id.txtMeal);
        txtOrder = dialog.findViewById(R.id.txtOrder);

        //列表
        LinearLayoutManager mLinearLayoutManagers = new LinearLayoutManager(activity);
        mLinearLayoutManagers.setOrientation(RecyclerView.VERTICAL);
        rcyView.setLayoutManager(mLinearLayoutManagers);
        BuyShopAdapter buyShopAdapter = new BuyShopAdapter(R.layout.buyshop_item_dialog, li);
        // Nested scrolling is turned off, so the list's scroll gestures are not passed on to a
        // scrolling parent in the layout.
        rcyView.setNestedScrollingEnabled(false);
        rcyView.setAdapter(buyShopAdapter);

        dialog.show();
    }


    //菜单弹窗
    public void menuDialog(BaseActivity activity, String name, String number) {
        // Bottom sheet for a set menu. Tapping outside closes it, and the modify button replaces
        // it with the modify-menu dialog, passing number along.
        Dialog dialog = new Dialog(activity, R.style.CustomConfirmDialog);
        dialog.setContentView(R.layout.menu_dialog);
        dialog.setCanceledOnTouchOutside(true);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        setDialog(dialogWindow, activity);

        //ui
        TextView txtName;
        TextView txtModify;
        TextView txtMoney;
        TextView txtPlay;
        RecyclerView rcyView;

        //初始化控件
        txtName = dialog.findViewById(R.id.txtName);
        txtModify = dialog.findViewById(R.id.txtModify);
        txtMoney = dialog.findViewById(R.id.txtMoney);
        txtPlay = dialog.findViewById(R.id.txtPlay);
        rcyView = dialog.findViewById(R.id.rcyView);

        //列表
        List<MyGroupBean> li = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            li.add(new MyGroupBean());
        }
        // The grid has two columns per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, 2);
        rcyView.setLayoutManager(gridLayoutManager);

        //修改菜单
        txtModify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // number is passed through unchanged, and the modify dialog is built and shown
                // before this one is dismissed.
                ModifyMenuDialog(activity, number);
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    //修改菜单弹窗
    public void ModifyMenuDialog(BaseActivity activity, String number) {
        // Bottom sheet with four category tabs (main, side, dessert and tea), each paired with an
        // indicator view, v1 to v4. Clicking a tab selects it, deselects the other three, shows
        // its indicator and hides the rest, so after any click exactly one tab is selected and one
        // indicator is visible. Before the first click, the selection and indicator visibility
        // come from the layout.
        Dialog dialog = new Dialog(activity, R.style.CustomConfirmDialog);
        dialog.setContentView(R.layout.modify_menu_dialog);
        dialog.setCanceledOnTouchOutside(true);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        setDialog(dialogWindow, activity);

        //ui
        TextView txtName;
        TextView txtOut;
        TextView txtMain;
        View v1;
        TextView txtSide;
        View v2;
        TextView txtDessert;
        View v3;
        TextView txtTea;
        View v4;
        TextView txtMoney;
        TextView txtPlay;
        RecyclerView rcyView;

        //初始化控件
        txtName = dialog.findViewById(R.id.txtName);
        txtOut = dialog.findViewById(R.id.txtOut);
        txtMain = dialog.findViewById(R.id.txtMain);
        v1 = dialog.findViewById(R.id.v1);
        txtSide = dialog.findViewById(R.id.txtSide);
        v2 = dialog.findViewById(R.id.v2);
        txtDessert = dialog.findViewById(R.id.txtDessert);
        v3 = dialog.findViewById(R.id.v3);
        txtTea = dialog.findViewById(R.id.txtTea);
        v4 = dialog.findViewById(R.id.v4);
        txtMoney = dialog.findViewById(R.id.txtMoney);
        txtPlay = dialog.findViewById(R.id.txtPlay);
        rcyView = dialog.findViewById(R.id.rcyView);

        //列表
        List<MyGroupBean> li = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            li.add(new MyGroupBean());
        }
        rcyView.setLayoutManager(new LinearLayoutManager(activity));

        //退出
        txtOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        //主菜切换
        txtMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Every tab handler sets all eight views explicitly instead of clearing only the
                // previous tab, so the result never depends on which tab was selected before. A
                // new tab would need its pair added to all of the handlers.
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
        //凉菜
        txtSide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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
        //甜点
        txtDessert.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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
        //水吧
        txtTea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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


    //店铺信息弹窗
    public void hotelInfoDialog(BaseActivity activity, String s) {
        // Bottom sheet for shop details. The text s is written into txtClose, the same view that
        // dismisses the dialog when tapped, so that text doubles as the close control.
        Dialog dialog = new Dialog(activity, R.style.CustomConfirmDialog);
        dialog.setContentView(R.layout.hotel_info_dialog);

        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        setDialog(dialogWindow, activity);

        //ui
        TextView txtClose;
        XBanner xbanner;
        TextView txtNum;
        TextView txtCX;
        TextView txtMJ;
        TextView txtNumber;
        TextView txtwl;
        TextView txtMoney;
        TextView txtPlay;

        //初始化控件
        txtClose = dialog.findViewById(R.id.txtClose);
        xbanner = dialog.findViewById(R.id.xbanner);

        txtNum = dialog.findViewById(R.id.txtNum);
        txtCX = dialog.findViewById(R.id.txtCX);
        txtMJ = dialog.findViewById(R.id.txtMJ);
        txtNumber = dialog.findViewById(R.id.txtNumber);
        txtwl = dialog.findViewById(R.id.txtwl);
        txtMoney = dialog.findViewById(R.id.txtMoney);
        txtPlay = dialog.findViewById(R.id.txtPlay);

        //传递信息
        txtClose.setText(s);
        //退出
        txtClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    //免桌描述
    public void hotelNumberDialog(BaseActivity activity, String s) {
        // Follows the same pattern as the shop details dialog, using the hotel_num_dialog layout:
        // s becomes the text of the close view.
        Dialog dialog = new Dialog(activity, R.style.CustomConfirmDialog);
        dialog.setContentView(R.layout.hotel_num_dialog);

        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        setDialog(dialogWindow, activity);

        //ui
        TextView txtClose;
        TextView txt1;
        TextView txt2;
        TextView txt3;

        //初始化控件
        txtClose = dialog.findViewById(R.id.txtClose);
        txt1 = dialog.findViewById(R.id.txt1);
        txt2 = dialog.findViewById(R.id.txt2);
        txt3 = dialog.findViewById(R.id.txt3);


        //传递信息
        txtClose.setText(s);
        //退出
        txtClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }


    //个人总收益规则弹窗
    public void RuleDialog(BaseActivity activity, String s, String count) {
        // Bottom sheet that shows title s and body text count, closed by the imgClose icon.
        Dialog dialog = new Dialog(activity, R.style.CustomConfirmDialog);
        dialog.setContentView(R.layout.rule_dialog);

        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        setDialog(dialogWindow, activity);

        //ui
        ImageView imgClose;
        TextView txttitle;
        TextView txtCount;

        //初始化控件
        imgClose = dialog.findViewById(R.id.imgClose);
        txttitle = dialog.findViewById(R.id.txttitle);
        txtCount = dialog.findViewById(R.id.txtCount);
        //传递信息
        txttitle.setText(s);
        txtCount.setText(count);

        //退出
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }


    //就餐人数弹窗
    public void NumberSeatsDialog(BaseActivity activity) {
        // Bottom sheet for choosing seating, with three independent selection groups: one or two
        // (txtOne, txtTwo), box or hall (txtBox, txtHall), and big, middle or small table (rows
        // rlyBig, rlyMid, rlaySmll). The choices live only in the views' selected state, and both
        // save and close just dismiss the dialog.
        Dialog dialog = new Dialog(activity, R.style.CustomConfirmDialog);
        dialog.setContentView(R.layout.seats_dialog);
        dialog.setCanceledOnTouchOutside(true);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        setDialog(dialogWindow, activity);


        //ui
        TextView txtClose;
        TextView txtSave;

        TextView txtOne;
        TextView txtTwo;

        TextView txtBox;
        TextView txtHall;

        TextView txtBigTable;
        TextView txtBigNumber;
        RelativeLayout rlyBig;

        TextView txtMidTable;
        TextView txtMidNumber;
        RelativeLayout rlyMid;

        TextView txtSmallTable;
        TextView txtSmallNumber;
        RelativeLayout rlaySmll;
        //初始化控件
        txtClose = dialog.findViewById(R.id.txtClose);

        txtBigTable = dialog.findViewById(R.id.txtBigTable);
        txtBigNumber= dialog.findViewById(R.id.txtBigNumber);
        rlyBig= dialog.findViewById(R.id.rlyBig);

        txtMidTable = dialog.findViewById(R.id.txtMidTable);
        txtMidNumber= dialog.findViewById(R.id.txtMidNumber);
        rlyMid= dialog.findViewById(R.id.rlyMid);

        txtSmallTable = dialog.findViewById(R.id.txtSmallTable);
        txtSmallNumber= dialog.findViewById(R.id.txtSmallNumber);
        rlaySmll= dialog.findViewById(R.id.rlaySmll);

        txtOne = dialog.findViewById(R.id.txtOne);
        txtTwo = dialog.findViewById(R.id.txtTwo);
        txtBox = dialog.findViewById(R.id.txtBox);
        txtHall = dialog.findViewById(R.id.txtHall);
        txtSave = dialog.findViewById(R.id.txtSave);
        txtSave.setText("确定");

        //退出
        txtClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        // Two-way toggle: the tapped option is selected and its partner cleared, and tapping the
        // option that is already selected leaves it selected.
        txtOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                txtOne.setSelected(true);
                txtTwo.setSelected(false);
            }
        });
        txtTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                txtOne.setSelected(false);
                txtTwo.setSelected(true);
            }
        });

        txtBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                txtBox.setSelected(true);
                txtHall.setSelected(false);
            }
        });
        txtHall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                txtBox.setSelected(false);
                txtHall.setSelected(true);
            }
        });

        // A table row is selected together with its two labels, so the row and both texts show the
        // selected state at once; the other two rows and their labels are all cleared.
        rlyBig.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rlyBig.setSelected(true);
                txtBigTable.setSelected(true);
                txtBigNumber.setSelected(true);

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
            public void onClick(View view) {
                rlyBig.setSelected(false);
                txtBigTable.setSelected(false);
                txtBigNumber.setSelected(false);

                rlyMid.setSelected(true);
                txtMidTable.setSelected(true);
                txtMidNumber.setSelected(true);

                rlaySmll.setSelected(false);
                txtSmallTable.setSelected(false);
                txtSmallNumber.setSelected(false);
            }
        });
        rlaySmll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rlyBig.setSelected(false);
                txtBigTable.setSelected(false);
                txtBigNumber.setSelected(false);

                rlyMid.setSelected(false);
                txtMidTable.setSelected(false);
                txtMidNumber.setSelected(false);

                rlaySmll.setSelected(true);
                txtSmallTable.setSelected(true);
                txtSmallNumber.setSelected(true);
            }
        });



        //确定
        txtSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }






    /**
     * 设置对话框宽度为屏幕80%
     *
     * @param dialog
     */
    public static void dialogWide(Dialog dialog, Activity conteext) {
        // Does the same as dialogWide2: the width becomes 80% of the screen width as reported by
        // ScreenUtils (1080 gives 864), the height is left unchanged, and the dialog is shown.
        WindowManager m = conteext.getWindowManager();
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams p = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        p.width = (int) (ScreenUtils.getScreenWidth(conteext) * 0.8); // 宽度设置为屏幕的0.8
        dialog.getWindow().setAttributes(p); // 设置生效
        dialog.show();
    }

}
