/*
 * Drives the lecture player through broadcasts the system would send: screen on, media buttons and
 * audio becoming noisy. Each test loads a playlist into the shared VoicePlayer and registers media
 * with ShadowMediaPlayer for the URLs that should load. After each step it polls with waitFor for
 * the player state or screen text, since playback and the receivers act asynchronously.
 */
package com.solbedor.shenluntiku.integration.voice;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.media.AudioManager;
import android.view.KeyEvent;
import android.widget.TextView;

import java.util.List;

import com.solbedor.shenluntiku.UserSteps;
import com.solbedor.shenluntiku.R;
import com.solbedor.shenluntiku.module.common.mvp.model.bean.MediaInfo;
import com.solbedor.shenluntiku.util.GsonUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/**
 * While lectures play, the lock screen shows a player, media keys and the headset button work
 * it, and unplugging the headphones pauses it.
 */
@RunWith(RobolectricTestRunner.class)
public class LockScreenPlayerTest {

    @After
    public void closeScreens() {
        // Finishes the screens a test opened, such as the lock screen, so the next test starts
        // with none open.
        UserSteps.closeAll();
    }

    private static final Application APP = RuntimeEnvironment.getApplication();

    private static void press(int key) {
        // The intent is aimed at MediaButtonIntentReceiver by class, so only that receiver gets
        // it, and it carries a key-up event as a button release would.
        APP.sendBroadcast(new Intent(Intent.ACTION_MEDIA_BUTTON).setClass(APP, MediaButtonIntentReceiver.class)
                .putExtra(Intent.EXTRA_KEY_EVENT, new KeyEvent(KeyEvent.ACTION_UP, key)));
    }

    @Test
    public void theLockScreenPlayerFollowsTheKeysAndUnpluggingPauses() {
        List<MediaInfo> lectures = GsonUtils.fromJsonList("[{\"id\":81,\"title\":\"申论备考讲座\",\"detailUrl\":\"http://resources.app.example/audio/81.mp3\"},"
                + "{\"id\":84,\"title\":\"面试礼仪讲座\",\"detailUrl\":\"http://resources.app.example/audio/84.mp3\"}]", MediaInfo.class);
        for (MediaInfo lecture : lectures) {
            // Each URL gets a 120,000 ms length and no preparation delay; a URL with no entry
            // fails to load, which the second test relies on.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(lecture.getDetailUrl()), new ShadowMediaPlayer.MediaInfo(120_000, 0));
        }
        VoicePlayer.getInstance().setPlaylist(lectures);
        VoicePlayer.getInstance().playAt(0);
        UserSteps.waitFor(() -> VoicePlayer.getInstance().getPlayer().isPlaying());

        APP.sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
        // The screen-on broadcast makes the app start the lock screen; peek waits for it without
        // taking it off the queue, and getNextStartedActivity then takes it.
        UserSteps.waitFor(() -> shadowOf(APP).peekNextStartedActivity() != null);
        MusicLockActivity lock = UserSteps.show(MusicLockActivity.class, shadowOf(APP).getNextStartedActivity());
        TextView title = lock.findViewById(R.id.titleTV);
        assertEquals("申论备考讲座", title.getText().toString());

        press(KeyEvent.KEYCODE_MEDIA_NEXT);
        UserSteps.waitFor(() -> "面试礼仪讲座".equals(title.getText().toString()) && VoicePlayer.getInstance().getPlayer().isPlaying());
        // While a lecture is playing, the headset button pauses it.
        press(KeyEvent.KEYCODE_HEADSETHOOK);
        UserSteps.waitFor(() -> !VoicePlayer.getInstance().getPlayer().isPlaying());

        press(KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE);
        UserSteps.waitFor(() -> VoicePlayer.getInstance().getPlayer().isPlaying());
        // Unplugging headphones arrives as ACTION_AUDIO_BECOMING_NOISY, after which the player
        // must stop.
        APP.sendBroadcast(new Intent(AudioManager.ACTION_AUDIO_BECOMING_NOISY));
        UserSteps.waitFor(() -> !VoicePlayer.getInstance().getPlayer().isPlaying());
    }

    @Test
    public void aLectureThatFailedToLoadPlaysWhenPlayIsPressedAgain() {
        List<MediaInfo> lectures = GsonUtils.fromJsonList("[{\"id\":85,\"title\":\"结构化面试讲座\",\"detailUrl\":\"http://resources.app.example/audio/85.mp3\"}]", MediaInfo.class);
        VoicePlayer.getInstance().setPlaylist(lectures);
        VoicePlayer.getInstance().playAt(0); // the host is not reachable yet
        UserSteps.waitFor(() -> VoicePlayer.getInstance().getPlayer().getStatus() == PlayStatus.ERROR);

        // Registering the media only now makes the same URL loadable, so play/pause must load it
        // again rather than stay in ERROR.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(lectures.get(0).getDetailUrl()), new ShadowMediaPlayer.MediaInfo(120_000, 0));
        press(KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE);
        UserSteps.waitFor(() -> VoicePlayer.getInstance().getPlayer().isPlaying());
    }
}
