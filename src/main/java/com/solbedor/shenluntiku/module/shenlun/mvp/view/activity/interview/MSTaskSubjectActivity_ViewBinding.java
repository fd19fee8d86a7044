/*
 * Looks up nine required views by id in the source view and assigns them to the subject activity's
 * fields, with findRequiredViewAsType checking each view's type as it is found. The unbind method
 * clears the same fields once and rejects a second call. The header that the activity listens to,
 * tibenView, is not bound here; the activity looks it up itself with findViewById.
 */
package com.solbedor.shenluntiku.module.shenlun.mvp.view.activity.interview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.ContentLoadingProgressBar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solbedor.shenluntiku.R;

public class MSTaskSubjectActivity_ViewBinding implements Unbinder {
  /**
   * Holds the target until unbind and is null afterwards, which is how a repeated unbind is
   * detected.
   */
  private MSTaskSubjectActivity activity;

  @UiThread
  public MSTaskSubjectActivity_ViewBinding(MSTaskSubjectActivity activity, View source) {
    this.activity = activity;

    activity.voicePlayIco = Utils.findRequiredViewAsType(source, R.id.voicePlayIco, "field 'voicePlayIco'", ImageView.class);
    activity.tiBenIV = Utils.findRequiredViewAsType(source, R.id.tiBenIV, "field 'tiBenIV'", ImageView.class);
    activity.tiBenView = Utils.findRequiredViewAsType(source, R.id.tiBenView, "field 'tiBenView'", LinearLayout.class);
    activity.tiBenContentTV = Utils.findRequiredViewAsType(source, R.id.tiBenContentTV, "field 'tiBenContentTV'", TextView.class);
    activity.materialsView = Utils.findRequiredViewAsType(source, R.id.materialsView, "field 'materialsView'", LinearLayout.class);
    activity.materialsFL = Utils.findRequiredViewAsType(source, R.id.materialsFL, "field 'materialsFL'", LinearLayout.class);
    activity.startBtn = Utils.findRequiredViewAsType(source, R.id.startBtn, "field 'startBtn'", TextView.class);
    activity.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ContentLoadingProgressBar.class);
    activity.progressTV = Utils.findRequiredViewAsType(source, R.id.progressTV, "field 'progressTV'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MSTaskSubjectActivity activity = this.activity;
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Dropping the reference before clearing the fields lets the check above reject any later
    // call.
    this.activity = null;

    // Nulling every bound field means the activity no longer holds the views once unbind returns.
    activity.voicePlayIco = null;
    activity.tiBenIV = null;
    activity.tiBenView = null;
    activity.tiBenContentTV = null;
    activity.materialsView = null;
    activity.materialsFL = null;
    activity.startBtn = null;
    activity.progressBar = null;
    activity.progressTV = null;
  }
}
