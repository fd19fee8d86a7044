/*
 * Wraps the AliVcMediaPlayer engine in a FrameLayout that draws video on a SurfaceView and
 * overlays controls for play and pause, seeking, full screen, replay after completion and error
 * text. Construction inflates the layout and registers a surface callback. surfaceCreated then
 * creates the player, a tap calls prepareAndPlay, and the engine's listener classes drive the
 * state flags and the overlay. One Handler polls the play position every second and counts down
 * the auto-hide of the controls and of the gesture indicator. The host must forward onResume,
 * onPause, onDestroy and back presses, and must set an OnOrientationListener before any
 * full-screen toggle.
 */
package com.solbedor.shenluntiku.mvp.view.widget.media;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.Point;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Display;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.debug.log.LogPrinter;
import com.alivc.player.AliVcMediaPlayer;
import com.alivc.player.MediaPlayer;
import com.blankj.utilcode.util.ScreenUtils;
import com.jakewharton.rxbinding2.view.RxView;
import com.solbedor.shenluntiku.R;
import com.solbedor.shenluntiku.util.ImageLoader;

import java.util.concurrent.TimeUnit;

import me.garrevex.man.util.ToastUtils;

/**
 * 描述 :  基于阿里播放器内核的播放器
 */

public class SLMediaPlayer extends FrameLayout {

    /**
     * Sizing states kept in playerState and handed to OnOrientationListener on every toggle.
     * updateSurfaceSize uses a 16:9 height for PLAYER_NORMAL and fills the parent otherwise.
     */
    public static final int PLAYER_NORMAL = 10;
    public static final int PLAYER_FULL_SCREEN = 11;

    Context context;

    SurfaceView surfaceView;
    SurfaceHolder surfaceHolder;
    AliVcMediaPlayer mediaPlayer;
    SurfaceCallBack surfaceCallBack;

    FrameLayout frameContainer;
    RelativeLayout functionView;
    RelativeLayout mainView;
    ProgressBar loadBar;
    TextView errorText;
    RelativeLayout completeView;
    LinearLayout scheduleView;
    LinearLayout bottomView;

    ImageView coverView;
    TextView titleView;
    TextView rebroadcastBtn;
    ImageView scheduleImage;
    TextView scheduleText;

    ImageView zoomBtn;
    ImageView playBtn;
    SeekBar seekBar;
    TextView playerTime;
    TextView playerTotal;

    /**
     * Stays empty until setPlayUrl is called; rePlay passes whatever is stored here to
     * prepareAndPlay.
     */
    String playerUrl = "";
    /**
     * Position in ms that reportError captures so the next onPrepared can seek back to it. Zero
     * means play from the start, and playCompleteUi resets it to zero.
     */
    int savePosition = 0;
    int playTotalTime = 0;

    /**
     * True until the first onPrepared and again after completion. While it is true, taps on the
     * video area and drag gestures are ignored, and onResume and onPause do nothing.
     */
    boolean isStopPlayer = true;
    /**
     * True only between onPrepared and the next error or completion. When true the play button
     * toggles play and pause; when false it reloads the URL.
     */
    boolean isLoadingFinish = false;
    /**
     * Cleared by the first onPrepared; until then a single tap on the control layer starts
     * loading.
     */
    boolean isFirstPlayer = true;
    /**
     * Set by the error paths so that a completion event arriving after an error keeps the error
     * text instead of showing the complete view. onPrepared clears it.
     */
    boolean isErrorComplete = false;
    /**
     * True after a pause from the play button. onPause sets it back to false after its own pause,
     * so onResume resumes only playback that the lifecycle paused.
     */
    boolean isPausedByUser = false;
    int errorCode = -1;

    int playerState = PLAYER_NORMAL;

    /**
     * Set by onScroll and cleared by onDown. The ACTION_UP handler commits results only when a
     * drag happened, and onSingleTapUp ignores the end of a drag.
     */
    boolean isTouchMove;
    /**
     * Records that a horizontal drag paused running playback, so that ACTION_UP resumes it.
     */
    boolean isPlayering;

    /**
     * Time of the last interaction. BOTTOM_HIDE_POSITION hides the controls only once 3000 ms have
     * passed since this time.
     */
    long onTouchTime = 0;

    GestureDetector gestureDetector;

    private static final int MSG_GET_POSITION = 100;
    private static final int BOTTOM_HIDE_POSITION = 200;
    private static final int SCHEDULE_HIDE_POSITION = 300;
    private static final int BOTTOM_HIDE_TIME = 3000;//3秒隐藏

    /**
     * Volume baseline captured at the first slide of a drag and reset to -1 on ACTION_UP; -1 makes
     * the next drag read a fresh baseline.
     */
    int currentVolume = -1;
    AudioManager audioManager;
    int maxVolume;

    /**
     * Brightness baseline with the same rule: negative means the next slide reads the current
     * window value.
     */
    float currentBright = -1;
    /**
     * Window brightness read at construction; recoveryBirgth writes it back in onDestroy.
     */
    float originalBright;
    Activity activity;

