// Stand-in for the app's backend: the routes of HttpService/SiteService and the JSON shapes the beans parse.
package com.belrerel.meeting.apistub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.function.Function;

import static com.belrerel.meeting.apistub.ApiStub.*;

final class Api {
    /** Paths answered without a valid token. */
    static final Set<String> OPEN = new HashSet<>(Arrays.asList("token", "user/login", "user/register", "user/sendSms",
            "user/user", "user/password", "user/qlogin", "user/wlogin", "user/wclogin", "user/loginAgain"));

    static void on(String routes, Route r) {
        for (String s : routes.split("\\|")) ROUTES.put(s.trim(), r);
    }

    static String now() { return fmt(new Date()); }

    static String fmt(Date d) { return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(d); }

    static long time(String s) {
        if (s == null) return 0;
        for (String f : new String[]{"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd", "yyyy.MM.dd HH:mm", "yyyy.MM.dd"}) {
            try { return new SimpleDateFormat(f, Locale.CHINA).parse(s).getTime(); } catch (Exception ignored) { }
        }
        return 0;
    }

    /** The page the call asks for (currentPage / pageNum / nowPage from 1, pageSize). */
    static List<JsonObject> page(List<JsonObject> l, Q q) {
        int size = q.i("pageSize", q.i("rows", 0));
        int n = q.i("currentPage", q.i("pageNum", q.i("nowPage", q.i("page", 1))));
        if (size <= 0) return l;
        int from = Math.max(0, (n - 1) * size);
        return from >= l.size() ? new ArrayList<>() : l.subList(from, Math.min(l.size(), from + size));
    }

    static <T> JsonArray map(List<T> l, Function<T, JsonElement> f) {
        JsonArray a = new JsonArray();
        for (T t : l) a.add(f.apply(t));
        return a;
    }

    static JsonArray copies(List<JsonObject> l) { return map(l, JsonObject::deepCopy); }

    static boolean has(String hay, String needle) { return needle == null || hay != null && hay.contains(needle); }

    /** Rows come in the order they were stored: newest first is that order reversed. */
    static List<JsonObject> newest(List<JsonObject> l) {
        Collections.reverse(l);
        return l;
    }

    /** Stores each row of a JSON array body with the extra fields, answers the stored rows. */
    static JsonArray saveAll(String coll, Q q, Object... extra) {
        JsonArray out = new JsonArray();
        for (JsonElement e : q.arr()) {
            JsonObject r = e.getAsJsonObject();
            merge(r, o(extra));
            out.add(save(coll, r));
        }
        return out;
    }

    static void init() {
        users();
        Meetings.init();
        Places.init();
        Social.init();
    }

    // ---------------- users, sign-in, tokens, codes ----------------

    static JsonObject user(String id) { return get("user", id); }

    /** A user as the bean User reads it (no password). */
    static JsonObject userView(JsonObject u) {
        if (u == null) return new JsonObject();
        JsonObject v = u.deepCopy();
        for (String k : new String[]{"password", "editingPlace", "interest", "oldChecked"}) v.remove(k);
        v.addProperty("pwdStatus", str(u, "password") != null);
        if (!v.has("userDetail")) v.add("userDetail", new JsonObject());
        v.add("idens", idens(str(u, "id")));
        return v;
    }

    /** The certifications (0 meeting, 1 place) the user holds. */
    static JsonArray idens(String uid) {
        JsonArray a = new JsonArray();
        for (JsonObject i : where("identification", "userId", uid, "status", "1")) a.add(num(str(i, "type"), 0));
        return a;
    }

    static String name(String uid) {
        JsonObject u = user(uid);
        return u == null ? null : str(u, "name") != null ? str(u, "name") : str(u, "mobile");
    }

    static String pic(String uid) { return str(user(uid), "mainPic"); }

    static JsonObject byMobile(String m) { return one("user", u -> m != null && m.equals(str(u, "mobile"))); }

