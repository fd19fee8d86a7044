// Stand-in for TalkingData analytics (com.tendcloud.tenddata): not served by the registry; only what this project calls.
package com.tendcloud.tenddata;

import android.content.Context;

/** No analytics server is reached: the calls are accepted and nothing is reported. */
public class TCAgent {
    public static void init(Context context) {
    }

    public static void setReportUncaughtExceptions(boolean report) {
    }

    public static void onPageStart(Context context, String pageName) {
    }

    public static void onPageEnd(Context context, String pageName) {
    }
}
