/*
 * Wires a GuidelineActivity to its layout: the constructor finds the pager, the button and the
 * indicator container in the given source view, stores them in the activity's fields, and makes
 * button clicks call goBtnClick. unbind reverses this once by clearing those fields and the button
 * listener.
 */
package com.solbedor.shenluntiku.mvp.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solbedor.shenluntiku.R;
import com.solbedor.shenluntiku.mvp.view.widget.AutoScrollViewPager;

public class GuidelineActivity_ViewBinding implements Unbinder {
  private GuidelineActivity target;

  private View guideBtnView;

  @UiThread
  public GuidelineActivity_ViewBinding(final GuidelineActivity target, View source) {
    this.target = target;

    View view;
    target.guidePager = Utils.findRequiredViewAsType(source, R.id.guidePager, "field 'guidePager'", AutoScrollViewPager.class);
    // The description names both the field and the method, so a missing view reports which binding
    // needed it.
    view = Utils.findRequiredView(source, R.id.guideBtn, "field 'guideBtn' and method 'goBtnClick'");
    target.guideBtn = Utils.castView(view, R.id.guideBtn, "field 'guideBtn'", Button.class);
    guideBtnView = view;
    // DebouncingOnClickListener drops clicks that arrive right after one it has just handled, so
    // quick taps do not call goBtnClick repeatedly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goBtnClick();
      }
    });
    target.guidePoint = Utils.findRequiredViewAsType(source, R.id.guidePoint, "field 'guidePoint'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GuidelineActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.guidePager = null;
    target.guideBtn = null;
    target.guidePoint = null;

    // The kept button reference is what allows its listener to be removed, so the view stops
    // holding the activity.
    guideBtnView.setOnClickListener(null);
    guideBtnView = null;
  }
}
