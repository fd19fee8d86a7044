/*
 * Shows one interview practice question and adapts its answer, report, model-answer, explanation
 * and analysis sections to the subject's status and pay status. Setup runs in order: injection
 * first, then initData binds the subject and attaches the click handlers, and lazy init shows the
 * rejection dialog. Clicks can open the answer screen, build an order for the order presenter,
 * show a tip dialog, open the report page, or expand a section. The order presenter reports back
 * through showLoading, hideLoading and showOrderStatus, which saves orderId. EventBus messages
 * matched against orderId or the subject's ssId change the subject's fields and rebind the views.
 */
package com.solbedor.shenluntiku.module.mianshi.mvp.view.fragment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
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
import com.solbedor.shenluntiku.module.mianshi.di.respond.DaggerExercisesContentComponent;
import com.solbedor.shenluntiku.module.mianshi.di.injection.second.ContractModule;
import com.solbedor.shenluntiku.module.mianshi.mvp.contract.interview.InterviewCategoryContract;
import com.solbedor.shenluntiku.module.mianshi.mvp.factory.InterviewCategoryPresenter;
import com.solbedor.shenluntiku.module.mianshi.mvp.model.bean.InterviewSubject;
import com.solbedor.shenluntiku.module.mianshi.mvp.view.activity.respond.ExercisesCommentActivityAutoBundle;
import com.solbedor.shenluntiku.module.mianshi.mvp.view.activity.respond.ExercisesSubjectActivityAutoBundle;
import com.solbedor.shenluntiku.util.ChineseNumeralUtil;
import com.solbedor.shenluntiku.util.RichTextHelper;
import com.zalnevex.autobundle.AutoBundleField;

import me.garrevex.man.base.MvpFragment;
import me.garrevex.man.component.AppComponent;
import me.garrevex.man.event.model.EventMessage;
import me.garrevex.man.util.ToastUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements the View2 contracts of both the order-detail and interview-category presenters, so
 * both presenters report back to this one fragment.
 */
public class ExercisesContentFragment extends MvpFragment<InterviewCategoryPresenter> implements OrderDetailContract.View2, InterviewCategoryContract.View2 {

    /**
     * Sets each value on the new instance through its setters, not through the fragment's
     * arguments. The callback is held only in a field and is not one of the Bundle keys that
     * ExercisesContentFragmentAutoBundle handles.
     */
    public static ExercisesContentFragment newInstance(int index, int uepId, int epId, InterviewSubject subject, ContentCallback callback) {
        ExercisesContentFragment fragment = new ExercisesContentFragment();
        fragment.setUepId(uepId);
        fragment.setEpId(epId);
        fragment.setSubject(subject);
        fragment.setIndex(index);
        fragment.setCallback(callback);
        return fragment;
    }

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
     * The fields marked with AutoBundleField are the ones ExercisesContentFragmentAutoBundle packs
     * and binds by name. Most methods here read subject without a null check, so it must be set
     * before the view is created.
     */
    @AutoBundleField(required = false)
    InterviewSubject subject;
    /**
     * The default of -1 remains if setIndex is never called. showRejectionDialog uses index + 1 in
     * its title, so -1 yields 0 and index 0 yields 1.
     */
    @AutoBundleField(required = false)
    int index = -1;
    @AutoBundleField(required = false)
    int uepId;
    @AutoBundleField(required = false)
    int epId;
    /**
     * Stays 0 until showOrderStatus stores the id of a loaded order. onEvent compares this value
     * with the id of each type-1070 message.
     */
    @AutoBundleField(required = false)
    int orderId;

    /**
     * The report click uses this presenter to load an order. Its results arrive in showLoading,
     * hideLoading and showOrderStatus.
     */
    OrderDetailPresenter orderPresenter;

    /**
     * Set the first time the analysis section opens and never cleared, so the rich text loads at
     * most once for each fragment instance, however often the section is toggled.
     */
    boolean analysisRendered = false;

    @Override
    public void injectComponent(AppComponent appComponent) {
        // Both modules receive this fragment as their view, which connects the two presenter
        // contracts to it.
        DaggerExercisesContentComponent.builder()
                .setAppComponent(appComponent)
                .setContractModule(new ContractModule(this))
                .setExamModule(new ExamModule(this))
                .build().inject(this);
    }

