// Stand-in for the Baijiayun video downloader SDK (com.baijiayun.download): not served by a registry; only what this project calls.
package com.baijiayun.download;

import android.os.Handler;
import android.os.Looper;

import com.baijiahulian.common.networkv2.HttpException;
import com.baijiayun.download.constant.TaskStatus;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

import me.garrevex.man.base.App;
import me.garrevex.man.net.NetInterceptor;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;

/**
 * One task of a DownloadManager. Its hosts are reached through the app's HTTP client, less the
 * app's own response rule. A video task asks the video host (vod.example) for the video by id and
 * token and, as the host serves no video bytes, finishes with its target file empty. A recorded
 * class (playback) task fetches the room's data from the recorded-class host (playback.example) and its
 * signal files into the folder roomId_sessionId beside the target file, which then holds the room
 * data with those files named relative to it (the package the playback engine reads offline).
 * The listener hears started, progress and finish, or an error (the host's message) when the files
 * cannot be had. Pausing before then stops it.
 */
public class DownloadTask {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final DownloadModel model;
    private volatile TaskStatus status = TaskStatus.New;
    private DownloadListener listener;

    private final Runnable transfer = new Runnable() {
        @Override
        public void run() {
            File file = new File(model.targetFolder, model.targetName);
            try {
                File folder = file.getParentFile();
                if (folder != null && !folder.isDirectory() && !folder.mkdirs() || !file.isFile() && !file.createNewFile()) {
                    throw new IOException("Cannot write " + file);
                }
            } catch (IOException e) {
                status = TaskStatus.Error;
                if (listener != null) listener.onError(DownloadTask.this, new HttpException(-1, e.getMessage()));
                return;
            }
            fetch(file);
        }
    };

    /** Asks the host off the main thread, then finishes there. */
    private void fetch(final File file) {
        new Thread(() -> {
            HttpException error = null;
            try {
                if (model.roomId == 0) {
                    get(HttpUrl.parse(VIDEO_HOST + model.videoId).newBuilder().addQueryParameter("token", String.valueOf(model.videoToken)).build().toString());
                } else {
                    savePackage(file);
                }
            } catch (HttpException e) {
                error = e;
            } catch (IOException | RuntimeException e) {
                error = new HttpException(-1, String.valueOf(e.getMessage()));
            }
            final HttpException failure = error;
            handler.post(() -> {
                if (status != TaskStatus.Downloading) return;
                if (failure != null) {
                    status = TaskStatus.Error;
                    if (listener != null) listener.onError(DownloadTask.this, failure);
                    return;
                }
                model.totalLength = model.downloadLength = file.length();
                status = TaskStatus.Finish;
                if (listener != null) {
                    listener.onProgress(DownloadTask.this);
                    listener.onFinish(DownloadTask.this);
                }
            });
        }).start();
    }

    private void savePackage(File file) throws IOException, HttpException {
        String dirName = model.roomId + "_" + model.sessionId;
        File dir = new File(file.getParentFile(), dirName);
        if (!dir.isDirectory() && !dir.mkdirs()) throw new IOException("Cannot write " + dir);
        HttpUrl url = HttpUrl.parse(ROOM_HOST + model.roomId).newBuilder().addQueryParameter("token", model.videoToken).build();
        JsonObject room = new JsonParser().parse(get(url.toString())).getAsJsonObject().getAsJsonObject("data");
        JsonObject signal = room.getAsJsonObject("signal");
        signal.remove("expression");
        save(signal.getAsJsonObject("all"), dir, dirName, "all.json");
        if (signal.has("chatFileInfo")) save(signal.getAsJsonObject("chatFileInfo"), dir, dirName, "chat.json");
        if (signal.has("chat")) {
            int i = 0;
            for (JsonElement slice : signal.getAsJsonArray("chat")) save(slice.getAsJsonObject(), dir, dirName, "chat_" + i++ + ".json");
        }
        write(file, new Gson().toJson(room));
    }

    static final String VIDEO_HOST = "http://vod.example/videos/";
    static final String ROOM_HOST = "http://playback.example/rooms/";

    /** Saves the file at the entry's url into dir and points the entry at it, relative to the package. */
    private static void save(JsonObject entry, File dir, String dirName, String name) throws IOException, HttpException {
        write(new File(dir, name), get(entry.get("url").getAsString()));
        entry.addProperty("url", dirName + "/" + name);
    }

    private static String get(String url) throws IOException, HttpException {
        try (Response response = NetInterceptor.without(App.getInstance().getAppComponent().provideHttpClient()).newCall(new Request.Builder().url(url).build()).execute()) {
            String body = response.body().string();
            if (!response.isSuccessful()) {
                JsonObject error = new JsonParser().parse(body).getAsJsonObject();
                throw new HttpException(error.get("code").getAsInt(), error.get("msg").getAsString());
            }
            return body;
        }
    }

    private static void write(File file, String text) throws IOException {
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(text.getBytes(StandardCharsets.UTF_8));
        }
    }

    DownloadTask(DownloadModel model) {
        this.model = model;
    }

    public DownloadModel getDownloadInfo() {
        return model;
    }

    public TaskStatus getTaskStatus() {
        return status;
    }

    public void setDownloadListener(DownloadListener listener) {
        this.listener = listener;
    }

    /** Bytes per second; nothing is fetched. */
    public long getSpeed() {
        return 0;
    }

    public long getDownloadedLength() {
        return model.downloadLength;
    }

    public void start() {
        if (status == TaskStatus.Downloading || status == TaskStatus.Finish) return;
        status = TaskStatus.Downloading;
        if (listener != null) listener.onStarted(this);
        handler.post(transfer);
    }

    public void pause() {
        if (status != TaskStatus.New && status != TaskStatus.Downloading) return;
        handler.removeCallbacks(transfer);
        status = TaskStatus.Pause;
        if (listener != null) listener.onPaused(this);
    }

    void delete() {
        handler.removeCallbacks(transfer);
        new File(model.targetFolder, model.targetName).delete();
        File[] packageFiles = model.roomId == 0 ? null : new File(model.targetFolder, model.roomId + "_" + model.sessionId).listFiles();
        if (packageFiles != null) {
            for (File f : packageFiles) f.delete();
            new File(model.targetFolder, model.roomId + "_" + model.sessionId).delete();
        }
        if (listener != null) listener.onDeleted(model.videoId != 0 ? model.videoId : model.roomId);
    }
}
