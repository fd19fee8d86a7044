/*
 * Covers the answer-sheet papers from list to score. The first test follows an unanswered paper
 * through the hint screens to the scanner's intent, and the second lists a course unit's papers.
 * The third draws a sheet with OpenCV and passes it to the scanner as a camera frame. It declines
 * to hand in with a blank question, fixes the blank on the edit card, hands in, and reads the
 * score from the result page.
 */
package com.solbedor.shenluntiku.module.common.mvp.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.solbedor.shenluntiku.UserSteps;
import com.solbedor.shenluntiku.R;
import com.solbedor.shenluntiku.StandInServer;
import com.solbedor.shenluntiku.module.shenlun.mvp.view.activity.CourseAATDetailActivity;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.opencv.android.OpenCVLoader;
import org.opencv.core.CvType;
import org.opencv.core.Mat;
import org.opencv.core.Point;
import org.opencv.core.Scalar;
import org.opencv.imgproc.Imgproc;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.ShenlunServer;

/**
 * The answer-sheet papers; a paper sheet is scanned (the camera hands the screen a photo
 * of a drawn sheet), its reading corrected by hand and handed in, and the result page scores it.
 */
@RunWith(RobolectricTestRunner.class)
public class AnswerSheetTest {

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
     * Waits until the adapter has at least count papers and at least one row is laid out, so
     * getChildAt and row lookups work.
     */
    private static RecyclerView papers(Activity screen, int count) {
        RecyclerView rows = screen.findViewById(R.id.listView);
        UserSteps.waitFor(() -> rows.getAdapter().getItemCount() >= count && rows.getChildCount() > 0);
        return rows;
    }

    /**
     * A camera frame of a filled-in sheet: 50 markers along the top, guide blocks down the right,
     * two boxes at the left, and 35 columns of 4 groups of 5 answer boxes (4 options and a number
     * column per question block), rows counted from the bottom as the reader counts them.
     */
    private static Mat photoOfSheet(String... answers) {
        // 960 rows by 1280 columns, four channels, all white.
        Mat sheet = new Mat(960, 1280, CvType.CV_8UC4, new Scalar(255, 255, 255, 255));
        for (int i = 0; i < 50; i++) {
            // Marker i starts at x = 40 + 23i, so the last, i = 49, spans 1167 to 1174.
            box(sheet, 40 + 23 * i, 40, 8, -1);
        }
        for (int row = 1; row <= 23; row++) {
            box(sheet, 1155, y(row), 12, -1);
        }
        box(sheet, 300, y(1), 12, -1);
        box(sheet, 300, y(23), 12, -1);
        for (int column = 1; column <= 35; column++) {
            for (int r = 0; r < 20; r++) {
                // Every fifth column is a number column (option 0) and starts the next block of 20
                // questions: column 7 with r = 3 is question 23, option 2, so it is filled when
                // that answer contains B.
                int question = column / 5 * 20 + r, option = column % 5;
                boolean filled = option > 0 && question < answers.length && answers[question].indexOf('A' + option - 1) >= 0;
                // Empty boxes are 2 px outlines. Rows run up from the bottom: r = 0 is row 23, r =
                // 4 row 19, r = 5 row 17, skipping rows 18, 12 and 6, up to r = 19 at row 1.
                box(sheet, 345 + 22 * (column - 1), y(23 - 6 * (r / 5) - r % 5), 12, filled ? -1 : 2);
            }
        }
        return sheet;
    }

    /** The top of guide row n (1 to 23; rows 6, 12 and 18 head the blocks of 5). */
    private static int y(int row) {
        // Rows are 32 px apart: row 1 starts at 110 and row 23 at 814, so its 24 px box ends at
        // 837, inside the 960 px frame.
        return 110 + (row - 1) * 32;
    }

    /** A box 24 px high; a thickness of -1 fills it. */
    private static void box(Mat sheet, int x, int y, int width, int thickness) {
        // Both corners are inclusive, hence width - 1 and + 23, giving exactly width by 24 pixels.
        Imgproc.rectangle(sheet, new Point(x, y), new Point(x + width - 1, y + 23), new Scalar(0, 0, 0, 255), thickness);
    }

