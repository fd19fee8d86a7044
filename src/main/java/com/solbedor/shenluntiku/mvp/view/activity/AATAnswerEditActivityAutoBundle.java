/*
 * Moves the required answerList between an intent, a saved-state bundle and AATAnswerEditActivity
 * under the single key "answerList". Callers build the launch intent with
 * builder(list).createIntent(context), bind reads the list back on the activity side, and pack
 * writes it into saved state, so the key must match in all three places.
 */
package com.solbedor.shenluntiku.mvp.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;

import java.util.ArrayList;

public final class AATAnswerEditActivityAutoBundle {
    @NonNull
    public static EditBuilder builder(@NonNull ArrayList<String> answerList) {
        return new EditBuilder(answerList);
    }

    public static void bind(@NonNull AATAnswerEditActivity target, @NonNull Intent intent) {
        // An intent with no extras leaves answerList untouched; the missing-key exception is
        // thrown only when extras exist but lack the key.
        if (intent.getExtras() == null) return;
        bind(target, intent.getExtras());
    }

    public static void bind(@NonNull AATAnswerEditActivity target, @NonNull Bundle bundle) {
        if (!bundle.containsKey("answerList")) {
            throw new IllegalStateException("answerList is required, but not found in the bundle.");
        }
        target.answerList = bundle.getStringArrayList("answerList");
    }

    public static void pack(@NonNull AATAnswerEditActivity target, @NonNull Bundle state) {
        // Refusing null here means pack never writes an entry that bind would accept as present
        // yet restore as null.
        if (target.answerList == null) {
            throw new IllegalStateException("answerList must not be null.");
        }
        state.putStringArrayList("answerList", target.answerList);
    }

    public static final class EditBuilder {
        private final Bundle bundle;

        public EditBuilder(@NonNull ArrayList<String> answerList) {
            bundle = new Bundle();
            bundle.putStringArrayList("answerList", answerList);
        }

        @NonNull
        public Intent createIntent(@NonNull Context context) {
            Intent intent = new Intent(context, AATAnswerEditActivity.class);
            // putExtras copies this bundle's entries into the new intent, so every intent made by
            // one builder carries the same list.
            intent.putExtras(bundle);
            return intent;
        }
    }
}
