/*
 * Part of the stand-in for the app's server (see StubServer): sign-in (SMS codes, a
 * password set at registration, and tokens; WeChat and one-click sign-in are not rebuilt and never
 * succeed), the account, daily sign-in and tasks, points and the points mall, the wallet and
 * withdrawals, messages, pets and the small writes of the "mine" screens; and, at the end, the
 * paths of the community module's legacy HTTP layer (util.DataProvider).
 */
package stubserver;

import static stubserver.Store.arr;
import static stubserver.Store.b;
import static stubserver.Store.d;
import static stubserver.Store.i;
import static stubserver.Store.num;
import static stubserver.Store.obj;
import static stubserver.Store.s;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

final class Mine extends Part {
    private final Community community;
    private final Random random = new Random();

    Mine(Store db, Community community) {
        super(db);
        this.community = community;
    }

    @Override
    void routes(Map<String, StubServer.Route> r) {
        // sign-in: an SMS code (see sendSMS below) for a phone, then tokens
        r.put("mp/app/loginByVerify", this::login);
        // Each refresh adds a new token; the user's earlier tokens are not removed from db.tokens.
        r.put("mp/app/refreshToken", q -> token(q.me()));
        r.put("mp/bindWechatV2", q -> {
            if (q.s("openId").isEmpty()) throw fail("微信授权失败");
            db.user(q.me()).addProperty("wechatOpenId", q.s("openId"));
            return null;
        });
        r.put("mp/checkBindWechat", q -> !s(db.user(q.me()), "wechatOpenId").isEmpty());
        r.put("version/auditStatus", q -> db.config.get("audit"));
        r.put("mp/addLaunchLog", q -> {
            String me = q.me();
            if (db.count("launchLog", l -> me.equals(s(l, "userId")) && s(l, "date").startsWith(Store.today())) == 0)
                db.insert("launchLog", "ll", obj("userId", me, "date", Store.today()));
            return null;
        });

        // account, daily sign-in, tasks, points
        r.put("mp/getCurrentUserAccount", q -> {
            JsonObject u = db.user(q.me());
            return obj("costIntegral", i(u, "costIntegral"), "cash", num(d(u, "cash")));
        });
        // the nickname and avatar (/main/modifyUserInfo), the sign-in tasks that ask for them
        r.put("mp/editUserInfo", q -> {
            String me = q.me();
            JsonObject u = db.user(me);
            if (q.s("userName").isEmpty()) throw fail("请输入昵称");
            if (!q.s("userName").equals(s(u, "userName"))) {
                u.addProperty("userName", q.s("userName"));
                act(me, "setNickName");
            }
            if (!q.s("avatar").isEmpty() && !q.s("avatar").equals(s(u, "avatar"))) {
                u.addProperty("avatar", q.s("avatar"));
                act(me, "uploadAvatar");
            }
            return community.user(me, me);
        });
        r.put("mp/findSigninCount", q -> obj("pointsList", db.config.get("signPoints"), "contDays", streak("signLog", q.me()),
                "isSign", signedToday(q.me())));
        r.put("mp/addSigninLog", q -> {
            String me = q.me();
            if (signedToday(me)) throw fail("今天已经签到过了");
            db.insert("signLog", "sg", obj("userId", me, "date", Store.today()));
            JsonArray points = db.config.getAsJsonArray("signPoints");
            int add = points.get((streak("signLog", me) - 1) % points.size()).getAsInt();
            earn(me, add, "每日签到");
            return add;
        });
        r.put("mp/getTaskNum", q -> map(db.t("tasks"), t -> {
            JsonObject o = t.deepCopy();
            o.addProperty("completionTimes", String.valueOf(Math.min(i(t, "totalTasks"), done(q.me(), t))));
            o.addProperty("totalTasks", s(t, "totalTasks"));
            return o;
        }));
        r.put("mp/app/receiveRandomIntegral", q -> {
            String me = q.me();
            if (db.count("integralFlow", f -> me.equals(s(f, "userId")) && "新人随机积分".equals(s(f, "remark"))) > 0)
                throw fail("已经领取过了");
            // The newcomer bonus is random: nextInt(91) gives 0 to 90, so 10 to 100 points, and
            // only once per user, found by the flow row's remark.
            int add = 10 + random.nextInt(91);
            earn(me, add, "新人随机积分");
            return add;
        });
        r.put("mp/integralFlow", q -> page(q, newest(eq(eq(db.t("integralFlow"), "userId", q.me()), "category", q.s("category")),
                "obtainDate"), 20));

        // points mall
        r.put("mp/integral/findMaterielList", q -> page(q, db.where("materiels", m -> i(m, "dismount") == 0
                && d(m, "needed") > q.i("neededStart", 0)), 10));
        r.put("mp/integral/materielDetails", q -> Community.found(db.byId("materiels", q.s("id"))));
        r.put("mp/integral/redeem", q -> {
            String me = q.me();
            JsonObject m = Community.found(db.byId("materiels", q.s("id")));
            JsonObject a = db.byId("addresses", q.s("addressId"));
            JsonObject u = db.user(me);
            if (a == null || !me.equals(s(a, "userId"))) throw fail("请选择收货地址");
            if (i(m, "surplus") <= 0 || i(m, "dismount") != 0) throw fail("该物品已兑完");
            if (i(u, "costIntegral") < i(m, "needed")) throw fail("积分不足");
            m.addProperty("surplus", i(m, "surplus") - 1);
            m.addProperty("alreadyExchangeNum", i(m, "alreadyExchangeNum") + 1);
            earn(me, -i(m, "needed"), "兑换" + s(m, "title"));
            // Nothing is shipped: the exchange row keeps an empty logisticsNo.
            return db.insert("exchanges", "e", obj("userId", me, "exchangeTime", Store.now(), "logisticsNo", "",
                    "contactName", s(a, "contactName"), "contactInfo", s(a, "contactInfo"), "provinceCity", s(a, "provinceCity"),
                    "detailAddress", s(a, "detailAddress"), "exchangeMateriels", List.of(obj("id", s(m, "id"), "icon", s(m, "icon"),
                            "title", s(m, "title"), "needed", s(m, "needed")))));
        });
        r.put("mp/integral/redeemRecord", q -> page(q, newest(eq(db.t("exchanges"), "userId", q.me()), "exchangeTime"), 20));

        // wallet
        r.put("mp/findUserLaunchContinued", q -> {
            String me = q.me();
            return obj("exchangeNum", String.valueOf(i(db.user(me), "exchangeNum")), "contDays", String.valueOf(streak("launchLog", me)),
                    "withdrawChances", db.where("withdrawChances", c -> me.equals(s(c, "userId")) && !b(c, "used")));
        });
        r.put("mp/ordinaryWithdraw", q -> withdraw(q.me(), q.s("amount"), 0));
        r.put("mp/activityWithdraw", q -> {
            String me = q.me(), amount = q.s("type", "amount");
            JsonObject u = db.user(me);
            JsonObject chance = null;
            for (JsonObject c : eq(db.t("withdrawChances"), "userId", me))
                if (!b(c, "used") && s(c, "type").equals(amount)) chance = c;
            if (chance == null && i(u, "exchangeNum") <= 0) throw fail("暂无" + amount + "元提现资格");
            Object record = withdraw(me, amount, 1);
            if (chance != null) chance.addProperty("used", true);
            else u.addProperty("exchangeNum", i(u, "exchangeNum") - 1);
            return record;
        });
        r.put("mp/findWithdrawRecord", q -> page(q, newest(eq(db.t("withdrawals"), "userId", q.me()), "createTime"), 10));

        // messages and chat rooms
        r.put("mp/v2/getLetterListHistory", q -> {
            String me = q.me(), room = q.s("roomId");
            boolean shared = "social".equals(room) || "system".equals(room); // a user's own notices stay out
            return page(q, map(newest(db.where("letters", l -> room.equals(s(l, "roomId"))
                    && (me.equals(s(l, "toUserId")) || !shared && me.equals(s(l, "userId")))), "createDate"), this::letter), 20);
        });
        r.put("mp/editSetRead", q -> {
            String me = q.me();
            List<String> read = ids(q.s("resourcesList"));
            db.where("letters", l -> me.equals(s(l, "toUserId")) && read.contains(s(l, "id"))).forEach(l -> l.addProperty("read", true));
            return null;
        });
        r.put("mp/v2/findNoReadletterCount", q -> {
            String me = q.me();
            int system = db.count("letters", l -> me.equals(s(l, "toUserId")) && !b(l, "read") && "system".equals(s(l, "roomId")));
            int total = db.count("letters", l -> me.equals(s(l, "toUserId")) && !b(l, "read"));
            return obj("systemMsgNoReadCount", String.valueOf(system), "noReadTotal", String.valueOf(total));
        });
        r.put("mp/s/getKfList", q -> map(db.where("users", u -> b(u, "kf")), u -> obj("kfId", s(u, "userId"), "userName", s(u, "userName"))));
        r.put("mp/getRoomIdByUserId", q -> {
            String me = q.me(), other = q.s("userId");
            if (db.user(other) == null) throw fail("用户不存在");
            for (JsonObject room : db.t("rooms"))
                if (ids(s(room, "users")).contains(me) && ids(s(room, "users")).contains(other)) return room;
            return db.insert("rooms", "rm", obj("users", me + "," + other));
        });
        // a letter goes straight into the room between customer service and a user, or two users
        // after one agreed to the other's request; else it is the request (msgType 21, its id in
        // questionId), which the other agrees to or refuses
        r.put("mp/LetterReq/sendLetterReq", q -> {
            String me = q.me(), other = q.s("userId", "toUserId");
            String room = q.s("roomId").isEmpty() ? "social" : q.s("roomId");
            if (db.user(other) == null) throw fail("用户不存在");
            if (b(db.user(me), "kf") || b(db.user(other), "kf") || related(me, other)) {
                if (q.s("content").isEmpty()) throw fail("请输入内容");
                notify(other, me, 22, q.s("content"), "", room);
                return null;
            }
            if (db.count("letterReqs", x -> me.equals(s(x, "userId")) && other.equals(s(x, "toUserId")) && i(x, "status") == 0) > 0)
                throw fail("已发送私信请求，请等待对方同意");
            JsonObject x = db.insert("letterReqs", "lr", obj("userId", me, "toUserId", other, "status", 0));
            notify(other, me, 21, q.s("content").isEmpty() ? "请求与你私信" : q.s("content"), s(x, "id"), room);
            return x;
        });
        r.put("mp/LetterReq/agreeReq", q -> answerReq(q, 1));
        r.put("mp/LetterReq/refuseReq", q -> answerReq(q, 2));
        r.put("mp/LetterReq/cheackSure", q -> {
            String me = q.me(), other = q.s("userId", "toUserId");
            JsonObject kf = new JsonObject();
            db.where("users", u -> b(u, "kf")).forEach(u -> kf.addProperty(s(u, "userId"), s(u, "userName")));
            return obj("kfMap", kf, "checkFollow", follows(me, other), "cheackRelat", related(me, other));
        });

        // pets, certification
        r.put("mp/growth/record/pet/findByUser", this::pets);
        r.put("mp/official/apply", q -> {
            if (q.s("name").isEmpty() || q.s("license").isEmpty()) throw fail("请填写完整的认证资料");
            // The application is only stored with status 0; this path grants nothing.
            return db.insert("officialApplies", "oa", obj("userId", q.me(), "authLabel", q.s("authLabel"), "name", q.s("name"),
                    "picArr", q.s("picArr"), "license", q.s("license"), "status", 0));
        });
        r.put("mp/authByCode", q -> {
            JsonObject u = db.user(q.me());
            // Invite codes are a fixed list in db.config; any match sets authStatus to 1.
            for (var code : db.config.getAsJsonArray("inviteCodes"))
                if (code.getAsString().equals(q.s("code"))) {
                    u.addProperty("authStatus", 1);
                    return null;
                }
            throw fail("邀请码无效");
        });

        // ---- the community module's legacy HTTP layer (util.DataProvider / NetUtils) ----
        // Its paths are added here as that layer is written; these are the ones the sign-in and
        // the writes of this stand-in need, under the names chosen for DataProvider to call.
        r.put("mp/app/sendSMS", q -> {
            String phone = q.s("phone");
            if (!phone.matches("1\\d{10}")) throw fail("请输入正确的手机号");
            // No SMS is sent: the six-digit code, zero-padded by %06d (42 gives 000042), is only
            // printed to standard output and kept in db.smsCodes until a login uses it.
            String code = String.format("%06d", random.nextInt(1000000));
            db.smsCodes.put(phone, code);
            System.out.println("[stub server] SMS code for " + phone + ": " + code);
            return null;
        });
        r.put("mp/app/codeLogin", this::login);
        // registration (an SMS code, then a password) and the password login of the login screens
        r.put("mp/app/register", q -> {
            if (db.find("users", "phone", q.s("phone")) != null) throw fail("该手机号已注册，请直接登录");
            if (q.s("password").length() < 6) throw fail("密码至少6位");
            JsonObject session = login(q);
            db.find("users", "phone", q.s("phone")).addProperty("password", q.s("password"));
            return session;
        });
        r.put("mp/app/passwordLogin", q -> {
            JsonObject u = db.find("users", "phone", q.s("phone"));
            if (u == null || s(u, "password").isEmpty() || !s(u, "password").equals(q.s("password")))
                throw fail("手机号或密码错误");
            return session(u, false);
        });
        r.put("mp/getUserInfo", q -> {
            String me = q.me();
            JsonObject o = community.user(me, me);
            JsonObject u = db.user(me);
            o.addProperty("phone", s(u, "phone"));
            o.addProperty("sex", i(u, "sex"));
            o.addProperty("fansCount", db.count("follows", f -> me.equals(s(f, "followId"))));
            o.addProperty("followCount", db.count("follows", f -> me.equals(s(f, "userId"))));
            o.addProperty("endorsementsNum", db.count("likes", l -> me.equals(s(ownerOf(s(l, "targetId")), "userId"))));
            o.add("level", db.find("levels", "levCode", s(u, "levCode")));
            return o;
        });
        r.put("mp/findPetListByUser", this::pets);
        r.put("mp/addPet", q -> {
            String me = q.me();
            if (q.s("petName").isEmpty()) throw fail("请输入宠物名字");
            JsonObject fields = obj("userId", me, "petName", q.s("petName"), "petSex", q.i("petSex", 0),
                    "petType", q.s("petType"), "birthday", q.s("birthday"), "homeTime", q.s("homeTime"), "weight", q.s("weight"),
                    "picUrl", q.s("picUrl").isEmpty() ? db.img("pet-" + q.s("petName")) : q.s("picUrl"));
            if (!q.s("id").isEmpty()) {
                // with the id of one of the user's pets: its edit form
                JsonObject pet = Community.found(db.byId("pets", q.s("id")));
                if (!me.equals(s(pet, "userId"))) throw fail("无权操作");
                fields.entrySet().forEach(e -> pet.add(e.getKey(), e.getValue()));
                return pet;
            }
            JsonObject pet = db.insert("pets", "p", fields);
            act(me, "addPet");
            return pet;
        });
        r.put("mp/feedback", q -> {
            if (q.s("remark").isEmpty()) throw fail("请填写问题描述");
            return db.insert("feedback", "fb", obj("userId", q.me(), "contact", q.s("contact"), "remark", q.s("remark")));
        });
        r.put("mp/addAnswer", q -> community.addAnswer(q.me(), q.s("questionId", "id"), q.s("content")));

        // the reminders (Legacy keeps what AddReminder2Activity saves) for the reminder list and a
        // pet's growth record (those synced to its journal), with their pet's name; the lost-pet notices
        r.put("mp/getPlanHistoryList", q -> {
            List<JsonObject> plans = eq(eq(eq(db.t("taskPlans"), "userId", q.me()), "linkPetId", q.s("linkPetId")),
                    "synchronizationJournal", q.s("synchronizationJournal"));
            plans.sort(Comparator.comparing(p -> s(p, "planTime")));
            return page(q, map(plans, p -> {
                JsonObject o = p.deepCopy();
                o.addProperty("petName", s(db.byId("pets", s(p, "linkPetId")), "petName"));
                return o;
            }), 20);
        });
        r.put("mp/findSeekPetList", q -> page(q, map(newest(db.t("seekPets"), "createTime"), x -> {
            JsonObject o = x.deepCopy();
            o.add("user", community.user(s(x, "userId"), null));
            return o;
        }), 10));
    }

