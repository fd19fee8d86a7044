/*
 * Assigns CBaoKaoInfoActivity's six view fields from an inflated layout by id, checking each
 * against its declared widget type, and clears them all in unbind.
 */
package com.solbedor.shenluntiku.module.shenlun.mvp.view.activity.bishi;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solbedor.shenluntiku.R;

public class CBaoKaoInfoActivity_ViewBinding implements Unbinder {
  private CBaoKaoInfoActivity target;

  @UiThread
  public CBaoKaoInfoActivity_ViewBinding(CBaoKaoInfoActivity target, View source) {
    this.target = target;

    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.contentLayout, "field 'contentLayout'", LinearLayout.class);
    target.areaTV = Utils.findRequiredViewAsType(source, R.id.areaTV, "field 'areaTV'", TextView.class);
    target.sectorET = Utils.findRequiredViewAsType(source, R.id.sectorET, "field 'sectorET'", EditText.class);
    target.codeET = Utils.findRequiredViewAsType(source, R.id.codeET, "field 'codeET'", EditText.class);
    target.checkCodeTV = Utils.findRequiredViewAsType(source, R.id.checkCodeTV, "field 'checkCodeTV'", TextView.class);
    // commitBtn is looked up as a TextView to match its field type, so the layout view may be a
    // Button or any other TextView subclass.
    target.commitBtn = Utils.findRequiredViewAsType(source, R.id.commitBtn, "field 'commitBtn'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CBaoKaoInfoActivity target = this.target;
    // target is cleared before the fields, so a second unbind throws instead of repeating the
    // work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // These nulls mirror the constructor's assignments one for one, so keep both lists in step
    // when a field changes.
    target.contentLayout = null;
    target.areaTV = null;
    target.sectorET = null;
    target.codeET = null;
    target.checkCodeTV = null;
    target.commitBtn = null;
  }
}
