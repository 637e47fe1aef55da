// Stand-in for the app's backend: meetings (publish steps, drafts, lists, detail), tickets, sign-ups and ticket checks.
package com.belrerel.meeting.apistub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.List;

import static com.belrerel.meeting.apistub.ApiStub.*;
import static com.belrerel.meeting.apistub.Api.*;

final class Meetings {
    static final String[] MD = {"mdId", "meetingId", "meetId", "meetingdetailsId", "meetingDetailsId", "meId", "mid"};

    /** The meeting a row belongs to. */
    static String md(JsonObject r) {
        for (String k : MD) if (str(r, k) != null) return str(r, k);
        return null;
    }

    static String md(Q q) {
        for (String k : MD) if (q.s(k) != null) return q.s(k);
        return q.s("id");
    }

    static List<JsonObject> of(String coll, String mdId) { return all(coll, r -> mdId != null && mdId.equals(md(r))); }

    static JsonObject meeting(String id) { return need("meeting", id); }

    static boolean published(JsonObject m) { return "0".equals(str(m, "drafts")); }

    static List<JsonObject> mine(String uid) { return where("meeting", "createPerson", uid); }

    /** 0 not begun, 1 in progress, 2 ended. */
    static String status(JsonObject m) {
        long now = System.currentTimeMillis(), b = time(str(m, "beginTime")), e = time(str(m, "endTime"));
        return b > now ? "0" : e == 0 || e >= now ? (b == 0 ? "0" : "1") : "2";
    }

    static List<String> split(String s) {
        List<String> l = new ArrayList<>();
        if (s != null) for (String x : s.split("[,，]")) if (!x.trim().isEmpty()) l.add(x.trim());
        return l;
    }

    static JsonArray files(String mdId) { return copies(of("meetFile", mdId)); }

    static String cover(String mdId) {
        for (JsonObject f : of("meetFile", mdId)) if ("1".equals(str(f, "belong"))) return str(f, "fileUrl");
        return null;
    }

    static List<JsonObject> tickets(String mdId) { return of("ticket", mdId); }

    static List<JsonObject> persons(String mdId, String... statuses) {
        List<String> st = java.util.Arrays.asList(statuses);
        return all("person", p -> String.valueOf(mdId).equals(str(p, "mdId")) && (st.isEmpty() || st.contains(str(p, "status"))));
    }

    /** The meeting's details as MeetingDetail reads them. */
    static JsonObject detail(JsonObject m) {
        String id = str(m, "id");
        JsonObject d = m.deepCopy();
        JsonObject type = one("meetingType", r -> id.equals(md(r)));
        List<String> ind = split(str(type, "industry")), typ = split(str(type, "name")), all = new ArrayList<>(ind);
        all.addAll(typ);
        d.add("industryTags", GSON.toJsonTree(ind));
        d.add("typeTags", GSON.toJsonTree(typ));
        d.add("allTags", GSON.toJsonTree(all));
        d.add("meetingFileList", files(id));
        d.addProperty("cover", cover(id));
        d.addProperty("shareImageUrl", cover(id));
        String st = status(m);
        d.addProperty("status", st);
        d.addProperty("statusTag", published(m) ? new String[]{"未开始", "进行中", "已结束"}[num(st, 0)] : "草稿");
        d.addProperty("userName", name(str(m, "createPerson")));
        d.addProperty("mainPic", pic(str(m, "createPerson")));
        return d;
    }

    /** A list item as MeetingShow reads it. */
    static JsonObject show(JsonObject m) {
        String id = str(m, "id");
        JsonObject s = detail(m);
        double min = Double.MAX_VALUE;
        for (JsonObject t : tickets(id)) min = Math.min(min, dbl(t, "price"));
        s.addProperty("rightTag", min == Double.MAX_VALUE ? "" : min == 0 ? "免费" : "¥" + (int) min + "起");
        s.addProperty("ticketName", tickets(id).isEmpty() ? null : str(tickets(id).get(0), "name"));
        s.addProperty("isAuth", idens(str(m, "createPerson")).size() > 0 ? "1" : "0");
        int browse = where("history", "target", id).size();
        s.addProperty("totalBrowseNums", browse);
        s.addProperty("todayBrowseNums", all("history", h -> id.equals(str(h, "target"))
                && String.valueOf(str(h, "createTime")).startsWith(now().substring(0, 10))).size());
        int signed = persons(id, "2", "4").size();
        s.addProperty("signNum", signed);
        s.addProperty("signCount", signed);
        s.addProperty("auditStatus", published(m) ? 1 : 0);
        s.addProperty("psType", 0);
        s.addProperty("guestNums", of("meCompany", id).stream().filter(c -> !"1".equals(str(c, "type"))).count() + "");
        s.addProperty("parterNums", of("meCompany", id).stream().filter(c -> "1".equals(str(c, "type"))).count() + "");
        s.addProperty("contactNum", str(m, "mobile") == null ? "0" : "1");
        s.addProperty("isSetCompany", of("companyType", id).isEmpty() ? 0 : 1);
        s.addProperty("isSetMeeting", one("situation", r -> id.equals(md(r))) == null ? 0 : 1);
        s.addProperty("isSchedules", of("schedule", id).isEmpty() ? 0 : 1);
        int total = tickets(id).stream().mapToInt(t -> num(str(t, "num"), 0)).sum(), checked = persons(id, "4").size();
        s.addProperty("saleRate", total == 0 ? null : String.valueOf(100 * signed / total));
        s.addProperty("signRate", signed == 0 ? null : String.valueOf(100 * checked / signed));
        s.addProperty("isSetCheckTicket", signed > 0 ? 1 : 0);
        s.add("meetHistories", map(newest(where("history", "target", id)), h -> o("userId", str(h, "userId"),
                "userName", name(str(h, "userId")), "mainPic", pic(str(h, "userId")), "createTime", str(h, "createTime"))));
        s.add("meetSignPeople", map(persons(id, "2", "4"), Meetings::holder));
        s.add("draftsVo", full(m));
        return s;
    }

