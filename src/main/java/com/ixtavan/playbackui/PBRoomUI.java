package com.ixtavan.playbackui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.baijiahulian.livecore.context.LPConstants;

import java.io.File;

/**
 * Entry to a playback room. The room is checked, then its screen (PBRoomActivity) opens it; a bad
 * room, or a launch that fails there, is reported to the listener.
 */
public class PBRoomUI {
    static OnEnterPBRoomFailedListener failedListener;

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
        open(context, new Intent(context, PBRoomActivity.class).putExtra(PBRoomActivity.TOKEN, roomToken)
                .putExtra(PBRoomActivity.SESSION_ID, sessionId), roomId, listener);
    }

    /** Playback of a downloaded package at packagePath. */
    public static void enterLocalPBRoom(Context context, String roomId, String packagePath, String coverPath,
            LPConstants.LPDeployType deployType, OnEnterPBRoomFailedListener listener) {
        File file = packagePath == null ? null : new File(packagePath);
        if (TextUtils.isEmpty(roomId) || !TextUtils.isDigitsOnly(roomId) || file == null || !file.isFile()) {
            listener.onEnterPBRoomFailed("回放文件不存在");
            return;
        }
        open(context, new Intent(context, PBRoomActivity.class).putExtra(PBRoomActivity.PACKAGE, file.getPath()), roomId, listener);
    }

    private static void open(Context context, Intent intent, String roomId, OnEnterPBRoomFailedListener listener) {
        failedListener = listener;
        intent.putExtra(PBRoomActivity.ROOM_ID, Long.parseLong(roomId));
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
