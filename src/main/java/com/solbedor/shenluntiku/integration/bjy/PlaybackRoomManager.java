/*
 * Launches live rooms and playback rooms through the live and playback SDK UIs, and supplies the
 * callbacks those SDKs invoke while a room is open. Construction registers one listener object
 * with each SDK control. The playback listener then reads this manager's mutable fields (course
 * and lesson ids, download flag, extra data), so playRecording, playLocalRecording and
 * setCourseIds must set them before the SDK needs them. Progress reports, catalogue clicks and
 * download requests from the playback UI all read those fields, and picking a catalogue entry
 * restarts playback through the same singleton.
 */
package com.solbedor.shenluntiku.integration.bjy;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.ixtavan.playbackui.PBRoomUI;
import com.ixtavan.playbackui.back.PBBackListener;
import com.ixtavan.playbackui.back.PBRoomControl;
import com.baijiahulian.live.ui.LiveSDKWithUI;
import com.baijiahulian.live.ui.back.LiveBackListener;
import com.baijiahulian.live.ui.back.LiveRoomControl;
import com.baijiahulian.livecore.context.LPConstants;
import com.baijiayun.download.DownloadListener;
import com.solbedor.shenluntiku.R;
import com.solbedor.shenluntiku.integration.bjy.bean.ExtraInfo;
import com.solbedor.shenluntiku.integration.share.DefaultShareHandler;
import com.solbedor.shenluntiku.integration.share.ShareDialog;
import com.solbedor.shenluntiku.module.common.mvp.model.bean.UserInfo;
import com.solbedor.shenluntiku.module.common.mvp.model.data.RemoteCalls;
import com.solbedor.shenluntiku.module.common.mvp.model.data.b.ObjectBoxCache;
import com.solbedor.shenluntiku.module.common.mvp.model.data.b.UserInfoManager;
import com.solbedor.shenluntiku.module.common.mvp.view.adapter.CourseCatalogueAdapter;
import com.solbedor.shenluntiku.module.common.mvp.view.activity.WebViewActivityAutoBundle;
import com.solbedor.shenluntiku.module.common.mvp.view.dialog.LeftSlideDialog;
import com.solbedor.shenluntiku.module.common.mvp.view.widget.MaterialDialog;
import com.solbedor.shenluntiku.module.shenlun.mvp.model.bean.CourseHead;
import com.solbedor.shenluntiku.module.shenlun.mvp.model.bean.course.CourseShare;
import com.solbedor.shenluntiku.module.shenlun.mvp.model.bean.course.SubCourse;
import com.solbedor.shenluntiku.module.shenlun.mvp.model.bean.course.content.CouZhiBo;
import com.solbedor.shenluntiku.util.GsonUtils;

import java.util.List;

import me.garrevex.man.util.UiUtils;
import me.garrevex.man.util.ToastUtils;

public class PlaybackRoomManager {
    /**
     * Created lazily on the first getInstance call; the constructor is also public, and each
     * construction registers its own listeners with both SDK controls.
     */
    private static PlaybackRoomManager instance = null;
    private PBBackListener backListener;
    private LiveBackListener liveBackListener;

    /**
     * Sent with every playback progress report; both stay 0 until setCourseIds is called.
     */
    private int courseId = 0;
    private int lessonId = 0;

    private boolean showCatalogue = false; //是否显示回放目录
    /**
     * Overwritten on each playback entry, true for online playback and false for local playback,
     * and returned to the SDK by isShowDownload.
     */
    private boolean showDownload = true;   //是否显示下载
    /**
     * Extra data of the current playback, attached to download packages by onDownloadVideo; a
     * catalogue pick resets it to an empty string.
     */
    private String extraData = "";

    /**
     * Listeners are registered at construction, so they are in place before any room is entered
     * through this instance.
     */
    public PlaybackRoomManager() {
        initLiveBackListener();
        initPlaybackListener();
    }

    public static PlaybackRoomManager getInstance() {
        if (instance == null) {
            instance = new PlaybackRoomManager();
        }
        return instance;
    }

