/*
 * Moves TKMSSubjectActivity's launch arguments into and out of a Bundle under fixed string keys.
 * Builder packs the four required values, plus an optional paperState, into an Intent aimed at the
 * activity. bind copies them back into the activity's fields, and pack writes the current field
 * values into a given bundle. The key strings must stay the same in all three places, or bind will
 * throw or skip values.
 */
package com.solbedor.shenluntiku.module.mianshi.mvp.view.activity.tiku;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;

import com.solbedor.shenluntiku.module.mianshi.mvp.model.bean.InterviewSubject;

public final class TKMSSubjectActivityAutoBundle {

  @NonNull
  public static Builder builder(int position, int uepId, int epId, @NonNull InterviewSubject subject) {
    return new Builder(position, uepId, epId, subject);
  }

  /**
   * If the intent has no extras at all, the fields are left untouched and nothing is thrown. The
   * Bundle overload is where missing required keys cause an exception.
   */
  public static void bind(@NonNull TKMSSubjectActivity target, @NonNull Intent intent) {
    Bundle extras = intent.getExtras();
    if (extras != null) {
      bind(target, extras);
    }
  }

  public static void bind(@NonNull TKMSSubjectActivity target, @NonNull Bundle bundle) {
    if (!bundle.containsKey("position")) {
      throw new IllegalStateException("position is required, but not found in the bundle.");
    }
    target.position = bundle.getInt("position");

    if (!bundle.containsKey("uepId")) {
      throw new IllegalStateException("uepId is required, but not found in the bundle.");
    }
    target.uepId = bundle.getInt("uepId");

    if (!bundle.containsKey("epId")) {
      throw new IllegalStateException("epId is required, but not found in the bundle.");
    }
    target.epId = bundle.getInt("epId");

    if (!bundle.containsKey("subject")) {
      throw new IllegalStateException("subject is required, but not found in the bundle.");
    }
    // containsKey passes even when null was stored under the key, so subject can still come back
    // null here.
    target.subject = (InterviewSubject) bundle.getSerializable("subject");

    // paperState is optional: without the key, the field keeps its declared default of -1.
    if (bundle.containsKey("paperState")) {
      target.paperState = bundle.getInt("paperState");
    }
  }

  public static void pack(@NonNull TKMSSubjectActivity source, @NonNull Bundle bundle) {
    bundle.putInt("position", source.position);
    bundle.putInt("uepId", source.uepId);
    bundle.putInt("epId", source.epId);
    // The null check comes after the three ints are already written, so a failing call leaves a
    // partly filled bundle.
    if (source.subject == null) {
      throw new IllegalStateException("subject must not be null.");
    }
    bundle.putSerializable("subject", source.subject);
    bundle.putInt("paperState", source.paperState);
  }

  public static final class Builder {
    private final Bundle bundle = new Bundle();

    public Builder(int position, int uepId, int epId, @NonNull InterviewSubject subject) {
      bundle.putInt("position", position);
      bundle.putInt("uepId", uepId);
      bundle.putInt("epId", epId);
      bundle.putSerializable("subject", subject);
    }

    /**
     * Optional, and may be skipped; the Builder constructor never writes the paperState key.
     */
    @NonNull
    public Builder setPaperState(int paperState) {
      bundle.putInt("paperState", paperState);
      return this;
    }

    @NonNull
    public Intent build(@NonNull Context context) {
      Intent intent = new Intent(context, TKMSSubjectActivity.class);
      intent.putExtras(bundle);
      return intent;
    }
  }
}
