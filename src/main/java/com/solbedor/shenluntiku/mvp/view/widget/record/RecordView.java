/*
 * A composite recording widget that inflates view_record and drives an AudioRecorder through
 * start, pause, resume, stop and submit from two buttons plus a re-record button. Clicks are
 * routed by the recorder's current RecordStatus, and the recorder's status callbacks repaint
 * icons, labels and visibility, so the UI follows the recorder rather than the clicks. A
 * Chronometer tick counts recorded seconds only while recording and reveals the finish button once
 * limitTime minutes are reached. A screen wake lock is held while the view is attached, and
 * detaching discards an active recording. An IBaseRecordListener, IRecordListener by default,
 * supplies file names and receives completion, submission and re-record requests.
 */
package com.solbedor.shenluntiku.mvp.view.widget.record;

import android.content.Context;
import android.content.DialogInterface;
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
import com.solbedor.shenluntiku.integration.recorder.AudioRecorder;
import com.solbedor.shenluntiku.integration.recorder.RecordFileHelper;
import com.solbedor.shenluntiku.integration.recorder.RecordStatus;
import com.solbedor.shenluntiku.integration.recorder.RecorderListener;
import com.solbedor.shenluntiku.util.TimeFormatter;

import java.io.File;

import me.garrevex.man.util.ToastUtil;

public class RecordView extends FrameLayout {

    private ImageView operate2IV;
    private ImageView operate3IV;
    private TextView operate2TV;
    private TextView operate3TV;
    private View     operate2View;
    private View     operate3View;
    private View     reRecordView;
    private ImageView  reRecordIV;
    private File       recordFile;
    private AudioRecorder recorder;
    private Chronometer recordTimeTV;
    private ImageView   recordDianIV;
    /**
     * Counted by the chronometer's tick listener rather than read from the chronometer's base, so
     * paused time is not included.
     */
    private int recordTimeSecond = 0;
    private Context context;
    private IBaseRecordListener recordListener;
    private View                timeView;
    PowerManager.WakeLock wakeLock;
    /**
     * Minimum length in minutes before the finish button works; it is compared with
     * TimeFormatter.toMinutes(recordTimeSecond) and shown in the too-short toast.
     */
    private int limitTime = 0;

    public RecordView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public RecordView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public RecordView(@NonNull Context context, @Nullable AttributeSet attrs,
                      int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }


    private void initView(Context context) {
        this.context = context;
        View inflate = View.inflate(context, R.layout.view_record, this);
        timeView = inflate.findViewById(R.id.timeView);
        recordDianIV = (ImageView) inflate.findViewById(R.id.recordDianIV);
        recordTimeTV = (Chronometer) inflate.findViewById(R.id.recordTimeTV);
        reRecordIV = (ImageView) inflate.findViewById(R.id.reRecordIV);
        operate2IV = (ImageView) inflate.findViewById(R.id.operate2IV);
        operate3IV = (ImageView) inflate.findViewById(R.id.operate3IV);
        operate2TV = (TextView) inflate.findViewById(R.id.operate2TV);
        operate3TV = (TextView) inflate.findViewById(R.id.operate3TV);
        reRecordView = inflate.findViewById(R.id.reRecordView);
        operate2View = inflate.findViewById(R.id.operate2View);
        operate3View = inflate.findViewById(R.id.operate3View);
        reRecordIV.setOnClickListener(v -> onReRecordClick());
        operate2View.setOnClickListener(v -> onOperate2Click());

        operate3View.setOnClickListener(v -> onOperate3Click());

        // Default listener. setRecordListener can replace it, and files created after that are
        // named by the replacement.
        recordListener = new IRecordListener();
        initChronometer();

    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        PowerManager pm = (PowerManager) getContext().getSystemService(Context.POWER_SERVICE);
        if (pm != null) {
            // SCREEN_BRIGHT_WAKE_LOCK keeps the screen on and bright during recording.
            // ON_AFTER_RELEASE resets the user-activity timer on release, so the screen stays on a
            // while longer.
            wakeLock = pm.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK |
                    PowerManager.ON_AFTER_RELEASE, "TKWebViewFragment");
            // Not reference counted, so the single release on detach frees the lock even if it was
            // acquired more than once.
            wakeLock.setReferenceCounted(false);
            // Acquired with no timeout, so it is held until onDetachedFromWindow.
            wakeLock.acquire();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (wakeLock != null) {
            wakeLock.release();
        }
        // An in-progress recording is cancelled and its partial file deleted when the view leaves
        // the window.
        breakRecord();
    }

