// Stand-in for the Baijiayun video player SDK: not served by a registry; only what this project calls.
package com.baijiahulian;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * Holds the app context and this install's player UUID, made once and kept in preferences.
 */
public class BJVideoPlayerSDK {
    private static final BJVideoPlayerSDK INSTANCE = new BJVideoPlayerSDK();
    private Context context;
    private String uuid;

    public static BJVideoPlayerSDK getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
    }

    public synchronized String getUUID() {
        if (uuid == null) {
            SharedPreferences prefs = context == null ? null : context.getSharedPreferences("bjvideoplayer", Context.MODE_PRIVATE);
            uuid = prefs == null ? null : prefs.getString("uuid", null);
            if (uuid == null) {
                uuid = UUID.randomUUID().toString();
                if (prefs != null) prefs.edit().putString("uuid", uuid).apply();
            }
        }
        return uuid;
    }
}
