// Stand-in for the Baijiayun live class UI SDK (com.baijiahulian.live.ui): not served by a registry; only what this project calls.
package com.baijiahulian.live.ui.back;

import android.content.Context;

public interface LiveBackListener {
    void goToHelpCenter(Context context);
}
