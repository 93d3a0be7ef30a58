/*
 * Drives the mall's cart tab against the server's stored state. Each test appends cart lines to
 * the signed-in user's goods_cart with line(), opens the cart with openCart(), and taps controls
 * inside rows through tapRow(). It then checks both the shown rows and the stored cart JSON, read
 * back through GoodsDetailTest.cart(). The fields rows and mall are set by openCart, so it must
 * run before tapRow or total. Spec changes reach the spec sheet through GoodsDetailTest.sheet, and
 * checkout reaches the order screen through MallTest.open.
 */
package cn.cd100.yqw.fun.main.home.shopmall;

import static cn.cd100.yqw.fun.main.home.shopmall.GoodsDetailTest.cart;
import static cn.cd100.yqw.fun.main.home.shopmall.GoodsDetailTest.sheet;
import static cn.cd100.yqw.fun.main.home.shopmall.MallTest.open;
import static cn.cd100.yqw.fun.main.home.shopmall.MallTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.cd100.yqw.R;
import cn.cd100.yqw.StandInTest;
import cn.cd100.yqw.fun.main.home.shopmall.bean.GoodsShopCarBean.GoodsCartBean;

import com.google.gson.JsonParser;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;

/** The mall's cart: counts, specs, selection and totals, deleting, checkout. */
public class CartTest extends StandInTest {

    private RecyclerView rows;
    private ShoppingMall_Act mall;

    /** Puts a line in the seeded user's cart beside 701 (峨眉竹叶青 100g x2, 88.00), as add_cart stores it. */
    private static void line(int id, int goods, String name, int specs, String spec, String price, int n, int sku, int seckill) {
        // Holds the server class lock while appending, the same lock cart() and the other tests
        // take around the stored state. is_seckill is derived from seckill: line(703, 103, ...,
        // 6011, 601) stores is_seckill 1 with seckill_id 601, while a seckill of 0 stores
        // is_seckill 0. goods_img is built from the goods id, so goods 101 gives img/goods101.png.
        synchronized (StandInServer.class) {
            StandInServer.user(PHONE).getAsJsonArray("goods_cart").add(new JsonParser().parse(String.format(
                    "{card_id:%d,buy_num:%d,specs_id:%d,goods_id:%d,is_seckill:%d,goods_sku_id:%d,seckill_id:%d,sale_price:'%s',specs_name:'%s',goods_name:'%s',goods_img:'img/goods%d.png',is_spec:1}",
                    id, n, specs, goods, seckill > 0 ? 1 : 0, sku, seckill, price, spec, name, goods)));
        }
    }

    /** Signs in, opens the mall and its cart tab. */
    private void openCart(int lines) {
        // The lines argument counts the line already there as well, so a test that adds one line
        // calls openCart(2).
        signIn();
        mall = start(ShoppingMall_Act.class);
        tap(mall.findViewById(R.id.tvShopCar));
        rows = mall.findViewById(R.id.rcyShopCar);
        await(() -> count(rows) == lines);
        // the cart tab loads its lines twice, when it is made and when it resumes: let the second come
        long end = System.currentTimeMillis() + 500;
        // Waits on wall-clock time rather than on a view, because the row count is already right
        // after the first load and gives no sign of the second.
        await(() -> System.currentTimeMillis() > end);
        // Lays the window out so the rows have real children with current texts before a test
        // reads or taps them.
        layOut(mall.getWindow().getDecorView());
    }

    /**
     * Taps the view with the given id inside the row-th shown child of rows, then lays the window
     * out again so changed totals and counts can be read at once. Row indexes follow the on-screen
     * order, with 701 first.
     */
    private void tapRow(int row, int id) {
        tap(rows.getChildAt(row).findViewById(id));
        layOut(mall.getWindow().getDecorView());
    }

