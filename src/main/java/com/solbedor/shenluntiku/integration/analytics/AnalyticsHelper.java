/*
 * Wraps the TalkingData TCAgent behind a lazily created singleton. init starts the agent with
 * uncaught-exception reporting turned off. The page methods forward start and end events, and
 * startPage and endPage use the activity's simple class name, so a matching pair always reports
 * the same page name.
 */
package com.solbedor.shenluntiku.integration.analytics;

import android.app.Activity;
import android.content.Context;

import com.tendcloud.tenddata.TCAgent;

public class AnalyticsHelper {


    public static AnalyticsHelper getInstance() {

        if (instance == null) {
            instance = new AnalyticsHelper();
        }

        return instance;
    }

    private static AnalyticsHelper instance;

    private AnalyticsHelper() {

    }


    public void init(Context context) {
        TCAgent.init(context);
        TCAgent.setReportUncaughtExceptions(false);
    }

    public void onPageStart(Activity activity, String pageName) {
        TCAgent.onPageStart(activity, pageName);
    }

    public void onPageEnd(Activity activity, String pageName) {
        TCAgent.onPageEnd(activity, pageName);
    }

    public void startPage(Activity activity) {
        onPageStart(activity, activity.getClass().getSimpleName());
    }

    public void endPage(Activity activity) {
        onPageEnd(activity, activity.getClass().getSimpleName());
    }


}
