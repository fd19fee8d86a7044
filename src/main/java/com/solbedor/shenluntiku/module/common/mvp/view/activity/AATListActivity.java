/*
 * Shows the user's exam papers in a pull-to-refresh list and lets them view, submit or resubmit
 * answers. initData wires refresh and error-view retries, creates the adapter, then starts the
 * first load. Every load goes through loadExamPapers to the presenter, which answers through the
 * View2 callbacks. Those callbacks toggle the refresh spinner, topView and errorView. Adapter
 * actions open a web view or AATAnswerHintActivity. An event-bus subscriber reloads the list when
 * code 1090 is posted, as AATAnswerSubmitActivity does after a successful submit.
 */
package com.solbedor.shenluntiku.module.common.mvp.view.activity;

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
import com.solbedor.shenluntiku.module.common.mvp.view.adapter.AnswerSheetAdapter;
import com.solbedor.shenluntiku.module.common.mvp.view.widget.ErrorView;
import com.solbedor.shenluntiku.module.common.mvp.view.widget.MaterialDialog;
import com.tubb.smrv.SwipeMenuRecyclerView;

import java.util.List;

import me.garrevex.man.base.MvpActivity;
import me.garrevex.man.component.AppComponent;
import me.garrevex.man.event.model.EventMessage;
import me.garrevex.man.util.ToastUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AATListActivity extends MvpActivity<ExamPaperPresenter> implements SwipeRefreshLayout.OnRefreshListener, ExamPaperContract.View2 {

    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.listView)
    SwipeMenuRecyclerView recyclerView;
    @BindView(R.id.errorView)
    ErrorView errorView;
    /**
     * Not bound from the layout. It is created in initAdapter, and showApiError null-checks it.
     */
    AnswerSheetAdapter adapter;
    @BindView(R.id.topView)
    View topView;

    @Override
    public void injectComponent(AppComponent appComponent) {
        AATListInjectorImpl
                .builder()
                .appComponent(appComponent)
                .examPaperModule(new ExamPaperModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        setStatusBarBackground(R.color.bg_red_orange);
        setToolbarBackground(R.color.bg_red);
        onTitleChanged("行测", getResources().getColor(R.color.white));
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp);
        refreshLayout.setOnRefreshListener(this);
        // Both retry handlers hide the error overlay before reloading, so the list and spinner are
        // visible again while the request runs.
        errorView.setApiErrorOnClickListener(v -> {
            errorView.hideAllView();
            loadExamPapers();
        });
        errorView.setEmptyViewOnClickListener(v -> {
            errorView.hideAllView();
            loadExamPapers();
        });
        // The adapter must exist before the first load, because showPapers and showApiError use
        // it.
        initAdapter();
        loadExamPapers();
    }

    @Override
    public boolean isSwipeBackEnabled() {
        return true;
    }

    /**
     * The single path used for the first load, pull-to-refresh, error retries and the 1090 event.
     */
    private void loadExamPapers() {
        presenter.loadExamPapers();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.a__answer_sheet;
    }

    /**
     * Returning true opts into the base class's event-bus registration, which is what lets onEvent
     * receive posts.
     */
    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }


    private void initAdapter() {
        // Starts with null data. The first successful showPapers supplies the items through
        // setNewData.
        adapter = new AnswerSheetAdapter(null);
        adapter.setPreLoadNumber(3);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        adapter.setListener(new AnswerSheetAdapter.AnswerSheetListener() {
            @Override
            public void showAnswerHtml(String html) {
                // A null or empty value shows a toast instead of opening WebViewActivity with
                // nothing to load.
                if (TextUtils.isEmpty(html)) {
                    ToastUtils.show("答案链接为空，请联系相关客服，或者重新上传答案");
                } else {
                    startActivity(WebViewActivityAutoBundle
                            .builder(html)
                            .createIntent(AATListActivity.this));
                }
            }

            @Override
            public void submitPaper(AATExamPaper paper) {
                openAnswerHint(paper);

            }

            // The resubmit path asks for confirmation first, because resubmitting removes the
            // previous score permanently. Only the positive button reaches openAnswerHint.
            @Override
            public void resubmitPaper(AATExamPaper paper) {
                MaterialDialog dialog = new MaterialDialog(AATListActivity.this);
                dialog.setTitle("提示");
                dialog.setMessage("重新提交将移除原来的成绩，并不可找回，请问是否重新提交");
                dialog.setNegativeButton("取消");
                dialog.setPositiveButton("确定", view -> openAnswerHint(paper));
                dialog.show();
            }
        });

    }

    @Override
    public void showLoading() {
        refreshLayout.setRefreshing(true);
    }

    @Override
    public void showMessage(String message) {

    }


    @Override
    public void hideLoading() {
        refreshLayout.setRefreshing(false);
    }

    @Override
    public void onRefresh() {
        loadExamPapers();
    }

    @Override
    public void showPapers(List<AATExamPaper> data) {
        // When the result is null or empty, the adapter's data is not replaced, so earlier items
        // stay in the adapter behind the empty view.
        if (data == null || data.size() == 0) {
            topView.setVisibility(View.GONE);
            errorView.showEmptyView("暂无数据");
        } else {
            errorView.hideAllView();
            adapter.setNewData(data);
            topView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The message is ignored, and a general error is shown exactly like an empty result.
     */
    @Override
    public void showError(String message) {
        topView.setVisibility(View.GONE);
        errorView.showEmptyView("暂无数据");
    }

    @Override
    public void showApiError(String message) {
        // If items are already listed, the failure is reported as a load-more failure and the
        // items stay visible. Example: five papers are shown and a refresh fails, so loadMoreFail
        // runs and the five remain. With no items, the full-screen API error view shows the
        // message instead.
        if (adapter != null && adapter.getData().size() != 0) {
            adapter.loadMoreFail();
        } else {
            topView.setVisibility(View.GONE);
            errorView.showApiErrorView(message);
        }
    }

    /**
     * ThreadMode.MAIN delivers the event on the main thread, so the UI work triggered by onRefresh
     * is allowed even if the post came from another thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage event) {
        // 1090：答案提交完成事件
        if (event.getCode() == 1090) {
            onRefresh();
        }
    }

    /**
     * The hint screen receives the paper's subNum and aupId. Both the submit and resubmit paths
     * open it.
     */
    private void openAnswerHint(AATExamPaper paper) {
        startActivity(AATAnswerHintActivityAutoBundle
                .builder(paper.getSubNum(), paper.getAupId())
                .createIntent(AATListActivity.this));
    }
}
