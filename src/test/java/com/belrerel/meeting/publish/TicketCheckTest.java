/*
 * Exercises door ticket checking and authorizer lists against the API, setting up meetings,
 * tickets and orders through raw HTTP calls as the signed-in user. api() sends JSON written in a
 * relaxed single-quote style after normalising it, and returns the answer's "data" member. logIn
 * switches the user whose token api() sends, so the order of logIn calls decides who owns each
 * record. authorize() and field() fill in the name-and-phone dialog of the authorizer screen by
 * matching its field hints.
 */
package com.belrerel.meeting.publish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.belrerel.meeting.R;
import com.belrerel.meeting.apistub.ApiStub;
import com.belrerel.meeting.bean.Sao;
import com.belrerel.meeting.main.activitys.mine.MyJoinedMeetingActivity;
import com.belrerel.meeting.manager.UserInfoManager;
import com.belrerel.meeting.meetingtopicpublish.AccreditActivity;
import com.belrerel.meeting.mine.participant.CheckResultActivity;
import com.belrerel.meeting.mine.participant.CheckResultFailedActivity;
import com.belrerel.meeting.mine.participant.CheckResultOkActivity;
import com.belrerel.meeting.mine.participant.TicketCheckActivity;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Ticket check at the door: the organiser types an e-ticket number on TicketCheckActivity. */
public class TicketCheckTest extends PubBase {

