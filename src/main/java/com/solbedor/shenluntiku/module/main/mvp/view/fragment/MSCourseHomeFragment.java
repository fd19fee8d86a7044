/*
 * Shows a course list for one courseType inside a pull-to-refresh layout, with a banner header and
 * a fixed two-entry grid header above the list. initData builds the list adapter first, then puts
 * the banner header at position 0 and the grid header at position 1, then loads data; both headers
 * need that adapter to exist. loadData asks the banner presenter and the course presenter for the
 * same courseType, and their callbacks fill the banner, the list or the error view.
 * Pull-to-refresh and a tap on the error view both run loadData again.
 */
package com.solbedor.shenluntiku.module.main.mvp.view.fragment;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.solbedor.shenluntiku.R;
import com.solbedor.shenluntiku.module.common.mvp.contract.BannerContract;
import com.solbedor.shenluntiku.module.common.mvp.presenter.BannerPresenter;
import com.solbedor.shenluntiku.module.common.di.module.BannerModule;
import com.solbedor.shenluntiku.module.common.mvp.model.bean.Banner;
import com.solbedor.shenluntiku.module.common.mvp.view.widget.ErrorView;
import com.solbedor.shenluntiku.module.common.mvp.view.widget.refresh.MyRefreshLayout;
import com.solbedor.shenluntiku.module.common.mvp.view.widget.refresh.line.AllSidesDivider;
import com.solbedor.shenluntiku.module.common.mvp.view.widget.refresh.line.HorizontalDivider;
import com.solbedor.shenluntiku.module.main.component.DaggerCourseHomeFragmentComponent;
import com.solbedor.shenluntiku.module.main.module.MineModule;
import com.solbedor.shenluntiku.module.main.mvp.contract.CourseLibContract;
import com.solbedor.shenluntiku.module.main.mvp.presenter.CourseLibPresenter;
import com.solbedor.shenluntiku.module.main.mvp.view.adapter.CourseListAdapter;
import com.solbedor.shenluntiku.module.main.mvp.view.adapter.CourseStyleOneAdapter;
import com.solbedor.shenluntiku.module.shenlun.mvp.model.bean.course.Course;
import com.solbedor.shenluntiku.module.shenlun.mvp.model.bean.course.CourseLib;
import com.solbedor.shenluntiku.util.AppNavigator;
import com.solbedor.shenluntiku.util.ImageLoadUtil;
import com.zalnevex.autobundle.AutoBundleField;

import java.util.ArrayList;
import java.util.List;

import me.garrevex.man.base.MvpFragment;
import me.garrevex.man.component.AppComponent;
import me.garrevex.man.util.ToastUtils;
import me.garrevex.man.widget.BannerLayout;

public class MSCourseHomeFragment extends MvpFragment<CourseLibPresenter> implements BannerContract.View2, CourseLibContract.CourseLibView {
    @BindView(R.id.errorView)
    ErrorView errorView;
    @BindView(R.id.refreshLayout)
    MyRefreshLayout refreshLayout;
    /**
     * Root of the banner header; showBanners hides it whenever no banners arrive.
     */
    View bannerView;
    BannerLayout bannerLayout;
    RecyclerView recyclerView;
    CourseListAdapter adapter;
    @AutoBundleField(required = false)
    int courseType;
    BannerPresenter bannerPresenter;
    /**
     * Makes initCoursePlan add its header at most once per list adapter.
     */
    boolean coursePlanAdded = false;

