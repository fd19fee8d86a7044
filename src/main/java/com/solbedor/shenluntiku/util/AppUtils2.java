package com.solbedor.shenluntiku.util;

import android.content.Context;
import android.content.pm.PackageManager;

public class AppUtils2 {

    /** The installed version's name (e.g. "1.0.0"), or "" when it can't be read. */
    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
