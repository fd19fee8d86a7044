package com.ixtavan.player.core.event;

import com.google.gson.JsonObject;

import java.util.List;

/**
 * Time lookups assume events were handled in increasing offset order.
 */
public interface EventHandler {
    boolean handle(String messageType, int offsetTimestamp, JsonObject json);
    List<? extends Message2> getEvents(int startTime, int endTime);

    void clear();
}
