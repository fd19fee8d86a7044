/*
 * Connects SubjectInfoFragment's view fields to the views in an inflated layout, and clears them
 * again. The constructor looks up each id under source and assigns it to its field with a type
 * check. unbind sets the same six fields to null, so the fragment holds no views once its view is
 * gone.
 */
package com.solbedor.shenluntiku.module.shenlun.mvp.view.fragment;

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

    // findRequiredViewAsType throws if the id is missing or the view has a different type. The
    // quoted text names the field in that error.
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.contentLayout, "field 'contentLayout'", LinearLayout.class);
    target.materialTV = Utils.findRequiredViewAsType(source, R.id.materialTV, "field 'materialTV'", TextView.class);
    target.subjectTV = Utils.findRequiredViewAsType(source, R.id.subjectTV, "field 'subjectTV'", TextView.class);
    target.subjectTitle = Utils.findRequiredViewAsType(source, R.id.subjectTitle, "field 'subjectTitle'", TextView.class);
    // The field and id names differ here: optionContainerView is bound to R.id.optionView.
    target.optionContainerView = Utils.findRequiredViewAsType(source, R.id.optionView, "field 'optionContainerView'", LinearLayout.class);
    // The ViewStub itself is bound here, not the view it inflates later.
    target.subjectResultView = Utils.findRequiredViewAsType(source, R.id.subjectResultView, "field 'subjectResultView'", ViewStub.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubjectInfoFragment target = this.target;
    // A binding can be cleared only once. A second call throws, because target was set to null the
    // first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentLayout = null;
    target.materialTV = null;
    target.subjectTV = null;
    target.subjectTitle = null;
    target.optionContainerView = null;
    target.subjectResultView = null;
  }
}
