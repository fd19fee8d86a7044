/*
 * Presents recorded playback as a live room by implementing PBRoom, the live-room error listener
 * and the player-view listener. Each constructor builds a fixed chain of TaskItems: online it
 * fetches room info, emoji, the signal file, chat files and cache; offline it starts from a
 * package or download, then cache, then the offline path. enterRoom runs the chain in an
 * LPSDKTaskQueue, and LaunchQueueListener reports progress and, once the queue completes, hands
 * roomData to the bound BJPlayerView. Playback controls go to SignalPlayer, and player-view
 * callbacks feed position, pause and seek back into it before reaching the OnPlayerListener. Media
 * and presenter-change events keep videoOnMap and presenterId up to date, which drives a throttled
 * video-status stream. Many live-only operations do nothing, return null or false, or throw
 * UnsupportedOperationException.
 */
package com.ixtavan.player.playback.mocklive;

import android.content.Context;
import android.text.TextUtils;

import com.ixtavan.baijiashilian.liveplayer.LivePlayer;
import com.ixtavan.player.core.EngineLog;
import com.ixtavan.player.core.SignalPlayer;
import com.ixtavan.player.playback.PBRoom;
import com.ixtavan.player.playback.util.PlaybackUtils;
import com.ixtavan.player.playback.bean.ExpressionBean;
import com.ixtavan.player.playback.bean.PBRoomData;
import com.ixtavan.player.playback.dataloader.ChatFileDownloadTask;
import com.ixtavan.player.playback.dataloader.OfflinePackageTask;
import com.ixtavan.player.playback.dataloader.PBDataLoader;
import com.ixtavan.player.playback.dataloader.PlaybackCacheTask;
import com.ixtavan.player.playback.dataloader.PlaybackDownloadTask;
import com.baijiahulian.common.cache.disk.DiskCacheV2;
import com.baijiahulian.common.networkv2.HttpException;
import com.baijiahulian.livecore.context.LPConstants;
import com.baijiahulian.livecore.context.LPError;
import com.baijiahulian.livecore.context.LPSDKContext;
import com.baijiahulian.livecore.context.OnLiveRoomListener;
import com.baijiahulian.livecore.launch.LPEnterRoomNative;
import com.baijiahulian.livecore.launch.LPLaunchListener;
import com.baijiahulian.livecore.listener.OnPhoneRollCallListener;
import com.baijiahulian.livecore.manager.LPNotificationManager;
import com.baijiahulian.livecore.models.LPCheckRecordStatusModel;
import com.baijiahulian.livecore.models.LPExpressionModel;
import com.baijiahulian.livecore.models.LPKVModel;
import com.baijiahulian.livecore.models.LPLoginModel;
import com.baijiahulian.livecore.models.LPMediaModel;
import com.baijiahulian.livecore.models.LPPresenterChangeModel;
import com.baijiahulian.livecore.models.LPSpeakInviteModel;
import com.baijiahulian.livecore.models.imodels.IAnnouncementModel;
import com.baijiahulian.livecore.models.imodels.IForbidChatModel;
import com.baijiahulian.livecore.models.imodels.IFreeCallResultModel;
import com.baijiahulian.livecore.models.imodels.IGiftModel;
import com.baijiahulian.livecore.models.imodels.ILoginConflictModel;
import com.baijiahulian.livecore.models.imodels.IUserInModel;
import com.baijiahulian.livecore.models.imodels.IUserModel;
import com.baijiahulian.livecore.models.responsedebug.LPResRoomDebugModel;
import com.baijiahulian.livecore.models.roomresponse.LPResRoomClassEndModel;
import com.baijiahulian.livecore.models.roomresponse.LPResRoomClassStartModel;
import com.baijiahulian.livecore.models.roomresponse.LPResRoomCodeOnlyModel;
import com.baijiahulian.livecore.models.roomresponse.LPResRoomGiftReceiveModel;
import com.baijiahulian.livecore.models.roomresponse.LPResRoomLoginConflictModel;
import com.baijiahulian.livecore.models.roomresponse.LPResRoomLoginModel;
import com.baijiahulian.livecore.models.roomresponse.LPResRoomNoticeModel;
import com.baijiahulian.livecore.models.roomresponse.LPResRoomUserInModel;
import com.baijiahulian.livecore.models.roomresponse.LPResRoomUserOutModel;
import com.baijiahulian.livecore.models.roomresponse.LPRoomForbidChatModel;
import com.baijiahulian.livecore.utils.LPErrorPrintSubscriber;
import com.baijiahulian.livecore.utils.LPSDKTaskQueue;
import com.baijiahulian.livecore.utils.LPSDKTaskQueue.TaskItem;
import com.baijiahulian.livecore.viewmodels.ChatVM;
import com.baijiahulian.livecore.viewmodels.DocListVM;
import com.baijiahulian.livecore.viewmodels.OnlineUserVM;
import com.baijiahulian.livecore.viewmodels.PPTVM;
import com.baijiahulian.livecore.viewmodels.QuizVM;
import com.baijiahulian.livecore.viewmodels.ShapeVM;
import com.baijiahulian.livecore.viewmodels.SpeakQueueVM;
import com.baijiahulian.livecore.viewmodels.SurveyVM;
import com.baijiahulian.livecore.viewmodels.impl.LPChatViewModel;
import com.baijiahulian.livecore.viewmodels.impl.LPDocListViewModel;
import com.baijiahulian.livecore.viewmodels.impl.LPOnlineUsersViewModel;
import com.baijiahulian.livecore.viewmodels.impl.LPPPTViewModel;
import com.baijiahulian.livecore.viewmodels.impl.LPShapeViewModel;
import com.baijiahulian.livecore.wrapper.LPPlayer;
import com.baijiahulian.livecore.wrapper.LPRecorder;
import com.baijiahulian.player.BJPlayerView;
import com.baijiahulian.player.OnPlayerViewListener;
import com.baijiahulian.player.bean.SectionItem;
import com.baijiahulian.player.bean.VideoItem;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.functions.Func2;
import rx.subjects.PublishSubject;
import rx.subjects.ReplaySubject;

/**
 * 模拟直播间，用来包装回放房间数据
 */

