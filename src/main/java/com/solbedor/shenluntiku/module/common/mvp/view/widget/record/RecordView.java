/*
 * A recording panel that drives an Mp3Recorder and shows its status with a timer, a blinking dot
 * and two operate buttons. The second button starts, pauses and resumes. The third stops the take
 * once the minimum time is reached, and submits once the recorder reports COMPLETE. Re-recording
 * goes through the listener. Each start calls reset, which breaks off any active take and builds a
 * new file and recorder, so mRecorder is null until the first start. While attached the view holds
 * a screen wake lock; on detach it releases the lock, parks the listener and breaks off any active
 * recording.
 */
package com.solbedor.shenluntiku.module.common.mvp.view.widget.record;

import android.content.Context;
import android.os.PowerManager;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Chronometer;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.solbedor.shenluntiku.R;
import com.solbedor.shenluntiku.integration.recorder.RecordStatus;
import com.solbedor.shenluntiku.integration.recorder.Mp3Recorder;
import com.solbedor.shenluntiku.integration.recorder.RecordListener;
import com.solbedor.shenluntiku.integration.recorder.RecordFiles;
import com.solbedor.shenluntiku.util.DurationFormatter;

import java.io.File;

import me.garrevex.man.util.ToastUtils;

/**
 * 录音控件
 *
 */

public class RecordView extends FrameLayout {

    private Mp3Recorder mRecorder; //录音管理器
    private Context mCtx;
    /**
     * The current take's file. reset replaces it when a listener is set, and breakRecord deletes
     * it when a take is interrupted.
     */
    private File recordFile;

    private ImageView recordDianIV;
    private Chronometer recordTimeTV;

    private ImageView reRecordIV;

    private View operate2View;
    private ImageView operate2IV;
    private TextView operate2TV;

    private View operate3View;
    private ImageView operate3IV;
    private TextView operate3TV;

    private View timeView;
    private View reRecordView;

    /**
     * 录制的时间记时 单位秒
     */
    private int recordTimeSecond = 0;

    /**
     * 最短时间 单位秒
     */
    private int limitTime = 1;

    /*android系统锁*/
    PowerManager.WakeLock wakeLock;

    //录音监听器
    private IBaseRecordListener recordListener = null;
    /**
     * Holds the listener while the view is detached. recordListener is null in that time, so no
     * file name, completion or submit callbacks happen.
     */
    private IBaseRecordListener detachedRecordListener = null;

