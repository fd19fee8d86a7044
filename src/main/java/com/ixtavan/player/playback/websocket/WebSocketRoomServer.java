/*
 * Serves a player's room and chat events as RxJava Observables, each built on first request from
 * an LPWSResponseOnSubscribe given this server, a model class and a string key, then cached in a
 * field. Most streams are plain cold Observables. Many are moved to the Android main thread with
 * observeOn, the page change stream is debounced, and the two speak-apply streams are hot
 * PublishSubjects fed by one eager subscription. A few request methods hand work to the object
 * returned by getManager(): the full user list, a document page's shapes and the announcement.
 * Callers must get a stream from its getter and subscribe; nothing flows until then, except for
 * the two subjects, whose source is subscribed when the getter first runs.
 */
package com.ixtavan.player.playback.websocket;

import com.ixtavan.player.core.SignalPlayer;
import com.baijiahulian.common.networkv2_ws.BJMessageBody;
import com.baijiahulian.common.networkv2_ws.BJWebSocketClient;
import com.baijiahulian.livecore.models.LPDocumentModel;
import com.baijiahulian.livecore.models.LPJsonModel;
import com.baijiahulian.livecore.models.LPMediaModel;
import com.baijiahulian.livecore.models.LPMessageDataModel;
import com.baijiahulian.livecore.models.LPMessageModel;
import com.baijiahulian.livecore.models.LPPresenterChangeModel;
import com.baijiahulian.livecore.models.LPSpeakInviteModel;
import com.baijiahulian.livecore.models.LPSurveyAnswerModel;
import com.baijiahulian.livecore.models.LPUserModel;
import com.baijiahulian.livecore.models.imodels.IUserModel;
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
import com.baijiahulian.livecore.network.ChatServer;
import com.baijiahulian.livecore.network.RoomServer;
import com.baijiahulian.livecore.utils.LPWSResponseOnSubscribe;
import com.google.gson.JsonObject;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.subjects.PublishSubject;
import rx.subjects.ReplaySubject;

/**
 * Implements both ChatServer and RoomServer, so one instance serves chat messages and room events
 * alike. Each stream passes this same instance into LPWSResponseOnSubscribe. Streams that share a
 * model class differ only in the key string passed with it.
 */
public class WebSocketRoomServer extends MockServer implements ChatServer, RoomServer {
    /**
     * Each Observable field starts null and is assigned once, inside its getter, on the first
     * call. After that the getter returns the same object, so all callers share one operator
     * chain. No method in this class sets a field back to null.
     */
    private Observable<LPMessageModel> receiveMessage;
    private Observable<LPResRoomCodeOnlyModel> callService;
    private Observable<LPResRoomDebugModel> commandReceive;

    private Observable<LPSpeakInviteModel> speakInvite;
    private Observable<LPResRoomMediaControlModel> speakApplyRes;
    private Observable<LPResRoomMediaControlModel> mediaRemoteControl;
    private Observable<LPResRoomMediaControlModel> mediaRemoteControlDeny;
    private Observable<LPResRoomLoginConflictModel> loginConflict;
    private Observable<LPJsonModel> broadcastCache;
    private Observable<LPJsonModel> broadcastReceive;
    private Observable<LPResRoomModel> classSwitch;
    private Observable<LPResRoomUserStateModel> userState;
    private Observable<LPResRoomActiveUserListModel> userActive;
    private Observable<LPResRoomUserMoreModel> userMore;
    private Observable<LPResRoomUserCountModel> userCountChange;
    private Observable<LPResRoomUserInModel> userIn;
    private Observable<LPResRoomUserOutModel> userOut;
    private Observable<LPResRoomClassStartModel> classStart;
    private Observable<LPResRoomClassEndModel> classEnd;
    private Observable<LPResRoomNoticeModel> noticeChange;
    private Observable<LPResRoomNoticeModel> notice;
    private Observable<LPResRoomDocAllModel> docAll;
    private Observable<LPResRoomDocAddModel> docAdd;
    private Observable<LPResRoomDocDelModel> docDel;
    private Observable<LPResRoomPageChangeModel> pageChange;
    private Observable<LPResRoomGiftReceiveModel> giftReceive;
    /**
     * shapeAll and shapeUpdate both carry LPResRoomShapeMultipleModel, and shapeAdd and shapeLaser
     * both carry LPResRoomShapeSingleModel; in each pair only the key handed to
     * LPWSResponseOnSubscribe tells the streams apart.
     */
    private Observable<LPResRoomShapeMultipleModel> shapeAll;
    private Observable<LPResRoomShapeSingleModel> shapeAdd;
    private Observable<LPResRoomShapeDelModel> shapeDel;
    private Observable<LPResRoomShapeMultipleModel> shapeUpdate;
    private Observable<LPResRoomShapeSingleModel> shapeLaser;
    private Observable<LPResRoomStuSpeakApplyModel> stuSpeakApply;
    private Observable<LPResRoomStuSpeakApplyModel> stuSpeakApplyDeny;
    private Observable<LPPresenterChangeModel> presenterChange;
    private Observable<LPRoomForbidChatModel> forbidChat;
    /**
     * All four media fields carry LPMediaModel, built from the keys media_publish,
     * media_publish_deny, media_republish_deny and media_republish, so a handler knows which event
     * it got only from the getter it subscribed through.
     */
    private Observable<LPMediaModel> media;
    private Observable<LPMediaModel> mediaPublishDeny;
    private Observable<LPMediaModel> mediaRepublishDeny;
    private Observable<LPMediaModel> mediaRepublish;
    /**
     * Both mock-clear fields share LPMockClearCacheModel and differ only by key.
     */
    private Observable<LPMockClearCacheModel> mockClearCache;
    private Observable<LPMockClearCacheModel> mockClearMessageOnly;
    /**
     * Only forwards the player to MockServer. No stream is built here, so every field stays null
     * until its getter runs.
     */
    public WebSocketRoomServer(SignalPlayer player) {
        super(player);
    }

