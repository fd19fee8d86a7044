/*
 * Resolves and downloads files under FileDownloader's default root. Each kind of file (voice, pdf)
 * gets its own subfolder, and file names come from the download key via CodeUtils.toFileName.
 * getLocalFile uses the same naming, so a voice file from downloadVoice is found with suffix
 * "voice" and the same key.
 */
package com.solbedor.shenluntiku.integration.voice;

import android.text.TextUtils;

import com.liulishuo.filedownloader.util.FileDownloadUtils;
import com.liulishuo.filedownloader.FileDownloader;
import com.solbedor.shenluntiku.util.CodeUtils;

import java.io.File;

/**
 * 声音和附件下载工具类
 */

public class VoiceDownloader {
    private static VoiceDownloader instance;

    public static VoiceDownloader getInstance() {
        if (instance == null)
            instance = new VoiceDownloader();

        return instance;
    }

    private VoiceDownloader() {
    }

    public String getDirectory(String suffix) {
        String path = FileDownloadUtils.getDefaultSaveRootPath();
        // Every caller treats a null root as no storage and silently skips the lookup or download.
        if (path == null) {
            return null;
        } else {
            return path + File.separator + suffix;
        }
    }

    public String getLocalFile(String suffix, String key) {
        String path = getDirectory(suffix);
        if (path != null) {
            String fileName = CodeUtils.toFileName(key);
            File file = new File(path, fileName);
            if (file.exists()) {
                return file.getPath();
            }
        }

        return null;
    }

    public void downloadVoice(String key) {
        String path = getDirectory("voice");
        if (path != null) {
            String fileName = CodeUtils.toFileName(key);
            path = path + File.separator + fileName;
            FileDownloader.getImpl()
                    .create(key)
                    .setPath(path)
                    .setCallbackProgressIgnored()
                    .setAutoRetryTimes(2)
                    .setForceReDownload(true)
                    .start();
        }
    }


    public void downloadPdf(String key, String localPath, com.liulishuo.filedownloader.FileDownloadListener downloadListener) {
        String path = getDirectory("pdf");
        if (path != null) {
            // An empty localPath falls back to the key-derived name under the pdf folder.
            // Otherwise the caller's path is used exactly as given.
            if (TextUtils.isEmpty(localPath)) {
                String fileName = CodeUtils.toFileName(key);
                path = path + File.separator + fileName;
            } else {
                path = localPath;
            }

            FileDownloader.getImpl()
                    .create(key)
                    .setPath(path)
                    .setAutoRetryTimes(2)
                    .setForceReDownload(false)
                    .setListener(downloadListener)
                    .start();
        }
    }

    public void cancelDownload(int taskId) {
        // Stops the task by pausing it, using the id FileDownloader assigned to it.
        FileDownloader.getImpl().pause(taskId);
    }

}
