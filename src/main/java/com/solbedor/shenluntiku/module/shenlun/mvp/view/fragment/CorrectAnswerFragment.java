/*
 * Shows the state of a submitted answer correction from a CorrectDetail and passes taps on to the
 * host. initData first runs updateStatusViews, which hides all four state panels and then reveals
 * one chosen by the detail's status; the detail's correction type decides whether online-answer or
 * answer-sheet controls appear. initData then wires throttled click streams. Action taps go to the
 * ViewCallback host, which is captured in onAttach and cleared in onDetach, while panel taps only
 * post event 1095 through EventManager. The host can later call showSubmittedState to switch the
 * view to the submitted panel without reloading the detail.
 */
package com.solbedor.shenluntiku.module.shenlun.mvp.view.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jakewharton.rxbinding2.view.RxView;
import com.solbedor.shenluntiku.R;
import com.solbedor.shenluntiku.module.common.mvp.view.activity.WebViewActivityAutoBundle;
import com.solbedor.shenluntiku.module.shenlun.mvp.model.bean.CorrectDetail;
import com.solbedor.shenluntiku.module.shenlun.mvp.view.fragment.callback.ViewCallback;
import com.zalnevex.autobundle.AutoBundleField;

import java.util.concurrent.TimeUnit;

import me.garrevex.man.base.MvpFragment;
import me.garrevex.man.component.AppComponent;
import me.garrevex.man.integration.EventManager;

/**
 * Holds the views bound by id in CorrectAnswerFragment_ViewBinding, the detail read from the
 * arguments, and the host callback.
 */
public class CorrectAnswerFragment extends MvpFragment {
    @BindView(R.id.firstLayout)
    LinearLayout firstLayout;
    @BindView(R.id.bodyLayout)
    LinearLayout bodyLayout;
    @BindView(R.id.writeLayout)
    LinearLayout writeLayout;
    @BindView(R.id.secondLayout)
    LinearLayout secondLayout;
    @BindView(R.id.statusIco)
    ImageView statusIco;
    @BindView(R.id.statusTV)
    TextView statusTV;
    @BindView(R.id.statusHintTV)
    TextView statusHintTV;
    @BindView(R.id.bodyBtn)
    LinearLayout bodyBtn;
    @BindView(R.id.writeBtn)
    LinearLayout writeBtn;
    @BindView(R.id.thirdLayout)
    LinearLayout thirdLayout;
    @BindView(R.id.checkReport)
    Button checkReport;
    @BindView(R.id.fourthLayout)
    LinearLayout fourthLayout;
    /**
     * Optional argument stored under the key "detail". updateStatusViews and the report click both
     * read it, so it has to be set through newInstance, setDetail or the arguments before initData
     * runs.
     */
    @AutoBundleField(required = false)
    CorrectDetail detail;


    /**
     * Host callback, null from onDetach until the next onAttach, which is why every action handler
     * checks it before calling.
     */
    ViewCallback listener;