    /**
     * Discards any active recording, builds a fresh file and recorder, and restarts the
     * chronometer from zero. The chronometer then keeps ticking in every state, and the tick
     * listener decides whether a tick counts.
     */
    private void reset() {
        breakRecord();
        initRecorder();
        recordTimeTV.stop();
        recordTimeTV.setText(String.valueOf("00:00:00"));
        recordTimeSecond = 0;
        recordTimeTV.start();
    }

    private void initRecorder() {
        // A new file name is requested from the listener on every reset, so each start writes a
        // separate file. If no file can be created, no new recorder is built.
        recordFile = RecordFileHelper.createRecordFile(context, recordListener.getFileName());
        if (recordFile == null) return;
        recorder = new AudioRecorder(recordFile, new RecorderListener() {
            @Override
            public void onRecorderStatusChange(RecordStatus recordStatus) {
                // START and RESUME share the recording look. The extra steps for START run once
                // per take: they show the re-record button and hide finish until the time limit is
                // met.
                if (recordStatus == RecordStatus.SRART || recordStatus == RecordStatus.RESUME) {
                    if (recordStatus == RecordStatus.SRART) {
                        setRecordTime();
                        showOrHideReRecordView(true);
                        showOrHideOperate3View(false);
                    }
                    timeView.setVisibility(VISIBLE);
                    recordDianAnim(true);
                    operate2IV.setBackgroundResource(R.drawable.ico_record_pause_icon);
                    operate2TV.setText("暂停");

                } else if (recordStatus == RecordStatus.PAUSE) {
                    recordDianAnim(false);
                    operate2IV.setBackgroundResource(R.drawable.ico_record_recording_icon);
                    operate2TV.setText("继续");
                } else if (recordStatus == RecordStatus.STOP) {
                    recordDianAnim(false);
                    operate2IV.setBackgroundResource(R.drawable.ico_record_recording_icon);
                    operate2TV.setText("转码中");
                } else if (recordStatus == RecordStatus.COMPLETE) {
                    timeView.setVisibility(GONE);
                    recordListener.onRecordComplete(recordFile.getAbsolutePath());
                    showOrHideOperate2View(false);
                    operate3IV.setBackgroundResource(R.drawable.ico_record_submit_icon);
                    operate3TV.setText("提交");
                }

                // Every other status puts the third button back to its finish look, undoing an
                // earlier submit state.
                if (recordStatus != RecordStatus.COMPLETE && recordFile != null) {
                    operate3IV.setBackgroundResource(R.drawable.ico_record_complete_icon);
                    operate3TV.setText("完成");
                }


            }

            @Override
            public void onFileNotFound() {
                ToastUtil.show("无法创建录音文件,请查看权限及存储空间");
            }

            @Override public void onPermissionError() {
                showPermissionError("权限提示","未开启录音权限,请到设置-应用-示例应用-权限中开启麦克风权限");
            }

            @Override
            public void onComplete() {
                System.out.println("录音完成");
            }

            @Override
            public void onUnknowError() {
                ToastUtil.show("无法存储录音文件,请查看存储空间");
            }

            @Override
            public void onRecordMayUsed() {
                // Resets to the ready-to-start state before explaining, so the silent take is
                // thrown away and the user can start again.
                onRecord();
                showPermissionError("提示","麦克风没有声音,请检查麦克风是否正被其它应用使用或者未开启录音权限,请到设置-应用-示例应用-权限中开启麦克风权限");
            }
        });
    }

