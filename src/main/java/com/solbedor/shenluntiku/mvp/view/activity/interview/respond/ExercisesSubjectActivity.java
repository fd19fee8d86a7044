/*
 * Shows one interview question before the user begins answering, reading the question aloud and
 * listing its materials. init records the start time, registers the activity with the shared
 * SpeechManager, renders the text and image materials, wires the click handlers and then speaks
 * the question. Speech callbacks drive a rotating animation on the play icon, but only while the
 * text being spoken equals this question's content. The start button passes the question data and
 * the recorded start time to ExercisesRecordActivity, and pressing back asks for confirmation
 * first. The AutoBundleField fields are filled by ExercisesSubjectActivityAutoBundle.bind, and
 * init dereferences subject, so it must be set before init runs.
 */
package com.solbedor.shenluntiku.mvp.view.activity.interview.respond;

import android.content.Intent;
import android.os.Bundle;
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
import com.solbedor.shenluntiku.di.component.interview.respond.DaggerActivityComponent2;
import com.solbedor.shenluntiku.di.module.interview.respond.ActivityModule2;
import com.solbedor.shenluntiku.integration.baidu.tts.SynthesizeState;
import com.solbedor.shenluntiku.integration.baidu.tts.listener.SynthesizeListener;
import com.solbedor.shenluntiku.integration.baidu.tts.SpeechManager;
import com.solbedor.shenluntiku.mvp.contract.interview.respond.InterviewContract;
import com.solbedor.shenluntiku.mvp.presenter.interview.respond.ExercisesSubjectPresenter;
import com.solbedor.shenluntiku.mvp.model.bean.interview.InterviewSubject;
import com.solbedor.shenluntiku.mvp.view.widget.MaterialDialog;
import com.solbedor.shenluntiku.util.AnalysisRenderer;
import com.solbedor.shenluntiku.util.ImageLoader;
import com.solbedor.shenluntiku.util.NumberFormatter;
import com.zalnevex.autobundle.AutoBundleField;

import java.util.concurrent.TimeUnit;

import me.garrevex.man.base.BaseActivity;
import me.garrevex.man.di.component.AppComponent;
import me.garrevex.man.bus.event.BusEvent;
import me.garrevex.man.util.ToastUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 练题目界面
 */

public class ExercisesSubjectActivity extends BaseActivity<ExercisesSubjectPresenter> implements SynthesizeListener, InterviewContract.View2 {


    @BindView(R.id.voicePlayIco)
    ImageView voicePlayIco;//播放语音按钮


    @BindView(R.id.tiBenIV)
    ImageView tiBenIV;
    @BindView(R.id.tiBenView)
    LinearLayout tiBenView;//题本题目，可以收起

    @BindView(R.id.tiBenContentTV)
    TextView tiBenContentTV;

    @BindView(R.id.materialsView)
    LinearLayout materialsView;//题目材料布局
    @BindView(R.id.materialsFL)
    LinearLayout materialsFL;//题目材料列表布局


    @BindView(R.id.startBtn)
    TextView startBtn;//开始答题按钮

    /**
     * Zero-based; the title shows position + 1, so position 0 is labelled as question one through
     * NumberFormatter.
     */
    @AutoBundleField
    int position;//这道题目的位置,在整个练真题的过程中第几题

    @AutoBundleField
    int uepId;//记录的id
    @AutoBundleField
    int epId;//试卷id

    @AutoBundleField
    InterviewSubject subject;

    @AutoBundleField
    boolean comeFromSubject;//是否是从科目那里过来的


    /**
     * Optional, so it stays -1 when the bundle has no paperState key; the value 1 changes where
     * the exit button goes and makes the start button close this screen.
     */
    @AutoBundleField(required = false)
    int paperState = -1;

    LayoutInflater inflater = null;

    /**
     * Built the first time playback is reported and reused for every later playback.
     */
    RotateAnimation rotateAnimation = null;


    /**
     * Set once in init and handed to the record screen, so the time counted is from when this
     * question opened, not from when start was pressed.
     */
    long startTime; //开始时间

