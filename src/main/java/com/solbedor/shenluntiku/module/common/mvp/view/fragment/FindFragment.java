/*
 * Shows a pull-to-refresh list of interview items with a banner carousel as the list's header, fed
 * by two presenters. The injected InterviewPresenter fills the list through showInterviews, and
 * BannerPresenter fills the carousel through showBanners. onRefresh starts both loads and runs on
 * lazy init, on pull-down and on the error view's retry. initData must create the adapter before
 * initBanner attaches the header to it. showError hides the whole refresh layout and onRefresh
 * restores it.
 */
package com.solbedor.shenluntiku.module.common.mvp.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;

import butterknife.BindView;

import com.solbedor.shenluntiku.R;
import com.solbedor.shenluntiku.module.common.component.FindComponent;
import com.solbedor.shenluntiku.module.common.provider.OrderModule;
import com.solbedor.shenluntiku.module.common.di.module.BannerModule;
import com.solbedor.shenluntiku.integration.analytics.AnalyticsHelper;
import com.solbedor.shenluntiku.module.common.mvp.contract.BannerContract;
import com.solbedor.shenluntiku.module.common.mvp.contract.InterviewContract;
import com.solbedor.shenluntiku.module.common.mvp.presenter.InterviewPresenter;
import com.solbedor.shenluntiku.module.common.mvp.presenter.BannerPresenter;
import com.solbedor.shenluntiku.module.common.mvp.model.bean.Banner;
import com.solbedor.shenluntiku.module.mianshi.mvp.model.bean.InterviewModel;
import com.solbedor.shenluntiku.module.mianshi.mvp.view.adapter.InterviewPortAdapter;
import com.solbedor.shenluntiku.module.main.mvp.view.activity.FeedbackActivity;
import com.solbedor.shenluntiku.module.common.mvp.view.activity.WebViewActivityAutoBundle;
import com.solbedor.shenluntiku.module.common.mvp.view.widget.ErrorView;
import com.solbedor.shenluntiku.util.ImageLoadUtil;

import java.util.List;

import me.garrevex.man.base.MvpFragment;
import me.garrevex.man.component.AppComponent;
import me.garrevex.man.util.ToastUtils;
import me.garrevex.man.widget.BannerLayout;
import me.yokeyword.fragmentation.ISupportFragment;

public class FindFragment extends MvpFragment<InterviewPresenter> implements SwipeRefreshLayout.OnRefreshListener, BannerContract.View2, InterviewContract.View2 {

    /**
     * Second presenter, used only for the banners, while presenter loads the interview list.
     */
    BannerPresenter requester;

    public static ISupportFragment newInstance() {
        FindFragment fragment = new FindFragment();
        return fragment;
    }

    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;


    /**
     * Not bound by ButterKnife: it lives inside the inflated header view and is assigned in
     * initBanner.
     */
    BannerLayout bannerLayout;

    /**
     * Created in initListView; initBanner then adds the banner header to it, so it must exist
     * first.
     */
    InterviewPortAdapter adapter;

    @BindView(R.id.listView)
    RecyclerView listView;


    @BindView(R.id.errorView)
    ErrorView errorView;

    @Override
    protected void injectComponent(AppComponent appComponent) {
        // Both modules are built with this fragment as their view, and inject fills presenter and
        // requester, which onRefresh needs.
        FindComponent.builder().setAppComponent(appComponent).setOrderModule(new OrderModule(this)).setBannerModule(new BannerModule(this)).build().inject(this);
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        // Order matters: initBanner calls adapter.removeAllHeaderView, which needs the adapter
        // created here.
        initListView();
        initBanner();
    }


    @Override
    public void onResume() {
        super.onResume();
        // The page name must match the one passed to onPageEnd in onPause so the two calls pair
        // up.
        AnalyticsHelper.getInstance().onPageStart(getActivity(), "FindFragment");
    }

