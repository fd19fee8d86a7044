/*
 * Shows a full-screen tip layout picked by the required type extra and closes it on a tap.
 * getLayoutId maps the two known type strings to layouts and returns 0 for any other type. In that
 * case initLayout skips setContentView. initData attaches the closing click only for those same
 * two types, so mainView is looked up only when a layout was set. Swipe-back and the toolbar are
 * turned off, and transitions are forced to none.
 */
package com.solbedor.shenluntiku.module.common.mvp.view.activity;

import android.os.Bundle;

import com.solbedor.shenluntiku.R;
import com.zalnevex.autobundle.AutoBundleField;

import me.garrevex.man.base.MvpActivity;
import me.garrevex.man.component.AppComponent;

public class OnceTipActivity extends MvpActivity {

    @Override
    protected boolean isAutoBundleEnabled() {
        return true;
    }

    @Override
    public boolean isToolbarEnabled() {
        return false;
    }

    /**
     * OnceTipActivityAutoBundle.bind fills these from the extras. type is required, and the two
     * positions keep 0 when their keys are absent.
     */
    @AutoBundleField
    String type;
    @AutoBundleField(required = false)
    int hightLightPositionX;
    @AutoBundleField(required = false)
    int hightLightPositionY;

    @Override
    protected void injectComponent(AppComponent appComponent) {
    }

    @Override
    protected void initLayout() {
        int layoutId = getLayoutId();
        if (layoutId != 0) {
            setContentView(layoutId);
        }
    }

    @Override
    protected int getLayoutId() {

        // type is used without a null check, so it must have been bound before the layout is
        // requested.
        if (type.equals("assessment_scroller_tip")) {
            return R.layout.a_assessmentscroller_tip;
        } else if (type.equals("interview_scroller_tip")) {
            return R.layout.a_exercises_detail_tip;
        }
        return 0;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        if (type.equals("assessment_scroller_tip") || type.equals("interview_scroller_tip")) {
            findViewById(R.id.mainView).setOnClickListener(onView -> finish());
        }


    }

    @Override
    public boolean isSwipeBackEnabled() {
        return false;
    }

    // Always opens and closes without a transition animation.
    @Override
    public void overridePendingTransition(int enterAnim, int exitAnim) {
        super.overridePendingTransition(0, 0);
    }

}
