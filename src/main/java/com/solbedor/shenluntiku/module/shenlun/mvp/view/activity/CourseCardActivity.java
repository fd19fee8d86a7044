/*
 * Shows one course as a card screen: a header with title, subtitle and status, a horizontal
 * snapping list of sub-courses, and a button or menu to add or leave the course. initData inflates
 * two ViewStubs, shows the empty/error layout and asks the presenter for the detail. The presenter
 * answers through the View2 callbacks, which swap to the content layout and set the button and
 * menu from the course's status and pay flag. A successful add or leave sets resultChanged, which
 * makes a later back press post event 2515. The bus events 1090, 2520 and 2525 trigger a reload.
 */
package com.solbedor.shenluntiku.module.shenlun.mvp.view.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.BarUtils;
import com.jakewharton.rxbinding2.view.RxView;
import com.solbedor.shenluntiku.R;
import com.solbedor.shenluntiku.module.common.mvp.view.activity.WebViewActivityAutoBundle;
import com.solbedor.shenluntiku.module.common.mvp.view.dialog.DialogHelper;
import com.solbedor.shenluntiku.module.common.mvp.view.widget.ErrorView;
import com.solbedor.shenluntiku.module.common.mvp.view.widget.MaterialDialog;
import com.solbedor.shenluntiku.module.common.mvp.view.widget.refresh.line.VerticalDivider;
import com.solbedor.shenluntiku.module.common.mvp.view.widget.refresh.manager.ScrollManager;
import com.solbedor.shenluntiku.module.shenlun.component.DaggerCourseCardComponent;
import com.solbedor.shenluntiku.module.shenlun.di.CourseDetailModule;
import com.solbedor.shenluntiku.module.shenlun.mvp.contract.CourseDetailContract;
import com.solbedor.shenluntiku.module.shenlun.mvp.presenter.CourseDetailPresenter2;
import com.solbedor.shenluntiku.module.shenlun.mvp.model.bean.course.Course;
import com.solbedor.shenluntiku.module.shenlun.mvp.model.bean.course.CourseDetail;
import com.solbedor.shenluntiku.module.shenlun.mvp.model.bean.course.CourseFunction;
import com.solbedor.shenluntiku.module.shenlun.mvp.view.adapter.CourseCardAdapter;
import com.solbedor.shenluntiku.util.ActivityTransitions;
import com.zalnevex.autobundle.AutoBundleField;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.concurrent.TimeUnit;

import me.garrevex.man.base.MvpActivity;
import me.garrevex.man.component.AppComponent;
import me.garrevex.man.util.UiUtils;
import me.garrevex.man.util.ToastUtils;
import me.garrevex.man.integration.EventManager;
import me.garrevex.man.event.model.EventMessage;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 课程卡片详情页
 * */
