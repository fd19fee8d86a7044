// Part of the stand-in for the app's HTTP server: choice assessments (scored against the stored right answers),
// choice history and wrong-question book, essay papers for correction, answer-sheet (AAT) papers, and the
// user's ratings of corrections and results.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import stubserver.ShenlunServer.Req;
import stubserver.Store.User;

final class PracticeApi {
    private PracticeApi() {
    }

    static void register(ShenlunServer s) {
        Store st = s.store;
        JsonObject seed = st.seed;

        // Choice assessments.
        s.on("GET", "api/courses/assess/*", r -> {
            JsonObject sub = st.sub(r.seg(0));
            if (J.i(sub, "type") != 10) throw ShenlunServer.notFound("练习");
            Store.progress(r.user, r.seg(0), 10);
            return assessment(s, r.user, st.get("assessments", "assessId", J.i(sub.getAsJsonObject("extendField"), "assessId"), "练习"));
        });
        s.on("GET", "api/choice/assess", r -> {
            for (JsonObject a : J.list(seed.get("assessments")))
                if (a.has("pool") && !r.user.saved.containsKey("assessDone:" + J.i(a, "assessId"))) return assessment(s, r.user, a);
            throw new ShenlunServer.ApiError(404, 204, "暂无新的练习");
        });
        s.on("POST", "api/assess/*/answers", r -> {
            JsonObject a = st.get("assessments", "assessId", r.seg(0), "练习");
            Map<Integer, JsonObject> sent = new java.util.HashMap<>();
            for (JsonObject one : J.list(r.json())) sent.put(J.i(one, "subId"), one);
            for (JsonObject subject : J.list(a.get("subjects"))) {
                int subId = J.i(subject, "subId");
                List<Integer> chosen = J.ints(sent.containsKey(subId) ? sent.get(subId).get("uChooseIds") : null);
                List<Integer> right = new ArrayList<>();
                for (JsonObject op : J.list(subject.get("subOptions"))) if (J.i(op, "opIsCorrect") == 1) right.add(J.i(op, "opId"));
                boolean correct = !chosen.isEmpty() && new HashSet<>(chosen).equals(new HashSet<>(right));
                r.user.choices.remove(subId);
                r.user.choices.put(subId, J.obj("uChooseIds", chosen, "uIsCorrect", correct ? 1 : 0));
            }
            r.user.saved.put("assessDone:" + r.seg(0), J.tree(true));
            finish(st, r.user, 10, "assessId", r.seg(0), 20);
            return assessment(s, r.user, a);
        });
        s.on("GET", "api/user/choice/history", r -> r.page(answered(s, r.user, false)));
        s.on("GET", "api/user/choice/wrong", r -> r.page(answered(s, r.user, true)));

        // Essay papers: the user's answers per question, and the state of the paper.
        s.on("GET", "api/essay/userPaper/*", r -> {
            JsonObject paper = st.get("essays", "ueId", r.seg(0), "试卷");
            List<JsonObject> subjects = new ArrayList<>();
            int answered = 0;
            for (JsonObject q : J.list(paper.get("subjects"))) {
                subjects.add(essaySubject(s, r.user, r.seg(0), q));
                if (r.user.saved.containsKey("essay:" + J.i(q, "esId"))) answered++;
            }
            // Once the teacher has corrected it (ShenlunServer.correct): 30, and 40 once the user has rated the correction.
            boolean corrected = r.user.saved.containsKey("essayCorr:" + r.seg(0));
            int status = corrected ? (r.user.saved.containsKey("essayEval:" + r.seg(0)) ? 40 : 30)
                    : answered == 0 ? 1 : answered < subjects.size() ? 3 : 5;
            JsonObject out = J.pick(paper, "ueId", "eloId", "eloTitle", "optionType", "optionTypeName", "eloTagId", "eloTagName");
            out.addProperty("status", status);
            out.addProperty("statusName", status == 1 ? "未作答" : status == 3 ? "作答中" : status == 5 ? "待批改" : status == 30 ? "已批改" : "已评价");
            out.addProperty("reportUrl", reportUrl(s, r.user, r.seg(0)));
            out.add("subjectsList", J.arr(subjects));
            return out;
        });
        s.on("GET", "api/essay/userPaper/*/subject/*", r -> {
            st.get("essays", "ueId", r.seg(0), "试卷");
            return essaySubject(s, r.user, r.seg(0), essayQuestion(st, r.seg(0), r.seg(1)));
        });
        s.on("POST", "api/essay/userSubject/*/answers", r -> {
            JsonObject paper = null;
            for (JsonObject p : J.list(seed.get("essays"))) if (J.find(p.get("subjects"), "esId", r.seg(0)) != null) paper = p;
            if (paper == null) throw ShenlunServer.notFound("题目");
            JsonElement images = r.str("answerImgs").trim().isEmpty() ? new JsonArray() : J.parse(r.str("answerImgs"));
            if (r.str("answerWords").trim().isEmpty() && (!images.isJsonArray() || images.getAsJsonArray().size() == 0))
                throw ShenlunServer.bad("请先作答");
            r.user.saved.put("essay:" + r.seg(0), J.obj("answerWords", r.str("answerWords"), "answerImgs", images));
            boolean all = true;
            for (JsonObject q : J.list(paper.get("subjects"))) all &= r.user.saved.containsKey("essay:" + J.i(q, "esId"));
            finish(st, r.user, -1, "ueId", J.i(paper, "ueId"), all ? 20 : 10);
            return null;
        });
        s.on("GET", "api/essay/userEvaluate/*", r -> {
            st.get("essays", "ueId", r.seg(0), "试卷");
            return evaluation(seed, r.user, "essayEvaluate", "essayEval:" + r.seg(0));
        });
        s.on("POST", "api/essay/userEvaluate/*/submit", r -> {
            JsonObject paper = st.get("essays", "ueId", r.seg(0), "试卷");
            for (JsonObject q : J.list(paper.get("subjects")))
                if (!r.user.saved.containsKey("essay:" + J.i(q, "esId"))) throw ShenlunServer.bad("试卷尚未提交批改");
            saveEvaluation(r, "essayEval:" + r.seg(0));
            return null;
        });
        // The report: the user's answers with the teacher's score and comment.
        s.open("GET", "pages/essay/*/*", r -> {
            JsonObject paper = st.get("essays", "ueId", r.seg(1), "试卷");
            User u = st.byId(r.seg(0));
            JsonElement corr = u == null ? null : u.saved.get("essayCorr:" + r.seg(1));
            if (corr == null) return new ShenlunServer.Page(J.s(paper, "eloTitle"), "<p>尚未批改</p>");
            StringBuilder body = new StringBuilder(teacher(corr.getAsJsonObject()));
            for (JsonObject q : J.list(paper.get("subjects"))) {
                JsonObject mine = u.saved.get("essay:" + J.i(q, "esId")).getAsJsonObject();
                body.append("<h4>").append(J.s(q, "positionDesc")).append(" ").append(J.s(q, "esTypeName")).append("</h4><p>")
                        .append(J.s(q, "esContent")).append("</p><p>").append(html(J.s(mine, "answerWords"))).append("</p>");
                for (JsonObject img : images(mine)) body.append("<img src=\"").append(J.s(img, "imgUrl")).append("\">");
            }
            return new ShenlunServer.Page(J.s(paper, "eloTitle"), body.toString());
        });
        s.on("POST", "api/courses/essay/report/send/*", r -> {
            st.get("essays", "ueId", r.seg(0), "试卷");
            if (!r.str("email").matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw ShenlunServer.bad("请输入正确的邮箱");
            r.user.saved.put("reportMail:" + r.seg(0), J.tree(r.str("email")));
            return null;
        });

        // Answer-sheet (AAT) papers: scanned answers scored against the stored right answers.
        s.on("GET", "api/aat/papers", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject p : J.list(seed.get("aatPapers"))) out.add(aatPaper(s, r.user, p));
            return J.arr(out);
        });
        s.on("GET", "api/courses/att/*", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject p : J.list(seed.get("aatPapers"))) if (J.i(p, "unitId") == r.seg(0)) out.add(aatPaper(s, r.user, p));
            return J.arr(out);
        });
        s.on("POST", "api/v2/aat/papers/*/answer", r -> {
            JsonObject p = st.get("aatPapers", "apId", r.seg(0), "答题卡试卷"), sent = CourseApi.parse(r.body);
            JsonArray right = p.getAsJsonArray("answers");
            JsonArray mine = sent.has("arr") && sent.get("arr").isJsonArray() ? sent.getAsJsonArray("arr") : new JsonArray();
            if (mine.size() < right.size()) throw ShenlunServer.bad("答案数量应为" + right.size());
            int score = 0;
            for (int i = 0; i < right.size(); i++)
                if (!mine.get(i).isJsonNull() && mine.get(i).getAsString().trim().equalsIgnoreCase(right.get(i).getAsString())) score++;
            r.user.saved.put("aat:" + r.seg(0), J.obj("arr", mine, "img", J.s(sent, "img"), "score", score));
            finish(st, r.user, 70, "resourceId", J.i(p, "unitId"), 20);
            return null;
        });
        s.open("GET", "pages/aat/*/*", r -> {
            JsonObject p = st.get("aatPapers", "apId", r.seg(1), "答题卡试卷");
            User u = st.byId(r.seg(0));
            JsonElement saved = u == null ? null : u.saved.get("aat:" + r.seg(1));
            if (saved == null) return new ShenlunServer.Page(J.s(p, "title"), "<p>尚未提交答案</p>");
            JsonArray mine = saved.getAsJsonObject().getAsJsonArray("arr"), right = p.getAsJsonArray("answers");
            StringBuilder rows = new StringBuilder("<p>得分：" + J.i(saved.getAsJsonObject(), "score") + "/" + right.size()
                    + "</p><table><tr><th>题号</th><th>你的答案</th><th>正确答案</th></tr>");
            for (int i = 0; i < right.size(); i++)
                rows.append("<tr><td>").append(i + 1).append("</td><td>").append(mine.get(i).isJsonNull() ? "" : mine.get(i).getAsString())
                        .append("</td><td>").append(right.get(i).getAsString()).append("</td></tr>");
            return new ShenlunServer.Page(J.s(p, "title"), rows + "</table>");
        });
        s.on("GET", "api/aat/evaluate/*", r -> {
            st.get("aatPapers", "apId", r.seg(0), "答题卡试卷");
            return evaluation(seed, r.user, "aatEvaluate", "aatEval:" + r.seg(0));
        });
        s.on("POST", "api/aat/evaluate/*/submit", r -> {
            st.get("aatPapers", "apId", r.seg(0), "答题卡试卷");
            if (!r.user.saved.containsKey("aat:" + r.seg(0))) throw ShenlunServer.bad("请先提交答案");
            saveEvaluation(r, "aatEval:" + r.seg(0));
            return null;
        });
    }

    /** A choice subject as this user sees it; the right options show only once the user has answered it. */
    static JsonObject subject(ShenlunServer s, User u, int subId) {
        JsonObject found = null;
        for (JsonObject a : J.list(s.store.seed.get("assessments"))) {
            JsonObject one = J.find(a.get("subjects"), "subId", subId);
            if (one != null) found = one;
        }
        if (found == null) throw ShenlunServer.notFound("题目");
        JsonObject out = found.deepCopy(), mine = u.choices.get(subId);
        out.addProperty("uSubId", subId);
        out.addProperty("resourceType", AccountApi.SUBJECT_TYPE);
        out.addProperty("isCollect", AccountApi.favourite(u, subId, AccountApi.SUBJECT_TYPE) != null);
        out.add("uChooseIds", mine == null ? new JsonArray() : mine.get("uChooseIds"));
        out.addProperty("uIsCorrect", J.i(mine, "uIsCorrect"));
        if (mine == null) for (JsonObject op : J.list(out.get("subOptions"))) op.addProperty("opIsCorrect", 0);
        return out;
    }

    private static JsonObject assessment(ShenlunServer s, User u, JsonObject a) {
        List<JsonObject> subjects = new ArrayList<>();
        int correct = 0;
        boolean done = u.saved.containsKey("assessDone:" + J.i(a, "assessId"));
        for (JsonObject one : J.list(a.get("subjects"))) {
            JsonObject subject = subject(s, u, J.i(one, "subId"));
            if (!done) {
                subject.add("uChooseIds", new JsonArray());
                subject.addProperty("uIsCorrect", 0);
            }
            correct += J.i(subject, "uIsCorrect");
            subjects.add(subject);
        }
        return J.obj("assessId", a.get("assessId"), "title", a.get("title"), "assessNum", subjects.size(),
                "assessCorrectNum", correct, "isFinish", done, "subjects", subjects);
    }

    /** The subjects the user answered, latest first; only the wrong ones if asked. */
    private static List<JsonObject> answered(ShenlunServer s, User u, boolean wrongOnly) {
        List<JsonObject> out = new ArrayList<>();
        for (Map.Entry<Integer, JsonObject> e : u.choices.entrySet())
            if (!wrongOnly || J.i(e.getValue(), "uIsCorrect") == 0) out.add(0, subject(s, u, e.getKey()));
        return out;
    }

    private static JsonObject essayQuestion(Store st, int ueId, int ssId) {
        JsonObject q = J.find(st.get("essays", "ueId", ueId, "试卷").get("subjects"), "esId", ssId);
        if (q == null) throw ShenlunServer.notFound("题目");
        return q;
    }

    private static JsonObject essaySubject(ShenlunServer s, User u, int ueId, JsonObject q) {
        JsonObject out = q.deepCopy();
        JsonElement saved = u.saved.get("essay:" + J.i(q, "esId"));
        JsonObject mine = saved == null ? null : saved.getAsJsonObject();
        String report = reportUrl(s, u, ueId);
        out.addProperty("ssId", J.i(q, "esId"));
        out.addProperty("status", mine == null ? 0 : report.isEmpty() ? 1 : 20);
        out.addProperty("statusName", mine == null ? "未作答" : report.isEmpty() ? "待批改" : "已批改");
        out.addProperty("answerWords", J.s(mine, "answerWords"));
        out.add("answerImgs", J.arr(images(mine)));
        out.addProperty("reportUrl", report);
        JsonArray blocks = new JsonArray();
        for (JsonObject d : J.list(q.get("esDatumList"))) blocks.add(J.obj("subTitle", d.get("title"), "subjectCon", d.get("contentHtml")));
        blocks.add(J.obj("subTitle", "题目", "subjectCon", "<p>" + J.s(q, "esContent") + "</p>"));
        out.add("list", blocks);
        return out;
    }

    /** The pictures of an answer as the app reads them: the key the app sent, and its address on the file host. */
    private static List<JsonObject> images(JsonObject mine) {
        List<JsonObject> out = new ArrayList<>();
        if (mine != null && mine.get("answerImgs").isJsonArray())
            for (JsonElement key : mine.getAsJsonArray("answerImgs"))
                out.add(J.obj("imgObj", key, "imgUrl", ShenlunServer.fileUrl(key.getAsString())));
        return out;
    }

    /** The report page of a corrected paper, or "" before the teacher's correction. */
    private static String reportUrl(ShenlunServer s, User u, int ueId) {
        return u.saved.containsKey("essayCorr:" + ueId) ? s.baseUrl() + "pages/essay/" + u.userId + "/" + ueId : "";
    }

    /** The teacher's correction of a handed-in paper (ShenlunServer.correct). */
    static void correct(ShenlunServer s, User u, int ueId, int score, String comment) {
        for (JsonObject q : J.list(s.store.get("essays", "ueId", ueId, "试卷").get("subjects")))
            if (!u.saved.containsKey("essay:" + J.i(q, "esId"))) throw new IllegalStateException("paper " + ueId + " not handed in");
        u.saved.put("essayCorr:" + ueId, J.obj("score", score, "comment", comment));
    }

    /** The teacher's score and comment at the top of a report page. */
    static String teacher(JsonObject corr) {
        return "<p>得分：" + J.i(corr, "score") + "</p><p>老师评语：" + html(J.s(corr, "comment")) + "</p>";
    }

    static String html(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private static JsonObject aatPaper(ShenlunServer s, User u, JsonObject p) {
        boolean answered = u.saved.containsKey("aat:" + J.i(p, "apId"));
        JsonObject out = J.pick(p, "apId", "type", "typeDesc", "title");
        out.addProperty("aupId", J.i(p, "apId"));
        out.addProperty("subNum", p.getAsJsonArray("answers").size());
        out.addProperty("showResubmit", answered);
        out.addProperty("userAnswerStatus", answered ? 1 : 0);
        out.addProperty("userAnswerHtml", answered ? s.baseUrl() + "pages/aat/" + u.userId + "/" + J.i(p, "apId") : "");
        return out;
    }

    /** A rating form: the seed's tags plus what the user sent before. */
    private static JsonObject evaluation(JsonObject seed, User u, String template, String key) {
        JsonObject out = seed.getAsJsonObject(template).deepCopy();
        JsonElement saved = u.saved.get(key);
        JsonObject mine = saved == null ? new JsonObject() : saved.getAsJsonObject();
        out.addProperty("score", J.i(mine, "score"));
        out.addProperty("evaluateText", J.s(mine, "evaluateText"));
        JsonArray images = new JsonArray(); // the keys the app sent, as URLs on the file host for its image loader
        if (mine.has("imgUrl")) for (JsonElement img : mine.getAsJsonArray("imgUrl")) images.add(ShenlunServer.fileUrl(img.getAsString()));
        out.add("imgUrl", images);
        out.add("selectedTagIds", mine.has("selectedTagIds") ? mine.get("selectedTagIds") : new JsonArray());
        out.add("badEsIds", mine.has("badEsIds") ? mine.get("badEsIds") : new JsonArray());
        out.addProperty("isEvaluated", saved != null);
        out.addProperty("evaluated", saved != null);
        return out;
    }

    private static void saveEvaluation(Req r, String key) {
        JsonObject sent = CourseApi.parse(r.str("submitData"));
        if (J.i(sent, "score") < 1) throw ShenlunServer.bad("请先评分");
        r.user.saved.put(key, J.pick(sent, "score", "evaluateText", "selectedTagIds", "badEsIds", "imgUrl"));
    }

    /** Marks every course item of this type (-1: any) whose extendField[key] is value as viewed (10) or done (20). */
    static void finish(Store st, User u, int type, String key, int value, int status) {
        for (Map.Entry<Integer, JsonObject> e : st.subs.entrySet())
            if ((type < 0 || J.i(e.getValue(), "type") == type) && J.i(e.getValue().getAsJsonObject("extendField"), key) == value)
                Store.progress(u, e.getKey(), status);
    }
}
