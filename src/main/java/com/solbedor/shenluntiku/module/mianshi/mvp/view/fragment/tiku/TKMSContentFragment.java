/*
 * Shows one interview question with its recorded answer, answer timings, optional model-answer,
 * explanation and analysis panels, and a single action button whose label and enabled state come
 * from the subject's status and payStatus codes. Arguments reach the fields either through the
 * AutoBundle keys or through the newInstance setters. initData renders the question with
 * showContent and then wires the click handlers in bindListeners. onLazyInitView and refresh show
 * the rejection dialog. Event-bus messages for payment completion and comment submission change
 * the shared subject and render it again through showContent.
 */
package com.solbedor.shenluntiku.module.mianshi.mvp.view.fragment.tiku;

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
import com.solbedor.shenluntiku.module.common.mvp.model.bean.order.BaseOrder;
import com.solbedor.shenluntiku.module.common.mvp.model.bean.order.InterviewType;
import com.solbedor.shenluntiku.module.common.mvp.presenter.OrderDetailPresenter;
import com.solbedor.shenluntiku.module.common.mvp.view.activity.OrderDetailActivityAutoBundle;
import com.solbedor.shenluntiku.module.common.mvp.view.activity.WebViewActivityAutoBundle;
import com.solbedor.shenluntiku.module.common.mvp.view.widget.MaterialDialog;
import com.solbedor.shenluntiku.module.common.mvp.view.widget.PlayVoiceView;
import com.solbedor.shenluntiku.module.mianshi.di.ContentComponent;
import com.solbedor.shenluntiku.module.mianshi.di.provider.quiz.QuizModule;
import com.solbedor.shenluntiku.module.mianshi.mvp.contract.interviewdetail.InterviewDetailBaseContract;
import com.solbedor.shenluntiku.module.mianshi.mvp.model.bean.InterviewSubject;
import com.solbedor.shenluntiku.module.mianshi.mvp.presenter2.PaperPresenter;
import com.solbedor.shenluntiku.module.mianshi.mvp.view.activity.respond.ExercisesCommentActivityAutoBundle;
import com.solbedor.shenluntiku.module.mianshi.mvp.view.activity.tiku.TKMSSubjectActivityAutoBundle;
import com.solbedor.shenluntiku.util.RichTextHelper;
import com.zalnevex.autobundle.AutoBundleField;

import me.garrevex.man.base.MvpFragment;
import me.garrevex.man.component.AppComponent;
import me.garrevex.man.event.model.EventMessage;
import me.garrevex.man.util.ToastUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements both View2 contracts, so the order presenter and the paper presenter can call back
 * into this fragment; showOrderStatus receives an order id and opens the order-detail screen.
 */
public class TKMSContentFragment extends MvpFragment<PaperPresenter> implements OrderDetailContract.View2, InterviewDetailBaseContract.View2 {


    @BindView(R.id.contentTV)
    TextView      contentTV;
    @BindView(R.id.answerAgain)
    Button        answerAgain;
    @BindView(R.id.answerVoiceView)
    PlayVoiceView answerVoiceView;
    @BindView(R.id.evaluateView)
    LinearLayout  evaluateView;
    @BindView(R.id.evaluateHintTV)
    TextView      evaluateHintTV;
    @BindView(R.id.modelLayout)
    LinearLayout  modelLayout;
    @BindView(R.id.modelView)
    LinearLayout  modelView;
    @BindView(R.id.modelTitleTV)
    TextView      modelTitleTV;
    @BindView(R.id.modelArrowIV)
    ImageView     modelArrowIV;
    @BindView(R.id.modelVoiceView)
    PlayVoiceView modelVoiceView;
    @BindView(R.id.explainLayout)
    LinearLayout  explainLayout;
    @BindView(R.id.explainView)
    LinearLayout  explainView;
    @BindView(R.id.explainTitleTV)
    TextView      explainTitleTV;
    @BindView(R.id.explainArrowIV)
    ImageView     explainArrowIV;
    @BindView(R.id.explainVoiceView)
    PlayVoiceView explainVoiceView;
    @BindView(R.id.analysisLayout)
    LinearLayout  analysisLayout;
    @BindView(R.id.analysisView)
    LinearLayout  analysisView;
    @BindView(R.id.analysisTitleTV)
    TextView      analysisTitleTV;
    @BindView(R.id.analysisArrowIV)
    ImageView     analysisArrowIV;
    @BindView(R.id.analysisContentTV)
    TextView      analysisContentTV;
    @BindView(R.id.timeLayout)
    LinearLayout  timeLayout;
    @BindView(R.id.readTimeTV)
    TextView      readTimeTV;
    @BindView(R.id.thinkTimeTV)
    TextView      thinkTimeTV;
    @BindView(R.id.respondTimeTV)
    TextView      respondTimeTV;
    @BindView(R.id.optionBtn)
    Button        optionBtn;

