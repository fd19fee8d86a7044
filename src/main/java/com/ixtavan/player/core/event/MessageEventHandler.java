/*
 * Stores every message_send in one list and also adds those from sender type 1 or 2 to a chat
 * list. setFilterChat chooses which list the queries read. getEvents returns offsets in
 * [startTime, endTime), and getRecentEvents returns the last few events before a time.
 */
package com.ixtavan.player.core.event;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

public class MessageEventHandler implements EventHandler {

    private List<Message2> messageEvents = new ArrayList<>();
    private List<Message2> chatEvents = new ArrayList<>();
    private boolean filterChat = false;

    @Override
    public boolean handle(String messageType, int offsetTimestamp, JsonObject json) {
        boolean result = false;
        if ("message_send".equals(messageType)) {
            Message2 loadingMessage = new Message2(json.toString(), offsetTimestamp, messageType);
            messageEvents.add(loadingMessage);
            int type = -1;
            // Any failure while reading from.type leaves type at -1, so the message stays only in
            // the full list.
            try {
                type = json.getAsJsonObject("from").get("type").getAsInt();
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (type == 1 || type == 2) {
                chatEvents.add(loadingMessage);
            }
            result = true;
        }
        return result;
    }

    @Override
    public List<? extends Message2> getEvents(int startTime, int endTime) {
        List<Message2> eventTarget = filterChat ? chatEvents : messageEvents;
        int startIndex = EventUtils.findIndex(eventTarget, startTime, false);
        int endIndex = EventUtils.findIndex(eventTarget, endTime, false);
        return EventUtils.subListClamped(eventTarget, startIndex, endIndex);
    }

    /**
     * Takes up to count events with offsets below time. For example, a lower-bound index of 5 with
     * count 3 gives indexes 2 to 4, while index 2 with count 3 gives indexes 0 and 1.
     */
    public List<? extends Message2> getRecentEvents(int time, int count) {
        List<Message2> eventTarget = filterChat ? chatEvents : messageEvents;
        int index = EventUtils.findIndex(eventTarget, time, false);
        if (index < count) {
            return EventUtils.subListClamped(eventTarget, 0, index);
        } else {
            return EventUtils.subListClamped(eventTarget, index - count, index);
        }
    }

    @Override
    public void clear() {
        messageEvents.clear();
        chatEvents.clear();
    }

    public void setFilterChat(boolean filterChat) {
        this.filterChat = filterChat;
    }
}
