/*
 * Shows a paged list of interview open-class videos under a collapsing header whose toolbar
 * colours fade with scrolling. The presenter fetches pages and returns them through showVideos.
 * The first result measures the header, builds the adapter, and starts the toolbar tracking. Each
 * page's read flags come from CollectManager, and its next-page link, kept in nextPageUrl, drives
 * load-more. A refresh, a swipe or a retry from the error view reloads the first page.
 */
package com.solbedor.shenluntiku.mvp.view.activity.interview;

import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SizeUtils;
import com.solbedor.shenluntiku.R;
import com.solbedor.shenluntiku.di.component.ListComponent;
import com.solbedor.shenluntiku.di.module.FragmentModule2;
import com.solbedor.shenluntiku.di.module.LectureDataModule;
import com.solbedor.shenluntiku.mvp.contract.AnalysisView;
import com.solbedor.shenluntiku.mvp.contract.MediaListContract;
import com.solbedor.shenluntiku.mvp.presenter.AnalysisReadPresenter;
import com.solbedor.shenluntiku.mvp.presenter.InfoPresenter;
import com.solbedor.shenluntiku.mvp.model.bean.Analysis;
import com.solbedor.shenluntiku.mvp.model.bean.PagingBean;
import com.solbedor.shenluntiku.mvp.model.bean.Readable;
import com.solbedor.shenluntiku.mvp.model.data.manager.CollectManager;
import com.solbedor.shenluntiku.mvp.view.adapter.AnalysisAdapter;
import com.solbedor.shenluntiku.mvp.view.activity.VideoPlayerActivityAutoBundle;
import com.solbedor.shenluntiku.mvp.view.widget.ErrorView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.garrevex.man.base.BaseActivity;
import me.garrevex.man.di.component.AppComponent;
import me.garrevex.man.util.RecyclerViewUtil;

