// Stand-in for Fragmentation swipe-back (me.yokeyword:fragmentation_swipeback 1.3.6): not served by the registry; only what this project calls.
package me.yokeyword.fragmentation_swipeback.core;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import me.yokeyword.fragmentation.SwipeBackLayout;

/** Holds the activity's SwipeBackLayout; the layout performs no swipe, so the settings change nothing. */
public class SwipeBackActivityDelegate {
    private final FragmentActivity activity;
    private SwipeBackLayout layout;

    public SwipeBackActivityDelegate(ISwipeBackActivity swipeBackActivity) {
        this.activity = (FragmentActivity) swipeBackActivity;
    }

    public void onCreate(Bundle savedInstanceState) {
        layout = new SwipeBackLayout(activity);
    }

    public void onPostCreate(Bundle savedInstanceState) {
    }

    public SwipeBackLayout getSwipeBackLayout() {
        return layout;
    }

    public void setSwipeBackEnable(boolean enable) {
    }

    public void setEdgeLevel(SwipeBackLayout.EdgeLevel edgeLevel) {
    }

    public void setEdgeLevel(int widthPixel) {
    }

    /** The activity swipes only while no started fragment is on the back stack. */
    public boolean swipeBackPriority() {
        return activity.getSupportFragmentManager().getBackStackEntryCount() == 0;
    }
}
