/*
 * Moves the launch arguments of CourseAATDetailActivity between a Bundle and the activity's
 * fields. Builder collects them into an Intent aimed at that activity. bind reads them back into
 * the target, and pack writes the current field values into a Bundle, so a later bind on that
 * Bundle restores them.
 */
package com.solbedor.shenluntiku.module.shenlun.mvp.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public final class CourseAATDetailActivityAutoBundle {
  @NonNull
  public static Builder builder(int resourceId) {
    return new Builder(resourceId);
  }

  /**
   * When the Intent has no extras, this returns with the fields untouched, so the resourceId check
   * in the Bundle overload is never reached.
   */
  public static void bind(@NonNull CourseAATDetailActivity target, @NonNull Intent intent) {
    Bundle extras = intent.getExtras();
    if (extras != null) {
      bind(target, extras);
    }
  }

  public static void bind(@NonNull CourseAATDetailActivity target, @NonNull Bundle bundle) {
    if (!bundle.containsKey("resourceId")) {
      throw new IllegalStateException("resourceId is required, but not found in the bundle.");
    }
    target.resourceId = bundle.getInt("resourceId");
    // The two optional keys are copied only when present, so a missing key keeps the field's
    // existing value rather than resetting it.
    if (bundle.containsKey("isOverPeriodTime")) {
      target.isOverPeriodTime = bundle.getInt("isOverPeriodTime");
    }
    if (bundle.containsKey("periodTimeDes")) {
      target.periodTimeDes = bundle.getString("periodTimeDes");
    }
  }

  public static void pack(@NonNull CourseAATDetailActivity source, @NonNull Bundle bundle) {
    bundle.putInt("resourceId", source.resourceId);
    // isOverPeriodTime is always written, even when it is 0. A null periodTimeDes is left out, and
    // the presence check in bind then skips it.
    bundle.putInt("isOverPeriodTime", source.isOverPeriodTime);
    if (source.periodTimeDes != null) bundle.putString("periodTimeDes", source.periodTimeDes);
  }

  public static final class Builder {
    private final Bundle bundle = new Bundle();

    public Builder(int resourceId) {
      this.bundle.putInt("resourceId", resourceId);
    }

    @NonNull
    public Builder setOverPeriodTime(int isOverPeriodTime) {
      this.bundle.putInt("isOverPeriodTime", isOverPeriodTime);
      return this;
    }

    @NonNull
    public Builder setPeriodTimeDes(@Nullable String periodTimeDes) {
      if (periodTimeDes != null) {
        this.bundle.putString("periodTimeDes", periodTimeDes);
      }
      return this;
    }
    
    @NonNull
    public Intent createIntent(@NonNull Context context) {
      Intent intent = new Intent(context, CourseAATDetailActivity.class);
      intent.putExtras(bundle);
      return intent;
    }
  }
}
