/*
 * Shows a tabbed pager of subject-analysis lists, with one tab and one SubjectAnalysisListFragment
 * for each subject type the injected presenter fetches. initData starts the request and makes the
 * error view's retry repeat it. The presenter answers through showSubjectTypes or showError. Tabs
 * are built only once, on the first non-empty answer. From then on the hasTabs flag stops later
 * errors from covering the tabs with the network-error view.
 */
package com.solbedor.shenluntiku.mvp.view.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.solbedor.shenluntiku.R;
import com.solbedor.shenluntiku.di.component.ActivityComponent;
import com.solbedor.shenluntiku.mvp.contract.AnalysisListContract;
import com.solbedor.shenluntiku.mvp.presenter.AnalysisListPresenter;
import com.solbedor.shenluntiku.di.module.AnalysisListModule;
import com.solbedor.shenluntiku.mvp.model.bean.SubjectType;
import com.solbedor.shenluntiku.mvp.model.bean.SupportFragmentWrap;
import com.solbedor.shenluntiku.mvp.view.adapter.SubjectPagerAdapter;
import com.solbedor.shenluntiku.mvp.view.fragment.SubjectAnalysisListFragment;
import com.solbedor.shenluntiku.mvp.view.widget.ErrorView;

import java.util.ArrayList;
import java.util.List;

import me.garrevex.man.base.BaseActivity;
import me.garrevex.man.di.component.AppComponent;

public class SubjectAnalysisListActivity extends BaseActivity<AnalysisListPresenter> implements AnalysisListContract.VideoAnalysisListView {
    /**
     * Set once the tabs exist; showError reads it.
     */
    boolean hasTabs = false;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.errorView)
    ErrorView errorView;
    /**
     * Also marks whether the tabs are built: while it is null, showSubjectTabs may still build
     * them.
     */
    SubjectPagerAdapter pagerAdapter = null;

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Retry hides the error view before asking again, so a second failure shows it again
        // through showError.
        errorView.setNetErrorOnClickListener(v -> {
            errorView.hideAllView();
            loadSubjectTypes();
        });
        loadSubjectTypes();
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        // Injects the presenter that loadSubjectTypes uses, with this activity handed to the
        // module.
        ActivityComponent.builder()
                .appComponent(appComponent)
                .analysisListModule(new AnalysisListModule(this))
                .build()
                .inject(this);
    }

    private void loadSubjectTypes() {
        presenter.requestSubjectTypes();
    }

    private void showSubjectTabs(List<SubjectType> subjectTypes) {
        // A null or empty list does nothing, and so does any call after the adapter exists. For
        // example, an answer that arrives after the tabs were built leaves them as they are.
        if (pagerAdapter == null && subjectTypes != null && subjectTypes.size() > 0) {
            tabLayout.setVisibility(View.VISIBLE);
            hasTabs = true;
            pagerAdapter = new SubjectPagerAdapter(getSupportFragmentManager());
            viewPager.setAdapter(pagerAdapter);
            tabLayout.setupWithViewPager(viewPager);
            List<SupportFragmentWrap> list = new ArrayList<>();
            for (SubjectType subjectType : subjectTypes) {
                // subject type 5 gets no tab
                if (subjectType.getSubTypeId() != 5) {
                    TabLayout.Tab tab = tabLayout.newTab();
                    // The tab's tag carries the subject type id. The fragment list grows only
                    // inside this same branch, so tab n and page n belong to the same subject
                    // type.
                    tab.setTag(subjectType.getSubTypeId());
                    tab.setText(subjectType.getName());
                    tabLayout.addTab(tab);
                    list.add(new SupportFragmentWrap(subjectType.getName(), SubjectAnalysisListFragment.newInstance(subjectType)));
                }
            }
            // The fragments are handed over only after the loop, so the adapter gets the whole
            // filtered list in one step before it is told to refresh.
            pagerAdapter.setFragments(list);
            pagerAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.a_subjectanalysis_list;
    }

    @Override
    public void showMessage(String msg) {

    }

    @Override
    public void showLoading() {
        loadingDialog.show(false);
    }

    @Override
    public void hideLoading() {
        loadingDialog.dismiss();
    }

    @Override
    public void showError(String msg) {
        // Once tabs are up, a failed request leaves them on screen instead of replacing them with
        // the network-error view.
        if (!hasTabs) {
            errorView.showNetErrorView();
        }
    }

    @Override
    public void showSubjectTypes(List<SubjectType> subjectTypes) {
        // Goes straight to showSubjectTabs, which ignores every answer after the first non-empty
        // one.
        showSubjectTabs(subjectTypes);
    }
}
