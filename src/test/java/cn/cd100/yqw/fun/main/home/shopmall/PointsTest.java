/*
 * Exercises the points mall against the signed-in user's record on StandInServer. It covers the
 * list and detail screens, exchanging on SumitOrderScroce_Act, paying its freight, pickup, the
 * exchange record with cancelling, and the points log. The static helpers chain together: list
 * opens the loaded list, submit walks one row through the detail screen to the exchange screen,
 * and exchange fills the password dialog and then the pay-way dialog. Tests then compare points,
 * balance and orders on the server with what the screens show.
 */
package cn.cd100.yqw.fun.main.home.shopmall;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import cn.cd100.yqw.R;
import cn.cd100.yqw.StandInTest;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.lang.reflect.Field;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import server.StandInServer;

public class PointsTest extends StandInTest {

    static int score() {
        return StandInServer.user(PHONE).get("user_score").getAsInt();
    }

    /** The points list, signed in, with its goods and the wallet's points shown. */
    static IntegralList_Act list() {
        signIn();
        IntegralList_Act list = start(IntegralList_Act.class);
        // Tests tap rows 0 and 1, so both goods must be bound first.
        await(() -> list.rcyIntegralShop.getAdapter().getItemCount() == 2 && list.tvMyIntegral.getText().length() > 0);
        return list;
    }

    /**
     * From the list into a goods' detail and on to the exchange screen, its address and freight
     * loaded and its check that a payment password is set answered.
     */
    static SumitOrderScroce_Act submit(IntegralList_Act list, int row) {
        rows(list, R.id.rcyIntegralShop).getChildAt(row).performClick();
        IntegralDetial_Act detail = (IntegralDetial_Act) next(list);
        await(() -> detail.tvIntegral.getText().length() > 0);
        detail.findViewById(R.id.tvExchange).performClick();
        // Row 1's goods asks for a count in a dialog before the exchange screen opens. Entering 2
        // there makes its total 1000.00 points, more than the 800 held.
        if (row == 1) {
            await(() -> dialogWith(R.id.ecNum) != null);
            View sheet = dialogWith(R.id.ecNum).findViewById(android.R.id.content);
            ((EditText) sheet.findViewById(R.id.ecNum)).setText("2");
            sheet.findViewById(R.id.tvSpecBusy).performClick();
        }
        SumitOrderScroce_Act submit = (SumitOrderScroce_Act) next(detail);
        // The exchange screen is returned only once freight shows and the password check has
        // answered true.
        await(() -> submit.txtFright.getText().length() > 0 && payPasswordSet(submit));
        return submit;
    }

