/*
 * Walks the phone-and-code login flow screen by screen under Robolectric, with a server started
 * once for the class whose codeFor returns the code it sent to a phone. The helpers build on one
 * another: loginScreen types a phone and ticks the agreement, askForCode taps next and returns the
 * code screen's intent, codeScreen starts that screen, logIn types the sent code and returns the
 * next intent, and logInOnANewDevice logs in again under another ANDROID_ID and answers the device
 * dialog. Each test starts logged out on device-a, and tests that log in use distinct phone
 * numbers. One test swaps RxJava's computation scheduler for a TestScheduler and restores it
 * itself.
 */
package com.solbedor.shenluntiku.module.login.mvp.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static com.solbedor.shenluntiku.UserSteps.nextScreen;
import static com.solbedor.shenluntiku.UserSteps.service;
import static com.solbedor.shenluntiku.UserSteps.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.webkit.WebView;

import com.solbedor.shenluntiku.R;
import com.solbedor.shenluntiku.StandInServer;
import com.solbedor.shenluntiku.module.common.mvp.model.data.b.TokenManager;
import com.solbedor.shenluntiku.module.common.mvp.model.data.b.UserInfoManager;
import com.solbedor.shenluntiku.module.common.mvp.model.error.SimpleApiErrorListener;
import com.solbedor.shenluntiku.module.common.mvp.view.activity.WebViewActivity;
import com.solbedor.shenluntiku.module.common.mvp.view.widget.MaterialDialog;
import com.solbedor.shenluntiku.module.main.mvp.view.activity.MainActivity;
import com.solbedor.shenluntiku.util.VerCodeUtil;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import java.util.concurrent.TimeUnit;

import me.garrevex.man.net.error.ErrorObserver;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.ShenlunServer;

