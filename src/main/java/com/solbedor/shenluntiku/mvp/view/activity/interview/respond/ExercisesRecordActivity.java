/*
 * Records a spoken answer to one interview subject, uploads the audio, then submits the answer
 * together with its reading, thinking and answering seconds. Launch values (ids, the subject, its
 * list position, timing values) arrive in the @AutoBundleField fields, and RecordView reports
 * re-record, completion and submit through IRecordListener. On the first submit the file goes to
 * FileUploader. onUploadSuccess then stores the URL, sets submitted and calls
 * presenter.submitAnswer. A later submit skips the upload and resends using the stored URL.
 * onSubmitSuccess writes the path and times into subject, posts it with its position, and
 * finishes.
 */
package com.solbedor.shenluntiku.mvp.view.activity.interview.respond;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solbedor.shenluntiku.R;
import com.solbedor.shenluntiku.di.component.interview.respond.ExercisesRecordComponent;
import com.solbedor.shenluntiku.di.module.interview.respond.ExercisesRecordModule;
import com.solbedor.shenluntiku.di.module.ExercisesRecordViewModule;
import com.solbedor.shenluntiku.mvp.contract.AnswerContract;
import com.solbedor.shenluntiku.mvp.contract.interview.respond.RecordContract;
import com.solbedor.shenluntiku.mvp.presenter.FileUploader;
import com.solbedor.shenluntiku.mvp.presenter.interview.respond.ExercisesRecordPresenter;
import com.solbedor.shenluntiku.mvp.model.bean.interview.InterviewSubject;
import com.solbedor.shenluntiku.mvp.view.helper.ProgressHelper;
import com.solbedor.shenluntiku.mvp.view.widget.MaterialDialog;
import com.solbedor.shenluntiku.mvp.view.widget.PlayVoiceView;
import com.solbedor.shenluntiku.mvp.view.widget.record.IRecordListener;
import com.solbedor.shenluntiku.mvp.view.widget.record.RecordView;
import com.zalnevex.autobundle.AutoBundleField;

import java.io.File;

import javax.inject.Inject;

import me.garrevex.man.base.BaseActivity;
import me.garrevex.man.di.component.AppComponent;
import me.garrevex.man.util.ToastUtil;
import me.garrevex.man.integration.EventDispatcher;

public class ExercisesRecordActivity extends BaseActivity<ExercisesRecordPresenter> implements RecordContract.View, AnswerContract.View {

 
    @BindView(R.id.hintTV)
    TextView hintTV;
    @BindView(R.id.recordView)
    RecordView recordView;
    @BindView(R.id.voicePlay)
    PlayVoiceView playVoiceView;


    /**
     * Filled by ExercisesRecordActivityAutoBundle.bind; every field here is required except
     * paperState.
     */
    @AutoBundleField
    int uesId;
    @AutoBundleField
    int epId;
    @AutoBundleField
    int uepId;
    @AutoBundleField
    int position;
    @AutoBundleField
    InterviewSubject subject;
    @AutoBundleField
    int recordMinTime;
    @AutoBundleField
    String recordStr;
    @AutoBundleField
    boolean comeFromSubject;
    @AutoBundleField
    long readTime;
    /**
     * Stays -1 when the launcher did not supply it; only the value 1 changes what the exit button
     * does.
     */
    @AutoBundleField(required = false)
    int paperState = -1;


    @Inject
    FileUploader uploader;
    /**
     * Shows upload progress, then the submitting state; showError, showSubmitError and
     * onSubmitSuccess dismiss it.
     */
    ProgressHelper loadingHelper;

    /**
     * startTime marks when this screen opened; submitTime is set on the first submit and goes back
     * to 0 only on re-record.
     */
    long startTime = 0;
    long submitTime = 0;

    File recordFile = null;
    String answerUrl = "";
    int readSeconds = 0;
    int thinkSeconds = 0;
    int answerSeconds = 0;

    /**
     * True once the upload has succeeded, so a retry after a failed submit only resends the
     * answer; re-record clears it so that the new file is uploaded.
     */
    boolean submitted = false;


    @Override
    public void setupComponent(AppComponent appComponent) {
        ExercisesRecordComponent.builder().appComponent(appComponent).exercisesRecordModule(new ExercisesRecordModule(ExercisesRecordActivity.this)).exercisesRecordViewModule(new ExercisesRecordViewModule(ExercisesRecordActivity.this)).build().inject(ExercisesRecordActivity.this);
    }


