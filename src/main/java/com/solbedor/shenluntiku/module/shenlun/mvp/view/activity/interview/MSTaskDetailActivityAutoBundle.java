/*
 * Moves MSTaskDetailActivity's launch arguments between Bundles, Intents and the activity's
 * fields. Callers build an Intent with Builder, and the activity reads it back through bind. pack
 * writes the current field values into a Bundle under the same keys that bind reads.
 */
package com.solbedor.shenluntiku.module.shenlun.mvp.view.activity.interview;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public final class MSTaskDetailActivityAutoBundle {
  @NonNull
  public static Builder builder(int uepId, @NonNull String title) {
      return new Builder(uepId, title);
  }

  /**
   * An Intent with no extras leaves every field untouched instead of throwing for the missing
   * required keys.
   */
  public static void bind(@NonNull MSTaskDetailActivity target, @NonNull Intent intent) {
      if (intent.getExtras() != null) {
        bind(target, intent.getExtras());
      }
  }

  /**
   * uepId and title are required and throw when absent. The three optional keys overwrite a field
   * only when present, so otherwise uesId keeps 0 and isOverPeriodTime keeps its default.
   */
  public static void bind(@NonNull MSTaskDetailActivity target, @NonNull Bundle bundle) {
    if (!bundle.containsKey("uepId")) {
      throw new IllegalStateException("uepId is required, but not found in the bundle.");
    }
    target.uepId = bundle.getInt("uepId");
    if (!bundle.containsKey("title")) {
      throw new IllegalStateException("title is required, but not found in the bundle.");
    }
    target.title = bundle.getString("title");
    if (bundle.containsKey("uesId")) {
      target.uesId = bundle.getInt("uesId");
    }
    if (bundle.containsKey("isOverPeriodTime")) {
      target.isOverPeriodTime = bundle.getInt("isOverPeriodTime");
    }
    if (bundle.containsKey("periodTimeDes")) {
      target.periodTimeDes = bundle.getString("periodTimeDes");
    }
  }

  /**
   * uesId and isOverPeriodTime are always written, so bind restores them from a Bundle made by
   * pack. A null periodTimeDes is simply left out.
   */
  public static void pack(@NonNull MSTaskDetailActivity source, @NonNull Bundle target) {
    target.putInt("uepId", source.uepId);
    if (source.title == null) {
      throw new IllegalStateException("title must not be null.");
    }
    target.putString("title", source.title);
    target.putInt("uesId", source.uesId);
    target.putInt("isOverPeriodTime", source.isOverPeriodTime);
    if (source.periodTimeDes != null) {
      target.putString("periodTimeDes", source.periodTimeDes);
    }
  }

  public static final class Builder {
    private final Bundle bundle = new Bundle();

    public Builder(int uepId, @NonNull String title) {
      bundle.putInt("uepId", uepId);
      bundle.putString("title", title);
    }

    @NonNull
    public Builder withOverPeriodTime(int isOverPeriodTime) {
      bundle.putInt("isOverPeriodTime", isOverPeriodTime);
      return this;
    }

    /**
     * A null description adds no key, which leaves the activity's field at its default.
     */
    @NonNull
    public Builder withPeriodTimeDes(@Nullable String periodTimeDes) {
      if (periodTimeDes != null) {
        bundle.putString("periodTimeDes", periodTimeDes);
      }
      return this;
    }

    @NonNull
    public Intent createIntent(@NonNull Context context) {
      Intent intent = new Intent(context, MSTaskDetailActivity.class);
      intent.putExtras(bundle);
      return intent;
    }
  }
}
