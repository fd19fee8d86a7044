/*
 * Hosts the three bottom-navigation tabs as root fragments and runs app-wide session setup when
 * the main screen starts. initData saves the token, closes other activities, creates or restores
 * the tab fragments and wires the navigation listener. It then selects the starting tab and starts
 * push binding, data syncs and the update check. Tab switches go through the navigation listener,
 * which swaps icons and visible fragments and records the new index. Sticky EventBus messages can
 * switch tabs or open a course list, and receivers registered here are released in onPause and
 * onDestroy.
 */
package com.solbedor.shenluntiku.module.main.mvp.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.BottomNavigationView;
import android.view.MenuItem;
import android.view.View;

import butterknife.BindView;

import com.solbedor.shenluntiku.R;
import com.solbedor.shenluntiku.integration.alipush.PushManager;
import com.solbedor.shenluntiku.integration.bjy.VideoDownloadManager;
import com.solbedor.shenluntiku.integration.permission.PermissionHelper;
import com.solbedor.shenluntiku.integration.update.UpdateHelper;
import com.solbedor.shenluntiku.module.common.mvp.model.data.RemoteCalls;
import com.solbedor.shenluntiku.module.common.mvp.model.data.b.TokenManager;
import com.solbedor.shenluntiku.module.main.mvp.view.fragment.CourseHallFragment;
import com.solbedor.shenluntiku.module.main.mvp.view.fragment.MineCourseFragment;
import com.solbedor.shenluntiku.module.main.mvp.view.fragment.MineFragment;
import com.solbedor.shenluntiku.module.shenlun.mvp.view.activity.CourseExpandListActivityAutoBundle;
import com.zalnevex.autobundle.AutoBundleField;

import me.garrevex.man.base.MvpActivity;
import me.garrevex.man.component.AppComponent;
import me.garrevex.man.event.model.EventMessage;
import me.garrevex.man.integration.manager.AppManager;
import me.yokeyword.fragmentation.ISupportFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 主页
 */
public class MainActivity extends MvpActivity {

    @BindView(R.id.navigation)
    BottomNavigationView bottomNavigationView;
    /**
     * The order of navIds defines tab indices 0 to 2. These indices also index fragments and must
     * match the menu items' order values that the listener uses.
     */
    int[] navIds = new int[]{R.id.navigation_one, R.id.navigation_two, R.id.navigation_third};

    /**
     * Sized from navIds so each tab has exactly one fragment slot.
     */
    ISupportFragment[] fragments = new ISupportFragment[navIds.length];

    //当前选中的底部标签索引
    @AutoBundleField(required = false)
    int index = 0;
    //传给我的课程页的索引
    @AutoBundleField(required = false)
    int slIndex = 0;

    @Override
    protected void initData(Bundle savedInstanceState) {
        initSession();
        // Must run before selectTab, because selecting an item fires the listener, which reads
        // fragments.
        initFragments(savedInstanceState);
        setupBottomNavigation();
        // setSelectedItemId fires the navigation listener, so the starting tab's icon, fragment
        // and status bar are set up the same way as after a tap.
        selectTab(index);
        bindPushAccount();
        initDataCache();
        checkForUpdate();
    }


    private void initSession() {
        TokenManager.getInstance().saveToken();
        AppManager.getInstance().finishAllExcept(getClass());
        VideoDownloadManager.getInstance().registerNetworkReceiver(activity);
    }

    private void bindPushAccount() {
        PushManager.getInstance().bindAccount();
    }

    @Override
    protected void injectComponent(AppComponent appComponent) {

    }