    /**
     * 进入直播间
     *
     * @param context       Context
     * @param numberId      直播间号码
     * @param accessKey     进入直播间的签名
     * @param avatar        用户头像
     * @param existedUserId 用户id，为0时使用当前用户的id
     */
    public void enterLiveRoom(Context context, long numberId, String accessKey, String avatar, int existedUserId) {
        // A null context makes the whole call a no-op: no room is entered and none of the global
        // SDK listeners change.
        if (context != null) {
            UserInfo userInfo = UserInfoManager.getInstance().getUserInfo();
            // An explicit id overrides only the user id; the nickname still comes from the
            // signed-in user. For example, existedUserId 0 with a current user id of 42 sends
            // "42", while existedUserId 7 sends "7".
            int userId = existedUserId == 0 ? userInfo.getUserId() : existedUserId;
            LiveSDKWithUI.enterRoom(context, numberId, accessKey, new LiveSDKWithUI.LiveRoomUserModel(userInfo.getNickname(), avatar, String.valueOf(userId), LPConstants.LPUserType.Student), error -> {
                ToastUtils.show("直播失败 : " + error);
            });
            // Clears any share listener left from an earlier room; enterLiveCourse installs its
            // own after this call returns.
            LiveSDKWithUI.setCustomShareListener(null);
            //退出按钮监听
            LiveSDKWithUI.setRoomExitListener((activity, doExit) -> {
                doExit.exit();
            });
            //直播间冲突拦截
            LiveSDKWithUI.setEnterRoomConflictListener((activity, type, doExit) -> {
                // With no activity, no dialog appears and doExit is never called.
                if (activity != null) {
                    MaterialDialog materialDialog = new MaterialDialog(activity);
                    materialDialog.setTitle("提示");
                    materialDialog.setCanceledOnTouchOutside(true);
                    materialDialog.setMessage("已在其他设备观看");
                    // Only the confirm button calls doExit; dismissing the dialog by touching
                    // outside it does not.
                    materialDialog.setPositiveButton("确定", v -> doExit.exit());
                    materialDialog.show();
                }

            });
        }
    }

    /**
     * 进入直播间
     *
     * @param context Context
     * @param body    直播播放对象
     * @param share   分享数据
     */
    public void enterLiveCourse(Context context, CouZhiBo body, CourseShare share) {
        // Must run before the share listener is set below, because enterLiveRoom resets it to
        // null. body.getNumber() is passed as the user id, so 0 falls back to the signed-in user.
        enterLiveRoom(context, Long.valueOf(body.getRoomId()), body.getSign(), body.getAvatar(), body.getNumber());
        if (share != null) {
            // The share dialog offers copying only, with WeChat and Moments disabled, and its
            // description tells the user to open the link on a computer.
            LiveSDKWithUI.setCustomShareListener(activity -> new ShareDialog.Builder()
                    .setCopyEnabled(true)
                    .setWxEnabled(false)
                    .setMomentsEnabled(false)
                    .setTitle(share.getShareTitle())
                    .setUrl(share.getShareUrl())
                    .setDescription("请在电脑中打开此页面，阅读电脑听课指引")
                    .setImageUrl("")
                    .setListener(new DefaultShareHandler() {
                        @Override
                        public void onFavoriteChanged(boolean isFavorite) {
                        }
                    }).build().show(activity));
        } else {
            LiveSDKWithUI.setCustomShareListener(null);
        }
    }

    /**
     * 播放直播课回放
     *
     * @param context    Context
     * @param serial     课程serial
     * @param vid        课程vid
     * @param sign       课程sign
     * @param extra_data 额外数据
     */
    public void playRecording(Context context, String serial, String vid, String sign, String extra_data) {
        // Both fields are set before entering, so the playback listener's isShowDownload and
        // onDownloadVideo see this session's values.
        this.extraData = extra_data;
        this.showDownload = true;
        PBRoomUI.enterPBRoom(context, serial, vid, sign, error -> {
            ToastUtils.show("回放失败：" + error);
        });
    }

    /**
     * 播放直播课回放
     *
     * @param context    Context
     * @param serial     课程serial
     * @param vid        课程vid
     * @param sign       课程sign
     * @param extra_data 额外数据
     */
    public void playLocalRecording(Context context, String serial, String vid, String sign, String extra_data) {
        this.extraData = extra_data;
        // Download is hidden for local playback, which enters with the Product deploy type.
        this.showDownload = false;
        PBRoomUI.enterLocalPBRoom(context, serial, vid, sign, LPConstants.LPDeployType.Product, error -> {
            ToastUtils.show("回放失败：" + error);
        });
    }

