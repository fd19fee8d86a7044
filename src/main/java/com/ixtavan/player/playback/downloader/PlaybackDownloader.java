/*
 * Wraps one DownloadManager rooted at the target folder. It exposes the manager to callers that
 * track tasks, and it asks the manager for playback download tasks by room and session.
 */
package com.ixtavan.player.playback.downloader;

import android.content.Context;

import com.baijiayun.download.DownloadManager;
import com.baijiayun.download.DownloadTask;
import com.baijiayun.download.constant.VideoDefinition;

import java.util.List;

import rx.Observable;

/**
 * Downloads videos and playback packages into the target folder through one download manager.
 */
public class PlaybackDownloader {
    private final DownloadManager manager;

    public PlaybackDownloader(Context context, long partnerId, String targetFolder) {
        manager = new DownloadManager(targetFolder);
    }

    public DownloadManager getManager() {
        return manager;
    }

    public Observable<DownloadTask> downloadRoomPackage(String name, long roomId, long sessionId, String token,
            List<VideoDefinition> definitions, int encryptType, String extraInfo) {
        // All arguments pass through unchanged, and the task reaches the caller only through the
        // returned Observable.
        return manager.newPlaybackDownloadTask(name, roomId, sessionId, token, definitions, encryptType, extraInfo);
    }
}
