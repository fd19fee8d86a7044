/*
 * Shows one interview question and, depending on the subject's status, pay status and correction
 * flags, its answer controls, a correction report row, a comment prompt and three collapsible
 * sections (model answer, examiner remarks, analysis). Field values arrive either through the
 * newInstance setters or through the AutoBundle bind from the fragment arguments. initData then
 * fills the views with bindSubjectData and wires the click handlers. Clicks open other screens,
 * show tip dialogs or ask the injected OrderDetailPresenter to load an order, whose result comes
 * back through showOrderStatus. Bus events and refreshContent change the shared subject and rerun
 * bindSubjectData, so the views follow its current fields.
 */
package com.solbedor.shenluntiku.module.shenlun.mvp.view.fragment.interview;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jakewharton.rxbinding2.view.RxView;
import com.solbedor.shenluntiku.R;
import com.solbedor.shenluntiku.integration.analytics.AnalyticsHelper;
import com.solbedor.shenluntiku.module.common.provider.ExamModule;
import com.solbedor.shenluntiku.module.common.mvp.contract.OrderDetailContract;
import com.solbedor.shenluntiku.module.common.mvp.presenter.OrderDetailPresenter;
import com.solbedor.shenluntiku.module.common.mvp.model.bean.order.BaseOrder;
import com.solbedor.shenluntiku.module.common.mvp.model.bean.order.InterviewType;
import com.solbedor.shenluntiku.module.common.mvp.view.activity.OrderDetailActivityAutoBundle;
import com.solbedor.shenluntiku.module.common.mvp.view.activity.WebViewActivityAutoBundle;
import com.solbedor.shenluntiku.module.common.mvp.view.widget.MaterialDialog;
import com.solbedor.shenluntiku.module.common.mvp.view.widget.PlayVoiceView;
import com.solbedor.shenluntiku.module.mianshi.mvp.model.bean.InterviewSubject;
import com.solbedor.shenluntiku.module.mianshi.mvp.view.activity.respond.ExercisesCommentActivityAutoBundle;
import com.solbedor.shenluntiku.module.shenlun.component.MSTaskContentComponentImpl;
import com.solbedor.shenluntiku.module.shenlun.di.ReportFragmentModule;
import com.solbedor.shenluntiku.module.shenlun.mvp.contract.EmptyContract;
import com.solbedor.shenluntiku.module.shenlun.mvp.presenter.ReviewPresenter;
import com.solbedor.shenluntiku.module.shenlun.mvp.view.activity.interview.MSTaskSubjectActivityAutoBundle;
import com.solbedor.shenluntiku.util.ChineseNumeralUtil;
import com.solbedor.shenluntiku.util.RichTextHelper;
import com.zalnevex.autobundle.AutoBundleField;

import javax.inject.Inject;

