// Part of the stand-in for the app's HTTP server: small helpers over Gson's JSON tree.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

final class J {
    private J() {
    }

    /** Parses JSON text the app sent; a string holding JSON (text encoded twice) is parsed once more. */
    static JsonElement parse(String json) {
        try {
            JsonElement e = new JsonParser().parse(json);
            if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()) e = new JsonParser().parse(e.getAsString());
            return e;
        } catch (Exception e) {
            throw ShenlunServer.bad("数据格式有误");
        }
    }

    static JsonElement tree(Object o) {
        if (o == null) return JsonNull.INSTANCE;
        if (o instanceof JsonElement) return (JsonElement) o;
        return ShenlunServer.GSON.toJsonTree(o);
    }

    /** An object from key/value pairs: obj("id", 1, "name", "x"). */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) o.add((String) kv[i], tree(kv[i + 1]));
        return o;
    }

    static JsonArray arr(Iterable<?> items) {
        JsonArray a = new JsonArray();
        for (Object o : items) a.add(tree(o));
        return a;
    }

    static List<JsonObject> list(JsonElement array) {
        List<JsonObject> out = new ArrayList<>();
        if (array != null && array.isJsonArray()) for (JsonElement e : array.getAsJsonArray()) out.add(e.getAsJsonObject());
        return out;
    }

    static int i(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? 0 : (int) e.getAsDouble();
    }

    static String s(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static JsonObject o(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : null;
    }

    /** The first element of the array whose key equals id, or null. */
    static JsonObject find(JsonElement array, String key, long id) {
        for (JsonObject o : list(array)) if (o.has(key) && o.get(key).getAsLong() == id) return o;
        return null;
    }

    /** A copy of o with only the given keys. */
    static JsonObject pick(JsonObject o, String... keys) {
        JsonObject out = new JsonObject();
        for (String k : keys) if (o.has(k)) out.add(k, o.get(k).deepCopy());
        return out;
    }

    static List<Integer> ints(JsonElement array) {
        List<Integer> out = new ArrayList<>();
        if (array != null && array.isJsonArray()) for (JsonElement e : array.getAsJsonArray()) out.add(e.getAsInt());
        return out;
    }
}
