// Stand-in for the Baijiayun live SDK (livecore): not served by a registry; only what this project calls.
package com.baijiahulian.livecore.network;

import com.baijiahulian.livecore.models.LPDocumentModel;
import com.baijiahulian.livecore.models.LPJsonModel;
import com.baijiahulian.livecore.models.LPMediaModel;
import com.baijiahulian.livecore.models.LPPresenterChangeModel;
import com.baijiahulian.livecore.models.LPSpeakInviteModel;
import com.baijiahulian.livecore.models.LPSurveyAnswerModel;
import com.baijiahulian.livecore.models.LPUserModel;
import com.baijiahulian.livecore.models.responsedebug.LPResRoomDebugModel;
import com.baijiahulian.livecore.models.roomresponse.LPMockClearCacheModel;
import com.baijiahulian.livecore.models.roomresponse.LPResRoomActiveUserListModel;
import com.baijiahulian.livecore.models.roomresponse.LPResRoomClassEndModel;
import com.baijiahulian.livecore.models.roomresponse.LPResRoomClassStartModel;
import com.baijiahulian.livecore.models.roomresponse.LPResRoomCodeOnlyModel;
import com.baijiahulian.livecore.models.roomresponse.LPResRoomDocAddModel;
import com.baijiahulian.livecore.models.roomresponse.LPResRoomDocAllModel;
import com.baijiahulian.livecore.models.roomresponse.LPResRoomDocDelModel;
import com.baijiahulian.livecore.models.roomresponse.LPResRoomGiftReceiveModel;
import com.baijiahulian.livecore.models.roomresponse.LPResRoomLinkTypeChangeModel;
import com.baijiahulian.livecore.models.roomresponse.LPResRoomLoginConflictModel;
import com.baijiahulian.livecore.models.roomresponse.LPResRoomMediaControlModel;
import com.baijiahulian.livecore.models.roomresponse.LPResRoomModel;
import com.baijiahulian.livecore.models.roomresponse.LPResRoomNoticeModel;
import com.baijiahulian.livecore.models.roomresponse.LPResRoomPageChangeModel;
import com.baijiahulian.livecore.models.roomresponse.LPResRoomPreviousSurveyModel;
import com.baijiahulian.livecore.models.roomresponse.LPResRoomShapeDelModel;
import com.baijiahulian.livecore.models.roomresponse.LPResRoomShapeMultipleModel;
import com.baijiahulian.livecore.models.roomresponse.LPResRoomShapeSingleModel;
import com.baijiahulian.livecore.models.roomresponse.LPResRoomStuSpeakApplyModel;
import com.baijiahulian.livecore.models.roomresponse.LPResRoomSurveyReceiveModel;
import com.baijiahulian.livecore.models.roomresponse.LPResRoomSurveyStatisticWrapModel;
import com.baijiahulian.livecore.models.roomresponse.LPResRoomUserCountModel;
import com.baijiahulian.livecore.models.roomresponse.LPResRoomUserInModel;
import com.baijiahulian.livecore.models.roomresponse.LPResRoomUserMoreModel;
import com.baijiahulian.livecore.models.roomresponse.LPResRoomUserOutModel;
import com.baijiahulian.livecore.models.roomresponse.LPResRoomUserStateModel;
import com.baijiahulian.livecore.models.roomresponse.LPRoomForbidChatModel;
import com.baijiahulian.livecore.models.roomresponse.LPRoomRollCallModel;
import com.google.gson.JsonObject;

import rx.Observable;
import rx.subjects.ReplaySubject;

/**
 * The room's signalling: one stream per message type and one request per command.
 */
public interface RoomServer {
    void responseRollCall();

    Observable<LPResRoomDebugModel> getObservableOfCommandReceive();

    Observable<LPResRoomStuSpeakApplyModel> getObservableOfStuSpeakApplyDeny();

    Observable<LPResRoomStuSpeakApplyModel> getObservableOfStuSpeakApply();

    Observable<LPResRoomGiftReceiveModel> getObservableOfGiftReceive();

    Observable<LPResRoomPageChangeModel> getObservableOfPageChange();

    Observable<LPResRoomDocDelModel> getObservableOfDocDel();

    Observable<LPResRoomDocAddModel> getObservableOfDocAdd();

    Observable<LPResRoomDocAllModel> getObservableOfDocAll();

    Observable<LPResRoomNoticeModel> getObservableOfNotice();

    Observable<LPResRoomNoticeModel> getObservableOfNoticeChange();

    Observable<LPResRoomClassStartModel> getObservableOfClassStart();

    Observable<LPResRoomClassEndModel> getObservableOfClassEnd();

    Observable<LPResRoomUserOutModel> getObservableOfUserOut();

