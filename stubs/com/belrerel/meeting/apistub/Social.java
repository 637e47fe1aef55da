// Stand-in for the app's backend: collections, follows, comments, shares, messages, the home feed and timeline,
// personal pages, authorizers, enterprise meetings with invitations, sign-in codes and venue statistics.
package com.belrerel.meeting.apistub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static com.belrerel.meeting.apistub.ApiStub.*;
import static com.belrerel.meeting.apistub.Api.*;

final class Social {

    static int collected(String u, String target) {
        return u != null && !where("collection", "userId", u, "target", target).isEmpty() ? 1 : 0;
    }

    /** Whether u follows the user named by target (a user, or the owner of a place or meeting). */
    static int follows(String u, String target) {
        String t = owner(target);
        return u != null && t != null && !where("follow", "userId", u, "target", t).isEmpty() ? 1 : 0;
    }

    static String owner(String target) {
        JsonObject x = get("place", target);
        if (x == null) x = get("meeting", target);
        return x != null ? str(x, "createPerson") : target;
    }

    /**
     * A message for a user (MsgInfoBean / MainMsgBean / MsgItemBean read it). msgType as MsgFragment reads it: 1 order
     * (orderType 1 room, 2 meeting; role 0 seller, 1 buyer), 21001 invitation (meetingId: the invitation, which
     * ActivitymeetNotification opens), 4 follow.
     */
    static void msg(String to, String type, String title, String content, String meetingId, String orderId) {
        if (to == null) return;
        String id = id();
        JsonObject room = "order".equals(type) ? get("roomOrder", orderId) : null, order = "apply".equals(type) ? get("order", orderId) : null;
        save("msg", o("id", id, "pkMsgId", id, "userId", to, "msgType", room != null || order != null ? "1" : "invite".equals(type) ? "21001"
                : "follow".equals(type) ? "4" : type, "title", title, "content", content, "meetingId", meetingId,
                "orderId", orderId, "orderNum", orderId, "isRead", "0", "timesTamp", String.valueOf(System.currentTimeMillis()),
                "notifyTime", now(), "orderType", room != null ? "1" : order != null ? "2" : null,
                "role", room != null ? (to.equals(str(room, "userId")) ? "1" : "0") : null,
                "orderState", str(room != null ? room : order, "status")));
    }

    /** The list a msgType belongs in: 1 orders, 2 meeting reminders, 3 invitations, 4 follows, 5 the system notices. */
    static String kind(String msgType) {
        return "1".equals(msgType) || "3".equals(msgType) || "4".equals(msgType) ? msgType
                : java.util.Arrays.asList("2", "21001", "21002", "10064", "10065").contains(msgType) ? "2" : "5";
    }

    /** MeetingCommentShow: comments of a meeting (type 1) or place (type 0), paged, with the score counts. */
    static JsonObject comments(String target, String type, int page, int size) {
        List<JsonObject> l = newest(all("comment", c -> target.equals(str(c, "mdId")) && (type == null || type.equals(str(c, "type")))));
        int good = 0, normal = 0, bad = 0;
        for (JsonObject c : l) {
            double s = dbl(c, "score");
            if (s >= 4) good++; else if (s >= 3) normal++; else bad++;
        }
        int from = Math.min(l.size(), (page - 1) * size);
        return o("evaluate", o("good", "" + good, "normal", "" + normal, "bad", "" + bad, "total", "" + l.size()), "totalCount", l.size(),
                "meetingCommentVoList", map(l.subList(from, Math.min(l.size(), from + size)), c -> {
                    JsonObject v = c.deepCopy();
                    String u = str(c, "userFrom");
                    boolean anonymous = "0".equals(str(c, "isTop"));
                    merge(v, o("userName", anonymous ? "匿名用户" : name(u), "userPic", anonymous ? null : pic(u), "score", dbl(c, "score"),
                            "theme", str(get("meeting", target), "theme"), "targetName", str(get("place", target), "name")));
                    return o("meetingComment", v);
                }));
    }

    /** A home-feed item (MainResponseBean) for one piece of a meeting's content. */
    static JsonObject feed(JsonObject m, String type, JsonObject part, String u) {
        String owner = str(m, "createPerson");
        JsonArray imgs = new JsonArray();
        for (JsonObject f : where("meetFile", "mdId", str(m, "id"), "fileType", "0")) imgs.add(str(f, "fileUrl"));
        return o("dataId", str(part, "id"), "detailType", type, "type", type, "user", owner, "headIconUrl", pic(owner),
                "isAttention", "" + follows(u, owner), "title", str(m, "theme"),
                "secondTitle", str(part, "name") != null ? str(part, "name") : str(part, "sourceName") != null ? str(part, "sourceName") : str(m, "theme"),
                "subTitle", name(owner), "briefContent", str(part, "content") != null ? str(part, "content") : str(part, "des"), "imgsArray", imgs,
                "videoUrl", str(part, "fileUrl"), "videoThumbImg", Meetings.cover(str(m, "id")), "time", str(part, "createTime"),
                "meetingDate", str(m, "beginTime"), "location", str(m, "address"), "meetingCity", str(m, "address"),
                "joinPersonNum", "" + Meetings.persons(str(m, "id"), "2", "4").size(), "statusTag", str(Meetings.detail(m), "statusTag"));
    }

    /** The city filter of a list call (the city picked in the app), matched against the meeting's address. */
    static boolean inCity(JsonObject m, Q q) {
        return q.s("city") == null || has(str(m, "address"), q.s("city").replace("市", ""));
    }

