// Stand-in for the Alipay SDK (com.alipay.sdk:alipaysdk-android): not served by the registry; only what this project calls.
package com.alipay.sdk.util;

import android.content.Context;

public class PreferenceUtils {
    private static final String FILE = "alipay_preferences";

    public static String get(Context context, String key, String defValue) {
        return context.getSharedPreferences(FILE, Context.MODE_PRIVATE).getString(key, defValue);
    }

    public static void put(Context context, String key, String value) {
        context.getSharedPreferences(FILE, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }
}
