/*
 * Carries a user_in or user_out message together with a numeric user id, which is stored only
 * through its setter.
 */
package com.ixtavan.player.core.event;

/**
 * A user_in or user_out message.
 */
public class UserEvent extends Message2 {
    private long userId;

    public UserEvent(String json, int offsetTimestamp, String messageType) {
        super(json, offsetTimestamp, messageType);
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }
}