    /**
     * No scheduler step is applied to this stream, unlike commandReceive and most room-state
     * streams, which go through observeOn(AndroidSchedulers.mainThread()).
     */
    @Override
    public Observable<LPMessageModel> getObservableOfReceiveMessage() {
        // Observable.create with an OnSubscribe calls that OnSubscribe once per subscriber in
        // RxJava 1. Two subscribers to this cached stream therefore make two separate calls on the
        // one LPWSResponseOnSubscribe instance, not a shared subscription.
        if(receiveMessage == null) {
            receiveMessage = Observable.create(new LPWSResponseOnSubscribe<>(this, LPMessageModel.class, "message_send"));
        }
        return receiveMessage;
    }

    @Override
    public void sendMessage(String text, LPUserModel toUserModel, IUserModel fromUserModel, String extrasText) {
    }

    @Override
    public void sendMessage(String text, LPMessageDataModel messageDataModel, LPUserModel toUserModel, IUserModel fromUserModel, String extrasText) {


    }

    @Override
    public void onStateChanged(BJWebSocketClient client, BJWebSocketClient.State state) {

    }

    @Override
    public void onSentMessageFailure(BJWebSocketClient client, BJMessageBody messageBody) {

    }

    @Override
    public void responseRollCall() {

    }

    @Override
    public Observable<LPResRoomDebugModel> getObservableOfCommandReceive() {
        // The created Observable is passed to observeOn(...) with AndroidSchedulers.mainThread(), and that
        // result, not the bare source, is what gets cached; the other main-thread streams follow
        // the same order.
        if(commandReceive == null) {
            commandReceive = Observable.create(new LPWSResponseOnSubscribe<>(this, LPResRoomDebugModel.class, "command_receive")).observeOn(AndroidSchedulers.mainThread());
        }
        return commandReceive;
    }

    @Override
    public Observable<LPResRoomStuSpeakApplyModel> getObservableOfStuSpeakApplyDeny() {
        // Unlike the cold getters, this one subscribes to the source right here, on the first
        // getter call, whether or not anyone ever subscribes to the returned subject. Every later
        // subscriber shares that single upstream subscription.
        if(stuSpeakApplyDeny == null) {
            // The subject is stored in the field before the source is subscribed, so the
            // forwarding action, which reads the field when an item arrives, always finds it set.
            stuSpeakApplyDeny = PublishSubject.create();
            // A PublishSubject replays nothing. An item that arrives after the getter call but
            // before a caller subscribes to the subject reaches no one. Items reach only the
            // subscribers attached at that moment.
            Observable.create(new LPWSResponseOnSubscribe<>(this, LPResRoomStuSpeakApplyModel.class, "speak_apply_deny"))
                    .subscribe(new Action1<LPResRoomStuSpeakApplyModel>() {
                        // Only onNext is forwarded, so the subject never receives completion or an
                        // error from the source. The raw cast is needed because the field is typed
                        // as Observable, which has no onNext.
                        @Override
                        public void call(LPResRoomStuSpeakApplyModel lpResRoomStuSpeakApplyModel) {
                            ((PublishSubject) stuSpeakApplyDeny).onNext(lpResRoomStuSpeakApplyModel);
                        }
                    });
        }
        return stuSpeakApplyDeny;
    }

