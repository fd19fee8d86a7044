/*
 * Looks up the seven views ExercisesDetailActivity uses and assigns them to its fields, then
 * clears them again on unbind.
 */
package com.solbedor.shenluntiku.mvp.view.activity.interview.respond;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solbedor.shenluntiku.R;
import com.solbedor.shenluntiku.mvp.view.widget.ErrorView;

public class ExercisesDetailActivity_ViewBinding implements Unbinder {
  private ExercisesDetailActivity target;

  @UiThread
  public ExercisesDetailActivity_ViewBinding(ExercisesDetailActivity target, View source) {
    this.target = target;

    // Each typed lookup fails at once if the id is missing from the layout or the view is of
    // another class, so layout changes surface here instead of as null fields later.
    target.contentView = Utils.findRequiredViewAsType(source, R.id.contentView, "field 'contentView'", LinearLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    // homeView is declared as a plain View, so this lookup checks only that the view exists and
    // casts nothing; the layout id is homePate.
    target.homeView = Utils.findRequiredView(source, R.id.homePate, "field 'homeView'");
    target.homeTitleTV = Utils.findRequiredViewAsType(source, R.id.homeTitleTV, "field 'homeTitleTV'", TextView.class);
    target.homeVoiceIco = Utils.findRequiredViewAsType(source, R.id.homeVoiceIco, "field 'homeVoiceIco'", ImageView.class);
    target.homeBtn = Utils.findRequiredViewAsType(source, R.id.homeBtn, "field 'homeBtn'", Button.class);
    target.errorView = Utils.findRequiredViewAsType(source, R.id.errorView, "field 'errorView'", ErrorView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing target before the fields makes a second unbind throw instead of silently running
    // again.
    ExercisesDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field stops the activity from holding on to views after unbinding.
    target.contentView = null;
    target.viewPager = null;
    target.homeView = null;
    target.homeTitleTV = null;
    target.homeVoiceIco = null;
    target.homeBtn = null;
    target.errorView = null;
  }
}
