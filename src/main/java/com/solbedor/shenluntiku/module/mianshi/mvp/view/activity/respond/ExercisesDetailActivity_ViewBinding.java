/*
 * Connects the @BindView fields of ExercisesDetailActivity to views in its inflated layout. The
 * constructor looks up each id in source and assigns the view, and unbind nulls them again. It
 * runs after the layout is set, and unbind may be called only once.
 */
package com.solbedor.shenluntiku.module.mianshi.mvp.view.activity.respond;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solbedor.shenluntiku.R;
import com.solbedor.shenluntiku.module.common.mvp.view.widget.ErrorView;

public class ExercisesDetailActivity_ViewBinding implements Unbinder {
  private ExercisesDetailActivity target;

  @UiThread
  public ExercisesDetailActivity_ViewBinding(ExercisesDetailActivity target, View source) {
    this.target = target;

    // A missing id or a view of the wrong type throws an error that names the field.
    target.contentView = Utils.findRequiredViewAsType(source, R.id.contentView, "field 'contentView'", LinearLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.errorView = Utils.findRequiredViewAsType(source, R.id.errorView, "field 'errorView'", ErrorView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExercisesDetailActivity target = this.target;
    // A repeated unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled so the activity no longer references views after unbinding.
    target.contentView = null;
    target.viewPager = null;
    target.errorView = null;
  }
}
