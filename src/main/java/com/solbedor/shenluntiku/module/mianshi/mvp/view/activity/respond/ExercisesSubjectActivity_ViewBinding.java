/*
 * Binds ten views of an ExercisesSubjectActivity. The constructor looks each one up by id in the
 * given root and stores it, cast to the field's type, in the activity's matching field. unbind
 * clears the stored target first and then nulls every one of those fields, so no views stay
 * referenced after unbinding and a second call throws.
 */
package com.solbedor.shenluntiku.module.mianshi.mvp.view.activity.respond;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.ContentLoadingProgressBar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solbedor.shenluntiku.R;

public class ExercisesSubjectActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only while bound; unbind treats null as a sign it already ran.
   */
  private ExercisesSubjectActivity target;

  @UiThread
  public ExercisesSubjectActivity_ViewBinding(ExercisesSubjectActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails, naming the field, if an id is missing or its view has another
    // type, so the layout must hold all ten views.
    target.voicePlayIco = Utils.findRequiredViewAsType(source, R.id.voicePlayIco, "field 'voicePlayIco'", ImageView.class
        );
    target.tiBenIV = Utils.findRequiredViewAsType(source, R.id.tiBenIV, "field 'tiBenIV'", ImageView.class
        );
    target.tiBenView = Utils.findRequiredViewAsType(source, R.id.tiBenView, "field 'tiBenView'", LinearLayout.class
        );
    target.tiBenContentTV = Utils.findRequiredViewAsType(source, R.id.tiBenContentTV, "field 'tiBenContentTV'", TextView.class
        );
    target.materialsView = Utils.findRequiredViewAsType(source, R.id.materialsView, "field 'materialsView'", LinearLayout.class
        );
    target.materialsFL = Utils.findRequiredViewAsType(source, R.id.materialsFL, "field 'materialsFL'", LinearLayout.class
        );
    target.startBtn = Utils.findRequiredViewAsType(source, R.id.startBtn, "field 'startBtn'", TextView.class
        );
    target.pictureFL = Utils.findRequiredViewAsType(source, R.id.pictureFL, "field 'pictureFL'", LinearLayout.class
        );
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ContentLoadingProgressBar.class
        );
    target.progressTV = Utils.findRequiredViewAsType(source, R.id.progressTV, "field 'progressTV'", TextView.class
        );
  }

  @Override
  @CallSuper
  public void unbind() {
    ExercisesSubjectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears exactly the fields set in the constructor; a field added or removed in one place has
    // to change in the other too.
    target.voicePlayIco = null;
    target.tiBenIV = null;
    target.tiBenView = null;
    target.tiBenContentTV = null;
    target.materialsView = null;
    target.materialsFL = null;
    target.startBtn = null;
    target.pictureFL = null;
    target.progressBar = null;
    target.progressTV = null;
  }
}
