package me.garrevex.man.util;

import android.content.Context;

import me.garrevex.man.base.App;

/**
 * The application context, for code that has no context of its own. Null until App.onCreate has run.
 */
public final class ContextUtils {

    private ContextUtils() {
    }

    public static Context getContext() {
        return App.getInstance();
    }
}
