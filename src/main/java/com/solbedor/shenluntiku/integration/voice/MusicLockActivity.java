/*
 * Shows a full-screen lock-screen player for the current VoicePlayer item. onCreate sets window
 * flags to appear over the keyguard and hide the system bars, then binds the views and hooks the
 * buttons to the player. A PlayerListener registered with VoicePlayer updates the play button and
 * re-reads the current media on idle; onDestroy removes it. With no current media the activity
 * finishes, and a slide on the root layout also finishes it. The back key is swallowed.
 */
package com.solbedor.shenluntiku.integration.voice;

import android.app.Activity;
import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.jakewharton.rxbinding2.view.RxView;
import com.solbedor.shenluntiku.R;
import com.solbedor.shenluntiku.module.common.mvp.model.bean.MediaInfo;
import com.solbedor.shenluntiku.module.common.mvp.view.widget.SlidingFinishLayout;

import java.util.concurrent.TimeUnit;

public class MusicLockActivity extends Activity {

    SlidingFinishLayout slidingLayout;
    TextView titleView;
    ImageView prevButton;
    ImageView playButton;
    ImageView nextButton;
    ImageView slideLockIcon;

    private PlayerListener playbackListener;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
                | WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // These flags together let the activity appear over the lock screen, turn the display on
        // and keep it lit.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
                | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);

        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

        // setSystemUiVisibility sets the whole flag value, so on KitKat and later IMMERSIVE is
        // added to the flags already set.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().getDecorView().setSystemUiVisibility(
                    getWindow().getDecorView().getSystemUiVisibility() | View.SYSTEM_UI_FLAG_IMMERSIVE);
        }

        setContentView(R.layout.view_music_lock);

        bindViews();

        bindPlayer();
    }

    private void bindViews() {
        slidingLayout = (SlidingFinishLayout) findViewById(R.id.rootView);
        titleView = (TextView) findViewById(R.id.titleTV);
        prevButton = (ImageView) findViewById(R.id.prevBtn);
        playButton = (ImageView) findViewById(R.id.playBtn);
        nextButton = (ImageView) findViewById(R.id.nextBtn);
        slideLockIcon = (ImageView) findViewById(R.id.slideLock);
    }

    private void showMediaInfo(MediaInfo currentInfo) {
        // A null media item leaves nothing to control, so the screen closes itself instead of
        // showing an empty title.
        if (currentInfo == null) {
            finish();
        } else {
            // A null or empty title shows a fixed unknown-track placeholder instead.
            titleView.setText(TextUtils.isEmpty(currentInfo.getTitle()) ? "未知曲目" : currentInfo.getTitle());
            // A completed slide on the root layout calls finish().
            slidingLayout.setOnSlidingFinishListener(this::finish);
            slidingLayout.setTouchView(getWindow().getDecorView());
            ((AnimationDrawable) slideLockIcon.getDrawable()).start();
        }
    }

    private void bindPlayer() {
        // Play/pause has no throttle. Previous and next accept at most one click per 500 ms, so
        // rapid taps cannot skip several items.
        RxView.clicks(playButton).subscribe(o -> VoicePlayer.getInstance().togglePlayPause());
        RxView.clicks(prevButton).throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(o -> VoicePlayer.getInstance().playPrevious());
        RxView.clicks(nextButton).throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(o -> VoicePlayer.getInstance().playNext());

        // onPrepared enables the play button, onError disables it, and status changes swap its
        // icon.
        playbackListener = new EmptyPlayerListener() {
            @Override
            public void onPrepared() {
                playButton.setEnabled(true);
            }

            @Override
            public void onError() {
                playButton.setEnabled(false);
            }

            @Override
            public void onPlayMp3StatusChange(PlayStatus status) {
                updatePlayButton(status);
            }
        };

        // The listener is registered before the current media is read, so status changes from here
        // on reach this screen.
        VoicePlayer.getInstance().addListener(playbackListener);
        showMediaInfo(VoicePlayer.getInstance().getCurrentMedia());

        showMediaInfo(VoicePlayer.getInstance().getCurrentMedia());
    }

    private void updatePlayButton(PlayStatus status) {
        // 显示开始按钮
        if (status == PlayStatus.IDEL
                || status == PlayStatus.PREPARED
                || status == PlayStatus.PAUSE
                || status == PlayStatus.ERROR
                || status == PlayStatus.COMPLETE) {
            playButton.setBackgroundResource(R.drawable.ico_lock_play_start);

            // On IDEL the current media is read again. If the player now has none, showMediaInfo
            // finishes the activity.
            if (status == PlayStatus.IDEL) {
                MediaInfo info = VoicePlayer.getInstance().getCurrentMedia();
                showMediaInfo(info);
            }
        } else if (status == PlayStatus.STARTING) {
            playButton.setBackgroundResource(R.drawable.ico_lock_play_pause);
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering here stops the singleton player from keeping this destroyed activity
        // reachable through its listener.
        VoicePlayer.getInstance().removeListener(playbackListener);
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (event.getKeyCode()) {
            // Returning true consumes back, so the user can only leave by sliding or when the
            // activity finishes itself.
            case KeyEvent.KEYCODE_BACK:
                return true;

            default:
                return super.onKeyDown(keyCode, event);

        }
    }
}
