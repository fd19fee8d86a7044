/*
 * Records a spoken answer to one interview question, uploads the audio and then submits the answer
 * together with timing figures. The screen shows the question's pictures and rich-text hint, and
 * the RecordView's listener drives the flow. onRecordComplete loads playback, onSubmit uploads the
 * file through the injected OssUploadPresenter, and onUploadSuccess then calls
 * presenter.submitSubject. isSubmitted and answerUrl remember a finished upload, so a repeated
 * submit goes straight to submission. showSubjectRange writes the results into the subject, posts
 * event 2000 with the subject and position, and closes. Back presses ask for confirmation because
 * leaving discards the attempt.
 */
package com.solbedor.shenluntiku.module.mianshi.mvp.view.activity.respond;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solbedor.shenluntiku.R;
import com.solbedor.shenluntiku.module.common.mvp.contract.QuestionContract;
import com.solbedor.shenluntiku.module.common.mvp.presenter.OssUploadPresenter;
import com.solbedor.shenluntiku.module.common.mvp.view.dialog.TransferProgressDialog;
import com.solbedor.shenluntiku.module.common.mvp.view.widget.MaterialDialog;
import com.solbedor.shenluntiku.module.common.mvp.view.widget.PlayVoiceView;
import com.solbedor.shenluntiku.module.common.mvp.view.widget.record.IRecordListener;
import com.solbedor.shenluntiku.module.common.mvp.view.widget.record.RecordView;
import com.solbedor.shenluntiku.module.common.di.module.QuestionModule;
import com.solbedor.shenluntiku.module.mianshi.di.injection.second.AdapterModule;
import com.solbedor.shenluntiku.module.mianshi.di.respond.ExercisesRecordComponent;
import com.solbedor.shenluntiku.module.mianshi.mvp.contract.interview.InterviewSubjectContract;
import com.solbedor.shenluntiku.module.mianshi.mvp.factory.InterviewSubjectSubmitPresenter;
import com.solbedor.shenluntiku.module.mianshi.mvp.model.bean.InterviewSubject;
import com.solbedor.shenluntiku.util.ImageLoadUtil;
import com.solbedor.shenluntiku.util.RichTextHelper;
import com.zalnevex.autobundle.AutoBundleField;

import java.io.File;

import javax.inject.Inject;

import me.garrevex.man.base.MvpActivity;
import me.garrevex.man.component.AppComponent;
import me.garrevex.man.util.ToastUtils;
import me.garrevex.man.integration.EventManager;

public class ExercisesRecordActivity extends MvpActivity<InterviewSubjectSubmitPresenter> implements QuestionContract.View2, InterviewSubjectContract.View2 {

    @BindView(R.id.hintTV)
    TextView hintTV;
    /**
     * position, uepId, epId, subject and readTime must be in the launching bundle; binding throws
     * if any of them is missing.
     */
    @AutoBundleField
    int position;
    @AutoBundleField
    int uepId;
    @AutoBundleField
    int epId;
    @AutoBundleField
    InterviewSubject subject;
    /**
     * A millisecond timestamp that marks the start of reading; countSeconds measures readSeconds
     * from it up to startTime.
     */
    @AutoBundleField
    long readTime;
    /**
     * Stays -1 when the bundle has no paperState.
     */
    @AutoBundleField(required = false)
    int paperState = -1;
    /**
     * Compared with 2 in the back-press handler to choose where exiting leads.
     */
    @AutoBundleField(required = false)
    int comeFromById;
    @BindView(R.id.recordView)
    RecordView recordView;
    @BindView(R.id.voicePlay)
    PlayVoiceView playVoiceView;
    @BindView(R.id.pictureFL)
    FrameLayout pictureFL;

    @Inject
    OssUploadPresenter uploader;
    TransferProgressDialog progressDialog;

