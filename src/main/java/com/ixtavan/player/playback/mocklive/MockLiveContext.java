package com.ixtavan.player.playback.mocklive;

import android.content.Context;

import com.baijiahulian.livecore.context.LPSDKContext;
import com.baijiahulian.livecore.context.OnLiveRoomListener;
import com.baijiahulian.livecore.manager.LPNotificationManager;
import com.baijiahulian.livecore.models.imodels.IUserModel;
import com.baijiahulian.livecore.network.ChatServer;
import com.baijiahulian.livecore.network.RoomServer;
import com.baijiahulian.livecore.viewmodels.impl.LPGlobalViewModel;
import com.ixtavan.player.core.SignalPlayer;
import com.ixtavan.player.playback.websocket.WebSocketRoomServer;

/**
 * The live-room context of a playback room: its room server replays the signal player's messages.
 * A recorded class has no current user, the teacher is not tracked, and the context raises no
 * errors of its own, so it keeps no error listener.
 */
public class MockLiveContext implements LPSDKContext {
    private final Context context;
    private final WebSocketRoomServer roomServer;
    private final LPGlobalViewModel globalVM = new LPGlobalViewModel();
    private final LPNotificationManager notificationManager = new LPNotificationManager();

    public MockLiveContext(Context context, SignalPlayer player) {
        this.context = context;
        this.roomServer = new WebSocketRoomServer(player);
    }

    @Override
    public Context getContext() {
        return context;
    }

    @Override
    public void setErrorListener(OnLiveRoomListener listener) {
    }

    @Override
    public RoomServer getRoomServer() {
        return roomServer;
    }

    @Override
    public ChatServer getChatServer() {
        return roomServer;
    }

    @Override
    public LPGlobalViewModel getGlobalVM() {
        return globalVM;
    }

    @Override
    public LPNotificationManager getNotificationManager() {
        return notificationManager;
    }

    @Override
    public IUserModel getCurrentUser() {
        return null;
    }

    @Override
    public IUserModel getTeacherUser() {
        return null;
    }

    @Override
    public void onDestroy() {
    }
}
