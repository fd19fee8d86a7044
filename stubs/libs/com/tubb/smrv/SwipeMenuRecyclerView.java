// Stand-in for SwipeMenuRecyclerView (com.tubb.smrv:swipemenu-recyclerview 5.4.8): not served by the registry; only what this project calls.
package com.tubb.smrv;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/** A RecyclerView whose rows may be SwipeHorizontalMenuLayouts; the rows do the swiping. */
public class SwipeMenuRecyclerView extends RecyclerView {
    public SwipeMenuRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
