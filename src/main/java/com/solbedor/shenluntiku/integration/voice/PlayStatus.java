/*
 * Player lifecycle states, delivered to listeners through onPlayMp3StatusChange.
 */
package com.solbedor.shenluntiku.integration.voice;

public enum PlayStatus {
    IDEL,
    LOADING,
    PREPARED,
    STARTING,
    PAUSE,
    STOP,
    COMPLETE,
    RELEASE,
    ERROR;
}
