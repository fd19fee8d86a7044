/*
 * Binds an OpenClassActivity to its layout. The constructor looks up twelve required views by id
 * and stores them in the activity's fields. It also wires debounced clicks on the back icon and
 * the empty-state back icon, and both call onBackClick. backIV is both a field and a click target,
 * so it is found once and then cast, while emptyBackIV only gets a listener. The two clickable
 * views are kept here so unbind can detach their listeners. unbind clears every field it set and
 * may run only once, because a second call throws.
 */
package com.solbedor.shenluntiku.module.mianshi.mvp.view.activity;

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

public class OpenClassActivity_ViewBinding implements Unbinder {
  private OpenClassActivity target;

  private View backIVView;

  private View emptyBackView;

  @UiThread
  public OpenClassActivity_ViewBinding(final OpenClassActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type throws here with the field named in the message, so
    // the activity never receives a null or mistyped view.
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.contentView, "field 'coordinatorLayout'", CoordinatorLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBar, "field 'appBarLayout'", AppBarLayout.class);
    target.backGroundIV = Utils.findRequiredViewAsType(source, R.id.backgroundIV, "field 'backGroundIV'", ImageView.class);
    target.backGroudView = Utils.findRequiredView(source, R.id.backgroundView, "field 'backGroudView'");
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolBar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.backIV, "field 'backIV' and method 'onBackClick'");
    // castView checks the type of the view that was already found, so one lookup serves both the
    // backIV field and its click listener.
    target.backIV = Utils.castView(view, R.id.backIV, "field 'backIV'", ImageView.class);
    backIVView = view;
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
    // Only a listener is attached here, because the activity has no field for this view.
    view = Utils.findRequiredView(source, R.id.emptyBackIV, "method 'onBackClick'");
    emptyBackView = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a repeated unbind fail on the check above.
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

    backIVView.setOnClickListener(null);
    backIVView = null;
    emptyBackView.setOnClickListener(null);
    emptyBackView = null;
  }
}
