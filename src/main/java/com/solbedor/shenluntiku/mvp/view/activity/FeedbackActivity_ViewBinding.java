/*
 * Connects FeedbackActivity's annotated fields to views under a given root and routes taps on the
 * copy button to onCopyClick. The constructor resolves each required view by id; if a view is
 * absent or of the wrong type, it fails with the quoted field or method description. unbind
 * reverses this by nulling the fields and detaching the click listener.
 */
package com.solbedor.shenluntiku.mvp.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solbedor.shenluntiku.R;
import com.solbedor.shenluntiku.mvp.view.widget.imagepickeview.ImageAddPickerView;

public class FeedbackActivity_ViewBinding implements Unbinder {
  private FeedbackActivity target;

  /**
   * Kept so that unbind can remove the click listener installed on it.
   */
  private View viewCopyBtn;

  @UiThread
  public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
    this.target = target;

    View view;
    target.contentET = Utils.findRequiredViewAsType(source, R.id.contentET, "field 'contentET'", EditText.class);
    target.contactET = Utils.findRequiredViewAsType(source, R.id.contactET, "field 'contactET'", EditText.class);
    target.menuView = Utils.findRequiredViewAsType(source, R.id.menuView, "field 'menuView'", LinearLayout.class);
    target.imageAddPickerView = Utils.findRequiredViewAsType(source, R.id.imageAddpickerView, "field 'imageAddPickerView'", ImageAddPickerView.class);
    view = Utils.findRequiredView(source, R.id.copyBtn, "method 'onCopyClick'");
    viewCopyBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCopyClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedbackActivity target = this.target;
    // A second unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentET = null;
    target.contactET = null;
    target.menuView = null;
    target.imageAddPickerView = null;

    viewCopyBtn.setOnClickListener(null);
    viewCopyBtn = null;
  }
}
