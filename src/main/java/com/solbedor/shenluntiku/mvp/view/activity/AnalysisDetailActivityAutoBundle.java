/*
 * Copies AnalysisDetailActivity's launch values between Intents, Bundles and the activity's
 * fields. The Builder writes the five required values, plus tip when one is given, into the Intent
 * that starts the activity. bind copies them back into the fields, and pack writes the fields into
 * a Bundle for saved state. bind throws IllegalStateException if any required key is missing, but
 * copies tip only when it is present.
 */
package com.solbedor.shenluntiku.mvp.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public final class AnalysisDetailActivityAutoBundle {
  /**
   * An Intent with no extras leaves every field at its current value instead of throwing.
   */
  public static void bind(@NonNull AnalysisDetailActivity target, @NonNull Intent intent) {
    if (intent.getExtras() != null) {
      bind(target, intent.getExtras());
    }
  }

  public static void pack(@NonNull AnalysisDetailActivity source, @NonNull Bundle state) {
    // pack throws for a null url or detailType, while a null tip is simply not written.
    if (source.url == null) {
      throw new IllegalStateException("url must not be null.");
    }
    state.putString("url", source.url);
    state.putInt("collectId", source.collectId);
    state.putInt("collectType", source.collectType);
    if (source.detailType == null) {
      throw new IllegalStateException("detailType must not be null.");
    }
    state.putString("detailType", source.detailType);
    state.putInt("resourceId", source.resourceId);
    if (source.tip != null) {
      state.putString("tip", source.tip);
    }
  }

  public static void bind(@NonNull AnalysisDetailActivity target, @NonNull Bundle state) {
    // Only the presence of the key is checked, not its value, so a key stored with a null string
    // passes and sets url to null; on the web branch that makes the activity finish at once.
    if (!state.containsKey("url")) {
      throw new IllegalStateException("url is required, but not found in the bundle.");
    }
    target.url = (java.lang.String) state.getString("url");
    if (!state.containsKey("collectId")) {
      throw new IllegalStateException("collectId is required, but not found in the bundle.");
    }
    target.collectId = (int) state.getInt("collectId");
    if (!state.containsKey("collectType")) {
      throw new IllegalStateException("collectType is required, but not found in the bundle.");
    }
    target.collectType = (int) state.getInt("collectType");
    if (!state.containsKey("detailType")) {
      throw new IllegalStateException("detailType is required, but not found in the bundle.");
    }
    target.detailType = (java.lang.String) state.getString("detailType");
    if (!state.containsKey("resourceId")) {
      throw new IllegalStateException("resourceId is required, but not found in the bundle.");
    }
    target.resourceId = (int) state.getInt("resourceId");
    // When tip is absent, the field keeps its previous value and is not reset.
    if (state.containsKey("tip")) {
      target.tip = (java.lang.String) state.getString("tip");
    }
  }

  @NonNull
  public static Builder builder(@NonNull String url, int collectId, int collectType,
      @NonNull String detailType, int resourceId) {
    return new Builder(url,  collectId,  collectType,  detailType,  resourceId);
  }

  public static final class Builder {
    private final Bundle mArguments;

    /**
     * All required keys are written here, so an Intent from createIntent always passes bind's
     * checks for them.
     */
    public Builder(@NonNull String url, int collectId, int collectType, @NonNull String detailType,
        int resourceId) {
      mArguments = new Bundle();
      mArguments.putString("url", url);
      mArguments.putInt("collectId", collectId);
      mArguments.putInt("collectType", collectType);
      mArguments.putString("detailType", detailType);
      mArguments.putInt("resourceId", resourceId);
    }

    @NonNull
    public Builder setTip(@Nullable String tip) {
      // A null tip writes nothing, which bind treats the same as having no tip.
      if (tip != null) {
        mArguments.putString("tip", tip);
      }
      return this;
    }

    @NonNull
    public Intent createIntent(@NonNull Context context) {
      Intent intent = new Intent(context, AnalysisDetailActivity.class);
      intent.putExtras(this.mArguments);
      return intent;
    }
  }
}
