package cn.cd100.yqw.fun.main.home.shopmall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import cn.cd100.yqw.R;
import cn.cd100.yqw.fun.main.home.shopmall.bean.GoodsShopCarBean;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;

/** Placing a mall order in SumitOrder_Act, opened as the cart (type 1) and "buy now" (no type) open it. */
public class OrderPlaceTest extends OrderSteps {

    /** The checked cart lines, as ShopCarFra hands them on. */
    private static Intent fromCart() {
        List<GoodsShopCarBean.GoodsCartBean> lines = new ArrayList<>();
        // The user's goods_cart is read at call time, so lines seeded before this call reach the
        // screen; Gson turns each JSON line into a GoodsCartBean.
        for (JsonElement l : StandInServer.user(PHONE).getAsJsonArray("goods_cart")) lines.add(new Gson().fromJson(l, GoodsShopCarBean.GoodsCartBean.class));
        return new Intent().putExtra("list", (Serializable) lines).putExtra("type", 1);
    }

    private static void awaitAddress(Activity act) {
        // Waits for both the seeded default address's name and a freight text, so later reads of
        // tvNeedPay see a total that includes freight.
        await(() -> text(act, R.id.tvSendName).equals("李茶") && !text(act, R.id.txtFright).isEmpty());
    }

    @Test
    public void cartOrderToChosenAddressWithCouponPaidByBalance() {
        signIn();
        JsonObject u = StandInServer.user(PHONE);
        synchronized (StandInServer.class) {
            // The extra cart line and the non-default address 903 must be in the record before the
            // screen starts, and they are added under the same lock the test uses when it reads
            // the record back.
            u.getAsJsonArray("goods_cart").add(new JsonParser().parse("{card_id: 702, buy_num: 1, specs_id: 1051, goods_id: 105, goods_sku_id: 0,"
                    + " sale_price: '56.00', specs_name: '50g', goods_name: '蒙顶黄芽', goods_img: 'img/goods105.png'}"));
            u.getAsJsonArray("addresses").add(new JsonParser().parse("{address_id: 903, address_type: 1, user_name: '李母', user_mobile: '13700137000',"
                    + " address_info: '浙江省杭州市西湖区龙井村1号', is_default: 0}"));
        }
        SumitOrder_Act act = start(SumitOrder_Act.class, fromCart());
        awaitAddress(act);
        assertEquals("232.00", text(act, R.id.tvNeedPay));

        tap(act.findViewById(R.id.layMail));
        Activity addresses = next(act);
        // The list shows two rows, the default address and 903. Row 1 is 903, whose name 李母 then
        // shows once back hands the result over.
        await(() -> rows(addresses, R.id.rcyView).getChildCount() == 2);
        tap(rows(addresses, R.id.rcyView).getChildAt(1));
        back(addresses, act);
        await(() -> text(act, R.id.tvSendName).equals("李母"));

        tap(act.findViewById(R.id.layCoupon));
        Activity coupons = next(act);
        await(() -> rows(coupons, R.id.rcyView).getChildCount() == 1);
        // The coupon is chosen by tapping its rlay view, and txtOk confirms the choice.
        tap(rows(coupons, R.id.rcyView).getChildAt(0).findViewById(R.id.rlay));
        rows(coupons, R.id.rcyView);
        tap(coupons.findViewById(R.id.txtOk));
        back(coupons, act);
        // The coupon takes 10.00 off the total: 232.00 becomes 222.00.
        assertEquals("222.00", text(act, R.id.tvNeedPay));

        tap(act.findViewById(R.id.txtPlay));
        pay(R.id.lay3, PAY_PASSWORD);
        await(act::isFinishing);
        assertEquals("下单成功", ShadowToast.getTextOfLatestToast());
        Intent shown = shadowOf(act).getNextStartedActivity();
        assertEquals(ShoppingMall_Act.class.getName(), shown.getComponent().getClassName());
        assertEquals(3, shown.getIntExtra("type", 0));
        synchronized (StandInServer.class) {
            JsonObject o = u.getAsJsonArray("orders").get(0).getAsJsonObject();
            assertEquals("待发货 222.00 2 浙江省杭州市西湖区龙井村1号", o.get("order_status_text").getAsString() + " " + o.get("actual_pay").getAsString()
                    + " " + o.getAsJsonArray("goods_detail").size() + " " + o.get("user_address").getAsString());
            // The balance drops by the amount paid: 500 − 222 = 278. The ordered lines leave the
            // cart, and the coupon used gets status 3.
            assertEquals(278, u.get("user_money").getAsDouble(), 0.001);
            assertEquals(0, u.getAsJsonArray("goods_cart").size());
            assertEquals(3, u.getAsJsonArray("coupons").get(0).getAsJsonObject().get("status").getAsInt());
        }
    }

