/*
 * Binds the views of LectureActivity's layout to the activity's fields by id, and sends taps on
 * its two back buttons to the activity's onBackClick. The constructor does every lookup and sets
 * every listener at once. unbind() undoes that work: it nulls each field and removes both
 * listeners. The object keeps the target and the two clickable views so that unbind can still
 * reach them after the target's fields are cleared. The target must stay bound until unbind is
 * called, and unbind may run only once.
 */
package com.solbedor.shenluntiku.mvp.view.activity;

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
import com.solbedor.shenluntiku.mvp.view.widget.ErrorView;

public class LectureActivity_ViewBinding implements Unbinder {
  /**
   * Set from construction until unbind; null here means the bindings were already cleared.
   */
  private LectureActivity target;

  /**
   * Held apart from target.backIV so that unbind can still detach this listener after the field
   * has been nulled.
   */
  private View backView;

  private View emptyBackView;

  @UiThread
  public LectureActivity_ViewBinding(LectureActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails at once if the id is missing from the layout or has the wrong
    // type; the quoted text names the field in that failure.
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.contentView, "field 'coordinatorLayout'", CoordinatorLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBar, "field 'appBarLayout'", AppBarLayout.class);
    target.backGroundIV = Utils.findRequiredViewAsType(source, R.id.backgroundIV, "field 'backGroundIV'", ImageView.class);
    target.backGroudView = Utils.findRequiredView(source, R.id.backgroundView, "field 'backGroudView'");
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolBar'", Toolbar.class);
    // backIV is both a field and a click target, so it is found once as a plain View, cast for the
    // field, and then kept for unbind.
    view = Utils.findRequiredView(source, R.id.backIV, "field 'backIV' and method 'onBackClick'");
    target.backIV = Utils.castView(view, R.id.backIV, "field 'backIV'", ImageView.class);
    this.backView = view;
    // ButterKnife's debouncing listener drops a second tap that arrives before the first has been
    // handled, so a quick double tap gives one onBackClick.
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
    // emptyBackIV has no field in the activity; this stored reference is the only handle used to
    // clear its listener later.
    view = Utils.findRequiredView(source, R.id.emptyBackIV, "method 'onBackClick'");
    this.emptyBackView = view;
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
    LectureActivity target = this.target;
    // The target is copied to a local before the member is nulled, so the nulling below can still
    // reach the activity; a second call throws here.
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

    // The anonymous listeners capture the activity, so removing them stops the views from holding
    // it after unbind.
    this.backView.setOnClickListener(null);
    this.backView = null;
    this.emptyBackView.setOnClickListener(null);
    this.emptyBackView = null;
  }
}
