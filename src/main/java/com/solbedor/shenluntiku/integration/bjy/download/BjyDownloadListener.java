/*
 * Download listener that acts only on progress and completion. On progress it logs the task's
 * downloadLength under the tag "tag". On completion it shows a toast, naming the video when the
 * task's extraInfo JSON carries a title. The remaining callbacks do nothing.
 */
package com.solbedor.shenluntiku.integration.bjy.download;

import android.text.TextUtils;
import android.util.Log;

import com.baijiahulian.common.networkv2.HttpException;
import com.baijiayun.download.DownloadListener;
import com.baijiayun.download.DownloadTask;
import com.solbedor.shenluntiku.integration.bjy.bean.ExtraInfo;
import com.solbedor.shenluntiku.util.GsonUtils;

import me.garrevex.man.util.ToastUtils;

public class BjyDownloadListener implements DownloadListener {
    @Override
    public void onStarted(DownloadTask downloadTask) {

    }


    @Override
    public void onProgress(DownloadTask downloadTask) {
        Log.d("tag", "BJYDownloadListener = " + downloadTask.getDownloadInfo().downloadLength);
    }

    @Override
    public void onPaused(DownloadTask downloadTask) {

    }

    @Override
    public void onFinish(DownloadTask downloadTask) {
        // extraInfo is JSON in the ExtraInfo shape. An empty string, or a parsed title that is
        // empty, falls back to the generic finished message.
        if (TextUtils.isEmpty(downloadTask.getDownloadInfo().extraInfo)) {
            ToastUtils.show("视频下载完毕");
        } else {
            ExtraInfo extraInfo = GsonUtils.fromJson(downloadTask.getDownloadInfo().extraInfo, ExtraInfo.class);
            if (TextUtils.isEmpty(extraInfo.getTitle())) {
                ToastUtils.show("视频下载完毕");
            } else {
                // Example: title "Lesson 1" produces the toast "Lesson 1,下载完毕".
                ToastUtils.show(String.format("%s,下载完毕", extraInfo.getTitle()));
            }
        }
    }

    @Override
    public void onDeleted(long l) {

    }

    @Override
    public void onError(DownloadTask downloadTask, HttpException e) {

    }
}
