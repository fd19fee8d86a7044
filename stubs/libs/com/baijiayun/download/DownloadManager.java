// Stand-in for the Baijiayun video downloader SDK (com.baijiayun.download): not served by a registry; only what this project calls.
package com.baijiayun.download;

import com.baijiayun.download.constant.VideoDefinition;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;

/**
 * Keeps the task lists in memory, one per cache folder; loadDownloadInfo switches to the list of
 * the cache folder set last. New tasks write into the target folder set when they are made.
 */
public class DownloadManager {
    private final Map<String, List<DownloadTask>> lists = new HashMap<>();
    private List<DownloadTask> tasks = new ArrayList<>();
    private String targetFolder;
    private String cacheFolder = "";

    public DownloadManager(String targetFolder) {
        this.targetFolder = targetFolder;
        lists.put(cacheFolder, tasks);
    }

    public synchronized void setTargetFolder(String targetFolder) {
        this.targetFolder = targetFolder;
    }

    public synchronized void setCacheFolder(String cacheFolder) {
        this.cacheFolder = cacheFolder;
    }

    public synchronized void loadDownloadInfo(long partnerId, int encryptType, boolean loadAll) {
        tasks = lists.get(cacheFolder);
        if (tasks == null) lists.put(cacheFolder, tasks = new ArrayList<>());
    }

    /** Emits the new task once it is in the list, status New. */
    public Observable<DownloadTask> newDownloadTask(String videoName, long videoId, String token,
            List<VideoDefinition> definitions, int encryptType, String extraInfo) {
        DownloadModel model = new DownloadModel();
        model.videoId = videoId;
        model.targetName = videoId + ".mp4";
        return add(model, videoName, token, extraInfo);
    }

    public Observable<DownloadTask> newPlaybackDownloadTask(String videoName, long roomId, long sessionId, String token,
            List<VideoDefinition> definitions, int encryptType, String extraInfo) {
        DownloadModel model = new DownloadModel();
        model.roomId = roomId;
        model.sessionId = sessionId;
        model.targetName = roomId + "_" + sessionId + ".pb";
        return add(model, videoName, token, extraInfo);
    }

    private Observable<DownloadTask> add(final DownloadModel model, String videoName, String token, String extraInfo) {
        model.videoName = videoName;
        model.videoToken = token;
        model.extraInfo = extraInfo;
        return Observable.fromCallable(() -> {
            DownloadTask task = new DownloadTask(model);
            synchronized (DownloadManager.this) {
                model.targetFolder = targetFolder;
                tasks.add(task);
            }
            return task;
        });
    }

    public synchronized List<DownloadTask> getAllTasks() {
        return new ArrayList<>(tasks);
    }

    public void deleteTask(DownloadTask task) {
        boolean removed;
        synchronized (this) {
            removed = tasks.remove(task);
        }
        if (removed) task.delete();
    }
}
