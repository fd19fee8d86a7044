/*
 * Implements ButterKnife's Unbinder for ExercisesContentFragment: the constructor finds each
 * annotated view by id in the inflated root and assigns it to the fragment's field, and unbind
 * clears those fields. findRequiredViewAsType throws when an id is missing or its view has the
 * wrong type, naming the quoted field in the message, so the layout must contain all twenty-four
 * views.
 */
package com.solbedor.shenluntiku.mvp.view.activity.interview.respond.fragment;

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
import com.solbedor.shenluntiku.mvp.view.widget.PlayVoiceView;

public class ExercisesContentFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value marks the bindings as already cleared.
   */
  private ExercisesContentFragment target;

  @UiThread
  public ExercisesContentFragment_ViewBinding(ExercisesContentFragment target, View source) {
    this.target = target;

    target.contentTV = Utils.findRequiredViewAsType(source, R.id.contentTV, "field 'contentTV'", TextView.class);
    // Only here and on the next line does the view id differ from the field name: answerMore fills
    // answerMoreIV and answerStart fills answerStartBtn.
    target.answerMoreIV = Utils.findRequiredViewAsType(source, R.id.answerMore, "field 'answerMoreIV'", ImageView.class);
    target.answerStartBtn = Utils.findRequiredViewAsType(source, R.id.answerStart, "field 'answerStartBtn'", Button.class);
    target.answerVoiceView = Utils.findRequiredViewAsType(source, R.id.answerVoiceView, "field 'answerVoiceView'", PlayVoiceView.class);
    target.reportView = Utils.findRequiredViewAsType(source, R.id.reportView, "field 'reportView'", LinearLayout.class);
    target.reportTitleTV = Utils.findRequiredViewAsType(source, R.id.reportTitleTV, "field 'reportTitleTV'", TextView.class);
    target.reportStateTV = Utils.findRequiredViewAsType(source, R.id.reportStateTV, "field 'reportStateTV'", TextView.class);
    target.evaluateView = Utils.findRequiredViewAsType(source, R.id.evaluateView, "field 'evaluateView'", LinearLayout.class);
    target.evaluateHintTV = Utils.findRequiredViewAsType(source, R.id.evaluateHintTV, "field 'evaluateHintTV'", TextView.class);
    target.modelLayout = Utils.findRequiredViewAsType(source, R.id.modelLayout, "field 'modelLayout'", LinearLayout.class);
    target.modelView = Utils.findRequiredViewAsType(source, R.id.modelView, "field 'modelView'", LinearLayout.class);
    target.modelTitleTV = Utils.findRequiredViewAsType(source, R.id.modelTitleTV, "field 'modelTitleTV'", TextView.class);
    target.modelArrowIV = Utils.findRequiredViewAsType(source, R.id.modelArrowIV, "field 'modelArrowIV'", ImageView.class);
    target.modelVoiceView = Utils.findRequiredViewAsType(source, R.id.modelVoiceView, "field 'modelVoiceView'", PlayVoiceView.class);
    target.explainLayout = Utils.findRequiredViewAsType(source, R.id.explainLayout, "field 'explainLayout'", LinearLayout.class);
    target.explainView = Utils.findRequiredViewAsType(source, R.id.explainView, "field 'explainView'", LinearLayout.class);
    target.explainTitleTV = Utils.findRequiredViewAsType(source, R.id.explainTitleTV, "field 'explainTitleTV'", TextView.class);
    target.explainArrowIV = Utils.findRequiredViewAsType(source, R.id.explainArrowIV, "field 'explainArrowIV'", ImageView.class);
    target.explainVoiceView = Utils.findRequiredViewAsType(source, R.id.explainVoiceView, "field 'explainVoiceView'", PlayVoiceView.class);
    target.analysisLayout = Utils.findRequiredViewAsType(source, R.id.analysisLayout, "field 'analysisLayout'", LinearLayout.class);
    target.analysisView = Utils.findRequiredViewAsType(source, R.id.analysisView, "field 'analysisView'", LinearLayout.class);
    target.analysisTitleTV = Utils.findRequiredViewAsType(source, R.id.analysisTitleTV, "field 'analysisTitleTV'", TextView.class);
    target.analysisArrowIV = Utils.findRequiredViewAsType(source, R.id.analysisArrowIV, "field 'analysisArrowIV'", ImageView.class);
    target.analysisContentTV = Utils.findRequiredViewAsType(source, R.id.analysisContentTV, "field 'analysisContentTV'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExercisesContentFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is cleared before the fields, so a repeated call is detected by the
    // null check above.
    this.target = null;

    // After these fields are nulled, refreshContent's contentTV check makes later redraws return
    // early instead of touching released views.
    target.contentTV = null;
    target.answerMoreIV = null;
    target.answerStartBtn = null;
    target.answerVoiceView = null;
    target.reportView = null;
    target.reportTitleTV = null;
    target.reportStateTV = null;
    target.evaluateView = null;
    target.evaluateHintTV = null;
    target.modelLayout = null;
    target.modelView = null;
    target.modelTitleTV = null;
    target.modelArrowIV = null;
    target.modelVoiceView = null;
    target.explainLayout = null;
    target.explainView = null;
    target.explainTitleTV = null;
    target.explainArrowIV = null;
    target.explainVoiceView = null;
    target.analysisLayout = null;
    target.analysisView = null;
    target.analysisTitleTV = null;
    target.analysisArrowIV = null;
    target.analysisContentTV = null;
  }
}
