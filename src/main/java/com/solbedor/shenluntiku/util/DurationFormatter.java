package com.solbedor.shenluntiku.util;

import java.util.Locale;

/**
 * Play and record times as text.
 */
public class DurationFormatter {

    /** "mm:ss", or "h:mm:ss" from an hour on; 75000 ms gives "01:15". */
    public static String formatMillis(long millis) {
        long seconds = Math.max(0, millis / 1000);
        if (seconds >= 3600) {
            return formatHms(seconds);
        }
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }

    /** "hh:mm:ss"; 3725 s gives "01:02:05". */
    public static String formatHms(long seconds) {
        return String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }
}
