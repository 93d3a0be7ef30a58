/*
 * Drives the tea garden screens against the user's tea_num on StandInServer. It covers exchanging
 * a prop for tea weight and using the prop to collect tea, the refusal when tea is short, and the
 * rule dialog. It also covers the tea totals and turning tea into points. garden signs in and
 * waits for three props before a test taps one, and dialogs are reached as the latest one shown.
 * Each result is checked both on screen and in the server's record.
 */
package cn.cd100.yqw.fun.main.home.tea;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.util.ArrayList;

import cn.cd100.yqw.R;
import cn.cd100.yqw.StandInTest;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;

public class TeaGardenTest extends StandInTest {

    private static double tea() {
        return StandInServer.user(PHONE).get("tea_num").getAsDouble();
    }

    /**
     * Acts on the most recently shown dialog, so it must follow the tap that opened the dialog
     * wanted.
     */
    private static void tapInDialog(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(id).performClick();
    }

    private static MyTeaGarden_Act garden() {
        signIn();
        MyTeaGarden_Act garden = start(MyTeaGarden_Act.class);
        RecyclerView props = garden.findViewById(R.id.rcyPropList);
        await(() -> props.getAdapter().getItemCount() == 3);
        return garden;
    }

    @Test
    public void exchangeAPropThenCollectTeaWithIt() {
        MyTeaGarden_Act garden = garden();
        TextView weight = garden.findViewById(R.id.tvTeaWeight);
        await(() -> weight.getText().toString().equals("12.5kg"));

        // Prop row 1 costs 10kg, so 12.5kg becomes 2.5kg.
        row(garden.findViewById(R.id.rcyPropList), 1).findViewById(R.id.tvExchange).performClick();
        tapInDialog(R.id.tvExchange);
        await(() -> weight.getText().toString().equals("2.5kg"));
        assertEquals("兑换成功", ShadowToast.getTextOfLatestToast());

        RecyclerView mine = garden.findViewById(R.id.rcyMyProp);
        clickTitle(garden, "我的道具");
        await(() -> mine.getAdapter().getItemCount() == 2);
        // Using the prop in the second row of 我的道具 collects 5kg: 2.5kg becomes 7.5kg, and the
        // server holds the same.
        row(mine, 1).findViewById(R.id.tvPickTea).performClick();
        tapInDialog(R.id.tvUse);
        await(() -> weight.getText().toString().equals("7.5kg"));
        assertEquals(7.5, tea(), 1e-9);
    }

    private static void clickTitle(MyTeaGarden_Act garden, String title) {
        View indicator = garden.findViewById(R.id.magicIndicatorTea);
        ArrayList<View> found = new ArrayList<>();
        // findViewsWithText matches text containing the title, ignoring case, and get(0) throws
        // when no tab matches.
        indicator.findViewsWithText(found, title, View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
    }

    @Test
    public void tooLittleTeaIsRefusedAndTheRuleShows() {
        MyTeaGarden_Act garden = garden();
        // Prop row 2 costs more than the 12.5kg held, so it is refused and tea_num stays put.
        row(garden.findViewById(R.id.rcyPropList), 2).findViewById(R.id.tvExchange).performClick();
        tapInDialog(R.id.tvExchange);
        await(() -> "茶叶不足".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(12.5, tea(), 1e-9);

        garden.findViewById(R.id.tvRule).performClick();
        TextView rule = ShadowDialog.getLatestDialog().findViewById(R.id.tvRuleInfo);
        assertTrue(rule.getText().toString().contains("使用道具可收割茶叶"));
    }

    @Test
    public void myTeaShowsTotalsAndTurnsTeaIntoPoints() {
        signIn();
        StandInServer.user(PHONE).add("collection_log", new JsonArray()); // an empty log shows 暂无数据
        MyTea_Act myTea = start(MyTea_Act.class);
        TextView left = myTea.findViewById(R.id.tvScroce);
        View empty = myTea.findViewById(R.id.lay_empty);
        await(() -> left.getText().toString().equals("12.5") && empty.getVisibility() == View.VISIBLE);
        myTea.findViewById(R.id.tvExchangeScroce).performClick();
        TeaExchange_Act exchange = (TeaExchange_Act) next(myTea);
        await(() -> ((TextView) exchange.findViewById(R.id.tvTeaNum)).getText().length() > 0);

        int points = StandInServer.user(PHONE).get("user_score").getAsInt();
        EditText count = exchange.findViewById(R.id.edtMoney);
        count.setText("2");
        // Two points need 10.00kg, 5kg each. Afterwards 12.5 − 10 = 2.5kg remain and the points
        // rise by 2.
        assertEquals("10.00kg", ((TextView) exchange.findViewById(R.id.tvNeedTea)).getText().toString());
        exchange.findViewById(R.id.tvExchange).performClick();
        await(exchange::isFinishing);
        assertEquals(2.5, tea(), 1e-9);
        JsonObject user = StandInServer.user(PHONE);
        assertEquals(points + 2, user.get("user_score").getAsInt());
        assertEquals(42, user.get("tea_score_num").getAsInt());
    }

    @Test
    public void teaExchangeChecksTheCountAndTheTeaHeld() {
        signIn();
        TeaExchange_Act exchange = start(TeaExchange_Act.class);
        EditText count = exchange.findViewById(R.id.edtMoney);
        View go = exchange.findViewById(R.id.tvExchange);
        // The empty, "0" and "." counts are refused on the screen without a request, so their
        // toasts need no await.
        tap(go);
        assertEquals("兑换数量不能为空", ShadowToast.getTextOfLatestToast());
        count.setText("0");
        tap(go);
        assertEquals("兑换不能为0", ShadowToast.getTextOfLatestToast());
        count.setText(".");
        tap(go);
        assertEquals("兑换不能为0", ShadowToast.getTextOfLatestToast());
        // Three points need 15kg, more than the 12.5kg held; the server refuses this, hence the
        // await.
        count.setText("3");
        tap(go);
        await(() -> "茶叶不足".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(12.5, tea(), 1e-9);
    }
}
