/*
 * A lazily created singleton that owns one MediaSessionCompat for the app. init stores the
 * application context, registers a screen-on receiver and builds an active session whose
 * media-button events are forwarded to MediaButtonIntentReceiver on the main thread. VoicePlayer
 * pushes state and titles through setPlaybackState and updateMetadata; both return silently while
 * mediaSession is null, that is before init or after release. release tears down the session,
 * receiver and cover bitmap and clears the singleton, so the next getInstance builds a fresh
 * helper that needs init again.
 */
package com.solbedor.shenluntiku.integration.voice;

import android.app.Application;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;

import com.solbedor.shenluntiku.R;

/**
 * 处理媒体按键并同步播放状态
 */
public class MediaSessionHelper {

    // The transport actions that the session and every state it reports support.
    private static final long SUPPORTED_ACTIONS = PlaybackStateCompat.ACTION_PLAY |
            PlaybackStateCompat.ACTION_PAUSE |
            PlaybackStateCompat.ACTION_PLAY_PAUSE |
            PlaybackStateCompat.ACTION_FAST_FORWARD |
            PlaybackStateCompat.ACTION_SKIP_TO_NEXT |
            PlaybackStateCompat.ACTION_STOP |
            PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS;

    /**
     * Creates the instance on the first call. Because release nulls it, a later call returns a new
     * helper with no session until init runs.
     */
    public static MediaSessionHelper getInstance() {
        if (null == instance) {
            instance = new MediaSessionHelper();
        }
        return instance;
    }

    /**
     * Application context set by init and cleared by release; the receivers, the package manager
     * and resource lookups all go through it.
     */
    private Context context;
    private MediaSessionCompat mediaSession;
    private static MediaSessionHelper instance;
    /**
     * Cover art converted once on the first updateMetadata and reused for every later title until
     * release recycles it.
     */
    private Bitmap coverArt;

    private MediaSessionHelper() {
    }

    /**
     * Must run once with the Application before any state or metadata can reach the session.
     */
    public void init(Application application) {
        context = application;
        registerScreenReceiver();
        setupMediaSession();
    }


