package com.ixtavan.player.core.event;

/**
 * One recorded signalling message: its JSON text, its offset into the class in seconds and its
 * message type. toString gives the JSON text.
 */
public class Message2 {
    private final String json;
    private final int offsetTimestamp;
    private final String messageType;

    public Message2(String json, int offsetTimestamp, String messageType) {
        this.json = json;
        this.offsetTimestamp = offsetTimestamp;
        this.messageType = messageType;
    }

    public int getOffsetTimestamp() {
        return offsetTimestamp;
    }

    public String getMessageType() {
        return messageType;
    }

    @Override
    public String toString() {
        return json;
    }
}
