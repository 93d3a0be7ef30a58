package cn.cd100.yqw;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import cn.cd100.yqw.fun.main.home.HomeNewActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (README): the server stand-in, then the app from the launcher that the
 * manifest declares, as the system starts it; each screen it shows is saved as a PNG under
 * target/screens. Left out of the test run; `mvn -B test -Dtest=StartApp` runs it.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends StandInTest {

    /**
     * Each screen is written as a PNG under this path, relative to the working directory the run
     * starts in.
     */
    private final File dir = new File("target/screens");

    @Test
    public void start() throws Exception {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(BuildConfig.APPLICATION_ID);
        // Resolves the launcher activity the manifest declares and puts it on the intent, so the
        // activity gets an explicit intent as it would from the launcher.
        launch = launch.setComponent(org.robolectric.RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(launch, 0).activityInfo.getComponentName());
        Activity lunch = start(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch);
        save(lunch, "1-launch");
        // Moves the main looper's clock 800 ms so work the launch screen posted with a delay runs
        // before next(lunch) reads what it started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
        HomeNewActivity home = (HomeNewActivity) next(lunch);
        int[] bar = {R.id.layHome, R.id.layTea, R.id.layMonitor, R.id.layMine};
        String[] names = {"2-home", "3-tea-garden", "4-monitor", "5-mine"};
        for (int i = 0; i < bar.length; i++) {
            home.findViewById(bar[i]).performClick();
            settle();
            save(home, names[i]);
        }
        System.out.println("screens written to " + dir.getAbsolutePath());
    }

    /** Lets the stand-in's replies arrive and the screen take them in. */
    private static void settle() throws InterruptedException {
        // 60 rounds give 3 s of looper time and about 1.5 s of real time; the sleep lets replies
        // made off the main thread arrive between idles.
        for (int i = 0; i < 60; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(25);
        }
    }

    private void save(Activity activity, String name) throws IOException {
        View root = activity.getWindow().getDecorView();
        // A fixed 1080x1920 exact measure and layout makes every PNG that size whether or not the
        // window was laid out.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // isDirectory is checked first because mkdirs returns false when the directory already
        // exists.
        assertTrue(dir.isDirectory() || dir.mkdirs());
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            // PNG is lossless, so the quality argument has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
