/*
 * Shows collected questions grouped by collection type. The presenter loads the types in initData
 * and calls showTypes, which creates one tab and one CollectListFragment page per type. setupViews
 * must run first, because showTabs fills the adapter it creates, and the tab strip follows the
 * ViewPager through setupWithViewPager. A load failure shows the network error view, whose retry
 * shows progress and requests the types again.
 */
package com.solbedor.shenluntiku.mvp.view.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.solbedor.shenluntiku.R;
import com.solbedor.shenluntiku.di.component.CollectComponent;
import com.solbedor.shenluntiku.di.module.CollectModule;
import com.solbedor.shenluntiku.mvp.contract.CollectContract;
import com.solbedor.shenluntiku.mvp.presenter.CollectPresenter2;
import com.solbedor.shenluntiku.mvp.model.bean.CollectType;
import com.solbedor.shenluntiku.mvp.model.bean.SupportFragmentWrap;
import com.solbedor.shenluntiku.mvp.view.adapter.SubjectPagerAdapter;
import com.solbedor.shenluntiku.mvp.view.fragment.CollectListFragment;
import com.solbedor.shenluntiku.mvp.view.widget.ErrorView;

import java.util.ArrayList;
import java.util.List;

import me.garrevex.man.base.BaseFragment;
import me.garrevex.man.di.component.AppComponent;

/**
 * description:收藏
 */
public class CollectActivity extends BaseFragment<CollectPresenter2> implements CollectContract.CollectView {

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;// 标签组件

    @BindView(R.id.viewPager)
    ViewPager viewPager; // 视图分页

    @BindView(R.id.errorView)
    ErrorView errorView; // 错误视图

    SubjectPagerAdapter pagerAdapter; // 分页适配器


    @Override
    public void inject(AppComponent appComponent) {
        CollectComponent.builder().appComponent(appComponent).collectModule(new CollectModule(this)).build().inject(this);
    }

    @Override
    protected void initData(Bundle state) {

        setupViews();

        presenter.loadCollectTypes();
    }

    private void setupViews() {
        pagerAdapter = new SubjectPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        // Once linked, the tab strip rebuilds its tabs from the adapter whenever the adapter
        // reports a data change.
        tabLayout.setupWithViewPager(viewPager);

        errorView.setNetErrorOnClickListener(v -> {
            showProgress(); // 显示 加载进度
            presenter.loadCollectTypes(); //  加载 收藏题型
        });
    }

    /**
     * 显示 收藏题型 标签
     *
     * @param types 收藏题型
     */
    private void showTabs(List<CollectType> types) {
        tabLayout.setVisibility(View.VISIBLE);
        errorView.hideAllView();
        List<SupportFragmentWrap> list = new ArrayList<>();
        for (CollectType type : types) {
            TabLayout.Tab tab = tabLayout.newTab();
            tab.setTag(type.getFavourTypeId());
            tab.setText(type.getFavourTypeName());
            tabLayout.addTab(tab);
            // Each page is wrapped with the type name as its title, and pages keep the same order
            // as the types.
            list.add(new SupportFragmentWrap(type.getFavourTypeName(), CollectListFragment.newInstance(type)));
        }
        pagerAdapter.setFragments(list);
        pagerAdapter.notifyDataSetChanged();
        // notifyDataSetChanged makes the linked TabLayout rebuild its tabs from the adapter, and
        // the new tabs lack the tags set above, so the type ids are set again by position. The
        // bound on types.size() covers a tab count that differs from the type count.
        for (int i = 0; i < tabLayout.getTabCount() && i < types.size(); i++) {
            tabLayout.getTabAt(i).setTag(types.get(i).getFavourTypeId());
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.a_collect;
    }

    @Override
    public void showToast(String msg) {

    }

    @Override
    public void showProgress() {
        progressHelper.show();
    }

    @Override
    public void hideProgress() {
        progressHelper.dismiss();
    }


    /**
     * 展示收藏题型
     *
     * @param types 收藏题型
     */
    @Override
    public void showTypes(List<CollectType> types) {
        showTabs(types);
    }

    /**
     * 展示错误视图
     *
     * @param msg 错误消息
     */
    @Override
    public void showError(String msg) {
        // The message is ignored; every failure shows the same network error view.
        errorView.showNetErrorView();
    }
}