    @Override
    public Observable<LPResRoomStuSpeakApplyModel> getObservableOfStuSpeakApply() {
        // Same eager pattern as the deny stream above, using the request key. The two subjects are
        // independent: subscribing to one neither starts nor shares the other, and each getter
        // starts its own upstream once.
        if(stuSpeakApply == null) {
            stuSpeakApply = PublishSubject.create();
            Observable.create(new LPWSResponseOnSubscribe<>(this, LPResRoomStuSpeakApplyModel.class, "speak_apply_req"))
                    .subscribe(new Action1<LPResRoomStuSpeakApplyModel>() {
                        @Override
                        public void call(LPResRoomStuSpeakApplyModel lpResRoomStuSpeakApplyModel) {
                            ((PublishSubject) stuSpeakApply).onNext(lpResRoomStuSpeakApplyModel);
                        }
                    });
        }
        return stuSpeakApply;
    }

    @Override
    public Observable<LPResRoomGiftReceiveModel> getObservableOfGiftReceive() {
        // With observeOn placed after create, the OnSubscribe runs when the subscription is made,
        // while each item is queued and handed to subscribers on the Android main thread.
        if(giftReceive == null) {
            giftReceive = Observable.create(new LPWSResponseOnSubscribe<>(this, LPResRoomGiftReceiveModel.class, "gift_receive")).observeOn(AndroidSchedulers.mainThread());
        }
        return giftReceive;
    }

    @Override
    public Observable<LPResRoomPageChangeModel> getObservableOfPageChange() {
        // Debounce keeps only the last item of a burst. Say page changes arrive at 0, 100 and 200
        // ms and then stop. The 0 and 100 ms items are dropped, and the 200 ms one is emitted
        // about 350 ms after it, near 550 ms. In RxJava 1, debounce(long, TimeUnit) runs its timer
        // on the computation scheduler, so subscribers get items there.
        if(pageChange == null) {
            // The 350 passed to debounce(...) is counted in milliseconds through TimeUnit.MILLISECONDS,
            // so it is 0.35 s; change the number and unit together. This stream is not given the
            // main-thread scheduler.
            pageChange = Observable.create(new LPWSResponseOnSubscribe<>(this, LPResRoomPageChangeModel.class, "page_change")).debounce(350, TimeUnit.MILLISECONDS);
        }
        return pageChange;
    }

    @Override
    public Observable<LPResRoomDocDelModel> getObservableOfDocDel() {
        if(docDel == null) {
            // Unlike docAll, the doc add and doc delete streams skip the
            // observeOn(AndroidSchedulers.mainThread()) step.
            docDel = Observable.create(new LPWSResponseOnSubscribe<>(this, LPResRoomDocDelModel.class, "doc_del"));
        }
        return docDel;
    }

    @Override
    public Observable<LPResRoomDocAddModel> getObservableOfDocAdd() {
        // Like docDel, no observeOn step, so doc-add items reach subscribers on whatever thread
        // the source emits them on.
        if(docAdd == null) {
            docAdd = Observable.create(new LPWSResponseOnSubscribe<>(this, LPResRoomDocAddModel.class, "doc_add"));
        }
        return docAdd;
    }

    @Override
    public Observable<LPResRoomDocAllModel> getObservableOfDocAll() {
        if(docAll == null) {
            docAll = Observable.create(new LPWSResponseOnSubscribe<>(this, LPResRoomDocAllModel.class, "doc_all_res")).observeOn(AndroidSchedulers.mainThread());
        }
        return docAll;
    }

    @Override
    public Observable<LPResRoomNoticeModel> getObservableOfNotice() {
        // notice and noticeChange carry the same LPResRoomNoticeModel under different keys. A
        // caller that wants both must subscribe through each getter.
        if(notice == null) {
            notice = Observable.create(new LPWSResponseOnSubscribe<>(this, LPResRoomNoticeModel.class, "notice_res")).observeOn(AndroidSchedulers.mainThread());
        }
        return notice;
    }

