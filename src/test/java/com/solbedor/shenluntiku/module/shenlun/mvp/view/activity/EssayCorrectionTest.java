/*
 * Tests essay correction in CorrectSubjectActivity for paper 1 of course 101, item 1015, which has
 * two questions. The flows are handing in a typed answer and a set of gallery photos, then, once
 * the server has corrected the paper, rating the correction, the low-rating follow-up, an expired
 * paper, and the mailed report. Each test logs in with its own number on a server shared by the
 * class, and every screen opened is closed after the test. correctedPaper submits both answers
 * through the API and has the server correct the paper before the screen opens, so its report
 * button comes up enabled. ratingOfCorrectedPaper follows that paper's menu to the rating intent,
 * which a test may show twice to read the stored rating back.
 */
package com.solbedor.shenluntiku.module.shenlun.mvp.view.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solbedor.shenluntiku.UserSteps;
import com.solbedor.shenluntiku.R;
import com.solbedor.shenluntiku.StandInServer;
import com.solbedor.shenluntiku.module.common.mvp.view.widget.MaterialDialog;
import com.solbedor.shenluntiku.module.shenlun.mvp.model.bean.CorrectDetail;
import com.willy.ratingbar.BaseRatingBar;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.ShenlunServer;

/**
 * An essay paper for correction, a typed or photographed answer handed in, and once the
 * teacher has corrected the paper (the stand-in's ShenlunServer.correct) its report, rating the
 * correction and e-mailing the report, from the paper's report button, menu and print entry.
 */
@RunWith(RobolectricTestRunner.class)
public class EssayCorrectionTest {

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