    /**
     * Returns the drawable's own bitmap when it has one; otherwise it renders into a new bitmap of
     * the intrinsic size, falling back to 1x1 when either dimension is 0 or negative. Non-opaque
     * drawables get ARGB_8888 so alpha survives, and opaque ones get RGB_565.
     */
    private Bitmap drawableToBitmap(Drawable drawable) {

        if (drawable instanceof BitmapDrawable) {
            BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
            if (bitmapDrawable.getBitmap() != null) {
                return bitmapDrawable.getBitmap();
            }
        }

        Bitmap bitmap;
        if (drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            bitmap = Bitmap.createBitmap(1, 1,
                    drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888
                            : Bitmap.Config.RGB_565);
        } else {
            bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(),
                    drawable.getIntrinsicHeight(),
                    drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888
                            : Bitmap.Config.RGB_565);
        }
        Canvas canvas = new Canvas(bitmap);
        // A drawable's bounds start empty, so without this it would draw nothing; stretching it to
        // the canvas fills the whole bitmap.
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    private void setupMediaSession() {
        ComponentName mediaButtonReceiver = new ComponentName(context.getPackageName(), MediaButtonIntentReceiver.class.getName());
        // Enables the receiver component explicitly so media-button broadcasts addressed to it are
        // delivered; DONT_KILL_APP keeps the running process alive during the change.
        context.getPackageManager().setComponentEnabledSetting(mediaButtonReceiver, PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
        Intent mediaButtonIntent = new Intent(Intent.ACTION_MEDIA_BUTTON);
        mediaButtonIntent.setComponent(mediaButtonReceiver);

        // FLAG_CANCEL_CURRENT replaces any earlier pending intent with request code 0, so only
        // this intent targets the receiver.
        PendingIntent broadcastReceiver = PendingIntent.getBroadcast(context, 0, mediaButtonIntent, PendingIntent.FLAG_CANCEL_CURRENT);

        mediaSession = new MediaSessionCompat(context,"shenluntiku",mediaButtonReceiver,null);
        // Asks the session to receive both hardware media buttons and transport-control commands.
        mediaSession.setFlags(MediaSessionCompat.FLAG_HANDLES_MEDIA_BUTTONS | MediaSessionCompat.FLAG_HANDLES_TRANSPORT_CONTROLS);
        mediaSession.setMediaButtonReceiver(broadcastReceiver);
        // Advertises the supported transport actions. The states built later in setPlaybackState
        // carry the same actions.
        PlaybackStateCompat state = new PlaybackStateCompat.Builder().setActions(SUPPORTED_ACTIONS).build();
        mediaSession.setPlaybackState(state);
        // One receiver instance is created here and reused for every button event the callback
        // gets.
        final MediaButtonIntentReceiver buttonReceiver = new MediaButtonIntentReceiver();

        mediaSession.setCallback(new MediaSessionCompat.Callback() {
            @Override
            public boolean onMediaButtonEvent(Intent mediaButtonEvent) {
                // Handing the intent straight to the receiver and returning true bypasses the
                // default mapping to onPlay/onPause, which this callback does not override.
                buttonReceiver.onReceive(context, mediaButtonEvent);
                return true;
            }
        }, new Handler(Looper.getMainLooper()));

        mediaSession.setActive(true);
    }

    private BroadcastReceiver screenReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Opens the lock-screen player only when the screen turns on while audio is playing
            // and isXiaomi is false. NEW_TASK is required to start an activity from a non-activity
            // context, and SINGLE_TOP reuses an instance already on top.
            if (intent.getAction().equals(Intent.ACTION_SCREEN_ON)
                    && !isXiaomi() && VoicePlayer.getInstance().getPlayer().isPlaying()) {
                Intent musicIntent = new Intent(context, MusicLockActivity.class);
                musicIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                musicIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                context.startActivity(musicIntent);
            }
        }
    };

    private void registerScreenReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_SCREEN_ON);
        // Screen-on broadcasts reach only dynamically registered receivers, which is why this is
        // not declared statically.
        context.registerReceiver(screenReceiver, filter);
    }


    private boolean isXiaomi() {
        return android.os.Build.MANUFACTURER.equals("Xiaomi");
    }

    /**
     * status must be a PlaybackStateCompat STATE_ constant; VoicePlayer passes BUFFERING, PLAYING,
     * PAUSED or ERROR. Every state is built with the full action set, an unknown position and
     * speed 0, and the session is marked active again on each update.
     */
    public void setPlaybackState(int status) {
        if (null == mediaSession) {
            return;
        }
        mediaSession.setActive(true);
        PlaybackStateCompat.Builder b = new PlaybackStateCompat.Builder().setActions(SUPPORTED_ACTIONS);
        switch (status) {
            default:
                b.setState(status, PlaybackStateCompat.PLAYBACK_POSITION_UNKNOWN, 0.0f);
                break;
        }
        mediaSession.setPlaybackState(b.build());
    }

    public void updateMetadata(String title) {
        if (mediaSession == null || title == null) {
            return;
        }
        // Conversion happens lazily here rather than in init, so the bitmap is only made once a
        // title is shown.
        if (null == coverArt) {
            coverArt = drawableToBitmap(context.getResources().getDrawable(R.drawable.bg_play_cover_angle));
        }
        MediaMetadataCompat.Builder b = new MediaMetadataCompat.Builder();
        b.putString(MediaMetadataCompat.METADATA_KEY_TITLE, title);
        // The artist field is the same fixed string for every item; only the title varies.
        b.putString(MediaMetadataCompat.METADATA_KEY_ARTIST, "示例课堂");
        b.putBitmap(MediaMetadataCompat.METADATA_KEY_ART, coverArt);
        mediaSession.setMetadata(b.build());
    }

    /**
     * The callback is removed and the session deactivated before release, so no further button
     * events reach the receiver.
     */
    public void release() {
        if (null != mediaSession) {
            mediaSession.setCallback(null);
            mediaSession.setActive(false);
            mediaSession.release();
            mediaSession=null;
        }

        if (null!=screenReceiver&&null!=context){
            screenReceiver.clearAbortBroadcast();
            context.unregisterReceiver(screenReceiver);
            // Nulling the receiver makes a repeated call skip unregisterReceiver, which would
            // throw for a receiver that is no longer registered.
            screenReceiver = null;
        }

        if (null != coverArt) {
            if (!coverArt.isRecycled()) {
                coverArt.recycle();
            }
            coverArt = null;
        }
        context = null;
        // Clearing the singleton forces getInstance to build a new helper, which stays inert until
        // init.
        instance = null;
    }
}
