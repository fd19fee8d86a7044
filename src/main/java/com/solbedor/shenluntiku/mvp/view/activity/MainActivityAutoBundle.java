package com.solbedor.shenluntiku.mvp.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;

public final class MainActivityAutoBundle {
    /**
     * Creates a new builder object for the given activity.
     * @return The builder object
     */
    @NonNull
    public static MainActivityAutoBundle.Builder builder() {
        return new Builder();
    }

    /**
     * Binds all arguments to the activity.
     * @param activity Your activity
     */
    public static void bind(@NonNull MainActivity activity, @NonNull Intent intent) {
        if (intent.getExtras() != null) {
            bind(activity, intent.getExtras());
        }
    }

    /**
     * Binds all arguments to the activity
     * @param activity Your activity
     */
    public static void bind(@NonNull MainActivity activity, @NonNull Bundle savedInstanceState) {
        // index is only overwritten when the key is present. Otherwise it keeps its default of 1.
        if (savedInstanceState.containsKey("index")) {
            activity.index = savedInstanceState.getInt("index");
        }
    }

    /**
     * Pack all fields in your activity to {@link Bundle}.
     */
    public static void pack(@NonNull MainActivity activity, @NonNull Bundle state) {
        // Always written, so restored state reopens the last selected tab.
        state.putInt("index", activity.index);
    }

    /**
     * This Builder has no setters, so mBundler stays empty.
     */
    public static final class Builder {
        private final Bundle mBundler = new Bundle();
    }
}
