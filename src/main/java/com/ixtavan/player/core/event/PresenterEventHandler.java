/*
 * Records presenter_change messages, attaching presenter_id when it is present, and returns those
 * with offsets in [startTime, endTime) as a view from subListClamped. Every presenter_change is
 * stored and reported as handled, even one without a presenter_id.
 */
package com.ixtavan.player.core.event;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

public class PresenterEventHandler implements EventHandler {
    private List<PresenterEvent> presenterEvents = new ArrayList<>();

    @Override
    public boolean handle(String messageType, int offsetTimestamp, JsonObject json) {
        boolean result = false;
        if ("presenter_change".equals(messageType)) {
            PresenterEvent loadingMessage = new PresenterEvent(json.toString(), offsetTimestamp, messageType);
            if (json.has("presenter_id")) {
                String presenterId = json.get("presenter_id").getAsString();
                loadingMessage.setPresenterId(presenterId);
            }
            presenterEvents.add(loadingMessage);
            result = true;
        }
        return result;
    }

    @Override
    public List<? extends Message2> getEvents(int startTime, int endTime) {
        int startIndex = EventUtils.findIndex(presenterEvents, startTime, false);
        int endIndex = EventUtils.findIndex(presenterEvents, endTime, false);
        return EventUtils.subListClamped(presenterEvents, startIndex, endIndex);
    }

    @Override
    public void clear() {
        presenterEvents.clear();
    }
}
