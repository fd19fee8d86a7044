/*
 * Records one spoken answer to an interview subject, submits it, and reports it back to the
 * exercise screen. The RecordView listener drives the flow. The first submit computes read, think
 * and answer times and uploads the audio through uploader. onUploadSuccess stores the returned URL
 * and submits it through the presenter. showPageResult copies the results into the subject, posts
 * event 0x7D0 with the subject and its position, and closes the page. The recorded flag and
 * recordPath let a later submit skip the upload, and re-recording clears both.
 */
package com.solbedor.shenluntiku.module.shenlun.mvp.view.activity.interview;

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
import com.solbedor.shenluntiku.module.mianshi.mvp.model.bean.InterviewSubject;
import com.solbedor.shenluntiku.module.mianshi.mvp.view.activity.respond.RecordUploadCompleteActivity;
import com.solbedor.shenluntiku.module.shenlun.component.MSTaskRecordComponentImpl;
import com.solbedor.shenluntiku.module.shenlun.di.InterviewSubjectModule;
import com.solbedor.shenluntiku.module.shenlun.mvp.contract.InterviewSubjectContract;
import com.solbedor.shenluntiku.module.shenlun.mvp.presenter.SubmitPresenter;
import com.solbedor.shenluntiku.util.RichTextHelper;
import com.zalnevex.autobundle.AutoBundleField;

import java.io.File;

import me.garrevex.man.base.MvpActivity;
import me.garrevex.man.component.AppComponent;
import me.garrevex.man.integration.EventManager;
import me.garrevex.man.util.ToastUtils;

/**
 * Description:做题详情类
 */

public class MSTaskRecordActivity extends MvpActivity<SubmitPresenter> implements QuestionContract.View2, InterviewSubjectContract.View2 {

    @AutoBundleField
    int epId;
    @AutoBundleField
    InterviewSubject subject;
    @AutoBundleField
    int position;
    @AutoBundleField
    int uepId;
    /**
     * Millisecond timestamp supplied by the launcher; its difference from startTime gives the
     * reading seconds.
     */
    @AutoBundleField
    long readTime;//开始全文阅读时间
    @AutoBundleField(required = false)
    int paperState = -1;

    @BindView(R.id.voicePlay)
    PlayVoiceView playVoiceView;
    @BindView(R.id.hintTV)
    TextView hintTV;
    @BindView(R.id.recordView)
    RecordView recordView;

    File recordFile = null;
    /**
     * True once the current take has been uploaded; onSubmit then resubmits recordPath instead of
     * uploading again.
     */
    boolean recorded = false;
    OssUploadPresenter uploader;
    TransferProgressDialog progressDialog;

    long startTime = 0;//进入页面时间
    long endTime = 0;//录音结束时间
    String recordPath = "";//录音上传后的地址

    int readSeconds = 0;
    int thinkSeconds = 0;
    int answerSeconds = 0;
    /**
     * Set just before each presenter submit, so hideLoading closes the progress dialog only after
     * a submit and not for other loading calls.
     */
    boolean submitting=false;


    @Override
    protected boolean isAutoBundleEnabled() {
        return true;
    }


