/*
 * Runs the meeting sign-up flow end to end under Robolectric. Static helpers send JSON to an HTTP
 * API whose base URL comes from the meeting.api.url system property, register and log in new
 * users, and publish a meeting with tickets. The tests then walk the app's screens from
 * ChooseTicketActivity, using next to reach each activity a click starts. Each test calls publish
 * first, which records the publisher's mobile in organizer, then signIn, then signUp. It then
 * checks the screen reached, the latest toast or dialog, and the orders that myOrders reads back.
 * publishAsking relies on that organizer, so it must run after publish.
 */
package com.belrerel.meeting.signup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.belrerel.meeting.AppTest;
import com.belrerel.meeting.R;
import com.belrerel.meeting.apistub.ApiStub;
import com.belrerel.meeting.bean.MeetingDetail;
import com.belrerel.meeting.bean.MeetingTicket;
import com.belrerel.meeting.manager.UserInfoManager;
import com.belrerel.meeting.meetingtopicpublish.AddTicketPatternActivity;
import com.belrerel.meeting.meetingtopicshow.AddHistoryPeopleInfoActivity;
import com.belrerel.meeting.meetingtopicshow.ChooseTicketActivity;
import com.belrerel.meeting.meetingtopicshow.MeetingApplySucceedActivity;
import com.belrerel.meeting.mine.ElectricActivity;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Random;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Meeting sign-up: a meeting published through the API, a signed-in user picks a ticket, adds an attendee, gets the e-ticket. */
public class SignUpTest extends AppTest {
    /**
     * A single client serves every api call, so its connection pool is reused across requests.
     */
    static final OkHttpClient HTTP = new OkHttpClient();
    static final Random RND = new Random();
    /** The mobile of the user who published the last meeting. */
    static String organizer;

    /** One call to the API stand-in; answers the whole {code, msg, data}. */
    static JsonObject api(String verb, String path, String token, JsonElement body) throws Exception {
        // The path is appended to the property value as it stands, and no path here starts with a
        // slash, so the property value must end with one.
        Request.Builder b = new Request.Builder().url(System.getProperty("meeting.api.url") + path);
        // Calls made with a null token go out without the APP-User-Token header, as the login,
        // meeting lookup, e-ticket and order calls do.
        if (token != null) b.header("APP-User-Token", token);
        // OkHttp rejects a body on GET, so GET sends none. Every other verb sends JSON, and "{}"
        // when body is null, because OkHttp requires a body for POST and PATCH, such as the drafts
        // PATCH in publish.
        RequestBody rb = verb.equals("GET") ? null : RequestBody.create(MediaType.parse("application/json"), body == null ? "{}" : body.toString());
        // try-with-resources closes the response, which frees its connection even when parsing
        // throws.
        try (okhttp3.Response r = HTTP.newCall(b.method(verb, rb).build()).execute()) {
            // The body is parsed whatever the HTTP status, and callers dig into data themselves. A
            // body that is not a JSON object makes getAsJsonObject throw.
            return new JsonParser().parse(r.body().string()).getAsJsonObject();
        }
    }

    /** Registers a user through the API (SMS code as the phone would show it); answers the mobile. */
    static String register(String mobile) throws Exception {
        api("POST", "user/sendSms?type=register&mobile=" + mobile, null, null);
        // Every user gets the same password, which token later sends. Neither answer is checked,
        // so a failed registration only surfaces when token is called.
        api("POST", "user/register?mobile=" + mobile + "&password=secret1&mobileCode=" + ApiStub.smsCode(mobile), null, null);
        return mobile;
    }

    /**
     * Takes the access token from data.tokenMap.access_token. If a login answer lacks data,
     * getAsJsonObject returns null and the chain throws instead of returning.
     */
    static String token(String mobile) throws Exception {
        return api("POST", "user/login?mobile=" + mobile + "&password=secret1", null, null)
                .getAsJsonObject("data").getAsJsonObject("tokenMap").get("access_token").getAsString();
    }

