/*
 * Carries subjectNum and examId between an intent, a saved-state bundle and AATAnswerScanActivity
 * under keys equal to the field names. builder(subjectNum, examId).createIntent(context) launches
 * the scan screen, bind reads both values back, and pack stores them in saved state.
 */
package com.solbedor.shenluntiku.mvp.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;

public final class AATAnswerScanActivityAutoBundle {
    @NonNull
    public static ScanBuilder builder(int subjectNum, int examId) {
        return new ScanBuilder(subjectNum, examId);
    }

    public static void bind(@NonNull AATAnswerScanActivity target, @NonNull Intent intent) {
        // With no extras at all, both fields keep their default of 0 and no missing-key error is
        // raised.
        if (intent.getExtras() == null) return;
        bind(target, intent.getExtras());
    }

    public static void bind(@NonNull AATAnswerScanActivity target, @NonNull Bundle bundle) {
        // containsKey is checked because getInt returns 0 for a missing key, which cannot be told
        // apart from a real 0.
        if (!bundle.containsKey("subjectNum")) {
          throw new IllegalStateException("subjectNum is required, but not found in the bundle.");
        }
        target.subjectNum = bundle.getInt("subjectNum");
        if (!bundle.containsKey("examId")) {
          throw new IllegalStateException("examId is required, but not found in the bundle.");
        }
        target.examId = bundle.getInt("examId");
    }

    public static void pack(@NonNull AATAnswerScanActivity target, @NonNull Bundle state) {
        // Ints cannot be null, so nothing is checked before writing.
        state.putInt("subjectNum", target.subjectNum);
        state.putInt("examId", target.examId);
    }

    public static final class ScanBuilder {
        private final Bundle bundle;

        public ScanBuilder(int subjectNum, int examId) {
            bundle = new Bundle();
            bundle.putInt("subjectNum", subjectNum);
            bundle.putInt("examId", examId);
        }

        @NonNull
        public Intent createIntent(@NonNull Context context) {
            Intent intent = new Intent(context, AATAnswerScanActivity.class);
            intent.putExtras(bundle);
            return intent;
        }
    }
}