    @Test
    public void thePapersListAndAnUnansweredOneLeadsThroughTheHintsToTheScanner() {
        UserSteps.logIn(server, "13800138044");
        AATListActivity list = UserSteps.show(AATListActivity.class);
        RecyclerView rows = papers(list, 3);
        assertEquals("行测模拟卷（一）", UserSteps.text(rows, 0, R.id.titleTV));

        rows.getChildAt(0).findViewById(R.id.functionBtn).performClick();
        Intent hint = shadowOf(list).getNextStartedActivity();
        assertEquals(AATAnswerHintActivity.class.getName(), hint.getComponent().getClassName());
        AATAnswerHintActivity hints = UserSteps.show(AATAnswerHintActivity.class, hint);
        hints.findViewById(R.id.firstCardBT).performClick();
        assertEquals(View.VISIBLE, hints.findViewById(R.id.secondLayout).getVisibility());
        // Runs what the first card posted to the main looper before the second card is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        hints.findViewById(R.id.secondCardBT).performClick();
        Intent scan = shadowOf(hints).getNextStartedActivity();
        assertEquals(AATAnswerScanActivity.class.getName(), scan.getComponent().getClassName());
        // The scanner gets subjectNum 8 and examId 1, the same pair the third test passes to its
        // builder.
        assertEquals(8, scan.getIntExtra("subjectNum", 0));
        assertEquals(1, scan.getIntExtra("examId", 0));
    }

    @Test
    public void aCourseItemListsItsUnitsPapers() {
        UserSteps.logIn(server, "13800138144");
        CourseAATDetailActivity unit = UserSteps.show(CourseAATDetailActivity.class,
                UserSteps.open(102, 1022, "行测速练卡"));
        RecyclerView rows = papers(unit, 2);
        assertEquals(2, rows.getAdapter().getItemCount());
        assertEquals("行测模拟卷（二）", UserSteps.text(rows, 1, R.id.titleTV));
    }

    @Test
    public void aScannedSheetIsCorrectedByHandHandedInAndScored() throws Exception {
        UserSteps.logIn(server, "13800138045");
        // Loads OpenCV's native library, which the Mat and Imgproc calls need.
        assertTrue(OpenCVLoader.initDebug());
        // The scanner's line sweeps for ever; Robolectric would run its frames without end unless frames wait for the clock.
        ShadowChoreographer.setPaused(true);
        AATAnswerScanActivity scan = UserSteps.show(AATAnswerScanActivity.class,
                AATAnswerScanActivityAutoBundle.builder(8, 1).createIntent(RuntimeEnvironment.getApplication()));
        Mat photo = photoOfSheet("A", "B", "C", "D", "A", "B", "C");
        // The lambda is passed as the camera frame and returns the drawn sheet.
        scan.onCameraFrame(() -> photo);
        UserSteps.waitFor(() -> scan.findViewById(R.id.resultView).getVisibility() == View.VISIBLE);

        // Questions 1 to 7 are filled and 8 is blank, so handing in asks whether to go on; the
        // negative button declines, and 50 ms of idling lets the dialog close.
        scan.findViewById(R.id.sureBtn).performClick();
        assertEquals("试卷中第8题没有作答,是否继续提交",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialogMessageTV)).getText().toString());
        ShadowDialog.getLatestDialog().findViewById(R.id.dialogNegativeBtn).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));

        scan.findViewById(R.id.editBtn).performClick();
        Intent edit = shadowOf(scan).getNextStartedActivity();
        ArrayList<String> read = edit.getStringArrayListExtra("answerList");
        // The read answers come back as a list with an empty string for the blank eighth question.
        assertEquals("[A, B, C, D, A, B, C, ]", read.subList(0, 8).toString());
        // In the card row tagged 7, the eighth question, the view R.id.od is clicked; menuView
        // then ends the card with its result.
        AATAnswerEditActivity card = UserSteps.show(AATAnswerEditActivity.class, edit);
        card.findViewById(R.id.cardSheetView).findViewWithTag(7).findViewById(R.id.od).performClick();
        card.findViewById(R.id.menuView).performClick();
        // The card was started apart from the scanner, so its result code and intent are handed to
        // the scanner by hand.
        shadowOf(scan).receiveResult(edit, shadowOf(card).getResultCode(), shadowOf(card).getResultIntent());
        UserSteps.waitFor(() -> scan.isFinishing() && "提交成功".equals(ShadowToast.getTextOfLatestToast()));

        AATListActivity list = UserSteps.show(AATListActivity.class);
        papers(list, 3).getChildAt(0).findViewById(R.id.functionBtn).performClick();
        // With the sheet handed in, the paper's button now starts a page whose address is in the
        // url extra; the fetched page must show 8 out of 8.
        String result = shadowOf(list).getNextStartedActivity().getStringExtra("url");
        try (InputStream page = new URL(result).openStream()) {
            assertTrue(new String(page.readAllBytes(), StandardCharsets.UTF_8).contains("得分：8/8"));
        }
    }
}
