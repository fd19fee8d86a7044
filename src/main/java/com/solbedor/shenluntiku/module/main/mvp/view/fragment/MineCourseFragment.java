/*
 * Shows the user's courses as one tab and page per exam type, each page a WdslCourseFragment for
 * that type's key. initData creates the pager adapter and links the tabs to the pager.
 * onLazyInitView then builds the tabs and pages and selects the page at index, so it relies on
 * initData having run first. Event type 2502, which CourseHallFragment posts with its current
 * value, switches between the first two pages.
 */
package com.solbedor.shenluntiku.module.main.mvp.view.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.solbedor.shenluntiku.R;
import com.solbedor.shenluntiku.module.common.mvp.model.bean.SupportFragmentWrap;
import com.solbedor.shenluntiku.module.common.mvp.view.adapter.FragmentWrapPagerAdapter;
import com.solbedor.shenluntiku.module.main.mvp.examtype.ExamTypeProvider;
import com.solbedor.shenluntiku.util.TabLayoutHelper;
import com.zalnevex.autobundle.AutoBundleField;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import me.garrevex.man.base.MvpFragment;
import me.garrevex.man.component.AppComponent;
import me.garrevex.man.event.model.EventMessage;
import me.yokeyword.fragmentation.ISupportFragment;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的课程
 */

public class MineCourseFragment extends MvpFragment {
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    List<SupportFragmentWrap> fragments;
    FragmentWrapPagerAdapter pagerAdapter;
    @AutoBundleField(required = false)
    int index = 0;


    public static ISupportFragment newInstance(int index) {
        MineCourseFragment fragment = new MineCourseFragment();
        fragment.setIndex(index);
        return fragment;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    @Override
    protected void injectComponent(AppComponent appComponent) {
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        pagerAdapter = new FragmentWrapPagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);

    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        initTabs();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.f_course_mine;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected boolean isAutoBundleEnabled() {
        return true;
    }

    /**
     * 初始化Tab
     */
    private void initTabs() {
        tabLayout.setVisibility(View.VISIBLE);
        fragments = new ArrayList<>();
        // Read again on each call, so the tabs follow the provider's map as it is at lazy-init
        // time.
        HashMap<Integer, String> tabTitles = ExamTypeProvider.getExamTypes();
        Iterator<HashMap.Entry<Integer, String>> iterator = tabTitles.entrySet().iterator();
        while (iterator.hasNext()) {
            HashMap.Entry<Integer, String> entry = iterator.next();
            int key = entry.getKey();
            String value = entry.getValue();
            TabLayout.Tab tab = tabLayout.newTab();
            tab.setTag(key);
            tab.setText(value);
            tabLayout.addTab(tab);

            // Every key gets a page here, so tabs and pages stay one to one.
            WdslCourseFragment fragment = WdslCourseFragment.newInstance(key);
            fragments.add(new SupportFragmentWrap(value, fragment));
        }
        // Uses the same spacing rule as the course hall. With a 1080 px screen and three tabs,
        // each tab is 360 px wide; taking away 120 px for 40 dp at density 3 leaves 240, so 120
        // px, or 40 dp, per side. The map must be non-empty for the division.
        int itemWidth = ScreenUtils.getScreenWidth() / tabTitles.size();
        if (itemWidth - SizeUtils.dp2px(40) > 2) {
            tabLayout.post(() -> {
                int widthDp = SizeUtils.px2dp((itemWidth - SizeUtils.dp2px(40)) / 2);
                TabLayoutHelper.setTabSpacing(tabLayout, widthDp, widthDp);
            });
        }

        pagerAdapter.setWraps(fragments);
        pagerAdapter.notifyDataSetChanged();

        // Runs after the adapter is filled, so index refers to a real page; the ViewPager clamps
        // an index past the last page.
        viewPager.setCurrentItem(index);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage messageEvent) {
        if (messageEvent.getType() == 2502) {
            // Value 1 selects page 0 and value 2 selects page 1; any other value leaves the page
            // unchanged.
            if (messageEvent.getValue() == 1) {
                viewPager.setCurrentItem(0);
            } else if (messageEvent.getValue() == 2) {
                viewPager.setCurrentItem(1);
            }
        }
    }
}
