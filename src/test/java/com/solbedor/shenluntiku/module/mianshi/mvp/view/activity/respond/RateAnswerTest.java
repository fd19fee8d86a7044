/*
 * Checks that a corrected interview answer can be rated once and then reads back locked. The test
 * records an answer through the API to get its ssId, pays an order for its correction and has the
 * server correct it. It then opens the paper screen, follows its evaluate entry to
 * ExercisesCommentActivity, and rates and comments there. Finally, open rebuilds the rating screen
 * from the ssId alone to check that the stars and text come back and editing is off. The server is
 * shared by the class, and screens are closed after each test.
 */
package com.solbedor.shenluntiku.module.mianshi.mvp.view.activity.respond;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import com.solbedor.shenluntiku.UserSteps;
import com.solbedor.shenluntiku.R;
import com.solbedor.shenluntiku.StandInServer;

import com.willy.ratingbar.BaseRatingBar;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.ShenlunServer;

/**
 * Once the teacher has corrected a paid-for answer (the stand-in's ShenlunServer.correct), the
 * answer's page offers 评价点评服务; the user rates and comments on it, and the rating then shows locked.
 */
@RunWith(RobolectricTestRunner.class)
public class RateAnswerTest {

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
     * Builds the intent with the generated ExercisesCommentActivityAutoBundle from the ssId, so
     * the screen can be reached without going through the paper. It returns only once
     * commentLayout is visible, which is the point where the loaded rating can be asserted.
     */
    private static ExercisesCommentActivity open(int ssId) {
        ExercisesCommentActivity screen = UserSteps.show(ExercisesCommentActivity.class,
                ExercisesCommentActivityAutoBundle.builder(ssId).createIntent(RuntimeEnvironment.getApplication()));
        UserSteps.waitFor(() -> screen.commentLayout.getVisibility() == View.VISIBLE);
        return screen;
    }

    @Test
    public void aRatingIsNeededThenTheCommentIsKept() throws InterruptedException {
        UserSteps.logIn(server, "13800138040");
        // The ssId returned here identifies the recorded answer: correct and the later reopen both
        // key on it.
        int ssId = UserSteps.service().addInterviewPaperContent(34, 3, 3, 34, "mp3/b.mp3", 10, 20, 90).blockingFirst().getData().getSsId();
        // Business type 5 for paper 3's answer 34 with product 901; markPaid then sets the new
        // order paid on the server so the correction can be attached.
        server.markPaid(UserSteps.service().createOrder("[{\"businessType\":5,\"pfbIds\":[901],\"data\":{\"uepId\":3,\"uesId\":[34]}}]")
                .blockingFirst().getData().getOrderId());
        server.correct("13800138040", "interview", ssId, 88, "思路清晰");
        ExercisesDetailActivity paper = UserSteps.show(ExercisesDetailActivity.class,
                ExercisesDetailActivityAutoBundle.builder(3).createIntent(RuntimeEnvironment.getApplication()));
        // evaluateView may not be in the layout until the paper's data arrives, so the wait checks
        // for null before isShown.
        UserSteps.waitFor(() -> paper.findViewById(R.id.evaluateView) != null && paper.findViewById(R.id.evaluateView).isShown());
        paper.findViewById(R.id.evaluateView).performClick();
        ExercisesCommentActivity screen = UserSteps.show(ExercisesCommentActivity.class, UserSteps.nextScreen(paper));
        UserSteps.waitFor(() -> screen.commentLayout.getVisibility() == View.VISIBLE);

        screen.findViewById(R.id.menuView).performClick();
        // Submitting without any stars is refused with this toast and the screen stays open for
        // the rating below.
        UserSteps.waitFor(() -> ShadowToast.showedToast("请选择服务满意度"));
        ((BaseRatingBar) screen.findViewById(R.id.ratingBar)).setRating(4);
        ((EditText) screen.findViewById(R.id.commentTV)).setText("讲解清楚");
        Thread.sleep(600); // the submit menu takes one tap per 500 ms
        screen.findViewById(R.id.menuView).performClick();
        // A successful submit finishes the screen; waiting on isFinishing makes sure the request
        // has completed before the toast is checked.
        UserSteps.waitFor(screen::isFinishing);
        assertTrue(ShadowToast.showedToast("评价成功")); // the answer page behind may toast about its recording

        ExercisesCommentActivity again = open(ssId);
        assertEquals(4f, ((BaseRatingBar) again.findViewById(R.id.ratingBar)).getRating(), 0f);
        EditText comment = again.findViewById(R.id.commentTV);
        assertEquals("讲解清楚", comment.getText().toString());
        assertFalse(comment.isEnabled());
        // A rated answer leaves submitView null, so no second submission is offered.
        assertTrue(again.submitView == null);
    }
}