    @Override
    public Observable<LPResRoomNoticeModel> getObservableOfNoticeChange() {
        if(noticeChange == null) {
            noticeChange = Observable.create(new LPWSResponseOnSubscribe<>(this, LPResRoomNoticeModel.class, "notice_change")).observeOn(AndroidSchedulers.mainThread());
        }
        return noticeChange;
    }

    @Override
    public Observable<LPResRoomClassStartModel> getObservableOfClassStart() {
        // classStart and classEnd each get their own observeOn step, so each stream has its own
        // hand-off to the main thread.
        if(classStart == null) {
            classStart = Observable.create(new LPWSResponseOnSubscribe<>(this, LPResRoomClassStartModel.class, "class_start")).observeOn(AndroidSchedulers.mainThread());
        }
        return classStart;
    }

    @Override
    public Observable<LPResRoomClassEndModel> getObservableOfClassEnd() {
        if(classEnd == null) {
            classEnd = Observable.create(new LPWSResponseOnSubscribe<>(this, LPResRoomClassEndModel.class, "class_end")).observeOn(AndroidSchedulers.mainThread());
        }
        return classEnd;
    }

    @Override
    public Observable<LPResRoomUserOutModel> getObservableOfUserOut() {
        // userOut and userIn skip observeOn, unlike userMore, userState and loginConflict.
        if(userOut == null) {
            userOut = Observable.create(new LPWSResponseOnSubscribe<>(this, LPResRoomUserOutModel.class, "user_out"));
        }
        return userOut;
    }

    @Override
    public Observable<LPResRoomUserInModel> getObservableOfUserIn() {
        if(userIn == null) {
            userIn = Observable.create(new LPWSResponseOnSubscribe<>(this, LPResRoomUserInModel.class, "user_in"));
        }
        return userIn;
    }

    @Override
    public Observable<LPResRoomUserCountModel> getObservableOfUserCountChange() {
        if(userCountChange == null) {
            // each event is passed on as its user count model
            userCountChange = Observable.create(new LPWSResponseOnSubscribe<>(this, LPResRoomUserCountModel.class, "user_count_change")).map(new Func1() {
                // The Func1 is raw, so map yields a raw Observable. Its assignment to the typed
                // field compiles only as an unchecked conversion.
                @Override
                public Object call(Object res) {
                    // For a matching item the cast changes nothing. An item of another type throws
                    // ClassCastException here, and RxJava 1's map turns that into onError, which
                    // ends the stream for that subscriber.
                    return (LPResRoomUserCountModel) res;
                }
            });
        }
        return userCountChange;
    }

    @Override
    public Observable<LPResRoomLoginConflictModel> getObservableOfLoginConfict() {
        if(loginConflict == null) {
            loginConflict = Observable.create(new LPWSResponseOnSubscribe<>(this, LPResRoomLoginConflictModel.class, "login_conflict")).observeOn(AndroidSchedulers.mainThread());
        }
        return loginConflict;
    }

    @Override
    public Observable<LPResRoomUserMoreModel> getObservableOfUserMore() {
        if(userMore == null) {
                userMore = Observable.create(new LPWSResponseOnSubscribe<>(this, LPResRoomUserMoreModel.class, "user_more_res")).observeOn(AndroidSchedulers.mainThread());
        }
        return userMore;
    }

    /**
     * The page argument is ignored. requestUserMore(1) and requestUserMore(5) make the identical
     * requestAllUsers() call on the object returned by getManager().
     */
    @Override
    public void requestUserMore(int page) {
          getManager().requestAllUsers();
    }

    @Override
    public Observable<LPResRoomActiveUserListModel> getObservableOfUserActive() {
        // userActive is left on the source thread, while the neighbouring userMore and userState
        // streams are moved to the main thread.
        if(userActive == null) {
                userActive = Observable.create(new LPWSResponseOnSubscribe<>(this, LPResRoomActiveUserListModel.class, "user_active_res"));
        }
        return userActive;
    }

    @Override
    public void requestUserActive() {

    }

    @Override
    public Observable<LPResRoomUserStateModel> getObservableOfUserState() {
        if(userState == null) {
                userState = Observable.create(new LPWSResponseOnSubscribe<>(this, LPResRoomUserStateModel.class, "user_state_res")).observeOn(AndroidSchedulers.mainThread());
        }
        return userState;
    }

