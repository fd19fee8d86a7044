/*
 * Exercises the home screen and settings after a login with one fixed phone number, against a
 * server started once for the class. Before each test it logs out of push and closes the ObjectBox
 * cache, then logs in. Tab checks go through the fragment manager by class-name tag, start-up sync
 * is read back from the cache, push binding is seen through log messages under the shenluntikuapp
 * tag, and the update path is followed from the offer dialog through a download notification to
 * the installer intent.
 */
package com.solbedor.shenluntiku.module.main.mvp.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.solbedor.shenluntiku.UserSteps.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import com.solbedor.shenluntiku.R;
import com.solbedor.shenluntiku.StandInServer;
import com.solbedor.shenluntiku.UserSteps;
import com.solbedor.shenluntiku.integration.alipush.PushManager;
import com.solbedor.shenluntiku.module.common.mvp.model.data.b.ObjectBoxCache;
import com.solbedor.shenluntiku.module.common.mvp.model.data.b.TokenManager;
import com.solbedor.shenluntiku.module.common.mvp.model.data.b.UserInfoManager;
import com.solbedor.shenluntiku.module.login.mvp.view.activity.GetVerCodeActivity;
import com.solbedor.shenluntiku.module.main.mvp.view.fragment.CourseHallFragment;
import com.solbedor.shenluntiku.module.main.mvp.view.fragment.MineCourseFragment;
import com.solbedor.shenluntiku.module.main.mvp.view.fragment.MineFragment;
import com.solbedor.shenluntiku.module.shenlun.mvp.view.activity.CourseExpandListActivity;

import me.garrevex.man.integration.EventManager;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import stubserver.ShenlunServer;

/** The home after login, its start-up work, the update check, push and logging out. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Every test logs in with this number.
     */
    private static final String PHONE = "13700000001";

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
    public void logIn() {
        // Push logout and closing the cache both happen before the login, so the home opened by
        // each test starts after them.
        PushManager.getInstance().onLogout();
        ObjectBoxCache.getInstance().close();
        UserSteps.logIn(server, PHONE);
    }

    private static MainActivity openHome() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class,
                MainActivityAutoBundle.builder().createIntent(RuntimeEnvironment.getApplication())).setup().get();
        // Idling runs the start-up work the home posted to the main looper during setup.
        shadowOf(Looper.getMainLooper()).idle();
        return home;
    }

    private static boolean shown(MainActivity home, Class<? extends Fragment> tab) {
        // Fragments are tagged with their class name, so an unvisited tab has no fragment and
        // counts as not shown, and a visited one counts only while not hidden.
        Fragment f = home.getSupportFragmentManager().findFragmentByTag(tab.getName());
        return f != null && !f.isHidden();
    }

    private static boolean logged(String message) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("shenluntikuapp")) {
            // Matches the whole message exactly, not a substring.
            if (item.msg.equals(message)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void theHomeOpensOnMyCoursesSwitchesTabsAndSyncsTheBaseData() {
        MainActivity home = openHome();

        assertTrue(TokenManager.getInstance().isLoggedIn());
        assertEquals(R.id.navigation_one, home.bottomNavigationView.getSelectedItemId());
        assertTrue(shown(home, MineCourseFragment.class));
        home.findViewById(R.id.navigation_third).performClick();
        waitFor(() -> shown(home, MineFragment.class));
        assertFalse(shown(home, MineCourseFragment.class));
        // The home answers bus event 2500 by switching to the course hall tab and selecting its
        // navigation item.
        EventManager.getInstance().post(2500);
        waitFor(() -> shown(home, CourseHallFragment.class));
        assertEquals(R.id.navigation_two, home.bottomNavigationView.getSelectedItemId());

        // The base data synced after opening fills the cache: provinces, exam types, and base data
        // under keys 1 and 10.
        waitFor(() -> !ObjectBoxCache.getInstance().getProvinces().isEmpty() && !ObjectBoxCache.getInstance().getExamTypes().isEmpty()
                && ObjectBoxCache.getInstance().getBaseData(1) != null && ObjectBoxCache.getInstance().getBaseData(10) != null);
    }

    @Test
    public void aCourseListAskedForOpensOnceNotWithEveryNewHome() {
        MainActivity home = openHome();
        // Bus event 2535 with 101 starts the course list screen from the open home.
        EventManager.getInstance().post(2535, 101);
        assertEquals(CourseExpandListActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        Intent next = shadowOf(openHome()).getNextStartedActivity();
        // A second home must not start the course list again; it may start nothing or another
        // screen.
        assertTrue(next == null || !CourseExpandListActivity.class.getName().equals(next.getComponent().getClassName()));
    }

    @Test
    public void loggingOutFromSettingsUnbindsThePushAccountAndEndsTheSession() {
        openHome();
        // Waits for the push account binding before logging out, so the unbind checked later
        // follows a finished bind.
        waitFor(() -> logged("bind account success"));
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.findViewById(R.id.exitView).performClick();
        // Idling lets the logout run before the started intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(settings).getNextStartedActivity();
        assertEquals(GetVerCodeActivity.class.getName(), next.getComponent().getClassName());

        GetVerCodeActivity login = Robolectric.buildActivity(GetVerCodeActivity.class, next).setup().get();
        assertTrue(logged("unbind account success"));
        assertFalse(TokenManager.getInstance().isLoggedIn());
        assertNull(UserInfoManager.getInstance().getUserInfo());
        // Unlike the expiry path in the login tests, logging out by choice hides the relogin tip.
        assertEquals(View.GONE, login.findViewById(R.id.reloginTipTV).getVisibility());
    }

    @Test
    public void aNewerVersionIsOfferedWhenTheHomeOpens() {
        // Version 1.1.0 with code 2 is newer than this build's 1.0.0 with code 1.
        server.publishVersion("1.1.0", 2);
        // Storage permission is granted up front; the test never answers a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity home = openHome();

        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog offer = (AlertDialog) ShadowDialog.getLatestDialog();
        // The offer dialog's title shows the published version name.
        assertEquals("发现新版本 1.1.0", ((TextView) offer.findViewById(R.id.alertTitle)).getText().toString());

        // The package at the link downloads from the file host, then goes to the system installer.
        offer.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        NotificationManager notes = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // The download finishes when exactly one notification exists and its text is the
        // download-complete message; the test polls until then.
        waitFor(() -> shadowOf(notes).size() == 1
                && "下载完成".equals(shadowOf(notes).getNotification(0).extras.getCharSequence(Notification.EXTRA_TEXT).toString()));
        // The installer is started for a result, with ACTION_VIEW and the APK MIME type.
        Intent installer = shadowOf(home).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_VIEW, installer.getAction());
        assertEquals("application/vnd.android.package-archive", installer.getType());
    }

    @Test
    public void settingsSaysTheAppIsUpToDate() {
        server.publishVersion("1.0.0", 1); // this build's version
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // The permission is granted after the screen is built but before the version check is
        // tapped.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        settings.findViewById(R.id.checkVersion).performClick();

        // With the published version equal to this build's, the check ends in the up-to-date
        // toast.
        waitFor(() -> "当前已是最新版本".equals(ShadowToast.getTextOfLatestToast()));
    }
}
