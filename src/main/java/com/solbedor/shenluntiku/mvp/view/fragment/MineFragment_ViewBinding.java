/*
 * Binds MineFragment's name text and avatar image fields and attaches debouncing click listeners
 * that route ten views to the fragment's click handlers, then reverses all of it in unbind. The
 * constructor needs the inflated root on the UI thread; a view missing from the layout makes its
 * lookup fail.
 */
package com.solbedor.shenluntiku.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solbedor.shenluntiku.R;

public class MineFragment_ViewBinding implements Unbinder {
  private MineFragment target;

  /**
   * Each view field keeps the view a listener was set on, so unbind can detach it later; nothing
   * else reads them.
   */
  private View viewHeadIV;

  private View viewEditName;

  private View viewFeedback;

  private View viewCollect;

  private View viewSubjectHistory;

  private View viewStudyCenter;

  private View viewCoupon;

  private View viewSubjectWrong;

  private View viewSet;

  private View viewAnswerSheet;

  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    // Found and checked as a TextView, matching the fragment's field type.
    target.nameET = Utils.findRequiredViewAsType(source, R.id.nameET, "field 'nameET'", TextView.class);
    // The avatar is both a bound field and a click target, so it is looked up once, cast for the
    // field and kept for its listener.
    view = Utils.findRequiredView(source, R.id.headIV, "field 'headIV' and method 'onHeadClick'");
    target.headIV = Utils.castView(view, R.id.headIV, "field 'headIV'", ImageView.class);
    viewHeadIV = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onHeadClick();
      }
    });
    // Click-only views like this one are not stored on the fragment, only in this binding.
    view = Utils.findRequiredView(source, R.id.editNameView, "method 'onEditNameView'");
    viewEditName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onEditNameView();
      }
    });
    // Each listener calls the matching fragment method with no arguments; the clicked view is
    // ignored.
    view = Utils.findRequiredView(source, R.id.feedbackView, "method 'onFeedbackClick'");
    viewFeedback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFeedbackClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.collectView, "method 'onCollectViewClick'");
    viewCollect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCollectViewClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.subjectHistoryView, "method 'onSubjectHistoryViewClick'");
    viewSubjectHistory = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSubjectHistoryViewClick();
      }
    });
    // The study center and coupon handlers open web pages rather than local activities.
    view = Utils.findRequiredView(source, R.id.studyCenterView, "method 'onStudyCenterClick'");
    viewStudyCenter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onStudyCenterClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.couponView, "method 'onCouponViewClick'");
    viewCoupon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCouponViewClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.subjectWrongView, "method 'onSubjectWrongViewClick'");
    viewSubjectWrong = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSubjectWrongViewClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.setView, "method 'onSetClick'");
    viewSet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSetClick();
      }
    });
    // The last of the ten click bindings; unbind detaches them in the same order.
    view = Utils.findRequiredView(source, R.id.answerSheetView, "method 'onAnswerSheetViewClick'");
    viewAnswerSheet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAnswerSheetViewClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy is taken so the fields can still be cleared after this.target is nulled.
    MineFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these lets the fragment drop its view references once unbound.
    target.nameET = null;
    target.headIV = null;

    // Each listener is removed before its reference is dropped, so the view no longer calls into
    // the fragment.
    viewHeadIV.setOnClickListener(null);
    viewHeadIV = null;
    viewEditName.setOnClickListener(null);
    viewEditName = null;
    viewFeedback.setOnClickListener(null);
    viewFeedback = null;
    viewCollect.setOnClickListener(null);
    viewCollect = null;
    viewSubjectHistory.setOnClickListener(null);
    viewSubjectHistory = null;
    viewStudyCenter.setOnClickListener(null);
    viewStudyCenter = null;
    viewCoupon.setOnClickListener(null);
    viewCoupon = null;
    viewSubjectWrong.setOnClickListener(null);
    viewSubjectWrong = null;
    viewSet.setOnClickListener(null);
    viewSet = null;
    // After this every stored view is null, matching the cleared target.
    viewAnswerSheet.setOnClickListener(null);
    viewAnswerSheet = null;
  }
}
