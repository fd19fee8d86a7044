/*
 * Shows the subjects of an interview exercise in a list, with a button that builds an order from
 * the subjects with pay status 1 and asks the order presenter to load it. The detail arrives
 * through newInstance or the bundle, and initData fills the list before it sets the button.
 * showOrderStatus receives an order id, stores it and opens the order detail screen. That stored
 * id is what the event handler matches before it marks every subject with pay status 5 and updates
 * the button. refresh lets the host re-run the button logic after it changes detail.
 */
package com.solbedor.shenluntiku.module.mianshi.mvp.view.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;

import com.jakewharton.rxbinding2.view.RxView;
import com.solbedor.shenluntiku.R;
import com.solbedor.shenluntiku.integration.analytics.AnalyticsHelper;
import com.solbedor.shenluntiku.module.common.mvp.contract.OrderDetailContract;
import com.solbedor.shenluntiku.module.common.mvp.presenter.OrderDetailPresenter;
import com.solbedor.shenluntiku.module.common.provider.ExamModule;
import com.solbedor.shenluntiku.module.common.mvp.model.bean.order.BaseOrder;
import com.solbedor.shenluntiku.module.common.mvp.model.bean.order.InterviewType;
import com.solbedor.shenluntiku.module.common.mvp.view.activity.OrderDetailActivityAutoBundle;
import com.solbedor.shenluntiku.module.mianshi.di.respond.ExercisesSubjectResultComponent;
import com.solbedor.shenluntiku.module.mianshi.di.injection.second.ReviewViewModule;
import com.solbedor.shenluntiku.module.mianshi.mvp.contract.interview.InterviewHomeContract;
import com.solbedor.shenluntiku.module.mianshi.mvp.factory.InterviewHomePresenter;
import com.solbedor.shenluntiku.module.mianshi.mvp.model.bean.InterviewExercisesDetail;
import com.solbedor.shenluntiku.module.mianshi.mvp.model.bean.InterviewSubject;
import com.solbedor.shenluntiku.module.mianshi.mvp.view.adapter.InterviewSubjectResultAdapter;
import com.zalnevex.autobundle.AutoBundleField;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import me.garrevex.man.base.MvpFragment;
import me.garrevex.man.component.AppComponent;
import me.garrevex.man.integration.EventManager;
import me.garrevex.man.event.model.EventMessage;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ExercisesSubjectResultFragment extends MvpFragment<InterviewHomePresenter> implements OrderDetailContract.View2 ,InterviewHomeContract.View2{

    @BindView(R.id.listView)
    RecyclerView listView;

    @BindView(R.id.optionBtn)
    Button optionBtn;

    /**
     * Optional in the bundle and also set by newInstance; initView and updateOptionButton read its
     * list without a null check, so it must be set before initData runs.
     */
    @AutoBundleField(required = false)
    InterviewExercisesDetail detail;

    InterviewSubjectResultAdapter adapter;

    /**
     * Not bound by an annotation; ExercisesSubjectResultFragmentInjector writes it, and the option
     * button's click handler calls it.
     */
    OrderDetailPresenter orderPresenter;

    /**
     * Id of the last order passed to showOrderStatus, or the bundled value; it stays 0 when
     * neither has set it, and onEvent reacts only to events carrying this id.
     */
    @AutoBundleField(required = false)
    int orderId;

    @Override
    protected int getLayoutId() {
        return R.layout.f_interview_exercises_subject_result;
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
    public void injectComponent(AppComponent appComponent) {
        // Both modules receive this fragment, which implements the View2 interfaces of both the
        // order detail and interview home contracts.
        ExercisesSubjectResultComponent.builder()
                .setAppComponent(appComponent)
                .setModule(new ReviewViewModule(this))
                .setCommonModule(new ExamModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // initView must run first because it creates the adapter, and updateOptionButton does
        // nothing while the adapter is null.
        initView();
        updateOptionButton();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Uses the same page name as onResume so each start is paired with an end.
        AnalyticsHelper.getInstance().onPageEnd(activity,"ExercisesSubjectResultFragment");
    }

    @Override
    public void onResume() {
        super.onResume();
        AnalyticsHelper.getInstance().onPageStart(activity,"ExercisesSubjectResultFragment");
    }

    @Override
    public void showMessage(String message) {
        //不需要
    }

    @Override
    public void showLoading() {
        helper.show("",false);
    }

    @Override
    public void hideLoading() {
        helper.hide();
    }

    @Override
    public void showOrderStatus(int orderId) {

        // Kept so that a later payment event for this same order can be recognised in onEvent.
        this.orderId=orderId;

        startActivity(OrderDetailActivityAutoBundle.builder(this.orderId).createIntent(activity));
    }

    public void setDetail(InterviewExercisesDetail detail) {
        this.detail = detail;
    }

    /**
     * The detail goes only into the field, not into the arguments bundle.
     */
    public static ExercisesSubjectResultFragment newInstance(InterviewExercisesDetail detail){
        ExercisesSubjectResultFragment fragment = new ExercisesSubjectResultFragment();
        fragment.setDetail(detail);
        return fragment;
    }

    private void initView() {
        listView.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new InterviewSubjectResultAdapter();
        adapter.bindToRecyclerView(listView);
        // With few subjects the adapter shows no load-more footer.
        adapter.disableLoadMoreIfNotFullPage();
        adapter.setPreLoadNumber(3);
        adapter.setNewData(detail.getList());

        // throttleFirst drops clicks that come within 250 ms of an accepted one, so a double tap
        // sends one order request.
        RxView.clicks(optionBtn).throttleFirst(250L, TimeUnit.MILLISECONDS).subscribe(unit -> {
            orderPresenter.loadOrderDetail(buildOrderJson());
        });
    }

    /**
     * Refills the list from detail and sets the button. Pay status 5 on detail hides it. Otherwise
     * the button shows if any subject has pay status 1, and it is disabled if any such subject
     * also has status 1. Example: subjects (status 1, pay 1) and (status 0, pay 1) give a visible,
     * disabled button; (status 0, pay 1) and (status 1, pay 2) give a visible, enabled one; an
     * empty list hides it.
     */
    private void updateOptionButton() {
        if (adapter != null) {
            adapter.setNewData(detail.getList());
            if (detail.getPayStatus() == 5) {
                optionBtn.setVisibility(View.GONE);
            } else {
                boolean enable = true;
                boolean visible = false;
                for (InterviewSubject subject : detail.getList()) {
                    if (subject.getStatus() == 1&&subject.getPayStatus()==1){
                        enable = false;
                    }
                    if (subject.getPayStatus() == 1) {
                        visible = true;
                    }
                }
                optionBtn.setEnabled(enable);
                optionBtn.setVisibility(visible ? View.VISIBLE : View.GONE);
            }
        }
    }

    /**
     * Gathers uesId and pfbId from each subject with pay status 1 into two lists in list order. It
     * wraps them with the exercise's uepId into an order of business type 5 and serialises that
     * order. Example: subjects A (pay 1, uesId 7, pfbId 3), B (pay 5) and C (pay 1, uesId 9, pfbId
     * 4) give uesIds [7, 9] and pfbIds [3, 4]. With no such subject, both lists are empty.
     */
    private String buildOrderJson() {
        List<Integer> uesIds = new ArrayList<>();
        List<Integer> ids = new ArrayList<>();
        InterviewExercisesDetail d = detail;
        for (InterviewSubject subject : d.getList()) {
            if (subject.getPayStatus() == 1) {
                uesIds.add(subject.getUesId());
                ids.add(subject.getPfbId());
            }
        }
        InterviewType interviewType = new InterviewType();
        interviewType.setUepId(d.getUepId());
        interviewType.setUesId(uesIds);
        BaseOrder<InterviewType> baseOrder = new BaseOrder<>();
        baseOrder.setBusinessType(5);
        baseOrder.setData(interviewType);
        baseOrder.setPfbIds(ids);
        return BaseOrder.makeBaseOrderListToJson(baseOrder);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage message) {
        // Acts only on code 1070 for the stored order. It sets pay status 5 on detail and on every
        // subject, and status 10 on every subject. updateOptionButton then hides the button, and
        // code 2010 is posted for other listeners.
        if (message.getCode() == 1070 && message.getOrderId() == orderId) {
            detail.setPayStatus(5);
            for (InterviewSubject subject : detail.getList()) {
                subject.setPayStatus(5);
                subject.setStatus(10);
            }
            updateOptionButton();
            EventManager.getInstance().post(2010);
        }
    }

    public void refresh(){
        // Does nothing before initView has created the adapter.
        updateOptionButton();
    }
}
