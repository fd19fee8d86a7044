/*
 * Main screen that holds three tab fragments under a bottom navigation bar; only one fragment is
 * visible at a time. init runs in a fixed order: it sets up the session and closes other
 * activities, then creates or recovers the fragments, installs the tab listener, selects the
 * starting tab, binds push, starts data preloads and registers on the bus. onDestroy removes the
 * bus registration. The field index is shared by the first fragment load, the tab listener and the
 * toolbar visibility. It may come from an int saved under the key "index".
 */
package com.solbedor.shenluntiku.mvp.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.BottomNavigationView;
import android.view.MenuItem;
import android.view.View;

import butterknife.BindView;

import com.solbedor.shenluntiku.R;
import com.solbedor.shenluntiku.integration.alipush.AliPushManager;
import com.solbedor.shenluntiku.integration.bus.BusHelper;
import com.solbedor.shenluntiku.mvp.model.data.DataPreloader;
import com.solbedor.shenluntiku.mvp.model.data.store.LoginStateStore;
import com.solbedor.shenluntiku.mvp.view.fragment.FindFragment;
import com.solbedor.shenluntiku.mvp.view.fragment.MineFragment;
import com.solbedor.shenluntiku.mvp.view.fragment.StudyFragment;
import com.zalnevex.autobundle.AutoBundleField;

import me.garrevex.man.base.BaseActivity;
import me.garrevex.man.di.component.AppComponent;
import me.garrevex.man.integration.manager.AppActivityManager;
import me.yokeyword.fragmentation.ISupportFragment;

/**
 * 主界面
 */
public class MainActivity extends BaseActivity {

    @BindView(R.id.navigation)
    BottomNavigationView bottomNavigationView;

    /**
     * Positions here must match the fragments array and the menu items' order values 0, 1 and 2.
     */
    int[] tabIds = {R.id.navigation_one, R.id.navigation_two, R.id.navigation_third};

    /**
     * Sized from tabIds, so every valid index is 0 to 2.
     */
    ISupportFragment[] fragments = new ISupportFragment[tabIds.length];

    @AutoBundleField(required = false)
    int index = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.a_main;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        initSession();
        initFragments(savedInstanceState);
        // The listener must be installed before selectTab, so that selecting the starting tab runs
        // it and sets the icons and toolbar state.
        initNavigation();
        selectTab(index);
        initPush();
        initData();
        registerEvents();
    }


    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
    }

    private void initSession() {
        LoginStateStore.getInstance().init();
        // Closes every activity except this one, login included, once the session has been loaded.
        AppActivityManager.getInstance().finishAllExcept(getClass());
    }

    private void initPush() {
        AliPushManager.getInstance().bind();
    }


    @Override
    protected boolean isStatusBarTransparent() {
        return true;
    }


    /**
     * 这里采用 hide show fragment 的方式实现多fragment切换,并且只有一个可见
     */
    protected void initFragments(Bundle savedInstanceState) {
        // On a fresh start all three fragments are created and loaded, with the one at index
        // shown. After a restore the fragment manager already holds them, so they are looked up
        // instead of being added a second time.
        if (savedInstanceState == null) {
            fragments[0] = StudyFragment.newInstance();
            fragments[1] = FindFragment.newInstance();
            fragments[2] = MineFragment.newInstance();
            loadRootFragments(R.id.content, index, fragments);
        } else {
            fragments[0] = findFragment(StudyFragment.class);
            fragments[1] = findFragment(FindFragment.class);
            fragments[2] = findFragment(MineFragment.class);
        }
    }

    private void initNavigation() {
        // Resets all three icons to their normal state, then marks only the chosen item as
        // selected.
        bottomNavigationView.setOnNavigationItemSelectedListener(item -> {
            MenuItem item_one = bottomNavigationView.getMenu().findItem(R.id.navigation_one);
            MenuItem item_two = bottomNavigationView.getMenu().findItem(R.id.navigation_two);
            MenuItem item_third = bottomNavigationView.getMenu().findItem(R.id.navigation_third);

            item_one.setIcon(R.drawable.navigation_rec_nor);
            item_two.setIcon(R.drawable.navigation_find_nor);
            item_third.setIcon(R.drawable.navigation_me_nor);

            if (item == item_one) {
                item.setIcon(R.drawable.navigation_rec_select);
            }

            if (item == item_two) {
                item.setIcon(R.drawable.navigation_find_select);
            }

            if (item == item_third) {
                item.setIcon(R.drawable.navigation_me_select);
            }

            // item.getOrder() is used as the array position, while index still holds the old tab.
            // So this shows the new fragment and hides the previous one. Example: going from tab 1
            // to tab 2 shows MineFragment and hides FindFragment.
            showHideFragment(fragments[item.getOrder()], fragments[index]);
            // Runs the show/hide transaction now, so the switch is finished before index and the
            // bars change.
            getSupportFragmentManager().executePendingTransactions();
            index = item.getOrder();
            updateBarVisibility(index);
            return true;
        });
    }

    /**
     * Tab 1 hides the toolbar and divider; tabs 0 and 2 show them.
     */
    private void updateBarVisibility(int index) {
        if (index == 1) {
            setToolbarVisibility(View.GONE);
            setDividerVisibility(View.GONE);
        } else {
            setToolbarVisibility(View.VISIBLE);
            setDividerVisibility(View.VISIBLE);
        }
    }

    private void registerEvents() {
        BusHelper.getInstance().register(this);
    }


    private void initData() {
        DataPreloader.preloadConfig();
        DataPreloader.preloadUser();
        DataPreloader.preloadCollects();
        DataPreloader.preloadMessages();
    }

    @Override
    public void onBackPressedSupport() {
        // Back moves the whole task to the background instead of finishing the main screen.
        moveTaskToBack(true);
    }


    private void selectTab(int index) {
        bottomNavigationView.setSelectedItemId(tabIds[index]);
    }


    @Override
    public boolean hasBackNavigation() {
        return false;
    }

    @Override
    public boolean isSwipeBackEnable() {
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        // Unregisters before super.onDestroy so the bus stops delivering to this activity before
        // teardown.
        BusHelper.getInstance().unregister(this);
        super.onDestroy();
    }
}