public class CourseCardActivity extends MvpActivity<CourseDetailPresenter2>
        implements CourseDetailContract.View2 {
    /**
     * Required launch argument; the generated CourseCardActivityAutoBundle.bind throws if it is
     * absent. Every load, add and delete call passes it.
     */
    @AutoBundleField
    int courseId;
    /**
     * Content layout, inflated once from its ViewStub. It stays GONE until a detail arrives, so
     * the add button and menu, whose handlers read course and courseFunction, cannot be tapped
     * before those fields are set.
     */
    View contentView;
    RecyclerView recyclerView;
    TextView titleView;
    TextView subtitleView;
    TextView statusView;
    Button addButton;
    ImageView menuView;
    RelativeLayout toolbarLayout;

    View emptyView;
    ErrorView errorView;

    Course course;
    CourseFunction courseFunction;
    /**
     * Stays true until the first successful detail. While it is true, showError replaces the
     * screen with the error view; after that, showError does nothing.
     */
    boolean firstLoad = true;
    /**
     * Set after an add or a leave succeeds. onBackPressedSupport reads it to decide whether to
     * post event 2515.
     */
    boolean resultChanged = false;

    CourseCardAdapter adapter;

    @Override
    protected void injectComponent(AppComponent appComponent) {
        DaggerCourseCardComponent.builder().setAppComponent(appComponent)
                .setModule(new CourseDetailModule(this)).build().inject(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initLayouts();
        presenter.loadCourseDetail(courseId);
    }

    @Override
    public boolean isToolbarEnabled() {
        return false;
    }

    @Override
    public boolean isSwipeBackEnabled() {
        return false;
    }

    @Override
    protected boolean isAutoBundleEnabled() {
        return true;
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.a_course_card_content_layout;
    }

    @Override
    public void onBackPressedSupport() {
        // Posts only when resultChanged is set, and does so before the base back handling runs.
        if (resultChanged) EventManager.getInstance().post(2515);
        super.onBackPressedSupport();
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.showMessage(message);
    }

    @Override
    public void showLoading() {
        helper.show();
    }

    @Override
    public void hideLoading() {
        helper.dismiss();
    }

    @Override
    public void finish() {
        super.finish();
        // Applied after super.finish, so each call to finish closes the screen with the same exit
        // transition.
        ActivityTransitions.exitToBottom(activity);
    }

    @Override
    public void showCourseDetail(CourseDetail courseDetail) {
        // A null detail leaves the current layout as it is and only opens a dialog from
        // DialogHelper.
        if (courseDetail == null) {
            DialogHelper.showCopyWeChatDialog(activity);
        } else {
            // A response can arrive after the screen has started closing; in that case its views
            // are left alone.
            if (!isFinishing()) {
                course = courseDetail.getInfo();
                courseFunction = courseDetail.getFunction();
                emptyView.setVisibility(View.GONE);
                errorView.hideAllView();
                contentView.setVisibility(View.VISIBLE);
                firstLoad = false;
                titleView.setText(course.getTitle());
                subtitleView.setText(course.getSubTitle());
                statusView.setText(course.getcStatusName());
                adapter.setNewData(courseDetail.getSubCourseListData());

                // Any cStatus of 1 or more counts as signed. For example, cStatus 0 with isNeedPay
                // 1 shows the add button with the details label, hides the status text and hides
                // the menu.
                boolean isSigned = course.getcStatus() >= 1;
                boolean isNeedPay = courseFunction.getIsNeedPay() == 1;

                if (isSigned) {
                    adapter.setSource(course.getTitle());
                    adapter.setEditable(true);
                    addButton.setVisibility(View.GONE);
                    statusView.setVisibility(View.VISIBLE);
                } else {
                    // The label matches what the add button's click handler in initContentView
                    // does: a paid course opens a web page, and a free one calls addCourse.
                    if (isNeedPay) {
                        addButton.setText("查看详情");
                    } else {
                        addButton.setText("添加课程");
                    }
                    adapter.setEditable(false);
                    addButton.setVisibility(View.VISIBLE);
                    statusView.setVisibility(View.INVISIBLE);
                }

                updateMenuVisibility(isNeedPay, isSigned);
            }
        }
    }

    @Override
    public void onUnfavoriteSuccess() {
        ToastUtils.showMessage("添加成功");
        // The screen is marked as signed at once, before the reload below replaces the header,
        // list and status with the newly loaded detail.
        updateMenuVisibility(courseFunction.getIsNeedPay() == 1, true);
        addButton.setVisibility(View.GONE);

        presenter.loadCourseDetail(courseId);
        resultChanged = true;
    }

    @Override
    public void onFavoriteSuccess() {
        ToastUtils.showMessage("退出成功");
        // resultChanged is set before going back, so the back handling posts event 2515.
        resultChanged = true;
        onBackPressed();
    }

    @Override
    public void showError(String message) {
        // After the first load, errors from reloads leave the shown content in place and are
        // dropped.
        if (firstLoad) {
            emptyView.setVisibility(View.VISIBLE);
            contentView.setVisibility(View.GONE);
            errorView.showApiErrorView("");
        }
    }

    private void initLayouts() {
        setStatusBarVisibility(View.GONE);
        initEmptyView();
        initContentView();
        // The screen starts on the empty layout, so a failed first load shows the error view
        // rather than a blank card.
        emptyView.setVisibility(View.VISIBLE);
        contentView.setVisibility(View.GONE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage eventMessage) {
        switch (eventMessage.getCode()) {
            // Each of these event codes reloads the detail; any other code is ignored.
            case 1090:
            case 2520:
            case 2525:
                presenter.loadCourseDetail(courseId);
                break;
        }
    }

    private void initContentView() {
        // A ViewStub can be inflated only once, so this guard stops a second call from inflating
        // it again.
        if (contentView == null) {
            contentView = ((ViewStub) findViewById(R.id.contentLayout)).inflate();
            recyclerView = contentView.findViewById(R.id.listView);
            titleView = contentView.findViewById(R.id.titleTV);
            subtitleView = contentView.findViewById(R.id.subtitleTV);
            statusView = contentView.findViewById(R.id.statusTV);
            addButton = contentView.findViewById(R.id.addBtn);
            FrameLayout closeLayout = contentView.findViewById(R.id.backLayout);
            menuView = contentView.findViewById(R.id.menuView);
            toolbarLayout = contentView.findViewById(R.id.toolbarLayout);

            int statusBarHeight = BarUtils.getStatusBarHeight();
            LinearLayout.LayoutParams barLayoutParams = (LinearLayout.LayoutParams)
                    toolbarLayout.getLayoutParams();
            // A top margin equal to the status bar height keeps the toolbar from sitting under the
            // status bar.
            barLayoutParams.setMargins(0, statusBarHeight, 0, 0);

            // LinearSnapHelper makes the horizontal list settle with one card centered after a
            // drag or fling.
            new LinearSnapHelper().attachToRecyclerView(recyclerView);
            UiUtils.configRecyclerView(recyclerView,
                    new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false));
            VerticalDivider verticalDivider = new VerticalDivider(40, 24, true);
            recyclerView.addItemDecoration(verticalDivider);
            new ScrollManager(recyclerView, verticalDivider);

            adapter = new CourseCardAdapter();
            adapter.bindToRecyclerView(recyclerView);

            // throttleFirst passes the first tap and drops any others within 300 ms, so a double
            // tap cannot start two requests or open two pages.
            RxView.clicks(addButton)
                    .throttleFirst(300, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(o -> {
                        if (courseFunction.getIsNeedPay() == 1) {
                            startActivity(WebViewActivityAutoBundle.builder(course.getIntroduction())
                                    .withTitle("商品详情")
                                    .createIntent(activity));
                        } else {
                            presenter.addCourse(courseId);
                        }
                    });
            RxView.clicks(closeLayout)
                    .throttleFirst(300, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(o -> onBackPressed());
            RxView.clicks(menuView)
                    .throttleFirst(300, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(o -> {
                        MaterialDialog dialog = new MaterialDialog(activity);
                        dialog.setTitle("提示");
                        dialog.setCanceledOnTouchOutside(true);
                        dialog.setMessage("是否退出该课程？");
                        // Confirming asks the presenter to delete the course; cancelling or
                        // tapping outside only closes the dialog.
                        dialog.setPositiveButton("确定", v -> {
                            if (presenter != null) presenter.deleteCourse(courseId);
                        });
                        dialog.setNegativeButton("取消");
                        dialog.show();
                    });
        }
    }

    private void updateMenuVisibility(boolean isNeedPay, boolean isSigned) {
        // The menu is shown only when isSigned is true and isNeedPay is false; every other
        // combination hides it.
        if (isSigned && !isNeedPay) {
            menuView.setVisibility(View.VISIBLE);
        } else {
            menuView.setVisibility(View.GONE);
        }
    }

    private void initEmptyView() {
        // Uses the same once-only inflation guard as the content view; the back icon here is
        // throttled at 500 ms.
        if (emptyView == null) {
            emptyView = ((ViewStub) findViewById(R.id.emptyLayout)).inflate();

            View statusView = emptyView.findViewById(R.id.statusBar);
            ImageView backIV = emptyView.findViewById(R.id.backIV);
            errorView = emptyView.findViewById(R.id.errorView);

            int statusBarHeight = BarUtils.getStatusBarHeight();
            // Sizes the statusBar spacer to the status bar height so the back icon sits below the
            // status bar.
            statusView.setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, statusBarHeight));

            RxView.clicks(backIV)
                    .throttleFirst(500, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(o -> onBackPressed());
            // Retry hides the error view and reloads; the answer again comes back through
            // showCourseDetail or showError.
            errorView.setApiErrorOnClickListener(v -> {
                errorView.hideAllView();
                presenter.loadCourseDetail(courseId);
            });
        }
    }
}
