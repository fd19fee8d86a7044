/*
 * Shows one interview question before answering. initData uses the @AutoBundleField values to
 * title the screen with the question number, fill the text, material and picture views, and start
 * reading the question aloud through the shared TtsController. The activity registers as a TTS
 * listener in initData and removes itself in onDestroy; in between, TTS callbacks spin the speaker
 * icon and update the read-progress bar. The start button passes the same values plus the opening
 * time to ExercisesRecordActivity and finishes this screen. An EventMessage with code 2000 also
 * closes it.
 */
package com.solbedor.shenluntiku.module.mianshi.mvp.view.activity.respond;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.ContentLoadingProgressBar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.baidu.tts.client.SpeechError;
import com.jakewharton.rxbinding2.view.RxView;
import com.solbedor.shenluntiku.R;
import com.solbedor.shenluntiku.integration.baidu.tts.SynthesizeState;
import com.solbedor.shenluntiku.integration.baidu.tts.TtsController;
import com.solbedor.shenluntiku.integration.baidu.tts.listener.SynthesizeListener;
import com.solbedor.shenluntiku.module.common.mvp.view.widget.MaterialDialog;
import com.solbedor.shenluntiku.module.mianshi.di.respond.ExercisesSubjectComponent;
import com.solbedor.shenluntiku.module.mianshi.di.injection.second.ContractViewModule;
import com.solbedor.shenluntiku.module.mianshi.mvp.contract.interview.InterviewCategoryContract;
import com.solbedor.shenluntiku.module.mianshi.mvp.model.bean.InterviewSubject;
import com.solbedor.shenluntiku.module.mianshi.mvp.factory.InterviewNotesPresenter;
import com.solbedor.shenluntiku.util.ChineseNumeralUtil;
import com.solbedor.shenluntiku.util.ImageLoadUtil;
import com.solbedor.shenluntiku.util.RichTextHelper;
import com.zalnevex.autobundle.AutoBundleField;

import java.util.concurrent.TimeUnit;

import me.garrevex.man.base.MvpActivity;
import me.garrevex.man.component.AppComponent;
import me.garrevex.man.event.model.EventMessage;
import me.garrevex.man.integration.EventManager;
import me.garrevex.man.util.ToastUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 试题详情
 */
