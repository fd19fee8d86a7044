/*
 * Binds the record activity's hint text, record view and voice playback view from a source view,
 * and puts a debounced click listener on the microphone tip view that calls onTipOpenMIC. The
 * unbind method reverses this once: it nulls the activity's fields and detaches the listener, and
 * a second call throws IllegalStateException.
 */
package com.solbedor.shenluntiku.module.shenlun.mvp.view.activity.interview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solbedor.shenluntiku.R;
import com.solbedor.shenluntiku.module.common.mvp.view.widget.PlayVoiceView;
import com.solbedor.shenluntiku.module.common.mvp.view.widget.record.RecordView;

public class MSTaskRecordActivity_ViewBinding implements Unbinder {
  private MSTaskRecordActivity activity;

  /**
   * Kept so that unbind can remove the click listener it set on the microphone tip view.
   */
  private View tipOpenMICView;

  @UiThread
  public MSTaskRecordActivity_ViewBinding(final MSTaskRecordActivity activity, View source) {
    this.activity = activity;

    activity.hintTV = Utils.findRequiredViewAsType(source, R.id.hintTV, "field 'hintTV'", TextView.class);
    activity.recordView = Utils.findRequiredViewAsType(source, R.id.recordView, "field 'recordView'", RecordView.class);
    activity.playVoiceView = Utils.findRequiredViewAsType(source, R.id.voicePlay, "field 'playVoiceView'", PlayVoiceView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tipOpenMIC, "method 'onTipOpenMIC'");
    tipOpenMICView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onTipOpenMIC();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MSTaskRecordActivity activity = this.activity;
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing the reference first marks the binding as used, so a repeated unbind fails the check
    // above.
    this.activity = null;

    activity.hintTV = null;
    activity.recordView = null;
    activity.playVoiceView = null;

    tipOpenMICView.setOnClickListener(null);
    tipOpenMICView = null;
  }
}
