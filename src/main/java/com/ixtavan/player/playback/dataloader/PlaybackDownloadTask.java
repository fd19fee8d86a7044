package com.ixtavan.player.playback.dataloader;

import java.io.File;

/**
 * Reads a playback package from where it was fetched to. It fetches nothing itself (downloads go
 * through the downloader, into the package OfflinePackageTask reads), so only a package already on
 * this device can be read.
 */
public class PlaybackDownloadTask extends OfflinePackageTask {
    public PlaybackDownloadTask(String url, File downloadDir) {
        super(url);
    }
}