    /**
     * Set when a recording is submitted and cleared on re-record; showSubjectRange stores its
     * path.
     */
    File voiceFile = null;
    /**
     * True once an upload has produced answerUrl; later submits reuse that URL instead of
     * uploading again, until a re-record resets it.
     */
    boolean isSubmitted = false;
    /**
     * startTime is taken when initData runs; endTime is taken on the first submit after each
     * recording, so retries keep the same end.
     */
    long startTime = 0l;
    long endTime = 0l;
    String answerUrl = "";
    /**
     * The three second counts are filled by countSeconds before each upload and sent with every
     * submit.
     */
    int readSeconds = 0;
    int thinkSeconds = 0;
    int answerSeconds = 0;
    /**
     * True while a submit request is pending. hideLoading uses it to decide whether to
     * dismiss the progress dialog.
     */
    boolean waitingResult = false;


    @Override
    protected boolean isAutoBundleEnabled() {
        return true;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {


        startTime = System.currentTimeMillis();
        progressDialog = new TransferProgressDialog(activity, true);

        // Pictures are optional: a null or empty list hides the frame, otherwise one inflated
        // image view per URL is added to it.
        if (null == subject.getBeginAnswerPic() || subject.getBeginAnswerPic().size() == 0) {

            pictureFL.setVisibility(View.GONE);
        } else {

            pictureFL.setVisibility(View.VISIBLE);

            for (String childUrl : subject.getBeginAnswerPic()) {

                View view = LayoutInflater.from(this).inflate(R.layout.view_interview_exercises_subject_image, null);
                ImageView imgView = (ImageView) view.findViewById(R.id.imgView);
                ImageLoadUtil.loadImage(activity, childUrl, imgView);
                pictureFL.addView(view);
            }
        }

        RichTextHelper.loadRichText(activity, subject.getKedouTip(), hintTV);
        // The question's minimum answer length in seconds becomes the RecordView's limit.
        recordView.setLimitTime(subject.getMinAnswerSeconds());

        recordView.setRecordListener(new IRecordListener() {


            @Override
            public void onReRecord(final Context context, final RecordView recorder) {
                final MaterialDialog dialog = new MaterialDialog(context);
                dialog.setTitle("提示");
                dialog.setMessage("确定要重新录制语音?");
                dialog.setNegativeButton("取消");
                dialog.setPositiveButton("确定", v -> {
                    // Re-recording clears the previous file, the upload flag and the end time, so
                    // the next submit uploads again and recomputes the timings.
                    voiceFile = null;
                    isSubmitted = false;
                    endTime = 0l;
                    playVoiceView.pauseVoice();
                    playVoiceView.setVisibility(View.GONE);
                    recorder.onRecord();
                });
                dialog.show();
            }

            @Override
            public void onSubmit(File file) {

                playVoiceView.pauseVoice();
                // Only the first submit sets endTime; a retry after a failed submit keeps the
                // original end, so thinkSeconds does not change.
                if (endTime == 0l) {
                    endTime = System.currentTimeMillis();
                }

                // With no finished upload: compute the timings, upload the file and show progress,
                // and onUploadSuccess continues. With an upload already done: resubmit directly
                // with the stored answerUrl.
                if (!isSubmitted) {


                    countSeconds();
                    voiceFile = file;
                    uploader.uploadVoice(voiceFile.getName(), voiceFile.getPath());
                    progressDialog.show();

                } else {


                    progressDialog.show();
                    progressDialog.showSubmitting();
                    waitingResult = true;
                    presenter.submitSubject(subject.getUesId(), uepId, epId, subject.getsId(), answerUrl,
                            readSeconds, thinkSeconds, answerSeconds);


                }

            }


            @Override
            public void onRecordComplete(String path) {

                // While the player has nothing loaded, the recording is played at once; once it is
                // loaded, new paths are only passed to loadPath.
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

    @Override
    protected int getLayoutId() {
        return R.layout.a_interview_subject_record;
    }

    @Override
    public void injectComponent(AppComponent appComponent) {
        ExercisesRecordComponent.builder()
                .setAppComponent(appComponent)
                .setModule(new AdapterModule(this))
                .setCommonModule(new QuestionModule(this))
                .build().inject(this);
    }

    @Override
    public boolean isSwipeBackEnabled() {
        // 禁止滑动返回
        return false;
    }

    @Override
    public void onBackPressedSupport() {
        final MaterialDialog dialog = new MaterialDialog(this);
        dialog.setTitle("提示");
        dialog.setMessage("请依照真实考试情况来作答。若退出，则需要重新答题。");
        // The negative button is the exit and the positive button keeps the user answering.
        dialog.setNegativeButton("退出", view -> {

            // Coming from source 2 with a subject status of 1 opens ExercisesBankActivity instead
            // of going back; any other case posts event 2001 and runs the normal back action.
            if (comeFromById == 2 && subject.getStatus() == 1) {
                activity.startActivity(new Intent(activity, ExercisesBankActivity.class));
            } else {
                EventManager.getInstance().post(2001);
                ExercisesRecordActivity.super.onBackPressedSupport();
            }

        });
        dialog.setPositiveButton("继续作答");

        dialog.show();
    }

    @Override
    public void showTip(String msg) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        // hideLoading calls that arrive while no submit is pending leave the progress dialog
        // showing.
        if (waitingResult) {
            waitingResult = false;
            progressDialog.dismiss();
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Recording and playback are paused whenever the screen leaves the foreground.
        recordView.onPause();
        playVoiceView.pauseVoice();
    }

    @Override
    public void showToast(String msg) {
        // An error from either step closes the dialog and shows the message. isSubmitted is not
        // changed, so after an upload error the next submit uploads again, and after a submit
        // error it only resubmits.
        progressDialog.dismiss();
        ToastUtils.show(msg);
    }

    @Override
    public void onUploadSuccess(String answerUrl) {
        // The upload is done: the URL is stored so later submits skip uploading, the dialog
        // switches to its submitting state, and the timings computed before the upload are sent.
        progressDialog.showSubmitting();
        isSubmitted = true;
        this.answerUrl = answerUrl;
        waitingResult = true;
        presenter.submitSubject(subject.getUesId(), uepId, epId, subject.getsId(), this.answerUrl,
                readSeconds, thinkSeconds, answerSeconds);

    }

    @Override
    public void showStatus(int status) {
        // Upload progress is passed on to the dialog.
        progressDialog.setProgress(status);

    }

    @Override
    public void showMessage(String count) {
        progressDialog.dismiss();
        ToastUtils.show(count);

    }

    @Override
    public void showSubjectRange(int needCorr, int payCourses) {
        progressDialog.dismiss();
        // The local file path, not the uploaded URL, is stored as the answer content on the
        // subject sent with event 2000.
        subject.setAnswerContent(voiceFile.getAbsolutePath());
        subject.setReadTime(readSeconds);
        subject.setThinkTime(thinkSeconds);
        subject.setAnswerTime(answerSeconds);
        subject.setNeedCorr(needCorr);
        subject.setPayStatus(payCourses);
        EventManager.getInstance().post(2000, subject, position);
        ToastUtils.show("提交成功");
        finish();
    }


    private void countSeconds() {
        // Example: a readTime 20,000 ms before startTime gives readSeconds 20. An endTime 95,000
        // ms after startTime and a 60-second recording give thinkSeconds 95 − 60 = 35. Integer
        // division drops part seconds, and the method depends on onSubmit having set endTime
        // first.
        readSeconds = (int) ((startTime - readTime) / 1000);
        answerSeconds = recordView.getRecordTimeSecond();
        thinkSeconds = (int) ((endTime - startTime) / 1000) - answerSeconds;
    }


    @OnClick(R.id.openMicTip)
    public void onTipOpenMIC() {
        // Recording is paused before the dialog appears; the positive button opens the system
        // application settings screen.
        recordView.onPause();
        final MaterialDialog dialog = new MaterialDialog(this);
        dialog.setTitle("提示");
        dialog.setMessage(String.format("在设置-应用-%s-权限中开启麦克风权限，以正常使用语音等功能", getResources().getString(R.string.app_new_name)));
        dialog.setPositiveButton("去设置", view -> {
            Intent localIntent = new Intent("android.settings.APPLICATION_SETTINGS");
            activity.startActivity(localIntent);
        });
        dialog.setNegativeButton("取消");
        dialog.show();
    }


}
