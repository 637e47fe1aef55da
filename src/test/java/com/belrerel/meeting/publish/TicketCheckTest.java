/*
 * Sets up a ticketed meeting through raw API calls under two users, then drives
 * TicketCheckActivity as the organiser with an empty number, an unknown number and the real ticket
 * number. Every api() call carries the token of whoever signed in last, so each logIn switches the
 * user for the calls after it. The organiser creates the meeting and a free ticket, and the
 * attendee orders and pays for it. Afterwards the checked flag is read from saoInfo and from the
 * attendee's joined-meeting list.
 */
package com.belrerel.meeting.publish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.belrerel.meeting.R;
import com.belrerel.meeting.main.activitys.mine.MyJoinedMeetingActivity;
import com.belrerel.meeting.manager.UserInfoManager;
import com.belrerel.meeting.mine.participant.CheckResultFailedActivity;
import com.belrerel.meeting.mine.participant.CheckResultOkActivity;
import com.belrerel.meeting.mine.participant.TicketCheckActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Ticket check at the door: the organiser types an e-ticket number on TicketCheckActivity. */
public class TicketCheckTest extends PubBase {

    @Test
    public void typedTicketIsCheckedOnceUnknownOnesFail() throws Exception {
        signIn();
        // mobile is read after each signIn, so these two hold the attendee's and then the
        // organiser's number.
        String attendee = mobile;
        signIn();
        String organiser = mobile;
        // The id from common/id keys the meeting created next and every call after it.
        String md = api("GET", "common/id", null).getAsString();
        api("POST", "meetingdetails/meetingdetails", "{id:'" + md + "',theme:'验票会" + n + "',beginTime:'2030-1-1 9:00',endTime:'2030-1-2 9:00',address:'北京'}");
        // A free ticket (price 0, five of them) whose id the order below names.
        String ticket = api("POST", "meetingdetails/meTicket", "{mdId:'" + md + "',name:'免费票',price:0,num:5,type:0}").getAsString();
        api("PATCH", "meetingdetails/meetingdetails/drafts", "{mdId:'" + md + "'}");
        logIn(attendee);
        // One order for that ticket, for one person named 王五 with the attendee's mobile, placed as
        // the attendee.
        String order = api("POST", "ordermeeting/ordermeeting", "{mdId:'" + md + "',ticketId:'" + ticket + "',orderMeetingPersonList:[{name:'王五',mobile:'" + attendee + "'}]}").getAsString();
        api("PATCH", "ordermeeting/ordermeeting/pay/free", "{orderId:'" + order + "'}");
        Intent in = new Intent(RuntimeEnvironment.getApplication(), TicketCheckActivity.class).putExtra("id", md);
        logIn(organiser);
        // The first entry of the organiser's check list gives the real ticket number typed below.
        String tnum = api("GET", "ordermeeting/ordermeeting/saoList?mdId=" + md, null).getAsJsonObject()
                .getAsJsonArray("saoList").get(0).getAsJsonObject().get("tnum").getAsString();

        TicketCheckActivity check = start(TicketCheckActivity.class, in);
        tap(check, R.id.confirm);
        assertEquals("请输入票号", toast());
        // 00000000 matches no ticket, so confirming starts the failed screen with type 0.
        type(check, R.id.iv_code, "00000000");
        tap(check, R.id.confirm);
        Intent failed = shadowOf(check).getNextStartedActivity();
        assertEquals(CheckResultFailedActivity.class.getName(), failed.getComponent().getClassName());
        assertEquals(0, failed.getIntExtra("type", 0));
        // The failed screen is started from the very intent the check screen produced.
        Activity bad = start(CheckResultFailedActivity.class, failed);
        assertTrue(shows(bad, "验票失败"));
        View badMark = bad.findViewById(R.id.iv_checked);
        // The check mark is either absent from the failed screen's layout or hidden.
        assertTrue(badMark == null || !badMark.isShown());
        type(check, R.id.iv_code, tnum);
        tap(check, R.id.confirm);
        Activity ok = next(check);
        assertEquals(CheckResultOkActivity.class, ok.getClass());
        assertTrue(shows(ok, "王五"));
        View mark = ok.findViewById(R.id.iv_checked);
        assertTrue("the passed ticket's mark", mark.isShown() && mark.getWidth() > 0);
        // isSao reads 1 once the ticket has passed one check.
        assertEquals("1", api("GET", "ordermeeting/ordermeeting/saoInfo?mdId=" + md + "&tNum=" + tnum, null).getAsJsonObject().get("isSao").getAsString());
        logIn(attendee);
        // Started as the attendee, the list at position 5 shows the one sign-in.
        assertTrue(shows(start(MyJoinedMeetingActivity.class, new Intent().putExtra("position", 5)), "已签到1次"));
    }

    /** A call on the API as the signed-in user; the answer's data. */
    static JsonElement api(String verb, String path, String json) throws Exception {
        // The base URL comes from the meeting.api.url system property and is joined directly to
        // path, with the current user's token as a header.
        Request.Builder r = new Request.Builder().url(System.getProperty("meeting.api.url") + path)
                .header("APP-User-Token", UserInfoManager.getInstance().getToken());
        // A body is attached only when json is given; GET calls pass null and keep the builder's
        // default GET. Gson's lenient parser reads the single-quoted, bare-key text used above and
        // reserialises it as standard JSON.
        if (json != null) r.method(verb, RequestBody.create(MediaType.parse("application/json"), new JsonParser().parse(json).toString()));
        // Runs synchronously on the test thread and reads the whole body as text.
        String body = new OkHttpClient().newCall(r.build()).execute().body().string();
        // Only the data member of the answer is returned; it is null when the answer has no data.
        return new JsonParser().parse(body).getAsJsonObject().get("data");
    }
}
