/*
 * Carries a presenter_change message together with the new presenter's id, which is set after
 * construction and has no getter here.
 */
package com.ixtavan.player.core.event;

/**
 * A presenter_change message.
 */
public class PresenterEvent extends Message2 {
    private String presenterId;

    public PresenterEvent(String json, int offsetTimestamp, String messageType) {
        super(json, offsetTimestamp, messageType);
    }

    public void setPresenterId(String presenterId) {
        this.presenterId = presenterId;
    }
}
