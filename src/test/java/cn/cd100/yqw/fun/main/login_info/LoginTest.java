/*
 * Drives the login, register, forgotten-password and logout screens under Robolectric against
 * StandInServer, checking both what each screen shows or starts and what the server or
 * SharedPrefUtil holds afterwards. Tests open fresh activities, type into fields by id, click, and
 * then assert at once or wait on a condition when the result comes from a request. The login, code
 * and passwords helpers are the shared steps that several tests repeat. A lost-token test and a
 * reflection test on App's activity list cover the logout path.
 */
package cn.cd100.yqw.fun.main.login_info;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.widget.EditText;
import android.widget.TextView;

import cn.cd100.yqw.R;
import cn.cd100.yqw.StandInTest;
import cn.cd100.yqw.base.App;
import cn.cd100.yqw.fun.main.activity.mine.SettingActivity;
import cn.cd100.yqw.fun.main.home.HomeNewActivity;
import cn.cd100.yqw.fun.main.home.monitor.Monitor_Act;
import cn.cd100.yqw.fun.widget.LogoutDialog;
import cn.cd100.yqw.utils.SharedPrefUtil;

import java.lang.reflect.Field;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import server.StandInServer;

public class LoginTest extends StandInTest {

    /** The 60 s resend countdowns end at once, as with animations off in the developer options. */
    @Before
    public void noAnimations() {
        ValueAnimator.setDurationScale(0);
    }

    /** Runs what the clicks posted: ButterKnife takes clicks again only once its posted reset has run. */
    @After
    public void settle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Opens a fresh login screen with both fields filled but not submitted, so each caller chooses
     * the click and the message it expects.
     */
    private static Login_Act login(String phone, String pwd) {
        Login_Act login = start(Login_Act.class);
        type(login, R.id.edAccount, phone);
        type(login, R.id.edPwd, pwd);
        return login;
    }

