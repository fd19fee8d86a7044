// Stand-in for the Baijiayun live SDK (livecore): not served by a registry; only what this project calls.
package com.baijiahulian.livecore.viewmodels.impl;

import com.baijiahulian.livecore.context.LPSDKContext;
import com.baijiahulian.livecore.models.LPExpressionModel;
import com.baijiahulian.livecore.viewmodels.ChatVM;

import java.util.List;

/** There is no chat screen here to show the expressions. */
public class LPChatViewModel implements ChatVM {
    public LPChatViewModel(LPSDKContext sdkContext) {
    }

    @Override
    public void setExpressions(List<LPExpressionModel> expressions) {
    }

    @Override
    public void destroy() {
    }
}
