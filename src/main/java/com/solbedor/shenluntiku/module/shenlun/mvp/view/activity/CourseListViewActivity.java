/*
 * Shows one course's catalog: a collapsing header with cover, title and subtitle, a refreshable
 * list of sub-courses, and a button or menu whose actions depend on whether the course is joined
 * and paid. initData inflates two ViewStub layouts, an error screen and a content screen, then
 * asks the presenter to load the detail for courseId, with results coming back through
 * showCourseDetail or showError. The same load is repeated on pull-to-refresh, error retry, three
 * EventBus codes and after adding a course. The fields course, courseFunction, firstLoad,
 * firstBind and needRefresh carry state between these callbacks.
 */
package com.solbedor.shenluntiku.module.shenlun.mvp.view.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.jakewharton.rxbinding2.view.RxView;
import com.solbedor.shenluntiku.R;
import com.solbedor.shenluntiku.module.common.mvp.view.activity.WebViewActivityAutoBundle;
import com.solbedor.shenluntiku.module.common.mvp.view.dialog.DialogHelper;
import com.solbedor.shenluntiku.module.common.mvp.view.widget.ErrorView;
import com.solbedor.shenluntiku.module.common.mvp.view.widget.MaterialDialog;
import com.solbedor.shenluntiku.module.common.mvp.view.widget.refresh.MyRefreshLayout;
import com.solbedor.shenluntiku.module.shenlun.component.CourseListViewComponentImpl;
import com.solbedor.shenluntiku.module.shenlun.di.CourseListViewModule;
import com.solbedor.shenluntiku.module.shenlun.mvp.contract.CourseCatalogContract;
import com.solbedor.shenluntiku.module.shenlun.mvp.model.bean.course.Course;
import com.solbedor.shenluntiku.module.shenlun.mvp.model.bean.course.CourseDetail;
import com.solbedor.shenluntiku.module.shenlun.mvp.model.bean.course.CourseFunction;
import com.solbedor.shenluntiku.module.shenlun.mvp.presenter.CourseDetailPresenter;
import com.solbedor.shenluntiku.module.shenlun.mvp.view.adapter.CourseListAdapter;
import com.solbedor.shenluntiku.util.ActivityTransitions;
import com.solbedor.shenluntiku.util.ImageLoadUtil;
import com.zalnevex.autobundle.AutoBundleField;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.concurrent.TimeUnit;

