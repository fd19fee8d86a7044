/*
 * Shows a screen of course content whose data comes from the injected presenter's loadBasisCourse.
 * Results arrive through showCourseLib, which fills a non-looping banner with one card per course,
 * and through showCourseLibList, which builds a tab bar and a pager with one fragment per course
 * library on the first call and only refreshes those fragments on later calls. A failed load hides
 * the content and shows an error view whose click retries the load. An event with code 2515 stores
 * the banner's current page and reloads, so the rebuilt banner reopens on that page.
 */
package com.solbedor.shenluntiku.module.shenlun.mvp.view.activity;

import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.solbedor.shenluntiku.R;
import com.solbedor.shenluntiku.module.common.mvp.model.bean.SupportFragmentWrap;
import com.solbedor.shenluntiku.module.common.mvp.view.adapter.FragmentWrapPagerAdapter;
import com.solbedor.shenluntiku.module.common.mvp.view.widget.ErrorView;
import com.solbedor.shenluntiku.module.shenlun.component.TFPlanActivityComponent;
import com.solbedor.shenluntiku.module.shenlun.di.ShenlunHistoryModule;
import com.solbedor.shenluntiku.module.shenlun.mvp.contract.CourseLibContract;
import com.solbedor.shenluntiku.module.shenlun.mvp.presenter.BasisCoursePresenter;
import com.solbedor.shenluntiku.module.shenlun.mvp.model.bean.course.Course;
import com.solbedor.shenluntiku.module.shenlun.mvp.model.bean.course.CourseLib;
import com.solbedor.shenluntiku.module.shenlun.mvp.view.fragment.TFPlanFragment;
import com.solbedor.shenluntiku.util.AppNavigator;
import com.solbedor.shenluntiku.util.ImageLoadUtil;
import com.solbedor.shenluntiku.util.LayoutSizeUtils;
import com.solbedor.shenluntiku.util.TabLayoutHelper;

import java.util.ArrayList;
import java.util.List;