    private void showPermissionError(String title,String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setPositiveButton("我知道了", new DialogInterface.OnClickListener() {
            @Override public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.show();
    }

    private void initChronometer() {
        recordTimeTV.setOnChronometerTickListener(chronometer -> {
            // Only ticks in START or RESUME add a second. For example, pausing at 45 seconds for
            // 20 ticks leaves the count, and the displayed time, at 45.
            if (getRecordStatus() == RecordStatus.SRART || getRecordStatus() == RecordStatus.RESUME) {
                recordTimeSecond++;
            }

            // Re-checked on every tick, including paused ones, so the finish button appears as
            // soon as the counted minutes reach limitTime.
            if (checkTenMinutes()) {
                showOrHideOperate3View(true);
            }
            // Written on every tick, replacing the chronometer's own elapsed-time text with the
            // counted seconds.
            setRecordTime();

        });
    }

    private void setRecordTime() {
        String recordTime = TimeFormatter.formatTime(recordTimeSecond);
        recordTimeTV.setText(recordTime);
    }

    private void onOperate2Click() {
        // STOP and COMPLETE match no branch, so this button does nothing while the file is being
        // finished or after it.
        if (getRecordStatus() == RecordStatus.IDEL) {
            startRecord();
        } else if (getRecordStatus() == RecordStatus.SRART || getRecordStatus() == RecordStatus.RESUME) {
            pauseRecord();
        } else if (getRecordStatus() == RecordStatus.PAUSE) {
            resumeRecord();
        }
    }

    /**
     * IDEL is ignored, COMPLETE submits the file, and STOP is ignored while the file is being
     * finished. Any other status stops the recording only if the minimum time is met; otherwise a
     * toast gives the minimum.
     */
    private void onOperate3Click() {
        RecordStatus recordStatus = getRecordStatus();
        if (recordStatus == RecordStatus.IDEL)
            return;
        if (recordStatus == RecordStatus.COMPLETE) {
            recordListener.onSubmit(recordFile);
            return;
        }

        if (recordStatus != RecordStatus.STOP) {
            if (checkTenMinutes()) {
                if (isRecording())
                    stopRecord();
            } else {
                ToastUtil.show(String.format("请最少录制%s分", limitTime));
            }
        }


    }

    private boolean checkTenMinutes() {
        return TimeFormatter.toMinutes(recordTimeSecond) >= limitTime;
    }


    private void onReRecordClick() {
        // Paused first so no audio is captured while the listener asks for confirmation. The
        // listener decides whether to call onRecord.
        if (isRecording()) {
            pauseRecord();
        }
        recordListener.onReRecord(context, this);

    }


    private void startRecord() {
        // Every start goes through reset, so a new file and recorder replace any earlier ones
        // before start is called.
        reset();
        if (recorder != null)
            recorder.start();
    }

    /**
     * Public entry point back to the start state: it resets the recorder and shows only the main
     * button, labelled to start recording.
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
        if (recorder != null)
            recorder.resume();
    }


    private void pauseRecord() {
        if (recorder != null)
            recorder.pause();
    }

    private void stopRecord() {
        if (recorder != null)
            recorder.stop();

    }

    private void breakRecord() {
        // Acts only while the recorder reports recording. It then deletes the partial file,
        // cancels the recorder and drops it, so getRecordStatus falls back to IDEL.
        if (isRecording()) {
            deleteTempFile();
            recorder.cancel();
            recorder = null;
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
            Animation recordDianAlpha = AnimationUtils.loadAnimation(context, R.anim.record_dian_alpha);
            recordDianIV.startAnimation(recordDianAlpha);
        }
    }

    private void showOrHideReRecordView(boolean show) {
        // INVISIBLE rather than GONE keeps the button's layout space, so the other buttons do not
        // shift.
        reRecordView.setVisibility((show) ? VISIBLE : INVISIBLE);
    }

    private void showOrHideOperate2View(boolean show) {
        operate2View.setVisibility((show) ? VISIBLE : INVISIBLE);
    }

    private void showOrHideOperate3View(boolean show) {
        operate3View.setVisibility((show) ? VISIBLE : INVISIBLE);
    }

    private boolean isRecording() {
        return recorder != null && recorder.isRecording();
    }

    /**
     * A missing recorder counts as IDEL, which the click handlers read as not yet started.
     */
    private RecordStatus getRecordStatus() {
        return (recorder != null) ? recorder.getStatus() : RecordStatus.IDEL;
    }


    public void setLimitTime(int limitTime) {
        this.limitTime = limitTime;
    }

    public int getRecordTimeSecond() {
        return recordTimeSecond;
    }


    public void setRecordListener(IBaseRecordListener recordListener) {
        this.recordListener = recordListener;
    }

    /**
     * Meant for the host's own pause handling: it pauses any recording that has not completed and
     * leaves a completed file ready to submit.
     */
    public void onPause() {
        if (recorder != null) {
            if (recorder.getStatus() != RecordStatus.COMPLETE) {
                pauseRecord();
            }
        }
    }
}
