// Part of the stand-in for the app's HTTP server: interview papers, the interview question bank with its
// filters, recorded answers and the user's comments on them.
// Ids: a paper's uepId is its epId; a bank question practised alone is paper 1000+sId; uesId is the question's
// sId; an answer's ssId is uepId*1000+sId.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

import stubserver.Store.User;

final class InterviewApi {
    private InterviewApi() {
    }

    private static final int BANK = 1000;

    static void register(ShenlunServer s) {
        Store st = s.store;
        JsonObject seed = st.seed;

        s.on("GET", "api/interview/papers", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject p : J.list(seed.get("interviewPapers"))) {
                JsonObject d = detail(s, r.user, J.i(p, "epId"));
                out.add(J.obj("uepId", d.get("uepId"), "name", d.get("name"), "status", d.get("status"),
                        "payStatus", d.get("payStatus"), "subsNum", d.getAsJsonArray("list").size()));
            }
            return r.page(out);
        });
        s.on("GET", "api/interview/paper/detail/*", r -> detail(s, r.user, r.seg(0)));
        s.on("GET", "api/interview/libs/detail/*/*", r -> {
            JsonObject d = detail(s, r.user, r.seg(0));
            if (J.find(d.get("list"), "uesId", r.seg(1)) == null) throw ShenlunServer.notFound("题目");
            return d;
        });

        s.on("GET", "api/interview/libs/option", r -> {
            TreeSet<String> years = new TreeSet<>();
            for (JsonObject q : J.list(seed.get("interviewSubjects"))) if (q.has("examTime")) years.add(J.s(q, "examTime"));
            return J.obj("types", seed.get("bankTypes"), "year", J.arr(years.descendingSet()));
        });
        // The bank: filters by position, province, question type, year, exam type and answered state (0 all, 1 not done, 2 done).
        s.on("GET", "api/interview/libs", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject q : J.list(seed.get("interviewSubjects"))) {
                if (!q.has("examTime")) continue;
                int sId = J.i(q, "sId");
                boolean done = r.user.saved.containsKey(answerKey(BANK + sId, sId));
                if ((r.num("occId") != 0 && !J.ints(q.get("occIds")).contains(r.num("occId")))
                        || (r.num("proId") != 0 && !J.ints(q.get("proIds")).contains(r.num("proId")))
                        || (r.num("stId") != 0 && J.i(q, "stId") != r.num("stId"))
                        || (!r.str("year").isEmpty() && !J.s(q, "examTime").equals(r.str("year")))
                        || (r.num("examTypeId") != 0 && J.i(q, "examTypeId") != r.num("examTypeId"))
                        || (r.num("answerType") == 1 && done) || (r.num("answerType") == 2 && !done)) continue;
                boolean added = r.user.saved.containsKey("bank:" + sId);
                out.add(J.obj("sId", sId, "content", q.get("content"), "examTime", q.get("examTime"),
                        "occus", names(seed.getAsJsonObject("interviewData").get("occu"), "id", q.get("occIds")),
                        "districts", names(seed.getAsJsonObject("districts").get("province"), "id", q.get("proIds")),
                        "subsTypes", J.s(J.find(seed.get("bankTypes"), "stId", J.i(q, "stId")), "stName"),
                        "uepId", added ? BANK + sId : 0, "uesId", added ? sId : 0, "status", done ? 10 : added ? 1 : 0));
            }
            return r.page(out);
        });
        s.on("POST", "api/interview/libs/add/paper", r -> {
            bankQuestion(st, r.num("sId"));
            r.user.saved.put("bank:" + r.num("sId"), J.tree(true));
            return J.obj("uepId", BANK + r.num("sId"), "uesId", r.num("sId"));
        });

        // A recorded answer (content = the uploaded recording's address) with the times the user took.
        s.on("POST", "api/add/interview/paper/content", r -> {
            int uepId = r.num("uepId"), sId = r.num("sId") != 0 ? r.num("sId") : r.num("uesId");
            JsonObject d = detail(s, r.user, uepId);
            if (J.find(d.get("list"), "sId", sId) == null) throw ShenlunServer.notFound("题目");
            if (r.str("content").trim().isEmpty()) throw ShenlunServer.bad("请先录制答案");
            r.user.saved.put(answerKey(uepId, sId), J.obj("answerContent", r.str("content"), "readTime", r.num("readTime"),
                    "thinkTime", r.num("thinkTime"), "answerTime", r.num("answerTime")));
            boolean all = J.i(detail(s, r.user, uepId), "status") == 10;
            PracticeApi.finish(st, r.user, 80, "uepId", uepId, all ? 20 : 10);
            return subject(s, r.user, uepId, sId);
        });
        s.on("GET", "api/interview/evaluate", r -> {
            answered(r.user, r.num("ss_id"));
            JsonElement mine = r.user.saved.get("comment:" + r.num("ss_id"));
            return J.obj("isEvaluated", mine != null, "evaluated", mine != null, "detail", mine);
        });
        s.on("POST", "api/interview/evaluate", r -> {
            answered(r.user, r.num("ss_id"));
            float score = Float.parseFloat(r.str("score").isEmpty() ? "0" : r.str("score"));
            if (score < 1 || score > 5) throw ShenlunServer.bad("请先评分");
            r.user.saved.put("comment:" + r.num("ss_id"), J.obj("score", r.str("score"), "content", r.str("content")));
            return null;
        });
        // The report of a corrected answer: the question, the time the answer took and the teacher's score and comment.
        s.open("GET", "pages/interview/*/*", r -> {
            User u = st.byId(r.seg(0));
            JsonElement corr = u == null ? null : u.saved.get("correction:" + r.seg(1));
            if (corr == null) throw ShenlunServer.notFound("报告");
            JsonObject q = st.get("interviewSubjects", "sId", r.seg(1) % 1000, "题目");
            JsonObject mine = u.saved.get(answerKey(r.seg(1) / 1000, r.seg(1) % 1000)).getAsJsonObject();
            return new ShenlunServer.Page(J.s(q, "title"), PracticeApi.teacher(corr.getAsJsonObject()) + "<p>" + J.s(q, "content")
                    + "</p><p>作答用时：" + J.i(mine, "answerTime") + "秒</p>");
        });
    }

    static String answerKey(int uepId, int sId) {
        return "interview:" + uepId + ":" + sId;
    }

    /** A paper (or a single bank question, uepId 1000+sId) with this user's answers and state. */
    static JsonObject detail(ShenlunServer s, User u, int uepId) {
        JsonObject out;
        List<Integer> ids = new ArrayList<>();
        if (uepId > BANK) {
            JsonObject q = bankQuestion(s.store, uepId - BANK);
            if (!u.saved.containsKey("bank:" + (uepId - BANK))) throw ShenlunServer.notFound("练习");
            out = J.obj("epId", uepId, "name", "题库练习", "intro", q.get("content"));
            ids.add(uepId - BANK);
        } else {
            JsonObject p = s.store.get("interviewPapers", "epId", uepId, "试卷");
            out = J.pick(p, "epId", "name", "intro");
            ids = J.ints(p.get("subjects"));
        }
        List<JsonObject> list = new ArrayList<>();
        int done = 0;
        for (int sId : ids) {
            JsonObject one = subject(s, u, uepId, sId);
            if (J.i(one, "status") != 1) done++;
            list.add(one);
        }
        out.addProperty("uepId", uepId);
        out.addProperty("status", done == 0 ? 1 : done < ids.size() ? 5 : 10);
        out.addProperty("payStatus", u.saved.containsKey("paid:" + uepId) ? 5 : 1);
        out.add("list", J.arr(list));
        return out;
    }

    private static JsonObject subject(ShenlunServer s, User u, int uepId, int sId) {
        JsonObject out = s.store.get("interviewSubjects", "sId", sId, "题目").deepCopy();
        int ssId = uepId * 1000 + sId;
        boolean paid = u.saved.containsKey("paid:" + uepId);
        JsonElement saved = u.saved.get(answerKey(uepId, sId)), corr = u.saved.get("correction:" + ssId);
        out.addProperty("uesId", sId);
        // 5 answered, 10 paid for correction, 20 corrected by the teacher (ShenlunServer.correct).
        out.addProperty("status", saved == null ? 1 : corr != null ? 20 : paid ? 10 : 5);
        out.addProperty("reportContent", corr == null ? "" : s.baseUrl() + "pages/interview/" + u.userId + "/" + ssId);
        // The seed's suggested times are no answer times: an unanswered question carries none.
        if (saved == null) for (String k : new String[] {"readTime", "thinkTime", "answerTime"}) out.remove(k);
        out.addProperty("ssId", saved == null ? 0 : ssId);
        out.addProperty("payStatus", paid ? 5 : 1);
        out.addProperty("commentStatus", u.saved.containsKey("comment:" + ssId) ? 1 : 0);
        if (saved != null) for (String k : saved.getAsJsonObject().keySet()) out.add(k, saved.getAsJsonObject().get(k));
        return out;
    }

    /** The teacher's correction of an answer whose correction was paid for (ShenlunServer.correct). */
    static void correct(User u, int ssId, int score, String comment) {
        answered(u, ssId);
        if (!u.saved.containsKey("paid:" + ssId / 1000)) throw new IllegalStateException("correction of answer " + ssId + " not ordered and paid");
        u.saved.put("correction:" + ssId, J.obj("score", score, "comment", comment));
    }

    private static void answered(User u, int ssId) {
        if (!u.saved.containsKey(answerKey(ssId / 1000, ssId % 1000))) throw ShenlunServer.notFound("作答");
    }

    private static JsonObject bankQuestion(Store st, int sId) {
        JsonObject q = st.get("interviewSubjects", "sId", sId, "题目");
        if (!q.has("examTime")) throw ShenlunServer.notFound("题目");
        return q;
    }

    private static String names(JsonElement list, String key, JsonElement ids) {
        StringBuilder sb = new StringBuilder();
        for (int id : J.ints(ids)) sb.append(sb.length() == 0 ? "" : "、").append(J.s(J.find(list, key, id), "name"));
        return sb.toString();
    }
}
