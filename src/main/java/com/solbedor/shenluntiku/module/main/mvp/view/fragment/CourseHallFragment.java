/*
 * Shows one tab per exam type from ExamTypeProvider, with a course home page for types 1 and 2.
 * initData creates the pager adapter and links the tabs to the pager. onLazyInitView later fills
 * the tabs and pages, so the adapter must already exist by then. Page changes update
 * currentShowFM, and event bus messages either switch the page or are answered by posting
 * currentShowFM under type 2502, which MineCourseFragment handles.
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
import me.garrevex.man.integration.EventManager;
import me.yokeyword.fragmentation.ISupportFragment;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CourseHallFragment extends MvpFragment {
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @AutoBundleField(required = false)
    int currentShowFM;

    HashMap<Integer, String> tabTitles = ExamTypeProvider.getExamTypes();
    FragmentWrapPagerAdapter pagerAdapter;

    public static ISupportFragment newInstance() {
        return new CourseHallFragment();
    }

    @Override
    public void injectComponent(AppComponent appComponent) {
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initPager();
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        initTabs();
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.f_course_hall;
    }

    private void initPager() {
        pagerAdapter = new FragmentWrapPagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);

    }

    private void initTabs() {
        tabLayout.setVisibility(View.VISIBLE);
        List<SupportFragmentWrap> fragmentWraps = new ArrayList<>();
        Iterator<HashMap.Entry<Integer, String>> iterator = tabTitles.entrySet().iterator();
        while (iterator.hasNext()) {
            HashMap.Entry<Integer, String> entry = iterator.next();
            int key = entry.getKey();
            String value = entry.getValue();
            TabLayout.Tab tab = tabLayout.newTab();
            tab.setTag(key);
            tab.setText(value);
            tabLayout.addTab(tab);

            // Keys other than 1 and 2 still get a tab above, but no page is added for them.
            switch (key) {
                case 1:
                    fragmentWraps.add(new SupportFragmentWrap(value, SlCourseHomeFragment.newInstance(1)));
                    break;
                case 2:
                    fragmentWraps.add(new SupportFragmentWrap(value, MSCourseHomeFragment.newInstance(2)));
                    break;
            }
        }
        // Splits the screen width evenly across the tabs, so the map must be non-empty or the
        // integer division throws. Example: a 1080 px screen with two tabs gives 540 px per tab;
        // at 3 px per dp, 40 dp is 120 px, leaving 420, so each side gets 210 px, or 70 dp, of
        // spacing.
        int itemWidth = ScreenUtils.getScreenWidth() / tabTitles.size();
        if (itemWidth - SizeUtils.dp2px(40) > 2) {
            // Posted so the spacing is set on a later pass of the UI thread, after the tabs added
            // above are in place.
            tabLayout.post(() -> {
                int widthDp = SizeUtils.px2dp((itemWidth - SizeUtils.dp2px(40)) / 2);
                TabLayoutHelper.setTabSpacing(tabLayout, widthDp, widthDp);
            });
        }

        pagerAdapter.setWraps(fragmentWraps);
        pagerAdapter.notifyDataSetChanged();

        viewPager.setCurrentItem(0);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Maps page 0 to 1 and every other page to 2, the same values onEvent accepts for
                // type 2500.
                if (position == 0) {
                    currentShowFM = 1;
                } else {
                    currentShowFM = 2;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage messageEvent) {
        // Type 2500 selects page 0 for value 1 and page 1 for value 2, ignoring other values; type
        // 2501 replies with the current page's value.
        if (messageEvent.getType() == 2500) {
            if (messageEvent.getValue() == 1) {
                viewPager.setCurrentItem(0);
            } else if (messageEvent.getValue() == 2) {
                viewPager.setCurrentItem(1);
            }
        } else if (messageEvent.getType() == 2501) {
            EventManager.getInstance().post(2502, currentShowFM);
        }
    }
}
