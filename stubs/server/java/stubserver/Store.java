// Part of the stand-in for the app's HTTP server: the in-memory store (seed data plus what each user sent).
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

class Store {
    final JsonObject seed;
    final Map<String, User> byPhone = new HashMap<>();
    final Map<String, User> byToken = new HashMap<>();
    final Map<String, String> codes = new HashMap<>();
    /** When each phone's unused codes were sent, and the picture code a phone must type before the next. */
    final Map<String, List<Long>> codeSent = new HashMap<>();
    final Map<String, String> pictures = new HashMap<>();
    /** Every sub-course (course content item) by userCourseDetailId. */
    final Map<Integer, JsonObject> subs = new LinkedHashMap<>();
    final Map<Integer, JsonObject> orders = new LinkedHashMap<>();
    private int lastId = 10000;

    /** One account: created at its first login, keeps all that the app sends for it. */
    static class User {
        int userId;
        String phone;
        String nickname;
        String avatar = "";
        JsonObject examType;
        JsonObject occupation;
        JsonObject district;
        final Set<String> devices = new LinkedHashSet<>();
        JsonObject lastLogin;
        int safeQuestionId;
        String safeAnswer;
        final Set<Integer> courses = new LinkedHashSet<>();
        final Set<Integer> hidden = new HashSet<>();
        /** Status of each course content item: 1 new, 10 viewed, 20 done. */
        final Map<Integer, Integer> subStatus = new HashMap<>();
        /** Objects the app sent, by "kind:id" (evaluations, answers, exam-registration info ...). */
        final Map<String, JsonElement> saved = new HashMap<>();
        /** Answered choice subjects, in answer order: subId -> {uChooseIds, uIsCorrect}. */
        final Map<Integer, JsonObject> choices = new LinkedHashMap<>();
        final List<JsonObject> favourites = new ArrayList<>();
        final List<JsonObject> feedback = new ArrayList<>();
        JsonObject notice;
        JsonObject address;
    }

    Store() {
        try (InputStream in = Store.class.getResourceAsStream("/stubserver/seed.json")) {
            seed = new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (Exception e) {
            throw new IllegalStateException("stubserver/seed.json not readable", e);
        }
        for (JsonObject course : J.list(seed.get("courses")))
            for (JsonObject lesson : J.list(course.get("lessons")))
                for (JsonObject sub : J.list(lesson.get("list"))) subs.put(J.i(sub, "userCourseDetailId"), sub);
    }

    int nextId() {
        return ++lastId;
    }

    User userFor(String header) {
        String token = header == null ? "" : header.replaceFirst("^Bearer\\s+", "").trim();
        User u = byToken.get(token);
        if (u == null) throw new ShenlunServer.ApiError(401, 401, "登录已过期，请重新登录");
        return u;
    }

    /** The account for a phone, made on first login with the seed's default courses. */
    User login(String phone) {
        User u = byPhone.get(phone);
        if (u == null) {
            u = new User();
            u.userId = nextId();
            u.phone = phone;
            u.nickname = "用户" + phone.substring(Math.max(0, phone.length() - 4));
            u.notice = seed.getAsJsonObject("notice").deepCopy();
            for (JsonObject c : J.list(seed.get("courses"))) if (c.has("enrolled")) u.courses.add(J.i(c, "courseId"));
            byPhone.put(phone, u);
        }
        return u;
    }

    /** The account with this user id, or null. */
    User byId(int userId) {
        for (User u : byPhone.values()) if (u.userId == userId) return u;
        return null;
    }

    String newToken(User u) {
        String token = UUID.randomUUID().toString().replace("-", "");
        byToken.put(token, u);
        return token;
    }

    JsonObject course(int courseId) {
        JsonObject c = J.find(seed.get("courses"), "courseId", courseId);
        if (c == null) throw ShenlunServer.notFound("课程");
        return c;
    }

    JsonObject sub(int userCourseDetailId) {
        JsonObject s = subs.get(userCourseDetailId);
        if (s == null) throw ShenlunServer.notFound("课程内容");
        return s;
    }

    /** A seed list entry by id, or 404. */
    JsonObject get(String list, String key, long id, String what) {
        JsonObject o = J.find(seed.get(list), key, id);
        if (o == null) throw ShenlunServer.notFound(what);
        return o;
    }

    /** Marks a course item viewed (10) or done (20); a status never goes down. */
    static void progress(User u, int userCourseDetailId, int status) {
        Integer now = u.subStatus.get(userCourseDetailId);
        if (now == null || now < status) u.subStatus.put(userCourseDetailId, status);
    }

    /** The same encode as the app's util/CodeUtils: MD5 of the UTF-8 text, 32 lower-case hex digits. */
    static String encode(String s) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8)))
                sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
