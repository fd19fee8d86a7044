/*
 * Every public method funnels into the private show, which posts the toast to the main looper so
 * that callers on any thread can use it.
 */
package me.garrevex.man.util;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import me.garrevex.man.base.App;

/**
 * Shows a toast from any thread. The names differ only in how long the text stays.
 */
public final class ToastUtils {

    /**
     * Bound to the main looper once, when the class loads.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private ToastUtils() {
    }

    private static void show(CharSequence text, int duration) {
        // Null or empty text shows nothing, and so does any call made before the application
        // instance exists.
        if (TextUtils.isEmpty(text) || App.getInstance() == null) {
            return;
        }
        // The application context is read again inside the posted task, at the moment it runs.
        MAIN.post(() -> Toast.makeText(App.getInstance(), text, duration).show());
    }

    public static void show(CharSequence text) {
        show(text, Toast.LENGTH_SHORT);
    }

    public static void showShort(CharSequence text) {
        show(text, Toast.LENGTH_SHORT);
    }

    public static void showLong(CharSequence text) {
        show(text, Toast.LENGTH_LONG);
    }

    public static void showMessage(CharSequence text) {
        show(text);
    }

    public static void showToast(CharSequence text) {
        show(text);
    }

    public static void showError(CharSequence text) {
        show(text);
    }

    public static void showSuccess(CharSequence text) {
        show(text);
    }
}
