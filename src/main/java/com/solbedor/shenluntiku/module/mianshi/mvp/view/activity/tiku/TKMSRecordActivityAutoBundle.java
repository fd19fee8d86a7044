/*
 * Carries TKMSRecordActivity's launch extras and saved state under fixed keys. The Builder takes
 * the five required values and an optional paperState. bind checks each required key in turn and
 * throws IllegalStateException naming the first one missing, while a missing optional key leaves
 * its field default. pack writes the fields back so they can be restored later.
 */
package com.solbedor.shenluntiku.module.mianshi.mvp.view.activity.tiku;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;

import com.solbedor.shenluntiku.module.mianshi.mvp.model.bean.InterviewSubject;

import java.io.File;

public final class TKMSRecordActivityAutoBundle {
  @NonNull
  public static Builder builder(int position, int uepId, int epId,
      @NonNull InterviewSubject subject, long readTime) {
    return new Builder(position, uepId, epId, subject, readTime);
  }

  public static void bind(@NonNull TKMSRecordActivity target, @NonNull Intent intent) {
    // An intent without extras skips binding entirely, so none of the required checks run.
    if (intent.getExtras() != null) {
      bind(target, intent.getExtras());
    }
  }

  public static void bind(@NonNull TKMSRecordActivity target, @NonNull Bundle state) {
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
    // The subject is cast from the Serializable stored under the subject key.
    target.subject = (InterviewSubject) state.getSerializable("subject");

    if (!state.containsKey("readTime")) {
      throw new IllegalStateException("readTime is required, but not found in the bundle.");
    }
    target.readTime = state.getLong("readTime");

    // Missing optional keys keep the field defaults: paperState -1, comeFromById 0 and voiceFile
    // null.
    if (state.containsKey("paperState")) {
      target.paperState = state.getInt("paperState");
    }

    if (state.containsKey("comeFromById")) {
      target.comeFromById = state.getInt("comeFromById");
    }

    if (state.containsKey("voiceFile")) {
      target.voiceFile = (File) state.getSerializable("voiceFile");
    }
  }

  public static void pack(@NonNull TKMSRecordActivity source, @NonNull Bundle state) {
    state.putInt("position", source.position);

    state.putInt("uepId", source.uepId);

    state.putInt("epId", source.epId);

    // Packing requires a subject and throws when it is null.
    if (source.subject == null) {
      throw new IllegalStateException("subject must not be null.");
    }
    state.putSerializable("subject", source.subject);

    state.putLong("readTime", source.readTime);

    state.putInt("paperState", source.paperState);

    state.putInt("comeFromById", source.comeFromById);

    // voiceFile is written only when it is present, so a restore before any recording keeps it
    // null.
    if (source.voiceFile != null) {
      state.putSerializable("voiceFile", source.voiceFile);
    }
  }

  public static final class Builder {
    private final Bundle mBundle = new Bundle();

    /**
     * All five required keys are set here, so an intent built by this Builder passes bind's
     * checks.
     */
    public Builder(int position, int uepId, int epId, @NonNull InterviewSubject subject, long readTime) {
        mBundle.putSerializable("subject", subject);
        mBundle.putInt("position", position);
        mBundle.putInt("uepId", uepId);
        mBundle.putInt("epId", epId);
        mBundle.putLong("readTime", readTime);
    }

    /**
     * paperState is the only optional field with a setter here.
     */
    @NonNull
    public Builder paperState(int paperState) {
      mBundle.putInt("paperState", paperState);
      return this;
    }

    @NonNull
    public Intent intent(@NonNull Context context) {
      Intent intent = new Intent(context, TKMSRecordActivity.class);

      intent.putExtras(mBundle);
      return intent;
    }
  }
}