    private AlertDialog.Builder builder;
    OnOrientationListener onOrientationListener;

    /**
     * Target position in ms computed during a horizontal drag. ACTION_UP applies it with seekTo
     * when isProgressByMove is set.
     */
    int currentProgress = 0;
    boolean isProgressByMove = false;

    /**
     * Screen Y of the top of the bottom bar plus 10 px, computed in onMeasure. onScroll ignores
     * drags that start below it, so touches on the seek bar area don't act as gestures.
     */
    int bottomView_Y = 0;

    public SLMediaPlayer(Context context) {
        super(context);
        init(context);
    }

    public SLMediaPlayer(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SLMediaPlayer(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * In the layout editor this returns at once and leaves every view field null, which is why
     * onMeasure also checks isInEditMode.
     */
    private void init(Context context) {
        if (isInEditMode()) {
            return;
        }
        this.context = context;
        View view = View.inflate(context, R.layout.view_media_player, this);

        mainView = findViewById(R.id.mainView);
        coverView = findViewById(R.id.coverView);
        titleView = findViewById(R.id.titleView);
        frameContainer = view.findViewById(R.id.player_view);
        loadBar = view.findViewById(R.id.loadBar);

        functionView = view.findViewById(R.id.functionView);
        seekBar = view.findViewById(R.id.seekBar);
        playerTime = view.findViewById(R.id.playerTime);
        playerTotal = view.findViewById(R.id.playerTotal);
        zoomBtn = view.findViewById(R.id.zoomBtn);

        bottomView = view.findViewById(R.id.bottomView);

        playBtn = view.findViewById(R.id.screenStart);

        errorText = view.findViewById(R.id.errorText);
        completeView = view.findViewById(R.id.completeView);
        rebroadcastBtn = view.findViewById(R.id.rebroadcastBtn);
        scheduleView = view.findViewById(R.id.schedule_layout);
        scheduleImage = view.findViewById(R.id.schedule_image);
        scheduleText = view.findViewById(R.id.schedule_text);

        // Brightness changes and their restoration go through this activity's window, so it is
        // resolved once here and the original brightness is read from it below.
        activity = MediaUtils.scanForActivity(context);

        gestureDetector = new GestureDetector(context, new MediaGestureListener());

        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);

        originalBright = activity.getWindow().getAttributes().screenBrightness;

        bottomView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                bottomView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            }
        });

        // Only the surface is prepared here. The player is created later in surfaceCreated, so
        // mediaPlayer stays null until then and the play button shows an initializing toast.
        initSurface();
        initClick();

        // Stays registered for the life of the view; onDestroy unregisters it.
        registerConnectReceiver();

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (isInEditMode()) {
            return;
        }
        // On each measure pass this records where the bottom bar sits on screen and resizes
        // mainView for the current playerState, so a switch to full screen takes effect on the
        // next layout.
        int[] location = new int[2];
        bottomView.getLocationOnScreen(location);
        bottomView_Y = location[1] + 10;
        updateSurfaceSize();
    }

    private void initSurface() {
        frameContainer.setBackgroundColor(Color.rgb(0, 0, 0));
        // A new SurfaceView replaces anything already in the container. Its callback is what
        // triggers player creation.
        surfaceView = new SurfaceView(context);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-1, -1);
        surfaceView.setLayoutParams(params);
        frameContainer.removeAllViews();
        frameContainer.addView(surfaceView);
        surfaceView.setZOrderOnTop(false);

        surfaceHolder = surfaceView.getHolder();
        surfaceCallBack = new SurfaceCallBack();
        surfaceHolder.addCallback(surfaceCallBack);

    }

    /**
     * Creates the player at most once and attaches all listeners before any prepareAndPlay, so
     * prepared, error and completion events reach this view. The timeout is 15 * 1000 = 15,000 ms.
     */
    private void initMediaPlayer() {
        if (mediaPlayer == null) {
            mediaPlayer = new AliVcMediaPlayer(context, surfaceView);
            mediaPlayer.setPreparedListener(new VideoPreparedListener());
            mediaPlayer.setErrorListener(new VideoErrorListener());
            mediaPlayer.setInfoListener(new VideoInfoListener());
            mediaPlayer.setSeekCompleteListener(new VideoSeekCompleteListener());
            mediaPlayer.setCompletedListener(new VideoCompleteListener());
            mediaPlayer.setVideoSizeChangeListener(new VideoSizeChangeListener());
            mediaPlayer.setBufferingUpdateListener(new VideoBufferUpdateListener());
            mediaPlayer.setStopedListener(new VideoStoppedListener());
            mediaPlayer.setDefaultDecoder(1);
            mediaPlayer.enableNativeLog();
            mediaPlayer.setTimeout(15 * 1000);
        }
    }

    private void initClick() {
        // Clicks within 250 ms of the previous one are dropped. After loading, the button toggles
        // play and pause. Before the first prepare, after completion or after an error, it shows
        // the spinner and reloads playerUrl.
        RxView.clicks(playBtn).throttleFirst(250, TimeUnit.MILLISECONDS)
                .subscribe(o -> {
                    if (mediaPlayer == null) {
                        ToastUtils.show("正在初始化..请稍后...");
                        return;
                    }
                    if (isLoadingFinish) {
                        onTouchTime = System.currentTimeMillis();
                        if (mediaPlayer.isPlaying()) {
                            showBufferingUi(false);
                            pause();
                        } else {
                            start();
                        }
                    } else {
                        showBufferingUi(true);
                        showFunctionUi(false);
                        rePlay();
                    }
                });

        // Tapping the video area during playback shows the controls, records the touch time and
        // starts the hide countdown and position polling. The hasMessages guards stop repeated
        // taps from stacking message loops.
        RxView.clicks(frameContainer).subscribe(o -> {
            if (isStopPlayer) {
                return;
            }
            onTouchTime = System.currentTimeMillis();
            showFunctionUi(true);
            sendViewHideMessage();
            sendTimeMessage();

        });

        // Tapping the error text reloads the same URL; taps within 1500 ms of the previous one are
        // dropped.
        RxView.clicks(errorText).throttleFirst(1500, TimeUnit.MILLISECONDS)
                .subscribe(o -> {
                    rePlay();
                });

        RxView.clicks(rebroadcastBtn)
                .subscribe(o -> {
                    showBufferingUi(true);
                    completeView.setVisibility(View.GONE);
                    rePlay();
                });

        RxView.clicks(zoomBtn)
                .subscribe(o -> {
                    if (playerState == PLAYER_NORMAL) {
                        setFullScreen();
                    } else {
                        setNormalScreen();
                    }
                });

        // 空的点击订阅，仅使功能层可点击
        RxView.clicks(functionView).subscribe(o -> {

        });

        // Every gesture callback returns false, so the event always reaches the code below and
        // then click handling. On the ACTION_UP that ends a drag, it restarts the hide timers,
        // resets the volume and brightness baselines to -1, commits a pending drag seek and
        // resumes playback if the drag paused it.
        functionView.setOnTouchListener((view, event) -> {
            if (gestureDetector.onTouchEvent(event)) {
                return true;
            }
            if (event.getAction() == MotionEvent.ACTION_UP && isTouchMove) {
                onTouchTime = System.currentTimeMillis();
                sendViewHideMessage();
                sendScheduleViewHideMessage();

                currentVolume = -1;
                currentBright = -1;

                if (isProgressByMove) {
                    mediaPlayer.seekTo(currentProgress);
                    isProgressByMove = false;
                }

                if (isPlayering) {
                    isPlayering = false;
                    start();
                }
            }
            return false;
        });
    }

    /**
     * onOrientationListener is used directly, so setOnOrientationListener must be called before
     * the zoom button, or a back press in full screen, reaches this point. The listener gets the
     * new state after MediaUtils switches the screen mode.
     */
    private void setFullScreen() {
        zoomBtn.setImageResource(R.drawable.ico_normal_screen);
        playerState = PLAYER_FULL_SCREEN;
        MediaUtils.fullScreenMode(context);
        onOrientationListener.isOrientationSwitcher(playerState);
    }

    private void setNormalScreen() {
        zoomBtn.setImageResource(R.drawable.ico_full_screen);
        playerState = PLAYER_NORMAL;
        MediaUtils.normalScreenMode(context);
        onOrientationListener.isOrientationSwitcher(playerState);
    }

    /**
     * Does nothing while mediaPlayer is null. Otherwise it clears the user-pause flag, swaps the
     * button icon, resumes and restarts position polling.
     */
    public void start() {
        if (mediaPlayer != null) {
            isPausedByUser = false;
            showPlayUi(true);
            mediaPlayer.play();
            sendTimeMessage();
        }
    }

    /**
     * Marks the pause as the user's and stops position polling, so the seek bar holds its place.
     */
    public void pause() {
        if (mediaPlayer != null) {
            isPausedByUser = true;
            showPlayUi(false);
            mediaPlayer.pause();
            removeTimeMessage();
        }
    }

    /**
     * Restarts only when a clip is loaded, not playing and not paused by the user.
     */
    public void onResume() {
        if (mediaPlayer != null && !isStopPlayer && !mediaPlayer.isPlaying() && !isPausedByUser) {
            start();
        }
    }

    /**
     * Example: playing, then onPause calls pause(), which sets isPausedByUser true; the next line
     * resets it to false, so the matching onResume starts playback again.
     */
    public void onPause() {
        if (mediaPlayer != null && !isStopPlayer && mediaPlayer.isPlaying()) {
            pause();
            isPausedByUser = false;
        }
    }

    /**
     * stop runs before destroy, and the field is set to null so every later null check treats the
     * player as gone.
     */
    private void destroyMediaPlayer() {
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.destroy();
            mediaPlayer = null;
        }
    }

    /**
     * Detaches the callback so later surface events no longer reach the player, then drops the
     * references. A second call does nothing.
     */
    private void destroySurfaceView() {
        if (surfaceHolder != null && surfaceCallBack != null) {
            surfaceHolder.removeCallback(surfaceCallBack);
            surfaceHolder = null;
            surfaceView = null;
            surfaceCallBack = null;
        }
    }

    private void recoveryBirgth() {
        WindowManager.LayoutParams attributes = activity.getWindow().getAttributes();
        attributes.screenBrightness = originalBright;
        activity.getWindow().setAttributes(attributes);
    }


    /**
     * Runs on every connectivity broadcast. When mobile data is connected and available while
     * Wi-Fi is absent, disconnected or unavailable, it asks whether to keep playing, whether or
     * not a clip is playing.
     */
    private BroadcastReceiver connectionReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo mobileNetworkInfo = manager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            NetworkInfo wifiNetworkInfo = manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            //无Wifi连接时
            if (mobileNetworkInfo != null && mobileNetworkInfo.isConnected() && mobileNetworkInfo.isAvailable()) {
                if (wifiNetworkInfo == null || !wifiNetworkInfo.isConnected() || !wifiNetworkInfo.isAvailable()) {
                    netDialog();
                }
            }
        }
    };

    /**
     * The field is set to null after unregistering, so a second call is a no-op and
     * registerConnectReceiver registers nothing after onDestroy.
     */
    private void unRegisterConnectReceiver() {
        if (connectionReceiver != null) {
            context.unregisterReceiver(connectionReceiver);
            connectionReceiver = null;
        }
    }

    private void registerConnectReceiver() {
        if (connectionReceiver != null) {
            IntentFilter filter = new IntentFilter();
            filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
            context.registerReceiver(connectionReceiver, filter);
        }
    }

    /**
     * Restores brightness, unregisters the receiver, detaches the surface callback and destroys
     * the player. It then removes pending position and hide messages so no poll touches the
     * released player.
     */
    public void onDestroy() {
        recoveryBirgth();
        unRegisterConnectReceiver();
        destroySurfaceView();
        destroyMediaPlayer();
        removeTimeMessage();
        removeViewHideMessage();
    }

    /**
     * Returns true when the press was used to leave full screen, telling the host to skip its own
     * back handling; returns false otherwise.
     */
    public boolean onBackPressedSupport() {
        boolean isIntercept = false;
        if (playerState == PLAYER_FULL_SCREEN) {
            setNormalScreen();
            isIntercept = true;
        }
        return isIntercept;
    }

    /**
     * Prepares the overlay for a freshly prepared clip: cover, complete view and error text
     * hidden, progress at zero, pause icon shown.
     */
    private void resetStartUi() {
        coverView.setVisibility(View.GONE);
        completeView.setVisibility(View.GONE);
        seekBar.setProgress(0);
        showPlayUi(true);
        errorText.setText("");
        errorText.setVisibility(View.GONE);
    }

    /**
     * Skipped entirely while isErrorComplete is set, so the error message stays on screen.
     * Otherwise the player is reset and the saved position cleared, so the next replay starts from
     * zero, and full screen is left.
     */
    private void playCompleteUi() {

        if (isErrorComplete) {
            return;
        }
        this.isStopPlayer = true;
        this.isLoadingFinish = false;
        savePosition = 0;
        mediaPlayer.reset();
        seekBar.setProgress(0);

        removeTimeMessage();
        removeViewHideMessage();

        coverView.setVisibility(View.VISIBLE);
        completeView.setVisibility(View.VISIBLE);
        functionView.setVisibility(View.GONE);
        showFunctionUi(false);
        if (playerState == PLAYER_FULL_SCREEN) setNormalScreen();
    }


    /**
     * The setters return this for chaining. setPlayUrl only stores the URL; playback begins on a
     * tap.
     */
    public SLMediaPlayer setPlayUrl(String url) {
        this.playerUrl = url;
        return this;
    }

    public SLMediaPlayer setCoverUrl(String url) {
        ImageLoader.load(context, url, coverView);
        return this;
    }

    public SLMediaPlayer setTitle(String title) {
        titleView.setText(title);
        return this;
    }

    /**
     * Reloads from the stored URL each time. Does nothing until surfaceCreated has created the
     * player.
     */
    private void rePlay() {
        if (mediaPlayer != null) {
            mediaPlayer.prepareAndPlay(playerUrl);
        }
    }

    /**
     * Called from onPrepared with the duration in ms, which becomes the seek bar maximum, so
     * progress values are positions in ms. A key press moves 1000 ms. The listener is replaced on
     * each prepare: dragging updates the time text live and stops polling and hide timers, and the
     * seek happens only on release, after which onSeekCompleted restarts the timers.
     */
    private void updateTotalDuration(int duration) {
        this.playTotalTime = duration;
        this.playerTime.setText(String.valueOf("00:00"));
        playerTotal.setText(String.format("%s", setTimeString(duration)));
        seekBar.setMax(duration);
        seekBar.setProgress(0);
        seekBar.setKeyProgressIncrement(1000);
        seekBar.setSecondaryProgress(0);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean b) {
                playerTime.setText(setTimeString(progress));

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                removeTimeMessage();
                removeViewHideMessage();
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (mediaPlayer != null) {
                    mediaPlayer.seekTo(seekBar.getProgress());
                }
            }
        });
    }


    /**
     * Rounds ms to the nearest second, then pads minutes and seconds to two digits. Example:
     * 65,400 gives 65.9, truncated to 65 s, shown as 01:05; 59,600 gives 60.1, so 60 s, shown as
     * 01:00.
     */
    private String setTimeString(int time) {
        String totalMin;
        String totalS;
        int totalSecond = (int) (time / 1000.0f + 0.5f);
        int min = totalSecond / 60;
        int s = totalSecond % 60;
        if (min < 10) {
            totalMin = String.format("0%s", min);
        } else {
            totalMin = String.valueOf(min);
        }
        if (s < 10) {
            totalS = String.format("%s:0%s", totalMin, s);
        } else {
            totalS = String.format("%s:%s", totalMin, s);
        }
        return totalS;
    }


    private void showFunctionUi(boolean isShow) {

        if (isShow) {
            functionView.setVisibility(VISIBLE);
        } else {
            functionView.setVisibility(GONE);
        }
    }

    /**
     * Saves the position when it is non-negative and resets the player, so a later replay resumes
     * there through onPrepared. The text changes when isReportError is true or the text is already
     * visible; passing false hides a visible message.
     */
    private void reportError(String message, boolean isReportError) {
        if (mediaPlayer != null) {
            if (mediaPlayer.getCurrentPosition() >= 0) {
                savePosition = mediaPlayer.getCurrentPosition();
            }
            mediaPlayer.reset();
            isLoadingFinish = false;
        }
        completeView.setVisibility(View.GONE);
        removeTimeMessage();
        if (errorText.getVisibility() != View.GONE || isReportError) {
            errorText.setVisibility(isReportError ? VISIBLE : GONE);
            errorText.setText(message);
        }
    }

    private void showBufferingUi(boolean isShow) {
        loadBar.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    private void showPlayUi(boolean isPlaying) {
        if (isPlaying) {
            playBtn.setImageResource(R.drawable.ico_media_shop);
        } else {
            playBtn.setImageResource(R.drawable.ico_media_start);
        }
    }

    /**
     * Example: a screen width of 1080 px gives 1080 * 9 / 16 = 607 px in integer arithmetic.
     */
    private void updateSurfaceSize() {
        ViewGroup.LayoutParams lp = mainView.getLayoutParams();
        if (playerState == PLAYER_NORMAL) {
            lp.width = LayoutParams.MATCH_PARENT;
            lp.height = ScreenUtils.getScreenWidth() * 9 / 16;
        } else {
            lp.width = LayoutParams.MATCH_PARENT;
            lp.height = LayoutParams.MATCH_PARENT;
        }
        mainView.setLayoutParams(lp);
    }




    /***************    播放事件监听    *************************/

    private class VideoPreparedListener implements MediaPlayer.MediaPlayerPreparedListener {
        /**
         * Marks the clip loaded and running and clears the first-play and error flags. It reads
         * the duration for the seek bar before seeking, and a nonzero savePosition left by an
         * earlier error makes playback resume there.
         */
        @Override
        public void onPrepared() {
            LogPrinter.print((Object) "onPrepared");
            isStopPlayer = false;
            isLoadingFinish = true;
            isFirstPlayer = false;
            isErrorComplete = false;
            showBufferingUi(false);
            resetStartUi();
            sendTimeMessage();
            bottomView.setVisibility(VISIBLE);
            if (mediaPlayer != null) {
                mediaPlayer.setVideoScalingMode(MediaPlayer.VideoScalingMode.VIDEO_SCALING_MODE_SCALE_TO_FIT);
                updateTotalDuration(mediaPlayer.getDuration());
                if (savePosition != 0) {
                    mediaPlayer.seekTo(savePosition);
                }
            }

        }
    }

    /**
     * The two arguments are ignored; the code comes from getErrorCode. Every branch reports with
     * true, so error text always appears, and isErrorComplete keeps a later completion from
     * replacing it.
     */
    private class VideoErrorListener implements MediaPlayer.MediaPlayerErrorListener {
        @Override
        public void onError(int i, int i1) {
            showBufferingUi(false);
            isLoadingFinish = false;
            isErrorComplete = true;
            if (mediaPlayer != null) {
                errorCode = mediaPlayer.getErrorCode();
                switch (errorCode) {
                    case 400:
                        reportError("illegal call", true);
                        break;
                    case 401:
                        reportError("视频资源或者网络不可用", true);
                        break;
                    case 402:
                        reportError("no priority", true);
                        break;
                    case 501:
                        reportError("unknown error", true);
                        break;
                    case 502:
                        reportError("no input file", true);
                        break;
                    case 503:
                        reportError("no surface", true);
                        break;
                    case 504:
                        reportError("视频资源或者网络不可用", true);
                        break;
                    case 505:
                        reportError("no codec", true);
                        break;
                    case 509:
                        reportError("auth failed", true);
                        break;
                    case 510:
                        reportError("资源访问失败,请重试", true);
                        break;
                    case 511:
                        reportError("缓冲超时,请确认网络连接正常后重试", true);
                        break;
                    default:
                        reportError("未知错误", true);
                        break;
                }
            }
        }
    }


    /**
     * Only 101 and 102 toggle the spinner, and 104 takes the error path. Code 3 logs the
     * difference between two player properties, each read with -1 as its default; other codes are
     * only logged.
     */
    private class VideoInfoListener implements MediaPlayer.MediaPlayerInfoListener {
        @Override
        public void onInfo(int i, int i1) {
            LogPrinter.print((Object) ("onInfo what = " + i + " extra = " + i1));
            switch (i) {
                case 3:
                    if (mediaPlayer != null) {
                        double renderStart = mediaPlayer.getPropertyDouble(18004, -1);
                        double openStart = mediaPlayer.getPropertyDouble(18003, -1);
                        LogPrinter.print((Object) ("on Info first render start : " + ((long) renderStart - (long) openStart)));
                    }
                    break;
                case 101:
                    showBufferingUi(true);
                    break;
                case 102:
                    showBufferingUi(false);
                    break;
                case 104:
                    isErrorComplete = true;
                    reportError("网络错误", true);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * After any seek, from the seek bar or a drag, position polling resumes and the hide countdown
     * restarts from now.
     */
    private class VideoSeekCompleteListener implements MediaPlayer.MediaPlayerSeekCompleteListener {
        @Override
        public void onSeekCompleted() {
            //seek完成
            sendTimeMessage();
            onTouchTime = System.currentTimeMillis();
            sendViewHideMessage();
        }
    }

    private class VideoCompleteListener implements MediaPlayer.MediaPlayerCompletedListener {
        @Override
        public void onCompleted() {
            LogPrinter.print((Object) "onCompleted.");
            playCompleteUi();
        }
    }

    private class VideoSizeChangeListener implements MediaPlayer.MediaPlayerVideoSizeChangeListener {
        @Override
        public void onVideoSizeChange(int width, int heigth) {
            LogPrinter.print((Object) ("onVideoSizeChange width = " + width + " height = " + heigth));
        }
    }

    private class VideoBufferUpdateListener implements MediaPlayer.MediaPlayerBufferingUpdateListener {
        @Override
        public void onBufferingUpdateListener(int i) {
        }
    }

    private class VideoStoppedListener implements MediaPlayer.MediaPlayerStopedListener {
        @Override
        public void onStopped() {
            LogPrinter.print((Object) "onVideoStopped.");
        }
    }


    /**
     * On the first surface this creates the player. When the surface is recreated for an existing
     * player, it only reattaches the new Surface. surfaceDestroyed releases the surface but keeps
     * the player.
     */
    private class SurfaceCallBack implements SurfaceHolder.Callback {
        @Override
        public void surfaceCreated(SurfaceHolder surfaceHolder) {
            surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_GPU);
            surfaceHolder.setKeepScreenOn(true);
            if (mediaPlayer != null) {
                mediaPlayer.setVideoSurface(surfaceView.getHolder().getSurface());
            } else {
                initMediaPlayer();
            }
        }

        @Override
        public void surfaceChanged(SurfaceHolder surfaceHolder, int i, int i1, int i2) {
            if (mediaPlayer != null)
                mediaPlayer.setSurfaceChanged();
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
            if (mediaPlayer != null)
                mediaPlayer.releaseVideoSurface();
        }
    }

    /**
     * 手势监听
     */
    public class MediaGestureListener extends GestureDetector.SimpleOnGestureListener {

        /**
         * 触摸一下初始化
         */
        @Override
        public boolean onDown(MotionEvent e) {
            // Each gesture starts as a non-drag, and the hide countdown stops while the finger is
            // down.
            Log.d("tag", "onDown");
            isTouchMove = false;
            removeViewHideMessage();
            return false;
        }

        /**
         * Before the first prepare, a tap starts loading. In every non-drag case the controls are
         * hidden, so a tap on the visible control layer dismisses it.
         */
        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            Log.d("tag", "onSingleTapUp");
            if (isTouchMove) {
                return false;
            }
            if (isFirstPlayer) {
                if (mediaPlayer == null) {
                    ToastUtils.show("正在初始化..请稍后...");
                    return false;
                }
                showBufferingUi(true);
                rePlay();
            }
            showFunctionUi(false);
            return false;
        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            return false;
        }

        /**
         * e1 is the gesture's down event, so distances are totals since touch-down, applied to
         * baselines captured on the first call. On a 1080 px wide screen, vertical drags starting
         * right of 810 px change volume, drags starting left of 270 px change brightness, and
         * drags in between do nothing. Upward drags give positive fractions of the screen height.
         */
        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            if (isStopPlayer || mediaPlayer == null) {
                return false;
            }
            float startX = e1.getX();
            float endX = e2.getX();

            float startY = e1.getY();
            float endY = e2.getY();

            if (e1.getRawY() > bottomView_Y) {
                return false;
            }

            removeScheduleViewHideMessage();

            isTouchMove = true;

            Activity activity = MediaUtils.scanForActivity(context);
            Display display = activity.getWindowManager().getDefaultDisplay();
            Point screenSize = new Point();
            display.getSize(screenSize);
            int width = screenSize.x;
            int height = screenSize.y;

            if (Math.abs(endX - startX) < Math.abs(startY - endY)) {//垂直移动
                if (startX > width * 3.0 / 4.0) {//右边
                    onVolumeSlide((startY - endY) / height);
                } else if (startX < width / 4.0) {//左边
                    onBrightnessSlide((startY - endY) / height);
                }
            } else {//水平移动

                // One second per 20 px: a 200 px drag to the right gives 10, which is +10,000 ms.
                onSeekTo((endX - startX) / 20f);
            }

            return false;
        }
    }

    /**
     * 滑动改变声音大小
     */
    private void onVolumeSlide(float percent) {
        // Example with maxVolume 15, baseline 7 and an upward drag of 30% of the height: (int)(0.3
        // * 15) = 4, so index 11, icon ico_volmn_100 and text 11/15 shown as 73%. The thresholds
        // 10 and 5 are volume steps, not percentages, and flag 0 passes no system volume UI flags.
        if (currentVolume == -1) {
            currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            if (currentVolume < 0)
                currentVolume = 0;

            scheduleView.setVisibility(View.VISIBLE);
        }
        int index = (int) (percent * maxVolume) + currentVolume;
        if (index > maxVolume)
            index = maxVolume;
        else if (index < 0)
            index = 0;

        if (index >= 10) {
            scheduleImage.setImageResource(R.drawable.ico_volmn_100);
        } else if (index >= 5 && index < 10) {
            scheduleImage.setImageResource(R.drawable.ico_volmn_60);
        } else if (index > 0 && index < 5) {
            scheduleImage.setImageResource(R.drawable.ico_volmn_30);
        } else {
            scheduleImage.setImageResource(R.drawable.ico_volmn_no);
        }

        // 变更声音
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, index, 0);

        scheduleText.setText((int) (((double) index / maxVolume) * 100) + "%");


    }

    /**
     * 滑动改变亮度大小
     */
    private void onBrightnessSlide(float percent) {

        // A non-positive window value, including Android's -1 for no override, starts from 0.5.
        // Example: baseline 0.5 and a drag up 20% of the height gives 0.7, shown as 70% with
        // ico_light_70. Results are clamped to 0.01..1.0, and below 10% no icon branch matches, so
        // the previous icon stays.
        if (currentBright < 0) {
            currentBright = activity.getWindow().getAttributes().screenBrightness;
            if (currentBright <= 0.00f)
                currentBright = 0.50f;
            if (currentBright < 0.01f)
                currentBright = 0.01f;

            scheduleView.setVisibility(View.VISIBLE);
        }
        WindowManager.LayoutParams lpa = activity.getWindow().getAttributes();
        lpa.screenBrightness = currentBright + percent;
        if (lpa.screenBrightness > 1.0f)
            lpa.screenBrightness = 1.0f;
        else if (lpa.screenBrightness < 0.01f)
            lpa.screenBrightness = 0.01f;

        activity.getWindow().setAttributes(lpa);

        scheduleText.setText((int) (lpa.screenBrightness * 100) + "%");


        if (lpa.screenBrightness * 100 >= 90) {
            scheduleImage.setImageResource(R.drawable.ico_light_100);
        } else if (lpa.screenBrightness * 100 >= 80 && lpa.screenBrightness * 100 < 90) {
            scheduleImage.setImageResource(R.drawable.ico_light_90);
        } else if (lpa.screenBrightness * 100 >= 70 && lpa.screenBrightness * 100 < 80) {
            scheduleImage.setImageResource(R.drawable.ico_light_80);
        } else if (lpa.screenBrightness * 100 >= 60 && lpa.screenBrightness * 100 < 70) {
            scheduleImage.setImageResource(R.drawable.ico_light_70);
        } else if (lpa.screenBrightness * 100 >= 50 && lpa.screenBrightness * 100 < 60) {
            scheduleImage.setImageResource(R.drawable.ico_light_60);
        } else if (lpa.screenBrightness * 100 >= 40 && lpa.screenBrightness * 100 < 50) {
            scheduleImage.setImageResource(R.drawable.ico_light_50);
        } else if (lpa.screenBrightness * 100 >= 30 && lpa.screenBrightness * 100 < 40) {
            scheduleImage.setImageResource(R.drawable.ico_light_40);
        } else if (lpa.screenBrightness * 100 >= 20 && lpa.screenBrightness * 100 < 30) {
            scheduleImage.setImageResource(R.drawable.ico_light_30);
        } else if (lpa.screenBrightness * 100 >= 10 && lpa.screenBrightness * 100 < 20) {
            scheduleImage.setImageResource(R.drawable.ico_light_20);
        }
    }

    /**
     * 滑动改变视频进度
     */
    private void onSeekTo(float percent) {
        // Pauses running playback and remembers doing so. Because the player is paused,
        // getCurrentPosition stays fixed during the drag, and the target is only displayed until
        // ACTION_UP. Example: position 30,000 and percent 10 give 40,000, shown as 00:40. A target
        // past a 35,000 duration becomes 32,000.
        if (mediaPlayer.isPlaying()) {
            isPlayering = true;
            pause();
        }
        isProgressByMove = true;
        int durationMax = mediaPlayer.getDuration();
        int position = (int) percent;

        if (position > 0) {
            scheduleImage.setImageResource(R.drawable.ico_media_right);
        } else {
            scheduleImage.setImageResource(R.drawable.ico_media_left);
        }

        scheduleView.setVisibility(VISIBLE);
        currentProgress = (position * 1000) + mediaPlayer.getCurrentPosition();
        if (currentProgress < 0) {
            currentProgress = 0;
        } else if (currentProgress > durationMax) {
            currentProgress = durationMax - 3000;
        }
        scheduleText.setText(setTimeString(currentProgress));
    }


    /***************    消息处理     ****************/

    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            // MSG_GET_POSITION reposts itself every 1000 ms while the player exists, updating
            // progress and buffer. BOTTOM_HIDE_POSITION rechecks every second: after a touch at
            // t=0 it reposts at 0, 1000 and 2000, and hides at 3000. SCHEDULE_HIDE_POSITION hides
            // the indicator once.
            switch (msg.what) {
                case MSG_GET_POSITION://进度获取及更新
                    if (mediaPlayer != null) {
                        seekBar.setProgress(mediaPlayer.getCurrentPosition());
                        seekBar.setSecondaryProgress(mediaPlayer.getBufferPosition());

                        mHandler.sendEmptyMessageDelayed(MSG_GET_POSITION, 1000);
                    }
                    break;
                case BOTTOM_HIDE_POSITION://底部按钮隐藏
                    if ((System.currentTimeMillis() - onTouchTime) >= BOTTOM_HIDE_TIME) {
                        showFunctionUi(false);
                    } else {
                        mHandler.sendEmptyMessageDelayed(BOTTOM_HIDE_POSITION, 1000);
                    }

                    break;

                case SCHEDULE_HIDE_POSITION://滑动条隐藏
                    scheduleView.setVisibility(GONE);
                    break;
            }


            super.handleMessage(msg);
        }
    };

    /**
     * Each send helper posts only when no message of its kind is queued, keeping one loop per
     * kind. Position and hide checks run at once; the indicator hide waits 3000 ms.
     */
    private void sendTimeMessage() {
        if (!mHandler.hasMessages(MSG_GET_POSITION)) {
            mHandler.sendEmptyMessage(MSG_GET_POSITION);
        }
    }

    private void removeTimeMessage() {
        mHandler.removeMessages(MSG_GET_POSITION);
    }

    private void sendViewHideMessage() {
        if (!mHandler.hasMessages(BOTTOM_HIDE_POSITION)) {
            mHandler.sendEmptyMessage(BOTTOM_HIDE_POSITION);
        }
    }

    private void removeViewHideMessage() {
        mHandler.removeMessages(BOTTOM_HIDE_POSITION);
    }

    private void sendScheduleViewHideMessage() {
        if (!mHandler.hasMessages(SCHEDULE_HIDE_POSITION)) {
            mHandler.sendEmptyMessageDelayed(SCHEDULE_HIDE_POSITION, BOTTOM_HIDE_TIME);
        }
    }

    private void removeScheduleViewHideMessage() {
        mHandler.removeMessages(SCHEDULE_HIDE_POSITION);
    }

    public void setOnOrientationListener(OnOrientationListener onOrientationListener) {
        this.onOrientationListener = onOrientationListener;
    }

    /**
     * Receives PLAYER_NORMAL or PLAYER_FULL_SCREEN after every toggle, including the exit from
     * full screen on completion or a back press.
     */
    public interface OnOrientationListener {
        void isOrientationSwitcher(int playerSize);
    }

    /**
     * The builder is created once and reused, so each qualifying broadcast shows a dialog built
     * from it. Continue only dismisses. Stop sets the error state and resets the player through
     * reportError with a Wi-Fi message. The dialog can't be cancelled, so one of the two buttons
     * must be chosen.
     */
    private void netDialog() {
        if (builder == null) {
            builder = new AlertDialog.Builder(context);
            builder.setMessage("当前是移动网络,确认继续播放吗？");
            builder.setTitle("提示");
            builder.setPositiveButton("继续", (dialog, which) -> {
                dialog.dismiss();
            });
            builder.setNegativeButton("停止", (dialog, which) -> {
                isErrorComplete = true;
                reportError("请确认Wifi网络连接正常后重试", true);
                dialog.dismiss();
            });
            //设置是否允许用户取消
            builder.setCancelable(false);
            builder.create();
        }
        builder.show();
    }


}
