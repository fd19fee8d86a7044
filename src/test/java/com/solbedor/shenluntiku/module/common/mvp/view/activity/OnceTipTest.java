/*
 * Checks that a one-time tip opens the first time the quick practice reaches its multiple-choice
 * page, and never again. The once flag kept in ObjectBoxCache is cleared before the run. The
 * helper opens the practice, turns to the third page and returns the screen that was started, if
 * any. After the tip is tapped away, a second run must start nothing.
 */
package com.solbedor.shenluntiku.module.common.mvp.view.activity;

import static com.solbedor.shenluntiku.UserSteps.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;

import com.solbedor.shenluntiku.R;
import com.solbedor.shenluntiku.StandInServer;
import com.solbedor.shenluntiku.UserSteps;
import com.solbedor.shenluntiku.module.common.mvp.model.data.b.ObjectBoxCache;
import com.solbedor.shenluntiku.module.shenlun.mvp.view.activity.AssessmentActivity;
import com.solbedor.shenluntiku.module.shenlun.mvp.view.activity.AssessmentActivityAutoBundle;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.ShenlunServer;

/** A usage tip shows once, over the practice, the first time a multiple-choice question comes up. */
@RunWith(RobolectricTestRunner.class)
public class OnceTipTest {

    private static ShenlunServer server;

    @BeforeClass
    public static void startServer() {
        server = StandInServer.start();
    }

    @AfterClass
    public static void stopServer() {
        StandInServer.stop(server);
    }

    /** Opens the quick practice and turns to its multiple-choice question; the tip it opens, if any. */
    private static Intent practiseUpToTheMultipleChoice() {
        AssessmentActivity practice = Robolectric.buildActivity(AssessmentActivity.class, AssessmentActivityAutoBundle
                .builder("申论速练", 0, 3).createIntent(RuntimeEnvironment.getApplication())).setup().get();
        ViewPager pages = practice.findViewById(R.id.viewPager);
        waitFor(() -> pages.getAdapter() != null && pages.getAdapter().getCount() > 2);
        pages.setCurrentItem(2);
        shadowOf(practice.getMainLooper()).idle();
        return shadowOf(practice).getNextStartedActivity();
    }

    @Test
    public void theSwipeTipShowsOnceAndCloses() {
        UserSteps.logIn(server, "13800138007");
        // Clears the flag, so the tip is due whatever earlier runs stored.
        ObjectBoxCache.getInstance().setOnceStatus("assessment_scroller_tip", false);

        Intent tip = practiseUpToTheMultipleChoice();
        assertEquals(OnceTipActivity.class.getName(), tip.getComponent().getClassName());
        OnceTipActivity shown = Robolectric.buildActivity(OnceTipActivity.class, tip).setup().get();
        // A tap on the tip's main view finishes it.
        shown.findViewById(R.id.mainView).performClick();
        assertTrue(shown.isFinishing());

        // The first showing set the flag, so the second run starts no tip.
        assertNull(practiseUpToTheMultipleChoice());
    }
}
