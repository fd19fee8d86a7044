/*
 * Connects the crop screen to its layout: it stores the crop view and the menu container in the
 * activity, and sends taps on the save and rotate buttons to onCropClick and onRotateClick. The
 * two button views are kept so unbind can detach their listeners after nulling the fields. A
 * second unbind throws.
 */
package com.solbedor.shenluntiku.module.common.mvp.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solbedor.shenluntiku.R;
import com.theartofdev.edmodo.cropper.CropImageView;

public class CropActivity_ViewBinding implements Unbinder {
  private CropActivity target;

  private View saveBtnView;

  private View rotateTvView;

  @UiThread
  public CropActivity_ViewBinding(final CropActivity target, View source) {
    this.target = target;

    View view;
    target.mCropImageView = Utils.findRequiredViewAsType(source, R.id.cropImageView, "field 'mCropImageView'", CropImageView.class);
    target.menuView = Utils.findRequiredView(source, R.id.menuView, "field 'menuView'");
    // The save button is bound for its click only. The activity has no field for it.
    view = Utils.findRequiredView(source, R.id.saveBtn, "method 'onCropClick'");
    saveBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCropClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.rotateTv, "method 'onRotateClick'");
    rotateTvView = view;
    // The rotate button is wired the same way, through a debouncing listener that calls
    // onRotateClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRotateClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CropActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCropImageView = null;
    target.menuView = null;

    // Removing the listeners drops their hold on the activity through the captured target.
    saveBtnView.setOnClickListener(null);
    saveBtnView = null;
    rotateTvView.setOnClickListener(null);
    rotateTvView = null;
  }
}
