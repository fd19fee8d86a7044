/*
 * Finds each annotated view of the activity in the source view by its id, checks its type and
 * assigns it, and unbind clears those fields again. The description strings name the field in the
 * error raised when a required view is missing or of another type. menuImage and the other fields
 * without annotations are left alone here and are set by the activity itself.
 */
package com.solbedor.shenluntiku.module.shenlun.mvp.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solbedor.shenluntiku.R;
import com.solbedor.shenluntiku.module.common.mvp.view.widget.ErrorView;
import com.solbedor.shenluntiku.module.common.mvp.view.widget.voicerecognizer.BaiDuVoiceRecognizerView;

public class NativeAnalysisDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind and set to null after it.
   */
  private NativeAnalysisDetailActivity target;

  @UiThread
  public NativeAnalysisDetailActivity_ViewBinding(NativeAnalysisDetailActivity target,
      View source) {
    this.target = target;

    target.menuView = Utils.findRequiredViewAsType(source, R.id.menuView, "field 'menuView'", LinearLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.keyBoardView = Utils.findRequiredViewAsType(source, R.id.keyBoardView, "field 'keyBoardView'", FrameLayout.class);
    target.contentET = Utils.findRequiredViewAsType(source, R.id.contentET, "field 'contentET'", EditText.class);
    // Two ids differ from their field names: switchBtn fills switchIV and otherBottomView fills
    // voiceView.
    target.switchIV = Utils.findRequiredViewAsType(source, R.id.switchBtn, "field 'switchIV'", ImageView.class);
    target.voiceView = Utils.findRequiredViewAsType(source, R.id.otherBottomView, "field 'voiceView'", BaiDuVoiceRecognizerView.class);
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.contentLayout, "field 'contentLayout'", LinearLayout.class);
    target.errorView = Utils.findRequiredViewAsType(source, R.id.errorView, "field 'errorView'", ErrorView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NativeAnalysisDetailActivity target = this.target;
    // A second unbind throws, so unbind may run at most once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is cleared, so the activity no longer refers to these
    // views after unbinding.
    target.menuView = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.keyBoardView = null;
    target.contentET = null;
    target.switchIV = null;
    target.voiceView = null;
    target.contentLayout = null;
    target.errorView = null;
  }
}
