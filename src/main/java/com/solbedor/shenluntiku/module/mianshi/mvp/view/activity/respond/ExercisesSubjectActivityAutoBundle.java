/*
 * Carries ExercisesSubjectActivity's launch values in a Bundle, using keys that match the field
 * names. The builder puts the four required values and the optional paperState and comeFromById
 * into an intent for that activity. bind reads them back into the activity's fields, and pack
 * writes the current fields into saved state so bind can restore them.
 */
package com.solbedor.shenluntiku.module.mianshi.mvp.view.activity.respond;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;

import com.solbedor.shenluntiku.module.mianshi.mvp.model.bean.InterviewSubject;

public final class ExercisesSubjectActivityAutoBundle {

  @NonNull
  public static ExercisesSubjectBundleBuilder builder(int position, int uepId, int epId,
      @NonNull InterviewSubject subject) {
    return new ExercisesSubjectBundleBuilder(position, uepId, epId, subject);
  }

  /**
   * An intent without extras binds nothing, leaving every field at its initial value.
   */
  public static void bind(@NonNull ExercisesSubjectActivity target, @NonNull Intent intent) {
    if (intent.getExtras() != null) {
      ExercisesSubjectActivityAutoBundle.bind(target, intent.getExtras());
    }
  }

  public static void bind(@NonNull ExercisesSubjectActivity target,
      @NonNull Bundle savedInstanceState) {
    // Required keys are checked in order, so the first missing one throws and the fields after it
    // stay unset.
    if (!savedInstanceState.containsKey("position")) {
      throw new IllegalStateException("position is required, but not found in the bundle.");
    }
    target.position = savedInstanceState.getInt("position");
    if (!savedInstanceState.containsKey("uepId")) {
      throw new IllegalStateException("uepId is required, but not found in the bundle.");
    }
    target.uepId = savedInstanceState.getInt("uepId");
    if (!savedInstanceState.containsKey("epId")) {
      throw new IllegalStateException("epId is required, but not found in the bundle.");
    }
    target.epId = savedInstanceState.getInt("epId");
    if (!savedInstanceState.containsKey("subject")) {
      throw new IllegalStateException("subject is required, but not found in the bundle.");
    }
    target.subject = (InterviewSubject) savedInstanceState.getSerializable("subject");
    // Optional keys are read only when present, so a missing paperState keeps -1 and a missing
    // comeFromById keeps 0.
    if (savedInstanceState.containsKey("paperState")) {
      target.paperState = savedInstanceState.getInt("paperState");
    }
    if (savedInstanceState.containsKey("comeFromById")) {
      target.comeFromById = savedInstanceState.getInt("comeFromById");
    }
  }

  /**
   * Writes all six fields, optional ones included, so a later bind restores them exactly. A null
   * subject throws before anything about it is stored.
   */
  public static void pack(@NonNull ExercisesSubjectActivity source,
      @NonNull Bundle outState) {
    outState.putInt("position", source.position);
    outState.putInt("uepId", source.uepId);
    outState.putInt("epId", source.epId);
    if(source.subject==null) {
      throw new IllegalStateException("subject must not be null.");
    }
    outState.putSerializable("subject", source.subject);
    outState.putInt("paperState", source.paperState);
    outState.putInt("comeFromById", source.comeFromById);
  }


  /**
   * Required values go in at construction, each setter adds one optional key and returns this for
   * chaining, and createIntent copies the bundle into a new intent for ExercisesSubjectActivity.
   */
  public static final class ExercisesSubjectBundleBuilder {
    private final Bundle mBundle;

    public ExercisesSubjectBundleBuilder(int position, int uepId, int epId,
        @NonNull InterviewSubject subject) {
      mBundle = new Bundle();
      mBundle.putInt("position", position);
      mBundle.putInt("uepId", uepId);
      mBundle.putInt("epId", epId);
      mBundle.putSerializable("subject", subject);
    }

    @NonNull
    public ExercisesSubjectBundleBuilder setPaperState(int paperState)
    {
      mBundle.putInt("paperState", paperState);
      return this;
    }

    @NonNull
    public ExercisesSubjectBundleBuilder setComeFromById(int comeFromById)
    {
      mBundle.putInt("comeFromById", comeFromById);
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
