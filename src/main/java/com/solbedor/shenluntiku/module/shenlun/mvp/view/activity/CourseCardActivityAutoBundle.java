/*
 * Carries CourseCardActivity's single required argument, courseId, through an Intent or a Bundle.
 * builder makes a launch Intent holding it, bind reads it into the activity and throws if the key
 * is missing, and pack writes it back.
 */
package com.solbedor.shenluntiku.module.shenlun.mvp.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;

public final class CourseCardActivityAutoBundle {
  @NonNull
  public static Builder builder(int courseId) {
    return new Builder(courseId);
  }

  public static void bind(@NonNull CourseCardActivity target, @NonNull Intent intent) {
    // An Intent with no extras returns without touching courseId and without throwing.
    Bundle extras = intent.getExtras();
    if (extras != null) {
      bind(target, extras);
    }
  }

  public static void bind(@NonNull CourseCardActivity target, @NonNull Bundle bundle) {
    if (!bundle.containsKey("courseId")) {
      throw new IllegalStateException("courseId is required, but not found in the bundle.");
    }
    target.courseId = bundle.getInt("courseId");
  }

  public static void pack(@NonNull CourseCardActivity source, @NonNull Bundle bundle) {
    // courseId is always written, so a Bundle made by pack always passes bind's check.
    bundle.putInt("courseId", source.courseId);
  }

  public static final class Builder {
    private final Bundle bundle = new Bundle();

    public Builder(int courseId) {
      this.bundle.putInt("courseId", courseId);
    }

    @NonNull
    public Intent createIntent(@NonNull Context context) {
      Intent intent = new Intent(context, CourseCardActivity.class);
      intent.putExtras(bundle);
      return intent;
    }
  }
}
