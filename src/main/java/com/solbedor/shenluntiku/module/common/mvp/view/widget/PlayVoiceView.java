/*
 * Embeds a small audio bar that plays one voice clip through an Mp3Player and mirrors its state on
 * a play button, a seek bar and two time labels. The layout is inflated lazily the first time the
 * view becomes visible, so playVoice must come after setVisibility(VISIBLE). playVoice resets the
 * widgets, replaces any earlier player, wires the player callbacks, seek bar and button, then
 * loads the clip through loadPath. Status callbacks hold a screen-bright wake lock while loading
 * or playing and release it when playback stops, and detaching from the window destroys the player
 * and releases the lock.
 */
package com.solbedor.shenluntiku.module.common.mvp.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.PowerManager;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.solbedor.shenluntiku.R;
import com.solbedor.shenluntiku.integration.voice.Mp3Player;
import com.solbedor.shenluntiku.integration.voice.PlayStatus;
import com.solbedor.shenluntiku.integration.voice.PlayerListener;
import com.solbedor.shenluntiku.integration.voice.VoiceDownloader;
import com.solbedor.shenluntiku.util.DurationFormatter;

import me.garrevex.man.util.SnackbarUtils;
import me.garrevex.man.util.ToastUtils;

public class PlayVoiceView extends LinearLayout {
    /**
     * Skin comes from the first attribute of the PlayVoiceView styleable; SKIN_GENERAL picks the
     * wv_two_play_voice layout and any other value the wv_play_voice layout.
     */
    public static final int SKIN_DEFAULT = 1;//默认语音播放的样式
    public static final int SKIN_GENERAL = 2;

    /**
     * Created in initView as non-reference-counted, so the repeated acquire calls from several
     * status changes are all undone by a single release.
     */
    PowerManager.WakeLock wakeLock;

    /**
     * Replaced on every playVoice call and set to null by destoryVoice; callbacks and click
     * handlers check it for null so they do nothing once the player is gone.
     */
    Mp3Player playVoiceManager;
    View playVoiceView;
    /**
     * Becomes true on the first playVoice call and is never reset, even when loading fails.
     */
    private boolean isLoaded = false;
    private int skin = SKIN_DEFAULT;

    public PlayVoiceView(Context context) {
        super(context);
        init(context, null);
    }

