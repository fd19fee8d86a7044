/*
 * Plays on-demand video inside a FrameLayout that holds a cover, a SurfaceView host, a loading
 * bar, a control bar, an error text, a replay panel and a volume/brightness/seek indicator, and
 * drives an AliVcMediaPlayer through them. Playback begins with playerUrl, which prepares the URL.
 * The prepared listener then restores any saved position and calls start, while the error,
 * seek-complete, completion and stop callbacks update playerState and the overlays. One Handler
 * runs progress polling, buffer polling, error display and the timed hiding of the controls and
 * indicator. Gestures on the control bar change volume, window brightness or position, a
 * connectivity receiver can hold playback on mobile data until the user agrees, and the host must
 * forward onResume, onPause, onDestroy and back presses.
 */
package com.solbedor.shenluntiku.mvp.view.widget.media;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.Point;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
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

import com.alivc.player.AliVcMediaPlayer;
import com.alivc.player.MediaPlayer;
import com.blankj.utilcode.util.ScreenUtils;
import com.jakewharton.rxbinding2.view.RxView;
import com.solbedor.shenluntiku.R;
import com.solbedor.shenluntiku.integration.voice.VoicePlayer;
import com.solbedor.shenluntiku.util.TimeFormatter;
import com.solbedor.shenluntiku.util.ImageLoader;

import java.util.concurrent.TimeUnit;

import me.garrevex.man.util.ToastUtil;

public class VodMediaPlayer extends FrameLayout {

    /**
     * Codes used as Message.what values in mHandler; together with FUNCTION_HIDE_POSITION and
     * SCHEDULE_HIDE_POSITION below they must stay distinct, since the handler's switch dispatches
     * on them.
     */
    private static final int MSG_GET_POSITION = 100;
    private static final int MSG_GET_BUFFER_POSITION = 120;
    private static final int MSG_VOIDE_ERROR = 350;
    /**
     * Milliseconds without a touch before the FUNCTION_HIDE_POSITION check hides the control bar;
     * it is compared against onTouchTime, not used as a message delay.
     */
    private static final int FUNCTION_HIDE_TIME = 3000;
    private static final int FUNCTION_HIDE_POSITION = 200;
    private static final int SCHEDULE_HIDE_POSITION = 300;
    AliVcMediaPlayer mediaPlayer;
    // 视频标题  画面
    RelativeLayout mainView;
    ImageView coverView;
    TextView titleView;
    // 播放界面
    FrameLayout frameContainer;
    SurfaceCallBack surfaceCallBack;
    SurfaceHolder surfaceHolder;
    SurfaceView surfaceView;
    // 加载进度
    ProgressBar loadBar;
    // 功能界面
    RelativeLayout functionView;
    SeekBar seekBar;
    TextView playerTime;
    TextView playerTotal;
    ImageView zoomBtn;
    ImageView playBtn;
    // 错误界面
    TextView errorText;
    // 完成界面
    RelativeLayout completeView;
    TextView rebroadcastBtn;
    // 声音  屏幕亮度
    LinearLayout scheduleView;
    ImageView scheduleImage;
    TextView scheduleText;
    // 底部分割线
    LinearLayout bottomView;
    GestureDetector gestureDetector;
    AudioManager audioManager;
    Activity activity;
    Context context;
    // 当前播放的时间
    long savePosition = 0;
    // 播放总时长
    long playTotalTime = 0;
    /**
     * Set on completion and cleared by onPrepared and rePlay; while true, a tap on the video area
     * hides the controls instead of showing them.
     */
    boolean isPlayComplete = false;
    //判断是否需要进行网络监测
    boolean isNeedCheck = false;
    //判断用户是否允许移动网络进行播放
    boolean isCanMobNet = false;
    //判断是否为用户手动暂停
    boolean isPausedByUser = false;
    //判断是不是改变了进度
    boolean isProgressByMove = false;
    /**
     * isTouchMove marks that the current gesture scrolled and is reset in onDown; isPlayingBefore
     * records that onSeekTo paused a playing video, so the release handling resumes it.
     */
    boolean isTouchMove, isPlayingBefore;
    //播放地址
    String playUrl = "";
    //播放器状态
    int playerState = VO_IDLE;
    // 播放器当前屏幕状态
    int screenState = PLAYER_NORMAL;
    // 播放器当前高度
    int screenHeight = 0;
    // 控制功能区域显示与隐藏
    long onTouchTime = 0;
    // 屏幕亮度
    float originalBright;
    /**
     * -1 here and in currentVolume means no gesture is in progress: the first slide step reads the
     * real value as its base, and release resets both so the next gesture starts fresh.
     */
    float currentBright = -1;
    // 音量
    int currentVolume = -1;
    /**
     * Zero when no AudioManager is available; used both to scale drag distance to volume steps and
     * to turn a step into a percentage.
     */
    int maxVolume;
    // 滑动调整后的播放进度
    int currentProgress = 0;
    // 最小触发高度
    int bottomViewY = 0;
    //回调接口
    MediaCallBackListener mediaCallBackListener;
    //网络广播接收者
    MediaNetworkReceiver connectionReceiver = null;
    // 播放器状态
    private static final int VO_IDLE = 1;
    /**
     * start acts only from VO_PAUSE or VO_PREPARE and pause only from VO_PLAY, so repeated calls
     * are no-ops; VO_STOP is set by stop and by reportError.
     */
    private static final int VO_PREPARE = 2;
    private static final int VO_PLAY = 3;
    private static final int VO_STOP = 4;
    private static final int VO_PAUSE = 5;
    private static final int VO_DESTROY = 6;

