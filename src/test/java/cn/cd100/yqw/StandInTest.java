package cn.cd100.yqw;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.text.TextUtils;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import cn.cd100.yqw.fun.main.login_info.Login_Act;
import cn.cd100.yqw.utils.SharedPrefUtil;

import java.lang.reflect.Field;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.greenrobot.eventbus.EventBus;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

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
        // Runs once, when this class loads, before any subclass's screens touch Constants, which
        // reads these properties.
        String url = StandInServer.start().baseUrl();
        System.setProperty("yqw.base_url", url);
        // The second base URL is the first one plus "express/".
        System.setProperty("yqw.base_url1", url + "express/");
    }

    @Before
    public void seed() {
        // Every test starts from the seeded data.
        StandInServer.reset();
    }

    /**
     * Runs what the last click left on the main looper, e.g. ButterKnife's re-enabling of clicks,
     * and lets go of the screens that this test left registered on EventBus's default bus.
     */
    @After
    public void drain() throws ReflectiveOperationException {
        // Idles first, so work still queued reaches the bus before the bus is dropped.
        shadowOf(Looper.getMainLooper()).idle();
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        // Clearing the static field makes the next EventBus.getDefault() build a new, empty bus.
        bus.set(null, null);
    }

    /**
     * Taps as a finger would: the nearest view from this one outwards that takes clicks (a row for
     * a text in it), then lets the screen handle it (ButterKnife takes one click per frame).
     */
    public static void tap(View view) {
        // Stops at the root if nothing on the way takes clicks; performClick then does nothing.
        while (!view.hasOnClickListeners() && !view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        // Idles after the click so that posted work runs before the test checks anything.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks a view that must take the click, then lets the screen handle it. */
    public static void click(View view) {
        // performClick returns true only when a listener ran.
        assertTrue("nothing listens", view.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lays a view out on a 1080 x 1920 screen, so that the lists in it bind their rows. */
    public static <T extends View> T layOut(T view) {
        // EXACTLY specs give the view the full 1080 x 1920, whatever its own layout params say.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
        return view;
    }

    /** The list with this id under root, laid out, so that its rows exist as views. */
    public static RecyclerView rows(View root, int id) {
        return layOut((RecyclerView) root.findViewById(id));
    }

    /** The list with this id on the screen, laid out. */
    public static RecyclerView rows(Activity screen, int id) {
        return rows(screen.getWindow().getDecorView(), id);
    }

    /** The row at this adapter position, the list laid out first. */
    public static View row(RecyclerView list, int position) {
        layOut(list);
        // Only positions laid out within the 1920px height have a holder here.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The number of rows the list's adapter holds (0 before it has one). */
    public static int count(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** The number of rows of the list with this id on the screen. */
    public static int count(Activity screen, int list) {
        return count((RecyclerView) screen.findViewById(list));
    }

    /** The text of the TextView with this id under root. */
    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The text of the TextView with this id on the screen. */
    public static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    /** The first view under root, depth first, that shows exactly this text, or null. */
    public static View withText(View root, String text) {
        // Compares the whole text exactly. ViewGroups are searched child by child, depth first.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = withText(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Types the text into the EditText with this id. */
    public static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /** Clicks and waits for the toast the screen shows. */
    public static void clickFor(Activity screen, int id, String toast) {
        // Reset first, so a toast from earlier cannot satisfy the wait.
        ShadowToast.reset();
        screen.findViewById(id).performClick();
        awaitToast(toast);
    }

    /** The latest toast's text ("null" if none). */
    public static String toast() {
        // getTextOfLatestToast gives null when there is no toast, and valueOf turns that into
        // "null".
        return String.valueOf(ShadowToast.getTextOfLatestToast());
    }

    /** Waits until the latest toast shows this text. */
    public static void awaitToast(String text) {
        await(() -> text.equals(toast()));
    }

    /** The newest showing dialog that holds a view with this id, or null. */
    public static Dialog dialogWith(int id) {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        // Searches newest first. Dismissed dialogs stay in the list, hence the isShowing check.
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing() && shown.get(i).findViewById(id) != null) {
                return shown.get(i);
            }
        }
        return null;
    }

    /** Runs the main looper until the condition holds (replies come from RxJava's io threads). */
    public static void await(BooleanSupplier done) {
        // 30 s limit. The 20 ms sleeps let io threads deliver before the next idle.
        long end = System.currentTimeMillis() + 30000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            // The deadline is checked after the condition, so a success on the last pass still
            // counts.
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
        // Waits until the login reply has stored a token.
        await(() -> !TextUtils.isEmpty(SharedPrefUtil.getToken(login)));
    }

    /** Starts a screen as the system would, through onCreate to onResume. */
    public static <T extends Activity> T start(Class<T> screen, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent);
        // setup() runs create, start, postCreate, resume and visible.
        return controller.setup().get();
    }

    public static <T extends Activity> T start(Class<T> screen) {
        return start(screen, new Intent());
    }

    /** The screen the given one started, started in turn (permission requests name none). */
    public static Activity next(Activity from) {
        Intent intent;
        do {
            // Skips intents with no component, such as permission requests, until a screen intent
            // comes.
            intent = shadowOf(from).getNextStartedActivity();
            // Fails once the queue of started intents is empty.
            assertTrue("no screen started", intent != null);
        } while (intent.getComponent() == null);
        try {
            // Starts the named class with the same intent, so its extras arrive.
            return start(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }
}