    /**
     * Returns the total exactly as displayed, symbol included. The format depends on the path:
     * "￥0.00" before anything is checked, but "￥ 0" after select-all unchecks everything.
     */
    private String total() {
        return ((TextView) mall.findViewById(R.id.tvTotalFee)).getText().toString();
    }

    /**
     * Only checked lines are totalled, at price times count. Checking 701 at 3 x 88.00 gives
     * 264.00, adding 702's 128.00 gives 392.00, and reducing 701 to 2 gives 176.00 + 128.00 =
     * 304.00.
     */
    @Test
    public void countsChangeAndTheCheckedLinesAreTotalled() {
        line(702, 101, "明前龙井", 1011, "250g;罐装;", "128.00", 1, 0, 0);
        openCart(2);
        assertEquals("[峨眉竹叶青, 100g, ￥88.00, －, 2, ＋, 明前龙井, 250g;罐装;, ￥128.00, －, 1, ＋]", texts(rows).toString());
        tapRow(0, R.id.tvAdd);
        // The count is the fifth text of the first row (name, spec, price, －, count), so index 4
        // tracks 701's buy_num.
        await(() -> texts(layOut(rows)).get(4).equals("3"));
        assertTrue(cart().contains("\"card_id\":701,\"buy_num\":3"));
        tapRow(1, R.id.tvReduce);
        // 702 holds one, and reducing below one is refused with a toast; its stored count stays 1,
        // as checked below.
        assertEquals("不能再减了哦", ShadowToast.getTextOfLatestToast());

        assertEquals("￥0.00", total());
        tapRow(0, R.id.ivCheck);
        assertEquals("￥264.00", total());
        tapRow(1, R.id.ivCheck);
        assertEquals("￥392.00", total());
        tapRow(0, R.id.tvReduce);
        await(() -> "￥304.00".equals(total()));
        assertTrue(cart().contains("\"card_id\":701,\"buy_num\":2"));
        assertTrue(cart().contains("\"card_id\":702,\"buy_num\":1"));
        // both lines checked by hand: select-all now unchecks them
        tap(mall.findViewById(R.id.layCheckAll));
        assertEquals("￥ 0", total());
    }

    @Test
    public void specsOfNormalAndSeckillLinesChange() {
        line(702, 101, "明前龙井", 1011, "250g;罐装;", "128.00", 1, 0, 0);
        line(703, 103, "紫砂壶", 1031, "200ml;", "99.00", 1, 6011, 601);
        line(704, 106, "牛肉干", 1061, "麻辣;", "39.00", 101, 0, 0);
        openCart(4);
        // Row 1 is 702, since 701 sits first; sheet waits until the dialog holds tvSure.
        Dialog s = sheet(rows.getChildAt(1).findViewById(R.id.tvSpec), R.id.tvSure);
        tap(withText(s.getWindow().getDecorView(), "500g"));
        tap(s.findViewById(R.id.tvSure));
        // Only one spec group is picked at this point, so confirming is refused and the sheet
        // stays open for the second pick.
        assertEquals("您有规格未选择", ShadowToast.getTextOfLatestToast());
        tap(withText(s.getWindow().getDecorView(), "礼盒"));
        assertEquals("￥268.00", ((TextView) s.findViewById(R.id.tvPrice)).getText().toString());
        tap(s.findViewById(R.id.tvSure));
        await(() -> texts(layOut(rows)).containsAll(Arrays.asList("500g;礼盒", "￥268.00")));
        assertTrue(cart().contains("\"card_id\":702,\"buy_num\":1,\"specs_id\":1014"));
        assertTrue(cart().contains("\"sale_price\":\"268.00\",\"specs_name\":\"500g;礼盒;\""));

        // a seckill line takes the seckill SKU and price of its new spec
        Dialog k = sheet(rows.getChildAt(2).findViewById(R.id.tvSpec), R.id.tvSure);
        tap(withText(k.getWindow().getDecorView(), "300ml"));
        assertEquals("￥129.00", ((TextView) k.findViewById(R.id.tvPrice)).getText().toString());
        tap(k.findViewById(R.id.tvSure));
        await(() -> texts(layOut(rows)).containsAll(Arrays.asList("300ml", "￥129.00")));
        assertTrue(cart().contains("\"card_id\":703,\"buy_num\":1,\"specs_id\":1032"));
        assertTrue(cart().contains("\"goods_sku_id\":6012,\"seckill_id\":601,\"sale_price\":\"129.00\""));

        // 101 of 牛肉干: 五香 has 100 in stock
        Dialog n = sheet(rows.getChildAt(3).findViewById(R.id.tvSpec), R.id.tvSure);
        tap(withText(n.getWindow().getDecorView(), "五香"));
        tap(n.findViewById(R.id.tvSure));
        assertEquals("库存不足", ShadowToast.getTextOfLatestToast());
        // The refused change leaves the stored line on its old spec and count.
        assertTrue(cart().contains("\"card_id\":704,\"buy_num\":101,\"specs_id\":1061"));
    }

