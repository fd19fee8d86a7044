/*
 * States a recording passes through, reported through onRecorderStatusChange.
 */
package com.solbedor.shenluntiku.integration.recorder;

public enum RecordStatus {
    IDEL, SRART, RESUME, PAUSE, BREAK,STOP,COMPLETE;
}
