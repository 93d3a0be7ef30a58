/*
 * Drives the Mine tab's account screens against StandInServer, signed in as PHONE: profile and
 * nickname editing, recharge, withdrawal of income and binding of payout accounts. Each test
 * starts from MineAct or the binding screen, moves on through the activities those screens launch,
 * and checks both the text on screen and the user record read through StandInServer.user(PHONE).
 * That server record is the state shared between steps. The withdrawal test writes an Alipay
 * binding straight into it, and later steps depend on what earlier steps stored there.
 */
package cn.cd100.yqw.fun.main.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import cn.cd100.yqw.R;
import cn.cd100.yqw.fun.main.home.main.MineAct;

import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

import server.StandInServer;

public class WalletTest extends MineScreens {

    @Test
    public void mineTabShowsTheUserAndWalletAndTheNicknameChanges() {
        signIn();
        MineAct mine = show(MineAct.class);
        // The balance of 500.00 and the commission of 120.00 come from the signed-in user's server
        // record. The withdrawal test starts from the same 120.00.
        await(() -> text(mine, R.id.tvUserBalnce).equals("500.00"));
        assertEquals("120.00", text(mine, R.id.tvCommission));
        assertEquals("茶友小李", text(mine, R.id.tvUserName));
        assertEquals("普通会员", text(mine, R.id.tvMember));

        click(mine, R.id.ivRight);
        PersonalnformationActivity info = follow(mine, PersonalnformationActivity.class).get();
        await(() -> text(info, R.id.tvNickName).equals("茶友小李"));
        assertEquals(PHONE, text(info, R.id.tvPhone));
        assertEquals("普通会员", text(info, R.id.tvMember));
        click(info, R.id.layNickName);
        AlertDialog d = (AlertDialog) dialog();
        EditText name = (EditText) find(d.getWindow().getDecorView(), v -> v instanceof EditText);
        // A single space is treated as an empty nickname, so the dialog refuses it with the
        // empty-name toast and nothing is sent.
        name.setText(" ");
        click(d.getButton(AlertDialog.BUTTON_POSITIVE));
        assertEquals("昵称不能为空", toast());
        // The dialog is opened afresh and its EditText looked up again rather than reusing the
        // refused one.
        click(info, R.id.layNickName);
        d = (AlertDialog) dialog();
        name = (EditText) find(d.getWindow().getDecorView(), v -> v instanceof EditText);
        name.setText("李茶农");
        click(d.getButton(AlertDialog.BUTTON_POSITIVE));
        // The new name must appear on both the profile screen and the MineAct tab it was opened
        // from. The server record is checked right after.
        await(() -> text(mine, R.id.tvUserName).equals("李茶农") && text(info, R.id.tvNickName).equals("李茶农"));
        assertEquals("李茶农", StandInServer.user(PHONE).get("nickname").getAsString());
    }