    @Override
    public void injectComponent(AppComponent appComponent) {
        // Builds the Dagger component from the app component plus a MineModule and a BannerModule,
        // each built around this fragment, then injects into it.
        DaggerCourseHomeFragmentComponent.builder().appComponent(appComponent)
                .mineModule(new MineModule(this))
                .bannerModule(new BannerModule(this)).
                build().inject(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initRecyclerView();
        initBanner();
        initCoursePlan();
        loadData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.f_course_base_home;
    }

    @Override
    public void showToast(String message) {
        //覆盖BannerContract.View2的，不需要toast显示
    }

    @Override
    protected boolean isAutoBundleEnabled() {
        return true;
    }

    @Override
    public void showLoading() {
        refreshLayout.setRefreshing(true);
    }

    @Override
    public void hideLoading() {
        refreshLayout.setRefreshing(false);
    }

    @Override
    public void showBanners(List<Banner> banners) {
        // A null list and an empty list both count as no banners, so the header collapses instead
        // of showing an empty carousel.
        if (banners == null || banners.size() == 0) {
            bannerView.setVisibility(View.GONE);
        } else {
            bannerLayout.setImageViews(banners);
            bannerView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void displayCourseLibs(List<CourseLib> courseLibList) {
        // Replaces the list content as a whole; displayMessage later checks the size of this data
        // to choose between the error view and a toast.
        adapter.setNewData(courseLibList);
    }

    @Override
    public void displayMessage(String message) {
        // The full error view replaces the list only when there is no course data.
        // Otherwise a toast is shown and the current content stays visible.
        if (adapter.getData().size() == 0) {
            errorView.showApiErrorView("");
            refreshLayout.setVisibility(View.GONE);
        } else {
            ToastUtils.show(getResources().getString(R.string.error_string));
        }
    }

    /**
     * Sets courseType on the new instance through setCourseType; no arguments bundle is created
     * here.
     */
    public static MSCourseHomeFragment newInstance(int courseType) {
        MSCourseHomeFragment fragment = new MSCourseHomeFragment();
        fragment.setCourseType(courseType);
        return fragment;
    }

    public void setCourseType(int courseType) {
        this.courseType = courseType;
    }

    private void loadData() {
        // Clears any earlier error state before the request, because displayMessage hides the
        // refresh layout when it shows the error view.
        errorView.hideAllView();
        refreshLayout.setVisibility(View.VISIBLE);
        bannerPresenter.loadBannersByType(courseType);
        presenter.loadCourseLibs(courseType);
    }

    private void initRecyclerView() {
        // Uses the recycler view owned by the refresh layout, so the list scrolls inside the
        // pull-to-refresh container.
        recyclerView = refreshLayout.getRecyclerView();
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.addItemDecoration(new HorizontalDivider(1, 0, 10, true));
        adapter = new CourseListAdapter();
        // A new adapter starts with no headers, so the flag is cleared to let initCoursePlan add
        // its grid header to this one.
        coursePlanAdded = false;
        adapter.bindToRecyclerView(recyclerView);
        adapter.disableLoadMoreIfNotFullPage();
        refreshLayout.setOnRefreshListener(() -> {
            loadData();
        });
        errorView.setApiErrorOnClickListener((view) -> {
            loadData();
        });
    }

    private void initBanner() {
        bannerView = LayoutInflater.from(activity).inflate(R.layout.include_one_banner, null);
        bannerLayout = bannerView.findViewById(R.id.banner);
        // Each banner image gets the default background color first, then the image is loaded into
        // it.
        bannerLayout.setImageLoader((context, path, view) -> {
            view.setBackgroundColor(activity.getResources().getColor(R.color.img_bg_default));
            ImageLoadUtil.loadImage(activity, path, (ImageView) view);
        });
        bannerLayout.setOnBannerItemClickListener((index) -> {
            // The clicked index picks the Banner from the layout's own list; the null check skips
            // clicks that come before any banners are set.
            if (bannerLayout.getBanners() != null) {
                Banner banner = (Banner) bannerLayout.getBanners().get(index);
                AppNavigator.openBanner(activity, banner);
            }
        });
        // Index 0 keeps the banner above the grid header, which initCoursePlan inserts at index 1.
        adapter.addHeaderView(bannerView, 0);
    }

    private void initCoursePlan() {
        if (coursePlanAdded) {
            return;
        } else {
            coursePlanAdded = true;
        }
        View tfPlanView = LayoutInflater.from(activity).inflate(R.layout.include_sl_tf_plan, null);
        RecyclerView itemListView = tfPlanView.findViewById(R.id.itemListView);
        // Two columns, vertical and not reversed, so the two fixed entries below fill one row.
        itemListView.setLayoutManager(new GridLayoutManager(activity, 2, GridLayoutManager.VERTICAL, false));
        itemListView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        if (itemListView.getItemDecorationCount() == 0) {
            itemListView.addItemDecoration(new AllSidesDivider(16, 20, 2, true));
        }
        // This local adapter shadows the field, so this.adapter below is the course list adapter
        // that receives the header.
        CourseStyleOneAdapter adapter = new CourseStyleOneAdapter();
        itemListView.setAdapter(adapter);
        List<Course> list = new ArrayList<Course>() {
            {
                add(new Course(-30, "面试题库"));
                add(new Course(-40, "面试测评"));
            }
        };
        adapter.setNewData(list);
        this.adapter.removeHeaderView(tfPlanView);
        this.adapter.addHeaderView(tfPlanView, 1);
    }
}
