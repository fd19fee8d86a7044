/*
 * Records the spoken answer to one interview subject, times its phases, uploads the audio and
 * submits the result. initData stamps startTime and wires the RecordView listener. The first
 * submit computes the read, think and answer seconds and uploads the file through the uploader,
 * and onUploadSuccess stores the URL and calls presenter.submit. showSubjectRange then writes the
 * answer into the subject, posts event 2000 with the subject and its position, and finishes.
 * hasRecorded, voiceUrl, endTime and pendingSubmit are the state these steps share, and
 * re-recording resets them so the next submit times and uploads again.
 */
package com.solbedor.shenluntiku.module.mianshi.mvp.view.activity.tiku;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solbedor.shenluntiku.R;
import com.solbedor.shenluntiku.module.common.di.module.QuestionModule;
import com.solbedor.shenluntiku.module.common.mvp.contract.QuestionContract;
import com.solbedor.shenluntiku.module.common.mvp.presenter.OssUploadPresenter;
import com.solbedor.shenluntiku.module.common.mvp.view.dialog.TransferProgressDialog;
import com.solbedor.shenluntiku.module.common.mvp.view.widget.MaterialDialog;
import com.solbedor.shenluntiku.module.common.mvp.view.widget.PlayVoiceView;
import com.solbedor.shenluntiku.module.common.mvp.view.widget.record.IRecordListener;
import com.solbedor.shenluntiku.module.common.mvp.view.widget.record.RecordView;
import com.solbedor.shenluntiku.module.mianshi.di.RecordComponent;
import com.solbedor.shenluntiku.module.mianshi.di.provider.quiz.AnswerModule;
import com.solbedor.shenluntiku.module.mianshi.mvp.contract.interviewdetail.InterviewSubjectDetailContract;
import com.solbedor.shenluntiku.module.mianshi.mvp.model.bean.InterviewSubject;
import com.solbedor.shenluntiku.module.mianshi.mvp.presenter2.SubmitPresenter;
import com.solbedor.shenluntiku.module.mianshi.mvp.view.activity.respond.ExercisesBankActivity;
import com.solbedor.shenluntiku.util.RichTextHelper;
import com.zalnevex.autobundle.AutoBundleField;

import java.io.File;

import javax.inject.Inject;

import me.garrevex.man.base.MvpActivity;
import me.garrevex.man.component.AppComponent;
import me.garrevex.man.integration.EventManager;
import me.garrevex.man.util.ToastUtils;

public class TKMSRecordActivity extends MvpActivity<SubmitPresenter> implements QuestionContract.View2,InterviewSubjectDetailContract.View2 {


    @BindView(R.id.hintTV)
    TextView hintTV;
    @BindView(R.id.recordView)
    RecordView recordView;
    @BindView(R.id.voicePlay)
    PlayVoiceView playVoiceView;

    /**
     * Index of the subject in the paper; it is sent back with event 2000.
     */
    @AutoBundleField
    int position;
    @AutoBundleField
    int uepId;
    @AutoBundleField
    int epId;

    /**
     * Updated in place with the answer and its times before it is posted.
     */
    @AutoBundleField
    InterviewSubject subject;
    /**
     * Millisecond timestamp that countSeconds subtracts from startTime to get readSeconds.
     */
    @AutoBundleField
    long readTime;
    @AutoBundleField(required = false)
    int paperState = -1;
    @AutoBundleField(required = false)
    int comeFromById;

    /**
     * Set only after an upload succeeds; while it is false, a submit uploads the file first.
     */
    boolean hasRecorded = false;
    @AutoBundleField(required = false)
    File voiceFile;

    /**
     * startTime is taken in initData and endTime at the first submit after recording; both are
     * epoch milliseconds.
     */
    long startTime = 0;
    long endTime = 0;
    /**
     * URL returned by the upload, reused by later submits until the user re-records.
     */
    String voiceUrl = "";
    int readSeconds = 0;
    int thinkSeconds = 0;
    int answerSeconds = 0;

    @Inject
    OssUploadPresenter uploader;

    /**
     * A single dialog for both upload progress and submitting, created in initData.
     */
    TransferProgressDialog loadingDialog;

    /**
     * True while a submit is in flight. hideLoading dismisses the dialog only in that case.
     */
    boolean pendingSubmit = false;

    @Override
    protected boolean isAutoBundleEnabled() {
        return true;
    }


    @Override
    public void injectComponent(AppComponent appComponent) {
        RecordComponent.builder()
                .setAppComponent(appComponent)
                .setFeatureComponent(new AnswerModule(this))
                .setCommonModule(new QuestionModule(this))
                .build().inject(this);
    }