public class MockLiveRoom implements PBRoom, OnLiveRoomListener, OnPlayerViewListener {

    /**
     * Shared with MockLiveContext and PlaybackCacheTask. play, pause, seekTo and speedUp all go
     * here, and the player-view callbacks keep its position in step with the video.
     */
    private SignalPlayer playerCore;
    /**
     * Set only by bindPlayerView and cleared by quitRoom. If it is still null when the launch
     * queue completes, launch succeeds but no video is loaded or started.
     */
    private BJPlayerView playerView;

    /**
     * Every constructor overwrites this value. It selects partnerType in bindPlayerView and
     * supplies the type passed to RoomInfoTask and EmojiTask.
     */
    private LPConstants.LPDeployType deployType = LPConstants.LPDeployType.Product;
    /**
     * Created only by the online constructor, and only the online tasks (room info, emoji, signal
     * and chat downloads) use it. The offline constructors leave it null.
     */
    private PBDataLoader mDataLoader;
    /**
     * Stays null if DiskCacheV2.create throws, and construction still goes on. RoomInfoTask
     * null-checks it before writing.
     */
    private DiskCacheV2 diskCache;
    /**
     * Filled by RoomInfoTask (online) or OfflinePathTask (offline). Later tasks dereference it
     * without checks, so the task order matters. The URL getters return null while it is unset.
     */
    private PBRoomData roomData;
    private LPSDKContext sdkContext;
    /**
     * Created anew on each enterRoom and stopped by quitRoom. EmojiTask reads its state when its
     * callback fires.
     */
    private LPSDKTaskQueue taskQueue;
    private Subscription subscription;
    private LPLaunchListener launchListener;
    private OnLiveRoomListener liveRoomListener;
    /**
     * Chosen by the constructor. At launch completion it selects between setVideoPath plus
     * playVideo and videoItemLoaded, and it gates loading expressions from local files.
     */
    private boolean offlinePlayback = false;

    private OnPlayerListener playerListener;
    /**
     * Passed to PBDataLoader and BJPlayerView.initPartner. The offline constructors keep the
     * default.
     */
    private int encryptType = 1;
    /**
     * Armed by onPlayCompleted and consumed by the next onPlay, so the extra playerCore.seekTo
     * runs exactly once per completion.
     */
    private boolean seekOnPlay = false;
    /**
     * Empty until the first presenter-change event. While it is empty, subscribeMedia follows the
     * teacher's media events instead.
     */
    private String presenterId = "";
    /**
     * Maps user id to the videoOn flag of that user's latest media event. It is written and read
     * inside operators placed before observeOn(mainThread), so access happens on whatever thread
     * the room server emits on; hence the concurrent map.
     */
    private Map<String, Boolean> videoOnMap;
    /**
     * Created lazily by getObservableOfVideoStatus. Both emitters null-check it, so status changes
     * that arrive before anyone asks for the observable are dropped.
     */
    private PublishSubject<Boolean> videoStatusSubject;

    // viewModels
    private ChatVM chatVM;
    private DocListVM docListVM;
    private OnlineUserVM onlineUserVM;

    /**
     * Built once per constructor in execution order, then re-added to a new queue by enterRoom.
     */
    private TaskItem<PBRoomData>[] taskItems;

    /**
     * 在线回放的构造方法
     */
    @SuppressWarnings("unchecked")
    public MockLiveRoom(Context context, long roomId, String token, LPConstants.LPDeployType type) {
        // Defaults encryptType to 1. The next constructor then fills partnerId with -1.
        this(context, roomId, token, type, 1);
    }

    public MockLiveRoom(Context context, long roomId, String token, LPConstants.LPDeployType type, int encryptType) {
        // partnerId -1 goes unchanged to PBDataLoader.loadRoomInfo when the caller supplies none.
        this(context, roomId, -1, token, type, encryptType);
    }

    public MockLiveRoom(Context context, long roomId, long partnerId, String token, LPConstants.LPDeployType type) {
        this(context, roomId, partnerId, token, type, 1);
    }

    /**
     * Online playback constructor. It wires the signal player into a MockLiveContext, creates the
     * authenticated data loader and disk cache, and lists the launch tasks; nothing runs until
     * enterRoom.
     */
    @SuppressWarnings("unchecked")
    public MockLiveRoom(Context context, long roomId, long partnerId, String token, LPConstants.LPDeployType deployType, int encryptType) {
        this.deployType = deployType;
        offlinePlayback = false;

        playerCore = new SignalPlayer();
        // Turns engine logging off each time a room is constructed.
        EngineLog.setEnable(false);

        // The context is built on playerCore so that room events come from the signal player. Its
        // errors come back through onError(LPError), which forwards them to liveRoomListener.
        sdkContext = new MockLiveContext(context, playerCore);
        sdkContext.setErrorListener(this);

        // Token and encryptType travel with every online download through this loader. In the task
        // array below, RoomInfoTask must come first because every later task reads roomData;
        // emoji, signal file, single chat file, sliced chat files and the cache task follow in
        // that order.
        mDataLoader = new PBDataLoader(token, encryptType);
        mDataLoader.setUaString(PlaybackUtils.getUserAgent(context));
        videoOnMap = new ConcurrentHashMap<>();

        // If cache creation fails, the trace is printed and diskCache stays null, so room info is
        // simply not cached.
        try {
            diskCache = DiskCacheV2.create(new File(context.getCacheDir(), "baijiacloud/"), 20180521, 50 * 1024);
        } catch (IOException e) {
            e.printStackTrace();
        }
        this.encryptType = encryptType;

        //以下关联各任务顺序
        taskItems = new TaskItem[]{
                new RoomInfoTask(roomId, partnerId, deployType.getType(), false),           // 获取配置
                new EmojiTask(deployType.getType(), String.valueOf(roomId)),                // 下载表情
                new SignalFileTask(),                                                       // 下载信令文件
                new ChatFileTask(),                                                         // 下载聊天文件
                new ChatFilesTask(),                                                        // 分片聊天文件
                new PlaybackCacheTask(playerCore, context.getCacheDir() + File.separator + "baijiacloud" + File.separator, roomId)
        };
    }

