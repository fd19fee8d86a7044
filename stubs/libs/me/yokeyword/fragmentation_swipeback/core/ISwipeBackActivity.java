// Stand-in for Fragmentation swipe-back (me.yokeyword:fragmentation_swipeback 1.3.6): not served by the registry; only what this project calls.
package me.yokeyword.fragmentation_swipeback.core;

import me.yokeyword.fragmentation.SwipeBackLayout;

public interface ISwipeBackActivity {
    SwipeBackLayout getSwipeBackLayout();

    void setSwipeBackEnable(boolean enable);

    void setEdgeLevel(SwipeBackLayout.EdgeLevel edgeLevel);

    void setEdgeLevel(int widthPixel);

    boolean swipeBackPriority();
}
