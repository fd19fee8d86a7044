/*
 * Drives the bottom control bar of a video player. Once onBind hands it an IPlayer, the player
 * pushes duration, position, play state and orientation in through the BottomView callbacks, and
 * the controller redraws the time labels, seek bar, play icon and visible buttons. User input
 * flows back: play/pause, seek drags and the orientation button call into the player, and picks
 * from the speed menu go to the SpeedListener given at construction. The click handlers check
 * player for null because they are wired in the constructor, before onBind. The speed button,
 * selectSpeed, setIsPlaying and setOrientation all share the speedMenuOpen flag.
 */
package com.solbedor.shenluntiku.module.common.mvp.view.activity.player;

import android.content.pm.ActivityInfo;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;

import com.baijiahulian.player.playerview.IPlayerBottomContact;
import com.baijiahulian.player.utils.NetUtils;
import com.baijiahulian.player.utils.Utils;
import com.solbedor.shenluntiku.R;

public class PlayerBottomController implements IPlayerBottomContact.BottomView {
    private ViewWrapper viewWrapper;
    private IPlayerBottomContact.IPlayer player;
    private SeekBar seekBar;

    /**
     * Both stay 0 until the player reports them; refreshTimeText treats a zero duration as
     * progress 0 instead of dividing by it.
     */
    private int duration = 0, position = 0;
    /**
     * Read on every touch of the seek bar; when false, the touch listener consumes the event so
     * the bar cannot be dragged.
     */
    private boolean seekDraggable = true;
    /**
     * The speed button and selectSpeed change this flag. setIsPlaying and setOrientation clear it
     * when they hide speedView.
     */
    private boolean speedMenuOpen = false;

    private SpeedListener speedListener;

