/*
 * Wires FeedbackActivity's four view fields and the copy button's click from the inflated layout,
 * and undoes both on unbind. The click goes through a DebouncingOnClickListener, so rapid repeat
 * taps are dropped before onCopyClick runs. Each lookup is required, so a missing id fails when
 * the binding is constructed.
 */
package com.solbedor.shenluntiku.module.main.mvp.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solbedor.shenluntiku.R;
import com.solbedor.shenluntiku.module.common.mvp.view.widget.imagepickeview.ImageAddPickerView;

public class FeedbackActivity_ViewBinding implements Unbinder {
  private FeedbackActivity target;

  /**
   * Kept so that unbind can remove the click listener, which holds a reference to target.
   */
  private View copyView;

  @UiThread
  public FeedbackActivity_ViewBinding(FeedbackActivity target, View source) {
    this.target = target;

    View view;
    target.contentET = Utils.findRequiredViewAsType(source, R.id.contentET, "field 'contentET'", EditText.class);
    target.contactET = Utils.findRequiredViewAsType(source, R.id.contactET, "field 'contactET'", EditText.class);
    target.menuView = Utils.findRequiredViewAsType(source, R.id.menuView, "field 'menuView'", LinearLayout.class);
    target.imageAddPickerView = Utils.findRequiredViewAsType(source, R.id.imageAddpickerView, "field 'imageAddPickerView'", ImageAddPickerView.class);
    view = Utils.findRequiredView(source, R.id.copyBtn, "method 'onCopyClick'");
    copyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCopyClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedbackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentET = null;
    target.contactET = null;
    target.menuView = null;
    target.imageAddPickerView = null;

    // Removing the listener stops a late tap from calling onCopyClick on an activity that has been
    // unbound.
    copyView.setOnClickListener(null);
    copyView = null;
  }
}