    @Test
    public void buyNowWithFreightByAlipayStaysUnpaidAndWaitsInTheOrders() {
        signIn();
        GoodsShopCarBean.GoodsCartBean g = new GoodsShopCarBean.GoodsCartBean();
        g.setGoods_id(105);
        g.setSpecs_id(1051);
        g.setBuy_num(1);
        g.setSale_price("56.00");
        g.setGoods_name("蒙顶黄芽");
        g.setSpecs_name("50g");
        List<GoodsShopCarBean.GoodsCartBean> list = new ArrayList<>();
        list.add(g);
        SumitOrder_Act act = start(SumitOrder_Act.class, new Intent().putExtra("list", (Serializable) list));
        awaitAddress(act);
        // The order is a single 56.00 line, so 8.00 of the 64.00 comes from the freight awaited
        // above.
        assertEquals("64.00", text(act, R.id.tvNeedPay));

        tap(act.findViewById(R.id.txtPlay));
        pay(R.id.lay2, null);
        await(act::isFinishing);
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        JsonObject u = StandInServer.user(PHONE), o;
        synchronized (StandInServer.class) {
            o = u.getAsJsonArray("orders").get(0).getAsJsonObject();
            // The order stays at 待付款 with the full 64.00 and pay way 2, and no balance is taken.
            assertEquals("待付款 64.00 2", o.get("order_status_text").getAsString() + " " + o.get("actual_pay").getAsString() + " " + o.get("pay_way").getAsInt());
            assertEquals(500, u.get("user_money").getAsDouble(), 0.001);
        }

        Activity mall = next(act);
        RecyclerView rv = mall.findViewById(R.id.rcyOrder);
        await(() -> column(rv, R.id.tvOrderNo).size() == 3);
        // The 待付款 tab narrows the three rows to the new unpaid order, whose row shows tvPayFee.
        tap(mall.findViewById(R.id.magicIndicatorOrder), "待付款");
        await(() -> column(rv, R.id.tvOrderNo).size() == 1);
        assertEquals("订单编号:" + o.get("order_num").getAsString(), column(rv, R.id.tvOrderNo).get(0));
        assertTrue(layOut(rv).getChildAt(0).findViewById(R.id.tvPayFee).isShown());
    }

    @Test
    public void orderNeedsAnAddressAndTheRightPasswordAndWeChatLeavesAPickupUnpaid() {
        signIn();
        JsonObject u = StandInServer.user(PHONE);
        JsonElement saved;
        synchronized (StandInServer.class) {
            // remove hands back the addresses array so it can be restored unchanged later. With no
            // addresses the screen shows layAddr, and placing the order is refused.
            saved = u.remove("addresses");
        }
        SumitOrder_Act act = start(SumitOrder_Act.class, fromCart());
        await(() -> act.findViewById(R.id.layAddr).isShown());
        tap(act.findViewById(R.id.txtPlay));
        assertEquals("请先设置地址", ShadowToast.getTextOfLatestToast());

        synchronized (StandInServer.class) {
            u.add("addresses", saved);
        }
        tap(act.findViewById(R.id.layAddr));
        Activity addresses = next(act);
        await(() -> rows(addresses, R.id.rcyView).getChildCount() == 1);
        tap(rows(addresses, R.id.rcyView).getChildAt(0));
        back(addresses, act);
        awaitAddress(act);

        tap(act.findViewById(R.id.txtPlay));
        pay(R.id.lay3, "");
        // An empty password is refused on the screen without a request, so no await is needed. A
        // wrong one needs the server's answer, hence awaitToast.
        assertEquals("支付密码不能为空", ShadowToast.getTextOfLatestToast());
        tap(act.findViewById(R.id.txtPlay));
        pay(R.id.lay3, "654321");
        awaitToast("支付密码错误");
        synchronized (StandInServer.class) {
            // The wrong password placed no new order and left the cart line in place.
            assertEquals(2, u.getAsJsonArray("orders").size());
            assertEquals(1, u.getAsJsonArray("goods_cart").size());
        }

        // tvZT switches to pickup. WeChat (lay1) then places the order but leaves it unpaid,
        // recorded with pay way 1, delivery type 2 and the user's own phone number.
        tap(act.findViewById(R.id.tvZT));
        tap(act.findViewById(R.id.txtPlay));
        pay(R.id.lay1, null);
        awaitToast("下单成功");
        synchronized (StandInServer.class) {
            JsonObject o = u.getAsJsonArray("orders").get(0).getAsJsonObject();
            assertEquals("待付款 1 2 " + PHONE, o.get("order_status_text").getAsString() + " " + o.get("pay_way").getAsInt()
                    + " " + o.get("delivery_type").getAsInt() + " " + o.get("user_mobile").getAsString());
            // No balance is taken, but the ordered line still leaves the cart.
            assertEquals(500, u.get("user_money").getAsDouble(), 0.001);
            assertEquals(0, u.getAsJsonArray("goods_cart").size());
        }
    }
}