    /**
     * 离线播放的构造方法
     */
    @SuppressWarnings("unchecked")
    public MockLiveRoom(Context context, long roomId, LPConstants.LPDeployType deployType, File cacheDir, String cacheFileName) {
        // Offline constructor working from a package name. No data loader is created, and the
        // launch chain is package task, cache task, then OfflinePathTask with cacheDir's absolute
        // path as the video path.
        this.deployType = deployType;
        offlinePlayback = true;

        playerCore = new SignalPlayer();
        EngineLog.setEnable(false);

        sdkContext = new MockLiveContext(context, playerCore);
        sdkContext.setErrorListener(this);

        videoOnMap = new ConcurrentHashMap<>();
        try {
            diskCache = DiskCacheV2.create(new File(context.getCacheDir(), "baijiacloud/"), 20180521, 50 * 1024);
        } catch (IOException e) {
            e.printStackTrace();
        }

        // OfflinePathTask must stay last, because it casts the previous task's result to
        // PBRoomData and stamps the video path on it.
        taskItems = new TaskItem[]{
                new OfflinePackageTask(cacheFileName),
                new PlaybackCacheTask(playerCore, context.getCacheDir() + File.separator + "baijiacloud" + File.separator, roomId),
                new OfflinePathTask(cacheDir.getAbsolutePath())
        };
    }

    /**
     * 离线播放的其他构造方法
     * @param url : 离线回放文件的下载地址
     */
    @SuppressWarnings("unchecked")
    public MockLiveRoom(Context context, long roomId, LPConstants.LPDeployType deployType, String cacheFileDir, String url) {
        // Offline constructor that starts from a URL. It has the same shape as the one above, but
        // a PlaybackDownloadTask heads the chain.
        this.deployType = deployType;
        offlinePlayback = true;

        playerCore = new SignalPlayer();
        EngineLog.setEnable(false);

        sdkContext = new MockLiveContext(context, playerCore);
        sdkContext.setErrorListener(this);

        videoOnMap = new ConcurrentHashMap<>();
        try {
            diskCache = DiskCacheV2.create(new File(context.getCacheDir(), "baijiacloud/"), 20180521, 50 * 1024);
        } catch (IOException e) {
            e.printStackTrace();
        }

        // The download target is the baijiacloud/playback/ cache folder, the same folder quitRoom
        // deletes recursively.
        taskItems = new TaskItem[]{
                new PlaybackDownloadTask(url, new File(context.getCacheDir(), "baijiacloud/playback/")),
                new PlaybackCacheTask(playerCore, context.getCacheDir() + File.separator + "baijiacloud" + File.separator, roomId),
                new OfflinePathTask(cacheFileDir)
        };
    }

    @Override
    public void enterRoom(LPLaunchListener listener) {
        // A fresh queue is created on each call, with a LaunchQueueListener bound to this
        // listener. The same TaskItem instances from the constructor are added in array order.
        taskQueue = new LPSDKTaskQueue(new LaunchQueueListener(listener));
        for (TaskItem<PBRoomData> taskItem: taskItems) {
            taskQueue.addTaskItem(taskItem);
        }
        taskQueue.start();

        // quitRoom clears this field, but launch callbacks go through LaunchQueueListener's own
        // copy of the listener.
        this.launchListener = listener;
    }

    @Override
    public void bindPlayerView(BJPlayerView videoView) {
        if (videoView != null) {
            this.playerView = videoView;

            //注意：0:测试服   1:预发布  2:正式环境
            int partnerType = 2;
            // Deploy types not covered by these cases keep partnerType 2.
            switch (deployType) {
                case Product:
                    partnerType = 2;
                    break;
                case Beta:
                    partnerType = 1;
                    break;
                case Test:
                    partnerType = 0;
                    break;
            }
            playerView.initPartner(0, partnerType, encryptType);
            // From here on, view events arrive at this class's OnPlayerViewListener methods, which
            // sync playerCore before notifying playerListener.
            playerView.setOnPlayerViewListener(this);
        }
    }

    @Override
    public void play() {
        // Drives only the signal player. The video view starts through its presenter at launch or
        // through its own controls.
        playerCore.start();
    }

    @Override
    public void pause() {
        playerCore.pause();
    }

    @Override
    public boolean isPlaying() {
        // Reads the view, not playerCore, so this returns false before bindPlayerView.
        return playerView != null && playerView.isPlaying();
    }

    @Override
    public void seekTo(int time) {
        playerCore.seekTo(time);
    }

    @Override
    public void speedUp(float speed) {
        playerCore.speedUp(speed);
    }

    @Override
    public String getAudioUrl() {
        return roomData != null ? roomData.audioUrl : null;
    }

    @Override
    public String getVideoUrl() {
        // Comes from the bound view, not from roomData, so it is null until bindPlayerView runs.
        return playerView != null ? playerView.getVideoPath() : null;
    }

    @Override
    public String getPackageSignalFile() {
        return roomData != null && roomData.packageSignal != null
                ? roomData.packageSignal.packageUrl : null;
    }
    
    @Override
    public void setOnPlayerListener(OnPlayerListener playerListener) {
        this.playerListener = playerListener;
    }

    @Override
    public void setMessageModeTAOnly(boolean enable) {
        if (playerCore != null) {
            // Forwards the flag to the signal player's message filter. It is skipped when
            // playerCore is absent.
            playerCore.clearMessages(enable);
        }
    }

    @Override
    public Observable<Boolean> getObservableOfVideoStatus() {
        // All callers share one subject, but each call wraps it in a new throttled observable.
        if (videoStatusSubject == null) {
            videoStatusSubject = PublishSubject.create();
        }
        // Only the last value in each 500 ms window is emitted. For example, true followed by
        // false 100 ms later delivers only false.
        return videoStatusSubject.throttleLast(500, TimeUnit.MILLISECONDS);
    }

