/*
 * Lists courses page by page from a URL passed in the launching intent, with pull-to-refresh,
 * load-more paging and an error view for the empty case. loadFirstPage asks the presenter for
 * postUrl as a refresh. displayCourseBases then replaces or appends the items and stores the
 * server's next URL, which the load-more listener requests next. Failures take over the screen
 * only while the list is empty; otherwise they appear as a toast or a failed load-more footer. An
 * EventMessage with code 2501 also closes the screen.
 */
package com.solbedor.shenluntiku.module.main.mvp.view.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.solbedor.shenluntiku.R;
import com.solbedor.shenluntiku.module.common.mvp.model.bean.PagingBean;
import com.solbedor.shenluntiku.module.common.mvp.view.widget.ErrorView;
import com.solbedor.shenluntiku.module.common.mvp.view.widget.refresh.MyRefreshLayout;
import com.solbedor.shenluntiku.module.main.component.DaggerCourseMoreComponent;
import com.solbedor.shenluntiku.module.main.module.FeedbackModule;
import com.solbedor.shenluntiku.module.main.mvp.contract.CourseBaseContract;
import com.solbedor.shenluntiku.module.main.mvp.presenter.CourseBasePresenter;
import com.solbedor.shenluntiku.module.main.mvp.view.adapter.CourseMoreRightAdapter;
import com.solbedor.shenluntiku.module.shenlun.mvp.model.bean.course.CourseBase;
import com.zalnevex.autobundle.AutoBundleField;

import java.util.List;

import me.garrevex.man.base.MvpActivity;
import me.garrevex.man.component.AppComponent;
import me.garrevex.man.event.model.EventMessage;
import me.garrevex.man.util.ToastUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CourseMoreActivity extends MvpActivity<CourseBasePresenter> implements CourseBaseContract.CourseBaseView {


    /**
     * Filled from intent extras by CourseMoreActivityAutoBundle, which throws if the key is
     * missing. It is the URL for the first page and for every refresh.
     */
    @AutoBundleField
    String postUrl;


    @AutoBundleField
    String titleName;


    @BindView(R.id.errorView)
    ErrorView errorView;


    @BindView(R.id.refreshLayout)
    MyRefreshLayout refreshLayout;

    RecyclerView recyclerView;

    CourseMoreRightAdapter adapter;


    /**
     * URL of the next page, taken from the last response. Null means there are no more pages, so
     * load-more ends instead of calling the presenter.
     */
    String nextUrl;


    @Override
    public void injectComponent(AppComponent appComponent) {
        DaggerCourseMoreComponent.builder().appComponent(appComponent).feedbackModule(new FeedbackModule(this)).build().inject(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // initRecyclerView must come first. The adapter it creates is dereferenced by every display
        // callback, so a response arriving before it would throw.
        initRecyclerView();
        loadFirstPage();
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    protected boolean isAutoBundleEnabled() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.a_course_more;
    }

    // event code 2501 closes this screen
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage message) {
        if (message.getCode() == 2501) {
            onBackPressed();
        }
    }


    @Override
    public void showMessage(String message) {

    }

    @Override
    public void showLoading() {
        refreshLayout.setRefreshing(true);
    }

    @Override
    public void hideLoading() {
        refreshLayout.setRefreshing(false);
        // Also finishes a pending load-more, so the footer stops spinning whether the request was
        // a refresh or a load-more.
        if (adapter != null && adapter.isLoading()) {
            adapter.loadMoreComplete();
        }
    }


    @Override
    public void displayMessage(String message) {
        // With no items shown, the list is hidden and the empty view appears, and clicking it
        // reloads page one. With items shown, they stay in place and only a toast appears.
        if (adapter.getData().size() == 0) {
            refreshLayout.setVisibility(View.GONE);
            errorView.showEmptyView("");
        } else {
            ToastUtils.show(getResources().getString(R.string.error_string));
        }
    }


    @Override
    public void displayError(String message) {
        if (adapter.getData().size() == 0) {
            refreshLayout.setVisibility(View.GONE);
            errorView.showApiErrorView("");
        } else {
            adapter.loadMoreFail();
        }
    }

    /**
     * On refresh the items are replaced, even when the new page is empty. On load-more, an empty
     * or null page adds nothing. In both cases nextUrl is updated: for example, a page with
     * nextUrl set keeps load-more enabled, while a page with a null nextUrl ends it.
     */
    @Override
    public void displayCourseBases(boolean isRefresh, PagingBean<List<CourseBase>> bases) {
        errorView.hideAllView();
        if (isRefresh) {
            adapter.setNewData(bases.getData());
        } else {
            if (bases.getData() != null && bases.getData().size() > 0) {
                adapter.addData(bases.getData());
            }

        }
        updateNextUrl(bases);
    }

    private void initRecyclerView() {
        setTitle(titleName);
        recyclerView = refreshLayout.getRecyclerView();
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new CourseMoreRightAdapter();
        adapter.bindToRecyclerView(recyclerView);
        adapter.disableLoadMoreIfNotFullPage();
        adapter.setPreLoadNumber(3);
        adapter.setOnLoadMoreListener(() -> {
            if (nextUrl != null) {
                presenter.loadCourseBases(false, nextUrl);
            } else {
                adapter.loadMoreEnd();
            }
        }, recyclerView);


        // Pull-to-refresh and both error views restart from postUrl. nextUrl is only replaced when
        // the new response arrives.
        refreshLayout.setOnRefreshListener(() -> loadFirstPage());
        errorView.setApiErrorOnClickListener(view -> loadFirstPage());
        errorView.setEmptyViewOnClickListener(view -> loadFirstPage());
    }

    private void loadFirstPage() {
        errorView.hideAllView();
        refreshLayout.setVisibility(View.VISIBLE);
        presenter.loadCourseBases(true, postUrl);
    }


    private void updateNextUrl(PagingBean<List<CourseBase>> bases) {
        nextUrl = bases.getNextUrl();
        if (nextUrl != null) {
            adapter.setEnableLoadMore(true);
            adapter.loadMoreComplete();
        } else {
            adapter.loadMoreEnd();
        }
    }
}
