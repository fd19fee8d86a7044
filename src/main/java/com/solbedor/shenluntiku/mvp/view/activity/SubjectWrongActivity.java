/*
 * Shows a paged, pull-to-refresh list of subjects loaded from a fixed wrong-answer address;
 * tapping a non-null item opens SubjectInfoActivity for it. It reuses the history layout and
 * SubjectHistoryAdapter. The first request passes true with the fixed address, and later pages
 * follow the nextUrl from each answer. The injected presenter answers through showSubjects,
 * showEmpty or showError. The adapter is created on the first successful answer.
 */
package com.solbedor.shenluntiku.mvp.view.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.solbedor.shenluntiku.R;
import com.solbedor.shenluntiku.di.component.DaggerWrongComponent;
import com.solbedor.shenluntiku.di.module.WrongModule;
import com.solbedor.shenluntiku.mvp.contract.WrongContract;
import com.solbedor.shenluntiku.mvp.presenter.WrongPresenter;
import com.solbedor.shenluntiku.mvp.model.bean.PagingBean;
import com.solbedor.shenluntiku.mvp.model.bean.SubjectInfo;
import com.solbedor.shenluntiku.mvp.view.adapter.SubjectHistoryAdapter;
import com.solbedor.shenluntiku.mvp.view.widget.ErrorView;

import java.util.List;

import me.garrevex.man.base.BaseActivity;
import me.garrevex.man.di.component.AppComponent;
import me.garrevex.man.util.RecyclerViewUtils;

public class SubjectWrongActivity extends BaseActivity<WrongPresenter> implements SwipeRefreshLayout.OnRefreshListener, WrongContract.View2 {
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.errorView)
    ErrorView errorView;
    /**
     * Null until the first showSubjects; the methods that run earlier check for that.
     */
    SubjectHistoryAdapter adapter;
    /**
     * Next page address from the last answer. Null stops load-more.
     */
    String nextUrl;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerWrongComponent.builder()
                .appComponent(appComponent)
                .wrongModule(new WrongModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // A refresh asks for the first page again, the same as the first load.
        swipeRefreshLayout.setOnRefreshListener(this);
        errorView.setNetErrorOnClickListener(v -> {
            errorView.hideAllView();
            requestWrongList();
        });
        requestWrongList();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.a_subject_history;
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
        // Also stops the load-more footer if a page request was in flight.
        if (adapter != null && adapter.isLoading()) {
            adapter.loadMoreComplete();
        }

    }


    private void initRecyclerView() {
        RecyclerViewUtils.setup(recyclerView, new LinearLayoutManager(this));
        adapter = new SubjectHistoryAdapter();
        adapter.bindToRecyclerView(recyclerView);
        // Load-more stays off until the first page fills the screen.
        adapter.disableLoadMoreIfNotFullPage();
        // Starts the next page three items before the end of the list.
        adapter.setPreLoadNumber(3);
        adapter.setOnLoadMoreListener(() -> {
            // Without a next address, the footer shows the end state instead of asking for more.
            if (nextUrl != null) {
                presenter.requestSubjects(false, nextUrl);
            } else {
                adapter.loadMoreEnd();
            }

        }, recyclerView);
        adapter.setOnItemClickListener((baseAdapter, view, position) -> {
            SubjectInfo item = adapter.getItem(position);
            // A null item opens nothing.
            if(item!=null){
                startActivity(SubjectInfoActivityAutoBundle.builder(item).createIntent(this));
            }
        });
    }

    private void requestWrongList() {
        // Passes true with the fixed address; the load-more path passes false with nextUrl.
        presenter.requestSubjects(true, "http://quiz-api.example/api/user/choice/wrong");
    }

    @Override
    public void onRefresh() {
        requestWrongList();
    }

    @Override
    public void showSubjects(boolean clear, PagingBean<List<SubjectInfo>> data) {
        if (adapter == null) {
            initRecyclerView();
        }
        errorView.hideAllView();
        // A clear answer replaces the list. A later page is appended only if it has items, and
        // nextUrl is updated in either case.
        if (clear) {
            adapter.setNewData(data.getData());
        } else if (data.getData() != null && data.getData().size() > 0) {
            adapter.addData(data.getData());
        }
        updateLoadMoreState(data);
    }

    @Override
    public void showEmpty(String errorMsg) {
        errorView.showEmptyView(errorMsg);
    }

    @Override
    public void showError(String errorMsg) {
        // Existing items stay on screen and only the footer shows the failure. An empty list shows
        // the network-error view, whose retry starts from the first page.
        if (adapter != null && adapter.getData().size() != 0) {
            adapter.loadMoreFail();
        } else {
            errorView.showNetErrorView();
        }
    }

    /**
     * For example, an answer with a next address re-enables load-more and resets the footer; one
     * without it ends load-more for good until the next refresh.
     */
    private void updateLoadMoreState(PagingBean data) {
        nextUrl = data.getNextUrl();
        if (nextUrl != null) {
            adapter.setEnableLoadMore(true);
            adapter.loadMoreComplete();
        } else {
            adapter.loadMoreEnd();
        }
    }
}
