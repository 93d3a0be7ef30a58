/*
 * Exercises MainAct, the home tab: banners, notices, recommended goods, seckill rows, category
 * tabs, the menu grid, pull-to-refresh and the seckill countdown. Each test starts through home(),
 * which waits for rows and the saved shop address. Some tests then change StandInServer state
 * under its class lock before refreshing or loading. withTextLaidOut is the shared finder, also
 * imported by the search and news tests. It lays out each RecyclerView it meets so that rows exist
 * before they are searched.
 */
package cn.cd100.yqw.fun.main.home.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.cd100.yqw.R;
import cn.cd100.yqw.StandInTest;
import cn.cd100.yqw.fun.main.activity.Book.BookOrderActivity;
import cn.cd100.yqw.fun.main.activity.Takeaway.TakeawayActivity;
import cn.cd100.yqw.fun.main.activity.mine.MyGroupActivity;
import cn.cd100.yqw.fun.main.activity.mine.RechargeActivity;
import cn.cd100.yqw.fun.main.home.news.NoticeDetial_Act;
import cn.cd100.yqw.fun.main.home.shopmall.ShoppingMall_Act;
import cn.cd100.yqw.utils.SharedPrefUtil;

import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sunfusheng.marqueeview.MarqueeView;

import java.time.Duration;

import org.junit.Test;

import server.StandInServer;

public class MainActTest extends StandInTest {

