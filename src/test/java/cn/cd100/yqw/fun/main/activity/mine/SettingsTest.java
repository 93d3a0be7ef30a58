/*
 * Tests the settings screen and the screens its rows open: changing the login password, setting
 * and changing the payment password with a code, sending feedback, checking for a new version, and
 * logging out. Before each test, openSettings signs in, opens SettingActivity and waits until the
 * payment password state has loaded. After each test, settle runs what the clicks posted. open()
 * clicks a row and takes the screen it started. Checks read or change the StandInServer state
 * under a lock on StandInServer.class. Unlike the other tests it extends StandInTest directly, so
 * the screens it opens are not tracked by MineScreens.
 */
package cn.cd100.yqw.fun.main.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import cn.cd100.yqw.R;
import cn.cd100.yqw.StandInTest;
import cn.cd100.yqw.fun.main.login_info.Login_Act;
import cn.cd100.yqw.fun.widget.CommonDialog;
import cn.cd100.yqw.utils.SharedPrefUtil;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import server.StandInServer;

public class SettingsTest extends StandInTest {

    private SettingActivity settings;

    /** Signed in and on the settings screen, with its payment password state in. */
    @Before
    public void openSettings() {
        // Scale 0 makes animators finish at once, so no dialog or view waits on an animation.
        ValueAnimator.setDurationScale(0);
        signIn();
        settings = start(SettingActivity.class);
        // The payment password state arrives from a request, and tests read it right away.
        await(() -> ((TextView) settings.findViewById(R.id.txtJy)).length() > 0);
    }

    /** Runs what the clicks posted: ButterKnife takes clicks again only once its posted reset has run. */
    @After
    public void settle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Activity open(int row) {
        settings.findViewById(row).performClick();
        // next(settings) gives the screen that the click on the row started.
        return next(settings);
    }

    private static JsonObject me() {
        return StandInServer.user(PHONE);
    }

