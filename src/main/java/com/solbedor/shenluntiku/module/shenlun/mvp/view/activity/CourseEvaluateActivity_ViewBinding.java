/*
 * Wires the views of a CourseEvaluateActivity layout into the activity's fields and clears them
 * again. The constructor looks up each view by id under the given root and assigns it to the
 * matching field. unbind nulls every field the constructor set, so it may run only once per
 * binding.
 */
package com.solbedor.shenluntiku.module.shenlun.mvp.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solbedor.shenluntiku.R;
import com.solbedor.shenluntiku.module.common.mvp.view.widget.ErrorView;
import com.willy.ratingbar.BaseRatingBar;

public class CourseEvaluateActivity_ViewBinding implements Unbinder {
  private CourseEvaluateActivity target;

  @UiThread
  public CourseEvaluateActivity_ViewBinding(CourseEvaluateActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent under source or the view is not of the
    // given class, so a layout missing any of these nine views fails here and not on first use.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'ratingBar'", BaseRatingBar.class);
    target.commentLayout = Utils.findRequiredViewAsType(source, R.id.commentLayout, "field 'commentLayout'", LinearLayout.class);
    target.selectTitleTV = Utils.findRequiredViewAsType(source, R.id.selectTitleTV, "field 'selectTitleTV'", TextView.class);
    target.selectLL = Utils.findRequiredViewAsType(source, R.id.selectLL, "field 'selectLL'", LinearLayout.class);
    target.commentLL = Utils.findRequiredViewAsType(source, R.id.commentLL, "field 'commentLL'", LinearLayout.class);
    target.commentET = Utils.findRequiredViewAsType(source, R.id.commentET, "field 'commentET'", EditText.class);
    target.errorView = Utils.findRequiredViewAsType(source, R.id.errorView, "field 'errorView'", ErrorView.class);
    target.menuView = Utils.findRequiredViewAsType(source, R.id.menuView, "field 'menuView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseEvaluateActivity target = this.target;
    // A second unbind finds target already null and throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field lets the activity's views be released while the activity object itself
    // may still be referenced.
    target.scrollView = null;
    target.ratingBar = null;
    target.commentLayout = null;
    target.selectTitleTV = null;
    target.selectLL = null;
    target.commentLL = null;
    target.commentET = null;
    target.errorView = null;
    target.menuView = null;
  }
}
