/*
 * Shows a two-column grid of courses loaded by the presenter for the given type, and lets the user
 * select some of them to restore. initData builds the list and the header menu, then asks the
 * presenter to load. The presenter answers through the CourseView callbacks, which either fill the
 * adapter or switch to the error or empty view. Tapping the menu toggles selection mode:
 * pull-to-refresh is disabled, item taps toggle selection instead of opening the course, and a
 * footer button sends the selected ids to the presenter. dismissLoading then leaves selection mode
 * and drops the chosen courses from the list.
 */
package com.solbedor.shenluntiku.module.main.mvp.view.activity;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jakewharton.rxbinding2.view.RxView;
import com.solbedor.shenluntiku.R;
import com.solbedor.shenluntiku.module.common.mvp.view.widget.ErrorView;
import com.solbedor.shenluntiku.module.common.mvp.view.widget.refresh.MyRefreshLayout;
import com.solbedor.shenluntiku.module.common.mvp.view.widget.refresh.line.AllSidesDivider;
import com.solbedor.shenluntiku.module.main.component.DaggerFinishCourseComponent;
import com.solbedor.shenluntiku.module.main.module.PracticeModule;
import com.solbedor.shenluntiku.module.main.mvp.contract.CourseContract;
import com.solbedor.shenluntiku.module.main.mvp.presenter.CourseEditPresenter;
import com.solbedor.shenluntiku.module.main.mvp.view.adapter.MineCourseListAdapter;
import com.solbedor.shenluntiku.module.shenlun.mvp.model.bean.course.Course;
import com.solbedor.shenluntiku.module.shenlun.mvp.model.bean.course.CourseBase;
import com.solbedor.shenluntiku.util.ActivityTransitions;
import com.solbedor.shenluntiku.util.AppNavigator;
import com.zalnevex.autobundle.AutoBundleField;

import java.util.List;
import java.util.concurrent.TimeUnit;

import me.garrevex.man.base.MvpActivity;
import me.garrevex.man.component.AppComponent;
import me.garrevex.man.integration.EventManager;
import me.garrevex.man.util.ToastUtils;

public class FinishCourseActivity extends MvpActivity<CourseEditPresenter> implements CourseContract.CourseView {

    @BindView(R.id.errorView)
    ErrorView errorView;
    @BindView(R.id.menuView)
    LinearLayout menuView;
    @BindView(R.id.refreshLayout)
    MyRefreshLayout refreshLayout;
    MineCourseListAdapter adapter;
    RecyclerView recyclerView;
    TextView menuTextView;
    View footerView;
    /**
     * Set from the launching intent's required "type" extra by FinishCourseActivityAutoBundle,
     * then passed unchanged to every loadCourses call.
     */
    @AutoBundleField
    int type = 0;

