/*
 * Assigns SubjectAnalysisDetailFragment's five view fields from the inflated layout and nulls them
 * on unbind: the voice player, the rich-text TextView, the tag list, the touch-reporting scroll
 * view and the sign-in button. Each lookup checks the found view against the expected class, so a
 * missing id or a wrong widget type fails when the view is bound, not on first use. The player
 * field is looked up under the id webViewPlayVoiceView, whose name differs from the field's.
 */
package com.solbedor.shenluntiku.module.shenlun.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solbedor.shenluntiku.R;
import com.solbedor.shenluntiku.module.common.mvp.view.widget.PlayVoiceView;
import com.solbedor.shenluntiku.module.common.mvp.view.widget.scroll.TouchScroll;

public class SubjectAnalysisDetailFragment_ViewBinding implements Unbinder {
  private SubjectAnalysisDetailFragment target;

  @UiThread
  public SubjectAnalysisDetailFragment_ViewBinding(SubjectAnalysisDetailFragment target,
      View source) {
    this.target = target;

    target.playVoiceView = Utils.findRequiredViewAsType(source, R.id.webViewPlayVoiceView, "field 'playVoiceView'", PlayVoiceView.class);
    target.h5TV = Utils.findRequiredViewAsType(source, R.id.h5TV, "field 'h5TV'", TextView.class);
    target.tabList = Utils.findRequiredViewAsType(source, R.id.tabList, "field 'tabList'", RecyclerView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", TouchScroll.class);
    target.signInBtn = Utils.findRequiredViewAsType(source, R.id.signInBtn, "field 'signInBtn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubjectAnalysisDetailFragment target = this.target;
    // Clearing target first makes a second unbind throw instead of silently nulling the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.playVoiceView = null;
    target.h5TV = null;
    target.tabList = null;
    target.scrollView = null;
    target.signInBtn = null;
  }
}