    @Test
    public void aTypedAnswerIsHandedInAndThePaperShowsItAwaitingCorrection() {
        UserSteps.logIn(server, "13800138321");
        CorrectSubjectActivity paper = UserSteps.show(CorrectSubjectActivity.class, UserSteps.open(101, 1015, "申论系统精讲班"));
        RecyclerView rows = paper.findViewById(R.id.listView);
        // The paper loads its two questions asynchronously; nothing is tapped before both rows
        // exist.
        UserSteps.waitFor(() -> rows.getChildCount() == 2);
        assertEquals("第1题:归纳概括", UserSteps.text(rows, 0, R.id.titleTV));
        assertEquals("未作答", UserSteps.text(rows, 0, R.id.statusTV));
        // The report button is disabled until the paper is corrected; correctedPaper, by contrast,
        // waits for it to turn on.
        assertFalse(paper.findViewById(R.id.checkReport).isEnabled());
        rows.getChildAt(0).performClick();

        CorrectSubjectDetailActivity question = UserSteps.show(CorrectSubjectDetailActivity.class, shadowOf(paper).getNextStartedActivity());
        TabLayout tabs = question.findViewById(R.id.tabLayout);
        // The tabs are built once the question's data loads; the last tab, at index tabCount - 1,
        // is the hand-in page.
        UserSteps.waitFor(() -> tabs.getTabCount() > 1);
        assertEquals("交卷", tabs.getTabAt(tabs.getTabCount() - 1).getText().toString());
        ((EditText) question.findViewById(R.id.contentET)).setText("分类投放，分类收运，分类处理");
        ((ViewPager) question.findViewById(R.id.viewPager)).setCurrentItem(tabs.getTabCount() - 1);
        // The answer text is typed before moving to the hand-in tab, whose bodyLayout offers
        // online answering as its first child.
        UserSteps.waitFor(() -> question.findViewById(R.id.bodyLayout).isShown());
        assertEquals("在线作答", ((TextView) ((ViewGroup) question.findViewById(R.id.bodyLayout)).getChildAt(0)).getText().toString());
        question.findViewById(R.id.bodyLayout).performClick();
        // The positive button of the confirm dialog sends the typed answer.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialogPositiveBtn).performClick();

        // The toast signals the server accepted the answer, after which the question screen shows
        // the submitted status.
        UserSteps.waitFor(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("答案提交成功", ((TextView) question.findViewById(R.id.statusTV)).getText().toString());
        // The paper screen behind updates the first row to 待批改 without being reopened.
        UserSteps.waitFor(() -> "待批改".equals(UserSteps.text(rows, 0, R.id.statusTV)));

        rows.getChildAt(0).performClick();
        // A new question screen started from the paper shows the same submitted status on its
        // hand-in tab.
        CorrectSubjectDetailActivity again = UserSteps.show(CorrectSubjectDetailActivity.class, shadowOf(paper).getNextStartedActivity());
        TabLayout againTabs = again.findViewById(R.id.tabLayout);
        UserSteps.waitFor(() -> againTabs.getTabCount() > 1);
        ((ViewPager) again.findViewById(R.id.viewPager)).setCurrentItem(againTabs.getTabCount() - 1);
        UserSteps.waitFor(() -> again.findViewById(R.id.statusTV).isShown());
        assertEquals("答案提交成功", ((TextView) again.findViewById(R.id.statusTV)).getText().toString());
    }

    @Test
    public void aPhotoAnswerIsUploadedAndReadsBack() throws Exception {
        UserSteps.logIn(server, "13800138322");
        CorrectSubjectActivity paper = UserSteps.show(CorrectSubjectActivity.class, UserSteps.open(101, 1015, "申论系统精讲班"));
        RecyclerView rows = paper.findViewById(R.id.listView);
        UserSteps.waitFor(() -> rows.getChildCount() == 2);
        // Row 1 is the second question, the one answered with photos.
        rows.getChildAt(1).performClick();
        CorrectSubjectDetailActivity question = UserSteps.show(CorrectSubjectDetailActivity.class, shadowOf(paper).getNextStartedActivity());
        TabLayout tabs = question.findViewById(R.id.tabLayout);
        UserSteps.waitFor(() -> tabs.getTabCount() > 1);
        ((ViewPager) question.findViewById(R.id.viewPager)).setCurrentItem(tabs.getTabCount() - 1);
        UserSteps.waitFor(() -> question.findViewById(R.id.writeLayout).isShown());
        // writeLayout starts CorrectPictureActivity for a result; the intent is kept so the result
        // can be handed back to this screen later.
        question.findViewById(R.id.writeLayout).performClick();

        Intent upload = shadowOf(question).getNextStartedActivityForResult().intent;
        CorrectPictureActivity photos = UserSteps.show(CorrectPictureActivity.class, upload);
        LinearLayout tiles = photos.findViewById(R.id.contentLayout);
        // The first tile opens the photo source dialog, and its 相册 entry starts the gallery for a
        // result.
        tiles.getChildAt(0).performClick();
        UserSteps.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "相册");
        Intent gallery = shadowOf(photos).getNextStartedActivityForResult().intent;
        Intent picked = new Intent();
        // Two image files from UserSteps.photo, of 300x200 and 200x300 pixels, come back as
        // ClipData items, the form a multi-pick gallery result takes.
        picked.setClipData(ClipData.newRawUri("", Uri.fromFile(UserSteps.photo(300, 200))));
        picked.getClipData().addItem(new ClipData.Item(Uri.fromFile(UserSteps.photo(200, 300))));
        shadowOf(photos).receiveResult(gallery, Activity.RESULT_OK, picked);
        // The two picked photos add two tiles to the one that was tapped, making three children.
        UserSteps.waitFor(() -> tiles.getChildCount() == 3);
        photos.findViewById(R.id.menuView).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialogPositiveBtn).performClick();
        // Robolectric does not carry a result between separately shown activities, so the picture
        // screen's result code and intent are passed to the question screen by hand; without this
        // the upload would never be submitted.
        shadowOf(question).receiveResult(upload, shadowOf(photos).getResultCode(), shadowOf(photos).getResultIntent());

        UserSteps.waitFor(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
        UserSteps.waitFor(() -> "待批改".equals(UserSteps.text(rows, 1, R.id.statusTV)));
        // getCorrectDetail(1, 12) reads the photo answer of paper 1 back from the server, and both
        // images must be listed.
        List<CorrectDetail.CorrectImage> back = UserSteps.service().getCorrectDetail(1, 12).blockingFirst().getData().getAnswerImgs();
        assertEquals(2, back.size());
        // The second image is fetched by its URL and must match, byte for byte, the file the
        // server stored under its imgObj.
        try (InputStream file = new URL(back.get(1).getImgUrl()).openStream()) {
            assertArrayEquals(server.fileAt(back.get(1).getImgObj()), file.readAllBytes());
        }
    }

