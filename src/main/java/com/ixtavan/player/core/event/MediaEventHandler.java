/*
 * Records media publish and republish messages that carry an audio or video flag, keeping the user
 * id and flags on each MediaEvent. It returns the events whose offsets fall within a play
 * interval. Messages with neither flag are not stored, and handle returns false for them.
 */
package com.ixtavan.player.core.event;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 多音画事件
 */
public class MediaEventHandler implements EventHandler {

    private List<Message2> mediaEvents = new ArrayList<>();

    @Override
    public boolean handle(String messageType, int offsetTimestamp, JsonObject json) {
        boolean result = false;
        if ("media_publish".equals(messageType) || "media_republish".equals(messageType)) {
            MediaEvent mediaEvent = new MediaEvent(json.toString(), offsetTimestamp, messageType);
            if (json.has("audio_on") || json.has("video_on")) {
                if (json.has("user_id")) {
                    String userId = json.get("user_id").getAsString();
                    mediaEvent.setUserId(userId);
                }
                if (json.has("audio_on")) {
                    boolean mediaStatus = json.get("audio_on").getAsBoolean();
                    mediaEvent.setAudioOn(mediaStatus);
                }
                if (json.has("video_on")) {
                    boolean mediaStatus = json.get("video_on").getAsBoolean();
                    mediaEvent.setVideoOn(mediaStatus);
                }
                mediaEvents.add(mediaEvent);
                result = true;
            }
        }
        return result;
    }

    /**
     * Selects offsets in [lastPlayTime, currentPlayTime) by passing lower-bound indexes for both
     * ends to subListClamped. The result is a view of mediaEvents or an empty list.
     */
    @Override
    public List<? extends Message2> getEvents(int lastPlayTime, int currentPlayTime) {
        int startIndex = EventUtils.findIndex(mediaEvents, lastPlayTime, false);
        int endIndex = EventUtils.findIndex(mediaEvents, currentPlayTime, false);
        List<? extends Message2> mediaMessages = EventUtils.subListClamped(mediaEvents, startIndex, endIndex);
        if (mediaMessages.size() > 0) {
            System.out.println();
        }
        return mediaMessages;
    }

    @Override
    public void clear() {
        mediaEvents.clear();
    }
}
