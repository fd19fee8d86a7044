/*
 * Shows the video download tasks from VideoDownloadManager, each row with its size, progress,
 * speed and a status button, and lets the user start, pause, retry or play a task, or, in edit
 * mode, select and delete tasks. bindItem fills a row from the task's DownloadModel and installs a
 * DownloadListener that updates the same row views as the download moves on. A view tag guards
 * those updates, so a recycled row ignores callbacks from the task it used to show. editMode and
 * selectedTasks are shared by all rows: setEditMode, selectAll and deleteSelected change them and
 * redraw. reloadTasks rebuilds the list from the manager with unfinished tasks first.
 */
package com.solbedor.shenluntiku.module.common.mvp.view.adapter;

import android.support.v4.widget.ContentLoadingProgressBar;
import android.text.format.Formatter;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baijiahulian.common.networkv2.HttpException;
import com.baijiayun.download.DownloadListener;
import com.baijiayun.download.DownloadModel;
import com.baijiayun.download.DownloadTask;
import com.baijiayun.download.constant.TaskStatus;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jakewharton.rxbinding2.view.RxView;
import com.solbedor.shenluntiku.R;
import com.solbedor.shenluntiku.integration.bjy.PlaybackRoomManager;
import com.solbedor.shenluntiku.integration.bjy.VideoDownloadManager;
import com.solbedor.shenluntiku.integration.bjy.bean.ExtraInfo;
import com.solbedor.shenluntiku.module.common.mvp.view.activity.BJYNativePlayerActivityAutoBundle;
import com.solbedor.shenluntiku.module.common.mvp.view.widget.MaterialDialog;
import com.solbedor.shenluntiku.util.GsonUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import me.garrevex.man.util.ToastUtils;

/**
 * @details 视频下载列表适配器
 */
public class DownloadListAdapter extends BaseQuickAdapter<DownloadTask, BaseViewHolder> {

    /**
     * When true, rows show a delete checkbox instead of the status button; only setEditMode
     * changes it.
     */
    private boolean editMode = false;
    /**
     * Holds the tasks ticked for deletion. bindItem reads it to restore each checkbox, so the
     * selection survives scrolling and rebinds.
     */
    private List<DownloadTask> selectedTasks = new ArrayList<>();

    public DownloadListAdapter() {
        super(R.layout.item_bjy_video_download_list, null);
    }

