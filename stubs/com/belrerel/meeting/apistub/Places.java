// Stand-in for the app's backend: venues (release steps, drafts, lists, detail), meeting rooms, their bookings and
// the reference tables (regions, venue types and features, surroundings, room layouts).
package com.belrerel.meeting.apistub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static com.belrerel.meeting.apistub.ApiStub.*;
import static com.belrerel.meeting.apistub.Api.*;

final class Places {

    /** Reference data the backend keeps in its tables: regions, venue types/features, surroundings, layouts. */
    static void seed() {
        String[][] cities = {{"北京市", "110100", "39.915", "116.404", "东城区,西城区,朝阳区,海淀区,丰台区"},
                {"上海市", "310100", "31.231", "121.473", "黄浦区,徐汇区,静安区,浦东新区"},
                {"广州市", "440100", "23.129", "113.264", "越秀区,天河区,海珠区"}, {"深圳市", "440300", "22.543", "114.058", "福田区,南山区,罗湖区"},
                {"杭州市", "330100", "30.274", "120.155", "西湖区,上城区,滨江区"}, {"成都市", "510100", "30.573", "104.066", "锦江区,武侯区,高新区"},
                {"青岛市", "370200", "36.067", "120.383", "市南区,崂山区"}};
        for (String[] c : cities) {
            save("region", o("name", c[0], "regionCode", c[1], "centerLatitude", c[2], "centerLongitude", c[3], "level", 2, "hot", 1,
                    "jianPin", c[0].substring(0, 1)));
            int i = 0;
            for (String z : c[4].split(",")) save("region", o("name", z, "regionCode", c[1].substring(0, 4) + String.format("%02d", ++i),
                    "parent", c[1], "level", 3, "centerLatitude", c[2], "centerLongitude", c[3]));
        }
        String[][] types = {{"酒店", "五星级,商务,度假"}, {"会议中心", "大型会议,展览"}, {"培训中心", "教室,住宿"}, {"创意空间", "沙龙,发布会"}, {"餐厅", "宴会,包间"}};
        for (String[] t : types) {
            JsonObject type = save("placeType", o("name", t[0]));
            for (String f : t[1].split(",")) save("feature", o("name", f, "pid", str(type, "id")));
        }
        String[][] envir = {{"1", "交通", "地铁,公交,停车场"}, {"1", "周边", "餐饮,商场,景点"}, {"2", "设施", "投影仪,音响,麦克风,白板,WiFi"}};
        for (String[] e : envir) {
            JsonObject g = save("envGroup", o("name", e[1], "envirType", e[0]));
            for (String n : e[2].split(",")) save("envLabel", o("name", n, "group", str(g, "id")));
        }
        for (String l : "课桌式,剧院式,回型台,U型台,董事会,鱼骨式,酒会式,中式宴会".split(",")) save("layout", o("name", l, "perNum", ""));
    }

    /** The region with that name or code; a name not yet known is added. */
    static JsonObject region(String nameOrCode, int level) {
        if (nameOrCode == null) return null;
        JsonObject r = one("region", x -> nameOrCode.equals(str(x, "name")) || nameOrCode.equals(str(x, "regionCode")));
        return r != null ? r : save("region", o("name", nameOrCode, "regionCode", "9" + id(), "level", level));
    }

    static JsonObject place(String id) { return need("place", id); }

    static boolean published(JsonObject p) { return "1".equals(str(p, "status")); }

    static List<JsonObject> rooms(String pid) { return where("room", "placeId", pid); }

    /** The place the user edits now: the one the call names, else the one the user saved last. */
    static String editing(Q q) {
        String pid = q.s("pid") != null ? q.s("pid") : q.s("placeId");
        return pid != null ? pid : str(user(q.user), "editingPlace");
    }

    /** The address of the uploaded cover (objectKey of the last belong 1 row; "" clears it), else of the newest file. */
    static String cover(String preid) {
        List<JsonObject> fs = newest(where("placeFile", "preid", preid));
        for (JsonObject f : fs) if ("1".equals(str(f, "belong"))) return str(f, "objectKey");
        return fs.isEmpty() ? null : str(fs.get(0), "objectKey");
    }

