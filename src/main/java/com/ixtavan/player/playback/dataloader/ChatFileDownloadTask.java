/*
 * A task-queue item that fetches one chat slice into the cache folder through
 * PBDataLoader.downloadSignalFile. It then records the saved file on the slice and completes with
 * that slice, while a failed fetch completes the item with the loader's error.
 */
package com.ixtavan.player.playback.dataloader;

import com.baijiahulian.livecore.context.LPError;
import com.baijiahulian.livecore.utils.LPSDKTaskQueue;
import com.ixtavan.player.mock.store.Segment;
import com.ixtavan.player.playback.bean.PBRoomData;

import java.io.File;

/**
 * Fetches one slice of a room's chat record into the cache folder; the slice's local file is set
 * once it is there.
 */
public class ChatFileDownloadTask extends LPSDKTaskQueue.TaskItem<Segment> {
    private final Segment segment;
    private final File cacheDir;
    private final PBDataLoader loader;

    public ChatFileDownloadTask(PBRoomData roomData, int index, File cacheDir, PBDataLoader loader) {
        super(null);
        // The slice is looked up when the task is built, so a bad index, or a room without signal
        // or chat data, throws here rather than in run.
        this.segment = roomData.signal.chat[index];
        this.cacheDir = cacheDir;
        this.loader = loader;
    }

    @Override
    public void run() {
        loader.downloadSignalFile(segment.url, cacheDir, new PBDataLoader.DataLoadCallback<File>() {
            @Override
            public void onSuccess(File file) {
                // This updates the same Segment object that sits in the room data's chat array, so
                // anyone reading that array sees the local file.
                segment.localFile = file;
                setResult(segment);
            }

            @Override
            public void onFailure(LPError error) {
                setError(error);
            }
        });
    }
}
