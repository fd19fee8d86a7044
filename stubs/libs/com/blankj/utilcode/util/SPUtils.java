// Stand-in for Blankj AndroidUtilCode (com.blankj:utilcode): the registry serves only AndroidX builds of it;
// only what this project calls.
package com.blankj.utilcode.util;

import android.content.Context;
import android.content.SharedPreferences;

public final class SPUtils {

    private static SPUtils instance;

    private final SharedPreferences preferences;

    private SPUtils() {
        preferences = Utils.getApp().getSharedPreferences("spUtils", Context.MODE_PRIVATE);
    }

    public static synchronized SPUtils getInstance() {
        if (instance == null) {
            instance = new SPUtils();
        }
        return instance;
    }

    public void put(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    /** -1 when the key was never put. */
    public int getInt(String key) {
        return preferences.getInt(key, -1);
    }
}
