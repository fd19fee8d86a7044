/*
 * Moves BSExamInfoActivity's launch arguments between Intent or Bundle extras and the activity's
 * fields, using the keys "courseId" and "isHasSubmit". Builder creates the launch Intent, bind
 * reads the extras into the fields, and pack writes the fields back into a Bundle such as a
 * saved-state bundle. courseId is mandatory and isHasSubmit is optional.
 */
package com.solbedor.shenluntiku.module.shenlun.mvp.view.activity.bishi;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;

public final class BSExamInfoActivityAutoBundle {

  @NonNull
  public static Builder builder(int courseId) {
    return new Builder(courseId);
  }

  /**
   * An Intent with no extras leaves the fields untouched. Unlike the Bundle overload, it does not
   * raise the missing-courseId error.
   */
  public static void bind(@NonNull BSExamInfoActivity target, @NonNull Intent intent) {
    if (intent.getExtras() != null)
      bind(target, intent.getExtras());
  }

  public static void bind(@NonNull BSExamInfoActivity target, @NonNull Bundle bundle) {
    if (!bundle.containsKey("courseId")) {
      throw new IllegalStateException("courseId is required, but not found in the bundle.");
    } else {
      target.courseId = bundle.getInt("courseId");
    }
    // When the key is absent, isHasSubmit keeps whatever value the field already holds.
    if (bundle.containsKey("isHasSubmit")) {
      target.isHasSubmit = bundle.getBoolean("isHasSubmit");
    }
  }

  public static void pack(@NonNull BSExamInfoActivity target, @NonNull Bundle bundle) {
    // pack writes both keys every time, so a bundle it fills always passes bind's required check
    // for courseId.
    bundle.putInt("courseId", target.courseId);
    bundle.putBoolean("isHasSubmit", target.isHasSubmit);
  }

  public static final class Builder {
    private final Bundle bundle = new Bundle();

    public Builder(int courseId) {
      bundle.putInt("courseId", courseId);
    }

    @NonNull
    public Builder withHasSubmit(boolean isHasSubmit) {
      bundle.putBoolean("isHasSubmit", isHasSubmit);
      return this;
    }

    @NonNull
    public Intent build(@NonNull Context requestingContext) {
      Intent intent = new Intent(requestingContext, BSExamInfoActivity.class);
      intent.putExtras(bundle);
      return intent;
    }
  }
}