    // 播放器窗口状态
    public static final int PLAYER_NORMAL = 10;
    /**
     * Kept in screenState and passed to MediaCallBackListener.isOrientationSwitcher;
     * updateSurfaceSize sizes mainView from them.
     */
    public static final int PLAYER_FULL_SCREEN = 11;

    /**
     * All three constructors defer to init, so the view is built the same way whether created in
     * code or inflated from XML.
     */
    public VodMediaPlayer(Context context) {
        super(context);
        init(context);
    }

    public VodMediaPlayer(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public VodMediaPlayer(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Order matters: views are looked up first because initSurface needs frameContainer and
     * mainView, the SurfaceView must exist before initMediaPlayer hands it to the player, and
     * handlers are wired last. In the layout editor it returns at once and every field stays null.
     */
    private void init(Context context) {
        if (isInEditMode()) return;
        this.context = context;
        View view = inflate(context, R.layout.view_media_player, this);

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

        // The hosting Activity is required because brightness is read and written through its
        // window; originalBright is captured here so onDestroy can put it back.
        activity = MediaUtils.scanForActivity(context);
        gestureDetector = new GestureDetector(context, new MediaGestureListener());
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        maxVolume = audioManager != null ? audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC) : 0;
        originalBright = activity.getWindow().getAttributes().screenBrightness;
        bottomView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                bottomView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
        initSurface();
        initMediaPlayer();
        initClick();
        registerConnectReceiver();
    }


    /**
     * On every measure, stores the bottom line's screen Y plus 10 px; onScroll ignores gestures
     * whose start point lies below this line, so they are not taken as volume, brightness or seek
     * drags.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int[] loc = new int[2];
        bottomView.getLocationOnScreen(loc);
        bottomViewY = loc[1] + 10;
    }

    /**
     * Normal-mode height is 16:9 of the screen width, e.g. 1080 px wide gives (int)(1080 * 9 / 16)
     * = 607 px; it is applied, then a fresh SurfaceView goes into the black container and gets the
     * callback that hands its surface to the player.
     */
    private void initSurface() {
        // 设置初始化屏幕大小
        screenHeight = (int) (ScreenUtils.getScreenWidth() * 9.0f / 16);
        updateSurfaceSize();
        // 播放界面
        // 播放区域设置为黑色
        frameContainer.setBackgroundColor(Color.rgb(0, 0, 0));
        surfaceView = new SurfaceView(context);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT);
        surfaceView.setLayoutParams(params);
        // Clearing the container first keeps exactly one SurfaceView in it.
        frameContainer.removeAllViews();
        frameContainer.addView(surfaceView);
        surfaceView.setZOrderOnTop(false);
        surfaceHolder = surfaceView.getHolder();
        //配置回调
        surfaceCallBack = new SurfaceCallBack();
        surfaceHolder.addCallback(surfaceCallBack);
    }