import me.garrevex.man.base.MvpActivity;
import me.garrevex.man.component.AppComponent;
import me.garrevex.man.event.model.EventMessage;
import me.garrevex.man.integration.EventManager;
import me.garrevex.man.util.UiUtils;
import me.garrevex.man.util.ToastUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CourseListViewActivity extends MvpActivity<CourseDetailPresenter> implements CourseCatalogContract.View2 {

    Course course;

    /**
     * Both are set from each non-null detail; the study button handler and onUnfavoriteSuccess
     * read courseFunction, so they rely on a detail having been shown.
     */
    CourseFunction courseFunction;

    @AutoBundleField
    int courseId;


    View contentView;
    View statusBar;
    FrameLayout backLayout;
    ImageView backImage;
    TextView contentToolbarTitle;
    Toolbar contentToolbar;
    AppBarLayout appBar;
    RelativeLayout subContentLayout;
    ImageView bgImage;
    TextView titleText;
    TextView timeText;
    TextView progressText;
    MyRefreshLayout refreshLayout;
    Button studyButton;
    RecyclerView recyclerView = null;
    LinearLayout menuView;
    ImageView menuIcon;


    View emptyView;
    ErrorView errorView;

    CourseListAdapter adapter;

    /**
     * firstLoad stays true until a detail arrives, and while it is true showError swaps to the
     * error screen. needRefresh is set after adding or leaving the course and makes back
     * navigation post event 2515.
     */
    boolean firstLoad = true;
    boolean needRefresh = false;

    /**
     * Starting value only; the first bound detail replaces it with the appBar's measured height
     * minus the toolbar's, the distance the header can collapse.
     */
    int maxScrollOffset = SizeUtils.dp2px(210);


    @Override
    protected void injectComponent(AppComponent appComponent) {

        CourseListViewComponentImpl.builder().setManComponent(appComponent).setModule(new CourseListViewModule(this)).build().inject(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The layouts must exist before the load, because its callbacks write straight into the
        // inflated views.
        initLayouts();
        presenter.loadDetail(courseId);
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
        return R.layout.a_course_list_content_layout;
    }

    @Override
    public void onBackPressedSupport() {
        // The event goes out only when an add or exit succeeded on this screen.
        if (needRefresh) {
            EventManager.getInstance().post(2515);
        }
        super.onBackPressedSupport();
    }


    @Override
    public void showMessage(String message) {
        ToastUtils.show(message);
    }

    @Override
    public void showLoading() {
        helper.showLoading();
    }

    @Override
    public void hideLoading() {
        helper.hideLoading();
    }


    @Override
    public void finish() {
        super.finish();
        ActivityTransitions.exitToBottom(activity);
    }

    /**
     * True until the first non-null detail is bound; the header setup runs once, and the appBar
     * offset listener ignores offsets until then so the recomputed maxScrollOffset is in place
     * first.
     */
    boolean firstBind = true;


    @Override
    public void showCourseDetail(CourseDetail detail) {
        // The content screen replaces the empty screen even when detail is null; then only the
        // dialog is shown and the views keep their earlier data.
        emptyView.setVisibility(View.GONE);
        contentView.setVisibility(View.VISIBLE);
        firstLoad = false;
        if (detail == null) {
            DialogHelper.showCopyWeChatDialog(activity);
        } else {
            if (isFinishing()) return;

            Course course = detail.getInfo();

            this.course = course;
            courseFunction = detail.getFunction();

            subContentLayout.setVisibility(View.VISIBLE);
            if (firstBind) {
                // After measuring, updateHeaderAlpha(0) gives scroll equal to maxScrollOffset and
                // alpha 255, the expanded look: transparent status bar and title, white back icon.
                maxScrollOffset = SizeUtils.getMeasuredHeight(appBar) - SizeUtils.getMeasuredHeight(contentToolbar);
                updateHeaderAlpha(0);
                ImageLoadUtil.loadImage(activity, course.getCover(), bgImage);
                contentToolbarTitle.setText(course.getTitle());
                titleText.setText(course.getTitle());
                if (TextUtils.isEmpty(course.getSubTitle())) {
                    timeText.setVisibility(View.INVISIBLE);
                } else {
                    timeText.setVisibility(View.VISIBLE);
                    timeText.setText(course.getSubTitle());
                }
            }
            firstBind = false;

            progressText.setText(course.getcStatusName());

            adapter.setNewData(detail.getSubCourseListData());
            // cStatus of 1 or more counts as joined and isNeedPay of exactly 1 as paid; for
            // example cStatus 0 with isNeedPay 1 gives the details label, cStatus 0 with isNeedPay
            // 0 the add label.
            boolean joined = course.getcStatus() >= 1;
            boolean needPay = courseFunction.getIsNeedPay() == 1;

            // Joined courses hide the button, show progress and make list items editable, tagged
            // with the course title; otherwise items are not editable and the button is shown.
            if (joined) {
                adapter.setSource(course.getTitle());
                adapter.setEditable(true);
                studyButton.setVisibility(View.GONE);
                progressText.setVisibility(View.VISIBLE);
            } else {
                if (needPay) {
                    studyButton.setText("查看详情");
                } else {
                    studyButton.setText("添加课程");
                }
                adapter.setEditable(false);
                studyButton.setVisibility(View.VISIBLE);
                progressText.setVisibility(View.INVISIBLE);
            }
            // The overflow menu appears only for joined, free courses; paid or unjoined courses
            // keep it hidden.
            updateMenuVisibility(needPay, joined);

        }
    }

    @Override
    public void onUnfavoriteSuccess() {
        ToastUtils.show("添加成功");
        studyButton.setVisibility(View.GONE);
        boolean needPay = courseFunction.getIsNeedPay() == 1;
        updateMenuVisibility(needPay, true);
        presenter.loadDetail(courseId);
        needRefresh = true;
    }

    @Override
    public void onFavoriteSuccess() {
        ToastUtils.show("退出成功");
        needRefresh = true;
        onBackPressed();
    }


    @Override
    public void showError(String message) {
        // Only a failure before the first successful detail shows the error screen; later
        // failures, such as a failed pull-to-refresh, leave the current content as it is.
        if (firstLoad) {
            emptyView.setVisibility(View.VISIBLE);
            contentView.setVisibility(View.GONE);
            errorView.showApiErrorView("");
        }
    }

    private void initLayouts() {
        // The empty screen is shown while the first load runs; the content screen is inflated but
        // hidden until showCourseDetail.
        setStatusBarVisibility(View.GONE);
        initEmptyView();
        initContentView();
        emptyView.setVisibility(View.VISIBLE);
        contentView.setVisibility(View.GONE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage event) {
        // Any of these three codes reloads the current course; other codes are ignored.
        switch (event.getCode()) {

            case 1090:
            case 2525:
            case 2520:
                presenter.loadDetail(courseId);

                break;
        }

    }


    private void initContentView() {
        if (contentView == null) {
            contentView = ((ViewStub) findViewById(R.id.contentLayout)).inflate();
            statusBar = contentView.findViewById(R.id.statusBar);
            backLayout = contentView.findViewById(R.id.backLayout);
            backImage = contentView.findViewById(R.id.backIV);
            contentToolbarTitle = contentView.findViewById(R.id.toolbarTitleTV);
            contentToolbar = contentView.findViewById(R.id.toolbar);
            appBar = contentView.findViewById(R.id.appBar);
            subContentLayout = contentView.findViewById(R.id.subContentLayout);
            bgImage = contentView.findViewById(R.id.bgImage);
            titleText = contentView.findViewById(R.id.titleTV);
            timeText = contentView.findViewById(R.id.timeTV);
            progressText = contentView.findViewById(R.id.progressTV);
            refreshLayout = contentView.findViewById(R.id.refreshLayout);
            studyButton = contentView.findViewById(R.id.studyBtn);
            menuView = contentView.findViewById(R.id.menuView);

            int statusBarHeight = BarUtils.getStatusBarHeight();
            // The placeholder strip is sized to the system status bar height and the toolbar gets
            // an equal top margin so it sits below that strip.
            statusBar.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, statusBarHeight));
            CollapsingToolbarLayout.LayoutParams layoutParams = (CollapsingToolbarLayout.LayoutParams) contentToolbar.getLayoutParams();
            layoutParams.setMargins(0, statusBarHeight, 0, 0);
            contentToolbar.setLayoutParams(layoutParams);
            subContentLayout.setVisibility(View.GONE);

            // Starts in the collapsed look: offset -maxScrollOffset gives scroll 0 and alpha 0, so
            // status bar and title are opaque black and the back icon black. The menu icon is not
            // created yet, which updateHeaderAlpha's child-count check allows for.
            updateHeaderAlpha(-maxScrollOffset);
            initMenu();

            appBar.addOnOffsetChangedListener((appBarLayout, i) -> {
                if (!firstBind) {
                    updateHeaderAlpha(i);
                }
            });

            // throttleFirst passes the first click and drops others within 200 ms, so a double tap
            // navigates back once.
            RxView.clicks(backLayout)
                    .throttleFirst(200, TimeUnit.MILLISECONDS)
                    .subscribe(o -> {
                        onBackPressed();
                    });


            RxView.clicks(studyButton)
                    .throttleFirst(300, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(o -> {
                                // Paid courses open a web page built from the course introduction;
                                // free ones are added through the presenter.
                                if (courseFunction.getIsNeedPay() == 1) {

                                    startActivity(WebViewActivityAutoBundle.builder(course.getIntroduction())
                                            .withTitle("商品详情").createIntent(activity));
                                } else {
                                    presenter.addCourse(courseId);
                                }
                            }
                    );
            recyclerView = refreshLayout.getRecyclerView();
            UiUtils.configRecyclerView(recyclerView, new LinearLayoutManager(activity));
            adapter = new CourseListAdapter();
            adapter.bindToRecyclerView(recyclerView);
            adapter.setPreLoadNumber(3);
            // Pull-to-refresh reruns the same load; the result passes through showCourseDetail
            // again, updating list and status but not the header.
            refreshLayout.setOnRefreshListener(() -> {
                presenter.loadDetail(courseId);
            });
        }
    }

    // Fades the status bar and toolbar in as the header collapses.
    private void updateHeaderAlpha(int offset) {
        if (isFinishing()) return;
        // AppBarLayout offsets run from 0 when expanded down to minus the collapse range. With
        // maxScrollOffset 400 and offset -100, scroll is 300 and alpha 300*255/400 = 191; an
        // offset of -400 or lower gives scroll 0 and alpha 0.
        int scroll = maxScrollOffset + offset;
        if (scroll < 0) {
            scroll = 0;
        }
        int alpha = 0;

        alpha = scroll * 255 / (maxScrollOffset);


        // As alpha rises toward the expanded state, the status bar and title fade out while the
        // back and menu icons turn from black to white.
        statusBar.setBackgroundColor(Color.argb(255 - alpha, 0, 0, 0));
        backImage.setColorFilter(Color.argb(255, alpha, alpha, alpha));
        contentToolbarTitle.setTextColor(Color.argb(255 - alpha, alpha, alpha, alpha));
        if (menuView.getChildCount() > 0) {
            menuIcon.setColorFilter(Color.argb(255, alpha, alpha, alpha));
        }
    }

    private void initMenu() {
        menuView.setVisibility(View.GONE);
        // The icon is inflated without a parent and added by hand; updateHeaderAlpha's child-count
        // check detects this child before tinting it.
        menuIcon = (ImageView) LayoutInflater.from(activity).inflate(R.layout.menu_image, null);
        menuView.addView(menuIcon);
        menuIcon.setImageResource(R.drawable.vector_drawable_ico_more);
        menuView.setOnClickListener(v -> {

            MaterialDialog materialDialog = new MaterialDialog(activity);
            materialDialog.setTitle("提示");
            materialDialog.setCanceledOnTouchOutside(true);
            materialDialog.setMessage("是否退出该课程？");
            // Only the confirm button calls the presenter, with collectCourse for this course.
            materialDialog.setPositiveButton("确定", v1 -> presenter.collectCourse(courseId));
            materialDialog.setNegativeButton("取消");
            materialDialog.show();


        });
    }

    private void updateMenuVisibility(boolean needPay, boolean joined) {
        if (joined && !needPay) {
            menuView.setVisibility(View.VISIBLE);
        } else {
            menuView.setVisibility(View.GONE);
        }
    }

    private void initEmptyView() {
        if (emptyView == null) {
            // The error screen has its own status bar strip and back icon, sized and wired like
            // the content screen's.
            emptyView = ((ViewStub) findViewById(R.id.emptyLayout)).inflate();
            View statusBar = emptyView.findViewById(R.id.statusBar);
            ImageView backIV = emptyView.findViewById(R.id.backIV);
            errorView = emptyView.findViewById(R.id.errorView);
            int statusBarHeight = BarUtils.getStatusBarHeight();
            statusBar.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, statusBarHeight));

            RxView.clicks(backIV)
                    .throttleFirst(500, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(o -> {
                        onBackPressed();
                    });

            // Retry hides the error views and reloads; firstLoad is still true at this point, so
            // another failure brings the error screen back.
            errorView.setApiErrorOnClickListener(v -> {
                errorView.hideAllView();
                presenter.loadDetail(courseId);

            });
        }
    }
}
