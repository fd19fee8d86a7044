/*
 * Binds the download list activity's five annotated views by id and clears them on unbind. Each
 * lookup fails at construction if the view is missing or of the wrong type. editMenuTV is not
 * touched here because the activity inflates it itself.
 */
package com.solbedor.shenluntiku.module.common.mvp.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solbedor.shenluntiku.R;

public class BJYVideoDownloadActivity_ViewBinding implements Unbinder {
  private BJYVideoDownloadActivity target;

  @UiThread
  public BJYVideoDownloadActivity_ViewBinding(BJYVideoDownloadActivity target, View source) {
    this.target = target;

    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", RecyclerView.class);
    target.editView = Utils.findRequiredViewAsType(source, R.id.editView, "field 'editView'", LinearLayout.class);
    target.addSelectTV = Utils.findRequiredViewAsType(source, R.id.addSelectTV, "field 'addSelectTV'", TextView.class);
    target.cancelSelectTV = Utils.findRequiredViewAsType(source, R.id.cancelSelectTV, "field 'cancelSelectTV'", TextView.class);
    target.menuView = Utils.findRequiredViewAsType(source, R.id.menuView, "field 'menuView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BJYVideoDownloadActivity target = this.target;
    // target is cleared first, so a second call throws. Each binding is therefore released once,
    // and the five fields are nulled together.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.editView = null;
    target.addSelectTV = null;
    target.cancelSelectTV = null;
    target.menuView = null;
  }
}
