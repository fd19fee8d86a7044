/*
 * Binds a BaoKaoInfoActivity to its layout. The constructor finds four TextViews by id and stores
 * them in the activity's fields. It then gives the exam, post, area and commit views debounced
 * click listeners that call the matching activity handlers. Those four clickable views are also
 * kept in this object's fields so unbind can detach their listeners later. unbind clears the
 * activity's view fields and every listener, and it may run only once.
 */
package com.solbedor.shenluntiku.module.mianshi.mvp.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solbedor.shenluntiku.R;

public class BaoKaoInfoActivity_ViewBinding implements Unbinder {
  private BaoKaoInfoActivity target;

  private View examView;

  private View postView;

  private View areaView;

  private View commitBtn;

  @UiThread
  public BaoKaoInfoActivity_ViewBinding(final BaoKaoInfoActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequired lookup throws if source has no view with this id or the view has another
    // type, so a layout that loses one of these ids fails here rather than at first use.
    target.examTV = Utils.findRequiredViewAsType(source, R.id.examTV, "field 'examTV'", TextView.class);
    target.postTV = Utils.findRequiredViewAsType(source, R.id.postTV, "field 'postTV'", TextView.class);
    target.areaTV = Utils.findRequiredViewAsType(source, R.id.areaTV, "field 'areaTV'", TextView.class);
    target.tipsTV = Utils.findRequiredViewAsType(source, R.id.tips, "field 'tipsTV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.examView, "method 'onExamClick'");
    examView = view;
    // DebouncingOnClickListener ignores rapid repeat taps, so a burst of taps on the exam view
    // does not run onExamClick several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onExamClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.postView, "method 'onPostClick'");
    postView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPostClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.areaView, "method 'onAreaClick'");
    areaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAreaClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.commitBtn, "method 'onSureClick'");
    commitBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSureClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BaoKaoInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before releasing the views makes a second unbind fail on the check above
    // instead of touching views that are already released.
    this.target = null;

    target.examTV = null;
    target.postTV = null;
    target.areaTV = null;
    target.tipsTV = null;

    examView.setOnClickListener(null);
    examView = null;
    postView.setOnClickListener(null);
    postView = null;
    areaView.setOnClickListener(null);
    areaView = null;
    commitBtn.setOnClickListener(null);
    commitBtn = null;
  }
}
