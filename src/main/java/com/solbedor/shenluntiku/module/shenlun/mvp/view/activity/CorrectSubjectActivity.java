/*
 * Shows the subjects of one correction, identified by the ueId extra, and opens related screens
 * from them. initData starts a presenter load, and the presenter reports back through showLoading,
 * hideLoading, showCorrectSubject or showLoadError. showCorrectSubject stores the result in
 * subject, builds the list on first use and sets the report, print and menu controls from the
 * report URL. The click handlers read subject, so they depend on a load having succeeded. An
 * EventBus action 2521 reloads the data and sets needRefresh, which makes the back press post
 * action 2520.
 */
package com.solbedor.shenluntiku.module.shenlun.mvp.view.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jakewharton.rxbinding2.view.RxView;
import com.solbedor.shenluntiku.R;
import com.solbedor.shenluntiku.module.common.mvp.view.activity.WebViewActivityAutoBundle;
import com.solbedor.shenluntiku.module.common.mvp.view.widget.ErrorView;
import com.solbedor.shenluntiku.module.common.mvp.view.widget.MaterialDialog;
import com.solbedor.shenluntiku.module.shenlun.component.DaggerCorrectSubjectComponent;
import com.solbedor.shenluntiku.module.shenlun.di.EighthModule;
import com.solbedor.shenluntiku.module.shenlun.mvp.contract.CorrectSubjectContract;
import com.solbedor.shenluntiku.module.shenlun.mvp.presenter.CorrectSubjectPresenter;
import com.solbedor.shenluntiku.module.shenlun.mvp.model.bean.CorrectDetail;
import com.solbedor.shenluntiku.module.shenlun.mvp.model.bean.CorrectSubject;
import com.solbedor.shenluntiku.module.shenlun.mvp.view.adapter.CorrectSubjectAdapter;
import com.solbedor.shenluntiku.util.BadgeUtil;
import com.zalnevex.autobundle.AutoBundleField;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import me.garrevex.man.base.MvpActivity;
import me.garrevex.man.component.AppComponent;
import me.garrevex.man.event.model.EventMessage;
import me.garrevex.man.integration.EventManager;
import me.garrevex.man.util.UiUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import q.rorbin.badgeview.Badge;

public class CorrectSubjectActivity extends MvpActivity<CorrectSubjectPresenter> implements CorrectSubjectContract.View2 {

    //菜单
    Badge menuPopup = null;

    @BindView(R.id.contentLayout)
    LinearLayout contentLayout;
    @BindView(R.id.listView)
    RecyclerView listView;
    @BindView(R.id.checkReport)
    Button checkReport;
    @BindView(R.id.errorView)
    ErrorView errorView;
    @BindView(R.id.menuView)
    LinearLayout menuView;
    /**
     * Built once by initMenu; while it is null the menu has not been set up.
     */
    TextView evaluateView;
    /**
     * Required extra; AutoBundle fills this and the two optional fields from the Intent because
     * isAutoBundleEnabled returns true.
     */
    @AutoBundleField
    int ueId;
    //是否超时
    @AutoBundleField(required = false)
    int isOverPeriodTime;
    //到期描述
    @AutoBundleField(required = false)
    String periodTimeDes;

    /**
     * Stays null until the first showSubjects call creates it.
     */
    CorrectSubjectAdapter adapter;
    /**
     * Last loaded result; null before the first successful load.
     */
    CorrectSubject subject;
    @BindView(R.id.printTV)
    TextView printTV;
    boolean loading = false;
    /**
     * Set only by event 2521 and read only by onBackPressedSupport.
     */
    boolean needRefresh = false;