    public RecordView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public RecordView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public RecordView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        this.mCtx = context;
        // Inflates into this FrameLayout, so the findViewById calls below search the inflated
        // children.
        View.inflate(context, R.layout.view_record, this);
        timeView = findViewById(R.id.timeView);
        recordDianIV = findViewById(R.id.recordDianIV);
        recordTimeTV = findViewById(R.id.recordTimeTV);
        reRecordIV = findViewById(R.id.reRecordIV);
        operate2IV = findViewById(R.id.operate2IV);
        operate3IV = findViewById(R.id.operate3IV);
        operate2TV = findViewById(R.id.operate2TV);
        operate3TV = findViewById(R.id.operate3TV);
        reRecordView = findViewById(R.id.reRecordView);
        operate2View = findViewById(R.id.operate2View);
        operate3View = findViewById(R.id.operate3View);
        reRecordIV.setOnClickListener(view -> onReRecordClick());
        operate2View.setOnClickListener(view -> onOperate2Click());
        operate3View.setOnClickListener(view -> onOperate3Click());
        // Installed by default so a file name is available even if setRecordListener is never
        // called.
        recordListener = new IRecordListener();
        initChronometer();
    }


    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Restores the listener parked on detach. On the first attach recordListener is already
        // set and nothing changes.
        if (recordListener == null) {
            recordListener = detachedRecordListener;
        }
        PowerManager powerManager = (PowerManager) getContext().getSystemService(Context.POWER_SERVICE);
        if (powerManager != null) {
            // Keeps the screen bright while attached. The lock is not reference-counted, so the
            // single release on detach frees it. The timeout of 10 * 60 * 1000 = 600000 ms ends it
            // if detach never comes.
            wakeLock = powerManager.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK | PowerManager.ON_AFTER_RELEASE, "TKWebViewFragment");
            wakeLock.setReferenceCounted(false);
            wakeLock.acquire(10 * 60L * 1000L);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (wakeLock != null) {
            wakeLock.release();
        }
        // The listener is dropped on detach and restored when the view is attached again.
        if (recordListener != null) {
            detachedRecordListener = recordListener;
            recordListener = null;
        }
        // Interrupts and deletes a take only while the recorder reports isRecording.
        breakRecord();
    }

    /**
     * Breaks off the old take, builds a new file and recorder, then restarts the chronometer from
     * zero. The chronometer ticks even while idle, but recordTimeSecond only grows in SRART or
     * RESUME.
     */
    private void reset() {
        breakRecord();
        initRecorder();
        recordTimeTV.stop();
        recordTimeSecond = 0;
        recordTimeTV.setText(String.valueOf("00:00:00"));
        recordTimeTV.start();
    }

    /**
     * Without a listener recordFile keeps its previous value. If recordFile is null, no new
     * recorder is built.
     */
    private void initRecorder() {
        if (recordListener != null)
            recordFile = RecordFiles.createRecordFile(mCtx, recordListener.getFileName());

        if (recordFile != null) {
            mRecorder = new Mp3Recorder(recordFile, new RecordListener() {
                @Override
                public void onRecorderStatusChange(RecordStatus currentStatus) {
                    // SRART and RESUME share the recording look. Only SRART refreshes the timer
                    // text, shows re-record and hides the finish button until the tick listener
                    // finds the minimum reached.
                    if (currentStatus == RecordStatus.SRART || currentStatus == RecordStatus.RESUME) {
                        if (currentStatus == RecordStatus.SRART) {
                            setRecordTime();
                            showOrHideReRecordView(true);
                            showOrHideOperate3View(false);
                        }
                        timeView.setVisibility(View.VISIBLE);
                        recordDianAnim(true);
                        operate2IV.setBackgroundResource(R.drawable.ico_record_pause_icon);
                        operate2TV.setText("暂停");
                    } else if (currentStatus == RecordStatus.PAUSE) {
                        recordDianAnim(false);
                        operate2IV.setBackgroundResource(R.drawable.ico_record_recording_icon);
                        operate2TV.setText("继续");
                    } else if (currentStatus == RecordStatus.STOP) {
                        recordDianAnim(false);
                        operate2IV.setBackgroundResource(R.drawable.ico_record_recording_icon);
                        operate2TV.setText("转码中");
                    } else if (currentStatus == RecordStatus.COMPLETE) {
                        timeView.setVisibility(GONE);
                        showOrHideOperate2View(false);
                        operate3IV.setBackgroundResource(R.drawable.ico_record_submit_icon);
                        operate3TV.setText("提交");
                        if (recordListener != null) {
                            recordListener.onRecordComplete(recordFile.getAbsolutePath());
                        }
                    }
                    // Every status except COMPLETE gives the third button its finish look, so
                    // submit shows only after COMPLETE.
                    if (currentStatus != RecordStatus.COMPLETE && recordFile != null) {
                        operate3IV.setBackgroundResource(R.drawable.ico_record_complete_icon);
                        operate3TV.setText("完成");
                    }
                }

                @Override
                public void onFileNotFound() {
                    ToastUtils.show("无法创建录音文件,请查看权限及存储空间");
                }

                @Override
                public void onPermissionError() {
                    // Returns the view to its start state before the dialog opens, breaking off
                    // the failed take.
                    onRecord();
                    showPermissionError("权限提示", String.format("未开启录音权限,请到设置-应用-%s-权限中开启麦克风权限", getResources().getString(R.string.app_new_name)));
                }

                @Override
                public void onComplete() {
                    System.out.println("录音完成");
                }

                @Override
                public void onUnknowError() {
                    ToastUtils.show("无法存储录音文件,请查看存储空间");
                }

                @Override
                public void onRecordMayUsed() {
                    onRecord();
                    showPermissionError("提示", String.format("麦克风没有声音,请检查麦克风是否正被其它应用使用或者未开启录音权限,请到设置-应用-%s-权限中开启麦克风权限", getResources().getString(R.string.app_new_name)));
                }
            });
        }
    }

    private void showPermissionError(String title, String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setPositiveButton("确定", (dialog, which) -> dialog.dismiss());
        builder.show();
    }

    private void initChronometer() {
        // Runs on each chronometer tick, once a second. It counts only while recording, shows the
        // finish button once the minimum is reached, and rewrites the text from recordTimeSecond,
        // so paused time is not shown. With limitTime 1, the first recording tick makes the count
        // 1 and the button appears.
        recordTimeTV.setOnChronometerTickListener(chronometer -> {
            if (getRecordStatus() == RecordStatus.SRART || getRecordStatus() == RecordStatus.RESUME) {
                recordTimeSecond++;
            }
            if (checkTenMinutes()) {
                showOrHideOperate3View(true);
            }
            setRecordTime();
        });
    }

    private void setRecordTime() {
        String timeStamp = DurationFormatter.formatHms(recordTimeSecond);
        recordTimeTV.setText(timeStamp);
    }

    /**
     * A missing recorder also counts as IDEL, so the first tap starts recording. STOP and COMPLETE
     * ignore the tap.
     */
    private void onOperate2Click() {
        if (getRecordStatus() == RecordStatus.IDEL) {
            startRecord();
        } else if (getRecordStatus() == RecordStatus.SRART || getRecordStatus() == RecordStatus.RESUME) {
            pauseRecord();
        } else if (getRecordStatus() == RecordStatus.PAUSE) {
            resumeRecord();
        }
    }


    /**
     * IDEL and STOP do nothing, and COMPLETE submits the file. Any other status stops the take if
     * the minimum is met and isRecording is true, and otherwise shows the minimum in a toast.
     * Under 60 it is shown as seconds, e.g. 30; from 60 up it goes through formatMillis, e.g. 90
     * becomes 90000.
     */
    private void onOperate3Click() {
        RecordStatus currentStatus = getRecordStatus();
        if (currentStatus == RecordStatus.IDEL) {
        } else if (currentStatus == RecordStatus.COMPLETE) {
            //完成状态onSubmit
            if (recordListener != null) recordListener.onSubmit(recordFile);
        } else if (currentStatus == RecordStatus.STOP) {
        } else {
            if (checkTenMinutes()) {
                if (isRecording()) stopRecord();
            } else {
                if (limitTime < 60) {
                    ToastUtils.show(String.format("请最少录制%s秒", limitTime));
                } else {
                    ToastUtils.show(String.format("请最少录制%s分", DurationFormatter.formatMillis(limitTime * 1000L)));
                }
            }
        }
    }


    /**
     * 是否能结束点击完成按钮
     */
    private boolean checkTenMinutes() {
        // True once the counted seconds reach limitTime, e.g. limitTime 30 with 29 counted gives
        // false.
        return recordTimeSecond >= limitTime;
    }


    private void onReRecordClick() {
        // Pauses first so the take does not keep running while the confirmation dialog is open.
        if (isRecording()) pauseRecord();
        if (recordListener != null) {
            recordListener.onReRecord(mCtx, this);
        }
    }


    private void startRecord() {
        // reset supplies a fresh file and recorder before start.
        reset();
        if (mRecorder != null) {
            mRecorder.start();
        }
    }

    /**
     * Builds a new recorder without starting it and restores the initial buttons, so recording
     * begins only on the next tap of the second button, through startRecord.
     */
    public void onRecord() {
        reset();
        operate2IV.setBackgroundResource(R.drawable.ico_record_recording_icon);
        operate2TV.setText("开始录音");

        recordDianAnim(false);
        showOrHideReRecordView(false);
        showOrHideOperate2View(true);
        showOrHideOperate3View(false);
    }


    private void resumeRecord() {
        if (mRecorder != null) {
            mRecorder.resume();
        }
    }


    private void pauseRecord() {
        if (mRecorder != null) {
            mRecorder.pause();
        }
    }


    private void stopRecord() {
        if (mRecorder != null) {
            mRecorder.stop();
        }
    }


    /**
     * Deletes the file before interrupting. Nulling the recorder makes getRecordStatus report IDEL
     * afterwards.
     */
    private void breakRecord() {
        if (isRecording()) {
            deleteTempFile();
            mRecorder.interrupt();
            mRecorder = null;
        }
    }

    private void deleteTempFile() {
        if (recordFile != null && recordFile.exists()) {
            recordFile.delete();
        }
    }

    private void recordDianAnim(boolean isAnim) {
        if (!isAnim) {
            recordDianIV.clearAnimation();
        } else {
            // The blink animation is loaded fresh each time the dot starts; clearAnimation stops
            // it.
            Animation animation = AnimationUtils.loadAnimation(mCtx, R.anim.record_dian_alpha);
            recordDianIV.startAnimation(animation);
        }

    }

    private void showOrHideReRecordView(boolean isShow) {
        // INVISIBLE rather than GONE keeps the space, so the other buttons do not shift.
        reRecordView.setVisibility(isShow ? VISIBLE : INVISIBLE);
    }

    private void showOrHideOperate2View(boolean isShow) {
        operate2View.setVisibility(isShow ? VISIBLE : INVISIBLE);
    }

    private void showOrHideOperate3View(boolean isShow) {
        operate3View.setVisibility(isShow ? VISIBLE : INVISIBLE);
    }


    private boolean isRecording() {
        return mRecorder != null && mRecorder.isRecording();
    }

    private RecordStatus getRecordStatus() {
        // A null recorder counts as IDEL; onOperate2Click relies on this to start the first take.
        return mRecorder != null ? mRecorder.getStatus() : RecordStatus.IDEL;
    }

    /**
     * 设置最短录制的 时间
     */
    public void setLimitTime(int limitTime) {
        // In seconds, compared with recordTimeSecond. A value of 60 or more changes the toast
        // format in onOperate3Click.
        this.limitTime = limitTime;
    }

    public int getRecordTimeSecond() {
        return recordTimeSecond;
    }

    /**
     * Takes effect at the next reset, which asks it for a new file name; the current file stays as
     * it is.
     */
    public void setRecordListener(IBaseRecordListener _recordListener) {
        this.recordListener = _recordListener;
    }

    public void onPause() {
        // Pauses only when a recorder exists and is neither IDEL nor COMPLETE.
        if (mRecorder != null && mRecorder.getStatus() != RecordStatus.IDEL && mRecorder.getStatus() != RecordStatus.COMPLETE) {
            pauseRecord();
        }

    }


}
