/*
 * Lists subject types as tabs over a ViewPager, one VideoAnalysisListFragment per type. initData
 * sets the error view's retry action and requests the types from the injected
 * SubjectTypePresenter, and the View2 callbacks receive the loading state, the list or an error.
 * The first non-empty list builds the adapter and all tabs once, and tabsShown then stops later
 * errors from covering them. Every type gets a tab, and the tab layout's visibility is left
 * unchanged.
 */
package com.solbedor.shenluntiku.module.common.mvp.view.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.solbedor.shenluntiku.R;
import com.solbedor.shenluntiku.module.common.component.AnalysisListActivityInjectorImpl;
import com.solbedor.shenluntiku.module.common.di.module.SubjectTypeModule;
import com.solbedor.shenluntiku.module.common.mvp.contract.SubjectTypeContract;
import com.solbedor.shenluntiku.module.common.mvp.model.bean.SubjectType;
import com.solbedor.shenluntiku.module.common.mvp.model.bean.SupportFragmentWrap;
import com.solbedor.shenluntiku.module.common.mvp.presenter.SubjectTypePresenter;
import com.solbedor.shenluntiku.module.common.mvp.view.adapter.FragmentWrapPagerAdapter;
import com.solbedor.shenluntiku.module.common.mvp.view.fragment.VideoAnalysisListFragment;
import com.solbedor.shenluntiku.module.common.mvp.view.widget.ErrorView;

import java.util.ArrayList;
import java.util.List;

import me.garrevex.man.base.MvpActivity;
import me.garrevex.man.component.AppComponent;

public class VideoAnalysisListActivity extends MvpActivity<SubjectTypePresenter> implements SubjectTypeContract.View2 {

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.errorView)
    ErrorView errorView;
    /**
     * Becomes true when tabs are built and is never reset.
     */
    boolean tabsShown = false;


    @Override
    protected void initData(Bundle savedInstanceState) {

        // Retry hides the error view, then repeats the same request as the first load.
        errorView.setApiErrorOnClickListener(v -> {
            errorView.hideAllView();
            loadSubjectTypes();
        });
        loadSubjectTypes();

    }

    @Override
    protected void injectComponent(AppComponent appComponent) {
        AnalysisListActivityInjectorImpl.builder().appComponent(appComponent).subjectTypeModule(new SubjectTypeModule(this)).build().inject(this);
    }

    private void loadSubjectTypes() {
        presenter.loadSubjectTypes();
    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void showLoading() {
        helper.show(false);
    }

    @Override
    public void hideLoading() {
        helper.dismiss();
    }




    @Override
    public void showError(String message) {
        // Once tabs exist, errors are dropped so the pages stay on screen.
        if (!tabsShown) {
            errorView.showApiErrorView(message);
        }
    }

    FragmentWrapPagerAdapter pagerAdapter = null;
    @Override
    public void showSubjectTypes(List<SubjectType> subjectTypes) {
        showTabs(subjectTypes);
    }

    private void showTabs(List<SubjectType> subjectTypes) {
        // Later lists are ignored after the first build. A null or empty list returns before
        // pagerAdapter is set, so a later list can still build tabs.
        if (pagerAdapter != null) return;
        if (subjectTypes==null||subjectTypes.size() == 0) {
            return;
        }
        tabsShown = true;
        pagerAdapter = new FragmentWrapPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
        List<SupportFragmentWrap> wraps = new ArrayList<>();
        // Example: types with ids 2 and 5 give two tabs in list order, each tagged with its id and
        // paired with a fragment for that type.
        for (SubjectType tp : subjectTypes) {
            TabLayout.Tab tab = tabLayout.newTab();
            tab.setTag(tp.getSubTypeId());
            tab.setText(tp.getName());
            tabLayout.addTab(tab);
            wraps.add(new SupportFragmentWrap(tp.getName(), VideoAnalysisListFragment.newInstance(tp)));
        }
        pagerAdapter.setWraps(wraps);
        pagerAdapter.notifyDataSetChanged();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.a_voide_analysis_list;
    }
}
