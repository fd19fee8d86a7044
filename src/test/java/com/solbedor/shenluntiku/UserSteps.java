package com.solbedor.shenluntiku;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.solbedor.shenluntiku.module.common.mvp.model.bean.LoginInfo;
import com.solbedor.shenluntiku.module.common.mvp.model.data.api.ShenlunService;
import com.solbedor.shenluntiku.module.common.mvp.model.data.b.TokenManager;
import com.solbedor.shenluntiku.module.common.mvp.model.data.b.UserInfoManager;

import java.util.concurrent.locks.LockSupport;
import java.util.function.BooleanSupplier;

import me.garrevex.man.base.App;

import stubserver.ShenlunServer;

/** Steps the job tests share: log in as the app does, and let background work finish. */
public final class UserSteps {

    private UserSteps() {
    }

    public static ShenlunService service() {
        return App.getInstance().getAppComponent().provideRepository().obtainService(ShenlunService.class);
    }

    /** Asks for a code, logs in with the code the "SMS" carried, and keeps token and user as the app does. */
    public static void logIn(ShenlunServer server, String phone) {
        service().requestSmsCode(phone, "").blockingFirst();
        LoginInfo info = service().login(phone, server.codeFor(phone), "device-1", "Robolectric").blockingFirst().getData();
        TokenManager.getInstance().setToken(info.getToken());
        TokenManager.getInstance().saveToken();
        UserInfoManager.getInstance().login(info.getUser());
    }

    /** Runs the main looper until the condition holds (at most 10 s); the condition is asked once per turn. */
    public static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            // Thread.sleep runs on Robolectric's clock here; this waits in real time for the io threads.
            LockSupport.parkNanos(50_000_000L);
        }
        throw new AssertionError("timed out");
    }

    /** Waits until the screen starts another one, and gives its intent. */
    public static Intent nextScreen(Activity from) {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
        return next[0];
    }
}