    /** A published meeting of another user with the given tickets {name, price, num}; answers its id. */
    static String publish(Object[]... tickets) throws Exception {
        // Each call registers a new organizer from newMobile and overwrites organizer, so the
        // meeting belongs to a different user from the one signIn signs in.
        String t = token(organizer = register(newMobile()));
        JsonObject m = new JsonObject();
        m.addProperty("theme", "测试大会");
        m.addProperty("beginTime", "2030-05-01 09:00");
        m.addProperty("endTime", "2030-05-02 18:00");
        m.addProperty("address", "上海市浦东新区");
        // The create call answers the new meeting's id as a plain string in data, and each ticket
        // below carries that id.
        String id = api("POST", "meetingdetails/meetingdetails", t, m).get("data").getAsString();
        JsonArray l = new JsonArray();
        for (Object[] k : tickets) {
            JsonObject o = new JsonObject();
            o.addProperty("meetingdetailsId", id);
            o.addProperty("name", (String) k[0]);
            o.addProperty("price", (Number) k[1]);
            // Each ticket array is {name, price, num}. The type is 0 when the price is 0 and 1
            // otherwise, so {"免费票", 0, 10} gives a type 0 ticket with 10 seats, and a price of 9.9
            // gives type 1.
            o.addProperty("type", ((Number) k[1]).doubleValue() == 0 ? 0 : 1);
            o.addProperty("num", (Number) k[2]);
            l.add(o);
        }
        // All tickets are sent in one call as a JSON array.
        api("POST", "meetingdetails/meTicket", t, l);
        // Runs last, once the meeting and its tickets exist; its answer is not checked.
        api("PATCH", "meetingdetails/meetingdetails/drafts?mdId=" + id, t, null);
        return id;
    }

    /** Taps a view, then lets the screen answer (butterknife takes one tap per frame). */
    static void tap(Activity a, int id) {
        a.findViewById(id).performClick();
        // Tests that tap the same screen twice, such as bt_checkall and then bt_add, depend on
        // this settle coming between the taps.
        settle();
    }

    /** Clicks the list row that shows the text. */
    static void clickItem(Activity a, String text) {
        // The text must lie inside a RecyclerView row. The loop climbs from the text view to the
        // RecyclerView's direct child.
        View v = viewWithText(a.getWindow().getDecorView(), text);
        while (!(v.getParent() instanceof android.support.v7.widget.RecyclerView)) v = (View) v.getParent();
        // The click goes to that row view, not to the inner text view.
        v.performClick();
        settle();
    }

    /** ChooseTicketActivity with the extras MeetDetailActivity gives it. */
    static Activity chooseTicket(String mdId) throws Exception {
        // The lookup needs no token. The meeting sits at data.draftsVo.meetingDetails and is
        // rebuilt with Gson as a MeetingDetail for the meet extra.
        JsonElement d = api("GET", "meetingdetails/meetingDetailsById?id=" + mdId, null, null)
                .getAsJsonObject("data").getAsJsonObject("draftsVo").get("meetingDetails");
        Intent i = new Intent().putExtra("meet", new Gson().fromJson(d, MeetingDetail.class)).putExtra("ver", false);
        return start(ChooseTicketActivity.class, i);
    }

