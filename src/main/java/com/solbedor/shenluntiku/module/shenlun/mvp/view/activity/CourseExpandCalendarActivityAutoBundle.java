/*
 * Carries the required courseId into CourseExpandCalendarActivity through an Intent bundle under
 * the key "courseId". Builder writes the value, bind reads it back into the activity field, and
 * pack writes the field into a bundle again.
 */
package com.solbedor.shenluntiku.module.shenlun.mvp.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;

public final class CourseExpandCalendarActivityAutoBundle {
  @NonNull
  public static Builder builder(int courseId) {
    return new Builder(courseId);
  }

  public static void bind(@NonNull CourseExpandCalendarActivity target, @NonNull Intent intent) {
    // An intent with no extras leaves courseId untouched instead of throwing.
    if (intent.getExtras() != null) {
      bind(target, intent.getExtras());
    }
  }

  public static void bind(@NonNull CourseExpandCalendarActivity target, @NonNull Bundle bundle) {
    // Presence is checked first because Bundle.getInt returns 0 for a missing key, and that 0
    // would pass as a course id.
    if (!bundle.containsKey("courseId")) {
      throw new IllegalStateException("courseId is required, but not found in the bundle.");
    }
    target.courseId = bundle.getInt("courseId");
  }

  public static void pack(@NonNull CourseExpandCalendarActivity target, @NonNull Bundle bundle) {
    bundle.putInt("courseId", target.courseId);
  }

  public static final class Builder {
    private final Bundle mBundle = new Bundle();

    public Builder(int courseId) {
      mBundle.putInt("courseId", courseId);
    }

    @NonNull
    public Intent createIntent(@NonNull Context context) {
      Intent intent = new Intent(context, CourseExpandCalendarActivity.class);
      intent.putExtras(mBundle);
      return intent;
    }
  }
}
