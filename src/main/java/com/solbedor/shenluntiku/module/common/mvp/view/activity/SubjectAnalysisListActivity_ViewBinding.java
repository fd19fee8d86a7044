/*
 * ButterKnife binding that fills the activity's tabLayout, viewPager and errorView from the
 * inflated view tree and clears them again on unbind.
 */
package com.solbedor.shenluntiku.module.common.mvp.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solbedor.shenluntiku.R;
import com.solbedor.shenluntiku.module.common.mvp.view.widget.ErrorView;

public class SubjectAnalysisListActivity_ViewBinding implements Unbinder {
  private SubjectAnalysisListActivity target;

  @UiThread
  public SubjectAnalysisListActivity_ViewBinding(SubjectAnalysisListActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an ID is missing or the view has another type, so the
    // layout must hold all three.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.errorView = Utils.findRequiredViewAsType(source, R.id.errorView, "field 'errorView'", ErrorView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubjectAnalysisListActivity target = this.target;
    // A second unbind throws, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
    target.errorView = null;
  }
}
