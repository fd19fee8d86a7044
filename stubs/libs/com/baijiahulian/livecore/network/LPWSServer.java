// Stand-in for the Baijiayun live SDK (livecore): not served by a registry; only what this project calls.
package com.baijiahulian.livecore.network;

import com.baijiahulian.common.networkv2_ws.BJMessageBody;
import com.baijiahulian.common.networkv2_ws.BJWebSocketClient;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import rx.functions.Action1;

/**
 * A signalling connection. Each received message is a JSON object whose message_type picks the
 * listeners it goes to; subclasses supply the connection itself.
 */
public abstract class LPWSServer {
    private final Map<String, List<Action1<JsonObject>>> listeners = new ConcurrentHashMap<>();

    public void addMessageListener(String messageType, Action1<JsonObject> listener) {
        List<Action1<JsonObject>> list = listeners.get(messageType);
        if (list == null) {
            listeners.put(messageType, list = new CopyOnWriteArrayList<>());
        }
        list.add(listener);
    }

    public void removeMessageListener(String messageType, Action1<JsonObject> listener) {
        List<Action1<JsonObject>> list = listeners.get(messageType);
        if (list != null) list.remove(listener);
    }

    /** Messages that are not JSON objects with a message_type are dropped. */
    public void onMessage(BJWebSocketClient client, String message) {
        JsonElement json;
        try {
            json = new JsonParser().parse(message);
        } catch (RuntimeException e) {
            return;
        }
        if (!json.isJsonObject() || !json.getAsJsonObject().has("message_type")) return;
        List<Action1<JsonObject>> list = listeners.get(json.getAsJsonObject().get("message_type").getAsString());
        if (list == null) return;
        for (Action1<JsonObject> listener : list) {
            listener.call(json.getAsJsonObject());
        }
    }

    public void onStateChanged(BJWebSocketClient client, BJWebSocketClient.State state) {
    }

    public void onSentMessageFailure(BJWebSocketClient client, BJMessageBody messageBody) {
    }

    public abstract void setClientName(String clientName);

    public abstract void onReconnect(BJWebSocketClient client);

    public abstract void onFailure(BJWebSocketClient client, Throwable t);

    public abstract BJWebSocketClient.State getWSConnectionState();

    public abstract void connect();

    public abstract void disconnect();

    public abstract String getCurrentIpAddress();

    protected abstract void sendLoginRequest(String clientName);
}