    /**
     * Merges first-time and republished media events and records every user's videoOn flag. It
     * then keeps only the presenter's events, or the teacher's while no presenter is known,
     * throttles them to one per 200 ms, and emits videoOn into videoStatusSubject on the main
     * thread. LaunchQueueListener subscribes it at queue start.
     */
    private void subscribeMedia() {
        sdkContext.getRoomServer().getObservableOfMedia()
                .mergeWith(sdkContext.getRoomServer().getObservableOfMediaRepublish())
                .map(new Func1<LPMediaModel, LPMediaModel>() {
                    @Override
                    public LPMediaModel call(LPMediaModel mediaModel) {
                        // Recording happens before the filter, so the map also holds non-presenter
                        // users. subscribePresenterChange needs this to report a new presenter's
                        // state immediately.
                        videoOnMap.put(mediaModel.getUser().getUserId(), mediaModel.videoOn);
                        return mediaModel;
                    }
                })
                .filter(new Func1<LPMediaModel, Boolean>() {
                    @Override
                    public Boolean call(LPMediaModel mediaModel) {
                        // Example: with presenterId empty, a teacher's event passes and a
                        // student's is dropped. Once presenterId is set to some id, only events
                        // from that user id pass.
                        return (TextUtils.isEmpty(presenterId) && mediaModel.getUser().getType() == LPConstants.LPUserType.Teacher)
                                || presenterId.equals(mediaModel.getUser().getUserId());
                    }
                })
                .throttleLast(200, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LPErrorPrintSubscriber<LPMediaModel>() {
                    @Override
                    public void call(LPMediaModel lpMediaModel) {
                        if (videoStatusSubject != null) {
                            videoStatusSubject.onNext(lpMediaModel.videoOn);
                        }
                    }
                });
    }

    /**
     * Keeps presenterId current, and when a media event for the new presenter has already been
     * seen, emits that user's stored videoOn flag. This lets the status follow a presenter switch
     * without waiting for new media events.
     */
    private void subscribePresenterChange() {
        sdkContext.getRoomServer().getObservableOfPresenterChange()
                .map(new Func1<LPPresenterChangeModel, LPPresenterChangeModel>() {
                    @Override
                    public LPPresenterChangeModel call(LPPresenterChangeModel lpPresenterChangeModel) {
                        // This must run before the filter, because the filter and the subscriber
                        // read the field rather than the event.
                        presenterId = lpPresenterChangeModel.presenterId;
                        return lpPresenterChangeModel;
                    }
                })
                .filter(new Func1<LPPresenterChangeModel, Boolean>() {
                    @Override
                    public Boolean call(LPPresenterChangeModel lpPresenterChangeModel) {
                        // A presenter with no recorded media event is skipped. Their first media
                        // event then reaches videoStatusSubject through subscribeMedia.
                        return videoOnMap.containsKey(presenterId);
                    }
                })
                .throttleLast(200, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LPErrorPrintSubscriber<LPPresenterChangeModel>() {
                    @Override
                    public void call(LPPresenterChangeModel lpPresenterChangeModel) {
                        if (videoStatusSubject != null) {
                            videoStatusSubject.onNext(videoOnMap.get(presenterId));
                        }
                    }
                });
    }

    @Override
    public void setOnLiveRoomListener(OnLiveRoomListener listener) {
        liveRoomListener = listener;
    }

    @Override
    public LPRecorder getRecorder() {
        // Playback rooms have no recorder, so any call throws.
        throw new UnsupportedOperationException();
    }

    @Override
    public IUserModel getCurrentUser() {
        return sdkContext.getCurrentUser();
    }

    @Override
    public IUserModel getPresenterUser() {
        return null;
    }

    @Override
    public LPPlayer getPlayer() {
        // Playback rooms expose no live player, so any call throws.
        throw new UnsupportedOperationException();
    }

    @Override
    public IUserModel getTeacherUser() {
        return sdkContext.getTeacherUser();
    }

    @Override
    public SpeakQueueVM getSpeakQueueVM() {
        return null;
    }

    @Override
    public ChatVM getChatVM() {
        // Created on first use and reused until quitRoom destroys it. EmojiTask and launch
        // completion push expression lists into it through this getter.
        if (chatVM == null) {
            chatVM = new LPChatViewModel(sdkContext);
        }
        return chatVM;
    }

    @Override
    public DocListVM getDocListVM() {
        if (docListVM == null) {
            docListVM = new LPDocListViewModel(sdkContext);
        }
        return docListVM;
    }

    @Override
    public OnlineUserVM getOnlineUserVM() {
        if (onlineUserVM == null) {
            // getSpeakQueueVM returns null in this class, so the online-user model is built
            // without a speak queue.
            onlineUserVM = new LPOnlineUsersViewModel(sdkContext, sdkContext.getGlobalVM(), getSpeakQueueVM());
        }
        return onlineUserVM;
    }

    @Override
    public LPNotificationManager getNotificationManager() {
        return sdkContext.getNotificationManager();
    }

    @Override
    public PPTVM newPPTVM(PPTVM.LPPPTFragmentInterface pptFragmentView) {
        // A new PPT view model is built on each call, all sharing the one lazily created
        // DocListVM.
        return new LPPPTViewModel(pptFragmentView, sdkContext, getDocListVM());
    }

    @Override
    public ShapeVM newShapeVM(ShapeVM.LPShapeReceiverListener listener) {
        return new LPShapeViewModel(sdkContext, getDocListVM(), listener);
    }

    @Override
    public SurveyVM getSurveyVM() {
        return null;
    }

    @Override
    public QuizVM getQuizVM() {
        return null;
    }

    @Override
    public void quitRoom() {
        // Stops the launch queue first and then deletes the baijiacloud/playback/ folder, ignoring
        // any exception there. It then destroys the view models, the context, the signal player
        // and the view, each only if present.
        if (this.taskQueue != null) {
            this.taskQueue.stop();
        }
        try {
            deleteRecursively(new File(this.sdkContext.getContext().getCacheDir(), "baijiacloud/playback/"));
        } catch (Exception ignored) {
        }
        if (this.chatVM != null) {
            this.chatVM.destroy();
        }
        if (this.docListVM != null) {
            this.docListVM.destroy();
        }
        if (this.onlineUserVM != null) {
            this.onlineUserVM.destroy();
        }
        if (this.sdkContext != null) {
            this.sdkContext.onDestroy();
        }
        if (this.playerCore != null) {
            this.playerCore.destroy();
        }
        if (this.playerView != null) {
            this.playerView.onDestroy();
            this.playerView = null;
        }
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        if (this.launchListener != null) {
            this.launchListener = null;
        }
    }