    /** Everything saved for a meeting, as MeetAllResponse reads it. */
    static JsonObject full(JsonObject m) {
        String id = str(m, "id");
        JsonArray guests = new JsonArray(), partners = new JsonArray();
        for (JsonObject c : of("meCompany", id)) ("1".equals(str(c, "type")) ? partners : guests).add(c.deepCopy());
        JsonObject set = one("applySet", r -> id.equals(md(r)));
        // the venues place/getPlacesByMdId recommends for the meeting: the first one's name and their number
        String city = str(m, "address");
        List<JsonObject> places = Places.find(new Q());
        places.sort(Comparator.comparing(p -> city != null && city.contains(String.valueOf(str(get("region", str(p, "cityId")), "name")).replace("市", "")) ? 0 : 1));
        return o("meetingDetails", detail(m), "meetingTypeList", copies(of("meetingType", id)),
                "meTicketList", copies(tickets(id)), "companyTypeList", copies(of("companyType", id)),
                "meetingSituation", one("situation", r -> id.equals(md(r))),  // null until one is written, as the screens expect
                "meCompanyList", o("guestList", guests, "partnerList", partners), "mobile", str(m, "mobile"),
                "schedules", copies(of("schedule", id)), "meetingSetting", set == null ? o("meetSettingList", new JsonArray()) : set.deepCopy(),
                "firstPlaceName", places.isEmpty() ? "" : str(places.get(0), "name"), "total", places.size());
    }

    static JsonObject copy(JsonObject o) { return o == null ? new JsonObject() : o.deepCopy(); }

    /** The signed-in user's view of one meeting (MeetingDetailsShow). */
    static JsonObject detailsShow(JsonObject m, Q q) {
        String id = str(m, "id"), u = q.uid(), owner = str(m, "createPerson");
        if (u != null) save("history", o("userId", u, "target", id, "type", 1));
        JsonObject s = show(m);
        List<JsonObject> held = held(id, u);
        return o("draftsVo", full(m), "signNum", count(held, "4"), "totalBrowseNum", s.get("totalBrowseNums"),
                "todayBrowseNum", s.get("todayBrowseNums"), "auditStatus", published(m) ? 1 : 0,
                "meetingCommentShow", Social.comments(id, "1", 1, 3), "orderPersonList", signUps(id, q),
                "isManager", owner.equals(u) ? 1 : 0, "buyNum", held.size(), "isCollection", Social.collected(u, id),
                "canComment", held.stream().anyMatch(p -> "4".equals(str(p, "status")) || "2".equals(str(p, "status"))) ? 1 : 2,
                "idens", idens(owner), "ticketLabel", label(m, held),
                "userMeetingInfo", o("isMyFollow", Social.follows(u, owner), "fensCount", where("follow", "target", owner).size(),
                        "identiStatus", idens(owner).size() > 0 ? 1 : 0, "mainPic", pic(owner), "name", name(owner),
                        "meetingCount", all("meeting", r -> owner.equals(str(r, "createPerson")) && published(r)).size()));
    }

    /** The user's tickets to the meeting that are bought (signed up, checked, refund asked). */
    static List<JsonObject> held(String mdId, String u) {
        return all("person", p -> mdId.equals(str(p, "mdId")) && String.valueOf(u).equals(str(p, "userId")) && java.util.Arrays.asList("2", "4", "5").contains(str(p, "status")));
    }

    /** A ticket type's taken places (unpaid, signed up, checked, refund asked). */
    static int taken(JsonObject t) { return count(where("person", "ticketId", str(t, "id")), "0", "2", "4", "5"); }

    /**
     * The sign-up button's code, as MeetDetailActivity reads it: 1006 meeting ended, 1005 sold out, 1007 not on sale yet,
     * 1004 sale over, 1001 sign up, 1002 buy more (under a ticket's limit per buyer), 1003 limit reached, 1008 signed up.
     */
    static String label(JsonObject m, List<JsonObject> held) {
        if ("2".equals(status(m))) return "1006";
        long now = System.currentTimeMillis();
        List<JsonObject> ts = tickets(str(m, "id")), open = new ArrayList<>(), selling = new ArrayList<>();
        for (JsonObject t : ts) if (num(str(t, "num"), 0) == 0 || taken(t) < num(str(t, "num"), 0)) open.add(t);
        if (!ts.isEmpty() && open.isEmpty()) return "1005";
        for (JsonObject t : open)
            if (!"2".equals(str(t, "timeType")) || time(str(t, "timeStart")) <= now && time(str(t, "timeEnd")) >= now) selling.add(t);
        if (selling.isEmpty()) return open.stream().anyMatch(t -> time(str(t, "timeStart")) > now) ? "1007" : "1004";
        if (held.isEmpty()) return "1001";
        for (JsonObject t : selling)
            if (num(str(t, "limitEnd"), 0) > held.stream().filter(p -> str(t, "id").equals(str(p, "ticketId"))).count()) return "1002";
        return selling.stream().anyMatch(t -> num(str(t, "limitEnd"), 0) > 0) ? "1003" : "1008";
    }

    /** OrderPersonList: the people signed up for a meeting, one item per buyer. */
    static JsonObject signUps(String id, Q q) {
        List<JsonObject> ps = persons(id, "2", "4");
        List<String> buyers = new ArrayList<>();
        for (JsonObject p : ps) if (!buyers.contains(str(p, "userId"))) buyers.add(str(p, "userId"));
        List<JsonObject> items = new ArrayList<>();
        for (String b : buyers)
            items.add(o("id", b, "name", name(b), "mainPic", pic(b), "peopleCount", "" + ps.stream().filter(p -> b.equals(str(p, "userId"))).count()));
        return o("orderPersonNum", ps.size(), "orderPeople", arr(page(items, q)));
    }

    /** MeetingShowConditions of the given meetings, paged. */
    static JsonObject conditions(List<JsonObject> l, Q q) {
        return o("meetingShowList", map(page(l, q), Meetings::show), "totalCount", l.size(),
                "meetingShowListAuth", new JsonArray(), "meetingShowListAuthTwo", new JsonArray(), "authTotalCount", 0, "authTwoTotalCount", 0);
    }

    /** Published meetings meeting the list conditions of the call. */
    static List<JsonObject> find(Q q) {
        String st = q.s("status");
        String text = q.s("theme") != null ? q.s("theme") : q.s("name") != null ? q.s("name") : q.s("keyword");
        List<JsonObject> l = all("meeting", m -> {
            if (!published(m)) return false;
            JsonObject d = detail(m);
            if (!Social.inCity(m, q) || st != null && !st.equals(str(d, "status"))) return false;
            if (text != null && !has(str(m, "theme"), text) && !d.get("allTags").toString().contains(text)) return false;
            if (q.s("industry") != null && !d.get("industryTags").toString().contains(q.s("industry"))) return false;
            if (q.s("meetingType") != null && !d.get("typeTags").toString().contains(q.s("meetingType"))) return false;
            if (q.s("money") != null) {
                boolean free = tickets(str(m, "id")).stream().allMatch(t -> dbl(t, "price") == 0);
                if (free != "0".equals(q.s("money"))) return false;
            }
            return q.s("time") == null || inTime(time(str(m, "beginTime")), time(str(m, "endTime")), q.s("time"));
        });
        String sort = String.valueOf(q.s("sort"));
        Comparator<JsonObject> c = sort.equals("click") ? Comparator.comparing(m -> -where("history", "target", str(m, "id")).size())
                : sort.equals("partake") ? Comparator.comparing(m -> -persons(str(m, "id"), "2", "4").size())
                : sort.equals("distance") ? Comparator.comparing(m -> dist(m, q))
                : Comparator.comparing((JsonObject m) -> String.valueOf(str(m, "publishTime"))).reversed();
        l.sort(c);
        return l;
    }

