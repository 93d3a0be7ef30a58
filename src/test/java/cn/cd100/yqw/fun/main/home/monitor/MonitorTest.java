/*
 * Opens the monitor list, picks its second camera and checks that the video screen loads a URL
 * built from that device's serial and the monitor access token.
 */
package cn.cd100.yqw.fun.main.home.monitor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import cn.cd100.yqw.R;
import cn.cd100.yqw.StandInTest;
import cn.cd100.yqw.fun.main.home.monitor.video.VideoActivity;

import org.junit.Test;

public class MonitorTest extends StandInTest {

    @Test
    public void aMonitorOfTheListPlaysItsDevice() {
        Monitor_Act monitors = start(Monitor_Act.class);
        RecyclerView list = monitors.findViewById(R.id.rcyMonitor);
        await(() -> list.getAdapter().getItemCount() == 2);
        // A fixed 1080 by 1920 layout makes the RecyclerView bind its rows, so the holder at
        // position 1 exists.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        View row = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("制茶车间", ((TextView) row.findViewById(R.id.tvMonitorTitle)).getText().toString());
        tap(row);

        VideoActivity video = (VideoActivity) next(monitors);
        String url = shadowOf((WebView) video.findViewById(R.id.webview)).getLastLoadedUrl();
        // The WebView must load exactly the url extra the video screen was started with.
        assertEquals(video.getIntent().getStringExtra("url"), url);
        assertTrue(url.contains("deviceSerial=D1002"));
        assertTrue(url.contains("accessToken=monitor-standin-token"));
    }
}
