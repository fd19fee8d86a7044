/*
 * Builds the playback screen in code: a row of host-app buttons, then the player view and a
 * scrolling chat log sharing the rest of the height. It creates a MockLiveRoom either for online
 * playback (room id and token) or for a downloaded package, binds the player view, subscribes to
 * chat and then enters the room. The Progress listener records the duration and the furthest
 * position reached. reportProgress hands the percentage to PBRoomControl when playback completes
 * and again in onDestroy, which then drops the chat subscription and quits the room. A launch
 * error goes to PBRoomUI's stored listener and closes the screen.
 */
package com.ixtavan.playbackui;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.baijiahulian.common.networkv2.HttpException;
import com.baijiahulian.livecore.context.LPConstants;
import com.baijiahulian.livecore.context.LPError;
import com.baijiahulian.livecore.context.LiveRoom;
import com.baijiahulian.livecore.launch.LPLaunchListener;
import com.baijiahulian.player.BJPlayerView;
import com.baijiahulian.player.bean.SectionItem;
import com.baijiahulian.player.bean.VideoItem;
import com.ixtavan.playbackui.activity.PBBaseActivity;
import com.ixtavan.playbackui.back.BJYDownloadListener;
import com.ixtavan.playbackui.back.PBRoomControl;
import com.ixtavan.player.playback.mocklive.MockLiveRoom;
import com.ixtavan.player.playback.mocklive.OnPlayerListener;

import java.io.File;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

/**
 * A playback room's screen: the player view bound to the room (online by room id and token, or a
 * downloaded package), the room's chat as it replays (a line a message), and the share watched (percent of the
 * duration, the furthest position reached) handed to the host app through PBRoomControl at the end
 * and on leaving. Above them, the controls the host app offers through PBRoomControl: download (read
 * as done once the room is in its download list), help and catalogue.
 */
public class PBRoomActivity extends PBBaseActivity {
    /**
     * Intent extra keys filled by PBRoomUI: a PACKAGE extra selects package playback, and without
     * it the room plays online with TOKEN.
     */
    static final String ROOM_ID = "roomId";
    static final String TOKEN = "token";
    static final String SESSION_ID = "sessionId";
    static final String PACKAGE = "packagePath";