public class ExercisesSubjectActivity extends MvpActivity<InterviewNotesPresenter>
    implements SynthesizeListener,InterviewCategoryContract.View2 {

  /**
   * Zero-based question index; the title uses position + 1, so position 0 is titled with the
   * numeral for 1.
   */
  @AutoBundleField int position;
  @AutoBundleField int uepId;
  @AutoBundleField int epId;
  @AutoBundleField InterviewSubject subject;
  /**
   * Optional; stays -1 unless the intent carries it, and is forwarded unchanged to the recording
   * screen.
   */
  @AutoBundleField(required = false) int paperState = -1;
  /**
   * Optional, default 0. Value 1 labels the start button 开始作答 and any other value labels it 试答一下.
   * Value 2, with a subject status of 1, changes where the exit dialog leads.
   */
  @AutoBundleField(required = false) int comeFromById;

  @BindView(R.id.voicePlayIco) ImageView voicePlayIco;
  /**
   * Assigned in initData before initSubjectViews, which needs it to inflate the material and
   * picture items.
   */
  LayoutInflater inflater = null;

  @BindView(R.id.tiBenIV) ImageView tiBenIV;
  @BindView(R.id.tiBenView) LinearLayout tiBenView;
  @BindView(R.id.tiBenContentTV) TextView tiBenContentTV;
  @BindView(R.id.materialsView) LinearLayout materialsView;
  @BindView(R.id.materialsFL) LinearLayout materialsFL;

  @BindView(R.id.pictureFL) LinearLayout pictureFL;
  @BindView(R.id.startBtn) TextView startBtn;
  @BindView(R.id.progressBar) ContentLoadingProgressBar progressBar;
  @BindView(R.id.progressTV) TextView progressTV;

  /**
   * Built on first use and then reused for every later spin.
   */
  RotateAnimation rotateAnimation = null;
  /**
   * Guards against restarting the rotation when several SPEAKING callbacks arrive in a row.
   */
  boolean isAnimating = false;

  /**
   * Wall-clock milliseconds at initData, handed to the recording screen's builder.
   */
  long startTime;

  @Override protected int getLayoutId() {
    return R.layout.a_interview_exercises_subject;
  }

  /**
   * Needed for onEvent to receive EventMessage posts.
   */
  @Override protected boolean isEventBusEnabled() {
    return true;
  }

  @Override public boolean isSwipeBackEnabled() {
    return false;
  }

  /**
   * Builds ExercisesSubjectComponent from the app component, with ContractViewModule wrapping this
   * activity as the view, then injects into this activity.
   */
  @Override public void injectComponent(AppComponent appComponent) {
    ExercisesSubjectComponent.builder().setAppComponent(appComponent)
        .setModule(new ContractViewModule(this)).build().inject(this);
  }

  @Override protected boolean isAutoBundleEnabled() {
    return true;
  }

  @Override protected void initData(Bundle savedInstanceState) {
    startTime = System.currentTimeMillis();
    inflater = LayoutInflater.from(this);
    setTitle("第" + ChineseNumeralUtil.toChineseNumeral(position + 1) + "题");
    // The listener is added before speak so the first state callbacks of this reading already
    // reach the activity.
    initTtsListener();
    initSubjectViews();
    initClickListeners();
    TtsController.getInstance().speak(subject.getContent());
  }

  /**
   * Left empty, so loading and toast requests made through the view contract show nothing on this
   * screen.
   */
  @Override public void hideLoading() {

  }

  /**
   * Back does not leave at once: a dialog asks first, and only its 退出 button exits, while 继续作答 has
   * no action attached here.
   */
  @Override public void onBackPressedSupport() {
    MaterialDialog dialog = new MaterialDialog(this);
    dialog.setTitle("提示");
    dialog.setMessage("请依照真实考试情况来作答。若退出，则需要重新答题。");
    dialog.setNegativeButton("退出", v -> {
      // Entry 2 with a subject of status 1 opens ExercisesBankActivity without finishing this one.
      // In every other case code 2001 is posted and the normal back handling runs.
      if (comeFromById == 2 && subject.getStatus() == 1) {
        activity.startActivity(new Intent(activity, ExercisesBankActivity.class));
      } else {
        EventManager.getInstance().post(2001);
        super.onBackPressedSupport();
      }
    });
    dialog.setPositiveButton("继续作答");
    dialog.show();
  }

  @Override protected void onPause() {
    // Stops speech whenever the screen leaves the foreground, including when the start button
    // opens the recording screen.
    TtsController.getInstance().stop();
    super.onPause();
  }

  /**
   * Balances addListener in initTtsListener, so no more TTS callbacks reach this activity.
   */
  @Override protected void onDestroy() {
    TtsController.getInstance().removeListener(this);
    super.onDestroy();
  }

  private void initTtsListener() {
    TtsController.getInstance().addListener(this);
  }

  private void initSubjectViews() {
    tiBenContentTV.setText(subject.getContent());
    // Clears earlier material views so that a repeated call does not add them twice.
    materialsFL.removeAllViews();
    if (subject.getDataList() == null || subject.getDataList().size() == 0) {
      materialsView.setVisibility(View.GONE);
    } else {
      materialsView.setVisibility(View.VISIBLE);
      for (InterviewSubject.SubjectData item : subject.getDataList()) {
        // Type 1 items are rendered as rich text and type 5 items load their content as an image.
        // Items of any other type get no view.
        if (item.getType() == 1) {
          TextView inflatT =
              (TextView) inflater.inflate(R.layout.view_interview_exercises_subject_text, null);
          RichTextHelper.loadRichText(this, item.getContent(), inflatT);
          materialsFL.addView(inflatT);
        } else if (item.getType() == 5) {
          View inflat = inflater.inflate(R.layout.view_interview_exercises_subject_image, null);
          ImageView imgView = inflat.findViewById(R.id.imgView);
          ImageLoadUtil.loadImage(this.activity, item.getContent(), imgView);
          materialsFL.addView(inflat);
        }
      }
    }

    // Each question-book picture entry is an image source and gets its own image item.
    if (subject.getSubBookPic() == null || subject.getSubBookPic().size() == 0) {
      pictureFL.setVisibility(View.GONE);
    } else {
      pictureFL.setVisibility(View.VISIBLE);
      for (String item : subject.getSubBookPic()) {
        View inflat = inflater.inflate(R.layout.view_interview_exercises_subject_image, null);
        ImageView imgView = inflat.findViewById(R.id.imgView);
        ImageLoadUtil.loadImage(this.activity, item, imgView);
        pictureFL.addView(inflat);
      }
    }

    //按钮文案
    if (comeFromById == 1) {
      startBtn.setText("开始作答");
    } else {
      startBtn.setText("试答一下");
    }
  }

  private void initClickListeners() {
    // throttleFirst passes the first click and drops any others within 250 ms, so a double tap
    // starts speech once.
    RxView.clicks(voicePlayIco)
        .throttleFirst(250L, TimeUnit.MILLISECONDS)
        .subscribe(o -> TtsController.getInstance().speak(subject.getContent()));

    // Toggles the question-text panel and keeps the arrow in step: down while the panel is shown,
    // right while it is hidden.
    RxView.clicks(findViewById(R.id.tibenView))
        .throttleFirst(250L, TimeUnit.MILLISECONDS)
        .subscribe(o -> {
          if (tiBenView.getVisibility() == View.GONE) {
            tiBenView.setVisibility(View.VISIBLE);
            tiBenIV.setImageResource(R.drawable.ico_arrow_down);
          } else {
            tiBenView.setVisibility(View.GONE);
            tiBenIV.setImageResource(R.drawable.ico_arrow_right);
          }
        });

    RxView.clicks(startBtn)
        .throttleFirst(250L, TimeUnit.MILLISECONDS)
        .subscribe(o -> {
          // The recording screen receives everything it needs through this intent; finish then
          // removes this screen, so back from the recording screen does not return here.
          Intent intent =
              ExercisesRecordActivityAutoBundle.builder(position, uepId, epId, subject, startTime)
                  .setPaperState(paperState)
                  .setComeFromById(comeFromById)
                  .createIntent(activity);
          startActivity(intent);
          finish();
        });
  }
  private void setVoiceAnimating(boolean animating) {
    // TTS callbacks can still arrive while the activity is finishing, so view work is skipped
    // then.
    if (isFinishing()) return;
    applyVoiceAnimation(animating);
  }
  private void applyVoiceAnimation(boolean animating) {
    if (isFinishing()) return;

    if (animating) {
      if (rotateAnimation == null) {
        // Makes one full turn about the icon's centre every 3000 ms, repeating at constant speed
        // until it is cleared.
        rotateAnimation = new RotateAnimation(0, 360,
            RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setDuration(3000);
        rotateAnimation.setRepeatCount(RotateAnimation.INFINITE);
        rotateAnimation.setInterpolator(new LinearInterpolator());
      }
      if (!isAnimating) {
        isAnimating = true;
        voicePlayIco.startAnimation(rotateAnimation);
      }
    } else {
      isAnimating = false;
      voicePlayIco.clearAnimation();
    }
  }

  /**
   * Passing 0, 0 turns off the exit transition for every finish, including those from the start
   * button and the code-2000 event.
   */
  @Override public void finish() {
    super.finish();
    overridePendingTransition(0, 0);
  }

  @Override public void showToast(String message) {

  }

  @Override public void showLoading() {

  }

  /**
   * Delivered on the main thread; only code 2000 is handled, and it closes the screen.
   */
  @Subscribe(threadMode = ThreadMode.MAIN) public void onEvent(EventMessage event) {
    if (event.getCode() == 2000) {
      finish();
    }
  }

  /**
   * TtsController is shared, so the icon spins only while this subject's own text is being spoken;
   * any other state or text stops it.
   */
  @Override public void onStateChanged(SynthesizeState state, String text) {
    // The null checks come before equals, so a callback with null text stops the animation instead
    // of failing.
    if (state == SynthesizeState.SPEAKING && text != null && subject != null && subject.getContent() != null && text.equals(subject.getContent())) {
      //正在播放
      setVoiceAnimating(true);
    } else {
      setVoiceAnimating(false);
    }
  }

  /**
   * Shows a toast only for errors about this subject's own text whose code is not -200.
   */
  @Override public void onError(String text, SpeechError error) {
    //播放异常
    if (error.code != -200 && subject != null && text.equals(subject.getContent())) {
      ToastUtils.show("播放失败,请重试");
    }
  }

  /**
   * Progress is the integer quotient of position and content length: for example, position 400 on
   * a 200-character question gives 2, shown as 已读2%. Empty content takes the else branch, so there
   * is no division by zero.
   */
  @Override public void onProgress(int position) {
    //播放进度
    int length = subject.getContent().length();
    if (length != 0) {
      int progress = position / length;
      progressBar.setProgress(progress);
      progressTV.setText("已读" + progress + "%");
    } else {
      progressBar.setProgress(0);
      progressTV.setText("已读" + 0 + "%");
    }
  }
}