    // ---- sign-in ----

    /** Checks the SMS code sent to the phone; a new phone makes a new user. */
    private JsonObject login(StubServer.Req q) {
        String phone = q.s("phone"), code = q.s("code", "vcode", "verifyCode");
        if (code.isEmpty() || !code.equals(db.smsCodes.get(phone))) throw fail("验证码错误");
        db.smsCodes.remove(phone);
        JsonObject u = db.find("users", "phone", phone);
        boolean isNew = u == null;
        if (isNew) {
            String id = db.nextId("u");
            u = obj("userId", id, "userName", "用户" + phone.substring(7), "avatar", db.img("avatar-" + id), "phone", phone,
                    "authStatus", 0, "levCode", "L1", "costIntegral", 0, "cash", 0, "createDate", Store.now());
            db.t("users").add(u);
        }
        return session(u, isNew);
    }

    /** The answer of a sign-in: a new token and the user, less what only the server keeps. */
    private JsonObject session(JsonObject u, boolean isNew) {
        if (i(u, "stopUse") != 0 || i(u, "sealedAccount") != 0) throw new StubServer.Fail(1031, "账号已被封禁");
        JsonObject info = u.deepCopy();
        info.remove("wechatOpenId");
        info.remove("password");
        return obj("accessToken", token(s(u, "userId")), "userInfo", info, "isRegisterOper", isNew,
                "InviterRecord", obj("isDraw", isNew ? 0 : 1));
    }