    private static String loginTarget(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        // Returns null when nothing was started, so the assertion reports a wrong screen rather
        // than throwing.
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void changeLoginPasswordSignsOut() {
        Activity change = open(R.id.txtSafety);
        type(change, R.id.edtOld, PASSWORD);
        type(change, R.id.edtNew, "new-pass1");
        type(change, R.id.edtAgin, "new-pass1");
        clickFor(change, R.id.txtSave, "修改成功");
        assertEquals("new-pass1", me().get("user_pwd").getAsString());
        // A changed login password clears the stored token and sends the user to the login screen.
        assertTrue(TextUtils.isEmpty(SharedPrefUtil.getToken(change)));
        assertEquals(Login_Act.class.getName(), loginTarget(change));
    }

    @Test
    public void changeLoginPasswordRefusals() {
        Activity change = open(R.id.txtSafety);
        // With an empty form, the missing old password is the first refusal.
        clickFor(change, R.id.txtSave, "原密码不能为空");
        type(change, R.id.edtOld, "not-mine");
        type(change, R.id.edtNew, "new-pass1");
        type(change, R.id.edtAgin, "new-pass2");
        // The two new passwords are compared before the old one is checked, because the wrong old
        // password is only refused in the next step.
        clickFor(change, R.id.txtSave, "两次密码不一致");
        type(change, R.id.edtAgin, "new-pass1");
        clickFor(change, R.id.txtSave, "原密码错误");
        assertEquals(PASSWORD, me().get("user_pwd").getAsString());
        // After each refusal the server password is unchanged and the screen stays open.
        assertFalse(change.isFinishing());
    }

    @Test
    public void setThenChangePaymentPassword() {
        assertEquals("已设置", ((TextView) settings.findViewById(R.id.txtJy)).getText().toString());
        synchronized (StandInServer.class) {
            // Clearing pay_pwd makes the server report that no payment password is set.
            me().addProperty("pay_pwd", "");
        }
        // A fresh screen is built because the open one has already loaded the earlier state.
        ActivityController<SettingActivity> screen = Robolectric.buildActivity(SettingActivity.class).setup();
        settings = screen.get();
        TextView state = settings.findViewById(R.id.txtJy);
        await(() -> state.getText().toString().equals("未设置"));

        // The same flow runs twice: first it sets a password, then it changes it, with the same
        // success toast both times.
        for (String pwd : new String[]{"246810", "135790"}) {
            Activity pay = open(R.id.layJy);
            assertEquals(PHONE, ((TextView) pay.findViewById(R.id.edTel)).getText().toString());
            pay.findViewById(R.id.tvGetCode).performClick();
            EditText code = pay.findViewById(R.id.edCode);
            // The code field is filled after the request, so the test waits for it instead of
            // typing a code.
            await(() -> code.length() > 0);
            type(pay, R.id.edtNew, pwd);
            type(pay, R.id.edtAgin, pwd);
            clickFor(pay, R.id.txtSave, "设置成功");
            assertTrue(pay.isFinishing());
            assertEquals(pwd, me().get("pay_pwd").getAsString());
        }
        // Pausing and resuming makes the screen reload its state, which now reads as set.
        screen.pause().resume();
        await(() -> state.getText().toString().equals("已设置"));
    }

    @Test
    public void paymentPasswordRefusals() {
        Activity pay = open(R.id.layJy);
        type(pay, R.id.edtNew, "246810");
        // The refusals come in this order: missing repeat, missing code, then a wrong code from
        // the server.
        clickFor(pay, R.id.txtSave, "二次密码不能为空");
        type(pay, R.id.edtAgin, "246810");
        clickFor(pay, R.id.txtSave, "验证码不能为空");
        type(pay, R.id.edCode, "12345");
        clickFor(pay, R.id.txtSave, "验证码错误");
        // None of the refused saves changes the stored payment password.
        assertEquals(PAY_PASSWORD, me().get("pay_pwd").getAsString());
    }

    @Test
    public void feedbackIsStored() {
        Activity feedback = open(R.id.txtOpinion);
        type(feedback, R.id.et_content, "茶叶很好，希望多些品种");
        // Content alone is refused: a contact is required too.
        clickFor(feedback, R.id.txtSave, "联系方式不能为空");
        type(feedback, R.id.edtEmaile, "tea@example.org");
        clickFor(feedback, R.id.txtSave, "反馈成功");
        assertTrue(feedback.isFinishing());
        synchronized (StandInServer.class) {
            // The suggestion is read under the same lock that guards writes to the server state.
            JsonObject s = StandInServer.state().getAsJsonArray("suggestions").get(0).getAsJsonObject();
            assertEquals("茶叶很好，希望多些品种", s.get("content_info").getAsString());
            assertEquals("tea@example.org", s.get("contact_us").getAsString());
        }
    }

    @Test
    public void versionCheck() {
        assertEquals("V-1.2.0", ((TextView) settings.findViewById(R.id.tvVersion)).getText().toString());
        // With the seeded version, the check reports that the app is up to date.
        clickFor(settings, R.id.layCheck, "已是最新版本");
        synchronized (StandInServer.class) {
            JsonObject v = StandInServer.state().getAsJsonObject("sys").getAsJsonObject("version");
            // Raising the stored version code to 21 makes the next check offer an update named
            // 1.3.0.
            v.addProperty("version_code", 21);
            v.addProperty("version_name", "1.3.0");
        }
        settings.findViewById(R.id.layCheck).performClick();
        // The offer is shown after a request, so the test waits for it.
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("发现新版本 1.3.0", shadowOf(offer).getTitle().toString());
        offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The test idles so that the button's posted handling runs and starts the download.
        shadowOf(Looper.getMainLooper()).idle();
        Intent download = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertTrue(download.getDataString().endsWith("/apk/yqw-1.2.0.apk"));
    }

    @Test
    public void logOutAsksThenGoesToLogin() {
        settings.findViewById(R.id.txtOut).performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(ask instanceof CommonDialog && ask.isShowing());
        click(ask.getWindow().getDecorView(), "取消");
        assertFalse(ask.isShowing());
        // Cancelling keeps the token, so the user stays signed in.
        assertFalse(TextUtils.isEmpty(SharedPrefUtil.getToken(settings)));

        settings.findViewById(R.id.txtOut).performClick();
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        assertTrue(TextUtils.isEmpty(SharedPrefUtil.getToken(settings)));
        assertEquals(Login_Act.class.getName(), loginTarget(settings));
        // Confirming clears the token, starts the login screen and closes settings.
        assertTrue(settings.isFinishing());
    }

    /** Clicks the text view that shows the given text. */
    private static boolean click(View view, String text) {
        // Searches depth first and clicks the first text view whose text matches exactly. Because
        // performClick's result is returned, a match without a click listener gives false, and the
        // search then goes on to later views.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view.performClick();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (click(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
