// Stand-in for the Baijiayun live SDK (livecore): not served by a registry; only what this project calls.
package com.baijiahulian.livecore.context;

import android.content.Context;

import com.baijiahulian.livecore.manager.LPNotificationManager;
import com.baijiahulian.livecore.models.imodels.IUserModel;
import com.baijiahulian.livecore.network.ChatServer;
import com.baijiahulian.livecore.network.RoomServer;
import com.baijiahulian.livecore.viewmodels.impl.LPGlobalViewModel;

/**
 * What a room's view models and tasks share: the context, the room server and the room-wide state.
 */
public interface LPSDKContext {
    Context getContext();

    void setErrorListener(OnLiveRoomListener listener);

    RoomServer getRoomServer();

    ChatServer getChatServer();

    LPGlobalViewModel getGlobalVM();

    LPNotificationManager getNotificationManager();

    IUserModel getCurrentUser();

    IUserModel getTeacherUser();

    void onDestroy();
}
