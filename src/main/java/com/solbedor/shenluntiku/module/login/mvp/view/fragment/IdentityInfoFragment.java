/*
 * Lets the user pick one of two identity options, student or job, and stores the pick as
 * identityInfoId 1 or 2 in the shared CollectInfo. Next is enabled only while one of them is
 * picked, and pressing it posts code 2505 with pager. initData restores a stored pick, so
 * collectInfo must be set before the view is built.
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

//身份信息
public class IdentityInfoFragment extends MvpFragment {

    @BindView(R.id.studentView)
    LinearLayout studentView;
    @BindView(R.id.jobView)
    LinearLayout jobView;
    @BindView(R.id.nextBtn)
    Button nextBtn;

    @AutoBundleField(required = false)
    int pager = 0;

    /**
     * Shared answer holder; no code here checks it for null, so it must be supplied before
     * initData.
     */
    @AutoBundleField(required = false)
    CollectInfo collectInfo;


    @Override
    protected int getLayoutId() {
        return R.layout.f_indentity_info;
    }

    @Override
    protected void injectComponent(AppComponent appComponent) {
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Any stored id other than 1 or 2 leaves both options unselected and Next disabled.
        selectIdentity(collectInfo.getIdentityInfoId());

    }

    @Override
    protected boolean isAutoBundleEnabled() {
        return true;
    }

    public static IdentityInfoFragment newInstance(int pager, CollectInfo collectInfo) {
        // Sets fields directly rather than through arguments, following the same pattern as the
        // other two steps.
        IdentityInfoFragment identityInfoFragment = new IdentityInfoFragment();
        identityInfoFragment.setPager(pager);
        identityInfoFragment.setCollectInfo(collectInfo);
        return identityInfoFragment;
    }


    public void setCollectInfo(CollectInfo collectInfo) {
        this.collectInfo = collectInfo;
    }

    public void setPager(int pager) {
        this.pager = pager;
    }

    @OnClick(R.id.studentView)
    public void onLeftClick() {
        selectIdentity(1);

    }

    @OnClick(R.id.jobView)
    public void onRightClick() {
        selectIdentity(2);
    }

    @OnClick(R.id.nextBtn)
    public void onNextClick() {
        // Posts code 2505 with pager; the choice itself is already held in collectInfo.
        EventManager.getInstance().post(2505, pager);
    }


    private void selectIdentity(int id) {

        // The id is stored before the switch, so even an out-of-range id overwrites the previous
        // pick.
        collectInfo.setIdentityInfoId(id);
        switch (id) {
            case 1:
                studentView.setSelected(true);
                jobView.setSelected(false);
                nextBtn.setEnabled(true);
                break;
            case 2:
                studentView.setSelected(false);
                jobView.setSelected(true);
                nextBtn.setEnabled(true);
                break;
            default:
                studentView.setSelected(false);
                jobView.setSelected(false);
                nextBtn.setEnabled(false);
                break;

        }


    }
}
