/*
 * Shows the user's answer cards as a pull-to-refresh list, filled by the presenter's load call.
 * Results arrive through showPapers or showError, which switch between the list, an empty state
 * and a network-error view whose retry reloads. Each row can open its answer link in a web view or
 * start a scan for its paper; resubmitting asks for confirmation first. The list also reloads on
 * bus code 1090, which the answer submit screen posts after a successful submission.
 */
package com.solbedor.shenluntiku.mvp.view.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.solbedor.shenluntiku.R;
import com.solbedor.shenluntiku.di.component.AATListComponent;
import com.solbedor.shenluntiku.di.module.AATListModule;
import com.solbedor.shenluntiku.mvp.contract.AATListContract;
import com.solbedor.shenluntiku.mvp.presenter.AATListPresenter;
import com.solbedor.shenluntiku.mvp.model.bean.AATExamPaper;
import com.solbedor.shenluntiku.mvp.view.adapter.AATListAdapter;
import com.solbedor.shenluntiku.mvp.view.widget.ErrorView;
import com.solbedor.shenluntiku.mvp.view.widget.MaterialDialog;
import com.tubb.smrv.SwipeMenuRecyclerView;

import java.util.List;

import me.garrevex.man.base.BaseActivity;
import me.garrevex.man.di.component.AppComponent;
import me.garrevex.man.bus.event.BusEvent;
import me.garrevex.man.utils.ToastUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 答题卡列表
 */

public class AATListActivity extends BaseActivity<AATListPresenter>
        implements SwipeRefreshLayout.OnRefreshListener, AATListContract.AATListView {

    /**
     * Hidden when there are no papers or when a load fails with an empty list; shown again only
     * after a non-empty result.
     */
    @BindView(R.id.topView)
    View topView;

    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.listView)
    SwipeMenuRecyclerView recyclerView;
    @BindView(R.id.errorView)
    ErrorView errorView;

    /**
     * Created in initList before the first load, so showPapers and showError normally find it set.
     */
    AATListAdapter adapter;


    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        AATListComponent.builder()
                .appComponent(appComponent)
                .aATListModule(new AATListModule(this))
                .build()
                .inject(this);
    }


    @Override
    protected void initData(Bundle savedInstanceState) {

        setStatusBarColor(R.color.bg_red_orange);
        setToolbarColor(R.color.bg_red);

        onTitleChanged("答题卡", getResources().getColor(R.color.white));

        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp);

        refreshLayout.setOnRefreshListener(this);

        // Hides the error view before reloading, so the refresh replaces the stale error.
        errorView.setNetErrorOnClickListener(v -> {
            errorView.hideAllView();
            loadPapers();
        });

        // initList must run before loadPapers so the adapter exists when results arrive.
        initList();

        loadPapers();
    }

    @Override
    public boolean isSwipeBackEnabled() {
        return true;
    }

    @Override
    protected boolean useEventBus() {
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
        // Loading is shown with the refresh spinner, so pull-to-refresh and programmatic reloads
        // look the same.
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

        // Null and empty lists are handled alike; setNewData is skipped, so the adapter keeps
        // whatever data it held before.
        if (papers == null || papers.size() == 0) {
            errorView.showEmptyView("暂无数据");
            topView.setVisibility(View.GONE);
            return;
        }

        adapter.setNewData(papers);
        errorView.hideAllView();
        topView.setVisibility(View.VISIBLE);

    }

    @Override
    public void showError(String errorMsg) {

        // When nothing is on screen, a failure replaces the list with the error view; when data is
        // already shown, only loadMoreFail is called and the list stays visible.
        if (adapter == null || adapter.getData().size() == 0) {
            topView.setVisibility(View.GONE);
            errorView.showNetErrorView();
        } else {
            adapter.loadMoreFail();
        }

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BusEvent event) {

        // Code 1090 is posted by AATAnswerSubmitActivity after a successful submit, so the list
        // picks up the new state.
        if (event.getCode() == 1090) {
            onRefresh();
        }

    }


    private void loadPapers() {
        presenter.load();
    }

    //设置列表点击监听
    private void initList() {

        // Starts with null data until showPapers supplies the first list.
        adapter = new AATListAdapter(null);
        adapter.setPreLoadNumber(3);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        adapter.setListener(new AATListAdapter.AATListAdapterListener() {
            @Override
            public void onLinkClick(String link) {

                // A null or empty link shows a toast instead of opening the web view.
                if (TextUtils.isEmpty(link)) {
                    ToastUtils.show("答案链接为空，请联系相关客服，或者重新上传答案");
                    return;
                }

                AATListActivity.this.startActivity(WebViewActivityAutoBundle.builder(link).build(AATListActivity.this));

            }

            @Override
            public void onScanClick(AATExamPaper paper) {
                startScan(paper);
            }

            @Override
            public void onResubmitClick(AATExamPaper paper) {

                MaterialDialog dialog = new MaterialDialog(AATListActivity.this);

                dialog.setTitle("提示");
                dialog.setMessage("重新提交将移除原来的成绩，并不可找回，请问是否重新提交");
                dialog.setNegativeButton("取消");
                // Only the positive button starts the scan; cancelling leaves the paper unchanged.
                dialog.setPositiveButton("确定", view -> {
                    startScan(paper);
                });
                dialog.show();

            }

        });

    }


    //启动扫描
    private void startScan(AATExamPaper paper) {

        // Passes the paper's getSubNum and getApId in the order the scan builder takes them.
        startActivity(AATAnswerScanActivityAutoBundle.builder(paper.getSubNum(), paper.getApId())
                .build(AATListActivity.this));

    }

}