    @Override
    public void injectComponent(AppComponent appComponent) {
        DaggerActivityComponent2
                .builder()
                .appComponent(appComponent)
                .activityModule2(new ActivityModule2(this))
                .build()
                .inject(this);
    }


    @Override
    protected void init(Bundle savedInstanceState) {
        // Order matters: inflater must exist before populateMaterials inflates rows, and the
        // listener is registered before speak so the first SPEAKING callback reaches
        // onSynthesizeState and starts the icon animation.
        startTime = System.currentTimeMillis();
        inflater = LayoutInflater.from(this);
        setTitle("第" + NumberFormatter.format(position + 1) + "题");
        registerTtsListener();
        populateMaterials();
        bindClickListeners();
        SpeechManager.getInstance().speak(subject.getContent());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.a_interview_exercises_subject;
    }

    @Override
    protected boolean isSwipeBackEnabled() {
        return true;
    }

    @Override
    protected boolean isToolbarEnabled() {
        return true;
    }

    @Override
    public boolean isLazyLoadEnabled() {
        return false;
    }


    /**
     * 退出的事件
     */


    @Override
    public void onBackPressedSupport() {
        // The exit button carries the leaving logic; the continue button gets no action here.
        MaterialDialog dialog = new MaterialDialog(this);
        dialog.setTitle("提示");
        dialog.setMessage("请依照真实考试情况来作答。若退出，则需要重新答题。");
        dialog.setNegativeButton("退出", view1 -> {

            // When both paperState and the subject's status are 1, the exit button opens the bank
            // screen if the user came from a subject and the list screen otherwise, instead of the
            // normal back handling.
            if (paperState == 1 && subject.getStatus() == 1) {
                if (comeFromSubject) {
                    //跳转到科目列表界面
                    activity.startActivity(new Intent(activity, ExercisesBankActivity.class));

                } else {
                    //跳转到试卷列表界面
                    activity.startActivity(new Intent(activity, ExercisesListActivity.class));

                }
            } else {
                ExercisesSubjectActivity.super.onBackPressedSupport();

            }
        });
        dialog.setPositiveButton("继续作答");
        dialog.show();
    }

    @Override
    protected void onPause() {
        // Speech stops whenever the screen leaves the foreground, which includes opening the
        // record screen.
        SpeechManager.getInstance().stop();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Pairs with addListener in init; SpeechManager is a singleton, so without removal it
        // would keep calling back into a destroyed activity.
        SpeechManager.getInstance().removeListener(this);
        super.onDestroy();
    }

    private void registerTtsListener() {
        SpeechManager.getInstance().addListener(this);
    }


    private void populateMaterials() {
        tiBenContentTV.setText(subject.getContent());


        // Clearing first means a repeated call rebuilds the list rather than appending duplicate
        // rows.
        materialsFL.removeAllViews();

        // A null or empty material list hides the whole materials section, heading included.
        if (subject.getDataList() == null || subject.getDataList().size() == 0) {
            materialsView.setVisibility(View.GONE);
            return;
        }
        materialsView.setVisibility(View.VISIBLE);
        for (InterviewSubject.SubjectData subjectData : subject.getDataList()) {
            // Type 1 is rendered as text through AnalysisRenderer and type 5 is loaded as an image
            // from its content; rows of any other type are skipped.
            if (subjectData.getType() == 1) {
                TextView view = (TextView) inflater.inflate(R.layout.view_interview_exercises_subject_text, null);
                {
                    AnalysisRenderer.render(this, subjectData.getContent(), view);
                    materialsFL.addView(view);

                }
            } else if (subjectData.getType() == 5) {
                View view = inflater.inflate(R.layout.view_interview_exercises_subject_image, null);

                ImageView imgView = (ImageView) view.findViewById(R.id.imgView);
                {
                    ImageLoader.load(activity, subjectData.getContent(), imgView);
                }
                materialsFL.addView(view);
            }
        }
    }

