package com.solbedor.shenluntiku.module.common.mvp.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;

/**
 * Reads and writes apId under the key "apId". Builder, bind and pack must all use that same key.
 */
public final class AATAnswerSubmitActivityAutoBundle {
    /**
     * Construct {@link Builder} holding the required apId.
     */
    @NonNull
    public static AATAnswerSubmitActivityAutoBundle.Builder builder(int apId) {
        return new AATAnswerSubmitActivityAutoBundle.Builder(apId);
    }

    /**
     * Restore fields from {@link Intent}.
     * Equivalent to bind(activity, intent.getExtras()).
     */
    public static void bind(@NonNull AATAnswerSubmitActivity activity, @NonNull Intent intent) {
        // An intent with no extras leaves apId unchanged rather than throwing.
        if (intent.getExtras() == null) return;
        bind(activity, intent.getExtras());
    }

    /**
     * Restore fields from {@link Bundle}.
     */
    public static void bind(@NonNull AATAnswerSubmitActivity activity, @NonNull Bundle bundle) {
        // apId is required. A missing key throws instead of silently defaulting to 0.
        if (!bundle.containsKey("apId")) {
          throw new IllegalStateException("apId is required, but not found in the bundle.");
        }
        activity.apId = bundle.getInt("apId");
    }

    /**
     * Pack all the fields into a passed-in {@link Bundle}.
     */
    public static void pack(@NonNull AATAnswerSubmitActivity activity, @NonNull Bundle bundle) {
        bundle.putInt("apId", activity.apId);
    }

    /**
     * A builder holding the fields in a bundle.
     */
    public static final class Builder {
        private final Bundle bundle = new Bundle();

        public Builder(int apId) {
            this.bundle.putInt("apId", apId);
        }

    }
}
