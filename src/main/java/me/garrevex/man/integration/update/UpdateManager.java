package me.garrevex.man.integration.update;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import me.garrevex.man.base.App;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * In-app update: asks the version url, lets the app's parser read the answer, offers the new
 * version, downloads the APK into the app's files dir with the app's OkHttp client and hands it to
 * the system installer. A forced update reports its download to the dialog listener, any other to
 * the notification listener.
 */
public final class UpdateManager {

    /** Authority of the FileProvider (res/xml/update_file_paths.xml) that lends the APK to the installer. */
    public static final String PROVIDER_SUFFIX = ".fileprovider";

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /** The last APK downloaded in full; install(Context) opens it. */
    private static File apk;

    private UpdateManager() {
    }

    public static Builder create(Context context) {
        return new Builder(context);
    }

    /** Opens the last downloaded APK in the system installer; does nothing before a download has finished. */
    public static void install(Context context) {
        install(context, 0);
    }

    private static void install(Context context, int requestCode) {
        if (apk == null || !apk.exists()) {
            return;
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            // the installer reads the file itself before Android 7, so it must be able to reach it
            apk.getParentFile().setExecutable(true, false);
            apk.setReadable(true, false);
        }
        Uri uri = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                ? FileProvider.getUriForFile(context, context.getPackageName() + PROVIDER_SUFFIX, apk)
                : Uri.fromFile(apk);
        Intent intent = new Intent(Intent.ACTION_VIEW)
                .setDataAndType(uri, "application/vnd.android.package-archive")
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        if (context instanceof Activity && requestCode > 0) {
            ((Activity) context).startActivityForResult(intent, requestCode);
        } else {
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    private static OkHttpClient client() {
        return App.getInstance().getAppComponent().provideHttpClient();
    }

    /** Reads the answer of the version url into an UpdateInfo. */
    public interface Parser {
        UpdateInfo parse(String body) throws Exception;
    }

    public interface OnFailureListener {
        void onFailure(UpdateInfo info, UpdateError error);
    }

    public static final class Builder {
        private final Context context;
        private int requestCode;
        private DownloadListener dialogListener;
        private DownloadListener notifyListener;
        private OnFailureListener failureListener;
        private String url;
        private Parser parser;

        Builder(Context context) {
            this.context = context;
        }

        /** Request code of the installer when it is started from an activity. */
        public Builder setRequestCode(int requestCode) {
            this.requestCode = requestCode;
            return this;
        }

        public Builder setDialogListener(DownloadListener listener) {
            this.dialogListener = listener;
            return this;
        }

        public Builder setNotifyListener(DownloadListener listener) {
            this.notifyListener = listener;
            return this;
        }

        public Builder setOnFailureListener(OnFailureListener listener) {
            this.failureListener = listener;
            return this;
        }

        public Builder setUrl(String url) {
            this.url = url;
            return this;
        }

        public Builder setParser(Parser parser) {
            this.parser = parser;
            return this;
        }

        /** Asks the version url off the main thread; offers a newer version, else reports why not. */
        public void check() {
            new Thread(() -> {
                UpdateInfo info;
                try (Response response = client().newCall(new Request.Builder().url(url).build()).execute()) {
                    info = parser.parse(response.body().string());
                } catch (Throwable e) { // the app's client throws HttpError, an Error, for an answer other than 200
                    fail(null, new UpdateError(UpdateError.CHECK_FAILED, "检查更新失败"));
                    return;
                }
                if (info == null || !info.hasUpdate) {
                    fail(info, new UpdateError(UpdateError.NO_NEWER_VERSION, "当前已是最新版本"));
                } else {
                    MAIN.post(() -> offer(info));
                }
            }).start();
        }

        private void offer(UpdateInfo info) {
            AlertDialog.Builder dialog = new AlertDialog.Builder(context)
                    .setTitle("发现新版本 " + info.versionName)
                    .setMessage(info.updateContent)
                    .setCancelable(!info.isForce)
                    .setPositiveButton("立即更新", (d, which) -> download(info));
            if (!info.isForce) {
                dialog.setNegativeButton("以后再说", null);
            }
            dialog.show();
        }

        /** Downloads info.url into files/update/ and opens the installer when it is complete. */
        public void download(UpdateInfo info) {
            DownloadListener listener = info.isForce ? dialogListener : notifyListener;
            if (listener != null) {
                listener.onStart();
            }
            new Thread(() -> {
                File dir = new File(context.getFilesDir(), "update");
                File file = new File(dir, (info.fileName == null ? "update" : info.fileName) + ".apk");
                try (Response response = client().newCall(new Request.Builder().url(info.url).build()).execute()) {
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    dir.mkdirs();
                    ResponseBody body = response.body();
                    long total = body.contentLength();
                    long done = 0;
                    int shown = -1;
                    byte[] buffer = new byte[8192];
                    try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                        for (int n; (n = in.read(buffer)) != -1; ) {
                            out.write(buffer, 0, n);
                            done += n;
                            int percent = total > 0 ? (int) (done * 100 / total) : 0;
                            if (percent != shown && listener != null) {
                                shown = percent;
                                MAIN.post(() -> listener.onProgress(percent));
                            }
                        }
                    }
                } catch (Throwable e) {
                    file.delete();
                    fail(info, new UpdateError(UpdateError.DOWNLOAD_FAILED, "下载失败请重试"));
                    return;
                }
                MAIN.post(() -> {
                    apk = file;
                    if (listener != null) {
                        listener.onProgress(100);
                        listener.onFinish();
                    }
                    install(context, requestCode);
                });
            }).start();
        }

        private void fail(UpdateInfo info, UpdateError error) {
            if (failureListener != null) {
                MAIN.post(() -> failureListener.onFailure(info, error));
            }
        }
    }
}