    /** Hands in both answers of paper 1 and has the teacher correct it: the paper as the user then opens it. */
    private static CorrectSubjectActivity correctedPaper(String phone) {
        UserSteps.logIn(server, phone);
        // Both questions, 11 and 12, are answered through the API, so the paper can be corrected
        // without any screen being shown.
        UserSteps.service().submitEssayAnswers(11, "分类投放，分类收运", "").blockingFirst();
        UserSteps.service().submitEssayAnswers(12, "绿色发展是……", "").blockingFirst();
        // The server marks paper 1 corrected with score 42 and this remark, which the report later
        // shows.
        server.correct(phone, "essay", 1, 42, "要点齐全，论证可再充实");
        CorrectSubjectActivity paper = UserSteps.show(CorrectSubjectActivity.class, UserSteps.open(101, 1015, "申论系统精讲班"));
        // Waits for both the enabled report button and at least one row, so callers can use either
        // right away.
        UserSteps.waitFor(() -> paper.findViewById(R.id.checkReport).isEnabled() && ((RecyclerView) paper.findViewById(R.id.listView)).getChildCount() > 0);
        return paper;
    }

    /** The rating screen, as the corrected paper's 评价 menu opens it. */
    private static Intent ratingOfCorrectedPaper(String phone) {
        CorrectSubjectActivity paper = correctedPaper(phone);
        paper.findViewById(R.id.menuView).performClick();
        // On a corrected paper, menuView starts the rating screen. The intent is returned unshown
        // so a test can show it more than once.
        return UserSteps.nextScreen(paper);
    }

    @Test
    public void aRatingSentIsShownBackReadOnly() {
        Intent intent = ratingOfCorrectedPaper("13800138341");
        CorrectEvaluateActivity rating = UserSteps.show(CorrectEvaluateActivity.class, intent);
        RecyclerView tags = rating.findViewById(R.id.labelList);
        // The rating screen loads three tags; the test picks the second.
        UserSteps.waitFor(() -> tags.getChildCount() == 3);
        ((BaseRatingBar) rating.findViewById(R.id.ratingBar)).setRating(4);
        tags.getChildAt(1).performClick();
        ((EditText) rating.findViewById(R.id.evaluateET)).setText("讲评很细");
        // Four stars with a tag and text are accepted at once, and the screen finishes itself on
        // success.
        rating.findViewById(R.id.evaluateBtn).performClick();
        UserSteps.waitFor(rating::isFinishing);
        assertEquals("评论成功", ShadowToast.getTextOfLatestToast());

        // Showing the same intent again reads the stored rating back instead of offering an empty
        // form.
        CorrectEvaluateActivity again = UserSteps.show(CorrectEvaluateActivity.class, intent);
        Button done = again.findViewById(R.id.evaluateBtn);
        UserSteps.waitFor(() -> "评价完成".equals(done.getText().toString()));
        assertEquals(4f, ((BaseRatingBar) again.findViewById(R.id.ratingBar)).getRating(), 0f);
        assertEquals("讲评很细", ((EditText) again.findViewById(R.id.evaluateET)).getText().toString());
        RecyclerView shown = again.findViewById(R.id.labelList);
        assertTrue(((android.widget.CheckBox) shown.getChildAt(1).findViewById(R.id.itemName)).isChecked());
    }

