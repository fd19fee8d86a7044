/*
 * Assigns an OpenClassActivity's view fields from the views found in a given root view, and sends
 * taps on two back icons to the activity's onBackClick. The constructor looks up each required id
 * and fails if a view is missing or has the wrong type. It keeps the two clickable views so their
 * listeners can be removed later. unbind clears every field and listener, and it may run only
 * once, because the cleared target reference marks the binding as released.
 */
package com.solbedor.shenluntiku.mvp.view.activity.interview;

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

public class OpenClassActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets it to null, and that null is what marks the
   * binding as released.
   */
  private OpenClassActivity target;

  /**
   * Kept only so that unbind can detach the click listener from this view.
   */
  private View emptyBackIVView;

  /**
   * Kept only so that unbind can detach the click listener from this view.
   */
  private View backIVView;

  @UiThread
  public OpenClassActivity_ViewBinding(final OpenClassActivity target, View source) {
    this.target = target;

    View view;
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.contentView, "field 'coordinatorLayout'", CoordinatorLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBar, "field 'appBarLayout'", AppBarLayout.class);
    target.backGroundIV = Utils.findRequiredViewAsType(source, R.id.backgroundIV, "field 'backGroundIV'", ImageView.class);
    target.backGroudView = Utils.findRequiredView(source, R.id.backgroundView, "field 'backGroudView'");
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolBar'", Toolbar.class);
    // backIV is looked up once as a plain View, so the same instance serves both the typed field
    // cast and the click listener.
    view = Utils.findRequiredView(source, R.id.backIV, "field 'backIV' and method 'onBackClick'");
    target.backIV = Utils.castView(view, R.id.backIV, "field 'backIV'", ImageView.class);
    backIVView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
    // calls onBackClick once instead of twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackClick();
      }
    });
    target.barTitleTV = Utils.findRequiredViewAsType(source, R.id.toolbarTitleTV, "field 'barTitleTV'", TextView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'recyclerView'", RecyclerView.class);
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.errorLayout, "field 'errorLayout'", LinearLayout.class);
    target.emptyTitleTV = Utils.findRequiredViewAsType(source, R.id.emptyTitleTV, "field 'emptyTitleTV'", TextView.class);
    target.errorView = Utils.findRequiredViewAsType(source, R.id.errorView, "field 'errorView'", ErrorView.class);
    // emptyBackIV has no field on the activity. Only its click is bound, and it goes to the same
    // onBackClick as the toolbar back icon.
    view = Utils.findRequiredView(source, R.id.emptyBackIV, "method 'onBackClick'");
    emptyBackIVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OpenClassActivity target = this.target;
    // A second unbind throws here instead of silently nulling fields that were already cleared.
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

    // The listeners are removed because each anonymous listener captures the activity, and the
    // views would otherwise keep holding it.
    backIVView.setOnClickListener(null);
    backIVView = null;
    emptyBackIVView.setOnClickListener(null);
    emptyBackIVView = null;
  }
}
