/*
 * Binds CorrectAnswerFragment's twelve view fields to the views with matching ids under source,
 * and clears them again. The constructor looks up each id, checks the view's class and assigns the
 * field. unbind drops the target and nulls every field, so the fragment's views must not be used
 * after that.
 */
package com.solbedor.shenluntiku.module.shenlun.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solbedor.shenluntiku.R;

public class CorrectAnswerFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind treats null as the sign that bindings were
   * already cleared.
   */
  private CorrectAnswerFragment target;

  @UiThread
  public CorrectAnswerFragment_ViewBinding(CorrectAnswerFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing from the layout or the view has another
    // class, and the message names the field.
    target.firstLayout = Utils.findRequiredViewAsType(source, R.id.firstLayout, "field 'firstLayout'", LinearLayout.class);
    target.bodyLayout = Utils.findRequiredViewAsType(source, R.id.bodyLayout, "field 'bodyLayout'", LinearLayout.class);
    target.writeLayout = Utils.findRequiredViewAsType(source, R.id.writeLayout, "field 'writeLayout'", LinearLayout.class);
    target.secondLayout = Utils.findRequiredViewAsType(source, R.id.secondLayout, "field 'secondLayout'", LinearLayout.class);
    target.statusIco = Utils.findRequiredViewAsType(source, R.id.statusIco, "field 'statusIco'", ImageView.class);
    target.statusTV = Utils.findRequiredViewAsType(source, R.id.statusTV, "field 'statusTV'", TextView.class);
    target.statusHintTV = Utils.findRequiredViewAsType(source, R.id.statusHintTV, "field 'statusHintTV'", TextView.class);
    target.bodyBtn = Utils.findRequiredViewAsType(source, R.id.bodyBtn, "field 'bodyBtn'", LinearLayout.class);
    target.writeBtn = Utils.findRequiredViewAsType(source, R.id.writeBtn, "field 'writeBtn'", LinearLayout.class);
    target.thirdLayout = Utils.findRequiredViewAsType(source, R.id.thirdLayout, "field 'thirdLayout'", LinearLayout.class);
    target.checkReport = Utils.findRequiredViewAsType(source, R.id.checkReport, "field 'checkReport'", Button.class);
    target.fourthLayout = Utils.findRequiredViewAsType(source, R.id.fourthLayout, "field 'fourthLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CorrectAnswerFragment target = this.target;
    // A second unbind fails here instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so afterwards the binding keeps no reference to the
    // fragment.
    this.target = null;

    target.firstLayout = null;
    target.bodyLayout = null;
    target.writeLayout = null;
    target.secondLayout = null;
    target.statusIco = null;
    target.statusTV = null;
    target.statusHintTV = null;
    target.bodyBtn = null;
    target.writeBtn = null;
    target.thirdLayout = null;
    target.checkReport = null;
    target.fourthLayout = null;
  }
}
