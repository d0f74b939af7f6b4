/*
 * Part of the stand-in for the app's server (see StubServer): what the groups of paths
 * (Community, Shop, Mine) share: paging, keyword and pet-type filters, and the views of users,
 * follows, likes and the message rows that writes leave for the owner.
 */
package stubserver;

import static stubserver.Store.obj;
import static stubserver.Store.s;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

abstract class Part {
    final Store db;

    Part(Store db) {
        this.db = db;
    }

    abstract void routes(Map<String, StubServer.Route> r);

    static StubServer.Fail fail(String msg) {
        return new StubServer.Fail(500, msg);
    }

    /** The page the request asks for ("page" or "pageNo", "pageSize"), pages counted from 1. */
    static <T> List<T> page(StubServer.Req r, List<T> all, int defaultSize) {
        int page = Math.max(1, r.i("page", r.i("pageNo", 1)));
        int size = Math.max(1, r.i("pageSize", defaultSize));
        int from = Math.min(all.size(), (page - 1) * size);
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    /** Rows matching a non-empty filter value on a key; all rows when the value is empty. */
    static List<JsonObject> eq(List<JsonObject> rows, String key, String value) {
        if (value.isEmpty()) return rows;
        return rows.stream().filter(o -> value.equals(s(o, key))).collect(Collectors.toList());
    }

    /** Rows where one of the keys contains the keyword; all rows for an empty keyword. */
    static List<JsonObject> like(List<JsonObject> rows, String keyword, String... keys) {
        if (keyword.isEmpty()) return rows;
        return rows.stream().filter(o -> {
            for (String k : keys) if (s(o, k).contains(keyword)) return true;
            return false;
        }).collect(Collectors.toList());
    }

    static List<JsonObject> newest(List<JsonObject> rows, String timeKey) {
        List<JsonObject> l = new ArrayList<>(rows);
        l.sort(Comparator.comparing((JsonObject o) -> s(o, timeKey)).reversed());
        return l;
    }

    static List<Object> map(List<JsonObject> rows, Function<JsonObject, Object> f) {
        return rows.stream().map(f).collect(Collectors.toList());
    }

    static List<String> ids(String csv) {
        List<String> l = new ArrayList<>();
        for (String id : csv.split(",")) if (!id.trim().isEmpty()) l.add(id.trim());
        return l;
    }

    boolean follows(String viewer, String userId) {
        return viewer != null && db.count("follows", f -> viewer.equals(s(f, "userId")) && userId.equals(s(f, "followId"))) > 0;
    }

    boolean liked(String viewer, String targetId) {
        return viewer != null && db.count("likes", l -> viewer.equals(s(l, "userId")) && targetId.equals(s(l, "targetId"))) > 0;
    }

    int likes(String targetId) {
        return db.count("likes", l -> targetId.equals(s(l, "targetId")));
    }

    /** Users the viewer shields or blocks: their posts leave the viewer's lists. */
    boolean hidden(String viewer, String userId) {
        return viewer != null && (db.count("shields", x -> viewer.equals(s(x, "userId")) && userId.equals(s(x, "shieldUser"))) > 0
                || db.count("blacks", x -> viewer.equals(s(x, "userId")) && userId.equals(s(x, "blackUser"))) > 0);
    }

    /**
     * A user as the beans read one (CircleListBean.UserBean, QuestionsBean.UserBean, the user of
     * comments, replies, shield lists): the follow state is the viewer's.
     */
    JsonObject user(String userId, String viewer) {
        JsonObject u = db.user(userId);
        boolean f = follows(viewer, userId);
        return obj("userId", userId, "userName", s(u, "userName"), "avatar", s(u, "avatar"),
                "authStatus", u == null ? 0 : Store.i(u, "authStatus"), "labelCode", s(u, "labelCode"),
                "remark", s(u, "remark"), "levCode", s(u, "levCode"), "fans", f, "follow", f, "isFollow", f);
    }

    /**
     * Logs what a user did (praise, comment, answer, forword, addPet ...) for the sign-in tasks; a
     * task pays its points the times it counts for: a novice task once, a daily task per day.
     */
    void act(String userId, String code) {
        db.insert("actions", "x", obj("userId", userId, "code", code));
        JsonObject task = db.find("tasks", "code", code);
        if (task != null && done(userId, task) <= Store.i(task, "totalTasks"))
            earn(userId, Store.i(task, "addPoints"), "完成任务：" + s(task, "title"));
    }

    int done(String me, JsonObject task) {
        String since = Store.i(task, "type") == 0 ? "" : Store.today();
        return db.count("actions", a -> me.equals(s(a, "userId")) && s(task, "code").equals(s(a, "code"))
                && s(a, "createTime").compareTo(since) >= 0);
    }

    /** Adds (or, negative, takes) points and records the line of the points history. */
    void earn(String me, int points, String remark) {
        JsonObject u = db.user(me);
        u.addProperty("costIntegral", Store.i(u, "costIntegral") + points);
        db.insert("integralFlow", "if", obj("userId", me, "remark", remark, "addIntegral", points, "category", "1",
                "obtainDate", Store.now()));
    }

    /**
     * Leaves a message for a user (the message lists and unread counts read them). msgType: 1 on
     * a dynamic, 2/3 on a question, 20 follow, 21 letter request (room "social"); 50-52 order,
     * 10 reminder, others system (room "system").
     */
    void notify(String toUser, String fromUser, int msgType, String content, String questionId, String roomId) {
        if (toUser.equals(fromUser)) return;
        db.insert("letters", "m", obj("roomId", roomId, "toUserId", toUser, "userId", fromUser, "msgType", msgType,
                "content", content, "questionId", questionId, "linkUrl", "", "remarks", "", "read", false,
                "createDate", Store.now()));
    }
}