    @Override
    public void injectComponent(AppComponent appComponent) {
        MSTaskRecordComponentImpl.builder()
                .setManComponent(appComponent)
                .setModule(new InterviewSubjectModule(this))
                .setCommonModule(new QuestionModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Entry time, which ends the reading span and starts the thinking span in calcDurations.
        startTime = System.currentTimeMillis();
        progressDialog = new TransferProgressDialog(activity, true);
        RichTextHelper.loadRichText(activity, subject.getKedouTip(), hintTV);
        recordView.setLimitTime(subject.getMinAnswerSeconds());
        recordView.setRecordListener(new IRecordListener() {

            @Override
            public void onReRecord(Context context, RecordView recordView) {
                MaterialDialog materialDialog = new MaterialDialog(context);
                materialDialog.setTitle("提示");
                materialDialog.setMessage("确定要重新录制语音?");
                materialDialog.setNegativeButton("取消");
                // Confirming clears the finished take, its upload flag and its end time, so the
                // next submit measures and uploads the new take.
                materialDialog.setPositiveButton("确定", view -> {
                    //清空上次录音
                    recordFile = null;
                    recorded = false;
                    endTime = 0;
                    //重置播放条
                    playVoiceView.pauseVoice();
                    playVoiceView.setVisibility(View.GONE);
                    recordView.onRecord();

                });
                materialDialog.show();

            }

            @Override
            public void onRecordComplete(String path) {
                // A player that has not loaded audio yet starts playing the new file; one that has
                // already loaded audio loads the new path instead.
                if (!playVoiceView.isLoaded()) {
                    playVoiceView.setVisibility(View.VISIBLE);
                    playVoiceView.playVoice(path);
                } else {
                    playVoiceView.setVisibility(View.VISIBLE);
                    playVoiceView.loadPath(path);
                }


            }

            @Override
            public void onSubmit(File file) {
                playVoiceView.pauseVoice();
                // endTime is fixed at the first submit of a take and reset only by re-recording,
                // so retries do not stretch the think time.
                if (endTime == 0) endTime = System.currentTimeMillis();
                // Without an uploaded file, the audio is uploaded first and submission goes on in
                // onUploadSuccess. Otherwise the stored URL is resubmitted with the durations
                // already computed.
                if (!recorded) {
                    calcDurations();
                    recordFile = file;
                    uploader.uploadVoice(recordFile.getName(), recordFile.getPath());
                    progressDialog.show();
                } else {
                    progressDialog.show();
                    progressDialog.showSubmitting();
                    submitting=true;
                    presenter.submit(subject.getUesId(), uepId, epId, subject.getsId(), recordPath, readSeconds, thinkSeconds, answerSeconds);
                }
            }
        });
    }

    @OnClick(R.id.hintTV)
    public void onTipOpenMIC() {
        // Recording pauses before the dialog that offers to open the application settings list,
        // where the microphone permission can be granted.
        recordView.onPause();
        MaterialDialog dialog = new MaterialDialog(MSTaskRecordActivity.this);
        dialog.setTitle("提示");
        dialog.setMessage(String.format("在设置-应用-%s-权限中开启麦克风权限，以正常使用语音等功能", getResources().getString(R.string.app_new_name)));
        dialog.setPositiveButton("去设置", view -> {
            Intent intent = new Intent(Settings.ACTION_APPLICATION_SETTINGS);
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
        // Back only leaves through the dialog's exit button, which calls the superclass handler.
        // Swipe-back is disabled above, so swiping cannot skip this dialog.
        MaterialDialog dialog = new MaterialDialog(this);
        dialog.setTitle("提示");
        dialog.setMessage("请依照真实考试情况来作答。若退出，则需要重新答题。");
        dialog.setNegativeButton("退出", view -> MSTaskRecordActivity.super.onBackPressedSupport());
        dialog.setPositiveButton("继续作答");
        dialog.show();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.a_interview_subject_record;
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void showMessage(String message) {
    }

    @Override
    public void hideLoading() {
        if(submitting){
            submitting=false;
            progressDialog.dismiss();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Leaving the screen pauses both recording and playback.
        recordView.onPause();
        playVoiceView.pauseVoice();
    }

    @Override
    public void showToast(String message) {
        // Every toast closes the progress dialog first, so the dialog does not stay over the
        // message.
        progressDialog.dismiss();
        ToastUtils.show(message);
    }

    @Override
    public void onUploadSuccess(String url) {//上传成功回调
        progressDialog.showSubmitting();
        // recorded and recordPath are set before submitting, so a failed submit can be retried
        // from onSubmit without uploading again.
        recorded = true;
        recordPath = url;
        submitting=true;
        presenter.submit(subject.getUesId(), uepId, epId, subject.getsId(), recordPath, readSeconds, thinkSeconds, answerSeconds);
    }

    @Override
    public void showStatus(int status) {//上传进度
        progressDialog.setProgress(status);
    }

    @Override
    public void showKeywordError(String message) {
        progressDialog.dismiss();
        ToastUtils.show(message);
    }

    @Override
    public void showPageResult(int needCorr, int payStatus) {//作答成功
        progressDialog.dismiss();
        // recordFile is the local file, so the subject's answer content becomes a local path, not
        // the uploaded URL.
        subject.setAnswerContent(recordFile.getAbsolutePath());
        subject.setReadTime(readSeconds);
        subject.setThinkTime(thinkSeconds);
        subject.setAnswerTime(answerSeconds);
        subject.setNeedCorr(needCorr);
        subject.setPayStatus(payStatus);
        // MSTaskDetailActivity handles this event: it updates the subject and moves to the next
        // page.
        EventManager.getInstance().post(0x7D0, subject, position);
        // needCorr 1 opens the upload-complete page, and any other value just shows a success
        // toast; both cases finish this screen.
        if (needCorr == 1) {
            startActivity(new Intent(MSTaskRecordActivity.this, RecordUploadCompleteActivity.class));
        } else {
            ToastUtils.show("提交成功");
        }
        finish();
    }

    private void calcDurations() {//计算阅读、准备与作答时长
        // For example, readTime 10000 ms and startTime 70000 ms give 60 read seconds. An endTime
        // of 190000 ms with 90 answer seconds then gives 120 - 90 = 30 think seconds.
        readSeconds = (int) ((startTime - readTime) / 1000);//全文阅读秒数
        answerSeconds = recordView.getRecordTimeSecond();//口述题回答秒数
        thinkSeconds = (int) ((endTime - startTime) / 1000) - answerSeconds;//准备时间
        // A recording as long as or longer than the time since entry gives zero or less, so think
        // time has a floor of 1. For example, 125 answer seconds over 120 elapsed seconds gives
        // -5, which is stored as 1.
        if (thinkSeconds <= 0) thinkSeconds = 1;
    }
}