    static double dist(JsonObject m, Q q) {
        return dist(m, dbl(q.fields(), "latitude"), dbl(q.fields(), "longitude"));
    }

    /** Kilometres from the point to m's latitude/longitude on the sphere (haversine, Earth radius 6371 km). */
    static double dist(JsonObject m, double la, double lo) {
        double a = Math.toRadians(la), b = Math.toRadians(dbl(m, "latitude")), h = Math.pow(Math.sin((b - a) / 2), 2)
                + Math.cos(a) * Math.cos(b) * Math.pow(Math.sin(Math.toRadians(dbl(m, "longitude") - lo) / 2), 2);
        return 2 * 6371 * Math.asin(Math.sqrt(h));
    }

    /** today, tomorrow, sunday (the weekend), week or month: does the meeting run then? */
    static boolean inTime(long b, long e, String when) {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        long from = c.getTimeInMillis(), day = 86400_000L, to;
        switch (when) {
            case "tomorrow": from += day; to = from + day; break;
            case "sunday":
                while (c.get(Calendar.DAY_OF_WEEK) != Calendar.SATURDAY) c.add(Calendar.DATE, 1);
                from = c.getTimeInMillis(); to = from + 2 * day; break;
            case "week": to = from + 7 * day; break;
            case "month": to = from + 31 * day; break;
            default: to = from + day;
        }
        return b < to && Math.max(b, e) >= from;
    }

    /** A ticket holder as OrderCouponShow / ETicketVo / Sao / SignInfo read it. */
    static JsonObject holder(JsonObject p) {
        JsonObject t = get("ticket", str(p, "ticketId"));
        JsonObject h = p.deepCopy();
        h.addProperty("pid", str(p, "id"));
        h.addProperty("userName", str(p, "name"));
        h.addProperty("userMobile", str(p, "mobile"));
        h.addProperty("ticketName", str(t, "name"));
        h.addProperty("ticketPrice", str(t, "price"));
        h.addProperty("price", str(t, "price"));
        h.addProperty("payMoney", str(t, "price"));
        h.addProperty("ticketType", str(t, "type"));
        h.addProperty("isRefund", str(t, "isRefund"));
        h.addProperty("qrCode", qr(str(p, "tnum")));
        h.addProperty("mainPic", pic(str(p, "userId")));
        h.addProperty("show", "4".equals(str(p, "status")) ? 2 : 1);
        h.addProperty("joinType", "4".equals(str(p, "status")) ? 1 : "6".equals(str(p, "status")) ? 2 : "5".equals(str(p, "status")) ? 3 : 0);
        h.addProperty("des", str(t, "remarks"));
        return h;
    }

