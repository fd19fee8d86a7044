/*
 * Shows a paged, pull-to-refresh list of SubjectInfo items that a SubjectPagingPresenter loads,
 * and opens a detail screen when an item is tapped. initData starts the first load. The presenter
 * answers through displaySubjects, displayEmpty or displayMessage, and drives the spinner through
 * showLoading and hideLoading. The adapter is created on the first page of data, so a null adapter
 * means nothing has been shown yet. Each page sets nextUrl, which the load-more listener follows
 * until it becomes null.
 */
package com.solbedor.shenluntiku.module.main.mvp.view.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.solbedor.shenluntiku.R;
import com.solbedor.shenluntiku.module.common.mvp.model.bean.PagingBean;
import com.solbedor.shenluntiku.module.common.mvp.model.bean.SubjectInfo;
import com.solbedor.shenluntiku.module.common.mvp.view.adapter.SwipeSubjectAdapter;
import com.solbedor.shenluntiku.module.common.mvp.view.activity.SubjectInfoActivityAutoBundle;
import com.solbedor.shenluntiku.module.common.mvp.view.widget.ErrorView;
import com.solbedor.shenluntiku.module.main.component.SubjectHistoryComponent;
import com.solbedor.shenluntiku.module.main.module.ProfileModule;
import com.solbedor.shenluntiku.module.main.mvp.contract.SubjectContract;
import com.solbedor.shenluntiku.module.main.mvp.presenter.SubjectPagingPresenter;

import java.util.List;

import me.garrevex.man.base.MvpActivity;
import me.garrevex.man.component.AppComponent;
import me.garrevex.man.util.ToastUtils;
import me.garrevex.man.util.UiUtils;

public class SubjectHistoryActivity extends MvpActivity<SubjectPagingPresenter> implements SwipeRefreshLayout.OnRefreshListener, SubjectContract.SubjectView {
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.errorView)
    ErrorView errorView;
    /**
     * Link to the next page, taken from the last page received. Null before any page arrives and
     * after the last page, and the load-more listener treats null as the end.
     */
    String nextUrl;
    /**
     * Stays null until the first page arrives, and displayEmpty and displayMessage read that null
     * as "nothing shown yet".
     */
    SwipeSubjectAdapter adapter;

    @Override
    public void injectComponent(AppComponent appComponent) {
        // Builds the component with a ProfileModule that receives this activity as its view, then
        // injects this activity's fields.
        SubjectHistoryComponent.builder().appComponent(appComponent).profileModule(new ProfileModule(this)).build().inject(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        swipeRefreshLayout.setOnRefreshListener(this);
        // A retry from the error view hides it first and then repeats the same first-page load.
        errorView.setApiErrorOnClickListener((v) -> {
            errorView.hideAllView();
            reloadSubjects();
        });
        reloadSubjects();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.a_subject_history;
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
        // A load-more request also ends here. Marking it complete lets the adapter request the
        // next page later. This is skipped while no adapter exists.
        if (adapter != null && adapter.isLoading()) {
            adapter.loadMoreComplete();
        }
    }

    private void initRecyclerView() {
        UiUtils.configRecyclerView(recyclerView, new LinearLayoutManager(this));
        adapter = new SwipeSubjectAdapter();
        adapter.bindToRecyclerView(recyclerView);
        // Load-more stays off while the items do not fill the screen. Once it is on, the next page
        // is requested when 3 items remain below the visible end.
        adapter.disableLoadMoreIfNotFullPage();
        adapter.setPreLoadNumber(3);
        // Follows nextUrl with refresh=false so the results are appended. With no link, the list
        // is marked as finished instead.
        adapter.setOnLoadMoreListener(() -> {
            if (nextUrl != null) {
                presenter.loadSubjects(false, nextUrl);
            } else {
                adapter.loadMoreEnd();
            }
        }, recyclerView);
        adapter.setOnItemClickListener((adapter, view, position) -> startActivity(SubjectInfoActivityAutoBundle.builder((SubjectInfo) adapter.getItem(position)).createIntent(this)));
    }

    private void reloadSubjects() {
        // refresh=true always starts from the first page, so the first load, pull-to-refresh and
        // retry all replace the whole list.
        presenter.loadSubjects(true, "http://api.tiku.example/api/user/choice/history");
    }

    @Override
    public void onRefresh() {
        reloadSubjects();
    }

    @Override
    public void displaySubjects(boolean refresh, PagingBean<List<SubjectInfo>> page) {
        if (adapter == null) {
            initRecyclerView();
        }
        errorView.hideAllView();
        // A refresh replaces all items even with empty data. A later page is appended only if it
        // has at least one item. For example, an empty third page leaves the list as it is but
        // still updates nextUrl.
        if (refresh) {
            adapter.setNewData(page.getData());
        } else if (page.getData() != null && page.getData().size() > 0) {
            adapter.addData(page.getData());
        }
        updateNextUrl(page);
    }

    @Override
    public void displayEmpty() {
        // With nothing on screen, the list is hidden and the empty view is shown. If items already
        // exist, only a toast appears and the list stays.
        if (adapter == null || adapter.getData().size() == 0) {
            swipeRefreshLayout.setVisibility(View.GONE);
            errorView.showEmptyView("");
        } else {
            ToastUtils.show(getResources().getString(R.string.error_string));

        }
    }

    @Override
    public void displayMessage(String message) {
        // A failed first load shows the retryable error view. A failed later page keeps the items
        // and puts the adapter's footer in its failed state.
        if (adapter == null || adapter.getData().size() == 0) {
            errorView.showApiErrorView(message);
        } else {
            adapter.loadMoreFail();
        }
    }

    private void updateNextUrl(PagingBean page) {
        // A non-null link turns load-more back on, since an earlier loadMoreEnd may have turned it
        // off, and closes the current load. A null link ends paging.
        nextUrl = page.getNextUrl();
        if (nextUrl != null) {
            adapter.setEnableLoadMore(true);
            adapter.loadMoreComplete();
        } else {
            adapter.loadMoreEnd();
        }
    }

}