    @Override
    protected void initViews(Bundle savedInstanceState) {
        startTime = System.currentTimeMillis();
        loadingHelper = new ProgressHelper(context, true);
        hintTV.setText(recordStr);

        recordView.setLimitTime(recordMinTime);
        recordView.setRecordListener(new IRecordListener() {
            @Override
            public void onReRecord(Context context, RecordView recordView1) {
                MaterialDialog dialog = new MaterialDialog(context);
                dialog.setTitle("提示");
                dialog.setMessage("确定要重新录制语音?");
                dialog.setNegativeButton("取消");
                dialog.setPositiveButton("确定", view -> {
                    // Clearing the file, the flag and submitTime makes the next submit upload the
                    // new recording and compute the times again.
                    recordFile = null;
                    submitted = false;
                    submitTime = 0;
                    playVoiceView.pauseVoice();
                    playVoiceView.setVisibility(View.GONE);
                    recordView1.onRecord();
                });
                dialog.show();
            }

            @Override
            public void onRecordComplete(String filePath) {
                // A player that has nothing loaded yet gets playVoice, while one that already
                // holds an earlier recording gets loadPath with the new file.
                if (!playVoiceView.isLoaded()) {
                    playVoiceView.setVisibility(View.VISIBLE);
                    playVoiceView.playVoice(filePath);
                } else {
                    playVoiceView.setVisibility(View.VISIBLE);
                    playVoiceView.loadPath(filePath);
                }
            }

            @Override
            public void onSubmit(File file) {
                playVoiceView.pauseVoice();
                // submitTime is fixed by the first submit, so retries keep the original end time;
                // computeTimes also runs only on the path that uploads.
                if (submitTime == 0)
                    submitTime = System.currentTimeMillis();
                if (!submitted) {
                    computeTimes();
                    recordFile = file;
                    // The dialog is shown right after the upload starts, and the upload result
                    // later arrives through onUploadSuccess or an error callback.
                    uploader.upload(recordFile.getName(), recordFile.getPath());
                    loadingHelper.show();
                } else {
                    // The recording is already uploaded; only resubmit the answer
                    loadingHelper.show();
                    loadingHelper.showSubmitting();
                    presenter.submitAnswer(uesId, uepId, epId, subject.getsId(), answerUrl, readSeconds, thinkSeconds, answerSeconds);
                }

            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.a_interview_subject_record;
    }

    @Override
    public void showMessage(String s) {
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @OnClick(R.id.tipOpenMIC)
    public void onTipOpenMIC() {
        // Recording is paused before the user can leave for the settings screen.
        recordView.onPause();
        MaterialDialog dialog = new MaterialDialog(this);
        dialog.setTitle("提示");
        dialog.setMessage("在设置-应用-示例应用-权限中开启麦克风权限，以正常使用语音等功能");
        dialog.setPositiveButton("去设置", view -> {
            // ACTION_APPLICATION_SETTINGS opens the system's general application settings, not
            // this app's own page.
            Intent intent = new Intent(Settings.ACTION_APPLICATION_SETTINGS);
            context.startActivity(intent);
        });
        dialog.setNegativeButton("取消");
        dialog.show();
    }


    @Override
    protected boolean isSwipeBackEnabled() {
        return true;
    }

    @Override
    public boolean isToolbarVisible() {
        return false;
    }


    @Override
    public void onBackPressedSupport() {
        MaterialDialog dialog = new MaterialDialog(this);
        dialog.setTitle("提示");
        dialog.setMessage("请依照真实考试情况来作答。若退出，则需要重新答题。");
        dialog.setNegativeButton("退出", view -> {
            // Only when paperState and the subject's status are both 1 does exit open the bank
            // screen or the list screen, chosen by comeFromSubject; in every other case the normal
            // back handling runs.
            if (paperState == 1 && subject.getStatus() == 1) {
                if (comeFromSubject) {
                    context.startActivity(new Intent(context, ExercisesBankActivity.class));
                } else {
                    context.startActivity(new Intent(context, ExercisesListActivity.class));
                }
            } else {
                super.onBackPressedSupport();
            }
        });
        dialog.setPositiveButton("继续作答");
        dialog.show();

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Leaving the foreground stops both recording and playback.
        recordView.onPause();
        playVoiceView.pauseVoice();
    }


    @Override
    public void showError(String msg) {
        loadingHelper.dismiss();
        ToastUtil.show(msg);
    }

    @Override
    public void onUploadSuccess(String fileUrl) {
        // The uploaded URL is stored before submitting, so a later submit after a failed answer
        // call can reuse it without uploading again.
        loadingHelper.showSubmitting();
        submitted = true;
        answerUrl = fileUrl;
        presenter.submitAnswer(uesId, uepId, epId, subject.getsId(), answerUrl, readSeconds, thinkSeconds, answerSeconds);
    }

    @Override
    public void updateProgress(int progress) {
        loadingHelper.setProgress(progress);
    }


    @Override
    public void showSubmitError(String errorDesc) {
        loadingHelper.dismiss();
        ToastUtil.show(errorDesc);
    }

    @Override
    public void onSubmitSuccess() {
        loadingHelper.dismiss();
        // recordFile is non-null here because the submit path sets it before uploading, and
        // re-record clears it together with submitted.
        subject.setAnswerContent(recordFile.getAbsolutePath());
        subject.setReadTime(readSeconds);
        subject.setThinkTime(thinkSeconds);
        subject.setAnswerTime(answerSeconds);
        // Posts the updated subject and its list position under event code 2000, then closes the
        // screen.
        EventDispatcher.getInstance().post(2000, subject, position);
        finish();
    }


    // Splits the elapsed time into reading, thinking and answering seconds
    private void computeTimes() {
        // All three values come from millisecond timestamps and are cut to whole seconds. Example:
        // opened 30,500 ms after readTime gives read 30; submitted 120 s after opening with a 45 s
        // recording gives think 120 − 45 = 75.
        readSeconds = (int) ((startTime - readTime) / 1000);
        answerSeconds = recordView.getRecordTimeSecond();
        thinkSeconds = (int) ((submitTime - startTime) / 1000) - answerSeconds;
    }


}
