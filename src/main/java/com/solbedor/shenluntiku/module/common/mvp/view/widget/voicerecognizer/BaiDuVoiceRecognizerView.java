/*
 * A FrameLayout that inflates a voice-input panel and drives speech recognition through the shared
 * SpeechRecognizerManager instance. Taps start or stop recording. The manager's callbacks arrive
 * through convertListener and switch the panel between its idle, recording and error layouts.
 * Recognised text and delete presses are passed on to an OnRecognizerCompleteListener. The
 * isRunning flag keeps a running session from being started again. The recogniser listener and the
 * repeating delete timer are both tied to the view's attach and detach.
 */
package com.solbedor.shenluntiku.module.common.mvp.view.widget.voicerecognizer;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ScreenUtils;
import com.solbedor.shenluntiku.R;
import com.solbedor.shenluntiku.integration.baidu.speech.RecognitionStatusListener;
import com.solbedor.shenluntiku.integration.baidu.speech.SpeechRecognizerManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

/**
 * Description: 语音识别输入视图
 */

public class BaiDuVoiceRecognizerView extends FrameLayout {
    public static final String TAG = "VoiceRecognizerView";

    private Context context;

    private FrameLayout animationLayout;
    private VoiceAnimationView animationView;
    private TextView titleTV;
    private TextView errorTV;
    private LinearLayout voiceBtn;
    private ImageView deleteIV;

    /**
     * Only ever grows, because setVoiceViewHeight ignores heights that are not larger.
     */
    private int currentHeight = 0;
    /**
     * Set by start and cleared by stop, pause, release and the result, error and finish callbacks;
     * the start clicks check it so a running session is not restarted.
     */
    private boolean isRunning = false;
    private OnRecognizerCompleteListener listener;

    /**
     * Repeating timer for a held delete key; null whenever no timer runs.
     */
    Disposable disposable;

    public BaiDuVoiceRecognizerView(@NonNull Context context,
                                    @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        View view = View.inflate(context, R.layout.view_baidu_voice_recognizer, this);

        animationLayout = view.findViewById(R.id.voiceLayout);
        animationView = view.findViewById(R.id.voiceAnimation);
        animationView.setThemeStyle(16777218);
        voiceBtn = view.findViewById(R.id.voiceBtn);
        titleTV = view.findViewById(R.id.titleTV);
        errorTV = view.findViewById(R.id.errorTV);
        deleteIV = view.findViewById(R.id.delete);

        // The listener is registered here, at construction, removed on detach and registered
        // again on attach.
        SpeechRecognizerManager.getInstance().addListener(convertListener);

        initBinding();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        SpeechRecognizerManager.getInstance().addListener(convertListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        SpeechRecognizerManager.getInstance().removeListener(convertListener);
        // Stops a running delete timer so it cannot call the listener after the view has left the
        // window.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
            disposable = null;
        }
        super.onDetachedFromWindow();
    }