    protected void bindItem(BaseViewHolder holder, DownloadTask downloadTask) {
        DownloadModel model = downloadTask.getDownloadInfo();

        // The row title is the videoId field of the ExtraInfo JSON stored in the model's extraInfo
        // string.
        holder.setText(R.id.titleTV, GsonUtils.fromJson(model.extraInfo, ExtraInfo.class).getVideoId());

        final TextView fileSizeView = holder.getView(R.id.fileSizeTV);
        // A download whose downloaded length equals its total shows only the total size; otherwise
        // the row shows downloaded/total, so 30 MB of 120 MB reads "30 MB/120 MB" in the
        // platform's size format.
        fileSizeView.setText(model.downloadLength == model.totalLength ?
                Formatter.formatFileSize(mContext, model.totalLength) :
                String.format("%s/%s",
                        Formatter.formatFileSize(mContext, model.downloadLength),
                        Formatter.formatFileSize(mContext, model.totalLength)));

        final ContentLoadingProgressBar progressBar = holder.getView(R.id.progressBar);
        // The percentage is truncated to an int, so 30 MB of 120 MB gives 0.25 × 100 = 25; at 100
        // or above the bar is hidden rather than drawn full.
        int progress = (int) ((float) model.downloadLength / (float) model.totalLength * 100);
        if (progress >= 100) {
            progressBar.setVisibility(View.INVISIBLE);
        } else {
            progressBar.setVisibility(View.VISIBLE);
            progressBar.setProgress(progress);
        }

        final TextView speedView = holder.getView(R.id.downloadSpeedTV);
        // The speed text starts empty and is visible only while the task is downloading;
        // onProgress fills it in.
        speedView.setVisibility(downloadTask.getTaskStatus() == TaskStatus.Downloading ? View.VISIBLE : View.INVISIBLE);
        speedView.setText("");

        final RelativeLayout functionView = holder.getView(R.id.functionView);
        final ImageView statusIcon = holder.getView(R.id.statusIV);
        final TextView statusText = holder.getView(R.id.statusTV);
        final LinearLayout deleteLayout = holder.getView(R.id.deleteLL);
        final CheckBox deleteBox = holder.getView(R.id.deleteBox);

        if(editMode) {
            deleteLayout.setVisibility(View.VISIBLE);
            functionView.setVisibility(View.GONE);

            // The checkbox state comes from selectedTasks, not from the view, because this
            // checkbox view may last have been bound to another task.
            if(selectedTasks.contains(downloadTask)) {
                deleteBox.setChecked(true);
            } else {
                deleteBox.setChecked(false);
            }
        } else {
            deleteLayout.setVisibility(View.GONE);
            functionView.setVisibility(View.VISIBLE);
            // The status button is refreshed only outside edit mode, because edit mode hides it.
            updateStatusView(statusText, statusIcon, downloadTask.getTaskStatus());
        }

        // Each click toggles the task's membership in selectedTasks together with the checkbox.
        // throttleFirst keeps only the first click in any 120 ms window, so a double tap does not
        // toggle twice.
        RxView.clicks(deleteLayout)
                .throttleFirst(120, TimeUnit.MILLISECONDS)
                .subscribe(view -> {

                    if(deleteBox.isChecked()) {
                        selectedTasks.remove(downloadTask);
                        deleteBox.setChecked(false);
                    } else {
                        selectedTasks.add(downloadTask);
                        deleteBox.setChecked(true);
                    }
                });

        RxView.clicks(functionView)
                .throttleFirst(120, TimeUnit.MILLISECONDS)
                .subscribe(view -> {

                    handleTaskClick(downloadTask);
                });

        // Tapping the row body acts only on finished tasks, and it opens the downloaded file the
        // same way as the Finish case of handleTaskClick.
        RxView.clicks(holder.itemView)
                .throttleFirst(120, TimeUnit.MILLISECONDS)
                .subscribe(view -> {
                    if(downloadTask.getTaskStatus() == TaskStatus.Finish) {
                        // The paths come from the model, so folder "/v" with name "a.mp4" gives
                        // the video "/v/a.mp4" and the cover "/v/s_a". The name is cut at its
                        // first dot, so targetName must contain one, or substring throws.
                        String targetFileStr =  String.format("%s/%s", model.targetFolder, model.targetName);
                        int point = model.targetName.indexOf(".");
                        String coverFileStr = String.format("%s/s_%s", model.targetFolder, model.targetName.substring(0, point));

                        // Without ExtraInfo the title falls back to "视频" and rid to an empty
                        // string; rid is passed to the player as its introduction.
                        ExtraInfo extraInfo = GsonUtils.fromJson(model.extraInfo, ExtraInfo.class);
                        String title = extraInfo == null ? "视频" : extraInfo.getVideoId();
                        String rid = extraInfo == null ? "" : extraInfo.getLocalPath();
                        String token = extraInfo == null ? "" : extraInfo.getSubtitle();
                        // Tasks whose videoName is "playback" open through PlaybackRoomManager
                        // with the room id and the cover path; every other task starts the native
                        // player activity.
                        if("playback".equals(model.videoName)) {

                            PlaybackRoomManager.getInstance().playLocalRecording(mContext, String.valueOf(model.roomId), targetFileStr, coverFileStr, title);
                        } else {
                            mContext.startActivity(BJYNativePlayerActivityAutoBundle.builder(targetFileStr, title).introduction(rid).createIntent(mContext));
                        }
                    }
                });

        // Each bind replaces the task's listener, so progress updates go to the views captured
        // here while the row still shows this task.
        holder.itemView.setTag(R.id.statusIV, downloadTask);
        // The listener keeps this bind's views and model, and each callback checks rowShowsTask
        // before touching them. When the row now shows another task, the row updates are skipped,
        // but onError still shows its toast and rewrites ExtraInfo, and onFinish still reloads the
        // list.
        downloadTask.setDownloadListener(new DownloadListener() {

            // Compares by identity against the tag set above; a recycled row carries the newer
            // task, so callbacks from the old task get false.
            private boolean rowShowsTask() {
                return holder.itemView.getTag(R.id.statusIV) == downloadTask;
            }

            @Override
            public void onStarted(DownloadTask task) {
                if (rowShowsTask()) {
                    updateStatusView(statusText, statusIcon, downloadTask.getTaskStatus());
                }
            }

            @Override
            public void onProgress(DownloadTask task) {
                if (!rowShowsTask()) {
                    return;
                }
                fileSizeView.setText(String.format("%s/%s",
                        Formatter.formatFileSize(mContext, model.downloadLength),
                        Formatter.formatFileSize(mContext, model.totalLength)));
                progressBar.setVisibility(View.VISIBLE);
                progressBar.setProgress((int) ((float) model.downloadLength / (float) model.totalLength * 100));

                speedView.setVisibility(View.VISIBLE);
                // The value of getSpeed() is formatted as a size and given the suffix "/s".
                final String speed = Formatter.formatFileSize(mContext, task.getSpeed());
                speedView.setText(String.format("%s/s", speed));
                updateStatusView(statusText, statusIcon, downloadTask.getTaskStatus());
            }

            @Override
            public void onError(DownloadTask task, HttpException e) {
                if (rowShowsTask()) {
                    updateStatusView(statusText, statusIcon, downloadTask.getTaskStatus());

                    speedView.setText("");
                }
                e.printStackTrace();
                // 视频下载失败
                ExtraInfo info = GsonUtils.fromJson(task.getDownloadInfo().extraInfo, ExtraInfo.class);
                // Code 403, or any code from 5101 to 5103, marks the download as expired by
                // setting ExtraInfo's selected flag to true; any other error sets it to false.
                // handleTaskClick reads this flag for the Error status to choose between
                // recreating the task and restarting it.
                if(e.getCode() == 403 || e.getCode() >= 5101 && e.getCode() <= 5103) {
                    ToastUtils.show("视频下载已过期，请重新下载");
                    info.setSelected(true);
                } else {
                    ToastUtils.show("视频下载已失效，请重新获取");
                    info.setSelected(false);
                }

                // The changed ExtraInfo is written back into the model in its string form, so the
                // flag is there when the task is clicked later.
                task.getDownloadInfo().extraInfo = info.toString();
            }

            @Override
            public void onPaused(DownloadTask task) {
                if (rowShowsTask()) {
                    speedView.setText("");
                    updateStatusView(statusText, statusIcon, downloadTask.getTaskStatus());
                }
            }

            @Override
            public void onFinish(DownloadTask task) {
                if (rowShowsTask()) {
                    updateStatusView(statusText, statusIcon, downloadTask.getTaskStatus());

                    progressBar.setProgress(100);
                    progressBar.setVisibility(View.INVISIBLE);
                    speedView.setVisibility(View.INVISIBLE);

                    fileSizeView.setText(Formatter.formatFileSize(mContext, model.totalLength));
                }

                // Reloading after completion moves the finished task out of the unfinished group
                // at the top and into the finished group at the end.
                reloadTasks();
            }

            @Override
            public void onDeleted(long id) {

            }
        });
    }

