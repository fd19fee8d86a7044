/*
 * Moves the required int courseId between CourseExpandListActivity and Bundles: Builder puts it
 * into an Intent that targets that activity, bind copies it back into the activity's field, and
 * pack writes the field into a Bundle so a later bind can restore it.
 */
package com.solbedor.shenluntiku.module.shenlun.mvp.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;

public final class CourseExpandListActivityAutoBundle {
  @NonNull
  public static Builder builder(int courseId) {
    return new Builder(courseId);
  }

  public static void bind(@NonNull CourseExpandListActivity target, @NonNull Intent intent) {
    // An Intent with no extras is skipped silently and courseId keeps its current value; only a
    // non-null extras Bundle that lacks the key throws.
    if (intent.getExtras() == null) return;
    bind(target, intent.getExtras());
  }

  public static void bind(@NonNull CourseExpandListActivity target, @NonNull Bundle state) {
    //Check bundle
    if (!state.containsKey("courseId")) {
      throw new IllegalStateException("courseId is required, but not found in the bundle.");
    }
    target.courseId = state.getInt("courseId");
  }

  public static void pack(@NonNull CourseExpandListActivity source, @NonNull Bundle target) {
    target.putInt("courseId", source.courseId);
  }

  public static final class Builder {
    private final Bundle bundler = new Bundle();

    public Builder(int courseId) {
      bundler.putInt("courseId", courseId);
    }

    @NonNull
    public Intent createIntent(@NonNull Context context) {
      Intent intent = new Intent(context, CourseExpandListActivity.class);
      intent.putExtras(bundler);
      return intent;
    }
  }
}