    static void checkCode(String mobile, String code) {
        JsonObject s = one("sms", r -> mobile != null && mobile.equals(str(r, "mobile")));
        // not 400: LoginByCodeNextActivity shows a 400 as "服务器异常", other codes by their message
        if (s == null || code == null || !code.equals(str(s, "code"))) throw new Fail(1002, "验证码错误");
        t("sms").remove(s);
    }

    static JsonObject newUser(String mobile, String password) {
        return save("user", o("mobile", mobile, "password", password, "name", mobile, "isNew", 1, "sex", "1"));
    }

    /** {user, tokenMap}: a new access/refresh token pair for the user. */
    static JsonObject session(JsonObject u) {
        JsonObject s = o("user", userView(u), "tokenMap", token(str(u, "id")));
        u.addProperty("isNew", 0);
        return s;
    }

    static JsonObject token(String uid) {
        long now = System.currentTimeMillis();
        JsonObject t = save("token", o("userId", uid, "access", "at" + id() + Long.toHexString(RND.nextLong()),
                "refresh", "rt" + id() + Long.toHexString(RND.nextLong()), "expires", now + tokenTtl));
        return o("access_token", str(t, "access"), "refresh_token", str(t, "refresh"),
                "access_token_timestr", String.valueOf(now + tokenTtl), "refresh_token_timestr", String.valueOf(now + 30 * 86400_000L));
    }

    /** Third-party sign-in: the user bound to that openid, else (with a phone and its code) binds it, else 401. */
    static Object thirdLogin(Q q, String kind) {
        String openid = q.s(kind + "Openid");
        JsonObject u = one("user", r -> openid != null && openid.equals(str(r.getAsJsonObject("userDetail"), kind + "Openid")));
        if (u == null && q.s("mobile") != null) {
            checkCode(q.s("mobile"), q.s("qrcode"));
            u = byMobile(q.s("mobile"));
            if (u == null) u = newUser(q.s("mobile"), null);
            JsonObject d = u.has("userDetail") ? u.getAsJsonObject("userDetail") : new JsonObject();
            for (String k : q.p.keySet()) if (k.startsWith(kind)) d.add(k, q.p.get(k));
            u.add("userDetail", d);
        }
        if (u == null) throw new Fail(401, "请绑定手机号");
        return session(u);
    }

