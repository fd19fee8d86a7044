/*
 * Shows the interview papers in a pull-to-refresh list and lets the user reload them. Every
 * resume, swipe or error-view tap goes through onRefresh, which asks the injected presenter to
 * load papers. The presenter answers through showLoading and hideLoading and then one of
 * showPapers, showEmptyState or showNetError. Each of those switches between the list area
 * (topView plus swipeRefreshLayout) and the ErrorView. initViews must build the menu and the list
 * before any of these calls arrive, because showPapers relies on adapter and footerView, which are
 * created there.
 */
package com.solbedor.shenluntiku.mvp.view.activity.interview.respond;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.solbedor.shenluntiku.R;
import com.solbedor.shenluntiku.di.component.interview.respond.ExercisesComponent;
import com.solbedor.shenluntiku.di.module.interview.respond.ExercisesListModule;
import com.solbedor.shenluntiku.mvp.contract.interview.respond.ExercisesContract;
import com.solbedor.shenluntiku.mvp.presenter.interview.respond.ExercisesListPresenter;
import com.solbedor.shenluntiku.mvp.model.bean.PagingBean;
import com.solbedor.shenluntiku.mvp.model.bean.interview.InterviewExercises;
import com.solbedor.shenluntiku.mvp.view.adapter.interview.ExercisesAdapter;
import com.solbedor.shenluntiku.mvp.view.widget.ErrorView;
import com.solbedor.shenluntiku.mvp.view.widget.MaterialDialog;
import com.solbedor.shenluntiku.util.ClipboardUtil;

import java.util.List;

import me.garrevex.man.base.BaseActivity;
import me.garrevex.man.di.component.AppComponent;
import me.garrevex.man.util.ToastUtil;

public class ExercisesListActivity extends BaseActivity<ExercisesListPresenter> implements ExercisesContract.View, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.topView)
    View topView;
    @BindView(R.id.listView)
    RecyclerView listView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.errorView)
    ErrorView errorView;
    @BindView(R.id.menuView)
    LinearLayout menuView;
    /**
     * Not bound from the layout; initMenu inflates it and adds it to menuView.
     */
    ImageView menuImage;

    /**
     * Inflated once in initListView and attached again after each new data set.
     */
    View footerView;

    ExercisesAdapter adapter;

    String title = "";

    @Override
    public void setupComponent(AppComponent appComponent) {
        // Builds the Dagger component with a module that holds this activity as the contract's
        // view, then injects the presenter field that the refresh calls use.
        ExercisesComponent.builder().appComponent(appComponent).exercisesListModule(new ExercisesListModule(ExercisesListActivity.this)).build().inject(ExercisesListActivity.this);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        initMenu();
        initListView();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.a_interview_exercises_list;
    }

    @Override
    public void showMessage(String s) {
    }

    @Override
    public void showLoading() {
        swipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void hideLoading() {
        swipeRefreshLayout.setRefreshing(false);
        // adapter stays null until initListView runs, so the check keeps an early hideLoading from
        // failing; ending a pending load-more stops the adapter's loading state along with the
        // refresh spinner.
        if (adapter != null) {
            if (adapter.isLoading()) {
                adapter.loadMoreComplete();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume means that changes made on a screen opened from this list show
        // up when the user comes back.
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // The true flag marks an initial load, and the endpoint is fixed.
        presenter.loadPapers(true, "http://api.example/api/interview/papers");
    }

    @Override
    public void showEmptyState(String msg) {
        // Hides the list and top bar, shows the empty view, and also opens a dialog whose button
        // copies the contact number from the message to the clipboard.
        swipeRefreshLayout.setVisibility(View.GONE);
        topView.setVisibility(View.GONE);
        errorView.showEmptyView("暂无试卷");
        MaterialDialog dialog = new MaterialDialog(this);
        dialog.setTitle("提示");
        dialog.setCanceledOnTouchOutside(true);
        dialog.setMessage("题目已分配完，请联系工作人员，微信号：13000000000");
        dialog.setPositiveButton("复制", view -> {
            ClipboardUtil.copy("13000000000");
            ToastUtil.show("复制成功");
        });
        dialog.show();
    }

    @Override
    public void showPapers(boolean init, PagingBean<List<InterviewExercises>> info) {
        // The init flag is not checked: every call replaces the whole data set.
        errorView.hideAllView();
        swipeRefreshLayout.setVisibility(View.VISIBLE);
        topView.setVisibility(View.VISIBLE);
        // The old footer is removed before new data is set and added back afterwards, so one
        // footer sits under the list instead of piling up with each refresh.
        adapter.removeAllFooterView();
        adapter.setNewData(info.getData());
        adapter.addFooterView(footerView);
    }

    @Override
    public void showNetError(String errorMsg) {
        topView.setVisibility(View.GONE);
        swipeRefreshLayout.setVisibility(View.GONE);
        errorView.showNetErrorView();
    }


    private void initListView() {
        setToolbarColor(R.color.bg_red);
        setStatusBarColor(R.color.bg_red);
        onTitleChanged("面试精细点评", getResources().getColor(R.color.white));
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp);
        // Inflated with a null parent; it gets its layout parameters when the adapter attaches it.
        footerView = LayoutInflater.from(this).inflate(R.layout.view_interview_exercises_bottom, null);
        listView.setLayoutManager(new LinearLayoutManager(ExercisesListActivity.this));
        adapter = new ExercisesAdapter();
        adapter.bindToRecyclerView(listView);
        adapter.disableLoadMoreIfNotFullPage();
        adapter.setPreLoadNumber(3);
        swipeRefreshLayout.setOnRefreshListener(this);
        // Both error states recover the same way: the error view is cleared and the same reload
        // that a swipe starts runs again.
        errorView.setEmptyViewOnClickListener(view -> {
            errorView.hideAllView();
            onRefresh();
        });
        errorView.setNetErrorOnClickListener(view -> {
            errorView.hideAllView();
            onRefresh();
        });
    }

    private void initMenu() {
        menuView.setVisibility(View.VISIBLE);
        // The icon is inflated without a parent and then added, while the click listener sits on
        // menuView, so the whole menu area opens the help dialog about how papers are assigned.
        menuImage = (ImageView) LayoutInflater.from(this).inflate(R.layout.menu_image, null);
        menuView.addView(menuImage);
        menuImage.setBackgroundResource(R.drawable.ico_white_question);
        menuView.setOnClickListener(view -> {
            MaterialDialog dialog = new MaterialDialog(this);
            dialog.setTitle("提示");
            dialog.setCanceledOnTouchOutside(true);
            dialog.setMessage("新用户将会分配一道题进行体验，全部点评完后，将会开启下一套面试卷。");
            dialog.setPositiveButton("确定");
            dialog.show();
        });
    }

}
