// Stand-in for an app logger under another name (no published library uses this package): only what this project calls, printing through android.util.Log.
package com.debug.log;

import android.util.Log;

public class LogPrinter {
    public static void print(Object message) {
        Log.d("LogPrinter", String.valueOf(message));
    }
}