    @Test
    public void rechargeHandsTheOrderToAlipayOrWechatAndTheBalanceStays() {
        signIn();
        MineAct mine = show(MineAct.class);
        click(mine, R.id.tvBlaceRecharge);
        RechargeActivity r = follow(mine, RechargeActivity.class).get();
        assertEquals("充值", text(r, R.id.title_text));
        // In recharge mode the payment password row is hidden; only the withdrawal mode of the
        // same RechargeActivity asks for it.
        assertEquals(View.GONE, r.findViewById(R.id.layPwd).getVisibility());
        // Saving with no amount typed is refused with a toast before any payment-way dialog opens.
        click(r, R.id.txtSave);
        assertEquals("金额输入有误", toast());

        type(r, R.id.edtMoney, "50");
        click(r, R.id.layWay);
        Dialog d = dialog();
        assertEquals("选择充值方式", text(d.getWindow().getDecorView(), R.id.txtClose));
        // lay2 is the Alipay option: it sets tvPaySide to Alipay and is recorded as pay_type 2,
        // while lay1 further down gives pay_type 1.
        click(d.findViewById(R.id.lay2));
        assertEquals("支付宝", text(r, R.id.tvPaySide));
        click(d.findViewById(R.id.tvSurePay));
        // The payment hand-off fails, yet the server has already stored the order. Its amount is
        // 50, formatted as 50.00, and its status is 0. The screen stays open for another try.
        awaitToast("支付失败");
        JsonObject user = StandInServer.user(PHONE);
        JsonObject order = user.getAsJsonArray("recharges").get(0).getAsJsonObject();
        assertEquals("50.00", order.get("money_num").getAsString());
        assertEquals(2, order.get("pay_type").getAsInt());
        assertEquals(0, order.get("status").getAsInt());
        assertFalse(r.isFinishing());

        click(r, R.id.txtSave);
        d = dialog();
        click(d.findViewById(R.id.lay1));
        click(d.findViewById(R.id.tvSurePay));
        // A second order joins the list. Index 0 now holding pay_type 1 shows the newest order is
        // listed first. The balance stays 500 because neither order was paid.
        await(() -> user.getAsJsonArray("recharges").size() == 2);
        assertEquals(1, user.getAsJsonArray("recharges").get(0).getAsJsonObject().get("pay_type").getAsInt());
        assertEquals(500, user.get("user_money").getAsDouble(), 0);
    }

    @Test
    public void withdrawalToABoundAlipayLowersTheIncomeAndIsLogged() {
        signIn();
        MineAct mine = show(MineAct.class);
        click(mine, R.id.tvWithdraw);
        MyCommissionActivity log = follow(mine, MyCommissionActivity.class).get();
        RecyclerView rows = log.findViewById(R.id.rcyView);
        // The commission log opens with 120.00 of income and two rows, the first being the +120.00
        // team income.
        await(() -> text(log, R.id.txtMoney).equals("120.00") && count(rows) == 2);
        assertEquals("￥+120.00", row(rows, 0, R.id.txtMoney));
        assertEquals("团队收益", row(rows, 0, R.id.txtName));

        click(log, R.id.txtRecharge);
        // The same RechargeActivity opens from the log, here in withdrawal mode. Its controller is
        // kept so the screen can be backed to later.
        ActivityController<RechargeActivity> wc = follow(log, RechargeActivity.class);
        RechargeActivity w = wc.get();
        loaded();
        await(() -> text(w, R.id.txtTypeOf).equals("可提现金额￥120.00"));
        assertEquals("提现", text(w, R.id.title_text));
        // 200 exceeds the 120.00 available, so the field is reset to the maximum, 120.00, and a
        // toast explains why.
        type(w, R.id.edtMoney, "200");
        assertEquals("不能超过可提现金额", toast());
        assertEquals("120.00", text(w, R.id.edtMoney));
        type(w, R.id.edtMoney, "5");
        // 5 is below the 10 minimum and is refused on save.
        click(w, R.id.txtSave);
        assertEquals("满10元才可提", toast());

        // No account bound yet: the way dialog sends the user to bind one.
        type(w, R.id.edtMoney, "50");
        click(w, R.id.txtSave);
        Dialog d = dialog();
        // tvAlipayBind is visible while the user record has no alipay object. Choosing Alipay then
        // opens Bider_Act.
        assertEquals(View.VISIBLE, d.findViewById(R.id.tvAlipayBind).getVisibility());
        click(d.findViewById(R.id.lay2));
        follow(w, Bider_Act.class);
        JsonObject alipay = new JsonObject(); // bound there (see the binding test)
        alipay.addProperty("alipay_user", "lc@example.com");
        alipay.addProperty("user_name", "李茶");
        // The binding goes straight into the user record, so the withdrawal screen has to reload
        // before it notices it.
        StandInServer.user(PHONE).add("alipay", alipay);

        // Going back to the withdrawal screen lets it reload the user, after which the bind hint
        // is gone.
        back(wc);
        loaded();
        // 000000 is not the user's pay password, so the withdrawal is refused and the income stays
        // 120.
        type(w, R.id.edtPassword, "000000");
        click(w, R.id.txtSave);
        d = dialog();
        assertEquals(View.GONE, d.findViewById(R.id.tvAlipayBind).getVisibility());
        click(d.findViewById(R.id.lay2));
        assertEquals("支付宝", text(w, R.id.tvPaySide));
        click(d.findViewById(R.id.tvSurePay));
        awaitToast("支付密码错误");
        assertEquals(120, StandInServer.user(PHONE).get("user_income").getAsDouble(), 0);

        // With PAY_PASSWORD the withdrawal goes through, leaving 120 minus 50 = 70, and the screen
        // closes.
        type(w, R.id.edtPassword, PAY_PASSWORD);
        click(w, R.id.txtSave);
        click(dialog().findViewById(R.id.tvSurePay));
        awaitToast("提现申请成功，预计3个工作日到账");
        assertTrue(w.isFinishing());
        assertEquals(70, StandInServer.user(PHONE).get("user_income").getAsDouble(), 0);

        // Back on the log, clicking rlayExp must show the withdrawal as the first row: -50.00,
        // balance 70.00, labelled as paid to Alipay.
        click(log, R.id.rlayExp);
        await(() -> count(rows) == 2 && row(rows, 0, R.id.txtMoney).equals("￥-50.00"));
        assertEquals("余额￥70.00", row(rows, 0, R.id.tvMoney));
        assertEquals("提现到支付宝", row(rows, 0, R.id.txtName));
    }

