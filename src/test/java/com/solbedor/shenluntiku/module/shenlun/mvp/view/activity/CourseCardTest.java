/*
 * Exercises joining, using and quitting a course from two screens built with
 * Robolectric.buildActivity on a server shared by the class. joined reads the user's course list
 * from the server, so each test checks the server-side outcome behind what the screen shows. The
 * first test joins course 103 from its catalogue page, waits for the reload and opens an item. The
 * second opens course 102's card page, where the add button is hidden and the menu shown, opens an
 * item from the card list, and quits through the menu's confirm dialog.
 */
package com.solbedor.shenluntiku.module.shenlun.mvp.view.activity;

import static com.solbedor.shenluntiku.UserSteps.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.solbedor.shenluntiku.StandInServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubserver.ShenlunServer;

/** Course card and catalogue: join a course, open its items, quit it. */
@RunWith(RobolectricTestRunner.class)
public class CourseCardTest {
    private static ShenlunServer server;

    @BeforeClass
    public static void startServer() {
        server = StandInServer.start();
    }

    @AfterClass
    public static void stopServer() {
        StandInServer.stop(server);
    }

    private static boolean joined(int courseId) {
        // Blocks on the first emission of getUserCourses(1, 0) and reports whether any entry has
        // the given courseId.
        return service().getUserCourses(1, 0).blockingFirst().getData().stream().anyMatch(c -> c.getCourseId() == courseId);
    }

    @Test
    public void aCatalogueCourseIsJoinedAndItsItemsOpen() {
        logIn(server, "13800000019");
        CourseListViewActivity page = Robolectric.buildActivity(CourseListViewActivity.class,
                CourseListViewActivityAutoBundle.builder(103).createIntent(RuntimeEnvironment.getApplication())).setup().get();
        View screen = page.getWindow().getDecorView();
        tap(screen, "添加课程");
        // Joining reloads the page; its items open once the reload shows the course as joined.
        waitFor(() -> !page.studyButton.isShown() && page.progressText.isShown());
        assertTrue(joined(103));

        tap(screen, "判断推理练习");
        // The catalogue item 判断推理练习 starts AssessmentActivity.
        assertEquals(AssessmentActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aJoinedCardCourseOpensItsItemsAndIsQuit() {
        logIn(server, "13800000020");
        CourseCardActivity page = Robolectric.buildActivity(CourseCardActivity.class,
                CourseCardActivityAutoBundle.builder(102).createIntent(RuntimeEnvironment.getApplication())).setup().get();
        View screen = page.getWindow().getDecorView();
        // The page is ready once the card's title and the menu both show.
        waitFor(() -> shows(screen, "行测速练卡") && page.menuView.isShown());
        assertFalse(page.addButton.isShown());
        // Row 2 of the card list is an item that opens NativeAnalysisDetailActivity.
        tapAt(page.recyclerView, 2);
        assertEquals(NativeAnalysisDetailActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());

        page.menuView.performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        // Confirming the quit finishes the card page, and the server no longer lists course 102
        // for this user.
        waitFor(page::isFinishing);
        assertFalse(joined(102));
    }
}
