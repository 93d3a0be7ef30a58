/*
 * Feeds parsed replies and failures through HttpRetrofit.HttpResultFunc and a BaseSubscriber and
 * records which callback each one reaches. That shows which errno values give data, an error toast
 * text or a logout. The package's own HttpResultFunc is checked separately for an errno it does
 * not know.
 */
package cn.cd100.yqw.base.request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import cn.cd100.yqw.base.mode.HttpResult;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import rx.Observable;

/** A reply's errno as HttpRetrofit.HttpResultFunc and BaseSubscriber turn it into what a screen sees. */
@RunWith(RobolectricTestRunner.class)
public class HttpResultTest {

    /**
     * Shared by both deliver methods and returned from them. Tests clear it between replies so
     * that each assertion sees a single entry.
     */
    private final List<String> seen = new ArrayList<>();

    private List<String> deliver(String json) {
        // A TypeToken keeps the generic String type, so Gson fills data as a String.
        HttpResult<String> reply = new Gson().fromJson(json, new TypeToken<HttpResult<String>>() {}.getType());
        // The nested function turns a reply into its data or into an error, before the subscriber
        // sees it.
        return deliver(Observable.just(reply).map(new HttpRetrofit.HttpResultFunc<String>()));
    }

    private List<String> deliver(Observable<String> replies) {
        // The constructor's lambda receives the messages that mean logout. The two overrides
        // record errors and data with a prefix, so one string shows which path ran.
        replies.subscribe(new BaseSubscriber<String>(message -> seen.add("logout:" + message)) {
                    @Override
                    public void onErrorMessage(String message) {
                        seen.add("error:" + message);
                    }

                    @Override
                    public void onSuccessMessage(String s) {
                        seen.add("data:" + s);
                    }
                });
        return seen;
    }

    @Test
    public void errnoBecomesDataOrTheMatchingError() {
        // errno 0 delivers data. errno -5 becomes the fixed text 空数据 whatever message the server
        // sent.
        assertEquals("[data:tok]", deliver("{\"errno\":0,\"message\":\"ok\",\"data\":\"tok\"}").toString());
        seen.clear();
        assertEquals("[error:空数据]", deliver("{\"errno\":-5,\"message\":\"none\"}").toString());
        seen.clear();
        // errno -3 logs out with the server's own message.
        assertEquals("[logout:token lost]", deliver("{\"errno\":-3,\"message\":\"token lost\"}").toString());
        seen.clear();
        // errno -1 is normally an error that carries the server's message. Only the message 请重新登录
        // turns it into a logout.
        assertEquals("[error:密码错误]", deliver("{\"errno\":-1,\"message\":\"密码错误\"}").toString());
        seen.clear();
        assertEquals("[logout:请重新登录]", deliver("{\"errno\":-1,\"message\":\"请重新登录\"}").toString());
    }

    @Test
    public void aFailureOfNoListedKindStillReachesTheScreen() {
        // An IOException, which no errno stands behind, still reaches onErrorMessage as 网络错误.
        assertEquals("[error:网络错误]", deliver(Observable.<String>error(new IOException("connection reset"))).toString());
    }

    @Test
    public void topLevelFuncRaisesUnknownErrno() {
        HttpResult<String> reply = new Gson().fromJson("{\"errno\":7}", new TypeToken<HttpResult<String>>() {}.getType());
        // An errno outside the known ones, 7 here, makes the top-level function throw ApiException
        // with code OTHERERR.
        ApiException e = assertThrows(ApiException.class, () -> new HttpResultFunc<String>().call(reply));
        assertEquals(ApiException.OTHERERR, e.getErrCode());
    }
}
