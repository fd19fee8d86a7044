/*
 * Moves FinishCourseActivity's required int "type" between intents, bundles and the activity
 * field. IntentBuilder stores the value in a bundle that createIntent attaches as extras. bind
 * reads the value back into the field, and pack writes the field out for saved state.
 */
package com.solbedor.shenluntiku.module.main.mvp.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;

public final class FinishCourseActivityAutoBundle {
  @NonNull
  public static FinishCourseActivityAutoBundle.IntentBuilder builder(int type) {
    return new FinishCourseActivityAutoBundle.IntentBuilder(type);
  }

  public static void bind(@NonNull FinishCourseActivity target, @NonNull Intent intent) {
    // An intent without extras is skipped silently here, whereas the Bundle overload throws when
    // the key is missing.
    if (intent.getExtras() != null) bind(target, intent.getExtras());
  }

  public static void bind(@NonNull FinishCourseActivity target, @NonNull Bundle state) {
    String key = "type";
    // "type" is required, so a bundle lacking it throws rather than leaving the field at its
    // default 0.
    if (!state.containsKey(key)) {
      throw new IllegalStateException("type is required, but not found in the bundle.");
    }
    target.type = state.getInt("type");
  }

  public static void pack(@NonNull FinishCourseActivity source, @NonNull Bundle state) {
    state.putInt("type", source.type);
  }

  public static final class IntentBuilder {
    private final Bundle bundle;

    public IntentBuilder(int type) {
      bundle = new Bundle();
      bundle.putInt("type", type);
    }

    @NonNull
    public Intent createIntent(@NonNull Context context) {
      Intent intent = new Intent(context, FinishCourseActivity.class);
      intent.putExtras(this.bundle);
      return intent;
    }
  }
}
