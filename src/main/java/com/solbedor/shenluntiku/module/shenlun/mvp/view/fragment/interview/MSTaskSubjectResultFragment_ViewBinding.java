/*
 * Binds MSTaskSubjectResultFragment's listView and optionBtn by id from the inflated layout and
 * clears them again on unbind.
 */
package com.solbedor.shenluntiku.module.shenlun.mvp.view.fragment.interview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solbedor.shenluntiku.R;

public class MSTaskSubjectResultFragment_ViewBinding implements Unbinder {
  private MSTaskSubjectResultFragment target;

  @UiThread
  public MSTaskSubjectResultFragment_ViewBinding(MSTaskSubjectResultFragment target, View source) {
    this.target = target;

    // Butterknife's findRequiredViewAsType fails when the id is absent or the view has another
    // type.
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", RecyclerView.class);
    target.optionBtn = Utils.findRequiredViewAsType(source, R.id.optionBtn, "field 'optionBtn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MSTaskSubjectResultFragment target = this.target;
    // A second unbind throws, because target is cleared before the fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.optionBtn = null;
  }
}