    @Override
    public void requestUserState(String roomId) {

    }

    @Override
    public Observable<LPResRoomModel> getObservableOfClassSwitch() {
        if(classSwitch == null) {
            // class_switch is read as a full LPResRoomModel rather than as one of the dedicated
            // response models, and it is delivered on the main thread.
            classSwitch = Observable.create(new LPWSResponseOnSubscribe<>(this, LPResRoomModel.class, "class_switch")).observeOn(AndroidSchedulers.mainThread());
        }
        return classSwitch;
    }

    @Override
    public Observable<LPJsonModel> getObservableOfBroadcastReceive() {
        if(broadcastReceive == null) {
                // broadcastReceive and broadcastCache both yield LPJsonModel, from the
                // broadcast_receive and broadcast_cache_res keys, and both are moved to the main
                // thread.
                broadcastReceive = Observable.create(new LPWSResponseOnSubscribe<>(this, LPJsonModel.class, "broadcast_receive")).observeOn(AndroidSchedulers.mainThread());
        }
        return broadcastReceive;
    }

    @Override
    public Observable<LPJsonModel> getObservableOfBroadcastCache() {
        if(broadcastCache == null) {
            broadcastCache = Observable.create(new LPWSResponseOnSubscribe<>(this, LPJsonModel.class, "broadcast_cache_res")).observeOn(AndroidSchedulers.mainThread());
        }
        return broadcastCache;
    }

    @Override
    public void requestBroadcastCache(String type) {

    }

    @Override
    public void requestBroadcastSend(String type, JsonObject jsonObject, boolean save, boolean cmd) {

    }

    @Override
    public Observable<LPResRoomLinkTypeChangeModel> getObservableOfLinkTypeChange() {
        return null;
    }

    @Override
    public Observable<LPResRoomMediaControlModel> getObservableOfMediaRemoteControlDeny() {
        if(mediaRemoteControlDeny == null) {
            // mediaRemoteControlDeny, mediaRemoteControl and speakApplyRes all carry
            // LPResRoomMediaControlModel under different keys, and all three are observed on the
            // main thread.
            mediaRemoteControlDeny = Observable.create(new LPWSResponseOnSubscribe<>(this, LPResRoomMediaControlModel.class, "media_remote_control_deny")).observeOn(AndroidSchedulers.mainThread());
        }
        return mediaRemoteControlDeny;
    }

    @Override
    public Observable<LPResRoomMediaControlModel> getObservableOfMediaRemoteControl() {
        if(mediaRemoteControl == null) {
            mediaRemoteControl = Observable.create(new LPWSResponseOnSubscribe<>(this, LPResRoomMediaControlModel.class, "media_remote_control")).observeOn(AndroidSchedulers.mainThread());
        }
        return mediaRemoteControl;
    }

    /**
     * Declared final, as are sendClassTime, requestRecordCourse, requestShapeDel and
     * requestShapeAdd, so a subclass cannot override any of these five.
     */
    @Override
    public final void requestMediaRemoteControlTrigger(LPResRoomMediaControlModel model) {
    }

    @Override
    public Observable<LPResRoomMediaControlModel> getObservableOfSpeakApplyRes() {
        if(speakApplyRes == null) {
            speakApplyRes = Observable.create(new LPWSResponseOnSubscribe<>(this, LPResRoomMediaControlModel.class, "speak_apply_res")).observeOn(AndroidSchedulers.mainThread());
        }
        return speakApplyRes;
    }

    @Override
    public Observable<LPSpeakInviteModel> getObservableOfSpeakInvite() {
        if(speakInvite == null) {
            // Unlike the speak-apply streams, speakInvite is a plain cold Observable. Each
            // subscriber triggers its own OnSubscribe call, and nothing is subscribed until a
            // caller subscribes.
            speakInvite = Observable.create(new LPWSResponseOnSubscribe<>(this, LPSpeakInviteModel.class, "speak_invite_req"));
        }
        return speakInvite;
    }

    @Override
    public void sendSpeakInviteRes(int result) {

    }

    @Override
    public void sendRemoteControl(String to, boolean open, boolean replying) {

    }

    @Override
    public final void sendClassTime(long l, long l1) {
    }

    @Override
    public final void requestRecordCourse(boolean record) {
    }

