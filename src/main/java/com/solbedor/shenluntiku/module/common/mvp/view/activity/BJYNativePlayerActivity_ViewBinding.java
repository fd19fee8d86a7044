/*
 * Binds the native player activity's four views by id from the inflated layout and clears them
 * again on unbind. The constructor fails if any view is missing or has the wrong type.
 */
package com.solbedor.shenluntiku.module.common.mvp.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baijiahulian.player.BJPlayerView;
import com.solbedor.shenluntiku.R;
import com.solbedor.shenluntiku.module.common.mvp.view.widget.TextViewExpandable;

public class BJYNativePlayerActivity_ViewBinding implements Unbinder {
  private BJYNativePlayerActivity target;

  @UiThread
  public BJYNativePlayerActivity_ViewBinding(BJYNativePlayerActivity target, View source) {
    this.target = target;

    target.mediaPlayer = Utils.findRequiredViewAsType(source, R.id.mediaPlayer, "field 'mediaPlayer'", BJPlayerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvExpand = Utils.findRequiredViewAsType(source, R.id.tvExpand, "field 'tvExpand'", TextViewExpandable.class);
    target.introRichTV = Utils.findRequiredViewAsType(source, R.id.introRichTV, "field 'introRichTV'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BJYNativePlayerActivity target = this.target;
    // target is nulled before the fields are cleared, so a second call finds it null and throws.
    // Each binding can therefore be released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mediaPlayer = null;
    target.tvTitle = null;
    target.tvExpand = null;
    target.introRichTV = null;
  }
}
