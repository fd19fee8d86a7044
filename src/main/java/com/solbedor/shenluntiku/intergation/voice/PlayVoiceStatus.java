/*
 * Lists the playback states of a voice clip, from idle to release.
 */
package com.solbedor.shenluntiku.intergation.voice;

public enum  PlayVoiceStatus {

    IDEL,
    LOADING,
    PREPARED,
    START,
    PAUSR,
    STOP,
    COMPLETE,
    RELEASE

}
