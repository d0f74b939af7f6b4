/*
 * Part of the stand-in for the app's server (see StubServer): the circle and question
 * paths: channels, topics, dynamics (posts) with likes, comments and replies, questions and
 * answers, articles, users, follows, popularity, shield and block lists.
 * Like ids: a like is kept per target id (dynamic "d..", comment or answer "a..").
 */
package stubserver;

import static stubserver.Store.b;
import static stubserver.Store.i;
import static stubserver.Store.obj;
import static stubserver.Store.s;

import com.google.gson.JsonObject;

import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

final class Community extends Part {

    Community(Store db) {
        super(db);
    }

    @Override
    void routes(Map<String, StubServer.Route> r) {
        r.put("mp/v2/findDynamicChannelList", q -> db.t("channels"));
        r.put("mp/v2/getDynamicTypeList", q -> page(q, map(eq(db.t("topics"), "petType", q.s("petType")), this::topic), 10));
        r.put("mp/v2/getDynamicTypeByIdz", q -> topic(found(db.byId("topics", q.s("id")))));
        r.put("mp/findLevList", q -> db.t("levels"));
        r.put("mp/v2/findDynamic/deatils", q -> dynamic(found(db.byId("dynamics", q.s("id"))), q.uid));
        r.put("mp/v2/getDynamicList", q -> {
            List<JsonObject> l = like(eq(eq(eq(visible(q), "petType", q.s("petType")), "channelId", q.s("channelId")),
                    "typeId", q.s("typeId")), q.s("keyword", "keyworld"), "content", "title");
            return page(q, map(q.s("orderBy").equals("0") ? byLikes(eq(l, "great", "true")) : newest(l, "createTime"),
                    o -> dynamic(o, q.uid)), 20);
        });
        r.put("mp/v2/findfollwDynamicList", q -> {
            String me = q.me();
            return page(q, map(newest(visible(q).stream().filter(o -> follows(me, s(o, "userId")))
                    .collect(Collectors.toList()), "createTime"), o -> dynamic(o, me)), 20);
        });
        r.put("mp/v2/findTopDynamic", q -> map(eq(eq(visible(q), "top", "true"), "petType", q.s("petType")), o -> dynamic(o, q.uid)));
        r.put("mp/v2/findGreatDynamicPk", q -> page(q, map(eq(eq(visible(q), "great", "true"), "petType", q.s("petType")),
                o -> s(o, "id")), 700));
        r.put("mp/v2/findDynamicByIdsToMap", q -> {
            Map<String, Object> m = new LinkedHashMap<>();
            for (String id : ids(q.s("dynamicIds"))) {
                JsonObject o = db.byId("dynamics", id);
                if (o != null && !hidden(q.uid, s(o, "userId"))) m.put(id, dynamic(o, q.uid));
            }
            return m;
        });
        r.put("mp/popularity/hotDynamicList", q -> map(byLikes(eq(visible(q), "petType", q.s("petType"))), o -> dynamic(o, q.uid)));
        r.put("mp/popularity/hotUserList", this::ranking);
        r.put("mp/popularity/findByPeriodsNum", this::ranking);
        r.put("mp/thumbup/{}", q -> {
            String me = q.me(), id = q.s("pathId");
            JsonObject target = db.byId(id.startsWith("d") ? "dynamics" : "answers", id);
            if (target == null) throw fail("内容不存在");
            if (db.t("likes").removeIf(l -> me.equals(s(l, "userId")) && id.equals(s(l, "targetId")))) return false;
            db.insert("likes", "l", obj("userId", me, "targetId", id, "type", q.s("type")));
            act(me, "praise");
            String post = s(target, id.startsWith("d") ? "id" : "linkId");
            notify(s(target, "userId"), me, post.startsWith("q") ? 3 : 1, "赞了你的" + (id.startsWith("d") ? "动态" : "评论"), post, "social");
            return true;
        });
        // Forwarding only records the act for the user; the post it names is not read and nothing
        // is shared.
        r.put("mp/forword", q -> {
            act(q.me(), "forword");
            return null;
        });
        r.put("mp/v/putReport", q -> db.insert("reports", "rp", obj("userId", q.me(), "category", q.s("category"),
                "remarks", q.s("remarks"), "relatPic", q.s("relatPic"), "linkId", q.s("linkId", "id"), "reportType", q.s("reportType"))));
        r.put("mp/checkIsClickBSB", q -> helped(q.me(), q.s("dynamicId")));
        r.put("mp/helpRanking", q -> {
            String me = q.me();
            if (helped(me, q.s("dynamicId"))) throw fail("今天已经帮TA上过榜了");
            found(db.byId("dynamics", q.s("dynamicId")));
            // The vote is only stored as a helps row, which ranking and checkIsClickBSB count; the
            // dynamic itself is not changed.
            return db.insert("helps", "h", obj("userId", me, "dynamicId", q.s("dynamicId"), "date", Store.today()));
        });

        // comments on dynamics and answers to questions share the "answers" rows (linkId = the post)
        r.put("mp/getAnswerList", q -> page(q, map(newest(eq(db.t("answers"), "linkId", q.s("id")), "createTime"),
                a -> comment(a, q.uid)), 20));
        r.put("mp/delAnswer", q -> {
            JsonObject a = own(db.byId("answers", q.s("answerId", "id")), q.me());
            db.t("answers").remove(a);
            db.t("replays").removeIf(x -> s(a, "id").equals(s(x, "answerId")));
            return null;
        });
        r.put("mp/getReplayByLinkCode", q -> page(q, map(replays(q.s("answerId", "id")), x -> replay(x, q.uid)), 10));
        r.put("mp/addReplay", q -> {
            String me = q.me();
            JsonObject a = found(db.byId("answers", q.s("answerId")));
            if (q.s("content").isEmpty()) throw fail("请输入回复内容");
            JsonObject parent = db.byId("replays", q.s("PId"));
            JsonObject x = db.insert("replays", "r", obj("answerId", s(a, "id"), "userId", me, "content", q.s("content"),
                    "PId", parent == null ? "" : s(parent, "id"), "formId", q.s("formId")));
            act(me, "commentDynamic");
            notify(parent == null ? s(a, "userId") : s(parent, "userId"), me, s(a, "linkId").startsWith("q") ? 3 : 1,
                    q.s("content"), s(a, "linkId"), "social");
            return replay(x, me);
        });
        r.put("mp/delReplay", q -> {
            db.t("replays").remove(own(db.byId("replays", q.s("replayId", "id")), q.me()));
            return null;
        });

        r.put("mp/v3/findRandomTop8Question", q -> {
            List<JsonObject> l = answered(eq(questions(), "qType", q.s("qType")));
            java.util.Collections.shuffle(l);
            return map(l.subList(0, Math.min(8, l.size())), o -> question(o, q.uid, null));
        });
        r.put("mp/v2/getQuestionList", q -> page(q, map(sortQuestions(answered(filterQuestions(q)), q.s("orderBy")),
                o -> question(o, q.uid, null)), 10));
        r.put("mp/getQuestionList", q -> page(q, map(sortQuestions(filterQuestions(q), q.s("orderBy")),
                o -> question(o, q.uid, null)), 10));
        r.put("mp/v2/findMyfllowQuestion", q -> {
            String me = q.me();
            return page(q, map(newest(eq(questions(), "qType", q.s("qType")).stream().filter(o -> follows(me, s(o, "userId")))
                    .collect(Collectors.toList()), "createTime"), o -> question(o, me, null)), 10);
        });
        r.put("mp/findMyQuestion", q -> page(q, map(newest(eq(questions(), "userId", q.me()), "createTime"),
                o -> question(o, q.uid, null)), 20));
        r.put("mp/v2/findAnswerHistory", q -> {
            String me = q.me();
            List<JsonObject> mine = newest(db.where("answers", a -> me.equals(s(a, "userId")) && s(a, "linkId").startsWith("q")), "createTime");
            return page(q, map(mine, a -> question(db.byId("questions", s(a, "linkId")), me, a)), 20);
        });
        r.put("mp/delQuestion", q -> {
            own(db.byId("questions", q.s("questionId", "id")), q.me()).addProperty("isDelete", 1);
            return null;
        });

        r.put("mp/article/getArticleTypeByPetType", q -> eq(db.t("articleTypes"), "petType", q.s("petType")));
        r.put("mp/article/getRecommendArticleList", q -> page(q, like(eq(eq(eq(db.t("articles"), "petType", q.s("petType")),
                "subClass", q.s("subClass")), "recommend", q.s("recommend")), q.s("keyworld", "keyword"), "title", "introdution"), 20));

        r.put("mp/findUserBykeyword", q -> page(q, map(like(db.where("users", u -> !b(u, "kf") && !s(u, "userId").equals(q.uid)),
                q.s("keyword"), "userName"), u -> user(s(u, "userId"), q.uid)), 50));
        r.put("mp/recommend/follow/user", q -> map(db.where("users", u -> !b(u, "kf") && !b(u, "stopUse")
                && !s(u, "userId").equals(q.uid) && !follows(q.uid, s(u, "userId"))), u -> user(s(u, "userId"), q.uid)));
        r.put("mp/editFans/{}", q -> {
            String me = q.me(), other = q.s("pathId");
            if (db.user(other) == null || other.equals(me)) throw fail("不能关注该用户");
            if (db.t("follows").removeIf(f -> me.equals(s(f, "userId")) && other.equals(s(f, "followId")))) return false;
            db.insert("follows", "f", obj("userId", me, "followId", other));
            notify(other, me, 20, "关注了你", "", "social");
            return true;
        });
        r.put("mp/findAuthLableList", q -> page(q, db.t("authLabels"), 50));

        // shield (not see) and block lists
        r.put("mp/s/addRoster", q -> addTo("shields", "shieldUser", q));
        r.put("mp/v3/addBlackList", q -> addTo("blacks", "blackUser", q));
        r.put("mp/delshieldRoster", q -> removeOwn("shields", q));
        r.put("mp/v3/delBlackList", q -> removeOwn("blacks", q));
        r.put("mp/findShieldList", q -> page(q, map(newest(eq(db.t("shields"), "userId", q.me()), "createTime"),
                x -> obj("id", s(x, "id"), "shieldInfo", user(s(x, "shieldUser"), q.uid))), 10));
        r.put("mp/v3/findBlackListByUser", q -> page(q, map(newest(eq(db.t("blacks"), "userId", q.me()), "createTime"),
                x -> obj("id", s(x, "id"), "blackVo", user(s(x, "blackUser"), q.uid))), 10));
    }