    @Override
    public void injectComponent(AppComponent appComponent) {
        // Builds the Dagger graph with this activity as the PracticeModule's view and injects it,
        // which supplies the presenter that initData uses.
        DaggerFinishCourseComponent.builder().appComponent(appComponent)
                .practiceModule(new PracticeModule(this))
                .build().inject(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // initRecyclerView must run before loadCourses because displayCourses and dismissLoading
        // use the adapter without a null check.
        initRecyclerView();
        // setupRestoreMenu's click listener reads the adapter as well, so it also depends on
        // initRecyclerView having run first.
        setupRestoreMenu();
        presenter.loadCourses(type);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.a_course_finish;
    }

    @Override
    protected boolean isAutoBundleEnabled() {
        return true;
    }


    @Override
    public boolean isSwipeBackEnabled() {
        return false;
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
        // Besides stopping the spinner, a load-more still in progress is marked complete so its
        // footer state resets. The null check covers calls made before initRecyclerView.
        refreshLayout.setRefreshing(false);
        if (adapter != null && adapter.isLoading()) {
            adapter.loadMoreComplete();
        }

    }

    @Override
    public void finish() {
        super.finish();
        ActivityTransitions.exitToBottom(this);

    }

    @Override
    public void displayCourses(List<Course> courses) {
        errorView.hideAllView();
        // setNewData replaces the whole list rather than appending, so each loadCourses result
        // starts fresh.
        adapter.setNewData(courses);
    }

    @Override
    public void dismissLoading() {
        // Posts code 2515 through EventManager before the local list is changed.
        EventManager.getInstance().post(2515);
        // Leaves selection mode: the footer goes, the label returns to 恢复, refresh is re-enabled,
        // and the selected items are then removed from the data.
        adapter.removeAllFooterView();
        menuTextView.setText("恢复");
        adapter.setSelectionMode(false);
        refreshLayout.setEnableRefresh(true);
        adapter.removeSelectedCourses();
        // The emptiness check must follow removeSelectedCourses. For example, with 3 courses all
        // selected the size drops to 0 and the empty view replaces the list.
        if (adapter.getData().size() == 0) {
            displayMessage("");
        }

    }

    @Override
    public void displayMessage(String message) {
        // The refresh layout is hidden so the error view's empty state fills the screen; the
        // message argument is not used here.
        refreshLayout.setVisibility(View.GONE);
        errorView.showEmptyView("");

    }

    @Override
    public void displayError(String errorMsg) {
        // When items are already shown, a failure is treated as a failed page load and only the
        // load-more footer reports it. The full-screen error view appears only for an empty list
        // or when no adapter exists yet.
        if (adapter != null && adapter.getData().size() != 0) {
            adapter.loadMoreFail();
        } else {
            refreshLayout.setVisibility(View.GONE);
            errorView.showApiErrorView(errorMsg);
        }
    }


    private void setupRestoreMenu() {

        // Inflated with a null parent; it is attached to the layout only by the addView below.
        menuTextView = (TextView) LayoutInflater.from(this).inflate(R.layout.menu_text, null);
        menuTextView.setEnabled(true);
        menuTextView.setText("恢复");
        menuView.addView(menuTextView);
        menuView.setVisibility(View.VISIBLE);
        // The listener sits on the whole menuView container, not just the text view.
        menuView.setOnClickListener(view -> {
            // With no courses there is nothing to select, so the mode toggle is refused with a
            // toast.
            if (adapter.getData().size() == 0) {
                ToastUtils.show("暂无课程可以恢复");
                return;
            }
            // Leaving selection mode mirrors dismissLoading but keeps every item. Entering it
            // shows the save footer and disables pull-to-refresh, so a reload cannot replace the
            // data while selections are held.
            if (adapter.isSelectionMode()) {
                adapter.setSelectionMode(false);
                adapter.removeAllFooterView();
                refreshLayout.setEnableRefresh(true);
                menuTextView.setText("恢复");
            } else {
                showFooter();
                adapter.setSelectionMode(true);
                refreshLayout.setEnableRefresh(false);
                menuTextView.setText("取消");
            }
        });
    }

    private void initRecyclerView() {

        recyclerView = refreshLayout.getRecyclerView();
        recyclerView.setLayoutManager(new GridLayoutManager(activity, 2));
        recyclerView.addItemDecoration(new AllSidesDivider(0, 0, 10, 16, 10, 2, true));
        adapter = new MineCourseListAdapter();
        adapter.bindToRecyclerView(recyclerView);
        // The adapter's load-more preload number is set to 3.
        adapter.setPreLoadNumber(3);

        // In selection mode a tap toggles that position's selection. Otherwise the item is cast to
        // CourseBase and opened.
        adapter.setOnItemClickListener((itemAdapter, v, position) -> {
            if (adapter.isSelectionMode()) {
                adapter.toggleSelection(position);
            } else {
                AppNavigator.openCourse(activity, (CourseBase) adapter.getData().get(position));
            }
        });

        refreshLayout.setOnRefreshListener(() -> {
            // Refresh is also ignored here while selecting, as a second guard beside
            // setEnableRefresh(false).
            if (!adapter.isSelectionMode()) {
                presenter.loadCourses(type);
            }
        });

        // Both retry paths hide the error view and make the list visible again, undoing the GONE
        // set by displayError or displayMessage, before reloading.
        errorView.setApiErrorOnClickListener(view -> {
            errorView.hideAllView();
            refreshLayout.setVisibility(View.VISIBLE);
            presenter.loadCourses(type);
        });

        errorView.setEmptyViewOnClickListener(view -> {
            errorView.hideAllView();
            refreshLayout.setVisibility(View.VISIBLE);
            presenter.loadCourses(type);
        });


    }

    private void showFooter() {
        // The footer is inflated once and reused, so its Rx click subscription is created only
        // once.
        if (footerView == null) {
            footerView = LayoutInflater.from(activity).inflate(R.layout.view_course_function_bottom, null);
            Button btn = ((Button) footerView.findViewById(R.id.hideSelectBtn));
            View cancelView = footerView.findViewById(R.id.hideCancelBtn);
            cancelView.setVisibility(View.GONE);
            btn.setText("保存");
            // throttleFirst passes the first click and drops any others within 200 ms, so a double
            // tap sends one save.
            RxView.clicks(btn).throttleFirst(200, TimeUnit.MILLISECONDS).subscribe(ignored -> {
                // An empty selection shows a toast instead of calling the presenter.
                if (adapter.getSelectedCourseIds().size() == 0) {
                    ToastUtils.show("请先选择你要恢复的课程");
                } else {
                    presenter.saveCourseSelection(adapter.getSelectedCourseIds());
                }

            });

        }
        adapter.setSelectionMode(true);
        // Removing footers before adding keeps repeated showFooter calls from stacking duplicate
        // footers.
        adapter.removeAllFooterView();
        adapter.addFooterView(footerView);

    }


}
