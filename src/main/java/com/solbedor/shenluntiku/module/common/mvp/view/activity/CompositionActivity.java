/*
 * Shows a paged, pull-to-refresh list of Analysis items under a collapsing app bar. The presenter
 * loads pages and calls back into showAnalysisPage, which fills the adapter and keeps the
 * next-page URL that drives load-more. When the first page arrives, the code measures the app bar
 * so that scrolling fades the back icon and the title in and out. Read state comes from
 * ObjectBoxCache. Tapping an unread item passes it to readPresenter, and showReadable then redraws
 * that row. Errors replace the whole screen only when no data is shown yet.
 */
package com.solbedor.shenluntiku.module.common.mvp.view.activity;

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
import com.solbedor.shenluntiku.module.common.component.CompositionComponent;
import com.solbedor.shenluntiku.module.common.provider.TopicModule;
import com.solbedor.shenluntiku.module.common.di.provider.ReadableModule;
import com.solbedor.shenluntiku.module.common.mvp.contract.AnalysisPageContract;
import com.solbedor.shenluntiku.module.common.mvp.contract.ReadableContract;
import com.solbedor.shenluntiku.module.common.mvp.model.bean.Analysis;
import com.solbedor.shenluntiku.module.common.mvp.model.bean.PagingBean;
import com.solbedor.shenluntiku.module.common.mvp.model.bean.Readable;
import com.solbedor.shenluntiku.module.common.mvp.model.data.b.ObjectBoxCache;
import com.solbedor.shenluntiku.module.common.mvp.presenter.AnalysisPresenter;
import com.solbedor.shenluntiku.module.common.mvp.presenter.ReadablePresenter;
import com.solbedor.shenluntiku.module.common.mvp.view.adapter.AnalysisAdapter;
import com.solbedor.shenluntiku.module.common.mvp.view.widget.ErrorView;

import java.util.ArrayList;
import java.util.List;

import me.garrevex.man.base.MvpActivity;
import me.garrevex.man.component.AppComponent;
import me.garrevex.man.util.UiUtils;

public class CompositionActivity extends MvpActivity<AnalysisPresenter> implements SwipeRefreshLayout.OnRefreshListener, AnalysisPageContract.View2, ReadableContract.View2 {
  @BindView(R.id.contentView)
  CoordinatorLayout coordinatorLayout;
  @BindView(R.id.appBar)
  AppBarLayout appBarLayout;
  @BindView(R.id.backgroundIV)
  ImageView backGroundIV;
  @BindView(R.id.backgroundView)
  View backGroudView;
  @BindView(R.id.toolbar)
  Toolbar toolBar;
  @BindView(R.id.backIV)
  ImageView backIV;
  @BindView(R.id.toolbarTitleTV)
  TextView barTitleTV;
  @BindView(R.id.swipeRefreshLayout)
  SwipeRefreshLayout swipeRefreshLayout;
  @BindView(R.id.listView)
  RecyclerView recyclerView;
  @BindView(R.id.errorView)
  ErrorView errorView;
  @BindView(R.id.errorLayout)
  LinearLayout errorLayout;
  @BindView(R.id.emptyTitleTV)
  TextView emptyTitleTV;

  AnalysisAdapter adapter;
  ReadablePresenter readPresenter;
  /**
   * Starts as 104dp in pixels and is replaced by the measured collapse distance on the first page.
   * updateToolbarAlpha divides by it.
   */
  int toolbarOffset = SizeUtils.dp2px(88 + 16);
  /**
   * Stays true until the first page is shown. While it is true, the app bar offset listener does
   * not touch the toolbar colours.
   */
  boolean firstLoad = true;
  /**
   * Holds the URL of the next page. Null means no further page, so load-more ends.
   */
  String nextUrl = null;

  @Override
  public void injectComponent(AppComponent appComponent) {
    CompositionComponent.builder()
      .appComponent(appComponent)
      .topicModule(new TopicModule(this))
      .readableModule(new ReadableModule(this))
      .build()
      .inject(this);
  }

  @Override
  protected void initData(Bundle savedInstanceState) {
    initViews();
    loadFirstPage();
  }

  @Override
  public boolean isToolbarEnabled() {
    return false;
  }

  @Override
  protected int getLayoutId() {
    return R.layout.a_collapsing_layout;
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
    // Also closes a pending load-more, so the footer spinner stops together with the refresh
    // spinner.
    if (adapter != null && adapter.isLoading()) {
      adapter.loadMoreComplete();
    }
  }


  @OnClick({R.id.backIV, R.id.emptyBackIV})
  public void onBackClick() {
    onBackPressed();
  }

  @Override
  public void onRefresh() {
    loadFirstPage();
  }

  private void initViews() {
    swipeRefreshLayout.setOnRefreshListener(this);
    barTitleTV.setText("高分范文");
    emptyTitleTV.setText("高分范文");
    errorLayout.setVisibility(View.GONE);
    backGroundIV.setImageResource(R.drawable.bg_composition_img);
    backGroudView.setVisibility(View.GONE);
    // At -toolbarOffset, realOffset is 0 and alpha is 0. This gives a black back icon and an
    // opaque black title, the collapsed look, until real measurements exist.
    updateToolbarAlpha(-toolbarOffset);
    appBarLayout.addOnOffsetChangedListener((bar, verticalOffset) -> {
      if (!firstLoad) {
        updateToolbarAlpha(verticalOffset);
      }
    });

    // Retry hides the error layout, restores the content and reloads the first page from scratch.
    errorView.setApiErrorOnClickListener(v -> {
      errorLayout.setVisibility(View.GONE);
      coordinatorLayout.setVisibility(View.VISIBLE);
      loadFirstPage();
    });
  }