    /**
     * Nothing is injected; the fragment takes nothing from the component.
     */
    @Override
    protected void injectComponent(AppComponent appComponent) {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {

        // The panels are laid out before the click streams are wired; both steps need the bound
        // views, and the first also needs a non-null detail.
        updateStatusViews();
        setupClickListeners();
    }

    @Override
    protected boolean isAutoBundleEnabled() {
        // Turns on argument binding for the @AutoBundleField detail.
        return true;
    }

    /**
     * Setup click listeners using RxBinding
     */
    private void setupClickListeners() {
        // throttleFirst lets the first tap through and drops any taps in the next 300 ms, so a
        // double tap submits only once.
        RxView.clicks(bodyLayout)
                .throttleFirst(300, TimeUnit.MILLISECONDS)
                .subscribe(aVoid -> {
                    // Body taps post event 1095 before asking the host to submit the online
                    // answer. Write taps only call onUploadAnswerSheet.
                    EventManager.getInstance().post(1095);
                    if (listener != null) {
                        listener.onSubmitOnlineAnswer();
                    }
                });

        // Same 300 ms throttle. A tap on the answer-sheet panel only asks the host to upload and
        // posts no event.
        RxView.clicks(writeLayout)
                .throttleFirst(300, TimeUnit.MILLISECONDS)
                .subscribe(aVoid -> {
                    if (listener != null) {
                        listener.onUploadAnswerSheet();
                    }
                });

        // bodyBtn and writeBtn repeat the bodyLayout and writeLayout actions for the resubmit
        // controls shown in the second panel.
        RxView.clicks(bodyBtn)
                .throttleFirst(300, TimeUnit.MILLISECONDS)
                .subscribe(aVoid -> {
                    EventManager.getInstance().post(1095);
                    if (listener != null) {
                        listener.onSubmitOnlineAnswer();
                    }
                });

        RxView.clicks(writeBtn)
                .throttleFirst(300, TimeUnit.MILLISECONDS)
                .subscribe(aVoid -> {
                    if (listener != null) {
                        listener.onUploadAnswerSheet();
                    }
                });

        // Open the report page when a report URL is present
        RxView.clicks(checkReport)
                .throttleFirst(300, TimeUnit.MILLISECONDS)
                .subscribe(aVoid -> {
                    // A null or blank report URL makes the tap do nothing; updateStatusViews also
                    // hides the button in that case.
                    if (!TextUtils.isEmpty(detail.getReportUrl())){
                        // WebViewActivityAutoBundle builds an intent carrying the URL, started
                        // from the fragment's activity field.
                        startActivity(WebViewActivityAutoBundle.builder(detail.getReportUrl()).createIntent(activity));
                    }
                });

        // Panel taps only post event 1095, with a 500 ms throttle instead of the 300 ms used for
        // the action controls.
        RxView.clicks(firstLayout)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(aVoid -> {
                    EventManager.getInstance().post(1095);
                });

        RxView.clicks(secondLayout)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(aVoid -> {
                    EventManager.getInstance().post(1095);
                });

        RxView.clicks(thirdLayout)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(aVoid -> {
                    EventManager.getInstance().post(1095);
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.f_correct_subject_answer;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof ViewCallback) {
            listener = (ViewCallback) context;
        } else {
            // Attaching to a host that does not implement ViewCallback fails at once, so an
            // attached instance always has a listener.
            throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    public CorrectAnswerFragment() {
    }

    /**
     * Puts the detail on the instance through setDetail rather than into the arguments bundle.
     */
    public static CorrectAnswerFragment newInstance(CorrectDetail detail) {
        CorrectAnswerFragment fragment = new CorrectAnswerFragment();
        fragment.setDetail(detail);
        return fragment;
    }

    public void setDetail(CorrectDetail detail) {
        this.detail = detail;
    }

    /**
     * Update status views based on the correction status
     */
    private void updateStatusViews() {
        // All four panels are hidden first, and each branch below then shows exactly one of them,
        // so repeated runs never leave two panels visible.
        firstLayout.setVisibility(View.GONE);
        secondLayout.setVisibility(View.GONE);
        thirdLayout.setVisibility(View.GONE);
        fourthLayout.setVisibility(View.GONE);

        // Branch order matters. Status 5 is tested before the ranges, so it gets the rejection
        // panel rather than the 1–9 submitted panel, and 15 is tested before 10. For example, 0
        // gives the first panel, 5 rejection, 7 submitted, 12 the fourth panel and 20 the report
        // panel.
        if (detail.getStatus() < 1) {
            firstLayout.setVisibility(View.VISIBLE);
            // Correction type 10 shows the online-answer control; any other value shows the
            // answer-sheet upload control.
            if (detail.getCorrType() == 10) {
                bodyLayout.setVisibility(View.VISIBLE);
                writeLayout.setVisibility(View.GONE);
            } else {
                bodyLayout.setVisibility(View.GONE);
                writeLayout.setVisibility(View.VISIBLE);
            }

        } else if (detail.getStatus() == 5) {
            //驳回
            secondLayout.setVisibility(View.VISIBLE);
            // Rejection reuses the second panel with its own icon and texts, and keeps the same
            // choice of resubmit control.
            statusIco.setBackgroundResource(R.drawable.img_correct_reject);
            statusTV.setText("答案被驳回");
            statusHintTV.setText("请修改后重新提交");
            if (detail.getCorrType() == 10) {
                bodyBtn.setVisibility(View.VISIBLE);
                writeBtn.setVisibility(View.GONE);
            } else {
                bodyBtn.setVisibility(View.GONE);
                writeBtn.setVisibility(View.VISIBLE);
            }

        } else if (detail.getStatus() >= 15) {
            //报告完成
            thirdLayout.setVisibility(View.VISIBLE);
            // The report button appears only when a report URL is present.
            if (!TextUtils.isEmpty(detail.getReportUrl())){
                checkReport.setVisibility(View.VISIBLE);
            }else {
                checkReport.setVisibility(View.GONE);
            }
        } else if (detail.getStatus() >= 10) {
            // 10~14
            fourthLayout.setVisibility(View.VISIBLE);
        } else {
            // 1~9（5 除外）
            secondLayout.setVisibility(View.VISIBLE);
            // Statuses 1–4 and 6–9 land here, and the hint text changes with the correction type
            // along with the control.
            statusIco.setBackgroundResource(R.drawable.ico_correct_submit);
            statusTV.setText("答案提交成功");

            if (detail.getCorrType() == 10) {
                bodyBtn.setVisibility(View.VISIBLE);
                writeBtn.setVisibility(View.GONE);
                statusHintTV.setText("我们将在10分钟后开始批改，批改前你仍可修改并重新提交答案");
            } else {
                bodyBtn.setVisibility(View.GONE);
                writeBtn.setVisibility(View.VISIBLE);
                statusHintTV.setText("老师将在24小时内完成批改，批改前你仍可修改并重新提交答案");
            }

        }
    }

    /**
     * Update UI after answer submitted successfully
     */
    public void showSubmittedState() {
        // Skips the update when the fragment is detached, being removed or not visible, so a call
        // made while it is off screen changes nothing.
        if (isDetached() || isRemoving() || !isVisible()) {
            return;
        }
        // Sets the same views and texts as the 1–9 branch of updateStatusViews, so the result
        // matches a later reload that has such a status.
        firstLayout.setVisibility(View.GONE);
        secondLayout.setVisibility(View.VISIBLE);
        thirdLayout.setVisibility(View.GONE);
        fourthLayout.setVisibility(View.GONE);
        statusIco.setBackgroundResource(R.drawable.ico_correct_submit);
        statusTV.setText("答案提交成功");

        if (detail.getCorrType() == 10) {
            bodyBtn.setVisibility(View.VISIBLE);
            writeBtn.setVisibility(View.GONE);
            statusHintTV.setText("我们将在10分钟后开始批改，批改前你仍可修改并重新提交答案");
        } else {
            bodyBtn.setVisibility(View.GONE);
            writeBtn.setVisibility(View.VISIBLE);
            statusHintTV.setText("老师将在24小时内完成批改，批改前你仍可修改并重新提交答案");
        }

    }

}
