/*
 * Binds the record activity's hint text, recorder and playback views, and sends clicks on the
 * tipOpenMIC view to onTipOpenMIC. The click view is kept in tipOpenMICView so that unbind can
 * remove its listener. unbind clears the three fields and the listener, and it can run once only.
 * A layout missing any of these ids fails while binding.
 */
package com.solbedor.shenluntiku.mvp.view.activity.interview.respond;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solbedor.shenluntiku.R;
import com.solbedor.shenluntiku.mvp.view.widget.PlayVoiceView;
import com.solbedor.shenluntiku.mvp.view.widget.record.RecordView;

public class ExercisesRecordActivity_ViewBinding implements Unbinder {
  private ExercisesRecordActivity target;

  private View tipOpenMICView;

  @UiThread
  public ExercisesRecordActivity_ViewBinding(ExercisesRecordActivity target, View source) {
    this.target = target;

    target.hintTV = Utils.findRequiredViewAsType(source, R.id.hintTV, "field 'hintTV'", TextView.class);
    target.recordView = Utils.findRequiredViewAsType(source, R.id.recordView, "field 'recordView'", RecordView.class);
    target.playVoiceView = Utils.findRequiredViewAsType(source, R.id.voicePlay, "field 'playVoiceView'", PlayVoiceView.class);
    View view = Utils.findRequiredView(source, R.id.tipOpenMIC, "method 'onTipOpenMIC'");
    tipOpenMICView = view;
    // ButterKnife's debouncing listener drops repeated clicks that arrive before the next frame,
    // so a fast double tap opens the dialog once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTipOpenMIC();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ExercisesRecordActivity target = this.target;
    // target is nulled first, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hintTV = null;
    target.recordView = null;
    target.playVoiceView = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    tipOpenMICView.setOnClickListener(null);
    tipOpenMICView = null;
  }
}