    @Override
    public void onPause() {
        super.onPause();
        AnalyticsHelper.getInstance().onPageEnd(getActivity(), "FindFragment");
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        // The first load happens here, when the fragment is first shown, not in initData.
        onRefresh();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.f_find;
    }

    @Override
    public void onRefresh() {
        // Clears the error view and shows the list again, undoing showError().
        errorView.hideAllView();
        swipeRefreshLayout.setVisibility(View.VISIBLE);
        // The two loads run independently, and each reports back through its own View2 callback.
        presenter.loadInterviews();
        requester.loadBanners();
    }

    /**
     * Presenter messages are ignored here; only showToast shows text to the user.
     */
    @Override
    public void showMessage(String msg) {

    }

    @Override
    public void showToast(String message) {
        ToastUtils.show(message);
    }

    @Override
    public void showLoading() {
        swipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void hideLoading() {
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void showInterviews(List<InterviewModel> models) {
        // Replaces the whole list rather than appending; this screen has no paging.
        adapter.setNewData(models);
    }

    @Override
    public void showError(String error) {
        // Hiding the refresh layout also hides the banner header and the list, leaving only the
        // error view.
        swipeRefreshLayout.setVisibility(View.GONE);
        errorView.showApiErrorView(error);
    }

    @Override
    public void showBanners(List<Banner> banners) {
        // The error is cleared only while the list is visible, so a banner success after showError
        // does not hide an interview failure.
        if (swipeRefreshLayout.getVisibility() == View.VISIBLE) {
            errorView.hideAllView();
        }
        bannerLayout.setImageViews(banners);
        // keep the pull-to-refresh from stealing horizontal banner swipes
        bannerLayout.getViewPager().setOnTouchListener((v, event) -> {
            // Once a move reaches the pager, refresh stays disabled until UP or CANCEL. Returning
            // false lets the ViewPager still handle the event. Each showBanners call replaces the
            // previous listener.
            switch (event.getAction()) {
                case MotionEvent.ACTION_MOVE:
                    swipeRefreshLayout.setEnabled(false);
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    swipeRefreshLayout.setEnabled(true);
                    break;
            }

            return false;
        });
    }

    private void initListView() {
        adapter = new InterviewPortAdapter();
        listView.setLayoutManager(new LinearLayoutManager(getContext()));
        listView.setAdapter(adapter);
        swipeRefreshLayout.setOnRefreshListener(this);
        errorView.setApiErrorOnClickListener(v -> {
            onRefresh();
        });
    }


    private void initBanner() {
        View headerView = LayoutInflater.from(activity).inflate(R.layout.include_one_banner, null);
        bannerLayout = (BannerLayout) headerView.findViewById(R.id.banner);
        bannerLayout.setImageLoader((ctx, path, imageView) -> {
            // The placeholder background stays behind the image while ImageLoadUtil fetches the
            // path.
            imageView.setBackgroundResource(R.drawable.kedou_placeholder);
            ImageLoadUtil.loadImage(ctx, path, imageView);
        });
        bannerLayout.setOnBannerItemClickListener(position -> {
            // Clicks before showBanners find no banners and do nothing. Type "1" opens a web view
            // on the resource value, titled with the banner title. Type "10" opens
            // FeedbackActivity only when the value is "feedback". Any other type or value is
            // ignored.
            if (bannerLayout.getBanners() != null) {
                Banner banner = (Banner) bannerLayout.getBanners().get(position);
                if ("1".equals(banner.getResourceType())) {
                    startActivity(WebViewActivityAutoBundle.builder(banner.getResourceValue())
                            .withTitle(banner.getTitle()).createIntent(getContext()));
                } else if ("10".equals(banner.getResourceType())) {
                    if ("feedback".equals(banner.getResourceValue())) {
                        startActivity(new Intent(getContext(), FeedbackActivity.class));
                    }
                }
            }
        });
        // Dropping existing headers first keeps a repeated initBanner from stacking a second
        // carousel.
        adapter.removeAllHeaderView();
        adapter.addHeaderView(headerView);
    }
}
