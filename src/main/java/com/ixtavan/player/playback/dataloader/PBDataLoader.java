package com.ixtavan.player.playback.dataloader;

import com.baijiahulian.livecore.context.LPError;
import com.ixtavan.player.playback.bean.ExpressionBean;
import com.ixtavan.player.playback.bean.PBRoomData;

import java.io.File;

/**
 * Loads a playback room's data from the Baijiayun playback host. That host is not part of this
 * build, so every load reports an error saying so; played-back rooms come from local packages.
 */
public class PBDataLoader {

    public interface DataLoadCallback<T> {
        void onSuccess(T result);

        void onFailure(LPError error);
    }

    public PBDataLoader(String token, int encryptType) {
    }

    public void setUaString(String uaString) {
    }

    public void loadRoomInfo(String roomId, long partnerId, int deployType, DataLoadCallback<PBRoomData> callback) {
        callback.onFailure(noHost("room " + roomId));
    }

    public void getEmojiInfo(int deployType, String roomId, DataLoadCallback<ExpressionBean> callback) {
        callback.onFailure(noHost("expressions of room " + roomId));
    }

    public void downloadSignalFile(String url, File cacheDir, DataLoadCallback<File> callback) {
        callback.onFailure(noHost(url));
    }

    private static LPError noHost(String what) {
        return new LPError(-1, "回放服务不可用，无法获取 " + what);
    }
}
