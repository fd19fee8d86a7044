// Stand-in for the Baijiayun live SDK (livecore): not served by a registry; only what this project calls.
package com.baijiahulian.livecore.viewmodels.impl;

import com.baijiahulian.livecore.context.LPSDKContext;
import com.baijiahulian.livecore.viewmodels.DocListVM;

public class LPDocListViewModel implements DocListVM {
    public LPDocListViewModel(LPSDKContext sdkContext) {
    }

    @Override
    public void destroy() {
    }
}
