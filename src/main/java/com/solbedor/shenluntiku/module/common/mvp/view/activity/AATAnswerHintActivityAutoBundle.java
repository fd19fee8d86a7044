/*
 * Carries subjectNum and examId to and from the hint screen through a Bundle under the keys
 * "subjectNum" and "examId". The builder writes both into an Intent, bind reads them back into the
 * activity's fields, and pack writes the current fields into saved state with the same keys so
 * bind can restore them.
 */
package com.solbedor.shenluntiku.module.common.mvp.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;

@SuppressWarnings("ALL")
public final class AATAnswerHintActivityAutoBundle {

  @NonNull
  public static HintActivityBuilder builder(int subjectNum, int examId) {
    return new HintActivityBuilder(subjectNum, examId);
  }

  public static void pack(@NonNull AATAnswerHintActivity target, @NonNull Bundle state) {
    state.putInt("subjectNum", target.subjectNum);
    state.putInt("examId", target.examId);
  }

  /**
   * With no extras at all this returns without touching the fields, so they keep their default of
   * 0.
   */
  public static void bind(@NonNull AATAnswerHintActivity target, @NonNull Intent intent) {
    if (intent.getExtras() != null) {
      bind(target, intent.getExtras());
    }
  }

  /**
   * Both keys are required: a missing one throws IllegalStateException, and since subjectNum is
   * checked first, a bundle lacking both reports subjectNum.
   */
  public static void bind(@NonNull AATAnswerHintActivity target, @NonNull Bundle bundle) {
    String key;
    key = "subjectNum";
    if (bundle.containsKey(key)) {
      target.subjectNum = (int) bundle.getInt(key);
    } else {
      throw new IllegalStateException("subjectNum is required, but not found in the bundle.");
    }
    key = "examId";
    if (bundle.containsKey(key)) {
      target.examId = (int) bundle.getInt(key);
    } else {
      throw new IllegalStateException("examId is required, but not found in the bundle.");
    }
  }

  @SuppressWarnings("WeakerAccess")
  public static final class HintActivityBuilder {
    private final Bundle bundle;

    public HintActivityBuilder(int subjectNum, int examId) {
      bundle = new Bundle();
      bundle.putInt("subjectNum", subjectNum);
      bundle.putInt("examId", examId);
    }

    /**
     * Create the Intent object with the arguments.
     */
    @NonNull
    public Intent createIntent(@NonNull Context context) {
      Intent intent = new Intent(context, AATAnswerHintActivity.class);
      intent.putExtras(bundle);
      return intent;
    }
  }
}
