// Stand-in for the Baijiayun video player SDK: not served by a registry; only what this project calls.
package com.baijiahulian.player;

import android.util.Log;

public class BJFileLog {
    public static void d(Class<?> clazz, String tag, String message) {
        Log.d(tag, message);
    }

    public static void i(Class<?> clazz, String tag, String message) {
        Log.i(tag, message);
    }
}
