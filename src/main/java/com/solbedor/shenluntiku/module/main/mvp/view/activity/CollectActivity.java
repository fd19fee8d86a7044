/*
 * Shows the user's favourite categories as tabs over a ViewPager, with one CollectListFragment
 * page per category. initData first builds the empty pager and adapter, then asks
 * CollectTypePresenter for the categories. The presenter answers through displayCollectTypes,
 * which fills the tabs and pages, or through displayMessage, which shows ErrorView. A click on the
 * error view shows loading and repeats the same request, so a retry follows the same path as the
 * first load.
 */
package com.solbedor.shenluntiku.module.main.mvp.view.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.solbedor.shenluntiku.R;
import com.solbedor.shenluntiku.module.common.mvp.model.bean.CollectType;
import com.solbedor.shenluntiku.module.common.mvp.model.bean.SupportFragmentWrap;
import com.solbedor.shenluntiku.module.common.mvp.view.adapter.FragmentWrapPagerAdapter;
import com.solbedor.shenluntiku.module.common.mvp.view.widget.ErrorView;
import com.solbedor.shenluntiku.module.main.component.DaggerCollectActivityComponent;
import com.solbedor.shenluntiku.module.main.module.SubjectHistoryModule;
import com.solbedor.shenluntiku.module.main.mvp.contract.CollectTypeContract;
import com.solbedor.shenluntiku.module.main.mvp.presenter.CollectTypePresenter;
import com.solbedor.shenluntiku.module.main.mvp.view.fragment.CollectListFragment;
import com.solbedor.shenluntiku.util.TabLayoutHelper;

import java.util.ArrayList;
import java.util.List;

import me.garrevex.man.base.MvpActivity;
import me.garrevex.man.component.AppComponent;

public class CollectActivity extends MvpActivity<CollectTypePresenter> implements CollectTypeContract.CollectTypeView {

    /**
     * Created once in initViewPager and refilled by bindTabs. It is null until initData runs.
     */
    FragmentWrapPagerAdapter adapter;


    @BindView(R.id.tabLayout)
    TabLayout tabLayout;

    @BindView(R.id.viewPager)
    ViewPager viewPager;

    @BindView(R.id.errorView)
    ErrorView errorView;

    @Override
    public void injectComponent(AppComponent appComponent) {
        // Builds the Dagger component with a SubjectHistoryModule that is given this view, then
        // injects this activity. This must happen before initData calls the presenter.
        DaggerCollectActivityComponent.builder().appComponent(appComponent).subjectHistoryModule(new SubjectHistoryModule(this)).build().inject(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // initViewPager must run first. It creates the adapter that bindTabs fills and sets up the retry
        // click, and both must exist before loadCollectTypes can deliver a result or an error.
        initViewPager();
        presenter.loadCollectTypes();
    }

    private void initViewPager() {
        adapter = new FragmentWrapPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(adapter);
        // Linking the TabLayout to the pager means selecting a tab switches the page, and swiping
        // the pager selects the matching tab.
        tabLayout.setupWithViewPager(viewPager);
        errorView.setApiErrorOnClickListener(view -> {
            showLoading();
            presenter.loadCollectTypes();
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.a_collect;
    }


    @Override
    public void showMessage(String message) {

    }

    @Override
    public void showLoading() {
        helper.showLoading();
    }

    @Override
    public void hideLoading() {
        helper.hideLoading();
    }

    /**
     * Builds one tab and one page per type, in list order, so tab i and page i share the same
     * type. For two types the adapter gets two wraps, each titled by getFavourTypeName. An empty
     * list leaves the pager with no pages, but the tab strip is still shown and the error view is
     * still hidden.
     */
    private void bindTabs(List<CollectType> types) {
        tabLayout.setVisibility(View.VISIBLE);
        errorView.hideAllView();
        List<SupportFragmentWrap> wraps = new ArrayList<>();
        for (CollectType type : types) {
            TabLayout.Tab tab = tabLayout.newTab();
            tab.setTag(type.getFavourTypeId());
            tab.setText(type.getFavourTypeName());
            tabLayout.addTab(tab);
            wraps.add(new SupportFragmentWrap(type.getFavourTypeName(), CollectListFragment.newInstance(type)));
        }
        TabLayoutHelper.setTabSpacing(tabLayout, 20, 20);
        adapter.setWraps(wraps);
        adapter.notifyDataSetChanged();

    }

    @Override
    public void displayCollectTypes(List<CollectType> data) {
        bindTabs(data);
    }

    @Override
    public void displayMessage(String message) {
        // Shows the error view whose click handler was set up in initViewPager.
        errorView.showApiErrorView(message);
    }
}
