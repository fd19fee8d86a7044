/*
 * Loads playback room data over HTTP using the app's shared OkHttp client wrapped by
 * NetInterceptor.without, sending the stored token as a query parameter and uaString as the
 * User-Agent. Every request goes through get. A file target saves the raw body when the status is
 * successful. Otherwise the body is read as an LPShortResult envelope: an HTTP error or a non-zero
 * errNo fails with its message, and success converts the data part (or the whole body for
 * expressions) to the requested type. Every callback is posted to the main looper rather than run
 * on OkHttp's thread.
 */
package com.ixtavan.player.playback.dataloader;

import android.os.Handler;
import android.os.Looper;

import com.baijiahulian.livecore.context.LPError;
import com.baijiahulian.livecore.models.LPShortResult;
import com.google.gson.JsonParseException;
import com.ixtavan.player.playback.bean.ExpressionBean;
import com.ixtavan.player.playback.bean.PBRoomData;
import com.ixtavan.player.playback.util.GsonHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import me.garrevex.man.base.App;
import me.garrevex.man.net.NetInterceptor;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Loads a playback room's data from the recorded-class host over the app's HTTP client (so the
 * app's server setting reaches it too), less the app's own response rule. The host answers {code, msg, data}; a code other than 0,
 * an HTTP error or a failed call reaches onFailure with the host's message. Callbacks run on the
 * main thread.
 */
public class PBDataLoader {
    /**
     * Room paths are appended straight after this base, giving rooms/<id> and
     * rooms/<id>/expressions.
     */
    static final String HOST = "http://playback.example/";

    private final Handler main = new Handler(Looper.getMainLooper());
    private final String token;
    /**
     * Sent as the User-Agent on every request; it stays empty until setUaString is called.
     */
    private String uaString = "";

    public interface DataLoadCallback<T> {
        void onSuccess(T result);

        void onFailure(LPError error);
    }

    public PBDataLoader(String token, int encryptType) {
        this.token = token;
    }

    public void setUaString(String uaString) {
        this.uaString = uaString;
    }

    public void loadRoomInfo(String roomId, long partnerId, int deployType, DataLoadCallback<PBRoomData> callback) {
        get(HttpUrl.parse(HOST + "rooms/" + roomId).newBuilder().addQueryParameter("token", token).build(), null,
                PBRoomData.class, callback);
    }

    public void getEmojiInfo(int deployType, String roomId, DataLoadCallback<ExpressionBean> callback) {
        get(HttpUrl.parse(HOST + "rooms/" + roomId + "/expressions").newBuilder().addQueryParameter("token", token).build(), null,
                ExpressionBean.class, callback);
    }

    /** Saves the file at url into cacheDir, named after its path. */
    public void downloadSignalFile(String url, File cacheDir, DataLoadCallback<File> callback) {
        // HttpUrl.parse yields null for anything that is not an http or https URL, and that case
        // fails through the main thread like any other error. The cache file name is pb_ plus the
        // URL path with each run of non-alphanumerics turned into one underscore: /a/b-1.json
        // gives pb__a_b_1_json. The query is not part of the name.
        HttpUrl httpUrl = HttpUrl.parse(url);
        if (httpUrl == null) {
            fail(callback, new LPError(-1, "信令文件地址有误：" + url));
            return;
        }
        get(httpUrl, new File(cacheDir, "pb_" + httpUrl.encodedPath().replaceAll("[^A-Za-z0-9]+", "_")), File.class, callback);
    }

    /** GETs url: into file when it is given, else the body read as type (the whole body for expressions). */
    private <T> void get(HttpUrl url, final File file, final Class<T> type, final DataLoadCallback<T> callback) {
        Request request = new Request.Builder().url(url).header("User-Agent", uaString).build();
        NetInterceptor.without(App.getInstance().getAppComponent().provideHttpClient()).newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                fail(callback, new LPError(-1, "网络错误：" + e.getMessage()));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    // The whole body is read as a string first. A saved file is therefore that
                    // text written back as UTF-8.
                    String body = response.body().string();
                    // Only a successful status saves to the file. An HTTP error on a file request
                    // falls through and is parsed as an envelope to get its message.
                    if (response.isSuccessful() && file != null) {
                        try (OutputStream out = new FileOutputStream(file)) {
                            out.write(body.getBytes("UTF-8"));
                        }
                        // For file requests the type is File.class, so the cast returns the file
                        // unchanged.
                        succeed(callback, type.cast(file));
                        return;
                    }
                    LPShortResult result = GsonHelper.parseString(body, LPShortResult.class);
                    if (!response.isSuccessful() || result.errNo != 0) {
                        fail(callback, new LPError(result.errNo, result.message));
                    } else {
                        // Expressions are parsed from the whole body into ExpressionBean, whose
                        // data field holds the list. Every other type is read from the envelope's
                        // data element alone.
                        succeed(callback, type == ExpressionBean.class ? GsonHelper.parseString(body, type)
                                : GsonHelper.gson.fromJson(result.data, type));
                    }
                } catch (JsonParseException | IllegalStateException | NullPointerException e) {
                    // A body that does not parse into the expected shape fails with code -1 and a
                    // message ending in the HTTP status, for example 200.
                    fail(callback, new LPError(-1, "回放数据有误：" + response.code()));
                } catch (IOException e) {
                    fail(callback, new LPError(-1, "网络错误：" + e.getMessage()));
                } finally {
                    // Runs on every path, including the early return after saving a file.
                    response.close();
                }
            }
        });
    }

    private <T> void succeed(final DataLoadCallback<T> callback, final T result) {
        // Posting through the main-looper handler lets callbacks touch views directly.
        main.post(() -> callback.onSuccess(result));
    }

    private <T> void fail(final DataLoadCallback<T> callback, final LPError error) {
        main.post(() -> callback.onFailure(error));
    }
}