    private MockLiveRoom room;
    private Subscription chat;
    /**
     * Both start at 0. duration stays 0 until the player reports video info, which keeps
     * reportProgress silent, and maxPosition only ever grows.
     */
    private int duration, maxPosition;
    /**
     * Kept so that showDownloaded can relabel and disable it after the screen is built.
     */
    private Button download;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        LinearLayout controls = new LinearLayout(this);
        layout.addView(controls);
        PBRoomControl control = PBRoomControl.getInstance();
        long roomId = getIntent().getLongExtra(ROOM_ID, 0);
        // Package playback sets no session id or token extras, so its download is requested with
        // nulls. Afterwards the button changes only if the room already shows as complete in the
        // download list.
        download = control(controls, "下载", control.isShowDownload(), v -> {
            control.downloadPlayBackVideo(this, String.valueOf(roomId), getIntent().getStringExtra(SESSION_ID),
                    getIntent().getStringExtra(TOKEN), new BJYDownloadListener());
            showDownloaded();
        });
        // Runs once at start, so a room downloaded earlier opens with the button already marked
        // done.
        showDownloaded();
        control(controls, "帮助", true, v -> control.goToHelpCenterActivity(this));
        control(controls, "目录", control.isShowCatalogue(), v -> control.showCatalogueDialog(this));
        BJPlayerView playerView = new BJPlayerView(this, null);
        final LinearLayout chatView = new LinearLayout(this);
        chatView.setOrientation(LinearLayout.VERTICAL);
        // The player and the chat both get zero height with weight 1, so they split the height
        // left under the controls equally.
        layout.addView(playerView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        final ScrollView chatScroll = new ScrollView(this);
        chatScroll.addView(chatView);
        layout.addView(chatScroll, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(layout);

        String packagePath = getIntent().getStringExtra(PACKAGE);
        // The package's own folder is passed along with its path; a package at d/room.json gives
        // folder d.
        room = packagePath == null
                ? new MockLiveRoom(this, roomId, getIntent().getStringExtra(TOKEN), LPConstants.LPDeployType.Product)
                : new MockLiveRoom(this, roomId, LPConstants.LPDeployType.Product, new File(packagePath).getParentFile(), packagePath);
        room.bindPlayerView(playerView);
        room.setOnPlayerListener(new Progress());
        // Each message becomes a new TextView line. The scroll is posted so that it runs after the
        // line is laid out, which keeps the newest line in view. An error is printed and, as with
        // any RxJava subscription, ends further delivery.
        chat = room.getChatVM().getObservableOfReceiveMessage()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(message -> {
                    TextView line = new TextView(this);
                    line.setText(message.content);
                    chatView.addView(line);
                    chatScroll.post(() -> chatScroll.fullScroll(View.FOCUS_DOWN));
                }, Throwable::printStackTrace);
        room.enterRoom(new LPLaunchListener() {
            @Override
            public void onLaunchSteps(int step, int totalStep) {
            }

            @Override
            public void onLaunchError(LPError error) {
                // PBRoomUI sets failedListener before starting this screen. If the screen is
                // started any other way, it is null and the screen just closes.
                if (PBRoomUI.failedListener != null) PBRoomUI.failedListener.onEnterPBRoomFailed(error.getMessage());
                finish();
            }

            @Override
            public void onLaunchSuccess(LiveRoom liveRoom) {
            }
        });
    }

    private Button control(LinearLayout controls, String word, boolean shown, View.OnClickListener onClick) {
        Button button = new Button(this);
        button.setText(word);
        button.setOnClickListener(onClick);
        button.setVisibility(shown ? View.VISIBLE : View.GONE);
        controls.addView(button);
        return button;
    }

    private void showDownloaded() {
        if (!PBRoomControl.getInstance().isDownloadComplete(String.valueOf(getIntent().getLongExtra(ROOM_ID, 0)))) return;
        download.setText("已下载");
        download.setEnabled(false);
    }

    @Override
    protected void onDestroy() {
        // Progress is reported before the room is quit. Chat is unsubscribed first, so no lines
        // are added to a screen that is being torn down.
        reportProgress();
        chat.unsubscribe();
        room.quitRoom();
        super.onDestroy();
    }

    private void reportProgress() {
        // The share is min(maxPosition, duration) * 100 / duration in float: duration 600 with
        // maxPosition 450 gives 75.0, and a position past the end is clamped to 100. A zero
        // duration skips the report rather than dividing by zero.
        if (duration > 0) PBRoomControl.getInstance().setProgressBack(Math.min(maxPosition, duration) * 100f / duration);
    }

    private class Progress implements OnPlayerListener {
        @Override
        public void onVideoInfoInitialized(BJPlayerView playerView, int duration, HttpException error) {
            // Stored as reported, even when error is set; a zero here leaves progress unreported.
            PBRoomActivity.this.duration = duration;
        }

        @Override
        public void onVideoPrepared(BJPlayerView playerView) {
        }

        @Override
        public void onPlay(BJPlayerView playerView) {
        }

        @Override
        public void onPause(BJPlayerView playerView) {
        }

        @Override
        public void onUpdatePosition(BJPlayerView playerView, int position) {
            // Keeps the furthest position, so seeking back does not lower the share that is
            // reported.
            maxPosition = Math.max(maxPosition, position);
        }

        @Override
        public void onSeekComplete(BJPlayerView playerView, int position) {
        }

        @Override
        public void onSpeedUp(BJPlayerView playerView, float rate) {
        }

        @Override
        public void onVideoDefinition(BJPlayerView playerView, int definition) {
        }

        @Override
        public void onError(BJPlayerView playerView, int code) {
        }

        @Override
        public void onPlayCompleted(BJPlayerView playerView, VideoItem videoItem, SectionItem sectionItem) {
            // Completion counts as fully watched: maxPosition becomes duration, so 100 is reported
            // now and again on leaving.
            maxPosition = duration;
            reportProgress();
        }
    }
}
