/*
 * Connects the composition screen to its layout: twelve views are found by id and stored in the
 * activity's fields, and both back buttons are wired to onBackClick. The constructor keeps the two
 * clickable views so unbind can detach their listeners after nulling the fields. unbind may run
 * only once.
 */
package com.solbedor.shenluntiku.module.common.mvp.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solbedor.shenluntiku.R;
import com.solbedor.shenluntiku.module.common.mvp.view.widget.ErrorView;

public class CompositionActivity_ViewBinding implements Unbinder {
  private CompositionActivity target;

  /**
   * Kept only so unbind can remove the click listener from this view.
   */
  private View backIVView;

  /**
   * Kept for the same reason. This view has no field in the activity.
   */
  private View emptyBackIVView;

  @UiThread
  public CompositionActivity_ViewBinding(final CompositionActivity target, View source) {
    this.target = target;

    View view;
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.contentView, "field 'coordinatorLayout'", CoordinatorLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBar, "field 'appBarLayout'", AppBarLayout.class);
    target.backGroundIV = Utils.findRequiredViewAsType(source, R.id.backgroundIV, "field 'backGroundIV'", ImageView.class);
    // Bound as a plain View, so no type check or cast is done.
    target.backGroudView = Utils.findRequiredView(source, R.id.backgroundView, "field 'backGroudView'");
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolBar'", Toolbar.class);
    // Found first as a View so that the same instance serves both as the backIV field, after
    // castView checks it is an ImageView, and as the click source.
    view = Utils.findRequiredView(source, R.id.backIV, "field 'backIV' and method 'onBackClick'");
    target.backIV = Utils.castView(view, R.id.backIV, "field 'backIV'", ImageView.class);
    backIVView = view;
    // The debouncing listener forwards the click to onBackClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
    target.barTitleTV = Utils.findRequiredViewAsType(source, R.id.toolbarTitleTV, "field 'barTitleTV'", TextView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'recyclerView'", RecyclerView.class);
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.errorLayout, "field 'errorLayout'", LinearLayout.class);
    target.emptyTitleTV = Utils.findRequiredViewAsType(source, R.id.emptyTitleTV, "field 'emptyTitleTV'", TextView.class);
    target.errorView = Utils.findRequiredViewAsType(source, R.id.errorView, "field 'errorView'", ErrorView.class);
    // The empty-state back button is bound for its click only, so its lookup message names just
    // the method.
    view = Utils.findRequiredView(source, R.id.emptyBackIV, "method 'onBackClick'");
    emptyBackIVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CompositionActivity target = this.target;
    // Clearing the reference before anything else makes a repeated unbind throw instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.coordinatorLayout = null;
    target.appBarLayout = null;
    target.backGroundIV = null;
    target.backGroudView = null;
    target.toolBar = null;
    target.backIV = null;
    target.barTitleTV = null;
    target.swipeRefreshLayout = null;
    target.recyclerView = null;
    target.errorLayout = null;
    target.emptyTitleTV = null;
    target.errorView = null;

    // Removing the listeners drops their hold on the activity through the captured target.
    backIVView.setOnClickListener(null);
    backIVView = null;
    emptyBackIVView.setOnClickListener(null);
    emptyBackIVView = null;
  }
}