    @Test
    public void bindingAlipayNeedsNameAndAccountAndWechatNeedsWechat() {
        signIn();
        // The binding screen is opened directly with an empty Intent. Its controller is kept so
        // the screen can be brought back after the Alipay screen finishes.
        ActivityController<Bider_Act> bc = open(Bider_Act.class, new Intent());
        Bider_Act bind = bc.get();
        await(() -> text(bind, R.id.tvAliyBinder).equals("未绑定"));
        assertEquals("未绑定", text(bind, R.id.tvWXBinder));
        // WeChat counts as not installed at this point, so tapping it only shows a toast.
        click(bind, R.id.layWx);
        assertEquals("请先安装微信", toast());

        click(bind, R.id.layAliyPay);
        BinderAlipy_Act alipay = follow(bind, BinderAlipy_Act.class).get();
        // Validation runs name first, then account. Each empty field gives its own toast, and no
        // binding is stored.
        click(alipay, R.id.tvFinsh);
        assertEquals("真实姓名不能为空", toast());
        type(alipay, R.id.edName, "李茶");
        click(alipay, R.id.tvFinsh);
        assertEquals("支付账号不能为空", toast());
        type(alipay, R.id.edTel, "lc@example.com");
        click(alipay, R.id.tvFinsh);
        awaitToast("绑定成功");
        assertTrue(alipay.isFinishing());
        JsonObject bound = StandInServer.user(PHONE).getAsJsonObject("alipay");
        assertEquals("lc@example.com", bound.get("alipay_user").getAsString());
        assertEquals("李茶", bound.get("user_name").getAsString());
        back(bc);
        // Returning to the binding screen reloads it, which now shows Alipay as bound.
        await(() -> text(bind, R.id.tvAliyBinder).equals("已绑定"));

        // The installed flag is on only for this block. The finally turns it off again so later
        // code sees WeChat as missing.
        WXAPIFactory.setWXAppInstalled(true);
        try {
            click(bind, R.id.layWx);
            EventBus.getDefault().post("wx-auth-code"); // WeChat's answer to the sign-in request
            await(() -> text(bind, R.id.tvWXBinder).equals("已绑定"));
        } finally {
            WXAPIFactory.setWXAppInstalled(false);
        }
        // The code posted on the EventBus is exactly what the server stores as the user's wechat
        // binding.
        assertEquals("wx-auth-code", StandInServer.user(PHONE).get("wechat").getAsString());
    }
}
