/*
 * A player panel that mirrors the shared VoicePlayer singleton. It shows title and intro text,
 * elapsed and total time, a seek bar and previous, play and next buttons, and sends button taps
 * and seek-bar drags to the player. init inflates the views before binding, because initBinding
 * reads the labels and seek bar and at once syncs them with the player's current media, position
 * and status. A listener registered with the player keeps the panel updated and is removed in
 * onDetachedFromWindow. Player positions are multiplied by 1000 before formatMillis, so they are
 * treated as seconds.
 */
package com.solbedor.shenluntiku.module.common.mvp.view.widget.media;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.jakewharton.rxbinding2.view.RxView;
import com.solbedor.shenluntiku.R;
import com.solbedor.shenluntiku.integration.voice.PlayStatus;
import com.solbedor.shenluntiku.integration.voice.EmptyPlayerListener;
import com.solbedor.shenluntiku.integration.voice.PlayerListener;
import com.solbedor.shenluntiku.integration.voice.VoicePlayer;
import com.solbedor.shenluntiku.module.common.mvp.model.bean.MediaInfo;
import com.solbedor.shenluntiku.util.DurationFormatter;

import java.util.concurrent.TimeUnit;

public class MusicPlayerViewWidget extends LinearLayout {

    private View playView;
    private TextView introTV;
    private TextView titleTV;
    private TextView startTv;
    private SeekBar seekBar;
    private TextView entTv;
    private ImageView previousBtn;
    private ImageView playBtn;
    private ImageView nextBtn;
    private ImageView loadingView;
    private AnimationDrawable loadingDrawable;

    /**
     * Kept in a field so the same instance can be removed from the player on detach.
     */
    private PlayerListener playStatusListener;

    /**
     * Optional, and called whenever initView(MediaInfo) runs with non-null media. init runs inside
     * the constructor, so a listener set afterwards misses the first title until a later IDEL
     * status calls initView again.
     */
    private TitleChangeListener titleChangeListener;

    public void setTitleChangeListener(TitleChangeListener titleChangeListener) {
        this.titleChangeListener = titleChangeListener;
    }

    public MusicPlayerViewWidget(Context context) {
        super(context);
        init();
    }

    public MusicPlayerViewWidget(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MusicPlayerViewWidget(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Order matters: initBinding uses the views that initView looks up.
     */
    private void init() {
        initView();
        initBinding();
    }

    private void initView() {
        // Inflated without a parent and added at the end of this method with MATCH_PARENT params,
        // so the layout root's own layout params are not applied.
        playView = LayoutInflater.from(getContext()).inflate(R.layout.view_m_play_one, null);
        introTV = playView.findViewById(R.id.introTV);
        titleTV = playView.findViewById(R.id.titleTV);
        startTv = playView.findViewById(R.id.startTime);
        seekBar = playView.findViewById(R.id.progressBar);
        entTv = playView.findViewById(R.id.endTime);
        previousBtn = playView.findViewById(R.id.playUp);
        playBtn = playView.findViewById(R.id.playBtn);
        nextBtn = playView.findViewById(R.id.playDown);
        // Placeholder labels; initBinding overwrites them from the player's current state.
        startTv.setText("00:00");
        entTv.setText("");
        seekBar.setProgress(0);
        loadingView = playView.findViewById(R.id.loadingView);
        // The loading view's background must be an AnimationDrawable, or this cast throws
        // ClassCastException.
        loadingDrawable = (AnimationDrawable) loadingView.getBackground();
        // Lets a long description scroll inside its text view.
        introTV.setMovementMethod(ScrollingMovementMethod.getInstance());
        addView(playView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }


    private void initBinding() {
        // Play/pause is not throttled. Previous and next drop any tap within 500 ms of the last
        // accepted one, so a quick double tap moves only one track.
        RxView.clicks(playBtn).subscribe(o -> VoicePlayer.getInstance().togglePlayPause());
        RxView.clicks(previousBtn).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(o -> VoicePlayer.getInstance().playPrevious());
        RxView.clicks(nextBtn).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(o -> VoicePlayer.getInstance().playNext());

        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // The player's progress-paused flag stays set for the whole drag and is cleared in
                // onStopTrackingTouch before the seek.
                VoicePlayer.getInstance().getPlayer().setProgressPaused(true);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                VoicePlayer.getInstance().getPlayer().setProgressPaused(false);
                // The bar value uses the same units as getDuration, because onPrepared and
                // initView set the max from it.
                VoicePlayer.getInstance().getPlayer().seekTo(seekBar.getProgress());
            }
        });

        playStatusListener = new EmptyPlayerListener() {
            @Override
            public void onProgress(int currentPos, int duration) {
                seekBar.setProgress(currentPos);
                // Both values are scaled to milliseconds, e.g. currentPos 75 is passed to the
                // formatter as 75000.
                startTv.setText(DurationFormatter.formatMillis(currentPos * 1000));
                entTv.setText(DurationFormatter.formatMillis(duration * 1000));
            }

            @Override
            public void onPrepared() {
                // Taking the max from the duration puts progress and seeking on one scale.
                // Re-enabling undoes the disable done by onError.
                seekBar.setMax(VoicePlayer.getInstance().getPlayer().getDuration());
                entTv.setText(DurationFormatter.formatMillis(VoicePlayer.getInstance().getPlayer().getDuration() * 1000));
                seekBar.setEnabled(true);
            }

            @Override
            public void onError() {
                seekBar.setEnabled(false);
            }

            @Override
            public void onComplete() {
                // Rewinds only the thumb and the elapsed label; the total-time label keeps the
                // last duration.
                seekBar.setProgress(0);
                startTv.setText("00:00");
            }

            @Override
            public void onPlayMp3StatusChange(PlayStatus status) {
                setPlayBtnStatusIcon(status);
            }
        };
        // Registers first and then pulls the current state, so a panel created during playback
        // shows the right position, text and button without waiting for the next callback.
        VoicePlayer.getInstance().addListener(playStatusListener);
        initView(VoicePlayer.getInstance().getCurrentMedia());
        setPlayBtnStatusIcon(VoicePlayer.getInstance().getPlayer().getStatus());
    }

