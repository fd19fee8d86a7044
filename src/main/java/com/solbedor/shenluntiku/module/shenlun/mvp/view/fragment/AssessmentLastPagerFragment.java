/*
 * A container page that loads one child fragment into R.id.container, chosen by lastPagerMode: 1
 * gives the answer sheet, 3 the result, 5 GoonFragment and 7 AssessmentBackFragment; any other
 * value loads nothing. The mode and assessment come from newInstance or the auto-bundle bind.
 * initData shows the page once, and updateLastPagerMode switches pages only when the mode actually
 * changes. The answer sheet and result children both receive this same assessment object.
 */
package com.solbedor.shenluntiku.module.shenlun.mvp.view.fragment;

import android.os.Bundle;

import com.solbedor.shenluntiku.R;
import com.solbedor.shenluntiku.module.common.mvp.model.bean.Assessment;
import com.solbedor.shenluntiku.module.common.mvp.view.fragment.GoonFragment;
import com.zalnevex.autobundle.AutoBundleField;

import me.garrevex.man.base.MvpFragment;
import me.garrevex.man.component.AppComponent;

public class AssessmentLastPagerFragment extends MvpFragment {

    @AutoBundleField(required = false)
    Assessment assessment;

    @AutoBundleField(required = false)
    int lastPagerMode = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.f_assessment_lastpager;
    }

    @Override
    protected void injectComponent(AppComponent appComponent) {
    }


    public static AssessmentLastPagerFragment newInstance(int mode,Assessment assessment) {
        AssessmentLastPagerFragment fragment =  new AssessmentLastPagerFragment();
        fragment.setAssessment(assessment);
        fragment.setLastPagerMode(mode);
        return fragment;
    }

    /**
     * Only stores the mode; unlike updateLastPagerMode, it does not reload the child page.
     */
    public void setLastPagerMode(int lastPagerMode) {
        this.lastPagerMode = lastPagerMode;
    }

    public void updateLastPagerMode(int lastPagerMode){
        // Calling it with the current mode does nothing. For example, updating 1 to 1 keeps the
        // existing answer sheet and its drawn state.
        if (this.lastPagerMode != lastPagerMode) {
            this.lastPagerMode = lastPagerMode;
            showCurrentPager();
        }
    }

    private void showCurrentPager(){
        if (this.lastPagerMode == 1) {//答题卡
            loadRootFragment(R.id.container, AssessmentAnswerSheetFragment.newInstance(assessment));
        }else if(this.lastPagerMode == 3){//结果
            loadRootFragment(R.id.container, AssessmentResultFragment.newInstance(assessment));
        }else if(this.lastPagerMode == 5){
            loadRootFragment(R.id.container, GoonFragment.newInstance());
        }else if(this.lastPagerMode == 7){
            loadRootFragment(R.id.container, AssessmentBackFragment.newInstance());
        }
    }

    public void setAssessment(Assessment assessment) {
        this.assessment = assessment;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
       showCurrentPager();
    }



}