    /**
     * Set by TKMSContentFragmentInjector from the ContentComponent built in injectComponent, and
     * read only by the optionBtn handler to request order details.
     */
    OrderDetailPresenter orderDetailPresenter;

    /**
     * Compared with the id of a type 1070 event in onEvent. It is set by showOrderStatus or by the
     * bundle key "orderId", and stays 0 when neither supplies it.
     */
    @AutoBundleField(required = false)
    int       orderId;//用于匹配支付完成事件
    @AutoBundleField(required = false)
    InterviewSubject subject;
    /**
     * Stays -1 when no value is supplied, and is passed unchanged to TKMSSubjectActivity when the
     * user answers again.
     */
    @AutoBundleField(required = false)
    int index = -1;
    @AutoBundleField(required = false)
    int uepId;
    @AutoBundleField(required = false)
    int epId;

    /**
     * Makes RichTextHelper.loadRichText run once per fragment instance, however often the analysis
     * panel is expanded and collapsed.
     */
    boolean analysisLoaded = false;

    @Override
    public void injectComponent(AppComponent appComponent) {
        // Both modules receive this fragment as their view, so the paper and order presenters
        // built here call back into it.
        ContentComponent.builder().setAppComponent(appComponent).setFeatureComponent(new QuizModule(this)).setCommonModule(new ExamModule(this)).build().inject(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

        // Runs before the listeners are bound. The handlers read subject only when clicked, so
        // changes made later by onEvent are already visible to them.
        showContent();

        bindListeners();


    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);


        // Runs from the lazy-init hook instead of from initData; refresh() runs the same check
        // again.
        showRejectionDialog();


    }

    @Override
    public void onPause() {
        super.onPause();
        // Uses the same page name as onResume, so each page start has a matching end.
        AnalyticsHelper.getInstance().onPageEnd(activity, "TKMSContentFragment");
    }

    @Override
    public void onResume() {
        super.onResume();
        AnalyticsHelper.getInstance().onPageStart(activity, "TKMSContentFragment");
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.f_tiku_interview_content;
    }


    @Override
    public void showMessage(String message) {

    }

    @Override
    public void showLoading() {
        helper.show("", false);
    }

    @Override
    public void hideLoading() {
        helper.dismiss();
    }

