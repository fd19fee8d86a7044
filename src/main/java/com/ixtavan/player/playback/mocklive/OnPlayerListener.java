/*
 * Callback contract through which a BJPlayerView reports its playback life to the room, from
 * loading the video info through position ticks and seeks to errors and completion. Each call
 * passes the reporting view, so one listener can serve more than one player and tell them apart.
 */
package com.ixtavan.player.playback.mocklive;

import com.baijiahulian.common.networkv2.HttpException;
import com.baijiahulian.player.BJPlayerView;
import com.baijiahulian.player.bean.SectionItem;
import com.baijiahulian.player.bean.VideoItem;

/**
 * The playback room's player events. Positions and durations are in seconds.
 */
public interface OnPlayerListener {
    void onVideoInfoInitialized(BJPlayerView playerView, int duration, HttpException error);

    void onVideoPrepared(BJPlayerView playerView);

    void onPlay(BJPlayerView playerView);

    void onPause(BJPlayerView playerView);

    void onUpdatePosition(BJPlayerView playerView, int position);

    void onSeekComplete(BJPlayerView playerView, int position);

    void onSpeedUp(BJPlayerView playerView, float rate);

    void onVideoDefinition(BJPlayerView playerView, int definition);

    void onError(BJPlayerView playerView, int code);

    /**
     * The finished VideoItem and SectionItem are passed with the view, so the listener can tell
     * which item ended without tracking it separately.
     */
    void onPlayCompleted(BJPlayerView playerView, VideoItem videoItem, SectionItem sectionItem);
}
