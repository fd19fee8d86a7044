/*
 * Shows one interview question: a title with its Chinese ordinal, the question text, and its
 * materials as text or image views, while the shared TtsController reads the question aloud. The
 * activity registers as a synthesis listener in initData and removes itself in onDestroy. Speech
 * state drives a rotating speaker icon, progress callbacks fill the progress bar, and errors show
 * a toast. The start button opens the record activity with the question and the time this page
 * opened, then finishes this page. An event with code 2000, or choosing to exit in the back
 * dialog, also closes it.
 */
package com.solbedor.shenluntiku.module.shenlun.mvp.view.activity.interview;

import android.os.Bundle;
import android.support.v4.widget.ContentLoadingProgressBar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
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
import com.solbedor.shenluntiku.module.mianshi.mvp.model.bean.InterviewSubject;
import com.solbedor.shenluntiku.module.shenlun.component.MSTaskSubjectComponentImpl;
import com.solbedor.shenluntiku.module.shenlun.di.ShenlunRecordModule;
import com.solbedor.shenluntiku.module.shenlun.mvp.contract.EmptyBaseContract;
import com.solbedor.shenluntiku.module.shenlun.mvp.presenter.ReportPresenter;
import com.solbedor.shenluntiku.util.ChineseNumeralUtil;
import com.solbedor.shenluntiku.util.ImageLoadUtil;
import com.solbedor.shenluntiku.util.RichTextHelper;
import com.zalnevex.autobundle.AutoBundleField;

import java.util.concurrent.TimeUnit;

