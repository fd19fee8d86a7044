/*
 * Finds each view StudySetUpActivity needs in a source view hierarchy and stores it in the
 * activity's fields, then sets those fields back to null on unbind. The constructor does all
 * eleven lookups at once. A layout that lacks any of the ids fails at construction, not at first
 * use. The binding can be unbound once; a second call throws.
 */
package com.solbedor.shenluntiku.mvp.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solbedor.shenluntiku.R;
import com.solbedor.shenluntiku.mvp.view.widget.ErrorView;

public class StudySetUpActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity only between construction and unbind. Null afterwards marks the binding as
   * spent.
   */
  private StudySetUpActivity target;

  @UiThread
  public StudySetUpActivity_ViewBinding(StudySetUpActivity target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field if the id is absent or the view has another
    // type. The quoted string only feeds that message.
    target.difficultyTabLayout = Utils.findRequiredViewAsType(source, R.id.difficultyTabLayout, "field 'difficultyTabLayout'", TabLayout.class);
    target.quickSW = Utils.findRequiredViewAsType(source, R.id.quickSW, "field 'quickSW'", SwitchCompat.class);
    target.errorParseSW = Utils.findRequiredViewAsType(source, R.id.errorParseSW, "field 'errorParseSW'", SwitchCompat.class);
    target.subjectTypeView = Utils.findRequiredViewAsType(source, R.id.subjectTypeView, "field 'subjectTypeView'", LinearLayout.class);
    target.videoParseSW = Utils.findRequiredViewAsType(source, R.id.videoParseSW, "field 'videoParseSW'", SwitchCompat.class);
    target.difficultyTV = Utils.findRequiredViewAsType(source, R.id.difficultyTV, "field 'difficultyTV'", TextView.class);
    target.quickTV = Utils.findRequiredViewAsType(source, R.id.quickTV, "field 'quickTV'", TextView.class);
    target.errorParseTV = Utils.findRequiredViewAsType(source, R.id.errorParseTV, "field 'errorParseTV'", TextView.class);
    target.videoParseTV = Utils.findRequiredViewAsType(source, R.id.videoParseTV, "field 'videoParseTV'", TextView.class);
    target.mainView = Utils.findRequiredViewAsType(source, R.id.mainView, "field 'mainView'", ScrollView.class);
    target.errorView = Utils.findRequiredViewAsType(source, R.id.errorView, "field 'errorView'", ErrorView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StudySetUpActivity target = this.target;
    // A second unbind fails here instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later call trips the guard above.
    this.target = null;

    // Dropping these references lets the views be released along with the activity's layout.
    target.difficultyTabLayout = null;
    target.quickSW = null;
    target.errorParseSW = null;
    target.subjectTypeView = null;
    target.videoParseSW = null;
    target.difficultyTV = null;
    target.quickTV = null;
    target.errorParseTV = null;
    target.videoParseTV = null;
    target.mainView = null;
    target.errorView = null;
  }
}
