/*
 * Covers the notice list opened from the home tab and the notice detail screen. The tests check
 * paging by ten with load more and refresh, the type tabs, view counting, sharing, and a notice
 * removed from the server. news() opens the list and waits for its first rows. open() taps a row
 * by its title and returns the detail screen that the tap started.
 */
package cn.cd100.yqw.fun.main.home.news;

import static cn.cd100.yqw.fun.main.home.main.MainActTest.withTextLaidOut;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import cn.cd100.yqw.R;
import cn.cd100.yqw.StandInTest;
import cn.cd100.yqw.fun.main.home.main.MainAct;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;

public class NewsTest extends StandInTest {

    private static News_Act news() {
        MainAct home = start(MainAct.class);
        home.findViewById(R.id.tvNewsAll).performClick();
        News_Act news = (News_Act) next(home);
        await(() -> count(news, R.id.rcyNews) > 0);
        return news;
    }

    private static NoticeDetial_Act open(News_Act news, String title) {
        tap(withTextLaidOut(news.findViewById(R.id.rcyNews), title));
        return (NoticeDetial_Act) next(news);
    }

    @Test
    public void noticesPageByTenLoadMoreStopsAtTheEndAndTabsSwitchType() {
        synchronized (StandInServer.class) {
            JsonArray notices = StandInServer.state().getAsJsonArray("notices");
            // Nine copies of the first notice, with ids 11 to 19, push the list past one page of
            // ten.
            for (int i = 11; i <= 19; i++) {
                JsonObject n = notices.get(0).getAsJsonObject().deepCopy();
                n.addProperty("news_id", i);
                n.addProperty("news_title", "茶讯" + i);
                notices.add(n);
            }
        }
        News_Act news = news();
        assertEquals(10, count(news, R.id.rcyNews));
        SmartRefreshLayout sm = news.findViewById(R.id.smNews);
        // autoLoadmore returns true when a load starts. The second page adds two rows, making 12,
        // including 茶讯19.
        assertTrue(sm.autoLoadmore());
        await(() -> !sm.isLoading());
        assertEquals(12, count(news, R.id.rcyNews));
        assertTrue(withTextLaidOut(news.findViewById(R.id.rcyNews), "茶讯19") != null);
        // No pages remain, so a further load does not start and autoLoadmore returns false.
        sm.autoLoadmore();
        assertFalse(sm.isLoading());
        assertFalse(sm.autoLoadmore());

        // A refresh resets the list to the first page of ten, after which load more works again.
        sm.autoRefresh();
        await(() -> !sm.isRefreshing());
        assertEquals(10, count(news, R.id.rcyNews));
        assertTrue(sm.autoLoadmore());
        await(() -> !sm.isLoading());

        // The notice-announcement tab holds two notices. A row found by its date must sit in a
        // visible parent.
        withTextLaidOut(news.findViewById(R.id.magicIndicatorNews), "通知公告").performClick();
        await(() -> count(news, R.id.rcyNews) == 2);
        View row = withTextLaidOut(news.findViewById(R.id.rcyNews), "2024-03-27 08:00");
        assertEquals(View.VISIBLE, ((View) row.getParent()).getVisibility());
    }

    @Test
    public void detailShowsTheNoticeCountsTheViewAndAsksGuestsToSignIn() {
        NoticeDetial_Act detail = open(news(), "明前春茶开采");
        await(() -> ((TextView) detail.findViewById(R.id.tvTitle)).getText().length() > 0);
        assertEquals("明前春茶开采", ((TextView) detail.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals("2024-03-20 09:00", ((TextView) detail.findViewById(R.id.tvDate)).getText().toString());
        assertEquals(View.GONE, detail.findViewById(R.id.jvNews).getVisibility());
        WebView body = detail.findViewById(R.id.webview);
        assertTrue(shadowOf(body).getLastLoadDataWithBaseURL().data.contains("今年明前春茶于三月二十日开采。"));
        synchronized (StandInServer.class) {
            // After this single visit the server's counter reads 37, so opening the detail counts
            // the view.
            assertEquals(37, StandInServer.state().getAsJsonArray("notices").get(0).getAsJsonObject().get("view_num").getAsInt());
        }
        // A guest who asks to share is told to sign in.
        detail.findViewById(R.id.titleRightView).performClick();
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void signedInUserSharesAVideoNotice() {
        signIn();
        NoticeDetial_Act detail = open(news(), "茶园航拍");
        // A video notice shows the player view, which stays hidden for the text notice in the
        // previous test.
        await(() -> detail.findViewById(R.id.jvNews).getVisibility() == View.VISIBLE);
        // the invite link arrives beside the notice; sharing waits for it
        await(() -> {
            detail.findViewById(R.id.titleRightView).performClick();
            return dialogWith(R.id.layWx) != null;
        });
        Dialog share = dialogWith(R.id.layWx);
        share.findViewById(R.id.layWx).performClick();
        // Sharing to WeChat without the client installed shows a toast and closes the share
        // dialog.
        assertEquals("您还未安装微信客户端", ShadowToast.getTextOfLatestToast());
        assertFalse(share.isShowing());
    }

    @Test
    public void aNoticeTheServerNoLongerHoldsIsReported() {
        News_Act news = news();
        synchronized (StandInServer.class) {
            // The notice is removed only after the list has loaded. Its row therefore stays on
            // screen while the detail request finds no record.
            StandInServer.state().getAsJsonArray("notices").remove(2);
        }
        NoticeDetial_Act detail = open(news, "制茶工艺讲座");
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("记录不存在"));
        assertEquals(View.GONE, detail.findViewById(R.id.tvTitle).getVisibility());
    }
}
