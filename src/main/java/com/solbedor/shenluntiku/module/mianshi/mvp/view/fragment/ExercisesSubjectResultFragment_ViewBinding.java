/*
 * Looks up the result fragment's list and option button in the inflated view by id and type, and
 * clears both fields again on unbind.
 */
package com.solbedor.shenluntiku.module.mianshi.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solbedor.shenluntiku.R;

public class ExercisesSubjectResultFragment_ViewBinding implements Unbinder {
  private ExercisesSubjectResultFragment target;

  @UiThread
  public ExercisesSubjectResultFragment_ViewBinding(ExercisesSubjectResultFragment target,
      View source) {
    this.target = target;

    // Butter Knife throws if the layout lacks this id or the view there is not of the requested
    // type.
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", RecyclerView.class);
    target.optionBtn = Utils.findRequiredViewAsType(source, R.id.optionBtn, "field 'optionBtn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExercisesSubjectResultFragment target = this.target;
    // A second unbind throws, because the first call has already dropped the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.optionBtn = null;
  }
}
