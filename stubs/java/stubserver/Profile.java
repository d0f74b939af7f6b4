/*
 * Part of the stand-in for the app's server (see StubServer): the paths of the people, question
 * and publishing screens: a user's profile, follow and fan lists,
 * the user's dynamics (published, collected, liked, browsed), the likes the user got, a question
 * with its details, and publishing questions and dynamics. A dynamic's detail read by a signed-in
 * user is kept as browsed.
 */
package stubserver;

import static stubserver.Store.obj;
import static stubserver.Store.s;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

final class Profile extends Part {
    private final Community community;

    Profile(Store db, Community community) {
        super(db);
        this.community = community;
    }

    @Override
    void routes(Map<String, StubServer.Route> r) {
        StubServer.Route detail = r.get("mp/v2/findDynamic/deatils");
        r.put("mp/v2/findDynamic/deatils", q -> {
            Object o = detail.run(q);
            if (q.uid != null) {
                db.t("browses").removeIf(x -> q.uid.equals(s(x, "userId")) && q.s("id").equals(s(x, "dynamicId")));
                db.insert("browses", "b", obj("userId", q.uid, "dynamicId", q.s("id")));
            }
            return o;
        });
        r.put("mp/v2/findUserInfo", q -> {
            JsonObject u = Community.found(db.user(q.s("uid")));
            return user(s(u, "userId"), q.uid);
        });
        r.put("mp/v2/findUserDynamicList", q -> {
            String type = q.s("type");
            List<JsonObject> l;
            if (type.isEmpty() || type.equals("0")) {
                l = newest(db.where("dynamics", d -> q.s("uid").equals(s(d, "userId"))), "createTime");
            } else {
                String me = q.me();
                String table = type.equals("1") ? "collects" : type.equals("2") ? "likes" : "browses";
                String key = type.equals("2") ? "targetId" : "dynamicId";
                l = newest(eq(db.t(table), "userId", me), "createTime").stream().map(x -> db.byId("dynamics", s(x, key)))
                        .filter(d -> d != null && !hidden(me, s(d, "userId"))).collect(Collectors.toList());
            }
            return page(q, map(l, d -> community.dynamic(d, q.uid)), 20);
        });
        r.put("mp/v2/findFollowList", q -> {
            boolean fans = q.s("type").equals("fs");
            return page(q, map(newest(db.where("follows", f -> q.s("uid").equals(s(f, fans ? "followId" : "userId"))), "createTime"),
                    f -> user(s(f, fans ? "userId" : "followId"), q.uid)), 20);
        });
        r.put("mp/v2/findThumbupList", q -> {
            String me = q.me();
            return page(q, map(newest(db.t("likes"), "createTime").stream().filter(l -> {
                JsonObject target = target(s(l, "targetId"));
                return target != null && me.equals(s(target, "userId")) && !me.equals(s(l, "userId"));
            }).collect(Collectors.toList()), l -> {
                JsonObject target = target(s(l, "targetId"));
                String post = s(target, "linkId").isEmpty() ? s(target, "id") : s(target, "linkId");
                String text = s(target, "content").isEmpty() ? s(target, "title") : s(target, "content");
                return obj("id", post, "content", text, "createTime", s(l, "createTime"), "user", user(s(l, "userId"), me));
            }), 20);
        });
        r.put("mp/v2/findQuestion/deatils", q -> {
            JsonObject qn = Community.found(db.byId("questions", q.s("id")));
            if (Store.i(qn, "isDelete") != 0) throw fail("问题已删除");
            return community.question(qn, q.uid, null);
        });
        r.put("mp/addQuestion", q -> {
            String me = q.me();
            if (q.s("title").isEmpty()) throw fail("请输入问题");
            JsonObject qn = db.insert("questions", "q", obj("userId", me, "qType", q.s("qType", "petType"), "title", q.s("title"),
                    "isDelete", 0, "resources", resources(q.s("resources"))));
            if (db.user(q.s("toUserId")) != null) notify(q.s("toUserId"), me, 2, "向你提问：" + q.s("title"), s(qn, "id"), "social");
            return qn;
        });
        r.put("mp/addDynamic", q -> {
            String me = q.me();
            if (q.s("content").isEmpty() && q.s("resources").isEmpty()) throw fail("请输入内容");
            JsonObject topic = db.byId("topics", q.s("typeId"));
            JsonObject d = db.insert("dynamics", "d", obj("userId", me, "petType", q.s("petType"), "channelId", q.s("channelId"),
                    "typeId", topic == null ? "" : s(topic, "id"), "title", "", "content", q.s("content"),
                    "resources", resources(q.s("resources"))));
            act(me, "publishDynamic");
            return community.dynamic(d, me);
        });
    }

    /** The dynamic, question or answer (comment) row of a like's target. */
    private JsonObject target(String id) {
        return db.byId(id.startsWith("d") ? "dynamics" : id.startsWith("q") ? "questions" : "answers", id);
    }

    /** Comma-separated picture addresses as the resources list of a post. */
    private static JsonArray resources(String csv) {
        JsonArray a = new JsonArray();
        for (String url : ids(csv)) a.add(obj("ourl", url, "width", 800, "height", 800));
        return a;
    }
}