    @Override
    protected boolean isAutoBundleEnabled() {
        return true;
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    protected void initFragments(Bundle state) {
        // On a fresh start the fragments are created and loaded with tab index shown. After
        // recreation the fragment manager already holds them, so they are looked up by class;
        // creating them again would duplicate them.
        if (state == null) {
            fragments[0] = MineCourseFragment.newInstance(slIndex);
            fragments[1] = CourseHallFragment.newInstance();
            fragments[2] = MineFragment.newInstance();
            loadMultipleRootFragment(R.id.content, index, fragments);
        } else {
            fragments[0] = findFragment(MineCourseFragment.class);
            fragments[1] = findFragment(CourseHallFragment.class);
            fragments[2] = findFragment(MineFragment.class);
        }
    }


    private void setupBottomNavigation() {
        bottomNavigationView.setOnNavigationItemSelectedListener(item -> {
            // All three icons are reset to their unselected drawables first, then only the tapped
            // item gets its selected drawable.
            MenuItem oneItem = bottomNavigationView.getMenu().findItem(R.id.navigation_one);
            MenuItem twoItem = bottomNavigationView.getMenu().findItem(R.id.navigation_two);
            MenuItem thirdItem = bottomNavigationView.getMenu().findItem(R.id.navigation_third);
            oneItem.setIcon(R.drawable.navigation_my_course_nor);
            twoItem.setIcon(R.drawable.navigation_course_hall_nor);
            thirdItem.setIcon(R.drawable.navigation_me_nor);
            if (item == oneItem) {
                item.setIcon(R.drawable.navigation_my_course_select);
            }
            if (item == twoItem) {
                item.setIcon(R.drawable.navigation_course_hall_select);
            }
            if (item == thirdItem) {
                item.setIcon(R.drawable.navigation_me_select);
            }
            // index still holds the previous tab at this point. For example, from index 0, tapping
            // the item with order 2 shows fragments[2] and hides fragments[0].
            showHideFragment(fragments[item.getOrder()], fragments[index]);
            // Forces the show/hide transaction to run now, before the posted index update below.
            getSupportFragmentManager().executePendingTransactions();
            post(() -> {
                // index changes only in this posted runnable, after the transaction, and the bar
                // visibility follows from it.
                index = item.getOrder();
                updateTabVisibility(index);
            });
            return true;
        });
    }

    private void updateTabVisibility(int position) {
        // Tab 2 hides both the status bar and the toolbar; tabs 0 and 1 show them.
        if (position == 2) {
            setStatusBarVisibility(View.GONE);
            setToolbarVisibility(View.GONE);
        } else {
            setStatusBarVisibility(View.VISIBLE);
            setToolbarVisibility(View.VISIBLE);
        }
    }

    private void checkForUpdate() {
        // The update check runs only when storage permission is granted.
        if (PermissionHelper.getInstance().hasStoragePermission(this)) {
            UpdateHelper.getInstance().checkUpdate(this);
        }

    }

    private void initDataCache() {
        RemoteCalls.syncDistricts();
        RemoteCalls.syncExamTypes();
        RemoteCalls.syncPositions();
        RemoteCalls.syncOrders();
        RemoteCalls.syncInterviewData();
    }

    @Override
    public void onBackPressedSupport() {
        // Back sends the task to the background instead of finishing, so this activity stays
        // alive.
        moveTaskToBack(true);
    }

    private void selectTab(int index) {
        // An index outside 0 to 2 throws ArrayIndexOutOfBoundsException here.
        bottomNavigationView.setSelectedItemId(navIds[index]);
    }

    @Override
    public boolean isToolbarEnabled() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.a_main;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean isSwipeBackEnabled() {
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registered only while in the foreground; onPause below undoes it.
        UpdateHelper.getInstance().registerReceivers(activity);
    }

    @Override
    protected void onPause() {
        super.onPause();
        UpdateHelper.getInstance().unregisterReceivers(activity);
    }

    @Override
    protected void onDestroy() {
        // Dismisses update dialogs, logs out of push and unregisters the network receiver added in
        // initSession, all before super.onDestroy.
        UpdateHelper.getInstance().dismissDialogs(this);
        PushManager.getInstance().onLogout();
        VideoDownloadManager.getInstance().unregisterNetworkReceiver(activity);
        super.onDestroy();
    }


    /**
     * Sticky, so the last posted EventMessage is delivered even if it was posted before this activity
     * registered. Code 2500 selects tab 1, 2501 selects tab 0, and 2535 opens the course list with
     * the event's data.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage event) {
        if (event.getCode() == 2500) {
            // Removing the sticky copy stops the same message from being delivered again when a
            // subscriber registers later.
            EventBus.getDefault().removeStickyEvent(event);
            selectTab(1);
        } else if (event.getCode() == 2501) {
            EventBus.getDefault().removeStickyEvent(event);
            selectTab(0);
        } else if (event.getCode() == 2535) {
            EventBus.getDefault().removeStickyEvent(event);
            // The event's data becomes the course list screen's builder argument.
            startActivity(CourseExpandListActivityAutoBundle.builder(event.getData()).createIntent(this));
        }
    }


}
