/*
 * Checks the home screen's customer-service button. The phone number it shows comes from the
 * server, and confirming places a call only after the CALL_PHONE permission has been granted.
 */
package cn.cd100.yqw.fun.main.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import cn.cd100.yqw.R;
import cn.cd100.yqw.StandInTest;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class CustomerServiceTest extends StandInTest {

    /**
     * Runs the main looper dry after each test so tasks a test left posted run before the next
     * test starts.
     */
    @After
    public void settle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void serviceButtonShowsTheServersPhoneAndCallsIt() {
        HomeNewActivity home = start(HomeNewActivity.class);
        // until sys_setting answers, the button only says there is no number
        await(() -> {
            home.findViewById(R.id.layCusService).performClick();
            return dialogWith(R.id.tvRuleInfo) != null;
        });
        // The dialog is looked up again outside the lambda, because the lambda only reports
        // whether the dialog exists.
        Dialog dialog = dialogWith(R.id.tvRuleInfo);
        assertEquals("028-85550123", ((TextView) dialog.findViewById(R.id.tvRuleInfo)).getText().toString());

        // Without the permission, confirming only asks for it through a toast and starts nothing.
        dialog.findViewById(R.id.tvSure).performClick();
        assertEquals("请赋予拨打电话权限", ShadowToast.getTextOfLatestToast());
        shadowOf(home.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        home.findViewById(R.id.layCusService).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvSure).performClick();
        // The call is checked through the started intent: ACTION_CALL to tel: followed by the same
        // number the dialog showed.
        Intent call = shadowOf((Activity) home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:028-85550123", call.getDataString());
    }
}
