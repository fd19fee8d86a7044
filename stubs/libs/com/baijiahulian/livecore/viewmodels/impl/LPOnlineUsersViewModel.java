// Stand-in for the Baijiayun live SDK (livecore): not served by a registry; only what this project calls.
package com.baijiahulian.livecore.viewmodels.impl;

import com.baijiahulian.livecore.context.LPSDKContext;
import com.baijiahulian.livecore.viewmodels.OnlineUserVM;
import com.baijiahulian.livecore.viewmodels.SpeakQueueVM;

public class LPOnlineUsersViewModel implements OnlineUserVM {
    public LPOnlineUsersViewModel(LPSDKContext sdkContext, LPGlobalViewModel globalVM, SpeakQueueVM speakQueueVM) {
    }

    @Override
    public void destroy() {
    }
}