    @Test
    public void typedTicketIsCheckedOnceUnknownOnesFail() throws Exception {
        signIn();
        // The mobile is copied before the next signIn, so it stays the attendee's number.
        String attendee = mobile;
        signIn();
        String organiser = mobile;
        // The server issues the meeting id before the meeting exists, and the later calls reuse
        // it.
        String md = api("GET", "common/id", null).getAsString();
        api("POST", "meetingdetails/meetingdetails", "{id:'" + md + "',theme:'验票会" + n + "',beginTime:'2030-1-1 9:00',endTime:'2030-1-2 9:00',address:'北京'}");
        // A free ticket type with 5 places, whose id the order must cite.
        String ticket = api("POST", "meetingdetails/meTicket", "{mdId:'" + md + "',name:'免费票',price:0,num:5,type:0}").getAsString();
        api("PATCH", "meetingdetails/meetingdetails/drafts", "{mdId:'" + md + "'}");
        // The order is placed as the attendee, so the ticket is in the attendee's name.
        logIn(attendee);
        String order = api("POST", "ordermeeting/ordermeeting", "{mdId:'" + md + "',ticketId:'" + ticket + "',orderMeetingPersonList:[{name:'王五',mobile:'" + attendee + "'}]}").getAsString();
        // Settles the free order, so a ticket number is issued.
        api("PATCH", "ordermeeting/ordermeeting/pay/free", "{orderId:'" + order + "'}");
        Intent in = new Intent(RuntimeEnvironment.getApplication(), TicketCheckActivity.class).putExtra("id", md);
        logIn(organiser);
        // Only the organiser can list the meeting's tickets. The first entry's "tnum" is the
        // attendee's single ticket.
        String tnum = api("GET", "ordermeeting/ordermeeting/saoList?mdId=" + md, null).getAsJsonObject()
                .getAsJsonArray("saoList").get(0).getAsJsonObject().get("tnum").getAsString();

        TicketCheckActivity check = start(TicketCheckActivity.class, in);
        tap(check, R.id.confirm);
        // An empty field is refused with a toast before any lookup.
        assertEquals("请输入票号", toast());
        // An all-zero number that matches no issued ticket.
        type(check, R.id.iv_code, "00000000");
        tap(check, R.id.confirm);
        Intent failed = shadowOf(check).getNextStartedActivity();
        assertEquals(CheckResultFailedActivity.class.getName(), failed.getComponent().getClassName());
        // getIntExtra falls back to 0, so this holds both for a 0 extra and for a missing one.
        assertEquals(0, failed.getIntExtra("type", 0));
        Activity bad = start(CheckResultFailedActivity.class, failed);
        assertTrue(shows(bad, "验票失败"));
        View badMark = bad.findViewById(R.id.iv_checked);
        // On the failure screen, the check mark is either absent from the layout or hidden.
        assertTrue(badMark == null || !badMark.isShown());
        // The check screen stays open after starting the failure screen, so it is reused for the
        // valid number.
        type(check, R.id.iv_code, tnum);
        tap(check, R.id.confirm);
        Activity ok = next(check);
        assertEquals(CheckResultOkActivity.class, ok.getClass());
        assertTrue(shows(ok, "王五"));
        View mark = ok.findViewById(R.id.iv_checked);
        // Being shown is not enough. A laid-out width above 0 proves the mark is actually drawn.
        assertTrue("the passed ticket's mark", mark.isShown() && mark.getWidth() > 0);
        // The server marks the ticket as checked with isSao "1".
        assertEquals("1", api("GET", "ordermeeting/ordermeeting/saoInfo?mdId=" + md + "&tNum=" + tnum, null).getAsJsonObject().get("isSao").getAsString());
        logIn(attendee);
        // Position 5 of the joined-meetings screen lists check-ins, where one pass reads "已签到1次".
        assertTrue(shows(start(MyJoinedMeetingActivity.class, new Intent().putExtra("position", 5)), "已签到1次"));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void passingATicketWhenTheCheckFailsOnTheNetworkShowsTheFailure() throws Exception {
        signIn();
        // ROUTES is read by reflection, so the test can take one endpoint away.
        java.lang.reflect.Field f = ApiStub.class.getDeclaredField("ROUTES");
        f.setAccessible(true);
        Map<String, Object> routes = (Map<String, Object>) f.get(null);
        // With the check endpoint removed, passing a ticket gets no answer from the stub. The
        // removed value is kept so it can be restored.
        Object check = routes.remove("PATCH ordermeeting/ordermeeting/sao");
        try {
            // Gson accepts the unquoted keys and single quotes, and builds the Sao that the result
            // screen expects under "data".
            Sao sao = new Gson().fromJson("{name:'王五',meetingShow:{theme:'验票会',address:'北京'}}", Sao.class);
            CheckResultActivity pass = start(CheckResultActivity.class, new Intent(RuntimeEnvironment.getApplication(), CheckResultActivity.class)
                    .putExtra("tnum", "00000000").putExtra("id", "m1").putExtra("data", sao));
            tap(pass, R.id.tv_pass);
            assertTrue(waitFor(pass::isFinishing));
            // The screen closes itself and opens the failure screen instead of reporting success.
            assertEquals(CheckResultFailedActivity.class, next(pass).getClass());
        } finally {
            // Putting the route back in finally keeps later tests from seeing the map without it.
            routes.put("PATCH ordermeeting/ordermeeting/sao", check);
        }
    }

    /** A meeting's editors (its authorizer screen opened with type 1) are listed, added and deleted apart from its ticket checkers. */
    @Test
    public void editorsAreKeptApartFromTicketCheckers() throws Exception {
        signIn();
        // A fresh id from the server is enough for the authorizer screens, and no meeting is
        // published.
        Intent in = new Intent(RuntimeEnvironment.getApplication(), AccreditActivity.class).putExtra("id", api("GET", "common/id", null).getAsString());
        // Without a "type" extra the screen manages ticket checkers, and 王五 is added there.
        authorize(start(AccreditActivity.class, in), "王五", "13800002222");
        // A copy of the same intent with type 1 opens the editors list for the same id.
        AccreditActivity editors = start(AccreditActivity.class, new Intent(in).putExtra("type", 1));
        authorize(editors, "赵六", "13800003333");
        authorize(editors, "钱七", "13800004444");
        // Only the two editors are counted. The checker added above is not.
        assertEquals("已授权 2人", ((TextView) editors.findViewById(R.id.tv_added)).getText().toString());
        ((View) viewWithText(editors.getWindow().getDecorView(), "赵六").getParent()).findViewById(R.id.btndelete).performClick();
        // Deletion asks for confirmation before the count drops.
        tapDialog("确定");
        assertEquals("已授权 1人", ((TextView) editors.findViewById(R.id.tv_added)).getText().toString());
        // Reopening the checker list shows 王五 still there, so deleting an editor left the checkers
        // untouched.
        assertTrue(shows(start(AccreditActivity.class, in), "王五"));
    }

    /** Adds a person on an authorizer screen through its name and phone dialog. */
    static void authorize(Activity a, String name, String mobile) {
        // The add button opens the form as the latest dialog, and the form is read from that
        // dialog's window.
        tap(a, R.id.tv_add);
        View form = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        field(form, "姓名").setText(name);
        field(form, "手机号").setText(mobile);
        // Confirms with the dialog's 确定 button.
        tapDialog("确定");
    }

    /** The text field showing the given hint in the view's tree. */
    static EditText field(View v, String hint) {
        // Depth-first search. A missing hint becomes the text "null", which never equals a real
        // hint.
        if (v instanceof EditText && hint.equals(String.valueOf(((EditText) v).getHint()))) return (EditText) v;
        // Recurses only into ViewGroups and returns the first match in child order. It returns
        // null when no field in the tree has the hint.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            EditText e = field(((ViewGroup) v).getChildAt(i), hint);
            if (e != null) return e;
        }
        return null;
    }

    /** A call on the API as the signed-in user; the answer's data. */
    static JsonElement api(String verb, String path, String json) throws Exception {
        // The base URL comes from the "meeting.api.url" system property. The token is the current
        // user's, so logIn changes who makes each call.
        Request.Builder r = new Request.Builder().url(System.getProperty("meeting.api.url") + path)
                .header("APP-User-Token", UserInfoManager.getInstance().getToken());
        // JsonParser accepts the relaxed syntax and toString() writes strict JSON. Without a body
        // the verb is not applied and OkHttp sends its default GET, and every call here that
        // passes null is a GET.
        if (json != null) r.method(verb, RequestBody.create(MediaType.parse("application/json"), new JsonParser().parse(json).toString()));
        String body = new OkHttpClient().newCall(r.build()).execute().body().string();
        // Every call returns only the "data" member of the JSON answer object.
        return new JsonParser().parse(body).getAsJsonObject().get("data");
    }
}