    // ---- dynamics ----

    private List<JsonObject> visible(StubServer.Req q) {
        return db.where("dynamics", o -> !hidden(q.uid, s(o, "userId")));
    }

    private List<JsonObject> byLikes(List<JsonObject> l) {
        List<JsonObject> sorted = newest(l, "createTime");
        sorted.sort(Comparator.comparingInt((JsonObject o) -> likes(s(o, "id"))).reversed());
        return sorted;
    }

    /** A dynamic as CircleListBean reads it, with the viewer's like and follow state. */
    JsonObject dynamic(JsonObject d, String viewer) {
        JsonObject o = d.deepCopy();
        String id = s(d, "id"), author = s(d, "userId");
        o.add("user", user(author, viewer));
        o.addProperty("isFollow", follows(viewer, author));
        o.addProperty("isThumbup", liked(viewer, id));
        o.addProperty("thumbupCount", String.valueOf(likes(id)));
        o.addProperty("answerCount", String.valueOf(db.count("answers", a -> id.equals(s(a, "linkId")))));
        JsonObject level = db.find("levels", "levCode", s(db.user(author), "levCode"));
        // An author whose level row is missing gets an empty object here rather than an error.
        o.add("level", level == null ? new JsonObject() : level);
        JsonObject topic = db.byId("topics", s(d, "typeId"));
        o.add("dynamicType", topic == null ? null : obj("id", s(topic, "id"), "title", s(topic, "title")));
        return o;
    }

