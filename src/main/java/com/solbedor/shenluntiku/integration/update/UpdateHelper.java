/*
 * Drives app updates. checkVersion asks the backend for the latest version and either reports it
 * or hands off to checkUpdate, which sets up an UpdateManager to fetch and parse the version data
 * and download the package. Progress appears both in a modal dialog and in a status-bar
 * notification, fed by listeners from buildUpdater. Failures either block with a retry dialog for
 * forced updates or post a failure notification. Notification taps send broadcasts that
 * registerReceivers must have hooked up, and the singleton shares its dialogs, views, builder and
 * counters across all of these calls.
 */
package com.solbedor.shenluntiku.integration.update;

import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.blankj.utilcode.util.AppUtils;
import com.solbedor.shenluntiku.R;
import com.solbedor.shenluntiku.app.BootstrapApplication;
import com.solbedor.shenluntiku.module.common.mvp.model.bean.BaseBean;
import com.solbedor.shenluntiku.module.common.mvp.model.bean.UpVersionInfo;
import com.solbedor.shenluntiku.module.common.mvp.model.data.api.ShenlunService;
import com.solbedor.shenluntiku.module.common.mvp.model.error.SimpleApiErrorListener;
import com.solbedor.shenluntiku.module.main.mvp.view.activity.MainActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Method;
import java.util.HashMap;

import me.garrevex.man.integration.manager.AppManager;
import me.garrevex.man.integration.update.DownloadListener;
import me.garrevex.man.integration.update.UpdateError;
import me.garrevex.man.integration.update.UpdateInfo;
import me.garrevex.man.integration.update.UpdateManager;
import me.garrevex.man.net.error.ErrorObserver;
import me.garrevex.man.util.ToastUtils;

import org.json.JSONObject;

/**
 * description：升级控制
 */
public class UpdateHelper {

    private static UpdateHelper instance;

    /**
     * One receiver per context class, so a second registerReceivers from the same class does
     * nothing until unregisterReceivers removes the entry.
     */
    private HashMap<Class, BroadcastReceiver> receivers = new HashMap<>();
    private Dialog downloadDialog;
    private ProgressBar progressBar;
    private TextView progressText;
    private NotificationManager notificationManager;
    private NotificationCompat.Builder notificationBuilder;
    /**
     * Highest progress shown in the dialog; reset at each download start so only rising values
     * update the views.
     */
    private int lastProgress = 0;
    /**
     * Last progress written to the notification, used to throttle updates to steps of at least 3
     * points.
     */
    private int notifiedProgress = 0;

    public static UpdateHelper getInstance() {
        if (instance == null) {
            instance = new UpdateHelper();
        }
        return instance;
    }


    private Dialog errorDialog;


    /**
     * Builds a fresh UpdateManager builder on each call, with both listener sets capturing the
     * given context; the retry paths call it again instead of reusing a builder.
     */
    private UpdateManager.Builder buildUpdater(final Context context) {
        UpdateManager.Builder builder = UpdateManager.create(context)
                //RequestCode
                .setRequestCode(998)
                //示例提示框监听
                .setDialogListener(new DownloadListener() {
                    @Override
                    public void onStart() {
                        lastProgress = 0;
                        showDownloadDialog(context);
                    }


                    @Override
                    public void onProgress(int i) {
                        // Drops repeated or lower values; for example, 40 arriving after 42 leaves
                        // the bar at 42.
                        if (i > lastProgress) {
                            lastProgress = i;
                            updateProgress(i);
                        }
                    }


                    @Override
                    public void onFinish() {
                        dismissDownloadDialog();

                    }


                })
                //示例通知监听
                .setNotifyListener(new DownloadListener() {
                    @Override
                    public void onStart() {
                        showDownloadNotification(context);

                    }

                    @Override
                    public void onProgress(int i) {
                        updateNotificationProgress(i);
                    }

                    @Override
                    public void onFinish() {
                        notifyDownloadComplete(context);
                    }

                })
                //监听错误回调
                .setOnFailureListener((updateInfo, error) -> onUpdateError(context, updateInfo, error));

        return builder;
    }


