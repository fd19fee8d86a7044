// Stand-in for the Baijiayun video downloader SDK (com.baijiayun.download): not served by a registry; only what this project calls.
package com.baijiayun.download;

import android.os.Handler;
import android.os.Looper;

import com.baijiahulian.common.networkv2.HttpException;
import com.baijiayun.download.constant.TaskStatus;

import java.io.File;
import java.io.IOException;

/**
 * One task of a DownloadManager. There is no video host to fetch from, so a started task finishes
 * on the main thread by creating its target file, empty; the listener hears started, progress and
 * finish, or an error when the file cannot be made. Pausing before then stops it.
 */
public class DownloadTask {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final DownloadModel model;
    private volatile TaskStatus status = TaskStatus.New;
    private DownloadListener listener;

    private final Runnable transfer = new Runnable() {
        @Override
        public void run() {
            File file = new File(model.targetFolder, model.targetName);
            try {
                File folder = file.getParentFile();
                if (folder != null && !folder.isDirectory() && !folder.mkdirs() || !file.isFile() && !file.createNewFile()) {
                    throw new IOException("Cannot write " + file);
                }
            } catch (IOException e) {
                status = TaskStatus.Error;
                if (listener != null) listener.onError(DownloadTask.this, new HttpException(-1, e.getMessage()));
                return;
            }
            model.totalLength = model.downloadLength = file.length();
            status = TaskStatus.Finish;
            if (listener != null) {
                listener.onProgress(DownloadTask.this);
                listener.onFinish(DownloadTask.this);
            }
        }
    };

    DownloadTask(DownloadModel model) {
        this.model = model;
    }

    public DownloadModel getDownloadInfo() {
        return model;
    }

    public TaskStatus getTaskStatus() {
        return status;
    }

    public void setDownloadListener(DownloadListener listener) {
        this.listener = listener;
    }

    /** Bytes per second; nothing is fetched. */
    public long getSpeed() {
        return 0;
    }

    public long getDownloadedLength() {
        return model.downloadLength;
    }

    public void start() {
        if (status == TaskStatus.Downloading || status == TaskStatus.Finish) return;
        status = TaskStatus.Downloading;
        if (listener != null) listener.onStarted(this);
        handler.post(transfer);
    }

    public void pause() {
        if (status != TaskStatus.New && status != TaskStatus.Downloading) return;
        handler.removeCallbacks(transfer);
        status = TaskStatus.Pause;
        if (listener != null) listener.onPaused(this);
    }

    void delete() {
        handler.removeCallbacks(transfer);
        new File(model.targetFolder, model.targetName).delete();
        if (listener != null) listener.onDeleted(model.videoId != 0 ? model.videoId : model.roomId);
    }
}
