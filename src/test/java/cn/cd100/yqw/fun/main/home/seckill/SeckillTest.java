/*
 * Tests the seckill list and detail screens, the spec sheet used to buy or add to the cart, and
 * changing a cart line's spec, against StandInServer with the user signed in. Sale 601 is running
 * and 602 has not started. Adding 601 puts goods 103 in the cart, with sku 6011 at 99.00 and 6012
 * at 129.00. pick, detail and cartLine are shared steps. pick works on whichever dialog was shown
 * last, so the spec sheet must be open before it is called.
 */
package cn.cd100.yqw.fun.main.home.seckill;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import cn.cd100.yqw.R;
import cn.cd100.yqw.StandInTest;
import cn.cd100.yqw.fun.main.home.main.MainAct;
import cn.cd100.yqw.fun.main.home.shopmall.SumitOrder_Act;

import com.google.gson.JsonObject;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;

public class SeckillTest extends StandInTest {

    /** The spec sheet now showing: picks the label of the given row of attributes. */
    static View pick(int row, int label) {
        // The sheet is the latest dialog's content view; row chooses the attribute group and label
        // chooses its value.
        View sheet = ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
        ((ViewGroup) rows(sheet, R.id.rcyAllSpec).getChildAt(row).findViewById(R.id.labels)).getChildAt(label).performClick();
        // The sheet is returned so the caller can press its buy, add or confirm button.
        return sheet;
    }

    static SeckillDetial_Act detail(int seckillId) {
        SeckillDetial_Act d = start(SeckillDetial_Act.class, new Intent().putExtra("id", seckillId));
        // Both the goods name and the cart count must be filled before the screen is used.
        await(() -> d.tvShopName.getText().length() > 0 && d.tvShopCarNum.getText().length() > 0);
        return d;
    }

    static JsonObject cartLine(int goodsId) {
        // Scans the user's cart on the server and returns the first line for the goods, or null
        // when there is none.
        for (Object o : StandInServer.user(PHONE).getAsJsonArray("goods_cart")) {
            JsonObject l = (JsonObject) o;
            if (l.get("goods_id").getAsInt() == goodsId) return l;
        }
        return null;
    }

    @Test
    public void homeOpensTheListWhoseRunningSaleCountsDownIntoItsDetail() {
        signIn();
        MainAct home = start(MainAct.class);
        home.findViewById(R.id.tvSeckillAll).performClick();
        Seckill_Act list = (Seckill_Act) next(home);
        await(() -> list.findViewById(R.id.rcySeckill) != null && ((RecyclerView) list.findViewById(R.id.rcySeckill)).getAdapter().getItemCount() == 2);
        RecyclerView rv = rows(list.getWindow().getDecorView(), R.id.rcySeckill);
        View running = rv.getChildAt(0), later = rv.getChildAt(1);
        assertEquals("紫砂壶", text(running, R.id.tvSeckillName));
        assertEquals("99.00", text(running, R.id.tvDiscountSeckillPrice));
        assertEquals("￥168.00", text(running, R.id.tvSeckillPrice));
        // Sale 601 ends about four to five hours from now, so the hour field reads 04 or 05.
        assertTrue(text(running, R.id.tvSeckillDate), text(running, R.id.tvSeckillDate).matches("剩0天 0[45] : \\d\\d : \\d\\d "));
        // Sale 602 shows not-started instead of a countdown.
        assertEquals("未开始", text(later, R.id.tvSeckillDate));

        running.performClick();
        SeckillDetial_Act d = (SeckillDetial_Act) next(list);
        await(() -> d.tvShopName.getText().length() > 0);
        assertEquals("99.00", d.tvDiscountPrice.getText().toString());
        assertEquals("月销8", d.tvMonthSales.getText().toString());
        String before = d.txtValidity.getText().toString();
        assertTrue(before, before.startsWith("剩0天 0"));
        // Three seconds of looper time tick the detail countdown, so its text must change.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertNotEquals(before, d.txtValidity.getText().toString());
    }

