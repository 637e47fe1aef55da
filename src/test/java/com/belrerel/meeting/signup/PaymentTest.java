/*
 * Drives the payment and refund screens under Robolectric against the API at meeting.api.url,
 * reusing SignUpTest's static helpers for publishing, signing up and raw calls. Each test first
 * builds its data through direct API calls: a meeting with a priced ticket, or a venue, a room and
 * a confirmed room order. It then opens the screen with the extras its callers pass and taps
 * through it. Outcomes are checked both on screen (toasts, shown labels, no started activity) and
 * by reading the order back from the API. The last test swaps the meeting.api.url system property
 * partway through and must put it back before anything else runs.
 */
package com.belrerel.meeting.signup;

import static com.belrerel.meeting.signup.SignUpTest.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.belrerel.meeting.AppTest;
import com.belrerel.meeting.R;
import com.belrerel.meeting.apistub.ApiStub;
import com.belrerel.meeting.main.activitys.mine.MyJoinedMeetingActivity;
import com.belrerel.meeting.meetingtopicshow.MeetingApplyInfoActivity;
import com.belrerel.meeting.meetingtopicshow.MyTicketActivity;
import com.belrerel.meeting.mine.RefundCheckActivity;
import com.belrerel.meeting.mine.order.MyOrderApplyRefundActivity;
import com.belrerel.meeting.mine.order.SubmitOrderActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Payment: the stand-in cannot take money, so a paid ticket's order stays unpaid whatever the user taps; refunds. */
public class PaymentTest extends AppTest {

    @Test
    public void paidTicketOrderStaysUnpaid() throws Exception {
        // One ticket type priced 100 with 10 seats; publish also registers a fresh organizer and
        // stores its mobile in SignUpTest.organizer.
        String id = publish(new Object[]{"标准票", 100, 10});
        signIn();
        // With a nonzero price, signUp ends on the apply-info screen rather than the success
        // screen the free-ticket test reaches.
        Activity pay = signUp(id, "标准票", "张三", "13800001111");
        assertTrue(pay instanceof MeetingApplyInfoActivity);
        assertNotNull(viewWithText(pay.getWindow().getDecorView(), "1人"));
        // The first apply uses whichever payment choice is preselected; the second apply, after
        // switching, covers the other choice.
        tap(pay, R.id.tv_apply);                                        // WeChat, the default
        tap(pay, R.id.iv_alipay);                                       // the YiBao choice
        tap(pay, R.id.tv_apply);
        // Neither payment choice may open a further screen.
        assertNull(shadowOf(pay).getNextStartedActivity());
        // The API must still hold the order at status "0" after both attempts.
        assertEquals("0", myOrders().get(0).getAsJsonObject().get("status").getAsString());
        // The "position" extra selects which list of joined meetings is shown; the unpaid label
        // must appear there.
        Activity orders = start(MyJoinedMeetingActivity.class, new Intent().putExtra("position", 1));
        assertNotNull(viewWithText(orders.getWindow().getDecorView(), "待付款"));
    }

    @Test
    public void venueOrderStaysUnpaidAndAnUnpaidOrderIsNotRefunded() throws Exception {
        // The venue owner is a separate freshly registered user, so the order below is placed by
        // someone else.
        String owner = token(register(newMobile()));
        JsonObject place = new JsonObject(), room = new JsonObject(), order = new JsonObject();
        place.addProperty("name", "测试会场");
        // The place's id comes back as the plain "data" string and links the room to it.
        room.addProperty("placeId", api("POST", "place", owner, place).get("data").getAsString());
        room.addProperty("name", "一号厅");
        room.addProperty("priceAllday", 1000);
        order.addProperty("roomId", api("POST", "meetingroom", owner, room).get("data").getAsString());
        // One bookable day; the day is passed as a JSON literal in the shape the room-order call
        // reads.
        order.add("workTime", new JsonParser().parse("[{\"xdate\":\"2030-06-01\",\"status\":2}]"));
        // A second, newly signed-in user places the order, and its token authorises the call; only
        // the returned orderNumber is kept.
        String number = api("POST", "meetingroom/order", token(signIn(newMobile()).getMobile()), order).getAsJsonObject("data").get("orderNumber").getAsString();
        // The owner confirms the order through the API, so the submit screen opens on an order
        // that is confirmed but unpaid.
        api("POST", "meetingroom/order/confirmOrder?orderNumber=" + number, owner, null);

        Activity pay = start(SubmitOrderActivity.class, new Intent().putExtra("orderNumber", number));
        assertNotNull(viewWithText(pay.getWindow().getDecorView(), "待付款"));
        tap(pay, R.id.iv_wxpay);
        tap(pay, R.id.tv_apply);
        // Choosing the WeChat icon and applying must not start any activity.
        assertNull(shadowOf(pay).getNextStartedActivity());

        Activity refund = start(MyOrderApplyRefundActivity.class, new Intent().putExtra("orderNumber", number));
        // Opens the reason picker; the next two clicks pick its first entry and close the dialog
        // before the refund is submitted.
        tap(refund, R.id.tv_order_addtion);
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_fir).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_order_applyrefund).performClick();
        tap(refund, R.id.bt_order_applyrefunds);
        // The refund is refused because the order was never paid.
        assertEquals("退款失败，请稍后重试", ShadowToast.getTextOfLatestToast());
        // Read as the owner, the order's status is still "1", so the failed refund left it
        // unchanged.
        assertEquals("1", api("GET", "meetingroom/order/findPlaceOrderInfo?orderNumber=" + number, owner, null)
                .getAsJsonObject("data").get("status").getAsString());
    }

    /** The organizer's refund approval fails while the network is down; tapped again once it is back, it goes through. */
    @Test
    public void refundApprovalFailedOnTheNetworkCanBeTappedAgain() throws Exception {
        String id = publish(new Object[]{"标准票", 100, 10});
        signIn();
        signUp(id, "标准票", "张三", "13800001111");
        String order = myOrders().get(0).getAsJsonObject().get("orderId").getAsString();
        // The order is paid directly in ApiStub, since the payment screens never move it out of
        // status "0".
        ApiStub.markPaid(order);
        MyMeetingsTest.askRefund(start(MyTicketActivity.class, new Intent().putExtra("orderId", order).putExtra("type", 1)));
        // From here on the organizer who published the meeting is signed in, which the refund
        // check screen needs.
        logIn(organizer);
        Activity check = start(RefundCheckActivity.class, new Intent().putExtra("id", id));
        ((android.widget.CheckBox) ((View) MyMeetingsTest.shows(check, "张三").getParent()).findViewById(R.id.cb)).setChecked(true);
        // Kept so the finally block can restore it; a null value here would make that restore
        // throw.
        String api = System.getProperty("meeting.api.url");
        // The accept tap reads the API URL at call time, so pointing it at a closed port makes
        // exactly this one request fail.
        System.setProperty("meeting.api.url", "http://127.0.0.1:1/v0.1/api/");   // nothing listens there
        try {
            tap(check, R.id.tv_accpet);
        } finally {
            // Restored even if the tap throws; otherwise the retry below and every later test
            // would reach nothing.
            System.setProperty("meeting.api.url", api);
        }
        // A failure toast, and the checkbox is still set, so the same button can be tapped again.
        assertEquals("操作失败", ShadowToast.getTextOfLatestToast());
        // Same tap with the real URL back: it must now succeed, so a failed attempt must not leave
        // the screen blocked.
        tap(check, R.id.tv_accpet);
        assertEquals("已同意退款", ShadowToast.getTextOfLatestToast());
    }
}
