/*
 * Lets the user pick one of two exam options and stores the pick as examId 1 or 2 in the shared
 * CollectInfo. Next is enabled only while one of them is picked, and pressing it posts code 2505
 * with pager. initData restores a stored pick, so collectInfo must be set before the view is
 * built.
 */
package com.solbedor.shenluntiku.module.login.mvp.view.fragment;

import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.solbedor.shenluntiku.R;
import com.solbedor.shenluntiku.module.login.mvp.model.bean.CollectInfo;
import com.zalnevex.autobundle.AutoBundleField;

import me.garrevex.man.base.MvpFragment;
import me.garrevex.man.component.AppComponent;
import me.garrevex.man.integration.EventManager;

//考试信息
public class ExamInfoFragment extends MvpFragment {

    @BindView(R.id.leftView)
    LinearLayout leftView;
    @BindView(R.id.rightView)
    LinearLayout rightView;
    @BindView(R.id.nextBtn)
    Button nextBtn;

    /**
     * Shared answer holder; no code here checks it for null, so it must be supplied before
     * initData.
     */
    @AutoBundleField(required = false)
    CollectInfo collectInfo;

    @AutoBundleField(required = false)
    int pager = 0;


    @Override
    protected int getLayoutId() {
        return R.layout.f_exam_info;
    }

    @Override
    protected void injectComponent(AppComponent appComponent) {
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Any stored id other than 1 or 2 leaves both options unselected and Next disabled.
        selectExamType(collectInfo.getExamId());
    }

    @Override
    protected boolean isAutoBundleEnabled() {
        return true;
    }

    public static ExamInfoFragment newInstance(int pager, CollectInfo collectInfo) {
        // Sets fields directly; ExamInfoFragmentAutoBundle moves the same two fields to and from a
        // Bundle.
        ExamInfoFragment fragment = new ExamInfoFragment();
        fragment.setPager(pager);
        fragment.setCollectInfo(collectInfo);
        return fragment;
    }

    public void setPager(int pager) {
        this.pager = pager;
    }

    public void setCollectInfo(CollectInfo collectInfo) {
        this.collectInfo = collectInfo;
    }

    @OnClick(R.id.leftView)
    public void onLeftClick() {
        selectExamType(1);

    }

    @OnClick(R.id.rightView)
    public void onRightClick() {
        selectExamType(2);
    }

    @OnClick(R.id.nextBtn)
    public void onNextClick() {
        // Posts code 2505 with pager only, without the empty-string argument used in
        // CourseInfoFragment.
        EventManager.getInstance().post(2505, pager);
    }


    private void selectExamType(int id) {
        // The id is stored before the switch, so even an out-of-range id overwrites the previous
        // pick.
        collectInfo.setExamId(id);
        switch (id) {
            case 1:
                leftView.setSelected(true);
                rightView.setSelected(false);
                nextBtn.setEnabled(true);
                break;
            case 2:
                leftView.setSelected(false);
                rightView.setSelected(true);
                nextBtn.setEnabled(true);
                break;
            default:
                leftView.setSelected(false);
                rightView.setSelected(false);
                nextBtn.setEnabled(false);
                break;

        }
    }
}