    @Override
    public boolean isLiveRoom() {
        return false;
    }

    @Override
    public void sendGift(float count, int giftType) {

    }

    @Override
    public Observable<IGiftModel> getObservableOfGift() {
        // The room-server response model is already an IGiftModel, so the map only widens the
        // stream's element type. The same pattern is used by the free-call, user-in,
        // login-conflict and forbid-chat streams below.
        return sdkContext.getRoomServer().getObservableOfGiftReceive()
                .map(new Func1<LPResRoomGiftReceiveModel, IGiftModel>() {
                    @Override
                    public IGiftModel call(LPResRoomGiftReceiveModel model) {
                        return model;
                    }
                });
    }

    @Override
    public Observable<IFreeCallResultModel> requestFreeCall() {
        return sdkContext.getRoomServer().getObservableOfCallService()
                .map(new Func1<LPResRoomCodeOnlyModel, IFreeCallResultModel>() {
                    @Override
                    public IFreeCallResultModel call(LPResRoomCodeOnlyModel lpResRoomCodeOnlyModel) {
                        return lpResRoomCodeOnlyModel;
                    }
                });
    }

    @Override
    public Observable<IUserInModel> getObservableOfUserIn() {
        return sdkContext.getGlobalVM().getPublishSubjectUserIn()
                .map(new Func1<LPResRoomUserInModel, IUserInModel>() {
                    @Override
                    public IUserInModel call(LPResRoomUserInModel model) {
                        return model;
                    }
                });
    }

    @Override
    public Observable<String> getObservableOfUserOut() {
        return sdkContext.getGlobalVM().getPublishSubjectUserOut()
                .map(new Func1<LPResRoomUserOutModel, String>() {
                    @Override
                    public String call(LPResRoomUserOutModel userOutModel) {
                        // Reduces each user-out event to the leaving user's id.
                        return userOutModel.userId;
                    }
                });
    }

    @Override
    public Observable<Integer> getObservableOfUserNumberChange() {
        return sdkContext.getGlobalVM().getPublishSubjectUserCount();
    }

    @Override
    public Observable<Void> getObservableOfClassSwitch() {
        return sdkContext.getGlobalVM().getPublishSubjectClassSwitch();
    }

    @Override
    public void requestClassStart() {

    }

    @Override
    public Observable<Void> getObservableOfClassStart() {
        // Each class-start event becomes a null Void, so subscribers only learn that it happened.
        return sdkContext.getRoomServer().getObservableOfClassStart()
                .map(new Func1<LPResRoomClassStartModel, Void>() {
                    @Override
                    public Void call(LPResRoomClassStartModel model) {
                        return null;
                    }
                });
    }

    @Override
    public void requestClassEnd() {

    }

    @Override
    public Observable<Void> getObservableOfClassEnd() {
        return sdkContext.getRoomServer().getObservableOfClassEnd()
                .map(new Func1<LPResRoomClassEndModel, Void>() {
                    @Override
                    public Void call(LPResRoomClassEndModel model) {
                        return null;
                    }
                });
    }

    @Override
    public LPConstants.LPMediaType getRoomMediaType() {
        return null;
    }

    @Override
    public Observable<LPResRoomDebugModel> getObservableOfDebug() {
        return null;
    }

    @Override
    public Observable<ILoginConflictModel> getObservableOfLoginConflict() {
        return sdkContext.getRoomServer().getObservableOfLoginConfict()
                .doOnNext(new Action1<LPResRoomLoginConflictModel>() {
                    @Override
                    public void call(LPResRoomLoginConflictModel model) {
                    }
                })
                .map(new Func1<LPResRoomLoginConflictModel, ILoginConflictModel>() {
                    @Override
                    public ILoginConflictModel call(LPResRoomLoginConflictModel lpResRoomLoginConflictModel) {
                        return lpResRoomLoginConflictModel;
                    }
                });
    }

    @Override
    public Observable<Boolean> getObservableOfCloudRecordStatus() {
        return sdkContext.getGlobalVM().getObservableOfCloudRecordStatus();
    }

    @Override
    public void requestCloudRecord(boolean isRecording) {

    }

    @Override
    public Observable<Boolean> getObservableOfForbidAllChatStatus() {
        return sdkContext.getGlobalVM().getObservableOfForbidAllChatStatus();
    }

    @Override
    public boolean getForbidStatus() {
        return false;
    }

    @Override
    public boolean getCloudRecordStatus() {
        return false;
    }

    @Override
    public Observable<IAnnouncementModel> getObservableOfAnnouncementChange() {
        // A notice passes only when its content or link differs from the previous one. Two
        // consecutive notices with equal content and equal link yield a single emission.
        return sdkContext.getRoomServer().getObservableOfNoticeChange()
                .distinctUntilChanged(new Func2<LPResRoomNoticeModel, LPResRoomNoticeModel, Boolean>() {
                    @Override
                    public Boolean call(LPResRoomNoticeModel previous, LPResRoomNoticeModel current) {
                        return previous.getContent().equals(current.getContent())
                                && previous.getLink().equals(current.getLink());
                    }
                })
                .map(new Func1<LPResRoomNoticeModel, IAnnouncementModel>() {
                    @Override
                    public IAnnouncementModel call(LPResRoomNoticeModel lpResRoomNoticeModel) {
                        return lpResRoomNoticeModel;
                    }
                });
    }

    @Override
    public void requestAnnouncement() {
        // The reply arrives through getObservableOfAnnouncementChange.
        sdkContext.getRoomServer().requestNotice();
    }

