package com.solbedor.shenluntiku;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.solbedor.shenluntiku.module.common.mvp.model.bean.LoginInfo;
import com.solbedor.shenluntiku.module.common.mvp.model.data.api.ShenlunService;
import com.solbedor.shenluntiku.module.common.mvp.model.data.b.TokenManager;
import com.solbedor.shenluntiku.module.common.mvp.model.data.b.UserInfoManager;
import com.solbedor.shenluntiku.module.shenlun.mvp.model.bean.course.SubCourse;
import com.solbedor.shenluntiku.util.AppNavigator;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import me.garrevex.man.base.App;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import stubserver.ShenlunServer;

/** Steps the course-content job tests share: log in as the code screen does, open a course item as its row does. */
public final class CourseSteps {

    private static final List<ActivityController<?>> started = new ArrayList<>();

    private CourseSteps() {
    }

    public static ShenlunService service() {
        return App.getInstance().getAppComponent().provideRepository().obtainService(ShenlunService.class);
    }

    /** Asks for a code, logs in with it and keeps token and user as the code screen does. */
    public static void logIn(ShenlunServer server, String phone) {
        service().requestSmsCode(phone, "").blockingFirst();
        LoginInfo info = service().login(phone, server.codeFor(phone), "device-1", "Robolectric").blockingFirst().getData();
        TokenManager.getInstance().setToken(info.getToken());
        TokenManager.getInstance().saveToken();
        UserInfoManager.getInstance().login(info.getUser());
    }

    /** The item of a course, as the course page lists it. */
    public static SubCourse item(int courseId, int userCourseDetailId) {
        for (SubCourse sub : service().getNormalCourseDetail(courseId).blockingFirst().getData().getSubCourseListData()) {
            if (sub.getUserCourseDetailId() == userCourseDetailId) {
                return sub;
            }
        }
        throw new AssertionError("no item " + userCourseDetailId + " in course " + courseId);
    }

    /** Taps the item's row on a course page: the intent of the screen it opens (null when none opens). */
    public static Intent open(int courseId, int userCourseDetailId, String courseTitle) {
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        AppNavigator.openSubCourse(page, courseTitle, item(courseId, userCourseDetailId));
        return shadowOf(page).getNextStartedActivity();
    }

    /** Starts a screen as the system does; closeAll closes it after the test. */
    public static <T extends Activity> ActivityController<T> start(Class<T> screen, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        started.add(controller);
        return controller;
    }

    public static <T extends Activity> T show(Class<T> screen, Intent intent) {
        return start(screen, intent).get();
    }

    /** Closes the screens a test started, so they stop hearing the app's events (a process-wide bus) in later tests. Call from @After. */
    public static void closeAll() {
        for (ActivityController<?> controller : started) {
            if (!controller.get().isDestroyed()) {
                controller.pause().stop().destroy();
            }
        }
        started.clear();
    }

    /** Lets background calls answer and the main looper's clock run with the wall clock, until the condition holds (10 s at most). */
    public static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        if (!condition.getAsBoolean()) {
            throw new AssertionError("timed out");
        }
    }

    /** The status the course page shows for an item (10 viewed, 20 done). */
    public static int status(int courseId, int userCourseDetailId) {
        return item(courseId, userCourseDetailId).getSubStatus();
    }
}
