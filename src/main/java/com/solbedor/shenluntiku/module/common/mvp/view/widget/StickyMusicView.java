/*
 * Shows a compact bar for the shared VoicePlayer: the current media title, a play/pause button and
 * an animated playing icon. Construction inflates the layout, binds the views, registers a status
 * listener on the VoicePlayer singleton and syncs title and icon with the player's present state.
 * The button toggles playback on the shared player, a tap on the bar opens MusicPlayerActivity,
 * and destroyView stops the animation and removes the listener.
 */
package com.solbedor.shenluntiku.module.common.mvp.view.widget;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jakewharton.rxbinding2.view.RxView;
import com.solbedor.shenluntiku.R;
import com.solbedor.shenluntiku.integration.voice.EmptyPlayerListener;
import com.solbedor.shenluntiku.integration.voice.PlayStatus;
import com.solbedor.shenluntiku.integration.voice.PlayerListener;
import com.solbedor.shenluntiku.integration.voice.VoicePlayer;
import com.solbedor.shenluntiku.module.common.mvp.model.bean.MediaInfo;
import com.solbedor.shenluntiku.module.common.mvp.view.activity.MusicPlayerActivity;

public class StickyMusicView extends LinearLayout {
    @BindView(R.id.titleTV)
    TextView playTitleTV;
    @BindView(R.id.playIcon)
    ImageView playIcon;
    @BindView(R.id.playBtn)
    ImageView playBtn;
    @BindView(R.id.playBtnC)
    View playBtnC;
    /**
     * Registered with the VoicePlayer singleton in initData and removed only by destroyView.
     */
    PlayerListener playStatusListener;
    /**
     * The playIcon background; initData casts it, so the layout must give playIcon an
     * AnimationDrawable background.
     */
    AnimationDrawable playAnimation;

    public StickyMusicView(Context context) {
        super(context);
        init();
    }

    public StickyMusicView(Context context,  @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public StickyMusicView(Context context,  @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        initView();
        initData();
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
    }

    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.sticky_music_layout, null);
        addView(view, new LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // Binding runs after addView because the bound ids live in the inflated child layout.
        ButterKnife.bind(this);
    }
    @OnClick(R.id.musicPlayView)
    public void onPlayViewClick(){
        Intent intent = new Intent(getContext(), MusicPlayerActivity.class);
        getContext().startActivity(intent);
    }

    private void initData() {
        playAnimation = (AnimationDrawable) playIcon.getBackground();
        playAnimation.stop();

        // Clicks on the button container toggle play and pause on the shared player, not on a
        // player owned by this view.
        RxView.clicks(playBtnC).subscribe(aVoid -> VoicePlayer.getInstance().togglePlayPause());

        playStatusListener = new EmptyPlayerListener() {
            @Override
            public void onPlayMp3StatusChange(PlayStatus state) {
                setPlayBtnStatusIcon(state);
            }
        };

        VoicePlayer.getInstance().addListener(playStatusListener);
        initMediaInfo(VoicePlayer.getInstance().getCurrentMedia());
        // Syncs the icon with the status the player has right now, without waiting for a status
        // change.
        setPlayBtnStatusIcon(VoicePlayer.getInstance().getPlayer().getStatus());
    }

    private void setPlayBtnStatusIcon(PlayStatus state) {
        // Stopping first means only STARTING leaves the icon animating; LOADING and other unlisted
        // states stop it but keep the button image.
        playAnimation.stop();
        if (state == PlayStatus.IDEL || state == PlayStatus.PREPARED ||
                state == PlayStatus.PAUSE || state == PlayStatus.ERROR ||
                state == PlayStatus.COMPLETE) {
            playBtn.setBackgroundResource(R.drawable.ico_play_top_start);
            if(state == PlayStatus.IDEL){
                // Back in IDEL the title is re-read from the player's current media.
                initMediaInfo(VoicePlayer.getInstance().getCurrentMedia());
            }
        } else if (state == PlayStatus.STARTING) {
            playBtn.setBackgroundResource(R.drawable.ico_play_top_pause);
            playAnimation.start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    public void destroyView() {
        if (playAnimation != null) {
            playAnimation.stop();
        }

        // The listener added at construction is removed only here; onDetachedFromWindow does not
        // remove it.
        VoicePlayer.getInstance().removeListener(playStatusListener);
    }

    private void initMediaInfo(MediaInfo mediaInfo) {
        // A null media leaves the previous title in place.
        if (mediaInfo != null) {
            playTitleTV.setText(mediaInfo.getTitle());
        }
    }
}
