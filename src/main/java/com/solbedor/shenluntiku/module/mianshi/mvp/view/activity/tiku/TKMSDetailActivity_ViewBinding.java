/*
 * Binds TKMSDetailActivity's three view fields by id and clears them again on unbind.
 */
package com.solbedor.shenluntiku.module.mianshi.mvp.view.activity.tiku;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solbedor.shenluntiku.R;
import com.solbedor.shenluntiku.module.common.mvp.view.widget.ErrorView;

public class TKMSDetailActivity_ViewBinding implements Unbinder {
  private TKMSDetailActivity target;

  @UiThread
  public TKMSDetailActivity_ViewBinding(TKMSDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing from the layout or the view is not the stated
    // type, and the message names the field.
    target.contentView = Utils.findRequiredViewAsType(source, R.id.contentView, "field 'contentView'", LinearLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.errorView = Utils.findRequiredViewAsType(source, R.id.errorView, "field 'errorView'", ErrorView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TKMSDetailActivity target = this.target;
    // A second unbind throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentView = null;
    target.viewPager = null;
    target.errorView = null;
  }
}