    @Override
    public Observable<IForbidChatModel> getObservableOfForbidChat() {
        // Delivery is moved to the main thread for UI subscribers. The self-forbid stream below
        // does the same.
        return this.sdkContext.getGlobalVM().getPublishSubjectForbidChatUser()
                .map(new Func1<LPRoomForbidChatModel, IForbidChatModel>() {
                    @Override
                    public IForbidChatModel call(LPRoomForbidChatModel model) {
                        return model;
                    }
                }).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<Boolean> getObservableOfIsSelfChatForbid() {
        return this.sdkContext.getGlobalVM().getPublishSubjectForbidChatSelf().observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public void setOnRollCallListener(OnPhoneRollCallListener onPhoneRollCallListener) {

    }

    @Override
    public void requestForbidAllChat(boolean isForbid) {

    }

    @Override
    public void changeRoomAnnouncement(String content, String url) {

    }

    @Override
    public void forbidChat(IUserModel lpUserModel, long gag) {

    }

    @Override
    public Observable<LPKVModel> getObservableOfBroadcast() {
        return sdkContext.getGlobalVM().getPublishSubjectForBroadcastRev();
    }

    @Override
    public boolean isPlayBackOffline() {
        return offlinePlayback;
    }

    @Override
    public HashMap<String, String> tryLocalPPTFile() {
        return roomData.pptFiles;
    }

    @Override
    public Observable<Void> getObservableOfReconnected() {
        return null;
    }

    @Override
    public String getRoomTitle() {
        return null;
    }

    @Override
    public long getRoomId() {
        return 0;
    }

    @Override
    public LPConstants.LPRoomType getRoomType() {
        return null;
    }

    @Override
    public boolean isClassStarted() {
        return false;
    }

    @Override
    public String getCustomerSupportDefaultExceptionMessage() {
        return null;
    }

    @Override
    public boolean isQuit() {
        return false;
    }

    @Override
    public Observable<LPCheckRecordStatusModel> requestIsCloudRecordAllowed() {
        return null;
    }

    @Override
    public boolean getForbidRaiseHandStatus() {
        return false;
    }

    @Override
    public Observable<Boolean> getObservableOfForbidRaiseHand() {
        return null;
    }

    @Override
    public void requestForbidRaiseHand(boolean isForbidRaiseHandAllowed) {

    }

    @Override
    public boolean getAutoOpenCameraStatus() {
        return false;
    }

    @Override
    public Observable<Boolean> getObservableOfShareDesktop() {
        return null;
    }

    @Override
    public Observable<Boolean> getObservableOfPlayMedia() {
        return null;
    }

    @Override
    public LPEnterRoomNative.LPPartnerConfig getPartnerConfig() {
        return null;
    }

    @Override
    public int getAutoStartCloudRecordStatus() {
        return 0;
    }

    @Override
    public Observable<LPSpeakInviteModel> getObservableOfSpeakInvite() {
        return null;
    }

    @Override
    public void sendSpeakInvite(int speakInviteCancelledByReason) {

    }

    @Override
    public LivePlayer getLivePlayer() {
        return null;
    }

    @Override
    public void sendJSCommonRoomRequest(String data) {

    }

    @Override
    public ReplaySubject<String> getObservableOfJSNotifier() {
        return null;
    }

    @Override
    public LPLoginModel getJSInfoMS() {
        return null;
    }

    @Override
    public LPResRoomLoginModel getJSInfoRS() {
        return null;
    }

    @Override
    public void switchRoom(LPLaunchListener launchListener) {

    }

    /**
     * Receives errors from MockLiveContext, registered in the constructor, and forwards them to
     * the listener set by setOnLiveRoomListener. Errors are dropped while none is set.
     */
    @Override
    public void onError(LPError error) {
        if (liveRoomListener != null) {
            liveRoomListener.onError(error);
        }
    }

    @Override
    public void onVideoInfoInitialized(BJPlayerView videoView, HttpException error) {

    }

    @Override
    public void onPlay(BJPlayerView videoView) {
        // After a completed playback, the first play issues this one-off seek on the signal player
        // before notifying the listener.
        if (seekOnPlay) {
            playerCore.seekTo(-1);
            seekOnPlay = false;
        }
        if (playerListener != null) {
            playerListener.onPlay(videoView);
        }
    }

    @Override
    public void onPause(BJPlayerView videoView) {
        // Pausing playerCore keeps signal events from running ahead of a paused video.
        playerCore.pause();
        if (playerListener != null) {
            playerListener.onPause(videoView);
        }
    }

    @Override
    public void onUpdatePosition(BJPlayerView videoView, int position) {
        // Feeds each video position into the signal player so that recorded room events stay
        // aligned with the video time.
        playerCore.updatePosition(position);
        if (playerListener != null) {
            playerListener.onUpdatePosition(videoView, position);
        }
    }

    @Override
    public void onSeekComplete(BJPlayerView videoView, int position) {
        // Goes through this.seekTo, so the signal player jumps to the same position the video
        // reached.
        seekTo(position);
        if (playerListener != null) {
            playerListener.onSeekComplete(videoView, position);
        }
    }

    @Override
    public void onSpeedUp(BJPlayerView videoView, float factor) {
        // Applies the same speed factor to the signal player as to the video.
        speedUp(factor);
        if (playerListener != null) {
            playerListener.onSpeedUp(videoView, factor);
        }
    }

    @Override
    public void onVideoDefinition(BJPlayerView videoView, int definition) {
        if (playerListener != null) {
            playerListener.onVideoDefinition(videoView, definition);
        }
    }

    @Override
    public void onError(BJPlayerView videoView, int type) {
        // A video error pauses the signal events too.
        playerCore.pause();
        if (playerListener != null) {
            playerListener.onError(videoView, type);
        }
    }

    @Override
    public void onPlayCompleted(BJPlayerView videoView, VideoItem videoItem, SectionItem section) {
        // Pauses the signal player and arms seekOnPlay, so the next onPlay resets it once.
        playerCore.pause();
        seekOnPlay = true;
        if (playerListener != null) {
            playerListener.onPlayCompleted(videoView, videoItem, section);
        }
    }

    @Override
    public void onVideoPrepared(BJPlayerView videoView) {
        if (playerListener != null) {
            // The view's own onVideoInfoInitialized is ignored. Instead, the duration is reported
            // here with a null error, then onVideoPrepared follows, both on the same listener.
            playerListener.onVideoInfoInitialized(videoView, videoView.getDuration(), null);
        }
        if (playerListener != null) {
            playerListener.onVideoPrepared(videoView);
        }
    }

    @Override
    public void onCaton(BJPlayerView videoView) {

    }

    @Override
    public String getVideoTokenWhenInvalid() {
        return "";
    }

    /**
     * Loads PBRoomData and publishes it both as this task's result and as the roomData field. With
     * useCache set, it tries disk key "pb_" plus roomId first and falls back to the network on a
     * miss or bad JSON. The only construction in this class passes false, so every launch fetches
     * over the network while still refreshing the cache.
     */
    private class RoomInfoTask extends TaskItem<PBRoomData> {

        private long roomId;
        private long partnerId;
        private int type;
        private boolean useCache;

        public RoomInfoTask(long roomId, long partnerId, int type, boolean useCache) {
            super(null);
            this.roomId = roomId;
            this.type = type;
            this.useCache = useCache;
            this.partnerId = partnerId;
        }


        @Override
        public void run() {
            if (useCache) {
                String json = diskCache.getString("pb_" + roomId);
                if (json != null) {
                    try {
                        PBRoomData roomData = new Gson().fromJson(json, PBRoomData.class);
                        MockLiveRoom.this.roomData = roomData;
                        setResult(roomData);
                        return;
                    } catch (JsonSyntaxException e) {
                        e.printStackTrace();
                    }
                }
            }

            mDataLoader.loadRoomInfo(String.valueOf(roomId), partnerId, type, new PBDataLoader.DataLoadCallback<PBRoomData>() {
                @Override
                public void onSuccess(PBRoomData pbRoomData) {
                    if (diskCache != null) {
                        // The key for roomId 123 is "pb_123". The stored JSON is what the useCache
                        // branch parses back.
                        diskCache.put("pb_" + roomId, new Gson().toJson(pbRoomData));
                    }
                    // The field is set before setResult so that the tasks that follow find
                    // roomData already filled.
                    MockLiveRoom.this.roomData = pbRoomData;
                    setResult(pbRoomData);
                }

                @Override
                public void onFailure(LPError error) {
                    setError(error);
                }
            });
        }
    }

    /**
     * Fetches the expression list for the room and installs it in the ChatVM. When room data or
     * the payload is missing, an empty list is installed instead. Either way, roomData becomes
     * this task's result, while a failure is passed on as the task error, which aborts the launch.
     */
    private class EmojiTask extends TaskItem<PBRoomData> {

        private int type;
        private String roomId;

        public EmojiTask(int type, String roomId) {
            super(null);
            this.type = type;
            this.roomId = roomId;
        }

        @Override
        public void run() {
            mDataLoader.getEmojiInfo(type, roomId, new PBDataLoader.DataLoadCallback<ExpressionBean>() {
                @Override
                public void onSuccess(ExpressionBean expresionBean) {
                    // If the launch queue reports Initial state when this callback fires, it
                    // returns without calling setResult or touching the ChatVM.
                    if (taskQueue.getState() == LPSDKTaskQueue.TaskQueueState.Initial) {
                        return;
                    }
                    if (roomData != null && expresionBean != null && expresionBean.data != null) {
                        // getChatVM creates the chat view model here if it does not exist yet.
                        getChatVM().setExpressions(expresionBean.data.expression);
                    } else {
                        getChatVM().setExpressions(new ArrayList<LPExpressionModel>());
                    }
                    setResult(roomData);
                }

                @Override
                public void onFailure(LPError error) {
                    setError(error);
                }
            });

        }
    }

    /**
     * Downloads the "all" signal file into the app cache directory and records the local File on
     * roomData. It relies on RoomInfoTask having filled roomData.signal.
     */
    private class SignalFileTask extends TaskItem<PBRoomData> {

        public SignalFileTask() {
            super(null);
        }

        @Override
        public void run() {
            mDataLoader.downloadSignalFile(roomData.signal.all.url, sdkContext.getContext().getCacheDir(), new PBDataLoader.DataLoadCallback<File>() {

                @Override
                public void onSuccess(File file) {
                    roomData.signal.all.localFile = file;
                    setResult(roomData);
                }

                @Override
                public void onFailure(LPError error) {
                    setError(error);
                }
            });

        }
    }

    /**
     * The chat file is optional. Without chatFileInfo the task passes roomData through at once;
     * otherwise it downloads the file and stores it as chatFileInfo.localFile.
     */
    private class ChatFileTask extends TaskItem<PBRoomData> {

        public ChatFileTask() {
            super(null);
        }

        @Override
        public void run() {
            if (roomData.signal.chatFileInfo == null) {
                setResult(roomData);
            } else {
                mDataLoader.downloadSignalFile(roomData.signal.chatFileInfo.url, sdkContext.getContext().getCacheDir(), new PBDataLoader.DataLoadCallback<File>() {
                    @Override
                    public void onSuccess(File file) {
                        roomData.signal.chatFileInfo.localFile = file;
                        setResult(roomData);
                    }

                    @Override
                    public void onFailure(LPError error) {
                        setError(error);
                    }
                });
            }
        }
    }

    /**
     * Downloads the chat slices through a nested queue, with one ChatFileDownloadTask per slice
     * index. This task's result is set only when the nested queue finishes Completed; a slice
     * error becomes this task's error instead.
     */
    private class ChatFilesTask extends TaskItem<PBRoomData> {

        public ChatFilesTask() {
            super(null);
        }

        @Override
        public void run() {
            // Rooms without chat slices pass roomData straight through.
            if (roomData.signal.chat == null) {
                setResult(roomData);
                return;
            }
            LPSDKTaskQueue queue = new LPSDKTaskQueue(new LPSDKTaskQueue.LPTaskQueueListener() {
                @Override
                public void onTaskQueueShouldStart(LPSDKTaskQueue taskQueue) {

                }

                @Override
                public boolean areYouNeedPauseTheTaskQueue(LPSDKTaskQueue taskQueue, TaskItem doneTaskItem) {
                    if (doneTaskItem.getError() != null) {
                        setError(doneTaskItem.getError());
                        setError(doneTaskItem.getError());
                    }
                    // Returns true exactly when a slice failed, matching the launch listener's
                    // convention.
                    return doneTaskItem.getError() != null;
                }

                @Override
                public void onTaskQueueFinished(LPSDKTaskQueue taskQueue) {
                    // A nested queue that ends in any other state sets no result here; the failing
                    // slice has already set the error.
                    if (taskQueue.getState() == LPSDKTaskQueue.TaskQueueState.Completed) {
                        setResult(roomData);
                    }
                }
            });
            // For example, three slices add tasks for indexes 0, 1 and 2, in that order.
            for (int i = 0; i < roomData.signal.chat.length; i++) {
                queue.addTaskItem(new ChatFileDownloadTask(roomData, i, sdkContext.getContext().getCacheDir(), mDataLoader));
            }
            queue.start();
        }
    }

    /**
     * Turns queue events into launch callbacks. completedSteps starts at 0 and becomes 1 when the
     * queue starts, then each successful task reports the current count before incrementing it.
     * With the six online tasks, the reports run from 1/6 to 6/6. The counter advances on success
     * only while a listener is present.
     */
    private class LaunchQueueListener implements LPSDKTaskQueue.LPTaskQueueListener {

        int completedSteps = 0;
        LPLaunchListener launchListener;

        private LaunchQueueListener(LPLaunchListener launchListener) {
            this.launchListener = launchListener;
        }

        @Override
        public void onTaskQueueShouldStart(LPSDKTaskQueue taskQueue) {
            // The media and presenter streams are subscribed when the queue signals its start, so
            // presenter and video state are tracked from the first signal event.
            subscribeMedia();
            subscribePresenterChange();
            completedSteps++;
        }

        @Override
        public boolean areYouNeedPauseTheTaskQueue(LPSDKTaskQueue taskQueue, LPSDKTaskQueue.TaskItem doneTaskItem) {
            // A failed task is reported through onLaunchError, and the method returns true to
            // pause the queue. Successful tasks return false.
            if (doneTaskItem.getError() != null) {
                if (launchListener != null) {
                    launchListener.onLaunchError(doneTaskItem.getError());
                }
            } else {
                if (launchListener != null) {
                    launchListener.onLaunchSteps(completedSteps, taskQueue.getTaskCount());
                    completedSteps++;
                }
            }
            return doneTaskItem.getError() != null;
        }

        @Override
        public void onTaskQueueFinished(LPSDKTaskQueue taskQueue) {
            // Only a fully completed queue finishes the launch. A paused or stopped queue produces
            // no success callback.
            if (taskQueue.getState() == LPSDKTaskQueue.TaskQueueState.Completed) {
                if (playerView != null && playerView.getPlayerPresenter() != null) {
                    playerView.setUserOrigin(1);
                    // Offline playback plays the local path stamped by OfflinePathTask. Online
                    // playback hands the whole PBRoomData to the presenter.
                    if (offlinePlayback) {
                        playerView.setVideoPath(roomData.offlineVideoPath);
                        playerView.getPlayerPresenter().playVideo();
                    } else {
                        playerView.getPlayerPresenter().videoItemLoaded(roomData);
                    }
                }
                // Online rooms got their expressions from EmojiTask, so only offline rooms load
                // them from the local files here.
                if (roomData != null && offlinePlayback) {
                    getChatVM().setExpressions(loadExpressions(roomData));
                }
                if (launchListener != null) {
                    launchListener.onLaunchSuccess(MockLiveRoom.this);
                }
            }
        }
    }

    /**
     * Parses the expression JSON from the signal's local expression file, and returns an empty
     * list when there is no expression entry or the file text is empty. Offline, each URL is
     * rewritten to point into the local expression directory.
     */
    private List<LPExpressionModel> loadExpressions(PBRoomData roomData) {
        List<LPExpressionModel> expressionModels = new ArrayList<>();
        if (roomData.signal.expression != null) {
            String json = readFileText(roomData.signal.expression.localFile);
            if (!TextUtils.isEmpty(json)) {
                ExpressionBean expression = new Gson().fromJson(json, ExpressionBean.class);
                expressionModels = expression.data.expression;
                if (offlinePlayback) {
                    String baseDir = roomData.signal.expressionDir.localFile + File.separator;
                    for (LPExpressionModel model : expressionModels) {
                        // 修改URL为本地文件，保留原URL的最后四个字符作为后缀
                        String url = model.url;
                        // Only URLs of at least four characters are rewritten, because the suffix
                        // takes the last four. Shorter URLs are kept as they are.
                        if (url.length() > 3) {
                            String suffix = url.substring(url.length() - 4);
                            model.url = "file:" + File.separator + File.separator + baseDir + model.key + suffix;
                        }
                    }
                }
            }
        }

        return expressionModels;
    }

    /**
     * A null file gives an empty string. Lines are joined without separators, and a missing file
     * prints its trace and returns whatever was read so far.
     */
    private String readFileText(File file) {
        if (file == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        Scanner sn = null;
        try {
            sn = new Scanner(file, "utf-8");
            while (sn.hasNextLine()) {
                sb.append(sn.nextLine());
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } finally {
            if (sn != null) {
                // Closing in finally releases the file even when reading stops early.
                sn.close();
            }
        }
        return sb.toString();
    }

    /**
     * Deletes depth-first, because java.io.File.delete does not remove a non-empty directory. For
     * a missing path, listFiles returns null and the final delete simply fails; return values are
     * ignored.
     */
    private void deleteRecursively(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteRecursively(child);
            }
        }
        file.delete();
    }

    /**
     * Final offline task. It takes the PBRoomData produced by the previous task, sets the offline
     * video path on it, and publishes it as both the roomData field and this task's result.
     * LaunchQueueListener later reads that path for setVideoPath.
     */
    private class OfflinePathTask extends TaskItem<PBRoomData> {

        private String offlinePath;

        OfflinePathTask(String offlinePath) {
            super(null);
            this.offlinePath = offlinePath;
        }

        @Override
        public void run() {
            // The cast assumes the task added just before this one produced a PBRoomData result.
            PBRoomData roomData = (PBRoomData) getPreviousTaskItem().getResult();
            roomData.offlineVideoPath = offlinePath;
            MockLiveRoom.this.roomData = roomData;
            setResult(roomData);
        }
    }
}
