/*
 * Lists live courses page by page. The first page is requested from onLazyInitView and again on
 * pull-to-refresh or the error view's retry. Later pages are loaded as the list scrolls, following
 * the next URL that each response carries. The adapter is created only when the first result
 * arrives, so the loading and error callbacks check it for null. Clicking a course opens its
 * detail URL in a web view.
 */
package com.solbedor.shenluntiku.module.mianshi.mvp.view.fragment.live;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.solbedor.shenluntiku.R;
import com.solbedor.shenluntiku.module.common.mvp.model.bean.PagingBean;
import com.solbedor.shenluntiku.module.common.mvp.view.activity.WebViewActivityAutoBundle;
import com.solbedor.shenluntiku.module.common.mvp.view.widget.ErrorView;
import com.solbedor.shenluntiku.module.mianshi.di.fragment.DaggerCourseListComponent;
import com.solbedor.shenluntiku.module.mianshi.di.injection.first.ViewModule;
import com.solbedor.shenluntiku.module.mianshi.mvp.contract.livecourse.LiveCourseContract;
import com.solbedor.shenluntiku.module.mianshi.mvp.presenter.livecourse.LiveCoursePresenter;
import com.solbedor.shenluntiku.module.mianshi.mvp.model.bean.LiveCourse;
import com.solbedor.shenluntiku.module.mianshi.mvp.view.adapter.live.LiveCourseAdapter;

import java.util.List;

import me.garrevex.man.base.MvpFragment;
import me.garrevex.man.component.AppComponent;
import me.garrevex.man.util.UiUtils;

public class CourseListFragment extends MvpFragment<LiveCoursePresenter> implements SwipeRefreshLayout.OnRefreshListener,
        LiveCourseContract.View2 {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.errorView)
    ErrorView errorView;

    /**
     * Address of the next page from the latest response; null means there are no more pages.
     */
    String nextUrl;
    LiveCourseAdapter adapter;

    public static CourseListFragment newInstance() {
        return new CourseListFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.f_interview_live_course_list;
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        loadData();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        swipeRefreshLayout.setOnRefreshListener(this);
        // Retrying from the error view repeats a full first-page load.
        errorView.setApiErrorOnClickListener(v -> onRefresh());
    }

    @Override
    public void showLoading() {
        swipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void hideLoading() {
        swipeRefreshLayout.setRefreshing(false);
        // Refresh and load-more end through this same callback, so the load-more footer is also
        // closed here.
        if (adapter != null && adapter.isLoading()) {
            adapter.loadMoreComplete();
        }
    }

    @Override
    public void onRefresh() {
        loadData();
    }

    @Override
    protected void injectComponent(AppComponent appComponent) {
        DaggerCourseListComponent
                .builder()
                .setAppComponent(appComponent)
                .setModuleComponent(new ViewModule(this))
                .build()
                .injectCourseListFragment(this);
    }

    @Override
    public void showMessage(String s) {

    }

    private void loadData() {
        // The true flag marks a refresh, so showLiveCourses replaces the list instead of
        // appending.
        presenter.loadLiveCourses("http://quiz.example/api/interview/goodList", true);
    }


    /**
     * Load-more stays enabled only while the response names a next page. A null next URL marks the
     * end, so the adapter stops asking for more.
     */
    private void handlePaging(PagingBean pagingBean) {
        nextUrl = pagingBean.getNextUrl();
        if (nextUrl != null) {
            //当nextUrl不为空时才能开启loadMore
            adapter.setEnableLoadMore(true);
            adapter.loadMoreComplete();
        } else {
            adapter.loadMoreEnd();
        }
    }

    private void initRecyclerView() {
        UiUtils.configRecyclerView(recyclerView, new LinearLayoutManager(getActivity()));
        adapter = new LiveCourseAdapter();
        adapter.bindToRecyclerView(recyclerView);
        adapter.setPreLoadNumber(3);
        // The null check repeats handlePaging's end state in case scrolling triggers load-more
        // after the last page.
        adapter.setOnLoadMoreListener(() -> {
            if (nextUrl != null) {
                presenter.loadLiveCourses(nextUrl, false);
            } else {
                adapter.loadMoreEnd();
            }
        }, recyclerView);
        adapter.setOnItemClickListener((quickAdapter, view, position) -> {
            // The item is cast from the adapter's data; the course's detail URL is passed to the
            // web view screen.
            LiveCourse liveCourse = (LiveCourse) quickAdapter.getItem(position);
            startActivity(WebViewActivityAutoBundle.builder(liveCourse.getDetailUrl()).createIntent(activity));
        });
    }

    @Override
    public void showLoadError(String message) {
        // When items are already shown, a failure only marks the load-more footer failed and keeps
        // the list. With no adapter or an empty list, the full-screen error view appears, and its
        // retry calls onRefresh.
        if (adapter != null && adapter.getData().size() != 0) {
            adapter.loadMoreFail();
        } else {
            errorView.showApiErrorView(message);
        }
    }

    @Override
    public void showLiveCourses(PagingBean<List<LiveCourse>> pagingBean, boolean isRefresh) {
        if (adapter == null) {
            // The first successful result builds the list, so the load-more and click listeners
            // exist only from then on.
            initRecyclerView();
        }
        errorView.hideAllView();
        if (isRefresh) {
            adapter.setNewData(pagingBean.getData());
        } else {
            // An empty or null later page adds nothing, but handlePaging still runs to update or
            // end paging.
            if (pagingBean.getData() != null && pagingBean.getData().size() > 0) {
                adapter.addData(pagingBean.getData());
            }
        }
        handlePaging(pagingBean);
    }

}