    /**
     * Builds the Dagger component with EighthModule wrapping this view and injects this activity's
     * fields, including presenter.
     */
    @Override
    public void injectComponent(AppComponent appComponent) {
        DaggerCorrectSubjectComponent
                .builder()
                .setAppComponent(appComponent)
                .setModule(new EighthModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // setupClickListeners wires the click handlers before the first load. loading is true only until
        // showCorrectSubject runs, so only the first load shows the loading view. Reloads from
        // retry or event 2521 do not.
        setupClickListeners();
        loading = true;
        presenter.loadCorrectSubject(ueId);
    }

    @Override
    protected boolean isAutoBundleEnabled() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.a_correct_subject;
    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public void showLoading() {
        if (loading)
            helper.showLoadingView();
    }

    @Override
    public void hideLoading() {
        helper.hideLoadingView();
    }

    @Override
    public void showCorrectSubject(CorrectSubject correctSubject) {
        loading = false;
        subject = correctSubject;
        // Content is made visible again here because showLoadError hides it.
        contentLayout.setVisibility(View.VISIBLE);
        showSubjects();
        setTitle(correctSubject.getEloTitle());
        // With no report URL the button is disabled, print is hidden and the menu is not set up;
        // the menu only appears once a load returns a URL.
        if (TextUtils.isEmpty(correctSubject.getReportUrl())) {
            checkReport.setEnabled(false);
            printTV.setVisibility(View.INVISIBLE);
        } else {
            checkReport.setEnabled(true);
            printTV.setVisibility(View.VISIBLE);
            // A status of 40 or more passes false, and initMenu then calls hide(true) on the badge.
            initMenu(correctSubject.getStatus() >= 40 ? false : true);
        }
        // setNewData replaces the whole list on every load, so reloads do not duplicate items.
        adapter.setNewData(correctSubject.getSubjectsList());
    }


    @Override
    public void showLoadError() {
        // The content is hidden while the error view is shown; its retry listener comes from
        // setupClickListeners.
        contentLayout.setVisibility(View.GONE);
        errorView.showApiErrorView("");
    }

    @Override
    public void onBackPressedSupport() {
        // 2520 is posted only if a 2521 event arrived while this screen was open.
        if (needRefresh) {
            EventManager.getInstance().post(2520);
        }
        super.onBackPressedSupport();
    }

    private void setupClickListeners() {
        // throttleFirst passes the first click and drops any further clicks within 300 ms; the URL
        // is checked again at click time.
        RxView.clicks(checkReport).throttleFirst(300, TimeUnit.MILLISECONDS).subscribe(ignored -> {
            if (!TextUtils.isEmpty(subject.getReportUrl())) {
                startActivity(WebViewActivityAutoBundle.builder(subject.getReportUrl()).createIntent(activity));
            }
        });
        errorView.setApiErrorOnClickListener(v -> {
            // The error view is cleared before the reload so that only the new result shows.
            errorView.hideAllView();
            presenter.loadCorrectSubject(ueId);
        });
    }

    private void showSubjects() {
        // The adapter and item listener are created only on the first call; later calls change
        // nothing.
        if (adapter == null) {
            UiUtils.configRecyclerView(listView, new LinearLayoutManager(activity));
            adapter = new CorrectSubjectAdapter();
            adapter.bindToRecyclerView(listView);
            adapter.setPreLoadNumber(3);
            adapter.setOnItemClickListener((adapter, view, i) -> {
                // The clicked item is a CorrectDetail; this local name hides the subject field
                // inside the listener.
                CorrectDetail subject = (CorrectDetail) adapter.getItem(i);
                if (subject != null) {
                    // past the period, items with status 0 or 5 show the notice instead of the detail
                    if (isOverPeriodTime == 1 && (subject.getStatus() == 0 || subject.getStatus() == 5)) {
                        MaterialDialog materialDialog = new MaterialDialog(activity);
                        materialDialog.setTitle("提示");
                        materialDialog.setCanceledOnTouchOutside(true);
                        materialDialog.setMessage(periodTimeDes);
                        materialDialog.setPositiveButton("确定");
                        materialDialog.show();
                    } else {
                        // Otherwise the detail screen opens with this screen's ueId and the item's
                        // ssId.
                        startActivity(CorrectSubjectDetailActivityAutoBundle.builder(ueId).withSsId(subject.getSsId()).createIntent(activity));
                    }
                }
            });
        }
    }

    private void initMenu(boolean enabled) {
        // The badge is created once and reused. Nothing here reverses hide(true) once it is called.
        if (menuPopup == null) {
            menuPopup = BadgeUtil.createBadge(activity, menuView);
            menuPopup.setBadgeNumber(-1);
            menuPopup.setBadgeTextSize(3, true);
            menuPopup.setGravityOffset(12, 15, true);
        }
        if (!enabled) {
            menuPopup.hide(true);
        }
        // This block runs once, so menuView gets exactly one click subscription. The subscription
        // reads subject when clicked, so it sees the latest load. The subject list is cast to
        // ArrayList and must be one at runtime.
        if (evaluateView == null) {
            evaluateView = (TextView) LayoutInflater.from(activity).inflate(R.layout.menu_text, null);
            evaluateView.setText("评价");
            menuView.removeAllViews();
            menuView.addView(evaluateView);
            menuView.setVisibility(View.VISIBLE);
            RxView.clicks(menuView).throttleFirst(300, TimeUnit.MILLISECONDS).subscribe(ignored -> {
                startActivity(CorrectEvaluateActivityAutoBundle.builder((ArrayList) subject.getSubjectsList(), ueId).createIntent(activity));
            });
        }
    }

    @OnClick(R.id.printTV)
    public void onPrintTVClick() {
        // Before the first successful load subject is null, so the click does nothing; ueId is
        // passed as a string.
        if (subject != null)
            startActivity(PrintReportActivityAutoBundle.builder(subject.getEloTitle(), subject.getUeId() + "").createIntent(this));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage event) {
        switch (event.getAction()) {
            case 2521:
                presenter.loadCorrectSubject(ueId);
                needRefresh = true;
                break;
        }
    }
}
