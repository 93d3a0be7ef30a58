/*
 * Exercises the goods detail screen opened by detail(id): the spec sheet for adding to the cart
 * and for buying at once, refusals of count and stock, the coupon list, sharing and the review
 * list. sheet() and cart() also serve CartTest. line() reads the single cart line that a buy-now
 * hands to the order screen. Assertions compare both what is shown and the user's stored state on
 * the server, read under the server class lock.
 */
package cn.cd100.yqw.fun.main.home.shopmall;

import static cn.cd100.yqw.fun.main.home.shopmall.MallTest.open;
import static cn.cd100.yqw.fun.main.home.shopmall.MallTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import cn.cd100.yqw.R;
import cn.cd100.yqw.StandInTest;
import cn.cd100.yqw.fun.main.home.shopmall.bean.GoodsShopCarBean.GoodsCartBean;

import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;

/** A goods' detail: its spec sheet, buying, coupons, sharing and reviews. */
public class GoodsDetailTest extends StandInTest {

    /**
     * Signs in, starts the detail for the given goods id, and waits until the goods name is
     * filled, which marks the detail as loaded.
     */
    static ShopDetial_Act detail(int id) {
        signIn();
        ShopDetial_Act d = start(ShopDetial_Act.class, new Intent().putExtra("id", id));
        await(() -> ((TextView) d.findViewById(R.id.tvShopName)).getText().length() > 0);
        return d;
    }

    /** The bottom sheet or dialog (holding the view inside) that a tap opens, laid out. */
    static Dialog sheet(View v, int inside) {
        tap(v);
        // Requiring the inside view keeps an older dialog of another kind from being returned
        // before the new one shows.
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(inside) != null);
        layOut(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        return ShadowDialog.getLatestDialog();
    }

    /**
     * Reads the user's goods_cart as compact JSON under the server class lock. Callers match
     * adjacent fields such as "card_id":701,"buy_num":3, so these matches depend on the field
     * order the server keeps.
     */
    static String cart() {
        synchronized (StandInServer.class) {
            return StandInServer.user(PHONE).get("goods_cart").toString();
        }
    }

    /**
     * Takes the list extra of an order intent and asserts that it holds exactly one line, as a
     * buy-now passes.
     */
    @SuppressWarnings("unchecked")
    static GoodsCartBean line(Intent order) {
        List<GoodsCartBean> lines = (List<GoodsCartBean>) order.getSerializableExtra("list");
        assertEquals(1, lines.size());
        return lines.get(0);
    }

    /**
     * Picking 500g gives 238.00, and adding 礼盒 gives 268.00. ＋ raises the count from 1 to 2, and
     * adding stores a line with specs 1014 and buy_num 2.
     */
    @Test
    public void detailAddsTheChosenSpecAndCountToTheCart() {
        ShopDetial_Act d = detail(101);
        List<String> shown = texts(layOut(d.getWindow().getDecorView()));
        for (String s : new String[]{"明前龙井", "128.00", "￥158.00", "销量86", "2人评价"}) assertTrue(s, shown.contains(s));
        assertEquals(2, ((ViewPager) ((ViewGroup) d.findViewById(R.id.banner)).getChildAt(0)).getAdapter().getCount());
        assertTrue(shadowOf((WebView) d.findViewById(R.id.webview)).getLastLoadDataWithBaseURL().data.contains("<p>明前采摘，清香回甘。</p>"));

        Dialog s = sheet(d.findViewById(R.id.tvAddShopCar), R.id.tvSpecAddShopCar);
        tap(withText(s.getWindow().getDecorView(), "500g"));
        assertEquals("238.00", ((TextView) s.findViewById(R.id.tvPrice)).getText().toString());
        tap(withText(s.getWindow().getDecorView(), "礼盒"));
        assertEquals("268.00", ((TextView) s.findViewById(R.id.tvPrice)).getText().toString());
        tap(s.findViewById(R.id.tvAdd));
        assertEquals("2", ((EditText) s.findViewById(R.id.ecNum)).getText().toString());
        tap(s.findViewById(R.id.tvSpecAddShopCar));
        await(() -> "2".equals(((TextView) d.findViewById(R.id.tvShopCarNum)).getText().toString()));
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        // The cart JSON is the assertion message, so a failure shows the stored lines.
        assertTrue(cart(), cart().contains("\"buy_num\":2,\"specs_id\":1014,\"goods_id\":101"));

        // the cart button opens the mall on its cart tab, which lists the new line
        ShoppingMall_Act mall = (ShoppingMall_Act) open(d, d.findViewById(R.id.tvShopCar)::performClick);
        // Opening the mall finishes the detail. The cart tab then lists two rows: the line already
        // in the cart and the new one.
        assertTrue(d.isFinishing());
        RecyclerView rows = mall.findViewById(R.id.rcyShopCar);
        await(() -> count(rows) == 2);
        assertTrue(texts(layOut(rows)).contains("500g;礼盒;"));
    }

