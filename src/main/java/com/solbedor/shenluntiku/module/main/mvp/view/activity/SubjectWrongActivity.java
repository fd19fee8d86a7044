/*
 * Shows a paged, pull-to-refresh list of SubjectInfo items that a QuestionPagingPresenter loads
 * from a second endpoint, and opens a detail screen when an item is tapped. initData starts the
 * first load. Results come back through displaySubjectList, displayEmpty or displayMessage, and
 * loading state comes through showLoading and hideLoading. The adapter is built lazily on the
 * first page, and nextUrl from each page drives load-more. Unlike the history screen, every reload
 * first clears the empty or error view and makes the list visible again, and both of those views
 * can be tapped to retry.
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
import com.solbedor.shenluntiku.module.main.component.SubjectWrongComponent;
import com.solbedor.shenluntiku.module.main.module.QuestionModule;
import com.solbedor.shenluntiku.module.main.mvp.contract.SubjectListContract;
import com.solbedor.shenluntiku.module.main.mvp.presenter.QuestionPagingPresenter;

import java.util.List;

import me.garrevex.man.base.MvpActivity;
import me.garrevex.man.component.AppComponent;
import me.garrevex.man.util.ToastUtils;
import me.garrevex.man.util.UiUtils;

public class SubjectWrongActivity extends MvpActivity<QuestionPagingPresenter> implements SwipeRefreshLayout.OnRefreshListener, SubjectListContract.SubjectListView {
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.errorView)
    ErrorView errorView;
    /**
     * Next-page link from the last page received. Null before the first page and after the last
     * page.
     */
    String nextUrl;
    /**
     * Null until the first page arrives, and displayEmpty and displayMessage use that to tell a
     * first load from a later page.
     */
    SwipeSubjectAdapter adapter;

    @Override
    public void injectComponent(AppComponent appComponent) {
        // Builds the component with a QuestionModule that receives this activity as its view, then
        // injects this activity's fields.
        SubjectWrongComponent.builder().appComponent(appComponent).questionModule(new QuestionModule(this)).build().inject(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        swipeRefreshLayout.setOnRefreshListener(this);
        // Both retry paths go through reloadQuestions, which itself hides these views and shows
        // the list again.
        errorView.setApiErrorOnClickListener((v) -> {
            reloadQuestions();
        });
        errorView.setEmptyViewOnClickListener((v) -> {
            reloadQuestions();
        });
        reloadQuestions();

    }

    @Override
    protected int getLayoutId() {
        // Uses the same layout as the history screen, so the three bound ids must exist in it.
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
        // Closes a pending load-more request so the adapter can ask again later. This does nothing
        // before the adapter exists.
        if (adapter != null && adapter.isLoading()) {
            adapter.loadMoreComplete();
        }
    }

    private void initRecyclerView() {
        UiUtils.configRecyclerView(recyclerView, new LinearLayoutManager(this));
        adapter = new SwipeSubjectAdapter();
        adapter.bindToRecyclerView(recyclerView);
        // Load-more stays off while the items do not fill the screen. Later, the next page is
        // requested when 3 items remain below the visible end.
        adapter.disableLoadMoreIfNotFullPage();
        adapter.setPreLoadNumber(3);
        adapter.setOnLoadMoreListener(() -> {
            // Appends the page at nextUrl. With no link, the list is marked as finished instead of
            // sending a request.
            if (nextUrl != null) {
                presenter.loadQuestions(false, nextUrl);
            } else {
                adapter.loadMoreEnd();
            }
        }, recyclerView);
        adapter.setOnItemClickListener((adapter, view, position) -> {
            SubjectInfo subjectInfo = ((SubjectInfo) adapter.getItem(position));
            // A null item opens no screen.
            if (subjectInfo != null) {
                startActivity(SubjectInfoActivityAutoBundle.builder(subjectInfo).createIntent(this));
            }
        });
    }

    private void reloadQuestions() {
        // Undoes what displayEmpty or displayMessage may have done, namely a hidden list and a
        // visible empty or error view. Without this, a retry would load data behind a hidden list.
        errorView.hideAllView();
        swipeRefreshLayout.setVisibility(View.VISIBLE);

        // refresh=true always starts from the first page, so every reload replaces the list.
        presenter.loadQuestions(true, "http://api.tiku.example/api/user/choice/wrong");
    }

    @Override
    public void onRefresh() {
        reloadQuestions();
    }

    @Override
    public void displaySubjectList(boolean refresh, PagingBean<List<SubjectInfo>> page) {
        if (adapter == null) {
            initRecyclerView();
        }
        errorView.hideAllView();
        // A refresh replaces all items. A later page is appended only when it holds at least one
        // item, and nextUrl is updated either way.
        if (refresh) {
            adapter.setNewData(page.getData());
        } else if (page.getData() != null && page.getData().size() > 0) {
            adapter.addData(page.getData());
        }
        updateNextUrl(page);

    }

    @Override
    public void displayEmpty() {
        // With nothing on screen, the list is hidden in favour of the empty view. Otherwise a
        // toast appears and the list stays.
        if (adapter == null || adapter.getData().size() == 0) {
            swipeRefreshLayout.setVisibility(View.GONE);
            errorView.showEmptyView("");
        } else {
            ToastUtils.show(getResources().getString(R.string.error_string));
        }
    }

    @Override
    public void displayMessage(String message) {
        if (adapter == null || adapter.getData().size() == 0) {
            // A first-load failure hides the list and shows the error view with the message. A
            // later page failure keeps the items and sets the footer to its failed state.
            swipeRefreshLayout.setVisibility(View.GONE);
            errorView.showApiErrorView(message);
        } else {
            adapter.loadMoreFail();
        }
    }

    private void updateNextUrl(PagingBean page) {
        // A non-null link turns load-more back on and closes the current load. A null link ends
        // paging.
        nextUrl = page.getNextUrl();
        if (nextUrl != null) {
            adapter.setEnableLoadMore(true);
            adapter.loadMoreComplete();
        } else {
            adapter.loadMoreEnd();
        }
    }
}
