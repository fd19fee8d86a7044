/*
 * Shows a paged list of analysis articles for one subject type and opens the detail screen when a
 * row is tapped. The first page is requested through the presenter with a URL built from the
 * subject type, and later pages use the next URL that each result carries. Results and failures
 * come back through showAnalysis and showError. The adapter is created lazily on the first result,
 * so code that touches it before then must check for null. Read state is taken from the local
 * ObjectBoxCache when a page arrives and is updated through the readable presenter on tap, whose
 * callback showReadable redraws the row.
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
import com.solbedor.shenluntiku.module.shenlun.mvp.view.activity.NativeAnalysisDetailActivityAutoBundle;
import com.solbedor.shenluntiku.module.common.mvp.view.widget.ErrorView;
import com.zalnevex.autobundle.AutoBundleField;

import java.util.ArrayList;
import java.util.List;

import me.garrevex.man.base.MvpFragment;
import me.garrevex.man.component.AppComponent;
import me.garrevex.man.util.ToastUtils;
import me.garrevex.man.util.UiUtils;

public class SubjectAnalysisListFragment extends MvpFragment<AnalysisPresenter2>
        implements SwipeRefreshLayout.OnRefreshListener, AnalysisContract.View2,
        ReadableContract.View2 {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.errorView)
    ErrorView errorView;
    @AutoBundleField(required = false)
    SubjectType subjectType;

    /**
     * Next-page URL from the latest result; null means the last page has been reached, which the
     * load-more listener treats as the end of the list.
     */
    String nextUrl;
    AnalysisAdapter adapter;
    /**
     * Marks tapped articles as read; its result comes back through showReadable.
     */
    ReadablePresenter readHelper;

    @Override
    protected void injectComponent(AppComponent appComponent) {
        // Both modules receive this fragment as their view, which is how presenter results reach
        // the View2 callbacks in this class.
        AnalysisListInjectorImpl.builder().appComponent(appComponent).analysisModule(new AnalysisModule(this))
                .readableModule(new ReadableModule(this)).build().inject(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        swipeRefreshLayout.setOnRefreshListener(this);
        // Retry clears the error view and reloads from the first page.
        errorView.setApiErrorOnClickListener((v) -> {
            errorView.hideAllView();
            loadData();
        });
    }

    @Override
    public void onPause() {
        super.onPause();

        // Ends the analytics page opened in onResume; both calls build the same name from the
        // subject type, so they pair up, e.g. a type named Law gives "SubjectAnalysis ->Law".
        AnalyticsHelper.getInstance().onPageEnd(getActivity(), String.format("SubjectAnalysis ->%s", subjectType.getName()));


    }

    @Override
    public void onResume() {
        super.onResume();
        AnalyticsHelper.getInstance().onPageStart(getActivity(), String.format("SubjectAnalysis ->%s", subjectType.getName()));

    }

    private void initRecyclerView() {
        UiUtils.configRecyclerView(recyclerView, new LinearLayoutManager(getActivity()));
        adapter = new AnalysisAdapter(R.layout.list_subjectanalysis_item);
        adapter.bindToRecyclerView(recyclerView);
        // Load-more fires once the user scrolls within three items of the end of the list.
        adapter.setPreLoadNumber(3);
        adapter.setOnLoadMoreListener(() -> {
            // nextUrl comes from the last page received; without it there is nothing to fetch, so
            // the footer is switched to its end state.
            if (nextUrl != null) {
                presenter.loadAnalysisMore(false, nextUrl);
            } else {
                adapter.loadMoreEnd();
            }
        }, recyclerView);
        adapter.setOnItemClickListener((adapter, view, position) -> {
            Analysis analysis = ((Analysis) this.adapter.getItem(position));
            if (analysis != null) {
                // Only unread items go to the read presenter; the detail screen opens either way,
                // keyed by the article id.
                if (!analysis.isRead()) {
                    readHelper.markRead(analysis);
                }
                startActivity(NativeAnalysisDetailActivityAutoBundle.builder(analysis.getId())
                        .createIntent(getContext()));
            }
        });
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        // The first request is made here, while initData only wires the listeners.
        loadData();
    }

    private void loadData() {
        // Passing true makes showAnalysis replace the adapter contents, so refresh and retry both
        // restart from page one; e.g. sub-type id 12 yields a URL ending in /12.
        String url = "http://quiz.example/api/articles/" + subjectType.getSubTypeId();
        presenter.loadAnalysisMore(true, url);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.f_subject_analysis;
    }

    public static SubjectAnalysisListFragment newInstance(SubjectType subjectType) {
        SubjectAnalysisListFragment fragment = new SubjectAnalysisListFragment();
        // The subject type is stored on the field directly, not in the arguments bundle.
        fragment.setSubjectType(subjectType);
        return fragment;
    }

    public void setSubjectType(SubjectType subjectType) {
        this.subjectType = subjectType;
    }

    @Override
    public void onRefresh() {
        loadData();
    }

    @Override
    public void showToast(String message) {
        ToastUtils.show(message);
    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void showLoading() {
        swipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void hideLoading() {
        swipeRefreshLayout.setRefreshing(false);
        // A refresh and a load-more both end in this callback, so a pending load-more footer is
        // also closed here; the null check covers calls before the first result.
        if (adapter != null && adapter.isLoading()) {
            adapter.loadMoreComplete();
        }
    }

    @Override
    public void showAnalysis(boolean isInit, PagingBean<List<Analysis>> result) {
        // Read flags are set before the list reaches the adapter, so rows draw with their final
        // state.
        List<Analysis> list = markReadStatus(result.getData());
        if (adapter == null) {
            initRecyclerView();
        }
        errorView.hideAllView();
        // A first-page result replaces everything, even with an empty list; a later page is
        // appended only when it has items.
        if (isInit) {
            adapter.setNewData(list);
        } else {
            if (list != null && list.size() > 0) {
                adapter.addData(list);
            }
        }
        // Runs after the data change because it drives the adapter's load-more footer.
        updateLoadMoreState(result);
    }

    @Override
    public void showError(String errorMessage) {
        // With nothing on screen, the full-page error with its retry button is shown; otherwise
        // the loaded rows stay and only the load-more footer reports the failure.
        if (adapter == null || adapter.getData().size() == 0) {
            errorView.showApiErrorView(errorMessage);
        } else {
            adapter.loadMoreFail();
        }
    }


    private void updateLoadMoreState(PagingBean result) {
        nextUrl = result.getNextUrl();
        if (nextUrl != null) {
            adapter.setEnableLoadMore(true);
            adapter.loadMoreComplete();
        } else {
            adapter.loadMoreEnd();
        }
    }

    private List<Analysis> markReadStatus(List<Analysis> allData) {
        List<Analysis> resultData;
        // A null page becomes an empty list, so a first-page result with no data still clears the
        // adapter.
        if (allData == null) {
            resultData = new ArrayList<>();
        } else {
            for (Analysis analysis : allData) {
                // Items the local store no longer reports as unread are shown as read
                if (!ObjectBoxCache.getInstance().isUnread(analysis.getId(), analysis.getResourceType())) {
                    // Each item's flag is overwritten from the local store whatever value it
                    // arrived with; the list is changed in place and returned as is.
                    analysis.setRead(true);
                } else {
                    analysis.setRead(false);
                }
            }
            resultData = allData;
        }
        return resultData;
    }

    @Override
    public void showReadable(Readable readable) {
        // indexOf relies on equality between the readable and the adapter items; a readable that
        // is not in the list gives -1, and nothing is redrawn.
        int index = adapter.getData().indexOf(readable);
        if (index >= 0) {
            adapter.notifyItemChanged(index);
        }
    }
}
