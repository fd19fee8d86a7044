/*
 * Connects the fragment's view fields to the views found by id in the inflated layout, and clears
 * them again. The constructor looks up each id with Utils.findRequiredViewAsType, which fails with
 * the quoted field description if a view is missing or has a different type. Layout ids and field
 * types must therefore stay in step with the fragment's @BindView fields. unbind nulls every
 * field, after which the contentTV check makes bindSubjectData do nothing.
 */
package com.solbedor.shenluntiku.module.shenlun.mvp.view.fragment.interview;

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
import com.solbedor.shenluntiku.module.common.mvp.view.widget.PlayVoiceView;

public class MSTaskContentFragment_ViewBinding implements Unbinder {
  private MSTaskContentFragment target;

  /**
   * Must run on the UI thread, after the layout given as source has been inflated, because every
   * lookup searches that view tree.
   */
  @UiThread
  public MSTaskContentFragment_ViewBinding(MSTaskContentFragment target, View source) {
    this.target = target;

    target.contentTV = Utils.findRequiredViewAsType(source, R.id.contentTV, "field 'contentTV'", TextView.class);
    // The field names differ from the ids here: the id answerMore fills answerMoreIV, and the next
    // line maps the id answerStart to answerStartBtn. Renaming either side must keep this pairing.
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
    // The three voice views are typed as PlayVoiceView, so the layout must declare that widget for
    // each of these ids, or the lookup fails.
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

  /**
   * A subclass that overrides unbind must call this, so that the fields declared here are still
   * cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    MSTaskContentFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields are nulled, so a second call hits the guard above
    // and throws IllegalStateException instead of clearing them again.
    this.target = null;

    // After this, click handlers or bus events that touch these fields would see null; of the
    // fragment's own methods, only bindSubjectData checks for that, through contentTV.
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