    /** What checkPayPwd answered, which the screen keeps to itself. */
    static boolean payPasswordSet(SumitOrderScroce_Act submit) {
        try {
            // The field is looked up by name, so renaming pay_status in the screen turns every
            // submit into an AssertionError.
            Field payStatus = SumitOrderScroce_Act.class.getDeclaredField("pay_status");
            payStatus.setAccessible(true);
            return payStatus.getBoolean(submit);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Submits with the payment password; with freight, the pay way dialog follows (lay1 WeChat, lay3 balance). */
    static void exchange(SumitOrderScroce_Act submit, String pwd, int way) {
        submit.findViewById(R.id.txtPlay).performClick();
        Dialog password = ShadowDialog.getLatestDialog();
        // The password dialog must show txtZFMoney's amount followed by 积分.
        assertEquals(submit.txtZFMoney.getText() + "积分", text(password.findViewById(android.R.id.content), R.id.tvPayFee));
        ((EditText) password.findViewById(R.id.edPayPwd)).setText(pwd);
        password.findViewById(R.id.tvSurePay).performClick();
        // An empty password is refused inside the password dialog, so no pay-way dialog follows.
        if (pwd.isEmpty()) return;
        Dialog ways = ShadowDialog.getLatestDialog();
        ways.findViewById(way).performClick();
        ways.findViewById(R.id.tvSurePay).performClick();
    }

    @Test
    public void theListShowsThePointsGoodsAndTheWalletsPoints() {
        IntegralList_Act list = list();
        assertEquals("800", list.tvMyIntegral.getText().toString());
        View first = rows(list, R.id.rcyIntegralShop).getChildAt(0);
        assertEquals("茶叶罐", text(first, R.id.tvShopMallName));
        assertEquals("200积分", text(first, R.id.tvScroce));
        first.performClick();
        IntegralDetial_Act detail = (IntegralDetial_Act) next(list);
        await(() -> detail.tvShopName.getText().length() > 0);
        assertEquals("茶叶罐", detail.tvShopName.getText().toString());
        assertEquals("200积分", detail.tvIntegral.getText().toString());
    }

    @Test
    public void exchangingTakesThePointsAndPaysTheFreightFromTheBalance() {
        IntegralList_Act list = list();
        SumitOrderScroce_Act submit = submit(list, 0);
        // Row 0 costs 200.00 points plus ￥8.0 freight, and the freight is paid from the balance.
        assertEquals("200.00", submit.txtZFMoney.getText().toString());
        assertEquals("￥8.0", submit.txtFright.getText().toString());
        exchange(submit, PAY_PASSWORD, R.id.lay3);
        await(() -> "兑换成功".equals(toast()));
        int malls = 0;
        // Every started activity is drained, so the count proves the mall opened exactly once, not
        // merely last.
        for (Intent i; (i = shadowOf(submit).getNextStartedActivity()) != null; ) {
            malls += i.getComponent() != null && ShoppingMall_Act.class.getName().equals(i.getComponent().getClassName()) ? 1 : 0;
        }
        assertEquals(1, malls);
        // Points go 800 − 200 = 600 and the balance 500 − 8 = 492; the order is recorded with
        // order_source 1 and already awaits shipment.
        assertEquals(600, score());
        JsonObject u = StandInServer.user(PHONE), order = u.getAsJsonArray("orders").get(0).getAsJsonObject();
        assertEquals(492, u.get("user_money").getAsDouble(), 0.001);
        assertEquals(1, order.get("order_source").getAsInt());
        assertEquals("待发货", order.get("order_status_text").getAsString());
        // The list's points text follows the server down to 600.
        await(() -> "600".contentEquals(list.tvMyIntegral.getText()));
    }

    @Test
    public void theExchangeWantsThePasswordRightAndPointsEnough() {
        SumitOrderScroce_Act submit = submit(list(), 0);
        exchange(submit, "", R.id.lay3);
        assertEquals("支付密码不能为空", toast());
        exchange(submit, "654321", R.id.lay1);
        await(() -> "支付密码错误".equals(toast()));
        // Neither the refused nor the wrong password took any points.
        assertEquals(800, score());

        // A fresh list is started without calling signIn again.
        IntegralList_Act list = start(IntegralList_Act.class);
        await(() -> list.rcyIntegralShop.getAdapter().getItemCount() == 2);
        SumitOrderScroce_Act two = submit(list, 1);
        assertEquals("1000.00", two.txtZFMoney.getText().toString());
        exchange(two, PAY_PASSWORD, R.id.lay1);
        // 1000 points exceed the 800 held, so the server refuses with 积分不足: no points go and the
        // order count stays at 2.
        await(() -> "积分不足".equals(toast()));
        assertEquals(800, score());
        assertEquals(2, StandInServer.user(PHONE).getAsJsonArray("orders").size());
    }

    @Test
    public void aPickedUpExchangeHasNothingToPayAndIsPaidAtOnce() {
        SumitOrderScroce_Act submit = submit(list(), 0);
        // tvZT picks pickup, and the pickup address must show before exchanging.
        submit.findViewById(R.id.tvZT).performClick();
        await(() -> submit.txtAddress.getText().length() > 0);
        exchange(submit, PAY_PASSWORD, R.id.lay1);
        await(() -> score() == 600);
        JsonObject u = StandInServer.user(PHONE), order = u.getAsJsonArray("orders").get(0).getAsJsonObject();
        assertEquals("待发货", order.get("order_status_text").getAsString());
        // With no freight there is nothing to pay, so although WeChat was chosen the order awaits
        // shipment with 0.00 paid and the balance stays 500.
        assertEquals("0.00", order.get("actual_pay").getAsString());
        assertEquals(500, u.get("user_money").getAsDouble(), 0.001);
    }

    @Test
    public void theRecordListsAnUnpaidExchangeAndCancellingItGivesThePointsBack() {
        IntegralList_Act list = list();
        // Paying the freight by WeChat leaves the order unpaid, yet the 200 points are already
        // taken.
        exchange(submit(list, 0), PAY_PASSWORD, R.id.lay1);
        await(() -> score() == 600);
        list.findViewById(R.id.layExchangeRecord).performClick();
        ExchangeRecord_Act record = (ExchangeRecord_Act) next(list);
        assertEquals("兑换记录", record.titleText.getText().toString());
        await(() -> record.rcyExchange.getAdapter().getItemCount() == 1);
        View row = rows(record, R.id.rcyExchange).getChildAt(0);
        assertEquals("待付款", text(row, R.id.tvOrderState));
        assertEquals("200积分", text(row, R.id.tvTototalFee));
        // Cancelling the unpaid exchange gives the points back (600 → 800) and turns the row to
        // 已取消.
        row.findViewById(R.id.tvCancel).performClick();
        await(() -> score() == 800);
        await(() -> "已取消".equals(text(rows(record, R.id.rcyExchange).getChildAt(0), R.id.tvOrderState)));
    }

    @Test
    public void thePointsLogListsTheUsersChanges() {
        IntegralList_Act list = list();
        list.findViewById(R.id.layMyScroce).performClick();
        MyScroce_Act log = (MyScroce_Act) next(list);
        // The seeded log has three entries, the top one a 400-point exchange.
        await(() -> log.rcyScroce.getAdapter().getItemCount() == 3 && log.txtMoney.getText().length() > 0);
        assertEquals("800", log.txtMoney.getText().toString());
        View top = rows(log, R.id.rcyScroce).getChildAt(0);
        assertEquals("积分兑换商品", text(top, R.id.tvTitlel));
        assertEquals("-400", text(top, R.id.tvFee));

        // JsonObject.add replaces the existing integral_log with an empty array, so a newly
        // started log screen shows layEmpty.
        StandInServer.user(PHONE).add("integral_log", new JsonArray());
        MyScroce_Act none = start(MyScroce_Act.class);
        await(() -> none.layEmpty.getVisibility() == View.VISIBLE);
    }
}
