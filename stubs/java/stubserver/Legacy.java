/*
 * Part of the stand-in for the app's server (see StubServer): the paths of the community
 * module's legacy HTTP layer (util.DataProvider) that Mine doesn't hold: WeChat sign-in
 * and phone binding, reminders, the expert certification; and the two paths of WeChat's own
 * sign-in hosts (sns/...), which util.NetUtils sends to this server. WeChat is not rebuilt: its
 * stand-in takes any authorisation code, whose WeChat user has the openid "wx-" + code, and it
 * answers in WeChat's own shape (StubServer sends sns/ answers unwrapped).
 */
package stubserver;

import static stubserver.Community.own;
import static stubserver.Store.i;
import static stubserver.Store.obj;
import static stubserver.Store.s;

import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

final class Legacy extends Part {
    /** WeChat access tokens the stand-in handed out, and their openid. */
    private final Map<String, String> wechatTokens = new HashMap<>();

    Legacy(Store db) {
        super(db);
    }

    @Override
    void routes(Map<String, StubServer.Route> r) {
        // WeChat's hosts: the code becomes an access token, the token gives the WeChat user
        r.put("sns/oauth2/access_token", q -> {
            if (q.s("code").isEmpty()) throw fail("invalid code");
            // The token never expires here: expires_in is only reported, and wechatTokens keeps
            // every token handed out for as long as this part lives.
            String token = UUID.randomUUID().toString().replace("-", "");
            wechatTokens.put(token, "wx-" + q.s("code"));
            return obj("access_token", token, "expires_in", 7200, "openid", "wx-" + q.s("code"), "scope", "snsapi_userinfo");
        });
        r.put("sns/userinfo", q -> {
            String openId = wechatTokens.get(q.s("access_token"));
            if (openId == null || !openId.equals(q.s("openid"))) throw fail("invalid access_token");
            // Every WeChat user gets the same nickname, sex 1 and an empty province and city; only
            // the avatar and the unionid follow the openid.
            return obj("openid", openId, "nickname", "微信用户", "sex", 1, "province", "", "city", "",
                    "headimgurl", db.img("avatar-" + openId), "unionid", "union-" + openId);
        });

        // sign-in with WeChat: a known openid signs its user in, an unknown one is to bind a phone
        r.put("mp/app/thirdPartyLogin", q -> {
            String openId = q.s("openId");
            if (openId.isEmpty()) throw fail("微信授权失败");
            JsonObject out = obj("openId", openId, "LoginMode", q.s("loginMode"));
            JsonObject u = db.find("users", "wechatOpenId", openId);
            if (u == null) {
                out.addProperty("unboundPhone", "1");
                out.addProperty("unregistered", "1");
                return out;
            }
            if (i(u, "stopUse") != 0 || i(u, "sealedAccount") != 0) throw new StubServer.Fail(1031, "账号已被封禁");
            String token = UUID.randomUUID().toString().replace("-", "");
            db.tokens.put(token, s(u, "userId"));
            out.addProperty("accessToken", token);
            out.add("userInfo", u.deepCopy());
            return out;
        });
        // binding: the SMS-code login of the phone, whose user then signs in with that openid too
        StubServer.Route codeLogin = r.get("mp/app/codeLogin");
        r.put("mp/app/bindingPhone", q -> {
            JsonObject login = (JsonObject) codeLogin.run(q);
            if (!q.s("openId").isEmpty())
                db.user(s(login.getAsJsonObject("userInfo"), "userId")).addProperty("wechatOpenId", q.s("openId"));
            return login;
        });

        // reminders: a new one without id, else the user's own one changed
        r.put("mp/addTaskPlan", q -> {
            String me = q.me();
            JsonObject plan = q.s("id").isEmpty() ? db.insert("taskPlans", "tp", obj("userId", me))
                    : own(db.byId("taskPlans", q.s("id")), me);
            for (String k : new String[]{"title", "typeId", "planTime", "reminder", "cycle", "remarks", "linkPetId",
                    "synchronizationJournal"})
                plan.addProperty(k, q.s(k));
            if (q.s("id").isEmpty()) act(me, "setReminders");
            return plan;
        });
        r.put("mp/delPlanHistory", q -> {
            db.t("taskPlans").remove(own(db.byId("taskPlans", q.s("id")), q.me()));
            return null;
        });

        // expert certification: 50 questions and answers, 1000 likes
        r.put("mp/findDarenApplyCondition", q -> obj("thumbupCount", String.valueOf(thumbups(q.me())),
                "questionsAndAnswersCount", String.valueOf(posts(q.me()))));
        r.put("mp/applyDaren", q -> {
            String me = q.me();
            if (posts(me) < 50) throw fail("问题发布数不足");
            if (thumbups(me) < 1000) throw fail("点赞数不足");
            Community.found(db.find("authLabels", "code", q.s("lableCode")));
            // The application is only stored with status 0; this path grants no label.
            return db.insert("darenApplies", "da", obj("userId", me, "lableCode", q.s("lableCode"), "status", 0));
        });
    }

    /** The user's questions and answers to questions. */
    private int posts(String me) {
        return db.count("questions", o -> me.equals(s(o, "userId")) && i(o, "isDelete") == 0)
                + db.count("answers", a -> me.equals(s(a, "userId")) && s(a, "linkId").startsWith("q"));
    }

    /** The likes on the user's dynamics and answers. */
    private int thumbups(String me) {
        return db.count("likes", l -> {
            JsonObject target = db.byId(s(l, "targetId").startsWith("d") ? "dynamics" : "answers", s(l, "targetId"));
            return target != null && me.equals(s(target, "userId"));
        });
    }
}