    private String token(String userId) {
        String t = UUID.randomUUID().toString().replace("-", "");
        db.tokens.put(t, userId);
        return t;
    }

    // ---- sign-in days ----

    private boolean signedToday(String me) {
        return db.count("signLog", l -> me.equals(s(l, "userId")) && s(l, "date").startsWith(Store.today())) > 0;
    }

    /** Consecutive days in a day log (sign-in or launch) up to today, or up to yesterday when today is missing. */
    private int streak(String table, String me) {
        long day = 86400000L, t = System.currentTimeMillis();
        if (db.count(table, l -> me.equals(s(l, "userId")) && s(l, "date").startsWith(Store.today())) == 0) t -= day;
        int n = 0;
        while (true) {
            String date = Store.time(t - n * day).substring(0, 10);
            if (db.count(table, l -> me.equals(s(l, "userId")) && s(l, "date").startsWith(date)) == 0) return n;
            n++;
        }
    }

    // ---- wallet ----

    private Object withdraw(String me, String amount, int type) {
        JsonObject u = db.user(me);
        double money = amount.isEmpty() ? 0 : Double.parseDouble(amount);
        if (s(u, "wechatOpenId").isEmpty()) throw fail("请先绑定微信");
        if (money <= 0 || d(u, "cash") < money) throw fail("余额不足");
        u.addProperty("cash", num(d(u, "cash") - money));
        // No money is paid out: cash is lowered and the withdrawal row stays at withdrawStatus 0.
        return db.insert("withdrawals", "w", obj("userId", me, "type", type, "amount", num(money), "withdrawStatus", 0));
    }

