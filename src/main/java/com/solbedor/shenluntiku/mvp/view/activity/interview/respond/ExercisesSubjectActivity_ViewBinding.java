/*
 * Attaches ExercisesSubjectActivity's seven BindView fields to the views with the matching ids
 * under the given root, then clears them again in unbind. Utils.findRequiredViewAsType throws when
 * an id is missing or its view has the wrong type, naming the field in the message.
 */
package com.solbedor.shenluntiku.mvp.view.activity.interview.respond;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solbedor.shenluntiku.R;

public class ExercisesSubjectActivity_ViewBinding implements Unbinder {
  private ExercisesSubjectActivity target;

  @UiThread
  public ExercisesSubjectActivity_ViewBinding(ExercisesSubjectActivity target, View source) {
    this.target = target;

    target.voicePlayIco = Utils.findRequiredViewAsType(source, R.id.voicePlayIco, "field 'voicePlayIco'", ImageView.class);
    target.tiBenIV = Utils.findRequiredViewAsType(source, R.id.tiBenIV, "field 'tiBenIV'", ImageView.class);
    target.tiBenView = Utils.findRequiredViewAsType(source, R.id.tiBenView, "field 'tiBenView'", LinearLayout.class);
    target.tiBenContentTV = Utils.findRequiredViewAsType(source, R.id.tiBenContentTV, "field 'tiBenContentTV'", TextView.class);
    target.materialsView = Utils.findRequiredViewAsType(source, R.id.materialsView, "field 'materialsView'", LinearLayout.class);
    target.materialsFL = Utils.findRequiredViewAsType(source, R.id.materialsFL, "field 'materialsFL'", LinearLayout.class);
    target.startBtn = Utils.findRequiredViewAsType(source, R.id.startBtn, "field 'startBtn'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExercisesSubjectActivity target = this.target;
    // Bindings can be cleared only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so any later unbind call fails at
    // the check above.
    this.target = null;

    target.voicePlayIco = null;
    target.tiBenIV = null;
    target.tiBenView = null;
    target.tiBenContentTV = null;
    target.materialsView = null;
    target.materialsFL = null;
    target.startBtn = null;
  }
}
