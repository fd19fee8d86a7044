/*
 * Moves CourseEvaluateActivity's arguments between Intent extras, Bundles and its fields. courseId
 * is required and checked in bind, while evaluate is optional and travels as a Serializable. The
 * Builder sets only courseId, so Intents it builds never carry evaluate, and bind leaves that
 * field as it is.
 */
package com.solbedor.shenluntiku.module.shenlun.mvp.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;

import com.solbedor.shenluntiku.module.shenlun.mvp.model.bean.CourseEvaluate;

public final class CourseEvaluateActivityAutoBundle {
  @NonNull
  public static Builder builder(int courseId) {
    return new Builder(courseId);
  }

  public static void bind(@NonNull CourseEvaluateActivity target, @NonNull Intent intent) {
    Bundle extras = intent.getExtras();
    if (extras != null) {
      bind(target, extras);
    }
  }

  public static void bind(@NonNull CourseEvaluateActivity target, @NonNull Bundle bundle) {
    if (!bundle.containsKey("courseId")) {
      throw new IllegalStateException("courseId is required, but not found in the bundle.");
    }
    target.courseId = bundle.getInt("courseId");
    if (bundle.containsKey("evaluate")) {
      Object object = bundle.getSerializable("evaluate");
      // The cast relies on the stored value being a CourseEvaluate, which is what pack writes.
      target.evaluate = (CourseEvaluate) object;
    }
  }

  public static void pack(@NonNull CourseEvaluateActivity source, @NonNull Bundle bundle) {
    bundle.putInt("courseId", source.courseId);
    // A null evaluate is left out, so the presence check in bind skips it on restore.
    if (source.evaluate != null) bundle.putSerializable("evaluate", source.evaluate);
  }

  public static final class Builder {
    private final Bundle bundle = new Bundle();

    public Builder(int courseId) {
      this.bundle.putInt("courseId", courseId);
    }

    @NonNull
    public Intent createIntent(@NonNull Context context) {
      Intent intent = new Intent(context, CourseEvaluateActivity.class);
      intent.putExtras(bundle);
      return intent;
    }
  }
}
