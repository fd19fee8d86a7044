/*
 * Opens a course's mock-interview task against a shared ShenlunServer and checks its question
 * pages and what the start button on a page does. open() waits for the pager adapter to have
 * pages, and it drains any activities started on opening so that later getNextStartedActivity
 * calls see only the start button's result. One test opens the task from its course listing; the
 * other builds the intent with a past-period flag and message.
 */
package com.solbedor.shenluntiku.module.shenlun.mvp.view.activity.interview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.solbedor.shenluntiku.UserSteps;
import com.solbedor.shenluntiku.R;
import com.solbedor.shenluntiku.StandInServer;
import com.solbedor.shenluntiku.module.mianshi.mvp.model.bean.InterviewSubject;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubserver.ShenlunServer;

/** A course's mock-interview task (type 80) shows its questions, one page each, and starts an answer. */
@RunWith(RobolectricTestRunner.class)
public class MockInterviewTaskTest {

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
        UserSteps.closeAll();
    }

    @Before
    public void logIn() {
        UserSteps.logIn(server, "13800138036");
    }

    private static MSTaskDetailActivity open(Intent intent) {
        MSTaskDetailActivity activity = UserSteps.show(MSTaskDetailActivity.class, intent);
        ViewPager pager = activity.findViewById(R.id.viewPager);
        UserSteps.waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getCount() > 0);
        // Each call takes one started intent off Robolectric's queue, so the loop empties it,
        // dropping the swipe-tip screen shown on first open.
        while (shadowOf(activity).getNextStartedActivity() != null) {
            // the once-only swipe tip
        }
        return activity;
    }

    @Test
    public void eachQuestionHasAPageAndStartOpensTheAnswerScreen() {
        MSTaskDetailActivity activity = open(UserSteps.open(201, 2011, "结构化面试精讲"));
        ViewPager pager = activity.findViewById(R.id.viewPager);

        // Three questions give three pages, and child 0 of the pager is the first page.
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals("国考面试模拟（一）", activity.getTitle().toString());
        View page = pager.getChildAt(0);
        assertEquals("谈谈你对“躺平”现象的看法。", ((TextView) page.findViewById(R.id.contentTV)).getText().toString());
        View start = page.findViewById(R.id.answerStart);
        assertEquals(View.VISIBLE, start.getVisibility());

        start.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MSTaskSubjectActivity.class.getName(), next.getComponent().getClassName());
        // The started answer screen receives user-paper id 1 and the question with id 31 as a
        // serialized extra.
        assertEquals(1, next.getIntExtra("uepId", 0));
        assertEquals(31, ((InterviewSubject) next.getSerializableExtra("subject")).getsId());
    }

    @Test
    public void pastItsPeriodStartOnlyTellsSo() {
        // With the past-period flag set to 1, the start button starts nothing and shows the period
        // message in a dialog instead.
        MSTaskDetailActivity activity = open(MSTaskDetailActivityAutoBundle.builder(1, "国考面试模拟（一）").withOverPeriodTime(1)
                .withPeriodTimeDes("本期练习已结束").createIntent(RuntimeEnvironment.getApplication()));
        ViewPager pager = activity.findViewById(R.id.viewPager);

        pager.getChildAt(0).findViewById(R.id.answerStart).performClick();

        assertNull(shadowOf(activity).getNextStartedActivity());
        TextView message = ShadowDialog.getLatestDialog().findViewById(R.id.dialogMessageTV);
        assertEquals("本期练习已结束", message.getText().toString());
    }
}
