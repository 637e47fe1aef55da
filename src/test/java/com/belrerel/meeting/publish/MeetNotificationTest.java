/*
 * Runs the answer to an enterprise-meeting invitation. One user signs in and is kept as the
 * invitee. A second signs in as organiser, creates the meeting, adds the invitee's phone as a
 * contact and sends the invitation through the API. The organiser then opens the notification
 * screen with the invitation id and must not be able to answer. The invitee reaches the same
 * screen through the message centre and confirms. raw() reads ids and the final join status
 * straight from the API JSON.
 */
package com.belrerel.meeting.publish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.belrerel.meeting.R;
import com.belrerel.meeting.http.Http;
import com.belrerel.meeting.main.fragments.MessageFragment;
import com.belrerel.meeting.meetingtopicpublish.enterprisemeet.Contact.PushserverContactEntity;
import com.belrerel.meeting.meetingtopicpublish.enterprisemeet.entity.Invitation;
import com.belrerel.meeting.meetingtopicpublish.meetingsummary.notification.ActivitymeetNotification;
import com.belrerel.meeting.manager.UserInfoManager;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The invitee's meeting notification (message 21001): it shows the meeting and takes the answer. */
public class MeetNotificationTest extends PubBase {

    @Test
    public void inviteeConfirmsAttendanceOthersCannotAnswer() throws Exception {
        signIn();
        String invitee = mobile;
        signIn();                                           // the organiser invites the invitee by phone
        Map<String, Object> m = new HashMap<>();
        m.put("theme", "通知会" + n);
        m.put("beginTime", "2030-1-1 09:00开始");
        m.put("endTime", "2030-1-1 18:00结束");
        m.put("address", "杭州");
        String mdId = Http.getHttpService().addEnterpriseMeet(m).blockingFirst().getData().getId();
        PushserverContactEntity c = new PushserverContactEntity();
        c.setPersonName("李四");
        c.setPersonMobile(invitee);
        Http.getHttpService().firmMeetingInviter(Collections.singletonList(c)).blockingFirst();
        Invitation inv = new Invitation();
        inv.setMdId(mdId);
        // The invitation takes contact ids, so the first inviter listed for mdId, the invitee just
        // added, supplies the join id.
        inv.setJoinIds(Collections.singletonList(raw("meetingdetailsEnter/firmMeetingInviter?mdId=" + mdId).get(0).getAsJsonObject().get("id").getAsString()));
        inv.setSendType("0");
        Http.getHttpService().sendInvitations(inv).blockingFirst();
        // The first invitation of the meeting is the one just sent, and its id opens the
        // notification screen directly.
        String inviteId = raw("meetingdetailsEnter/findInvitations?mdId=" + mdId).get(0).getAsJsonObject().get("id").getAsString();

        Intent push = new Intent(RuntimeEnvironment.getApplication(), ActivitymeetNotification.class).putExtra("id", inviteId);
        Activity other = start(ActivitymeetNotification.class, push);   // the organiser is not the invitee
        tap(other, R.id.confirm);
        // For the organiser, the answer row is still visible after confirm, unlike for the invitee
        // below, where it hides.
        assertEquals(View.VISIBLE, other.findViewById(R.id.linearlayout).getVisibility());

        logIn(invitee);                                  // the invitee finds it among 参会提醒 and opens it
        // After switching to the invitee, the status is 2, against 1 for an organiser in
        // EnterpriseMeetTest.
        assertEquals(2, Http.getHttpService().findIsHaveEnterMeet(null).blockingFirst().getData().getAboutMeStatus());
        Activity centre = start(MessageFragment.class, new Intent(RuntimeEnvironment.getApplication(), MessageFragment.class));
        tap(centre, "参会提醒");
        Activity list = open(centre);
        assertTrue(shows(list, "邀请参会"));
        tap(list, "邀请参会");
        Activity a = open(list);
        assertEquals(ActivitymeetNotification.class, a.getClass());
        assertEquals("通知会" + n, text(a, R.id.title));
        assertEquals("(0人)", text(a, R.id.number));
        tap(a, R.id.confirm);
        // Confirming raises the count from (0人) to (1人) and hides the answer row.
        assertEquals("(1人)", text(a, R.id.number));
        assertEquals(View.GONE, a.findViewById(R.id.linearlayout).getVisibility());
        // The stored joinStatus for the invitation must read 20005 once the invitee has confirmed.
        assertEquals("20005", raw("meetingdetailsEnter/findInvitations?mdId=" + mdId).get(0).getAsJsonObject().get("joinStatus").getAsString());
    }

    static String text(Activity a, int id) {
        // Throws ClassCastException if the view with that id is not a TextView.
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The data of a GET on the API, as JSON. */
    static JsonArray raw(String path) throws Exception {
        // The current user's token goes in APP-User-Token, so raw() sees the API as whoever is
        // signed in; path is appended as it is to the meeting.api.url property.
        Request r = new Request.Builder().url(System.getProperty("meeting.api.url") + path)
                .header("APP-User-Token", UserInfoManager.getInstance().getToken()).build();
        String body = new OkHttpClient().newCall(r).execute().body().string();
        // Only the data array is returned; getAsJsonArray returns null if data is missing and
        // throws if it is not an array.
        return new JsonParser().parse(body).getAsJsonObject().getAsJsonArray("data");
    }
}
