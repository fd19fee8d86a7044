/*
 * Binds the camera, photo and result views of AATAnswerScanActivity and wires the rescan, edit and
 * confirm buttons to onReScanClick, onEditClick and onSureClick. The buttons are not stored on the
 * activity, so each is kept in a field here and unbind uses those fields to remove the listeners.
 * Construction fails if any of the six views is missing, and unbind throws if it is called twice.
 */
package com.solbedor.shenluntiku.mvp.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solbedor.shenluntiku.R;

import org.opencv.android.JavaCameraView;

import uk.co.senab.photoview.PhotoView;

public class AATAnswerScanActivity_ViewBinding implements Unbinder {
  private AATAnswerScanActivity target;

  private View reScanView;

  private View editView;

  private View sureView;

  @UiThread
  public AATAnswerScanActivity_ViewBinding(AATAnswerScanActivity target, View source) {
    this.target = target;

    target.mCamera = Utils.findRequiredViewAsType(source, R.id.camera, "field 'mCamera'", JavaCameraView.class);
    target.photoView = Utils.findRequiredViewAsType(source, R.id.photoView, "field 'photoView'", PhotoView.class);
    target.resultView = Utils.findRequiredView(source, R.id.resultView, "field 'resultView'");
    // One local is reused for all three buttons; each button is saved into its field before the
    // next lookup overwrites the local.
    View view;
    view = Utils.findRequiredView(source, R.id.reScanBtn, "method 'onReScanClick'");
    reScanView = view;
    // Debouncing ignores another click until the main thread's next frame, so a fast double tap
    // runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReScanClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.editBtn, "method 'onEditClick'");
    editView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEditClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.sureBtn, "method 'onSureClick'");
    sureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSureClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AATAnswerScanActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the fields are cleared, so a repeated unbind hits the exception
    // above.
    this.target = null;

    target.mCamera = null;
    target.photoView = null;
    target.resultView = null;

    reScanView.setOnClickListener(null);
    reScanView = null;
    editView.setOnClickListener(null);
    editView = null;
    sureView.setOnClickListener(null);
    sureView = null;
  }
}
