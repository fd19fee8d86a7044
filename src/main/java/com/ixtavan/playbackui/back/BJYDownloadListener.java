/*
 * Download listener that logs the number of bytes downloaded so far on each progress callback and
 * ignores every other download event.
 */
package com.ixtavan.playbackui.back;

import android.util.Log;

import com.baijiahulian.common.networkv2.HttpException;
import com.baijiayun.download.DownloadListener;
import com.baijiayun.download.DownloadTask;

public class BJYDownloadListener implements DownloadListener {
    @Override
    public void onStarted(DownloadTask task) {

    }

    @Override
    public void onProgress(DownloadTask task) {
        // Reads downloadLength from the task's download info each time; nothing is stored or
        // forwarded.
        Log.d("tag","BJYDownloadListener = "+task.getDownloadInfo().downloadLength);
    }

    @Override
    public void onError(DownloadTask task, HttpException e) {

    }

    @Override
    public void onPaused(DownloadTask task) {

    }

    @Override
    public void onFinish(DownloadTask task) {

    }

    @Override
    public void onDeleted(long contentId) {

    }
}
