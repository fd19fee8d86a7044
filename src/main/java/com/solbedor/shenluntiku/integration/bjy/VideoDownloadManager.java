/*
 * Keeps one download manager for playback packages and on-demand videos, built on the SDK's
 * PlaybackDownloader. The downloader exists only after storage permission is granted through
 * checkWritePermission or getDownloader; until then every download request shows a failure toast
 * and the task list is empty. Two flags, onMobileNetwork and mobileDownloadAllowed, are shared by
 * the network callbacks and the download methods. The callbacks pause or resume all tasks as
 * connectivity changes, and new tasks start only off mobile data or once mobile downloading is
 * allowed. Reading the task list also deletes tasks whose downloaded file has disappeared.
 */
package com.solbedor.shenluntiku.integration.bjy;

import android.content.Context;
import android.content.IntentFilter;
import android.os.Environment;
import android.support.v4.app.FragmentActivity;
import android.util.Log;

import com.ixtavan.player.playback.downloader.PlaybackDownloader;
import com.baijiayun.download.DownloadListener;
import com.baijiayun.download.DownloadTask;
import com.baijiayun.download.constant.TaskStatus;
import com.baijiayun.download.constant.VideoDefinition;
import com.solbedor.shenluntiku.integration.bjy.download.DownloadControl;
import com.solbedor.shenluntiku.integration.permission.PermissionHelper;
import com.solbedor.shenluntiku.module.common.mvp.model.data.b.UserInfoManager;
import com.solbedor.shenluntiku.module.common.mvp.view.widget.MaterialDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.garrevex.man.util.ToastUtils;
import rx.android.schedulers.AndroidSchedulers;

public class VideoDownloadManager {

    private static VideoDownloadManager instance = null;

    private PlaybackDownloader downloader;
    /**
     * Video definitions handed, in this order, to every new video and playback task.
     */
    private List<VideoDefinition> definitions = new ArrayList<VideoDefinition>(Arrays.asList(
            VideoDefinition._720P,
            VideoDefinition.SHD,
            VideoDefinition.HD,
            VideoDefinition.SD,
            VideoDefinition._1080P));

    /**
     * Set true by the mobile-data network callback and false by the other callbacks; together with
     * mobileDownloadAllowed it decides whether tasks start, pause or trigger a prompt.
     */
    private boolean onMobileNetwork = false;
    /**
     * Once the user accepts the mobile-data prompt, this stays true for this singleton unless
     * setMobileDownloadAllowed(false) is called.
     */
    private boolean mobileDownloadAllowed = false;

    private NetworkStateReceiver networkReceiver;
    private DownloadControl networkListener;

    public static VideoDownloadManager getInstance() {
        if (instance == null) {
            instance = new VideoDownloadManager();
        }
        return instance;
    }

    public void checkWritePermission(Context context) {
        // The context is cast to FragmentActivity for the permission request; the downloader is
        // created only when permission is granted.
        PermissionHelper.getInstance().requestStoragePermission((FragmentActivity) context, granted -> {
            if (granted) {
                createDownloader(context);
            } else {
                ToastUtils.show("读写权限获取失败，请前往系统设置中允许App读写权限");
            }
        });
    }

    private void createDownloader(Context context) {
        // Without user info the id is -1000. The path is per user, for example for user 42:
        // <external storage>/<package name>/bjy_video_downloaded/42.
        int userId = UserInfoManager.getInstance().getUserInfo() != null ? UserInfoManager.getInstance().getUserInfo().getUserId() : -1000;
        String path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + context.getPackageName() + "/bjy_video_downloaded/" + userId;

        // The first call builds the downloader; later calls retarget the existing one to the
        // current user's folders and reload its saved task info.
        if (downloader == null) {
            downloader = new PlaybackDownloader(context, 49685000L, path);
            downloader.getManager().setCacheFolder(String.valueOf(userId));
            downloader.getManager().loadDownloadInfo(49685000L, 1, true);
        } else {
            downloader.getManager().setTargetFolder(path);
            downloader.getManager().setCacheFolder(String.valueOf(userId));
            downloader.getManager().loadDownloadInfo(49685000L, 1, true);
        }
    }

