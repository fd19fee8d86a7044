/*
 * Holds three shared millisecond delays, 0, 500 and 1000, as mutable statics.
 */
package com.solbedor.shenluntiku.integration.jobqueue;

public class JobDelays {
    public static int minDelayMs = 0;
    public static int midDelayMs = 500;
    public static int maxDelayMs = 1000;
}
