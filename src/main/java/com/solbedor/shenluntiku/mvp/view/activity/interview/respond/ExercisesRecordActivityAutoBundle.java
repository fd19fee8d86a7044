/*
 * Carries ExercisesRecordActivity's launch values in a Bundle under fixed string keys. Builder
 * takes the nine required values, withPaperState adds the optional one, and createIntent wraps
 * them in an Intent aimed at the activity. bind reads them back into the activity's fields and
 * pack writes them out, using the same key names, so a new field has to be added in all three
 * places.
 */
package com.solbedor.shenluntiku.mvp.view.activity.interview.respond;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;

import com.solbedor.shenluntiku.mvp.model.bean.interview.InterviewSubject;

public final class ExercisesRecordActivityAutoBundle {

  /**
   * All nine values are required; the parameter order differs from the order of the activity's
   * fields.
   */
  @NonNull
  public static Builder builder(
      int position,
      int uesId,
      int uepId,
      int epId,
      @NonNull InterviewSubject subject,
      long readTime,
      int recordMinTime,
      @NonNull String recordStr,
      boolean comeFromSubject) {
    return new Builder(position, uesId, uepId, epId, subject, readTime, recordMinTime, recordStr, comeFromSubject);
  }

  /**
   * An intent with no extras binds nothing and leaves every field at its default, without an
   * error.
   */
  public static void bind(@NonNull ExercisesRecordActivity target, @NonNull Intent intent) {
    Bundle bundle = intent.getExtras();
    if (bundle != null) {
      bind(target, bundle);
    }
  }

  /**
   * Each required key is checked before it is read, because getInt and similar calls would quietly
   * return 0 or false for a missing key; a missing key throws and names itself. paperState alone
   * is optional and keeps its default of -1 when absent.
   */
  public static void bind(@NonNull ExercisesRecordActivity target, @NonNull Bundle bundle) {
    if (!bundle.containsKey("position")) {
      throw new IllegalStateException("position is required, but not found in the bundle.");
    }
    target.position = bundle.getInt("position");
    if (!bundle.containsKey("uesId")) {
      throw new IllegalStateException("uesId is required, but not found in the bundle.");
    }
    target.uesId = bundle.getInt("uesId");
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
    // A key that is present but holds null passes the check above and leaves subject null.
    target.subject = (InterviewSubject) bundle.getSerializable("subject");
    if (!bundle.containsKey("readTime")) {
      throw new IllegalStateException("readTime is required, but not found in the bundle.");
    }
    target.readTime = bundle.getLong("readTime");
    if (!bundle.containsKey("recordMinTime")) {
      throw new IllegalStateException("recordMinTime is required, but not found in the bundle.");
    }
    target.recordMinTime = bundle.getInt("recordMinTime");
    if (!bundle.containsKey("recordStr")) {
      throw new IllegalStateException("recordStr is required, but not found in the bundle.");
    }
    target.recordStr = bundle.getString("recordStr");
    if (!bundle.containsKey("comeFromSubject")) {
      throw new IllegalStateException("comeFromSubject is required, but not found in the bundle.");
    }
    target.comeFromSubject = bundle.getBoolean("comeFromSubject");
    if (bundle.containsKey("paperState")) {
      target.paperState = bundle.getInt("paperState");
    }
  }

  public static void pack(@NonNull ExercisesRecordActivity source, @NonNull Bundle bundle) {
    bundle.putInt("position", source.position);
    bundle.putInt("uesId", source.uesId);
    bundle.putInt("uepId", source.uepId);
    bundle.putInt("epId", source.epId);
    if (source.subject == null) {
      throw new IllegalStateException("subject must not be null.");
    }
    bundle.putSerializable("subject", source.subject);
    bundle.putLong("readTime", source.readTime);
    bundle.putInt("recordMinTime", source.recordMinTime);
    if (source.recordStr == null) {
      throw new IllegalStateException("recordStr must not be null.");
    }
    bundle.putString("recordStr", source.recordStr);
    bundle.putBoolean("comeFromSubject", source.comeFromSubject);
    bundle.putInt("paperState", source.paperState);
  }

  public static final class Builder {
    /**
     * Each Builder fills its own bundle, which createIntent adds to the intent as extras.
     */
    private final Bundle bundle = new Bundle();

    public Builder(
        int position,
        int uesId,
        int uepId,
        int epId,
        @NonNull InterviewSubject subject,
        long readTime,
        int recordMinTime,
        @NonNull String recordStr,
        boolean comeFromSubject) {
      bundle.putInt("position", position);
      bundle.putInt("uesId", uesId);
      bundle.putInt("uepId", uepId);
      bundle.putInt("epId", epId);
      bundle.putSerializable("subject", subject);
      bundle.putLong("readTime", readTime);
      bundle.putInt("recordMinTime", recordMinTime);
      bundle.putString("recordStr", recordStr);
      bundle.putBoolean("comeFromSubject", comeFromSubject);
    }

    @NonNull
    public Builder withPaperState(int paperState) {
      // Without this call no paperState key is written, so bind leaves the field at -1.
      bundle.putInt("paperState", paperState);
      return this;
    }

    @NonNull
    public Intent createIntent(@NonNull Context context) {
      Intent intent = new Intent(context, ExercisesRecordActivity.class);
      intent.putExtras(bundle);
      return intent;
    }
  }
}
