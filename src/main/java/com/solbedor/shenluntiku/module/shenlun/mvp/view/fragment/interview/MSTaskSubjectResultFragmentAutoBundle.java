/*
 * Copies MSTaskSubjectResultFragment's detail and orderId to and from a Bundle under the keys
 * "detail" and "orderId". bind and pack must use the same keys.
 */
package com.solbedor.shenluntiku.module.shenlun.mvp.view.fragment.interview;

import android.os.Bundle;
import android.support.annotation.NonNull;

import com.solbedor.shenluntiku.module.mianshi.mvp.model.bean.InterviewExercisesDetail;

public final class MSTaskSubjectResultFragmentAutoBundle {
  @NonNull
  public static Builder builder() {
    return new Builder();
  }

  public static void bind(@NonNull MSTaskSubjectResultFragment target) {
    Bundle args = target.getArguments();
    // A fragment created without arguments keeps its current field values.
    if (args == null) {
      return;
    }
    bind(target, args);
  }

  public static void bind(@NonNull MSTaskSubjectResultFragment target, @NonNull Bundle bundle) {
    {
      String key = "detail";
      // Only keys that are present overwrite fields, so a detail set by newInstance survives a
      // bundle without "detail".
      if (bundle.containsKey(key)) {
        target.setDetail((InterviewExercisesDetail) bundle.getSerializable(key));
      }
    }
    {
      String key = "orderId";
      if (bundle.containsKey(key)) {
        target.orderId = bundle.getInt(key);
      }
    }
  }

  public static void pack(@NonNull MSTaskSubjectResultFragment source, @NonNull Bundle bundle) {
    // A null detail is left out, while orderId is always written, as 0 when it was never set.
    if (source.detail != null) {
      bundle.putSerializable("detail", source.detail);
    }
    bundle.putInt("orderId", source.orderId);
  }

  public static final class Builder {
    private final Bundle bundle = new Bundle();

  }
}
