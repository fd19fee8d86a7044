package com.ixtavan.playbackui.back;

import android.app.Activity;
import android.content.Context;

import com.baijiayun.download.DownloadListener;

/**
 * Callbacks the host app supplies; PBRoomControl forwards to them. Download state is looked up by
 * download URL.
 */
public interface PBBackListener {



    /**
     * 作业列表
     * @param activity
     */
    void onClickCatalogue(Activity activity);

    /**
     * 设置是否显示作业列表
     * @return
     */
    boolean isShowCatalogue();

    /**
     * 帮助中心，反馈地址
     * @param context
     */
    void goToHelpCenter(Context context);

    /**
     * 进度条
     * @param progress
     */
    void onProgressChange(float progress);

    /**
     * 是否展示下载图标
     * @return true 展示下载按钮
     */
    boolean isShowDownload();

    /**
     * 回放录像下载
     * @param context
     * @param downloadUrl
     * @param name
     * @param iconUrl
     * @param downloadListener 下载结果
     */
    void onDownloadVideo(Context context, String downloadUrl, String name, String iconUrl,
        DownloadListener downloadListener);


    /**
     * 是否下载完成
     * @param downloadUrl
     * @return true 已下载完成 false 未下载完成
     */
    boolean isDownloadComplete(String downloadUrl);
}
