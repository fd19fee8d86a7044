/*
 * Connects the fragment's view fields to the views in its inflated layout. The constructor looks
 * up each view by id, casts it to the declared type and assigns it to the matching package-visible
 * field. unbind later sets every one of those fields back to null. While the fields are null, the
 * fragment's showContent returns early through its contentTV and getView checks.
 */
package com.solbedor.shenluntiku.module.mianshi.mvp.view.fragment.tiku;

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

public class TKMSContentFragment_ViewBinding implements Unbinder {
    /**
     * Holds the fragment until unbind. A null value marks the bindings as already cleared.
     */
    private TKMSContentFragment target;

    @UiThread
    public TKMSContentFragment_ViewBinding(TKMSContentFragment target, View source) {
        this.target = target;

        // The description string names the field, so a failed lookup reports which field could not
        // be bound.
        target.contentTV = Utils.findRequiredViewAsType(source, R.id.contentTV, "field 'contentTV'", TextView.class);
        target.answerAgain = Utils.findRequiredViewAsType(source, R.id.answerAgain, "field 'answerAgain'", Button.class);
        // The three PlayVoiceView fields are cast to that custom widget type, so the layout must
        // declare that class at these ids.
        target.answerVoiceView = Utils.findRequiredViewAsType(source, R.id.answerVoiceView, "field 'answerVoiceView'", PlayVoiceView.class);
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
        target.timeLayout = Utils.findRequiredViewAsType(source, R.id.timeLayout, "field 'timeLayout'", LinearLayout.class);
        target.readTimeTV = Utils.findRequiredViewAsType(source, R.id.readTimeTV, "field 'readTimeTV'", TextView.class);
        target.thinkTimeTV = Utils.findRequiredViewAsType(source, R.id.thinkTimeTV, "field 'thinkTimeTV'", TextView.class);
        target.respondTimeTV = Utils.findRequiredViewAsType(source, R.id.respondTimeTV, "field 'respondTimeTV'", TextView.class);
        target.optionBtn = Utils.findRequiredViewAsType(source, R.id.optionBtn, "field 'optionBtn'", Button.class);
    }

    @Override
    @CallSuper public void unbind() {
        TKMSContentFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target reference is dropped before the fields are cleared, so the binding no longer
        // holds the fragment.
        this.target = null;

        // Clearing the view fields lets the fragment outlive its views without keeping them, and
        // the null checks in showContent rely on this.
        target.contentTV = null;
        target.answerAgain = null;
        target.answerVoiceView = null;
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
        target.timeLayout = null;
        target.readTimeTV = null;
        target.thinkTimeTV = null;
        target.respondTimeTV = null;
        target.optionBtn = null;
    }
}
