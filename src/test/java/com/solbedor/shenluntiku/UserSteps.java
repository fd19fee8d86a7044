package com.solbedor.shenluntiku;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.solbedor.shenluntiku.module.common.mvp.model.bean.LoginInfo;
import com.solbedor.shenluntiku.module.common.mvp.model.data.api.ShenlunService;
import com.solbedor.shenluntiku.module.common.mvp.model.data.b.TokenManager;
import com.solbedor.shenluntiku.module.common.mvp.model.data.b.UserInfoManager;
import com.solbedor.shenluntiku.module.shenlun.mvp.model.bean.course.SubCourse;
import com.solbedor.shenluntiku.util.AppNavigator;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.LockSupport;
import java.util.function.BooleanSupplier;

import me.garrevex.man.base.App;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import stubserver.ShenlunServer;

/**
 * Steps the job tests share: log in as the app does, let background work finish, find and tap
 * views as a finger would, open course items as their rows do, hand over a picture, and close the
 * screens a test started.
 */
public final class UserSteps {

    private static final List<ActivityController<?>> started = new ArrayList<>();

    private UserSteps() {
    }

    public static ShenlunService service() {
        return App.getInstance().getAppComponent().provideRepository().obtainService(ShenlunService.class);
    }

    /** Drops any session, asks for a code, logs in with the code the "SMS" carried, and keeps token and user as the app does. */
    public static void logIn(ShenlunServer server, String phone) {
        TokenManager.getInstance().clearToken();
        service().requestSmsCode(phone, "").blockingFirst();
        LoginInfo info = service().login(phone, server.codeFor(phone), "device-1", "Robolectric").blockingFirst().getData();
        TokenManager.getInstance().setToken(info.getToken());
        TokenManager.getInstance().saveToken();
        UserInfoManager.getInstance().login(info.getUser());
    }

    /**
     * Lets background calls answer and the main looper's clock run, until the condition holds (10 s
     * at most). Thread.sleep runs on Robolectric's clock here, so the io threads get real time.
     */
    public static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) {
                return;
            }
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

    /** Every shown TextView under root with exactly this text (or hint, while empty). */
    public static List<TextView> texts(View root, String text) {
        List<TextView> out = new ArrayList<>();
        if (root instanceof TextView && root.isShown() && text.contentEquals(((TextView) root).length() > 0 ? ((TextView) root).getText() : ((TextView) root).getHint() + ""))
            out.add((TextView) root);
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) out.addAll(texts(((ViewGroup) root).getChildAt(i), text));
        return out;
    }

    /** The first shown view of this type under root. */
    public static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root) && root.isShown()) return type.cast(root);
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) return found;
            }
        return null;
    }

    /** The text of the TextView with this id on the screen. */
    public static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The text of the TextView with this id in a row of the list. */
    public static String text(RecyclerView rows, int row, int id) {
        return ((TextView) rows.getChildAt(row).findViewById(id)).getText().toString();
    }

    public static boolean shows(View root, String text) {
        return !texts(root, text).isEmpty();
    }

    /** Waits until a view with this text shows, and taps it as a finger would. */
    public static void tap(View root, String text) {
        waitFor(() -> shows(root, text));
        View v = texts(root, text).get(0);
        while (!v.isClickable() && v.getParent() instanceof View && !(v.getParent() instanceof AdapterView)) v = (View) v.getParent();
        if (v.isClickable()) v.performClick(); // a touch goes to the clickable parent, or to the list holding the row
        else ((AdapterView<?>) v.getParent()).performItemClick(v, ((AdapterView<?>) v.getParent()).getPositionForView(v), 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Scrolls the list to this adapter position and taps its row. */
    public static void tapAt(RecyclerView list, int position) {
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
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

    /** Starts a screen that takes no extras. */
    public static <T extends Activity> T show(Class<T> screen) {
        return show(screen, new Intent(RuntimeEnvironment.getApplication(), screen));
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

    /** A plain JPEG picture in the app's cache, as the camera or the gallery hands one over. */
    public static File photo(int width, int height) throws IOException {
        File file = File.createTempFile("photo", ".jpg", RuntimeEnvironment.getApplication().getCacheDir());
        try (OutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    /** The status the course page shows for an item (10 viewed, 20 done). */
    public static int status(int courseId, int userCourseDetailId) {
        return item(courseId, userCourseDetailId).getSubStatus();
    }
}
