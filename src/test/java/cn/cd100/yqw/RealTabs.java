package cn.cd100.yqw;

import android.app.ActivityGroup;
import android.app.TabActivity;
import android.app.sdksandbox.sandboxactivity.SdkSandboxActivityAuthority;
import android.content.Context;
import android.content.Intent;
import android.widget.TabHost;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * Empty shadows that replace Robolectric's fakes of the tab classes, so HomeNewActivity's real
 * TabHost starts its four child activities (robolectric.properties registers them).
 */
public final class RealTabs {

    /**
     * These empty shadows let the framework's own TabActivity, ActivityGroup and TabHost code run
     * in tests.
     */
    @Implements(TabActivity.class)
    public static class Activity extends ShadowActivity {
    }

    @Implements(ActivityGroup.class)
    public static class Group extends ShadowActivity {
    }

    @Implements(TabHost.class)
    public static class Host extends ShadowViewGroup {
    }

    /**
     * TabSpec is shadowed the same way, so real specs carry their intents to the host.
     */
    @Implements(TabHost.TabSpec.class)
    public static class Spec {
    }

    /** A tab's child is an ordinary activity, never one of an SDK sandbox. */
    @Implements(value = SdkSandboxActivityAuthority.class, isInAndroidSdk = false)
    public static class NoSandbox {
        /**
         * Answering false keeps child activity starts on the ordinary path.
         */
        @Implementation
        protected static boolean isSdkSandboxActivityIntent(Context context, Intent intent) {
            return false;
        }
    }
}
