// Stand-in for the Baijiayun live SDK (livecore): not served by a registry; only what this project calls.
package com.baijiahulian.livecore.viewmodels.impl;

import com.baijiahulian.livecore.models.LPKVModel;
import com.baijiahulian.livecore.models.roomresponse.LPResRoomUserInModel;
import com.baijiahulian.livecore.models.roomresponse.LPResRoomUserOutModel;
import com.baijiahulian.livecore.models.roomresponse.LPRoomForbidChatModel;

import rx.subjects.PublishSubject;

/**
 * Room-wide state streams. Whoever learns of a change (the room server's owner) publishes it here.
 */
public class LPGlobalViewModel {
    private final PublishSubject<LPResRoomUserInModel> userIn = PublishSubject.create();
    private final PublishSubject<LPResRoomUserOutModel> userOut = PublishSubject.create();
    private final PublishSubject<Integer> userCount = PublishSubject.create();
    private final PublishSubject<Void> classSwitch = PublishSubject.create();
    private final PublishSubject<Boolean> cloudRecord = PublishSubject.create();
    private final PublishSubject<Boolean> forbidAllChat = PublishSubject.create();
    private final PublishSubject<LPRoomForbidChatModel> forbidChatUser = PublishSubject.create();
    private final PublishSubject<Boolean> forbidChatSelf = PublishSubject.create();
    private final PublishSubject<LPKVModel> broadcast = PublishSubject.create();

    public PublishSubject<LPResRoomUserInModel> getPublishSubjectUserIn() {
        return userIn;
    }

    public PublishSubject<LPResRoomUserOutModel> getPublishSubjectUserOut() {
        return userOut;
    }

    public PublishSubject<Integer> getPublishSubjectUserCount() {
        return userCount;
    }

    public PublishSubject<Void> getPublishSubjectClassSwitch() {
        return classSwitch;
    }

    public PublishSubject<Boolean> getObservableOfCloudRecordStatus() {
        return cloudRecord;
    }

    public PublishSubject<Boolean> getObservableOfForbidAllChatStatus() {
        return forbidAllChat;
    }

    public PublishSubject<LPRoomForbidChatModel> getPublishSubjectForbidChatUser() {
        return forbidChatUser;
    }

    public PublishSubject<Boolean> getPublishSubjectForbidChatSelf() {
        return forbidChatSelf;
    }

    public PublishSubject<LPKVModel> getPublishSubjectForBroadcastRev() {
        return broadcast;
    }
}
