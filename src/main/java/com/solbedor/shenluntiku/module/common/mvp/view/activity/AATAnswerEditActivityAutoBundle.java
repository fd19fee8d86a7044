/*
 * Moves the edit screen's two inputs between the activity and Bundles under the keys "answerList"
 * and "subjectNum". The builder writes them into an Intent aimed at AATAnswerEditActivity. bind
 * reads them back into the activity's fields, and pack writes those fields into a state Bundle so
 * a later bind can restore them.
 */
package com.solbedor.shenluntiku.module.common.mvp.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;

import java.util.ArrayList;

public final class AATAnswerEditActivityAutoBundle {
  public static final class IntentBuilder {
    private final Bundle mBundle = new Bundle();

    public IntentBuilder(@NonNull ArrayList<String> answerList, int subjectNum) {
      mBundle.putStringArrayList("answerList", answerList);
      mBundle.putInt("subjectNum", subjectNum);
    }

    @NonNull
    public Intent createIntent(@NonNull Context context) {
      Intent intent = new Intent(context, AATAnswerEditActivity.class);
      intent.putExtras(mBundle);
      return intent;
    }
  }

  @NonNull
  public static IntentBuilder builder(@NonNull ArrayList<String> answerList, int subjectNum) {
    return new IntentBuilder(answerList, subjectNum);
  }

  public static void bind(@NonNull AATAnswerEditActivity target, @NonNull Intent intent) {
    // An intent without extras leaves the fields untouched (answerList null, subjectNum 0) instead
    // of throwing.
    if (intent.getExtras() == null) {
        return;
    }
    bind(target, intent.getExtras());
  }

  /**
   * Both keys are required and a missing one throws; answerList is assigned before subjectNum is
   * checked, so a bundle holding only answerList sets that field and then throws.
   */
  public static void bind(@NonNull AATAnswerEditActivity target, @NonNull Bundle state) {
    if (!state.containsKey("answerList")) {
        throw new IllegalStateException("answerList is required, but not found in the bundle.");
    }
    target.answerList = state.getStringArrayList("answerList");
    if (!state.containsKey("subjectNum")) {
        throw new IllegalStateException("subjectNum is required, but not found in the bundle.");
    }
    target.subjectNum = state.getInt("subjectNum");
  }

  public static void pack(@NonNull AATAnswerEditActivity source, @NonNull Bundle state) {
    // Refusing a null answerList here means every Bundle pack writes carries both keys that bind
    // requires.
    if (source.answerList == null) {
        throw new IllegalStateException("answerList must not be null.");
    }
    state.putStringArrayList("answerList", source.answerList);
    state.putInt("subjectNum", source.subjectNum);
  }
}