import me.garrevex.man.base.MvpActivity;
import me.garrevex.man.component.AppComponent;
import me.garrevex.man.event.model.EventMessage;
import me.garrevex.man.util.ToastUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MSTaskSubjectActivity extends MvpActivity<ReportPresenter> implements SynthesizeListener, EmptyBaseContract.View2{
    @AutoBundleField
    int position;//位置
    @AutoBundleField
    int uepId;
    @AutoBundleField
    int epId;
    @AutoBundleField
    InterviewSubject subject;
    @AutoBundleField(required = false)
    int paperState = -1;

    @BindView(R.id.startBtn)
    TextView startBtn;
    @BindView(R.id.voicePlayIco)
    ImageView voicePlayIco;

    @BindView(R.id.tiBenContentTV)
    TextView tiBenContentTV;
    @BindView(R.id.tiBenIV)
    ImageView tiBenIV;
    @BindView(R.id.tiBenView)
    LinearLayout tiBenView;

    @BindView(R.id.materialsFL)
    LinearLayout materialsFL;
    @BindView(R.id.materialsView)
    LinearLayout materialsView;

    @BindView(R.id.progressBar)
    ContentLoadingProgressBar progressBar;
    @BindView(R.id.progressTV)
    TextView progressTV;

    /**
     * Wall-clock milliseconds taken when initData runs, then forwarded to the record activity
     * builder.
     */
    long startTime;
    LayoutInflater inflater = null;
    RotateAnimation rotateAnimation =null;
    /**
     * Stops the rotation from being restarted while it is already running; it is reset when
     * playback stops.
     */
    boolean  animating= false;
    @Override
    public void injectComponent(AppComponent appComponent) {
        // Builds the component from the app component and a ShenlunRecordModule that holds this
        // activity, then injects this activity's fields.
        MSTaskSubjectComponentImpl.builder().setManComponent(appComponent).setModule(new ShenlunRecordModule(this)).build().inject(MSTaskSubjectActivity.this);
    }

    @Override
    protected void initData(Bundle bundle) {
        // The inflater must be set before showSubject, which inflates the material views.
        startTime = System.currentTimeMillis();
        inflater = LayoutInflater.from(MSTaskSubjectActivity.this);
        // position is zero-based, so the first question is titled with the numeral for 1.
        setTitle( "第" +  ChineseNumeralUtil.toChineseNumeral( position + 1) + "题");
        // The listener is registered before speak is called below, so the first speaking and
        // progress callbacks for this text reach this activity.
        registerTtsListener();
        showSubject();
        setupClickListeners();
        TtsController.getInstance().speak(subject.getContent());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.a_interview_exercises_subject;
    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    protected boolean isAutoBundleEnabled() {
        return true;//是活动提供要传递的数据
    }

    @Override
    public boolean isSwipeBackEnabled() {
        return false;//滑动返回是否支持
    }

    @Override
    public void onBackPressedSupport() {
        // Back does not leave directly; the base back handling runs only when the user picks 退出 in
        // this dialog, and 继续作答 has no handler.
        MaterialDialog materialDialog = new MaterialDialog(this);
        materialDialog.setTitle("提示");
        materialDialog.setMessage("请依照真实考试情况来作答。若退出，则需要重新答题。");
        materialDialog.setNegativeButton("退出", v -> {
            if (paperState == 1 && subject.getStatus() == 1) {
                super.onBackPressedSupport();
            } else {
                super.onBackPressedSupport();
            }
        });
        materialDialog.setPositiveButton("继续作答");
        materialDialog.show();
    }

    @Override
    protected void onPause() {
        // Stopping speech on pause keeps the reading from going on while the page is hidden.
        TtsController.getInstance().stop();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Removing the listener keeps the shared controller from calling back into a destroyed
        // activity.
        TtsController.getInstance().removeListener(this);
        super.onDestroy();
    }

    private void registerTtsListener() {
        TtsController.getInstance().addListener(MSTaskSubjectActivity.this);
    }

    /**
     * 设置题目内容和材料
     */
    private void showSubject() {
        tiBenContentTV.setText( subject.getContent());

        // Clearing first keeps repeated calls from adding the material views twice.
        materialsFL.removeAllViews();
        // A null or empty material list hides the whole materials section.
        if (subject.getDataList() != null && subject.getDataList().size() != 0) {
            materialsView.setVisibility(View.VISIBLE);
            View view;
            for (InterviewSubject.SubjectData data : subject.getDataList()) {
                // Items of type 1 are rich text rendered into the inflated TextView, items of type
                // 5 carry an image path loaded into the image layout, and any other type is
                // skipped.
                if (data.getType() == 1) {
                    view = inflater.inflate(R.layout.view_interview_exercises_subject_text, null);
                    TextView contentTV = (TextView) view;
                    String content = data.getContent();
                    RichTextHelper.loadRichText(MSTaskSubjectActivity.this, content, contentTV);
                    materialsFL.addView(contentTV);
                } else if (data.getType() == 5) {
                    view = inflater.inflate(R.layout.view_interview_exercises_subject_image, null);
                    ImageView imgView = view.findViewById(R.id.imgView);
                    final String imagePath = data.getContent();
                    ImageLoadUtil.loadImage(activity, imagePath, imgView);
                    materialsFL.addView(view);
                }
            }
        } else {
            materialsView.setVisibility(View.GONE);
        }
    }

    private void setupClickListeners() {
        // Each click stream keeps only the first event in every 250 ms window, so rapid taps
        // trigger one action. The speaker icon speaks the question text again.
        RxView.clicks(voicePlayIco).throttleFirst(250, TimeUnit.MILLISECONDS).subscribe(v -> {
            TtsController.getInstance().speak(subject.getContent());
        });

        // Tapping the header toggles the question body and swaps the arrow: down when the body is
        // shown, right when it is hidden.
        RxView.clicks(findViewById(R.id.tibenView)).throttleFirst(250, TimeUnit.MILLISECONDS).subscribe(v -> {
            if (tiBenView.getVisibility() == View.GONE) {
                tiBenView.setVisibility(View.VISIBLE);
                tiBenIV.setImageResource(R.drawable.ico_arrow_down);
            } else {
                tiBenView.setVisibility(View.GONE);
                tiBenIV.setImageResource(R.drawable.ico_arrow_right);
            }
        });

        RxView.clicks(startBtn).throttleFirst(250, TimeUnit.MILLISECONDS).subscribe(v -> {
            // finish follows, so the record page replaces this one rather than stacking on top of
            // it.
            startActivity(MSTaskRecordActivityAutoBundle.builder( position,  uepId,  epId,  subject,  startTime).setPaperState(paperState).createIntent(activity));
            finish();
        });
    }

    /**
     * This method and applyVoiceAnimation both check isFinishing, so the animation is not changed
     * once the page is closing.
     */
    private void setVoiceAnimation(boolean isPlaying) {
        if (!isFinishing()) {
            applyVoiceAnimation(isPlaying);
        }
    }

    private void applyVoiceAnimation(boolean isPlaying) {
        if (!isFinishing()) {
            if (isPlaying) {
                // The rotation is built once, on first use: a full turn about the icon's centre
                // every 3000 ms, repeated without end at constant speed.
                if (null == rotateAnimation) {
                    rotateAnimation = new RotateAnimation(0.0f, 360.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                    rotateAnimation.setDuration(3000);
                    rotateAnimation.setRepeatCount(Animation.INFINITE);
                    rotateAnimation.setInterpolator(new LinearInterpolator());
                }
                if (!animating) {
                    animating = true;
                    voicePlayIco.startAnimation(rotateAnimation);
                }
            } else  {
                // Any state other than playing stops the rotation and clears the flag, so the next
                // playing state starts it again.
                animating = false;
                voicePlayIco.clearAnimation();
            }
        }
    }
    @Override
    public void finish() {
        super.finish();
        // Passing 0 and 0 removes the transition animation on every exit from this page.
        overridePendingTransition(0, 0);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage eventMessage) {
        // 2000: close the interview subject page
        if (eventMessage.getCode()==2000){
            finish();
        }
    }

    /**
     * 百度语音兼听监听
     * @param state
     * @param text
     */
    @Override
    public void onStateChanged(SynthesizeState state, String text) {
        // Only SPEAKING of exactly this question's text spins the icon; any other state, or speech
        // of other text through the shared controller, stops it.
        if (state == SynthesizeState.SPEAKING
                && text != null
                && subject != null
                && subject.getContent() != null
                && text.equals(subject.getContent())) {
            setVoiceAnimation(true);
        } else  {
            setVoiceAnimation(false);
        }
    }

    /**
     * 百度语音播放失败
     * @param text
     * @param error
     */
    @Override
    public void onError(String text, SpeechError error) {
        // Errors with code -200 are ignored without a toast.
        if ( error.code == -200) {
            return;
        }
        // A toast appears only when the failed text is this question's text.
        if (subject != null  && text.equals(subject.getContent())) {
            ToastUtils.showToast("播放失败,请重试");
        }
    }

    /**
     * 播放进度显示
     * @param currentPosition
     */
    @Override
    public void onProgress(int currentPosition) {
        final String content = subject.getContent();
        int length = content.length();
        if (length != 0) {
            // Integer division of the position by the text length: for example, 1500 over a
            // 30-character text gives 50, shown as 已读50%. An empty text shows 0 and avoids
            // dividing by zero.
            int progress = currentPosition / length;
            progressBar.setProgress(progress);
            progressTV.setText( "已读" + progress + "%");
        } else {
            progressBar.setProgress(0);
            progressTV.setText( "已读" + 0 + "%");
        }
    }
}
