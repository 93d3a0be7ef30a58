/*
 * Covers coupons from three sides: the coupon list on the mine tab with its status tabs, taking a
 * coupon from the dialog on a goods page, and using a coupon on the order screen until it moves to
 * the used tab. Seed data is read and written through StandInServer.user(PHONE). Activity results
 * are passed back by hand with Robolectric shadows, because MineScreens only starts screens and
 * does not route their results.
 */
package cn.cd100.yqw.fun.main.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.cd100.yqw.R;
import cn.cd100.yqw.fun.main.home.main.MineAct;
import cn.cd100.yqw.fun.main.home.shopmall.ShopDetial_Act;
import cn.cd100.yqw.fun.main.home.shopmall.SumitOrder_Act;
import cn.cd100.yqw.fun.main.home.shopmall.bean.GoodsShopCarBean;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.Serializable;
import java.util.Collections;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

import server.StandInServer;

public class CouponTest extends MineScreens {

    @Test
    public void myCouponsListByStatus() {
        JsonObject taken = new JsonObject(); // taken while the centre still offered it
        taken.addProperty("accept_id", 802);
        taken.addProperty("coupon_id", 5);
        taken.addProperty("status", 1);
        // The record is added before signing in, so the list loads it; the first tab still shows
        // one row, so this record does not add a row there.
        StandInServer.user(PHONE).getAsJsonArray("coupons").add(taken);
        signIn();
        MineAct mine = show(MineAct.class);
        click(mine, R.id.tvCoupons);
        CouponMainActivity c = follow(mine, CouponMainActivity.class).get();
        RecyclerView rv = c.findViewById(R.id.rcyView);
        await(() -> count(rv) == 1);
        assertEquals("商城满100减10", row(rv, 0, R.id.txtcount));
        assertEquals("￥10.0", row(rv, 0, R.id.txtMoney));
        // The confirm button belongs to the picking use of this layout and stays hidden on the
        // mine tab's list.
        assertEquals(View.GONE, c.findViewById(R.id.txtOk).getVisibility());
        click(c, R.id.txtExpired);
        await(() -> count(rv) == 1 && row(rv, 0, R.id.txtcount).equals("新春红包满50减8"));
        click(c, R.id.txtUsed);
        // An empty tab shows the empty view instead of rows.
        await(() -> count(rv) == 0 && c.findViewById(R.id.lay_empty).getVisibility() == View.VISIBLE);

        click(c, R.id.titleRightView);
        UseCouponActivity use = follow(c, UseCouponActivity.class).get();
        click(use, R.id.txtOk);
        // The confirm button on UseCouponActivity answers with a dialog.
        assertTrue(dialog().isShowing());
    }

    @Test
    public void aCouponTakenOnTheGoodsPageIsMineOnce() {
        signIn();
        ShopDetial_Act goods = open(ShopDetial_Act.class, new Intent().putExtra("id", 102)).get();
        click(goods, R.id.layCoupon);
        await(() -> dialog().findViewById(R.id.rcyView) != null);
        RecyclerView offered = dialog().findViewById(R.id.rcyView);
        // The goods page offers two coupons; the second one is taken.
        assertEquals(2, count(offered));
        assertEquals("全场满200减20", row(offered, 1, R.id.txtcount));
        click(row(offered, 1));
        awaitToast("领取成功");
        JsonArray mine = StandInServer.user(PHONE).getAsJsonArray("coupons");
        // The new coupon sits at index 0, so a taken coupon is put at the front of the user's
        // array.
        assertEquals(4, mine.get(0).getAsJsonObject().get("coupon_id").getAsInt());

        click(goods, R.id.layCoupon);
        // The test waits for a dialog with a different list, because dialog() still returns the
        // earlier dialog until the new one is shown.
        await(() -> dialog().findViewById(R.id.rcyView) != null && dialog().findViewById(R.id.rcyView) != offered);
        click(row(dialog().findViewById(R.id.rcyView), 1));
        awaitToast("您已领取过该优惠券");
        // Two entries remain, the seeded one and the one taken above, so the repeated take added
        // nothing.
        assertEquals(2, mine.size());
    }

    @Test
    public void aCouponPickedForAnOrderTakesItsMoneyOffAndIsUsed() {
        signIn();
        // The order is built from the first cart line on the server and passed in as a one-item
        // list with type 1.
        GoodsShopCarBean.GoodsCartBean line = new Gson().fromJson(
                StandInServer.user(PHONE).getAsJsonArray("goods_cart").get(0), GoodsShopCarBean.GoodsCartBean.class);
        SumitOrder_Act order = open(SumitOrder_Act.class, new Intent()
                .putExtra("list", (Serializable) Collections.singletonList(line)).putExtra("type", 1)).get();
        // The test waits for the default address to load before it touches the order.
        await(() -> text(order, R.id.tvSendAddr).contains("茶园路8号"));

        click(order, R.id.layCoupon);
        // The controller is kept so that its starting intent can be handed to receiveResult below.
        ActivityController<CouponActivity> cc = follow(order, CouponActivity.class);
        CouponActivity pick = cc.get();
        RecyclerView rv = pick.findViewById(R.id.rcyView);
        await(() -> count(rv) == 1);
        click(pick, R.id.txtOk);
        // Confirming with nothing chosen is refused at once.
        assertEquals("请选择优惠券", toast());
        click(row(rv, 0).findViewById(R.id.rlay));
        row(rv, 0); // drawn again: the tapped one is checked
        click(pick, R.id.txtOk);
        assertEquals(Activity.RESULT_OK, shadowOf(pick).getResultCode());
        // The result comes back with the same intent, so the order screen receives the request it
        // started.
        shadowOf(order).receiveResult(cc.getIntent(), Activity.RESULT_OK, shadowOf(pick).getResultIntent());
        assertEquals("商城满100减10", text(order, R.id.txtYhMoney));

        click(order, R.id.txtPlay);
        Dialog pay = dialog();
        click(pay.findViewById(R.id.lay2));
        click(pay.findViewById(R.id.tvSurePay));
        // Payment through the second option fails, yet the order is already stored with the
        // coupon's 10.00 off and accept_id 801.
        awaitToast("支付失败");
        JsonObject placed = StandInServer.user(PHONE).getAsJsonArray("orders").get(0).getAsJsonObject();
        assertEquals("10.00", placed.get("discount_money").getAsString());
        assertEquals(801, placed.get("accept_id").getAsInt());

        CouponMainActivity c = open(CouponMainActivity.class, new Intent().putExtra("type", 1)).get();
        RecyclerView mine = c.findViewById(R.id.rcyView);
        // loaded() waits for the loading dialog, so the zero count below is read after the list
        // has answered.
        loaded();
        assertEquals(0, count(mine));
        click(c, R.id.txtUsed);
        await(() -> count(mine) == 1);
        // The coupon now appears only under the used tab, even though the payment failed.
        assertEquals("商城满100减10", row(mine, 0, R.id.txtcount));
    }
}
