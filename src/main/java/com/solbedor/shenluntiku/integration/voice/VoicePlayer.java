/*
 * An app-wide playlist controller built on one Mp3Player. It keeps a list of MediaInfo and a
 * current index, loads the chosen item from a local file when VoiceDownloader has one or from its
 * URL otherwise, and forwards every player callback to the registered listeners. Status changes
 * also update the media session through MediaSessionHelper and start a cache download when an item
 * begins loading. While autoNext is set, an item starts playing as soon as it is prepared, and the
 * controller advances on completion or error. playAt and togglePlayPause set autoNext; selectIndex
 * clears it, so a selected item only loads.
 */
package com.solbedor.shenluntiku.integration.voice;

import android.app.Application;
import android.support.v4.media.session.PlaybackStateCompat;

import com.solbedor.shenluntiku.module.common.mvp.model.bean.MediaInfo;
import me.garrevex.man.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class VoicePlayer {

    /**
     * Copy-on-write, so a listener may add or remove itself during a callback loop without
     * breaking the iteration.
     */
    private List<PlayerListener> listeners;
    private static VoicePlayer instance = null;


    private Mp3Player player;

    /**
     * -1 means nothing is selected; setPlaylist and setSingleItem reset it to -1.
     */
    private int currentIndex = -1;

    public int getCurrentIndex() {
        return currentIndex;
    }

    /**
     * autoNext drives auto-start on PREPARED and auto-advance on COMPLETE or ERROR. cacheEnabled
     * gates the download started on IDEL.
     */
    private boolean autoNext = false;
    private boolean cacheEnabled = true;

    public List<MediaInfo> getPlaylist() {
        return playlist;
    }

    /**
     * Suppresses the toasts for the first and last item and the end-of-list error toast; in
     * onError it chooses which error toast appears.
     */
    private boolean quietMode=false;

    // Whether the item that last reported ERROR was the last one in the playlist.
    private boolean errorOnLastItem = false;

    private List<MediaInfo> playlist = new ArrayList<MediaInfo>();


    /**
     * Creating the instance also creates the Mp3Player, but the media session exists only after
     * init.
     */
    public static VoicePlayer getInstance() {
        if (null == instance) {
            instance = new VoicePlayer();
        }
        return instance;
    }

    public void init(Application context) {
        MediaSessionHelper.getInstance().init(context);
    }

    private VoicePlayer() {
        listeners = new CopyOnWriteArrayList<>();
        initPlayer();
    }

    public Mp3Player getPlayer() {
        return player;
    }

    public void addListener(PlayerListener listener) {
        if (listener == null) {
            return;
        }
        // Duplicate registrations are ignored, so each listener is notified once per event.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(PlayerListener listener) {
        if (listener == null) {
            return;
        }
        if (listeners.contains(listener)) {
            listeners.remove(listener);
        }
    }

    public void setQuietMode(boolean quiet){
        quietMode=quiet;
    }


    private void initPlayer() {
        // A single bridge listener turns the one-listener Mp3Player into a fan-out to every
        // registered listener.
        this.player = new Mp3Player(new PlayerListener() {
            @Override
            public void onProgress(int currPosition, int trackLength) {
                for (PlayerListener listener : listeners) {
                    listener.onProgress(currPosition, trackLength);
                }
            }

            @Override
            public void onPrepared() {
                for (PlayerListener listener : listeners) {
                    listener.onPrepared();
                }
            }

            @Override
            public void onError() {

                // Mp3Player sets ERROR before it calls onError, so onPlayMp3StatusChange has
                // already refreshed errorOnLastItem for this error when this runs.
                if (quietMode) {
                    ToastUtils.show("播放出错");
                }else if (!errorOnLastItem){
                    ToastUtils.show("播放出错,自动切换到下一首");
                }
                for (PlayerListener listener : listeners) {
                    listener.onError();
                }
            }

            @Override
            public void onComplete() {
                for (PlayerListener listener : listeners) {
                    listener.onComplete();
                }
            }

            @Override
            public void onPlayMp3StatusChange(PlayStatus status) {
                if (status == PlayStatus.ERROR) {
                    // For example, with 3 items and currentIndex 2, 3 >= 3 makes this true.
                    errorOnLastItem = isLastItem();
                }
                updateMediaSession(status);
                // IDEL is set by load just before each reset, so every load requests a download of
                // the current item's URL.
                if (status == PlayStatus.IDEL && cacheEnabled) {
                    VoiceDownloader.getInstance().downloadVoice(getCurrentMedia().getDetailUrl());
                }
                for (PlayerListener listener : listeners) {
                    listener.onPlayMp3StatusChange(status);
                }
                // When the last item fails outside quiet mode, this shows a toast and returns
                // before autoNext can act. In quiet mode playNext is still called and returns at
                // the end of the list without a toast.
                if (status == PlayStatus.COMPLETE || status == PlayStatus.ERROR) {
                    if (status == PlayStatus.ERROR && isLastItem() && !quietMode) {
                        ToastUtils.show("播放出错,没有可继续播放语音");
                        return;
                    }
                    if (autoNext) {
                        playNext();
                    }
                }
                // With autoNext, a freshly prepared item starts at once; after selectIndex it
                // stays PREPARED until play is requested.
                if (status == PlayStatus.PREPARED) {
                    if (autoNext) {
                        resumePlayback();
                    }

                }
            }
        });

    }

    /**
     * LOADING, IDEL and PREPARED all show buffering and refresh the title; PAUSE, STOP and
     * COMPLETE all map to paused.
     */
    private void updateMediaSession(PlayStatus status) {
        switch (status) {
            case IDEL:
            case LOADING:
            case PREPARED:
                MediaInfo info = getCurrentMedia();
                if (null != info) {
                    MediaSessionHelper.getInstance().updateMetadata(info.getTitle());
                }
                MediaSessionHelper.getInstance().setPlaybackState(PlaybackStateCompat.STATE_BUFFERING);
                break;
            case STARTING:
                MediaSessionHelper.getInstance().setPlaybackState(PlaybackStateCompat.STATE_PLAYING);
                break;
            case PAUSE:
            case STOP:
            case COMPLETE:
                MediaSessionHelper.getInstance().setPlaybackState(PlaybackStateCompat.STATE_PAUSED);
                break;
            case ERROR:
                MediaSessionHelper.getInstance().setPlaybackState(PlaybackStateCompat.STATE_ERROR);
                break;
        }
    }


    public void setPlaylist(List<MediaInfo> infos) {
        // Ignores null, empty or element-wise equal lists, so setting the same list again keeps
        // the current index. Otherwise the elements are copied into this controller's own list.
        if (infos == null || infos.size() == 0 || infos.equals(playlist)) {
            return;
        }
        currentIndex = -1;
        playlist.clear();
        playlist.addAll(infos);
    }

    public void setSingleItem(MediaInfo info) {
        if (null == info) {
            return;
        }
        currentIndex = -1;
        playlist.clear();
        playlist.add(info);
    }

    public MediaInfo getCurrentMedia() {
        if (currentIndex >= 0 && currentIndex < playlist.size()) {
            return playlist.get(currentIndex);
        }
        return null;
    }


    /**
     * Negative indexes are ignored. For any other index autoNext is set, even when the index is
     * past the end and nothing loads.
     */
    public void playAt(int index) {
        if (index < 0) {
            return;
        }

        autoNext = true;
        // The same index only calls play, which acts only from PREPARED, PAUSE or COMPLETE, so a
        // stopped or failed item is not reloaded here.
        if (currentIndex == index) {
            resumePlayback();
        } else if (index < playlist.size()) {
            currentIndex = index;
            playUrl(playlist.get(currentIndex).getDetailUrl());
        }
    }

    public void selectIndex(int index) {
        if (index < 0) {
            return;
        }
        autoNext = false;
        // Loads a different in-range index without starting it; re-selecting the current index
        // does nothing.
        if (currentIndex != index && index < playlist.size()) {
            currentIndex = index;
            playUrl(playlist.get(currentIndex).getDetailUrl());
        }
    }


    private void playUrl(String cloudUrl) {
        // The local cached file is preferred when VoiceDownloader returns a path.
        String localPath = VoiceDownloader.getInstance().getLocalFile("voice", cloudUrl);
        if (null != localPath) {
            player.load(localPath);
        } else {
            player.load(cloudUrl);
        }
    }


    private void resumePlayback() {
        player.play();
    }

    // 播放下一条
    public void playNext() {
        if (playlist.size() == 0) {
            return;
        }
        // For example, with 3 items, currentIndex 2 gives 3, which stops with a toast, while
        // currentIndex -1 plays index 0.
        int nextIndex = currentIndex + 1;
        if (nextIndex >= playlist.size()) {
            if (!quietMode) {
                ToastUtils.show("已经是最后一条了");
            }
            return;
        }

        playAt(nextIndex);
    }

    /**
     * With an empty list and currentIndex -1 this is true, since 0 >= 0.
     */
    private boolean isLastItem() {
        return (currentIndex + 1) >= playlist.size();
    }

    // 播放上一条
    public void playPrevious() {
        if (playlist.size() == 0) {
            return;
        }

        // A currentIndex of 0 or -1 gives a negative index, so nothing plays.
        int previousIndex = currentIndex - 1;
        if (previousIndex < 0) {
            if (!quietMode) {
                ToastUtils.show("已经是第一条了");
            }

            return;
        }
        playAt(previousIndex);
    }


    /**
     * LOADING is ignored. COMPLETE seeks to 0 and resumes, restarting the same item. ERROR reloads
     * the current item.
     */
    public void togglePlayPause() {
        // IDEL, STOP and RELEASE match no branch and are left unchanged. Every branch that acts
        // also sets autoNext.
        PlayStatus status = player.getStatus();
        if (status == PlayStatus.STARTING) {
            autoNext = true;
            player.pause();
        } else if (status == PlayStatus.PAUSE) {
            autoNext = true;
            player.resume();
        } else if (status == PlayStatus.LOADING) {
            // nothing
        } else if (status == PlayStatus.PREPARED) {
            autoNext = true;
            player.play();
        } else if (status == PlayStatus.COMPLETE) {
            autoNext = true;
            player.seekTo(0);
            player.resume();
        } else if (status == PlayStatus.ERROR) {
            MediaInfo info = getCurrentMedia();
            if (null != info) {
                autoNext = true;
                playUrl(info.getDetailUrl());
            }
        }
    }

    public void pause() {
        player.pause();
    }

    /**
     * Uses forceStop, so a paused player also ends in STOP and needs a reload before it can play
     * again.
     */
    public void stop() {
        player.forceStop();
    }

    /**
     * The player is destroyed first so its final RELEASE notification still reaches the listeners
     * before they are cleared.
     */
    public void release() {
        if (null != player) {
            player.destroy();
            player = null;
        }

        if (null != listeners) {
            listeners.clear();
            listeners = null;
        }

        // The helper singleton is cleared as well, so a new VoicePlayer needs init again before
        // the session works.
        MediaSessionHelper.getInstance().release();
        //清空播放列表
        playlist.clear();
        playlist = null;
        currentIndex = -1;
        instance = null;

    }


}
