package cn.cd100.yqw;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import cn.cd100.yqw.fun.main.login_info.Login_Act;
import cn.cd100.yqw.utils.SharedPrefUtil;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import org.greenrobot.eventbus.EventBus;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import server.StandInServer;

/**
 * Tests that run the app's screens against the server stand-in: the app reaches it through the
 * yqw.base_url properties that base/mode/Constants reads, set before any screen loads Constants.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class StandInTest {

    /** The seeded user of stubs/server/data.json. */
    public static final String PHONE = "13800138000";
    public static final String PASSWORD = "tea12345";
    public static final String PAY_PASSWORD = "123456";

    static {
        String url = StandInServer.start().baseUrl();
        System.setProperty("yqw.base_url", url);
        System.setProperty("yqw.base_url1", url + "express/");
    }

    @Before
    public void seed() {
        StandInServer.reset();
    }

    /**
     * Runs what the last click left on the main looper, e.g. ButterKnife's re-enabling of clicks,
     * and lets go of the screens that this test left registered on EventBus's default bus.
     */
    @After
    public void drain() throws ReflectiveOperationException {
        shadowOf(Looper.getMainLooper()).idle();
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
    }

    /**
     * Taps as a finger would: the nearest view from this one outwards that takes clicks (a row for
     * a text in it), then lets the screen handle it (ButterKnife takes one click per frame).
     */
    public static void tap(View view) {
        while (!view.hasOnClickListeners() && !view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds (replies come from RxJava's io threads). */
    public static void await(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 30000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            assertTrue("timed out", System.currentTimeMillis() < end);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Logs the seeded user in through the login screen; the app keeps the token it gets. */
    public static void signIn() {
        Login_Act login = start(Login_Act.class);
        ((EditText) login.findViewById(R.id.edAccount)).setText(PHONE);
        ((EditText) login.findViewById(R.id.edPwd)).setText(PASSWORD);
        login.findViewById(R.id.tvLogin).performClick();
        await(() -> !TextUtils.isEmpty(SharedPrefUtil.getToken(login)));
    }

    /** Starts a screen as the system would, through onCreate to onResume. */
    public static <T extends Activity> T start(Class<T> screen, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent);
        return controller.setup().get();
    }

    public static <T extends Activity> T start(Class<T> screen) {
        return start(screen, new Intent());
    }

    /** The screen the given one started, started in turn (permission requests name none). */
    public static Activity next(Activity from) {
        Intent intent;
        do {
            intent = shadowOf(from).getNextStartedActivity();
            assertTrue("no screen started", intent != null);
        } while (intent.getComponent() == null);
        try {
            return start(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }
}
