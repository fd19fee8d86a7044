/*
 * Moves the fragment's detail and orderId between the fragment and a Bundle under the keys
 * "detail" and "orderId". bind reads only the keys that are present, so absent ones leave the
 * fragment's current values. The overload without a bundle does nothing when the fragment has no
 * arguments. pack writes detail only when it is non-null but always writes orderId. builder
 * returns a Builder holding a new, empty bundle.
 */
package com.solbedor.shenluntiku.module.mianshi.mvp.view.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;

import com.solbedor.shenluntiku.module.mianshi.mvp.model.bean.InterviewExercisesDetail;

public final class ExercisesSubjectResultFragmentAutoBundle {

  @NonNull
  public static ExercisesSubjectResultFragmentAutoBundle.Builder builder() {
    return new ExercisesSubjectResultFragmentAutoBundle.Builder();
  }

  public static void bind(@NonNull final ExercisesSubjectResultFragment target) {
    if (target.getArguments() != null) {
      bind(target, target.getArguments());
    }

  }

  public static void bind(@NonNull final ExercisesSubjectResultFragment target,
      @NonNull final Bundle bundle) {
    if (bundle.containsKey("detail")) {
      // The stored serializable is cast, so a value of another type under this key throws
      // ClassCastException.
      target.setDetail((InterviewExercisesDetail) bundle.getSerializable("detail"));
    }
    if (bundle.containsKey("orderId")) {
      target.orderId = bundle.getInt("orderId");
    }
  }

  public static void pack(@NonNull final ExercisesSubjectResultFragment target,
      @NonNull final Bundle bundle) {
      if (target.detail != null) {
        bundle.putSerializable("detail", target.detail);
      }
      bundle.putInt("orderId", target.orderId);
  }

  public static final class Builder {
    private final Bundle bundle;

    public Builder() {
      bundle = new Bundle();
    }
  }
}
