package com.solbedor.shenluntiku.module.mianshi.mvp.view.activity.respond;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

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

/** J40: the user rates and comments on an answered interview question; the rating then shows locked. */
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

    private static ExercisesCommentActivity open(int ssId) {
        ExercisesCommentActivity screen = UserSteps.show(ExercisesCommentActivity.class,
                ExercisesCommentActivityAutoBundle.builder(ssId).createIntent(RuntimeEnvironment.getApplication()));
        UserSteps.waitFor(() -> screen.commentLayout.getVisibility() == android.view.View.VISIBLE);
        return screen;
    }

    @Test
    public void aRatingIsNeededThenTheCommentIsKept() throws InterruptedException {
        UserSteps.logIn(server, "13800138040");
        int ssId = UserSteps.service().addInterviewPaperContent(34, 3, 3, 34, "mp3/b.mp3", 10, 20, 90).blockingFirst().getData().getSsId();
        ExercisesCommentActivity screen = open(ssId);

        screen.findViewById(R.id.menuView).performClick();
        UserSteps.waitFor(() -> "请选择服务满意度".equals(ShadowToast.getTextOfLatestToast()));
        ((BaseRatingBar) screen.findViewById(R.id.ratingBar)).setRating(4);
        ((EditText) screen.findViewById(R.id.commentTV)).setText("讲解清楚");
        Thread.sleep(600); // the submit menu takes one tap per 500 ms
        screen.findViewById(R.id.menuView).performClick();
        UserSteps.waitFor(screen::isFinishing);
        assertEquals("评价成功", ShadowToast.getTextOfLatestToast());

        ExercisesCommentActivity again = open(ssId);
        assertEquals(4f, ((BaseRatingBar) again.findViewById(R.id.ratingBar)).getRating(), 0f);
        EditText comment = again.findViewById(R.id.commentTV);
        assertEquals("讲解清楚", comment.getText().toString());
        assertFalse(comment.isEnabled());
        assertTrue(again.submitView == null);
    }
}
