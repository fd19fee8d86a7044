package com.solbedor.shenluntiku.mvp.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;

public final class LoginActivityAutoBundle {
    /**
     * Creates a new builder object for the given activity.
     * @return The builder object
     */
    @NonNull
    public static LoginActivityAutoBundle.Builder builder() {
        return new Builder();
    }

    /**
     * Binds all arguments to the activity.
     * @param activity Your activity
     */
    public static void bind(@NonNull LoginActivity activity, @NonNull Intent intent) {
        if (intent.getExtras() != null) {
            bind(activity, intent.getExtras());
        }
    }

    /**
     * Binds all arguments to the activity
     * @param activity Your activity
     */
    public static void bind(@NonNull LoginActivity activity, @NonNull Bundle savedInstanceState) {
        // relogin is only set when the key is present, so a missing key leaves it false.
        if (savedInstanceState.containsKey("relogin")) {
            activity.relogin = savedInstanceState.getBoolean("relogin");
        }
    }

    /**
     * Pack all fields in your activity to {@link Bundle}.
     */
    public static void pack(@NonNull LoginActivity activity, @NonNull Bundle state) {
        // The boolean is always written, even when false, so saved state always holds the key.
        state.putBoolean("relogin", activity.relogin);
    }

    /**
     * This Builder has no setters, so mBundler stays empty.
     */
    public static final class Builder {
        private final Bundle mBundler = new Bundle();
    }
}