    @Override
    public Observable<LPResRoomShapeDelModel> getObservableOfShapeDel() {
        if(shapeDel == null) {
            // None of the five shape streams uses observeOn, so their items arrive on the source's
            // thread.
            shapeDel = Observable.create(new LPWSResponseOnSubscribe<>(this, LPResRoomShapeDelModel.class, "shape_del"));
        }
        return shapeDel;
    }

    @Override
    public Observable<LPResRoomShapeMultipleModel> getObservableOfShapeUpdate() {
        if(shapeUpdate == null) {
            shapeUpdate = Observable.create(new LPWSResponseOnSubscribe<>(this, LPResRoomShapeMultipleModel.class, "shape_update"));
        }
        return shapeUpdate;
    }

    @Override
    public Observable<LPResRoomShapeSingleModel> getObservableOfShapeLaser() {
        if(shapeLaser == null) {
            shapeLaser = Observable.create(new LPWSResponseOnSubscribe<>(this, LPResRoomShapeSingleModel.class, "shape_laser"));
        }
        return shapeLaser;
    }

    @Override
    public final void requestShapeDel(LPResRoomShapeDelModel model) {
    }

    @Override
    public final void requestShapeAdd(LPResRoomShapeSingleModel model) {
    }

    @Override
    public void requestShapeAll(String docId, int docPage) {
        // docId and docPage are passed through unchanged, with no null check on docId and no range
        // check on docPage. Any validation is left to requestDocShapes.
        getManager().requestDocShapes(docId, docPage);
    }

    @Override
    public Observable<LPResRoomShapeSingleModel> getObservableOfShapeAdd() {
        if(shapeAdd == null) {
            shapeAdd = Observable.create(new LPWSResponseOnSubscribe<>(this, LPResRoomShapeSingleModel.class, "shape_add"));
        }
        return shapeAdd;
    }

    @Override
    public Observable<LPResRoomShapeMultipleModel> getObservableOfShapeAll() {
        if(shapeAll == null) {
            // shape_all_res pairs with requestShapeAll above only by naming. This getter builds
            // its stream on its own, and calling requestShapeAll does not subscribe it.
            shapeAll = Observable.create(new LPWSResponseOnSubscribe<>(this, LPResRoomShapeMultipleModel.class, "shape_all_res"));
        }
        return shapeAll;
    }

    @Override
    public Observable<LPResRoomCodeOnlyModel> getObservableOfCallService() {
        if(callService == null) {
            // Cold and left on the source thread; each subscriber gets its own OnSubscribe call
            // for call_service_res.
            callService = Observable.create(new LPWSResponseOnSubscribe<>(this, LPResRoomCodeOnlyModel.class, "call_service_res"));
        }
        return callService;
    }

    @Override
    public void responseStuSpeakApply(LPUserModel userModel, boolean agree) {

    }

    @Override
    public void requestStuSpeakApply(LPUserModel targetUserModel) {

    }

    @Override
    public void requestGiftSend(LPResRoomGiftReceiveModel model) {

    }

    @Override
    public void requestPageChange(String docId, int page) {

    }

    @Override
    public void requestDocDel(String docId) {

    }

    @Override
    public void requestDocAdd(LPDocumentModel model) {

    }

    @Override
    public void requestDocAll() {

    }

    @Override
    public void requestNotice() {
        // Takes no arguments and forwards straight to requestAnnouncement() on the object returned
        // by getManager().
        getManager().requestAnnouncement();
    }

    @Override
    public void requestNoticeChange(String notice, String linkUrl) {

    }

    @Override
    public void requestClassEnd() {

    }

    @Override
    public void requestClassStart() {

    }

    @Override
    public Observable<LPMediaModel> getObservableOfMediaRepublish() {
        if(mediaRepublish == null) {
                // mediaRepublish and the three media streams below it are cold and skip observeOn,
                // so each subscriber starts its own subscription on the source thread.
                mediaRepublish = Observable.create(new LPWSResponseOnSubscribe<>(this, LPMediaModel.class, "media_republish"));
        }
        return mediaRepublish;
    }

    @Override
    public Observable<LPPresenterChangeModel> getObservableOfPresenterChange() {
        if(presenterChange == null) {
            presenterChange = Observable.create(new LPWSResponseOnSubscribe<>(this, LPPresenterChangeModel.class, "presenter_change"));
        }
        return presenterChange;
    }