    @Override
    public void showOrderStatus(int orderId) {
        // Kept so that a later payment-complete event carrying this id can be matched in onEvent.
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

    /**
     * The values go straight into the fields through setters, not into an arguments Bundle, so
     * TKMSContentFragmentAutoBundle.bind(target) finds nothing in getArguments for them unless
     * arguments are set elsewhere.
     */
    public static TKMSContentFragment newInstance(int index, int uepId, int epId, InterviewSubject subject) {
        TKMSContentFragment fragment = new TKMSContentFragment();


        fragment.setIndex(index);
        fragment.setUepId(uepId);
        fragment.setEpId(epId);
        fragment.setSubject(subject);


        return fragment;
    }

    @Override
    protected boolean isAutoBundleEnabled() {
        return true;
    }


    private void showContent() {
        // Returns early while views are unbound, for example when refresh or onEvent runs after
        // unbind has cleared the fields. Past these checks, subject must be non-null.
        if (null == contentTV) {
            return;
        }
        if (null == getView()) {
            return;
        }
        contentTV.setText(subject.getContent());


        // These checks only ever reveal a panel and never hide one, so a panel made visible by an
        // earlier call stays visible.
        if (!TextUtils.isEmpty(subject.getDemoAnswer())) {
            modelLayout.setVisibility(View.VISIBLE);
            modelTitleTV.setEnabled(true);
        }
        if (!TextUtils.isEmpty(subject.getSubExplain())) {
            explainLayout.setVisibility(View.VISIBLE);
            explainTitleTV.setEnabled(true);
        }
        if (!TextUtils.isEmpty(subject.getSubAnalyze())) {
            analysisLayout.setVisibility(View.VISIBLE);
            analysisTitleTV.setEnabled(true);
        }

        // Status bands: 1 or less means no answer yet, so the answer, the button and the timings
        // are hidden. For example, status 3 falls in the rejected band, 12 gives "批改中" and is
        // disabled, and 20 gives "查看报告". Above 20 no branch matches, so the button stays visible
        // and enabled with the text it already had.
        if (subject.getStatus() <= 1) {
            answerVoiceView.setVisibility(View.GONE);
            optionBtn.setVisibility(View.GONE);
            timeLayout.setVisibility(View.GONE);
        } else {
            answerVoiceView.setVisibility(View.VISIBLE);
            answerVoiceView.playVoice(subject.getAnswerContent());
            optionBtn.setVisibility(View.VISIBLE);
            timeLayout.setVisibility(View.VISIBLE);
            // formatDuration turns seconds into minutes and seconds, for example readTime 125
            // becomes "2分5秒".
            readTimeTV.setText(formatDuration(subject.getReadTime()));
            thinkTimeTV.setText(formatDuration(subject.getThinkTime()));
            respondTimeTV.setText(formatDuration(subject.getAnswerTime()));


            // Hidden here and shown again only in the rejected band, so a re-render after the
            // status moves on removes the answer-again button.
            answerAgain.setVisibility(View.GONE);

            // Enabled again before the branches because an earlier render may have disabled it.
            optionBtn.setEnabled(true);
            if (subject.getStatus() <= 3) {
                optionBtn.setText("作答被驳回");
                answerAgain.setVisibility(View.VISIBLE);
                optionBtn.setEnabled(false);

            } else if (subject.getStatus() <= 10) {
                // A payStatus of 1 in the band above 3 and up to 10 leaves the button enabled as a
                // purchase prompt. Any other payStatus shows "待批改" and disables it.
                if (subject.getPayStatus() == 1) {
                    optionBtn.setText("购买点评服务，享受专业解析");
                } else {
                    optionBtn.setText("待批改");
                    optionBtn.setEnabled(false);
                }
            } else if (subject.getStatus() <= 15) {
                optionBtn.setText("批改中");
                optionBtn.setEnabled(false);

            } else if (subject.getStatus() <= 20) {
                optionBtn.setText("查看报告");
                evaluateView.setVisibility(View.VISIBLE);

                // A commentStatus of 0 shows the hint. The 2015 event sets it to 1, which hides
                // the hint on the next render.
                if (subject.getCommentStatus() == 0) {
                    evaluateHintTV.setVisibility(View.VISIBLE);
                } else {
                    evaluateHintTV.setVisibility(View.GONE);
                }
            }

        }


    }

    private void bindListeners() {
        // The confirm button reopens TKMSSubjectActivity with the same index, uepId, epId and
        // subject, with no transition animation.
        RxView.clicks(answerAgain).subscribe(s -> {
            MaterialDialog dialog = new MaterialDialog(activity);
            dialog.setTitle("提示");
            dialog.setMessage("点击重新作答后，原有的作答则消失，可重新作答");
            dialog.setNegativeButton("取消");
            dialog.setPositiveButton("重新作答", view -> {
                activity.startActivity(TKMSSubjectActivityAutoBundle.builder(index, uepId, epId, subject).build(activity));
                activity.overridePendingTransition(0, 0);
            });
            dialog.show();
        });


        RxView.clicks(optionBtn).subscribe(s -> {
            // For an unpaid single question, builds a business type 5 BaseOrder. It wraps an
            // InterviewType holding uepId and this question's uesId, and adds the question's
            // pfbId. The order is serialized to JSON for loadOrderDetail.
            if (subject.getStatus() == 5 && subject.getPayStatus() == 1) {//未支付(单题支付)
                InterviewType interviewType = new InterviewType();
                interviewType.setUepId(uepId);
                interviewType.addOneUesId(subject.getUesId());

                BaseOrder<InterviewType> o = new BaseOrder<>();
                o.setBusinessType(5);
                o.setData(interviewType);

                o.addOnePfbId(subject.getPfbId());

                String json = BaseOrder.makeBaseOrderListToJson(o);

                orderDetailPresenter.loadOrderDetail(json);
            } else if (subject.getStatus() == 10 || subject.getStatus() == 15) {


                MaterialDialog dialog = new MaterialDialog(activity);

                dialog.setTitle("提示");
                dialog.setMessage(subject.getCorrStatusTip());
                dialog.setNegativeButton("确定");
                if (!TextUtils.isEmpty(subject.getKefuWechat())) {
                    dialog.setPositiveButton("复制微信号", view -> {
                        try {
                            ClipboardManager cmb = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                            if (cmb != null) {
                                cmb.setPrimaryClip(ClipData.newPlainText("wechat", subject.getKefuWechat()));
                            }
                            ToastUtils.show("微信号复制成功");
                        } catch (Exception e) {
                            ToastUtils.show("复制失败");
                        }


                    });

                }
                dialog.show();


            } else if (subject.getStatus() == 20 && subject.getPayStatus() == 5) {
                if (!TextUtils.isEmpty(subject.getReportContent())) {
                    startActivity(WebViewActivityAutoBundle.builder(subject.getReportContent()).withShareData(subject.getShareData()).createIntent(activity));
                }
            }
        });

        RxView.clicks(modelView).subscribe(s -> {
            // The first expand calls playVoice with the demo answer, while isLoaded is still
            // false. After that the arrow follows the panel's visibility: up when shown, right
            // when hidden.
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

            setArrowIcon(modelArrowIV, modelVoiceView.getVisibility() == View.VISIBLE);


        });

        RxView.clicks(explainView).subscribe(s -> {
            // Works like the model panel: expanding shows the voice view and loads getSubExplain
            // the first time; collapsing only hides it.
            if (explainVoiceView.getVisibility() == View.GONE) {
                explainVoiceView.setVisibility(View.VISIBLE);
                if (!explainVoiceView.isLoaded()) {
                    explainVoiceView.playVoice(subject.getSubExplain());
                }
            } else {
                explainVoiceView.setVisibility(View.GONE);
            }


            setArrowIcon(explainArrowIV, explainVoiceView.getVisibility() == View.VISIBLE);
        });

        RxView.clicks(analysisView).subscribe(s -> {
            if (analysisContentTV.getVisibility() == View.GONE) {
                analysisContentTV.setVisibility(View.VISIBLE);
                // Asks for a new layout pass so the newly shown text view is measured before rich
                // text is loaded into it.
                analysisContentTV.requestLayout();
                //解析内容只加载一次
                if (!analysisLoaded) {
                    analysisLoaded = true;
                    RichTextHelper.loadRichText(this, subject.getSubAnalyze(), analysisContentTV);
                }
            } else {
                analysisContentTV.setVisibility(View.GONE);
            }


            setArrowIcon(analysisArrowIV, analysisContentTV.getVisibility() == View.VISIBLE);
        });

        RxView.clicks(evaluateView).subscribe(s -> {
            // Opens the comment screen keyed by ssId, the same id that a 2015 event must carry to
            // mark the comment as done.
            startActivity(ExercisesCommentActivityAutoBundle.builder(subject.getSsId()).createIntent(activity));
        });
    }

    /**
     * Created on first use and then reused. Its title and message are set only when it is created,
     * so later shows repeat the first rejection reason.
     */
    MaterialDialog rejectDialog = null;

    private void showRejectionDialog() {
        // Shown only when the status is exactly 3 and the rejection reason is non-empty.
        if (TextUtils.isEmpty(subject.getRejectionReason()) || subject.getStatus() != 3) {
            return;
        }
        if (rejectDialog == null) {
            rejectDialog = new MaterialDialog(activity);
            rejectDialog.setTitle("题驳回提示");
            rejectDialog.setMessage(subject.getRejectionReason());
            rejectDialog.setNegativeButton("确定");
        }

        rejectDialog.show();
    }

    private void setArrowIcon(ImageView imageView, boolean isShow) {
        if (isShow) {
            imageView.setBackgroundResource(R.drawable.ico_arrow_up);
        } else {
            imageView.setBackgroundResource(R.drawable.ico_arrow_right);
        }
    }


    /**
     * Renders the current subject again and repeats the rejection check; callers change subject
     * before calling this.
     */
    public void refresh() {
        showContent();
        showRejectionDialog();
    }


    /**
     * Delivered on the main thread because both branches go on to update views through
     * showContent.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage event) {
        // When payment completes for the matching orderId, payStatus becomes 5 and status becomes
        // 10. Status 10 falls in the band up to 10 with payStatus not 1, so the button renders as
        // "待批改" and is disabled.
        if (event.getType() == 1070) {//支付完成
            if (event.getId() == orderId) {
                subject.setPayStatus(5);
                subject.setStatus(10);
                showContent();
            }
        }

        if (event.getType() == 2015) {//评价提交成功
            if (event.getId() == subject.getSsId()) {
                subject.setCommentStatus(1);
                showContent();
            }

        }
    }

    /**
     * Splits the seconds into whole minutes and the remainder, and leaves out a zero part. For
     * example, 125 gives "2分5秒", 60 gives "1分", and 0 returns "0秒" through the empty check.
     */
    private String formatDuration(int seconds) {

        int min = seconds / 60;
        int s = seconds % 60;

        StringBuilder sb = new StringBuilder();
        if (min != 0) {
            sb.append(min).append("分");
        }
        if (s != 0) {
            sb.append(s).append("秒");
        }
        if (TextUtils.isEmpty(sb.toString())) {
            return "0秒";
        }

        return sb.toString();


    }
}
