/*
 * Shows a tabbed list of video analyses, with one tab and one VideoAnalysisListFragment per
 * subject type. initData asks the presenter for subject types, and the answer comes back through
 * onSubjectTypesLoaded or onLoadError. onSubjectTypesLoaded builds the adapter and the tabs, and
 * onLoadError shows the error view only while no tabs exist. Tapping retry in the error view hides
 * it and sends the same request again. The adapter field is also the guard that stops the tabs
 * from being built more than once per activity instance.
 */
package com.solbedor.shenluntiku.mvp.view.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.solbedor.shenluntiku.R;
import com.solbedor.shenluntiku.di.component.DaggerVideoAnalysisListComponent;
import com.solbedor.shenluntiku.di.module.VideoAnalysisListModule;
import com.solbedor.shenluntiku.mvp.contract.VideoAnalysisListContract;
import com.solbedor.shenluntiku.mvp.presenter.VideoAnalysisListPresenter;
import com.solbedor.shenluntiku.mvp.model.bean.SubjectType;
import com.solbedor.shenluntiku.mvp.model.bean.SupportFragmentWrap;
import com.solbedor.shenluntiku.mvp.view.adapter.TabFragmentPagerAdapter;
import com.solbedor.shenluntiku.mvp.view.fragment.VideoAnalysisListFragment;
import com.solbedor.shenluntiku.mvp.view.widget.ErrorView;

import java.util.ArrayList;
import java.util.List;

import me.garrevex.man.base.BaseActivity;
import me.garrevex.man.di.component.AppComponent;

public class VideoAnalysisListActivity extends BaseActivity<VideoAnalysisListPresenter> implements VideoAnalysisListContract.View {

    /**
     * VideoAnalysisListActivity_ViewBinding fills these three fields from the layout ids and sets
     * them back to null on unbind.
     */
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.errorView)
    ErrorView errorView;

    // Set once the tabs are shown; later load errors no longer show the error view
    boolean loaded = false;

    /**
     * Stays null until the first non-empty list arrives; after that, showSubjectTabs returns at
     * once, so the tabs are never rebuilt or appended to.
     */
    TabFragmentPagerAdapter adapter = null;

    @Override
    protected void initData(Bundle bundle) {
        // Retry hides the error view, then repeats the same request that the first load made.
        errorView.setNetErrorOnClickListener(view -> {
            errorView.hideAllView();
            loadData();
        });
        loadData();
    }

    @Override
    protected void setupComponent(AppComponent appComponent) {
        // The module is given this activity as its View, and inject fills the presenter field.
        DaggerVideoAnalysisListComponent.builder()
                .appComponent(appComponent)
                .videoAnalysisListModule(new VideoAnalysisListModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.a_voide_analysis_list;
    }

    private void loadData() {
        presenter.loadSubjectTypes();
    }

    /**
     * The pager is built only from the first non-empty list; null or empty input returns before
     * loaded is set, so a later error can still show the error view. Each subject type adds a tab
     * tagged with its sub type id and labelled with its name, and a fragment wrapped under the
     * same name, in input order.
     */
    private void showSubjectTabs(List<SubjectType> subjectTypes) {
        if (adapter != null) {
            return;
        }
        if (subjectTypes == null || subjectTypes.size() == 0) return;
        loaded = true;
        adapter = new TabFragmentPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);
        List<SupportFragmentWrap> list = new ArrayList<>();
        for (SubjectType subjectType : subjectTypes) {
            final TabLayout.Tab tab = tabLayout.newTab();
            tab.setTag(subjectType.getSubTypeId());
            tab.setText(subjectType.getName());
            tabLayout.addTab(tab);
            list.add(new SupportFragmentWrap(subjectType.getName(), VideoAnalysisListFragment.newInstance(subjectType)));
        }
        // The fragments reach the adapter only after the loop, and notifyDataSetChanged then makes
        // the pager pick them up.
        adapter.setData(list);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void showLoading() {
        loadingDialog.show(false);
    }

    @Override
    public void hideLoading() {
        loadingDialog.hide();
    }

    @Override
    public void onLoadError(String message) {
        // Once the tabs are shown, errors are dropped without any message.
        if (!loaded) {
            errorView.showNetErrorView();
        }
    }

    @Override
    public void onSubjectTypesLoaded(List<SubjectType> subjectTypes) {
        showSubjectTabs(subjectTypes);
    }
}
