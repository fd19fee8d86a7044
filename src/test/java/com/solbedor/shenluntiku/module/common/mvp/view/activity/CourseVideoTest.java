/*
 * Plays a course video, a live class and a recorded class through the app against a server started
 * once for the class. It checks what the user sees, the watch status the server records, and what
 * is stored for offline play. Playback time passes by advancing the main looper's clock once the
 * player reports that it is playing. Two nested Robolectric shadows replace the live SDK's room
 * entry and its user model, so the live test can read what the app passed in. Download tests grant
 * WRITE_EXTERNAL_STORAGE first, and every test ends with UserSteps.closeAll.
 */
package com.solbedor.shenluntiku.module.common.mvp.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.baijiahulian.live.ui.LiveSDKWithUI;
import com.baijiahulian.livecore.context.LPConstants;
import com.baijiahulian.livecore.context.LPSDKContext;
import com.baijiahulian.livecore.network.LPWSServer;
import com.baijiahulian.player.BJPlayerView;
import com.ixtavan.playbackui.PBRoomActivity;
import com.ixtavan.player.playback.mocklive.MockLiveRoom;
import com.solbedor.shenluntiku.UserSteps;
import com.solbedor.shenluntiku.R;
import com.solbedor.shenluntiku.StandInServer;
import com.solbedor.shenluntiku.integration.bjy.PlaybackRoomManager;

import java.io.File;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import stubserver.ShenlunServer;

/**
 * A course video, a live class, a recorded class and the offline list.
 * The video and recorded-class hosts are the server stand-in's (vod.example, playback.example):
 * the player stand-in's clock plays what they describe; the live room only checks what the app
 * hands it.
 */
@RunWith(RobolectricTestRunner.class)
public class CourseVideoTest {

    private static ShenlunServer server;

    @BeforeClass
    public static void startServer() {
        server = StandInServer.start();
    }

    @AfterClass
    public static void stopServer() {
        StandInServer.stop(server);
    }

    @After
    public void closeScreens() {
        UserSteps.closeAll();
    }

    /**
     * Opens row 1011 of course 101 and fails unless that row starts BJYVideoPlayerActivity. The
     * first test uses it twice and the offline test once.
     */
    private static BJYVideoPlayerActivity openVideo() {
        Intent intent = UserSteps.open(101, 1011, "申论系统精讲班");
        assertEquals(BJYVideoPlayerActivity.class.getName(), intent.getComponent().getClassName());
        return UserSteps.show(BJYVideoPlayerActivity.class, intent);
    }

