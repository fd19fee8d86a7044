/*
 * Keeps notice_change messages in arrival order and reports either the notice that applies at a
 * given time or the newest one recorded.
 */
package com.ixtavan.player.core.event;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class NoticeEventHandler implements EventHandler {
    private List<Message2> noticeEvents = new ArrayList<>();

    @Override
    public boolean handle(String messageType, int offsetTimestamp, JsonObject json) {
        boolean result = false;
        if ("notice_change".equals(messageType)) {
            Message2 loadingMessage = new Message2(json.toString(), offsetTimestamp, messageType);
            noticeEvents.add(loadingMessage);
            result = true;
        }
        return result;
    }

    /**
     * Returns at most one notice, the last at or before endTime, and ignores startTime. The index
     * check also covers the -1 that findLastAtTime gives for a null list.
     */
    @Override
    public List<? extends Message2> getEvents(int startTime, int endTime) {
        List<Message2> events = Collections.emptyList();
        int index = EventUtils.findLastAtTime(noticeEvents, endTime);
        if (noticeEvents.size() > index && index >= 0) {
            events = new LinkedList<>();
            events.add(noticeEvents.get(index));
        }
        return events;
    }

    @Override
    public void clear() {
        noticeEvents.clear();
    }

    /**
     * Returns a one-element view of the last recorded notice regardless of time, or an empty list
     * when there is none.
     */
    public List<? extends Message2> getLatestNotice() {
        List<Message2> result = Collections.emptyList();
        if (noticeEvents.size() > 0) {
            result = noticeEvents.subList(noticeEvents.size() - 1, noticeEvents.size());
        }
        return result;
    }
}
