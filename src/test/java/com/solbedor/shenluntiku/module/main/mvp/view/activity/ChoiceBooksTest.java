/*
 * Checks the choice-question history, wrong-question book, single-question review and favourites
 * screens against data each test creates through the app's own API service. Before each test it
 * logs in and submits answers to practice 1 for three questions, choosing 11011 for 1101, 11021
 * for 1102, and 11031 with 11032 for 1103. The tests then expect three history rows, one wrong row
 * whose review and collection concern question 1102, and favourites built on those questions.
 * Screens are opened through UserSteps.show and all closed after each test.
 */
package com.solbedor.shenluntiku.module.main.mvp.view.activity;

import static com.solbedor.shenluntiku.UserSteps.service;
import static com.solbedor.shenluntiku.UserSteps.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solbedor.shenluntiku.R;
import com.solbedor.shenluntiku.StandInServer;
import com.solbedor.shenluntiku.UserSteps;
import com.solbedor.shenluntiku.module.common.mvp.model.bean.SubjectInfo;
import com.solbedor.shenluntiku.module.common.mvp.view.activity.SubjectInfoActivity;
import com.solbedor.shenluntiku.module.common.mvp.view.activity.SubjectInfoActivityAutoBundle;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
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

/** Favourites by category, a reviewed choice question, choice history and the wrong-question book. */
@RunWith(RobolectricTestRunner.class)
public class ChoiceBooksTest {

    /**
     * Type name sent with addFavourite; each doubled backslash in the source is one backslash in
     * the string.
     */
    private static final String SUBJECT = "App\\Models\\Subject\\UserChoiceSubject";

    private static ShenlunServer server;

    @BeforeClass
    public static void startServer() {
        server = StandInServer.start();
    }

    @AfterClass
    public static void stopServer() {
        StandInServer.stop(server);
    }

    /**
     * Builds one submitted answer: the question id plus the chosen option ids, copied into an
     * ArrayList rather than left as the fixed-size list Arrays.asList returns.
     */
    private static SubjectInfo answer(int subId, Integer... chosen) {
        SubjectInfo s = new SubjectInfo();
        s.setSubId(subId);
        s.setuChooseIds(new ArrayList<>(Arrays.asList(chosen)));
        return s;
    }

    @After
    public void closeScreens() {
        UserSteps.closeAll();
    }

    /** The first practice, with the second question answered wrong. */
    @Before
    public void answerAPractice() {
        UserSteps.logIn(server, "13800138003");
        // blockingFirst waits for the submission to finish, so every screen a test opens already
        // has these answers.
        service().submitAssessAnswers(1, Arrays.asList(answer(1101, 11011), answer(1102, 11021), answer(1103, 11031, 11032)))
                .blockingFirst();
    }

    /**
     * Reads only the rows the RecyclerView has laid out, skipping any row without a questionTV.
     */
    private static List<String> questions(Activity screen) {
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView question = list.getChildAt(i).findViewById(R.id.questionTV);
            if (question != null) out.add(question.getText().toString());
        }
        return out;
    }

    private static int rows(Activity screen) {
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        // Counts the adapter's data instead of laid-out children, so rows off screen count too;
        // before an adapter is set the count is 0.
        return list.getAdapter() == null ? 0 : ((BaseQuickAdapter) list.getAdapter()).getData().size();
    }

    @Test
    public void theHistoryListsEveryAnsweredQuestionAndOpensOne() {
        SubjectHistoryActivity history = UserSteps.show(SubjectHistoryActivity.class);
        assertEquals("做题记录", ((TextView) history.findViewById(R.id.toolbarTitleTV)).getText().toString());
        // Three rows, one per submitted answer.
        waitFor(() -> rows(history) == 3);
        assertEquals("以下属于归纳概括题作答要求的是（多选）：", questions(history).get(0));

        ((RecyclerView) history.findViewById(R.id.recyclerView)).getChildAt(0).performClick();
        Intent next = shadowOf(history).getNextStartedActivity();
        assertEquals(SubjectInfoActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void theWrongBookListsOnlyTheWrongAnswer() {
        SubjectWrongActivity wrong = UserSteps.show(SubjectWrongActivity.class);
        // Of the three answers only one is wrong, so the wrong book holds a single row.
        waitFor(() -> rows(wrong) == 1);
        assertEquals("下列句子没有语病的一项是：", questions(wrong).get(0));
    }

    @Test
    public void aReviewedQuestionShowsTheAnswersAndCanBeCollected() {
        // The wrong question is fetched straight from the service so the review screen can be
        // opened with the same SubjectInfo the wrong book would pass.
        SubjectInfo wrong = service().loadSubjectInfoList("http://api.tiku.example/api/user/choice/wrong").blockingFirst().getData().get(0);
        SubjectInfoActivity review = Robolectric.buildActivity(SubjectInfoActivity.class,
                SubjectInfoActivityAutoBundle.builder(wrong).createIntent(RuntimeEnvironment.getApplication())).setup().get();
        // The answer views exist only once the screen has laid out the question, so the test waits
        // for them.
        waitFor(() -> review.findViewById(R.id.yourAnswerTV) != null);
        assertEquals("你的答案是A，回答错误", ((TextView) review.findViewById(R.id.yourAnswerTV)).getText().toString());
        assertEquals("正确答案: C", ((TextView) review.findViewById(R.id.answerTV)).getText().toString());

        // The menu button collects the question under review.
        review.findViewById(R.id.menuView).performClick();
        waitFor(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        Object collected = service().loadCollectDetails("http://api.tiku.example/api/favourite?favourTypeId=1").blockingFirst()
                .getData().get(0).getCollectDetail();
        // The first favourite of type 1 is question 1102, the one answered wrong and collected
        // above.
        assertEquals(1102, ((SubjectInfo) collected).getSubId());
    }

    @Test
    public void favouritesAreListedByCategory() {
        // Question 1101 is collected directly through the service before the favourites screen
        // opens.
        service().addFavourite(1101, SUBJECT).blockingFirst();
        CollectActivity collect = UserSteps.show(CollectActivity.class);
        TabLayout tabs = collect.findViewById(R.id.tabLayout);
        // The tabs load asynchronously; the fourth and last is the lectures tab.
        waitFor(() -> tabs.getTabCount() == 4);
        assertEquals("讲座", tabs.getTabAt(3).getText().toString());

        // Waits until the favourited question's text appears among the laid-out rows before
        // tapping the first row.
        waitFor(() -> questions(collect).contains("依次填入横线处最恰当的一项是：他做事一向____，从不拖泥带水。"));
        ((RecyclerView) collect.findViewById(R.id.recyclerView)).getChildAt(0).performClick();
        assertTrue(shadowOf(collect).getNextStartedActivity().getComponent().getClassName().endsWith("SubjectInfoActivity"));
    }
}
