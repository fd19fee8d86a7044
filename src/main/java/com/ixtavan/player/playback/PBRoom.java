/*
 * Declares what a playback room offers its screens. It covers control of a bound BJPlayerView
 * (play, pause, seek, speed, playing state and stream addresses) and a listener for player events.
 * It also covers the whole set of live-room accessors: view models, users, class-state and chat
 * observables, and requests such as class start, chat forbidding and cloud recording. Because it
 * extends LiveRoom, a playback room can be passed wherever a LiveRoom is taken. Many results and
 * state changes arrive as RxJava Observables rather than as return values.
 */
package com.ixtavan.player.playback;

import com.ixtavan.baijiashilian.liveplayer.LivePlayer;
import com.ixtavan.player.playback.mocklive.OnPlayerListener;
import com.baijiahulian.livecore.context.LiveRoom;
import com.baijiahulian.livecore.context.LPConstants;
import com.baijiahulian.livecore.context.OnLiveRoomListener;
import com.baijiahulian.livecore.launch.LPEnterRoomNative;
import com.baijiahulian.livecore.launch.LPLaunchListener;
import com.baijiahulian.livecore.listener.OnPhoneRollCallListener;
import com.baijiahulian.livecore.manager.LPNotificationManager;
import com.baijiahulian.livecore.models.LPCheckRecordStatusModel;
import com.baijiahulian.livecore.models.LPKVModel;
import com.baijiahulian.livecore.models.LPLoginModel;
import com.baijiahulian.livecore.models.LPSpeakInviteModel;
import com.baijiahulian.livecore.models.imodels.IAnnouncementModel;
import com.baijiahulian.livecore.models.imodels.IForbidChatModel;
import com.baijiahulian.livecore.models.imodels.IFreeCallResultModel;
import com.baijiahulian.livecore.models.imodels.IGiftModel;
import com.baijiahulian.livecore.models.imodels.ILoginConflictModel;
import com.baijiahulian.livecore.models.imodels.IUserInModel;
import com.baijiahulian.livecore.models.imodels.IUserModel;
import com.baijiahulian.livecore.models.responsedebug.LPResRoomDebugModel;
import com.baijiahulian.livecore.models.roomresponse.LPResRoomLoginModel;
import com.baijiahulian.livecore.viewmodels.ChatVM;
import com.baijiahulian.livecore.viewmodels.DocListVM;
import com.baijiahulian.livecore.viewmodels.OnlineUserVM;
import com.baijiahulian.livecore.viewmodels.PPTVM;
import com.baijiahulian.livecore.viewmodels.QuizVM;
import com.baijiahulian.livecore.viewmodels.ShapeVM;
import com.baijiahulian.livecore.viewmodels.SpeakQueueVM;
import com.baijiahulian.livecore.viewmodels.SurveyVM;
import com.baijiahulian.livecore.wrapper.LPPlayer;
import com.baijiahulian.livecore.wrapper.LPRecorder;
import com.baijiahulian.player.BJPlayerView;

import java.util.HashMap;

import rx.Observable;
import rx.subjects.ReplaySubject;

/**
 * A playback room: a recorded class replayed as if live. The room's video plays in a bound player
 * view, and the recorded signalling is replayed alongside it.
 */
public interface PBRoom extends LiveRoom {
    /**
     * The launch reports its steps, an LPError, or success with a LiveRoom through the listener's
     * three callbacks.
     */
    void enterRoom(LPLaunchListener listener);

    /**
     * Binds the view that the playback calls below (play, pause, seekTo, speedUp, isPlaying) refer
     * to.
     */
    void bindPlayerView(BJPlayerView videoView);

    void play();

    void pause();

    boolean isPlaying();

    void seekTo(int time);

    void speedUp(float speed);

    String getAudioUrl();

    String getVideoUrl();

    String getPackageSignalFile();

    /**
     * Receives the events that OnPlayerListener defines: video info with its duration, prepared,
     * play, pause, position updates, seek completion, speed, definition, error codes and playback
     * completion.
     */
    void setOnPlayerListener(OnPlayerListener playerListener);

    void setMessageModeTAOnly(boolean enable);

    Observable<Boolean> getObservableOfVideoStatus();

    void setOnLiveRoomListener(OnLiveRoomListener listener);

