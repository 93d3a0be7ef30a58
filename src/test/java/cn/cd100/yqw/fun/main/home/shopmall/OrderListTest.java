/*
 * Walks the signed-in user's order list on OrderAct through the step helpers of OrderSteps:
 * filtering by status tab, confirming receipt, paying an unpaid order from its detail, tracking a
 * parcel and writing a review. openOrders sets orders and rv and waits for the expected number of
 * order rows. Each test then checks both the list and the order state stored on the server.
 */
package cn.cd100.yqw.fun.main.home.shopmall;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import cn.cd100.yqw.R;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Arrays;

import org.junit.Test;

import server.StandInServer;

/** My orders (OrderAct): status tabs, an order's detail and paying there, parcel tracking, a review. */
public class OrderListTest extends OrderSteps {

    private OrderAct orders;
    private RecyclerView rv;

    private void openOrders(int count) {
        signIn();
        orders = start(OrderAct.class);
        rv = orders.findViewById(R.id.rcyOrder);
        await(() -> column(rv, R.id.tvOrderNo).size() == count);
    }

    @Test
    public void tabsFilterByStatusAndReceiptMovesAnOrderOn() {
        openOrders(2);
        // Confirming receipt on the 待收货 order 7001 sets status 3 and takes it off that tab; the
        // 待评价 tab then lists both orders.
        assertEquals(Arrays.asList("待收货", "已收货"), column(rv, R.id.tvOrderState));
        View tabs = orders.findViewById(R.id.magicIndicatorOrder);
        tap(tabs, "待付款");
        await(() -> orders.findViewById(R.id.lay_empty).isShown());
        tap(tabs, "待收货");
        await(() -> column(rv, R.id.tvOrderNo).equals(Arrays.asList("订单编号:YQ202403180001")));

        tap(layOut(rv).getChildAt(0).findViewById(R.id.tvSH));
        await(() -> column(rv, R.id.tvOrderNo).isEmpty());
        assertEquals(3, order(7001).get("order_status").getAsInt());
        tap(tabs, "待评价");
        await(() -> column(rv, R.id.tvOrderNo).size() == 2);
    }

    @Test
    public void unpaidOrderShownInItsDetailAndPaidThere() {
        synchronized (StandInServer.class) {
            // 7003 is a copy of 7002 with status 0 and no express. It is put ahead of the stored
            // orders, so it becomes row 0.
            JsonObject o = order(7002).deepCopy();
            o.addProperty("order_id", 7003);
            o.addProperty("order_num", "YQ202403200003");
            o.addProperty("order_status", 0);
            o.remove("express");
            JsonArray all = new JsonArray();
            all.add(o);
            all.addAll(StandInServer.user(PHONE).getAsJsonArray("orders"));
            StandInServer.user(PHONE).add("orders", all);
        }
        openOrders(3);
        tap(layOut(rv).getChildAt(0).findViewById(R.id.tvPayFee));
        OrderDetial_Act detail = (OrderDetial_Act) next(orders);
        // The amount due is the goods total plus the express fee: 56.00 + 8.00 = 64.00.
        await(() -> text(detail, R.id.tvNeedPay).equals("￥64.00"));
        assertEquals("订单编号：YQ202403200003 四川省成都市武侯区茶园路8号 共1件,￥56.00元 +8.00元", text(detail, R.id.tvOrderNum) + " "
                + text(detail, R.id.tvAddr) + " " + text(detail, R.id.totalInfo) + " " + text(detail, R.id.tvExpressFee));

        tap(detail.findViewById(R.id.tvPayFee));
        pay(R.id.lay3, PAY_PASSWORD);
        await(detail::isFinishing);
        assertEquals(1, order(7003).get("order_status").getAsInt());
        // Paying sets the order to status 1, leaves the user's balance at 436, and shows row 0 as
        // 待发货.
        assertEquals(436, StandInServer.user(PHONE).get("user_money").getAsDouble(), 0.001);
        await(() -> column(rv, R.id.tvOrderState).get(0).equals("待发货"));
    }

    @Test
    public void parcelTrackedFromTheList() {
        openOrders(2);
        // Tracking from row 0 shows the express number, a state of 运输中 and two logistics entries.
        tap(layOut(rv).getChildAt(0).findViewById(R.id.tvWL));
        ExpressDetial_Act express = (ExpressDetial_Act) next(orders);
        await(() -> text(express, R.id.txExpressNo).equals("SF1234567890"));
        assertEquals("运输中", text(express, R.id.txExpressState));
        assertEquals(2, rows(express, R.id.rcyLogistics).getChildCount());
    }

    /**
     * An empty review is refused. With text, the review stores the first goods_comments entry, for
     * goods 105, and moves order 7002 to status 4, shown as 已完成.
     */
    @Test
    public void receivedOrderReviewedOnceItHasText() {
        openOrders(2);
        tap(layOut(rv).getChildAt(1).findViewById(R.id.tvPJ));
        AddGoodsEvaluate_Act review = (AddGoodsEvaluate_Act) next(orders);
        tap(review.findViewById(R.id.tvSend));
        awaitToast("内容不能为空");
        ((EditText) review.findViewById(R.id.edComment)).setText("汤色黄亮，甜香");
        tap(review.findViewById(R.id.tvSend));
        await(review::isFinishing);
        synchronized (StandInServer.class) {
            assertEquals(4, order(7002).get("order_status").getAsInt());
            JsonObject c = StandInServer.state().getAsJsonArray("goods_comments").get(0).getAsJsonObject();
            assertEquals("105 汤色黄亮，甜香", c.get("goods_id") + " " + c.get("content").getAsString());
        }
        await(() -> column(rv, R.id.tvOrderState).get(1).equals("已完成"));
    }
}
