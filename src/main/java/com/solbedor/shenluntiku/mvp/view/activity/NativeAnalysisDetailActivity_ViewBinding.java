/*
 * Looks up eight views of NativeAnalysisDetailActivity by id in a source view and assigns them to
 * its fields, then sets those fields back to null on unbind. Each lookup fails with an error
 * naming the field if the id is missing or the view has the wrong type. unbind may succeed only
 * once: target is cleared first, so a second call throws IllegalStateException.
 */
package com.solbedor.shenluntiku.mvp.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solbedor.shenluntiku.R;
import com.solbedor.shenluntiku.mvp.view.widget.ErrorView;
import com.solbedor.shenluntiku.mvp.view.widget.voicerecognizer.BaiDuVoiceRecognizerView;

public class NativeAnalysisDetailActivity_ViewBinding implements Unbinder {
  private NativeAnalysisDetailActivity target;

  @UiThread
  public NativeAnalysisDetailActivity_ViewBinding(NativeAnalysisDetailActivity target, View source) {
    this.target = target;

    // menuIcon is not among these fields; initMenu creates it.
    target.menuView = Utils.findRequiredViewAsType(source, R.id.menuView, "field 'menuView'", LinearLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.contentET = Utils.findRequiredViewAsType(source, R.id.contentET, "field 'contentET'", EditText.class);
    target.switchIV = Utils.findRequiredViewAsType(source, R.id.switchBtn, "field 'switchIV'", ImageView.class);
    target.voiceView = Utils.findRequiredViewAsType(source, R.id.otherBottomView, "field 'voiceView'", BaiDuVoiceRecognizerView.class);
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.contentLayout, "field 'contentLayout'", LinearLayout.class);
    target.errorView = Utils.findRequiredViewAsType(source, R.id.errorView, "field 'errorView'", ErrorView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NativeAnalysisDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.menuView = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.contentET = null;
    target.switchIV = null;
    target.voiceView = null;
    target.contentLayout = null;
    target.errorView = null;
  }
}
