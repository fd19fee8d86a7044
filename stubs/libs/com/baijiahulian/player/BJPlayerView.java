// Stand-in for the Baijiayun video player SDK: not served by a registry; only what this project calls.
package com.baijiahulian.player;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.media.MediaMetadataRetriever;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.baijiahulian.common.networkv2.HttpException;
import com.baijiahulian.player.bean.VideoItem;
import com.baijiahulian.player.playerview.BJCenterViewPresenter;
import com.baijiahulian.player.playerview.IPlayerBottomContact;
import com.baijiahulian.player.playerview.IPlayerTopContact;
import com.baijiayun.persistence.MemoryPlayHelper;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;

import me.garrevex.man.base.App;
import me.garrevex.man.net.NetInterceptor;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;

/**
 * A player view that decodes nothing. A local file plays for the duration its metadata gives (0,
 * and so no end, when it gives none; a downloaded recorded class's folder gives none); a video id
 * plays for the duration in the description the video host (vod.example, reached through the
 * app's HTTP client, less its own response rule) gives, and the host's error comes back as the video-info error. Once prepared, the play position runs on the clock at the
 * chosen rate, is reported each second and ends at the duration. Positions are in seconds. The
 * controls are the view's own children in the layout: the top, center and bottom views are the
 * view itself.
 */
public class BJPlayerView extends FrameLayout implements IPlayerBottomContact.IPlayer {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnPlayerViewListener listener;
    private IPlayerTopContact.TopView topPresenter;
    private IPlayerBottomContact.BottomView bottomPresenter;
    static final String VIDEO_HOST = "http://vod.example/videos/";
    private String videoPath;
    private long videoId;
    private String token;
    private VideoItem videoItem;
    private boolean prepared, playing, resumeOnResume, memoryPlay;
    private int duration;
    private long baseMs, startedAt;
    private float rate = 1f;
    private int orientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;