    public void registerNetworkReceiver(Context context) {
        IntentFilter intentFilter = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
        networkListener = new DownloadControl() {
            @Override
            public void pauseDownload() {
                // On mobile data, tasks keep running only if mobile downloading was allowed;
                // otherwise every New or Downloading task is paused.
                onMobileNetwork = true;
                if (mobileDownloadAllowed) {
                    resumeAllTasks();
                } else {
                    pauseAllTasks();
                }
            }

            @Override
            public void resumeDownload() {
                // Back on a non-mobile connection, every task not in Finish status is started,
                // including paused ones.
                resumeAllTasks();
                onMobileNetwork = false;
            }

            @Override
            public void cancelDownload() {
                // Losing the network pauses active tasks and clears the mobile flag, so the next
                // mobile callback evaluates the state afresh.
                pauseAllTasks();
                onMobileNetwork = false;
                Log.d("tag", "网络断开，请检查网络");
            }

            @Override
            public void deleteDownload() {
                pauseAllTasks();
                onMobileNetwork = false;
                Log.d("tag", "当前无可用网络");
            }
        };
        networkReceiver = new NetworkStateReceiver(networkListener);
        // Each call overwrites the stored receiver reference; pair it with
        // unregisterNetworkReceiver on the same context.
        context.registerReceiver(networkReceiver, intentFilter);
    }

    public void unregisterNetworkReceiver(Context context) {
        if (networkReceiver != null) {
            context.unregisterReceiver(networkReceiver);
            networkReceiver = null;
        }
        // After detaching, New and Downloading tasks are paused.
        networkListener = null;

        List<DownloadTask> tasks = getDownloadTasks();
        for (DownloadTask task : tasks) {
            if (task.getTaskStatus() == TaskStatus.Downloading || task.getTaskStatus() == TaskStatus.New) {
                task.pause();
            }
        }
    }

    /**
     * 加入下载队列不会立即调用下载回调，因为有耗时操作
     *
     * @param videoId      vid
     * @param videoName    视频名称
     * @param subDirectory 存放子目录
     * @param callback     下载回调接口
     */
    public void downloadVideo(Context context, String videoId, String videoName, String subDirectory, DownloadListener callback) {
        // Without a downloader (no storage permission yet), the request fails immediately.
        if (isDownloaderUnavailable()) {
            ToastUtils.show("下载失败，请重试");
            return;
        }

        // A null context skips the prompt: the task is still added, but on mobile data without
        // permission it is not started.
        if (context != null && onMobileNetwork && !mobileDownloadAllowed) {
            MaterialDialog dialog = new MaterialDialog(context);
            dialog.setTitle("提示");
            dialog.setMessage("您当前正处于移动网络下，下载视频将消耗您的流量，确认要下载？");
            dialog.setPositiveButton("取消");
            // The negative button is the one that proceeds: it allows mobile downloads and calls
            // this method again, which now passes the prompt check.
            dialog.setNegativeButton("任性下载", v -> {
                mobileDownloadAllowed = true;
                downloadVideo(context, videoId, videoName, subDirectory, callback);
            });
            dialog.show();
        } else {
            try {
                // A non-numeric videoId throws NumberFormatException here or in parseLong below;
                // either way the catch below reports it.
                if (isInDownloadList(videoId, "video")) {
                    ToastUtils.show("当前视频已在下载列表中");
                } else {
                    downloader.getManager().newDownloadTask("video", Long.parseLong(videoId), videoName, definitions, 1, subDirectory)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(task -> {
                                ToastUtils.show("已添加到下载列表");

                                if (callback != null) {
                                    task.setDownloadListener(callback);
                                }
                                // Equivalent to !onMobileNetwork || mobileDownloadAllowed;
                                // otherwise the task waits until a network callback resumes tasks.
                                if (!onMobileNetwork || (onMobileNetwork && mobileDownloadAllowed)) {
                                    task.start();
                                }
                            }, error -> {
                                error.printStackTrace();
                                Log.d("tag", String.valueOf(error.getMessage()));
                                ToastUtils.show("下载失败：" + error.getMessage());
                            });
                }
            } catch (NumberFormatException e) {
                ToastUtils.show("VideoId格式不对");
            }
        }
    }