    Observable<LPResRoomUserInModel> getObservableOfUserIn();

    Observable<LPResRoomUserCountModel> getObservableOfUserCountChange();

    Observable<LPResRoomLoginConflictModel> getObservableOfLoginConfict();

    Observable<LPResRoomUserMoreModel> getObservableOfUserMore();

    void requestUserMore(int page);

    Observable<LPResRoomActiveUserListModel> getObservableOfUserActive();

    void requestUserActive();

    Observable<LPResRoomUserStateModel> getObservableOfUserState();

    void requestUserState(String roomId);

    Observable<LPResRoomModel> getObservableOfClassSwitch();

    Observable<LPJsonModel> getObservableOfBroadcastReceive();

    Observable<LPJsonModel> getObservableOfBroadcastCache();

    void requestBroadcastCache(String type);

    void requestBroadcastSend(String type, JsonObject jsonObject, boolean save, boolean cmd);

    Observable<LPResRoomLinkTypeChangeModel> getObservableOfLinkTypeChange();

    Observable<LPResRoomMediaControlModel> getObservableOfMediaRemoteControlDeny();

    Observable<LPResRoomMediaControlModel> getObservableOfMediaRemoteControl();

    void requestMediaRemoteControlTrigger(LPResRoomMediaControlModel model);

    Observable<LPResRoomMediaControlModel> getObservableOfSpeakApplyRes();

    Observable<LPSpeakInviteModel> getObservableOfSpeakInvite();

    void sendSpeakInviteRes(int result);

    void sendRemoteControl(String to, boolean open, boolean replying);

    void sendClassTime(long l, long l1);

    void requestRecordCourse(boolean record);

    Observable<LPResRoomShapeDelModel> getObservableOfShapeDel();

    Observable<LPResRoomShapeMultipleModel> getObservableOfShapeUpdate();

    Observable<LPResRoomShapeSingleModel> getObservableOfShapeLaser();

    void requestShapeDel(LPResRoomShapeDelModel model);

    void requestShapeAdd(LPResRoomShapeSingleModel model);

    void requestShapeAll(String docId, int docPage);

    Observable<LPResRoomShapeSingleModel> getObservableOfShapeAdd();

    Observable<LPResRoomShapeMultipleModel> getObservableOfShapeAll();

    Observable<LPResRoomCodeOnlyModel> getObservableOfCallService();

    void responseStuSpeakApply(LPUserModel userModel, boolean agree);

    void requestStuSpeakApply(LPUserModel targetUserModel);

    void requestGiftSend(LPResRoomGiftReceiveModel model);

    void requestPageChange(String docId, int page);

    void requestDocDel(String docId);

    void requestDocAdd(LPDocumentModel model);

    void requestDocAll();

    void requestNotice();

    void requestNoticeChange(String notice, String linkUrl);

    void requestClassEnd();

    void requestClassStart();

    Observable<LPMediaModel> getObservableOfMediaRepublish();

    Observable<LPPresenterChangeModel> getObservableOfPresenterChange();

    Observable<LPMediaModel> getObservableOfMediaRepublishDeny();

    Observable<LPMediaModel> getObservableOfMediaPublishDeny();

    void requestMediaRepublish(LPMediaModel mediaModel);

    Observable<LPMediaModel> getObservableOfMedia();

    void requestMediaPublish(LPMediaModel mediaModel);

    Observable<LPRoomRollCallModel> getObservableOfRollCall();

    Observable<LPRoomForbidChatModel> getObservableOfForbidChat();

    void requestForbidChat(LPUserModel fromUserModel, LPUserModel toUserModel, long duration);

    ReplaySubject<String> getObservableOfJSCommandNotifier();

    void sendCommonRequest(String url);

    void sendQuizReq(String quizId);

    void sendQuizSubmit(String quizId);

    Observable<LPResRoomModel> getObservableOfPresenterClear();

    Observable<LPJsonModel> getObservableOfQuizRes();

    Observable<LPJsonModel> getObservableOfQuizSolution();

    Observable<LPJsonModel> getObservableOfQuizEnd();

    Observable<LPJsonModel> getObservableOfQuizStart();

    void sendSurveyAnswer(LPSurveyAnswerModel answerModel);

    Observable<LPResRoomSurveyStatisticWrapModel> getObservableOfSurveyStatistic();

    Observable<LPResRoomSurveyReceiveModel> getObservableOfSurveyReceived();

    Observable<LPResRoomPreviousSurveyModel> getObservableOfPreviousSurvey();

    void requestPreviousSurvey(String roomId);

    Observable<LPMockClearCacheModel> getObservableOfMockClearCache();

    Observable<LPMockClearCacheModel> getObservableOfMockClearMessageOnly();
}