    private void updateStatusView(TextView statusText, ImageView imageView, TaskStatus taskStatus) {
        // The colour is reset to grey before the switch, so only Downloading shows orange, even on
        // a row last drawn as downloading.
        statusText.setTextColor(mContext.getResources().getColor(R.color.text_grey_92));
        switch (taskStatus) {
            case New:
                statusText.setText("开始");
                imageView.setBackgroundResource(R.drawable.ico_video_downloadint);
                break;
            case Finish:
                statusText.setText("下载完成");
                imageView.setBackgroundResource(R.drawable.ico_video_download_complete);
                break;
            case Error:
                statusText.setText("下载失败");
                imageView.setBackgroundResource(R.drawable.ico_video_download_fail);
                break;
            case Downloading:
                statusText.setText("下载中");
                imageView.setBackgroundResource(R.drawable.ico_video_download_puase);
                statusText.setTextColor(mContext.getResources().getColor(R.color.text_orange_f53));
                break;
            case Pause:
                statusText.setText("已暂停");
                imageView.setBackgroundResource(R.drawable.ico_video_downloadint);
                break;
        }
    }

    /**
     * Handles a tap on the status button. New or Pause starts the task, asking first when on a
     * mobile network without permission; Downloading pauses it; Error recreates or restarts it;
     * Finish plays the file.
     */
    private void handleTaskClick(DownloadTask downloadTask) {
        DownloadModel model = downloadTask.getDownloadInfo();
        switch (downloadTask.getTaskStatus()) {
            case New:
            case Pause:
                if (VideoDownloadManager.getInstance().isOnMobileNetwork()
                        && !VideoDownloadManager.getInstance().isMobileDownloadAllowed()) {
                    MaterialDialog dialog = new MaterialDialog(mContext);
                    dialog.setTitle("提示");
                    dialog.setMessage("您当前正处于移动网络下，下载视频将消耗您的流量，确认要下载？");
                    dialog.setPositiveButton("取消");
                    // The start action sits on the negative button, and choosing it also records
                    // the permission, so later starts, including those in setEditMode, no longer
                    // ask.
                    dialog.setNegativeButton("任性下载", view -> {
                        // 客户的操作导致对3g/4g网络的重新选择
                        VideoDownloadManager.getInstance().setMobileDownloadAllowed(true);
                        downloadTask.start();
                    });
                    dialog.show();
                } else {
                    downloadTask.start();
                }
                break;
            case Downloading:
                downloadTask.pause();
                break;
            case Error:
                // The selected flag set in onError means the download expired. In that case the
                // task is deleted and a new download is queued from the same model fields, with
                // the stored extraInfo string passed as the title. Otherwise the same task is
                // started again.
                if(GsonUtils.fromJson(model.extraInfo, ExtraInfo.class).isSelected()) {
                    // 下载已过期：删除任务后重新创建下载
                    String rid = String.valueOf(model.roomId);
                    String vid = String.valueOf(model.sessionId);
                    String token = model.videoToken;
                    String title = model.extraInfo;
                    String pdfUrl = String.valueOf(model.videoId);
                    VideoDownloadManager.getInstance().getDownloader(mContext).getManager().deleteTask(downloadTask);
                    if("playback".equals(model.videoName)) {
                        VideoDownloadManager.getInstance().downloadPlayback(null, rid, vid, token, title, null);
                    } else {
                        VideoDownloadManager.getInstance().downloadVideo(null, pdfUrl, token, title, null);
                    }
                    reloadTasks();
                } else {
                    downloadTask.start();
                }
                break;
            case Finish:
                String targetFileStr =  String.format("%s/%s", model.targetFolder, model.targetName);
                int point = model.targetName.indexOf(".");
                String coverFileStr = String.format("%s/s_%s", model.targetFolder, model.targetName.substring(0, point));

                ExtraInfo extraInfo = GsonUtils.fromJson(model.extraInfo, ExtraInfo.class);
                String title = extraInfo == null ? "视频" : extraInfo.getVideoId();
                String rid = extraInfo == null ? "" : extraInfo.getLocalPath();
                String token = extraInfo == null ? "" : extraInfo.getSubtitle();
                if("playback".equals(model.videoName)) {

                    PlaybackRoomManager.getInstance().playLocalRecording(mContext, String.valueOf(model.roomId), targetFileStr, coverFileStr, title);
                } else {
                    mContext.startActivity(BJYNativePlayerActivityAutoBundle.builder(targetFileStr, title).introduction(rid).createIntent(mContext));
                }
                break;
        }
    }

