/*
 * Shows a paged list of analysis videos for one subject type, with pull-to-refresh, paging on
 * scroll and local read marks. loadVideos asks the presenter for the first page, which answers
 * through showAnalysis, showError and the loading callbacks. Each page's next-page address is kept
 * in nextUrl for the adapter's load-more callback. The adapter is created on the first page that
 * arrives. Tapping an unread row sends it to the read presenter, which reports back through
 * showReadable so that only that row is redrawn. subjectType must be set before the fragment
 * resumes or loads, since the analytics hooks and loadVideos call its getters.
 */
package com.solbedor.shenluntiku.module.common.mvp.view.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.solbedor.shenluntiku.R;
import com.solbedor.shenluntiku.module.common.component.AnalysisListInjectorImpl;
import com.solbedor.shenluntiku.module.common.di.module.AnalysisModule;
import com.solbedor.shenluntiku.module.common.di.provider.ReadableModule;
import com.solbedor.shenluntiku.integration.analytics.AnalyticsHelper;
import com.solbedor.shenluntiku.module.common.mvp.contract.AnalysisContract;
import com.solbedor.shenluntiku.module.common.mvp.contract.ReadableContract;
import com.solbedor.shenluntiku.module.common.mvp.presenter.ReadablePresenter;
import com.solbedor.shenluntiku.module.common.mvp.presenter.AnalysisPresenter2;
import com.solbedor.shenluntiku.module.common.mvp.model.bean.Analysis;
import com.solbedor.shenluntiku.module.common.mvp.model.bean.PagingBean;
import com.solbedor.shenluntiku.module.common.mvp.model.bean.Readable;
import com.solbedor.shenluntiku.module.common.mvp.model.bean.SubjectType;
import com.solbedor.shenluntiku.module.common.mvp.model.data.b.ObjectBoxCache;
import com.solbedor.shenluntiku.module.common.mvp.view.adapter.AnalysisAdapter;
import com.solbedor.shenluntiku.module.common.mvp.view.widget.ErrorView;
import com.zalnevex.autobundle.AutoBundleField;

import java.util.ArrayList;
import java.util.List;

import me.garrevex.man.base.MvpFragment;
import me.garrevex.man.component.AppComponent;
import me.garrevex.man.util.ToastUtils;
import me.garrevex.man.util.UiUtils;

