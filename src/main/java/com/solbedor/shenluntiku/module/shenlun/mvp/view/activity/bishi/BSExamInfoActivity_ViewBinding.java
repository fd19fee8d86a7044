/*
 * Connects BSExamInfoActivity's view fields to the views of an inflated layout, and later
 * disconnects them. The constructor looks up each id under the given source view and stores the
 * result on the target. unbind nulls the same fields so the activity stops holding references to
 * the views. The binding is built once and unbound at most once.
 */
package com.solbedor.shenluntiku.module.shenlun.mvp.view.activity.bishi;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solbedor.shenluntiku.R;
import com.solbedor.shenluntiku.module.common.mvp.view.widget.ErrorView;

public class BSExamInfoActivity_ViewBinding implements Unbinder {
  private BSExamInfoActivity target;

  @UiThread
  public BSExamInfoActivity_ViewBinding(BSExamInfoActivity target, View source) {
    this.target = target;

    // findRequiredView fails if the id is missing under source. statusBar is taken as a plain View
    // with no type check, while every other field is cast to its declared widget type.
    target.statusBar = Utils.findRequiredView(source, R.id.statusBar, "field 'statusBar'");
    target.backLayout = Utils.findRequiredViewAsType(source, R.id.backLayout, "field 'backLayout'", FrameLayout.class);
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.contentLayout, "field 'contentLayout'", LinearLayout.class);
    target.examTypeTV = Utils.findRequiredViewAsType(source, R.id.examTypeTV, "field 'examTypeTV'", TextView.class);
    target.foldLayout = Utils.findRequiredViewAsType(source, R.id.foldLayout, "field 'foldLayout'", LinearLayout.class);
    target.foldTV = Utils.findRequiredViewAsType(source, R.id.foldTV, "field 'foldTV'", TextView.class);
    target.foldIV = Utils.findRequiredViewAsType(source, R.id.foldIV, "field 'foldIV'", ImageView.class);
    target.examContentTV = Utils.findRequiredViewAsType(source, R.id.examContentTV, "field 'examContentTV'", TextView.class);
    target.confirmBTN = Utils.findRequiredViewAsType(source, R.id.confirmBTN, "field 'confirmBTN'", Button.class);
    target.errorView = Utils.findRequiredViewAsType(source, R.id.errorView, "field 'errorView'", ErrorView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // this.target is copied to a local and cleared before any field is touched. A second unbind
    // call therefore throws "Bindings already cleared." instead of nulling the fields again.
    BSExamInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is reset here. A field added there must be added
    // here too, or the activity keeps a reference to that view after unbinding.
    target.statusBar = null;
    target.backLayout = null;
    target.contentLayout = null;
    target.examTypeTV = null;
    target.foldLayout = null;
    target.foldTV = null;
    target.foldIV = null;
    target.examContentTV = null;
    target.confirmBTN = null;
    target.errorView = null;
  }
}
