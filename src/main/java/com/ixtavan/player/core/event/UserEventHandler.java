/*
 * Tracks users entering and leaving, keyed by numeric user id, and keeps user_count_change
 * messages in a separate list. getEvents combines the count message in effect at the end of the
 * range with the in/out events in [start, end). getUsersUpTo returns every in/out event before a
 * given time.
 */
package com.ixtavan.player.core.event;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class UserEventHandler implements EventHandler {

    private List<UserEvent> userEvents = new ArrayList<>();
    private List<Message2> userCountEvents = new ArrayList<>();

    /**
     * user_in needs a user object and user_out needs a user_id; without them the message is
     * dropped and false is returned. Ids are read as long values, so a non-numeric id throws.
     */
    @Override
    public boolean handle(String messageType, int offsetTimestamp, JsonObject json) {
        boolean result = false;
        if ("user_in".equals(messageType)) {
            UserEvent userEvent = new UserEvent(json.toString(), offsetTimestamp, messageType);
            if (json.has("user")) {
                JsonObject userJson = json.get("user").getAsJsonObject();
                userEvent.setUserId(userJson.get("id").getAsLong());
                userEvents.add(userEvent);
                result = true;
            }
        } else if ("user_out".equals(messageType)) {
            UserEvent userEvent = new UserEvent(json.toString(), offsetTimestamp, messageType);
            if (json.has("user_id")) {
                userEvent.setUserId(json.get("user_id").getAsLong());
                userEvents.add(userEvent);
                result = true;
            }
        } else if ("user_count_change".equals(messageType)) {
            Message2 userCountMessage = new Message2(json.toString(), offsetTimestamp, messageType);
            userCountEvents.add(userCountMessage);
            result = true;
        }
        return result;
    }

    @Override
    public List<? extends Message2> getEvents(int startOffsetTime, int endOffsetTime) {
        int startIndex = EventUtils.findIndex(userEvents, startOffsetTime, false);
        int endIndex = EventUtils.findIndex(userEvents, endOffsetTime, false);
        List<Message2> result = new LinkedList<>();

        List<? extends Message2> userInAndOutEvents = EventUtils.subListClamped(userEvents, startIndex, endIndex);

        // The count event goes first in the result, followed by the in/out events. An empty count
        // list adds nothing here, because findLastAtTime returns 0 and the size check then fails.
        int index = EventUtils.findLastAtTime(userCountEvents, endOffsetTime);
        if (userCountEvents.size() > index) {
            result.add(userCountEvents.get(index));
        }
        result.addAll(userInAndOutEvents);

        return result;
    }

    @Override
    public void clear() {
        userEvents.clear();
        userCountEvents.clear();
    }

    public List<? extends Message2> getUsersUpTo(int endOffset) {
        // Starting the search at -1 takes in every event at offset -1 or later, so the result
        // covers offsets from -1 up to, but not including, endOffset.
        int startIndex = EventUtils.findIndex(userEvents, -1, false);
        int endIndex = EventUtils.findIndex(userEvents, endOffset, false);

        List<Message2> result = new LinkedList<>();
        List<? extends Message2> userInAndOutEvents = EventUtils.subListClamped(userEvents, startIndex, endIndex);
        result.addAll(userInAndOutEvents);

        return result;
    }
}