    /**
     * Rebuilds the list from the manager. Finished tasks keep their order at the end, while each
     * unfinished task is inserted at index 0, which reverses the order of the unfinished ones. For
     * example, the manager order A (finished), B, C (finished), D gives D, B, A, C.
     */
    public void reloadTasks() {
        List<DownloadTask> downloadTaskList = VideoDownloadManager.getInstance().getDownloadTasks();
        List<DownloadTask> newList = new ArrayList<>();
        for(int i = 0; i < downloadTaskList.size(); i ++) {
            if(downloadTaskList.get(i).getTaskStatus() == TaskStatus.Finish) {
                newList.add(newList.size(), downloadTaskList.get(i));
            } else {
                newList.add(0, downloadTaskList.get(i));
            }
        }
        setNewData(newList);
    }

    @Override
    protected void convert(BaseViewHolder helper, DownloadTask item) {
        bindItem(helper, item);
    }

    /**
     * Removes the listener from every task in the list, so later download callbacks no longer
     * reach views this adapter bound.
     */
    public void clearListeners() {
        for(DownloadTask task : mData) {
            task.setDownloadListener(null);
        }
    }

    /**
     * Entering edit mode pauses every task. Leaving it clears the selection and starts each New or
     * Paused task. The mobile-network check does not depend on the task, so when it holds, the
     * loop stops before starting any task.
     */
    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        if(!this.editMode) {
            selectedTasks.clear();
            for(DownloadTask task : getData()) {
                if (VideoDownloadManager.getInstance().isOnMobileNetwork()
                        && !VideoDownloadManager.getInstance().isMobileDownloadAllowed()) {
                    break;
                } else {
                    if(task.getTaskStatus() == TaskStatus.New || task.getTaskStatus() == TaskStatus.Pause)
                        task.start();
                }
            }
            notifyDataSetChanged();
        } else {
            for(DownloadTask task : getData()) {
                task.pause();
            }
            notifyDataSetChanged();
        }
    }

    /**
     * Selects every task now in the list and redraws, so every checkbox shows as ticked.
     */
    public void selectAll() {
        selectedTasks.clear();
        selectedTasks.addAll(getData());
        notifyDataSetChanged();
    }

    /**
     * Deletes each selected task through the downloader's manager, then clears the selection and
     * reloads the list from the manager.
     */
    public void deleteSelected() {
        for(DownloadTask task : selectedTasks) {
            VideoDownloadManager.getInstance().getDownloader(mContext).getManager().deleteTask(task);
        }

        selectedTasks.clear();

        reloadTasks();
    }
}