    private void bindClickListeners() {
        // throttleFirst passes the first tap and drops any tap in the next 250 ms, so taps at 0 ms
        // and 100 ms replay the speech once.
        RxView.clicks(voicePlayIco).throttleFirst(250, TimeUnit.MILLISECONDS).subscribe(o -> {
            SpeechManager.getInstance().speak(subject.getContent());

        });
        // Toggles the question text, showing the down arrow while it is expanded and the right
        // arrow while it is collapsed.
        RxView.clicks(findViewById(R.id.tibenView)).throttleFirst(250, TimeUnit.MILLISECONDS).subscribe(o -> {

            if (tiBenView.getVisibility() == View.GONE) {
                tiBenView.setVisibility(View.VISIBLE);
                tiBenIV.setImageResource(R.drawable.ico_arrow_down);
            } else {
                tiBenView.setVisibility(View.GONE);
                tiBenIV.setImageResource(R.drawable.ico_arrow_right);

            }
        });

        RxView.clicks(startBtn).throttleFirst(250, TimeUnit.MILLISECONDS).subscribe(o -> {
            // Both the subject's own getUesId value and this screen's uepId are forwarded,
            // together with the answer time limit and tip from the subject.
            startActivity(ExercisesRecordActivityAutoBundle.builder(position, subject.getUesId(), uepId, epId, subject, startTime, subject.getMinAnswerTime(), subject.getAnswerTimeTip(), comeFromSubject).withPaperState(paperState).createIntent(activity));
            // With paperState 1 this screen closes, so returning from the record screen does not
            // land back here.
            if (paperState == 1) {
                finish();
            }

        });
    }

    /**
     * Callbacks can arrive after finish() has begun; the guard avoids animating a closing screen.
     */
    private void onPlayStateChanged(boolean isPlaying) {
        if (!isFinishing()) {
            updateVoiceAnimation(isPlaying);
        }

    }


    /**
     * Tracks whether the animation is running, so repeated SPEAKING callbacks do not restart it
     * from zero.
     */
    private boolean isPlaying = false;

    private void updateVoiceAnimation(boolean isPlaying1) {

        if (!isFinishing()) {
            if (isPlaying1) {
                //开始播放动画
                if (rotateAnimation == null) {
                    // Spins around the icon's centre at one full turn every 3 seconds, repeating
                    // without end (-1) at constant speed.
                    rotateAnimation = new RotateAnimation(0, 360, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
                    rotateAnimation.setDuration(3 * 1000);
                    rotateAnimation.setRepeatCount(-1);
                    rotateAnimation.setInterpolator(new LinearInterpolator());
                }
                if (!isPlaying) {
                    isPlaying = true;
                    voicePlayIco.startAnimation(rotateAnimation);
                }

            } else {
                //结束播放动画
                isPlaying = false;
                voicePlayIco.clearAnimation();
            }
        }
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
    public void finish() {
        super.finish();
        // Passing 0 and 0 turns off the exit transition animation.
        overridePendingTransition(0, 0);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BusEvent busEvent) {
        // Only the bus code 2000 closes this screen; other codes are ignored.
        if (busEvent.getCode() == 2000) {
            finish();
        }
    }



    @Override
    public void onSynthesizeState(SynthesizeState state, String text) {
        // Because SpeechManager is shared, speech started by other screens, and any state other
        // than SPEAKING, stop the animation instead of starting it.
        if (state == SynthesizeState.SPEAKING && text != null && subject != null && subject.getContent() != null && text.equals(subject.getContent())) {//只有是自己合成播放的内容才需要变化状态

            onPlayStateChanged(true);

        } else {
            onPlayStateChanged(false);
        }
    }

    @Override
    public void onSynthesizeError(String text, SpeechError error) {
        // Errors with code -200 never show a toast, and other errors show one only when the failed
        // text is this question's content.
        if (error.code != -200) {
            if (subject != null && text.equals(subject.getContent())) {
                ToastUtils.show("播放失败,请重试");
            }
        }
    }
}
