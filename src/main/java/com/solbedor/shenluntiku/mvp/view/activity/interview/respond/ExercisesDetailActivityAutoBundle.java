/*
 * Moves uepId and the optional uesId between an Intent or Bundle and ExercisesDetailActivity;
 * builder and setUesId build the launching Intent, bind reads values back, and pack writes both
 * out.
 */
package com.solbedor.shenluntiku.mvp.view.activity.interview.respond;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;

public final class ExercisesDetailActivityAutoBundle {

  public static void bind(@NonNull ExercisesDetailActivity _target, @NonNull Intent _intent) {
    // An Intent with no extras leaves both fields unchanged instead of failing.
    if (_intent.getExtras() != null) {
      bind(_target, _intent.getExtras());
    }
  }

  public static void bind(@NonNull ExercisesDetailActivity _target, @NonNull Bundle _state) {
    // uepId is mandatory and a missing key throws IllegalStateException.
    if (!_state.containsKey("uepId")) {
      throw new IllegalStateException("uepId is required, but not found in the bundle.");
    }
    _target.uepId = _state.getInt("uepId");
    // uesId is read only when present, so an absent key keeps the field's default of 0, which the
    // activity treats as not viewing answers.
    if (_state.containsKey("uesId")) {
      _target.uesId = _state.getInt("uesId");
    }
  }

  public static void pack(@NonNull ExercisesDetailActivity _source, @NonNull Bundle _state) {
    _state.putInt("uepId", _source.uepId);
    // pack always writes uesId, even when it is 0, so a restored bundle always contains it.
    _state.putInt("uesId", _source.uesId);
  }

  @NonNull
  public static ExercisesDetailActivityAutoBundle.ExercisesDetailBundleBuilder builder(int uepId) {
    return new ExercisesDetailActivityAutoBundle.ExercisesDetailBundleBuilder(uepId);
  }

  public static final class ExercisesDetailBundleBuilder {
    private final Bundle extras = new Bundle();

    public ExercisesDetailBundleBuilder(int uepId) {
      extras.putInt("uepId", uepId);
    }

    /**
     * Callers that never call setUesId produce an Intent without the uesId extra.
     */
    @NonNull
    public ExercisesDetailActivityAutoBundle.ExercisesDetailBundleBuilder setUesId(int uesId) {
      extras.putInt("uesId", uesId);
      return this;
    }

    @NonNull
    public Intent createIntent(@NonNull Context context) {
      Intent intent = new Intent(context, ExercisesDetailActivity.class);
      intent.putExtras(extras);
      return intent;
    }
  }
}