    /**
     * Call before playback starts: onProgressChange reports with whatever ids are stored at that
     * moment.
     */
    public void setCourseIds(int courseId, int lessonId) {
        this.courseId = courseId;
        this.lessonId = lessonId;
    }


    private void initLiveBackListener() {
        liveBackListener = new LiveBackListener() {
            @Override
            public void goToHelpCenter(Context context) {
                context.startActivity(WebViewActivityAutoBundle.builder("http://webview.example/helpCenter/list").withFeedbackShow(true).createIntent(context));
            }
        };
        LiveRoomControl.getInstance().init(liveBackListener);
    }

    private void initPlaybackListener() {
        backListener = new PBBackListener() {
            @Override
            public void onProgressChange(float progress) {
                // Every progress change from the playback UI is reported under the stored course
                // and lesson ids.
                RemoteCalls.reportProgress(courseId, lessonId, progress);
            }

            @Override
            public void onClickCatalogue(Activity context) {
                // The catalogue comes from cached network data stored under key 1700; if that
                // entry is empty or null, showCatalogue shows nothing.
                String json = ObjectBoxCache.getInstance().getNetworkData(1700);
                showCatalogue(context, json);
            }

            @Override
            public boolean isShowCatalogue() {
                return showCatalogue;
            }

            @Override
            public boolean isShowDownload() {
                return showDownload;
            }

            @Override
            public void onDownloadVideo(Context context, String serial, String vid, String sessionToken, DownloadListener listener) {
                // Attaches the current playback's extraData to the downloaded package, where the
                // download list reads a row's title (as for videos, under videoId).
                ExtraInfo extraInfo = new ExtraInfo();
                extraInfo.setVideoId(extraData);
                VideoDownloadManager.getInstance().downloadPlayback(context, serial, vid, sessionToken, extraInfo.toString(), listener);
            }

            @Override
            public boolean isDownloadComplete(String s) {
                // Answers whether a playback task for room id s is in the download list at all,
                // whatever its status; s is parsed as a long whenever any task exists.
                return VideoDownloadManager.getInstance().isInDownloadList(s, "playback");
            }

            @Override
            public void goToHelpCenter(Context context) {
                context.startActivity(WebViewActivityAutoBundle.builder("http://webview.example/helpCenter/list").withFeedbackShow(true).createIntent(context));
            }

        };
        PBRoomControl.getInstance().init(backListener);
    }

    private void showCatalogue(Activity context, String json) {
        // Nothing is shown if the activity is null or finishing, or if there is no catalogue JSON.
        if (context != null && !context.isFinishing() && !TextUtils.isEmpty(json)) {
            View view = LayoutInflater.from(context).inflate(R.layout.a_course_catalogue_dialog, null);
            RecyclerView listView = (RecyclerView) view.findViewById(R.id.listView);
            LeftSlideDialog dialog = new LeftSlideDialog(context);
            dialog.setContentView(view);
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);

            UiUtils.configRecyclerView(listView, new LinearLayoutManager(context));
            CourseCatalogueAdapter adapter = new CourseCatalogueAdapter();
            adapter.bindToRecyclerView(listView);
            adapter.setOnItemClickListener((listAdapter, itemView, position) -> {
                // Guards against a position past the end of the adapter's data.
                if (position < listAdapter.getItemCount()) {
                    CourseHead o = (CourseHead) listAdapter.getItem(position);
                    if (o != null) {
                        // The chosen entry's ids are stored first (userCourseDetailId as course
                        // id, fromType as lesson id), so progress for the new playback is reported
                        // under them.
                        getInstance().setCourseIds(o.getUserCourseDetailId(), o.getFromType());
                        // Restarts online playback with roomId as serial, token as vid and
                        // sessionId as sign, and with empty extra data.
                        getInstance().playRecording(context, o.getRoomId(), o.getToken(), o.getSessionId(), "");
                    }
                }
                // Runs even when no entry matched: the current activity is backed out of and the
                // dialog closed, after any new room has been requested.
                context.onBackPressed();
                dialog.dismiss();
            });

            adapter.setNewData(parseSubCourses(json));
            dialog.showFromLeft();
        }
    }

    @SuppressWarnings("unchecked")
    private List<SubCourse> parseSubCourses(String s) {
        // Parses the JSON array into SubCourse objects with the shared Gson helper.
        return GsonUtils.fromJsonList(s, SubCourse.class);
    }

}
