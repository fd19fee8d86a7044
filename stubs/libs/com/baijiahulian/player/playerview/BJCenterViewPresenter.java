// Stand-in for the Baijiayun video player SDK: not served by a registry; only what this project calls.
package com.baijiahulian.player.playerview;

import android.view.View;

/**
 * The stand-in player draws no center overlay of its own.
 */
public class BJCenterViewPresenter {
    public BJCenterViewPresenter(View centerView) {
    }
}
