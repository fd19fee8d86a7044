// Stand-in for the Baijiayun live class UI SDK (com.baijiahulian.live.ui): not served by a registry; only what this project calls.
package com.baijiahulian.live.ui;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.baijiahulian.livecore.context.LPConstants;

/**
 * Entry to a live class. The room is checked here (a room number, a sign and a user with a
 * number) and a bad one is reported to the listener. The live class host is not part of this
 * build, so an accepted room opens no screen.
 */
public class LiveSDKWithUI {
    public interface LiveSDKEnterRoomListener {
        void onError(String message);
    }

    public interface LPCustomShareListener {
        void onShare(Activity activity);
    }

    public interface LPRoomExitCallback {
        void exit();
    }

    public interface LPRoomExitListener {
        void onRoomExit(Activity activity, LPRoomExitCallback callback);
    }

    public interface LPRoomEnterConflictListener {
        void onConflict(Activity activity, LPConstants.LPEndType type, LPRoomExitCallback callback);
    }

    public static class LiveRoomUserModel {
        final String number;

        public LiveRoomUserModel(String name, String avatar, String number, LPConstants.LPUserType type) {
            this.number = number;
        }
    }

    public static void enterRoom(Context context, long roomId, String sign, LiveRoomUserModel user, LiveSDKEnterRoomListener listener) {
        String error = roomId <= 0 ? "房间号错误" : TextUtils.isEmpty(sign) ? "签名错误"
                : user == null || TextUtils.isEmpty(user.number) ? "用户信息错误" : null;
        if (error != null && listener != null) listener.onError(error);
    }

    /** No room screen opens, so the listeners are never called. */
    public static void setCustomShareListener(LPCustomShareListener listener) {
    }

    public static void setRoomExitListener(LPRoomExitListener listener) {
    }

    public static void setEnterRoomConflictListener(LPRoomEnterConflictListener listener) {
    }
}
