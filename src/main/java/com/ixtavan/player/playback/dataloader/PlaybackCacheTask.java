package com.ixtavan.player.playback.dataloader;

import com.baijiahulian.livecore.context.LPError;
import com.baijiahulian.livecore.utils.LPSDKTaskQueue;
import com.ixtavan.player.core.SignalPlayer;
import com.ixtavan.player.playback.bean.PBRoomData;

import java.io.File;

/**
 * Loads the room's signalling file and chat slices, as the task before it left them, into the
 * signal player, and hands the room data on.
 */
public class PlaybackCacheTask extends LPSDKTaskQueue.TaskItem<PBRoomData> {
    private final SignalPlayer player;

    public PlaybackCacheTask(SignalPlayer player, String cacheDir, long roomId) {
        super(null);
        this.player = player;
    }

    @Override
    public void run() {
        PBRoomData data = (PBRoomData) getPreviousTaskItem().getResult();
        File signal = data == null || data.signal == null || data.signal.all == null ? null : data.signal.all.localFile;
        if (signal == null || !signal.isFile()) {
            setError(new LPError(-1, "回放信令文件不存在"));
            return;
        }
        player.load(signal, data.signal.chat);
        setResult(data);
    }
}