    /** Picks the ticket, adds each attendee (name, mobile, …) through the edit screen, checks them and signs up; answers the screen after. */
    static Activity signUp(String mdId, String ticket, String... people) throws Exception {
        Activity choose = chooseTicket(mdId);
        clickItem(choose, ticket);
        Activity join = next(choose);
        // people holds pairs of name then mobile, so i steps by 2. An odd count makes people[i +
        // 1] throw ArrayIndexOutOfBoundsException.
        for (int i = 0; i < people.length; i += 2) {
            join.findViewById(R.id.ll_add).performClick();
            Activity edit = next(join);
            type(edit, R.id.et_name, people[i]);
            type(edit, R.id.et_mobile, people[i + 1]);
            click(edit, "保存");
            // Robolectric does not deliver activity results on its own. Passing the editor's own
            // intent lets join match the result to the request that started it.
            shadowOf(join).receiveResult(edit.getIntent(), shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
            settle();
            // An editor still open after 保存 means the input was refused, for example an empty
            // name. signUp then returns join at once, with no checking or submitting, and the
            // remaining pairs are never entered.
            if (!edit.isFinishing()) return join;
        }
        android.support.v7.widget.RecyclerView rv = join.findViewById(R.id.recyclerView);
        // Measuring and laying out at a fixed 1080 by 4000 makes the adapter create the rows as
        // children, so getChildCount counts them. Rows that would fall below 4000 pixels are not
        // created and stay unchecked.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        for (int i = 0; i < rv.getChildCount(); i++) rv.getChildAt(i).findViewById(R.id.iv_joinchecked).performClick();
        join.findViewById(R.id.bt_add).performClick();
        settle();
        // next gives null when bt_add starts nothing, such as after a refusal toast; join is
        // returned in that case.
        Activity n = next(join);
        return n == null ? join : n;
    }

    @Test
    public void freeTicketSignUpShowsTheETicket() throws Exception {
        String id = publish(new Object[]{"免费票", 0, 10});
        signIn();
        Activity done = signUp(id, "免费票", "张三", "13800001111");
        assertTrue(done instanceof MeetingApplySucceedActivity);
        done.findViewById(R.id.tv_meeting_ticket).performClick();
        Activity e = next(done);
        assertTrue(e instanceof ElectricActivity);
        assertNotNull(viewWithText(e.getWindow().getDecorView(), "张三"));
        // The API reads back the first order of a free sign-up with status "2".
        assertEquals("2", myOrders().get(0).getAsJsonObject().get("status").getAsString());
    }

    @Test
    public void signUpPastTheTicketCountIsRefused() throws Exception {
        // A single seat with two attendees, both checked, must be refused with a toast and leave
        // the user on the attendee screen.
        String id = publish(new Object[]{"限量票", 0, 1});
        signIn();
        Activity join = signUp(id, "限量票", "张三", "13800001111", "李四", "13800002222");
        assertEquals("余票不足", ShadowToast.getTextOfLatestToast());
        assertTrue(join.getClass().getSimpleName(), join.getClass().getSimpleName().equals("AddjoinPeopleInfoActivity"));
        // A refused sign-up creates no order.
        assertEquals(0, myOrders().size());
    }

    @Test
    public void attendeeWithoutNameIsNotAddedAndNobodyCheckedIsNotSignedUp() throws Exception {
        String id = publish(new Object[]{"免费票", 0, 10});
        signIn();
        // An empty name makes the editor refuse to save, so signUp returns join with nobody added.
        Activity join = signUp(id, "免费票", "", "13800001111");
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
        // Pressing bt_add with nobody checked must be refused as well.
        join.findViewById(R.id.bt_add).performClick();
        settle();
        assertEquals("请选择参会人", ShadowToast.getTextOfLatestToast());
        assertEquals(0, myOrders().size());
    }

    /** A free meeting whose publisher asks each attendee for a company. */
    private static String publishAskingForACompany() throws Exception {
        return publishAsking("[{\"name\":\"公司\",\"engName\":\"company\",\"isXuan\":1}]");
    }

    /** A free meeting whose publisher asks each attendee for the given fields. */
    private static String publishAsking(String fields) throws Exception {
        // The settings call reuses organizer, which publish has just set, so the settings attach
        // to that meeting under its own publisher's token.
        String id = publish(new Object[]{"免费票", 0, 10});
        JsonObject set = new JsonObject();
        set.addProperty("mdId", id);
        set.add("meetSettingList", new JsonParser().parse(fields));
        api("POST", "meetingdetails/addMeetingSetting", token(organizer), set);
        return id;
    }

    @Test
    public void attendeeLackingAFieldThePublisherAsksForIsNotSignedUpUntilItIsFilled() throws Exception {
        String id = publishAskingForACompany();
        signIn();
        Activity join = signUp(id, "免费票", "张三", "13800001111");
        // With the company unfilled, the attendee stays unchecked, bt_add gets the nobody-checked
        // toast, and the publisher's field dialog is the latest dialog.
        assertEquals("请选择参会人", ShadowToast.getTextOfLatestToast());
        Dialog ask = ShadowDialog.getLatestDialog();                     // the publisher's fields, to fill in
        // Confirming with the company still empty is refused.
        ask.findViewById(R.id.confirm).performClick();
        assertEquals("所填不符合发布者要求", ShadowToast.getTextOfLatestToast());
        ((TextView) ((View) viewWithText(ask.getWindow().getDecorView(), "公司").getParent()).findViewById(R.id.tv_name)).setText("某某公司");
        // Once the tv_name of the row labelled 公司 is filled, confirm is accepted and the attendee
        // can be signed up.
        ask.findViewById(R.id.confirm).performClick();
        tap(join, R.id.bt_add);
        assertTrue(next(join) instanceof MeetingApplySucceedActivity);
        // The typed company is read back from the first order's e-ticket at
        // orderMeetingList[0].company.
        assertEquals("某某公司", api("GET", "meetingdetails/meETicket?orderId=" + myOrders().get(0).getAsJsonObject().get("orderId").getAsString(), null, null)
                .getAsJsonObject("data").getAsJsonArray("orderMeetingList").get(0).getAsJsonObject().get("company").getAsString());
    }

    /** A field row of that dialog rebound to another field, as a scroll recycles it, keeps what was typed into its first field. */
    @Test
    public void recycledFieldRowKeepsWhatWasTypedIntoItsFormerField() throws Exception {
        // Two fields are asked for, and only the company is typed in.
        String id = publishAsking("[{\"name\":\"公司\",\"engName\":\"company\",\"isXuan\":1},{\"name\":\"头衔\",\"engName\":\"position\",\"isXuan\":0}]");
        signIn();
        Activity join = signUp(id, "免费票", "张三", "13800001111");
        Dialog ask = ShadowDialog.getLatestDialog();
        RecyclerView rv = ask.findViewById(R.id.rv);
        View company = viewWithText(rv, "公司"), title = viewWithText(rv, "头衔");
        while (company.getParent() != rv) company = (View) company.getParent();
        while (title.getParent() != rv) title = (View) title.getParent();
        ((TextView) company.findViewById(R.id.tv_name)).setText("某某公司");
        // Rebinding the company row's holder to the title's position, as a scroll would, must not
        // lose what was typed, or the sign-up below would be refused.
        rv.getAdapter().bindViewHolder(rv.getChildViewHolder(company), rv.getChildAdapterPosition(title));
        ask.findViewById(R.id.confirm).performClick();
        tap(join, R.id.bt_add);
        assertTrue(next(join) instanceof MeetingApplySucceedActivity);
    }

    /** Select-all with an attendee lacking a field the publisher asks for neither fails nor signs them up. */
    @Test
    public void selectAllLeavesOutAnAttendeeLackingAFieldThePublisherAsksFor() throws Exception {
        String id = publishAskingForACompany();
        signIn();
        Activity join = signUp(id, "免费票", "张三", "13800001111");
        // cancel closes the dialog without a company.
        ShadowDialog.getLatestDialog().findViewById(R.id.cancel).performClick();   // leaves the company unfilled
        // tap settles after select-all, so the bt_add tap that follows sees the selection.
        tap(join, R.id.bt_checkall);
        tap(join, R.id.bt_add);
        assertEquals(0, myOrders().size());
    }

    /** The publisher's fields fail to load: an attendee is still checked and signed up. */
    @Test
    public void attendeeIsSignedUpWhenThePublishersFieldsFailToLoad() throws Exception {
        String id = publish(new Object[]{"免费票", 0, 10});
        signIn();
        // ROUTES is private and static, so reflection reaches it. Removing the settings route
        // makes that call fail during signUp.
        java.lang.reflect.Field f = ApiStub.class.getDeclaredField("ROUTES");
        f.setAccessible(true);
        java.util.Map<String, Object> routes = (java.util.Map<String, Object>) f.get(null);
        Object fields = routes.remove("GET meetingdetails/findMeetingSetting");
        try {
            assertTrue(signUp(id, "免费票", "张三", "13800001111") instanceof MeetingApplySucceedActivity);
        } finally {
            // finally restores the route even when the assertion fails, because the static map
            // outlives this test.
            routes.put("GET meetingdetails/findMeetingSetting", fields);
        }
    }

    /** Back from the attendee editor of the history screen, with nothing saved, leaves that screen as it was. */
    @Test
    public void backFromTheHistoryScreensEditorKeepsThatScreen() {
        signIn();
        MeetingDetail meet = new MeetingDetail();
        meet.setId("1");
        // Only ids are set on the meeting and the ticket, which is all this screen needs to open
        // its editor.
        Activity history = start(AddHistoryPeopleInfoActivity.class, new Intent()
                .putExtra("ticket", new Gson().fromJson("{\"id\":\"1\"}", MeetingTicket.class)).putExtra("meet", meet));
        tap(history, R.id.ll_add);
        Activity edit = next(history);
        tap(edit, R.id.img_back);
        // The result of backing out is handed over by hand, as Robolectric does not deliver it.
        shadowOf(history).receiveResult(edit.getIntent(), shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        assertTrue(!history.isFinishing() && edit.isFinishing());
    }

    /** A ticket refundable up to 1 day before the end keeps that rule when its refund screen is opened again and left unchanged. */
    @Test
    public void refundDaysStayWhenTheRefundScreenIsLeftUnchanged() {
        Activity ticket = start(AddTicketPatternActivity.class, new Intent().putExtra("id", "1"));
        tap(ticket, R.id.tv_issupport_refund);
        Activity refund = next(ticket);
        tap(refund, R.id.et_days);
        // The dialog's confirm picks its first entry.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();    // the first entry, 1 day
        tap(refund, R.id.iv_appoint);
        // Saves the refund rule; the result is handed over on the next line.
        tap(refund, R.id.text_right);
        shadowOf(ticket).receiveResult(refund.getIntent(), shadowOf(refund).getResultCode(), shadowOf(refund).getResultIntent());
        tap(ticket, R.id.tv_issupport_refund);
        refund = next(ticket);
        // Reopening and backing out without changes must leave the label as the first save set it.
        tap(refund, R.id.img_back);
        shadowOf(ticket).receiveResult(refund.getIntent(), shadowOf(refund).getResultCode(), shadowOf(refund).getResultIntent());
        assertEquals("会议结束前1天可退款", ((TextView) ticket.findViewById(R.id.tv_issupport_refund)).getText().toString());
    }

    /** The signed-in user's meeting orders as the stand-in holds them. */
    static JsonArray myOrders() throws Exception {
        // The userId comes from UserInfoManager, so signIn must have run. No token is sent, and
        // orders come back under data.myCoupons.
        return api("GET", "myMeeting/myMeeting/myCoupon?userId=" + UserInfoManager.getInstance().getUserId(), null, null)
                .getAsJsonObject("data").getAsJsonArray("myCoupons");
    }
}
