/*
 * Carries ExercisesRecordActivity's launch arguments between its fields and a Bundle or Intent.
 * Five values are required: the builder takes them all in its constructor, and bind checks
 * position, uepId, epId, subject and readTime in that order and throws IllegalStateException
 * naming the first one missing. paperState and comeFromById are optional and only overwrite their
 * fields when present, so otherwise paperState keeps its default of -1. pack writes all seven
 * fields back and throws on a null subject.
 */
package com.solbedor.shenluntiku.module.mianshi.mvp.view.activity.respond;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;

import com.solbedor.shenluntiku.module.mianshi.mvp.model.bean.InterviewSubject;

public final class ExercisesRecordActivityAutoBundle {
  @NonNull
  public static Builder builder(int position, int uepId, int epId, @NonNull InterviewSubject subject, long readTime) {
    return new Builder(position, uepId, epId, subject, readTime);
  }

  /**
   * With no extras nothing is bound, so the required-key checks do not run.
   */
  public static void bind(@NonNull ExercisesRecordActivity target, @NonNull Intent intent) {
    if (intent.getExtras() != null) {
      bind(target, intent.getExtras());
    }
  }

  public static void bind(@NonNull ExercisesRecordActivity target, @NonNull Bundle state) {
    {
      String key = "position";
      if (!state.containsKey(key)) {
        throw new IllegalStateException("position is required, but not found in the bundle.");
      }
      target.position = (int) state.getInt(key);
    }
    {
      String key = "uepId";
      if (!state.containsKey(key)) {
        throw new IllegalStateException("uepId is required, but not found in the bundle.");
      }
      target.uepId = (int) state.getInt(key);
    }
    {
      String key = "epId";
      if (!state.containsKey(key)) {
        throw new IllegalStateException("epId is required, but not found in the bundle.");
      }
      target.epId = (int) state.getInt(key);
    }
    {
      String key = "subject";
      if (!state.containsKey(key)) {
        throw new IllegalStateException("subject is required, but not found in the bundle.");
      }
      // The subject is stored and read as a Serializable and cast back to InterviewSubject.
      target.subject = (InterviewSubject) state.getSerializable(key);
    }
    {
      String key = "readTime";
      if (!state.containsKey(key)) {
        throw new IllegalStateException("readTime is required, but not found in the bundle.");
      }
      target.readTime = (long) state.getLong(key);
    }
    if (state.containsKey("paperState")) {
      target.paperState = state.getInt("paperState");
    }
    if (state.containsKey("comeFromById")) {
      target.comeFromById = state.getInt("comeFromById");
    }
  }

  /**
   * Unlike bind, pack always writes both optional keys, so a bundle packed here and bound again
   * restores paperState and comeFromById exactly.
   */
  public static void pack(@NonNull ExercisesRecordActivity source, @NonNull Bundle state) {
    state.putInt("position", (int) source.position);
    state.putInt("uepId", (int) source.uepId);
    state.putInt("epId", (int) source.epId);
    if (source.subject == null) {
      throw new IllegalStateException("subject must not be null.");
    }
    state.putSerializable("subject", source.subject);
    state.putLong("readTime", (long) source.readTime);
    state.putInt("paperState", (int) source.paperState);
    state.putInt("comeFromById", (int) source.comeFromById);
  }

  public static final class Builder {
    private final Bundle mBundle = new Bundle();

    /**
     * All five required keys are written here, even for a null subject, so an intent from this
     * builder always passes bind's presence checks.
     */
    public Builder(int position, int uepId, int epId, @NonNull InterviewSubject subject, long readTime) {
      mBundle.putInt("position", position);
      mBundle.putInt("uepId", uepId);
      mBundle.putInt("epId", epId);
      mBundle.putSerializable("subject", subject);
      mBundle.putLong("readTime", readTime);
    }

    @NonNull
    public Builder setPaperState(int paperState) {
      // Optional; leaving it out keeps paperState at -1 in the started activity.
      mBundle.putInt("paperState", paperState);
      return this;
    }

    @NonNull
    public Builder setComeFromById(int comeFromById) {
      mBundle.putInt("comeFromById", comeFromById);
      return this;
    }

    @NonNull
    public Intent createIntent(@NonNull Context context) {
      Intent intent = new Intent(context, ExercisesRecordActivity.class);
      intent.putExtras(mBundle);
      return intent;
    }
  }
}