    @Override
    public Observable<LPMediaModel> getObservableOfMediaRepublishDeny() {
        if(mediaRepublishDeny == null) {
            mediaRepublishDeny = Observable.create(new LPWSResponseOnSubscribe<>(this, LPMediaModel.class, "media_republish_deny"));
        }
        return mediaRepublishDeny;
    }

    @Override
    public Observable<LPMediaModel> getObservableOfMediaPublishDeny() {
        if(mediaPublishDeny == null) {
            mediaPublishDeny = Observable.create(new LPWSResponseOnSubscribe<>(this, LPMediaModel.class, "media_publish_deny"));
        }
        return mediaPublishDeny;
    }

    @Override
    public void requestMediaRepublish(LPMediaModel mediaModel) {

    }

    @Override
    public Observable<LPMediaModel> getObservableOfMedia() {
        if(media == null) {
            media = Observable.create(new LPWSResponseOnSubscribe<>(this, LPMediaModel.class, "media_publish"));
        }
        return media;
    }

    @Override
    public void requestMediaPublish(LPMediaModel mediaModel) {

    }

    /**
     * Observable.empty() completes as soon as it is subscribed. A roll-call subscriber gets
     * onCompleted at once and never an onNext.
     */
    @Override
    public Observable<LPRoomRollCallModel> getObservableOfRollCall() {
        // Builds a fresh value from Observable.empty() on every call and stores no field for it,
        // unlike the cached getters.
        return Observable.empty();
    }

    @Override
    public Observable<LPRoomForbidChatModel> getObservableOfForbidChat() {
        if(forbidChat == null) {
            // forbidChat belongs to the chat side with receiveMessage, and like it has no
            // scheduler step. Its key is message_send_forbid rather than message_send.
            forbidChat = Observable.create(new LPWSResponseOnSubscribe<>(this, LPRoomForbidChatModel.class, "message_send_forbid"));
        }
        return forbidChat;
    }

    @Override
    public void requestForbidChat(LPUserModel fromUserModel, LPUserModel toUserModel, long duration) {

    }
    @Override
    public ReplaySubject<String> getObservableOfJSCommandNotifier() {
        return null;
    }

    @Override
    public void sendCommonRequest(String url) {

    }

    @Override
    public void sendQuizReq(String quizId) {

    }

    @Override
    public void sendQuizSubmit(String quizId) {

    }

    @Override
    public Observable<LPResRoomModel> getObservableOfPresenterClear() {
        return null;
    }

    @Override
    public Observable<LPJsonModel> getObservableOfQuizRes() {
        return null;
    }

    @Override
    public Observable<LPJsonModel> getObservableOfQuizSolution() {
        return null;
    }

    @Override
    public Observable<LPJsonModel> getObservableOfQuizEnd() {
        return null;
    }

    @Override
    public Observable<LPJsonModel> getObservableOfQuizStart() {
        return null;
    }

    @Override
    public void sendSurveyAnswer(LPSurveyAnswerModel answerModel) {

    }

    @Override
    public Observable<LPResRoomSurveyStatisticWrapModel> getObservableOfSurveyStatistic() {
        return null;
    }

    @Override
    public Observable<LPResRoomSurveyReceiveModel> getObservableOfSurveyReceived() {
        return null;
    }

    @Override
    public Observable<LPResRoomPreviousSurveyModel> getObservableOfPreviousSurvey() {
        return null;
    }

    @Override
    public void requestPreviousSurvey(String roomId) {

    }

    @Override
    public Observable<LPMockClearCacheModel> getObservableOfMockClearCache() {
        // Built on the first call and cached. A subscriber can tell this stream from
        // mockClearMessageOnly only by the getter it used, since both emit LPMockClearCacheModel.
        if(mockClearCache == null) {
            mockClearCache = Observable.create(new LPWSResponseOnSubscribe<>(this, LPMockClearCacheModel.class, "mock_clear_cache"));
        }
        return mockClearCache;
    }

    @Override
    public Observable<LPMockClearCacheModel> getObservableOfMockClearMessageOnly() {
        // Same shape as mockClearCache with the mock_clear_message_only key: cold, not moved to
        // the main thread, and each subscription runs the OnSubscribe again.
        if(mockClearMessageOnly == null) {
            mockClearMessageOnly = Observable.create(new LPWSResponseOnSubscribe<>(this, LPMockClearCacheModel.class, "mock_clear_message_only"));
        }
        return mockClearMessageOnly;
    }
}
