// Stand-in for Fragmentation (me.yokeyword:fragmentation 1.3.6): not served by the registry; only what this project calls.
package me.yokeyword.fragmentation;

import android.content.Context;
import android.widget.FrameLayout;

/** The swipe gesture is not performed by this stand-in. */
public class SwipeBackLayout extends FrameLayout {
    /** The app names no level. */
    public enum EdgeLevel { }

    public SwipeBackLayout(Context context) {
        super(context);
    }
}