    /** The feed: pieces of published meetings (articles 3, videos 1, files 4, guests 5, sponsors 7), newest first. */
    static List<JsonObject> feed(String u, java.util.function.Predicate<JsonObject> meetings, String menu) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject m : newest(all("meeting", x -> Meetings.published(x) && meetings.test(x)))) {
            String id = str(m, "id");
            for (JsonObject s : Meetings.of("situation", id)) l.add(feed(m, "3", s, u));
            for (JsonObject f : Meetings.of("meetFile", id))
                if ("1".equals(str(f, "fileType"))) l.add(feed(m, "1", f, u));
                else if ("3".equals(str(f, "belong"))) l.add(feed(m, "4", f, u));
            for (JsonObject c : Meetings.of("meCompany", id)) l.add(feed(m, "1".equals(str(c, "type")) ? "7" : "5", c, u));
        }
        if (menu != null) l.removeIf(i -> !menu.equals(str(i, "detailType")) && !has(i.toString(), menu));
        return l;
    }

    /** Content of one feed piece by its id (MainDetailDataBean / MainPageDetailDataBean / GuestAndPartnerBean). */
    static JsonObject piece(Q q) {
        String id = q.s("id") != null ? q.s("id") : q.s("dataId");
        JsonObject p = get("meetFile", id), type = null;
        if (p == null) p = get("situation", id);
        if (p == null) p = type = get("meCompany", id);
        if (p == null) throw new Fail(400, "内容不存在");
        JsonObject m = get("meeting", Meetings.md(p)), v = p.deepCopy();
        String owner = str(m, "createPerson"), u = q.uid();
        merge(v, o("dataId", id, "mdId", str(m, "id"), "theme", str(m, "theme"), "mdName", str(m, "theme"), "cuser", userView(user(owner)),
                "userId", owner, "userName", name(owner), "mainPic", str(p, "mainPic") != null ? str(p, "mainPic") : pic(owner),
                "isAttention", "" + follows(u, owner), "isCollection", collected(u, id), "isLike", where("like", "userId", u, "target", id).isEmpty() ? 0 : 1,
                "likeNum", where("like", "target", id).size(), "readNum", "" + where("history", "target", id).size(), "address", str(m, "address"),
                "articlePic", o("objectKey", Meetings.cover(str(m, "id"))), "fromMeeting", str(m, "theme"),
                "shareImageUrl", Meetings.cover(str(m, "id")), "type", 3));
        if (q.uid() != null) save("history", o("userId", q.uid(), "target", id, "type", 2));
        if (type != null) {
            JsonObject c = v.deepCopy();
            v.add("1".equals(str(p, "type")) ? "partner" : "guest", c);
            v.add("meetingShowList", m == null ? new JsonArray() : arr(java.util.Collections.singletonList(Meetings.show(m))));
            v.addProperty("totalCount", m == null ? 0 : 1);
        }
        return v;
    }

    /** A person's page (PersonDetail). */
    static JsonObject person(String id, Q q) {
        JsonObject u = need("user", id);
        List<JsonObject> ms = all("meeting", m -> id.equals(str(m, "createPerson")) && Meetings.published(m));
        List<JsonObject> ps = all("place", p -> id.equals(str(p, "createPerson")) && Places.published(p));
        List<JsonObject> ended = new ArrayList<>();
        for (JsonObject m : ms) if ("2".equals(Meetings.status(m))) ended.add(m);
        JsonObject v = userView(u);
        merge(v, o("fensNum", where("follow", "target", id).size(), "isMyFollow", follows(q.uid(), id),
                "isOtherFollow", follows(id, q.uid()), "meetingNum", ms.size(), "placeNum", ps.size(),
                "release", o("meetingList", map(page(ms, q), Meetings::show), "placeListItemList", map(page(ps, q), Places::item)),
                "releaseCase", o("meetingList", map(page(ended, q), Meetings::show), "placeListItemList", new JsonArray()),
                "releaseTotal", ms.size() + ps.size(), "releaseCaseTotal", ended.size(), "shareTitle", name(id)));
        return v;
    }

    static JsonObject followItem(String id, String me) {
        JsonObject v = userView(user(id));
        merge(v, o("fensCount", "" + where("follow", "target", id).size(), "isFollowHe", follows(me, id),
                "isAuth", idens(id).size() > 0 ? "1" : "0", "dcount", "" + where("meeting", "createPerson", id).size(),
                "mcount", "" + where("place", "createPerson", id).size(), "idenStatus", idens(id)));
        return v;
    }

    /** An enterprise meeting as the Enterpager / EnterprisemeetSearch items read it. */
    static JsonObject enter(JsonObject m, String u) {
        JsonObject v = m.deepCopy();
        String st = Meetings.status(m);
        long b = time(str(m, "beginTime"));
        String d = b == 0 ? "" : fmt(new java.util.Date(b));
        merge(v, o("status", st, "statusDetail", new String[]{"未开始", "进行中", "已结束"}[num(st, 0)],
                "meetTimeText", str(m, "beginTime") + " - " + str(m, "endTime"), "joinNum", where("invite", "mdId", str(m, "id"), "joinStatus", "20005").size(),
                "signNum", "" + where("enterSign", "mdId", str(m, "id")).size(), "brownNum", "0", "meetingFileList", Meetings.files(str(m, "id")),
                "showYear", d.length() > 4 ? d.substring(0, 4) : "", "showMonth", d.length() > 7 ? d.substring(5, 7) : "",
                "showMonth2", d.length() > 7 ? d.substring(5, 7) : "", "day", d.length() > 9 ? d.substring(8, 10) : "",
                "userName", name(str(m, "createPerson")), "isFaBu", String.valueOf(u).equals(str(m, "createPerson")) ? 1 : 0,
                "mdId", str(m, "id"), "creater", userView(user(str(m, "createPerson")))));
        return v;
    }

    /** A contact's state for a meeting: its invitation's, else 20002 (has an account) or 20001. */
    static String joinStatus(JsonObject invite, String mobile) {
        return invite != null ? str(invite, "joinStatus") : Api.byMobile(mobile) == null ? "20001" : "20002";
    }

    static List<JsonObject> enterOf(String u) {
        String mobile = str(user(u), "mobile");
        return newest(all("enterMeet", m -> String.valueOf(u).equals(str(m, "createPerson"))
                || !all("invite", i -> str(m, "id").equals(str(i, "mdId")) && mobile != null && mobile.equals(str(i, "personMobile"))).isEmpty()));
    }

    /** The user's enterprise meetings: published (meetingShowListEnter) and invited to (…EnterTwo). */
    static JsonObject enterPage(Q q) {
        List<JsonObject> mine = new ArrayList<>(), joined = new ArrayList<>();
        for (JsonObject m : enterOf(q.uid())) (String.valueOf(q.uid()).equals(str(m, "createPerson")) ? mine : joined).add(m);
        return o("meetingShowListEnter", map(page(mine, q), m -> enter(m, q.uid())), "enterTotalCount", mine.size(),
                "meetingShowListEnterTwo", map(page(joined, q), m -> enter(m, q.uid())), "enterTwoTotalCount", joined.size());
    }

    static JsonObject person(JsonObject i) {
        JsonObject u = Api.byMobile(str(i, "personMobile"));
        JsonObject v = i.deepCopy();
        merge(v, o("mainPic", str(u, "mainPic"), "name", str(i, "personName"), "mobile", str(i, "personMobile"),
                "initiator", str(u, "id") != null && str(u, "id").equals(str(get("enterMeet", str(i, "mdId")), "createPerson"))));
        return v;
    }

    /** A user's messages; none without a user. */
    static List<JsonObject> inbox(String u) { return u == null ? new ArrayList<>() : where("msg", "userId", u); }

    /** Place statistics lists: {list, total} of the given rows. */
    static JsonObject stats(List<JsonObject> l, Q q) { return o("list", copies(page(l, q)), "total", "" + l.size(), "personNum", "" + l.size()); }

    static void init() {
        // --- collections and likes ---
        on("POST reCollection/reCollection|POST reCollection/reCollectionExpand", q -> {
            String u = q.s("user") != null ? q.s("user") : q.me(), target = q.s("target");
            String coll = "0".equals(q.s("type")) ? "like" : "collection"; // type 1 collects, 0 likes
            if (!where(coll, "userId", u, "target", target).isEmpty()) throw new Fail(400, "已收藏");
            save(coll, o("userId", u, "target", target, "flag", q.s("flag"), "recommendType", q.s("recommendType")));
            return "收藏成功";
        });
        on("DELETE reCollection/reCollection|DELETE reCollection/reCollectionByType", q -> {
            String u = q.s("userId") != null ? q.s("userId") : q.s("user");
            t("0".equals(q.s("type")) ? "like" : "collection").removeIf(c -> String.valueOf(u).equals(str(c, "userId")) && String.valueOf(q.s("target")).equals(str(c, "target")));
            return "已取消";
        });
        // SiteDetailActivity reads 2 as "not collected" / "not followed"; the follow check names its target "taget"
        on("GET reCollection/isCollection", q -> collected(q.s("userId"), q.s("target")) == 1 ? 1 : 2);
        on("GET reCollection/reCollectionCtx|GET reCollection/findCollectionListByAndroid", q -> {
            List<JsonObject> ms = new ArrayList<>(), ps = new ArrayList<>(), others = new ArrayList<>();
            for (JsonObject c : newest(where("collection", "userId", q.uid()))) {
                JsonObject m = get("meeting", str(c, "target")), p = get("place", str(c, "target"));
                if (m != null) ms.add(m); else if (p != null) ps.add(p); else others.add(c);
            }
            return o("meetingNum", ms.size(), "placeNum", ps.size(), "meets", map(page(ms, q), Meetings::show),
                    "places", map(page(ps, q), Places::item), "meetingShow", map(page(ms, q), Meetings::show),
                    "collectionMeetingNum", ms.size(), "collectionPlaceNum", ps.size(), "list", new JsonArray());
        });
        // --- follows ---
        on("POST refollow/follow", q -> {
            String u = q.s("user") != null ? q.s("user") : q.me(), t = owner(q.s("taget") != null ? q.s("taget") : q.s("target"));
            if (t == null || t.equals(u)) throw new Fail(400, "不能关注自己");
            if (follows(u, t) == 1) throw new Fail(400, "已关注");
            save("follow", o("userId", u, "target", t, "type", q.s("type")));
            msg(t, "follow", "新的粉丝", name(u) + "关注了您", null, null);
            return "关注成功";
        });
        on("DELETE refollow/follow", q -> {
            String u = q.s("userId") != null ? q.s("userId") : q.me(), t = owner(q.s("target"));
            t("follow").removeIf(f -> u.equals(str(f, "userId")) && String.valueOf(t).equals(str(f, "target")));
            return "已取消关注";
        });
        on("GET refollow/follow/isFollow", q -> follows(q.s("userId"), q.s("target") != null ? q.s("target") : q.s("taget")) == 1 ? 1 : 2);
        on("GET refollow/follow/isFollowDetail", q -> { // PersonInfoActivity: mine 1 yes / 2 no; theirs 1 mutual, 2 follows me, 3 not
            int me = follows(q.s("meId"), q.s("userId")), it = follows(q.s("userId"), q.s("meId"));
            return o("isMyFollow", 2 - me, "isOtherFollow", it == 0 ? 3 : me == 1 ? 1 : 2);
        });
        on("GET refollow/follow", q -> {
            List<String> ids = new ArrayList<>();
            for (JsonObject f : newest(where("follow", "userId", q.uid()))) ids.add(str(f, "target"));
            List<JsonObject> items = new ArrayList<>();
            for (String id : ids) items.add(followItem(id, q.uid()));
            return o("myFollowList", copies(page(items, q)), "totalCount", items.size(), "data", copies(page(items, q)), "total", "" + items.size());
        });
        on("GET refollow/follow/fans", q -> {
            List<JsonObject> items = new ArrayList<>();
            for (JsonObject f : newest(where("follow", "target", q.uid()))) items.add(followItem(str(f, "userId"), q.uid()));
            return o("fensNum", items.size(), "myFens", copies(page(items, q)));
        });
        // --- comments, shares ---
        on("POST meetingcomment/meetingcomment", q -> {
            JsonObject c = q.fields();
            c.addProperty("userFrom", q.me());
            if (str(c, "content") == null) throw new Fail(400, "请输入评价内容");
            if (!where("comment", "mdId", str(c, "mdId"), "userFrom", q.me()).isEmpty()) throw new Fail(400, "您已评价过");
            save("comment", c);
            return comments(str(c, "mdId"), str(c, "type"), 1, 10);
        });
        on("GET meetingcomment/meetingcomment", q -> comments(String.valueOf(q.s("mdId")), q.s("type"), q.i("currentPage", q.i("pageNum", 1)), q.i("pageSize", 10)));
        on("GET share/insertShare", q -> { save("share", q.fields()); return "分享成功"; });
        on("GET share/getMeetShareImage", q -> {
            JsonObject m = Meetings.meeting(Meetings.md(q));
            return o("meetPic", Meetings.cover(str(m, "id")), "theme", str(m, "theme"));
        });
        on("GET share/selectShareMeetInfos", q -> {
            List<JsonObject> l = where("share", "targetId", Meetings.md(q));
            return o("totalCount", l.size(), "totalShareNums", l.size(), "shareMeets", map(page(l, q), s -> o("createTime", str(s, "createTime"),
                    "userId", str(s, "fkUserId"), "userName", name(str(s, "fkUserId")), "mainPic", pic(str(s, "fkUserId")), "shareNums", "1")));
        });
        // --- messages ---
        on("GET msg/getMsgList", q -> copies(newest(inbox(q.uid()))));
        on("GET msg/getSystemMessageList|GET msg/getOrderList|GET msg/getMeetingRemind", q -> {
            String kind = q.path.endsWith("OrderList") ? "1" : q.path.endsWith("MeetingRemind") ? "2" : "5";  // MsgActivity's type codes
            List<JsonObject> l = newest(all("msg", m -> String.valueOf(q.uid()).equals(str(m, "userId")) && kind.equals(kind(str(m, "msgType")))));
            return o("list", copies(page(l, q)), "total", l.size(), "unreadCount", (int) l.stream().filter(m -> "0".equals(str(m, "isRead"))).count(),
                    "status", "0", "isReceipt", "0");
        });
        on("GET msg/getOrderDetail", q -> {
            JsonObject m = need("msg", q.s("pkMsgId"));
            m.addProperty("isRead", "1");
            return o("list", arr(java.util.Collections.singletonList(m.deepCopy())), "total", 1, "unreadCount", 0, "status", "0", "isReceipt", "0");
        });
        on("PATCH msg/tagHasBeenRead", q -> { inbox(q.uid()).forEach(m -> m.addProperty("isRead", "1")); return "已读"; });
        on("GET timerShaft/getMsg", q -> o("list", copies(page(newest(inbox(q.uid())), q))));
        on("GET timerShaft/timerShaft|GET timerShaft/timerShaft/byCalendar", q -> {
            String u = q.uid(), day = q.s("time") != null ? q.s("time") : q.s("date");
            List<JsonObject> items = new ArrayList<>();
            for (JsonObject m : t("meeting")) {
                boolean mine = String.valueOf(u).equals(str(m, "createPerson"));
                boolean joined = !all("person", p -> str(m, "id").equals(str(p, "mdId")) && String.valueOf(u).equals(str(p, "userId"))
                        && "24".contains(String.valueOf(str(p, "status")))).isEmpty();
                if (!Meetings.published(m) || !mine && !joined || day != null && !has(str(m, "beginTime"), day)) continue;
                JsonObject s = Meetings.show(m);
                String b = String.valueOf(str(m, "beginTime"));
                s.addProperty("detailType", mine ? "10001" : "10003"); // published by me / joined (industry meetings)
                s.addProperty("fromType", "1");
                s.addProperty("joinNum", s.get("signNum").getAsInt());
                s.addProperty("commentNum", where("comment", "mdId", str(m, "id")).size());
                s.addProperty("sponsor", str(m, "companyName"));
                s.addProperty("timeVo", str(m, "beginTime") + " - " + str(m, "endTime"));
                s.addProperty("year", b.length() >= 4 ? b.substring(0, 4) : "");
                s.addProperty("month", b.length() >= 7 ? b.substring(5, 7) : "");
                s.addProperty("browseNum", s.get("totalBrowseNums").getAsInt());
                items.add(s);
            }
            items.sort(java.util.Comparator.comparing(x -> String.valueOf(str(x, "beginTime"))));
            JsonArray days = new JsonArray();
            for (JsonObject i : items) {
                long b = time(str(i, "beginTime"));
                java.util.Calendar c = java.util.Calendar.getInstance();
                c.setTimeInMillis(b);
                if (b > 0 && !days.contains(new com.google.gson.JsonPrimitive(c.get(java.util.Calendar.DAY_OF_MONTH)))) days.add(c.get(java.util.Calendar.DAY_OF_MONTH));
            }
            return o("list", copies(page(items, q)), "calendarList", days, "upTotal", 0, "downTotal", items.size());
        });
        // --- home feed ---
        on("GET recommend/baseListAndroidNew", q -> {
            List<JsonObject> l = feed(q.uid(), m -> inCity(m, q), null);
            return o("newRecommendNumber", l.size(), "list", copies(page(l, q)));
        });
        on("GET recommend/getListByMenu|GET recommend/recommendListByType|GET recommend/search", q -> {
            String word = q.s("keyword") != null ? q.s("keyword") : q.s("word") != null ? q.s("word") : q.s("name");
            List<JsonObject> l = feed(q.uid(), m -> inCity(m, q), q.s("menu") != null ? q.s("menu") : word);
            boolean recommend = l.isEmpty() && q.s("menu") != null;
            if (recommend) l = feed(q.uid(), m -> inCity(m, q), null);
            l.removeIf(i -> String.valueOf(q.s("dataId")).equals(str(i, "dataId")));
            return o("list", copies(page(l, q)), "recommend", recommend);
        });
        on("GET recommend/getDynamic|GET recommend/getDynamicById", q -> {
            String u = q.s("userId") != null && q.p.has("targetId") ? q.s("targetId") : null;
            List<JsonObject> l = feed(q.uid(), m -> (u != null ? u.equals(str(m, "createPerson")) : follows(q.uid(), str(m, "createPerson")) == 1) && inCity(m, q), null);
            return o("list", copies(page(l, q)), "recommend", false);
        });
        on("GET recommend/getMyFollow", q -> {
            List<JsonObject> items = new ArrayList<>();
            for (JsonObject f : newest(where("follow", "userId", q.uid()))) items.add(followItem(str(f, "target"), q.uid()));
            return o("myFollowList", copies(page(items, q)), "attentionCount", items.size(), "totalCount", items.size(), "upDateTotal", 0,
                    "isHaveMore", page(items, q).size() < items.size());
        });
        on("GET recommend/findRecommendById", Social::piece);
        on("GET publish/getPublishNum|GET myMeeting/myMeeting/me", q -> person(q.s("userId") != null ? q.s("userId") : q.s("id"), q));
        on("GET history/selectMeetBrowse", q -> {
            List<JsonObject> l = newest(all("history", h -> String.valueOf(Meetings.md(q)).equals(str(h, "target"))));
            return o("totalCount", l.size(), "totalBrowseNums", l.size(), "meetHistories", map(page(l, q), h -> o("userId", str(h, "userId"),
                    "userName", name(str(h, "userId")), "mainPic", pic(str(h, "userId")), "createTime", str(h, "createTime"), "browseNums", "1",
                    "buies", Meetings.persons(str(h, "target"), "2", "4").stream().anyMatch(p -> String.valueOf(str(h, "userId")).equals(str(p, "userId"))) ? 1 : 0)));
        });
        // --- authorizers of a meeting or place ---
        on("POST myMeeting/addMeetingAuthorizer|POST myPlace/addPlaceAuthorizer", q -> {
            for (JsonElement e : q.arr()) {
                JsonObject a = e.getAsJsonObject();
                a.addProperty("isReg", Api.byMobile(str(a, "personmobile")) == null ? 0 : 1);
                save("accredit", a);
            }
            return "授权成功";
        });
        on("GET myMeeting/queryAuthorizer", q -> copies(where("accredit", "meetid", q.s("meetid") != null ? q.s("meetid") : Meetings.md(q), "type", "" + q.i("type", 0))));
        on("GET myPlace/queryPlaceAuthorizer", q -> copies(where("accredit", "placeId", q.s("placeId"))));
        on("DELETE myMeeting/deleteAuthorizer|DELETE myPlace/delectePlaceAuthorizer", q -> {
            String mobile = q.s("personMobile") != null ? q.s("personMobile") : q.s("mobile");
            String owner = q.s("placeId") != null ? q.s("placeId") : q.s("meetid") != null ? q.s("meetid") : Meetings.md(q);
            t("accredit").removeIf(a -> (owner.equals(str(a, "meetid")) || owner.equals(str(a, "placeId"))) && num(str(a, "type"), 0) == q.i("type", 0)
                    && (mobile == null || mobile.equals(str(a, "personmobile"))));
            return "已删除";
        });
        // --- venue statistics for its owner ---
        on("GET myPlace/myPlace", q -> {
            JsonObject p = Places.place(q.s("placeId"));
            String id = str(p, "id");
            return o("placeName", str(p, "name"), "introduce", str(p, "introduce"), "createTime", str(p, "createTime"),
                    "browseSum", "" + where("history", "target", id).size(), "browseNew", "0", "shareSum", "" + where("share", "targetId", id).size(),
                    "shareNew", "0", "incomeSum", "0", "incomeNew", "0", "meetingRooms", map(Places.rooms(id), r -> Places.room(r, false)),
                    "contactNum", where("pcontact", "pid", id).size(), "dataPerfect", 1,
                    "transactionSuccessNum", "" + Places.deals(id), "transactionSuccessNumNew", "0");
        });
        on("GET myPlace/queryBrowseNew|GET myPlace/queryShare", q -> stats(mapList(q.path.endsWith("Share") ? where("share", "targetId", q.s("placeId"))
                : where("history", "target", q.s("placeId")), h -> o("userId", str(h, "userId"), "userName", name(str(h, "userId")),
                "userPic", pic(str(h, "userId")), "lookTime", str(h, "createTime"), "browseNum", "1")), q));
        on("GET myPlace/queryIncomeSum", q -> o("totalTransactionMoney", "0", "yesterdayTransactionMoney", "0", "list", new JsonArray()));
        on("GET myPlace/queryTransactionMeetingRoom", q -> map(Places.rooms(q.s("placeId")), r -> o("meetingRoomId", str(r, "id"),
                "meetingRoomName", str(r, "name"), "meetingRoomPic", Places.cover(str(r, "id")), "publishDate", str(r, "createTime"),
                "transactionNum", "" + where("roomOrder", "roomId", str(r, "id")).size())));
        on("GET myPlace/queryTransactionMeetingRoomDetail", q -> {
            List<JsonObject> l = where("roomOrder", "roomId", q.s("meetingRoomId") != null ? q.s("meetingRoomId") : q.s("roomId"));
            return o("list", map(page(l, q), o -> o("orderNumber", str(o, "orderNumber"), "createTime", str(o, "createTime"),
                    "userName", name(str(o, "userId")), "userPic", pic(str(o, "userId")), "useStatus", str(o, "status"),
                    "useDate", str(o.getAsJsonArray("workTime").get(0).getAsJsonObject(), "xdate"))), "total", "" + l.size(), "differenceValue", 0);
        });
        on("GET place/getMeetManager", q -> o("list", new JsonArray(), "total", "0"));
        // --- enterprise meetings: invitations by phone, groups, acceptance ---
        on("POST meetingdetailsEnter/addEnterpriseMeet", q -> {
            JsonObject f = q.fields();
            f.addProperty("createPerson", q.me());
            if (str(f, "theme") == null) throw new Fail(400, "请填写会议主题");
            return save("enterMeet", f).deepCopy();
        });
        on("POST meetingdetailsEnter/findMeetInfoByUser", q -> {
            JsonArray themes = new JsonArray(), addresses = new JsonArray();
            for (JsonObject m : where("enterMeet", "createPerson", q.uid())) {
                if (str(m, "theme") != null && !themes.contains(m.get("theme"))) themes.add(m.get("theme"));
                if (str(m, "address") != null && !addresses.contains(m.get("address"))) addresses.add(m.get("address"));
            }
            return o("themeList", themes, "addressList", addresses);
        });
        on("POST meetingdetailsEnter/findMeetDetailsEnterById|GET meetingdetailsEnter/findRefreshMeetByMdId", q -> enter(need("enterMeet", q.s("mdId")), q.uid()));
        on("GET meetingdetailsEnter/meetingdetailsListEnterPage|GET meetingdetailsEnter/meetingdetailsListEnterPageAndOneMeeting", Social::enterPage);
        on("GET meetingdetailsEnter/meetingdetailsListEnterSearch", q -> o("meetingShowList", map(all("enterMeet", m -> enterOf(q.uid()).contains(m)
                && has(str(m, "theme"), q.s("theme"))), m -> enter(m, q.uid()))));
        on("GET meetingdetailsEnter/findIsHaveEnterMeet", q -> { // aboutMeStatus: 1 published some, 2 invited to some, 3 both
            JsonObject p = enterPage(q);
            return o("isHaveEnterMeet", enterOf(q.uid()).isEmpty() ? 0 : 1,
                    "aboutMeStatus", (p.get("enterTotalCount").getAsInt() > 0 ? 1 : 0) + (p.get("enterTwoTotalCount").getAsInt() > 0 ? 2 : 0));
        });
        on("PUT meetingdetailsEnter/firmMeetingInviter", q -> {
            for (JsonElement e : q.arr()) {
                JsonObject c = e.getAsJsonObject();
                if (str(c, "personMobile") == null && str(c, "mobile") != null) c.add("personMobile", c.get("mobile"));
                if (str(c, "personName") == null && str(c, "name") != null) c.add("personName", c.get("name"));
                c.addProperty("userId", q.me());
                if (where("contact", "userId", q.me(), "personMobile", str(c, "personMobile")).isEmpty()) save("contact", c);
            }
            return new JsonObject();
        });
        on("GET meetingdetailsEnter/firmMeetingInviter", q -> map(where("contact", "userId", q.uid()), c -> {
            JsonObject v = c.deepCopy();
            v.addProperty("mainPic", str(Api.byMobile(str(c, "personMobile")), "mainPic"));
            return v;
        }));
        on("DELETE meetingdetailsEnter/firmMeetingInviter", q -> { for (JsonElement e : q.arr()) del("contact", "id", e.getAsString()); return new JsonObject(); });
        on("GET meetingdetailsEnter/baseData", q -> {
            String mdId = q.s("mdId");
            JsonArray groups = map(where("group", "userId", q.uid()), g -> {
                JsonObject v = g.deepCopy();
                v.add("memberList", map(where("member", "groupId", str(g, "id")), mb -> {
                    JsonObject c = get("contact", str(mb, "joinId"));
                    JsonObject i = c == null ? null : one("invite", x -> String.valueOf(mdId).equals(str(x, "mdId")) && str(c, "personMobile").equals(str(x, "personMobile")));
                    JsonObject r = c == null ? mb.deepCopy() : c.deepCopy();
                    merge(r, o("id", str(mb, "joinId"), "joinStatus", joinStatus(i, str(r, "personMobile")), "enable", i == null));
                    return r;
                }));
                return v;
            });
            return o("groupList", groups, "joinList", map(where("contact", "userId", q.uid()), c -> {
                JsonObject i = one("invite", x -> String.valueOf(mdId).equals(str(x, "mdId")) && String.valueOf(str(c, "personMobile")).equals(str(x, "personMobile")));
                JsonObject v = c.deepCopy();
                merge(v, o("joinStatus", joinStatus(i, str(c, "personMobile")), "hasexist", i != null, "mainPic", str(Api.byMobile(str(c, "personMobile")), "mainPic")));
                return v;
            }));
        });
        on("PUT meetingdetailsEnter/firmMeetingGroup", q -> {
            JsonObject g = q.fields();
            g.addProperty("userId", q.me());
            save("group", g);
            return o("groupList", copies(where("group", "userId", q.me())), "joinList", new JsonArray());
        });
        on("PATCH meetingdetailsEnter/firmMeetingGroup", q -> { need("group", q.s("id")).addProperty("groupName", q.s("groupName")); return new JsonObject(); });
        on("DELETE meetingdetailsEnter/addGroupMembers", q -> {
            for (JsonElement e : q.arr()) { del("group", "id", e.getAsString()); del("member", "groupId", e.getAsString()); }
            return new JsonObject();
        });
        on("PUT meetingdetailsEnter/addGroupMembers", q -> {
            JsonObject b = q.fields();
            JsonArray out = new JsonArray();
            for (JsonElement e : b.has("list") ? b.getAsJsonArray("list") : new JsonArray()) {
                JsonObject m = e.getAsJsonObject();
                if (str(m, "groupId") == null) m.add("groupId", b.get("groupId"));
                out.add(save("member", m));
            }
            return out;
        });
        on("DELETE meetingdetailsEnter/removeGroupMembers", q -> {
            for (JsonElement e : q.arr()) {
                JsonObject g = e.getAsJsonObject();
                for (JsonElement m : g.has("list") ? g.getAsJsonArray("list") : new JsonArray())
                    t("member").removeIf(x -> String.valueOf(str(g, "groupId")).equals(str(x, "groupId")) && String.valueOf(str(m.getAsJsonObject(), "joinId")).equals(str(x, "joinId")));
            }
            return new JsonObject();
        });
        on("PUT meetingdetailsEnter/sendInvitations", q -> {
            JsonObject b = q.fields(), m = need("enterMeet", str(b, "mdId"));
            for (JsonElement e : b.has("joinIds") ? b.getAsJsonArray("joinIds") : new JsonArray()) {
                JsonObject c = get("contact", e.getAsString());
                if (c == null || !where("invite", "mdId", str(m, "id"), "personMobile", str(c, "personMobile")).isEmpty()) continue;
                JsonObject i = save("invite", o("mdId", str(m, "id"), "personMobile", str(c, "personMobile"), "personName", str(c, "personName"),
                        "joinStatus", "20003", "type", b.get("sendType")));
                JsonObject u = Api.byMobile(str(c, "personMobile"));
                if (u != null) msg(str(u, "id"), "invite", "会议邀请", name(q.me()) + "邀请您参加" + str(m, "theme"), str(i, "id"), null);
            }
            return new JsonObject();
        });
        on("GET meetingdetailsEnter/findInvitations|GET meetingdetailsEnter/findInviteRecordPage|GET meetingdetailsEnter/findBuyRecordPage", q -> {
            List<JsonObject> l = all("invite", i -> String.valueOf(q.s("mdId")).equals(str(i, "mdId"))
                    && (q.s("type") == null || q.path.endsWith("Invitations") || q.s("type").equals(str(i, "joinStatus"))));
            return map(page(l, q), i -> {
                JsonObject v = person(i);
                v.addProperty("totalCount", "" + l.size());
                return v;
            });
        });
        on("GET meetingdetailsEnter/getJoinDetail", q -> {
            JsonObject i = need("invite", q.s("firmId")), m = need("enterMeet", str(i, "mdId"));
            if ("20003".equals(str(i, "joinStatus"))) i.addProperty("joinStatus", "20004");
            return o("mdId", str(m, "id"), "theme", str(m, "theme"), "address", str(m, "address"), "beginDate", str(m, "beginTime"),
                    "name", name(str(m, "createPerson")), "joinStatus", num(str(i, "joinStatus"), 0) >= 20005 ? num(str(i, "joinStatus"), 0) : 0,  // 0: not answered
                    "joinNum", "" + where("invite", "mdId", str(m, "id"), "joinStatus", "20005").size());
        });
        on("POST meetingdetailsEnter/affirmJoinFirmMeeting", q -> {
            JsonObject i = need("invite", q.s("id"));
            if (!String.valueOf(str(user(q.me()), "mobile")).equals(str(i, "personMobile"))) throw new Fail(400, "该邀请不属于您");
            String st = "0".equals(q.s("joinStatus")) ? "20005" : q.s("joinStatus");  // 0: the invitee confirms
            i.addProperty("joinStatus", st);
            return o("joinStatus", num(st, 0), "joinNum", "" + where("invite", "mdId", str(i, "mdId"), "joinStatus", "20005").size());
        });
        on("GET meetingdetailsEnter/share", q -> {
            JsonObject m = need("enterMeet", q.s("mdId"));
            return o("mdid", str(m, "id"), "theme", str(m, "theme"), "username", name(str(m, "createPerson")), "imageUrl", Meetings.cover(str(m, "id")));
        });
        on("GET meetingdetailsEnter/findEnterSignInfoByMdId", q -> sign(q.s("mdId"), null));
        on("GET meetingdetailsEnter/findEnterSignInfoByPage|GET meetingdetailsSign/findSignInfoByPage", q -> {
            List<JsonObject> l = where("enterSign", "mdId", q.s("mdId"));
            return o("total", l.size(), "list", map(page(l, q), s -> o("name", name(str(s, "userId")), "mobile", str(user(str(s, "userId")), "mobile"),
                    "mainPic", pic(str(s, "userId")), "createTime", str(s, "createTime"), "initiator", false)));
        });
        // --- sign-in codes of a meeting (the QR code people scan to sign in) ---
        on("POST meetingdetailsSign/generateSignCode", q -> sign(Meetings.md(q), q.s("signName")));
        on("POST meetingdetailsSign/saveMeetingSignName", q -> {
            JsonObject s = need("signCode", q.s("signCode") != null ? q.s("signCode") : q.s("id"));
            s.addProperty("signName", q.s("signName"));
            return s.deepCopy();
        });
        on("POST meetingdetailsSign/findMeetingDetailsSign", q -> map(where("signCode", "mdId", Meetings.md(q)), s -> {
            JsonObject v = s.deepCopy();
            v.addProperty("signNum", where("enterSign", "signCode", str(s, "id")).size());
            return v;
        }));
        on("POST meetingdetailsSign/findSignPdfInfo", q -> o("fileName", str(need("enterMeet", q.s("mdId")), "theme"), "size", pdf(q.s("mdId")).length,
                "signNum", "" + where("enterSign", "mdId", q.s("mdId")).size()));
        on("GET meetingdetailsSign/findSignPdfSize", q -> o("fileUrl", null, "size", 1024, "signNum", "" + where("enterSign", "mdId", Meetings.md(q)).size()));
        on("GET meetingdetailsSign/genarateSignPdf|GET meetingdetailsSign/genarateSignPdfEnter", q -> {
            JsonObject s = q.s("signCode") != null ? need("signCode", q.s("signCode")) : null;
            return new Raw(pdf(s != null ? str(s, "mdId") : q.s("mdId")), "application/pdf");
        });
    }

    /** The sign-in sheet of a meeting as a PDF: its theme, then who signed in (name, phone) and when. */
    static byte[] pdf(String mdId) {
        JsonObject m = get("meeting", mdId) != null ? get("meeting", mdId) : get("enterMeet", mdId);
        List<String> rows = new ArrayList<>();
        rows.add(str(m, "theme") + " 签到表");
        for (JsonObject e : where("enterSign", "mdId", mdId))
            rows.add(name(str(e, "userId")) + "    " + str(user(str(e, "userId")), "mobile") + "    " + str(e, "createTime"));
        return pdf(rows);
    }

    /**
     * A minimal PDF of text lines, 40 to an A4 page: catalog, pages, the CJK font every reader has (STSong-Light,
     * not embedded, text as UCS-2 hex strings), a page and a content stream per page, the xref table and trailer.
     */
    static byte[] pdf(List<String> lines) {
        int pages = Math.max(1, (lines.size() + 39) / 40);
        List<String> objs = new ArrayList<>();
        StringBuilder kids = new StringBuilder();
        for (int p = 0; p < pages; p++) kids.append(5 + 2 * p).append(" 0 R ");
        objs.add("<< /Type /Catalog /Pages 2 0 R >>");
        objs.add("<< /Type /Pages /Kids [" + kids.toString().trim() + "] /Count " + pages + " >>");
        objs.add("<< /Type /Font /Subtype /Type0 /BaseFont /STSong-Light /Encoding /UniGB-UCS2-H /DescendantFonts [4 0 R] >>");
        objs.add("<< /Type /Font /Subtype /CIDFontType0 /BaseFont /STSong-Light"
                + " /CIDSystemInfo << /Registry (Adobe) /Ordering (GB1) /Supplement 2 >> >>");
        for (int p = 0; p < pages; p++) {
            StringBuilder c = new StringBuilder("BT /F1 12 Tf 18 TL 50 792 Td\n");
            for (String l : lines.subList(40 * p, Math.min(lines.size(), 40 * p + 40))) {
                c.append('<');
                for (char ch : l.toCharArray()) c.append(String.format("%04X", (int) ch));
                c.append("> Tj T*\n");
            }
            c.append("ET");
            objs.add("<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 3 0 R >> >> /Contents "
                    + (6 + 2 * p) + " 0 R >>");
            objs.add("<< /Length " + c.length() + " >>\nstream\n" + c + "\nendstream");
        }
        StringBuilder out = new StringBuilder("%PDF-1.4\n"), xref = new StringBuilder();
        for (int i = 0; i < objs.size(); i++) {
            xref.append(String.format("%010d 00000 n \n", out.length()));
            out.append(i + 1).append(" 0 obj\n").append(objs.get(i)).append("\nendobj\n");
        }
        int at = out.length();
        out.append("xref\n0 ").append(objs.size() + 1).append("\n0000000000 65535 f \n").append(xref)
                .append("trailer\n<< /Size ").append(objs.size() + 1).append(" /Root 1 0 R >>\nstartxref\n").append(at).append("\n%%EOF\n");
        return out.toString().getBytes(java.nio.charset.StandardCharsets.US_ASCII);
    }

    static JsonObject sign(String mdId, String name) {
        JsonObject m = get("meeting", mdId);
        if (m == null) m = need("enterMeet", mdId);
        String theme = str(m, "theme");
        JsonObject s = save("signCode", o("mdId", mdId, "signName", name == null ? theme : name, "theme", theme));
        s.addProperty("signCode", str(s, "id"));
        s.addProperty("signUrl", "sign://" + str(s, "id"));
        return s.deepCopy();
    }

    static List<JsonObject> mapList(List<JsonObject> l, java.util.function.Function<JsonObject, JsonObject> f) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject x : l) out.add(f.apply(x));
        return out;
    }
}
