// Stand-in for the Baijiayun video player SDK: not served by a registry; only what this project calls.
package com.baijiahulian.player.utils;

import java.util.Locale;

public class Utils {
    /** "mm:ss", or "h:mm:ss" from an hour up. */
    public static String formatDuration(int seconds) {
        return formatDuration(seconds, seconds >= 3600);
    }

    public static String formatDuration(int seconds, boolean withHours) {
        int s = Math.max(0, seconds);
        return withHours ? String.format(Locale.US, "%d:%02d:%02d", s / 3600, s / 60 % 60, s % 60)
                : String.format(Locale.US, "%02d:%02d", s / 60, s % 60);
    }

    /**
     * The host's address encoding is not known here, so an encoded address is used as it is.
     */
    public static String decodeUrl(String encodedUrl) {
        return encodedUrl;
    }
}