import me.garrevex.man.base.MvpFragment;
import me.garrevex.man.component.AppComponent;
import me.garrevex.man.event.model.EventMessage;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MSTaskContentFragment extends MvpFragment<ReviewPresenter> implements OrderDetailContract.View2, EmptyContract.View2 {


    /**
     * Optional arguments, filled by newInstance or by the AutoBundle bind because
     * isAutoBundleEnabled returns true. Unset ints stay 0, except index, which starts at -1.
     */
    @AutoBundleField(required = false)
    InterviewSubject subject;
    /**
     * Zero-based position of the question: the rejection dialog title shows index + 1, so index 0
     * is titled as question one.
     */
    @AutoBundleField(required = false)
    int index = -1;
    @AutoBundleField(required = false)
    int uepId;
    @AutoBundleField(required = false)
    int epId;
    /**
     * newInstance never sets this. showOrderStatus fills it, and onEvent compares it with the
     * event's int value to tell whether a payment event belongs to this question.
     */
    @AutoBundleField(required = false)
    int orderId;
    /**
     * Only the value 1 is checked. When it is 1, the start and resubmit clicks show periodTimeDes
     * in a dialog instead of opening the answering screen.
     */
    @AutoBundleField(required = false)
    int isOverPeriodTime;
    @AutoBundleField(required = false)
    String periodTimeDes;


    @BindView(R.id.contentTV)
    TextView contentTV;

    @BindView(R.id.answerMore)
    ImageView answerMoreIV;
    @BindView(R.id.answerStart)
    Button answerStartBtn;
    @BindView(R.id.answerVoiceView)
    PlayVoiceView answerVoiceView;

    @BindView(R.id.reportView)
    LinearLayout reportView;
    @BindView(R.id.reportTitleTV)
    TextView reportTitleTV;
    @BindView(R.id.reportStateTV)
    TextView reportStateTV;

    @BindView(R.id.evaluateView)
    LinearLayout evaluateView;
    @BindView(R.id.evaluateHintTV)
    TextView evaluateHintTV;

    @BindView(R.id.modelLayout)
    LinearLayout modelLayout;
    @BindView(R.id.modelView)
    LinearLayout modelView;
    @BindView(R.id.modelTitleTV)
    TextView modelTitleTV;
    @BindView(R.id.modelArrowIV)
    ImageView modelArrowIV;
    @BindView(R.id.modelVoiceView)
    PlayVoiceView modelVoiceView;

    @BindView(R.id.explainLayout)
    LinearLayout explainLayout;
    @BindView(R.id.explainView)
    LinearLayout explainView;
    @BindView(R.id.explainTitleTV)
    TextView explainTitleTV;
    @BindView(R.id.explainArrowIV)
    ImageView explainArrowIV;
    @BindView(R.id.explainVoiceView)
    PlayVoiceView explainVoiceView;

    @BindView(R.id.analysisLayout)
    LinearLayout analysisLayout;
    @BindView(R.id.analysisView)
    LinearLayout analysisView;
    @BindView(R.id.analysisTitleTV)
    TextView analysisTitleTV;
    @BindView(R.id.analysisArrowIV)
    ImageView analysisArrowIV;
    @BindView(R.id.analysisContentTV)
    TextView analysisContentTV;

    /**
     * Makes the analysis rich text load only on the first expansion; later clicks only toggle
     * visibility.
     */
    boolean analysisLoaded = false;

    public interface ContentListener {
        void showPeriodTimeTip();
    }

    /**
     * Supplied by injectComponent. The report row click hands it a serialised order, and the
     * resulting order id reaches showOrderStatus.
     */
    @Inject
    OrderDetailPresenter orderPresenter;

    /**
     * Created on the first showRejectionDialog call and reused afterwards, so later calls reshow
     * it with the title and message from its first creation.
     */
    MaterialDialog rejectDialog = null;

    ContentListener listener;

    @Override
    public void injectComponent(AppComponent appComponent) {

        MSTaskContentComponentImpl.builder().setManComponent(appComponent)
            .setModule(new ReportFragmentModule(this))
            .setCommonModule(new ExamModule(this)).build().inject(this);
    }

    /**
     * Fills the views before wiring the listeners; both steps read subject, so it must be set by
     * newInstance or the arguments before this runs.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {

        bindSubjectData();

        bindClickListeners();

    }

    /**
     * The rejection tip is shown here rather than in initData, and refreshContent shows it again
     * on demand.
     */
    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        showRejectionDialog();
    }

    /**
     * Page end and page start are reported in pairs under the same page name, so each resume is
     * matched by a pause.
     */
    @Override
    public void onPause() {
        super.onPause();
        AnalyticsHelper.getInstance().onPageEnd(activity,"MSTaskContentFragment");
    }

    @Override
    public void onResume() {
        super.onResume();
        AnalyticsHelper.getInstance().onPageStart(activity,"MSTaskContentFragment");
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.f_interview_exercises_content;
    }

    @Override
    public void showMessage(String s) {

    }

    @Override
    public void showLoading() {
        helper.showLoading(false);
    }

    @Override
    public void hideLoading() {
        helper.hideLoading();
    }

    /**
     * Keeps the id so that a later bus event carrying the same value can be matched in onEvent,
     * then opens the order detail screen for it.
     */
    @Override
    public void showOrderStatus(int orderId) {
        this.orderId = orderId;
        startActivity(OrderDetailActivityAutoBundle.builder(this.orderId).createIntent(activity));
    }

    public void setSubject(InterviewSubject subject) {
        this.subject = subject;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setUepId(int uepId) {
        this.uepId = uepId;
    }

    public void setEpId(int epId) {
        this.epId = epId;
    }

    public void setIsOverPeriodTime(int isOverPeriodTime) {
        this.isOverPeriodTime = isOverPeriodTime;
    }

    public void setPeriodTimeDes(String periodTimeDes) {
        this.periodTimeDes = periodTimeDes;
    }

    public void setListener(ContentListener listener) {
        this.listener = listener;
    }

    /**
     * The values go straight into the fields through the setters, not into the fragment arguments;
     * orderId stays 0 until showOrderStatus sets it.
     */
    public static MSTaskContentFragment newInstance(int index, int uepId, int epId, InterviewSubject subject, int isOverPeriodTime, String periodTimeDes, ContentListener listener) {

        MSTaskContentFragment fragment = new MSTaskContentFragment();
        fragment.setUepId(uepId);
        fragment.setEpId(epId);
        fragment.setSubject(subject);
        fragment.setIndex(index);
        fragment.setListener(listener);
        fragment.setIsOverPeriodTime(isOverPeriodTime);
        fragment.setPeriodTimeDes(periodTimeDes);
        return fragment;
    }

    @Override
    protected boolean isAutoBundleEnabled() {
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Does nothing while contentTV is null, that is, before the views are bound or after unbind
     * has cleared them. The three sections are only ever hidden here, never shown again, so a
     * section hidden once stays hidden.
     */
    private void bindSubjectData() {
        if (contentTV != null) {
            contentTV.setText(subject.getContent());

            // 是否展示模范答案/考官说/答案分析
            if(TextUtils.isEmpty(subject.getDemoAnswer())){
                // An empty model answer, examiner remark or analysis hides its whole section.
                modelLayout.setVisibility(View.GONE);
            }
            if(TextUtils.isEmpty(subject.getSubExplain())){
                explainLayout.setVisibility(View.GONE);
            }
            if(TextUtils.isEmpty(subject.getSubAnalyze())){
                analysisLayout.setVisibility(View.GONE);
            }

            // Status 1 is the unsubmitted state (see hasSubmitted). Only the start button is
            // shown, the report row appears when needCorr is 1, and all section titles are
            // disabled.
            if (subject.getStatus() == 1) {
                answerMoreIV.setVisibility(View.GONE);
                answerStartBtn.setVisibility(View.VISIBLE);
                answerVoiceView.setVisibility(View.GONE);

                if (subject.getNeedCorr() == 1) {
                    reportView.setVisibility(View.VISIBLE);
                } else {
                    reportView.setVisibility(View.GONE);
                }
                reportTitleTV.setEnabled(false);
                reportStateTV.setVisibility(View.GONE);
                modelTitleTV.setEnabled(false);
                explainTitleTV.setEnabled(false);
                analysisTitleTV.setEnabled(false);
            } else {
                // Any other status counts as submitted, so the recorded answer is loaded into
                // answerVoiceView in place of the start button.
                answerStartBtn.setVisibility(View.GONE);
                answerVoiceView.setVisibility(View.VISIBLE);
                answerVoiceView.playVoice(subject.getAnswerContent());


                // Without correction (needCorr other than 1), both the report row and the evaluate
                // row are hidden.
                if (subject.getNeedCorr() != 1) {
                    reportView.setVisibility(View.GONE);
                    evaluateView.setVisibility(View.GONE);
                } else {
                    reportView.setVisibility(View.VISIBLE);
                    reportTitleTV.setEnabled(true);
                    reportStateTV.setVisibility(View.VISIBLE);

                    // A pay status of 1 takes precedence over the status labels: the row offers
                    // teacher review and the resubmit menu stays available.
                    if (subject.getPayStatus() == 1)
                    {
                        reportStateTV.setText("我要老师点评");
                        answerMoreIV.setVisibility(View.VISIBLE);
                    }
                    else
                    {
                        // Status 3 allows resubmission; 5 and 10 share one label; status 20 also
                        // shows the evaluate row, with its hint only while commentStatus is 0. Any
                        // other status leaves the label and the menu icon as they were.
                        switch (subject.getStatus()) {
                            case 3:
                                reportStateTV.setText("被驳回");
                                answerMoreIV.setVisibility(View.VISIBLE);
                                break;
                            case 5:
                            case 10:
                                reportStateTV.setText("待批改");
                                answerMoreIV.setVisibility(View.GONE);
                                break;
                            case 15:
                                reportStateTV.setText("批改中");
                                answerMoreIV.setVisibility(View.GONE);
                                break;
                            case 20:
                                reportStateTV.setText("查看报告");
                                evaluateView.setVisibility(View.VISIBLE);
                                if (subject.getCommentStatus() == 0) {
                                    evaluateHintTV.setVisibility(View.VISIBLE);
                                } else {
                                    evaluateHintTV.setVisibility(View.GONE);
                                }
                                answerMoreIV.setVisibility(View.GONE);
                                break;
                        }
                    }
                }
                modelTitleTV.setEnabled(true);
                explainTitleTV.setEnabled(true);
                analysisTitleTV.setEnabled(true);

            }
        }
    }

    /**
     * Each handler reads subject when the click happens, so changes made by onEvent or
     * refreshContent apply to later clicks without rebinding.
     */
    private void bindClickListeners() {
        //重新提交答案的菜单
        RxView.clicks(answerMoreIV).subscribe(click -> {

            // Past the period (flag 1), the resubmit menu only explains why, using periodTimeDes.
            if(isOverPeriodTime == 1)
            {
                MaterialDialog dialog = new MaterialDialog(activity);
                dialog.setTitle("提示");
                dialog.setCanceledOnTouchOutside(true);
                dialog.setMessage(periodTimeDes);
                dialog.setPositiveButton("确定");
                dialog.show();
            }
            else
            {
                MaterialDialog dialog = new MaterialDialog(activity);
                dialog.setTitle("提示");
                // For a rejected answer (status 3), the dialog shows the rejection reason;
                // otherwise it warns that resubmitting overwrites the old answer.
                dialog.setMessage(subject.getStatus() == 3 ? subject.getRejectionReason() : "选择重新提交答案，原有答案将被覆盖，谨慎使用！");
                dialog.setNegativeButton("取消");
                // Opens the answering screen with the same index, uepId, epId and subject;
                // overridePendingTransition(0, 0) suppresses the transition animation.
                dialog.setPositiveButton("重新作答", view -> {
                    activity.startActivity(MSTaskSubjectActivityAutoBundle.builder(index, uepId, epId, subject).createIntent(activity));
                    activity.overridePendingTransition(0, 0);
                });
                dialog.show();
            }

        });


        //开始作答按钮
        RxView.clicks(answerStartBtn).subscribe(click -> {

            // The same period check as the resubmit menu: past the period a dialog shows,
            // otherwise the answering screen opens directly.
            if(isOverPeriodTime == 1)
            {
                MaterialDialog dialog = new MaterialDialog(activity);
                dialog.setTitle("提示");
                dialog.setCanceledOnTouchOutside(true);
                dialog.setMessage(periodTimeDes);
                dialog.setPositiveButton("确定");
                dialog.show();
            }
            else
            {
                activity.startActivity(MSTaskSubjectActivityAutoBundle.builder(index, uepId, epId, subject).createIntent(activity));
                activity.overridePendingTransition(0, 0);
            }

        });

        //报告布局的点击
        RxView.clicks(reportView).subscribe(click -> {
            // Status 5 with pay status 1 builds an order of business type 5 holding uepId, this
            // subject's uesId and pfbId, serialises it with makeBaseOrderListToJson and passes it
            // to the presenter. Any other combination of status and pay status that is not matched
            // below does nothing.
            if (subject.getStatus() == 5 && subject.getPayStatus() == 1) {
                InterviewType data = new InterviewType();
                data.setUepId(uepId);
                data.addOneUesId(subject.getUesId());

                BaseOrder<InterviewType> order = new BaseOrder<>();
                order.setBusinessType(5);
                order.setData(data);
                order.addOnePfbId(subject.getPfbId());

                orderPresenter.loadOrderDetail(BaseOrder.makeBaseOrderListToJson(order));

            } else if (subject.getStatus() == 10  || subject.getStatus() == 15) {
                // While the answer waits for correction or is being corrected (status 10 or 15),
                // the row only shows the server's corrStatusTip.
                MaterialDialog tipDialog = new MaterialDialog(activity);
                tipDialog.setTitle("提示");
                tipDialog.setMessage(subject.getCorrStatusTip());
                tipDialog.setPositiveButton("确定");
                tipDialog.show();

            } else if (subject.getStatus() == 20 && subject.getPayStatus() == 5) {

                // A finished report (status 20, pay status 5) opens in the web view together with
                // its share data; an empty report URL is ignored.
                String reporturl = subject.getReportContent();
                if (!TextUtils.isEmpty(reporturl)) {
                    startActivity(
                            WebViewActivityAutoBundle
                                    .builder(reporturl)
                                    .withShareData(subject.getShareData())
                                    .createIntent(activity));
                }
            }
        });

        //模范答案
        RxView.clicks(modelView).subscribe(click -> {
            // The section toggles only after submission. The first time it is opened, playVoice
            // loads the model answer, and the arrow then follows the visibility.
            if (hasSubmitted()) {
                if (modelVoiceView.getVisibility() == View.GONE) {
                    modelVoiceView.setVisibility(View.VISIBLE);
                    if (!modelVoiceView.isLoaded()) {
                        modelVoiceView.playVoice(subject.getDemoAnswer());
                    }
                } else {
                    modelVoiceView.setVisibility(View.GONE);
                    if (!modelVoiceView.isLoaded()) {
                        modelVoiceView.playVoice(subject.getDemoAnswer());
                    }
                }
                updateArrow(modelArrowIV, modelVoiceView.getVisibility() == View.VISIBLE);
            }

        });

        //考官说
        RxView.clicks(explainView).subscribe(click -> {
            // Toggles the examiner remarks the same way and loads the audio only while it has not
            // yet been loaded.
            if (hasSubmitted()) {
                if (explainVoiceView.getVisibility() == View.GONE) {
                    explainVoiceView.setVisibility(View.VISIBLE);
                    if (!explainVoiceView.isLoaded()) {
                        explainVoiceView.playVoice(subject.getSubExplain());
                    }
                } else {
                    explainVoiceView.setVisibility(View.GONE);
                }
                updateArrow(explainArrowIV, explainVoiceView.getVisibility() == View.VISIBLE);
            }
        });

        //答案解析
        RxView.clicks(analysisView).subscribe(click -> {
            // Toggles the analysis text; RichTextHelper renders subAnalyze into analysisContentTV,
            // guarded by analysisLoaded.
            if (hasSubmitted()) {
                if (analysisContentTV.getVisibility() == View.GONE) {
                    analysisContentTV.setVisibility(View.VISIBLE);
                    analysisContentTV.requestLayout();
                    if(!analysisLoaded){
                        analysisLoaded=true;
                        RichTextHelper.loadRichText(this, subject.getSubAnalyze(), analysisContentTV);
                    }
                } else {
                    analysisContentTV.setVisibility(View.GONE);
                }
                updateArrow(analysisArrowIV, analysisContentTV.getVisibility() == View.VISIBLE);
            }
        });

        //点击点评布局
        RxView.clicks(evaluateView).subscribe(click->{
            // Opens the comment screen for this subject's ssId; the ssId is also what onEvent
            // matches to mark the comment as done.
            startActivity(ExercisesCommentActivityAutoBundle.builder(subject.getSsId()).createIntent(activity));
        });

    }

    /**
     * Shows the tip only for a rejected subject (status 3) that has a non-empty rejection reason;
     * a null subject skips it.
     */
    private void showRejectionDialog(){
        if (subject != null && !TextUtils.isEmpty(subject.getRejectionReason()) && subject.getStatus() == 3) {
            if (rejectDialog == null) {
                 rejectDialog = new MaterialDialog(activity);
                // For example, index 2 gives ChineseNumeralUtil.toChineseNumeral(3) in the title.
                rejectDialog.setTitle("第" + ChineseNumeralUtil.toChineseNumeral(index + 1) + "题" + "驳回提示");
                rejectDialog.setMessage(subject.getRejectionReason());
                rejectDialog.setNegativeButton("确定");
            }
            rejectDialog.show();
        }
    }

    /**
     * 更新箭头
     */
    private void updateArrow(ImageView imageView, boolean up) {
        // The up arrow marks an expanded section and the right arrow a collapsed one.
        if (up) {
            imageView.setBackgroundResource(R.drawable.ico_arrow_up);
        } else {
            imageView.setBackgroundResource(R.drawable.ico_arrow_right);
        }
    }

    /**
     * 是否已经提交完成
     */
    private boolean hasSubmitted(){
        // Any status other than 1 counts as submitted. For status 1 the three section titles are
        // disabled and clicks on the sections are ignored.
        return subject.getStatus() != 1;
    }

    /**
     * 刷新题目内容并检查驳回提示
     */
    public void refreshContent(){
        // Rebinds the views first so that the tip check and the layout both reflect the current
        // subject.
        bindSubjectData();
        showRejectionDialog();
    }

    /**
     * 事件的处理
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage event){
        // Delivered on the main thread. The two checks are independent. Example: after
        // showOrderStatus stored 42, an event with code 1070 and int value 42 sets pay status 5
        // and status 10, so with needCorr 1 the row reads "待批改" and the resubmit menu is hidden.
        if(event.getCode() == 1070 && event.getIntValue() == orderId){

            subject.setPayStatus(5);
            subject.setStatus(10);
            bindSubjectData();
        }

        // A matching ssId marks the comment as done, so rebinding hides the evaluate hint for
        // status 20.
        if(event.getCode() == 2015 && event.getIntValue() == subject.getSsId()){
            subject.setCommentStatus(1);
            bindSubjectData();
        }
    }
}
