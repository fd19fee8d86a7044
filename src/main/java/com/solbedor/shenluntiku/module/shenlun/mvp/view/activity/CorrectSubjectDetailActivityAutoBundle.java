/*
 * Moves the activity's launch arguments between Intents, Bundles and its ueId and ssId fields.
 * Builder writes them into an Intent, bind reads them back into the activity, and pack writes the
 * current field values into a Bundle. ueId is mandatory, and bind throws IllegalStateException
 * when it is absent. ssId is read only when present, so the field otherwise keeps its default of
 * 0.
 */
package com.solbedor.shenluntiku.module.shenlun.mvp.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;

public final class CorrectSubjectDetailActivityAutoBundle {
    public static void bind(@NonNull final CorrectSubjectDetailActivity target, @NonNull final Intent source) {
        // An Intent without extras leaves both fields untouched and skips the ueId check.
        if (source.getExtras() != null) {
            bind(target, source.getExtras());
        }
    }

    public static void bind(@NonNull final CorrectSubjectDetailActivity target,
            @NonNull final Bundle source) {
        if (!source.containsKey("ueId")) {
            throw new IllegalStateException("ueId is required, but not found in the bundle.");
        }
        target.ueId = source.getInt("ueId");
        if (source.containsKey("ssId")) {
            target.ssId = source.getInt("ssId");
        }
    }

    @NonNull
    public static Builder builder(final int ueId) {
        return new Builder(ueId);
    }

    public static void pack(@NonNull final CorrectSubjectDetailActivity source,
            @NonNull final Bundle target) {
        // Both keys are always written, so a Bundle filled by pack passes bind's ueId check.
        target.putInt("ueId", source.ueId);
        target.putInt("ssId", source.ssId);
    }

    public static final class Builder {
        private final Bundle args = new Bundle();

        public Builder(final int ueId) {
            args.putInt("ueId", ueId);
        }

        @NonNull
        public Intent createIntent(@NonNull final Context context) {
            final Intent intent = new Intent(context, CorrectSubjectDetailActivity.class);
            intent.putExtras(args);
            return intent;
        }

        @NonNull
        public Builder withSsId(final int ssId) {
            args.putInt("ssId", ssId);
            return this;
        }
    }
}
