/*
 * A two-column course grid that measures its container once, builds the RecyclerView, and then
 * asks CourseListPresenter to load courses for courseType. The presenter answers through the
 * CourseListView callbacks. Each callback rebuilds the adapter's data and then calls
 * updateFooters, which sizes a spacer so the bottom footer sits at the foot of the screen. Course
 * ids -900 and -901 mark two trailing tiles: one posts event 2500, the other opens a
 * hide-selection footer. For type 2, two fixed entries (ids -30 and -40) are also placed first.
 * Event-bus messages trigger reloads, and event 2530 also opens one course after the next
 * successful load.
 */
package com.solbedor.shenluntiku.module.main.mvp.view.fragment;

import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.SizeUtils;
import com.solbedor.shenluntiku.R;
import com.solbedor.shenluntiku.module.common.mvp.view.widget.ErrorView;
import com.solbedor.shenluntiku.module.common.mvp.view.widget.refresh.MyRefreshLayout;
import com.solbedor.shenluntiku.module.common.mvp.view.widget.refresh.line.AllSidesDivider;
import com.solbedor.shenluntiku.module.main.component.WdslCourseComponent;
import com.solbedor.shenluntiku.module.main.mvp.contract.CourseListContract;
import com.solbedor.shenluntiku.module.main.mvp.presenter.CourseListPresenter;
import com.solbedor.shenluntiku.module.main.mvp.view.adapter.MineCourseListAdapter;
import com.solbedor.shenluntiku.module.main.mvp.view.activity.FinishCourseActivityAutoBundle;
import com.solbedor.shenluntiku.module.main.module.WdslCourseModule;
import com.solbedor.shenluntiku.module.shenlun.mvp.model.bean.course.Course;
import com.solbedor.shenluntiku.util.ActivityTransitions;
import com.solbedor.shenluntiku.util.AppNavigator;
import com.solbedor.shenluntiku.util.LayoutSizeUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import me.garrevex.man.base.MvpFragment;
import me.garrevex.man.event.model.EventMessage;
import me.garrevex.man.component.AppComponent;
import me.garrevex.man.util.ToastUtils;
import me.garrevex.man.integration.EventManager;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WdslCourseFragment extends MvpFragment<CourseListPresenter> implements CourseListContract.CourseListView {

    @BindView(R.id.fragmentLayout)
    FrameLayout fragmentLayout;

    @BindView(R.id.refreshLayout)
    MyRefreshLayout refreshLayout;

    @BindView(R.id.errorView)
    ErrorView errorView;

    /**
     * Not bound by view injection; it is taken from refreshLayout in initRecyclerView, so it is
     * null until the first layout pass.
     */
    RecyclerView recyclerView;
    MineCourseListAdapter adapter;
    /**
     * Footer views are inflated on first use in updateFooters. spacerView lives inside bottomView,
     * so both are set together.
     */
    View bottomView, spacerView;
    View functionView;
    View emptyView;

    /**
     * Type 2 gets the two fixed entries at the front of every list this fragment builds.
     */
    int courseType = 0;
    /**
     * Zero means the first layout has not been measured yet. It also guards the setup done once per view.
     */
    int contentHeight = 0;

    /**
     * Set by event 2530 and consumed after the next successful list load. pendingCourseId is
     * looked up with findCourseById, not by list index.
     */
    boolean pendingJump = false;
    int pendingCourseId = -1;

    /**
     * Builds the dagger component with a module wrapping this fragment as the view, and injects
     * the presenter.
     */
    @Override
    public void injectComponent(AppComponent appComponent) {
        WdslCourseComponent.builder()
                .appComponent(appComponent)
                .wdslCourseModule(new WdslCourseModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Clearing these makes a new view hierarchy re-measure and re-inflate its footers rather
        // than reuse views tied to an old layout.
        contentHeight = 0;
        bottomView = null;
        spacerView = null;
        emptyView = null;
        functionView = null;
        setupLayoutListener();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.f_course_wdsl;
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public void showMessage(String msg) {

    }

    @Override
    public void showLoading() {
        refreshLayout.setRefreshing(true);
    }

    @Override
    public void hideLoading() {
        refreshLayout.setRefreshing(false);
    }

    public static WdslCourseFragment newInstance(int courseType) {
        WdslCourseFragment fragment = new WdslCourseFragment();
        fragment.setCourseType(courseType);
        return fragment;
    }

    public void setCourseType(int courseType) {
        this.courseType = courseType;
    }

    @Override
    public void displayCourseList(List<Course> courses) {
        // Makes the list visible again in case displayMessage hid it after an earlier failure.
        refreshLayout.setVisibility(View.VISIBLE);
        if (courseType == 2) {
            // Inserted into the caller's list itself, before it is handed to the adapter.
            courses.add(0, new Course(-30, "面试题库"));
            courses.add(1, new Course(-40, "专业面试测评"));
        }
        adapter.setNewData(courses);
        // The two trailing tiles are appended only when something is shown. For type 2 this is
        // always the case, because of the fixed entries.
        if (adapter.getData().size() != 0) {
            Course hiddenCourse = new Course(-900, "");
            Course addCourse = new Course(-901, "");
            adapter.addData(hiddenCourse);
            adapter.addData(addCourse);
        }
        updateFooters();

        // Runs after the data is set, so findCourseById can see the freshly loaded courses.
        openPendingCourse();
    }

    @Override
    public void displayEmpty() {
        // Leaves hide-selection mode. It restores pull-to-refresh, which showFunctionFooter turned
        // off, and drops the courses that were chosen for hiding.
        refreshLayout.setEnableRefresh(true);
        adapter.setSelectionMode(false);
        adapter.removeSelectedCourses();
        // Runs when courses are still present after removal, or when the type is 2. In that second
        // case the fixed entries alone make the list non-empty, so the trailing tiles are appended
        // too.
        if (adapter.getData().size() != 0 || courseType == 2) {
            if (courseType == 2) {
                //面试题库不影响 有无数据的展示
                Course questionBankCourse = new Course(-30, "面试题库");
                adapter.addData(0, questionBankCourse);
                Course assessmentCourse = new Course(-40, "专业面试测评");
                adapter.addData(1, assessmentCourse);
            }
            if (adapter.getData().size() != 0) {
                // 有数据的情况下 要原样添加2个界面的额布局
                Course hiddenCourse = new Course(-900, "");
                Course addCourse = new Course(-901, "");
                adapter.addData(hiddenCourse);
                adapter.addData(addCourse);
            }
        }
        updateFooters();
    }

    @Override
    public void dismissLoading() {
        // Replaces the data with just the fixed entries (type 2) or an empty list. An empty list
        // makes updateFooters show the empty-state view.
        refreshLayout.setVisibility(View.VISIBLE);
        List<Course> courses = new ArrayList<>();
        if (courseType == 2) {
            courses.add(new Course(-30, "面试题库"));
            courses.add(new Course(-40, "专业面试测评"));
        }
        adapter.setNewData(courses);
        if (adapter.getData().size() != 0) {
            Course hiddenCourse = new Course(-900, "");
            Course addCourse = new Course(-901, "");
            adapter.addData(hiddenCourse);
            adapter.addData(addCourse);
        }
        updateFooters();
    }

    @Override
    public void displayMessage(String message) {
        // A failed load cancels any pending event-2530 jump. With nothing on screen, the error
        // view replaces the list. Otherwise the old list stays visible and a toast is shown.
        pendingJump = false;
        if (adapter.getData().size() == 0) {
            errorView.showApiErrorView("");
            refreshLayout.setVisibility(View.GONE);
        } else {
            ToastUtils.show("数据加载失败，请重试");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage event) {
        // Runs on the main thread. Four codes simply reload the list for the current courseType.
        switch (event.getCode()) {
            case 1070:
            case 2515:
            case 2520:
            case 2525:
                presenter.loadCourses(courseType);
                break;
            case 2530:
                // While a jump is pending, further 2530 events are ignored. The first course id
                // wins until a load succeeds or fails.
                if (pendingJump) return;
                pendingJump = true;
                pendingCourseId = event.getValue();
                presenter.loadCourses(courseType);
                break;
        }
    }

    private void setupLayoutListener() {
        fragmentLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Setup runs only once, when contentHeight is still zero. That height feeds every
                // spacer and empty-view size computed later.
                if (!activity.isFinishing() && contentHeight == 0) {
                    contentHeight = fragmentLayout.getHeight();
                    initRecyclerView();
                    presenter.loadCourses(courseType);
                }
                // Removed after the first callback, even when setup was skipped because the
                // activity is finishing.
                fragmentLayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            }
        });
    }

    private void initRecyclerView() {
        recyclerView = refreshLayout.getRecyclerView();
        recyclerView.setLayoutManager(new GridLayoutManager(activity, 2));
        recyclerView.addItemDecoration(new AllSidesDivider(0, 0, 10, 16, 10, 2, true));
        adapter = new MineCourseListAdapter();
        recyclerView.setAdapter(adapter);
        // Any tap cancels a pending event-2530 jump. The branch is chosen by the tapped entry's
        // course id, and the selection-mode check comes before normal navigation.
        adapter.setOnItemClickListener((quickAdapter, view, position) -> {
            pendingJump = false;
            if (adapter.getData().get(position).getCourseId() == -900) {
                EventManager.getInstance().post(2500, courseType);
            } else if (adapter.getData().get(position).getCourseId() == -901) {
                // For type 2, a size of 4 is just the two fixed entries plus the two trailing
                // tiles. That means there are no real courses to hide, so the toast is shown
                // instead.
                if (adapter.getData().size() != 0 && !(courseType == 2 && adapter.getData().size() == 4)) {
                    showFunctionFooter();
                } else {
                    ToastUtils.show("暂无课程可以隐藏");
                }
            } else if (adapter.isSelectionMode()) {
                adapter.toggleSelection(position);
            } else {
                AppNavigator.openCourse(activity, adapter.getData().get(position));
            }
        });
        refreshLayout.setOnRefreshListener(() -> presenter.loadCourses(courseType));
        // Retry hides the error view and restores the list before reloading, undoing what
        // displayMessage did.
        errorView.setApiErrorOnClickListener(v -> {
            errorView.hideAllView();
            refreshLayout.setVisibility(View.VISIBLE);
            presenter.loadCourses(courseType);
        });
    }

    private void updateFooters() {

        // Inflated once per view. The click subscriptions below are attached only at that moment,
        // so they are not stacked on later calls.
        if (bottomView == null) {
            bottomView = LayoutInflater.from(activity).inflate(R.layout.view_course_bottom, null);
            spacerView = bottomView.findViewById(R.id.perchView);
            Button bottomBT = bottomView.findViewById(R.id.bottomBT);
            TextView tvComplete = bottomView.findViewById(R.id.completeTV);
            tvComplete.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
            tvComplete.getPaint().setAntiAlias(true);
            // throttleFirst drops taps that come within 300 ms of an accepted tap, so a double tap
            // posts event 2500 only once.
            com.jakewharton.rxbinding2.view.RxView.clicks(bottomBT).throttleFirst(300, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(o -> {
                EventManager.getInstance().post(2500, courseType);
            });
            com.jakewharton.rxbinding2.view.RxView.clicks(tvComplete).throttleFirst(300, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(o -> {
                activity.startActivity(FinishCourseActivityAutoBundle.builder(courseType).createIntent(activity));
                ActivityTransitions.enterFromBottom(activity);
            });
        }

        if (emptyView == null) {
            emptyView = LayoutInflater.from(activity).inflate(R.layout.view_course_empty, null);
            Button btnAdd = emptyView.findViewById(R.id.nullBottom);
            // The empty view fills the measured content height minus the same 36 dp that is
            // subtracted when sizing the spacer.
            int height = contentHeight - SizeUtils.dp2px(36);
            emptyView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
            com.jakewharton.rxbinding2.view.RxView.clicks(btnAdd).throttleFirst(300, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(o -> {
                EventManager.getInstance().post(2500, courseType);
            });
        }
        // Footers are cleared and re-added each time, so the empty view (when used) always comes
        // before bottomView.
        adapter.removeAllFooterView();
        if (adapter.getData().size() > 0) {
            // Rows in the two-column grid, rounded up. For example, 5 entries give 5/2 + 5%2 = 2 +
            // 1 = 3 rows.
            int rowSize = adapter.getData().size() / 2 + adapter.getData().size() % 2;
            int offset = rowSize * (LayoutSizeUtils.calcHeightByRatio(1, LayoutSizeUtils.calcItemWidth(42, 2)) + SizeUtils.dp2px(30));
            int gapOffset = rowSize * SizeUtils.dp2px(10);
            // Space left under the rows: each row counts item height plus 30 dp plus a 10 dp gap.
            // One pixel and 36 dp are also subtracted. A negative result, when the grid is taller
            // than the screen, is clamped to 0.
            int spaceHeight = contentHeight - gapOffset - offset - 1 - SizeUtils.dp2px(36);
            if (spaceHeight > 0) {
                spacerView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, spaceHeight));
            } else {
                spacerView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
            }
        } else {
            // 什么都没有的时候
            spacerView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
            adapter.addFooterView(emptyView);
        }

        adapter.addFooterView(bottomView);
    }

    private void showFunctionFooter() {
        // The hide and cancel listeners are attached once, when functionView is first inflated.
        if (functionView == null) {
            functionView = LayoutInflater.from(activity).inflate(R.layout.view_course_function_bottom, null);
            final Button hideSelectBtn = functionView.findViewById(R.id.hideSelectBtn);
            final Button hideCancelBtn = functionView.findViewById(R.id.hideCancelBtn);
            com.jakewharton.rxbinding2.view.RxView.clicks(hideSelectBtn).throttleFirst(200, TimeUnit.MILLISECONDS).subscribe(o -> {
                // Nothing is sent to the presenter until at least one course is selected.
                if (adapter.getSelectedCourseIds().size() == 0) {
                    ToastUtils.show("请先选择你要隐藏的课程");
                    return;
                }
                presenter.saveCourseSelection(adapter.getSelectedCourseIds());
            });
            com.jakewharton.rxbinding2.view.RxView.clicks(hideCancelBtn).throttleFirst(200, TimeUnit.MILLISECONDS).subscribe(o -> {
                // Cancel puts the fixed entries back at the front (type 2) and appends the
                // trailing tiles. It then rebuilds the footers, re-enables refresh and leaves
                // selection mode.
                if (courseType == 2) {
                    //面试题库不影响 有无数据的展示
                    Course questionBankCourse = new Course(-30, "面试题库");
                    adapter.addData(0, questionBankCourse);
                    Course assessmentCourse = new Course(-40, "专业面试测评");
                    adapter.addData(1, assessmentCourse);
                }

                // 有数据的情况下 要原样添加
                if (adapter.getData().size() != 0) {

                    Course hiddenCourse = new Course(-900, "");
                    Course addCourse = new Course(-901, "");
                    adapter.addData(hiddenCourse);
                    adapter.addData(addCourse);
                }

                updateFooters();
                refreshLayout.setEnableRefresh(true);
                adapter.clearSelection();
                adapter.setSelectionMode(false);
                adapter.notifyDataSetChanged();
            });
        }
        // Pull-to-refresh is disabled while selecting, so a reload cannot replace the data in the
        // middle of a selection.
        refreshLayout.setEnableRefresh(false);
        adapter.setSelectionMode(true);
        adapter.removeHiddenCourses();
        adapter.removeAllFooterView();
        adapter.addFooterView(functionView);
    }

    private void openPendingCourse() {
        // adapter is null until the first layout pass has run initRecyclerView.
        if (!pendingJump || adapter == null) return;
        pendingJump = false;
        AppNavigator.openCourse(activity, adapter.findCourseById(pendingCourseId));

    }
}
