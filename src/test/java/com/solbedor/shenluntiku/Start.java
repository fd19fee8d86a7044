package com.solbedor.shenluntiku;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.solbedor.shenluntiku.app.BootstrapApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.Arrays;

import me.garrevex.man.base.App;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;

import stubserver.ShenlunServer;

/**
 * The app's start, with Robolectric as its host: the manifest's application, then its MAIN/LAUNCHER
 * screen, against the server stand-in (or the server -Dapp.server names). Answers the first-run
 * permission request as a user who allows it, lets the app's own timers run, follows each screen the
 * app opens, prints the server and each screen's class, and saves the last screen as target/start.png.
 * Not a test; run it with
 * mvn -B test -Dtest=Start -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = BootstrapApplication.class, qualifiers = "w360dp-h640dp-xhdpi")
public class Start {

    @Test
    public void run() throws Exception {
        ShenlunServer server = System.getProperty(App.SERVER_PROPERTY) == null ? StandInServer.start() : null;
        System.out.println("server: " + System.getProperty(App.SERVER_PROPERTY));
        try {
            Application app = RuntimeEnvironment.getApplication();
            Intent next = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            Activity screen = null;
            while (next != null) {
                if (PackageManager.ACTION_REQUEST_PERMISSIONS.equals(next.getAction())) {
                    PermissionsRequest asked = shadowOf(screen).getLastRequestedPermission();
                    shadowOf(app).grantPermissions(asked.requestedPermissions);
                    int[] granted = new int[asked.requestedPermissions.length];
                    Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
                    screen.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, granted);
                } else {
                    screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
                    System.out.println("screen: " + screen.getClass().getName());
                }
                next = nextScreen(screen);
            }
            save(screen, new File("target/start.png"));
            System.out.println("saved: target/start.png");
        } finally {
            if (server != null) {
                StandInServer.stop(server);
            }
        }
    }

    /** The next screen this one opens, or null when it opens none within UserSteps.waitFor's time. */
    private static Intent nextScreen(Activity from) {
        try {
            return UserSteps.nextScreen(from);
        } catch (AssertionError none) {
            return null;
        }
    }

    private static void save(Activity screen, File png) throws Exception {
        View decor = screen.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        png.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
