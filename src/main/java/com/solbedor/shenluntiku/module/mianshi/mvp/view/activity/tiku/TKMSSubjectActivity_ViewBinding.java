/*
 * Binds the activity's annotated view fields. The constructor looks up each id under the given
 * root view and casts it to the field's type, and unbind releases the fields again.
 */
package com.solbedor.shenluntiku.module.mianshi.mvp.view.activity.tiku;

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
import com.solbedor.shenluntiku.module.common.mvp.view.widget.PlayVoiceView;

public class TKMSSubjectActivity_ViewBinding implements Unbinder {
  /**
   * Held between construction and unbind. Null afterwards marks the bindings as cleared.
   */
  private TKMSSubjectActivity target;

  /**
   * findRequiredViewAsType throws IllegalStateException when an id is missing from source or the
   * view has another type; the quoted field name appears in that message. The first failure aborts
   * the rest, leaving the later fields unset.
   */
  @UiThread
  public TKMSSubjectActivity_ViewBinding(TKMSSubjectActivity target, View source) {
    this.target = target;

    // Each id here must match the @BindView id on the field it fills, and the class given must be
    // compatible with that field's declared type.
    target.voicePlayIco = Utils.findRequiredViewAsType(source, R.id.voicePlayIco, "field 'voicePlayIco'", ImageView.class);
    target.tiBenIV = Utils.findRequiredViewAsType(source, R.id.tiBenIV, "field 'tiBenIV'", ImageView.class);
    target.tiBenView = Utils.findRequiredViewAsType(source, R.id.tiBenView, "field 'tiBenView'", LinearLayout.class);
    target.tiBenContentTV = Utils.findRequiredViewAsType(source, R.id.tiBenContentTV, "field 'tiBenContentTV'", TextView.class);
    target.materialsView = Utils.findRequiredViewAsType(source, R.id.materialsView, "field 'materialsView'", LinearLayout.class);
    target.materialsFL = Utils.findRequiredViewAsType(source, R.id.materialsFL, "field 'materialsFL'", LinearLayout.class);
    target.startBtn = Utils.findRequiredViewAsType(source, R.id.startBtn, "field 'startBtn'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ContentLoadingProgressBar.class);
    target.progressTV = Utils.findRequiredViewAsType(source, R.id.progressTV, "field 'progressTV'", TextView.class);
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

  /**
   * Can only be called once per binding, and subclasses that override it must call through.
   */
  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and the field is nulled first, so a second call hits the
    // guard and throws instead of clearing twice.
    TKMSSubjectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the activity's references to its views, so later use of any of
    // them after unbind fails with a NullPointerException rather than touching detached views.
    target.voicePlayIco = null;
    target.tiBenIV = null;
    target.tiBenView = null;
    target.tiBenContentTV = null;
    target.materialsView = null;
    target.materialsFL = null;
    target.startBtn = null;
    target.progressBar = null;
    target.progressTV = null;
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
