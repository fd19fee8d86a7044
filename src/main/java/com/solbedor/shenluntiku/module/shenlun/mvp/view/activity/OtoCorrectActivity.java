/*
 * Lists courses in a pull-to-refresh list that loads further pages as the user scrolls. initData
 * sets the retry handlers, builds the list and requests the first page, and the presenter answers
 * through showCourseList, showError or showLoadError. nextUrl carries the paging cursor between
 * calls: updateLoadMoreState stores each page's next URL, and load-more passes it back when the
 * list nears its end. A null next URL ends paging and adds an end-of-list footer. An event with
 * code 2501 closes the screen.
 */
package com.solbedor.shenluntiku.module.shenlun.mvp.view.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.solbedor.shenluntiku.R;
import com.solbedor.shenluntiku.module.common.mvp.model.bean.PagingBean;
import com.solbedor.shenluntiku.module.common.mvp.view.widget.ErrorView;
import com.solbedor.shenluntiku.module.common.mvp.view.widget.refresh.MyRefreshLayout;
import com.solbedor.shenluntiku.module.shenlun.component.OtoCorrectActivityComponent;
import com.solbedor.shenluntiku.module.shenlun.di.ShenlunExamModule;
import com.solbedor.shenluntiku.module.shenlun.mvp.contract.CourseListContract;
import com.solbedor.shenluntiku.module.shenlun.mvp.model.bean.course.Course;
import com.solbedor.shenluntiku.module.shenlun.mvp.presenter.CoursePresenter2;
import com.solbedor.shenluntiku.module.shenlun.mvp.view.adapter.OtoCorrectAdapter;

import java.util.List;

import me.garrevex.man.base.MvpActivity;
import me.garrevex.man.component.AppComponent;
import me.garrevex.man.event.model.EventMessage;
import me.garrevex.man.util.UiUtils;
import me.garrevex.man.util.ToastUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OtoCorrectActivity extends MvpActivity<CoursePresenter2> implements CourseListContract.View2  {

    @BindView(R.id.refreshLayout)
    MyRefreshLayout refreshLayout;
    RecyclerView recyclerView;
    OtoCorrectAdapter adapter;
    /**
     * Holds the next page's URL; null means there are no more pages. Refreshes always request with
     * an empty string instead.
     */
    String nextUrl = "";

    @BindView(R.id.errorView)
    ErrorView errorView;

    @BindView(R.id.menuView)
    LinearLayout menuView;

    @Override
    public void injectComponent(AppComponent appComponent) {
        OtoCorrectActivityComponent.builder().setIntegrationComponent(appComponent)
                .setModule(new ShenlunExamModule(this)).build().inject(this);
    }

    @Override
    protected void initData(Bundle savedState) {
        bindEmptyAndErrorViews();
        initRecyclerView();
        presenter.loadCourses(true, "");
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage event) {
        // Event 2501 closes the screen as if the user had pressed back.
        if (event.getCode() == 2501) {
            onBackPressed();
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.a_oto_correct;
    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void showLoading() {
        // The refresh spinner is used as the loading indicator.
        refreshLayout.setRefreshing(true);
    }

    @Override
    public void hideLoading() {
        refreshLayout.setRefreshing(false);
        // A pending load-more is also ended, so the adapter can trigger the next one after a
        // failure.
        if (adapter != null && adapter.isLoading()) {
            adapter.loadMoreComplete();
        }
    }


    @Override
    public void showCourseList(boolean isRefresh, PagingBean<List<Course>> courseList) {
        errorView.hideAllView();
        refreshLayout.setVisibility(View.VISIBLE);
        // A refresh replaces all rows. A later page is appended only when it has rows. Paging
        // state is updated in both cases.
        if (isRefresh) {
            adapter.setNewData(courseList.getData());
        } else {
            if (courseList.getData() != null && courseList.getData().size() > 0) {
                adapter.addData(courseList.getData());
            }
        }
        updateLoadMoreState(courseList);
    }

    @Override
    public void showError(String error) {
        // With no rows, the error view replaces the list; when rows are already shown they stay
        // and only a toast appears.
        if (adapter.getData().size() == 0) {
            errorView.showApiErrorView(error);
            refreshLayout.setVisibility(View.GONE);
        } else {
            ToastUtils.show(getResources().getString(R.string.error_string));
        }
    }

    @Override
    public void showLoadError(String error) {
        // The message is shown in the empty view, which replaces the list.
        errorView.showEmptyView(error);
        refreshLayout.setVisibility(View.GONE);
    }

    private void initRecyclerView() {
        // The RecyclerView belongs to the refresh layout.
        recyclerView = refreshLayout.getRecyclerView();
        UiUtils.configRecyclerView(recyclerView, new LinearLayoutManager(this));
        adapter = new OtoCorrectAdapter();
        adapter.bindToRecyclerView(recyclerView);
        // Load-more fires when the list is three items from its end.
        adapter.setPreLoadNumber(3);
        adapter.setOnLoadMoreListener(() -> {
            // Any footer, such as the end-of-list tip, is removed before the page after nextUrl is
            // requested.
            adapter.removeAllFooterView();
            presenter.loadCourses(false, nextUrl);
        }, recyclerView);

        refreshLayout.setOnRefreshListener(() -> {
            // Pulling down always restarts from the first page.
            presenter.loadCourses(true, "");
        });

    }

    private void bindEmptyAndErrorViews() {
        // Both the retry tap and the empty-view tap hide the error views and reload from the first
        // page.
        errorView.setApiErrorOnClickListener(v -> {
            errorView.hideAllView();
            presenter.loadCourses(true, "");
        });
        errorView.setEmptyViewOnClickListener(v -> {
            errorView.hideAllView();
            presenter.loadCourses(true, "");
        });
    }

    private void updateLoadMoreState(PagingBean pageBean) {
        // loadMoreComplete is called in both branches to end the current load-more. A null URL
        // also turns load-more off and replaces the footers with the end-of-list tip.
        nextUrl = pageBean.getNextUrl();
        if (nextUrl != null) {
            adapter.setEnableLoadMore(true);
            adapter.loadMoreComplete();
        } else {
            adapter.setEnableLoadMore(false);
            adapter.loadMoreComplete();
            View view = LayoutInflater.from(activity).inflate(R.layout.no_more_layout, null);
            TextView tipTV = (TextView) view.findViewById(R.id.nomoreTV);
            tipTV.setText("更多试卷将陆续开放");
            adapter.removeAllFooterView();
            adapter.setFooterView(view);

        }
    }


}
