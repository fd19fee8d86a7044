/*
 * Shows the interview subjects of one exercise in a list, with a button that orders correction for
 * the subjects still marked unpaid. initData runs setupViews first, which fills the adapter from
 * detail and wires the throttled button tap to buildOrderJson and orderPresenter.loadOrderDetail.
 * It then runs updateOptionButton, which needs the adapter to exist. showOrderStatus records the
 * order id and opens the order screen. A main-thread EventBus message with code 1070 and that id
 * marks every subject paid, recomputes the button and posts 2010.
 */
package com.solbedor.shenluntiku.module.shenlun.mvp.view.fragment.interview;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;

import com.jakewharton.rxbinding2.view.RxView;
import com.solbedor.shenluntiku.R;
import com.solbedor.shenluntiku.integration.analytics.AnalyticsHelper;
import com.solbedor.shenluntiku.module.common.provider.ExamModule;
import com.solbedor.shenluntiku.module.common.mvp.contract.OrderDetailContract;
import com.solbedor.shenluntiku.module.common.mvp.model.bean.order.BaseOrder;
import com.solbedor.shenluntiku.module.common.mvp.model.bean.order.InterviewType;
import com.solbedor.shenluntiku.module.common.mvp.presenter.OrderDetailPresenter;
import com.solbedor.shenluntiku.module.common.mvp.view.activity.OrderDetailActivityAutoBundle;
import com.solbedor.shenluntiku.module.mianshi.mvp.model.bean.InterviewExercisesDetail;
import com.solbedor.shenluntiku.module.mianshi.mvp.model.bean.InterviewSubject;
import com.solbedor.shenluntiku.module.mianshi.mvp.view.adapter.InterviewSubjectResultAdapter;
import com.solbedor.shenluntiku.module.shenlun.component.MSTaskSubjectResultFragmentComponent;
import com.solbedor.shenluntiku.module.shenlun.di.ShenlunStatsModule;
import com.solbedor.shenluntiku.module.shenlun.mvp.contract.EmptyStubContract;
import com.solbedor.shenluntiku.module.shenlun.mvp.presenter.SubjectListPresenter;
import com.zalnevex.autobundle.AutoBundleField;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import me.garrevex.man.base.MvpFragment;
import me.garrevex.man.component.AppComponent;
import me.garrevex.man.event.model.EventMessage;
import me.garrevex.man.integration.EventManager;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MSTaskSubjectResultFragment extends MvpFragment<SubjectListPresenter> implements OrderDetailContract.View2, EmptyStubContract.View2 {

    @BindView(R.id.listView)
    RecyclerView listView;

    /**
     * Must be non-null by initData, because setupViews and updateOptionButton read
     * detail.getList(). It comes from newInstance or from the argument bundle.
     */
    @AutoBundleField(required = false)
    InterviewExercisesDetail detail;//选中的试题列表

    @BindView(R.id.optionBtn)
    Button optionBtn;

    /**
     * Set through MSTaskSubjectResultFragmentInjector.setPresenter and used only for the button
     * tap.
     */
    OrderDetailPresenter orderPresenter;

    /**
     * Holds 0 until showOrderStatus or the bundle sets it, so before that only an event carrying 0
     * matches in onEvent.
     */
    @AutoBundleField(required = false)
    int orderId;

    @Override
    protected boolean isAutoBundleEnabled() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.f_interview_exercises_subject_result;
    }

    @Override
    public void injectComponent(AppComponent appComponent) {
        MSTaskSubjectResultFragmentComponent.builder().setIntegrationComponent(appComponent)
                .setModule(new ShenlunStatsModule(this))
                .setCommonModule(new ExamModule(this))
                .build().inject(this);
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

        // setupViews must run first, because updateOptionButton does nothing while adapter is
        // still null.
        setupViews();
        updateOptionButton();
    }

    InterviewSubjectResultAdapter adapter;

    @Override
    public void onResume() {
        super.onResume();
        // The page name must match the one passed to onPageEnd in onPause so that start and end
        // pair up.
        AnalyticsHelper.getInstance().onPageStart(activity, "MSTaskSubjectResultFragment");
    }

    @Override
    public void onPause() {
        super.onPause();
        AnalyticsHelper.getInstance().onPageEnd(activity, "MSTaskSubjectResultFragment");
    }

    public void setDetail(InterviewExercisesDetail detail) {
        this.detail = detail;
    }

    /**
     * Assigns detail directly rather than through the arguments bundle.
     */
    public static MSTaskSubjectResultFragment newInstance(InterviewExercisesDetail detail) {
        MSTaskSubjectResultFragment mSTaskSubjectResultFragment = new MSTaskSubjectResultFragment();
        mSTaskSubjectResultFragment.setDetail(detail);
        return mSTaskSubjectResultFragment;
    }

    private void setupViews() {
        listView.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new InterviewSubjectResultAdapter();
        adapter.bindToRecyclerView(listView);
        adapter.disableLoadMoreIfNotFullPage();
        adapter.setPreLoadNumber(3);
        adapter.setNewData(detail.getList());

        // throttleFirst passes the first tap and drops further taps within the next 250 ms, so a
        // double tap sends one order request.
        RxView.clicks(optionBtn)
                .throttleFirst(250, TimeUnit.MILLISECONDS)
                .subscribe(o -> {
                    orderPresenter.loadOrderDetail(buildOrderJson());
                });

    }

    /**
     * Derives both button states from the list. The button is visible when any subject has
     * needCorr 1 and payStatus 1, and enabled unless such a subject also has status 1. Example:
     * one subject with needCorr 1, payStatus 1 and status 1 gives a visible but disabled button;
     * with status 10 it is visible and enabled; once payStatus is 5 the button is gone.
     */
    private void updateOptionButton() {
        if (this.adapter != null) {
            adapter.notifyDataSetChanged();
            boolean hide = true;
            boolean hasUnPay = false;
            for (InterviewSubject subject : detail.getList()) {
                if (subject.getNeedCorr() == 1)
                    if (subject.getStatus() == 1 && subject.getPayStatus() == 1) {
                        hide = false;//还有未批改的
                    }
                if (subject.getNeedCorr() == 1 && subject.getPayStatus() == 1) {
                    hasUnPay = true;
                }
            }
            optionBtn.setEnabled(hide);
            optionBtn.setVisibility(hasUnPay ? View.VISIBLE : View.GONE);
        }
    }


    @Override
    public void showMessage(@NonNull String message) {

    }

    @Override
    public void showLoading() {
        helper.show("", false);
    }

    @Override
    public void hideLoading() {
        helper.dismiss();
    }


    /**
     * Builds the order from subjects that need correction and are unpaid, the same filter that
     * makes the button visible. uesIds and pfbIds are filled in step, so index i in each belongs
     * to the same subject. For example, subjects (uesId 11, pfbId 21, unpaid) and (uesId 12, paid)
     * give [11] and [21]. With no such subject both lists are empty.
     */
    private String buildOrderJson() {

        List<Integer> uesIds = new ArrayList<>();
        List<Integer> pfbIds = new ArrayList<>();

        for (InterviewSubject subject : detail.getList()) {
            if (subject.getNeedCorr() == 1 && subject.getPayStatus() == 1) {//未支付
                uesIds.add(subject.getUesId());
                pfbIds.add(subject.getPfbId());
            }
        }

        InterviewType interviewBean = new InterviewType();
        interviewBean.setUepId(detail.getUepId());
        interviewBean.setUesId(uesIds);

        BaseOrder<InterviewType> baseBeanBaseBean = new BaseOrder<>();
        baseBeanBaseBean.setBusinessType(5);
        baseBeanBaseBean.setData(interviewBean);
        baseBeanBaseBean.setPfbIds(pfbIds);

        return BaseOrder.makeBaseOrderListToJson(baseBeanBaseBean);
    }


    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public void onEvent(EventMessage event) {
        // Only code 1070 for the order this fragment started is handled; other messages and other
        // orders are ignored.
        if (event.getCode() == 1070 && event.getIntValue() == orderId) {//刷新订单
            detail.setPayStatus(5);
            // After this loop no subject has payStatus 1, so updateOptionButton removes the
            // button.
            for (InterviewSubject subject : detail.getList()) {
                subject.setPayStatus(5);
                subject.setStatus(10);//修改为待批改，即使用户没有回答
            }
            updateOptionButton();
            // Other subscribers get code 2010 only after this fragment's list and button have been
            // updated.
            EventManager.getInstance().post(2010);
        }
    }

    @Override
    public void showOrderStatus(int orderId) {
        // Stored before the order screen opens so that the later 1070 event for this order can be
        // matched in onEvent.
        this.orderId = orderId;
        startActivity(OrderDetailActivityAutoBundle.builder(orderId).createIntent(activity));
    }


    /**
     * Lets outside code recompute the button and redraw the list after it changes the subjects.
     */
    public void refresh() {
        updateOptionButton();
    }
}
