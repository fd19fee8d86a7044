/*
 * Covers course 101's outline in CourseExpandListActivity, the rating and calendar entries of its
 * popup menu, and the calendar screen itself, on a server shared by the class. open builds and
 * sets up any activity from an intent, outline opens the outline of course 101, and next reads the
 * class of the next started activity. item walks the course detail JSON down to one row of one
 * lesson so a test can check a server-side flag. The rating test first shows rating refused for
 * low progress, then records progress on three items through the API. It reopens the outline
 * before rating, fills in the form and reads the stored evaluation back.
 */
package com.solbedor.shenluntiku.module.shenlun.mvp.view.activity;

import static com.solbedor.shenluntiku.UserSteps.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.google.gson.JsonObject;
import com.solbedor.shenluntiku.StandInServer;
import com.solbedor.shenluntiku.module.common.mvp.view.activity.BJYVideoPlayerActivity;
import com.solbedor.shenluntiku.module.shenlun.mvp.model.bean.CourseEvaluate;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubserver.ShenlunServer;

/** Course outline, course calendar, rating a course. */
@RunWith(RobolectricTestRunner.class)
public class CourseOutlineTest {
    private static ShenlunServer server;

    @BeforeClass
    public static void startServer() {
        server = StandInServer.start();
    }

    @AfterClass
    public static void stopServer() {
        StandInServer.stop(server);
    }

    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static CourseExpandListActivity outline() {
        return open(CourseExpandListActivity.class, CourseExpandListActivityAutoBundle.builder(101)
                .createIntent(RuntimeEnvironment.getApplication()));
    }

    private static String next(Activity a) {
        // Robolectric's getNextStartedActivity removes the intent it returns, so each call reports
        // the next one started; with none pending it returns null.
        return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
    }

    /**
     * The path is the first element of the detail's content array, then its "content" array at
     * lesson, then that lesson's "list" array at row. For example, item(0, 1) is the second row of
     * the first lesson.
     */
    private static JsonObject item(int lesson, int row) {
        return service().getCourseDetail(101, 1).blockingFirst().getData().getContent().getAsJsonArray().get(0).getAsJsonObject()
                .getAsJsonArray("content").get(lesson).getAsJsonObject().getAsJsonArray("list").get(row).getAsJsonObject();
    }

    @Test
    public void theOutlineOpensAnItemAndMarksItViewed() {
        logIn(server, "13800000016");
        CourseExpandListActivity page = outline();
        View screen = page.getWindow().getDecorView();
        waitFor(() -> shows(screen, "第一讲 归纳概括"));
        assertTrue(shows(screen, "申论系统精讲班"));
        assertTrue(shows(screen, "课程介绍"));

        // The lesson header is tapped first to expand it, so its rows are on screen for the second
        // tap.
        tap(screen, "第一讲 归纳概括");
        tap(screen, "【资料】归纳概括方法");
        Intent article = shadowOf(page).getNextStartedActivity();
        assertEquals(NativeAnalysisDetailActivity.class.getName(), article.getComponent().getClassName());
        // Opening the item marks its row 已查看 on screen, and the server then stores subStatus 10
        // for that row.
        waitFor(() -> shows(screen, "已查看"));
        waitFor(() -> item(0, 1).get("subStatus").getAsInt() == 10);
    }

    @Test
    public void ratingNeedsHalfTheCourseDoneAndIsSent() {
        logIn(server, "13800000017");
        CourseExpandListActivity page = outline();
        // popupWindow and menuImage are filled in once the outline has loaded; the menu is used
        // only after both are set.
        waitFor(() -> page.popupWindow != null && page.menuImage != null);
        page.menuView.performClick();
        tap(page.popupWindow.getContentView(), "课程评价");
        // Below 50% progress, the rating entry shows a dialog instead of starting
        // CourseEvaluateActivity.
        assertTrue(shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "课程进度达到50%后再来评价吧"));
        page.menuView.performClick();
        tap(page.popupWindow.getContentView(), "课程日历");
        assertEquals(CourseExpandCalendarActivity.class.getName(), next(page));

        // Datum items 1014 and 1016 and video 1011 get progress here, which is enough for the
        // rating entry to open the form afterwards.
        service().updateDatumStatus(1014, 56).blockingFirst();
        service().updateDatumStatus(1016, 21).blockingFirst();
        service().updateVideoProgress(1011, 25, 95).blockingFirst();
        // A new outline page is opened because the first one loaded before the progress changed.
        CourseExpandListActivity again = outline();
        waitFor(() -> again.menuImage != null);
        again.menuView.performClick();
        tap(again.popupWindow.getContentView(), "课程评价");
        Intent rate = shadowOf(again).getNextStartedActivity();
        assertEquals(CourseEvaluateActivity.class.getName(), rate.getComponent().getClassName());

        CourseEvaluateActivity form = open(CourseEvaluateActivity.class, rate);
        View screen = form.getWindow().getDecorView();
        waitFor(() -> shows(screen, "提交"));
        form.ratingBar.setRating(2);
        // Tapping the 讲师讲解 tag selects it; the server then stores selectIds [2] in the first
        // evaluation list.
        tap(screen, "讲师讲解");
        form.commentET.setText("讲得太快");
        tap(screen, "提交");
        waitFor(form::isFinishing);
        // The stored evaluation has status 1, score 2 from the two stars, and the typed
        // suggestion.
        CourseEvaluate sent = service().getCourseEvaluate(101).blockingFirst().getData();
        assertEquals(1, sent.getStatus());
        assertEquals(2, sent.getScore());
        assertEquals("讲得太快", sent.getSuggest());
        assertEquals("[2]", sent.getList().get(0).getSelectIds().toString());
    }

    @Test
    public void theCalendarListsTheLessonsOfADay() {
        logIn(server, "13800000018");
        CourseExpandCalendarActivity calendar = open(CourseExpandCalendarActivity.class,
                CourseExpandCalendarActivityAutoBundle.builder(101).createIntent(RuntimeEnvironment.getApplication()));
        View screen = calendar.getWindow().getDecorView();
        waitFor(() -> calendar.scheduleAdapter != null);
        // initData with year, month and day picks a day on the slSchedule widget directly; the
        // first day picked lists lesson one with its recorded video.
        calendar.slSchedule.initData(2025, 2, 1);
        tap(screen, "第一讲 归纳概括");
        tap(screen, "【录播】归纳概括精讲");
        assertEquals(BJYVideoPlayerActivity.class.getName(), next(calendar));
        // The following day has no lessons, so the empty-state view rlNoTask shows.
        calendar.slSchedule.initData(2025, 2, 2);
        waitFor(() -> calendar.rlNoTask.isShown());
    }
}
