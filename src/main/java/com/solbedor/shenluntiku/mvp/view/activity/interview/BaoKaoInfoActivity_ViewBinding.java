/*
 * Connects BaoKaoInfoActivity to its layout. The constructor looks up four TextViews in the given
 * root and stores them in the activity's fields. It also attaches debouncing click listeners to
 * four views, and each listener forwards to one activity handler. unbind reverses all of this and
 * clears its own references.
 */
package com.solbedor.shenluntiku.mvp.view.activity.interview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solbedor.shenluntiku.R;

public class BaoKaoInfoActivity_ViewBinding implements Unbinder {
  private BaoKaoInfoActivity activity;

  private View examView;
  private View postView;
  private View areaView;
  private View commitView;

  @UiThread
  public BaoKaoInfoActivity_ViewBinding(final BaoKaoInfoActivity activity, final View source) {
    this.activity = activity;
    // Each lookup fails with the quoted description when the id is absent or has the wrong type. A
    // layout missing any of these ids stops binding here.
    activity.examTV = Utils.findRequiredViewAsType(source, R.id.examTV, "field 'examTV'", TextView.class);
    activity.postTV = Utils.findRequiredViewAsType(source, R.id.postTV, "field 'postTV'", TextView.class);
    activity.areaTV = Utils.findRequiredViewAsType(source, R.id.areaTV, "field 'areaTV'", TextView.class);
    activity.tipsTV = Utils.findRequiredViewAsType(source, R.id.tips, "field 'tipsTV'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.examView, "method 'onExamClick'");
    examView = view;
    // DebouncingOnClickListener drops a rapid repeat click, so a double tap does not trigger
    // loading twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(final View v) {
        activity.onExamClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.postView, "method 'onPostClick'");
    postView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(final View v) {
        activity.onPostClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.areaView, "method 'onAreaClick'");
    areaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(final View v) {
        activity.onAreaClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.commitBtn, "method 'onSureClick'");
    commitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(final View v) {
        activity.onSureClick();
      }
    });
  }

  @Override
@CallSuper
  public void unbind() {
    final BaoKaoInfoActivity activity = this.activity;
    // A second unbind throws, because activity is nulled on the first call.
    if (activity == null) {throw new IllegalStateException("Bindings already cleared.");}
    this.activity = null;
    activity.examTV = null;
    activity.postTV = null;
    activity.areaTV = null;
    activity.tipsTV = null;
    // Listeners are removed before the references are dropped, so the retained views no longer
    // call into the activity.
    this.examView.setOnClickListener(null);
    this.examView = null;
    this.postView.setOnClickListener(null);
    this.postView = null;
    this.areaView.setOnClickListener(null);
    this.areaView = null;
    this.commitView.setOnClickListener(null);
    this.commitView = null;
  }
}