    /** The first view under root that shows exactly this text, the lists on the way laid out first. */
    public static View withTextLaidOut(View root, String text) {
        // The match is checked before descending, so a matching TextView is returned itself.
        // Matching is on the whole text, not on a part of it.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof RecyclerView) {
            // A RecyclerView creates its rows only when laid out, so it is laid out before its
            // children are searched.
            layOut(root);
        }
        if (root instanceof ViewGroup) {
            // The search is depth-first in child order: the first match wins, and null means no
            // view below root shows the text.
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withTextLaidOut(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Every test starts here. The wait covers the seckill and news rows and the address the screen
     * saves into SharedPrefUtil.
     */
    private static MainAct home() {
        MainAct home = start(MainAct.class);
        await(() -> count(home, R.id.rcySeckill) > 0 && count(home, R.id.rcyNews) > 0 && SharedPrefUtil.getAddrInfo() != null);
        return home;
    }

    @Test
    public void homeShowsBannersNoticesGoodsSeckillAndSavesTheShop() {
        MainAct home = home();
        View banner = home.findViewById(R.id.baner);
        // The banner's first child is its ViewPager, and two pages mean two banners.
        assertEquals(2, ((ViewPager) ((ViewGroup) banner).getChildAt(0)).getAdapter().getCount());
        MarqueeView marquee = home.findViewById(R.id.marqueeView);
        assertEquals(2, marquee.getChildCount());
        assertEquals(3, count(home, R.id.rcyNews));
        assertTrue(withTextLaidOut(home.findViewById(R.id.rcyNews), "茶园航拍") != null);
        assertEquals(4, count(home, R.id.rcyRecommend));
        assertTrue(withTextLaidOut(home.findViewById(R.id.rcyRecommend), "牛肉干") != null);
        // 601 runs now and counts down; 602 starts in two hours
        View seckill = home.findViewById(R.id.rcySeckill);
        assertTrue(withTextLaidOut(seckill, "未开始") != null);
        // Idling lets the countdown tick run, so the first row shows sale 601's time left: zero
        // days and four hours and some minutes.
        shadowOf(Looper.getMainLooper()).idle();
        TextView first = (TextView) ((ViewGroup) seckill).getChildAt(0).findViewById(R.id.tvSeckillDate);
        assertTrue(first.getText().toString(), first.getText().toString().startsWith("剩0天 04 :"));
        // SharedPrefUtil now holds the shop loaded by this screen, read back through its food
        // address.
        assertEquals("四川省成都市武侯区茶园路8号 茶园食堂", SharedPrefUtil.getAddrInfo().getFood_address().getFoods_address());

        ImageView help = home.findViewById(R.id.ivImage1);
        await(() -> help.getDrawable() != null);
        help.performClick();
        // The help image starts a screen with type 1. The marquee's second notice opens
        // NoticeDetial_Act for id 5.
        assertEquals(1, shadowOf(home).getNextStartedActivity().getIntExtra("type", 0));
        marquee.getChildAt(1).performClick();
        Intent detail = shadowOf(home).getNextStartedActivity();
        assertEquals(NoticeDetial_Act.class.getName(), detail.getComponent().getClassName());
        assertEquals(5, detail.getIntExtra("id", 0));
    }

    @Test
    public void categoryTabsListTheirGoodsOrShowEmptyAndRecommendTurnsBack() {
        // A fourth category, which has no goods, is added under the server class lock before the
        // screen loads. Its tab therefore exists and can show the empty state.
        synchronized (StandInServer.class) {
            JsonObject nav = new JsonObject();
            nav.addProperty("id", 4);
            nav.addProperty("name", "茶点");
            StandInServer.state().getAsJsonArray("navs").add(nav);
        }
        MainAct home = home();
        View tabs = home.findViewById(R.id.magicIndicatorOrder);
        await(() -> withTextLaidOut(tabs, "茶具") != null);
        withTextLaidOut(tabs, "茶具").performClick();
        await(() -> count(home, R.id.rcyShop) == 2);
        // Choosing a category hides the recommend scroll view and lists that category's two goods.
        assertEquals(View.GONE, home.findViewById(R.id.scroll_view).getVisibility());
        assertTrue(withTextLaidOut(home.findViewById(R.id.rcyShop), "青瓷茶杯套装") != null);
        assertEquals(View.GONE, home.findViewById(R.id.lay_empty).getVisibility());
        withTextLaidOut(tabs, "茶点").performClick();
        await(() -> home.findViewById(R.id.lay_empty).getVisibility() == View.VISIBLE);
        assertEquals(0, count(home, R.id.rcyShop));

        // On the recommend tab the scroll view returns and the category shop layout hides. These
        // assertions run without any await.
        withTextLaidOut(tabs, "推荐").performClick();
        assertEquals(View.VISIBLE, home.findViewById(R.id.scroll_view).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.rlayShop).getVisibility());
    }

    @Test
    public void menuOpensTakeawayMallBookingRechargeAndInvite() {
        MainAct home = home();
        Object[][] menu = {
                {"点餐/外卖", TakeawayActivity.class}, {"商城", ShoppingMall_Act.class}, {"酒店住宿", BookOrderActivity.class},
                {"余额充值", RechargeActivity.class}, {"邀请注册", MyGroupActivity.class},
        };
        for (Object[] item : menu) {
            // Each label is found in the menu pager, clicked, and the screen it starts is checked.
            // Only the invite entry carries type 1; the others carry 0 or no type, which
            // getIntExtra also reads as 0.
            withTextLaidOut(home.findViewById(R.id.viewPager), (String) item[0]).performClick();
            Activity opened = next(home);
            assertEquals(item[1], opened.getClass());
            assertEquals(item[1] == MyGroupActivity.class ? 1 : 0, opened.getIntent().getIntExtra("type", 0));
        }
    }

    @Test
    public void pullToRefreshShowsWhatTheServerNowHolds() {
        MainAct home = home();
        synchronized (StandInServer.class) {
            // Notice 3 serves as a template. Its copy gets id 9 and a new title, so the refresh
            // has one more notice to show.
            JsonObject notice = StandInServer.state().getAsJsonArray("notices").get(3).getAsJsonObject().deepCopy();
            notice.addProperty("news_id", 9);
            notice.addProperty("news_title", "茶园开放日");
            StandInServer.state().getAsJsonArray("notices").add(notice);
        }
        SmartRefreshLayout swipe = home.findViewById(R.id.mSwipe);
        swipe.autoRefresh();
        MarqueeView marquee = home.findViewById(R.id.marqueeView);
        // The marquee grows from two entries to three, with the new notice last.
        await(() -> marquee.getChildCount() == 3 && !swipe.isRefreshing());
        assertEquals("茶园开放日", ((TextView) marquee.getChildAt(2)).getText().toString());
    }

    @Test
    public void seckillCountdownEndingReloadsTheList() throws InterruptedException {
        MainAct home = home();
        // The running seckill is set to end four seconds from now, in epoch seconds like the
        // stored end_time.
        long end = System.currentTimeMillis() / 1000 + 4;
        synchronized (StandInServer.class) {
            StandInServer.state().getAsJsonArray("seckills").get(0).getAsJsonObject().addProperty("end_time", end);
        }
        ((SmartRefreshLayout) home.findViewById(R.id.mSwipe)).autoRefresh();
        // the rows count down from their seckill's times, however long the screen has been open
        ViewGroup seckill = home.findViewById(R.id.rcySeckill);
        // The refresh reloads the rows with that end time, and the first row must count down to
        // under a minute.
        await(() -> ((TextView) layOut(seckill).findViewById(R.id.tvSeckillDate)).getText().toString().startsWith("剩0天 00 : 00 :"));
        // The wait happens in real time until 100 ms past the end, because the rows count from the
        // sale's own times. Math.max keeps the sleep from going negative, which Thread.sleep
        // rejects.
        Thread.sleep(Math.max(0, end * 1000 - System.currentTimeMillis() + 100));
        // Five seconds of looper time let the ended countdown fire, after which the list reloads
        // to the one sale left.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        await(() -> count(home, R.id.rcySeckill) == 1);
    }
}