    /**
     * With nothing checked, pay is refused. Checking rows 0 and 2 (701 and 703) passes exactly
     * those two lines, in row order, with type 1 to SumitOrder_Act, and the order screen leaves
     * out 702.
     */
    @Test
    @SuppressWarnings("unchecked")
    public void checkoutOpensTheOrderWithTheCheckedLines() {
        line(702, 101, "明前龙井", 1011, "250g;罐装;", "128.00", 1, 0, 0);
        line(703, 106, "牛肉干", 1061, "麻辣;", "39.00", 3, 0, 0);
        openCart(3);
        tap(mall.findViewById(R.id.tvPay));
        assertEquals("请先选择您要的提交数据", ShadowToast.getTextOfLatestToast());
        tapRow(0, R.id.ivCheck);
        tapRow(2, R.id.ivCheck);
        // open runs the click and returns the screen that it starts.
        Activity order = open(mall, mall.findViewById(R.id.tvPay)::performClick);
        assertTrue(order instanceof SumitOrder_Act);
        Intent i = order.getIntent();
        assertEquals(1, i.getIntExtra("type", 0));
        List<GoodsCartBean> chosen = (List<GoodsCartBean>) i.getSerializableExtra("list");
        assertEquals(2, chosen.size());
        assertEquals("701 703", chosen.get(0).getCard_id() + " " + chosen.get(1).getCard_id());
        List<String> shown = texts(layOut(order.getWindow().getDecorView()));
        assertTrue(shown.toString(), shown.contains("峨眉竹叶青") && shown.contains("牛肉干") && !shown.contains("明前龙井"));
    }

    /**
     * Delete is reached through edit mode, and with nothing checked it is refused.
     */
    @Test
    public void deleteRemovesTheCheckedLines() {
        line(702, 101, "明前龙井", 1011, "250g;罐装;", "128.00", 1, 0, 0);
        openCart(2);
        tap(mall.findViewById(R.id.tvEdit));
        tap(mall.findViewById(R.id.tvDeled));
        assertEquals("请先选择您要的删除数据", ShadowToast.getTextOfLatestToast());
        tap(mall.findViewById(R.id.layCheckAll));
        // Select-all here checks both lines: 2 x 88.00 + 128.00 = 304.00.
        assertEquals("￥304.00", total());

        // a new cart screen starts with nothing checked: select-all checks all
        openCart(2);
        tap(mall.findViewById(R.id.layCheckAll));
        assertEquals("￥304.00", total());
        tap(mall.findViewById(R.id.tvEdit));
        tap(mall.findViewById(R.id.tvDeled));
        await(() -> count(rows) == 0);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        // Deleting every line empties the stored cart to [] and shows lay_empty in place of the
        // rows.
        assertEquals("[]", cart());
        assertEquals(View.VISIBLE, mall.findViewById(R.id.lay_empty).getVisibility());
    }
}
