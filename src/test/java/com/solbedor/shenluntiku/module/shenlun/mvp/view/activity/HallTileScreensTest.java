/*
 * Drives two screens reached from the hall against a ShenlunServer that is started once for the
 * class and stopped after the last test. Each test logs in with its own account, and closeAll
 * after every test shuts whatever screens it left open. The plan test waits for the banner pager
 * to fill and checks which screen each tile and card starts. It then joins a course through the
 * service and checks that the plan reloads. The correction test shrinks the shared server's page
 * size to force paging, and restores it in a finally block.
 */
package com.solbedor.shenluntiku.module.shenlun.mvp.view.activity;

import static com.solbedor.shenluntiku.UserSteps.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.solbedor.shenluntiku.StandInServer;
import com.solbedor.shenluntiku.module.common.mvp.view.activity.WebViewActivity;
import com.solbedor.shenluntiku.module.shenlun.mvp.view.activity.bishi.BSBaoKaoInfoActivity;

import me.garrevex.man.integration.EventManager;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.ShenlunServer;

/** The score-raising plan, the one-to-one correction courses (the hall's −10 and −20 tiles). */
@RunWith(RobolectricTestRunner.class)
public class HallTileScreensTest {
    /**
     * Shared by both tests, so any setting changed on it, such as the page size, must be put back
     * before the test ends.
     */
    private static ShenlunServer server;

    @BeforeClass
    public static void startServer() {
        server = StandInServer.start();
    }

    @AfterClass
    public static void stopServer() {
        StandInServer.stop(server);
    }

    @After
    public void closeScreens() {
        closeAll();
    }

    /** The banner card of this course. */
    private static View card(TFPlanActivity plan, int courseId) {
        android.view.ViewGroup pager = plan.bannerLayout.getViewPager();
        // The tag is compared with the Integer boxed from courseId, so a card matches only if its
        // tag holds that Integer; only children the pager has already created are searched.
        for (int i = 0; i < pager.getChildCount(); i++) if (pager.getChildAt(i).getTag().equals(courseId)) return pager.getChildAt(i);
        throw new AssertionError("no card of course " + courseId);
    }

    @Test
    public void thePlanShowsItsLibrariesOpensTheirCoursesAndReloadsAfterAJoin() {
        logIn(server, "13800000021");
        TFPlanActivity plan = show(TFPlanActivity.class);
        View screen = plan.getWindow().getDecorView();
        // The pager-children condition matters because card() looks only at children that already
        // exist; waiting for the heading alone could fail the lookup.
        waitFor(() -> shows(screen, "五大题型") && plan.bannerLayout.getViewPager().getChildCount() > 0);
        tap(screen, "行测速练卡");
        assertEquals(CourseCardActivity.class.getName(), shadowOf(plan).getNextStartedActivity().getComponent().getClassName());

        View card = card(plan, 103);
        assertFalse(card.findViewById(com.solbedor.shenluntiku.R.id.statusLayout).isShown());
        card.performClick();
        assertEquals(CourseListViewActivity.class.getName(), shadowOf(plan).getNextStartedActivity().getComponent().getClassName());
        // The first tap on the card of course 104 only brings it to banner position 1 and starts
        // nothing; only a tap on it once it is current opens the registration form.
        View older = card(plan, 104);
        older.performClick();
        waitFor(() -> plan.bannerLayout.getRealPosition() == 1);
        assertNull(shadowOf(plan).getNextStartedActivity());
        older.performClick();
        assertEquals(BSBaoKaoInfoActivity.class.getName(), shadowOf(plan).getNextStartedActivity().getComponent().getClassName());

        // Joining goes straight through the service, so the plan learns of it only from event
        // 2515; the status layout, hidden before, must show once the plan reloads.
        service().addUserCourse(103).blockingFirst();
        EventManager.getInstance().post(2515);
        waitFor(() -> card(plan, 103).findViewById(com.solbedor.shenluntiku.R.id.statusLayout).isShown());
    }

    @Test
    public void correctionCoursesArePagedAndOpenTheirPage() {
        logIn(server, "13800000022");
        // With one course per page, the list can show both the ten-session course and the
        // end-of-list footer only after loading further pages.
        server.setPageSize(1);
        try {
            OtoCorrectActivity list = show(OtoCorrectActivity.class);
            View screen = list.getWindow().getDecorView();
            waitFor(() -> shows(screen, "申论1对1批改（10次）") && shows(screen, "更多试卷将陆续开放"));
            tap(screen, "申论1对1批改（5次）");
            Intent page = shadowOf(list).getNextStartedActivity();
            assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
            assertTrue(page.getExtras().toString().contains("pages/course/301"));
        } finally {
            // The finally block puts back a page size of 5 even when an assertion fails, so later
            // tests on the shared server still get full pages.
            server.setPageSize(5);
        }
    }
}