    /**
     * LOADING shows the loading view and starts its animation if it is not already running; every
     * other status hides the view and stops the animation. IDEL, PREPARED, PAUSE, ERROR and
     * COMPLETE show the play icon, STARTING shows the pause icon, and any other status leaves the
     * button background as it was.
     */
    private void setPlayBtnStatusIcon(PlayStatus status) {
        if (status == PlayStatus.LOADING) {
            loadingView.setVisibility(VISIBLE);
            playBtn.setBackgroundResource(R.drawable.ic_play_loading_bg);
            if (!loadingDrawable.isRunning()) {
                loadingDrawable.start();
            }
        } else {
            loadingView.setVisibility(GONE);
            if (loadingDrawable.isRunning()) {
                loadingDrawable.stop();
            }
            if (status == PlayStatus.IDEL || status == PlayStatus.PREPARED || status == PlayStatus.PAUSE || status == PlayStatus.ERROR || status == PlayStatus.COMPLETE) {
                playBtn.setBackgroundResource(R.drawable.ico_play_btn_play);
                if (status == PlayStatus.IDEL) {
                    // Refreshes position, duration, description and title from the player's
                    // current media.
                    initView(VoicePlayer.getInstance().getCurrentMedia());
                }
            } else if (status == PlayStatus.STARTING) {
                playBtn.setBackgroundResource(R.drawable.ico_play_btn_pause);
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Registration happens only in the constructor, so if this view is attached again it no
        // longer gets player updates.
        VoicePlayer.getInstance().removeListener(playStatusListener);
        super.onDetachedFromWindow();
    }

    /**
     * Position and duration are read straight from the player. A position of 0 shows 00:00 and a
     * duration of 0 leaves the end label blank instead of formatting zero. A null or empty
     * description becomes an empty string.
     */
    private void initView(MediaInfo mInfo) {
        seekBar.setProgress(VoicePlayer.getInstance().getPlayer().getCurrentPosition());
        seekBar.setMax(VoicePlayer.getInstance().getPlayer().getDuration());
        startTv.setText(VoicePlayer.getInstance().getPlayer().getCurrentPosition() == 0 ? "00:00" : DurationFormatter.formatMillis(VoicePlayer.getInstance().getPlayer().getCurrentPosition() * 1000));
        entTv.setText(VoicePlayer.getInstance().getPlayer().getDuration() == 0 ? "" : DurationFormatter.formatMillis(VoicePlayer.getInstance().getPlayer().getDuration() * 1000));
        if (mInfo != null) {
            introTV.setText(TextUtils.isEmpty(mInfo.getDesc()) ? "" : mInfo.getDesc());
            if (titleChangeListener != null) {
                titleChangeListener.onTitleChange(mInfo.getTitle());
            }
        }
    }

    /**
     * Returns the inflated child layout, not this LinearLayout itself.
     */
    public View getView() {
        return playView;
    }

    //隐藏跳转按钮
    public void setSwitchViewHide() {
        previousBtn.setVisibility(GONE);
        nextBtn.setVisibility(GONE);
        // Quiet mode is set on the singleton player, so it outlasts this view.
        VoicePlayer.getInstance().setQuietMode(true);
    }

    /**
     * Both lifecycle hooks act on the shared player, not on this view.
     */
    public void onPause() {
        VoicePlayer.getInstance().pause();
    }

    public void onStop() {
        VoicePlayer.getInstance().stop();
    }


    /**
     * Receives the title of the media the panel is showing.
     */
    public interface TitleChangeListener {
        void onTitleChange(String title);
    }

}
