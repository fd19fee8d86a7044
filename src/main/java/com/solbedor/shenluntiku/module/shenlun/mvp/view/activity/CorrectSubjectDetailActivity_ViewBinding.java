/*
 * Connects the activity's view fields to views in the given root and clears them again. The
 * constructor finds each field's view by id and type with findRequiredViewAsType, which fails when
 * a view is missing or has another type, so the layout must contain all eight ids. unbind nulls
 * every field and the stored target. A second call throws IllegalStateException because target is
 * already null.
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

public class CorrectSubjectDetailActivity_ViewBinding implements Unbinder {
    private CorrectSubjectDetailActivity target;

    @UiThread
    public CorrectSubjectDetailActivity_ViewBinding(CorrectSubjectDetailActivity target, View source) {
        this.target = target;

        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
        target.keyBoardView = Utils.findRequiredViewAsType(source, R.id.keyBoardView, "field 'keyBoardView'", FrameLayout.class);
        target.contentET = Utils.findRequiredViewAsType(source, R.id.contentET, "field 'contentET'", EditText.class);
        // Field names and ids differ here: switchIV binds to switchBtn and voiceView to
        // otherBottomView.
        target.switchIV = Utils.findRequiredViewAsType(source, R.id.switchBtn, "field 'switchIV'", ImageView.class);
        target.voiceView = Utils.findRequiredViewAsType(source, R.id.otherBottomView, "field 'voiceView'", BaiDuVoiceRecognizerView.class);
        target.contentLayout = Utils.findRequiredViewAsType(source, R.id.contentLayout, "field 'contentLayout'", LinearLayout.class);
        target.errorView = Utils.findRequiredViewAsType(source, R.id.errorView, "field 'errorView'", ErrorView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CorrectSubjectDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields is what lets a repeated unbind be detected.
        this.target = null;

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
