package com.solbedor.shenluntiku.util;

import android.app.Activity;

import com.solbedor.shenluntiku.R;

/**
 * Bottom-sheet style screen changes: call right after startActivity or finish.
 */
public class ActivityTransitions {

    /** The screen just started slides up from the bottom. */
    public static void enterFromBottom(Activity activity) {
        activity.overridePendingTransition(R.anim.slide_in_bottom, 0);
    }

    /** The screen just finished slides down and out. */
    public static void exitToBottom(Activity activity) {
        activity.overridePendingTransition(0, R.anim.slide_out_bottom);
    }
}