    /**
     * Waits for the player to start before advancing the clock, so every second counted is played
     * time. Idling first would let the time pass before playback began.
     */
    private static void play(BJYVideoPlayerActivity activity, int seconds) {
        UserSteps.waitFor(((BJPlayerView) activity.findViewById(R.id.mediaPlayer))::isPlaying);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    @Test
    public void leavingAVideoEarlyMarksItViewedAndWatchingToTheEndMarksItDone() {
        UserSteps.logIn(server, "13800138241");
        BJYVideoPlayerActivity activity = openVideo();
        assertEquals("归纳概括精讲", ((TextView) activity.findViewById(R.id.tvTitle)).getText().toString());

        // Sixty seconds followed by back leaves the video unfinished, and the server must then
        // hold status 10 for row 1011.
        play(activity, 60);
        activity.onBackPressed();
        UserSteps.waitFor(() -> UserSteps.status(101, 1011) == 10);

        // A fresh player is opened, and 241 seconds must carry it to the end, moving the status
        // from 10 to 20.
        play(openVideo(), 241);
        UserSteps.waitFor(() -> UserSteps.status(101, 1011) == 20);
    }

    /** What the app hands the live SDK: room, sign, and the user as name and number. */
    @Implements(LiveSDKWithUI.class)
    public static class LiveRoomEntry {
        /**
         * Holds the last entry as room id, sign, user name and number joined by single spaces. It
         * is static because enterRoom is static.
         */
        static String entered;

        /**
         * Replaces the SDK's enterRoom and never calls the listener. The user's fields are read
         * from the RoomUser shadow of the model the app built.
         */
        @Implementation
        protected static void enterRoom(Context context, long roomId, String sign, LiveSDKWithUI.LiveRoomUserModel user, LiveSDKWithUI.LiveSDKEnterRoomListener listener) {
            // Yields the captured fields only when RoomUser is active in the same @Config, so that
            // the model's constructor has filled this shadow.
            RoomUser u = Shadow.extract(user);
            entered = roomId + " " + sign + " " + u.name + " " + u.number;
        }
    }

    @Implements(LiveSDKWithUI.LiveRoomUserModel.class)
    public static class RoomUser {
        String name, number;

        /**
         * Replaces the model's constructor and keeps only name and number, the two fields the live
         * test checks. Avatar and type are dropped.
         */
        @Implementation
        protected void __constructor__(String name, String avatar, String number, LPConstants.LPUserType type) {
            this.name = name;
            this.number = number;
        }
    }

    /**
     * instrumentedPackages makes Robolectric instrument the SDK's UI package; without it the
     * shadows on its classes would not apply.
     */
    @Test
    @Config(shadows = {LiveRoomEntry.class, RoomUser.class}, instrumentedPackages = "com.baijiahulian.live.ui")
    public void aLiveClassEntersItsRoomAsTheLoggedInUser() {
        UserSteps.logIn(server, "13800138251");

        // A live row starts no intent. The room is entered through enterRoom, which the shadow
        // records.
        assertNull(UserSteps.open(101, 1016, "申论系统精讲班"));
        // the row's room and sign; the logged-in user's name, with the number the course gives the user
        assertEquals("88001 sign-88001 用户8251 10016", LiveRoomEntry.entered);
    }

    @Test
    public void aRecordedClassReplaysItsChatAsItPlaysAndReportsHowFarItWasWatched() {
        UserSteps.logIn(server, "13800138261");
        Intent intent = UserSteps.open(201, 2012, "结构化面试精讲");
        assertEquals(PBRoomActivity.class.getName(), intent.getComponent().getClassName());
        PBRoomActivity room = UserSteps.show(PBRoomActivity.class, intent);
        View screen = room.getWindow().getDecorView();
        // The pages the room's signalling server is sent as the clock runs, and the presenter the room keeps
        MockLiveRoom live = ReflectionHelpers.getField(room, "room");
        // CopyOnWriteArrayList lets the listener add pages while the test reads them, without a
        // concurrent-modification failure.
        List<Integer> pages = new CopyOnWriteArrayList<>();
        ((LPWSServer) ReflectionHelpers.<LPSDKContext>getField(live, "sdkContext").getRoomServer())
                .addMessageListener("page_change", json -> pages.add(json.get("page").getAsInt()));

        // Before the clock moves, only the first chat line and page 0 have been replayed.
        UserSteps.waitFor(() -> UserSteps.shows(screen, "同学们好，今天讲综合分析题"));
        assertFalse(UserSteps.shows(screen, "老师好"));
        assertEquals("9001", ReflectionHelpers.getField(live, "presenterId"));
        assertTrue(pages.contains(0) && !pages.contains(1));
        // Ninety seconds of replay brings the later chat line, the second greeting and a turn to
        // page 1. The check uses the last page sent, so earlier repeats do not matter.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(90));
        UserSteps.waitFor(() -> UserSteps.shows(screen, "先亮明观点，再分析原因"));
        assertTrue(UserSteps.shows(screen, "老师好"));
        assertEquals(1, (int) pages.get(pages.size() - 1));
        // Watching this far must be reported, so the row's status reaches 20.
        UserSteps.waitFor(() -> UserSteps.status(201, 2012) == 20);
    }

    @Test
    public void aDownloadedRecordedClassIsListedUnderItsCourseAndPlaysOffline() {
        UserSteps.logIn(server, "13800138262");
        // Downloading writes to external storage, so the permission is granted before the download
        // screen and the tap.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Intent mine = new Intent(RuntimeEnvironment.getApplication(), BJYVideoDownloadActivity.class);
        UserSteps.show(BJYVideoDownloadActivity.class, mine); // 我的下载 sets up the downloader
        View online = UserSteps.show(PBRoomActivity.class, UserSteps.open(201, 2012, "结构化面试精讲")).getWindow().getDecorView();
        // The room's download label changes at once, so no wait is taken before the check.
        UserSteps.tap(online, "下载");
        assertTrue(UserSteps.shows(online, "已下载"));

        // The list is opened again with the same intent, so it shows the task started from the
        // room.
        BJYVideoDownloadActivity list = UserSteps.show(BJYVideoDownloadActivity.class, mine);
        RecyclerView rows = list.findViewById(R.id.listView);
        assertEquals("结构化面试精讲", UserSteps.text(rows, 0, R.id.titleTV));
        // The row may still show a download in progress when the list first draws, hence the wait.
        UserSteps.waitFor(() -> "下载完成".equals(UserSteps.text(rows, 0, R.id.statusTV)));
        rows.getChildAt(0).performClick();

        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(PBRoomActivity.class.getName(), next.getComponent().getClassName());
        View screen = UserSteps.show(PBRoomActivity.class, next).getWindow().getDecorView();
        UserSteps.waitFor(() -> UserSteps.shows(screen, "同学们好，今天讲综合分析题"));
        // Replayed from the download, the room shows neither download label.
        assertFalse(UserSteps.shows(screen, "下载") || UserSteps.shows(screen, "已下载"));
    }

    @Test
    public void aRecordedClassTheHostRefusesSaysWhy() {
        UserSteps.logIn(server, "13800138263");
        // Requests a recording that the host rejects. The call starts PBRoomActivity, which is
        // picked up as the application's next started activity.
        PlaybackRoomManager.getInstance().playRecording(RuntimeEnvironment.getApplication(), "88002", "pb-wrong", "1", "");
        UserSteps.show(PBRoomActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // The refusal reaches the user only as a toast: a fixed prefix followed by the host's
        // reason.
        UserSteps.waitFor(() -> "回放失败：回放房间不存在".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aDownloadedVideoPlaysFromTheOfflineListUntilDeleted() {
        UserSteps.logIn(server, "13800138271");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        BJYVideoPlayerActivity player = openVideo();
        player.findViewById(R.id.downloadIV).performClick();
        // The download's completion shows only as a toast, so the test waits for it before opening
        // the list.
        UserSteps.waitFor(() -> "视频下载完毕".equals(ShadowToast.getTextOfLatestToast()));

        BJYVideoDownloadActivity list = UserSteps.show(BJYVideoDownloadActivity.class, new Intent(player, BJYVideoDownloadActivity.class));
        RecyclerView rows = list.findViewById(R.id.listView);
        // Exactly one row, because this user has downloaded only this video.
        assertEquals(1, rows.getAdapter().getItemCount());
        assertEquals("归纳概括精讲", UserSteps.text(rows, 0, R.id.titleTV));
        assertEquals("下载完成", UserSteps.text(rows, 0, R.id.statusTV));
        rows.getChildAt(0).performClick();

        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(BJYNativePlayerActivity.class.getName(), next.getComponent().getClassName());
        // The offline player receives a local file path ending in 5001.mp4.
        assertTrue(next.getStringExtra("filePath").endsWith("/5001.mp4"));
        BJYNativePlayerActivity offline = UserSteps.show(BJYNativePlayerActivity.class, next);
        assertEquals("归纳概括精讲", ((TextView) offline.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals("找准要点，规范表述", ((TextView) offline.findViewById(R.id.tvExpand)).getText().toString());

        // The menu, select and cancel taps remove the downloaded entry. Idling then runs the work
        // posted to the main looper before the checks.
        list.findViewById(R.id.menuView).performClick();
        list.findViewById(R.id.addSelectTV).performClick();
        list.findViewById(R.id.cancelSelectTV).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("暂无下载任务", ((TextView) list.findViewById(R.id.errorTagText)).getText().toString());
        // Removing the entry also deletes its file from disk.
        assertFalse(new File(next.getStringExtra("filePath")).exists());
    }
}
