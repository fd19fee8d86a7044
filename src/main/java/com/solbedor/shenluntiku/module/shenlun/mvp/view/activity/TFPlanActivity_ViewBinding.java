/*
 * Looks up six views of TFPlanActivity by resource id and assigns them to the activity's fields.
 * Each lookup goes through findRequiredViewAsType, which throws if the view is missing or has a
 * different type, so a layout change surfaces when the activity binds rather than later. Nothing
 * here sets a listener, so unbind only nulls the fields.
 */
package com.solbedor.shenluntiku.module.shenlun.mvp.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solbedor.shenluntiku.R;
import com.solbedor.shenluntiku.module.common.mvp.view.widget.ErrorView;

import me.garrevex.man.widget.BannerLayout;

public class TFPlanActivity_ViewBinding implements Unbinder {
  private TFPlanActivity target;

  @UiThread
  public TFPlanActivity_ViewBinding(TFPlanActivity target, View source) {
    // The target is kept only so that unbind can clear its fields later.
    this.target = target;

    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinatorLayout, "field 'coordinatorLayout'", CoordinatorLayout.class);
    target.tfPlanViewPager = Utils.findRequiredViewAsType(source, R.id.tfPlanViewPager, "field 'tfPlanViewPager'", ViewPager.class);
    target.jczsViewPager = Utils.findRequiredViewAsType(source, R.id.jczsViewPager, "field 'jczsViewPager'", ViewPager.class);
    target.bannerLayout = Utils.findRequiredViewAsType(source, R.id.bannerLayout, "field 'bannerLayout'", BannerLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.errorView = Utils.findRequiredViewAsType(source, R.id.errorView, "field 'errorView'", ErrorView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TFPlanActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any code in the activity that touches these fields sees null, so it must not run
    // once the bindings are released.
    target.coordinatorLayout = null;
    target.tfPlanViewPager = null;
    target.jczsViewPager = null;
    target.bannerLayout = null;
    target.tabLayout = null;
    target.errorView = null;
  }
}
