/*
 * Carries the course list title between an Intent and CourseListActivity. The Builder collects
 * extras and creates the Intent, bind copies a stored title back into the activity, and pack
 * writes the current title into a Bundle for saving.
 */
package com.solbedor.shenluntiku.module.mianshi.mvp.view.activity.live;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public final class CourseListActivityAutoBundle {
  public static final class Builder {
    private final Bundle mBundle = new Bundle();

    @NonNull
    public Builder titleName(@Nullable String titleName) {
      // A null title is skipped, so the activity keeps its default title.
      if (titleName != null) {
        mBundle.putString("titleName", titleName);
      }
      return this;
    }

    @NonNull
    public Intent createIntent(@NonNull Context context) {
      Intent intent = new Intent(context, CourseListActivity.class);
      intent.putExtras(mBundle);
      return intent;
    }
  }

  @NonNull
  public static Builder builder() {
    return new Builder();
  }

  public static void bind(@NonNull CourseListActivity target, @NonNull Intent intent) {
    if (intent.getExtras() != null) {
      bind(target, intent.getExtras());
    }
  }

  public static void bind(@NonNull CourseListActivity target, @NonNull Bundle state) {
    // Without the key the field is left alone and keeps its initial value.
    if (state.containsKey("titleName")) {
      target.titleName = state.getString("titleName");
    }
  }

  public static void pack(@NonNull CourseListActivity target, @NonNull Bundle state) {
    if (target.titleName != null) {
      state.putString("titleName", target.titleName);
    }
  }
}
