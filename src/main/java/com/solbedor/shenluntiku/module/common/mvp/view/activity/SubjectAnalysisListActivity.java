/*
 * Shows subject types as tabs over a ViewPager, each backed by a SubjectAnalysisListFragment.
 * initData sets the error view's retry action and requests the types from the injected
 * SubjectTypePresenter. The View2 callbacks below receive the loading state, the list or an error.
 * The first non-empty list builds the adapter and tabs once, and tabsShown then keeps later errors
 * from covering them.
 */
package com.solbedor.shenluntiku.module.common.mvp.view.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.solbedor.shenluntiku.R;
import com.solbedor.shenluntiku.module.common.component.AnalysisListActivityInjectorImpl;
import com.solbedor.shenluntiku.module.common.di.module.SubjectTypeModule;
import com.solbedor.shenluntiku.module.common.mvp.contract.SubjectTypeContract;
import com.solbedor.shenluntiku.module.common.mvp.model.bean.SubjectType;
import com.solbedor.shenluntiku.module.common.mvp.model.bean.SupportFragmentWrap;
import com.solbedor.shenluntiku.module.common.mvp.presenter.SubjectTypePresenter;
import com.solbedor.shenluntiku.module.common.mvp.view.adapter.FragmentWrapPagerAdapter;
import com.solbedor.shenluntiku.module.common.mvp.view.fragment.SubjectAnalysisListFragment;
import com.solbedor.shenluntiku.module.common.mvp.view.widget.ErrorView;

import java.util.ArrayList;
import java.util.List;

import me.garrevex.man.base.MvpActivity;
import me.garrevex.man.component.AppComponent;

public class SubjectAnalysisListActivity extends MvpActivity<SubjectTypePresenter> implements SubjectTypeContract.View2 {

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.errorView)
    ErrorView errorView;

    /**
     * Set once tabs are built; from then on showError no longer shows the error view.
     */
    boolean tabsShown = false;

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Retry clears the error view before requesting again, so a second failure shows a fresh
        // error.
        errorView.setApiErrorOnClickListener(v -> {
            errorView.hideAllView();
            loadSubjectTypes();
        });
        loadSubjectTypes();
    }

    @Override
    protected void injectComponent(AppComponent appComponent) {
        // Fills the presenter that loadSubjectTypes calls, using a SubjectTypeModule bound to this
        // view.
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
        // Errors that arrive after tabs exist are dropped so the loaded pages stay visible.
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
        // Tabs are built only once, and any later list is ignored. A null or empty list leaves
        // pagerAdapter null, so a later non-empty list can still build them.
        if (pagerAdapter != null) return;
        if (subjectTypes == null) return;
        if (subjectTypes.size() > 0) {
            tabLayout.setVisibility(View.VISIBLE);
            tabsShown = true;
            pagerAdapter = new FragmentWrapPagerAdapter(getSupportFragmentManager());
            viewPager.setAdapter(pagerAdapter);
            tabLayout.setupWithViewPager(viewPager);
            List<SupportFragmentWrap> wraps = new ArrayList<>();
            // Example: types with ids 1, 5 and 7 give two tabs and two pages, for 1 and 7, in list
            // order.
            for (SubjectType tp : subjectTypes) {
                // subject type 5 gets no tab here
                if (tp.getSubTypeId() ==5) continue;
                TabLayout.Tab tab = tabLayout.newTab();
                tab.setTag(tp.getSubTypeId());
                tab.setText(tp.getName());
                tabLayout.addTab(tab);
                wraps.add(new SupportFragmentWrap(tp.getName(), SubjectAnalysisListFragment.newInstance(tp)));
            }
            // Wraps are set after all tabs are added, and notifyDataSetChanged then makes the
            // pager show the new pages.
            pagerAdapter.setWraps(wraps);
            pagerAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.a_subjectanalysis_list;
    }
}