import me.garrevex.man.base.MvpActivity;
import me.garrevex.man.event.model.EventMessage;
import me.garrevex.man.component.AppComponent;
import me.garrevex.man.util.UiUtils;
import me.garrevex.man.widget.BannerLayout;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TFPlanActivity extends MvpActivity<BasisCoursePresenter> implements CourseLibContract.View2 {

    /**
     * Null until the first showCourseLibList call, which is how that method tells the first build
     * apart from a refresh.
     */
    List<SupportFragmentWrap> fragmentWraps;
    FragmentWrapPagerAdapter pagerAdapter;
    @BindView(R.id.coordinatorLayout)
    CoordinatorLayout coordinatorLayout;
    @BindView(R.id.tfPlanViewPager)
    ViewPager tfPlanViewPager;

    @BindView(R.id.jczsViewPager)
    ViewPager jczsViewPager;
    @BindView(R.id.bannerLayout)
    BannerLayout bannerLayout;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;


    @BindView(R.id.errorView)
    ErrorView errorView;

    /**
     * Banner page to restore after a reload; it starts at 0 and changes only in onEvent.
     */
    private int selectedIndex  =0 ;

    @Override
    protected void injectComponent(AppComponent appComponent) {
        // The presenter used in initData is supplied by this injection.
        TFPlanActivityComponent.builder().setIntegrationComponent(appComponent).setModule(new ShenlunHistoryModule(this)).build().inject(this);
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    /**
     * Loading starts here. Tapping the API error view hides it and requests again.
     */
    @Override
    protected void initData(Bundle swipeBackLayout) {
        // On retry the error view is hidden before the request, so a second failure can show it
        // again through showError.
        errorView.setApiErrorOnClickListener(v -> {
            errorView.hideAllView();
            presenter.loadBasisCourse();
        });
        presenter.loadBasisCourse();
    }

    @Override
    public boolean isSwipeBackEnabled() {
        return false;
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


    @Override
    protected int getLayoutId() {
        return R.layout.shenlun_zxtfjh_layout;
    }


    @Override
    public void showCourseLib(CourseLib courseLib) {

        if (courseLib != null){
            // One banner card is built per course, in list order, so a card's banner position
            // equals its index in getCourseList().
            int count = courseLib.getCourseList().size();
           List<View> views = new ArrayList<>();
           for (int i  =0; i < count; i++){
               View view = View.inflate(activity,R.layout.shenlun_zxtfjh_jczs_item,null);
               RoundedImageView imageView = view.findViewById(R.id.bgIV);
               RelativeLayout  statusLayout = view.findViewById(R.id.statusLayout);
               Course course = courseLib.getCourseList().get(i);
               ImageLoadUtil.loadImage(activity,course.getCover(),imageView);
               // The status overlay shows for any cStatus of 1 or more and is hidden for 0 or
               // below.
               if (course.getcStatus() >=1){
                   statusLayout.setVisibility(View.VISIBLE);
               }else {
                   statusLayout.setVisibility(View.GONE);
               }
               // The card is tagged with its course id.
               view.setTag(course.getCourseId());
               views.add(view);
           }

            // 轮播
            bannerLayout.setAutoFlip(false);
            bannerLayout.showIndicator(false);
            bannerLayout.setLoop(false);
            ViewPager viewPager = bannerLayout.getViewPager();
            // Turning off clipping and adding side padding with a page margin lets the cards on
            // either side show at the edges of the current card.
            viewPager.setClipChildren(false);
            viewPager.setClipToPadding(false);
            viewPager.setPageMargin(UiUtils.dip2px(10));
            // Screen width less twice dip2px(30) is what the height is derived from; for example,
            // if dip2px(30) returns 90 on a 1080-pixel screen, 900 is passed to calcHeightByRatio.
            int screenWidth = UiUtils.getScreenWidth() - 2 * UiUtils.dip2px(30);
            viewPager.setPadding(UiUtils.dip2px(20), 0, UiUtils.dip2px(20), 0);
            // This cast needs the banner's parent in the layout to be a LinearLayout, otherwise it
            // throws ClassCastException.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) bannerLayout.getLayoutParams();
            int height = LayoutSizeUtils.calcHeightByRatio(4, screenWidth);
            layoutParams.height = height;
            bannerLayout.setLayoutParams(layoutParams);
            bannerLayout.setCustomViews(views);
            // Tapping a card that is not the current page only scrolls to it; tapping the current
            // page opens that course. The position indexes the same list the cards were built
            // from.
            bannerLayout.setOnBannerItemClickListener(position -> {
                if (bannerLayout.getRealPosition() != position){
                    bannerLayout.getViewPager().setCurrentItem(position, true);
                }else {
                        Course course = courseLib.getCourseList().get(position);
                        if (course != null){
                            AppNavigator.openCourseByType(activity,course);
                        }
                }
            });
            // Restores the page saved by onEvent, or page 0 on the first load.
            bannerLayout.setIndexPosition(selectedIndex);
        }
    }

    @Override
    public void showCourseLibList(List<CourseLib> courseLibs) {
        // Data arriving also clears any error state and shows the content again.
        errorView.hideAllView();

        coordinatorLayout.setVisibility(View.VISIBLE);



        // On the first call one tab and one fragment are made per library, titled with its course
        // type name. courseLibs must not be null here. An empty list leaves fragmentWraps empty,
        // so every later call only takes the refresh branch and updates nothing.
        if (fragmentWraps == null) {
            fragmentWraps = new ArrayList<>();

            for (int i = 0; i < courseLibs.size(); i++) {
                CourseLib courseLib = courseLibs.get(i);
                TabLayout.Tab tab = tabLayout.newTab();
                tab.setTag(courseLib.getCourseTypeId());
                tab.setText(courseLib.getCourseTypeName());
                tabLayout.addTab(tab);
                fragmentWraps.add(new SupportFragmentWrap(courseLib.getCourseTypeName(), TFPlanFragment.newInstance(courseLib)));
            }
            tabLayout.setupWithViewPager(tfPlanViewPager);
            // The adapter is created once and kept in pagerAdapter, so the pager is never given a
            // second adapter.
            if (pagerAdapter  == null){
                pagerAdapter = new FragmentWrapPagerAdapter(getSupportFragmentManager());
                tfPlanViewPager.setAdapter(pagerAdapter);
            }

            TabLayoutHelper.setTabSpacing(tabLayout, 10, 10);
            pagerAdapter.setWraps(fragmentWraps);
        } else {
            // On later calls libraries are matched to existing fragments by course type name. A
            // library with no matching title is ignored and no tab is added for it. With duplicate
            // titles only the first match is refreshed.
            for (CourseLib lib : courseLibs) {
                for (SupportFragmentWrap fragmentWrap : fragmentWraps) {
                    if (lib.getCourseTypeName().equals(fragmentWrap.getTitle())) {
                        ((TFPlanFragment) fragmentWrap.getFragment()).refreshCourseLib(lib);
                        break;
                    }
                }
            }
        }
        // Runs on both branches, so the pager is notified after the first build and after each
        // refresh.
        pagerAdapter.notifyDataSetChanged();
    }

    @Override
    public void showError(String errorMsg) {
        // Both the banner and the tabs are inside the hidden layout. The error text is empty, and
        // the retry action comes from the listener set in initData.
        coordinatorLayout.setVisibility(View.GONE);
        errorView.showApiErrorView("");
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage event) {
        switch (event.getCode()) {
            // The banner page is read before reloading, so showCourseLib can restore it after the
            // new cards replace the old ones. Events with any other code do nothing.
            case 2515:
                selectedIndex = bannerLayout.getRealPosition();
                presenter.loadBasisCourse();
                break;
        }

    }

}