    @Override
    protected void initData(Bundle savedInstanceState) {
        startTime = System.currentTimeMillis();//当前时间戳
        loadingDialog = new TransferProgressDialog(activity, true);
        // Fills the hint text, then sets the RecordView limit from the subject's minimum answer
        // seconds.
        RichTextHelper.loadRichText(activity,subject.getKedouTip(),hintTV);
        recordView.setLimitTime(subject.getMinAnswerSeconds());
        recordView.setRecordListener(new IRecordListener() {
            @Override
            public void onSubmit(File file) {
                playVoiceView.pauseVoice();
                // endTime is fixed at the first submit, so a retried submit keeps the original
                // timing; re-recording resets it to 0.
                if (endTime == 0) {
                    endTime = System.currentTimeMillis();
                }
                // The first submit computes the seconds and uploads the file, and the URL then
                // arrives in onUploadSuccess. Later submits go straight to the presenter with the
                // stored URL.
                if (!hasRecorded) {
                    countSeconds();
                    voiceFile = file;
                    // The dialog then shows upload progress through showStatus until
                    // onUploadSuccess or an error callback.
                    uploader.uploadVoice(voiceFile.getName(), voiceFile.getPath());
                    loadingDialog.show();
                } else {
                    loadingDialog.show();
                    loadingDialog.showSubmitting();
                    // Marks the request so that hideLoading will dismiss the dialog.
                    pendingSubmit = true;
                    presenter.submit(subject.getUesId(), uepId, epId, subject.getsId(), voiceUrl, readSeconds, thinkSeconds, answerSeconds);
                }


            }

            @Override
            public void onReRecord(Context context, RecordView recordView) {
                MaterialDialog dialog = new MaterialDialog(context);
                dialog.setTitle("提示");
                dialog.setMessage("确定要重新录制语音?");
                dialog.setNegativeButton("取消");
                dialog.setPositiveButton("确定", view -> {

                    // Resets the submit state, so the next submit recomputes the seconds and
                    // uploads the new file.
                    voiceFile = null;
                    hasRecorded = false;
                    endTime = 0;
                    playVoiceView.pauseVoice();
                    playVoiceView.setVisibility(View.GONE);
                    recordView.onRecord();

                });
                dialog.show();
            }

            @Override
            public void onRecordComplete(String path) {
                // A player that has loaded nothing yet plays the new path, while one already
                // loaded only loads it.
                if (!playVoiceView.isLoaded()) {
                    playVoiceView.setVisibility(View.VISIBLE);
                    playVoiceView.playVoice(path);
                } else {
                    playVoiceView.setVisibility(View.VISIBLE);
                    playVoiceView.loadPath(path);
                }

            }
        });
    }

    @OnClick(R.id.tipOpenMIC)
    public void onTipOpenMIC() {

        // Recording is paused before the dialog, which offers the system application settings for
        // turning on the microphone.
        recordView.onPause();
        MaterialDialog dialog = new MaterialDialog(this);
        dialog.setTitle("提示");
        dialog.setMessage(String.format("在设置-应用-%s-权限中开启麦克风权限，以正常使用语音等功能", getResources().getString(R.string.app_new_name)));
        dialog.setPositiveButton("去设置", v -> {
            Intent intent = new Intent( Settings.ACTION_APPLICATION_SETTINGS);
            activity.startActivity(intent);
        });
        dialog.setNegativeButton("取消");
        dialog.show();

    }

    @Override
    public boolean isSwipeBackEnabled() {
        return false;
    }

    @Override
    public void onBackPressedSupport() {
        MaterialDialog dialog = new MaterialDialog(this);
        dialog.setTitle("提示");
        dialog.setMessage("请依照真实考试情况来作答。若退出，则需要重新答题。");
        // Leaving opens ExercisesBankActivity and then runs the normal back action; the 继续作答
        // button has no action attached.
        dialog.setNegativeButton("退出", v -> {

            activity.startActivity(new Intent(activity, ExercisesBankActivity.class));
            super.onBackPressedSupport();
        });
        dialog.setPositiveButton("继续作答");
        dialog.show();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.a_tiku_interview_subject_record;
    }


    @Override
    public void showSubjectRange(int needCorr,int payStatus) {
        loadingDialog.dismiss();
        // voiceFile comes from the first submit or from restored state, and the subject gets the
        // local path rather than the uploaded URL.
        subject.setAnswerContent(voiceFile.getAbsolutePath());
        subject.setReadTime(readSeconds);
        subject.setThinkTime(thinkSeconds);
        subject.setAnswerTime(answerSeconds);
        subject.setNeedCorr(needCorr);
        subject.setPayStatus(payStatus);
        // 2000: a subject's answer was submitted
        EventManager.getInstance().post(2000, subject, position);
        ToastUtils.show("提交成功");
        finish();

    }

    @Override
    public void showMessage(String text) {
        loadingDialog.dismiss();
        ToastUtils.show(text);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        // Only a pending submit dismisses the dialog, so a hideLoading call without one leaves the
        // upload progress dialog open.
        if (pendingSubmit) {
            pendingSubmit = false;
            loadingDialog.dismiss();
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Leaving the foreground pauses both recording and playback.
        recordView.onPause();
        playVoiceView.pauseVoice();
    }

    @Override
    public void showToast(String text) {
        loadingDialog.dismiss();
        ToastUtils.show(text);
    }

    @Override
    public void onUploadSuccess(String url) {
        // Switches the open dialog from upload progress to submitting and sends the answer with
        // the times from countSeconds.
        loadingDialog.showSubmitting();
        hasRecorded = true;
        voiceUrl = url;
        pendingSubmit = true;
        presenter.submit(subject.getUesId(), uepId, epId, subject.getsId(), voiceUrl, readSeconds, thinkSeconds, answerSeconds);

    }

    @Override
    public void showStatus(int progress) {
        // Forwards the upload progress value to the dialog.
        loadingDialog.setProgress(progress);
    }


    /**
     * Splits the elapsed time: answer is the recorded length, think is the time since startTime
     * minus that, and read is startTime minus readTime. With readTime 100000, startTime 130000,
     * endTime 250000 and 60 recorded seconds, answer is 60, think is 120-60=60 and read is 30.
     * endTime must be set first, as onSubmit does.
     */
    private void countSeconds() {

        answerSeconds = recordView.getRecordTimeSecond();
        thinkSeconds = (int) ((endTime - startTime) / 1000) - answerSeconds;
        readSeconds = (int) ((startTime - readTime) / 1000);
    }

    @Override
    public void showMessage1(String s) {

    }
}
