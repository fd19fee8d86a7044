/*
 * Moves ExercisesSubjectActivity's launch arguments between a Bundle and the activity's fields
 * under fixed string keys. Builder stores the five required values and optionally paperState, and
 * createIntent wraps them in an intent aimed at the activity. bind reads them back into the
 * fields, and pack writes the current fields out, so the keys used by all three must stay
 * identical.
 */
package com.solbedor.shenluntiku.mvp.view.activity.interview.respond;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;

import com.solbedor.shenluntiku.mvp.model.bean.interview.InterviewSubject;

public final class ExercisesSubjectActivityAutoBundle {
  @NonNull
  public static Builder builder(int position, int uepId, int epId, @NonNull InterviewSubject subject, boolean comeFromSubject) {
    return new Builder(position, uepId, epId, subject, comeFromSubject);
  }

  public static void bind(@NonNull ExercisesSubjectActivity target, @NonNull Intent intent) {
    // An intent without extras leaves every field untouched and raises no error, even though five
    // keys are required.
    if (intent.getExtras() != null) {
      bind(target, intent.getExtras());
    }
  }

  /**
   * Keys are checked in order, so the first missing one is named in the IllegalStateException and
   * later fields keep their old values; a missing paperState keeps the field's -1 default.
   */
  public static void bind(@NonNull ExercisesSubjectActivity target, @NonNull Bundle state) {
    if (!state.containsKey("position")) {
      throw new IllegalStateException("position is required, but not found in the bundle.");
    }
    target.position = state.getInt("position");
    if (!state.containsKey("uepId")) {
      throw new IllegalStateException("uepId is required, but not found in the bundle.");
    }
    target.uepId = state.getInt("uepId");
    if (!state.containsKey("epId")) {
      throw new IllegalStateException("epId is required, but not found in the bundle.");
    }
    target.epId = state.getInt("epId");
    if (!state.containsKey("subject")) {
      throw new IllegalStateException("subject is required, but not found in the bundle.");
    }
    target.subject = (InterviewSubject) state.getSerializable("subject");
    if (!state.containsKey("comeFromSubject")) {
      throw new IllegalStateException("comeFromSubject is required, but not found in the bundle.");
    }
    target.comeFromSubject = state.getBoolean("comeFromSubject");
    if (state.containsKey("paperState")) {
      target.paperState = state.getInt("paperState");
    }
  }

  /**
   * paperState is always written, even when it is -1, so binding a packed bundle restores it; a
   * null subject throws after the three ints are already in the bundle.
   */
  public static void pack(@NonNull ExercisesSubjectActivity source, @NonNull Bundle state) {
    state.putInt("position", source.position);
    state.putInt("uepId", source.uepId);
    state.putInt("epId", source.epId);
    if(source.subject == null) {
      throw new IllegalStateException("subject must not be null.");
    }
    state.putSerializable("subject", source.subject);
    state.putBoolean("comeFromSubject", source.comeFromSubject);
    state.putInt("paperState", source.paperState);
  }

  public static final class Builder {
    private final Bundle mBundle;

    public Builder(int position, int uepId, int epId, @NonNull InterviewSubject subject, boolean comeFromSubject) {
      mBundle = new Bundle();
      mBundle.putInt("position", position);
      mBundle.putInt("uepId", uepId);
      mBundle.putInt("epId", epId);
      // putSerializable only accepts Serializable values, so InterviewSubject must implement it
      // for this to compile.
      mBundle.putSerializable("subject", subject);
      mBundle.putBoolean("comeFromSubject", comeFromSubject);
    }

    @NonNull
    public Builder setPaperState(int paperState) {
      mBundle.putInt("paperState", paperState);
      return this;
    }

    @NonNull
    public Intent createIntent(@NonNull Context context) {
      Intent intent = new Intent(context, ExercisesSubjectActivity.class);
      intent.putExtras(mBundle);
      return intent;
    }
  }
}
