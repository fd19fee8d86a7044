/*
 * Connects the video player activity to its layout by finding seven views by id, casting each to
 * its field's type and storing it in the activity. unbind reverses this, so the activity stops
 * holding the views. The two must be called in that order, and only once each.
 */
package com.solbedor.shenluntiku.module.common.mvp.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baijiahulian.player.BJPlayerView;
import com.solbedor.shenluntiku.R;
import com.solbedor.shenluntiku.module.common.mvp.view.widget.TextViewExpandable;

public class BJYVideoPlayerActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity from construction until unbind. A null value means the bindings are already
   * cleared.
   */
  private BJYVideoPlayerActivity target;

  @UiThread
  public BJYVideoPlayerActivity_ViewBinding(BJYVideoPlayerActivity target, View source) {
    this.target = target;

    // A missing id or a view of the wrong class makes the lookup throw, so every view listed here
    // must be present in the layout.
    target.menuView = Utils.findRequiredViewAsType(source, R.id.menuView, "field 'menuView'", LinearLayout.class);
    target.mediaPlayer = Utils.findRequiredViewAsType(source, R.id.mediaPlayer, "field 'mediaPlayer'", BJPlayerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvExpand = Utils.findRequiredViewAsType(source, R.id.tvExpand, "field 'tvExpand'", TextViewExpandable.class);
    target.downloadIV = Utils.findRequiredViewAsType(source, R.id.downloadIV, "field 'downloadIV'", ImageView.class);
    target.introRichTV = Utils.findRequiredViewAsType(source, R.id.introRichTV, "field 'introRichTV'", TextView.class);
    target.helpView = Utils.findRequiredViewAsType(source, R.id.helpView, "field 'helpView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BJYVideoPlayerActivity target = this.target;
    // Clearing the reference before the fields makes a second unbind call fail at once instead of
    // nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.menuView = null;
    target.mediaPlayer = null;
    target.tvTitle = null;
    target.tvExpand = null;
    target.downloadIV = null;
    target.introRichTV = null;
    target.helpView = null;
  }
}
