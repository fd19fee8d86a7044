package com.solbedor.shenluntiku;

import static org.robolectric.Shadows.shadowOf;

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

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import me.garrevex.man.base.App;

import stubserver.ShenlunServer;

/** What the course-job tests share: logging in as the app does, waiting for io→main work, finding views. */
public final class CourseJobSupport {

    private CourseJobSupport() {
    }

    public static ShenlunService service() {
        return App.getInstance().getAppComponent().provideRepository().obtainService(ShenlunService.class);
    }

    /** Drops any session, asks for a code, logs in with it, and keeps token and user as the code screen does. */
    public static void logIn(ShenlunServer server, String phone) {
        TokenManager.getInstance().clearToken();
        service().requestSmsCode(phone, "").blockingFirst();
        LoginInfo info = service().login(phone, server.codeFor(phone), "device-1", "Robolectric").blockingFirst().getData();
        TokenManager.getInstance().setToken(info.getToken());
        TokenManager.getInstance().saveToken();
        UserInfoManager.getInstance().login(info.getUser());
    }

    /** Lets the main looper run until the condition holds (at most 10 s). */
    public static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        throw new AssertionError("timed out waiting");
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

    /** Waits until a view with this text shows, and taps it as a finger would. */
    public static void tap(View root, String text) {
        waitFor(() -> shows(root, text));
        View v = texts(root, text).get(0);
        while (!v.isClickable() && v.getParent() instanceof View && !(v.getParent() instanceof AdapterView)) v = (View) v.getParent();
        if (v.isClickable()) v.performClick(); // a touch goes to the clickable parent, or to the list holding the row
        else ((AdapterView<?>) v.getParent()).performItemClick(v, ((AdapterView<?>) v.getParent()).getPositionForView(v), 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static boolean shows(View root, String text) {
        return !texts(root, text).isEmpty();
    }

    /** Scrolls the list to this adapter position and taps its row. */
    public static void tapAt(RecyclerView list, int position) {
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
