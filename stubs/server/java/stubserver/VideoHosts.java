// Part of the stand-in server: stands in for the two Baijiayun hosts the player SDK and the playback
// engine reach, which we can't have: the video host (vod.example: a video's description) and the
// recorded-class host (playback.example: a room's data, expressions and signal files). Both answer
// {"code","msg","data"} (a signal file its bare JSON array) from the seed's "videoHosts" section, for the
// ids the seed's course items name.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class VideoHosts {
    static final String VOD_HOST = "vod.example";
    static final String PLAYBACK_HOST = "playback.example";
    /** Chat is recorded in slices of this many seconds (the last slice ends with the class). */
    static final int SLICE_SECONDS = 60;

    private VideoHosts() {
    }

    static boolean serves(String host) {
        return VOD_HOST.equals(host) || PLAYBACK_HOST.equals(host);
    }

    static void serve(ShenlunServer server, HttpExchange ex, String host) throws IOException {
        String path = ex.getRequestURI().getRawPath().replaceAll("^/+", "");
        Map<String, String> query = new HashMap<>();
        ShenlunServer.parseForm(ex.getRequestURI().getRawQuery(), query);
        String token = query.getOrDefault("token", "");
        int status = ShenlunServer.OK;
        JsonElement out;
        try {
            synchronized (server) {
                out = answer(server.store, host, path, token);
            }
        } catch (ShenlunServer.ApiError e) {
            status = e.http;
            out = J.obj("code", e.code, "msg", e.getMessage());
        }
        ShenlunServer.send(ex, status, "application/json; charset=utf-8", ShenlunServer.GSON.toJson(out).getBytes(StandardCharsets.UTF_8));
    }

    /** The answer to GET path?query on host: {"code":0,"data":..} or a signal file (a JSON array). */
    static JsonElement answer(Store store, String host, String path, String token) {
        String[] seg = path.split("/");
        JsonObject hosts = store.seed.getAsJsonObject("videoHosts");
        if (VOD_HOST.equals(host) && seg.length == 2 && seg[0].equals("videos")) {
            JsonObject item = item(store, 25, "videoId", seg[1], token);
            JsonObject video = J.find(hosts.get("videos"), "videoId", id(seg[1]));
            if (item == null || video == null) throw error(404, "视频不存在");
            return ok(description(video, J.s(item, "videoTitle")));
        }
        if (!PLAYBACK_HOST.equals(host) || seg.length < 2 || !seg[0].equals("rooms")) throw error(404, "接口不存在");
        JsonObject room = J.find(hosts.get("rooms"), "roomId", id(seg[1]));
        if (item(store, 22, "roomId", seg[1], token) == null || room == null) throw error(404, "回放房间不存在");
        String base = "http://" + PLAYBACK_HOST + "/rooms/" + seg[1];
        if (seg.length == 2) return ok(roomData(room, base, "?token=" + token));
        if (seg.length == 3 && seg[2].equals("expressions")) return ok(J.obj("expression", room.get("expressions")));
        if (seg.length == 4 && seg[2].equals("signal") && seg[3].equals("all")) return records(room, false, 0, Integer.MAX_VALUE);
        if (seg.length == 5 && seg[2].equals("signal") && seg[3].equals("chat")) {
            int slice = (int) id(seg[4]);
            if (slice < 0 || slice >= slices(room)) throw error(404, "信令文件不存在");
            return records(room, true, slice == 0 ? Integer.MIN_VALUE : slice * SLICE_SECONDS, (slice + 1) * SLICE_SECONDS);
        }
        throw error(404, "接口不存在");
    }

    /** The course item of this type whose extendField names this id (with this token), or null. */
    private static JsonObject item(Store store, int type, String key, String id, String token) {
        for (JsonObject course : J.list(store.seed.get("courses")))
            for (JsonObject lesson : J.list(course.get("lessons")))
                for (JsonObject it : J.list(lesson.get("list"))) {
                    JsonObject ext = J.o(it, "extendField");
                    if (J.i(it, "type") == type && J.s(ext, key).equals(id) && J.s(ext, "token").equals(token)) return ext;
                }
        return null;
    }

    private static JsonObject description(JsonObject video, String title) {
        JsonObject d = J.obj("video_id", video.get("videoId"), "duration", video.get("duration"));
        d.add("video_info", J.obj("title", title));
        return d;
    }

    /** The room's data: its video's description and where its signal files, chat slices and expressions lie. */
    private static JsonObject roomData(JsonObject room, String base, String query) {
        JsonObject d = description(room, J.s(room, "title"));
        JsonObject signal = new JsonObject();
        signal.add("all", J.obj("url", base + "/signal/all" + query));
        JsonArray chat = new JsonArray();
        for (int i = 0, n = slices(room); i < n; i++)
            chat.add(J.obj("url", base + "/signal/chat/" + i + query, "endOffset", Math.min((i + 1) * SLICE_SECONDS, J.i(room, "duration"))));
        signal.add("chat", chat);
        signal.add("expression", J.obj("url", base + "/expressions" + query));
        d.add("signal", signal);
        return d;
    }

    private static int slices(JsonObject room) {
        return Math.max(1, (J.i(room, "duration") + SLICE_SECONDS - 1) / SLICE_SECONDS);
    }

    /**
     * A signal file written now from the seed's recorded messages: chat (message_send, from the
     * room's users) falling in (from, to], or every other record; each with its message_type and
     * offset_timestamp.
     */
    private static JsonArray records(JsonObject room, boolean chat, int from, int to) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject m : J.list(room.get("messages"))) {
            int at = J.i(m, "at");
            if (chat != J.s(m, "message_type").equals("message_send") || chat && (at <= from || at > to)) continue;
            JsonObject record = m.deepCopy();
            record.remove("at");
            record.addProperty("offset_timestamp", at);
            if (record.has("from")) record.add("from", J.find(room.get("users"), "id", J.i(m, "from")));
            out.add(record);
        }
        return J.arr(out);
    }

    private static JsonObject ok(JsonElement data) {
        return J.obj("code", 0, "msg", "", "data", data);
    }

    private static long id(String s) {
        try {
            return Long.parseLong(s);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    static ShenlunServer.ApiError error(int status, String message) {
        return new ShenlunServer.ApiError(status, status, message);
    }
}
