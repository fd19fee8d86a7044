// Stand-in for Fragmentation (me.yokeyword:fragmentation 1.3.6): not served by the registry; only what this project calls.
package me.yokeyword.fragmentation;

import android.content.Context;
import android.widget.FrameLayout;

/** Keeps the swipe-back settings; the swipe gesture itself is not performed by this stand-in. */
public class SwipeBackLayout extends FrameLayout {
    public enum EdgeLevel { MAX, MIN, MED }

    private boolean enabled = true;
    private EdgeLevel edgeLevel = EdgeLevel.MIN;
    private int edgeWidth;

    public SwipeBackLayout(Context context) {
        super(context);
    }

    public void setEnableGesture(boolean enable) {
        enabled = enable;
    }

    public void setEdgeLevel(EdgeLevel edgeLevel) {
        this.edgeLevel = edgeLevel;
    }

    public void setEdgeLevel(int widthPixel) {
        this.edgeWidth = widthPixel;
    }
}
