package com.ixtavan.player.core.event;

/**
 * A media_publish or media_republish message: whose audio and video went on or off.
 */
public class MediaEvent extends Message2 {
    private String userId;
    private boolean audioOn;
    private boolean videoOn;

    public MediaEvent(String json, int offsetTimestamp, String messageType) {
        super(json, offsetTimestamp, messageType);
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setAudioOn(boolean audioOn) {
        this.audioOn = audioOn;
    }

    public void setVideoOn(boolean videoOn) {
        this.videoOn = videoOn;
    }
}
