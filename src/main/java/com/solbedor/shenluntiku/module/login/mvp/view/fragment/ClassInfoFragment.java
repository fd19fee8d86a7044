/*
 * Lets the user pick one of two subjects, left as 1 and right as 2, storing the id in the shared
 * CollectInfo and highlighting the chosen panel. initData restores the highlight from the stored
 * id, and Next posts event 2510 with the subject id, followed by 2505 with the page index. The
 * fragment needs no injected dependencies.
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

public class ClassInfoFragment extends MvpFragment {

    @Override
    protected void injectComponent(AppComponent appComponent) {

    }

    @BindView(R.id.leftView)
    LinearLayout leftView;
    @BindView(R.id.rightView)
    LinearLayout rightView;
    @BindView(R.id.nextBtn)
    Button nextBtn;
    @AutoBundleField(required = false)
    int pager = 0;
    @AutoBundleField(required = false)
    CollectInfo collectInfo;



    @Override
    protected void initData(Bundle savedInstanceState) {
        // Also resets subjectTypeId to 0 every time the view is set up, even when the subject is
        // unchanged; collectInfo must be set before this runs.
        selectSubject(collectInfo.getSubjectId());


    }

    @Override
    protected int getLayoutId() {
        return R.layout.f_class_info;
    }

    @Override
    protected boolean isAutoBundleEnabled() {
        return true;
    }

    public void setPager(int pager) {
        this.pager = pager;
    }

    public void setCollectInfo(CollectInfo collectInfo) {
        this.collectInfo = collectInfo;

    }

    @OnClick(R.id.leftView)
    public void onLeftClick() {

        selectSubject(1);
    }

    @OnClick(R.id.rightView)
    public void onRightClick() {

        selectSubject(2);
    }

    @OnClick(R.id.nextBtn)
    public void onNextClick() {
        EventManager.getInstance().post(2510, collectInfo.getSubjectId());
        EventManager.getInstance().post(2505, pager);
    }

    /**
     * 选择科目并重置科目类型
     */
    private void selectSubject(int subjectId) {
        collectInfo.setSubjectId(subjectId);
        // Clearing the type means any subject type chosen earlier has to be picked again after a
        // subject change.
        collectInfo.setSubjectTypeId(0);

        // Any id other than 1 or 2, such as 0, clears both highlights and disables Next.
        switch (subjectId) {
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