public class OpenClassActivity extends BaseActivity<InfoPresenter> implements SwipeRefreshLayout.OnRefreshListener,
        MediaListContract.MediaListContractView, AnalysisView.AnalysisListView {
    /**
     * Records that an item was opened. Read-state changes come back through onReadableChanged.
     */
    @Inject AnalysisReadPresenter readRecorder;
    @BindView(R.id.toolbar) Toolbar toolBar;
    @BindView(R.id.appBar) AppBarLayout appBarLayout;
    @BindView(R.id.listView) RecyclerView recyclerView;
    @BindView(R.id.contentView) CoordinatorLayout coordinatorLayout;
    @BindView(R.id.swipeRefreshLayout) SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.toolbarTitleTV) TextView barTitleTV;
    @BindView(R.id.emptyTitleTV) TextView emptyTitleTV;
    @BindView(R.id.backIV) ImageView backIV;
    @BindView(R.id.backgroundIV) ImageView backGroundIV;
    @BindView(R.id.errorLayout) LinearLayout errorLayout;
    @BindView(R.id.errorView) ErrorView errorView;
    @BindView(R.id.backgroundView) View backGroudView;
    AnalysisAdapter analysisAdapter;
    String nextPageUrl;
    /**
     * Provisional header height used before layout. measureHeader replaces it with the measured
     * value on the first result.
     */
    int headerHeight = SizeUtils.dp2px(104f);
    /**
     * Stays true until the first result arrives. Until then, app bar offsets are ignored because
     * headerHeight is still the provisional value.
     */
    boolean firstLoad = true;

    @Override
    public void injectComponent(AppComponent appComponent) {
        ListComponent.builder().fragmentModule2(new FragmentModule2(this)).lectureDataModule(new LectureDataModule(this)).appComponent(appComponent).build()
                .inject(this);
    }

    @Override protected void initData(Bundle savedInstanceState) {
        initViews();
        loadVideos();
    }

    @Override protected boolean isBackEnabled() {
        return false;
    }

    @Override public boolean isStatusBarDark() {
        return false;
    }

    @Override protected int getLayoutId() {
        return R.layout.a_collapsing_layout;
    }

    @Override public void showMessage(String message) {
    }

    @Override public void showLoading() {
        swipeRefreshLayout.setRefreshing(true);
    }

    @Override public void hideLoading() {
        swipeRefreshLayout.setRefreshing(false);
        // The same hide call also ends any pending load-more spinner, so it serves first pages and
        // next pages alike.
        if (null != analysisAdapter && analysisAdapter.isLoading()) {
            analysisAdapter.loadMoreComplete();
        }
    }

    @OnClick({R.id.backIV, R.id.backView}) public void onBackClick() {
        onBackPressed();
    }

    @Override public void onRefresh() {
        loadVideos();
    }

    private void initViews() {
        swipeRefreshLayout.setOnRefreshListener(this);
        barTitleTV.setText("面试公开课");
        emptyTitleTV.setText("面试公开课");
        errorLayout.setVisibility(View.GONE);
        backGroundIV.setImageResource(R.drawable.bg_open_class);
        backGroudView.setVisibility(View.GONE);
        // An offset of minus the header height gives alpha 0. The back icon starts black and the
        // title fully opaque, as in the collapsed state.
        updateToolbarAlpha(-headerHeight);
        appBarLayout.addOnOffsetChangedListener((appBarLayout, offset) -> {
            // only follow the offset once the header has been measured
            if (!firstLoad)
                updateToolbarAlpha(offset);
        });
        // Retry swaps the error layout back for the content, then reloads the first page.
        errorView.setNetErrorOnClickListener(view -> {
            errorLayout.setVisibility(View.GONE);
            coordinatorLayout.setVisibility(View.VISIBLE);
            loadVideos();
        });
    }

    @Override protected void onDestroy() {
        super.onDestroy();
    }

    private void initRecyclerView() {
        RecyclerViewUtil.configure(recyclerView, new LinearLayoutManager(this));
        analysisAdapter = new AnalysisAdapter(R.layout.list_videoanalysis_item);
        analysisAdapter.bindToRecyclerView(recyclerView);
        // The adapter's paging setup: load-more is turned off when the first page does not fill
        // the screen, and the next page is requested while three items are still unseen.
        analysisAdapter.disableLoadMoreIfNotFullPage();
        analysisAdapter.setPreLoadNumber(3);
        analysisAdapter.setOnLoadMoreListener(() -> {
            // nextPageUrl is null once the last page has arrived. Reaching the end then shows the
            // end marker instead of issuing a request.
            if (nextPageUrl != null) {
                presenter.requestNextPage(false, nextPageUrl);
            } else {
                analysisAdapter.loadMoreEnd();
            }
        }, recyclerView);
        analysisAdapter.setOnItemClickListener((adapter, view, position) -> {
            Analysis model = analysisAdapter.getItem(position);
            if (model != null) {
                // An item already read is not recorded again. The player opens in either case,
                // using the item's id, data id and resource type.
                if (!model.isRead()) {
                    readRecorder.markRead(model);
                }
                startActivity(VideoPlayerActivityAutoBundle.builder(model.getId(), model.getDataId(), model.getResourceType())
                        .createIntent(this));
            }
        });
    }

    private void loadVideos() {
        presenter.requestVideos(true, "http://api.example/api/v2/videos/interview");
    }

    /**
     * @param verticalOffset 相对于AppBarLayout顶部的滚动偏移量
     *                       toolbar 闭合时，其是负数
     */
    private void updateToolbarAlpha(int verticalOffset) {
        // Worked example with headerHeight 300: offset 0 gives alpha 255, so the icon is white and
        // the title transparent. Offset -150 gives 150*255/300 = 127, a mid grey. Offset -300 or
        // lower clamps to 0, so the icon is black and the title opaque black.
        int offsetY = headerHeight + verticalOffset;
        if (offsetY < 0)
            offsetY = 0;
        int alpha = offsetY * 255 / headerHeight;
        backIV.setColorFilter(Color.argb(0xFF, alpha, alpha, alpha));
        // Title opacity runs opposite to its grey level, so the title fades in as the header
        // collapses.
        barTitleTV.setTextColor(Color.argb(0xFF - alpha, alpha, alpha, alpha));
    }

    @Override public void showVideos(boolean isRefresh, PagingBean<List<Analysis>> data) {
        // Runs on every result, but measures only the first time, after the layout exists.
        measureHeader();
        List<Analysis> contents = markReadState(data.getData());
        // The adapter is created lazily, so list setup happens only once data is available.
        if (null == analysisAdapter) {
            initRecyclerView();
        }
        errorView.hideAllView();
        // A refresh replaces the whole list. A next page is appended only when it has items, and
        // an empty page changes nothing.
        if (isRefresh) {
            analysisAdapter.setNewData(contents);
        } else {
            if (contents != null && contents.size() > 0) {
                analysisAdapter.addData(contents);
            }
        }
        // Runs even for empty pages, so a null next link always ends load-more.
        updateLoadMoreState(data);
    }

    @Override public void showError(String msg) {
        errorLayout.setVisibility(View.VISIBLE);
        coordinatorLayout.setVisibility(View.GONE);
        errorView.showNetErrorView();
    }

    private void measureHeader() {
        if (firstLoad) {
            backGroudView.setVisibility(View.VISIBLE);
            // The fade range is the part of the app bar that can scroll away, which is the full
            // app bar minus the toolbar.
            headerHeight = SizeUtils.getMeasuredHeight(appBarLayout) - SizeUtils.getMeasuredHeight(toolBar);
            // Offset 0 means fully expanded, so the toolbar starts white with a transparent title
            // once the real height is known.
            updateToolbarAlpha(0);
        }
        firstLoad = false;
    }

    private void updateLoadMoreState(PagingBean data) {
        nextPageUrl = data.getNextUrl();
        if (nextPageUrl != null) {
            analysisAdapter.setEnableLoadMore(true);
            // Clears the current spinner but keeps load-more active for the next page.
            analysisAdapter.loadMoreComplete();
        } else {
            analysisAdapter.loadMoreEnd();
        }
    }

    /**
     * Returns a non-null list. Each item's read flag is set in place to the opposite of
     * CollectManager's unread check.
     */
    private List<Analysis> markReadState(List<Analysis> contents) {
        if (contents == null) {
            contents = new ArrayList<>();
        } else {
            for (Analysis analysis : contents) {
                boolean unread = CollectManager.getInstance().isUnread(analysis.getId(), analysis.getResourceType());
                if (unread)
                    analysis.setRead(false);
                else
                    analysis.setRead(true);
            }
        }
        return contents;
    }

    @Override public void onReadableChanged(Readable readable) {
        // The lookup uses the list elements' equals, so the changed object need not be the same
        // instance. Items not in the list are ignored.
        int position = analysisAdapter.getData().indexOf(readable);
        if (position >= 0) {
            analysisAdapter.notifyItemChanged(position);
        }
    }
}