    @Test
    public void buyingNowWithASpecOrdersItAtItsSeckillPrice() {
        signIn();
        SeckillDetial_Act d = detail(601);
        d.findViewById(R.id.tvBusy).performClick();
        // Label 1 of the first attribute is 300ml. Both the order line and the paid total take
        // that sku's seckill price, 129.00.
        pick(0, 1).findViewById(R.id.tvSpecBusy).performClick();
        Activity order = next(d);
        assertTrue(order instanceof SumitOrder_Act);
        await(() -> text(order, R.id.tvSendName).length() > 0);
        order.findViewById(R.id.txtPlay).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvSurePay).performClick();
        await(() -> "下单成功".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        JsonObject placed = StandInServer.user(PHONE).getAsJsonArray("orders").get(0).getAsJsonObject();
        JsonObject line = placed.getAsJsonArray("goods_detail").get(0).getAsJsonObject();
        assertEquals("300ml;", line.get("attr_name").getAsString());
        assertEquals("129.00", line.get("goods_price").getAsString());
        assertEquals("129.00", placed.get("actual_pay").getAsString());
    }

    @Test
    public void theCartKeepsTheSeckillSkuAndChangesItsSpecThroughTheSeckillSpecs() {
        signIn();
        SeckillDetial_Act d = detail(601);
        // The signed-in user's cart starts with one line.
        assertEquals("1", d.tvShopCarNum.getText().toString());
        d.findViewById(R.id.tvAddShopCar).performClick();
        pick(0, 0).findViewById(R.id.tvSpecAddShopCar).performClick();
        // Label 0 adds sku 6011 at 99.00, and the count goes from 1 to 2.
        await(() -> "2".contentEquals(d.tvShopCarNum.getText()));
        JsonObject line = cartLine(103);
        assertEquals(6011, line.get("goods_sku_id").getAsInt());
        assertEquals("99.00", line.get("sale_price").getAsString());

        d.findViewById(R.id.tvShopCar).performClick();
        Activity mall = next(d);
        await(() -> mall.findViewById(R.id.rcyShopCar) != null && ((RecyclerView) mall.findViewById(R.id.rcyShopCar)).getAdapter().getItemCount() == 2);
        RecyclerView cart = rows(mall.getWindow().getDecorView(), R.id.rcyShopCar);
        View row = null;
        // Finds the row of the seckill goods among the two cart lines.
        for (int k = 0; k < cart.getChildCount(); k++) if (text(cart.getChildAt(k), R.id.tvGoodsName).equals("紫砂壶")) row = cart.getChildAt(k);
        row.findViewById(R.id.tvSpec).performClick();
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // Picking label 1 in the cart's spec sheet moves the line to sku 6012 at 129.00, a seckill
        // spec with its seckill price.
        pick(0, 1).findViewById(R.id.tvSure).performClick();
        await(() -> cartLine(103).get("goods_sku_id").getAsInt() == 6012);
        assertEquals("129.00", cartLine(103).get("sale_price").getAsString());
    }

    @Test
    public void theSpecSheetWantsAChoiceAndStockAndTheServerRefusesASaleNotStarted() {
        signIn();
        SeckillDetial_Act d = detail(601);
        d.findViewById(R.id.tvAddShopCar).performClick();
        View sheet = ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
        sheet.findViewById(R.id.tvSpecAddShopCar).performClick();
        // With no label chosen, the sheet refuses before sending any request.
        assertEquals("您有规格未选择", ShadowToast.getTextOfLatestToast());
        pick(0, 1);
        ((EditText) sheet.findViewById(R.id.ecNum)).setText("6");
        sheet.findViewById(R.id.tvSpecAddShopCar).performClick();
        assertEquals("库存不足", ShadowToast.getTextOfLatestToast());
        assertEquals(null, cartLine(103));

        SeckillDetial_Act later = detail(602);
        assertEquals("未开始", later.txtValidity.getText().toString());
        later.findViewById(R.id.tvAddShopCar).performClick();
        // For sale 602 the server refuses because the seckill has not started, so nothing reaches
        // the cart.
        ShadowDialog.getLatestDialog().findViewById(R.id.tvSpecAddShopCar).performClick();
        await(() -> "秒杀未开始".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertEquals(null, cartLine(104));
    }
}
