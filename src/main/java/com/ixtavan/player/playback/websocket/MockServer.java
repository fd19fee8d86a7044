/*
 * Stands in for the live websocket server by feeding messages from a SignalPlayer into the same
 * onMessage path a socket would use. The constructor registers the instance as the player's
 * listener, so each batch the player emits arrives in onMessages and is replayed one message at a
 * time as its toString text. Connection, login and reconnect hooks do nothing, the state always
 * reads Connected and the address is a fixed local string, so code above it behaves as if
 * connected.
 */
package com.ixtavan.player.playback.websocket;

import com.ixtavan.player.core.SignalPlayer;
import com.ixtavan.player.core.event.Message2;
import com.baijiahulian.common.networkv2_ws.BJWebSocketClient;
import com.baijiahulian.livecore.network.LPWSServer;

import java.util.List;

public class MockServer extends LPWSServer implements SignalPlayer.Listener {

    private SignalPlayer manager;

    public final SignalPlayer getManager() {
        return manager;
    }

    public MockServer(SignalPlayer manager) {
        this.manager = manager;

        // Registration comes after the field is assigned, so a callback arriving during
        // registration already sees the manager.
        this.manager.setListener(this);
    }

    @Override
    public void onMessages(SignalPlayer player, List<? extends Message2> messages) {
        for (Message2 message : messages) {
            // Messages go through in list order with a null client, since no socket exists.
            onMessage(null, message.toString());
        }
    }

    @Override
    public final void setClientName(String clientName) {

    }

    @Override
    public final void onReconnect(com.baijiahulian.common.networkv2_ws.BJWebSocketClient wsClient) {

    }

    @Override
    public void onFailure(com.baijiahulian.common.networkv2_ws.BJWebSocketClient wsClient, Throwable t) {

    }

    @Override
    public final BJWebSocketClient.State getWSConnectionState() {
        return BJWebSocketClient.State.Connected;
    }

    @Override
    public final void connect() {

    }

    @Override
    public final void disconnect() {

    }

    @Override
    public final String getCurrentIpAddress() {
        return "local://mockserver";
    }

    @Override
    protected final void sendLoginRequest(String clientName) {

    }


}
