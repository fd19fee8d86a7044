// Stand-in for the Baijiayun video downloader SDK (com.baijiayun.download): not served by a registry; only what this project calls.
package com.baijiayun.download;

import com.baijiahulian.common.networkv2.HttpException;

public interface DownloadListener {
    void onStarted(DownloadTask task);

    void onProgress(DownloadTask task);

    void onError(DownloadTask task, HttpException e);

    void onPaused(DownloadTask task);

    void onFinish(DownloadTask task);

    void onDeleted(long id);
}