    @Test
    public void loginKeepsTheTokenAndSendsItLater() {
        Login_Act login = login(PHONE, PASSWORD);
        // A successful login has to finish the login screen, start the home screen and save the
        // phone; the next three lines check each of these.
        clickFor(login, R.id.tvLogin, "登录成功");
        assertTrue(login.isFinishing());
        assertEquals(HomeNewActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertEquals(PHONE, SharedPrefUtil.getLoginPhone(login));
        // the token goes with the next request: the payment password state is the user's own
        SettingActivity settings = start(SettingActivity.class);
        TextView state = settings.findViewById(R.id.txtJy);
        // This waits rather than asserting at once, because the state arrives from a later
        // request. The text 已设置 can only appear if the server found a user for the saved token, so
        // it proves that the token was kept and sent.
        await(() -> state.getText().toString().equals("已设置"));
    }

    @Test
    public void loginRefusesWhatTheCodeAndTheServerCheck() {
        // None of the first three messages is one that the server's login action sends, since it
        // only answers 账号或密码错误. They therefore come from the screen's own checks, and only the
        // wrong password reaches the server.
        clickFor(login("", PASSWORD), R.id.tvLogin, "请输入手机号");
        clickFor(login("12345678901", PASSWORD), R.id.tvLogin, "请输入正确的手机号");
        clickFor(login(PHONE, ""), R.id.tvLogin, "密码不能为空");
        Login_Act wrong = login(PHONE, "wrong-pwd");
        clickFor(wrong, R.id.tvLogin, "账号或密码错误");
        // A refused login leaves the screen open and stores no token.
        assertFalse(wrong.isFinishing());
        assertTrue(TextUtils.isEmpty(SharedPrefUtil.getToken(wrong)));
    }

    @Test
    public void agreementLinkShowsTheServersText() {
        Login_Act login = start(Login_Act.class);
        Spanned text = (Spanned) ((TextView) login.findViewById(R.id.tvPrivate)).getText();
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        // The second clickable span in the text is taken as the privacy-policy link, and the title
        // assertion below checks that choice.
        links[1].onClick(login.findViewById(R.id.tvPrivate));
        Agreemen_Act agreement = (Agreemen_Act) next(login);
        assertEquals("隐私政策", ((TextView) agreement.findViewById(R.id.title_text)).getText().toString());
        TextView content = agreement.findViewById(R.id.tvContent);
        // The content is the server's agreement text, picked by agreement_type, so the test waits
        // until the expected sentence has loaded.
        await(() -> content.getText().toString().contains("我们只在提供服务所需的范围内使用您的信息"));
    }

    /** Asks for a code on a screen with edRegistTel/edCode/tvGetCode; the server's code lands in the field. */
    private static String code(Activity screen, String phone) {
        type(screen, R.id.edRegistTel, phone);
        EditText code = screen.findViewById(R.id.edCode);
        // The field is cleared first so that the wait below cannot pass on text left over from an
        // earlier request.
        code.setText("");
        screen.findViewById(R.id.tvGetCode).performClick();
        // The server returns the code as reply data and the screen fills the field from it. The
        // assertion also checks that this equals the code the server stored for that phone.
        await(() -> code.length() > 0);
        assertEquals(StandInServer.smsCode(phone), code.getText().toString());
        return code.getText().toString();
    }

    private static void passwords(Activity screen, String pwd, String again) {
        type(screen, R.id.edRegistPwd, pwd);
        type(screen, R.id.edRegistAgainPwd, again);
    }

    @Test
    public void registerWithTheSmsCodeThenLogIn() {
        Login_Act login = start(Login_Act.class);
        login.findViewById(R.id.tvRegist).performClick();
        Register_Act register = (Register_Act) next(login);
        // This phone has to be absent from the seed, because the server's register action refuses
        // a phone that already has a user.
        code(register, "13700137000");
        passwords(register, "green123", "green123");
        clickFor(register, R.id.tvRegists, "注册成功");
        assertTrue(register.isFinishing());
        // back on the login screen the new phone is filled in
        Login_Act again = start(Login_Act.class);
        assertEquals("13700137000", ((EditText) again.findViewById(R.id.edAccount)).getText().toString());
        type(again, R.id.edPwd, "green123");
        clickFor(again, R.id.tvLogin, "登录成功");
        // A non-empty saved token shows that the newly registered password works for login.
        assertFalse(TextUtils.isEmpty(SharedPrefUtil.getToken(again)));
    }

    @Test
    public void registerRefusesAWrongCodeAndAKnownPhone() {
        Register_Act register = start(Register_Act.class);
        code(register, "13700137000");
        // The refusals run in order, each with the other fields valid: first mismatched passwords
        // while the code is right, then an empty code, then a wrong code.
        passwords(register, "green123", "green12");
        clickFor(register, R.id.tvRegists, "两次密码不一致");
        passwords(register, "green123", "green123");
        type(register, R.id.edCode, "");
        clickFor(register, R.id.tvRegists, "验证码不能为空");
        // This picks a six-digit value that is sure to differ from the stored code. If the stored
        // code is 000000 it types 000001, and otherwise 000000.
        type(register, R.id.edCode, StandInServer.smsCode("13700137000").equals("000000") ? "000001" : "000000");
        clickFor(register, R.id.tvRegists, "验证码错误");
        // Fetching a code for the seeded PHONE also types that phone, so the next click hits the
        // server's known-phone check, which runs before the code is checked.
        code(register, PHONE);
        clickFor(register, R.id.tvRegists, "该手机号已注册");
        // None of the refused attempts created the user, and the screen stays open.
        assertNull(StandInServer.user("13700137000"));
        assertFalse(register.isFinishing());
    }

    @Test
    public void forgottenPasswordIsReplaced() {
        Login_Act login = start(Login_Act.class);
        login.findViewById(R.id.tvForgetPwd).performClick();
        ForgetPwd_Act forget = (ForgetPwd_Act) next(login);
        // The reset goes through the server's forget_pwd action, which needs the SMS code just
        // fetched. Afterwards the old password must be refused and the new one accepted.
        code(forget, PHONE);
        passwords(forget, "fresh789", "fresh789");
        clickFor(forget, R.id.tvRegists, "修改成功");
        assertTrue(forget.isFinishing());
        clickFor(login(PHONE, PASSWORD), R.id.tvLogin, "账号或密码错误");
        clickFor(login(PHONE, "fresh789"), R.id.tvLogin, "登录成功");
    }

    @Test
    public void lostTokenOpensTheLogoutDialogWhoseExitGoesToLogin() {
        signIn();
        // The token is removed from the server's token map while holding the class lock, as
        // state() asks, so the next user_info request finds no user and gets errno -3.
        synchronized (StandInServer.class) {
            StandInServer.state().getAsJsonObject("tokens").remove(SharedPrefUtil.getToken(RuntimeEnvironment.getApplication()));
        }
        SettingActivity settings = start(SettingActivity.class);
        // This waits for a logout dialog to be showing. The message asserted next is the text the
        // server sends with errno -3.
        await(() -> ShadowDialog.getLatestDialog() instanceof LogoutDialog && ShadowDialog.getLatestDialog().isShowing());
        LogoutDialog dialog = (LogoutDialog) ShadowDialog.getLatestDialog();
        assertEquals("请先登录", dialog.getTvMessage().getText().toString());
        // Exit has to start Login_Act, clear the saved token and finish the open page, and the
        // three assertions below check each of these.
        dialog.getTvExit().performClick();
        Intent next = shadowOf(settings).getNextStartedActivity();
        assertEquals(Login_Act.class.getName(), next.getComponent().getClassName());
        assertTrue(TextUtils.isEmpty(SharedPrefUtil.getToken(settings)));
        assertTrue(settings.isFinishing());
    }

    /** The logout finishes the open pages; one that was closed before is no longer held for it. */
    @Test
    public void aClosedPageIsNoLongerHeldForTheLogout() throws Exception {
        // App's list is private and has no getter, so it is read by reflection.
        Field open = App.class.getDeclaredField("activities");
        open.setAccessible(true);
        for (Class<? extends Activity> screen : new Class[]{Login_Act.class, Monitor_Act.class}) {
            ActivityController<? extends Activity> page = Robolectric.buildActivity(screen).setup();
            // The page is finished and then taken through pause, stop and destroy, after which
            // onDestroy must have dropped it from the list.
            page.get().finish();
            page.pause().stop().destroy();
            // The screen's simple name is the assertion message, so a failure says which page
            // stayed in the list.
            assertFalse(screen.getSimpleName(), ((List<?>) open.get(null)).contains(page.get()));
        }
    }
}
