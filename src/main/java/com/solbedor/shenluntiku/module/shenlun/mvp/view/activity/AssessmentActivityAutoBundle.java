/*
 * Carries AssessmentActivity's launch extras under the keys "title", "id", "from" and
 * "isDoComplete". builder gives an IntentBuilder that stores the three required values,
 * setDoComplete adds the optional flag, and createIntent puts them on an Intent for
 * AssessmentActivity. bind copies the extras back into the activity's fields, and pack writes the
 * fields into a Bundle, so the keys in all three must match.
 */
package com.solbedor.shenluntiku.module.shenlun.mvp.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;

public final class AssessmentActivityAutoBundle {

    public static @NonNull
    AssessmentActivityAutoBundle. IntentBuilder builder(@NonNull String title, int id, int from) {
        return new AssessmentActivityAutoBundle.IntentBuilder(title,id,from);
    }

    /**
     * An intent with no extras leaves every field at its default instead of failing the required
     * checks.
     */
    public static void bind(@NonNull AssessmentActivity target, @NonNull Intent intent) {
        if (intent.getExtras() == null) {
            return;
        }
        bind(target, intent.getExtras());
    }

    /**
     * Required keys are checked in the order title, id, from, and the first missing one throws
     * IllegalStateException. isDoComplete is copied only when present, keeping the field's default
     * otherwise.
     */
    public static void bind(@NonNull AssessmentActivity target, @NonNull Bundle state) {
        if (!state.containsKey("title")) {
            throw new IllegalStateException("title is required, but not found in the bundle.");
        }
        target.title = state.getString("title");

        if (!state.containsKey("id")) {
            throw new IllegalStateException("id is required, but not found in the bundle.");
        }
        target.id = state.getInt("id");

        if (!state.containsKey("from")) {
            throw new IllegalStateException("from is required, but not found in the bundle.");
        }
        target.from = state.getInt("from");

        if (state.containsKey("isDoComplete")) {
            target.isDoComplete = state.getBoolean("isDoComplete");
        }
    }

    /**
     * Writes all four fields, including isDoComplete, so a later bind on this bundle passes every
     * required check; a null title throws before anything is written.
     */
    public static void pack(@NonNull AssessmentActivity source, @NonNull Bundle state) {
        if (source.title == null) {
            throw new IllegalStateException("title must not be null.");
        }
        state.putString("title", source.title);

        state.putInt("id", source.id);

        state.putInt("from", source.from);

        state.putBoolean("isDoComplete", source.isDoComplete);
    }

    public static final class IntentBuilder {
        private final Bundle mBundle = new Bundle();

        public IntentBuilder( @NonNull String title, int id, int from) {
            mBundle.putString("title", title);

            mBundle.putInt("id", id);

            mBundle.putInt("from", from);

        }

        public @NonNull
        IntentBuilder setDoComplete(boolean isDoComplete) {

            mBundle.putBoolean("isDoComplete", isDoComplete);

            return this;
        }


        public @NonNull
        Intent createIntent(@NonNull Context context) {
            Intent intent = new Intent(context, AssessmentActivity.class);
            intent.putExtras(mBundle);
            return intent;
        }
    }

}
