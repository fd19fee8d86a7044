// Stand-in for the Baijiayun video player SDK: not served by a registry; only what this project calls.
package com.baijiahulian.player.playerview;

/**
 * The bottom bar and the player it controls. Positions and durations are in seconds.
 */
public interface IPlayerBottomContact {
    interface IPlayer {
        boolean isPlaying();

        void playVideo();

        void pauseVideo();

        void seekVideo(int position);

        boolean isPlayLocalVideo();

        void switchOrientation();

        int getOrientation();
    }

    interface BottomView {
        void onBind(IPlayer player);

        void setDuration(int duration);

        void setCurrentPosition(int position);

        void onBufferingUpdate(int percent);

        void setIsPlaying(boolean isPlaying);

        void setOrientation(int orientation);

        void setSeekBarDraggable(boolean enable);
    }
}
