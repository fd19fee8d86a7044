/*
 * Carries ssId between an Intent or Bundle and ExercisesCommentActivity.
 * builder(ssId).createIntent builds the launch intent, bind copies the value back into the
 * activity's field, and pack writes it out for saved state.
 */
package com.solbedor.shenluntiku.module.mianshi.mvp.view.activity.respond;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;

public final class ExercisesCommentActivityAutoBundle {

    @NonNull
    public static Builder builder(int ssId) {
        return new Builder(ssId);
    }

    public static void bind(@NonNull final ExercisesCommentActivity target, @NonNull Intent data) {
        // An intent with no extras returns quietly and leaves ssId at its default of 0, unlike the
        // Bundle overload, which throws.
        if (data.getExtras() == null) return;

        bind(target, data.getExtras());
    }

    public static void bind(@NonNull final ExercisesCommentActivity target, @NonNull Bundle data) {
        // ssId is required, so a bundle without it fails here rather than loading comment 0.
        if (!data.containsKey("ssId"))
            throw new IllegalStateException("ssId is required, but not found in the bundle.");
        target.ssId = data.getInt("ssId");
    }

    public static void pack(@NonNull final ExercisesCommentActivity target, @NonNull Bundle bundle) {
        // pack always writes the key, so a bundle it produced later passes the check in bind.
        bundle.putInt("ssId", target.ssId);
    }

    public final static class Builder {

        private final Bundle args;

        public Builder(int ssId) {
            args = new Bundle();
            args.putInt("ssId", ssId);
        }

        @NonNull
        public Intent createIntent(@NonNull Context context) {
            Intent intent = new Intent(context, ExercisesCommentActivity.class);
            intent.putExtras(args);

            return intent;
        }

    }

}
