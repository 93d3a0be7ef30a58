package cn.cd100.yqw.fun.main.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import cn.cd100.yqw.R;
import cn.cd100.yqw.StandInTest;
import cn.cd100.yqw.fun.main.login_info.Login_Act;
import cn.cd100.yqw.utils.SharedPrefUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * Drives the mine tab's screens as a user does: the screens opened here are kept, so that a test
 * can bring one back to the front (pause, resume), and are destroyed after the test, which takes
 * them off EventBus and RxBus.
 */
abstract class MineScreens extends StandInTest {

    /**
     * Every screen opened here, in opening order. closeScreens destroys each one after the test,
     * including any the test left behind other screens.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    <T extends Activity> ActivityController<T> open(Class<T> screen, Intent intent) {
        // setup() takes the screen through create, start and resume and makes it visible, so its
        // first requests are already sent when this returns.
        ActivityController<T> c = Robolectric.buildActivity(screen, intent).setup();
        opened.add(c);
        return c;
    }

    <T extends Activity> T show(Class<T> screen) {
        return open(screen, new Intent()).get();
    }

    /** The screen that from started last, which must be of the given class, opened in turn. */
    <T extends Activity> ActivityController<T> follow(Activity from, Class<T> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Compares class names, so a missing start fails as an expected-versus-null assertion
        // instead of a NullPointerException on getComponent().
        assertEquals(screen.getName(), intent == null ? null : intent.getComponent().getClassName());
        return open(screen, intent);
    }

    /** Back to a screen that another one covered: pause, resume. */
    static void back(ActivityController<?> c) {
        // Pausing and resuming runs onResume again, where a covered screen may reload. The idle
        // then runs whatever that posted before the test reads the screen.
        c.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void closeScreens() {
        for (ActivityController<?> c : opened) {
            // Goes in lifecycle order for every screen, including those that already finished
            // themselves. Destroy is what takes them off the buses.
            c.pause().stop().destroy();
        }
    }

    /** Logs in through the login screen as another seeded user. */
    static void signIn(String phone, String password) {
        Login_Act login = start(Login_Act.class);
        ((EditText) login.findViewById(R.id.edAccount)).setText(phone);
        ((EditText) login.findViewById(R.id.edPwd)).setText(password);
        login.findViewById(R.id.tvLogin).performClick();
        // Both must hold: a stored token alone could be stale, and finishing alone could come from
        // a refusal.
        await(() -> !TextUtils.isEmpty(SharedPrefUtil.getToken(login)) && login.isFinishing());
    }

    static void click(Activity a, int id) {
        click(a.findViewById(id));
    }

    static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** Waits until the loading view that the last request showed is gone. */
    static void loaded() {
        // The dialog is taken now, because a dialog shown later replaces getLatestDialog and the
        // wait must watch this one. A request must already have shown a dialog, or the wait throws
        // on null.
        Dialog loading = dialog();
        await(() -> !loading.isShowing());
    }

    /** The first view under root, depth first, that the test accepts. */
    static View find(View root, Predicate<View> test) {
        if (test.test(root)) {
            return root;
        }
        // The instanceof check runs on every pass, so a leaf view skips the loop. Earlier children
        // are searched fully before later ones, and null means nothing matched.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = find(((ViewGroup) root).getChildAt(i), test);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The text of the view with this id in the row at pos. */
    static String row(RecyclerView rv, int pos, int id) {
        return text(row(rv, pos), id);
    }
}