    /** The venue's whole list of contacts or past meetings, as the screen posts it (a new row may carry the venue id). */
    static JsonArray replace(String coll, Q q) {
        String pid = editing(q);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : q.arr()) {
            JsonObject r = e.getAsJsonObject();
            String id = str(r, "id");
            if (id != null && get(coll, id) == null) {
                if (pid == null) pid = id;
                r.remove("id");
            }
            rows.add(r);
        }
        String p = pid;
        t(coll).removeIf(x -> String.valueOf(p).equals(str(x, "pid")));
        for (JsonObject r : rows) if (str(r, "name") != null) {
            r.addProperty("pid", p);
            save(coll, r);
        }
        return copies(where(coll, "pid", p));
    }

    static JsonObject regionOut(JsonObject r) { return r == null ? o("name", "") : o("name", str(r, "name"), "regionCode", str(r, "regionCode")); }

    /** A list item as SiteListBean.SiteListDataBean reads it. */
    static JsonObject item(JsonObject p) {
        String id = str(p, "id");
        List<JsonObject> rs = rooms(id);
        JsonObject type = get("placeType", str(p, "type")), i = p.deepCopy(), c = get("region", str(p, "cityId"));
        int hold = 0;
        double area = 0, half = 0;
        for (JsonObject r : rs) {
            hold = Math.max(hold, num(str(r, "falleryful"), 0));
            area = Math.max(area, dbl(r, "area"));
            double h = dbl(r, "priceHalfday");
            if (h > 0 && (half == 0 || h < half)) half = h;
        }
        merge(i, o("type", type == null ? str(p, "type") : str(type, "name"), "count", rs.size(), "falleryful", hold,
                "area", area == 0 ? "0" : String.valueOf(area), "high", rs.isEmpty() ? "" : str(rs.get(0), "high"), "priceHalfday", half,
                "features", map(features(p), f -> o("name", str(f, "name"), "id", str(f, "id"))),
                "city", regionOut(get("region", str(p, "cityId"))), "zone", regionOut(get("region", str(p, "zoneId"))),
                "homepagePic", cover(id), "homepagePicSmall", cover(id), "homepagePicMiddle", cover(id),
                "browseSum", "" + where("history", "target", id).size(), "meetingCount", "" + where("mhistory", "pid", id).size(),
                "contactNum", "" + where("pcontact", "pid", id).size(), "psType", 0, "auditStatus", published(p) ? 1 : 0,
                "bargainNum", (int) rs.stream().filter(r -> "1".equals(str(r, "isBargain"))).count(), "transactionSuccessNum", "" + deals(id),
                "distanceTag", null, "distanceCityTag", String.format("%.1fkm", Meetings.dist(p, dbl(c, "centerLatitude"), dbl(c, "centerLongitude")))));
        for (String k : new String[]{"placeFeature", "placeType", "province", "placeContacts", "meetingRoom", "cuser"}) i.remove(k);
        return i;
    }

    /** The venue's bookings that were paid (2) or done (6). */
    static int deals(String pid) {
        return all("roomOrder", o -> rooms(pid).stream().anyMatch(r -> str(r, "id").equals(str(o, "roomId")))
                && "26".contains(String.valueOf(str(o, "status")))).size();
    }

    static List<JsonObject> features(JsonObject p) {
        List<JsonObject> l = new ArrayList<>();
        String id = str(p, "id");
        for (String f : Meetings.split(str(one("fChoice", x -> id.equals(str(x, "owner"))), "fids")))
            if (get("feature", f) != null) l.add(get("feature", f));
        return l;
    }

    /** The surroundings/facility groups with the place's or room's choices marked (BizPacketBean). */
    static JsonArray envir(String owner, String envirType, String key) {
        List<String> chosen = Meetings.split(str(one("envChoice", c -> owner != null && owner.equals(str(c, "owner"))), "eids"));
        return map(all("envGroup", g -> (envirType == null || envirType.equals(str(g, "envirType"))) && (str(g, "owner") == null
                || str(g, "owner").equals(owner))), g -> {
            JsonArray labels = map(where("envLabel", "group", str(g, "id")), l -> o("id", str(l, "id"), "name", str(l, "name"),
                    "isXuan", chosen.contains(str(l, "id")) ? 1 : 0));
            return o("id", str(g, "id"), "name", str(g, "name"), key, labels);
        });
    }

    /** The full venue as SiteBean reads it. */
    static JsonObject detail(JsonObject p, Q q) {
        String id = str(p, "id"), owner = str(p, "createPerson");
        JsonObject d = item(p), type = get("placeType", str(p, "type"));
        merge(d, o("placeType", type == null ? o("name", "") : type.deepCopy(),
                "province", regionOut(get("region", str(p, "provinceId"))), "placeFeature", copies(features(p)),
                "placeEnvir", envir(id, "1", "placeEnvir"), "placeSet", envir(id, "2", "placeEnvir"),
                "placeContacts", copies(where("pcontact", "pid", id)), "meetingHistory", copies(where("mhistory", "pid", id)),
                "rePlaceFile", copies(where("placeFile", "preid", id)), "meetingRoom", map(rooms(id), r -> room(r, false)),
                "cuser", o("id", owner, "name", name(owner), "mainPic", pic(owner), "fnum", "" + where("follow", "target", owner).size(),
                        "mnum", "" + where("place", "createPerson", owner).size()),
                "idens", idens(owner), "lookNum", d.get("browseSum"), "browseNew", "0", "canComment", q.user == null ? 0 : 1,
                "authorizerStatus", owner.equals(q.user) ? "1001" : ""));
        return d;
    }

    /** A meeting room as MeetRoomBean reads it. */
    static JsonObject room(JsonObject r, boolean withPlace) {
        String id = str(r, "id");
        JsonObject v = r.deepCopy();
        List<JsonObject> pics = where("placeFile", "preid", id);
        String pic = cover(id);
        merge(v, o("count", pics.size(), "meetingPic", pic, "meetingPicSmall", pic, "meetingPicMiddle", pic,
                "reRoomFile", copies(pics), "roomEquip", envir(id, "2", "roomEquip"),
                "roomXprice", map(where("xprice", "roomId", id), x -> o("roomId", id, "xdate", str(x, "xdate"),
                        "priceAllday", str(x, "price"), "priceHalfday", str(x, "halfPrice"))),
                "roomWorking", copies(where("xprice", "roomId", id)), "currentRoomWorking", days(id),
                "placeContacts", copies(where("pcontact", "pid", str(r, "placeId")))));
        if (withPlace && get("place", str(r, "placeId")) != null) v.add("place", item(get("place", str(r, "placeId"))));
        return v;
    }

    /** Today and the next two days (MeetAdapter reads 1 and 2), each with its booked state (0 free, 1 half, 2 whole day). */
    static JsonArray days(String roomId) {
        JsonArray a = new JsonArray(), b = booked(roomId);
        for (int d = 0; d < 3; d++) {
            String x = new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.CHINA).format(new java.util.Date(System.currentTimeMillis() + d * 86400_000L));
            int st = 0;
            for (JsonElement e : b) if (x.equals(str(e.getAsJsonObject(), "xdate"))) st = Math.max(st, num(str(e.getAsJsonObject(), "status"), 2));
            a.add(o("roomId", roomId, "xdate", x, "status", st));
        }
        return a;
    }

    static JsonObject siteList(List<JsonObject> l, Q q) {
        return o("data", map(page(l, q), p -> {
            JsonObject i = item(p);                                    // a call from a located user: the distance from there
            if (q.s("latitude") != null) merge(i, o("distanceTag", String.format("%.1fkm", Meetings.dist(p, q)), "distanceCityTag", null));
            return i;
        }), "total", l.size(), "authData", new JsonArray(), "authTotal", 0,
                "authTwoData", new JsonArray(), "authTwoTotal", 0, "haveAboutMe", false);
    }

    /** Published venues meeting the list conditions of the call. */
    static List<JsonObject> find(Q q) {
        String text = q.s("name") != null ? q.s("name") : q.s("keyword");
        List<JsonObject> l = all("place", p -> {
            if (!published(p)) return false;
            JsonObject i = item(p);
            if (text != null && !has(str(p, "name"), text) && !has(str(p, "address"), text)) return false;
            String c = "100000".equals(q.s("cityCode")) ? null : q.s("cityCode"), z = q.s("zoneCode");
            if (c != null && !c.equals(str(i.getAsJsonObject("city"), "regionCode")) && !c.equals(str(i.getAsJsonObject("city"), "name"))) return false;
            if (z != null && !z.equals(str(i.getAsJsonObject("zone"), "regionCode")) && !z.equals(str(i.getAsJsonObject("zone"), "name"))) return false;
            if (q.s("type") != null && !q.s("type").equals(str(i, "type")) && !q.s("type").equals(str(p, "type"))) return false;
            if (q.s("placeFeature") != null && !i.get("features").toString().contains("\"" + q.s("placeFeature") + "\"")) return false;
            if (q.s("tag") != null && !has(str(i, "type"), q.s("tag")) && !i.get("features").toString().contains(q.s("tag"))) return false;
            boolean within = "100".equals(q.s("minArea")) && q.s("maxArea") == null;      // 100m²以内: the one lone minimum the app reads as a maximum
            return in(i, "falleryful", q, "minHold", "maxHold") && (within ? dbl(i, "area") <= 100 : in(i, "area", q, "minArea", "maxArea"))
                    && in(i, "priceHalfday", q, "minPrice", "maxPrice");
        });
        double la = dbl(q.fields(), "latitude"), lo = dbl(q.fields(), "longitude");
        if (la != 0 || lo != 0) l.sort(Comparator.comparing(p -> Meetings.dist(p, la, lo)));
        else newest(l);
        return l;
    }

    static boolean in(JsonObject i, String k, Q q, String min, String max) {
        double v = dbl(i, k);
        return (q.s(min) == null || v >= dbl(q.fields(), min)) && (q.s(max) == null || dbl(q.fields(), max) <= 0 || v <= dbl(q.fields(), max));
    }

    /** Booked half (1) or whole (2) days of a room: the work times of its open orders, and the days its owner closed (rest or booked). */
    static JsonArray booked(String roomId) {
        JsonArray a = new JsonArray();
        for (JsonObject o : all("roomOrder", x -> String.valueOf(roomId).equals(str(x, "roomId")) && !"7".equals(str(x, "status")) && !"4".equals(str(x, "status"))))
            for (JsonElement w : o.getAsJsonArray("workTime")) a.add(o("xdate", str(w.getAsJsonObject(), "xdate"),
                    "status", num(str(w.getAsJsonObject(), "status"), 2), "isHand", 0));
        for (JsonObject w : all("worktime", x -> String.valueOf(roomId).equals(str(x, "roomId")) && "1".equals(str(x, "isHand")) && !"0".equals(str(x, "status"))))
            a.add(o("xdate", str(w, "xdate"), "status", num(str(w, "status"), 2), "isHand", 1));
        return a;
    }

    /** A room booking as OrderDetailBean / OrderBuyerBean / MtRmOrderInfoBean read it. */
    static JsonObject order(JsonObject o) {
        JsonObject r = get("room", str(o, "roomId")), p = r == null ? null : get("place", str(r, "placeId")), v = o.deepCopy();
        String seller = str(p, "createPerson"), buyer = str(o, "userId");
        merge(v, o("roomName", str(r, "name"), "area", str(r, "area"), "falleryful", str(r, "falleryful"), "floor", str(r, "floor"),
                "high", str(r, "high"), "meetingPic", cover(str(o, "roomId")), "meetingPicSmall", cover(str(o, "roomId")),
                "meetingPicMiddle", cover(str(o, "roomId")), "isBargain", str(r, "isBargain"), "bargainType", str(r, "bargainType"),
                "bargainRatio", str(r, "bargainRatio"), "placeId", str(p, "id"), "placeName", str(p, "name"), "placeAddress", str(p, "address"),
                "placeLatitude", str(p, "latitude"), "placeLongitude", str(p, "longitude"), "placeContacts", copies(where("pcontact", "pid", str(p, "id"))),
                "createPerson", seller, "createPersonName", name(seller), "createPersonMainPic", pic(seller), "userName", name(buyer),
                "phone", str(user(buyer), "mobile"), "workTimes", o.get("workTime"), "roomsCount", "1",
                "totalMoney", str(o, "totalPrice"), "serviceMoney", "0", "payMode", "", "depositPrice", due(o, r),
                "fansCount", "" + where("follow", "target", seller).size(), "isRefollowPlaceUser", "" + Social.follows(buyer, seller)));
        return v;
    }

    /** What the guest pays, as MtRmOrderActivity works it out: the room's deposit (a share of the total, or an amount a day) or the total. */
    static String due(JsonObject o, JsonObject r) {
        double total = dbl(o, "totalPrice"), ratio = num(str(r, "bargainRatio"), 0), days = 0;
        String type = "1".equals(str(r, "isBargain")) ? str(r, "bargainType") : null;
        if ("1".equals(type)) return String.valueOf(ratio == 0 ? total : ratio * (total / 100));
        if (!"2".equals(type)) return String.valueOf(total);
        for (JsonElement w : o.getAsJsonArray("workTime")) days += num(str(w.getAsJsonObject(), "status"), 2) == 2 ? 1 : 0.5;
        return String.valueOf(dbl(r, "bargainAmount") * Math.ceil(days));    // a half day counts as a whole day
    }

    static JsonObject orders(List<JsonObject> l, Q q) {
        return o("data", map(page(newest(l), q), Places::order), "total", l.size());
    }

    static boolean state(JsonObject o, String filter) {
        if (filter == null || filter.equals("-1")) return true;
        String st = str(o, "status");
        switch (filter) {
            case "0": return "0".equals(st) || "1".equals(st);
            case "1": return "2".equals(st);
            case "2": return "6".equals(st) || "7".equals(st);
            default: return "3".equals(st) || "4".equals(st);
        }
    }

    static JsonObject roomOrder(String number) { return need("roomOrder", number); }

    /** Moves a booking from one of the states in `from` to `to`, by its buyer or (seller) the venue's owner. */
    static JsonObject move(Q q, String from, int to, boolean seller) {
        JsonObject o = roomOrder(q.s("orderNumber"));
        String owner = ownerOf(o);
        if (!q.me().equals(seller ? owner : str(o, "userId"))) throw new Fail(400, "无权操作该订单");
        if (!from.contains(String.valueOf(str(o, "status")))) throw new Fail(400, "订单状态已变化");
        o.addProperty("status", to);
        return orders(all("roomOrder", x -> seller ? owner.equals(ownerOf(x)) : q.me().equals(str(x, "userId"))), q);
    }

    static String ownerOf(JsonObject order) { return String.valueOf(str(get("place", str(get("room", str(order, "roomId")), "placeId")), "createPerson")); }

    static void init() {
        seed();
        // --- reference data ---
        on("GET place/type", q -> copies(t("placeType")));
        on("GET place/feature", q -> copies(t("feature")));
        // a venue's features: pid is the venue, fids the chosen feature ids
        on("GET place/pfeature|POST place/pfeature", q -> {
            String pid = q.s("pid");
            if (q.verb.equals("POST")) {
                JsonObject c = one("fChoice", x -> String.valueOf(pid).equals(str(x, "owner")));
                (c == null ? save("fChoice", o("owner", pid)) : c).addProperty("fids", q.s("fids"));
            }
            List<String> chosen = Meetings.split(str(one("fChoice", x -> String.valueOf(pid).equals(str(x, "owner"))), "fids"));
            return map(t("feature"), f -> o("id", str(f, "id"), "name", str(f, "name"), "isXuan", chosen.contains(str(f, "id")) ? 1 : 0));
        });
        on("GET region/code", q -> {
            JsonObject r = region(q.s("zone") != null && q.s("city") == null ? q.s("zone") : q.s("city"), 2);
            return r == null ? new JsonArray() : arr(java.util.Collections.singletonList(r.deepCopy()));
        });
        on("GET region/city|GET region/cityMeeting", q -> copies(where("region", "level", "2")));
        on("GET region/hotcity", q -> copies(where("region", "level", "2", "hot", "1")));
        on("GET region/city/area", q -> {
            JsonObject c = region(q.s("cid"), 2);
            return copies(where("region", "parent", str(c, "regionCode")));
        });
        on("GET meetingroom/layout", q -> copies(t("layout")));
        on("GET place/penvirs", q -> envir(editing(q), q.s("type"), "placeEnvir"));
        on("GET meetingroom/penvirs", q -> envir(q.s("mid"), "2", "roomEquip"));
        on("POST place/pegroup|POST meetingroom/mrgroup", q -> str(save("envGroup", o("name", q.s("name"), "envirType",
                q.s("envirType") == null ? "2" : q.s("envirType"), "owner", q.s("pid") != null ? q.s("pid") : q.s("mid"))), "id"));
        on("POST place/penvir|POST meetingroom/mrenvir", q -> str(save("envLabel", o("name", q.s("name"), "group", q.s("group"))), "id"));
        on("POST place/penvirs|POST meetingroom/upenvirs", q -> {
            String owner = q.s("pid") != null ? q.s("pid") : q.s("mid");
            JsonObject c = one("envChoice", x -> owner != null && owner.equals(str(x, "owner")));
            List<String> ids = c == null ? new ArrayList<>() : Meetings.split(str(c, "eids"));
            if (q.s("type") != null) ids.removeIf(e -> get("envLabel", e) != null
                    && q.s("type").equals(str(get("envGroup", str(get("envLabel", e), "group")), "envirType")));
            ids.addAll(Meetings.split(q.s("eids")));
            if (c == null) c = save("envChoice", o("owner", owner));
            c.addProperty("eids", String.join(",", ids));
            return "保存成功";
        });

        // --- releasing a venue: the form, contacts, meeting history, pictures; status 1 published, 0 draft ---
        on("POST place|PUT place", q -> {
            JsonObject f = q.fields(), old = get("place", str(f, "id"));
            if (old != null && !q.me().equals(str(old, "createPerson"))) throw new Fail(400, "无权修改该场地");
            if (str(f, "name") == null && old == null) throw new Fail(400, "请填写场地名称");
            f.addProperty("createPerson", q.me());
            JsonObject pr = region(str(f, "provinceCode"), 1), c = region(str(f, "cityCode"), 2), z = region(str(f, "zoneCode"), 3);
            if (z != null && str(z, "parent") == null && c != null) z.addProperty("parent", str(c, "regionCode"));
            if (pr != null) f.addProperty("provinceId", str(pr, "id"));     // an edit that sends no address keeps the stored one
            if (c != null) f.addProperty("cityId", str(c, "id"));
            if (z != null) f.addProperty("zoneId", str(z, "id"));
            if (get("placeType", str(f, "type")) == null && str(f, "type") != null) {
                JsonObject t = one("placeType", x -> str(f, "type").equals(str(x, "name")));
                if (t != null) f.addProperty("type", str(t, "id"));
            }
            JsonObject p = save("place", f);
            need("user", q.me()).addProperty("editingPlace", str(p, "id"));
            return str(p, "id");
        });
        on("GET place/{id}", q -> detail(place(q.s("id")), q));
        on("GET place/detail", q -> {
            JsonObject p = place(q.s("id"));
            if (q.user != null) need("user", q.user).addProperty("editingPlace", str(p, "id"));
            return detail(p, q);
        });
        on("GET place/insertHistory", q -> {
            if (q.uid() != null) save("history", o("userId", q.uid(), "target", q.s("id"), "type", 0));
            return "成功";
        });
        on("GET place/draft", q -> map(all("place", p -> !published(p) && q.me().equals(str(p, "createPerson"))), p -> detail(p, q)));
        on("DELETE place/draft|DELETE placeCtx/delPlaceForMe", q -> {
            JsonObject p = place(q.s("pid") != null ? q.s("pid") : q.s("placeId") != null ? q.s("placeId") : q.s("id"));
            if (!q.me().equals(str(p, "createPerson"))) throw new Fail(400, "无权删除该场地");
            t("place").remove(p);
            return "删除成功";
        });
        on("GET myPlace/addPlaceAuthorizer", q -> {
            List<JsonObject> l = newest(all("place", p -> published(p) && String.valueOf(q.uid()).equals(str(p, "createPerson"))));
            return o("data", map(page(l, q), p -> detail(p, q)), "total", l.size());
        });
        on("GET place/pcontacts", q -> copies(where("pcontact", "pid", editing(q))));
        on("POST place/jpucontacts", q -> replace("pcontact", q));
        on("DELETE place/pcontacts", q -> del("pcontact", "id", q.s("id")) + "");
        on("GET place/mhistory", q -> copies(where("mhistory", "pid", editing(q))));
        on("POST place/jmhistory", q -> replace("mhistory", q));
        on("DELETE place/mhistory", q -> (del("mhistory", "id", q.s("id")) + del("mhistory", "id", q.s("pid"))) + "");
        on("POST file/oplace", q -> {
            for (JsonElement e : q.arr()) {
                JsonObject f = e.getAsJsonObject();
                if (str(f, "preid") == null) f.addProperty("preid", editing(q));
                if ("1".equals(str(f, "cover"))) t("placeFile").forEach(x -> { if (str(f, "preid").equals(str(x, "preid"))) x.addProperty("cover", 0); });
                save("placeFile", f);
            }
            return null; // no data: SiteService declares a String, RelEditPicturePresenter reads a List
        });
        on("GET file/oplaceplus", q -> copies(where("placeFile", "preid", q.s("prid"))));
        on("DELETE file/oplace", q -> del("placeFile", "id", q.s("ids")) + "");

        // --- lists, search ---
        on("GET place|GET place/getPlacesByName|GET place/getPlacesByTag", q -> {
            List<JsonObject> l = find(q);
            l.removeIf(p -> str(p, "id").equals(q.s("placeId")));
            return siteList(l, q);
        });
        on("GET place/getPlacesByMdId", q -> {
            JsonObject m = get("meeting", q.s("meetingId") != null ? q.s("meetingId") : q.s("mdId"));
            String city = m == null ? null : str(m, "address");
            List<JsonObject> l = find(q);
            l.sort(Comparator.comparing(p -> city != null && city.contains(String.valueOf(str(get("region", str(p, "cityId")), "name")).replace("市", "")) ? 0 : 1));
            return siteList(l, q);
        });
        on("GET place/getPlaceByPageManagerContro", q -> siteList(all("place", p -> published(p) && String.valueOf(q.uid()).equals(str(p, "createPerson"))), q));
        on("GET place/findHotSearchPlace", q -> {
            List<JsonObject> l = find(q);
            l.sort(Comparator.comparing(p -> -where("history", "target", str(p, "id")).size()));
            return map(l.subList(0, Math.min(10, l.size())), p -> o("id", str(p, "id"), "name", str(p, "name")));
        });
        on("GET place/findHistoryList", q -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject h : newest(where("history", "userId", q.uid(), "type", "0"))) {
                JsonObject p = get("place", str(h, "target"));
                if (p != null && !l.contains(p)) l.add(p);
            }
            return map(page(l, q), Places::item);
        });

        // --- meeting rooms ---
        on("POST meetingroom|PUT meetingroom", q -> {
            JsonObject f = q.fields(), old = get("room", str(f, "id"));
            if (str(f, "placeId") == null && old == null) f.addProperty("placeId", editing(q));
            f.addProperty("createPerson", q.me());
            return str(save("room", f), "id");
        });
        on("GET meetingroom", q -> room(need("room", q.s("id")), true));
        on("DELETE meetingroom", q -> {
            if (!all("roomOrder", o -> String.valueOf(q.s("id")).equals(str(o, "roomId")) && "0123".contains(String.valueOf(str(o, "status")))).isEmpty())
                throw new Fail(400, "该会议室有进行中的订单");
            return del("room", "id", q.s("id")) + "";
        });
        on("GET meetingroom/worktime", q -> copies(where("worktime", "roomId", q.s("roomId"))));
        on("POST meetingroom/worktime|POST meetingroom/xprice", q -> {
            String coll = q.path.endsWith("worktime") ? "worktime" : "xprice";
            JsonArray out = new JsonArray();
            for (JsonElement e : q.arr()) {
                JsonObject r = e.getAsJsonObject();
                t(coll).removeIf(x -> String.valueOf(str(r, "roomId")).equals(str(x, "roomId")) && String.valueOf(str(r, "xdate")).equals(str(x, "xdate")));
                if (coll.equals("worktime")) r.addProperty("isHand", 1);      // set by the owner's hand
                out.add(str(save(coll, r), "id"));
            }
            return out;
        });
        on("GET meetingroom/xprice", q -> copies(where("xprice", "roomId", q.s("roomId"))));
        on("GET meetingroom/order/getUserCannotBuyRoomWorks|GET myPlace/getUserCannotBuyRoomWorksMeetingRoom", q -> booked(q.s("roomId")));

        // --- bookings: 0 to confirm, 1 to pay, 2 paid, 3 refunding, 4 refunded, 6 done, 7 closed; paying is not possible here ---
        on("POST meetingroom/order", q -> {
            JsonObject b = q.fields(), r = need("room", str(b, "roomId"));
            JsonArray wt = b.has("workTime") && b.get("workTime").isJsonArray() ? b.getAsJsonArray("workTime") : new JsonArray();
            if (wt.size() == 0) throw new Fail(400, "请选择预订日期");
            List<JsonElement> days = new ArrayList<>();
            wt.forEach(days::add);
            days.sort(Comparator.comparing(e -> String.valueOf(str(e.getAsJsonObject(), "xdate"))));
            wt = arr(days);                                           // the booked days in date order
            String taken = booked(str(r, "id")).toString();
            double total = 0;
            for (JsonElement e : wt) {
                JsonObject w = e.getAsJsonObject();
                if (taken.contains("\"" + str(w, "xdate") + "\"")) throw new Fail(400, str(w, "xdate") + " 已被预订");
                JsonObject x = one("xprice", p -> str(r, "id").equals(str(p, "roomId")) && String.valueOf(str(w, "xdate")).equals(str(p, "xdate")));
                boolean day = num(str(w, "status"), 2) == 2;
                total += x != null ? dbl(x, day ? "price" : "halfPrice") : dbl(r, day ? "priceAllday" : "priceHalfday");
            }
            String number = "R" + id();
            save("roomOrder", o("id", number, "orderNumber", number, "roomId", str(r, "id"), "userId", q.me(), "remark", str(b, "remark"),
                    "workTime", wt, "status", 0, "totalPrice", String.valueOf(total), "intentionPrice", str(b, "intentionPrice"), "voucherCode", String.format("%06d", RND.nextInt(1000000))));
            Social.msg(ownerOf(roomOrder(number)), "order", "新的预订", name(q.me()) + "预订了" + str(r, "name"), null, number);
            return o("orderNumber", number, "re", "预订成功");
        });
        on("GET meetingroom/order/findPlaceOrderInfo", q -> order(roomOrder(q.s("orderNumber"))));
        on("GET meetingroom/order/findOrderForBuyer", q -> orders(all("roomOrder", o -> String.valueOf(q.uid()).equals(str(o, "userId"))
                && state(o, q.s("orderStatusBuyer"))), q));
        on("GET meetingroom/order/findOrderForSeller", q -> orders(all("roomOrder", o -> String.valueOf(q.uid()).equals(ownerOf(o))
                && state(o, q.s("orderStatusSeller") != null ? q.s("orderStatusSeller") : q.s("orderStatusBuyer"))), q));
        on("POST meetingroom/order/cancelOrder", q -> move(q, "01", 7, false));
        on("POST meetingroom/order/confirmOrder", q -> {
            JsonObject l = move(q, "0", 1, true), o = roomOrder(q.s("orderNumber"));
            Social.msg(str(o, "userId"), "order", "订单已确认", "您预订的" + str(get("room", str(o, "roomId")), "name") + "已确认，请付款", null, str(o, "id"));
            return l;
        });
        on("POST meetingroom/order/repealRefundAmount", q -> move(q, "3", 2, false));
        on("POST meetingroom/order/applyRefund", q -> {
            move(q, "2", 3, false);
            return "已申请退款";
        });
        on("POST meetingroom/order/updateOrderAmount", q -> {
            JsonObject o = roomOrder(q.s("orderNumber"));
            if (dbl(q.fields(), "changePrice") <= 0) throw new Fail(400, "请输入正确的金额");
            String before = str(o, "totalPrice");
            o.addProperty("changePrice", dbl(q.fields(), "changePrice"));
            o.addProperty("totalPrice", q.s("changePrice"));
            try {
                return move(q, "01", num(str(o, "status"), 0), true);
            } catch (Fail f) {
                o.addProperty("totalPrice", before);
                o.remove("changePrice");
                throw f;
            }
        });
    }
}
