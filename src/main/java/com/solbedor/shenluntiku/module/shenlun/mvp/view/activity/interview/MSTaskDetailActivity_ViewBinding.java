/*
 * Binds the content layout, the pager and the error view of MSTaskDetailActivity's layout to its
 * fields on construction, and nulls them again on unbind.
 */
package com.solbedor.shenluntiku.module.shenlun.mvp.view.activity.interview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solbedor.shenluntiku.R;
import com.solbedor.shenluntiku.module.common.mvp.view.widget.ErrorView;

public class MSTaskDetailActivity_ViewBinding implements Unbinder {
  private MSTaskDetailActivity target;

  @UiThread
  public MSTaskDetailActivity_ViewBinding(MSTaskDetailActivity target, View source) {
    this.target = target;

    // Butterknife throws here, naming the field, if the id is absent from the layout or the view
    // has the wrong type.
    target.contentView = Utils.findRequiredViewAsType(source, R.id.contentView, "field 'contentView'", LinearLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.errorView = Utils.findRequiredViewAsType(source, R.id.errorView, "field 'errorView'", ErrorView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MSTaskDetailActivity target = this.target;
    // Unbind may run only once per binding: the target is cleared first, so a repeat call throws.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.contentView = null;
    target.viewPager = null;
    target.errorView = null;
  }
}
