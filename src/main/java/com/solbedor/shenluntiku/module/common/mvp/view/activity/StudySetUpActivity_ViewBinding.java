/*
 * Connects the eleven views of StudySetUpActivity to its fields and later disconnects them. The
 * constructor finds each view by id in source, casts it to the class of its field, including the
 * custom ErrorView, and assigns it. unbind sets all eleven fields back to null and can succeed
 * only once.
 */
package com.solbedor.shenluntiku.module.common.mvp.view.activity;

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
import com.solbedor.shenluntiku.module.common.mvp.view.widget.ErrorView;

public class StudySetUpActivity_ViewBinding implements Unbinder {
    /**
     * Non-null only between construction and the first unbind; the null check in unbind relies on
     * that.
     */
    private StudySetUpActivity target;

    @UiThread
    public StudySetUpActivity_ViewBinding(StudySetUpActivity target, View source) {
        this.target = target;

        // Every lookup is required, so the layout given as source must contain all eleven ids; the
        // quoted field name is what a failed lookup reports.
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
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields makes a repeated unbind throw at the check above
        // rather than null the fields twice.
        this.target = null;

        // After this the activity's view fields are null, so code that reads them, such as
        // bindStudySet, must not run later.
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
