/*
 * Connects VideoAnalysisListActivity's three view fields to the views with matching ids under the
 * given root view. Utils.findRequiredViewAsType requires each view to exist and to be of the
 * stated type.
 */
package com.solbedor.shenluntiku.mvp.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solbedor.shenluntiku.R;
import com.solbedor.shenluntiku.mvp.view.widget.ErrorView;

public class VideoAnalysisListActivity_ViewBinding implements Unbinder {
  private VideoAnalysisListActivity target;

  @UiThread
  public VideoAnalysisListActivity_ViewBinding(VideoAnalysisListActivity target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.errorView = Utils.findRequiredViewAsType(source, R.id.errorView, "field 'errorView'", ErrorView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoAnalysisListActivity target = this.target;
    // Clearing target on the first call makes any second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
    target.errorView = null;
  }
}