    private JsonObject topic(JsonObject t) {
        JsonObject o = t.deepCopy();
        o.addProperty("joinNum", db.count("dynamics", x -> s(t, "id").equals(s(x, "typeId"))));
        return o;
    }

    private boolean helped(String me, String dynamicId) {
        return db.count("helps", h -> me.equals(s(h, "userId")) && dynamicId.equals(s(h, "dynamicId"))
                && s(h, "date").startsWith(Store.today())) > 0;
    }

    /** Popularity per author: likes on the author's dynamics of the pet type plus help-ranking votes;
     * type "1" counts all time, any other type the last seven days. */
    private List<Object> ranking(StubServer.Req q) {
        String since = q.s("type").equals("1") ? "" : Store.time(System.currentTimeMillis() - 7 * 86400000L);
        Map<String, Integer> score = new LinkedHashMap<>();
        for (JsonObject dyn : eq(db.t("dynamics"), "petType", q.s("petType"))) {
            String id = s(dyn, "id");
            int n = db.count("likes", l -> id.equals(s(l, "targetId")) && s(l, "createTime").compareTo(since) >= 0)
                    + db.count("helps", h -> id.equals(s(h, "dynamicId")) && s(h, "createTime").compareTo(since) >= 0);
            score.merge(s(dyn, "userId"), n, Integer::sum);
        }
        return score.entrySet().stream().filter(e -> e.getValue() > 0)
                .sorted(Map.Entry.<String, Integer>comparingByValue().reversed())
                .map(e -> (Object) obj("userId", e.getKey(), "user", user(e.getKey(), q.uid), "popularity", e.getValue(),
                        "isFollow", follows(q.uid, e.getKey())))
                .collect(Collectors.toList());
    }

