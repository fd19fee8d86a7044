/*
 * Transfers CExamInfoActivity's launch arguments, a required int courseId and an optional boolean
 * isHasSubmit, between Intents or Bundles and the activity's fields. Builder.withHasSubmit adds
 * the flag to the Intent. bind reads courseId and throws if it is absent, and pack writes both
 * values back.
 */
package com.solbedor.shenluntiku.module.shenlun.mvp.view.activity.bishi;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;

public final class CExamInfoActivityAutoBundle {

  @NonNull
  public static Builder builder(int courseId) {
    return new Builder(courseId);
  }

  public static void bind(@NonNull CExamInfoActivity target, @NonNull Intent intent) {
    if (intent.getExtras() != null)
      bind(target, intent.getExtras());
  }

  public static void bind(@NonNull CExamInfoActivity target, @NonNull Bundle bundle) {
    if (!bundle.containsKey("courseId")) {
      throw new IllegalStateException("courseId is required, but not found in the bundle.");
    } else {
      target.courseId = bundle.getInt("courseId");
    }
    // Without the key, the field keeps its current value, which starts as false from the field's
    // initializer.
    if (bundle.containsKey("isHasSubmit")) {
      target.isHasSubmit = bundle.getBoolean("isHasSubmit");
    }
  }

  public static void pack(@NonNull CExamInfoActivity target, @NonNull Bundle bundle) {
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
      // CBaoKaoInfoActivity calls this with true. Leaving it out means the new screen starts with
      // isHasSubmit false.
      bundle.putBoolean("isHasSubmit", isHasSubmit);
      return this;
    }

    @NonNull
    public Intent build(@NonNull Context requestingContext) {
      Intent intent = new Intent(requestingContext, CExamInfoActivity.class);
      intent.putExtras(bundle);
      return intent;
    }
  }
}
