// Part of the stand-in for the app's HTTP server: sign-in, profile, settings, feedback, favourites,
// banners, app version, upload credentials and the base data (ExamDataApi).
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Random;
import java.util.TimeZone;

import stubserver.ShenlunServer.ApiError;
import stubserver.Store.User;

final class AccountApi {
    private AccountApi() {
    }

    static final String SUBJECT_TYPE = "App\\Models\\Subject\\UserChoiceSubject";
    private static final Random RANDOM = new Random();

    static void register(ShenlunServer s) {
        Store st = s.store;
        JsonObject seed = st.seed;

        // Sign-in stand-in: the "SMS" code is kept per phone (ShenlunServer.codeFor); the answer carries it
        // encoded twice, which is what InputVerCodeActivity compares the typed code with.
        // A phone that already has two unused codes from the last ten minutes is first asked for a picture
        // code (numCode, which GetVerCodeActivity draws and checks the typed text against); the app sends
        // the typed one back as numCode, and a wrong one is refused.
        s.open("GET", "api/getCode", r -> {
            String phone = phone(r.str("phone"));
            String picture = st.pictures.get(phone), typed = r.str("numCode");
            List<Long> sent = st.codeSent.computeIfAbsent(phone, p -> new ArrayList<>());
            sent.removeIf(time -> System.currentTimeMillis() - time > 600_000);
            if (picture == null && sent.size() >= 2) picture = "";
            if (picture != null && (picture.isEmpty() || typed.isEmpty())) {
                st.pictures.put(phone, picture = String.format("%04d", RANDOM.nextInt(10000)));
                return J.obj("phoneCode", "", "phoneCodeTest", "", "numCode", picture);
            }
            if (picture != null && !picture.equals(typed)) throw new ApiError(422, 422, "图形验证码不正确");
            st.pictures.remove(phone);
            String code = String.format("%06d", RANDOM.nextInt(1000000));
            st.codes.put(phone, code);
            sent.add(System.currentTimeMillis());
            // No text message is sent. The code is only printed to standard output, where a tester
            // reads it.
            System.out.println("[stub SMS] code for " + phone + ": " + code);
            return J.obj("phoneCode", Store.encode(Store.encode(code)), "phoneCodeTest", "", "numCode", "");
        });
        s.open("POST", "api/voice/getCode", r -> {
            String phone = phone(r.str("phone"));
            if (!st.codes.containsKey(phone)) throw ShenlunServer.bad("请先获取验证码");
            // Places no voice call and only refuses a phone that has no pending code.
            return null;
        });
        s.open("POST", "api/login", r -> {
            String phone = phone(r.str("phone"));
            String code = st.codes.get(phone);
            if (code == null || !code.equals(r.str("phoneCode"))) throw new ApiError(422, 422, "验证码不正确");
            st.codes.remove(phone);
            st.codeSent.remove(phone);
            User u = st.login(phone);
            String device = r.str("deviceNum");
            JsonObject verify = J.obj("needCheckQuestion", false, "isNeedCheckQuestion", false, "needSetCheck", null);
            if (!u.devices.isEmpty() && !u.devices.contains(device)) {
                if (u.safeQuestionId != 0) {
                    verify.addProperty("needCheckQuestion", true);
                    verify.addProperty("isNeedCheckQuestion", true);
                } else {
                    verify.add("needSetCheck", J.obj("id", u.lastLogin.get("id"), "time", u.lastLogin.get("time"),
                            "deviceName", u.lastLogin.get("deviceName")));
                }
                u.saved.put("pendingDevice", J.tree(device));
            } else {
                u.devices.add(device);
            }
            u.lastLogin = J.obj("id", st.nextId(), "time", now("yyyy-MM-dd HH:mm"), "deviceName", r.str("deviceName"));
            JsonObject token = J.obj("phone", phone, "accessToken", st.newToken(u), "refreshToken", Store.encode(st.nextId() + phone),
                    "expiresIn", 30L * 24 * 3600);
            return J.obj("token", token, "verify", verify, "user", userInfo(u));
        });

        // New-device checks.
        s.on("GET", "api/safeQuestions", r -> seed.get("safeQuestions"));
        s.on("POST", "api/userSafeQuestion", r -> {
            st.get("safeQuestions", "id", r.num("id"), "安全问题");
            if (r.str("con").trim().isEmpty()) throw ShenlunServer.bad("请填写答案");
            r.user.safeQuestionId = r.num("id");
            r.user.safeAnswer = r.str("con").trim();
            trustPending(r.user);
            return J.obj("msg", "设置成功");
        });
        s.on("POST", "api/checkSafeQuestion", r -> {
            User u = r.user;
            if (u.safeQuestionId != r.num("id") || !r.str("con").trim().equalsIgnoreCase(u.safeAnswer))
                throw ShenlunServer.bad("答案不正确");
            trustPending(u);
            return J.obj("msg", "验证成功");
        });
        s.on("PUT", "api/trustClient", r -> {
            trustPending(r.user);
            return J.obj("msg", "已信任该设备");
        });

        // Profile and settings.
        s.on("GET", "api/userInfo", r -> userInfo(r.user));
        s.on("POST", "api/setUserNickname", r -> {
            String name = r.str("nickname").trim();
            if (name.isEmpty() || name.length() > 20) throw ShenlunServer.bad("昵称需为1-20个字");
            r.user.nickname = name;
            return null;
        });
        s.on("POST", "api/setUserAvatar", r -> {
            if (r.str("avatar").isEmpty()) throw ShenlunServer.bad("头像地址为空");
            r.user.avatar = r.str("avatar");
            return ShenlunServer.fileUrl(r.user.avatar);
        });
        s.on("POST", "api/getTipStatus", r -> r.user.notice);
        s.on("POST", "api/setTipSwitch", r -> {
            r.user.notice.addProperty("status", J.i(r.user.notice, "status") == 1 ? 0 : 1);
            return null;
        });
        s.on("POST", "api/setTipTime", r -> {
            if (!r.str("time").matches("([01]\\d|2[0-3]):[0-5]\\d")) throw ShenlunServer.bad("时间格式有误");
            r.user.notice.addProperty("time", r.str("time"));
            return null;
        });
        s.on("POST", "api/feedback", r -> {
            if (r.str("con").trim().isEmpty()) throw ShenlunServer.bad("请填写反馈内容");
            r.user.feedback.add(J.obj("con", r.str("con"), "contact", r.str("contact"), "imageUrl", r.str("imageUrl"),
                    "time", now("yyyy-MM-dd HH:mm")));
            return null;
        });
        s.on("POST", "api/interview/info/user", r -> {
            JsonObject data = seed.getAsJsonObject("interviewData"), d = seed.getAsJsonObject("districts");
            r.user.examType = J.find(data.get("examType"), "id", r.lng("exam_type"));
            r.user.occupation = J.find(data.get("occu"), "id", r.lng("occupation"));
            if (r.user.examType == null || r.user.occupation == null) throw ShenlunServer.bad("请选择考试类型和职位");
            r.user.district = J.obj("province", J.find(d.get("province"), "id", r.lng("province")),
                    "city", J.find(d.get("city"), "id", r.lng("city")), "area", J.find(d.get("area"), "id", r.lng("area")));
            return null;
        });

        s.on("GET", "api/advert", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject b : J.list(seed.get("banners"))) if (J.i(b, "type") == r.num("type")) out.add(b);
            return J.arr(out);
        });
        s.open("GET", "api/appversion/last", r -> {
            if (!r.str("system").equals("android")) throw ShenlunServer.notFound("版本");
            return seed.get("appVersion");
        });
        // Upload credentials (StsTokenService, @BaseUrl https://sts.example/): a short-lived stand-in key.
        s.open("GET", "index.php/Oss/Exam/getSTSWrite", r -> {
            if (r.str("secret").isEmpty()) throw new ApiError(403, 403, "secret 无效");
            return J.obj("accessKeyId", "STS." + st.nextId(), "accessKeySecret", Store.encode(r.str("secret") + st.nextId()),
                    "securityToken", Store.encode("token" + st.nextId()),
                    "expiration", now("yyyy-MM-dd'T'HH:mm:ss'Z'", 3600_000L));
        });

        // ExamDataApi: base data by version; total is null when the app already has this version.
        s.on("GET", "api/baseData/districts", r -> baseData(r, seed.getAsJsonObject("districts"), null));
        s.on("GET", "api/baseData/examTypes", r -> baseData(r, seed.getAsJsonObject("examTypes"), "list"));
        s.on("GET", "api/baseData/occupations", r -> baseData(r, seed.getAsJsonObject("occupations"), "list"));
        s.on("GET", "api/baseData/interview/occupations", r -> baseData(r, seed.getAsJsonObject("interviewData"), null));

        // Favourites.
        s.on("GET", "api/favourite/types", r -> seed.get("favouriteTypes"));
        s.on("POST", "api/v2/favourite", r -> {
            resource(s, r.user, r.num("resourceId"), r.str("resourceType"));
            if (favourite(r.user, r.num("resourceId"), r.str("resourceType")) == null)
                r.user.favourites.add(0, J.obj("favouriteId", st.nextId(), "resourceId", r.num("resourceId"),
                        "resourceType", r.str("resourceType")));
            return null;
        });
        s.on("DELETE", "api/v2/favourite", r -> {
            JsonObject f = favourite(r.user, r.num("resourceId"), r.str("resourceType"));
            if (f == null) throw ShenlunServer.notFound("收藏");
            r.user.favourites.remove(f);
            return null;
        });
        s.on("GET", "api/favourite", r -> {
            JsonObject type = st.get("favouriteTypes", "favourTypeId", r.num("favourTypeId"), "收藏类型");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject f : r.user.favourites) {
                if (!J.s(f, "resourceType").equals(J.s(type, "resourceType"))) continue;
                out.add(J.obj("favouriteId", f.get("favouriteId"), "favouriteTypeName", type.get("favourTypeName"),
                        "resourceType", f.get("resourceType"), "resource", resource(s, r.user, J.i(f, "resourceId"), J.s(f, "resourceType"))));
            }
            return r.page(out);
        });
    }

    static JsonObject userInfo(User u) {
        return J.obj("userId", u.userId, "nickname", u.nickname, "avatar", ShenlunServer.fileUrl(u.avatar), "relativeAvatar", u.avatar,
                "examType", u.examType, "occupation", u.occupation, "district", u.district, "isWriting", 0,
                "acUuid", "ac" + u.userId);
    }

    static JsonObject favourite(User u, int resourceId, String type) {
        for (JsonObject f : u.favourites) if (J.i(f, "resourceId") == resourceId && J.s(f, "resourceType").equals(type)) return f;
        return null;
    }

    /** What a favourite points at: a choice subject as the user answered it, or a lecture/article/video. */
    static JsonObject resource(ShenlunServer s, User u, int id, String type) {
        if (type.equals(SUBJECT_TYPE)) return PracticeApi.subject(s, u, id);
        for (JsonObject m : J.list(s.store.seed.get("media")))
            if (J.i(m, "id") == id && J.s(m, "resourceType").equals(type)) return m;
        throw ShenlunServer.notFound("收藏内容");
    }

    private static void trustPending(User u) {
        JsonElement device = u.saved.remove("pendingDevice");
        if (device != null) u.devices.add(device.getAsString());
    }

    private static JsonObject baseData(ShenlunServer.Req r, JsonObject data, String listKey) {
        int version = J.i(data, "version");
        JsonObject total = J.pick(data, "province", "city", "area", "examType", "occu");
        JsonElement body = listKey == null ? total : data.get(listKey);
        return J.obj("version", version, "total", r.num("version") >= version ? null : body);
    }

    private static String phone(String phone) {
        if (!phone.matches("1\\d{10}")) throw ShenlunServer.bad("请输入正确的手机号");
        return phone;
    }

    static String now(String format) {
        return now(format, 0);
    }

    static String now(String format, long plusMillis) {
        SimpleDateFormat f = new SimpleDateFormat(format);
        if (format.endsWith("'Z'")) f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f.format(new Date(System.currentTimeMillis() + plusMillis));
    }
}
