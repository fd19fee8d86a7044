/*
 * Declares pause, resume, cancel and delete actions on a download, none returning a value.
 */
package com.solbedor.shenluntiku.integration.bjy.download;

public interface DownloadControl {
    void pauseDownload();

    void resumeDownload();

    void cancelDownload();

    void deleteDownload();
}