    LPRecorder getRecorder();

    IUserModel getCurrentUser();

    IUserModel getPresenterUser();

    LPPlayer getPlayer();

    IUserModel getTeacherUser();

    SpeakQueueVM getSpeakQueueVM();

    ChatVM getChatVM();

    DocListVM getDocListVM();

    OnlineUserVM getOnlineUserVM();

    LPNotificationManager getNotificationManager();

    /**
     * newPPTVM and newShapeVM differ from the get accessors in that they take the fragment or
     * receiver the new view model reports to.
     */
    PPTVM newPPTVM(PPTVM.LPPPTFragmentInterface pptFragmentView);

    ShapeVM newShapeVM(ShapeVM.LPShapeReceiverListener listener);

    SurveyVM getSurveyVM();

    QuizVM getQuizVM();

    void quitRoom();

    boolean isLiveRoom();

    void sendGift(float count, int giftType);

    Observable<IGiftModel> getObservableOfGift();

    /**
     * The outcome of the request comes back as an IFreeCallResultModel through the returned
     * Observable, not as a return value.
     */
    Observable<IFreeCallResultModel> requestFreeCall();

    Observable<IUserInModel> getObservableOfUserIn();

    Observable<String> getObservableOfUserOut();

    Observable<Integer> getObservableOfUserNumberChange();

    Observable<Void> getObservableOfClassSwitch();

    void requestClassStart();

    Observable<Void> getObservableOfClassStart();

    void requestClassEnd();

    Observable<Void> getObservableOfClassEnd();

    LPConstants.LPMediaType getRoomMediaType();

    Observable<LPResRoomDebugModel> getObservableOfDebug();

    Observable<ILoginConflictModel> getObservableOfLoginConflict();

    Observable<Boolean> getObservableOfCloudRecordStatus();

    void requestCloudRecord(boolean isRecording);

    Observable<Boolean> getObservableOfForbidAllChatStatus();

    boolean getForbidStatus();

    boolean getCloudRecordStatus();

    Observable<IAnnouncementModel> getObservableOfAnnouncementChange();

    void requestAnnouncement();

    Observable<IForbidChatModel> getObservableOfForbidChat();

    Observable<Boolean> getObservableOfIsSelfChatForbid();

    void setOnRollCallListener(OnPhoneRollCallListener onPhoneRollCallListener);

    void requestForbidAllChat(boolean isForbid);

    void changeRoomAnnouncement(String content, String url);

    void forbidChat(IUserModel lpUserModel, long gag);

    Observable<LPKVModel> getObservableOfBroadcast();

    boolean isPlayBackOffline();

    HashMap<String, String> tryLocalPPTFile();

    Observable<Void> getObservableOfReconnected();

    String getRoomTitle();

    long getRoomId();

    LPConstants.LPRoomType getRoomType();

    boolean isClassStarted();

    String getCustomerSupportDefaultExceptionMessage();

    boolean isQuit();

    Observable<LPCheckRecordStatusModel> requestIsCloudRecordAllowed();

    boolean getForbidRaiseHandStatus();

    Observable<Boolean> getObservableOfForbidRaiseHand();

    void requestForbidRaiseHand(boolean isForbidRaiseHandAllowed);

    boolean getAutoOpenCameraStatus();

    Observable<Boolean> getObservableOfShareDesktop();

    Observable<Boolean> getObservableOfPlayMedia();

    LPEnterRoomNative.LPPartnerConfig getPartnerConfig();

    int getAutoStartCloudRecordStatus();

    Observable<LPSpeakInviteModel> getObservableOfSpeakInvite();

    void sendSpeakInvite(int speakInviteCancelledByReason);

    /**
     * LivePlayer has no members, so the returned value offers nothing beyond its reference.
     */
    LivePlayer getLivePlayer();

    void sendJSCommonRoomRequest(String data);

    /**
     * A ReplaySubject also replays earlier Strings to a late subscriber, so a subscriber added
     * after notifications began still receives them.
     */
    ReplaySubject<String> getObservableOfJSNotifier();

    LPLoginModel getJSInfoMS();

    LPResRoomLoginModel getJSInfoRS();

    /**
     * Reports through an LPLaunchListener with the same three callbacks as enterRoom.
     */
    void switchRoom(LPLaunchListener launchListener);
}
