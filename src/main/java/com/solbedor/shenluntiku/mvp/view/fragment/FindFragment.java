package com.solbedor.shenluntiku.mvp.view.fragment;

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
import com.solbedor.shenluntiku.di.component.DaggerFindComponent;
import com.solbedor.shenluntiku.di.module.FindModule;
import com.solbedor.shenluntiku.di.module.InterviewModule;
import com.solbedor.shenluntiku.integration.analytics.AnalyticsTracker;
import com.solbedor.shenluntiku.mvp.contract.FindContract;
import com.solbedor.shenluntiku.mvp.contract.InterviewContract;
import com.solbedor.shenluntiku.mvp.presenter.InterviewPresenter;
import com.solbedor.shenluntiku.mvp.presenter.FindPresenter;
import com.solbedor.shenluntiku.mvp.model.bean.Banner;
import com.solbedor.shenluntiku.mvp.model.bean.interview.InterviewModel;
import com.solbedor.shenluntiku.mvp.view.adapter.interview.InterviewAdapter;
import com.solbedor.shenluntiku.mvp.view.activity.FeedbackActivity;
import com.solbedor.shenluntiku.mvp.view.activity.WebViewActivityAutoBundle;
import com.solbedor.shenluntiku.mvp.view.widget.ErrorView;
import com.solbedor.shenluntiku.util.ImageLoader;

import java.util.List;

import me.garrevex.man.base.BaseFragment;
import me.garrevex.man.di.component.AppComponent;
import me.garrevex.man.widget.BannerLayout;
import me.yokeyword.fragmentation.ISupportFragment;

/**
 * Shows a banner header above an interview list, and one refresh reloads both through their
 * separate presenters.
 */
public class FindFragment extends BaseFragment<FindPresenter> implements SwipeRefreshLayout.OnRefreshListener, FindContract.View, InterviewContract.View {

    /**
     * Second presenter, used only for the interview list, while presenter loads the banners.
     */
    InterviewPresenter requester;

    public static ISupportFragment newInstance() {
        FindFragment fragment = new FindFragment();
        return fragment;
    }

    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;


    BannerLayout bannerLayout;

    InterviewAdapter adapter;

    @BindView(R.id.listView)
    RecyclerView listView;


    @BindView(R.id.errorView)
    ErrorView errorView;

    @Override
    protected void setupFragmentComponent(AppComponent appComponent) {
        DaggerFindComponent.builder().appComponent(appComponent).findModule(new FindModule(this)).interviewModule(new InterviewModule(this)).build().inject(this);
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        // The adapter must exist before initBanner(), which adds the banner as the adapter's
        // header.
        initListView();
        initBanner();
    }


    @Override
    public void onResume() {
        super.onResume();
        AnalyticsTracker.getInstance().onPageStart(context, "FindFragment");
    }

    @Override
    public void onPause() {
        super.onPause();
        AnalyticsTracker.getInstance().onPageEnd(context, "FindFragment");
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        onRefresh();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.f_find;
    }

    @Override
    public void onRefresh() {
        // Clears the error view and shows the list again, undoing onRequestError().
        errorView.hideAllView();
        swipeRefreshLayout.setVisibility(View.VISIBLE);
        requester.requestInterviewModels();
        presenter.requestBanners();
    }

    @Override
    public void showMessage(String msg) {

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
    public void showInterviewModels(List<InterviewModel> models) {
        adapter.setNewData(models);
    }

    @Override
    public void onRequestError(String error) {
        // A failed interview request hides the whole list, banner included, behind the network
        // error view.
        swipeRefreshLayout.setVisibility(View.GONE);
        errorView.showNetErrorView();
    }

    @Override
    public void showBanners(List<Banner> banners) {
        errorView.hideAllView();
        bannerLayout.setBannerList(banners);
        // keep the pull-to-refresh from stealing horizontal banner swipes
        bannerLayout.getPager().setOnTouchListener((v, event) -> {
            // Refresh is disabled while the pager is dragged and re-enabled on UP or CANCEL, so it
            // never stays off after a swipe.
            switch (event.getAction()) {
                case MotionEvent.ACTION_MOVE:
                    swipeRefreshLayout.setEnabled(false);
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    swipeRefreshLayout.setEnabled(true);
                    break;
            }

            // Returning false leaves the touch event to the pager itself.
            return false;
        });
    }

    private void initListView() {
        adapter = new InterviewAdapter();
        listView.setLayoutManager(new LinearLayoutManager(context));
        listView.setAdapter(adapter);
        swipeRefreshLayout.setOnRefreshListener(this);
        errorView.setNetErrorOnClickListener(v -> {
            onRefresh();
        });
    }


    private void initBanner() {
        // Inflated with no parent, because it is handed to the adapter as a header rather than
        // added to a layout here.
        View headerView = LayoutInflater.from(activity).inflate(R.layout.include_one_banner, null);
        bannerLayout = (BannerLayout) headerView.findViewById(R.id.banner);
        bannerLayout.setImageLoader((context1, path, imageView) -> {
            // The placeholder background shows until the image has loaded.
            imageView.setBackgroundResource(R.drawable.kedou_placeholder);
            ImageLoader.load(context, path, imageView);
        });
        bannerLayout.setOnBannerItemClickListener(position -> {
            // Type 1 opens the value as a web page, and type 10 with value "feedback" opens the
            // feedback screen. Other types do nothing.
            if (bannerLayout.getBanners() != null) {
                Banner banner = (Banner) bannerLayout.getBanners().get(position);
                if (banner.getResourceType() == 1) {
                    startActivity(WebViewActivityAutoBundle.builder(banner.getResourceValue())
                            .title(banner.getTitle()).build(context));
                } else if (banner.getResourceType() == 10) {
                    if ("feedback".equals(banner.getResourceValue())) {
                        startActivity(new Intent(context, FeedbackActivity.class));
                    }
                }
            }
        });
        // Clears any earlier header so repeated calls never stack banners.
        adapter.removeAllHeaderView();
        adapter.addHeaderView(headerView);
    }
}
