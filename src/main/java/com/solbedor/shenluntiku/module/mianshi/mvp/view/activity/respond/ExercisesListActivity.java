/*
 * Shows a list of interview papers in a pull-to-refresh RecyclerView, with a help icon in the
 * toolbar menu. Every resume and every pull calls onRefresh, which asks the presenter to load
 * papers. The presenter answers through the View2 callbacks, and these switch the screen between
 * the list and the ErrorView. showExercises replaces the adapter data and re-adds one footer.
 * showMessage hides the list and shows an empty state plus a contact dialog, and showToast shows
 * the API error state. Tapping either error state clears it and reloads.
 */
package com.solbedor.shenluntiku.module.mianshi.mvp.view.activity.respond;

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
import com.solbedor.shenluntiku.module.common.mvp.model.bean.PagingBean;
import com.solbedor.shenluntiku.module.common.mvp.view.widget.ErrorView;
import com.solbedor.shenluntiku.module.common.mvp.view.widget.MaterialDialog;
import com.solbedor.shenluntiku.module.mianshi.di.injection.second.ListModule;
import com.solbedor.shenluntiku.module.mianshi.di.respond.ExercisesListComponent;
import com.solbedor.shenluntiku.module.mianshi.mvp.contract.interview.InterviewExercisesContract;
import com.solbedor.shenluntiku.module.mianshi.mvp.factory.InterviewExercisesListPresenter;
import com.solbedor.shenluntiku.module.mianshi.mvp.model.bean.InterviewExercises;
import com.solbedor.shenluntiku.module.mianshi.mvp.view.adapter.InterviewExercisesAdapter;
import com.solbedor.shenluntiku.util.ClipboardUtils;
import com.zalnevex.autobundle.AutoBundleField;

import java.util.List;

import me.garrevex.man.base.MvpActivity;
import me.garrevex.man.component.AppComponent;
import me.garrevex.man.util.ToastUtils;

public class ExercisesListActivity extends MvpActivity<InterviewExercisesListPresenter> implements SwipeRefreshLayout.OnRefreshListener, InterviewExercisesContract.View2 {


