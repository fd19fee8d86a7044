/*
 * Shows one course category as a pull-to-refresh list. A banner header and a two-column plan
 * header sit above the course rows. initData must create the adapter before either header, because
 * both are added to it at positions 0 and 1, and then loads. Each load, whether at start, on
 * pull-down or on retry, asks the banner presenter and the course presenter for the same
 * courseType. Results come back through showBanners and displayCourseLibs, and a failure goes to
 * displayMessage.
 */
package com.solbedor.shenluntiku.module.main.mvp.view.fragment;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.solbedor.shenluntiku.R;
import com.solbedor.shenluntiku.module.common.di.module.BannerModule;
import com.solbedor.shenluntiku.module.common.mvp.contract.BannerContract;
import com.solbedor.shenluntiku.module.common.mvp.model.bean.Banner;
import com.solbedor.shenluntiku.module.common.mvp.presenter.BannerPresenter;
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

import javax.inject.Inject;

import me.garrevex.man.base.MvpFragment;
import me.garrevex.man.component.AppComponent;
import me.garrevex.man.util.ToastUtils;
import me.garrevex.man.widget.BannerLayout;

/**
 * Acts as the view for two contracts: the injected bannerPresenter feeds the banner, and the base
 * class presenter feeds the course list.
 */
public class SlCourseHomeFragment extends MvpFragment<CourseLibPresenter> implements BannerContract.View2, CourseLibContract.CourseLibView {
    @Inject
    BannerPresenter bannerPresenter;

    /**
     * Header container inflated in initBanner; bannerLayout is the banner widget inside it.
     */
    View bannerView;
    BannerLayout bannerLayout;


    RecyclerView recyclerView;
    CourseListAdapter courseAdapter;
    @BindView(R.id.errorView)
    ErrorView errorView;
    @BindView(R.id.refreshLayout)
    MyRefreshLayout refreshLayout;
    /**
     * Filled from the arguments bundle under key courseType when present, or by setCourseType; a
     * missing key leaves it at 0.
     */
    @AutoBundleField(required = false)
    int courseType;

    /**
     * Guards initPlanHeader, and is reset in initRecyclerView because each new adapter starts with
     * no headers.
     */
    boolean planAdded = false;

    @Override
    public void injectComponent(AppComponent appComponent) {
        // BannerModule and MineModule both receive this fragment, one as the banner view and one
        // as the course view.
        DaggerCourseHomeFragmentComponent.builder().appComponent(appComponent)
                .mineModule(new MineModule(this))
                .bannerModule(new BannerModule(this))
                .build().inject(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initRecyclerView();
        initBanner();
        initPlanHeader();
        loadData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.f_course_base_home;
    }

    @Override
    public void showToast(String msg) {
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
        // A null or empty list hides the header instead of removing it, so its slot at index 0
        // stays.
        if (banners == null || banners.size() == 0) {
            bannerView.setVisibility(View.GONE);
        } else {
            bannerLayout.setImageViews(banners);
            bannerView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void displayCourseLibs(List<CourseLib> courseLib) {
        // Replaces every course row; header views are not part of the data list, so they stay.
        courseAdapter.setNewData(courseLib);
    }

    @Override
    public void displayMessage(String msg) {
        // The full-page error replaces the list only when there is no course data.
        // Otherwise the list stays and a toast is shown.
        if (courseAdapter.getData().size() == 0) {
            errorView.showApiErrorView("");
            refreshLayout.setVisibility(View.GONE);
        } else {
            ToastUtils.show("请求异常,点击重试");
        }
    }

    @Override
    protected boolean isAutoBundleEnabled() {
        return true;
    }


    /**
     * Sets courseType on the field directly rather than through the arguments bundle.
     */
    public static SlCourseHomeFragment newInstance(int courseType) {
        SlCourseHomeFragment fragment = new SlCourseHomeFragment();
        fragment.setCourseType(courseType);
        return fragment;
    }

    public void setCourseType(int courseType) {
        this.courseType = courseType;
    }

    private void loadData() {
        // Clears any error page and shows the list again before requesting, so a retry from the
        // error view brings the list back.
        errorView.hideAllView();
        refreshLayout.setVisibility(View.VISIBLE);
        bannerPresenter.loadBannersByType(courseType);
        presenter.loadCourseLibs(courseType);
    }

    /**
     * 初始化recyclerView
     */
    private void initRecyclerView() {

        recyclerView = refreshLayout.getRecyclerView();
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.addItemDecoration(new HorizontalDivider(1, 0, 10, true));
        courseAdapter = new CourseListAdapter();
        planAdded = false;
        courseAdapter.bindToRecyclerView(recyclerView);
        // Turns off load-more when the rows do not fill the screen.
        courseAdapter.disableLoadMoreIfNotFullPage();
        //设置下拉刷新监听
        refreshLayout.setOnRefreshListener(this::loadData);
        errorView.setApiErrorOnClickListener(view -> loadData());
    }

    /**
     * 初始化第一个点击头部的banner
     */
    private void initBanner() {
        bannerView = LayoutInflater.from(activity).inflate(R.layout.include_one_banner, null);
        bannerLayout = bannerView.findViewById(R.id.banner);
        // The default background colour shows behind each banner image until it loads.
        bannerLayout.setImageLoader((context, path, imageView) -> {
            imageView.setBackgroundColor(activity.getResources().getColor(R.color.img_bg_default));
            ImageLoadUtil.loadImage(activity, path, imageView);
        });
        bannerLayout.setOnBannerItemClickListener(position -> {
            // Position indexes the layout's banner list; a click is ignored while that list is
            // null.
            if (bannerLayout.getBanners() != null) {
                Banner banner = (Banner) bannerLayout.getBanners().get(position);
                AppNavigator.openBanner(activity, banner);
            }
        });
        courseAdapter.addHeaderView(bannerView, 0);
    }

    private void initPlanHeader() {
        // planAdded stops the plan header being added twice to this list adapter.
        if (planAdded) {
            return;
        }
        planAdded = true;
        View itemView = LayoutInflater.from(activity).inflate(R.layout.include_sl_tf_plan, null);
        RecyclerView itemListView = itemView.findViewById(R.id.itemListView);
        itemListView.setLayoutManager(new GridLayoutManager(activity, 2, GridLayoutManager.VERTICAL, false));
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height, so the grid spans the list and
        // grows with its rows.
        itemListView.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
        if (itemListView.getItemDecorationCount() == 0)
            itemListView.addItemDecoration(new AllSidesDivider(16, 20, 2, true));
        CourseStyleOneAdapter adapter = new CourseStyleOneAdapter();
        itemListView.setAdapter(adapter);
        // The plan grid always holds these two fixed entries, which come from no presenter.
        adapter.setNewData(new ArrayList<Course>() {{
            add(new Course(-10, "专项提分计划"));
            add(new Course(-20, "1对1申论批改"));

        }});
        courseAdapter.removeHeaderView(itemView);
        // Index 1 places the plan grid just below the banner header.
        courseAdapter.addHeaderView(itemView, 1);
    }


}