    public PlayVoiceView(Context context,  @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public PlayVoiceView(Context context,  @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }


    /**
     * Only the skin is read here; the layout is chosen later in initView, so the skin must be
     * known before the view first becomes visible.
     */
    private void init(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.PlayVoiceView);
            skin = typedArray.getInteger(0,SKIN_DEFAULT);
            typedArray.recycle();
        }
    }

    private void initView() {
        PowerManager powerManager = (PowerManager) getContext().getSystemService(Context.POWER_SERVICE);
        if (powerManager != null) {
            wakeLock = powerManager.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK |
                    PowerManager.ON_AFTER_RELEASE, "TKWebViewFragment");
            wakeLock.setReferenceCounted(false);
        }

        if (skin == SKIN_GENERAL) {
            playVoiceView = LayoutInflater.from(getContext()).inflate(R.layout.wv_two_play_voice, null);
        }else {
            playVoiceView = LayoutInflater.from(getContext()).inflate(R.layout.wv_play_voice, null);
        }
        addView(playVoiceView, new LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        // Only the first change to VISIBLE builds the layout; later calls skip it because
        // playVoiceView is no longer null.
        if (playVoiceView == null && visibility == VISIBLE) {
            initView();
        }
    }

    /**
     * Resets the controls to a stopped look, keeps seeking disabled until onPrepared reports a
     * duration, drops any previous player and builds a new one for voiceLink.
     */
    public void playVoice(final String voiceLink) {
        isLoaded = true;
        final ImageView playBtn = (ImageView) playVoiceView.findViewById(R.id.playBtn);
        final SeekBar seekBar = (SeekBar) playVoiceView.findViewById(R.id.progressBar);
        final TextView playTimeTV = (TextView) playVoiceView.findViewById(R.id.playTimeTV);
        final TextView timeTV = (TextView) playVoiceView.findViewById(R.id.timeTV);

        playBtn.setBackgroundResource(R.drawable.ico_play_btn_play);
        playTimeTV.setText("00:00");
        timeTV.setText("");
        seekBar.setEnabled(false);
        seekBar.setProgress(0);

        /**
         * 播放器监听事件
         */
        destoryVoice();
        playVoiceManager = new Mp3Player(new PlayerListener() {
            @Override
            public void onProgress(int progress, int max) {
                if (playVoiceManager != null) {
                    seekBar.setProgress(progress);
                    // Progress is in the same unit as getDuration and is scaled by 1000 for the
                    // millisecond formatter, e.g. progress 65 becomes 65000 ms for the label.
                    playTimeTV.setText(DurationFormatter.formatMillis(progress * 1000));
                }
            }

            @Override
            public void onPrepared() {
                if (playVoiceManager != null) {
                    int duration = playVoiceManager.getDuration();
                    // The seek bar range equals the duration, so a thumb position passes straight
                    // to seekTo in onStopTrackingTouch.
                    seekBar.setMax(duration);
                    timeTV.setText(DurationFormatter.formatMillis(duration * 1000));
                    seekBar.setEnabled(true);
                    playBtn.setEnabled(true);
                }
            }

            @Override
            public void onError() {
                if (playVoiceManager != null) {
                    ToastUtils.show("音频加载失败");
                    playBtn.setBackgroundResource(R.drawable.ico_play_btn_play);
                    seekBar.setEnabled(false);
                    playBtn.setEnabled(true);
                }
            }

            @Override
            public void onComplete() {
                if (playVoiceManager != null) {
                    playBtn.setBackgroundResource(R.drawable.ico_play_btn_play);
                    // The bar is pinned full while the elapsed label returns to 00:00; the button
                    // handler's COMPLETE branch then rewinds with seekTo(0).
                    seekBar.setProgress(seekBar.getMax());
                    playTimeTV.setText("00:00");
                }
            }

            @Override
            public void onPlayMp3StatusChange(PlayStatus state) {
                setPlayBtnStatusIcon(playBtn, state);

                switch (state) {
                    case IDEL:
                        // An idle player hands the link to the downloader, the same component
                        // loadPath asks for a local copy.
                        VoiceDownloader.getInstance().downloadVoice(voiceLink);
                        break;
                    case STARTING:
                    case LOADING:
                    case PREPARED:
                        // The screen is kept bright while loading or playing. ERROR releases the
                        // lock along with the stopped states.
                        if (wakeLock != null) {
                            wakeLock.acquire();
                        }
                        break;
                    case STOP:
                    case ERROR:
                    case COMPLETE:
                    case RELEASE:
                    case PAUSE:
                        if (wakeLock != null) {
                            wakeLock.release();
                        }
                        break;
                }
            }
        });
        /**
         * SeekBar拖动
         */
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                if (playVoiceManager != null) {
                    // Keeps progress callbacks from moving the thumb while the user drags it; the
                    // seek happens only when the finger lifts.
                    playVoiceManager.setProgressPaused(true);
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (playVoiceManager != null) {
                    playVoiceManager.setProgressPaused(false);
                    playVoiceManager.seekTo(seekBar.getProgress());
                }
            }
        });

        /**
         * 播放暂停按钮事件监听
         */
        playBtn.setOnClickListener(v -> {
            // The button action follows the player status: STARTING pauses, PAUSE resumes, LOADING
            // only shows a snackbar, PREPARED starts playback, COMPLETE rewinds and resumes, ERROR
            // reloads the same link; other states do nothing.
            if (playVoiceManager != null) {
                if (playVoiceManager.getStatus() == PlayStatus.STARTING) {
                    pauseVoice();
                } else if (playVoiceManager.getStatus() == PlayStatus.PAUSE) {
                    resumeVoice();
                } else if (playVoiceManager.getStatus() == PlayStatus.LOADING) {
                    SnackbarUtils.show(this, "正在拼命加载...");
                } else if (playVoiceManager.getStatus() == PlayStatus.PREPARED) {
                    playVoice();
                } else if (playVoiceManager.getStatus() == PlayStatus.COMPLETE) {
                    playVoiceManager.seekTo(0);
                    resumeVoice();
                } else if (playVoiceManager.getStatus() == PlayStatus.ERROR) {
                    loadPath(voiceLink);
                }
            }
        });
        /**
         * 加载一个路径
         */
        loadPath(voiceLink);
    }

    /**
     * States not listed here, such as LOADING, STOP and RELEASE, leave the current icon unchanged.
     */
    private void setPlayBtnStatusIcon(View playBtn, PlayStatus state) {
        if (state == PlayStatus.IDEL || state == PlayStatus.PREPARED ||
                state == PlayStatus.PAUSE || state == PlayStatus.ERROR ||
                state == PlayStatus.COMPLETE) {
            playBtn.setBackgroundResource(R.drawable.ico_play_btn_play);
        } else if (state == PlayStatus.STARTING) {
            playBtn.setBackgroundResource(R.drawable.ico_play_btn_pause);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        Log.d("tag", "onDetachedFromWindow");
        // Destroying first nulls the player so late callbacks are ignored; one release is enough
        // because the lock is not reference-counted.
        destoryVoice();
        if (wakeLock != null) {
            wakeLock.release();
        }
    }

    /**
     * Prefers the local file the downloader reports under the voice category and falls back to the
     * given path when it returns null; needs the player created by playVoice.
     */
    public void loadPath(String path) {
        String filePath = VoiceDownloader.getInstance().getLocalFile("voice", path);
        if (filePath != null) {
            playVoiceManager.load(filePath);
        } else {
            playVoiceManager.load(path);
        }
    }

    private void destoryVoice() {
        if (playVoiceManager != null) {
            playVoiceManager.destroy();
        }
        playVoiceManager = null;
    }

    public void pauseVoice() {
        if (playVoiceManager != null) {
            playVoiceManager.pause();
            playVoiceView.findViewById(R.id.playBtn).setBackgroundResource(R.drawable.ico_play_btn_play);
        }
    }

    private void resumeVoice() {
        if (playVoiceManager != null) {
            playVoiceManager.resume();
            playVoiceView.findViewById(R.id.playBtn).setBackgroundResource(R.drawable.ico_play_btn_pause);
        }
    }

    private void playVoice() {
        if (playVoiceManager != null) {
            playVoiceManager.play();
            playVoiceView.findViewById(R.id.playBtn).setBackgroundResource(R.drawable.ico_play_btn_pause);
        }
    }

    public boolean isLoaded() {
        return isLoaded;
    }
}
