/*
 * Shows one interview exercise and chooses, from the subject's status and pay status, which
 * answer, report, model answer, explanation and analysis controls appear and what the report label
 * says. The subject, index and ids arrive through newInstance's setters or the AutoBundle bind.
 * initData then draws the state with refreshContent and wires RxView clicks in
 * setupClickListeners. A click either opens the answering, report, web or comment screen, or asks
 * orderCreatePresenter for an order. The order's id comes back through onOrderCreated and is
 * matched by later EventBus messages, which update the subject and redraw it.
 */
package com.solbedor.shenluntiku.mvp.view.activity.interview.respond.fragment;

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
import com.solbedor.shenluntiku.di.component.interview.respond.DaggerExercisesContentComponent;
import com.solbedor.shenluntiku.di.module.OrderCreateModule;
import com.solbedor.shenluntiku.di.module.interview.respond.ExercisesContentModule;
import com.solbedor.shenluntiku.integration.statistics.StatisticsManager;
import com.solbedor.shenluntiku.mvp.contract.OrderCreateContract;
import com.solbedor.shenluntiku.mvp.contract.interview.respond.ExercisesContentContract;
import com.solbedor.shenluntiku.mvp.model.bean.interview.InterviewSubject;
import com.solbedor.shenluntiku.mvp.model.bean.order.BaseOrder;
import com.solbedor.shenluntiku.mvp.model.bean.order.InterviewType;
import com.solbedor.shenluntiku.mvp.presenter.OrderCreatePresenter;
import com.solbedor.shenluntiku.mvp.presenter.interview.respond.ExercisesContentPresenter;
import com.solbedor.shenluntiku.mvp.view.activity.OrderDetailActivityAutoBundle;
import com.solbedor.shenluntiku.mvp.view.activity.WebViewActivityAutoBundle;
import com.solbedor.shenluntiku.mvp.view.activity.interview.respond.ExercisesCommentActivityAutoBundle;
import com.solbedor.shenluntiku.mvp.view.activity.interview.respond.ExercisesSubjectActivityAutoBundle;
import com.solbedor.shenluntiku.mvp.view.widget.MaterialDialog;
import com.solbedor.shenluntiku.mvp.view.widget.PlayVoiceView;
import com.solbedor.shenluntiku.util.NumberUtil;
import com.solbedor.shenluntiku.util.RichTextUtil;
import com.zalnevex.autobundle.AutoBundleField;

import javax.inject.Inject;

import me.garrevex.man.base.BaseFragment;
import me.garrevex.man.di.component.AppComponent;
import me.garrevex.man.event.bus.EventMessage;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as the view for two presenters: the injected base presenter and orderCreatePresenter.
 * setupFragmentComponent wires both, passing this fragment to each module.
 */
