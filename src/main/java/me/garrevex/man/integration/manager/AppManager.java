package me.garrevex.man.integration.manager;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Knows the living activities: App registers it for the activity lifecycle, so each activity is
 * held from onCreate to onDestroy.
 */
public final class AppManager implements Application.ActivityLifecycleCallbacks {

    private static final AppManager INSTANCE = new AppManager();

    private final List<Activity> activities = new ArrayList<>();

    private AppManager() {
    }

    public static AppManager getInstance() {
        return INSTANCE;
    }

    /** Finishes every living activity that is not of the given class. */
    public void finishAllExcept(Class<?> keep) {
        for (Activity activity : new ArrayList<>(activities)) {
            if (activity.getClass() != keep) {
                activity.finish();
            }
        }
    }

    /** Closes the app by finishing every living activity. */
    public void exitApp() {
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        activities.add(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        activities.remove(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
