/*
 * Stages a synthesis request passes through, as the controller tracks them.
 */
package com.solbedor.shenluntiku.integration.baidu.tts;

/**
 * 合成状态
 */

public enum SynthesizeState {
    IDLE,
    SYNTHESIZE,
    SPEAKING,
    PAUSE,
    STOP,
    FINISH,
    ERROR;

}
