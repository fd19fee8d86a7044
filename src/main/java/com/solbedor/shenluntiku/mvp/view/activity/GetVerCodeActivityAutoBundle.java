/*
 * Moves GetVerCodeActivity's two launch flags between Bundles and the activity, under the keys
 * "relogin" and "isExpiration". The Builder collects flags and wraps them in an explicit intent.
 * bind copies them into the activity's fields, and pack writes them back out for saving.
 */
package com.solbedor.shenluntiku.mvp.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;

public final class GetVerCodeActivityAutoBundle {
  @NonNull
  public static Builder builder() {
    return new Builder();
  }

  public static void bind(@NonNull GetVerCodeActivity target, @NonNull Intent intent) {
    // An intent without extras leaves both fields untouched.
    if (intent.getExtras() != null) {
      bind(target, intent.getExtras());
    }
  }

  public static void bind(@NonNull GetVerCodeActivity target, @NonNull Bundle state) {
    // Each key is checked separately, so a missing key keeps the field's current value rather than
    // resetting it to false.
    if (state.containsKey("relogin")) {
      target.relogin = state.getBoolean("relogin");
    }
    if (state.containsKey("isExpiration")) {
      target.isExpiration = state.getBoolean("isExpiration");
    }
  }

  public static void pack(@NonNull GetVerCodeActivity source, @NonNull Bundle state) {
    state.putBoolean("relogin", source.relogin);
    state.putBoolean("isExpiration", source.isExpiration);
  }

  public static final class Builder {
    private final Bundle mBundle = new Bundle();

    @NonNull
    public Builder setRelogin(boolean relogin) {
      mBundle.putBoolean("relogin", relogin);
      return this;
    }

    @NonNull
    public Builder setExpiration(boolean isExpiration) {
      mBundle.putBoolean("isExpiration", isExpiration);
      return this;
    }

    @NonNull
    public Intent createIntent(@NonNull Context context) {
      Intent intent = new Intent(context, GetVerCodeActivity.class);
      intent.putExtras(mBundle);
      return intent;
    }
  }
}
