/*
 * Moves collectId, resourceType and resourceId between NativeAnalysisDetailActivity and a Bundle,
 * under keys named after those fields. Builder packs them into an Intent that starts the activity,
 * bind reads them back into its fields, and pack writes its current values into a Bundle. bind
 * throws IllegalStateException when a key is missing, and pack throws when resourceType is null.
 */
package com.solbedor.shenluntiku.mvp.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;

public final class NativeAnalysisDetailActivityAutoBundle {
  @NonNull
  public static Builder builder(final int collectId, @NonNull final String resourceType, final int resourceId) {
    return new Builder(collectId, resourceType, resourceId);
  }

  public static void bind(@NonNull final NativeAnalysisDetailActivity target, @NonNull
      final Intent intent) {
    // An Intent with no extras leaves the fields untouched instead of failing.
    if (intent.getExtras() != null) {
      bind(target, intent.getExtras());
    }
  }

  public static void bind(@NonNull final NativeAnalysisDetailActivity target, @NonNull
      final Bundle state) {
    // containsKey is checked first because getInt returns 0 for a missing key, which would
    // otherwise hide an absent id.
    if (!state.containsKey("collectId")) {
      throw new IllegalStateException("collectId is required, but not found in the bundle.");
    }
    target.collectId = (int) state.getInt("collectId");
    if (!state.containsKey("resourceType")) {
      throw new IllegalStateException("resourceType is required, but not found in the bundle.");
    }
    target.resourceType = (java.lang.String) state.getString("resourceType");
    if (!state.containsKey("resourceId")) {
      throw new IllegalStateException("resourceId is required, but not found in the bundle.");
    }
    target.resourceId = (int) state.getInt("resourceId");
  }

  public static void pack(@NonNull final NativeAnalysisDetailActivity source,
      @NonNull final Bundle state) {
    state.putInt("collectId", source.collectId);
    // This check comes after collectId has been written, so a failure leaves a partly filled
    // bundle.
    if (source.resourceType == null) {
      throw new IllegalStateException("resourceType must not be null.");
    }
    state.putString("resourceType", source.resourceType);
    state.putInt("resourceId", source.resourceId);
  }

  public static final class Builder {
    private final Bundle state_ = new Bundle();

    public Builder(final int collectId, @NonNull final String resourceType, final int resourceId) {

      state_.putInt("collectId", collectId);

      state_.putString("resourceType", resourceType);

      state_.putInt("resourceId", resourceId);
    }

    @NonNull
    public Intent createIntent(@NonNull final Context context) {
      Intent intent = new Intent(context, NativeAnalysisDetailActivity.class);
      intent.putExtras(state_);

      return intent;
    }
  }
}
