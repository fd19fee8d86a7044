// Part of the stand-in for the app's HTTP server: my courses, the course hall, course pages and content,
// course rating, exam-registration info, progress and articles.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubserver.ShenlunServer.ApiError;
import stubserver.Store.User;

/**
 * Registers the course routes on a ShenlunServer. Course, library, post and unit data are read
 * from the seed tree through Store. Per-user state lives on the request's User: the courses and
 * hidden collections, the saved map (keyed by prefixes such as "examInfo:" plus a course id) and
 * the subStatus map of item statuses.
 */
final class CourseApi {
    private CourseApi() {
    }

    /** Course content types that are finished by opening them (PDF, audio, live, playback, reports). */
    private static final List<Integer> VIEW_DONE = Arrays.asList(56, 58, 21, 22, 75, 76);

    /**
     * seed is read once here and captured by the handlers below. Each handler gets the user from
     * r.user on every request, so no user state is kept in this class.
     */
    static void register(ShenlunServer s) {
        Store st = s.store;
        JsonObject seed = st.seed;

        s.on("GET", "api/v4/user/courses/*", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (int id : r.user.courses) {
                JsonObject c = st.course(id);
                // A course is listed only if its type equals r.seg(0) and its hidden state matches
                // the flag. isHide=1 lists the hidden courses; any other value lists the visible
                // ones.
                if (J.i(c, "type") == r.seg(0) && r.user.hidden.contains(id) == (r.num("isHide") == 1)) out.add(summary(s, r.user, c));
            }
            return J.arr(out);
        });
        // op 1 hides the listed courses, any other op shows them again.
        s.on("POST", "api/courses/shrink", r -> {
            List<Integer> ids = J.ints(J.parse(r.str("courseIds")));
            if (ids.isEmpty()) throw ShenlunServer.bad("请选择课程");
            // Every id is checked before anything changes, so a list such as [3, 99] with 99 not
            // joined throws and leaves hidden as it was.
            for (int id : ids) if (!r.user.courses.contains(id)) throw ShenlunServer.notFound("课程");
            if (r.num("op") == 1) r.user.hidden.addAll(ids);
            else r.user.hidden.removeAll(ids);
            return null;
        });
        s.on("GET", "api/v2/courses/*", r -> {
            List<JsonObject> out = new ArrayList<>();
            // Only libraries of the requested type that carry an inHall key appear. lib() previews
            // at most four courses of each.
            for (JsonObject lib : J.list(seed.get("libs")))
                if (J.i(lib, "type") == r.seg(0) && lib.has("inHall")) out.add(lib(s, r.user, lib));
            return J.arr(out);
        });
        s.on("GET", "api/v2/courses/lib/*", r -> {
            List<JsonObject> out = new ArrayList<>();
            // Unlike the hall, this lists every course of the library and hands the whole list to
            // r.page.
            for (int id : J.ints(st.get("libs", "courseTypeId", r.seg(0), "课程库").get("courses")))
                out.add(summary(s, r.user, st.course(id)));
            return r.page(out);
        });
        s.on("GET", "api/v2/courses/sub/plan", r -> {
            JsonObject plan = seed.getAsJsonObject("plan"), out = new JsonObject();
            // Each key of seed.plan holds an array of library ids. The response keeps the keys and
            // replaces each id with that library's preview.
            for (String key : plan.keySet()) {
                List<JsonObject> libs = new ArrayList<>();
                for (int id : J.ints(plan.get(key))) libs.add(lib(s, r.user, st.get("libs", "courseTypeId", id, "课程库")));
                out.add(key, J.arr(libs));
            }
            return out;
        });
        s.on("GET", "api/v2/courses/eassy/correct", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject c : J.list(seed.get("courses"))) if (c.has("correct")) out.add(summary(s, r.user, c));
            // An empty result is reported as an error with code 204, not as an empty page.
            if (out.isEmpty()) throw new ApiError(404, 204, "暂无批改课程");
            return r.page(out);
        });
        // Serves the page that summary() and the share items link to: the title, then desc in a
        // paragraph followed by intro.
        s.open("GET", "pages/course/*", r -> {
            JsonObject c = st.course(r.seg(0));
            return new ShenlunServer.Page(J.s(c, "title"), "<p>" + J.s(c, "desc") + "</p>" + J.s(c, "intro"));
        });

        // Course pages: type 1 = outline (lessons + introduction), type 5 = calendar (lessons with a date).
        s.on("GET", "api/v5/courses/detail/*", r -> {
            JsonObject c = st.course(r.seg(0));
            JsonArray lessons = lessons(s, r.user, c, r.num("type") == 5);
            JsonArray content = new JsonArray();
            // Type 5 with no dated lessons is an error. Any type other than 5 returns empty
            // content unless isOpened is 1, so type 1 on an unopened course yields only info and
            // function.
            if (r.num("type") == 5) {
                if (lessons.size() == 0) throw new ApiError(404, 204, "暂无课程日历");
                content.add(J.obj("type", 1, "typeName", "课程日历", "content", lessons));
            } else if (J.i(c, "isOpened") == 1) {
                content.add(J.obj("type", 1, "typeName", "课程安排", "content", lessons));
                content.add(J.obj("type", 2, "typeName", "课程介绍", "content", J.s(c, "intro")));
            }
            return detail(s, r.user, c, content);
        });
        s.on("GET", "api/v2/normal/courses/detail/*", r -> {
            JsonObject c = st.course(r.seg(0));
            JsonArray flat = new JsonArray();
            // Puts every lesson's items into one array. Each item keeps its lesson's date fields
            // in extendField, because lessons() copies them there.
            for (JsonElement lesson : lessons(s, r.user, c, false)) flat.addAll(lesson.getAsJsonObject().getAsJsonArray("list"));
            return detail(s, r.user, c, flat);
        });
        s.on("POST", "api/user/courses/add", r -> {
            JsonObject c = st.course(r.num("courseId"));
            // Only courses with isNeedPay other than 1 can be joined through this route.
            if (J.i(c, "isNeedPay") == 1) throw new ApiError(403, 403, "该课程需购买后学习");
            r.user.courses.add(r.num("courseId"));
            return null;
        });
        s.on("PUT", "api/courses/quit/*", r -> {
            // Quitting also drops the course from hidden, so after rejoining it is listed among
            // the visible courses.
            if (!r.user.courses.remove(r.seg(0))) throw ShenlunServer.notFound("已加入的课程");
            r.user.hidden.remove(r.seg(0));
            return null;
        });

        // Course rating.
        s.on("GET", "api/courses/evaluate/*", r -> evaluation(s, r.user, st.course(r.seg(0))));
        s.on("POST", "api/courses/evaluate/submit/*", r -> {
            JsonObject c = st.course(r.seg(0)), sent = parse(r.str("submitData"));
            // The score must be 1 to 5. picks keeps one entry per submitted item, in order, with
            // an empty array where selectIds is absent. For example, three items with the middle
            // one unanswered give [[..], [], [..]], which evaluation() lines up with the seed's
            // items by index.
            if (J.i(sent, "score") < 1 || J.i(sent, "score") > 5) throw ShenlunServer.bad("请先进行评星");
            JsonArray picks = new JsonArray();
            for (JsonObject item : J.list(sent.get("list"))) picks.add(item.has("selectIds") ? item.get("selectIds") : new JsonArray());
            r.user.saved.put("courseEval:" + J.i(c, "courseId"), J.obj("score", J.i(sent, "score"), "suggest", J.s(sent, "suggest"), "picks", picks));
            return null;
        });

        // Exam-registration info, current form: look a post up by its codes, submit it, pick an exam card.
        s.on("GET", "api/post/detail/code", r -> {
            for (JsonObject post : J.list(seed.get("posts"))) {
                JsonObject unit = st.get("units", "ruId", J.i(post, "ruId"), "单位");
                // The post's unit must lie in the requested province, and both codes must match
                // after the request values are trimmed. The first post in seed order that matches
                // is returned.
                if (J.i(unit, "provinceId") == r.num("provinceId") && J.s(post, "occupationCode").equals(r.str("occupationCode").trim())
                        && J.s(post, "departmentCode").equals(r.str("departmentCode").trim())) return baoKaoInfo(st, post, unit);
            }
            throw new ApiError(404, 3013, "未能查到对应的职位信息");
        });
        s.on("POST", "api/v2/courses/*/examInfo/submit", r -> {
            JsonObject c = st.course(r.seg(0)), info = r.json().getAsJsonObject();
            // need() rejects courses that don't use the new form. The post is then looked up by
            // stackOccId before the whole submitted object is saved as sent.
            need(c, "new");
            st.get("posts", "occId", J.i(info, "stackOccId"), "职位");
            r.user.saved.put("examInfo:" + r.seg(0), info);
            return null;
        });
        s.on("GET", "api/v2/courses/exam/info/*", r -> {
            JsonObject c = st.course(r.seg(0)), cards = need(c, "new");
            // Cards are offered only after examInfo was saved for this course. Each card's id is
            // sent as courseExamTypeId.
            if (!r.user.saved.containsKey("examInfo:" + r.seg(0))) throw ShenlunServer.bad("请先填写报考信息");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject card : J.list(cards.get("list"))) list.add(J.obj("courseExamTypeId", card.get("id"), "name", card.get("name")));
            return J.obj("desc", cards.get("desc"), "list", list);
        });
        s.on("POST", "api/v2/courses/user/exam/add/*", r -> {
            JsonObject cards = need(st.course(r.seg(0)), "new");
            if (J.find(cards.get("list"), "id", r.num("courseExamTypeId")) == null) throw ShenlunServer.notFound("做题卡");
            // summary() reports selectExamForNew as 2 once this examCard key exists.
            r.user.saved.put("examCard:" + r.seg(0), J.tree(r.num("courseExamTypeId")));
            return null;
        });

        // Exam-registration info, older five-level form: exam type, province/city, area, unit, post.
        s.on("GET", "api/courses/exam/type", r -> seed.getAsJsonObject("examTypes").get("list"));
        s.on("GET", "api/courses/exam/city/*", r -> {
            JsonObject d = seed.getAsJsonObject("districts");
            List<JsonObject> provinces = new ArrayList<>(), cities = new ArrayList<>(), current = new ArrayList<>();
            // A province or city is listed only if some unit of exam type r.seg(0) lies in it.
            // currentCity holds the kept cities whose parent is the first kept province, and stays
            // empty when no province is kept.
            for (JsonObject p : J.list(d.get("province"))) if (!units(st, r.seg(0), J.i(p, "id"), 0).isEmpty()) provinces.add(p);
            for (JsonObject c : J.list(d.get("city"))) if (!units(st, r.seg(0), 0, J.i(c, "id")).isEmpty()) cities.add(c);
            for (JsonObject c : cities) if (!provinces.isEmpty() && J.i(c, "parent") == J.i(provinces.get(0), "id")) current.add(c);
            return J.obj("province", provinces, "city", cities, "currentCity", current);
        });
        s.on("GET", "api/courses/exam/area/*", r -> {
            List<JsonObject> areas = new ArrayList<>();
            for (JsonObject a : J.list(seed.getAsJsonObject("districts").get("area"))) if (J.i(a, "parent") == r.seg(0)) areas.add(a);
            return J.obj("area", areas);
        });
        s.on("GET", "api/courses/exam/unit", r -> {
            List<JsonObject> out = new ArrayList<>();
            // An areaId of 0 means any area. In the same way, a 0 passed to units() drops that
            // filter.
            for (JsonObject u : units(st, r.num("examTypeId"), r.num("provinceId"), r.num("cityId")))
                if (r.num("areaId") == 0 || J.i(u, "areaId") == r.num("areaId")) out.add(J.pick(u, "name", "ruId"));
            return J.arr(out);
        });
        s.on("GET", "api/courses/exam/occupation/*", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject p : J.list(seed.get("posts"))) if (J.i(p, "ruId") == r.seg(0)) out.add(J.obj("name", p.get("name"), "occId", p.get("occId")));
            return J.arr(out);
        });
        s.on("POST", "api/courses/exam/info/add", r -> {
            need(st.course(r.num("courseId")), "old");
            JsonObject post = st.get("posts", "occId", r.num("occId"), "职位");
            // The post must belong to the ruId that was sent. Only the six named parameters are
            // saved, taken from r.params.
            if (J.i(post, "ruId") != r.num("ruId")) throw ShenlunServer.bad("职位与单位不符");
            r.user.saved.put("oldExamInfo:" + r.num("courseId"), J.pick(J.tree(r.params).getAsJsonObject(),
                    "examTypeId", "provinceId", "cityId", "areaId", "ruId", "occId"));
            return null;
        });
        s.on("GET", "api/courses/exam/info/*", r -> {
            JsonObject cards = need(st.course(r.seg(0)), "old");
            if (!r.user.saved.containsKey("oldExamInfo:" + r.seg(0))) throw ShenlunServer.bad("请先填写报考信息");
            List<JsonObject> list = new ArrayList<>();
            // Unlike the new form, the old form sends each card id as a string under ids.
            for (JsonObject card : J.list(cards.get("list"))) list.add(J.obj("ids", J.s(card, "id"), "name", card.get("name")));
            return J.obj("desc", cards.get("desc"), "list", list);
        });
        s.on("POST", "api/courses/user/exam/add", r -> {
            JsonObject cards = need(st.course(r.num("courseId")), "old");
            // ids is comma-separated. Because split drops trailing empty pieces, "3,4," passes,
            // but "3,,4", ",3" and "" contain an empty piece and fail as an unknown card. A piece
            // that isn't a number makes Long.parseLong throw.
            for (String id : r.str("ids").split(","))
                if (id.trim().isEmpty() || J.find(cards.get("list"), "id", Long.parseLong(id.trim())) == null) throw ShenlunServer.notFound("做题卡");
            r.user.saved.put("kcCard:" + r.num("courseId"), J.tree(r.str("ids")));
            return null;
        });

        // Progress on course content.
        s.on("PUT", "api/courses/videos/progress/*", r -> {
            st.sub(r.seg(0));
            // An empty percentage counts as 0.
            float p = Float.parseFloat(r.str("percentage").isEmpty() ? "0" : r.str("percentage"));
            JsonElement old = r.user.saved.get("video:" + r.seg(0));
            // The saved percentage only grows: 40 then 30 keeps 40. The status passed to progress
            // uses this request's value instead: 20 for 90 or more, else 10.
            r.user.saved.put("video:" + r.seg(0), J.tree(Math.max(p, old == null ? 0 : old.getAsFloat())));
            Store.progress(r.user, r.seg(0), p >= 90 ? 20 : 10);
            return null;
        });
        s.on("POST", "api/courses/datum/statusUpdate", r -> {
            JsonObject sub = st.sub(r.num("userCourseDetailId"));
            // Opening an item whose type is in VIEW_DONE reports 20 at once; any other type
            // reports only 10.
            Store.progress(r.user, r.num("userCourseDetailId"), VIEW_DONE.contains(J.i(sub, "type")) ? 20 : 10);
            return null;
        });

        // Articles: the text, the user's own answer, and sign-in.
        s.on("GET", "api/courses/articles/*", r -> {
            JsonObject article = article(st, r.seg(0));
            // Reading an article reports status 10. content is the user's saved answer, or an
            // empty string before one is saved.
            Store.progress(r.user, r.seg(0), 10);
            JsonElement content = r.user.saved.get("article:" + r.seg(0));
            return J.obj("id", r.seg(0), "dataId", article.get("dataId"), "title", article.get("title"),
                    "content", content == null ? "" : content, "signInStatus", r.user.saved.containsKey("signIn:" + r.seg(0)) ? 1 : 0,
                    "list", article.get("list"));
        });
        s.on("POST", "api/add/articles/content", r -> {
            JsonObject article = article(st, r.num("resourceId"));
            // The dataId sent must equal the article's own dataId, else the article counts as not
            // found.
            if (J.i(article, "dataId") != r.num("dataId")) throw ShenlunServer.notFound("文章");
            r.user.saved.put("article:" + r.num("resourceId"), J.tree(r.str("content")));
            Store.progress(r.user, r.num("resourceId"), 20);
            return null;
        });
        s.on("PUT", "api/courses/content/update/*", r -> {
            article(st, r.seg(0));
            // Signing in saves a flag that the article route reads back as signInStatus 1, and
            // reports status 20.
            r.user.saved.put("signIn:" + r.seg(0), J.tree(true));
            Store.progress(r.user, r.seg(0), 20);
            return null;
        });
    }

    /** A course as lists show it, with this user's progress and registration state. */
    static JsonObject summary(ShenlunServer s, User u, JsonObject c) {
        int id = J.i(c, "courseId"), total = 0, done = 0;
        for (JsonObject lesson : J.list(c.get("lessons")))
            for (JsonObject sub : J.list(lesson.get("list"))) {
                total++;
                // An item with no recorded status counts as 1. Only status 20 or above counts as
                // done, so 1 done out of 3 gives progress 100 / 3 = 33 by integer division.
                if (u.subStatus.getOrDefault(J.i(sub, "userCourseDetailId"), 1) >= 20) done++;
            }
        String form = J.s(c, "needExamInfo");
        boolean select = c.has("examCards");
        // info and card are 1 (not yet) or 2 (saved). A form of "new" uses the examInfo/examCard
        // keys; any other value uses oldExamInfo/kcCard. A course whose form is neither "new" nor
        // "old" gets 0 in all four fields below.
        int info = u.saved.containsKey((form.equals("new") ? "examInfo:" : "oldExamInfo:") + id) ? 2 : 1;
        int card = u.saved.containsKey((form.equals("new") ? "examCard:" : "kcCard:") + id) ? 2 : 1;
        JsonObject out = J.pick(c, "courseId", "title", "cover", "desc", "type", "openType", "cStatus", "cStatusName", "isOpened");
        out.addProperty("introduction", s.baseUrl() + "pages/course/" + id);
        out.addProperty("progress", total == 0 ? 0 : done * 100 / total);
        out.addProperty("isJoined", u.courses.contains(id) ? 1 : 0);
        if (!u.courses.contains(id)) out.addProperty("cStatus", 0); // the app reads cStatus >= 1 as joined
        out.addProperty("examInfoForNew", form.equals("new") ? info : 0);
        out.addProperty("selectExamForNew", form.equals("new") && select ? card : 0);
        out.addProperty("examInfo", form.equals("old") ? info : 0);
        out.addProperty("selectExam", form.equals("old") && select ? card : 0);
        return out;
    }

    private static JsonObject lib(ShenlunServer s, User u, JsonObject lib) {
        List<JsonObject> courses = new ArrayList<>();
        // Only the first four course ids are summarized; the rest are skipped. moreUrl points at
        // the route that lists all of them.
        for (int id : J.ints(lib.get("courses"))) if (courses.size() < 4) courses.add(summary(s, u, s.store.course(id)));
        JsonObject out = J.pick(lib, "showType", "courseTypeId", "courseTypeName");
        out.addProperty("moreUrl", s.baseUrl() + "api/v2/courses/lib/" + J.i(lib, "courseTypeId"));
        out.add("list", J.arr(courses));
        return out;
    }

    private static JsonObject detail(ShenlunServer s, User u, JsonObject c, JsonArray content) {
        // The same shape serves both detail routes. Only content differs: grouped lessons or one
        // flat list of items.
        return J.obj("info", summary(s, u, c), "function", J.obj("isNeedPay", J.i(c, "isNeedPay")), "content", content);
    }

    /** The course's lessons with this user's status on each item; a lesson's date goes into each item's extendField. */
    private static JsonArray lessons(ShenlunServer s, User u, JsonObject c, boolean datedOnly) {
        JsonArray out = new JsonArray();
        for (JsonObject seedLesson : J.list(c.get("lessons"))) {
            // timestamp is in epoch seconds. 0 marks an undated lesson, which is skipped when
            // datedOnly is set and is never today.
            long ts = seedLesson.get("timestamp").getAsLong();
            if (datedOnly && ts == 0) continue;
            // The copy is needed because user fields are added to the items below; without it they
            // would be written into the shared seed.
            JsonObject lesson = seedLesson.deepCopy();
            // The lesson date and today are both taken in the server's default time zone.
            boolean today = ts > 0 && Instant.ofEpochSecond(ts).atZone(ZoneId.systemDefault()).toLocalDate().equals(LocalDate.now());
            lesson.addProperty("isToday", today ? 1 : 0);
            for (JsonObject sub : J.list(lesson.get("list"))) {
                int id = J.i(sub, "userCourseDetailId"), status = u.subStatus.getOrDefault(id, 1);
                sub.addProperty("userCourseId", J.s(c, "courseId"));
                sub.addProperty("subStatus", status);
                sub.addProperty("subStatusName", status >= 20 ? "已完成" : status >= 10 ? "已查看" : "未学习");
                // Every seed item must have an extendField object, else addProperty is called on
                // null and throws.
                JsonObject ext = sub.getAsJsonObject("extendField");
                ext.addProperty("isToday", today ? 1 : 0);
                ext.addProperty("timestamp", ts);
                ext.addProperty("timesDes", J.s(seedLesson, "timesDes"));
                sub.add("shareItem", J.obj("shareTitle", sub.get("subTitle"), "shareUrl", s.baseUrl() + "pages/course/" + J.s(c, "courseId")));
            }
            out.add(lesson);
        }
        return out;
    }

    private static JsonObject evaluation(ShenlunServer s, User u, JsonObject c) {
        // The seed's rating form is copied, then this user's saved rating is laid over it. status
        // 1 means the user has rated the course.
        JsonObject out = s.store.seed.getAsJsonObject("courseEvaluate").deepCopy();
        JsonElement saved = u.saved.get("courseEval:" + J.i(c, "courseId"));
        JsonObject mine = saved == null ? null : saved.getAsJsonObject();
        out.addProperty("status", mine == null ? 0 : 1);
        out.addProperty("score", J.i(mine, "score"));
        out.addProperty("suggest", J.s(mine, "suggest"));
        List<JsonObject> items = J.list(out.get("list"));
        for (int i = 0; i < items.size(); i++) {
            JsonArray picks = mine == null ? null : mine.getAsJsonArray("picks");
            // Items beyond the saved picks get an empty selectIds, so a form that grew after
            // rating still answers for every item.
            items.get(i).add("selectIds", picks != null && i < picks.size() ? picks.get(i) : new JsonArray());
        }
        return out;
    }

    private static JsonObject baoKaoInfo(Store st, JsonObject post, JsonObject unit) {
        // The province name comes from districts by the unit's provinceId. The remaining fields
        // are post and unit values under the names the app reads.
        JsonObject province = J.find(st.seed.getAsJsonObject("districts").get("province"), "id", J.i(unit, "provinceId"));
        return J.obj("exam", post.get("exam"), "type", post.get("type"), "occupation", post.get("name"),
                "province", J.s(province, "name"), "department", unit.get("name"), "occupationCode", post.get("occupationCode"),
                "departmentCode", post.get("departmentCode"), "stackRuId", unit.get("ruId"), "stackProvinceId", J.s(unit, "provinceId"),
                "stackPostCode", post.get("occupationCode"), "stackOccId", post.get("occId"), "stackExamTypeId", unit.get("examTypeId"),
                "stackExaminationType", post.get("exam"));
    }

    /** The course's exam cards, if the course asks for this form of registration info. */
    private static JsonObject need(JsonObject c, String form) {
        // Throws ShenlunServer.bad unless the course's needExamInfo equals form, so each route
        // serves only one of the two forms.
        if (!J.s(c, "needExamInfo").equals(form)) throw ShenlunServer.bad("该课程无需填写报考信息");
        return c.getAsJsonObject("examCards");
    }

    private static List<JsonObject> units(Store st, int examTypeId, int provinceId, int cityId) {
        List<JsonObject> out = new ArrayList<>();
        // A 0 for any argument drops that filter: units(st, 3, 0, 0) gives every unit of exam type
        // 3.
        for (JsonObject u : J.list(st.seed.get("units")))
            if ((examTypeId == 0 || J.i(u, "examTypeId") == examTypeId) && (provinceId == 0 || J.i(u, "provinceId") == provinceId)
                    && (cityId == 0 || J.i(u, "cityId") == cityId)) out.add(u);
        return out;
    }

    private static JsonObject article(Store st, int userCourseDetailId) {
        JsonObject sub = st.sub(userCourseDetailId);
        // Only items of type 1 or 5 are articles. The article is found by the item's
        // extendField.resourceId, not by the item id.
        if (J.i(sub, "type") != 1 && J.i(sub, "type") != 5) throw ShenlunServer.notFound("文章");
        return st.get("articles", "id", J.i(sub.getAsJsonObject("extendField"), "resourceId"), "文章");
    }

    static JsonObject parse(String json) {
        JsonElement e = J.parse(json);
        // Valid JSON that is not an object, such as an array, is rejected with ShenlunServer.bad.
        if (!e.isJsonObject()) throw ShenlunServer.bad("数据格式有误");
        return e.getAsJsonObject();
    }
}
