/*
 * Writes messages to the "SAEngine" java.util.logging logger at INFO level, but only after
 * setEnable(true); a null message is logged as empty text.
 */
package com.ixtavan.player.core;

import java.util.logging.Logger;

public class EngineLog {
    private static boolean enabled = false;

    private static Logger getLogger() {
        return Logger.getLogger("SAEngine");
    }

    public static void log(String msg) {
        if (enabled)
            getLogger().info(msg == null ? "" : msg);
    }

    public static void setEnable(boolean enable) {
        enabled = enable;
    }

}