public class ExercisesContentFragment extends BaseFragment<ExercisesContentPresenter>  implements ExercisesContentContract.View,
    OrderCreateContract.View{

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
    * The question being shown. refreshContent and the click handlers read it without a null check,
    * so it must be set by setSubject or the bundle before initData runs.
    */
   @AutoBundleField(required = false)
   InterviewSubject subject;
   /**
    * Zero-based position, -1 when none is passed. showRejectionDialog puts
    * NumberUtil.toChinese(index + 1) in its title, so index 2 is shown as question number 3.
    */
   @AutoBundleField(required = false)
   int index = -1;
   @AutoBundleField(required=false)
   int uepId;
   @AutoBundleField(required=false)
   int epId;
   /**
    * Injected through OrderCreateModule(this), so its results return to onOrderCreated on this
    * fragment.
    */
   @Inject
   OrderCreatePresenter orderCreatePresenter;
   @AutoBundleField(required = false)
   boolean comeFromSubject;
   Listener listener;
   /**
    * Id of the order last created here, 0 until onOrderCreated or the bundle sets it. onEvent
    * compares type 1070 messages against it.
    */
   @AutoBundleField(required = false)
   int orderId;

   /**
    * Set on the first expansion of the analysis section so RichTextUtil.load runs only once; later
    * clicks only toggle visibility.
    */
   boolean analysisLoaded = false;

   /**
    * Built on the first showRejectionDialog call and reused afterwards, so later calls show it
    * again without rebuilding its title or message.
    */
   MaterialDialog dialog = null;

   @Override
   protected boolean useEventBus() {
      return true;
   }

   @Override
   protected int getLayoutId() {
      return R.layout.f_interview_exercises_content;
   }

   @Override
   protected boolean useButterKnife() {
      return true;
   }

   @Override
   protected void initData(Bundle savedInstanceState) {
      // Draws the state before subscribing to clicks; both steps read subject, so it must be
      // non-null here.
      refreshContent();
      setupClickListeners();
   }

   @Override
   public void setupFragmentComponent(AppComponent applicationComponent) {
      // Builds the Dagger component with both modules, each given this fragment as its view, then
      // injects the presenter fields, orderCreatePresenter included.
      DaggerExercisesContentComponent.builder().appComponent(applicationComponent).exercisesContentModule(new ExercisesContentModule(this)).orderCreateModule(new OrderCreateModule(this))
          .build().inject(this);
   }

   @Override
   public void onLazyInitView(@Nullable Bundle savedInstanceState) {
      super.onLazyInitView(savedInstanceState);

      // The rejection notice is first shown on lazy view init; refresh can show it again later.
      showRejectionDialog();
   }

   @Override
   public void onDestroy() {
      super.onDestroy();
   }

   @Override
   public void onPause() {
      super.onPause();
      // The same page name is tracked on both pause and resume.
      StatisticsManager.getInstance().trackPage(activity,"ExercisesContentFragment");
   }

   @Override
   public void onResume() {
      super.onResume();
      StatisticsManager.getInstance().trackPage(activity,"ExercisesContentFragment");
   }

   @Override
   public void showMessage(String message) {

   }

   @Override
   public void showLoading() {
      loadingDialog.show("", false);
   }

   @Override
   public void hideLoading() {
      loadingDialog.dismiss();
   }

   @Override
   public void onOrderCreated(int orderId) {
      // Keeps the id so a later type 1070 message with the same int value can update this subject,
      // then opens the order detail screen for it.
      this.orderId = orderId;
      startActivity(OrderDetailActivityAutoBundle.builder(this.orderId).build(activity));
   }

   /**
    * Returns early while contentTV is null, that is before binding or after unbind, so calls from
    * onEvent or refresh at those times do nothing.
    */
   private void refreshContent() {

      if(contentTV == null) {
         return;
      }
      contentTV.setText(subject.getContent());
      // These checks only hide a section and nothing here shows it again, so a section hidden once
      // stays hidden for this view.
      if(TextUtils.isEmpty(subject.getDemoAnswer())) {
         modelLayout.setVisibility(View.GONE);
      }
      if(TextUtils.isEmpty(subject.getSubExplain())) {
         explainLayout.setVisibility(View.GONE);
      }
      if(TextUtils.isEmpty(subject.getSubAnalyze())) {
         analysisLayout.setVisibility(View.GONE);
      }

      //验证状态
      if(subject.getStatus() == 1) {
         // Status 1 is the case that hasAnswer treats as unanswered. Only the start button shows,
         // and the section titles are disabled, which matches the hasAnswer guard in the expand
         // handlers.
         answerMoreIV.setVisibility(View.GONE);
         answerStartBtn.setVisibility(View.VISIBLE);
         answerVoiceView.setVisibility(View.GONE);
         reportTitleTV.setEnabled(false);
         reportStateTV.setVisibility(View.GONE);
         modelTitleTV.setEnabled(false);
         explainTitleTV.setEnabled(false);
         analysisTitleTV.setEnabled(false);
      }
      else {

         // Any other status means an answer exists, so the recorded answer from getAnswerContent
         // is played instead of offering the start button.
         answerStartBtn.setVisibility(View.GONE);
         answerVoiceView.setVisibility(View.VISIBLE);
         answerVoiceView.playVoice(subject.getAnswerContent());

         reportTitleTV.setEnabled(true);
         reportStateTV.setVisibility(View.VISIBLE);

         // Pay status 1 overrides the status switch: the label is fixed and answerMoreIV stays
         // visible. With status 5, it is also the case in which a report click creates an order.
         if(subject.getPayStatus() == 1) {
            reportStateTV.setText("我要点评");
            answerMoreIV.setVisibility(View.VISIBLE);
         }
         else {
            // Statuses other than 3, 5, 10, 15 and 20 leave the label and answerMoreIV as they
            // were. For example, status 10 with pay status 5 gets the same label as 5 and a hidden
            // icon.
            switch (subject.getStatus()) {
               case 3:
                  reportStateTV.setText("被驳回");
                  answerMoreIV.setVisibility(View.VISIBLE);
                  break;
               case 5:
                  reportStateTV.setText("待批改");
                  answerMoreIV.setVisibility(View.GONE);
                  break;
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
                  // The comment entry appears only at status 20. Its hint shows while
                  // commentStatus is 0, and a type 2015 event sets it to 1, which hides the hint.
                  evaluateView.setVisibility(View.VISIBLE);
                  if(subject.getCommentStatus() == 0) {
                     evaluateHintTV.setVisibility(View.VISIBLE);
                  }
                  else {
                     evaluateHintTV.setVisibility(View.GONE);
                  }
                  answerMoreIV.setVisibility(View.GONE);
                  break;
            }
         }

         modelTitleTV.setEnabled(true);
         explainTitleTV.setEnabled(true);
         analysisTitleTV.setEnabled(true);
      }
   }

   /**
    * The handlers read the subject field at click time, so changes made by setSubject or onEvent
    * take effect without subscribing again.
    */
   private void setupClickListeners() {
      RxView.clicks(answerMoreIV).subscribe(click->{
         MaterialDialog dialog = new MaterialDialog(activity);
         dialog.setTitle("提示");
         // At status 3 the dialog shows the rejection reason; in every other state it shows a
         // fixed warning that the old answer will be overwritten.
         dialog.setMessage(subject.getStatus()==3?subject.getRejectionReason():"选择重新提交答案，原有答案将被覆盖，谨慎使用！");
         dialog.setNegativeButton("取消");
         dialog.setPositiveButton("重新作答", v->{
            // Opens the answering screen with the same arguments the start button uses. Passing 0
            // and 0 to overridePendingTransition turns off the transition animation.
            activity.startActivity(ExercisesSubjectActivityAutoBundle.builder(index, uepId,epId,subject, comeFromSubject).build(activity));
            activity.overridePendingTransition(0,0);
         });
         dialog.show();
      });

      RxView.clicks(answerStartBtn).subscribe(click->{
         activity.startActivity(ExercisesSubjectActivityAutoBundle.builder(index, uepId,epId,subject, comeFromSubject).build(activity));
         activity.overridePendingTransition(0,0);
      });

      RxView.clicks(reportView).subscribe(click->{

         // Status 5 with pay status 1 builds an order of business type 5 that wraps uepId, the
         // subject's uesId and its pfbId. It is serialized by makeBaseOrderListToJson, and the new
         // id returns through onOrderCreated.
         if(subject.getStatus() == 5 && subject.getPayStatus() == 1) {

            InterviewType type = new InterviewType();
            type.setUepId(uepId);
            type.addOneUesId(subject.getUesId());

            BaseOrder<InterviewType> order = new BaseOrder<>();
            order.setBusinessType(5);
            order.setData(type);
            order.addOnePfbId(subject.getPfbId());

            orderCreatePresenter.createOrder(BaseOrder.makeBaseOrderListToJson(order));
         }

         // The report page opens only at status 20 with pay status 5 and non-empty report content;
         // any other combination makes the click do nothing. After the payment event (pay 5,
         // status 10), clicks stay inert until the status reaches 20.
         if(subject.getStatus() == 20 && subject.getPayStatus() == 5 && !TextUtils.isEmpty
             (subject.getReportContent())) {
            startActivity(WebViewActivityAutoBundle.builder(subject.getReportContent()).build(activity));
         }
      });

      RxView.clicks(modelView).subscribe(click->{
         // Each expand handler is a no-op while hasAnswer is false, which matches the disabled
         // titles set for status 1.
         if(hasAnswer()) {
            // Toggles the model voice view and flips its arrow; playVoice is called on either
            // branch as long as the view reports that it has not loaded.
            if(modelVoiceView.getVisibility() == View.GONE) {
               modelVoiceView.setVisibility(View.VISIBLE);
               if(!modelVoiceView.isLoaded()) {
                  modelVoiceView.playVoice(subject.getDemoAnswer());
               }
            }
            else {
               modelVoiceView.setVisibility(View.GONE);
               if(!modelVoiceView.isLoaded()) {
                  modelVoiceView.playVoice(subject.getDemoAnswer());
               }
            }
            setArrowIcon(modelArrowIV, modelVoiceView.getVisibility() == View.VISIBLE);
         }

      });
      RxView.clicks(explainView).subscribe(click->{
         if(hasAnswer()) {
            // Unlike the model section, the explanation audio is requested only when the view is
            // being shown and has not loaded yet.
            if(explainVoiceView.getVisibility() == View.GONE) {
               explainVoiceView.setVisibility(View.VISIBLE);
               if(!explainVoiceView.isLoaded()) {
                  explainVoiceView.playVoice(subject.getSubExplain());
               }
            }
            else {
               explainVoiceView.setVisibility(View.GONE);
            }
            setArrowIcon(explainArrowIV, explainVoiceView.getVisibility() == View.VISIBLE);
         }

      });
      RxView.clicks(analysisView).subscribe(click->{
         if(hasAnswer()) {
            if(analysisContentTV.getVisibility() == View.GONE) {
               analysisContentTV.setVisibility(View.VISIBLE);
               analysisContentTV.requestLayout();
               if(!analysisLoaded) {
                  // The flag is set before loading, so a second click that arrives while the load
                  // is running does not start another one.
                  analysisLoaded = true;
                  RichTextUtil.load(this, subject.getSubAnalyze(), analysisContentTV);
               }
            }
            else {
               analysisContentTV.setVisibility(View.GONE);
            }
            setArrowIcon(analysisArrowIV, analysisContentTV.getVisibility() == View.VISIBLE);
         }
      });

      RxView.clicks(evaluateView).subscribe(click->{
         // Opens the comment screen keyed by ssId, the same id that onEvent matches against type
         // 2015 messages.
         startActivity(ExercisesCommentActivityAutoBundle.builder(subject.getSsId()).build(activity));
      });
   }

   private void showRejectionDialog() {
      // Shown only when the status is 3 and a rejection reason is present; otherwise the method
      // does nothing, even if the dialog was built earlier.
      if(!TextUtils.isEmpty(subject.getRejectionReason()) && subject.getStatus() == 3) {
         if(dialog == null) {
            dialog = new MaterialDialog(activity);
            dialog.setTitle("第" + NumberUtil.toChinese(index + 1) + "题驳回提示");
            dialog.setMessage(subject.getRejectionReason());
            dialog.setNegativeButton("确定");
         }
         dialog.show();
      }
   }

   /**
    * The up arrow marks an expanded section and the right arrow a collapsed one; callers pass the
    * visibility read after toggling.
    */
   private void setArrowIcon(ImageView imageView, boolean isShow) {
      if(isShow) {
         imageView.setBackgroundResource(R.drawable.ico_arrow_up);
      }
      else {
         imageView.setBackgroundResource(R.drawable.ico_arrow_right);
      }
   }

   private boolean hasAnswer() {
      // False only for status 1; every other status, unknown values included, counts as answered.
      return subject.getStatus() != 1;
   }

   /**
    * These setters are used by newInstance and the AutoBundle bind; they only assign fields and
    * redraw nothing, so a host must call refresh after changing the subject.
    */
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

   public void setComeFromSubject(boolean comeFromSubject) {
      this.comeFromSubject = comeFromSubject;
   }

   public void setListener(Listener listener) {
      this.listener = listener;
   }

   /**
    * Redraws from the current subject and may show the rejection dialog again if the status is
    * still 3.
    */
   public void refresh() {
      refreshContent();
      showRejectionDialog();
   }

   @Subscribe(threadMode = ThreadMode.MAIN)
   public void onEvent(EventMessage event) {

      //订单支付成功
      if(event.getType() == 1070 && event.getIntValue() == orderId) {
         subject.setPayStatus(5);
         subject.setStatus(10);
         refreshContent();
      }

      //评论成功
      if(event.getType() == 2015 && event.getIntValue() == subject.getSsId()) {
         subject.setCommentStatus(1);
         refreshContent();
      }
   }

   /**
    * Values are stored in fields through the setters rather than in an arguments Bundle, and
    * orderId keeps its default of 0.
    */
   public static ExercisesContentFragment newInstance(int index, int uepId,
                                                      int epId,
                                                      InterviewSubject subject,
                                                      boolean comeFromSubject,Listener listener) {
      ExercisesContentFragment fragment = new ExercisesContentFragment();
      fragment.setUepId(uepId);
      fragment.setEpId(epId);
      fragment.setSubject(subject);
      fragment.setIndex(index);
      fragment.setComeFromSubject(comeFromSubject);
      fragment.setListener(listener);

      return fragment;
   }

   public interface Listener{

   }
}
