/*
 * Lists the exam papers of one resource type in a refreshable list, and lets each row open its
 * answer page or start a submission. loadPapers asks the presenter for resourceId's papers, and
 * showPapers, showError and showApiError switch between the list and the error view.
 * Pull-to-refresh, both error-view retries and event code 1090 all reload through the same method.
 * When isOverPeriodTime is 1, submitting is blocked with a dialog showing periodTimeDes. Otherwise
 * it opens the answer hint screen, asking for confirmation first on a resubmission.
 */
package com.solbedor.shenluntiku.module.shenlun.mvp.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.solbedor.shenluntiku.R;
import com.solbedor.shenluntiku.module.common.component.AATListInjectorImpl;
import com.solbedor.shenluntiku.module.common.di.module.ExamPaperModule;
import com.solbedor.shenluntiku.module.common.mvp.contract.ExamPaperContract;
import com.solbedor.shenluntiku.module.common.mvp.model.bean.AATExamPaper;
import com.solbedor.shenluntiku.module.common.mvp.presenter.ExamPaperPresenter;
import com.solbedor.shenluntiku.module.common.mvp.view.activity.AATAnswerHintActivityAutoBundle;
import com.solbedor.shenluntiku.module.common.mvp.view.activity.WebViewActivityAutoBundle;
import com.solbedor.shenluntiku.module.common.mvp.view.adapter.AnswerSheetAdapter;
import com.solbedor.shenluntiku.module.common.mvp.view.widget.ErrorView;
import com.solbedor.shenluntiku.module.common.mvp.view.widget.MaterialDialog;
import com.tubb.smrv.SwipeMenuRecyclerView;
import com.zalnevex.autobundle.AutoBundleField;

import java.util.List;

import me.garrevex.man.base.MvpActivity;
import me.garrevex.man.component.AppComponent;
import me.garrevex.man.event.model.EventMessage;
import me.garrevex.man.util.ToastUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CourseAATDetailActivity extends MvpActivity<ExamPaperPresenter> implements SwipeRefreshLayout.OnRefreshListener, ExamPaperContract.View2 {

    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout refreshLayout;

    @BindView(R.id.listView)
    SwipeMenuRecyclerView recyclerView;

    AnswerSheetAdapter adapter;

    /**
     * Required launch argument and the only value sent with each paper load.
     */
    @AutoBundleField
    int resourceId;

    @BindView(R.id.topView)
    View topView;

    @BindView(R.id.errorView)
    ErrorView errorView;


    /**
     * Optional launch flag: 1 blocks submitting and resubmitting, and any other value, including
     * the default 0, allows them.
     */
    @AutoBundleField(required = false)
    int isOverPeriodTime;
    /**
     * Message for the blocking dialog; it is null when not supplied.
     */
    @AutoBundleField(required = false)
    String periodTimeDes;

    @Override
    public void injectComponent(AppComponent appComponent) {
        AATListInjectorImpl.builder().appComponent(appComponent).examPaperModule(new ExamPaperModule(this))
                .build().inject(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        setStatusBarBackground(R.color.bg_red_orange);
        setToolbarBackground(R.color.bg_red);
        onTitleChanged("行测", getResources().getColor(R.color.white));
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp);

        // The API-error and empty views retry the same way: hide the error view, then reload.
        refreshLayout.setOnRefreshListener(this);
        errorView.setApiErrorOnClickListener(v -> {
            errorView.hideAllView();
            loadPapers();
        });

        errorView.setEmptyViewOnClickListener(v -> {
            errorView.hideAllView();
            loadPapers();
        });


        // Must run before the first load, because showPapers and showApiError use the adapter.
        initAdapter();

        loadPapers();

    }

    @Override
    public boolean isSwipeBackEnabled() {
        return true;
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
        return R.layout.a__answer_sheet;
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
    }

    @Override
    public void onRefresh() {
        loadPapers();
    }

    @Override
    public void showPapers(List<AATExamPaper> papers) {
        if (papers == null || papers.size() == 0) {
            errorView.showEmptyView("暂无数据");
            topView.setVisibility(View.GONE);
        } else {
            errorView.hideAllView();
            adapter.setNewData(papers);
            topView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showError(String msg) {
        errorView.showEmptyView("暂无数据");
        topView.setVisibility(View.GONE);
    }


    @Override
    public void showApiError(String message) {
        if (adapter == null || adapter.getData().size() == 0) {
            topView.setVisibility(View.GONE);
            errorView.showApiErrorView(message);
        } else {
            adapter.loadMoreFail();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage message) {
        // Event code 1090 reloads through onRefresh.
        if (message.getCode() == 1090) {
            onRefresh();
        }
    }


    private void loadPapers() {
        presenter.loadExamPapersByType(resourceId);
    }


    private void initAdapter() {
        // Starts with no data, with a preload number of 3; rows arrive through showPapers.
        adapter = new AnswerSheetAdapter(null);
        adapter.setPreLoadNumber(3);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        adapter.setListener(new AnswerSheetAdapter.AnswerSheetListener() {
            @Override
            public void showAnswerHtml(String url) {
                if (TextUtils.isEmpty(url)) {
                    ToastUtils.show("答案链接为空，请联系相关客服，或者重新上传答案");
                } else {
                    startActivity(WebViewActivityAutoBundle.builder(url).createIntent(activity));
                }
            }

            @Override
            public void submitPaper(AATExamPaper paper) {
                if (isOverPeriodTime == 1) {
                    MaterialDialog mMaterialDialog = new MaterialDialog(activity);
                    mMaterialDialog.setTitle("提示");
                    mMaterialDialog.setCanceledOnTouchOutside(true);
                    mMaterialDialog.setMessage(periodTimeDes);
                    mMaterialDialog.setPositiveButton("确定");
                    mMaterialDialog.show();
                } else {
                    startAnswerHint(paper);
                }

            }


            @Override
            public void resubmitPaper(AATExamPaper paper) {
                if (isOverPeriodTime == 1) {
                    MaterialDialog mMaterialDialog = new MaterialDialog(activity);
                    mMaterialDialog.setTitle("提示");
                    mMaterialDialog.setCanceledOnTouchOutside(true);
                    mMaterialDialog.setMessage(periodTimeDes);
                    mMaterialDialog.setPositiveButton("确定");
                    mMaterialDialog.show();
                } else {
                    MaterialDialog mMaterialDialog = new MaterialDialog(activity);
                    mMaterialDialog.setTitle("提示");
                    mMaterialDialog.setMessage("重新提交将移除原来的成绩，并不可找回，请问是否重新提交");
                    mMaterialDialog.setNegativeButton("取消");
                    mMaterialDialog.setPositiveButton("确定", view -> startAnswerHint(paper));
                    mMaterialDialog.show();

                }
            }
        });
    }

    /**
     * The hint screen receives the paper's getSubNum and getAupId values.
     */
    private void startAnswerHint(AATExamPaper paper) {
        Intent intent = AATAnswerHintActivityAutoBundle.builder(paper.getSubNum(), paper.getAupId()).createIntent(this);
        startActivity(intent);
    }

}
