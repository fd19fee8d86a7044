/*
 * Logs in one account before each test and closes all screens afterwards. The first test opens the
 * paper list, waits for at least three rows, taps the first, confirms the dialog and follows the
 * intent to ExercisesDetailActivity, whose home button opens the first question. The second test
 * first writes answer content for paper 2 through the service, then opens that paper's detail with
 * setComeFromById(1) and checks which answer, explanation and model-answer views show on the first
 * page, including the message dialog shown after tapping the model answer.
 */
package com.solbedor.shenluntiku.module.mianshi.mvp.view.activity.respond;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.solbedor.shenluntiku.UserSteps;
import com.solbedor.shenluntiku.R;
import com.solbedor.shenluntiku.StandInServer;
import com.solbedor.shenluntiku.module.common.mvp.view.adapter.FragmentWrapPagerAdapter;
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

/** The interview assessment papers; a new paper is introduced aloud and then answered question by question. */
@RunWith(RobolectricTestRunner.class)
public class AssessmentPapersTest {

    /**
     * Shared by both tests.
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
        UserSteps.closeAll();
    }

    @Before
    public void logIn() {
        UserSteps.logIn(server, "13800138038");
    }

    @Test
    public void aNewPaperIsIntroducedThenItsFirstQuestionOpens() {
        ExercisesListActivity list = UserSteps.show(ExercisesListActivity.class, ExercisesListActivityAutoBundle.builder()
                .titleName("面试测评").createIntent(RuntimeEnvironment.getApplication()));
        RecyclerView rows = list.findViewById(R.id.listView);
        // Waits until three rows are laid out; fewer means the list has not loaded.
        UserSteps.waitFor(() -> rows.getChildCount() >= 3);
        assertEquals("国考面试模拟（一）", UserSteps.text(rows, 0, R.id.titleTV));

        rows.getChildAt(0).performClick();
        // Confirming the dialog starts the paper; the intent is then read from the list screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialogPositiveBtn).performClick();
        Intent open = shadowOf(list).getNextStartedActivity();
        // uepId must be 1; 0 is only the fallback for a missing extra.
        assertEquals(1, open.getIntExtra("uepId", 0));

        ExercisesDetailActivity paper = UserSteps.show(ExercisesDetailActivity.class, open);
        // The home button exists only once the paper has loaded, so it gates the title check.
        UserSteps.waitFor(() -> paper.findViewById(R.id.homeBtn) != null);
        assertEquals("开始考试", paper.getTitle().toString());
        paper.findViewById(R.id.homeBtn).performClick();
        Intent question = shadowOf(paper).getNextStartedActivity();
        assertEquals(ExercisesSubjectActivity.class.getName(), question.getComponent().getClassName());
        // The first question passed on must have sId 31.
        assertEquals(31, ((InterviewSubject) question.getSerializableExtra("subject")).getsId());
    }

    @Test
    public void anAnsweredPaperOpensItsExplanationButKeepsTheModelAnswerForAReview() {
        // blockingFirst waits until the server has stored the answer, so the paper opens in the
        // answered state.
        UserSteps.service().addInterviewPaperContent(33, 2, 2, 33, "mp3/a.mp3", 10, 20, 90).blockingFirst();
        ExercisesDetailActivity paper = UserSteps.show(ExercisesDetailActivity.class,
                ExercisesDetailActivityAutoBundle.builder(2).setComeFromById(1).createIntent(RuntimeEnvironment.getApplication()));
        ViewPager pager = paper.findViewById(R.id.viewPager);
        UserSteps.waitFor(() -> pager.getChildCount() > 0);

        // The view of the first question page is read through the adapter at index 0.
        View page = ((FragmentWrapPagerAdapter) pager.getAdapter()).getFragment(0).getView();
        // With an answer stored, the start control is hidden and the answer's voice view is shown.
        assertEquals(View.GONE, page.findViewById(R.id.answerStart).getVisibility());
        assertEquals(View.VISIBLE, page.findViewById(R.id.answerVoiceView).getVisibility());
        page.findViewById(R.id.explainView).performClick();
        assertEquals(View.VISIBLE, page.findViewById(R.id.explainVoiceView).getVisibility());
        // The model answer stays hidden after the tap; a dialog is shown instead and its message
        // is checked.
        page.findViewById(R.id.modelView).performClick();
        assertEquals(View.GONE, page.findViewById(R.id.modelVoiceView).getVisibility());
        assertEquals("点评后，可查看高分作答",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialogMessageTV)).getText().toString());
    }
}
