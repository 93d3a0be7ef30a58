/*
 * Follows the app from the launcher screen to HomeNewActivity and then walks its bottom bar. Each
 * bar entry pairs a layout to click, the tab activity expected and the label that must take the
 * selected colour. The table ends on the home item, so the walk finishes on the tab it started
 * from.
 */
package cn.cd100.yqw.fun.main.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import cn.cd100.yqw.R;
import cn.cd100.yqw.StandInTest;
import cn.cd100.yqw.fun.main.home.main.MainAct;
import cn.cd100.yqw.fun.main.home.main.MineAct;
import cn.cd100.yqw.fun.main.home.monitor.Monitor_Act;
import cn.cd100.yqw.fun.main.home.tea.MyTeaGarden_Act;
import cn.cd100.yqw.fun.main.login_info.Lunch_Act;

import java.time.Duration;

import org.junit.Test;

public class HomeTest extends StandInTest {

    @Test
    public void launcherReachesHomeAndTheBarSwitchesTabs() {
        Lunch_Act lunch = start(Lunch_Act.class);
        // The launcher gets 800 ms of looper time. By then it must have finished and started
        // HomeNewActivity, which opens on MainAct.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
        assertTrue(lunch.isFinishing());
        HomeNewActivity home = (HomeNewActivity) next(lunch);
        assertTrue(home.getCurrentActivity() instanceof MainAct);

        Object[][] bar = {
                {R.id.layTea, MyTeaGarden_Act.class, R.id.tvTea},
                {R.id.layMonitor, Monitor_Act.class, R.id.tvMonitor},
                {R.id.layMine, MineAct.class, R.id.tvMy},
                {R.id.layHome, MainAct.class, R.id.tvHome},
        };
        // This is the colour a selected tab label must show.
        int selected = home.getResources().getColor(R.color.bgGradient2);
        for (Object[] item : bar) {
            home.findViewById((Integer) item[0]).performClick();
            // Idling lets the tab switch run before the current activity and the label colour are
            // read.
            shadowOf(Looper.getMainLooper()).idle();
            Activity tab = home.getCurrentActivity();
            assertEquals(item[1], tab.getClass());
            assertEquals(selected, ((TextView) home.findViewById((Integer) item[2])).getCurrentTextColor());
        }
    }
}