  /**
   * Runs lazily from the first showAnalysisPage, so adapter stays null until data arrives.
   * hideLoading and showError check for that.
   */
  private void initList() {
    UiUtils.configRecyclerView(recyclerView, new LinearLayoutManager(this));
    adapter = new AnalysisAdapter(R.layout.item_composition);
    adapter.bindToRecyclerView(recyclerView);
    // Load-more fires when the list is within three items of its end.
    adapter.setPreLoadNumber(3);
    // Loads the next page with refresh=false if a URL is known. Otherwise it marks the list as
    // finished.
    adapter.setOnLoadMoreListener(() -> {
      if (nextUrl != null) {
        presenter.loadAnalysis(false, nextUrl);
      } else {
        adapter.loadMoreEnd();
      }
    }, recyclerView);

    adapter.setOnItemClickListener((quickAdapter, view, position) -> {
      Analysis item = (Analysis) adapter.getItem(position);
      // Only unread items are sent to markRead. The updated row is redrawn later through
      // showReadable.
      if (item != null && !item.isRead()) {
        readPresenter.markRead(item);
      }
    });
  }

  private void loadFirstPage() {
    // Always requests the first page with refresh=true, so the adapter's data is replaced rather
    // than appended.
    presenter.loadAnalysis(true, "http://quizapp.example/api/articles/5");
  }

  private void updateToolbarAlpha(int verticalOffset) {
    // Maps the app bar offset (0 expanded, -toolbarOffset collapsed) to 0..toolbarOffset and
    // clamps anything below zero. For example, with toolbarOffset 300 and verticalOffset -150,
    // realOffset is 150 and alpha is 127: a grey icon and a half-transparent title.
    int realOffset = verticalOffset + toolbarOffset;
    if (realOffset < 0) {
      realOffset = 0;
    }
    int alpha = 255 * realOffset / toolbarOffset;
    backIV.setColorFilter(Color.argb(255, alpha, alpha, alpha));
    // The title's alpha is inverted. Fully expanded, alpha 255 makes it white but fully
    // transparent; fully collapsed, it is opaque black.
    barTitleTV.setTextColor(Color.argb(255 - alpha, alpha, alpha, alpha));
  }


  @Override
  public void showAnalysisPage(boolean refresh, PagingBean<List<Analysis>> analysisPage) {
    if (firstLoad) {
      backGroudView.setVisibility(View.VISIBLE);
      // The measured collapse distance is the app bar height minus the toolbar height.
      // updateToolbarAlpha(0) then draws the expanded state: a white icon and a hidden title.
      final int toolbarHeight = SizeUtils.getMeasuredHeight(toolBar);
      final int backgroundHeight = SizeUtils.getMeasuredHeight(appBarLayout);
      toolbarOffset = backgroundHeight - toolbarHeight;
      updateToolbarAlpha(0);
    }
    firstLoad = false;
    if (adapter == null) {
      initList();
    }
    // A null page list becomes an empty list, so a refresh with no data clears the adapter.
    List<Analysis> unreadDataList = markReadStatus(analysisPage.getData());
    errorView.hideAllView();
    if (refresh) {
      adapter.setNewData(unreadDataList);
    } else {
      // A non-refresh page with no items leaves the list as it is.
      if (unreadDataList != null && unreadDataList.size() > 0) {
        adapter.addData(unreadDataList);
      }
    }
    updateLoadMore(analysisPage);
  }

  @Override
  public void showError(String errorMsg) {
    // An error with nothing shown takes over the screen. With data already listed, it only fails
    // the load-more footer, which lets the user retry.
    if (adapter == null || adapter.getData().size() == 0) {
      errorLayout.setVisibility(View.VISIBLE);
      coordinatorLayout.setVisibility(View.GONE);
      errorView.showApiErrorView(errorMsg);
    } else {
      adapter.loadMoreFail();
    }
  }

  private void updateLoadMore(PagingBean analysisPage) {
    // Each page replaces nextUrl, so a page with no next URL ends paging for good until the next
    // refresh.
    nextUrl = analysisPage.getNextUrl();
    if (nextUrl != null) {
      adapter.setEnableLoadMore(true);
      adapter.loadMoreComplete();
    } else {
      adapter.loadMoreEnd();
    }
  }

  /**
   * Sets the read flag in place on each item from the cache, looked up by id and resource type,
   * and returns the same list.
   */
  private List<Analysis> markReadStatus(List<Analysis> data) {
    if (data == null) {
      return new ArrayList<>();
    } else {
      for (Analysis analysis : data) {
        if (!ObjectBoxCache.getInstance().isUnread(analysis.getId(), analysis.getResourceType())) {
          analysis.setRead(true);
        } else {
          analysis.setRead(false);
        }
      }
      return data;
    }
  }

  @Override
  public void showReadable(Readable readable) {
    // The lookup relies on equals between the Readable and the listed Analysis items. A result of
    // -1 means the item is no longer shown.
    int index = adapter.getData().indexOf(readable);
    if (index >= 0) {
      adapter.notifyItemChanged(index);
    }
  }
}
