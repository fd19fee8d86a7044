/*
 * Links AssessmentInfoActivity's view fields to views under a root view, and routes clicks on
 * gradeHeadView to onGradeHeadViewClick; unbind reverses both. gradeHeadView is kept in a field
 * only so that unbind can detach its click listener.
 */
package com.solbedor.shenluntiku.mvp.view.activity;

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
import com.solbedor.shenluntiku.mvp.view.widget.ErrorView;
import com.solbedor.shenluntiku.mvp.view.widget.LineChartView;

public class AssessmentInfoActivity_ViewBinding implements Unbinder {
  private AssessmentInfoActivity target;

  private View gradeHeadView;

  @UiThread
  public AssessmentInfoActivity_ViewBinding(AssessmentInfoActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws when its id is absent from the layout, and the AsType form also throws
    // when the view has a different class; gradeChartView and gradeView are plain Views, so they
    // need no type check.
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.gradeTV = Utils.findRequiredViewAsType(source, R.id.gradeTV, "field 'gradeTV'", TextView.class);
    target.gradeListView = Utils.findRequiredViewAsType(source, R.id.gradeListView, "field 'gradeListView'", LinearLayout.class);
    target.gradeChartView = Utils.findRequiredView(source, R.id.gradeChartView, "field 'gradeChartView'");
    target.gradeView = Utils.findRequiredView(source, R.id.gradeView, "field 'gradeView'");
    target.lineChartView = Utils.findRequiredViewAsType(source, R.id.lineChartView, "field 'lineChartView'", LineChartView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.errorView = Utils.findRequiredViewAsType(source, R.id.errorView, "field 'errorView'", ErrorView.class);
    view = Utils.findRequiredView(source, R.id.gradeHeadView, "method 'onGradeHeadViewClick'");
    gradeHeadView = view;
    // The debouncing listener ignores further clicks until its re-enable has run on the main
    // thread, so rapid taps do not toggle the grade mode twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGradeHeadViewClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AssessmentInfoActivity target = this.target;
    // target is cleared first, so a second unbind throws.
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

    // The listener is removed along with the reference, so the header view no longer holds this
    // binding or the activity.
    gradeHeadView.setOnClickListener(null);
    gradeHeadView = null;
  }
}