    static void users() {
        on("POST user/sendSms", q -> {
            String m = q.s("mobile"), type = q.s("type");
            if (m == null || !m.matches("1\\d{10}")) throw new Fail(400, "请输入正确的手机号");
            boolean known = byMobile(m) != null;
            if ("register".equals(type) && known) throw new Fail(1005, "该手机号已注册");
            if ("changePassword".equals(type) && !known) throw new Fail(400, "该手机号未注册");
            if ("changeMobile".equals(type) && known) throw new Fail(400, "该手机号已被绑定");
            String code = String.format("%06d", RND.nextInt(1000000));
            t("sms").removeIf(r -> m.equals(str(r, "mobile")));
            save("sms", o("mobile", m, "code", code, "type", type));
            // No message is sent: the code is only stored in the sms table and printed to standard
            // output, so the log is the only place to read it.
            System.out.println("[api stand-in] SMS to " + m + ": " + code);
            return new Raw(answer(200, "验证码已发送", null));
        });
        on("POST user/register", q -> {
            String m = q.s("mobile");
            if (byMobile(m) != null) throw new Fail(1005, "该手机号已注册");
            if (q.s("password") == null || q.s("password").length() < 3) throw new Fail(400, "请输入密码(3-18位)");
            checkCode(m, q.s("mobileCode"));
            return o("id", str(newUser(m, q.s("password")), "id"), "mobile", m);
        });
        on("POST user/login", q -> {
            JsonObject u = byMobile(q.s("mobile"));
            if (u == null) throw new Fail(400, "该手机号未注册");
            if (q.s("password") == null || !q.s("password").equals(str(u, "password"))) throw new Fail(400, "密码错误");
            return session(u);
        });
        on("POST user/user", q -> {
            checkCode(q.s("mobile"), q.s("mobileCode"));
            JsonObject u = byMobile(q.s("mobile"));
            return session(u == null ? newUser(q.s("mobile"), null) : u);
        });
        on("POST user/loginAgain", q -> session(need("user", q.s("userId"))));
        on("POST user/qlogin", q -> thirdLogin(q, "qq"));
        on("POST user/wlogin", q -> thirdLogin(q, "wx"));
        on("POST user/wclogin", q -> { throw new Fail(401, "请绑定手机号"); });
        on("PUT token", q -> {
            JsonObject t = one("token", o -> q.s("refreshToken") != null && q.s("refreshToken").equals(str(o, "refresh")));
            if (t == null) throw new Fail(400, "请重新登录");
            t("token").remove(t);
            return token(str(t, "userId"));
        });
        on("PUT user/logout", q -> {
            t("token").removeIf(o -> q.token != null && q.token.equals(str(o, "access")));
            return "退出成功";
        });
        on("PUT user/password", q -> {
            JsonObject u = byMobile(q.s("mobile"));
            if (u == null) throw new Fail(400, "该手机号未注册");
            checkCode(q.s("mobile"), q.s("mobileCode"));
            if (q.s("newPassword") == null || q.s("newPassword").length() < 3) throw new Fail(400, "请输入密码(3-18位)");
            u.addProperty("password", q.s("newPassword"));
            return "密码已重置";
        });
        on("PATCH user/userPassword", q -> {
            JsonObject u = need("user", q.me());
            if (str(u, "password") != null && !str(u, "password").equals(q.s("oldPassword"))) throw new Fail(400, "原密码错误");
            if (q.s("newPassword") == null || !q.s("newPassword").equals(q.s("newPasswordAgain")))
                throw new Fail(400, "两次密码不一致");
            u.addProperty("password", q.s("newPassword"));
            return "修改成功";
        });
        on("GET user/userById", q -> userView(need("user", q.s("id"))));
        on("PATCH user/userByCondition", q -> {
            JsonObject u = need("user", q.s("id") != null ? q.s("id") : q.me());
            // the name can be changed once; after that only the service desk changes it
            if (q.s("name") != null && !q.s("name").equals(str(u, "name"))) u.addProperty("editFromInfo", 1);
            for (String k : q.p.keySet()) {
                if (k.equals("id") || k.equals("password") || k.equals("mobile")) continue;
                JsonObject into = u;
                String key = k;
                if (k.startsWith("userDetail.")) {
                    if (!u.has("userDetail")) u.add("userDetail", new JsonObject());
                    into = u.getAsJsonObject("userDetail");
                    key = k.substring(11);
                }
                into.add(key, q.p.get(k));
            }
            return "修改成功";
        });
        on("DELETE user/userdetail/untying", q -> {
            JsonObject d = need("user", q.s("userId")).getAsJsonObject("userDetail");
            if (d != null) d.keySet().removeIf(k -> k.startsWith(String.valueOf(q.s("type"))));
            return "解绑成功";
        });
        on("PATCH user/user", q -> {
            JsonObject u = need("user", q.s("userId") != null ? q.s("userId") : q.me());
            if (byMobile(q.s("mobile")) != null && byMobile(q.s("mobile")) != u) throw new Fail(400, "该手机号已被绑定");
            checkCode(q.s("mobile"), q.s("mobileCode"));
            if (q.s("password") != null) {
                if (!q.s("password").equals(q.s("passwordAgain"))) throw new Fail(400, "两次密码不一致");
                u.addProperty("password", q.s("password"));
            }
            u.addProperty("mobile", q.s("mobile"));
            return new Raw(answer(200, "绑定成功", null));
        });
        on("PATCH user/userMobile/old", q -> {
            JsonObject u = need("user", q.me());
            if (!String.valueOf(q.s("mobileOld")).equals(str(u, "mobile"))) throw new Fail(400, "原手机号不正确");
            checkCode(q.s("mobileOld"), q.s("mobileCodeOld"));
            u.addProperty("oldChecked", true);
            return "验证成功";
        });
        on("PATCH user/userMobile", q -> {
            JsonObject u = need("user", q.s("userId") != null ? q.s("userId") : q.me());
            if (byMobile(q.s("mobile")) != null) throw new Fail(400, "该手机号已被绑定");
            checkCode(q.s("mobile"), q.s("mobileCode"));
            u.addProperty("mobile", q.s("mobile"));
            return "修改成功";
        });
        on("GET user/confirmQRCodeLogin|POST user/cancelQRCodeLogin", q -> { q.me(); return "成功"; });
        on("GET user/findUserAuthInfo", q -> {
            String u = q.uid();
            return o("collectNum", where("collection", "userId", u).size(), "refollowNum", where("follow", "userId", u).size(),
                    "fansNum", where("follow", "target", u).size(), "meetTotal", Meetings.mine(u).size(),
                    "placeTotal", where("place", "createPerson", u).size(),
                    "meetIsAuth", idens(u).contains(new com.google.gson.JsonPrimitive(0)) ? 1 : 0,
                    "placeIsAuth", idens(u).contains(new com.google.gson.JsonPrimitive(1)) ? 1 : 0);
        });
        on("GET meetingdetails/meetingdetails/interested", q -> {
            JsonObject u = user(q.s("userId"));
            String s = str(u, "interest");
            return s == null ? new JsonArray() : GSON.toJsonTree(s.split(","));
        });
        on("POST meetingdetails/meetingdetails/interested", q -> {
            need("user", q.s("user") != null ? q.s("user") : q.me()).addProperty("interest", q.s("content"));
            return "保存成功";
        });
        // certification: drafts (draftsType 0) and submissions (draftsType 1: status 0 under review; no reviewer here)
        on("POST identification/identification", q -> {
            JsonObject r = q.fields();
            r.addProperty("userId", q.uid());
            if ("1".equals(q.s("draftsType"))) r.addProperty("status", 0);
            return str(save("identification", r), "id");
        });
        on("GET identification/drafts", q -> copies(where("identification", "userId", q.s("userId"), "draftsType", "0")));
        on("DELETE identification/deletedrafts", q -> del("identification", "id", q.s("id")) + "");
        on("PATCH identification/identification", q -> {
            need("identification", q.s("id")).addProperty("status", 0);
            return new Raw(answer(200, "已提交", null));
        });
        on("GET identification/identification/new", q -> {
            List<JsonObject> l = all("identification", r -> String.valueOf(q.s("userId")).equals(str(r, "userId"))
                    && String.valueOf(q.i("type", 0)).equals(str(r, "type")) && r.has("status"));
            return l.isEmpty() ? new JsonObject() : l.get(l.size() - 1).deepCopy();
        });
        on("POST feedback/feedback", q -> {
            JsonObject r = q.fields();
            if (r.get("content") == null) throw new Fail(400, "请输入内容");
            save("feedback", r);
            return new Raw(answer(200, "感谢您的反馈", null));
        });
        on("GET version/selectVersions", q -> copies(where("version", "type", q.s("type"))));
        on("GET common/id|GET meetingdetails/meetingdetails/getInvitationQRcode", q -> id());
        on("POST file/oss/uouth", q -> {
            q.me();
            // These are random hex strings made on each call, not keys issued by any cloud storage
            // service, so that service will not accept them.
            return new Raw(o("statusCode", 200, "accessKeyId", "STS." + Long.toHexString(RND.nextLong()),
                    "accessKeySecret", Long.toHexString(RND.nextLong()), "securityToken", Long.toHexString(RND.nextLong()),
                    "expiration", fmt(new Date(System.currentTimeMillis() + 3600_000))));
        });
        on("POST demoUrl", q -> new Raw(q.fields()));
        on("GET common/findStartPage", q -> {
            List<JsonObject> l = newest(all("meeting", m -> Meetings.published(m) && Meetings.cover(str(m, "id")) != null));
            return l.isEmpty() ? o("isActive", 0, "place", 0) : o("isActive", 1, "type", 0, "targetId", str(l.get(0), "id"),
                    "fileUrlFour", Meetings.cover(str(l.get(0), "id")), "place", 0);
        });
    }
}
