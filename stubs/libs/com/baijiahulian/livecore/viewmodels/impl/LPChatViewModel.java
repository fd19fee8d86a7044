// Stand-in for the Baijiayun live SDK (livecore): not served by a registry; only what this project calls.
package com.baijiahulian.livecore.viewmodels.impl;

import com.baijiahulian.livecore.context.LPSDKContext;
import com.baijiahulian.livecore.models.LPExpressionModel;
import com.baijiahulian.livecore.viewmodels.ChatVM;

import java.util.ArrayList;
import java.util.List;

public class LPChatViewModel implements ChatVM {
    private List<LPExpressionModel> expressions = new ArrayList<>();

    public LPChatViewModel(LPSDKContext sdkContext) {
    }

    @Override
    public void setExpressions(List<LPExpressionModel> expressions) {
        this.expressions = expressions;
    }

    @Override
    public void destroy() {
        expressions = new ArrayList<>();
    }
}
