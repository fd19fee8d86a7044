// Stand-in for the Baijiayun video player SDK: not served by a registry; only what this project calls.
package com.baijiahulian.player.playerview;

import android.view.View;

/**
 * The stand-in player draws no top bar of its own, so there is no title or back button to set.
 */
public class BJTopViewPresenter implements IPlayerTopContact.TopView {
    public BJTopViewPresenter(View topView) {
    }

    public void setOnBackClickListener(View.OnClickListener listener) {
    }

    @Override
    public void setTitle(String title) {
    }
}
