/*
 * Walks a course's three-question multiple-choice assessment in AssessmentActivity, sharing one
 * server across the class and closing screens after each test. openFirstQuestion logs in, builds
 * the intent for course 101, item 1013 through UserSteps.open, and waits until the toolbar reads
 * question 1 of 3. choose reaches into the pager adapter's fragment for a page and clicks its
 * option rows by index. The toolbar title is the signal for which view is up: a question with its
 * count, the 答题卡 answer sheet at pager index 3, or the 作答结果 result after handing in. After handing
 * in, the test checks the server's wrong-question list and the item's status.
 */
package com.solbedor.shenluntiku.module.shenlun.mvp.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.solbedor.shenluntiku.UserSteps;
import com.solbedor.shenluntiku.R;
import com.solbedor.shenluntiku.StandInServer;
import com.solbedor.shenluntiku.module.common.mvp.model.bean.SubjectInfo;
import com.solbedor.shenluntiku.module.common.mvp.view.adapter.AssessmentPagerAdapter;

import java.util.List;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.ShenlunServer;

/** A course's multiple-choice assessment, answered, handed in and scored. */
@RunWith(RobolectricTestRunner.class)
public class AssessmentActivityTest {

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

    /**
     * Reads the toolbar title, which every wait in this class uses to tell question pages, answer
     * sheet and result apart.
     */
    private static String title(AssessmentActivity activity) {
        return ((TextView) activity.findViewById(R.id.toolbarTitleTV)).getText().toString();
    }

    /** Taps the options (0 = A) of the question on the given page. */
    private static void choose(ViewPager pager, int page, int... options) {
        // getView is only non-null for a fragment that has been created, so call this only for a
        // page the pager has reached; option rows are optionView's children in order.
        ViewGroup rows = ((AssessmentPagerAdapter) pager.getAdapter()).getFragment(page).getView().findViewById(R.id.optionView);
        for (int option : options) {
            rows.getChildAt(option).performClick();
        }
    }

    /** Logs in with the given phone and opens the course's assessment at its first question. */
    private static AssessmentActivity openFirstQuestion(String phone) {
        UserSteps.logIn(server, phone);
        Intent intent = UserSteps.open(101, 1013, "申论系统精讲班");
        AssessmentActivity assessment = UserSteps.show(AssessmentActivity.class, intent);
        UserSteps.waitFor(() -> title(assessment).equals("言语理解练习(1/3)"));
        return assessment;
    }

    @Test
    public void answersHandedInAreScoredAndTheWrongOneGoesToTheWrongQuestionBook() {
        AssessmentActivity assessment = openFirstQuestion("13800138311");
        ViewPager pager = assessment.findViewById(R.id.viewPager);

        choose(pager, 0, 0);
        // Choosing one option on question 1 moves the pager to question 2 by itself, and the same
        // happens on question 2.
        UserSteps.waitFor(() -> pager.getCurrentItem() == 1);
        choose(pager, 1, 1);
        UserSteps.waitFor(() -> pager.getCurrentItem() == 2);
        // Question 3 gets both A and B; the test does not wait for the pager here and selects
        // index 3, the answer sheet, itself.
        choose(pager, 2, 0, 1);
        pager.setCurrentItem(3);
        UserSteps.waitFor(() -> title(assessment).equals("答题卡"));
        assessment.findViewById(R.id.submitBtn).performClick();

        UserSteps.waitFor(() -> title(assessment).equals("作答结果"));
        assertEquals("共作答: 3道题", ((TextView) assessment.findViewById(R.id.totalFinishTV)).getText().toString());
        assertNotNull(((ImageView) assessment.findViewById(R.id.leftPointTV)).getDrawable());
        assertNotNull(((ImageView) assessment.findViewById(R.id.rightPointTV)).getDrawable());
        // Of the three answers exactly one is wrong, the question with uSubId 1102, read back from
        // the wrong-question endpoint.
        List<SubjectInfo> wrong = UserSteps.service().loadSubjectInfoList("http://api.tiku.example/api/user/choice/wrong").blockingFirst().getData();
        assertEquals(1, wrong.size());
        assertEquals(1102, wrong.get(0).getuSubId());
        // Handing in sets item 1013 of course 101 to status 20.
        assertEquals(20, UserSteps.status(101, 1013));
    }

    @Test
    public void goingBackFromTheAnswerSheetHidesIt() {
        AssessmentActivity assessment = openFirstQuestion("13800138312");
        ViewPager pager = assessment.findViewById(R.id.viewPager);

        pager.setCurrentItem(3);
        UserSteps.waitFor(() -> title(assessment).equals("答题卡"));
        pager.setCurrentItem(0);
        UserSteps.waitFor(() -> title(assessment).equals("言语理解练习(1/3)"));
        // The submit button belongs to the answer sheet and is hidden again once the pager returns
        // to question 1.
        assertFalse(assessment.findViewById(R.id.submitBtn).isShown());
    }
}
