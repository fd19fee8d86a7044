/*
 * Walks through sending feedback on the answer sheet of paper 2 and reading it back. The test
 * first hands in a sheet through the service so the paper has a result. It then fills the feedback
 * screen and answers its gallery request with a generated photo. After sending, it checks through
 * the service what was stored, including the photo file on the server, and reopens the screen to
 * see it locked.
 */
package com.solbedor.shenluntiku.module.common.mvp.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.solbedor.shenluntiku.UserSteps;
import com.solbedor.shenluntiku.R;
import com.solbedor.shenluntiku.StandInServer;
import com.solbedor.shenluntiku.module.common.mvp.model.bean.AATAnswer;
import com.solbedor.shenluntiku.module.common.mvp.model.bean.AATAnswerEvaluate;
import com.willy.ratingbar.BaseRatingBar;

import java.io.File;
import java.util.Arrays;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.ShenlunServer;

/** Feedback on a scored answer sheet, with a rating, a tag, words and a photo that is uploaded first. */
@RunWith(RobolectricTestRunner.class)
public class AnswerSheetFeedbackTest {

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

    /** The feedback screen of paper 2, once its tags have come. */
    private static AATAnswerEvaluateActivity open() {
        // The intent comes from the AutoBundle builder for paper 2; three tag rows mean the tags
        // have loaded and the rows can be clicked.
        AATAnswerEvaluateActivity screen = UserSteps.show(AATAnswerEvaluateActivity.class,
                AATAnswerEvaluateActivityAutoBundle.builder(2).createIntent(RuntimeEnvironment.getApplication()));
        UserSteps.waitFor(() -> ((RecyclerView) screen.findViewById(R.id.labelList)).getChildCount() == 3);
        return screen;
    }

    @Test
    public void feedbackWithAPhotoIsSentAndThenShownAsGiven() throws Exception {
        UserSteps.logIn(server, "13800138047");
        // blockingFirst waits for the server's reply, so the sheet exists before the screen opens.
        UserSteps.service().submitAatAnswer(2, new AATAnswer("test.png", Arrays.asList("D", "C", "B", "A", "D", "C"))).blockingFirst();
        AATAnswerEvaluateActivity screen = open();
        View send = screen.findViewById(R.id.evaluateBtn);
        // The send button starts disabled; once there are a rating, a tag, text and a photo it
        // must be enabled.
        assertFalse(send.isEnabled());

        ((BaseRatingBar) screen.findViewById(R.id.ratingBar)).setRating(5);
        ((RecyclerView) screen.findViewById(R.id.labelList)).getChildAt(0).performClick();
        ((EditText) screen.findViewById(R.id.evaluateET)).setText("识别很准");
        // The first child inside the picker's first item is its add button; clicking it asks for a
        // picture with ACTION_GET_CONTENT, and receiveResult hands back this file's Uri as a
        // gallery would.
        File photo = UserSteps.photo(300, 200);
        ((ViewGroup) screen.imageAddPickerView.getChildAt(0)).getChildAt(0).performClick();
        Intent gallery = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.getAction());
        shadowOf(screen).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // The selection is applied asynchronously, so the picker is polled until it holds one
        // image.
        UserSteps.waitFor(() -> screen.imageAddPickerView.getSelectList().size() == 1);

        assertTrue(send.isEnabled());
        send.performClick();
        UserSteps.waitFor(() -> screen.isFinishing() && "评论成功".equals(ShadowToast.getTextOfLatestToast()));

        AATAnswerEvaluate given = UserSteps.service().getAatEvaluate(2).blockingFirst().getData();
        assertEquals("识别很准", given.getEvaluateText());
        // Tag id 1 comes from clicking the first tag row.
        assertEquals(Arrays.asList("1"), given.getSelectedTagIds());
        assertEquals(1, given.getImgUrl().size());
        String picture = given.getImgUrl().get(0); // what the image loader gets: the address on the file host
        assertTrue(picture.startsWith("http://resources.app.example/"));
        // The key is the URL with the host prefix removed; the bytes the server stored under it
        // are read back and their first two bytes compared.
        byte[] uploaded = server.fileAt(picture.substring("http://resources.app.example/".length()));
        assertEquals((byte) 0xFF, uploaded[0]);
        assertEquals((byte) 0xD8, uploaded[1]);
        AATAnswerEvaluateActivity again = open();
        // Reopened after feedback, the button reads 评价完成 and the text field is disabled.
        assertEquals("评价完成", ((android.widget.TextView) again.findViewById(R.id.evaluateBtn)).getText().toString());
        assertFalse(again.findViewById(R.id.evaluateET).isEnabled());
    }
}
