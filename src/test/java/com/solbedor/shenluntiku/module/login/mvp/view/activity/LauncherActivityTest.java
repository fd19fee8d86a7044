/*
 * Checks the splash screen's routing with RxJava's computation scheduler swapped for a
 * TestScheduler, so the 3-second delay passes at once by moving a virtual clock. Each test starts
 * with the token cleared; the first-run test denies all four requested permissions and expects the
 * code-request screen, and a stored check_permission flag plus a saved token lead to the home.
 * RxJavaPlugins is reset after each test so the swapped scheduler does not reach other classes.
 */
package com.solbedor.shenluntiku.module.login.mvp.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;

import com.blankj.utilcode.util.SPUtils;
import com.solbedor.shenluntiku.module.common.mvp.model.bean.Token;
import com.solbedor.shenluntiku.module.common.mvp.model.data.b.TokenManager;
import com.solbedor.shenluntiku.module.main.mvp.view.activity.MainActivity;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;

/** The splash asks for permissions on the first run, then after 3 s opens login or home. */
@RunWith(RobolectricTestRunner.class)
public class LauncherActivityTest {

    /**
     * JUnit makes a new instance for each test, so each test gets its own virtual clock starting
     * at zero.
     */
    private final TestScheduler clock = new TestScheduler();

    @Before
    public void setUp() {
        // Must run before any activity is built; otherwise the delay would be scheduled on a real
        // computation scheduler and never fire when the clock advances.
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        TokenManager.getInstance().clearToken();
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
    }

    private Intent launchAndWait(LauncherActivity activity) {
        // Three seconds of virtual time fires the splash delay; idling the main looper then runs
        // whatever the timer posted there before the started intent is read.
        clock.advanceTimeBy(3, TimeUnit.SECONDS);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void firstRunAsksForPermissionsThenOpensTheLogin() {
        LauncherActivity activity = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        assertEquals(4, asked.requestedPermissions.length);
        // Takes the permission dialog's intent off the queue, so the next read sees only the
        // splash's own routing.
        shadowOf(activity).getNextStartedActivity(); // the system's permission dialog
        // Null here shows routing waits for the permission answer, not only for the timer.
        assertNull(launchAndWait(activity));

        // Four results, one per permission asserted above, all denied.
        int[] denied = new int[4];
        java.util.Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, denied);
        Intent next = launchAndWait(activity);

        assertEquals(GetVerCodeActivity.class.getName(), next.getComponent().getClassName());
        // The next start asks no more.
        LauncherActivity again = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        // A second launch in the same run requests no permissions at all.
        assertNull(shadowOf(again).getLastRequestedPermission());
    }

    @Test
    public void aLoggedInUserGoesStraightToTheHome() {
        // With check_permission stored as 1 the test expects no permission request to hold up the
        // routing.
        SPUtils.getInstance().put("check_permission", 1);
        Token token = new Token();
        token.setAccessToken("t");
        TokenManager.getInstance().setToken(token);
        // saveToken persists the token so the launcher finds a logged-in user when it starts.
        TokenManager.getInstance().saveToken();

        LauncherActivity activity = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        Intent next = launchAndWait(activity);

        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }
}