    // ---- messages ----

    /** A message as SystemMsgBean (and the letter list) reads it, with its sender and linked post. */
    private JsonObject letter(JsonObject l) {
        JsonObject o = l.deepCopy();
        o.add("user", community.user(s(l, "userId"), null));
        JsonObject post = ownerOf(s(l, "questionId"));
        if (post != null) {
            // LetterListActivity reads the post with its author, a dynamic under "dynamic"
            JsonObject p = obj("id", s(post, "id"), "resources", arr(post, "resources"), "user", community.user(s(post, "userId"), null));
            o.add("question", p);
            if (s(post, "id").startsWith("d")) o.add("dynamic", p);
        }
        return o;
    }

    /** The dynamic, question or comment row of an id. */
    private JsonObject ownerOf(String id) {
        if (id.startsWith("d")) return db.byId("dynamics", id);
        if (id.startsWith("q")) return db.byId("questions", id);
        return db.byId("answers", id);
    }

    private Object answerReq(StubServer.Req q, int status) {
        JsonObject x = Community.found(db.byId("letterReqs", q.s("id")));
        if (!q.me().equals(s(x, "toUserId"))) throw fail("无权操作");
        x.addProperty("status", status);
        db.where("letters", l -> s(x, "id").equals(s(l, "questionId"))).forEach(l -> l.addProperty("remarks", status == 1 ? "已同意" : "已拒绝"));
        return x;
    }

    /** Whether one of the two agreed to the other's letter request. */
    private boolean related(String me, String other) {
        return db.count("letterReqs", x -> i(x, "status") == 1
                && (me.equals(s(x, "userId")) && other.equals(s(x, "toUserId")) || other.equals(s(x, "userId")) && me.equals(s(x, "toUserId")))) > 0;
    }

    private Object pets(StubServer.Req q) {
        return page(q, map(eq(db.t("pets"), "userId", q.me()), p -> {
            JsonObject o = p.deepCopy();
            // Every pet is sent with select false and isDel 0, fixed values that are not kept on
            // the row.
            o.addProperty("select", false);
            o.addProperty("isDel", 0);
            return o;
        }), 20);
    }
}