    // ---- comments, replies ----

    private List<JsonObject> replays(String answerId) {
        List<JsonObject> l = eq(db.t("replays"), "answerId", answerId);
        l.sort(Comparator.comparing(x -> s(x, "createTime")));
        return l;
    }

    /** A comment as CommentBean reads it: its first reply inline, the others by getReplayByLinkCode. */
    private JsonObject comment(JsonObject a, String viewer) {
        String id = s(a, "id");
        List<JsonObject> rs = replays(id);
        return obj("id", id, "content", s(a, "content"), "createTime", s(a, "createTime"), "user", user(s(a, "userId"), viewer),
                "isThumbmp", liked(viewer, id), "thumbmpCount", String.valueOf(likes(id)), "replayCount", rs.size(),
                "replays", map(rs.subList(0, Math.min(1, rs.size())), x -> replay(x, viewer)));
    }

    private JsonObject replay(JsonObject x, String viewer) {
        JsonObject parent = db.byId("replays", s(x, "PId"));
        return obj("id", s(x, "id"), "content", s(x, "content"), "createTime", s(x, "createTime"),
                "fromUser", user(s(x, "userId"), viewer), "toUser", parent == null ? null : user(s(parent, "userId"), viewer),
                "toContent", parent == null ? "" : s(parent, "content"));
    }

    // ---- questions ----

    private List<JsonObject> questions() {
        return db.where("questions", o -> i(o, "isDelete") == 0);
    }

    private List<JsonObject> filterQuestions(StubServer.Req q) {
        return like(eq(questions(), "qType", q.s("qType", "petType")), q.s("keyworld", "keyword"), "title");
    }

