/*
 * Checks that a screen's time in front is reported to analytics, by reading what the SDK logs
 * under the TDLog tag.
 */
package com.solbedor.shenluntiku.integration.analytics;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.solbedor.shenluntiku.module.login.mvp.view.activity.GetVerCodeActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/** Every screen the user sees is reported to the analytics SDK while it is in front. */
@RunWith(RobolectricTestRunner.class)
public class ScreenAnalyticsTest {

    @Test
    public void aScreenInFrontIsReportedFromStartToEnd() throws Exception {
        Thread.sleep(200); // the app sets up analytics just after start
        shadowOf(Looper.getMainLooper()).idle();

        // setup runs create, start and resume, which reports the page start; pause then reports
        // its end.
        ActivityController<GetVerCodeActivity> screen = Robolectric.buildActivity(GetVerCodeActivity.class).setup();
        screen.pause();

        List<String> reported = new ArrayList<>();
        // ShadowLog keeps Log calls in order, so the list holds the two reports in the order they
        // were made.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("TDLog")) {
            reported.add(item.msg);
        }
        assertEquals(Arrays.asList("onPageStart: GetVerCodeActivity", "onPageEnd: GetVerCodeActivity"), reported);
    }
}