    @Override
    protected void initData(Bundle bundledInstanceState) {
        // Both calls rely on the bound views, so they can only run after the layout has been
        // inflated and bound.
        bindSubject();
        initListeners();
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // The rejection dialog waits for the base class's lazy-init callback instead of running in
        // initData. refresh shows it again later.
        showRejectionDialog();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Reports the page-end event under the same page name that onResume uses for the start
        // event.
        AnalyticsHelper.getInstance().onPageEnd(activity, "ExercisesContentFragment");
    }

    @Override
    public void onResume() {
        super.onResume();
        AnalyticsHelper.getInstance().onPageStart(activity, "ExercisesContentFragment");
    }

    private void bindSubject() {
        // Returns without doing anything when the views are not bound, for example after the
        // binding's unbind has set them to null. This lets onEvent and refresh call the method at
        // any time.
        if (contentTV != null && getView() != null) {
            contentTV.setText(subject.getContent());
            // A section whose text is empty is hidden. This method never sets these layouts back
            // to VISIBLE, so a section stays hidden even if a later rebind has text for it.
            if (TextUtils.isEmpty(subject.getDemoAnswer())) {
                modelLayout.setVisibility(View.GONE);
            }
            if (TextUtils.isEmpty(subject.getSubExplain())) {
                explainLayout.setVisibility(View.GONE);
            }
            if (TextUtils.isEmpty(subject.getSubAnalyze())) {
                analysisLayout.setVisibility(View.GONE);
            }

            // Status 1 is the unanswered state, the same test hasAnswered uses. The start button
            // is shown and every section title is disabled.
            if (subject.getStatus() == 1) {
                answerMoreIV.setVisibility(View.GONE);
                answerStartBtn.setVisibility(View.VISIBLE);
                answerVoiceView.setVisibility(View.GONE);

                reportTitleTV.setEnabled(false);
                reportStateTV.setVisibility(View.GONE);

                modelTitleTV.setEnabled(false);
                explainTitleTV.setEnabled(false);
                analysisTitleTV.setEnabled(false);
            } else {
                // Each call with an answered subject calls playVoice again with the answer
                // content, including the rebinds that event messages trigger.
                answerStartBtn.setVisibility(View.GONE);
                answerVoiceView.setVisibility(View.VISIBLE);
                answerVoiceView.playVoice(subject.getAnswerContent());
                reportView.setVisibility(View.VISIBLE);
                reportTitleTV.setEnabled(true);
                reportStateTV.setVisibility(View.VISIBLE);
                // A pay status of 1 takes priority over the status switch. For example, status 20
                // with pay status 1 gets the pay-status-1 label and a visible more icon, and
                // evaluateView is not made visible.
                if (subject.getPayStatus() == 1) {
                    reportStateTV.setText("我要老师点评");
                    answerMoreIV.setVisibility(View.VISIBLE);
                } else {
                    // A status value with no case here leaves the label text and the more icon
                    // unchanged. evaluateView is only ever made visible in case 20 and is never
                    // hidden here.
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
                            // A comment status of 0 shows the hint. After a type-2015 message,
                            // onEvent sets the comment status to 1, and the rebind hides the hint.
                            if (subject.getCommentStatus() == 0) {
                                evaluateHintTV.setVisibility(View.VISIBLE);
                            } else {
                                evaluateHintTV.setVisibility(View.GONE);
                            }
                            answerMoreIV.setVisibility(View.GONE);
                            break;
                    }
                }

                // While the pay status is 1, the model title is disabled. The model click shows
                // its dialog in the same case.
                if (subject.getPayStatus() == 1) {
                    modelTitleTV.setEnabled(false);
                } else {
                    modelTitleTV.setEnabled(true);
                }
                explainTitleTV.setEnabled(true);
                analysisTitleTV.setEnabled(true);
            }

        }
    }

    private void initListeners() {
        // With status 3 the dialog shows the rejection reason; for any other status it shows a
        // warning text. Either way, the positive button opens the answer screen with the same
        // arguments as the start button.
        RxView.clicks(answerMoreIV).subscribe(click -> {
            MaterialDialog normalDialog = new MaterialDialog(activity);
            normalDialog.setTitle("提示");
            if (subject.getStatus() == 3) {
                normalDialog.setMessage(subject.getRejectionReason());
            } else {
                normalDialog.setMessage("选择重新提交答案，原有答案将被覆盖，谨慎使用！");
            }
            normalDialog.setNegativeButton("取消");
            normalDialog.setPositiveButton("重新作答", view -> {
                activity.startActivity(ExercisesSubjectActivityAutoBundle.builder(index, uepId, epId, subject).createIntent(activity));
                // Passing 0 and 0 turns off the activity transition animation.
                activity.overridePendingTransition(0, 0);
            });
            normalDialog.show();
        });
        RxView.clicks(answerStartBtn).subscribe(click -> {
            activity.startActivity(ExercisesSubjectActivityAutoBundle.builder(index, uepId, epId, subject).createIntent(activity));
            activity.overridePendingTransition(0, 0);
        });
        // Only three combinations do anything. Status 5 with pay status 1 places an order. Status
        // 10 or 15 shows a tip dialog. Status 20 with pay status 5 opens the report. Any other
        // combination, such as status 3 with pay status 1, ignores the click.
        RxView.clicks(reportView).subscribe(click -> {
            if (subject.getStatus() == 5 && subject.getPayStatus() == 1) {
                InterviewType interviewType = new InterviewType();
                interviewType.setUepId(uepId);
                interviewType.addOneUesId(subject.getUesId());
                BaseOrder<InterviewType> order = new BaseOrder<>();
                // The order carries business type 5, the subject's uesId inside the InterviewType
                // data, and its pfbId. It is serialized with BaseOrder.makeBaseOrderListToJson
                // before being passed to the presenter.
                order.setBusinessType(5);
                order.setData(interviewType);
                order.addOnePfbId(subject.getPfbId());
                orderPresenter.loadOrderDetail(BaseOrder.makeBaseOrderListToJson(order));
            } else if (subject.getStatus() == 10 || subject.getStatus() == 15) {
                MaterialDialog normalDialog = new MaterialDialog(activity);
                normalDialog.setTitle("提示");
                normalDialog.setMessage(subject.getCorrStatusTip());
                normalDialog.setNegativeButton("确定");
                // The copy button is only added when a WeChat id exists. Any exception from the
                // clipboard service shows the failure toast instead of the success toast.
                if (!TextUtils.isEmpty(subject.getKefuWechat())) {
                    normalDialog.setPositiveButton("复制微信号", view -> {
                        try {
                            ClipboardManager cm = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                            if (cm != null) {
                                ClipData mClipData = ClipData.newPlainText("wechat", subject.getKefuWechat());
                                cm.setPrimaryClip(mClipData);
                            }
                            ToastUtils.show("微信号复制成功");
                        } catch (Exception ex) {
                            ToastUtils.show("复制失败");
                        }
                    });
                }
                normalDialog.show();

            } else if (subject.getStatus() == 20 && subject.getPayStatus() == 5) {
                // When the report content is empty, the click does nothing.
                if(!TextUtils.isEmpty(subject.getReportContent())){
                    startActivity(WebViewActivityAutoBundle.builder(subject.getReportContent())
                    .withShareData(subject.getShareData()).createIntent(activity));
                }
            }
        });
        // This only responds once the question is answered. With pay status 1 it shows a notice;
        // otherwise it flips the model voice view's visibility and then sets the arrow to match
        // the new visibility.
        RxView.clicks(modelView).subscribe(click -> {
            if (hasAnswered()) {
                if (subject.getPayStatus() == 1) {
                    MaterialDialog normalDialog = new MaterialDialog(activity);
                    normalDialog.setTitle("提示");
                    normalDialog.setMessage("点评后，可查看高分作答");
                    normalDialog.setPositiveButton("确定");
                    normalDialog.show();
                } else {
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

            }
        });
        RxView.clicks(explainView).subscribe(click -> {
            if (hasAnswered()) {
                // The voice loads only the first time the section is shown, because isLoaded is
                // checked. Later toggles only change visibility.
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
        RxView.clicks(analysisView).subscribe(click -> {
            if (hasAnswered()) {
                if (analysisContentTV.getVisibility() == View.GONE) {
                    analysisContentTV.setVisibility(View.VISIBLE);
                    // The layout is requested again right after the text view becomes visible,
                    // before the rich text is loaded into it.
                    analysisContentTV.requestLayout();
                    if (!analysisRendered) {
                        analysisRendered = true;
                        // The fragment is passed along with the analysis text and the target view.
                        // The flag is set before the load, so a second open does not start another
                        // load.
                        RichTextHelper.loadRichText(this, subject.getSubAnalyze(), analysisContentTV);
                    }
                } else {
                    analysisContentTV.setVisibility(View.GONE);
                }
                updateArrow(analysisArrowIV, analysisContentTV.getVisibility() == View.VISIBLE);
            }
        });

        RxView.clicks(evaluateView).subscribe(click -> {
            // Opens the comment screen for the subject's ssId. A type-2015 message with that same
            // id is what hides the evaluate hint.
            startActivity(ExercisesCommentActivityAutoBundle.builder(subject.getSsId()).createIntent(activity));
        });
    }

    /**
     * Built once and then reused. Later calls show it with the title and message it was built
     * with, even if the subject's rejection reason has changed since.
     */
    MaterialDialog rejectionDialog = null;

    /**
     * Shows the dialog only when the status is 3 and a rejection reason exists. The question
     * number is index + 1, so index 2 passes 3 to ChineseNumeralUtil.
     */
    private void showRejectionDialog() {
        if (!TextUtils.isEmpty(subject.getRejectionReason())) {
            if (subject.getStatus() == 3) {
                if (rejectionDialog == null) {
                    rejectionDialog = new MaterialDialog(activity);
                    rejectionDialog.setTitle("第" + ChineseNumeralUtil.toChineseNumeral(index + 1) + "题驳回提示");
                    rejectionDialog.setMessage(subject.getRejectionReason());
                    rejectionDialog.setNegativeButton("确定");
                }
                rejectionDialog.show();
            }
        }

    }

    /**
     * The drawable goes into the background, not the image source. true chooses the up arrow and
     * false the right arrow.
     */
    private void updateArrow(ImageView imageView, boolean up) {
        if (up) {
            imageView.setBackgroundResource(R.drawable.ico_arrow_up);
        } else {
            imageView.setBackgroundResource(R.drawable.ico_arrow_right);
        }
    }

    /**
     * Every status except 1 counts as answered. This check gates the model, explanation and
     * analysis clicks.
     */
    private boolean hasAnswered() {
        return subject.getStatus() != 1;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.f_interview_exercises_content;
    }

    @Override
    protected boolean isEventBusEnabled() {
        // Turns on EventBus delivery for the base class, which onEvent relies on.
        return true;
    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void showLoading() {
        // Shows the shared loading helper with empty text while the order presenter is working.
        helper.show("", false);
    }

    @Override
    public void hideLoading() {
        helper.dismiss();
    }

    @Override
    public void showOrderStatus(int orderId) {
        // The id is stored so that a later type-1070 message can be matched to this subject before
        // the order detail screen opens.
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

    public void setCallback(ContentCallback callback) {
        this.callback = callback;
    }

    ContentCallback callback;

    @Override
    protected boolean isAutoBundleEnabled() {
        return true;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public interface ContentCallback {
    }

    /**
     * Rebinds from whatever subject the field holds now and shows the rejection dialog again. The
     * bindSubject view guard makes this a no-op on the views when they are not bound.
     */
    public void refresh() {
        bindSubject();
        showRejectionDialog();
    }

    /**
     * Messages arrive on the main thread because bindSubject changes views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage here) {
        int type = here.getType();
        // 1070: the order for this answer was paid
        if (type == 1070) {
            if (here.getId() == orderId) {
                // Worked example: the pay status becomes 5 and the status becomes 10. On rebind,
                // the pay-status-1 branch is skipped, case 10 sets its label and hides the more
                // icon, and the model title is enabled. After that, a report click shows the tip
                // dialog.
                subject.setPayStatus(5);
                subject.setStatus(10);
                bindSubject();
            }
        }
        // 2015: the report for this answer was commented on
        if (type == 2015) {
            // Matched against the subject's ssId, the same id passed to the comment screen.
            if (here.getId() == subject.getSsId()) {
                subject.setCommentStatus(1);
                bindSubject();
            }
        }


    }
}