    /** The address of the ticket number's QR picture (what the organiser's scanner reads), put in the object store once. */
    static String qr(String tnum) {
        String key = "/qr/" + tnum + ".png";
        try {
            if (!OSS.containsKey(key)) {
                BitMatrix b = new QRCodeWriter().encode(tnum, BarcodeFormat.QR_CODE, 300, 300);
                BufferedImage im = new BufferedImage(b.getWidth(), b.getHeight(), BufferedImage.TYPE_BYTE_BINARY);
                for (int x = 0; x < b.getWidth(); x++) for (int y = 0; y < b.getHeight(); y++) im.setRGB(x, y, b.get(x, y) ? 0xFF000000 : 0xFFFFFFFF);
                ByteArrayOutputStream png = new ByteArrayOutputStream();
                javax.imageio.ImageIO.write(im, "png", png);
                OSS.put(key, png.toByteArray());
            }
            return ossEndpoint() + key;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static JsonObject vo(JsonObject m) {
        JsonObject d = detail(m);
        d.addProperty("meetingName", str(m, "theme"));
        d.addProperty("userMainPic", pic(str(m, "createPerson")));
        return d;
    }

    static void init() {
        // --- publishing: the first step, the other steps, drafts ---
        on("POST meetingdetails/meetingdetails|PATCH meetingdetails/meetingdetails", q -> {
            JsonObject f = q.fields();
            String id = str(f, "id");
            JsonObject m = get("meeting", id);
            if (m != null && !q.me().equals(str(m, "createPerson"))) throw new Fail(400, "无权修改该会议");
            f.addProperty("createPerson", q.me());
            if (m == null) f.addProperty("drafts", "1");
            for (String k : new String[]{"statusTag", "allTags", "industryTags", "typeTags", "meetingFileList", "status"}) f.remove(k);
            return str(save("meeting", f), "id");
        });
        on("DELETE meetingdetails/meetingdetails", q -> del("meeting", "id", md(q)) + "");
        on("PATCH meetingdetails/meetingdetails/drafts", q -> {
            JsonObject m = meeting(md(q));
            if (str(m, "theme") == null || str(m, "beginTime") == null) throw new Fail(400, "请完善会议信息");
            m.addProperty("drafts", "0");
            m.addProperty("publishTime", now());
            return str(m, "id");
        });
        on("PATCH meetingdetails/meetingdetails/drafts/add", q -> {
            JsonObject m = meeting(md(q));
            m.addProperty("drafts", "1");
            m.addProperty("draftsTime", now());
            return str(m, "id");
        });
        on("GET meetingdetails/meetingdetails/drafts", q -> map(newest(all("meeting", m -> !published(m)
                && String.valueOf(q.uid()).equals(str(m, "createPerson")))), m -> {
            JsonObject d = detail(m);
            d.add("meetingFilelist", d.get("meetingFileList"));
            if (!d.has("draftsTime")) d.addProperty("draftsTime", str(m, "createTime"));
            return d;
        }));
        on("PATCH meetingdetails/meetingdetails/drafts/open|GET myMeeting/myMeeting/echo", q -> full(meeting(md(q))));
        on("DELETE meetingdetails/meetingdetails/drafts|DELETE myMeeting/deleteMeetingDetailsById|POST meetingdetailsEnter/deleteMeeting", q -> {
            JsonObject m = meeting(md(q));
            if (!q.me().equals(str(m, "createPerson"))) throw new Fail(400, "无权删除该会议");
            t("meeting").remove(m);
            return "删除成功";
        });
        on("POST meetingdetails/meetingType", q -> {
            JsonObject f = q.fields(), old = one("meetingType", r -> String.valueOf(md(f)).equals(md(r)));
            if (old != null) f.addProperty("id", str(old, "id"));
            return str(save("meetingType", f), "id");
        });
        on("PATCH meetingdetails/meetingType", q -> { merge(need("meetingType", q.s("id")), q.fields()); return new Raw(answer(200, "成功", null)); });
        on("DELETE meetingdetails/meetingType", q -> del("meetingType", "id", q.s("meetingTypeId")) + "");
        on("POST meetingdetails/meTicket", q -> {
            if (q.body.isJsonObject()) return str(save("ticket", q.body.getAsJsonObject()), "id");
            String mdId = null;
            for (JsonElement e : q.arr()) mdId = md(save("ticket", e.getAsJsonObject()));
            return copies(tickets(mdId));
        });
        on("DELETE meetingdetails/meTicket", q -> {
            if (!all("person", p -> String.valueOf(q.s("meTicketId")).equals(str(p, "ticketId"))).isEmpty())
                throw new Fail(400, "该票种已有人报名，不能删除");
            return del("ticket", "id", q.s("meTicketId")) + "";
        });
        on("GET meetingdetails/meTicketList|GET ordermeeting/ordermeeting/ticket", q -> copies(tickets(md(q))));
        on("GET meetingdetails/meetingByConditions", q -> conditions(find(q), q));
        on("POST meetingdetails/companyType|POST meetingdetails/companyTypeCtx", q -> str(save("companyType", q.fields()), "id"));
        on("DELETE meetingdetails/companyType", q -> del("companyType", "id", q.s("companyTypeId")) + "");
        on("GET meetingdetails/companyType", q -> new Raw(answer(200, "成功", copies(of("companyType", q.s("mdId"))))));
        on("POST meetingdetails/companyName", q -> {
            JsonObject c = need("companyType", q.s("companTypeId"));
            JsonArray l = c.has("companyNameList") && c.get("companyNameList").isJsonArray() ? c.getAsJsonArray("companyNameList") : new JsonArray();
            l.add(o("id", id(), "companyName", q.s("companyName")));
            c.add("companyNameList", l);
            return new Raw(answer(200, "成功", null));
        });
        on("DELETE meetingdetails/companyName", q -> {
            for (JsonObject c : t("companyType"))
                if (c.get("companyNameList") != null && c.get("companyNameList").isJsonArray()) {
                    java.util.Iterator<JsonElement> it = c.getAsJsonArray("companyNameList").iterator();
                    while (it.hasNext()) if (String.valueOf(q.s("companyNameId")).equals(str(it.next().getAsJsonObject(), "id"))) it.remove();
                }
            return new Raw(answer(200, "成功", null));
        });
        on("POST meetingdetails/meCompany|POST meetingdetails/meCompanyCtx", q -> {
            // meCompany: the screen's whole list of guests or partners; meCompanyCtx: entries picked from history
            JsonArray l = new JsonArray();
            boolean pick = q.path.endsWith("Ctx");
            for (JsonElement e : pick ? new JsonArray() : q.arr()) {
                JsonObject c = e.getAsJsonObject();
                t("meCompany").removeIf(x -> md(x) != null && md(x).equals(md(c)) && String.valueOf(str(c, "type")).equals(str(x, "type")));
            }
            for (JsonElement e : q.arr()) {
                JsonObject c = e.getAsJsonObject();
                if (str(c, "name") == null || "delete".equals(str(c, "name"))) continue;
                JsonObject old = get("meCompany", str(c, "id"));
                if (pick && old != null && !String.valueOf(md(c)).equals(md(old))) c.remove("id");
                if (!c.has("type")) c.addProperty("type", c.has("technical") ? 2 : 1);
                if (str(c, "createPerson") == null) c.addProperty("createPerson", q.me());
                l.add(save("meCompany", c));
            }
            return q.path.endsWith("Ctx") ? l : "保存成功";
        });
        on("DELETE meetingdetails/meCompany", q -> del("meCompany", "id", q.s("meCompanyId")) + "");
        on("PATCH meetingdetails/updateMeCompany", q -> { merge(need("meCompany", q.s("id")), q.fields()); return new Raw(answer(200, "成功", null)); });
        on("POST meetingdetails/addMeCompanyFile", q -> {
            for (JsonElement e : q.arr()) {
                JsonObject f = e.getAsJsonObject(), c = get("meCompany", str(f, "fkCompanyId"));
                save("meetFile", f);
                if (c != null) {
                    JsonArray l = c.has("files") && c.get("files").isJsonArray() ? c.getAsJsonArray("files") : new JsonArray();
                    l.add(f);
                    c.add("files", l);
                }
            }
            return "保存成功";
        });
        on("POST meetingdetails/meCompanyList", q -> new Raw(answer(200, "成功", copies(where("meCompany", "meId", q.s("id"), "type", q.s("type"))))));
        on("GET meetingdetails/meCompanyList/history", q -> {
            List<JsonObject> l = all("meCompany", c -> String.valueOf(q.uid()).equals(str(c, "createPerson")));
            JsonArray g = new JsonArray(), p = new JsonArray();
            for (JsonObject c : page(l, q)) ("1".equals(str(c, "type")) ? p : g).add(c.deepCopy());
            return o("total", l.size(), "meCompanyForGuests", g, "meCompanyForPartners", p);
        });
        on("POST meetingdetails/meetingSituation", q -> {
            JsonObject f = q.fields(), old = one("situation", r -> String.valueOf(md(f)).equals(md(r)));
            if (old != null) f.addProperty("id", str(old, "id"));
            return str(save("situation", f), "id");
        });
        on("GET meetingdetails/meetingSituation", q -> new Raw(answer(200, "成功", copy(one("situation", r -> String.valueOf(q.s("meetingSituationId")).equals(str(r, "id")))))));
        on("DELETE meetingdetails/meetingSituation", q -> new Raw(answer(200, "成功", del("situation", "id", q.s("meetingSituationId")))));
        on("POST meetingdetails/saveMeetingSchedule", q -> saveAll("schedule", q));
        on("POST meetingdetails/addMeetingSetting", q -> {
            JsonObject f = q.fields();
            t("applySet").removeIf(r -> String.valueOf(md(f)).equals(md(r)));
            return str(save("applySet", f), "id");
        });
        on("GET meetingdetails/findMeetingSetting", q -> {
            JsonObject s = one("applySet", r -> String.valueOf(q.s("meetingId")).equals(md(r)));
            // name and mobile are asked of every attendee; the publisher's settings add to them
            JsonArray l = map(java.util.Arrays.asList("姓名:name", "手机号:mobile"), f -> o("name", f.split(":")[0], "engName", f.split(":")[1], "isXuan", 1));
            if (s != null && s.get("meetSettingList") != null && s.get("meetSettingList").isJsonArray()) l.addAll(s.getAsJsonArray("meetSettingList"));
            return l;
        });
        on("POST meetingdetails/meetingdetails/contact", q -> { meeting(q.s("mdId")).addProperty("mobile", q.s("mobile")); return "保存成功"; });
        on("POST meetingdetails/meetingdetailskeyword", q -> save("keyword", q.fields()).deepCopy());
        on("PATCH meetingdetails/meetingdetails/isSendMsg", q -> { meeting(q.s("mdId")).addProperty("isSendMsg", q.s("isSendMsg")); return "设置成功"; });
        // files of a meeting: pictures (belong 1 cover, 2 pictures) replace the old ones; attachments (belong 3) are added
        on("POST file/oMeeting/sourcePlus|POST file/oMeeting|POST file/oMeeting/source", q -> {
            JsonArray l = q.arr();
            if (q.path.endsWith("Plus") && l.size() > 0) {
                String id = md(l.get(0).getAsJsonObject());
                t("meetFile").removeIf(f -> id != null && id.equals(md(f)) && !"3".equals(str(f, "belong")));
            }
            saveAll("meetFile", q);
            return "上传成功";
        });
        // an enterprise meeting's files (belong 4): a list replaces the files of its type; a "delete" entry only clears them
        on("POST meetingdetailsEnter/sourcePlusEnter", q -> {
            for (JsonElement e : q.arr()) t("meetFile").removeIf(f -> String.valueOf(md(e.getAsJsonObject())).equals(md(f)) && "4".equals(str(f, "belong"))
                    && String.valueOf(str(e.getAsJsonObject(), "fileType")).equals(str(f, "fileType")));
            for (JsonElement e : q.arr()) if (str(e.getAsJsonObject(), "fileUrl") != null && !"delete".equals(str(e.getAsJsonObject(), "fileUrl"))) save("meetFile", e.getAsJsonObject());
            return "上传成功";
        });
        on("GET file/oMeeting", q -> copies(where("meetFile", "mrid", q.s("mrid"))));
        on("GET meetingdetailsEnter/findMeetingFileByMdId", q -> files(q.s("mdId")));
        on("GET meetingdetails/meetingdetails/keyword", q -> {
            List<String> words = new ArrayList<>();
            for (JsonObject k : t("keyword")) if (str(k, "word") != null && !words.contains(str(k, "word"))) words.add(str(k, "word"));
            for (JsonObject m : newest(all("meeting", Meetings::published))) if (words.size() < 10) words.add(str(m, "theme"));
            return GSON.toJsonTree(words);
        });

        // --- lists and the detail page ---
        on("GET meetingdetails/meetingdetailsListByName", q -> conditions(find(q), q));
        on("GET meetingdetails/meetingdetailsListByGoodMeeting", q -> {
            List<JsonObject> l = find(q);
            l.removeIf(m -> str(m, "id").equals(q.s("meetingId")) || str(m, "id").equals(q.s("mdId")) || "2".equals(status(m)));
            return conditions(l, q);
        });
        on("GET meetingdetails/meetingdetailsListByGoodMeetingMan", q -> {
            String u = q.uid();
            List<JsonObject> l = newest(all("meeting", m -> published(m) && u != null && (u.equals(str(m, "createPerson"))
                    || !where("accredit", "meetid", str(m, "id"), "personmobile", str(user(u), "mobile")).isEmpty())));
            return conditions(l, q);
        });
        on("GET meetingdetails/meetingdetailsListByCollectionCtx", q -> {
            String u = q.uid();
            return conditions(all("meeting", m -> published(m) && (Social.collected(u, str(m, "id")) == 1
                    || Social.follows(u, str(m, "createPerson")) == 1)), q);
        });
        on("GET meetingdetails/meetingDetailsById|GET meetingdetails/meetingDetailsByIdPlus", q -> detailsShow(meeting(q.s("id")), q));
        on("GET ordermeeting/ordermeeting/person/list", q -> signUps(q.s("mdId"), q));
        on("GET history/history/list", q -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject h : newest(where("history", "userId", q.uid(), "type", "1"))) {
                JsonObject m = get("meeting", str(h, "target"));
                if (m != null && !l.contains(m)) l.add(m);
            }
            return conditions(l, q);
        });
        on("DELETE history/history", q -> { del("history", "target", q.s("id")); return new JsonObject(); });

        // --- sign-up orders: per person a ticket holder; paying is not possible here (answers unpaid) ---
        on("POST ordermeeting/ordermeeting", q -> {
            JsonObject b = q.fields();
            JsonObject m = meeting(md(b)), t = need("ticket", str(b, "ticketId"));
            if (!published(m) || "2".equals(status(m))) throw new Fail(400, "会议已结束或未发布");
            JsonArray ps = b.has("orderMeetingPersonList") ? b.getAsJsonArray("orderMeetingPersonList") : new JsonArray();
            if (ps.size() == 0) throw new Fail(400, "请添加参会人");
            int left = num(str(t, "num"), 0) - persons(str(m, "id"), "0", "2", "4", "5").stream()
                    .filter(p -> str(t, "id").equals(str(p, "ticketId"))).mapToInt(p -> 1).sum();
            if (num(str(t, "num"), 0) > 0 && left < ps.size()) throw new Fail(400, "余票不足");
            double price = dbl(t, "price");
            JsonObject order = save("order", o("mdId", str(m, "id"), "ticketId", str(t, "id"), "createPerson", q.me(),
                    "status", price == 0 ? 0 : 0, "sumMoney", price * ps.size(), "expireTime", 15 * 60));
            for (JsonElement e : ps) {
                JsonObject p = e.getAsJsonObject().deepCopy();
                p.remove("status");
                merge(p, o("orderId", str(order, "id"), "mdId", str(m, "id"), "ticketId", str(t, "id"), "userId", q.me(),
                        "status", 0, "tnum", String.format("%08d", RND.nextInt(100000000)), "isSao", 0));
                save("person", p);
            }
            return str(order, "id");
        });
        on("PATCH ordermeeting/ordermeeting/pay/free", q -> {
            JsonObject order = need("order", q.s("orderId"));
            if (dbl(order, "sumMoney") > 0) throw new Fail(400, "订单未支付");
            setStatus(order, 2);
            JsonObject m = meeting(str(order, "mdId"));
            Social.msg(str(m, "createPerson"), "apply", "新的报名", name(str(order, "createPerson")) + "报名了" + str(m, "theme"), str(m, "id"), str(order, "id"));
            return "报名成功";
        });
        on("POST orderPay/Pay|POST placeCtx/pay", q -> { throw new Fail(400, "暂不支持在线支付，订单未支付"); });
        on("GET ordermeeting/ordermeeting", q -> {
            JsonObject order = need("order", q.s("id")), t = get("ticket", str(order, "ticketId"));
            JsonArray ps = map(where("person", "orderId", str(order, "id")), JsonObject::deepCopy);
            JsonObject om = order.deepCopy();
            om.add("orderMeetingPersonList", ps);
            return o("orderMeeting", om, "meetingShow", show(meeting(str(order, "mdId"))), "meTicket", copy(t),
                    "personNum", ps.size(), "sumMoney", dbl(order, "sumMoney"), "totalMoney", str(order, "sumMoney"),
                    "serviceMoney", "0", "serviceMoneyDetail", "");
        });
        on("GET ordermeeting/ordermeeting/nopay", q -> {
            JsonObject order = one("order", r -> String.valueOf(q.s("userId")).equals(str(r, "createPerson")) && "0".equals(str(r, "status")));
            return order == null ? new JsonObject() : o("orderMeeting", order.deepCopy(), "meetingShow", show(meeting(str(order, "mdId"))));
        });
        on("PATCH ordermeeting/ordermeeting/cancel|DELETE ordermeeting/ordermeeting", q -> {
            JsonObject order = need("order", q.s("id"));
            if (!"0".equals(str(order, "status"))) throw new Fail(400, "订单不能取消");
            setStatus(order, 8);
            return "订单已取消";
        });
        on("PATCH ordermeeting/ordermeeting", q -> {
            JsonObject p = need("person", q.s("id"));
            if (!"2".equals(str(p, "status"))) throw new Fail(400, "该票不能退款");
            mark(p, 5);
            p.addProperty("refund", q.s("refund"));
            return new Raw(answer(200, "已申请退款", null));
        });
        on("PATCH ordermeeting/ordermeetingAgain", q -> {
            JsonObject p = need("person", q.s("id"));
            if ("5".equals(str(p, "status"))) mark(p, 2);
            return new Raw(answer(200, "已撤销退款", null));
        });
        on("POST orderPay/agreeRefund", q -> {
            for (JsonElement e : q.fields().has("orderIdStr") ? q.fields().getAsJsonArray("orderIdStr") : new JsonArray()) {
                JsonObject p = get("person", e.getAsString());
                if (p != null && "5".equals(str(p, "status"))) mark(p, 6);
            }
            return new Raw(answer(200, "已同意退款", null));
        });
        on("GET meetingdetails/meTicket", q -> {
            JsonObject order = need("order", q.s("orderId"));
            List<JsonObject> ps = where("person", "orderId", str(order, "id"));
            JsonObject m = meeting(str(order, "mdId"));
            return o("meetingShowVo", vo(m), "orderCouponShowList", map(ps, Meetings::holder), "sumMoney", dbl(order, "sumMoney"),
                    "payMoney", dbl(order, "sumMoney"), "serviceMoney", 0, "buyNum", ps.size(),
                    "isMyFollow", Social.follows(q.uid(), str(m, "createPerson")), "idens", idens(str(m, "createPerson")),
                    "ticketLabel", label(m, held(str(m, "id"), q.uid())));
        });
        on("GET meetingdetails/meETicket", q -> {
            JsonObject order = need("order", q.s("orderId"));
            List<JsonObject> ps = all("person", p -> str(order, "id").equals(str(p, "orderId")) && !"0".equals(str(p, "status")) && !"8".equals(str(p, "status")));
            return o("meetingShowVo", vo(meeting(str(order, "mdId"))), "orderMeetingList", map(ps, Meetings::holder));
        });
        on("GET myMeeting/myMeeting/myCoupon", q -> {
            String st = q.s("status");
            List<JsonObject> l = newest(all("order", r -> String.valueOf(q.uid()).equals(str(r, "createPerson"))
                    && (st == null || st.equals(str(r, "status")))));
            return o("myCoupons", map(page(l, q), r -> {
                JsonObject m = get("meeting", str(r, "mdId")), t = get("ticket", str(r, "ticketId"));
                List<JsonObject> ps = where("person", "orderId", str(r, "id"));
                JsonObject c = vo(m == null ? o("id", str(r, "mdId")) : m);
                merge(c, o("mdId", str(r, "mdId"), "orderId", str(r, "id"), "status", num(str(r, "status"), 0), "ticketName", str(t, "name"),
                        "price", dbl(t, "price"), "payMoney", str(r, "sumMoney"), "ticketNum", ps.size() + "", "show", 1,
                        "signNum", ps.stream().filter(p -> "4".equals(str(p, "status"))).count() + "",
                        "comment", !where("comment", "mdId", str(r, "mdId"), "userFrom", q.uid()).isEmpty()));
                return c;
            }));
        });
        on("GET ordermeeting/findSignUpInfos|GET ordermeeting/ticketReceipt", q -> {
            String id = q.s("meetingId") != null ? q.s("meetingId") : md(q);
            List<JsonObject> ps = persons(id);
            List<JsonObject> l = all("person", p -> String.valueOf(id).equals(str(p, "mdId")) && !"8".equals(str(p, "status"))
                    && (q.s("tickName") == null || q.s("tickName").equals(str(get("ticket", str(p, "ticketId")), "name"))));
            JsonArray names = new JsonArray();
            tickets(id).forEach(t -> names.add(str(t, "name")));
            return o("signUpInfos", map(page(l, q), p -> {
                JsonObject h = holder(p);
                h.addProperty("status", new String[]{"待付款", "", "报名成功", "", "已签到", "退款中", "已退款", "", "已取消"}[num(str(p, "status"), 0)]);
                return h;
            }), "total", l.size() + "", "ticketList", names, "successSignCount", count(ps, "2", "4"), "waitPaymentCount", count(ps, "0"),
                    "refundAmountCount", count(ps, "5", "6"), "alreadyCheckTicketCount", count(ps, "4"), "waitCheckTicketCount", count(ps, "2"));
        });
        on("GET ordermeeting/findSignUpDetailById", q -> {
            JsonObject p = one("person", r -> String.valueOf(q.s("meetingId")).equals(str(r, "mdId")) && String.valueOf(q.s("mobile")).equals(str(r, "mobile")));
            if (p == null) throw new Fail(400, "未找到报名信息");
            JsonObject h = holder(p);
            merge(h, o("paymentAmount", str(h, "price"), "signUpTime", str(p, "createTime")));
            return h;
        });
        on("GET ordermeeting/findPeopleReceipt", q -> o("list", new JsonArray(), "total", 0, "unreadCount", 0, "isReceipt", "0"));
        on("GET myMeeting/findMeetingRefundOrder", q -> {
            JsonObject p = need("person", q.s("pId"));
            JsonObject h = holder(p);
            h.addProperty("status", str(p, "status"));
            return h;
        });

        // --- people a user keeps for inviting (ticket joins) and for signing up (order people) ---
        on("POST meetingdetails/meetingdetails/addmeetingticketjoin", q -> {
            saveAll("ticketJoin", q, "createPerson", q.me());
            return copies(where("ticketJoin", "createPerson", q.me()));
        });
        on("DELETE meetingdetails/meetingdetails/delmeetingticketjoin", q -> {
            for (JsonElement e : q.arr()) del("ticketJoin", "id", e.getAsString());
            return copies(where("ticketJoin", "createPerson", q.me()));
        });
        on("GET meetingdetails/meetingdetails/joinhistory", q -> o("list", copies(page(newest(where("ticketJoin", "createPerson", q.uid())), q))));
        on("POST meetingdetails/meetingTicketJoin|POST meetingdetails/meetingTicketJoinAgain", q -> {
            JsonElement in = new com.google.gson.JsonParser().parse(String.valueOf(q.s("meetingTicketJoinList")));
            JsonArray l = in.isJsonArray() ? in.getAsJsonArray() : new JsonArray();
            for (JsonElement e : l) {
                JsonObject j = e.getAsJsonObject();
                merge(j, o("meetingdetailsId", q.s("meetingDetailsId"), "createPerson", q.uid()));
                if (q.s("meTicketId") != null) j.addProperty("metickettypeId", q.s("meTicketId"));
                save("invited", j);
            }
            return new Raw(answer(200, "成功", copies(of("invited", q.s("meetingDetailsId")))));
        });
        on("DELETE meetingdetails/meetingTicketJoin", q -> new Raw(answer(200, "成功", del("invited", "id", q.s("meetingTicketJoinIdList")))));
        on("GET meetingdetails/joinList", q -> new Raw(answer(200, "成功", copies(where("invited", "metickettypeId", q.s("meTicketId"))))));
        on("GET meetingdetails/meTicketJoin|GET meetingdetails/meTicketJoinList", q -> new Raw(answer(200, "成功",
                copies(where("invited", "meetingdetailsId", q.s("mdId"), "createPerson", q.s("userId"))))));
        on("GET meetingdetails/meetingTypeList", q -> new Raw(answer(200, "成功", copies(of("meetingType", q.s("meetingId"))))));
        on("GET meetingdetails/SignSuccessShow", q -> new Raw(answer(200, "成功", map(where("person", "orderId", q.s("orderId")), Meetings::holder))));
        on("POST ordermeeting/ordermeeting/history|POST meetingdetails/meetingdetails/addorderpersonhistory", q -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : q.arr()) {
                JsonObject p = e.getAsJsonObject();
                if (str(p, "user") == null) p.addProperty("user", q.me());
                JsonObject same = one("applyPerson", x -> String.valueOf(str(p, "user")).equals(str(x, "user")) && String.valueOf(str(p, "mobile")).equals(str(x, "mobile")));
                if (same != null && str(p, "id") == null) p.addProperty("id", str(same, "id"));
                out.add(save("applyPerson", p).deepCopy());
            }
            return q.path.startsWith("ordermeeting") ? "保存成功" : copies(where("applyPerson", "user", q.me()));
        });
        on("GET ordermeeting/ordermeeting/history", q -> copies(where("applyPerson", "user", q.s("userId"))));
        on("DELETE meetingdetails/ordermeeting/deletehistory", q -> {
            for (JsonElement e : q.arr()) del("applyPerson", "id", e.getAsString());
            return "已删除";
        });

        // --- ticket check at the door ---
        on("GET ordermeeting/ordermeeting/saoInfo", q -> sao(ticket(q)));
        on("PATCH ordermeeting/ordermeeting/sao", q -> {
            JsonObject p = ticket(q);
            if (!q.me().equals(str(meeting(str(p, "mdId")), "createPerson"))) throw new Fail(400, "无验票权限");
            if ("1".equals(str(p, "isSao"))) return new Raw(answer(400, "该票已验过", sao(p)));
            p.addProperty("isSao", 1);
            mark(p, 4);
            p.addProperty("saoTime", now());
            p.addProperty("saoUser", q.me());
            return sao(p);
        });
        on("GET ordermeeting/ordermeeting/saoList", q -> {
            List<JsonObject> l = newest(all("person", p -> String.valueOf(q.s("mdId")).equals(str(p, "mdId"))
                    && (q.s("isSao") == null || q.s("isSao").equals(str(p, "isSao"))) && ("2".equals(str(p, "status")) || "4".equals(str(p, "status")))));
            return o("totalCount", l.size(), "saoList", map(page(l, q), Meetings::sao));
        });
        on("GET ordermeeting/ordermeeting/saoPerson", q -> map(all("person", p -> String.valueOf(q.s("mdId")).equals(str(p, "mdId"))
                && ("2".equals(str(p, "status")) || "4".equals(str(p, "status")))
                && (has(str(p, "tnum"), q.s("tNum")) || has(str(p, "mobile"), q.s("tNum")) || has(str(p, "name"), q.s("tNum")))), Meetings::sao));

        // --- my meetings ---
        on("GET myMeeting/myMeeting/list", q -> {
            List<JsonObject> mine = mine(q.uid()), pub = new ArrayList<>();
            for (JsonObject m : mine) if (published(m)) pub.add(m);
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject m : newest(pub)) if (q.s("status") == null || q.s("status").equals(status(m))) l.add(m);
            return o("notBeginCount", pub.stream().filter(m -> "0".equals(status(m))).count(),
                    "beginingCount", pub.stream().filter(m -> "1".equals(status(m))).count(),
                    "overCount", pub.stream().filter(m -> "2".equals(status(m))).count(),
                    "draftsNum", mine.size() - pub.size(), "totalCount", l.size(), "myMeetingDetailList", map(page(l, q), m -> {
                        JsonObject d = show(m);
                        double min = tickets(str(m, "id")).stream().mapToDouble(t -> dbl(t, "price")).min().orElse(0);
                        double max = tickets(str(m, "id")).stream().mapToDouble(t -> dbl(t, "price")).max().orElse(0);
                        merge(d, o("mdId", str(m, "id"), "cuser", userView(user(str(m, "createPerson"))), "minPrice", "" + min, "maxPrice", "" + max,
                                "browseSum", d.get("totalBrowseNums").getAsString(), "signSum", d.get("signNum").getAsString(),
                                "shareSum", "" + where("share", "targetId", str(m, "id")).size()));
                        return d;
                    }));
        });
        on("GET myMeeting/myMeeting", q -> {
            JsonObject m = meeting(q.s("mdId")), s = show(m);
            String id = str(m, "id");
            // dataPerfect: the share of the parts the meeting home marks as set or added (its seven rows), in percent
            int parts = 0, rest = 0;
            for (String k : new String[]{"isSetCompany", "isSetMeeting", "isSchedules", "guestNums", "parterNums"}) if (num(str(s, k), 0) > 0) parts++;
            parts += (where("meetFile", "mdId", id, "belong", "3").isEmpty() ? 0 : 1) + (str(m, "mobile") == null ? 0 : 1);
            for (JsonObject t : tickets(id)) rest += Math.max(0, num(str(t, "num"), 0) - taken(t));
            double income = persons(id, "2", "4").stream().mapToDouble(p -> dbl(get("ticket", str(p, "ticketId")), "price")).sum();
            return o("theme", str(m, "theme"), "beginTime", str(m, "beginTime"), "endTime", str(m, "endTime"), "status", status(m),
                    "draftsVo", full(m), "browseSum", s.get("totalBrowseNums"), "browseNew", s.get("todayBrowseNums"),
                    "shareSum", where("share", "targetId", id).size(), "signSum", s.get("signNum"), "incomeSum", income,
                    "contactNum", str(m, "mobile") == null ? 0 : 1, "isSetCompany", s.get("isSetCompany"), "isSetMeeting", s.get("isSetMeeting"),
                    "isSetSchedule", s.get("isSchedules"), "guestNums", num(str(s, "guestNums"), 0), "parterNums", num(str(s, "parterNums"), 0),
                    "isUploadFile", where("meetFile", "mdId", id, "belong", "3").isEmpty() ? 0 : 1, "isSendMsg", num(str(m, "isSendMsg"), 0),
                    "refund", map(persons(id, "5"), Meetings::holder), "confirmJoinMeetSum", persons(id, "2", "4").size(),
                    "authorizationManyNumber", where("accredit", "meetid", id).size(), "authorizationNumber",
                    where("accredit", "meetid", id).stream().map(a -> str(a, "personmobile")).distinct().count() + "",
                    "dataPerfect", 100 * parts / 7, "restNormalTicket", rest,
                    "isInfinite", tickets(id).stream().anyMatch(t -> num(str(t, "num"), 0) == 0) ? "-1" : "0");
        });
        on("GET myMeeting/queryCreditManagement", q -> {
            String id = md(q);
            // the paid tickets sold (signed up or checked): 已售出收费票 and the income rows
            List<JsonObject> ps = persons(id, "2", "4");
            ps.removeIf(p -> dbl(get("ticket", str(p, "ticketId")), "price") == 0);
            JsonArray names = new JsonArray();
            tickets(id).forEach(t -> names.add(str(t, "name")));
            double sum = 0;
            for (JsonObject p : ps) sum += dbl(get("ticket", str(p, "ticketId")), "price");
            return o("meTicketList", copies(tickets(id)), "ticketNames", names, "refundCount", persons(id, "5", "6").size(),
                    "totalCount", ps.size(), "totalIncome", String.valueOf(sum), "meetIncomes", map(page(ps, q), p ->
                            o("ticketName", str(get("ticket", str(p, "ticketId")), "name"), "tradeTime", str(p, "createTime"),
                                    "payMoney", str(get("ticket", str(p, "ticketId")), "price"))));
        });
        on("GET excel/selectIsHaveSignExcel", q -> o("isHaveExcel", persons(q.s("meetingId")).isEmpty() ? 0 : 1, "isHavePdf", 0));
        on("GET excel/signMeeting|GET excel/signReceipt", q -> o("fileUrl", null, "sourceName", "签到表.xls", "size", persons(md(q), "2", "4").size()));
        on("POST meetingdetails/findMeetByJoinStatus|POST meetingdetails/findMeetSignPersons", q -> {
            String id = md(q);
            List<JsonObject> ps = persons(id, "2", "4"), invited = new ArrayList<>();
            JsonArray names = new JsonArray();
            tickets(id).forEach(t -> names.add(str(t, "name")));
            // 我邀请的: the signed-up people whose mobile the publisher invited (price as MeetSign shows it, "0.00" free)
            java.util.function.Function<JsonObject, JsonElement> row = p -> {
                JsonObject h = holder(p);
                merge(h, o("isInvite", invited.contains(p) ? "1" : "0", "price", String.format(java.util.Locale.ROOT, "%.2f", dbl(h, "price"))));
                return h;
            };
            for (JsonObject p : ps) if (str(p, "mobile") != null && !where("invited", "meetingdetailsId", id, "personMobile", str(p, "mobile")).isEmpty()) invited.add(p);
            Q iq = new Q();
            merge(iq.p, o("pageNum", q.s("invitePageNum"), "pageSize", q.s("invitePageSize")));
            return o("meTicketList", copies(tickets(id)), "ticketNames", names, "totalCount", ps.size(), "inviteTotalCount", invited.size(),
                    "meetSignPeoples", map(page(ps, q), row), "meetSignPeoplesInvite", map(page(invited, iq), row));
        });
    }

    static int count(List<JsonObject> ps, String... st) {
        return (int) ps.stream().filter(p -> java.util.Arrays.asList(st).contains(str(p, "status"))).count();
    }

    static void setStatus(JsonObject order, int st) {
        order.addProperty("status", st);
        for (JsonObject p : where("person", "orderId", str(order, "id"))) p.addProperty("status", st);
    }

    /** A ticket's new status; its order follows its tickets: refund asked, else checked, else signed up, else refunded. */
    static void mark(JsonObject p, int st) {
        p.addProperty("status", st);
        JsonObject order = get("order", str(p, "orderId"));
        List<JsonObject> ps = order == null ? new ArrayList<>() : where("person", "orderId", str(order, "id"));
        for (String s : new String[]{"5", "4", "2", "6"}) if (count(ps, s) > 0) { order.addProperty("status", num(s, 0)); return; }
    }

    static JsonObject ticket(Q q) {
        JsonObject p = one("person", r -> String.valueOf(q.s("tNum")).equals(str(r, "tnum")) && String.valueOf(q.s("mdId")).equals(str(r, "mdId")));
        // TicketCheckActivity reads 400 as "no right to check tickets": a ticket that cannot be checked is a 404 (its error path)
        if (p == null) throw new Fail(404, "无效的电子票");
        if (!"2".equals(str(p, "status")) && !"4".equals(str(p, "status"))) throw new Fail(404, "该票未报名成功");
        return p;
    }

    static JsonObject sao(JsonObject p) {
        JsonObject s = holder(p);
        s.add("meetingShow", show(meeting(str(p, "mdId"))));
        return s;
    }
}
