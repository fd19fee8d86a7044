/*
 * Logs in a new phone number for each test, built from a counter, so courses hidden in one test do
 * not show up in another, and opens MainActivity with a plain intent. The page helper waits for
 * MineCourseFragment's page list, moves the pager to the wanted exam tab and waits until that
 * page's adapter holds rows. The tests tap course titles and check the started screen, hide a
 * course through the function view and restore it in FinishCourseActivity, checking the server's
 * list each way. The last test destroys FinishCourseActivity right after create and collects
 * RxJava's global errors to check that none arrive.
 */
package com.solbedor.shenluntiku.module.main.mvp.view.fragment;

import static com.solbedor.shenluntiku.UserSteps.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.solbedor.shenluntiku.StandInServer;
import com.solbedor.shenluntiku.module.main.mvp.view.activity.FinishCourseActivity;
import com.solbedor.shenluntiku.module.main.mvp.view.activity.MainActivity;
import com.solbedor.shenluntiku.module.main.mvp.view.activity.MainActivityAutoBundle;
import com.solbedor.shenluntiku.module.mianshi.mvp.view.activity.respond.ExercisesBankActivity;
import com.solbedor.shenluntiku.module.shenlun.mvp.view.activity.CourseCardActivity;
import com.solbedor.shenluntiku.module.shenlun.mvp.view.activity.CourseExpandListActivity;
import com.solbedor.shenluntiku.module.shenlun.mvp.view.activity.bishi.CBaoKaoInfoActivity;

import io.reactivex.plugins.RxJavaPlugins;

import java.util.ArrayList;
import java.util.List;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.ShenlunServer;

/** My courses per exam type, hiding courses and restoring them. */
@RunWith(RobolectricTestRunner.class)
public class MyCoursesTest {
    private static ShenlunServer server;
    /**
     * Counts logins: the first test uses 13800000010, the next 13800000011; from the eleventh the
     * suffix becomes two digits.
     */
    private static int user;
    private MainActivity main;

    @BeforeClass
    public static void startServer() {
        server = StandInServer.start();
    }

    @AfterClass
    public static void stopServer() {
        StandInServer.stop(server);
    }

    @Before
    public void loggedIn() {
        // Post-increment uses the current value and then raises it, so each test gets its own
        // account.
        logIn(server, "1380000001" + user++);
        Intent intent = MainActivityAutoBundle.builder().createIntent(RuntimeEnvironment.getApplication());
        main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    /** The my-courses page of this tab (0 笔试, 1 面试), once its list has loaded. */
    private WdslCourseFragment page(int tab) {
        MineCourseFragment mine = main.findFragment(MineCourseFragment.class);
        // fragments is filled only after the tab list has loaded, so it is null before then.
        waitFor(() -> mine.fragments != null);
        mine.viewPager.setCurrentItem(tab);
        // The page comes from the same list the pager uses, at the index just selected.
        WdslCourseFragment page = (WdslCourseFragment) mine.fragments.get(tab).getFragment();
        // A page counts as loaded only when its adapter exists and holds at least one course.
        waitFor(() -> page.adapter != null && page.adapter.getData().size() > 0);
        return page;
    }

    private Intent next() {
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void eachExamTypeShowsItsJoinedCoursesAndATapOpensTheCourse() {
        WdslCourseFragment bishi = page(0);
        assertTrue(shows(bishi.getView(), "申论系统精讲班"));
        assertTrue(shows(bishi.getView(), "行测速练卡"));
        assertFalse(shows(bishi.getView(), "结构化面试精讲"));

        tap(bishi.recyclerView, "行测速练卡");
        Intent card = next();
        assertEquals(CourseCardActivity.class.getName(), card.getComponent().getClassName());
        tap(bishi.recyclerView, "申论系统精讲班");
        Intent form = next();
        assertEquals(CBaoKaoInfoActivity.class.getName(), form.getComponent().getClassName());
        // courseId must be 101; 0 is only the fallback, so a missing extra fails.
        assertEquals(101, form.getIntExtra("courseId", 0));

        WdslCourseFragment mianshi = page(1);
        tap(mianshi.recyclerView, "结构化面试精讲");
        assertEquals(CourseExpandListActivity.class.getName(), next().getComponent().getClassName());
        tap(mianshi.recyclerView, "面试题库");
        assertEquals(ExercisesBankActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void aHiddenCourseLeavesTheListAndCanBeRestored() {
        WdslCourseFragment bishi = page(0);
        // The last adapter position, whatever the course count is: with three items that is index
        // 2; it is tapped before the course and the hide button, in that order.
        int hideTile = bishi.adapter.getData().size() - 1;
        tapAt(bishi.recyclerView, hideTile);
        tap(bishi.recyclerView, "行测速练卡");
        bishi.functionView.findViewById(com.solbedor.shenluntiku.R.id.hideSelectBtn).performClick();
        waitFor(() -> "操作成功".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(shows(bishi.getView(), "行测速练卡"));
        // The server's list for these arguments must now start with course 102.
        assertEquals(102, (int) service().getUserCourses(1, 1).blockingFirst().getData().get(0).getCourseId());

        tap(bishi.getView(), "查看已隐藏的课程");
        Intent finished = next();
        assertEquals(FinishCourseActivity.class.getName(), finished.getComponent().getClassName());
        FinishCourseActivity hidden = Robolectric.buildActivity(FinishCourseActivity.class, finished).setup().get();
        waitFor(() -> shows(hidden.getWindow().getDecorView(), "行测速练卡"));
        View screen = hidden.getWindow().getDecorView();
        // Restoring takes three taps in order, found by their labels: restore, the course, then
        // save.
        tap(screen, "恢复");
        tap(screen, "行测速练卡");
        tap(screen, "保存");
        waitFor(() -> !shows(screen, "行测速练卡"));
        // The same query comes back empty after saving, so the restore reached the server.
        assertTrue(service().getUserCourses(1, 1).blockingFirst().getData().isEmpty());
        // The written-exam page shows the course again without being reopened.
        waitFor(() -> shows(bishi.getView(), "行测速练卡"));
    }

    @Test
    public void leavingTheHiddenCoursesBeforeTheyLoadDropsTheAnswer() {
        List<Throwable> crashes = new ArrayList<>();
        // Errors RxJava cannot deliver go to this handler, so such a failure becomes an assertion
        // below instead of an uncaught crash.
        RxJavaPlugins.setErrorHandler(crashes::add);
        try {
            // Destroys the screen right after create, before its list request has answered.
            Robolectric.buildActivity(FinishCourseActivity.class).create().destroy();
            int[] ticks = {0};
            // The counter must pass 20, so the condition is polled 21 times, giving the request
            // time to answer into the destroyed screen.
            waitFor(() -> ++ticks[0] > 20); // the list's answer would have come back meanwhile
        } finally {
            // Resets the global handler in finally so later tests do not keep this collector.
            RxJavaPlugins.reset();
        }
        // An empty list means no error reached the handler.
        assertEquals(List.of(), crashes);
    }
}
