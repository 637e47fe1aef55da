/*
 * Shared helpers for the meeting tests, built on AppTest. api returns the app's HttpService, and
 * signUp orders a meeting's first ticket for the current user. The view helpers find a tab
 * fragment's views, click by id and settle, read text, and lay the window out at 1080x1920. shows
 * pairs that layout with a text lookup, so list rows are bound before searching and callers can
 * poll it inside waitFor.
 */
package com.belrerel.meeting.meet;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.belrerel.meeting.AppTest;
import com.belrerel.meeting.bean.OrderMeeting;
import com.belrerel.meeting.bean.OrderMeetingPerson;
import com.belrerel.meeting.http.Http;
import com.belrerel.meeting.http.service.HttpService;
import com.belrerel.meeting.main.activitys.MainActivity;
import com.belrerel.meeting.manager.UserInfoManager;

import java.util.Collections;
import java.util.Random;


/** The meeting jobs' setup: a signed-in user and meetings published through the API stand-in as the app's publish steps do. */
abstract class MeetBase extends AppTest {
    /**
     * One Random is shared by the subclasses and used to suffix themes.
     */
    static final Random RND = new Random();

    static HttpService api() {
        return Http.getHttpService();
    }

    /** Signs the current user up for the meeting's first (free) ticket, as the sign-up screens do. */
    static void signUp(String mdId) {
        OrderMeeting o = new OrderMeeting();
        o.setMdId(mdId);
        // Uses the first ticket type's id; a meeting with no ticket types would make get(0) throw.
        o.setTicketId(api().getTicketTypeList(mdId).blockingFirst().getData().get(0).getId());
        o.setCreatePerson(UserInfoManager.getInstance().getUserId());
        // The single attendee uses the mobile field inherited from AppTest.
        o.setOrderMeetingPersonList(Collections.singletonList(new OrderMeetingPerson("张三", mobile, "", "", "")));
        // Two calls in order: createOrderId returns the new order's id, and freeOrderComplete then
        // completes that order.
        api().freeOrderComplete(api().createOrderId(o).blockingFirst().getData()).blockingFirst();
    }

    /** The views of the shown tab's fragment (tabs share some ids). */
    static View tabView(MainActivity main, Class<?> type) {
        // Returns the first fragment of the given type. Searching within it avoids hitting another
        // tab's view with the same id.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return f.getView();
        throw new AssertionError("no " + type.getSimpleName());
    }

    static void clickId(Activity a, int id) {
        View v = a.findViewById(id);
        // Fails with the resource entry name instead of a NullPointerException on the missing
        // view.
        if (v == null) throw new AssertionError("no view " + a.getResources().getResourceEntryName(id));
        v.performClick();
        settle();
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Lays the window out at phone size, so lists bind their rows. */
    static void layout(Activity a) {
        View root = a.getWindow().getDecorView();
        // EXACTLY specs force the decor view to 1080x1920 pixels, whatever it would ask for.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

    static boolean shows(Activity a, String text) {
        layout(a);
        return viewWithText(a.getWindow().getDecorView(), text) != null;
    }
}
