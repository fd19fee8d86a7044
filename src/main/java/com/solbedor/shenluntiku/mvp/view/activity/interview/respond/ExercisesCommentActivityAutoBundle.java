/*
 * Moves ssId between an Intent or Bundle and ExercisesCommentActivity: builder creates the
 * launching Intent, bind reads the value back, and pack writes it out again.
 */
package com.solbedor.shenluntiku.mvp.view.activity.interview.respond;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;

public final class ExercisesCommentActivityAutoBundle {

  public static void bind(@NonNull ExercisesCommentActivity _target, @NonNull Intent _intent) {
    // An Intent with no extras leaves ssId untouched instead of failing.
    if (_intent.getExtras() != null) {
      bind(_target, _intent.getExtras());
    }
  }

  public static void bind(@NonNull ExercisesCommentActivity _target, @NonNull Bundle _state) {
    // ssId is mandatory; a bundle without the key stops binding with an IllegalStateException
    // rather than leaving ssId at 0.
    if (!_state.containsKey("ssId")) {
      throw new IllegalStateException("ssId is required, but not found in the bundle.");
    }
    _target.ssId = _state.getInt("ssId");
  }

  public static void pack(@NonNull ExercisesCommentActivity _source, @NonNull Bundle _state) {
    _state.putInt("ssId", _source.ssId);
  }

  @NonNull
  public static ExercisesCommentActivityAutoBundle.ExercisesCommentBundleBuilder builder(
      int ssId) {
    return new ExercisesCommentActivityAutoBundle.ExercisesCommentBundleBuilder(ssId);
  }

  public static final class ExercisesCommentBundleBuilder {
    private final Bundle extras = new Bundle();

    public ExercisesCommentBundleBuilder(int ssId) {
      extras.putInt("ssId", ssId);
    }

    @NonNull
    public Intent createIntent(@NonNull Context context) {
      Intent intent = new Intent(context, ExercisesCommentActivity.class);
      intent.putExtras(extras);
      return intent;
    }
  }
}
