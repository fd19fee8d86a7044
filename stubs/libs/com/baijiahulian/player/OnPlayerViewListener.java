// Stand-in for the Baijiayun video player SDK: not served by a registry; only what this project calls.
package com.baijiahulian.player;

import com.baijiahulian.common.networkv2.HttpException;
import com.baijiahulian.player.bean.SectionItem;
import com.baijiahulian.player.bean.VideoItem;

/**
 * Positions and durations are in seconds.
 */
public interface OnPlayerViewListener {
    void onVideoInfoInitialized(BJPlayerView playerView, HttpException error);

    void onPlay(BJPlayerView playerView);

    void onPause(BJPlayerView playerView);

    void onError(BJPlayerView playerView, int code);

    void onUpdatePosition(BJPlayerView playerView, int position);

    void onSeekComplete(BJPlayerView playerView, int position);

    void onSpeedUp(BJPlayerView playerView, float rate);

    void onVideoDefinition(BJPlayerView playerView, int definition);

    void onPlayCompleted(BJPlayerView playerView, VideoItem videoItem, SectionItem sectionItem);

    void onVideoPrepared(BJPlayerView playerView);

    void onCaton(BJPlayerView playerView);

    String getVideoTokenWhenInvalid();
}
