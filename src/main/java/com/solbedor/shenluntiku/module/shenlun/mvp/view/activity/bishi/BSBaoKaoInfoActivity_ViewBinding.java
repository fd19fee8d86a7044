/*
 * Looks up the six views the activity uses by id in the given root view and assigns them to its
 * fields; unbind sets those fields back to null.
 */
package com.solbedor.shenluntiku.module.shenlun.mvp.view.activity.bishi;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solbedor.shenluntiku.R;

public class BSBaoKaoInfoActivity_ViewBinding implements Unbinder {
  private BSBaoKaoInfoActivity target;

  @UiThread
  public BSBaoKaoInfoActivity_ViewBinding(BSBaoKaoInfoActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, when the id is absent from source or the view
    // is not of the given class.
    target.typeTV = Utils.findRequiredViewAsType(source, R.id.typeTV, "field 'typeTV'", TextView.class);
    target.areaTV = Utils.findRequiredViewAsType(source, R.id.areaTV, "field 'areaTV'", TextView.class);
    target.districtTV = Utils.findRequiredViewAsType(source, R.id.districtTV, "field 'districtTV'", TextView.class);
    target.unitsTV = Utils.findRequiredViewAsType(source, R.id.unitsTV, "field 'unitsTV'", TextView.class);
    target.postTV = Utils.findRequiredViewAsType(source, R.id.postTV, "field 'postTV'", TextView.class);
    target.menuView = Utils.findRequiredViewAsType(source, R.id.menuView, "field 'menuView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BSBaoKaoInfoActivity target = this.target;
    // target is cleared before the fields, so a second unbind finds it null and throws instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.typeTV = null;
    target.areaTV = null;
    target.districtTV = null;
    target.unitsTV = null;
    target.postTV = null;
    target.menuView = null;
  }
}