    /**
     * Position comes only from the uptime clock through positionMs(), read once a second, whereas
     * the SDK's view plays the actual stream and reports where playback really is. Here completion
     * fires on the first tick at or past the duration, so it can come up to a second of uptime
     * late.
     */
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            int position = (int) (positionMs() / 1000);
            if (duration > 0 && position >= duration) {
                complete();
                return;
            }
            if (listener != null) listener.onUpdatePosition(BJPlayerView.this, position);
            if (bottomPresenter != null) bottomPresenter.setCurrentPosition(position);
            handler.postDelayed(this, 1000);
        }
    };

    public BJPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void initPartner(long partnerId, int deployType) {
    }

    public void initPartner(long partnerId, int deployType, int encryptType) {
    }

    public void setOnPlayerViewListener(OnPlayerViewListener listener) {
        this.listener = listener;
    }

    public void setVideoPath(String path) {
        reset();
        videoPath = path;
    }

    public String getVideoPath() {
        return videoPath;
    }

    public void setVideoId(long videoId, String token) {
        reset();
        this.videoId = videoId;
        this.token = token;
    }

    /** Prepares the video set last, or resumes it once prepared. */
    @Override
    public void playVideo() {
        if (prepared) {
            resume();
        } else if (videoPath == null) {
            loadVideoInfo(videoId);
        } else {
            int seconds = localDuration(videoPath);
            if (seconds < 0) {
                if (listener != null) listener.onError(this, -1);
                return;
            }
            VideoItem item = new VideoItem();
            item.duration = seconds;
            videoItemLoaded(item);
        }
    }

    /** Plays a video whose description was loaded elsewhere, for its duration. */
    public void videoItemLoaded(VideoItem item) {
        videoItem = item;
        duration = (int) item.duration;
        prepared = true;
        baseMs = memoryPlay ? MemoryPlayHelper.getInstance().get(memoryKey()) * 1000L : 0;
        if (listener != null) {
            listener.onVideoInfoInitialized(this, null);
            listener.onVideoPrepared(this);
        }
        if (bottomPresenter != null) bottomPresenter.setDuration(duration);
        resume();
    }

    /** Asks the video host for the video's description ({code, msg, data}) and plays it, or reports its error. */
    private void loadVideoInfo(final long id) {
        Request request = new Request.Builder().url(HttpUrl.parse(VIDEO_HOST + id).newBuilder()
                .addQueryParameter("token", String.valueOf(token)).build()).build();
        NetInterceptor.without(App.getInstance().getAppComponent().provideHttpClient()).newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                answered(id, null, new HttpException(-1, String.valueOf(e.getMessage())));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    JsonObject body = new JsonParser().parse(response.body().string()).getAsJsonObject();
                    if (response.isSuccessful() && body.get("code").getAsInt() == 0) {
                        answered(id, new Gson().fromJson(body.get("data"), VideoItem.class), null);
                    } else {
                        answered(id, null, new HttpException(body.get("code").getAsInt(), body.get("msg").getAsString()));
                    }
                } catch (RuntimeException e) {
                    answered(id, null, new HttpException(response.code(), "视频信息有误"));
                } finally {
                    response.close();
                }
            }
        });
    }

    private void answered(final long id, final VideoItem item, final HttpException error) {
        handler.post(() -> {
            if (id != videoId || videoPath != null || prepared) return;
            if (item != null) videoItemLoaded(item);
            else if (listener != null) listener.onVideoInfoInitialized(this, error);
        });
    }

    private static int localDuration(String path) {
        if (new File(path).isDirectory()) return 0;
        if (!new File(path).isFile()) return -1;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            String ms = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return ms == null ? 0 : (int) (Long.parseLong(ms) / 1000);
        } catch (RuntimeException e) {
            return -1;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    private void resume() {
        if (playing) return;
        if (duration > 0 && baseMs >= duration * 1000L) baseMs = 0;
        playing = true;
        startedAt = SystemClock.uptimeMillis();
        if (listener != null) listener.onPlay(this);
        if (bottomPresenter != null) bottomPresenter.setIsPlaying(true);
        handler.postDelayed(tick, 1000);
    }

    @Override
    public void pauseVideo() {
        if (!playing) return;
        baseMs = positionMs();
        playing = false;
        handler.removeCallbacks(tick);
        if (memoryPlay) MemoryPlayHelper.getInstance().put(memoryKey(), (int) (baseMs / 1000));
        if (listener != null) listener.onPause(this);
        if (bottomPresenter != null) bottomPresenter.setIsPlaying(false);
    }

    private void complete() {
        baseMs = duration * 1000L;
        playing = false;
        if (memoryPlay) MemoryPlayHelper.getInstance().remove(memoryKey());
        if (bottomPresenter != null) {
            bottomPresenter.setCurrentPosition(duration);
            bottomPresenter.setIsPlaying(false);
        }
        if (listener != null) listener.onPlayCompleted(this, videoItem, null);
    }

    private void reset() {
        pauseVideo();
        prepared = false;
        videoPath = null;
        videoId = 0;
        videoItem = null;
        duration = 0;
        baseMs = 0;
    }

    private long positionMs() {
        long ms = playing ? baseMs + (long) ((SystemClock.uptimeMillis() - startedAt) * rate) : baseMs;
        return duration > 0 ? Math.min(ms, duration * 1000L) : ms;
    }

    private String memoryKey() {
        return videoPath != null ? videoPath : String.valueOf(videoId);
    }

    @Override
    public void seekVideo(int position) {
        // Seeking here moves only the clock base and reads no media, unlike the SDK's view, which
        // seeks the stream itself. A position past a known duration is clamped to it: 500 with a
        // duration of 300 gives 300 s.
        if (!prepared) return;
        baseMs = Math.max(0, duration > 0 ? Math.min(position, duration) : position) * 1000L;
        startedAt = SystemClock.uptimeMillis();
        if (listener != null) listener.onSeekComplete(this, (int) (baseMs / 1000));
        if (bottomPresenter != null) bottomPresenter.setCurrentPosition((int) (baseMs / 1000));
    }

    /**
     * The rate here only scales how fast the clock-based position advances, with no media sped up
     * as in the SDK's player. At rate 2, 10 s of uptime adds 20 s of position.
     */
    public void setVideoRate(float rate) {
        baseMs = positionMs();
        startedAt = SystemClock.uptimeMillis();
        this.rate = rate;
        if (listener != null) listener.onSpeedUp(this, rate);
    }

    @Override
    public boolean isPlaying() {
        return playing;
    }

    public int getDuration() {
        return duration;
    }

    public VideoItem getVideoItem() {
        return videoItem;
    }

    @Override
    public boolean isPlayLocalVideo() {
        return videoPath != null;
    }

    @Override
    public void switchOrientation() {
        orientation = orientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
        if (getContext() instanceof Activity) ((Activity) getContext()).setRequestedOrientation(orientation);
        if (bottomPresenter != null) bottomPresenter.setOrientation(orientation);
    }

    @Override
    public int getOrientation() {
        return orientation;
    }

    public void onConfigurationChanged(Configuration newConfig) {
        orientation = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE
                ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        if (bottomPresenter != null) bottomPresenter.setOrientation(orientation);
    }

    /** In landscape, back returns to portrait and is consumed. */
    public boolean onBackPressed() {
        if (orientation != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) return false;
        switchOrientation();
        return true;
    }

    public void onResume() {
        if (resumeOnResume) {
            resumeOnResume = false;
            resume();
        }
    }

    public void onPause() {
        resumeOnResume = playing;
        pauseVideo();
    }

    public void onDestroy() {
        pauseVideo();
        prepared = false;
        videoId = 0;
        handler.removeCallbacksAndMessages(null);
    }

    public BJPlayerView getPlayerPresenter() {
        return this;
    }

    public View getTopView() {
        return this;
    }

    public View getCenterView() {
        return this;
    }

    public View getBottomView() {
        return this;
    }

    public void setTopPresenter(IPlayerTopContact.TopView presenter) {
        topPresenter = presenter;
    }

    public IPlayerTopContact.TopView getTopViewPresenter() {
        return topPresenter;
    }

    public void setCenterPresenter(BJCenterViewPresenter presenter) {
    }

    public void setBottomPresenter(IPlayerBottomContact.BottomView presenter) {
        bottomPresenter = presenter;
        presenter.onBind(this);
    }

    public IPlayerBottomContact.BottomView getBottomViewPresenter() {
        return bottomPresenter;
    }

    public void setVideoEdgePaddingColor(int color) {
        setBackgroundColor(color);
    }

    public void setMemoryPlayEnable(boolean enable) {
        memoryPlay = enable;
    }

    /** There are no head or tail clips to play. */
    public void setHeadTailPlayMethod(int method) {
    }

    /** The stand-in has no seek gesture; seeking goes through the bottom bar. */
    public void enableSeekGesture(boolean enable) {
    }

    public void setUserOrigin(int origin) {
    }
}