    /**
     * Connects the buttons, the tap on the video area, the gestures on the control bar and the
     * seek bar to the playback methods below.
     */
    private void initClick() {
        // 播放、暂停按钮
        RxView.clicks(playBtn).throttleFirst(250, TimeUnit.MILLISECONDS).subscribe(o -> {
            if (playerState == VO_IDLE || playerState == VO_STOP) {
                playerUrl();
            } else {
                // 发送消息隐藏布局
                sendViewHideMessage();
                if (playerState == VO_PLAY) {
                    pause();
                } else if (playerState == VO_PAUSE) {
                    start();
                }
            }
        });
        // 播放区域点击
        RxView.clicks(frameContainer).subscribe(o -> {
            // While the replay panel or loading bar is showing, the controls stay hidden and both
            // timers stop; otherwise a tap shows them and restarts the 3 s hide countdown and the
            // 1 s progress poll.
            if (isPlayComplete || loadBar.getVisibility() == View.VISIBLE) {
                showFunctionUi(false);
                removeViewHideMessage();
                removeTimeMessage();
            } else {
                // 显示与影藏功能操作区域
                showFunctionUi(true);
                // 发送消息隐藏布局
                sendViewHideMessage();
                // 发送消息开启获取播放进度
                sendTimeMessage();
            }
        });
        // 播放出错点击
        RxView.clicks(errorText).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(o -> playerUrl());
        // 播放完成点击
        RxView.clicks(rebroadcastBtn).subscribe(o -> rePlay());
        // 放大、缩小按钮
        RxView.clicks(zoomBtn).subscribe(o -> {
            // The zoom button only becomes visible in setMediaCallBackListener, which also
            // supplies the listener that both screen methods report to.
            if (screenState == PLAYER_NORMAL) {
                setFullScreen();
            } else {
                setNormalScreen();
            }
        });

        //拦截功能区域,不穿透
        RxView.clicks(functionView).subscribe(o -> {
        });

        // Events go to the gesture detector first; the release handling below runs only when the
        // detector did not report the event as handled, and the detector's result is returned as
        // this listener's result.
        functionView.setOnTouchListener((v, event) -> {
            //处理手势
            boolean isResult = gestureDetector.onTouchEvent(event);
            if (!isResult) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // After a scroll gesture, both hide timers restart and the volume and
                    // brightness bases are cleared; a swipe seek is applied only here at release,
                    // so the intermediate onSeekTo steps just move the indicator.
                    if (isTouchMove) {
                        // 恢复控制面板消失时间
                        sendViewHideMessage();
                        // 恢复隐藏时间
                        sendScheduleViewHideMessage();
                        // 清空参数
                        currentVolume = -1;
                        currentBright = -1f;
                        //改变播放进度
                        if (isProgressByMove) {
                            mediaPlayer.seekTo(currentProgress);
                            isProgressByMove = false;
                        }
                        //改变了进度且之前是播放的 开启播放
                        if (isPlayingBefore) {
                            isPlayingBefore = false;
                            start();
                        }
                    }
                }
            }
            return isResult;
        });

        // 设置进度条拖动监听
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            // Fires both for user drags and for the progress poll's setProgress, so the
            // elapsed-time label follows the bar in either case.
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                setSeekBarSchedule(progress);
            }

            // Pausing and stopping both timers during the drag keeps the poll from moving the
            // thumb and the controls from hiding mid-drag.
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // 停止播放
                pause();
                // 重置定时
                removeTimeMessage();
                removeViewHideMessage();
            }

            // Progress is in milliseconds because the bar's max is the duration; playback resumes
            // and the loading bar shown here is hidden in VideoSeekCompleteListener.
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // 开始定时
                if (!isNullPlayer(false)) {
                    // 隐藏功能区域
                    showFunctionUi(false);
                    // 显示缓冲区域
                    showBufferingUi(true);
                    mediaPlayer.seekTo(seekBar.getProgress());
                }
            }
        });
    }


    /**
     * Creates the player once, bound to surfaceView, and registers the listeners that drive
     * playerState; the null guard makes a second call do nothing.
     */
    private void initMediaPlayer() {
        if (mediaPlayer == null) {
            mediaPlayer = new AliVcMediaPlayer(context, surfaceView);
            // 设置初始化监听
            mediaPlayer.setPreparedListener(new VideoPreparedListener());
            // 设置错误监听
            mediaPlayer.setErrorListener(new VideoErrorListener());
            // 设置缓存监听
            mediaPlayer.setBufferingUpdateListener(new VideoBufferingUpdateListener());
            // 设置寻址完成监听
            mediaPlayer.setSeekCompleteListener(new VideoSeekCompleteListener());
            // 设置播放器完成监听
            mediaPlayer.setCompletedListener(new VideoCompleteListener());
            // 停止监听
            mediaPlayer.setStopedListener(new VideoPlayerStopedListener());
            //设置拉伸模式
            mediaPlayer.setVideoScalingMode(MediaPlayer.VideoScalingMode.VIDEO_SCALING_MODE_SCALE_TO_FIT);
            //日志
            mediaPlayer.disableNativeLog();
            //默认解码方式
            mediaPlayer.setDefaultDecoder(0);
            //超时时间
            mediaPlayer.setTimeout(15000);
        }
    }

    /**
     * Resumes only when the player exists, was not stopped and was not paused by the user; start
     * still requires PAUSE or PREPARE, so a player that never left IDLE stays idle.
     */
    public void onResume() {
        if (!isNullPlayer(false) && playerState != VO_STOP && !isPausedByUser) {
            start();
        }
    }

    public void onPause() {
        if (!isNullPlayer(false)) {
            boolean wasPausedByUser = isPausedByUser;
            pause();
            // pause() marks the pause as the user's, so the flag is restored to its earlier value
            // here; that lets onResume restart playback that only the lifecycle paused.
            isPausedByUser = wasPausedByUser;
        }
    }

    /**
     * The host must call this: it undoes the brightness change and the receiver registration and
     * removes every pending handler message before the surface and player are released.
     */
    public void onDestroy() {
        //恢复亮度
        recoveryBright();
        //广播反注册
        unRegisterConnectReceiver();
        //移除所有发送的消息
        removeBufferMessage();
        removeTimeMessage();
        removeViewHideMessage();
        removeScheduleViewHideMessage();
        //销毁SurfaceView
        destroySurfaceView();
        //释放播放器
        destroyMediaPlayer();
    }

    //全屏时返回键退出全屏
    public boolean onBackPressedSupport() {
        // Returns true when the press was consumed by leaving full screen, telling the host to
        // skip its own back handling; false otherwise.
        if (screenState == PLAYER_FULL_SCREEN) {
            setNormalScreen();
            return true;
        }
        return false;
    }

    // 设置播放地址
    public VodMediaPlayer setPlayUrl(String playUrl) {
        // Only stores the URL; nothing plays until playerUrl runs from the play button, a tap or
        // the error text. Returns this for chaining, as do setCoverUrl and setTitle.
        this.playUrl = playUrl;
        return this;
    }

    //设置封面
    public VodMediaPlayer setCoverUrl(String url) {
        ImageLoader.load(context, url, coverView);
        return this;
    }

    //设置标题
    public VodMediaPlayer setTitle(String title) {
        titleView.setText(title);
        return this;
    }

    //设置回调监听
    public void setMediaCallBackListener(MediaCallBackListener mediaCallBackListener) {
        // Showing the zoom button is tied to having a listener because setFullScreen and
        // setNormalScreen only notify and resize when one is set.
        zoomBtn.setVisibility(VISIBLE);
        this.mediaCallBackListener = mediaCallBackListener;
    }

    /**
     * percent is the vertical drag as a fraction of screen height, upward positive, applied to the
     * volume captured at gesture start, not to the last step. Example: maxVolume 15, start volume
     * 6, drag up 20% gives (int)(0.2 * 15) + 6 = 9, shown with the 60 icon and as 9 * 100 / 15 =
     * 60%.
     */
    private void onVolumeSlide(float percent) {
        if (currentVolume == -1) {
            // 获取当前音量
            currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            if (currentVolume < 0)
                currentVolume = 0;
            scheduleView.setVisibility(VISIBLE);
        }
        // 计算
        int index = (int) (percent * maxVolume) + currentVolume;
        if (index > maxVolume) {
            index = maxVolume;
        } else if (index < 0) {
            index = 0;
        }

        // Icon thresholds use the absolute step count (10, 5, above 0), not the percentage.
        if (index >= 10) {
            scheduleImage.setImageResource(R.drawable.ico_volmn_100);
        } else if (index >= 5 && index < 10) {
            scheduleImage.setImageResource(R.drawable.ico_volmn_60);
        } else if (index > 0 && index < 5) {
            scheduleImage.setImageResource(R.drawable.ico_volmn_30);
        } else {
            scheduleImage.setImageResource(R.drawable.ico_volmn_no);
        }
        // 调整音量
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, index, 0);
        // 显示百分比
        String strTime = String.valueOf((index * 100 / maxVolume)) + "%";
        scheduleText.setText(strTime);
    }

    /**
     * Works like onVolumeSlide on the window's screenBrightness: the base is read once per
     * gesture, a value at or below zero (the window following the system setting) becomes 0.5, and
     * the result is clamped to 0.01..1.0. Example: base 0.5, drag up 25% of the height gives 0.75,
     * shown as 75% with the 80 icon.
     */
    private void onBrightnessSlide(float percent) {
        if (currentBright < 0) {
            // 获取当前屏幕亮度
            currentBright = activity.getWindow().getAttributes().screenBrightness;
            if (currentBright <= 0) {
                currentBright = 0.5f;
            }
            // Catches positive bases below 0.01, which the previous check leaves alone.
            if (currentBright < 0.01f) {
                currentBright = 0.01f;
            }
            scheduleView.setVisibility(VISIBLE);
        }
        WindowManager.LayoutParams wlp = activity.getWindow().getAttributes();
        wlp.screenBrightness = currentBright + percent;
        if (wlp.screenBrightness > 1.0f) {
            wlp.screenBrightness = 1.0f;
        } else if (wlp.screenBrightness < 0.01f) {
            wlp.screenBrightness = 0.01f;
        }
        activity.getWindow().setAttributes(wlp);
        // 显示百分比
        int index = (int) (wlp.screenBrightness * 100);
        String strTime = String.valueOf(index) + "%";
        scheduleText.setText(strTime);

        if (wlp.screenBrightness * 100 >= 90) {
            scheduleImage.setImageResource(R.drawable.ico_light_100);
        } else if (wlp.screenBrightness * 100 >= 80 && wlp.screenBrightness * 100 < 90) {
            scheduleImage.setImageResource(R.drawable.ico_light_90);
        } else if (wlp.screenBrightness * 100 >= 70 && wlp.screenBrightness * 100 < 80) {
            scheduleImage.setImageResource(R.drawable.ico_light_80);
        } else if (wlp.screenBrightness * 100 >= 60 && wlp.screenBrightness * 100 < 70) {
            scheduleImage.setImageResource(R.drawable.ico_light_70);
        } else if (wlp.screenBrightness * 100 >= 50 && wlp.screenBrightness * 100 < 60) {
            scheduleImage.setImageResource(R.drawable.ico_light_60);
        } else if (wlp.screenBrightness * 100 >= 40 && wlp.screenBrightness * 100 < 50) {
            scheduleImage.setImageResource(R.drawable.ico_light_50);
        } else if (wlp.screenBrightness * 100 >= 30 && wlp.screenBrightness * 100 < 40) {
            scheduleImage.setImageResource(R.drawable.ico_light_40);
        } else if (wlp.screenBrightness * 100 >= 20 && wlp.screenBrightness * 100 < 30) {
            scheduleImage.setImageResource(R.drawable.ico_light_30);
        } else if (wlp.screenBrightness * 100 >= 10 && wlp.screenBrightness * 100 < 20) {
            scheduleImage.setImageResource(R.drawable.ico_light_20);
        }
    }

    /**
     * Receives the horizontal drag in pixels divided by 20, truncated to whole seconds and
     * measured from the finger-down point, e.g. a 200 px right swipe gives p = 10 and a target
     * 10000 ms past the current position. Pausing on the first step keeps getCurrentPosition
     * fixed, so each step measures from the same point.
     */
    private void onSeekTo(float percent) {
        if (mediaPlayer.isPlaying()) {
            isPlayingBefore = true;
            pause();
        }
        isProgressByMove = true;
        int allTime = mediaPlayer.getDuration();
        int p = (int) percent;
        if (p > 0) {
            scheduleImage.setImageResource(R.drawable.ico_media_right);
        } else {
            scheduleImage.setImageResource(R.drawable.ico_media_left);
        }
        scheduleView.setVisibility(VISIBLE);
        currentProgress = mediaPlayer.getCurrentPosition() + p * 1000;
        // A target below zero becomes 0, and one past the duration is pulled back to 3000 ms
        // before the end, e.g. duration 60000 and target 65000 give 57000.
        if (currentProgress < 0) {
            currentProgress = 0;
        } else if (currentProgress > allTime) {
            currentProgress = allTime - 3000;
        }
        String strTime = TimeFormatter.format(currentProgress);
        scheduleText.setText(strTime);
    }

    /**
     * 播放第一步
     **/
    private void playerUrl() {
        // Does nothing without a player or URL. When the receiver asked for a mobile-network check
        // and the user has not agreed, the dialog is shown instead; its continue button sets
        // isCanMobNet and calls back here.
        if (isNullPlayer(false) || TextUtils.isEmpty(playUrl)) {
            return;
        }
        if (!isCanMobNet && isNeedCheck) {
            // 弹出网络提示框
            netDialog();
        } else {
            // 设置网络开始状态
            showBufferingUi(true);
            showFunctionUi(false);
            showCompleteView(false);
            showErrorView(false);
            // 准备视频  设置url
            mediaPlayer.prepareToPlay(playUrl);
        }
    }

    //设置播放
    public void start() {
        // Accepted only from VO_PAUSE or from VO_PREPARE, the first start after onPrepared; both
        // call resume, clear the user-pause flag and start the 1 s progress poll.
        if (isNullPlayer(false))
            return;
        if (playerState == VO_PAUSE || playerState == VO_PREPARE) {
            playerState = VO_PLAY;
            isPausedByUser = false;
            showPlayUi(true);
            mediaPlayer.resume();
            sendTimeMessage();
        }
    }

    //暂停播放
    public void pause() {
        // Acts only in VO_PLAY and marks the pause as the user's; callers pausing for other
        // reasons, like onPause, must restore isPausedByUser themselves.
        if (isNullPlayer(false))
            return;
        if (playerState == VO_PLAY) {
            playerState = VO_PAUSE;
            isPausedByUser = true;
            showPlayUi(false);
            mediaPlayer.pause();
            removeTimeMessage();
        }
    }

    //重播执行
    public void rePlay() {
        // Restarts with prepareAndPlay, not playerUrl, so it skips the network check and the
        // buffering UI; playerState is not changed here.
        if (isNullPlayer(false))
            return;
        // 重新播放后状态变成未知
        isPlayComplete = false;
        showCompleteView(false);
        // 对当前播放进行冲值
        mediaPlayer.stop();
        mediaPlayer.prepareAndPlay(playUrl);
    }


    /**
     * 状态第四步,停止播放器
     **/
    private void stop() {
        // A second call does nothing once the state is VO_STOP; afterwards the play button and a
        // tap both accept VO_STOP and prepare again through playerUrl.
        if (isNullPlayer(false))
            return;
        if (playerState != VO_STOP) {
            playerState = VO_STOP;
            mediaPlayer.reset();
            mediaPlayer.stop();
        }
    }

    /**
     * 判断播放器是否被回收
     **/
    private boolean isNullPlayer(boolean t) {
        // The flag only decides whether a waiting toast is shown; the result is the same either
        // way, and every caller shown passes false.
        if (t && mediaPlayer == null) {
            ToastUtil.show("正在加载请稍后");
        }
        return mediaPlayer == null;
    }

    /**
     * 汇报错误信息
     **/
    private void reportError(String s) {
        // Saves the position and stops first, so a retry from the error text resumes at
        // savePosition; afterwards only the error overlay is visible and progress polling is
        // stopped.
        saveCurrentPlaySchedule();
        playerState = VO_STOP;
        // 隐藏所有UI
        showBufferingUi(false);
        showFunctionUi(false);
        showCompleteView(false);
        showErrorView(true);
        errorText.setText(s);
        removeTimeMessage();
    }

    /**
     * 保存当前播放进度
     **/
    private void saveCurrentPlaySchedule() {
        if (isNullPlayer(false))
            return;
        // A zero position, such as a failure before any playback, keeps the earlier saved value
        // rather than overwriting it.
        if (mediaPlayer.getCurrentPosition() > 0) {
            savePosition = mediaPlayer.getCurrentPosition();
        }
        stop();
    }

    private void setSeekBarSchedule(int position) {
        String time = TimeFormatter.format(position);
        playerTime.setText(time);
    }

    private void updateTotalDuration(long totalDuration) {
        // The duration in milliseconds sets the seek bar range with a 1000 ms key step, so bar
        // progress, getCurrentPosition and seekTo all share one unit.
        playTotalTime = (int) totalDuration;
        playerTime.setText(String.valueOf("00:00"));
        playerTotal.setText(String.format("%s", TimeFormatter.format(totalDuration)));
        seekBar.setMax((int) totalDuration);
        seekBar.setProgress(0);
        seekBar.setKeyProgressIncrement(1000);
        seekBar.setSecondaryProgress(0);
    }

    // 播放完成
    private void playCompleteUi() {
        // savePosition is cleared so the next prepare starts at zero instead of seeking to the old
        // spot; full screen is also left on completion.
        isPlayComplete = true;
        savePosition = 0;
        seekBar.setProgress(0);
        // 停止所有发送消息
        removeTimeMessage();
        removeViewHideMessage();
        // 显示Ui
        showCompleteView(true);
        showFunctionUi(false);
        // 修改屏幕状态(只有全屏状态下才存在)
        if (screenState == PLAYER_FULL_SCREEN) {
            setNormalScreen();
        }
    }

    // 全屏显示
    private void setFullScreen() {
        // The host is told first and mainView is resized after; without a listener only the icon
        // and screenState change.
        zoomBtn.setImageResource(R.drawable.ico_normal_screen);
        screenState = PLAYER_FULL_SCREEN;
        if (null != mediaCallBackListener) {
            mediaCallBackListener.isOrientationSwitcher(screenState);
            updateSurfaceSize();
        }
    }

    // 正常显示
    private void setNormalScreen() {
        zoomBtn.setImageResource(R.drawable.ico_full_screen);
        screenState = PLAYER_NORMAL;
        if (null != mediaCallBackListener) {
            mediaCallBackListener.isOrientationSwitcher(screenState);
            updateSurfaceSize();
        }
    }

    // 更新宽高
    private void updateSurfaceSize() {
        // Normal mode uses the 16:9 height from initSurface; full screen makes mainView match its
        // parent.
        ViewGroup.LayoutParams params = mainView.getLayoutParams();
        if (screenState == PLAYER_NORMAL) {
            params.width = FrameLayout.LayoutParams.MATCH_PARENT;
            params.height = screenHeight;
        } else {
            params.width = FrameLayout.LayoutParams.MATCH_PARENT;
            params.height = FrameLayout.LayoutParams.MATCH_PARENT;
        }
        mainView.setLayoutParams(params);
    }

    // 移除监听
    private void unRegisterConnectReceiver() {
        // Nulling the field makes a second call harmless and lets registerConnectReceiver register
        // again later.
        if (null != connectionReceiver) {
            context.unregisterReceiver(connectionReceiver);
            connectionReceiver = null;
        }
    }

    // 添加监听
    private void registerConnectReceiver() {
        // The receiver's hooks feed the network flags: isNeedMobileCheck sets isNeedCheck,
        // isCanContinue reports the user's consent and isNEMO shows the dialog. It is registered
        // on the given context, so onDestroy must unregister it.
        if (null == connectionReceiver) {
            connectionReceiver = new MediaNetworkReceiver() {
                @Override
                void isNEMO() {
                    netDialog();
                }

                @Override
                boolean isCanContinue() {
                    return isCanMobNet;
                }

                @Override
                void isNeedMobileCheck(boolean isCheck) {
                    isNeedCheck = isCheck;
                }
            };
            IntentFilter filter = new IntentFilter();
            filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
            context.registerReceiver(connectionReceiver, filter);
        }
    }

    //销毁播放器
    private void destroyMediaPlayer() {
        // Runs last in onDestroy, after pending messages are removed, because it nulls mHandler,
        // which every send and remove helper dereferences.
        if (mediaPlayer != null) {
            mediaPlayer.releaseVideoSurface();
            mediaPlayer.stop();
            mediaPlayer.destroy();
            mediaPlayer = null;
            mHandler = null;

        }
    }

    private void destroySurfaceView() {
        // Only detaches the callback and drops the references; the SurfaceView itself stays in
        // frameContainer.
        if (surfaceHolder != null && surfaceCallBack != null) {
            surfaceHolder.removeCallback(surfaceCallBack);
            surfaceCallBack = null;
            surfaceHolder = null;
            surfaceView = null;
        }
    }

    //回复播放器亮度
    private void recoveryBright() {
        // Writes back the brightness read in init, undoing any gesture changes to the window.
        WindowManager.LayoutParams wlp = activity.getWindow().getAttributes();
        wlp.screenBrightness = originalBright;
        activity.getWindow().setAttributes(wlp);
    }

    //显示完成界面
    private void showCompleteView(boolean show) {
        if (show)
            completeView.setVisibility(View.VISIBLE);
        else
            completeView.setVisibility(View.GONE);
    }

    //显示底部线条
    private void showBottomView(boolean show) {
        if (show)
            bottomView.setVisibility(View.VISIBLE);
        else
            bottomView.setVisibility(View.GONE);
    }

    //显示操作界面
    private void showFunctionUi(boolean show) {
        if (show)
            functionView.setVisibility(View.VISIBLE);
        else
            functionView.setVisibility(View.GONE);
    }

    //显示错误界面
    private void showErrorView(boolean show) {
        if (show)
            errorText.setVisibility(View.VISIBLE);
        else
            errorText.setVisibility(View.GONE);
    }

    //显示loading
    private void showBufferingUi(boolean isShow) {
        if (isShow)
            loadBar.setVisibility(View.VISIBLE);
        else
            loadBar.setVisibility(View.GONE);
    }

    // 显示封面
    private void showCoverUi(boolean show) {
        if (show)
            coverView.setVisibility(View.VISIBLE);
        else
            coverView.setVisibility(View.GONE);
    }

    // 显示播放暂停状态
    private void showPlayUi(boolean isPlay) {
        if (isPlay)
            playBtn.setImageResource(R.drawable.ico_media_shop);
        else
            playBtn.setImageResource(R.drawable.ico_media_start);
    }

    // 网络提示框
    private void netDialog() {
        // Reporting an error first saves the position and stops the player, so playback halts
        // while the dialog is up; continue re-enters playerUrl with consent set, stop leaves the
        // error overlay showing. The dialog cannot be cancelled, so one button must be picked.
        reportError("Wifi网络处于异常状态");
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage("当前是移动网络,确认继续播放吗？");
        builder.setTitle("提示");
        builder.setPositiveButton("继续", (d, n) -> {
            isCanMobNet = true;
            playerUrl();
        });
        builder.setNegativeButton("停止", (d, n) -> isCanMobNet = false);
        builder.setCancelable(false);
        builder.create().show();
    }

    /**
     * Created with the no-argument constructor, so it uses the looper of the thread that builds
     * the view. Progress and buffer polls repeat every 1000 ms, the buffer poll only until the
     * buffer reaches playTotalTime, and errors from the player are shown here after being
     * reposted.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_GET_POSITION:
                    if (isNullPlayer(false)) {
                        return;
                    }
                    seekBar.setProgress(mediaPlayer.getCurrentPosition());
                    mHandler.sendEmptyMessageDelayed(MSG_GET_POSITION, 1000);
                    break;
                case MSG_GET_BUFFER_POSITION:
                    int bufPosition = mediaPlayer.getBufferPosition();
                    int apint = mediaPlayer.getBufferPosition();
                    seekBar.setSecondaryProgress(apint);
                    if (bufPosition < playTotalTime) {
                        sendBufferMessage();
                    }
                    break;
                case MSG_VOIDE_ERROR:
                    String errorMessage = (String) msg.obj;
                    reportError(errorMessage);
                    break;
                case FUNCTION_HIDE_POSITION:
                    // Example: onTouchTime 10000 and a check at 12000 find 2000 < 3000, so it
                    // rechecks at 13000 and then hides the bar; a touch in between moves
                    // onTouchTime forward and extends the wait.
                    if (System.currentTimeMillis() - onTouchTime >= FUNCTION_HIDE_TIME) {
                        // 隐藏控制区域
                        showFunctionUi(false);
                    } else {
                        mHandler.sendEmptyMessageDelayed(FUNCTION_HIDE_POSITION, 1000);
                    }
                    break;
                case SCHEDULE_HIDE_POSITION:
                    scheduleView.setVisibility(GONE);
                    break;
                default:
                    break;
            }
            super.handleMessage(msg);
        }
    };

    // 发送消息
    private void sendTimeMessage() {
        // hasMessages prevents stacking; each extra send would start another self-rescheduling
        // chain and update the bar more than once a second.
        if (!mHandler.hasMessages(MSG_GET_POSITION)) {
            mHandler.sendEmptyMessage(MSG_GET_POSITION);
        }
    }

    private void removeTimeMessage() {
        mHandler.removeMessages(MSG_GET_POSITION);
    }

    private void sendBufferMessage() {
        mHandler.sendEmptyMessageDelayed(MSG_GET_BUFFER_POSITION, 1000);
    }

    private void removeBufferMessage() {
        mHandler.removeMessages(MSG_GET_BUFFER_POSITION);
    }

    private void sendViewHideMessage() {
        // Each call refreshes onTouchTime, so it extends a running countdown instead of starting a
        // second one.
        onTouchTime = System.currentTimeMillis();
        if (!mHandler.hasMessages(FUNCTION_HIDE_POSITION)) {
            mHandler.sendEmptyMessage(FUNCTION_HIDE_POSITION);
        }
    }

    private void removeViewHideMessage() {
        mHandler.removeMessages(FUNCTION_HIDE_POSITION);
    }

    /**
     * Hides the indicator 3 s after the gesture ends; onScroll removes this message while dragging
     * so the indicator stays up.
     */
    private void sendScheduleViewHideMessage() {
        if (!mHandler.hasMessages(SCHEDULE_HIDE_POSITION)) {
            mHandler.sendEmptyMessageDelayed(SCHEDULE_HIDE_POSITION, 3000);
        }
    }

    private void removeScheduleViewHideMessage() {
        mHandler.removeMessages(SCHEDULE_HIDE_POSITION);
    }

    //初始化回调
    private class SurfaceCallBack implements SurfaceHolder.Callback {

        @Override
        public void surfaceCreated(SurfaceHolder holder) {
            // Keeps the screen on while the surface exists and hands the new surface to the player
            // if it has been created.
            holder.setType(SurfaceHolder.SURFACE_TYPE_GPU);
            holder.setKeepScreenOn(true);
            if (mediaPlayer != null) {
                mediaPlayer.setVideoSurface(holder.getSurface());
            }
        }

        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            if (mediaPlayer != null) {
                mediaPlayer.setSurfaceChanged();
            }
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {

        }
    }

    //设置手势响应
    private class MediaGestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onDown(MotionEvent e) {
            isTouchMove = false;
            removeViewHideMessage();
            return false;
        }

        @Override
        public boolean onSingleTapUp(MotionEvent event) {
            // A plain tap on the controls starts playback from IDLE or STOP; any tap hides the
            // controls.
            if (!isTouchMove && (playerState == VO_IDLE || playerState == VO_STOP)) {
                playerUrl();
            }
            showFunctionUi(false);
            return false;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            // e1 is the down event, so distances are cumulative from where the finger landed.
            // Mostly vertical drags change volume in the right quarter and brightness in the left
            // quarter, and do nothing in the middle half; mostly horizontal drags seek. Example:
            // on a 1080 px wide screen a drag starting at x 900 (above 810) adjusts volume.
            if (isNullPlayer(false) || playerState == VO_STOP) {
                return false;
            }
            float mOldX = e1.getX();
            float mNewX = e2.getX();
            float mOldY = e1.getY();
            float mNewY = e2.getY();
            // 起点在底部区域以下时不处理
            if (mOldY > bottomViewY) {
                return false;
            }
            removeScheduleViewHideMessage();
            isTouchMove = true;
            //获取屏幕大小
            Display display = MediaUtils.scanForActivity(context).getWindowManager().getDefaultDisplay();
            Point size = new Point();
            display.getSize(size);
            int width = size.x;
            int height = size.y;
            if (Math.abs(mNewX - mOldX) < Math.abs(mOldY - mNewY)) {
                if (mOldX > width * 3.0 / 4.0) {
                    onVolumeSlide((mOldY - mNewY) / height);
                } else if (mOldX < width / 4.0) {
                    onBrightnessSlide((mOldY - mNewY) / height);
                }
            } else {
                onSeekTo((mNewX - mOldX) / 20);
            }

            return false;
        }


        @Override
        public boolean onDoubleTap(MotionEvent e) {
            return false;
        }
    }


    //设置视频初始化监听
    private class VideoPreparedListener implements com.alivc.player.MediaPlayer.MediaPlayerPreparedListener {

        @Override
        public void onPrepared() {
            // Stops the app's voice player before the video starts, sets VO_PREPARE so the closing
            // start call is accepted, and seeks back to savePosition after an error retry.
            VoicePlayer.getInstance().stop();
            playerState = VO_PREPARE;
            isPlayComplete = false;
            // 显示默认UI
            showBottomView(true);
            showBufferingUi(false);
            showCoverUi(false);
            showCompleteView(false);
            showFunctionUi(false);
            showErrorView(false);
            showPlayUi(true);
            // 配置默认界面
            updateTotalDuration(mediaPlayer.getDuration());
            if (savePosition != 0) {
                mediaPlayer.seekTo((int) savePosition);
                seekBar.setProgress((int) savePosition);
            }
            sendBufferMessage();
            // 开启播放
            start();
        }
    }

    private class VideoErrorListener implements com.alivc.player.MediaPlayer.MediaPlayerErrorListener {

        @Override
        public void onError(int what, String msg) {
            // The player's error is reposted to mHandler so reportError updates the views on the
            // handler's thread.
            Message handlerMsg = new Message();
            handlerMsg.obj = msg;
            handlerMsg.what = MSG_VOIDE_ERROR;
            mHandler.sendMessage(handlerMsg);
        }
    }

    // 进行缓存
    private class VideoBufferingUpdateListener implements
            MediaPlayer.MediaPlayerBufferingUpdateListener {

        @Override
        public void onBufferingUpdateListener(int percent) {

        }
    }

    // 播放寻址是否完成
    private class VideoSeekCompleteListener implements
            MediaPlayer.MediaPlayerSeekCompleteListener {

        @Override
        public void onSeekCompleted() {
            // Runs after every seek; start does nothing unless the state is VO_PAUSE or
            // VO_PREPARE, so a seek made while playing keeps playing.
            start();
            sendTimeMessage();
            sendViewHideMessage();
            showBufferingUi(false);
        }
    }

    // 播放完成监听
    private class VideoCompleteListener implements
            MediaPlayer.MediaPlayerCompletedListener {
        @Override
        public void onCompleted() {
            // Shows the replay panel and stops the timers when the player reports the end.
            playCompleteUi();
        }
    }

    private class VideoPlayerStopedListener implements MediaPlayer.MediaPlayerStopedListener {
        @Override
        public void onStopped() {
            // Copies a stop from the player into playerState; stop does nothing when the state is
            // already VO_STOP.
            stop();
        }
    }

}