    @BindView(R.id.topView)
    View topView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.listView)
    RecyclerView listView;
    @BindView(R.id.errorView)
    ErrorView errorView;
    @BindView(R.id.menuView)
    LinearLayout menuView;
    /**
     * Created in initViews and null before then, so callbacks that use it rely on initViews having
     * run.
     */
    InterviewExercisesAdapter adapter;
    /**
     * Inflated once in initViews and attached again after each data replacement in showExercises.
     */
    View footerView;
    ImageView helpIcon;
    @AutoBundleField(required = false)
    String titleName;
    String tempText = "";
    /**
     * The default title is set here so it stays when the launching intent has no titleName; the
     * bundle binder only overwrites the field when the key is present.
     */
    public ExercisesListActivity(){
        titleName = "专业面试测评";
    }

    @Override
    protected boolean isAutoBundleEnabled() {
        return true;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

        initMenu();
        initViews();

    }

    @Override
    public void injectComponent(AppComponent appComponent) {
        // Builds the component with a ListModule wrapping this activity, then injects this
        // activity's dependencies from it.
        ExercisesListComponent.builder()
                .setAppComponent(appComponent)
                .setModule(new ListModule(this))
                .build().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.a_interview_exercises_list;
    }


    @Override
    public void showTip(String url) {

    }

    @Override
    public void showLoading() {

        swipeRefreshLayout.setRefreshing(true);

    }


    /**
     * Ends both the pull-to-refresh spinner and the adapter's load-more state. The adapter is null
     * only until initViews has run.
     */
    @Override
    public void hideLoading() {

        swipeRefreshLayout.setRefreshing(false);
        if (adapter != null && adapter.isLoading()) {
            adapter.loadMoreComplete();
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, including the first start, so coming back from another screen
        // also refreshes the list.
        onRefresh();
    }

    @Override
    public void onRefresh() {

        String requestUrl = "http://api.example/api/interview/papers";

        // The first argument is always true from this screen, for both pull-to-refresh and resume.
        presenter.loadExercises(true, requestUrl);

    }

    @Override
    public void showMessage(String msg) {
        // Hides the list and header and shows the empty state, then opens a dialog whose positive
        // button copies a contact id to the clipboard and confirms with a toast.
        swipeRefreshLayout.setVisibility(View.GONE);
        topView.setVisibility(View.GONE);
        errorView.showEmptyView("暂无试卷");
        final MaterialDialog dialog = new MaterialDialog(this);
        dialog.setTitle("提示");
        dialog.setCanceledOnTouchOutside(true);
        dialog.setMessage("题目已分配完，请联系工作人员，微信号：13000000000");
        dialog.setPositiveButton("复制", view -> {
            ClipboardUtils.copyToClipboard("13000000000");
            ToastUtils.show("复制成功");

        });
        dialog.show();
    }

    @Override
    public void showExercises(boolean isFresh, PagingBean<List<InterviewExercises>> exercises) {
        // Clears any error or empty state and shows the list and header again before the data is
        // swapped.
        errorView.hideAllView();
        swipeRefreshLayout.setVisibility(View.VISIBLE);
        topView.setVisibility(View.VISIBLE);
        // The footer is removed and added again so only one footer remains after each reload;
        // every call replaces the whole data set rather than appending to it.
        adapter.removeAllFooterView();
        adapter.setNewData(exercises.getData());
        adapter.addFooterView(footerView);


    }

    @Override
    public void showToast(String msg) {
        // The API-failure path: hides the list and header and shows the error view with the given
        // message.
        topView.setVisibility(View.GONE);
        swipeRefreshLayout.setVisibility(View.GONE);
        errorView.showApiErrorView(msg);
    }

    private void initViews() {

        setStatusBarBackground(R.color.bg_red);
        setToolbarBackground(R.color.bg_red);
        setTitle(titleName);
        onTitleChanged(titleName, getResources().getColor(R.color.white));
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp);


        // Inflated with a null parent, so the root's layout params from the XML are not applied
        // when it is added as the footer.
        footerView = LayoutInflater.from(this).inflate(R.layout.view_interview_exercises_bottom, null);
        listView.setLayoutManager(new LinearLayoutManager(this));

        adapter = new InterviewExercisesAdapter();
        // The adapter is attached to the list. Load-more is turned off while the data does not
        // fill a page, and it triggers 3 items before the end.
        adapter.bindToRecyclerView(listView);
        adapter.disableLoadMoreIfNotFullPage();
        adapter.setPreLoadNumber(3);
        swipeRefreshLayout.setOnRefreshListener(this);

        // The empty state and the API-error state retry the same way: hide the error view, then
        // reload.
        errorView.setEmptyViewOnClickListener(v -> {
            errorView.hideAllView();
            onRefresh();
        });
        errorView.setApiErrorOnClickListener(v -> {
            errorView.hideAllView();
            onRefresh();
        });

    }

    private void initMenu() {


        menuView.setVisibility(View.VISIBLE);
        helpIcon = (ImageView) LayoutInflater.from(this).inflate(R.layout.menu_image, null);
        menuView.addView(helpIcon);
        helpIcon.setBackgroundResource(R.drawable.ico_white_question);

        // The listener is on the whole menu container, not on the icon, so a tap anywhere in
        // menuView opens the info dialog.
        menuView.setOnClickListener(view -> {

            final MaterialDialog dialog = new MaterialDialog(this);
            dialog.setTitle("提示");
            dialog.setCanceledOnTouchOutside(true);
            dialog.setMessage("新用户将会分配一道题进行体验，全部点评完后，将会开启下一套面试卷。");
            dialog.setPositiveButton("确定");
            dialog.show();

        });
    }


}