    @Test
    public void aLowRatingAsksWhichAnswersWereCorrectedPoorly() throws InterruptedException {
        CorrectEvaluateActivity rating = UserSteps.show(CorrectEvaluateActivity.class, ratingOfCorrectedPaper("13800138342"));
        UserSteps.waitFor(() -> rating.findViewById(R.id.evaluateBtn).isShown());
        ((BaseRatingBar) rating.findViewById(R.id.ratingBar)).setRating(2);
        // With two stars, submitting opens a dialog that lists both questions so the user can mark
        // the poorly corrected ones.
        rating.findViewById(R.id.evaluateBtn).performClick();

        Dialog poor = ShadowDialog.getLatestDialog();
        RecyclerView answers = poor.findViewById(R.id.listView);
        UserSteps.waitFor(() -> answers.getChildCount() == 2);
        assertEquals("第二题:文章写作", ((TextView) answers.getChildAt(1)).getText().toString());
        poor.findViewById(R.id.confirmBTN).performClick();
        // Confirming with nothing picked is refused with this toast and the dialog stays open.
        UserSteps.waitFor(() -> "请至少选中一项，再提交".equals(ShadowToast.getTextOfLatestToast()));
        answers.getChildAt(1).performClick();
        Thread.sleep(300); // a tap within 300 ms of the last one is dropped
        poor.findViewById(R.id.confirmBTN).performClick();
        UserSteps.waitFor(rating::isFinishing);
        // The score is stored as a string; parsed, the two stars read back as 2.
        assertEquals(2f, Float.parseFloat(UserSteps.service().getCorrectEvaluate(1).blockingFirst().getData().getScore()), 0f);
    }

    @Test
    public void anExpiredPaperShowsItsNoticeInsteadOfAnUnansweredQuestion() {
        UserSteps.logIn(server, "13800138331");
        // The intent is built directly with the period flag and notice text rather than through
        // UserSteps.open, so the paper opens as overdue.
        Intent intent = CorrectSubjectActivityAutoBundle.builder(1).setOverPeriodTime(1).setPeriodTimeDes("批改服务已过期")
                .toIntent(RuntimeEnvironment.getApplication());
        CorrectSubjectActivity paper = UserSteps.show(CorrectSubjectActivity.class, intent);
        RecyclerView rows = paper.findViewById(R.id.listView);
        UserSteps.waitFor(() -> rows.getChildCount() == 2);
        // On an overdue paper, tapping an unanswered question shows the notice text in a dialog
        // and starts no activity.
        rows.getChildAt(0).performClick();

        assertEquals("批改服务已过期", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialogMessageTV)).getText().toString());
        assertNull(shadowOf(paper).getNextStartedActivity());
    }

    @Test
    public void theCorrectedPaperOpensItsReportWhichIsMailedToTheAddressGiven() throws Exception {
        CorrectSubjectActivity paper = correctedPaper("13800138351");
        assertEquals("已批改", UserSteps.text(paper.findViewById(R.id.listView), 0, R.id.statusTV));
        paper.findViewById(R.id.checkReport).performClick();
        // The report screen receives a url extra; the page fetched from it must contain the score
        // 42, the teacher's remark and the first typed answer.
        try (InputStream page = new URL(UserSteps.nextScreen(paper).getStringExtra("url")).openStream()) {
            String report = new String(page.readAllBytes(), StandardCharsets.UTF_8);
            assertTrue(report.contains("得分：42") && report.contains("要点齐全，论证可再充实") && report.contains("分类投放，分类收运"));
        }

        paper.findViewById(R.id.printTV).performClick();
        Intent intent = UserSteps.nextScreen(paper);
        PrintReportActivity print = UserSteps.show(PrintReportActivity.class, intent);
        EditText email = print.findViewById(R.id.emailET);
        // An address whose domain has no dot leaves the send button disabled; with .com added, the
        // click below goes through.
        email.setText("kaoshi@example");
        assertFalse(print.findViewById(R.id.printReportBtn).isEnabled());
        email.setText("kaoshi@example.com");
        print.findViewById(R.id.printReportBtn).performClick();

        // The send result appears as a MaterialDialog carrying the confirmation message.
        UserSteps.waitFor(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog);
        assertEquals("报告已发送至你的邮箱", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialogMessageTV)).getText().toString());
        // A new print screen from the same intent fills in the address that was last sent.
        PrintReportActivity again = UserSteps.show(PrintReportActivity.class, intent);
        assertEquals("kaoshi@example.com", ((EditText) again.findViewById(R.id.emailET)).getText().toString());
    }
}
