/*
 * Sends the four push broadcasts to the app's package, the way the push service does, and checks
 * how the app reacts. Registration and a plain notification change nothing on screen. A custom
 * message makes the mine tab reload the user. Opening a notification starts HomeNewActivity. The
 * second test sets a device model under which a new-order notification is fetched from the server
 * and handed to speech, which the test reads back from the log. Both tests sign in first, because
 * the app's requests carry the token.
 */
package cn.cd100.yqw.fun.jpush;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import cn.cd100.yqw.R;
import cn.cd100.yqw.StandInTest;
import cn.cd100.yqw.fun.main.home.HomeNewActivity;
import cn.cd100.yqw.fun.main.home.main.MineAct;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowLog;

import server.StandInServer;

/** The push service's broadcasts, as it sends them to the app's package. */
public class PushTest extends StandInTest {

    /**
     * The action is the push library's prefix plus the given name, and the category is the app's
     * package, so only the app's receiver matches. Idling the main looper runs the receiver before
     * the method returns.
     */
    private static void push(String action, String key, String value) {
        Intent intent = new Intent("cn.jpush.android.intent." + action).addCategory("cn.cd100.yqw").putExtra(key, value);
        RuntimeEnvironment.getApplication().sendBroadcast(intent);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void receiverHandlesTheFourBroadcasts() {
        signIn();
        HomeNewActivity home = start(HomeNewActivity.class);
        home.findViewById(R.id.layMine).performClick();
        // The home screen's TabHost starts its children as real activities, so the current one
        // after tapping layMine is MineAct.
        MineAct mine = (MineAct) home.getCurrentActivity();
        TextView name = mine.findViewById(R.id.tvUserName);
        String seeded = StandInServer.user(PHONE).get("nickname").getAsString();
        // Waits until the server's seeded nickname shows, so a later change of it can be seen.
        await(() -> name.getText().toString().equals(seeded));

        Application app = RuntimeEnvironment.getApplication();
        // Clears what the earlier steps started, so getNextStartedActivity only reports screens
        // that the broadcasts start.
        shadowOf(app).clearNextStartedActivities();
        // registration and a notification on a phone (not a payment terminal) are only logged
        push("REGISTRATION", "cn.jpush.android.REGISTRATION_ID", "reg-1");
        push("NOTIFICATION_RECEIVED", "cn.jpush.android.EXTRA", "{\"orderId\":\"7\"}");
        // null means neither broadcast started any screen.
        assertEquals(null, shadowOf(app).getNextStartedActivity());

        // a custom message goes out on the event bus: the mine tab reads the user again
        synchronized (StandInServer.class) {
            StandInServer.user(PHONE).addProperty("nickname", "推送茶友");
        }
        // The new nickname can only appear if the tab asks the server for the user again after the
        // message.
        push("MESSAGE_RECEIVED", "cn.jpush.android.MESSAGE", "info changed");
        await(() -> name.getText().toString().equals("推送茶友"));

        push("NOTIFICATION_OPENED", "cn.jpush.android.ALERT", "订单已发货");
        // The opened notification's screen is the latest one started; its component must be
        // HomeNewActivity.
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(HomeNewActivity.class.getName(), opened.getComponent().getClassName());
    }

    @Test
    public void terminalReadsANewTakeawayOrderAloud() {
        signIn();
        // Under this model the receiver acts on new-order notifications instead of only logging
        // them.
        ShadowBuild.setModel("APOS A8");
        ShadowLog.clear();
        // an order the server doesn't know: the reply is an error, and nothing is said
        push("NOTIFICATION_RECEIVED", "cn.jpush.android.EXTRA", "{\"orderId\":\"9999\"}");
        // Order 9999 is not on the server, so the reply fails. The test waits for BaseSubscriber's
        // onError log line before checking that nothing was spoken.
        await(() -> ShadowLog.getLogsForTag("BaseSubscriber").stream().anyMatch(l -> l.msg.equals("BaseSubscriber.onError")));
        assertTrue(ShadowLog.getLogsForTag("SpeechSynthesizer").isEmpty());

        push("NOTIFICATION_RECEIVED", "cn.jpush.android.EXTRA", "{\"orderId\":\"7101\"}");
        // Order 7101 exists, so its text reaches the speech log. It must name the order number and
        // the amount 38.00.
        await(() -> !ShadowLog.getLogsForTag("SpeechSynthesizer").isEmpty());
        String said = ShadowLog.getLogsForTag("SpeechSynthesizer").get(0).msg;
        assertTrue(said, said.contains("WM202403200001") && said.contains("38.00"));
    }
}
