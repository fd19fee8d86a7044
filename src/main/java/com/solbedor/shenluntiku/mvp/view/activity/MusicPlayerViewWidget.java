/*
 * Builds an audio player panel that both drives and mirrors the shared VoicePlayerManager
 * singleton. Construction inflates the layout, sends play, previous, next and seek actions to the
 * manager, and registers a PlayStatusListener whose callbacks update the seek bar, time labels and
 * play button icon. The widget keeps no playback state of its own. Progress, duration and status
 * are read back from the manager's player, both at construction and whenever status returns to
 * IDEL. The listener is removed in onDetachedFromWindow, so a detached widget stops receiving
 * updates.
 */
package com.solbedor.shenluntiku.mvp.view.activity;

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
import com.solbedor.shenluntiku.integration.voice.PlayStatusCallback;
import com.solbedor.shenluntiku.integration.voice.PlayStatusListener;
import com.solbedor.shenluntiku.integration.voice.VoicePlayerManager;
import com.solbedor.shenluntiku.mvp.model.bean.MediaInfo;
import com.solbedor.shenluntiku.util.TimeFormatter;

import java.util.concurrent.TimeUnit;

public class MusicPlayerViewWidget extends LinearLayout {

    /**
     * Inflated layout root; it is added as a child of this LinearLayout and is also what getView
     * returns.
     */
    private View contentView;

    private TextView introView;
    private TextView titleView;

    private TextView startTimeView;
    private SeekBar progressBar;
    private TextView endTimeView;

    private ImageView playUpView;
    private ImageView playBtnView;
    private ImageView playDownView;

    private ImageView loadingView;

    /**
     * Frame animation taken from loadingView's background; the cast in inflateViews fails if that
     * background is not an AnimationDrawable.
     */
    private AnimationDrawable loadingAnimation;
    private TitleChangeListener titleChangeListener;

    /**
     * Kept in a field so the same instance can be passed to removeListener on detach.
     */
    private PlayStatusCallback playerListener;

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
     * All three constructors come here. Views must be inflated before bindListeners, because the
     * listener setup and the initial status refresh write to them.
     */
    private void init(){
        inflateViews();
       bindListeners();
    }

