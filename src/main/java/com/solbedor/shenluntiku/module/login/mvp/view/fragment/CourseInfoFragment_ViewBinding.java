/*
 * Wires CourseInfoFragment's annotated view fields and click methods to an inflated view tree. The
 * constructor finds each id in source, casts it into the matching field and attaches a debouncing
 * listener that calls the fragment's handler, and unbind undoes all of this. Views that have click
 * handlers are also kept in the binder's own fields, so unbind can still detach their listeners
 * after it has nulled the fragment's fields. The constructor runs on the UI thread, and unbind may
 * succeed only once.
 */
package com.solbedor.shenluntiku.module.login.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solbedor.shenluntiku.R;

public class CourseInfoFragment_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, and a second unbind detects that null.
   */
  private CourseInfoFragment target;

  /**
   * Kept apart from the fragment's fields because unbind nulls those before it detaches the
   * listeners.
   */
  private View tiKuClickView;
  private View dianPingClickView;
  private View gongKaiKeClickView;
  private View fenXinClickView;
  private View gaiKuoClickView;
  private View zuoWenClickView;
  private View yingYongClickView;
  private View duiCeClickView;
  private View autoSelectClickView;
  private View nextBtnClickView;

  @UiThread
  public CourseInfoFragment_ViewBinding(final CourseInfoFragment target, View source) {
    this.target = target;

    View view;
    // findRequired calls throw if the id is absent from source, naming the field and method in the
    // message; castView throws if the view has another type.
    target.msLayout = Utils.findRequiredViewAsType(source, R.id.msLayout, "field 'msLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.oneView, "field 'tiKuView' and method 'onTikuClick'");
    target.tiKuView = Utils.castView(view, R.id.oneView, "field 'tiKuView'", LinearLayout.class);
    tiKuClickView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a quick double tap calls
    // onTikuClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTikuClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.twoView, "field 'dianPingView' and method 'onDianPingClick'");
    target.dianPingView = Utils.castView(view, R.id.twoView, "field 'dianPingView'", LinearLayout.class);
    dianPingClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDianPingClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.threeView, "field 'gongKaiKeView' and method 'onGongKaikeClick'");
    target.gongKaiKeView = Utils.castView(view, R.id.threeView, "field 'gongKaiKeView'", LinearLayout.class);
    gongKaiKeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGongKaikeClick();
      }
    });
    // slLayout and optionLayout have no click method, so each is found and cast in one call and
    // gets no listener.
    target.slLayout = Utils.findRequiredViewAsType(source, R.id.slLayout, "field 'slLayout'", LinearLayout.class);
    target.optionLayout = Utils.findRequiredViewAsType(source, R.id.optionLayout, "field 'optionLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.fenXinView, "field 'fenXinView' and method 'onFenXinClick'");
    target.fenXinView = Utils.castView(view, R.id.fenXinView, "field 'fenXinView'", TextView.class);
    fenXinClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFenXinClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.gaiKuoView, "field 'gaiKuoView' and method 'onGaiKuoClick'");
    target.gaiKuoView = Utils.castView(view, R.id.gaiKuoView, "field 'gaiKuoView'", TextView.class);
    gaiKuoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGaiKuoClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.zuoWenView, "field 'zuoWenView' and method 'onZuoWenClick'");
    target.zuoWenView = Utils.castView(view, R.id.zuoWenView, "field 'zuoWenView'", TextView.class);
    zuoWenClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onZuoWenClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.yingYongView, "field 'yingYongView' and method 'onYingYongClick'");
    target.yingYongView = Utils.castView(view, R.id.yingYongView, "field 'yingYongView'", TextView.class);
    yingYongClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onYingYongClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.duiCeView, "field 'duiCeView' and method 'onDuiCeClick'");
    target.duiCeView = Utils.castView(view, R.id.duiCeView, "field 'duiCeView'", TextView.class);
    duiCeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDuiCeClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.autoSelect, "field 'autoSelect' and method 'onAutoSelectClick'");
    target.autoSelect = Utils.castView(view, R.id.autoSelect, "field 'autoSelect'", TextView.class);
    autoSelectClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAutoSelectClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.nextBtn, "field 'nextBtn' and method 'onNextBtnClick'");
    target.nextBtn = Utils.castView(view, R.id.nextBtn, "field 'nextBtn'", Button.class);
    nextBtnClickView = view;
    // Next shares the debounce, so a rapid double tap posts event 2505 only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextBtnClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseInfoFragment target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields stops the fragment from holding its views after they are released.
    target.msLayout = null;
    target.tiKuView = null;
    target.dianPingView = null;
    target.gongKaiKeView = null;
    target.slLayout = null;
    target.optionLayout = null;
    target.fenXinView = null;
    target.gaiKuoView = null;
    target.zuoWenView = null;
    target.yingYongView = null;
    target.duiCeView = null;
    target.autoSelect = null;
    target.nextBtn = null;

    // Removing each listener breaks the reference from the view back to the fragment that the
    // anonymous listener holds through target.
    tiKuClickView.setOnClickListener(null);
    tiKuClickView = null;
    dianPingClickView.setOnClickListener(null);
    dianPingClickView = null;
    gongKaiKeClickView.setOnClickListener(null);
    gongKaiKeClickView = null;
    fenXinClickView.setOnClickListener(null);
    fenXinClickView = null;
    gaiKuoClickView.setOnClickListener(null);
    gaiKuoClickView = null;
    zuoWenClickView.setOnClickListener(null);
    zuoWenClickView = null;
    yingYongClickView.setOnClickListener(null);
    yingYongClickView = null;
    duiCeClickView.setOnClickListener(null);
    duiCeClickView = null;
    autoSelectClickView.setOnClickListener(null);
    autoSelectClickView = null;
    nextBtnClickView.setOnClickListener(null);
    nextBtnClickView = null;
  }
}