    private void initBinding() {

        voiceBtn.setOnClickListener(v -> {
            if (!isRunning) start();
        });
        errorTV.setOnClickListener(v -> {
            if (!isRunning) start();
        });

        // Clears isRunning at once rather than waiting for a finish callback.
        animationLayout.setOnClickListener(v -> stop());

        deleteIV.setOnClickListener(v -> {
            if (listener != null) listener.onDeleteClick();
        });

        // 长按删除键时连续删除
        deleteIV.setOnTouchListener((v, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_UP:
                    if (disposable != null && !disposable.isDisposed()) {
                        disposable.dispose();
                        disposable = null;
                    }
                    break;
                case MotionEvent.ACTION_DOWN:
                    // The null check keeps a second ACTION_DOWN from starting a second timer.
                    if (disposable == null) {
                        // The interval emits on a background scheduler, so observeOn moves each
                        // delete call to the main thread; the first call comes 100 ms after the
                        // press, then every 100 ms.
                        disposable = Observable.interval(100, 100, TimeUnit.MILLISECONDS)
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(l -> {
                                    if (listener != null) listener.onDeleteClick();
                                });
                    }
                    break;
            }
            return false;
        });
    }

    public void setLocalVoiceViewHeight() {
        // One third of the screen height, e.g. 640 on a 1920 px screen, used when no
        // "softboardHeight" value is stored in the default preferences.
        int defaultHeight = ScreenUtils.getScreenHeight() / 3;
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(context);
        int height = sharedPref.getInt("softboardHeight", defaultHeight);
        setVoiceViewHeight(height);
    }

    public void setVoiceViewHeight(int height) {
        // Example: with currentHeight 640, a call with 500 does nothing and a call with 800
        // applies 800. Needs existing layout params, so the view must already have a parent.
        if (height > currentHeight) {
            currentHeight = height;
            ViewGroup.LayoutParams params = getLayoutParams();
            params.height = height;
            setLayoutParams(params);
        }
    }

    /**
     * Field initialisers run before the constructor body, so this is non-null when initView
     * registers it.
     */
    private RecognitionStatusListener convertListener =
            new RecognitionStatusListener() {
                // 更新wrapper状态
                @Override
                public void updateStatus(int status) {
                    updateBtnTextByStatus(status);
                }

                // 准备动画
                @Override
                public void onPrepareAnimation(int status) {
                    // Statuses 0, 1 and 2 pick the preparing, recording or recognising animation;
                    // any other status is ignored.
                    switch (status) {
                        case 0:
                            animationView.startPreparingAnimation();
                            break;
                        case 1:
                            animationView.startRecordingAnimation();
                            break;
                        case 2:
                            animationView.startRecognizingAnimation();
                            break;
                    }
                }

                // 录音音量
                @Override
                public void onRecordVolume(int volumeLevel, int volume) {
                    // Only the level drives the meter; the raw volume is unused.
                    animationView.setCurrentDBLevelMeter(volumeLevel);
                }

                // asr识别结果
                @Override
                public void onAsrResult(String[] strings) {
                    isRunning = false;
                    // Only the first candidate is passed on, so the array must hold at least one
                    // string.
                    if (listener != null) listener.onShortSpeech(strings[0]);
                }

                // 错误处理
                @Override
                public void onAsrError(int errorType, int errorCode) {
                    // Hides the button and animation and shows the error text, whose click
                    // restarts because isRunning is now false.
                    isRunning = false;
                    voiceBtn.setVisibility(View.GONE);
                    setAnimationLayoutShow(false);
                    setTitleTVContent("");
                    setErrorTVContent(errorType, errorCode);
                }

                @Override
                public void onAsrFinish() {
                    isRunning = false;
                    animationView.resetAnimation();
                }

                @Override
                public void onAsrLongFinish() {
                    isRunning = false;
                }
            };

    /**
     * Stops recording and resets the animation but leaves the visible layout as it is.
     */
    public void release() {
        SpeechRecognizerManager.getInstance().stopRecording();
        isRunning = false;
        animationView.resetAnimation();
    }

    public void pause() {
        // Does nothing unless a session is running; otherwise it restores the idle layout. Error
        // type 0 hides the error text.
        if (isRunning) {
            SpeechRecognizerManager.getInstance().stop();
            isRunning = false;
            voiceBtn.setVisibility(View.VISIBLE);
            setAnimationLayoutShow(false);
            animationView.resetAnimation();
            titleTV.setVisibility(GONE);
            setErrorTVContent(0, 0);
        }
    }

    private void updateBtnTextByStatus(int status) {
        // Status 3 switches to the recording layout, 4 and 5 set the title text, and 6 restores
        // the idle layout; other statuses change nothing.
        switch (status) {
            case 3:
                voiceBtn.setVisibility(View.GONE);
                setAnimationLayoutShow(true);
                setTitleTVContent("");
                setErrorTVContent(0, 0);
                break;
            case 4:
                setTitleTVContent("倾听中");
                break;
            case 5:
                setTitleTVContent("识别中");
                break;
            case 6:
                voiceBtn.setVisibility(View.VISIBLE);
                setAnimationLayoutShow(false);
                setTitleTVContent("");
                setErrorTVContent(0, 0);
                break;
        }
    }


    private void setAnimationLayoutShow(boolean isShow) {
        int state = isShow ? View.VISIBLE : View.GONE;
        animationLayout.setVisibility(state);
    }

    private void setErrorTVContent(int errorType, int errorCode) {
        String errorString = "";
        // Type 0 leaves the string empty, which hides the view. Type 2 picks its message by error
        // code, and unlisted types get the generic retry message. Type 1, for instance, shows
        // "网络超时，请重试" with "轻触重试" on a second line.
        switch (errorType) {
            case 0:
                break;
            case 6:
                errorString = "未检测到语音，请重试";
                break;
            case 9:
                errorString = "权限不足，请检查设置";
                break;
            case 1:
                errorString = "网络超时，请重试";
                break;
            case 2:
                if (errorCode == 589824)
                    errorString = "网络不可用，请检查后重试";
                else
                    errorString = "网络不稳定，请稍后重试";
                break;
            case 3:
                errorString = "启动录音失败";
                break;
            case 7:
                errorString = "没有匹配的识别结果";
                break;
            case 8:
                errorString = "引擎忙";
                break;
            case 5:
                errorString = "客户端错误";
                break;
            default:
                errorString = "未能识别，请重试";
                break;

        }
        if (TextUtils.isEmpty(errorString)) {
            errorTV.setVisibility(GONE);
        } else {
            errorTV.setText(String.format("%s\n轻触重试", errorString));
            errorTV.setVisibility(View.VISIBLE);
        }
    }

    private void setTitleTVContent(String content) {
        if (TextUtils.isEmpty(content)) {
            // INVISIBLE keeps the title's space in the layout, unlike the GONE that pause uses.
            titleTV.setVisibility(View.INVISIBLE);
        } else {
            titleTV.setText(content);
            titleTV.setVisibility(View.VISIBLE);
        }
    }


    protected void start() {
        // The flag is set before the manager is called, so a quick second tap is already ignored.
        isRunning = true;
        SpeechRecognizerManager.getInstance().start();
        animationView.startInitializingAnimation();
    }


    private void stop() {
        isRunning = false;
        SpeechRecognizerManager.getInstance().stopRecording();
    }

    public void cancel() {
        // Leaves isRunning and the layout untouched; those change only when the manager reports
        // back.
        SpeechRecognizerManager.getInstance().cancel();
    }

    public void setRecognizerCompleteListener(OnRecognizerCompleteListener listener) {
        this.listener = listener;
    }

    public interface OnRecognizerCompleteListener {
        void onShortSpeech(String text);

        void onDeleteClick();
    }
}
