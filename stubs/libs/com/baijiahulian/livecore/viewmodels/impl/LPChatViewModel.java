// Stand-in for the Baijiayun live SDK (livecore): not served by a registry; only what this project calls.
package com.baijiahulian.livecore.viewmodels.impl;

import com.baijiahulian.livecore.context.LPSDKContext;
import com.baijiahulian.livecore.models.LPExpressionModel;
import com.baijiahulian.livecore.models.LPMessageModel;
import com.baijiahulian.livecore.viewmodels.ChatVM;

import java.util.List;

import rx.Observable;

/** The room's chat as its chat server receives it. There is no chat screen here to show the expressions. */
public class LPChatViewModel implements ChatVM {
    private final LPSDKContext sdkContext;

    public LPChatViewModel(LPSDKContext sdkContext) {
        this.sdkContext = sdkContext;
    }

    @Override
    public void setExpressions(List<LPExpressionModel> expressions) {
    }

    @Override
    public Observable<LPMessageModel> getObservableOfReceiveMessage() {
        return sdkContext.getChatServer().getObservableOfReceiveMessage();
    }

    @Override
    public void destroy() {
    }
}
