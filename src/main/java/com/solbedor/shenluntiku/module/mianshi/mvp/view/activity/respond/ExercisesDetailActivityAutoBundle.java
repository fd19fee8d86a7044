/*
 * Moves uepId, uesId and comeFromById between an Intent or Bundle and ExercisesDetailActivity.
 * builder(uepId), with an optional setComeFromById, builds the launch intent; bind copies values
 * back into the fields, and pack writes them for saved state. Builder has no setter for uesId, so
 * launched intents leave it at 0 unless a bundle that contains it is bound.
 */
package com.solbedor.shenluntiku.module.mianshi.mvp.view.activity.respond;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;

public final class ExercisesDetailActivityAutoBundle {

    @NonNull
    public static Builder builder(int uepId) {
        return new Builder(uepId);
    }

    public static void bind(@NonNull final ExercisesDetailActivity target, @NonNull Intent data) {
        // An intent without extras returns quietly, leaving all three fields at their defaults.
        if (data.getExtras() == null) return;

        bind(target, data.getExtras());
    }

    public static void bind(@NonNull final ExercisesDetailActivity target, @NonNull Bundle data) {
        // uepId is required, so its absence throws; the other two keys are optional.
        if (!data.containsKey("uepId"))
            throw new IllegalStateException("uepId is required, but not found in the bundle.");
        target.uepId = data.getInt("uepId");
        // Missing optional keys leave the fields untouched, which keeps uesId and comeFromById at
        // 0.
        if (data.containsKey("uesId"))
            target.uesId = data.getInt("uesId");
        if (data.containsKey("comeFromById"))
            target.comeFromById = data.getInt("comeFromById");
    }

    public static void pack(@NonNull final ExercisesDetailActivity target, @NonNull Bundle bundle) {
        // pack writes all three keys, so a restored bundle always carries the optional ones too.
        bundle.putInt("uepId", target.uepId);
        bundle.putInt("uesId", target.uesId);
        bundle.putInt("comeFromById", target.comeFromById);
    }

    public final static class Builder {

        private final Bundle args;

        public Builder(int uepId) {
            args = new Bundle();
            args.putInt("uepId", uepId);
        }

        @NonNull
        public Builder setComeFromById(int comeFromById) {
            // Returns the same builder so calls can be chained before createIntent.
            args.putInt("comeFromById", comeFromById);
            return this;
        }

        @NonNull
        public Intent createIntent(@NonNull Context context) {
            Intent intent = new Intent(context, ExercisesDetailActivity.class);
            intent.putExtras(args);

            return intent;
        }

    }

}