    private List<JsonObject> answered(List<JsonObject> l) {
        return l.stream().filter(o -> best(s(o, "id")) != null).collect(Collectors.toList());
    }

    /** orderBy "0": most answered first; any other value: newest first. */
    private List<JsonObject> sortQuestions(List<JsonObject> l, String orderBy) {
        List<JsonObject> sorted = newest(l, "createTime");
        if (orderBy.equals("0")) sorted.sort(Comparator.comparingInt((JsonObject o) -> answers(s(o, "id")).size()).reversed());
        return sorted;
    }

    private List<JsonObject> answers(String questionId) {
        return eq(db.t("answers"), "linkId", questionId);
    }

    /** The most liked answer of a question, or null. */
    private JsonObject best(String questionId) {
        return answers(questionId).stream().max(Comparator.comparingInt(a -> likes(s(a, "id")))).orElse(null);
    }

    /**
     * A question as both QuestionsBean and CircleListBean read it (getQuestionList answers the
     * latter): preferredAnswer is its most liked answer; answer is the given one (the user's own
     * in the answer history) or the most liked; showType 0 when answered, 1 when not.
     */
    JsonObject question(JsonObject qn, String viewer, JsonObject answer) {
        JsonObject o = qn.deepCopy();
        String id = s(qn, "id");
        JsonObject top = best(id), a = answer != null ? answer : top;
        o.add("user", user(s(qn, "userId"), viewer));
        o.addProperty("answerCount", String.valueOf(answers(id).size()));
        o.addProperty("thumbupCount", String.valueOf(a == null ? 0 : likes(s(a, "id"))));
        o.addProperty("isThumbup", a != null && liked(viewer, s(a, "id")));
        o.addProperty("showType", a == null ? 1 : 0);
        o.add("answer", a == null ? null : obj("id", s(a, "id"), "content", s(a, "content"), "thumbmp", liked(viewer, s(a, "id"))));
        if (top != null) {
            JsonObject u = db.user(s(top, "userId"));
            o.add("preferredAnswer", obj("id", s(top, "id"), "content", s(top, "content"), "user_id", s(u, "userId"),
                    "user_name", s(u, "userName"), "avatar", s(u, "avatar"), "auth_status", s(u, "authStatus"),
                    "thumbmp_count", likes(s(top, "id")), "replayCount", replays(s(top, "id")).size()));
        }
        return o;
    }

    // ---- shared small rules ----

    static JsonObject found(JsonObject o) {
        if (o == null) throw fail("内容不存在或已删除");
        return o;
    }

    /** The row, when the user owns it. */
    static JsonObject own(JsonObject o, String me) {
        if (!me.equals(s(found(o), "userId"))) throw fail("只能删除自己的内容");
        return o;
    }

    private Object addTo(String table, String key, StubServer.Req q) {
        String me = q.me(), other = q.s(key);
        if (db.user(other) == null || other.equals(me)) throw fail("用户不存在");
        for (JsonObject x : db.t(table)) if (me.equals(s(x, "userId")) && other.equals(s(x, key))) return x;
        return db.insert(table, table.substring(0, 2), obj("userId", me, key, other));
    }

    private Object removeOwn(String table, StubServer.Req q) {
        db.t(table).remove(own(db.byId(table, q.s("id")), q.me()));
        return null;
    }

    /** For Mine's legacy-layer comment path: adds a comment to a dynamic or an answer to a question. */
    JsonObject addAnswer(String me, String linkId, String content) {
        JsonObject target = found(db.byId(linkId.startsWith("q") ? "questions" : "dynamics", linkId));
        if (content.isEmpty()) throw fail("请输入内容");
        JsonObject a = db.insert("answers", "a", obj("linkId", linkId, "userId", me, "content", content));
        act(me, linkId.startsWith("q") ? "answer" : "commentDynamic");
        notify(s(target, "userId"), me, linkId.startsWith("q") ? 2 : 1, content, linkId, "social");
        return comment(a, me);
    }
}
