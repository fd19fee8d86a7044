// Stand-in for the Baijiayun live SDK (livecore): not served by a registry; only what this project calls.
package com.baijiahulian.livecore.network;

import com.baijiahulian.livecore.models.LPMessageDataModel;
import com.baijiahulian.livecore.models.LPMessageModel;
import com.baijiahulian.livecore.models.LPUserModel;
import com.baijiahulian.livecore.models.imodels.IUserModel;

import rx.Observable;

public interface ChatServer {
    Observable<LPMessageModel> getObservableOfReceiveMessage();

    void sendMessage(String text, LPUserModel toUser, IUserModel fromUser, String extras);

    void sendMessage(String text, LPMessageDataModel data, LPUserModel toUser, IUserModel fromUser, String extras);
}