    /**
     * Picking only 500g leaves the other group on 罐装, which gives spec 1013 at 238.00 with a count
     * of 1.
     */
    @Test
    public void buyNowHandsTheChosenSpecToTheOrder() {
        ShopDetial_Act d = detail(101);
        Dialog s = sheet(d.findViewById(R.id.tvBusy), R.id.tvSpecBusy);
        tap(withText(s.getWindow().getDecorView(), "500g"));
        GoodsCartBean l = line(open(d, s.findViewById(R.id.tvSpecBusy)::performClick).getIntent());
        assertEquals("1013 500g;罐装; 238.00 1", l.getSpecs_id() + " " + l.getSpecs_name() + " " + l.getSale_price() + " " + l.getBuy_num());
        assertTrue(d.isFinishing());

        // a goods without specs: the count sheet only
        ShopDetial_Act one = start(ShopDetial_Act.class, new Intent().putExtra("id", 102));
        // Goods 102 has no spec groups; its single spec name, 100g, shows once loading is done,
        // and only then is its count sheet opened.
        await(() -> "100g".equals(((TextView) one.findViewById(R.id.tvCheckSpec)).getText().toString()));
        s = sheet(one.findViewById(R.id.tvBusy), R.id.tvSpecBusy);
        ((EditText) s.findViewById(R.id.ecNum)).setText("3");
        l = line(open(one, s.findViewById(R.id.tvSpecBusy)::performClick).getIntent());
        assertEquals("1021 100g 88.00 3", l.getSpecs_id() + " " + l.getSpecs_name() + " " + l.getSale_price() + " " + l.getBuy_num());
    }

    /**
     * A count of 11 of 500g;礼盒 exceeds the stock and keeps the sheet open. An empty count is
     * refused and reset to 1, and 1 cannot be reduced. None of this changes the stored cart.
     */
    @Test
    public void sheetsRefuseShortStockAndAnEmptyCount() {
        ShopDetial_Act d = detail(101);
        String before = cart();
        Dialog s = sheet(d.findViewById(R.id.tvAddShopCar), R.id.tvSpecAddShopCar);
        tap(withText(s.getWindow().getDecorView(), "500g"));
        tap(withText(s.getWindow().getDecorView(), "礼盒"));
        ((EditText) s.findViewById(R.id.ecNum)).setText("11");
        tap(s.findViewById(R.id.tvSpecAddShopCar));
        assertEquals("库存不足", ShadowToast.getTextOfLatestToast());
        assertTrue(s.isShowing());

        ShopDetial_Act one = start(ShopDetial_Act.class, new Intent().putExtra("id", 102));
        await(() -> "100g".equals(((TextView) one.findViewById(R.id.tvCheckSpec)).getText().toString()));
        s = sheet(one.findViewById(R.id.tvAddShopCar), R.id.tvSpecAddShopCar);
        ((EditText) s.findViewById(R.id.ecNum)).setText("");
        tap(s.findViewById(R.id.tvSpecAddShopCar));
        assertEquals("数量不能为空", ShadowToast.getTextOfLatestToast());
        assertEquals("1", ((EditText) s.findViewById(R.id.ecNum)).getText().toString());
        tap(s.findViewById(R.id.tvReduce));
        assertEquals("不能再减了哦", ShadowToast.getTextOfLatestToast());
        assertEquals(before, cart());
    }

    /**
     * The coupon sheet lists the two mall coupons and leaves out 外卖满50减5.
     */
    @Test
    public void couponsAreTakenOnce() {
        ShopDetial_Act d = detail(101);
        Dialog c = sheet(d.findViewById(R.id.layCoupon), R.id.rcyView);
        await(() -> count(c.findViewById(R.id.rcyView)) == 2);
        layOut(c.getWindow().getDecorView());
        List<String> shown = texts(c.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("商城满100减10") && shown.contains("全场满200减20") && !shown.contains("外卖满50减5"));
        // Taking row 1 stores coupon 4 with status 1 for the user.
        tap(((ViewGroup) c.findViewById(R.id.rcyView)).getChildAt(1));
        await(() -> "领取成功".equals(ShadowToast.getTextOfLatestToast()));
        synchronized (StandInServer.class) {
            assertTrue(StandInServer.user(PHONE).get("coupons").toString().contains("\"coupon_id\":4,\"status\":1"));
        }

        // the seeded user holds 商城满100减10 already: the server refuses a second one
        Dialog again = sheet(d.findViewById(R.id.layCoupon), R.id.rcyView);
        await(() -> count(again.findViewById(R.id.rcyView)) == 2);
        layOut(again.getWindow().getDecorView());
        tap(((ViewGroup) again.findViewById(R.id.rcyView)).getChildAt(0));
        await(() -> "您已领取过该优惠券".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void sharingFindsNoWeChat() {
        // Reflection is the only handle this test has on inviteCodeBean. A renamed or missing
        // field fails the test with an AssertionError instead of leaving it waiting.
        ShopDetial_Act d = detail(103);
        await(() -> {
            try { // the shared link is the user's invite link, loaded beside the detail
                java.lang.reflect.Field f = ShopDetial_Act.class.getDeclaredField("inviteCodeBean");
                f.setAccessible(true);
                return f.get(d) != null;
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
        });
        Dialog s = sheet(d.findViewById(R.id.ivShare), R.id.layWx);
        tap(s.findViewById(R.id.layWx));
        // No WeChat client is installed in the test environment, so the share is refused with a
        // toast.
        assertEquals("您还未安装微信客户端", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Goods 101 shows two reviews, each by reviewer and text. Goods 102 has none and shows
     * lay_empty instead.
     */
    @Test
    public void reviewsListTheGoodsComments() {
        ShopDetial_Act d = detail(101);
        GoodsEvaluationActivity reviews = (GoodsEvaluationActivity) open(d, d.findViewById(R.id.tvEvaluate)::performClick);
        RecyclerView rows = reviews.findViewById(R.id.rcyView);
        await(() -> count(rows) == 2);
        List<String> shown = texts(layOut(rows));
        assertTrue(shown.toString(), shown.containsAll(java.util.Arrays.asList("小陈", "礼盒很精致。", "茶园老王", "香气足，回甘好。")));
        assertEquals(View.GONE, reviews.findViewById(R.id.lay_empty).getVisibility());

        GoodsEvaluationActivity none = start(GoodsEvaluationActivity.class, new Intent().putExtra("id", 102));
        await(() -> none.findViewById(R.id.lay_empty).getVisibility() == View.VISIBLE);
    }
}
