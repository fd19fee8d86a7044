// Stand-in for Blankj AndroidUtilCode (com.blankj:utilcode): the registry serves only AndroidX builds of it;
// only what this project calls.
package com.blankj.utilcode.util;

import android.util.Log;

public final class LogUtils {

    private LogUtils() {
    }

    public static void e(Object message) {
        Log.e("LogUtils", String.valueOf(message));
    }
}
