package com.ixtavan.playbackui;

import android.content.Context;
import android.text.TextUtils;

import com.baijiahulian.livecore.context.LPConstants;
import com.baijiahulian.livecore.context.LPError;
import com.baijiahulian.livecore.context.LiveRoom;
import com.baijiahulian.livecore.launch.LPLaunchListener;
import com.ixtavan.player.playback.mocklive.MockLiveRoom;

import java.io.File;

/**
 * Entry to a playback room. The room is checked, then built and entered; a bad room or a failed
 * launch is reported to the listener. The room entered last stays open until the next one.
 */
public class PBRoomUI {
    private static MockLiveRoom room;

    public interface OnEnterPBRoomFailedListener {
        void onEnterPBRoomFailed(String message);
    }

    /** Online playback of the room's session. */
    public static void enterPBRoom(Context context, String roomId, String roomToken, String sessionId,
            OnEnterPBRoomFailedListener listener) {
        if (TextUtils.isEmpty(roomId) || !TextUtils.isDigitsOnly(roomId) || TextUtils.isEmpty(roomToken)) {
            listener.onEnterPBRoomFailed("房间号或token错误");
            return;
        }
        enter(new MockLiveRoom(context, Long.parseLong(roomId), roomToken, LPConstants.LPDeployType.Product), listener);
    }

    /** Playback of a downloaded package at packagePath. */
    public static void enterLocalPBRoom(Context context, String roomId, String packagePath, String coverPath,
            LPConstants.LPDeployType deployType, OnEnterPBRoomFailedListener listener) {
        File file = packagePath == null ? null : new File(packagePath);
        if (TextUtils.isEmpty(roomId) || !TextUtils.isDigitsOnly(roomId) || file == null || !file.isFile()) {
            listener.onEnterPBRoomFailed("回放文件不存在");
            return;
        }
        enter(new MockLiveRoom(context, Long.parseLong(roomId), deployType, file.getParentFile(), file.getPath()), listener);
    }

    private static void enter(MockLiveRoom newRoom, final OnEnterPBRoomFailedListener listener) {
        if (room != null) room.quitRoom();
        room = newRoom;
        newRoom.enterRoom(new LPLaunchListener() {
            @Override
            public void onLaunchSteps(int step, int totalStep) {
            }

            @Override
            public void onLaunchError(LPError error) {
                listener.onEnterPBRoomFailed(error.getMessage());
            }

            @Override
            public void onLaunchSuccess(LiveRoom liveRoom) {
            }
        });
    }
}