public class VideoAnalysisListFragment extends MvpFragment<AnalysisPresenter2>
    implements SwipeRefreshLayout.OnRefreshListener, AnalysisContract.View2,
    ReadableContract.View2 {

  /**
   * Not required in the arguments bundle; newInstance sets it directly instead.
   */
  @AutoBundleField(required = false) SubjectType subjectType;
  @BindView(R.id.swipeRefreshLayout) SwipeRefreshLayout swipeRefreshLayout;
  @BindView(R.id.recyclerView) RecyclerView recyclerView;
  @BindView(R.id.errorView) ErrorView errorView;
  AnalysisAdapter adapter;
  /**
   * Next-page address reported by the last page loaded; null means no further pages, and the
   * load-more callback then ends paging instead of requesting more.
   */
  String nextUrl;
  /**
   * Receives read marks for tapped rows; it is filled by injection alongside presenter.
   */
  ReadablePresenter readPresenter;

  @Override protected void injectComponent(AppComponent appComponent) {
    // Both modules take this fragment as their view, which fills presenter and readPresenter;
    // these must exist before initData or any load runs.
    AnalysisListInjectorImpl.builder().appComponent(appComponent).analysisModule(new AnalysisModule(this))
        .readableModule(new ReadableModule(this)).build().inject(this);
  }

  @Override protected void initData(Bundle savedInstanceState) {
    swipeRefreshLayout.setOnRefreshListener(this);
    // Retry from the API error view clears the error display and starts again from the first page.
    errorView.setApiErrorOnClickListener(v -> {
      errorView.hideAllView();
      loadVideos();
    });

  }

  @Override public void onPause() {
    super.onPause();
    // Page end here and page start in onResume build the same page name from the subject type, so
    // the analytics pair matches.
    AnalyticsHelper.getInstance().onPageEnd(getActivity(),
        String.format("VideoAnalysis ->%s", subjectType.getName()));
  }

  @Override public void onResume() {
    super.onResume();
    AnalyticsHelper.getInstance().onPageStart(getActivity(),
        String.format("VideoAnalysis ->%s", subjectType.getName()));
  }

  /**
   * Called only on the first successful load, so adapter stays null until data arrives.
   * hideLoading and showError check for that.
   */
  private void initAdapter() {
    UiUtils.configRecyclerView(recyclerView, new LinearLayoutManager(getActivity()));
    adapter = new AnalysisAdapter(R.layout.list_videoanalysis_item);
    adapter.bindToRecyclerView(recyclerView);
    // Load-more stays off when the first page does not fill the screen; otherwise it fires when
    // three items remain below the visible area.
    adapter.disableLoadMoreIfNotFullPage();
    adapter.setPreLoadNumber(3);
    adapter.setOnLoadMoreListener(() -> {
      // A non-null nextUrl fetches the next page as a non-refresh load, which showAnalysis
      // appends; otherwise the footer shows the end.
      if (nextUrl != null) {
        presenter.loadAnalysisMore(false, nextUrl);
      } else {
        adapter.loadMoreEnd();
      }
    }, recyclerView);
    adapter.setOnItemClickListener((quickAdapter, view, position) -> {
      Analysis item = (Analysis) quickAdapter.getItem(position);
      if (item != null) {
        // Only unread items are sent to markRead. The row is redrawn later through
        // showReadable. No live screen plays an analysis video, so, as in OpenClassActivity, the
        // tap only marks the item read.
        if (!item.isRead()) {
          readPresenter.markRead(item);
        }
      }
    });

  }

  @Override public void onLazyInitView(@Nullable Bundle savedInstanceState) {
    // The first request waits for lazy init rather than initData, so it is made when the fragment
    // is first shown.
    loadVideos();
  }

  public void setSubjectType(SubjectType subjectType) {
    this.subjectType = subjectType;
  }

  private void loadVideos() {
    String url = "http://api.example/api/v2/videos/" + subjectType.getSubTypeId();
    // The true flag makes showAnalysis replace the whole list rather than append.
    presenter.loadAnalysisMore(true, url);
  }

  @Override protected int getLayoutId() {
    return R.layout.f_video_analysis;
  }

  public static VideoAnalysisListFragment newInstance(SubjectType subjectType) {
    VideoAnalysisListFragment fragment = new VideoAnalysisListFragment();
    fragment.setSubjectType(subjectType);
    return fragment;
  }

  @Override public void onRefresh() {
    loadVideos();
  }

  @Override public void showToast(String message) {
    ToastUtils.show(message);
  }

  @Override public void showMessage(String message) {

  }

  @Override public void showLoading() {
    swipeRefreshLayout.setRefreshing(true);
  }

  @Override public void hideLoading() {
    swipeRefreshLayout.setRefreshing(false);
    // Only an active load-more is completed here; the adapter is still null until the first page
    // arrives.
    if (adapter != null && adapter.isLoading()) {
      adapter.loadMoreComplete();
    }
  }

  @Override public void showAnalysis(boolean isRefresh, PagingBean<List<Analysis>> pagingBean) {
    // Read flags are set before the rows reach the adapter, and a null page becomes an empty list.
    List<Analysis> medias = markReadStatus(pagingBean.getData());
    if (adapter == null) initAdapter();
    errorView.hideAllView();
    // A refresh replaces everything, so pulling down after three pages leaves only page one; a
    // later page is appended only when it is non-empty.
    if (isRefresh) {
      adapter.setNewData(medias);
    } else {
      if (medias != null && medias.size() > 0) {
        adapter.addData(medias);
      }
    }
    // Runs after the data change so the footer matches the new page's next address.
    updateLoadMore(pagingBean);
  }

  @Override public void showError(String message) {
    // With rows already shown, a failure marks only the load-more footer as failed and the list
    // stays; with no adapter or an empty list the full error view with retry appears.
    if (adapter != null && adapter.getData().size() != 0) {
      adapter.loadMoreFail();
    } else {
      errorView.showApiErrorView(message);
    }

  }

  private void updateLoadMore(PagingBean pagingBean) {
    // A page with a next address keeps loading enabled and resets the footer; a page without one
    // shows the end footer, and the load-more callback also ends since nextUrl is null.
    nextUrl = pagingBean.getNextUrl();
    if (nextUrl != null) {
      adapter.setEnableLoadMore(true);
      adapter.loadMoreComplete();
    } else {
      adapter.loadMoreEnd();
    }
  }

  // Sets each item's read flag from the locally stored records.
  private List<Analysis> markReadStatus(List<Analysis> medias) {
    if (medias == null) {
      medias = new ArrayList<>();
    } else {
      for (Analysis media : medias) {
        // An item counts as read unless the local cache reports it unread for its id and resource
        // type; the flag is set both ways so a refresh also clears stale marks.
        if (!ObjectBoxCache.getInstance().isUnread(media.getId(), media.getResourceType())) {
          media.setRead(true);
        } else {
          media.setRead(false);
        }
      }
    }
    return medias;
  }

  @Override public void showReadable(Readable readable) {
    // indexOf finds the row by equals against the list items; an absent item gives -1 and nothing
    // is redrawn.
    int index = adapter.getData().indexOf(readable);
    if (index >= 0) {
      adapter.notifyItemChanged(index);
    }

  }

}
