// Stand-in for TalkingData analytics (com.tendcloud.tenddata): not served by the registry; only what this project calls.
package com.tendcloud.tenddata;

import android.content.Context;
import android.util.Log;

/** No analytics server is reached: the calls are accepted and only written to the debug log (tag TDLog). */
public class TCAgent {
    public static void init(Context context) {
    }

    public static void setReportUncaughtExceptions(boolean report) {
    }

    public static void onPageStart(Context context, String pageName) {
        Log.d("TDLog", "onPageStart: " + pageName);
    }

    public static void onPageEnd(Context context, String pageName) {
        Log.d("TDLog", "onPageEnd: " + pageName);
    }
}
