/*
 * Binds SubjectInfoFragment's six view fields to views in the given layout by id and nulls them in
 * unbind. Each lookup is required, so a layout lacking any of the ids makes construction throw.
 * materialView is kept as a plain View, while the others are cast to TextView, LinearLayout or
 * ViewStub. unbind may run once; it drops the target reference first, so another call throws.
 */
package com.solbedor.shenluntiku.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solbedor.shenluntiku.R;

public class SubjectInfoFragment_ViewBinding implements Unbinder {
  private SubjectInfoFragment target;

  @UiThread
  public SubjectInfoFragment_ViewBinding(SubjectInfoFragment target, View source) {
    this.target = target;

    target.materialTV = Utils.findRequiredViewAsType(source, R.id.materialTV, "field 'materialTV'", TextView.class);
    target.materialView = Utils.findRequiredView(source, R.id.materialView, "field 'materialView'");
    target.subjectTV = Utils.findRequiredViewAsType(source, R.id.subjectTV, "field 'subjectTV'", TextView.class);
    target.subjectTitle = Utils.findRequiredViewAsType(source, R.id.subjectTitle, "field 'subjectTitle'", TextView.class);
    // The field optionContainerView is bound to the id optionView, so renaming either side must
    // keep this pairing.
    target.optionContainerView = Utils.findRequiredViewAsType(source, R.id.optionView, "field 'optionContainerView'", LinearLayout.class);
    // The stub is bound before inflation; a ViewStub replaces itself when inflated, so this field
    // keeps pointing at the stub, not at the inflated view.
    target.subjectResultView = Utils.findRequiredViewAsType(source, R.id.subjectResultView, "field 'subjectResultView'", ViewStub.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubjectInfoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.materialTV = null;
    target.materialView = null;
    target.subjectTV = null;
    target.subjectTitle = null;
    target.optionContainerView = null;
    target.subjectResultView = null;
  }
}
