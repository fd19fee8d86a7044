/*
 * Moves apId between Intents, Bundles and AATAnswerSubmitActivity under the key "apId". The
 * builder creates the launching Intent, bind copies the value into the activity, and pack writes
 * it back into a Bundle for saved state.
 */
package com.solbedor.shenluntiku.mvp.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;

public final class AATAnswerSubmitActivityAutoBundle {
  @NonNull
  public static AATAnswerSubmitActivityBuilder builder(int apId) {
    return new AATAnswerSubmitActivityBuilder(apId);
  }

  /**
   * An Intent without extras leaves apId untouched instead of throwing.
   */
  public static void bind(@NonNull AATAnswerSubmitActivity target, @NonNull Intent intent) {
    if (intent.getExtras() != null) {
      bind(target, intent.getExtras());
    }
  }

  public static void bind(@NonNull AATAnswerSubmitActivity target, @NonNull Bundle state) {
    // A bundle without the key is an error; apId is not left at 0.
    if(!state.containsKey("apId")) {
      throw new IllegalStateException("apId is required, but not found in the bundle.");
    }
    target.apId = state.getInt("apId");
  }

  public static void pack(@NonNull AATAnswerSubmitActivity source, @NonNull Bundle state) {
    state.putInt("apId", source.apId);
  }

  public static final class AATAnswerSubmitActivityBuilder {
    private final Bundle mBundle = new Bundle();

    public AATAnswerSubmitActivityBuilder(int apId) {
      mBundle.putInt("apId", apId);
    }

    @NonNull
    public Intent build(@NonNull Context context) {
      Intent intent = new Intent(context, AATAnswerSubmitActivity.class);
      intent.putExtras(mBundle);
      return intent;
    }

    @NonNull
    public Bundle bundle() {
      // Returns a copy, so keys added by the caller do not change the builder's stored bundle.
      return new Bundle(mBundle);
    }
  }
}