    public PlayerBottomController(View view, SpeedListener speedListener) {
        viewWrapper = ViewWrapper.wrap(view);
        seekBar = (SeekBar) viewWrapper.findView(R.id.bjplayer_seekbar).getView();
        this.speedListener = speedListener;
        // Fills the labels and seek bar from the zero duration and position before any player data
        // arrives.
        refreshTimeText();
        // video play & pause
        viewWrapper.findView(R.id.bjplayer_video_player_btn).setClickListener(v -> {
            if (player != null) {
                if (player.isPlaying()) {
                    player.pauseVideo();
                } else {
                    player.playVideo();
                }
            }
        });
        // 点击速度按钮
        viewWrapper.findView(R.id.bjplayer_speed_tx).setClickListener(v -> {
            if (speedMenuOpen) {
                viewWrapper.findView(R.id.speedView).hide();
            } else {
                viewWrapper.findView(R.id.speedView).show();
            }
            speedMenuOpen = !speedMenuOpen;
        });

        // 选中倍速按钮
        viewWrapper.findView(R.id.speedOne).setClickListener(v -> {
            selectSpeed(1f);
        });

        viewWrapper.findView(R.id.speedTwo).setClickListener(v -> {
            selectSpeed(1.2f);
        });

        viewWrapper.findView(R.id.speedThree).setClickListener(v -> {
            selectSpeed(1.5f);
        });

        viewWrapper.findView(R.id.speedFour).setClickListener(v -> {
            selectSpeed(2f);
        });


        // video progress
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            // Set only in onStartTrackingTouch, so a seek follows only a drag that began with a
            // touch; onProgressChanged does nothing, so progress updates made by refreshTimeText
            // never seek.
            boolean tracking;

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                tracking = true;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (tracking && player != null) {
                    // Converts the 0–100 bar value back to player time: progress 25 with duration
                    // 120 seeks to 25 * 120 / 100 = 30.
                    int progress = seekBar.getProgress() * duration / 100;
                    player.seekVideo(progress);
                }
                tracking = false;
            }
        });
        seekBar.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // 移动网络下播放非本地视频或不允许拖动时拦截触摸
                return (NetUtils.getNetworkType(v.getContext()) <= 1 && player != null && !player.isPlayLocalVideo()) || !seekDraggable;
            }
        });

        // switch orientation
        viewWrapper.findView(R.id.bjplayer_orientation_switch_btn).setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (player != null) {
                    player.switchOrientation();
                }
            }
        });
    }

    @Override
    public void onBind(IPlayerBottomContact.IPlayer player) {
        // The player must be non-null because it is dereferenced at once; syncing here makes the
        // bar match a player that is already running.
        this.player = player;
        setOrientation(this.player.getOrientation());
        setIsPlaying(this.player.isPlaying());
    }

    @Override
    public void setDuration(int duration) {
        this.duration = duration;
        refreshTimeText();
    }

    @Override
    public void setCurrentPosition(int pos) {
        this.position = pos;
        refreshTimeText();
    }

    @Override
    public void onBufferingUpdate(int percent) {

    }

    @Override
    public void setIsPlaying(boolean isPlaying) {
        if (isPlaying) {
            viewWrapper.findView(R.id.bjplayer_video_player_btn).setImageRes(R.drawable.bjplayer_ic_pause);
        } else {
            viewWrapper.findView(R.id.bjplayer_video_player_btn).setImageRes(R.drawable.bjplayer_ic_play);
        }
        // Any play-state report also closes the speed menu and resets its flag, so a pause or
        // resume leaves the menu closed.
        viewWrapper.findView(R.id.speedView).hide();
        speedMenuOpen = false;
    }

    @Override
    public void setOrientation(int orientation) {
        speedMenuOpen = false;
        // Only the exact landscape constant takes this branch. Landscape shows the combined label,
        // the speed button and the orientation switch; every other value shows the separate labels
        // and hides the speed controls, so after this call the speed button is visible only in
        // landscape.
        if (orientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            viewWrapper.findView(R.id.bjplayer_current_pos_tx).hide();
            viewWrapper.findView(R.id.bjplayer_duration_tx).hide();

            viewWrapper.findView(R.id.bjplayer_speed_tx).show();
            viewWrapper.findView(R.id.bjplayer_speed_tx).show();
            viewWrapper.findView(R.id.speedView).hide();

            // switch orientation
            viewWrapper.findView(R.id.bjplayer_current_pos_duration_tx).show();
            viewWrapper.findView(R.id.bjplayer_orientation_switch_btn).show();

        } else {
            viewWrapper.findView(R.id.bjplayer_current_pos_tx).show();
            viewWrapper.findView(R.id.bjplayer_duration_tx).show();

            viewWrapper.findView(R.id.bjplayer_speed_tx).hide();
            viewWrapper.findView(R.id.speedView).hide();

            // switch orientation
            viewWrapper.findView(R.id.bjplayer_current_pos_duration_tx).hide();
            viewWrapper.findView(R.id.bjplayer_orientation_switch_btn).hide();

        }
    }

    @Override
    public void setSeekBarDraggable(boolean enable) {
        seekDraggable = enable;
    }

    private void refreshTimeText() {
        String dr = Utils.formatDuration(duration);
        // The position is formatted with a flag that turns true once duration reaches 3600; the
        // duration itself uses the one-argument overload.
        String pos = Utils.formatDuration(position, duration >= 3600);
        viewWrapper.findView(R.id.bjplayer_current_pos_tx).setText(pos);
        viewWrapper.findView(R.id.bjplayer_duration_tx).setText(dr);

        viewWrapper.findView(R.id.bjplayer_current_pos_duration_tx).setText(String.format("%s/%s", pos, dr));

        // The bar holds a percentage: position 30 of duration 120 gives 30 * 100 / 120 = 25.
        seekBar.setProgress(duration != 0 ? position * 100 / duration : 0);

    }

    private void selectSpeed(float speed) {
        if (speedListener != null) {
            speedListener.onSpeedSelected(speed);
        }
        speedMenuOpen = false;
        viewWrapper.findView(R.id.speedView).hide();
        // Rate 1 restores the default label; other rates print the float through %s, so 1.5f
        // becomes "1.5x" and 2f becomes "2.0x".
        if (speed == 1f) {
            viewWrapper.findView(R.id.bjplayer_speed_tx).setText("倍速");
        } else {
            viewWrapper.findView(R.id.bjplayer_speed_tx).setText(String.format("%sx", speed));

        }

    }

    /**
     * Speed listener that the player screen gives as an anonymous class: the picked rate goes to
     * setSpeedRate.
     */
    public static abstract class QualityControl implements SpeedListener {
        public abstract void setSpeedRate(float speedRate);

        @Override
        public void onSpeedSelected(float speed) {
            setSpeedRate(speed);
        }
    }
}