    public void downloadPlayback(Context context, String serial, String vid, String sign, String extra_data, DownloadListener listener) {
        if (isDownloaderUnavailable()) {
            ToastUtils.show("下载失败，请重试");
            return;
        }

        if (context != null && onMobileNetwork && !mobileDownloadAllowed) {
            MaterialDialog dialog = new MaterialDialog(context);
            dialog.setTitle("提示");
            dialog.setMessage("您当前正处于移动网络下，下载视频将消耗您的流量，确认要下载？");
            dialog.setPositiveButton("取消");
            dialog.setNegativeButton("任性下载", v -> {
                mobileDownloadAllowed = true;
                downloadPlayback(context, serial, vid, sign, extra_data, listener);
            });
            dialog.show();
        } else {
            try {
                if (isInDownloadList(serial, "playback")) {
                    ToastUtils.show("当前视频已在下载列表中");
                } else {
                    // serial is the room id and vid the video id, both parsed as longs; extra_data
                    // is stored with the package, and PlaybackRoomManager fills it from the
                    // current playback's extra data.
                    downloader.downloadRoomPackage("playback", Long.parseLong(serial), Long.parseLong(vid), sign, definitions, 1, extra_data)
                            .subscribe(subscriber -> {
                                ToastUtils.show("已添加到下载列表");

                                if (listener != null) {
                                    subscriber.setDownloadListener(listener);
                                }
                                if (!onMobileNetwork || (onMobileNetwork && mobileDownloadAllowed)) {
                                    subscriber.start();
                                }
                            }, error -> {
                                error.printStackTrace();
                                Log.d("tag", String.valueOf(error.getMessage()));
                                ToastUtils.show("下载失败：" + error.getMessage());
                            });
                }
            } catch (NumberFormatException e) {
                ToastUtils.show("VideoId格式不对");
            }
        }
    }


    public PlaybackDownloader getDownloader(Context context) {
        // Passing a context while the downloader is missing starts the permission request; the
        // downloader is created in its callback, so this call can still return null.
        if (isDownloaderUnavailable() && context != null) {
            checkWritePermission(context);
        }
        return downloader;
    }

    private boolean isDownloaderUnavailable() {
        return downloader == null || downloader.getManager() == null;
    }


    public boolean isOnMobileNetwork() {
        return onMobileNetwork;
    }

    public boolean isMobileDownloadAllowed() {
        return mobileDownloadAllowed;
    }

    public void setMobileDownloadAllowed(boolean mobileDownloadAllowed) {
        this.mobileDownloadAllowed = mobileDownloadAllowed;
    }

    public List<DownloadTask> getDownloadTasks() {
        List<DownloadTask> list;

        if (isDownloaderUnavailable()) {
            list = new ArrayList<>();
        } else {
            list = downloader.getManager().getAllTasks();
            List<DownloadTask> removeList = new ArrayList<>();
            for (DownloadTask task : list) {
                File file = new File(String.format("%s/%s", task.getDownloadInfo().targetFolder, task.getDownloadInfo().targetName));

                // A task that has left New status and written bytes, but whose file at
                // targetFolder/targetName is gone, is marked for deletion. For example, a paused
                // task with 5 MB written whose file was removed is dropped, while a New task with
                // 0 bytes is kept.
                if (task.getTaskStatus() != TaskStatus.New && task.getDownloadedLength() != 0 && !file.exists()) {
                    removeList.add(task);
                }
            }

            // Deleting after the scan avoids changing the list during iteration; the list is then
            // fetched again so the result reflects the deletions.
            for (DownloadTask removeTask : removeList) {
                downloader.getManager().deleteTask(removeTask);
            }

            list = downloader.getManager().getAllTasks();
        }

        return list;
    }

    /**
     * Matches playback tasks by room id and video tasks by video id; any other type never matches.
     * The id is parsed once per task, so it must be numeric whenever the list is non-empty. Each
     * call also prunes tasks through getDownloadTasks.
     */
    public boolean isInDownloadList(String id, String type) {
        List<DownloadTask> tasks = getDownloadTasks();

        for (DownloadTask task : tasks) {
            if (type.equals("playback") && task.getDownloadInfo().roomId == Long.parseLong(id)) {
                return true;
            } else if (type.equals("video") && task.getDownloadInfo().videoId == Long.parseLong(id)) {
                return true;
            }
        }

        return false;
    }


    private void pauseAllTasks() {
        List<DownloadTask> tasks = getDownloadTasks();

        for (DownloadTask task : tasks) {
            // Only New and Downloading tasks are paused; tasks in other statuses are untouched.
            if (task.getTaskStatus() == TaskStatus.New || task.getTaskStatus() == TaskStatus.Downloading) {
                task.pause();
            }
        }
    }

    private void resumeAllTasks() {
        List<DownloadTask> tasks = getDownloadTasks();
        for (DownloadTask task : tasks) {
            // Every task not in Finish status is started, so paused tasks resume too.
            if (task.getTaskStatus() != TaskStatus.Finish) {
                task.start();
            }

        }
    }

}
