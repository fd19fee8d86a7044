// Stand-in for the Baijiayun live SDK (livecore): not served by a registry; only what this project calls.
package com.baijiahulian.livecore.utils;

import com.baijiahulian.livecore.network.LPWSServer;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.subscriptions.Subscriptions;

/**
 * Emits each message of one type that the server receives, read into the given model class. The
 * subscriber stays registered with the server until it unsubscribes.
 */
public class LPWSResponseOnSubscribe<T> implements Observable.OnSubscribe<T> {
    private static final Gson GSON = new Gson();
    private final LPWSServer server;
    private final Class<T> clazz;
    private final String messageType;

    public LPWSResponseOnSubscribe(LPWSServer server, Class<T> clazz, String messageType) {
        this.server = server;
        this.clazz = clazz;
        this.messageType = messageType;
    }

    @Override
    public void call(final Subscriber<? super T> subscriber) {
        final Action1<JsonObject> listener = new Action1<JsonObject>() {
            @Override
            public void call(JsonObject json) {
                if (subscriber.isUnsubscribed()) return;
                try {
                    subscriber.onNext(GSON.fromJson(json, clazz));
                } catch (JsonParseException e) {
                    e.printStackTrace();
                }
            }
        };
        server.addMessageListener(messageType, listener);
        subscriber.add(Subscriptions.create(new Action0() {
            @Override
            public void call() {
                server.removeMessageListener(messageType, listener);
            }
        }));
    }
}
