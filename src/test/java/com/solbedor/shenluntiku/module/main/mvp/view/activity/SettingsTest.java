/*
 * Drives the settings screens against a server started once per class; each test logs in the same
 * phone number first and closes all screens afterwards. The click helper taps a view, drains the
 * main looper so posted work runs, and returns the next activity the screen started, whose target
 * class and extras the tests check. The reminder test flips the switch and sets a time through the
 * shown TimePickerDialog, then reads back what the server stored. The feedback tests fill the
 * form, tap the menu view and look for the sent entry in the server's record for that phone.
 */
package com.solbedor.shenluntiku.module.main.mvp.view.activity;

import static com.solbedor.shenluntiku.UserSteps.service;
import static com.solbedor.shenluntiku.UserSteps.text;
import static com.solbedor.shenluntiku.UserSteps.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.SwitchCompat;
import android.widget.EditText;

import com.solbedor.shenluntiku.R;
import com.solbedor.shenluntiku.StandInServer;
import com.solbedor.shenluntiku.UserSteps;
import com.solbedor.shenluntiku.module.common.mvp.view.activity.NoticeSetActivity;

import java.io.File;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.ShenlunServer;

/** Settings, the daily study reminder, feedback with screenshots. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /**
     * Every test uses this account, so feedback entries from earlier tests stay in the server's
     * list; the checks read the newest entry or search for a matching one.
     */
    private static final String PHONE = "13800138004";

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
        UserSteps.logIn(server, PHONE);
    }

    /**
     * Idling the main looper before reading the started activity lets posted click work run first;
     * if nothing was started Robolectric returns null, and the caller's chained call then throws.
     */
    private static Intent click(Activity screen, int id) {
        screen.findViewById(id).performClick();
        shadowOf(screen.getMainLooper()).idle();
        return shadowOf(screen).getNextStartedActivity();
    }

    @Test
    public void settingsShowTheVersionAndOpenTheirPages() throws Exception {
        SettingActivity settings = UserSteps.show(SettingActivity.class);
        // The expected label is built from the installed package's versionName, so no version is
        // written into the test.
        String version = settings.getPackageManager().getPackageInfo(settings.getPackageName(), 0).versionName;
        assertEquals("版本V" + version, text(settings, R.id.versionTV));

        assertEquals(NoticeSetActivity.class.getName(), click(settings, R.id.noticeView).getComponent().getClassName());
        assertEquals("http://app.example/admin/userAgreement", click(settings, R.id.agreementView).getStringExtra("url"));
        // The extra "from" must be 2; 0 is only the fallback for a missing extra, so a missing
        // extra fails the check.
        assertEquals(2, click(settings, R.id.baokaoinfoView).getIntExtra("from", 0));
    }

    @Test
    public void theDailyReminderIsSwitchedOnAndTimed() {
        NoticeSetActivity notice = UserSteps.show(NoticeSetActivity.class);
        // The switch is touched only after the screen shows 20:00, so the loaded state is in place
        // first.
        waitFor(() -> text(notice, R.id.timeTV).equals("20:00"));
        SwitchCompat on = notice.findViewById(R.id.statusSC);
        on.performClick();
        // Polls the server rather than the switch, so the check passes only once the new status
        // has been saved remotely.
        waitFor(() -> service().getNoticeStatus().blockingFirst().getData().getStatus() == 1);
        assertTrue(on.isChecked());

        click(notice, R.id.timeView);
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // updateTime(7, 5) must appear zero-padded as "07:05", both on screen and in the stored
        // time.
        picker.updateTime(7, 5);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> text(notice, R.id.timeTV).equals("07:05"));
        assertEquals("07:05", service().getNoticeStatus().blockingFirst().getData().getTime());
    }

    @Test
    public void feedbackIsSentWithTheContact() {
        FeedbackActivity feedback = UserSteps.show(FeedbackActivity.class);
        ((EditText) feedback.findViewById(R.id.contentET)).setText("视频偶尔卡顿");
        ((EditText) feedback.findViewById(R.id.contactET)).setText("qq 12345");
        feedback.findViewById(R.id.menuView).performClick();

        // Sending finishes the screen; waiting on isFinishing puts the toast and server checks
        // after the send.
        waitFor(feedback::isFinishing);
        assertEquals("谢谢您的反馈,我们会及时跟进", ShadowToast.getTextOfLatestToast());
        // Takes the last entry for the phone, since other tests under the same account may have
        // added entries before it.
        assertEquals("qq 12345", server.feedbackOf(PHONE).get(server.feedbackOf(PHONE).size() - 1).get("contact").getAsString());
    }

    @Test
    public void feedbackWithAScreenshotIsSentInTheBackground() throws Exception {
        File shot = UserSteps.photo(300, 200);
        FeedbackActivity feedback = UserSteps.show(FeedbackActivity.class);
        ((EditText) feedback.findViewById(R.id.contentET)).setText("截图里的题目答案有误");
        // Hands the screen a picked image as if a picker had returned it with request code 188 and
        // RESULT_OK, so no picker is opened.
        feedback.onActivityResult(188, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(shot)));
        feedback.findViewById(R.id.menuView).performClick();
        // With an attachment the screen is already finishing right after the tap, unlike the plain
        // case where the test has to wait, so the sending goes on after the screen is gone.
        assertTrue(feedback.isFinishing());

        // The job gives up the screenshot after three failed uploads (no OSS host here) and sends the text.
        waitFor(() -> server.feedbackOf(PHONE).stream().anyMatch(f -> f.get("con").getAsString().equals("截图里的题目答案有误")));
    }
}
