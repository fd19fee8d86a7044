/*
 * Attaches the scan screen's views and click handlers to the activity. The constructor fills the
 * six view fields by id, then gives reScanBtn, manualOptTV, editBtn and sureBtn debouncing
 * listeners; manualOptTV and editBtn both call onViewClicked with the clicked view, which is how
 * that method tells them apart. unbind clears the fields and listeners, and may be called only
 * once.
 */
package com.solbedor.shenluntiku.module.common.mvp.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solbedor.shenluntiku.R;

import org.opencv.android.JavaCameraView;

import uk.co.senab.photoview.PhotoView;

public class AATAnswerScanActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; clearing it is what makes a second unbind throw.
   */
  private AATAnswerScanActivity target;

  /**
   * The four button views are kept solely so unbind can detach their listeners.
   */
  private View reScanButton;

  private View manualOptView;

  private View editButton;

  private View sureButton;

  @UiThread
  public AATAnswerScanActivity_ViewBinding(final AATAnswerScanActivity target, View source) {
    this.target = target;

    View view;
    target.menuView = Utils.findRequiredViewAsType(source, R.id.menuView, "field 'menuView'", LinearLayout.class);
    target.scanView = Utils.findRequiredView(source, R.id.scanView, "field 'scanView'");
    target.scanLine = Utils.findRequiredView(source, R.id.scanLineIV, "field 'scanLine'");
    // findRequiredViewAsType also checks the class, so a camera id bound to anything other than a
    // JavaCameraView fails here instead of at first use in the activity.
    target.mCamera = Utils.findRequiredViewAsType(source, R.id.camera, "field 'mCamera'", JavaCameraView.class);
    target.photoView = Utils.findRequiredViewAsType(source, R.id.photoView, "field 'photoView'", PhotoView.class);
    target.resultView = Utils.findRequiredView(source, R.id.resultView, "field 'resultView'");
    view = Utils.findRequiredView(source, R.id.reScanBtn, "method 'onReScanClick'");
    reScanButton = view;
    // Debouncing drops a rapid second click, so a quick double tap runs onReScanClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onReScanClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.manualOptTV, "method 'onViewClicked'");
    manualOptView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.editBtn, "method 'onViewClicked'");
    editButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.sureBtn, "method 'onSureClick'");
    sureButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onSureClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AATAnswerScanActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.menuView = null;
    target.scanView = null;
    target.scanLine = null;
    target.mCamera = null;
    target.photoView = null;
    target.resultView = null;

    // Listeners are removed before the references are dropped so the buttons no longer hold the
    // activity after unbinding.
    reScanButton.setOnClickListener(null);
    reScanButton = null;
    manualOptView.setOnClickListener(null);
    manualOptView = null;
    editButton.setOnClickListener(null);
    editButton = null;
    sureButton.setOnClickListener(null);
    sureButton = null;
  }
}
