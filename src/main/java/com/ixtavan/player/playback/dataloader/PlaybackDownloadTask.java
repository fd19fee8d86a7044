package com.ixtavan.player.playback.dataloader;

import java.io.File;

/**
 * Reads a playback package from where it was fetched to. Fetching needs the Baijiayun playback
 * host, which is not part of this build, so only a package already on this device can be read.
 */
public class PlaybackDownloadTask extends OfflinePackageTask {
    public PlaybackDownloadTask(String url, File downloadDir) {
        super(url);
    }
}
