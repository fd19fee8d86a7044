/*
 * Shows one subject inside a SubjectInfoFragment and adds a collect toggle to the menu area. The
 * subject comes from the subjectInfo field, which SubjectInfoActivityAutoBundle.bind fills from
 * intent extras. The icon's first state is read from CollectManager. A click asks the presenter to
 * toggle it, and onCollectChanged shows the result. On finish, a bus event is posted if the
 * subject is not collected at that moment.
 */
package com.solbedor.shenluntiku.mvp.view.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.solbedor.shenluntiku.R;
import com.solbedor.shenluntiku.di.component.InfoComponent;
import com.solbedor.shenluntiku.di.module.AssessmentModule;
import com.solbedor.shenluntiku.mvp.contract.AnalysisDetailContract;
import com.solbedor.shenluntiku.mvp.presenter.CollectPresenter;
import com.solbedor.shenluntiku.mvp.model.bean.SubjectInfo;
import com.solbedor.shenluntiku.mvp.model.data.manager.CollectManager;
import com.solbedor.shenluntiku.mvp.view.fragment.SubjectInfoFragment;
import com.zalnevex.autobundle.AutoBundleField;

import me.garrevex.man.base.BaseActivity;
import me.garrevex.man.di.component.AppComponent;
import me.garrevex.man.bus.event.BusEvent;
import me.garrevex.man.integration.EventBusManager;

public class SubjectInfoActivity extends BaseActivity<CollectPresenter> implements AnalysisDetailContract.AnalysisDetailView {

    @AutoBundleField
    SubjectInfo subjectInfo;

    @BindView(R.id.menuView)
    LinearLayout menuView;
    /**
     * Made in setupCollectMenu rather than bound, so it stays null until initData has run.
     */
    ImageView collectIcon;

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        InfoComponent.builder().appComponent(appComponent)
                .assessmentModule(new AssessmentModule(this))
                .build().inject(this);

    }

    @Override
    protected boolean useFragment() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.a_subject_info;
    }

    @Override
    public void showMessage(String msg) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
      
    }

    @Override
    public void onCollectChanged(int task, boolean add) {
        // Shows the collected state the presenter reports after a toggle.
        collectIcon.setSelected(add);
    }

    private void setupCollectMenu() {
        // Inflated without a parent, then added to menuView by hand.
        collectIcon = (ImageView) LayoutInflater.from(this)
                .inflate(R.layout.menu_image, null);
        menuView.addView(collectIcon);
        menuView.setVisibility(View.VISIBLE);
        collectIcon.setBackgroundResource(R.drawable.collect_selector);
        // The first state comes from CollectManager, looked up by subject id and resource type.
        collectIcon.setSelected(CollectManager.getInstance().isCollected(subjectInfo.getuSubId(), subjectInfo.getResourceType()));
        // The whole menu view takes the click. Each click reads the current collected state again
        // and passes it to the presenter along with the ids.
        menuView.setOnClickListener(v -> {
            presenter.toggleCollect(subjectInfo.getuSubId(), subjectInfo.getResourceType(), CollectManager.getInstance().isCollected(subjectInfo.getuSubId(), subjectInfo.getResourceType()));
        });

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        setupCollectMenu();
        loadFragment(R.id.container, SubjectInfoFragment.newInstance(true, subjectInfo));
    }
    @Override
    public void finish() {
        // Posts before the activity's own finish runs, so the event goes out while the subject is
        // still at hand.
        recordViewEvent();
        super.finish();
    }

    // posts an event for a subject that was viewed but is not collected
    public void recordViewEvent() {
        // Checked at finish time, so a subject collected during the visit posts nothing.
        boolean collect = CollectManager.getInstance().isCollected(subjectInfo.getuSubId(), subjectInfo.getResourceType());
        if(!collect){
            // After its code, the event carries the resource type and then the subject id.
            BusEvent event = new BusEvent(1040, subjectInfo.getResourceType(), subjectInfo.getuSubId());
            EventBusManager.getInstance().post(event);
        }
    }
}
