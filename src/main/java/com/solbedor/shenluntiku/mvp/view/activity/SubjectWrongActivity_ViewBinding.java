/*
 * Fills SubjectWrongActivity's refresh layout, recycler view and error view fields from the source
 * view, and sets them back to null on unbind. A missing or wrongly typed view fails at
 * construction, with the field named in the error.
 */
package com.solbedor.shenluntiku.mvp.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solbedor.shenluntiku.R;
import com.solbedor.shenluntiku.mvp.view.widget.ErrorView;

public class SubjectWrongActivity_ViewBinding implements Unbinder {
  /**
   * Null once unbound; the guard in unbind relies on it.
   */
  private SubjectWrongActivity target;

  @UiThread
  public SubjectWrongActivity_ViewBinding(SubjectWrongActivity target, View source) {
    this.target = target;

    // The quoted name is used only in the error raised for an absent id or a wrong type.
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.errorView = Utils.findRequiredViewAsType(source, R.id.errorView, "field 'errorView'", ErrorView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubjectWrongActivity target = this.target;
    // A repeated unbind throws instead of being ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the view references so the views can be released with the layout.
    target.swipeRefreshLayout = null;
    target.recyclerView = null;
    target.errorView = null;
  }
}
