/*
 * Binds the views of an ExercisesRecordActivity from an inflated root: the constructor looks up
 * four views by id, stores them in the activity's fields, and makes the tipOpenMIC view call
 * onTipOpenMIC. unbind undoes this once by clearing those fields and detaching the click listener,
 * so a second call throws.
 */
package com.solbedor.shenluntiku.module.mianshi.mvp.view.activity.respond;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solbedor.shenluntiku.R;
import com.solbedor.shenluntiku.module.common.mvp.view.widget.PlayVoiceView;
import com.solbedor.shenluntiku.module.common.mvp.view.widget.record.RecordView;

public class ExercisesRecordActivity_ViewBinding implements Unbinder {
  private ExercisesRecordActivity target;

  /**
   * Kept only so unbind can remove the click listener set on it.
   */
  private View tipOpenMIC;

  @UiThread
  public ExercisesRecordActivity_ViewBinding(ExercisesRecordActivity target, View source) {
    this.target = target;

    target.hintTV = Utils.findRequiredViewAsType(source, R.id.hintTV, "field 'hintTV'", TextView.class
        );
    target.recordView = Utils.findRequiredViewAsType(source, R.id.recordView, "field 'recordView'", RecordView.class
        );
    target.playVoiceView = Utils.findRequiredViewAsType(source, R.id.voicePlay, "field 'playVoiceView'", PlayVoiceView.class
        );
    target.pictureFL = Utils.findRequiredViewAsType(source, R.id.pictureFL, "field 'pictureFL'", FrameLayout.class
        );
    // findRequiredView fails when the id is absent, so the layout must contain tipOpenMIC even
    // though no field holds it.
    View view = Utils.findRequiredView(source, R.id.tipOpenMIC, "method 'onTipOpenMIC'");
    tipOpenMIC = view;
    // The debouncing listener drops further clicks until the next frame, so a fast double tap
    // calls onTipOpenMIC once.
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
    ExercisesRecordActivity target = this.target;
    // A null target means unbind already ran; target is cleared before the fields, so any repeat
    // call stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hintTV = null;
    target.recordView = null;
    target.playVoiceView = null;
    target.pictureFL = null;

    tipOpenMIC.setOnClickListener(null);
    tipOpenMIC = null;
  }
}