/** Ask for a code, type it in, pass the new-device check, and log in again after expiry. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    /**
     * Static and shared by all tests; created before the first and stopped after the last.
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

    @Before
    public void loggedOut() {
        // Clearing both the token and the user info, then resetting the device to device-a, gives
        // every test the same logged-out starting device.
        TokenManager.getInstance().clearToken();
        UserInfoManager.getInstance().logout();
        onDevice("device-a");
    }

    private static void onDevice(String id) {
        // The device-change tests switch identity by rewriting this one secure setting in the
        // Robolectric application.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, id);
    }

    /** The login screen with the phone typed in and the agreement ticked. */
    private static GetVerCodeActivity loginScreen(String phone) {
        GetVerCodeActivity activity = Robolectric.buildActivity(GetVerCodeActivity.class,
                GetVerCodeActivityAutoBundle.builder().build(RuntimeEnvironment.getApplication())).setup().get();
        activity.phoneET.setText(phone);
        // A typed phone alone is not enough: next stays disabled until the agreement is ticked.
        assertFalse(activity.nextBtn.isEnabled());
        activity.findViewById(R.id.readView).performClick();
        // Idling lets the tick's effects reach the button's enabled state before it is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.nextBtn.isEnabled());
        return activity;
    }

    /** Types the phone, ticks the agreement and asks for the code; returns the code screen's intent. */
    private static Intent askForCode(String phone) {
        GetVerCodeActivity activity = loginScreen(phone);
        activity.nextBtn.performClick();
        return nextScreen(activity);
    }

    private static InputVerCodeActivity codeScreen(String phone) {
        return Robolectric.buildActivity(InputVerCodeActivity.class, askForCode(phone)).setup().get();
    }

    /** Logs in from the code screen; returns where it goes next. */
    private static Intent logIn(String phone) {
        InputVerCodeActivity activity = codeScreen(phone);
        // Typing the last code the server sent for this phone is what triggers the login, with no
        // separate submit tap.
        activity.codeInputView.setText(server.codeFor(phone));
        return nextScreen(activity);
    }

    /** Logs in on device-a, then on device-b, answering the new-device dialog with this button. */
    private static Intent logInOnANewDevice(String phone, int button) {
        logIn(phone);
        // Logging in once on device-a first, then switching to device-b, is what makes the second
        // login come from a device the account has not used.
        onDevice("device-b");
        InputVerCodeActivity activity = codeScreen(phone);
        activity.codeInputView.setText(server.codeFor(phone));
        // The dialog appears only after the server answers the code, so the test polls for it
        // before pressing the chosen button.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        return nextScreen(activity);
    }

    private static String target(Intent intent) {
        return intent.getComponent().getClassName();
    }

    @Test
    public void aPhoneAsksForACodeAndAfterTwoUnusedCodesTypesAPictureCodeFirst() {
        GetVerCodeActivity login = loginScreen("13900000001");
        login.nextBtn.performClick();
        Intent intent = nextScreen(login);
        assertEquals(InputVerCodeActivity.class.getName(), target(intent));
        InputVerCodeActivity activity = Robolectric.buildActivity(InputVerCodeActivity.class, intent).setup().get();
        assertEquals("13900000001", activity.phoneTV.getText().toString());
        // The code screen is built from the intent the login screen started, so its phone label
        // must match the number typed there.
        waitFor(() -> !activity.regetTV.isEnabled()); // the countdown's first tick reaches the screen through the main looper

        // Back on the login screen: a second code, then the third ask gets a picture code to type.
        login.nextBtn.performClick();
        nextScreen(login);
        // The second code is kept so the test can later show a wrong picture code sends nothing
        // new and a right one does.
        String second = server.codeFor("13900000001");
        login.nextBtn.performClick();
        waitFor(() -> login.verCodeView.getVisibility() == View.VISIBLE);
        // The picture code is shown as an image in verCodeIV before its text can be typed.
        assertTrue(login.verCodeIV.getDrawable() != null);
        String picture = VerCodeUtil.getInstance().getCode();
        // Picks a code that cannot match: if the picture code is 0000 it types 1111, and for any
        // other code, say 5831, it types 0000.
        login.verCodeET.setText(picture.equals("0000") ? "1111" : "0000");
        // With a wrong picture code next stays disabled, and the unchanged server code below
        // confirms no new code was sent.
        assertFalse(login.nextBtn.isEnabled());
        assertEquals(second, server.codeFor("13900000001"));

        login.verCodeET.setText(picture);
        login.nextBtn.performClick();
        assertEquals(InputVerCodeActivity.class.getName(), target(nextScreen(login)));
        // Only after the right picture code does a third code, different from the second, get
        // sent.
        assertFalse(second.equals(server.codeFor("13900000001")));
    }

    @Test
    public void theCodeSentLogsInAndOpensTheHome() {
        Intent next = logIn("13900000002");

        assertEquals(MainActivity.class.getName(), target(next));
        // The saved token carries the phone that logged in.
        assertEquals("13900000002", TokenManager.getInstance().getToken().getPhone());
        // A positive user id shows the user info was fetched and stored during login.
        assertTrue(UserInfoManager.getInstance().getUserInfo().getUserId() > 0);
    }

    @Test
    public void aWrongCodeIsClearedAndDoesNotLogIn() {
        InputVerCodeActivity activity = codeScreen("13900000003");
        // Same trick as with the picture code: 000000 is typed unless it is the real code, in
        // which case 111111 is.
        activity.codeInputView.setText(server.codeFor("13900000003").equals("000000") ? "111111" : "000000");
        // Idling lets the rejected verification show its toast and clear the input.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("验证码不正确,请重新输入", ShadowToast.getTextOfLatestToast());
        // The input is emptied so the user can type the code again from the start.
        assertEquals("", activity.codeInputView.getText().toString());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void aNewDeviceIsTrustedByItsOwner() {
        // The negative button is the one that trusts the new device, as the toast then confirms.
        Intent next = logInOnANewDevice("13900000004", DialogInterface.BUTTON_NEGATIVE);

        assertEquals(MainActivity.class.getName(), target(next));
        assertEquals("已信任该设备", ShadowToast.getTextOfLatestToast());
        // Trusted now: the next login here asks nothing.
        assertEquals(MainActivity.class.getName(), target(logIn("13900000004")));
    }

    @Test
    public void aNewDeviceSetsASecurityQuestionThatTheNextNewDeviceMustAnswer() {
        // The positive button leads to setting a security question, answered here with
        // confirmation since setting one asks the user to confirm the answer.
        answerTheQuestion(logInOnANewDevice("13900000005", DialogInterface.BUTTON_POSITIVE), "北京", true);

        onDevice("device-c");
        Intent check = logIn("13900000005");
        // On device-c, a third device, the login leads to the question screen in check mode
        // instead of the home.
        assertTrue(check.getBooleanExtra("isCheckSafeVer", false));
        // Checking an existing answer shows no confirmation dialog, so confirm is false.
        answerTheQuestion(check, "北京", false);
    }

    @Test
    public void aSecurityQuestionIsNotSetWithAnEmptyAnswer() {
        SetOrCheckSafeVerActivity activity = Robolectric.buildActivity(SetOrCheckSafeVerActivity.class,
                logInOnANewDevice("13900000008", DialogInterface.BUTTON_POSITIVE)).setup().get();
        activity.findViewById(R.id.questionView).performClick();
        waitFor(() -> activity.recyclerView.getVisibility() == View.VISIBLE && activity.recyclerView.getChildCount() > 0);
        activity.recyclerView.getChildAt(0).performClick();
        // The dialog already showing before save is kept so the check below can tell whether save
        // opened another one.
        Dialog shown = ShadowDialog.getLatestDialog();
        activity.saveTV.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertSame(shown, ShadowDialog.getLatestDialog()); // no "remember your answer" confirmation
        // With an empty answer no screen is started, so the user stays on the question screen.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    /**
     * Picks the first question in the list, types the answer and saves; confirm is true when
     * setting a question and false when checking one.
     */
    private static void answerTheQuestion(Intent intent, String answer, boolean confirm) {
        SetOrCheckSafeVerActivity activity = Robolectric.buildActivity(SetOrCheckSafeVerActivity.class, intent).setup().get();
        activity.findViewById(R.id.questionView).performClick();
        waitFor(() -> activity.recyclerView.getVisibility() == View.VISIBLE && activity.recyclerView.getChildCount() > 0);
        activity.recyclerView.getChildAt(0).performClick();
        // The first list entry is the birthplace question, so both setting and checking use the
        // same question.
        assertEquals("您的出生地是？", activity.questionTV.getText().toString());
        activity.answerET.setText(answer);
        activity.saveTV.performClick();
        if (confirm) {
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        }
        assertEquals(MainActivity.class.getName(), target(nextScreen(activity)));
    }

    @Test
    public void anExpiredSessionOpensTheLoginWithThePhoneFilledIn() {
        logIn("13900000006");
        // The stored token is replaced and saved, so the next API call carries a token the server
        // did not issue.
        TokenManager.getInstance().getToken().setAccessToken("expired");
        TokenManager.getInstance().saveToken();
        // The observer does nothing with data and has an empty error listener, so any relogin that
        // follows comes from the app's own handling of the rejected call.
        service().getUserInfo().blockingSubscribe(new ErrorObserver<Object>(SimpleApiErrorListener.EMPTY) {
            @Override
            public void onNext(Object o) {
            }
        });
        // The relogin intent is read from the application, since the call ran outside any
        // activity.
        Intent relogin = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue(relogin.getBooleanExtra("isExpiration", false));
        assertTrue(relogin.getBooleanExtra("relogin", false));

        GetVerCodeActivity activity = Robolectric.buildActivity(GetVerCodeActivity.class, relogin).setup().get();
        assertEquals(View.VISIBLE, activity.reloginTipTV.getVisibility());
        // The phone from the expired session is typed in for the user, with the relogin tip
        // visible.
        assertEquals("13900000006", activity.phoneET.getText().toString());
        // The expiry also ended the session: no token and no user info remain.
        assertFalse(TokenManager.getInstance().isLoggedIn());
        assertNull(UserInfoManager.getInstance().getUserInfo());
    }

    @Test
    public void afterTheCountdownAVoiceCallOrANewCodeCanBeAsked() {
        // A local TestScheduler drives the resend countdown; the finally block resets
        // RxJavaPlugins even if an assertion fails.
        TestScheduler clock = new TestScheduler();
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        try {
            String phone = "13900000007";
            InputVerCodeActivity activity = codeScreen(phone);
            String first = server.codeFor(phone);
            // Sixty seconds of virtual time ends the countdown, after which idling lets the re-get
            // link become enabled.
            clock.advanceTimeBy(60, TimeUnit.SECONDS);
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(activity.regetTV.isEnabled());

            // The help link opens a MaterialDialog, which must be showing before the re-get tap.
            activity.helpTv.performClick();
            waitFor(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog);
            assertTrue(ShadowDialog.getLatestDialog().isShowing());
            activity.regetTV.performClick();
            // The countdown starts again once the app has the answer for the new code.
            waitFor(() -> {
                clock.triggerActions();
                return !activity.regetTV.isEnabled();
            });
            assertFalse(first.equals(server.codeFor(phone)));

            // The newly sent code, not the first, is the one that logs in.
            activity.codeInputView.setText(server.codeFor(phone));
            assertEquals(MainActivity.class.getName(), target(nextScreen(activity)));
        } finally {
            RxJavaPlugins.reset();
        }
    }

    @Test
    public void theCannotLogInLinkOpensItsHelpPage() {
        // Built with no intent, so the screen opens without a relogin phone or tip.
        GetVerCodeActivity login = Robolectric.buildActivity(GetVerCodeActivity.class).setup().get();
        login.findViewById(R.id.cannotLoginBtn).performClick();

        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, nextScreen(login)).setup().get();
        // Idling lets the web screen set its title before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("无法登录", page.getTitle().toString());
        WebView web = (WebView) page.findViewById(R.id.bridgeWebView);
        assertEquals("http://app.example/admin/cannotLogin", shadowOf(web).getLastLoadedUrl());
    }
}
