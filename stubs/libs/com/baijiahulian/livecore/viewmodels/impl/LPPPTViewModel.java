// Stand-in for the Baijiayun live SDK (livecore): not served by a registry; only what this project calls.
package com.baijiahulian.livecore.viewmodels.impl;

import com.baijiahulian.livecore.context.LPSDKContext;
import com.baijiahulian.livecore.viewmodels.DocListVM;
import com.baijiahulian.livecore.viewmodels.PPTVM;

public class LPPPTViewModel implements PPTVM {
    public LPPPTViewModel(PPTVM.LPPPTFragmentInterface view, LPSDKContext sdkContext, DocListVM docListVM) {
    }
}
