/*
 * Carries TKMSDetailActivity's launch extras: it builds the intent with uepId and an optional
 * uesId, reads them back into the activity's fields, and writes them into a saved-state Bundle.
 */
package com.solbedor.shenluntiku.module.mianshi.mvp.view.activity.tiku;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;

public final class TKMSDetailActivityAutoBundle {
  @NonNull
  public static Builder builder(int uepId) {
    return new Builder(uepId);
  }

  public static void bind(@NonNull TKMSDetailActivity target, @NonNull Intent intent) {
    // An intent without extras leaves both fields at their defaults, and the required check on
    // uepId does not run then.
    if (intent.getExtras() != null) {
      bind(target, intent.getExtras());
    }
  }

  public static void bind(@NonNull TKMSDetailActivity target, @NonNull Bundle state) {
    if (!state.containsKey("uepId")) {
      throw new IllegalStateException("uepId is required, but not found in the bundle.");
    }
    target.uepId = state.getInt("uepId");

    // An absent uesId keeps the field's initial 0.
    if (state.containsKey("uesId")) {
      target.uesId = state.getInt("uesId");
    }
  }

  public static void pack(@NonNull TKMSDetailActivity source, @NonNull Bundle state) {
    state.putInt("uepId", source.uepId);

    // uesId is always written, so a restored Bundle carries it even when the launch intent did
    // not.
    state.putInt("uesId", source.uesId);

  }

  public static final class Builder {
    private final Bundle mBundle = new Bundle();

    public Builder(int uepId) {
        mBundle.putInt("uepId", uepId);
    }

    @NonNull
    public Builder uesId(int uesId) {
      mBundle.putInt("uesId", uesId);
      return this;
    }

    @NonNull
    public Intent intent(@NonNull Context context) {
      Intent intent = new Intent(context, TKMSDetailActivity.class);

      intent.putExtras(mBundle);
      return intent;
    }
  }
}
