/*
 * Binds AssessmentInfoActivity's view fields to views found by id under a given root, and sends
 * debounced clicks on the grade header to the activity's onGradeHeadViewClick. The constructor
 * assigns eight activity fields and keeps the header view in gradeHeadView so its listener can be
 * removed later. unbind reverses both steps and may run only once per construction.
 */
package com.solbedor.shenluntiku.module.shenlun.mvp.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solbedor.shenluntiku.R;
import com.solbedor.shenluntiku.module.common.mvp.view.widget.ErrorView;
import com.solbedor.shenluntiku.module.common.mvp.view.widget.LineChartView;

public class AssessmentInfoActivity_ViewBinding implements Unbinder {
  private AssessmentInfoActivity target;

  /**
   * Kept only so unbind can detach the click listener set on it, since the activity has no field
   * for this view.
   */
  private View gradeHeadView;

  @UiThread
  public AssessmentInfoActivity_ViewBinding(final AssessmentInfoActivity target, View source) {
    this.target = target;

    View view;
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.gradeTV = Utils.findRequiredViewAsType(source, R.id.gradeTV, "field 'gradeTV'", TextView.class);
    target.gradeListView = Utils.findRequiredViewAsType(source, R.id.gradeListView, "field 'gradeListView'", LinearLayout.class);
    target.gradeChartView = Utils.findRequiredView(source, R.id.gradeChartView, "field 'gradeChartView'");
    target.gradeView = Utils.findRequiredView(source, R.id.gradeView, "field 'gradeView'");
    target.lineChartView = Utils.findRequiredViewAsType(source, R.id.lineChartView, "field 'lineChartView'", LineChartView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.errorView = Utils.findRequiredViewAsType(source, R.id.errorView, "field 'errorView'", ErrorView.class);
    // The description string names the bound method and appears in the exception findRequiredView
    // raises when the id is absent from source.
    view = Utils.findRequiredView(source, R.id.gradeHeadView, "method 'onGradeHeadViewClick'");
    gradeHeadView = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a double tap
    // runs onGradeHeadViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onGradeHeadViewClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AssessmentInfoActivity target = this.target;
    // Reading and clearing target first makes a second unbind throw instead of clearing fields on
    // an activity that was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefreshLayout = null;
    target.gradeTV = null;
    target.gradeListView = null;
    target.gradeChartView = null;
    target.gradeView = null;
    target.lineChartView = null;
    target.tabLayout = null;
    target.errorView = null;

    gradeHeadView.setOnClickListener(null);
    gradeHeadView = null;
  }
}
