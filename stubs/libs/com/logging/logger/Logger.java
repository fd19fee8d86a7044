// Stand-in for an app logger under another name (no published library uses this package): only what this project calls, printing through android.util.Log.
package com.logging.logger;

import android.util.Log;

public class Logger {
    public static void log(Object message) {
        Log.d("Logger", String.valueOf(message));
    }
}
