package me.garrevex.man.util;

import android.support.design.widget.Snackbar;
import android.view.View;

/**
 * A short Snackbar over the screen that holds the given view.
 */
public final class SnackbarUtils {

    private SnackbarUtils() {
    }

    public static void show(View view, CharSequence text) {
        if (view != null) {
            Snackbar.make(view, text, Snackbar.LENGTH_SHORT).show();
        }
    }
}
