/*
 * Covers the mall screen: the home tab's banners, its seckill and points rows, its category tabs
 * and goods list, the classify tab's category and goods lists with paging, and the seckill row's
 * reload when a countdown ends. Besides the tests, it provides texts(), started() and open(). The
 * cart and detail tests use these to read shown text and to catch the screen a tap starts.
 */
package cn.cd100.yqw.fun.main.home.shopmall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import cn.cd100.yqw.R;
import cn.cd100.yqw.StandInTest;
import cn.cd100.yqw.fun.main.home.main.MainAct;
import cn.cd100.yqw.fun.main.home.seckill.SeckillDetial_Act;
import cn.cd100.yqw.fun.main.home.shopmall.bean.GoodsListBeans;
import cn.cd100.yqw.fun.main.home.shopmall.fragrament.ShopMallFra;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import server.StandInServer;

/** The mall: its home tab, its classify tab and switching between its tabs. */
public class MallTest extends StandInTest {

    /** The texts of the TextViews under a view, depth first. */
    static List<String> texts(View v) {
        // A cart row, for example, gives [峨眉竹叶青, 100g, ￥88.00, －, 2, ＋]. EditTexts and buttons
        // count as TextViews, and each parent's text comes before its children's, in child order.
        List<String> r = new ArrayList<>();
        if (v instanceof TextView) r.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) r.addAll(texts(((ViewGroup) v).getChildAt(i)));
        return r;
    }

    /** The screen that the user's action asks for (not one asked for before it). */
    static Intent started(Activity from, Runnable action) {
        while (shadowOf(from).getNextStartedActivity() != null) ;
        // The loop above consumes every queued start request, so the peek below can only see one
        // made by the action.
        action.run();
        // Idling the main looper runs the work the action posted before the start request is read.
        shadowOf(Looper.getMainLooper()).idle();
        // Peeks rather than takes, leaving the request queued so open() can start the screen from
        // it.
        return shadowOf(from).peekNextStartedActivity();
    }

    /** Starts the screen that the user's action opens. */
    static Activity open(Activity from, Runnable action) {
        started(from, action);
        return next(from);
    }

    /**
     * Seven goods, two seckills and two points goods load. The first seckill row opens
     * SeckillDetial_Act with 601, and the second points row opens IntegralDetial_Act with 202.
     * Choosing 茶具 narrows the goods to two, each row giving name, price and a second price, and
     * the second row opens goods 104.
     */
    @Test
    public void homeTabShowsBannersSeckillPointsGoodsAndCategories() {
        signIn();
        MainAct main = start(MainAct.class);
        ShoppingMall_Act mall = (ShoppingMall_Act) open(main, main.findViewById(R.id.tvRecommendAll)::performClick);
        RecyclerView goods = mall.findViewById(R.id.rcyShopMall);
        RecyclerView seckill = mall.findViewById(R.id.rcySeckill);
        RecyclerView points = mall.findViewById(R.id.rcyRecommend);
        View tabs = mall.findViewById(R.id.magicIndicator);
        await(() -> count(goods) == 7 && count(seckill) == 2 && count(points) == 2 && withText(tabs, "特产") != null);
        assertEquals(2, ((ViewPager) ((ViewGroup) mall.findViewById(R.id.bannerMall)).getChildAt(0)).getAdapter().getCount());
        List<String> shown = texts(layOut(mall.getWindow().getDecorView()));
        for (String s : new String[]{"紫砂壶", "￥99.00", "茶叶罐", "200积分", "推荐", "茶叶", "茶具", "明前龙井", "￥128.00"}) {
            assertTrue(s, shown.contains(s));
        }
        Intent sk = started(mall, seckill.getChildAt(0)::performClick);
        assertEquals(SeckillDetial_Act.class.getName() + " 601", sk.getComponent().getClassName() + " " + sk.getIntExtra("id", 0));
        Intent pt = started(mall, points.getChildAt(1)::performClick);
        assertEquals(IntegralDetial_Act.class.getName() + " 202", pt.getComponent().getClassName() + " " + pt.getIntExtra("id", 0));

        tap(withText(tabs, "茶具"));
        await(() -> count(goods) == 2);
        layOut(mall.getWindow().getDecorView());
        assertEquals("[紫砂壶, ￥168.00, 199.00, 青瓷茶杯套装, ￥69.00, 89.00]", texts(goods).toString());
        Activity detail = open(mall, goods.getChildAt(1)::performClick);
        assertEquals(104, detail.getIntent().getIntExtra("id", 0));
        await(() -> "青瓷茶杯套装".equals(((TextView) detail.findViewById(R.id.tvShopName)).getText().toString()));
    }

    @Test
    public void classifyTabPagesTheGoodsOfTheChosenCategory() {
        // Before the mall loads, this adds five copies of the first goods, ids 110 to 114, named
        // 春茶0 to 春茶4, and a fifth category, 礼品, with id 4.
        synchronized (StandInServer.class) {
            for (int k = 0; k < 5; k++) {
                JsonObject g = StandInServer.state().getAsJsonArray("goods").get(0).getAsJsonObject().deepCopy();
                g.addProperty("goods_id", 110 + k);
                g.addProperty("goods_name", "春茶" + k);
                StandInServer.state().getAsJsonArray("goods").add(g);
            }
            StandInServer.state().getAsJsonArray("navs").add(new JsonParser().parse("{\"id\": 4, \"name\": \"礼品\"}"));
        }
        signIn();
        ShoppingMall_Act mall = start(ShoppingMall_Act.class);
        tap(mall.findViewById(R.id.tvClassify));
        ListView cates = mall.findViewById(R.id.title);
        ListView goods = mall.findViewById(R.id.content);
        // The first category's first page holds 10 of its goods.
        await(() -> cates.getAdapter().getCount() == 5 && goods.getAdapter().getCount() == 10);
        for (Fragment f : mall.getSupportFragmentManager().getFragments())
            if (f.getView() != null) assertEquals(f.getClass().getSimpleName(), f instanceof ShopMallFra, f.isHidden());
        int orange = mall.getResources().getColor(R.color.bgGradient2);
        assertEquals(orange, ((TextView) mall.findViewById(R.id.tvClassify)).getCurrentTextColor());
        assertFalse(orange == ((TextView) mall.findViewById(R.id.tvMall)).getCurrentTextColor());

        // 热门推荐 takes all 12 goods: a second page, then no third
        SmartRefreshLayout more = mall.findViewById(R.id.smGoods);
        assertTrue(more.autoLoadmore());
        await(() -> goods.getAdapter().getCount() == 12);
        assertTrue(more.autoLoadmore());
        assertFalse(more.autoLoadmore());

        // Position 3 lists two goods, 牛肉干 first, and its second row opens goods 107. The new 礼品
        // category at position 4 has no goods and shows lay_empty.
        cates.performItemClick(null, 3, 3);
        await(() -> goods.getAdapter().getCount() == 2);
        assertEquals("牛肉干", ((GoodsListBeans.GoodsListBean) goods.getAdapter().getItem(0)).getGoods_name());
        assertEquals(View.GONE, mall.findViewById(R.id.lay_empty).getVisibility());
        assertEquals(107, open(mall, () -> goods.performItemClick(null, 1, 1)).getIntent().getIntExtra("id", 0));
        cates.performItemClick(null, 4, 4);
        await(() -> goods.getAdapter().getCount() == 0);
        assertEquals(View.VISIBLE, mall.findViewById(R.id.lay_empty).getVisibility());
    }

    @Test
    public void seckillRowReloadsWhenASeckillEnds() {
        ShoppingMall_Act mall = start(ShoppingMall_Act.class);
        RecyclerView seckill = mall.findViewById(R.id.rcySeckill);
        await(() -> count(seckill) == 2);
        layOut(mall.getWindow().getDecorView());
        // 紫砂壶's seckill ends while the row counts down to its end
        synchronized (StandInServer.class) {
            // end_time is in seconds, so one second before now marks this seckill as already over.
            StandInServer.state().getAsJsonArray("seckills").get(0).getAsJsonObject().addProperty("end_time", System.currentTimeMillis() / 1000 - 1);
        }
        // Advancing the main looper by six hours runs the countdown out, after which the row
        // reloads and drops the ended seckill.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofHours(6));
        await(() -> count(seckill) == 1);
    }
}
