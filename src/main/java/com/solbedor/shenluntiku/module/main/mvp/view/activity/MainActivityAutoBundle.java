/*
 * Copies MainActivity's optional tab indices, index and slIndex, between bundles and the activity.
 * bind sets a field only when its key is present, so missing keys keep the default 0, while pack
 * writes both for saved state. IntentBuilder adds no extras, so intents built with it start at tab
 * 0.
 */
package com.solbedor.shenluntiku.module.main.mvp.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;

public final class MainActivityAutoBundle {
  @NonNull
  public static MainActivityAutoBundle.IntentBuilder builder() {
    return new MainActivityAutoBundle.IntentBuilder();
  }

  public static void bind(@NonNull MainActivity target, @NonNull Intent intent) {
    // An intent without extras leaves both fields unchanged.
    if (intent.getExtras() != null) bind(target, intent.getExtras());
  }

  public static void bind(@NonNull MainActivity target, @NonNull Bundle state) {
    String key = "index";
    if (state.containsKey(key)) {
      target.index = state.getInt("index");
    }
    key = "slIndex";
    if (state.containsKey(key)) {
      target.slIndex = state.getInt("slIndex");
    }
  }

  public static void pack(@NonNull MainActivity source, @NonNull Bundle state) {
    state.putInt("index", source.index);
    state.putInt("slIndex", source.slIndex);
  }

  public static final class IntentBuilder {
    private final Bundle bundle;

    public IntentBuilder() {
      bundle = new Bundle();
    }

    @NonNull
    public Intent createIntent(@NonNull Context context) {
      Intent intent = new Intent(context, MainActivity.class);
      intent.putExtras(this.bundle);
      return intent;
    }
  }
}