    private void inflateViews(){
        // Inflated with a null parent, so the XML root's layout params are not applied;
        // MATCH_PARENT params are supplied on addView instead.
        contentView = LayoutInflater.from(getContext()).inflate(R.layout.view_m_play_one, null);

        introView = contentView.findViewById(R.id.introTV);
        titleView = contentView.findViewById(R.id.titleTV);

        startTimeView = contentView.findViewById(R.id.startTime);
        progressBar = contentView.findViewById(R.id.progressBar);
        endTimeView = contentView.findViewById(R.id.endTime);

        playUpView = contentView.findViewById(R.id.playUp);
        playBtnView = contentView.findViewById(R.id.playBtn);
        playDownView = contentView.findViewById(R.id.playDown);


        // Placeholders only; updateMediaInfo, called at the end of bindListeners, overwrites them
        // from the player.
        startTimeView.setText("00:00");
        endTimeView.setText("");
        progressBar.setProgress(0);

        loadingView = contentView.findViewById(R.id.loadingView);
        loadingAnimation = (AnimationDrawable) loadingView.getBackground();

        // Lets the intro text scroll inside its own bounds when it is longer than the view.
        introView.setMovementMethod(ScrollingMovementMethod.getInstance());
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT);
        addView(contentView,layoutParams);

    }

    private void bindListeners(){
        // Play/pause is not throttled. Previous and next drop any further clicks for 500 ms after
        // the first one.
        RxView.clicks(playBtnView).subscribe(o -> {
            VoicePlayerManager.getInstance().playOrPause();
        });

        RxView.clicks(playUpView).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(o -> {
            VoicePlayerManager.getInstance().playPrevious();
        });
        RxView.clicks(playDownView).throttleFirst(500,TimeUnit.MILLISECONDS).subscribe(o -> {
            VoicePlayerManager.getInstance().playNext();
        });

        progressBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // The seeking flag stays raised for the whole drag, and a single seek is sent on
                // release. The bar's progress is in the same units as setMax(getDuration()).
                VoicePlayerManager.getInstance().getPlayer().setSeeking(true);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                VoicePlayerManager.getInstance().getPlayer().setSeeking(false);
                VoicePlayerManager.getInstance().getPlayer().seekTo(seekBar.getProgress());

            }
        });



        playerListener = new PlayStatusListener(){
            @Override
            public void onProgress(int current, int duration) {
                progressBar.setProgress(current);
                // Position and duration are multiplied by 1000 before formatting, while the bar
                // itself uses the raw values; for example, current 65 is shown as
                // formatTime(65000).
                startTimeView.setText(TimeFormatter.formatTime(current * 1000));
                endTimeView.setText(TimeFormatter.formatTime(duration * 1000));

            }

            @Override
            public void onPrepared() {
                // The bar's maximum is the player's duration, so progress values from onProgress
                // map directly onto it.
                progressBar.setMax(VoicePlayerManager.getInstance().getPlayer().getDuration());
                endTimeView.setText(TimeFormatter.formatTime(VoicePlayerManager.getInstance().getPlayer().getDuration() * 1000));
                progressBar.setEnabled(true);
            }

            @Override
            public void onError() {
                progressBar.setEnabled(false);
            }

            @Override
            public void onComplete() {
                // On completion the bar is pinned full while the start label resets to 00:00.
                progressBar.setProgress(progressBar.getMax());
                startTimeView.setText("00:00");
            }

            @Override
            public void onPlayMp3StatusChange(PlayStatus status) {
                setPlayBtnStatusIcon(status);

            }
        };
        VoicePlayerManager.getInstance().addListener(playerListener);

        // Syncs with whatever the manager already holds, since the widget may be created
        // mid-playback.
        updateMediaInfo(VoicePlayerManager.getInstance().getCurrentMedia());

        setPlayBtnStatusIcon(VoicePlayerManager.getInstance().getPlayer().getStatus());
    }

    /**
     * LOADING shows the spinner over a loading button background. Any other status hides the
     * spinner and stops its animation. IDEL, PREPARED, PAUSE, ERROR and COMPLETE show the play
     * icon, and STARTING shows pause. Any remaining status leaves the button background unchanged.
     * IDEL also re-reads the current media and player position.
     */
    private void setPlayBtnStatusIcon(PlayStatus status){
        if (status == PlayStatus.LOADING) {
            loadingView.setVisibility(View.VISIBLE);
            playBtnView.setBackgroundResource(R.drawable.ic_play_loading_bg);
            if (!loadingAnimation.isRunning()) {
                loadingAnimation.start();
            }
        } else {
            loadingView.setVisibility(View.GONE);
            if (loadingAnimation.isRunning()) {
                loadingAnimation.stop();
            }
            if (status == PlayStatus.IDEL ||status == PlayStatus.PREPARED||
                    status == PlayStatus.PAUSE || status == PlayStatus.ERROR || status == PlayStatus.COMPLETE) {
                playBtnView.setBackgroundResource(R.drawable.ico_play_btn_play);
                if (status == PlayStatus.IDEL) {
                    updateMediaInfo(VoicePlayerManager.getInstance().getCurrentMedia());
                }
            } else if (status == PlayStatus.STARTING) {
                playBtnView.setBackgroundResource(R.drawable.ico_play_btn_pause);
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {

        // Without this, the singleton manager would keep this listener and go on writing to
        // detached views.
        VoicePlayerManager.getInstance().removeListener(playerListener);

        super.onDetachedFromWindow();
    }

    /**
     * Refreshes the bar and labels from the player's position and duration. A zero position shows
     * "00:00" and a zero duration shows an empty end label; for example, position 0 with duration
     * 90 gives "00:00" and formatTime(90000). The media argument supplies only the description,
     * shown empty when missing, and the title, which goes to titleChangeListener. Null media skips
     * both.
     */
    private void updateMediaInfo(MediaInfo mAudioInfo) {
        progressBar.setProgress(VoicePlayerManager.getInstance().getPlayer().getCurrentPosition());
        progressBar.setMax(VoicePlayerManager.getInstance().getPlayer().getDuration());
        startTimeView.setText( VoicePlayerManager.getInstance().getPlayer().getCurrentPosition() == 0 ? "00:00":TimeFormatter.formatTime(VoicePlayerManager.getInstance().getPlayer().getCurrentPosition() * 1000));
        endTimeView.setText(VoicePlayerManager.getInstance().getPlayer().getDuration() == 0 ? "":TimeFormatter.formatTime(VoicePlayerManager.getInstance().getPlayer().getDuration() * 1000));

        if (mAudioInfo!=null){
            introView.setText(TextUtils.isEmpty(mAudioInfo.getDesc()) ? "": mAudioInfo.getDesc());

            // During construction no listener can be set yet, so only later calls, such as those
            // on IDEL, reach it.
            if (titleChangeListener!=null){
                titleChangeListener.onTitleChanged(mAudioInfo.getTitle());
            }
        }

    }

    /**
     * Returns the inflated child view, not this widget.
     */
    public View getView() {
        return contentView;
    }

    public interface  TitleChangeListener{

        void onTitleChanged(String title);
    }
}
