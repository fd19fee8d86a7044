/*
 * Carries the evaluate screen's single aupId input under the key "aupId": the builder puts it into
 * an Intent for AATAnswerEvaluateActivity, bind copies it back into the activity field, and pack
 * saves it into a state Bundle.
 */
package com.solbedor.shenluntiku.module.common.mvp.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;

public final class AATAnswerEvaluateActivityAutoBundle {
  public static final class IntentBuilder {
    private final Bundle mBundle = new Bundle();

    public IntentBuilder(int aupId) {
      mBundle.putInt("aupId", aupId);
    }

    @NonNull
    public Intent createIntent(@NonNull Context context) {
      Intent intent = new Intent(context, AATAnswerEvaluateActivity.class);
      intent.putExtras(mBundle);
      return intent;
    }
  }

  @NonNull
  public static IntentBuilder builder(int aupId) {
    return new IntentBuilder(aupId);
  }

  public static void bind(@NonNull AATAnswerEvaluateActivity target, @NonNull Intent intent) {
    // Without extras aupId keeps its default 0 rather than failing.
    if (intent.getExtras() == null) {
        return;
    }
    bind(target, intent.getExtras());
  }

  public static void bind(@NonNull AATAnswerEvaluateActivity target, @NonNull Bundle state) {
    // Extras that exist but lack "aupId" throw instead.
    if (!state.containsKey("aupId")) {
        throw new IllegalStateException("aupId is required, but not found in the bundle.");
    }
    target.aupId = state.getInt("aupId");
  }

  public static void pack(@NonNull AATAnswerEvaluateActivity source, @NonNull Bundle state) {
    state.putInt("aupId", source.aupId);
  }
}