    //api检查 版本
    public void checkVersion(Context context, boolean checkUpdate) {

        // The request runs on the io scheduler and its reply is handled on the main thread, with
        // API errors passed to SimpleApiErrorListener.EMPTY. If the server's versionCode is not
        // above the installed one, the user is told the app is current. Otherwise, checkUpdate
        // true starts the full update flow, while false only shows the newest version name.
        BootstrapApplication.getInstance().getAppComponent().provideRepository().obtainRetrofitService(ShenlunService.class).getLastVersion("android").subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new ErrorObserver(SimpleApiErrorListener.EMPTY) {
            @Override
            public void onNext(@NonNull Object bean) {
                // The cast assumes the service emits BaseBean<UpVersionInfo>.
                handleVersion((BaseBean<UpVersionInfo>) bean);
            }

            public void handleVersion(@NonNull BaseBean<UpVersionInfo> bean) {

                if (bean.getData().getVersionCode() <= AppUtils.getAppVersionCode()) {
                    ToastUtils.show("当前已是最新版本");
                } else {
                    if (checkUpdate) {
                        UpdateHelper.this.checkUpdate(context);
                    } else {
                        ToastUtils.show(String.format("最新版本：%s", bean.getData().getVersion()));
                    }
                }

            }
        });

    }


    //检查更新
    public void checkUpdate(final Context context) {


        // The parser starts with hasUpdate false and sets it true only when data.versionCode
        // exceeds the installed code, so an empty body, a missing data object or a parse error all
        // mean no update. For example, installed 12 and server 13 gives an update with fileName
        // appName_version and isIgnorable false, while server 12 gives none. A missing versionCode
        // reads as 0, which is not newer than any positive installed code.
        buildUpdater(context).setUrl("http://api.example/api/appversion/last?system=android").setParser(body -> {

            UpdateInfo updateInfo = new UpdateInfo();
            updateInfo.hasUpdate = false;
            try {
                if (!TextUtils.isEmpty(body)) {
                    JSONObject jsonObject = new JSONObject(body);
                    JSONObject dataObject = jsonObject.optJSONObject("data");
                    if (dataObject != null) {

                        String versionName = dataObject.optString("version");
                        int versionCode = dataObject.optInt("versionCode");
                        if (AppUtils.getAppVersionCode() < versionCode) {
                            // getString and getBoolean throw when description, link or isForce is
                            // missing; the catch then returns updateInfo with hasUpdate still
                            // false, because the fields are only set after these reads.
                            String description = dataObject.getString("description");
                            String link = dataObject.getString("link");
                            boolean isForce = dataObject.getBoolean("isForce");

                            updateInfo.isForce = isForce;
                            updateInfo.hasUpdate = true;
                            updateInfo.versionCode = versionCode;
                            updateInfo.versionName = versionName;
                            updateInfo.url = link;
                            updateInfo.isIgnorable = false;
                            updateInfo.fileName = AppUtils.getAppName() + "_" + versionName;
                            updateInfo.updateContent = description;
                        }
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
            return updateInfo;
        }).check();


    }

    /**
     * 升级错误响应
     */
    private void onUpdateError(Context context, UpdateInfo info, UpdateError error) {
        // Only errors that report isError, have a code above 3000 and come with update info get a
        // dialog or notification; all others are only logged.
        Log.d("tag", "error code = " + error.code + "\nerror msg = " + error.getMessage());
        //检查更新异常
        if (error.isError()) {
            //是否显示错误提示
            if (error.code > 3000 && info != null) {
                //是否强制升级
                if (info.isForce) {
                    //强制升级时，显示错误提示dialog
                    showErrorDialog(context, error.getMessage(), info);
                } else {
                    //执行其他升级时，显示错误提示通知
                    notifyDownloadFailed(context, info);
                }
            }
        }

    }

    /**
     * Replaces any existing error dialog with a new one. The dialog cannot be cancelled, so the
     * user must choose: cancel exits the app and clears the dialogs, and retry restarts the
     * download with the same info through a new builder.
     */
    private void showErrorDialog(Context context, String errorMsg, UpdateInfo info) {
        if (errorDialog != null) {
            errorDialog.dismiss();
            errorDialog = null;
        }
        if (errorDialog == null) {
            errorDialog = new AlertDialog.Builder(context)
                    .setTitle("提示")
                    .setMessage(TextUtils.isEmpty(errorMsg) ? "下载失败请重试" : errorMsg)
                    .setNeutralButton("取消", (dialog, which) -> {
                        AppManager.getInstance().exitApp();
                        dismissDialogs(context);
                    })
                    .setPositiveButton("重试", (dialog, which) -> buildUpdater(context).download(info))
                    .create();
            errorDialog.setCanceledOnTouchOutside(false);
            errorDialog.setCancelable(false);
        }
        errorDialog.show();
    }

    private void showDownloadDialog(Context context) {

        // Inflates the layout and looks up the bar and text only once; later downloads reuse this
        // dialog until dismissDialogs clears the field.
        if (downloadDialog == null) {
            View contentView = LayoutInflater.from(context).inflate(R.layout.view_dialog_download_layout, null);
            downloadDialog = new AlertDialog.Builder(context)
                    .setTitle("")
                    .setView(contentView)
                    .create();
            downloadDialog.setCancelable(false);
            downloadDialog.setCanceledOnTouchOutside(false);
            downloadDialog.setOnCancelListener(dialog -> Log.d("tag", "OnCancelListener"));
            progressBar = (ProgressBar) contentView.findViewById(R.id.progressBar);
            progressText = (TextView) contentView.findViewById(R.id.progressTV);
            updateProgress(0);
        }

        if (!downloadDialog.isShowing()) {
            downloadDialog.show();
        }
    }

    /**
     * Resets the views to 0 but keeps the dialog object for the next download.
     */
    private void dismissDownloadDialog() {
        if (downloadDialog != null) {
            updateProgress(0);
            downloadDialog.dismiss();
        }
    }

    private void updateProgress(int progress) {
        // Does nothing before showDownloadDialog has found the views.
        if (progressBar != null && progressText != null) {
            progressBar.setProgress(progress);
            progressText.setText(String.format("下载进度:%s/100", progress));
        }
    }

    private void showDownloadNotification(Context context) {
        // Created from the first context that shows a download and then reused, keeping any
        // earlier content intent, progress and auto-cancel setting.
        if (notificationManager == null || notificationBuilder == null) {
            notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            notificationBuilder = new NotificationCompat.Builder(context);
        }
        // Reset so the 3-point throttle in updateNotificationProgress counts from 0 for each new
        // download.
        notifiedProgress = 0;
        Intent intent = new Intent("com.solbedor.shenluntiku.NotifyLoading");
        PendingIntent pIntent = PendingIntent.getBroadcast(context, 0, intent, 0);
        notificationBuilder.setContentIntent(pIntent);
        notificationBuilder.setSmallIcon(R.mipmap.icon_launcher);
        notificationBuilder.setContentTitle(context.getString(R.string.appname));
        notificationBuilder.setTicker(context.getString(R.string.version_check_downloading));
        notificationBuilder.setContentText(String.format("下载进度:%s/100", 0));
        Notification notification = notificationBuilder.build();
        notification.vibrate = new long[]{500, 500};
        notification.defaults = Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE;
        // Id 0 is shared by every notify call in this class, so progress, completion and failure
        // all replace this one entry.
        notificationManager.notify(0, notification);
    }

    private void updateNotificationProgress(int progress) {
        if (notificationBuilder != null) {
            // Example: with notifiedProgress at 40, a value of 42 is dropped and 43 updates the
            // text and bar. A final 100 arriving 2 points after the last update is dropped, and
            // notifyDownloadComplete then shows 100.
            if ((progress - notifiedProgress) >= 3) {
                notifiedProgress = progress;
                notificationBuilder.setContentText(String.format("下载进度:%s/100", notifiedProgress));
                notificationBuilder.setProgress(100, notifiedProgress, false);
                notificationManager.notify(0, notificationBuilder.build());
            }
        }
    }

    private void notifyDownloadComplete(Context context) {
        // Does nothing unless showDownloadNotification has created the builder in this process.
        if (notificationBuilder != null) {
            Intent intent = new Intent("com.solbedor.shenluntiku.NotifySuccess");
            PendingIntent pIntent = PendingIntent.getBroadcast(context, 0, intent, 0);
            notificationBuilder.setContentIntent(pIntent);
            notificationBuilder.setContentText("下载完成");
            notificationBuilder.setProgress(100, 100, false);
            // Auto-cancel lets the tap that starts installation also clear the entry.
            notificationBuilder.setAutoCancel(true);
            notificationManager.notify(0, notificationBuilder.build());
        }


    }

    /**
     * Carries the UpdateInfo in the broadcast so the receiver can retry the same download with
     * getParcelableExtra. Like notifyDownloadComplete, it does nothing without a builder.
     */
    private void notifyDownloadFailed(Context context, UpdateInfo info) {
        if (notificationBuilder != null) {
            Intent intent = new Intent("com.solbedor.shenluntiku.NotifyFail");
            intent.putExtra("updateInfo", info);
            PendingIntent pIntent = PendingIntent.getBroadcast(context, 0, intent, 0);
            notificationBuilder.setContentIntent(pIntent);
            notificationBuilder.setContentText("下载失败");
            notificationBuilder.setProgress(100, 0, false);
            notificationManager.notify(0, notificationBuilder.build());
        }

    }


    public void registerReceivers(Context context) {
        // A null context, or a context class that already has a receiver, returns with no change.
        if (context != null && receivers.get(context.getClass()) == null) {
            IntentFilter filter = new IntentFilter();
            filter.addAction("com.solbedor.shenluntiku.NotifyLoading");
            filter.addAction("com.solbedor.shenluntiku.NotifySuccess");
            filter.addAction("com.solbedor.shenluntiku.NotifyFail");
            BroadcastReceiver receiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    String action = intent.getAction();
                    // Loading tap: starts MainActivity with launcher category and NEW_TASK plus
                    // RESET_TASK_IF_NEEDED, which brings the existing task forward as a launcher
                    // tap would.
                    if (action.equals("com.solbedor.shenluntiku.NotifyLoading")) {
                        Intent main = new Intent(context, MainActivity.class);
                        main.addCategory(Intent.CATEGORY_LAUNCHER);
                        main.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                        context.startActivity(main);
                    }

                    // Success tap: closes any update dialogs, then hands the downloaded package to
                    // UpdateManager.install.
                    if (action.equals("com.solbedor.shenluntiku.NotifySuccess")) {
                        dismissDialogs(context);
                        UpdateManager.install(context);
                    }

                    if (action.equals("com.solbedor.shenluntiku.NotifyFail")) {
                        // Fail tap: collapses the notification shade so the toast is visible, then
                        // restarts the download from the UpdateInfo carried in the intent.
                        collapseStatusBar(context);
                        ToastUtils.show("重新下载...");
                        UpdateInfo updateInfo = intent.getParcelableExtra("updateInfo");
                        buildUpdater(context).download(updateInfo);
                    }

                }
            };
            // Only this app's own notifications may send these: the receiver is not exported from
            // Android 13 on, and before that a sender needs the app's signature permission.
            if (Build.VERSION.SDK_INT >= 33) {
                context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
            } else {
                context.registerReceiver(receiver, filter, context.getPackageName() + ".permission.UPDATE_NOTIFY", null);
            }
            receivers.put(context.getClass(), receiver);
        }
    }

    /**
     * Removes the receiver for this context's class. An unregister error is logged and the map
     * entry is still removed, so a later registerReceivers can register again.
     */
    public void unregisterReceivers(Context context) {
        BroadcastReceiver receiver = receivers.get(context.getClass());
        if (receiver != null) {
            receiver.clearAbortBroadcast();
            try {
                context.unregisterReceiver(receiver);
            } catch (Exception e) {
                Log.d("tag", "e = " + e.toString());
            }
            receivers.remove(context.getClass());
        }
    }

    /**
     * Calls status-bar methods by reflection, collapse up to API 16 and collapsePanels after that;
     * any failure only prints a stack trace.
     */
    private void collapseStatusBar(Context context) {
        try {
            Object statusBarManager = context.getSystemService("statusbar");
            Method method = null;
            if (Build.VERSION.SDK_INT <= 16) {
                method = statusBarManager.getClass().getMethod("collapse");
            } else {
                method = statusBarManager.getClass().getMethod("collapsePanels");
            }
            method.invoke(statusBarManager);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Dismisses both dialogs and nulls the fields, so the next download or error builds new
     * dialogs against the context it is given; a null context does nothing.
     */
    public void dismissDialogs(final Context context) {
        if (context != null) {
            if (downloadDialog != null) {
                if (downloadDialog.isShowing()) {
                    downloadDialog.dismiss();
                }
                downloadDialog = null;
            }

            if (errorDialog != null) {
                if (errorDialog.isShowing()) {
                    errorDialog.dismiss();
                }
                errorDialog = null;
            }
        }
    }
}
