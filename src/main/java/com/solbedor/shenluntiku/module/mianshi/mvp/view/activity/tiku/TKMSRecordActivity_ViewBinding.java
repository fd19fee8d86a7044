/*
 * Binds TKMSRecordActivity's hint text, record and playback views by id and routes clicks on
 * tipOpenMIC to onTipOpenMIC; unbind clears the fields and the click listener.
 */
package com.solbedor.shenluntiku.module.mianshi.mvp.view.activity.tiku;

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

public class TKMSRecordActivity_ViewBinding implements Unbinder {
  private TKMSRecordActivity target;

  private View tipOpenMICView;

  @UiThread
  public TKMSRecordActivity_ViewBinding(TKMSRecordActivity target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing or the view is not the stated type, and the
    // message names the field.
    target.hintTV = Utils.findRequiredViewAsType(source, R.id.hintTV, "field 'hintTV'", TextView.class);
    target.recordView = Utils.findRequiredViewAsType(source, R.id.recordView, "field 'recordView'", RecordView.class);
    target.playVoiceView = Utils.findRequiredViewAsType(source, R.id.voicePlay, "field 'playVoiceView'", PlayVoiceView.class);
    View view;
    // This lookup throws if the id is absent, and the message names the method it is bound for.
    view = Utils.findRequiredView(source, R.id.tipOpenMIC, "method 'onTipOpenMIC'");
    tipOpenMICView = view;
    // The debouncing listener drops clicks that arrive before the next frame, so a double tap does
    // not open the settings dialog twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTipOpenMIC();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TKMSRecordActivity target = this.target;
    // Unbinding twice throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hintTV = null;
    target.recordView = null;
    target.playVoiceView = null;

    // The listener is removed so the view no longer calls into the activity after unbind.
    tipOpenMICView.setOnClickListener(null);
    tipOpenMICView = null;
  }
}
