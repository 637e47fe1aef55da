/*
 * Tests both sides of meeting orders: the attendee's tickets and refund requests, and the
 * organizer's sign-ups, income, check-in and refund approval. Each test publishes a meeting with
 * the given ticket types through SignUpTest's helpers and signs attendees up. It then switches
 * between attendee and organizer sessions to check the screens. Payments, check-ins and
 * invitations go through ApiStub or direct API calls, so only the screen under test is driven by
 * clicks. shows and askRefund are the shared steps: shows finds a view by its text and fails when
 * it is absent, and askRefund drives the refund dialog.
 */
package com.belrerel.meeting.signup;

import static com.belrerel.meeting.signup.SignUpTest.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.belrerel.meeting.AppTest;
import com.belrerel.meeting.R;
import com.belrerel.meeting.apistub.ApiStub;
import com.belrerel.meeting.main.activitys.mine.MyJoinedMeetingActivity;
import com.belrerel.meeting.main.activitys.mine.meeting.MeetingDetailActivity;
import com.belrerel.meeting.main.activitys.mine.meeting.MyMeetingActivity;
import com.belrerel.meeting.meetingtopicpublish.MeetIncomeFragment;
import com.belrerel.meeting.meetingtopicshow.MyTicketActivity;
import com.belrerel.meeting.mine.ElectricActivity;
import com.belrerel.meeting.mine.PlaceScanHistoryActivity;
import com.belrerel.meeting.mine.RefundCheckActivity;
import com.belrerel.meeting.mine.participant.MeetingHomeActivity;
import com.belrerel.meeting.mine.participant.TicketCheckActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.uuzuche.lib_zxing.activity.CaptureActivity;

import com.google.gson.JsonObject;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** My meetings: an attendee's orders and refund request, the organizer's meeting list and refund check. */
public class MyMeetingsTest extends AppTest {

    /**
     * Finds a view showing the text under the activity's window. It fails with the text and the
     * activity's class name when there is none, so callers can click the result directly.
     */
    static View shows(Activity a, String text) {
        View v = viewWithText(a.getWindow().getDecorView(), text);
        assertNotNull(text + " not on " + a.getClass().getSimpleName(), v);
        return v;
    }

    /** Asks a refund of the first ticket on the ticket screen, giving the first reason. */
    static void askRefund(Activity tickets) {
        shows(tickets, "申请退款").performClick();
        // The refund dialog is taken as the latest dialog, so it must be the last one shown after
        // the button is clicked.
        Dialog d = ShadowDialog.getLatestDialog();
        // ll_fir is the first reason row. The apply button is pressed after it, and settle lets
        // the request finish.
        d.findViewById(R.id.ll_fir).performClick();
        d.findViewById(R.id.bt_order_applyrefund).performClick();
        settle();
    }

    /**
     * A paid standard ticket is refunded end to end: the organizer sees the sign-ups and the
     * income, the attendee asks a refund and sees it pending, and the organizer approves it.
     */
    @Test
    public void paidTicketRefundIsAskedAndApprovedByTheOrganizer() throws Exception {
        // Two types with ten tickets each give 20 tickets; after two sign-ups, the organizer's
        // home shows 20 − 2 = 剩余票18.
        String id = publish(new Object[]{"标准票", 100, 10}, new Object[]{"免费票", 0, 10});
        // An anonymous sign-in books the free ticket for 李四, while the attendee's own mobile is
        // kept for switching back later.
        signIn();
        signUp(id, "免费票", "李四", "13800002222");
        String attendee = newMobile();
        signIn(attendee);
        signUp(id, "标准票", "张三", "13800001111");
        // Only the attendee's order is marked paid, so the income later counts one paid ticket at
        // 100.
        ApiStub.markPaid(myOrders().get(0).getAsJsonObject().get("orderId").getAsString());
        logIn(organizer);
        Activity home = start(MeetingHomeActivity.class, new Intent().putExtra("id", id).putExtra("type", 0));
        shows(home, "剩余票18");
        home.findViewById(R.id.ll_baoming).performClick();
        settle();
        Activity enrolled = next(home);
        View li = shows(enrolled, "李四");
        while (!(li.getParent() instanceof android.support.v7.widget.RecyclerView)) li = (View) li.getParent();
        li.performClick();
        Activity detail = next(enrolled);
        detail.findViewById(R.id.tv_send_message).performClick();
        // The send-message button must start an smsto intent with 李四's number.
        assertEquals("smsto:13800002222", shadowOf(detail).getNextStartedActivity().getDataString());
        click(home, "收入管理");
        // Only the paid ticket counts: one sold, total ¥100.0. The free ticket adds nothing.
        shows(home, "已售出收费票：1张，总收入：¥100.0");

        logIn(attendee);
        // position 2 selects a tab of the joined-meetings screen, whose row for the meeting opens
        // the ticket screen.
        Activity orders = start(MyJoinedMeetingActivity.class, new Intent().putExtra("position", 2));
        View row = shows(orders, "测试大会");
        while (!(row.getParent() instanceof android.support.v7.widget.RecyclerView)) row = (View) row.getParent();
        row.performClick();
        Activity tickets = next(orders);
        assertTrue(tickets instanceof MyTicketActivity);
        askRefund(tickets);
        assertEquals("已申请退款", ShadowToast.getTextOfLatestToast());
        // Restarting MyTicketActivity with the same Intent builds a new screen, so 退款中 must come
        // from stored state; the position 3 tab must list it too.
        shows(start(MyTicketActivity.class, tickets.getIntent()), "退款中");
        shows(start(MyJoinedMeetingActivity.class, new Intent().putExtra("position", 3)), "退款中");

        logIn(organizer);
        shows(start(MyMeetingActivity.class, new Intent()), "测试大会");
        home = start(MeetingHomeActivity.class, new Intent().putExtra("id", id).putExtra("type", 0));
        click(home, "收入管理");
        // The refund entry's count shows one pending request.
        shows(home, "退款处理(1)").performClick();
        Activity check = next(home);
        shows(check, "张三");
        shows(check, "待退款");
        ((android.widget.CheckBox) ((View) shows(check, "张三").getParent()).findViewById(R.id.cb)).setChecked(true);
        check.findViewById(R.id.tv_accpet).performClick();
        settle();
        assertEquals("已同意退款", ShadowToast.getTextOfLatestToast());
        // Once the refund is approved, the list is left with its empty text.
        shows(check, "没有退款申请");
    }

    /**
     * Asking a refund for an unpaid order changes nothing: its status stays "0" in the order list
     * and in the ticket endpoint.
     */
    @Test
    public void unpaidOrderCannotBeRefunded() throws Exception {
        String id = publish(new Object[]{"标准票", 100, 10});
        signIn();
        signUp(id, "标准票", "张三", "13800001111");
        String order = myOrders().get(0).getAsJsonObject().get("orderId").getAsString();
        Activity tickets = start(MyTicketActivity.class, new Intent().putExtra("orderId", order).putExtra("type", 1));
        askRefund(tickets);
        assertEquals("0", myOrders().get(0).getAsJsonObject().get("status").getAsString());
        // The raw JSON of the ticket endpoint is checked as well, so both sources must agree.
        assertTrue(api("GET", "meetingdetails/meTicket?orderId=" + order, null, null).toString().contains("\"status\":0"));
    }

    /** What the QR picture Glide put on an e-ticket page reads, decoded as the organiser's scanner would. */
    static String qrOn(View page) throws Exception {
        Bitmap b = ((BitmapDrawable) ((ImageView) page.findViewById(R.id.iv)).getDrawable()).getBitmap();
        // One int per pixel, width × height, filled row by row with a stride equal to the width,
        // the layout RGBLuminanceSource reads.
        int[] px = new int[b.getWidth() * b.getHeight()];
        b.getPixels(px, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
        // QRCodeReader throws when it finds no code, which fails the test and is why the method
        // declares Exception.
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(b.getWidth(), b.getHeight(), px)))).getText();
    }

    /**
     * Two free tickets on one order give two e-ticket pages, and each page's QR must decode to the
     * code printed on it. After the organizer's scan, the reopened page shows 已签到 and a laid-out
     * stamp. Native graphics mode makes Robolectric render real pixels, which the QR decoding
     * needs.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void checkedTicketShowsItsStampOnTheETicket() throws Exception {
        String id = publish(new Object[]{"免费票", 0, 10});
        signIn();
        signUp(id, "免费票", "张三", "13800001111", "李四", "13800002222");
        String order = myOrders().get(0).getAsJsonObject().get("orderId").getAsString();
        Intent in = new Intent().putExtra("orderId", order);
        Activity first = start(ElectricActivity.class, in);
        // Before any scan, the stamp is not shown.
        assertFalse(first.findViewById(R.id.iv_checked).isShown());
        ViewGroup pages = first.findViewById(R.id.viewPager);
        // Only the first two pages are read, one for each attendee.
        for (int i = 0; i < 2; i++) {
            View page = pages.getChildAt(i);
            assertEquals(((TextView) page.findViewById(R.id.elec_ticke_code)).getText().toString(), qrOn(page));
        }
        // The tnum of the first ticket is read from the e-ticket endpoint.
        String tnum = api("GET", "meetingdetails/meETicket?orderId=" + order, null, null).getAsJsonObject("data")
                .getAsJsonArray("orderMeetingList").get(0).getAsJsonObject().get("tnum").getAsString();
        // With the organizer's token, this call marks that ticket as scanned for the meeting, as
        // the organizer's scanner would.
        api("PATCH", "ordermeeting/ordermeeting/sao?mdId=" + id + "&tNum=" + tnum, token(organizer), null);
        Activity e = start(ElectricActivity.class, in);
        shows(e, "已签到");
        View stamp = e.findViewById(R.id.iv_checked);
        // isShown alone would pass for a zero-size view, so the width and height are checked too.
        assertTrue(stamp.isShown() && stamp.getWidth() > 0 && stamp.getHeight() > 0);
    }

    /**
     * On the basic-info edit screen, a custom role name entered in the MulDialog fragment and
     * confirmed must appear in et_custome_name.
     */
    @Test
    public void customRoleNameSavedOnTheEditScreenIsShown() throws Exception {
        String id = publish(new Object[]{"免费票", 0, 10});
        logIn(organizer);
        Activity home = start(MeetingHomeActivity.class, new Intent().putExtra("id", id).putExtra("type", 0));
        tap(home, R.id.ll_basic);
        Activity edit = next(home);
        tap(edit, R.id.iv_custome_name);
        // The dialog is a platform Fragment found by its tag rather than a Dialog, so ShadowDialog
        // is not used to reach it.
        android.app.Fragment dialog = edit.getFragmentManager().findFragmentByTag("MulDialog");
        ((TextView) dialog.getView().findViewById(R.id.content)).setText("指导单位");
        dialog.getView().findViewById(R.id.confirm).performClick();
        settle();
        assertEquals("指导单位", ((TextView) edit.findViewById(R.id.et_custome_name)).getText().toString());
    }

    /**
     * Tapping check asks for the camera; once the permission is granted, exactly one
     * TicketCheckActivity start follows.
     */
    @Test
    public void ticketCheckOpensOnceWhenTheCameraIsAllowed() throws Exception {
        String id = publish(new Object[]{"免费票", 0, 10});
        logIn(organizer);
        Activity home = start(MeetingHomeActivity.class, new Intent().putExtra("id", id).putExtra("type", 0));
        tap(home, R.id.check);
        assertEquals(Manifest.permission.CAMERA, shadowOf(home).getLastRequestedPermission().requestedPermissions[0]);
        // Robolectric records the permission request as a started activity, so it is cleared
        // before starts are counted.
        shadowOf(home).clearNextStartedActivities();   // the system's permission dialog
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // Robolectric does not answer the request, so the result is delivered by hand with the
        // activity's own request code.
        home.onRequestPermissionsResult(MeetingHomeActivity.REQUEST_CAMERA_PERM, new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(TicketCheckActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        // A second start here would mean the check screen opened twice.
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    /**
     * The 验票 button on MeetingDetailActivity waits for the camera permission before it starts
     * CaptureActivity.
     */
    @Test
    public void meetingDetailScannerWaitsForTheCamera() {
        MeetingDetailActivity detail = start(MeetingDetailActivity.class, new Intent());
        click(detail, "验票");
        assertEquals(Manifest.permission.CAMERA, shadowOf(detail).getLastRequestedPermission().requestedPermissions[0]);
        // The first started intent is the permission request, and nothing else may follow until
        // the result arrives.
        shadowOf(detail).getNextStartedActivity();   // the system's permission dialog, and no scanner yet
        assertNull(shadowOf(detail).getNextStartedActivity());
        // 100 is the request code this test delivers as the camera result.
        detail.onRequestPermissionsResult(100, new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(CaptureActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
    }

    /** The income list's request fails: the income tab's refresh ends instead of spinning on. */
    @Test
    public void incomeRefreshEndsWhenItsRequestFails() throws Exception {
        String id = publish(new Object[]{"标准票", 100, 10});
        logIn(organizer);
        // ApiStub's private static ROUTES map is reached by reflection, and removing the income
        // route makes that request fail.
        java.lang.reflect.Field f = ApiStub.class.getDeclaredField("ROUTES");
        f.setAccessible(true);
        // The cast is unchecked; the map is keyed by a method and path string such as the one
        // removed below.
        java.util.Map<String, Object> routes = (java.util.Map<String, Object>) f.get(null);
        Object income = routes.remove("GET myMeeting/queryCreditManagement");
        try {
            MeetingHomeActivity home = start(MeetingHomeActivity.class, new Intent().putExtra("id", id).putExtra("type", 0).putExtra("which", 2));
            // The income fragment is found by its type among the support fragments, so the test
            // does not depend on the tab's position.
            android.support.v4.app.Fragment tab = home.getSupportFragmentManager().getFragments().stream()
                    .filter(MeetIncomeFragment.class::isInstance).findFirst().get();
            SmartRefreshLayout refresh = tab.getView().findViewById(R.id.smartRefreshLayout);
            // autoRefresh returns true when it starts a refresh, and the state must then return to
            // None.
            assertTrue(refresh.autoRefresh());
            assertTrue(waitFor(() -> refresh.getState() == RefreshState.None));
        } finally {
            // The route is put back in finally because ROUTES is static and shared with later
            // tests.
            routes.put("GET myMeeting/queryCreditManagement", income);
        }
    }

    /** Two paid attendees ask a refund; approved one after the other, the second approval counts only its own order. */
    @Test
    public void refundsApprovedOneAfterTheOtherAreEachCountedOnce() throws Exception {
        String id = publish(new Object[]{"标准票", 100, 10});
        // Each pass signs in a new attendee, books one ticket under that name, marks it paid and
        // asks a refund, leaving two pending refunds of 100 each.
        for (String name : new String[]{"张三", "李四"}) {
            signIn();
            // The phone number is chosen by the name.
            signUp(id, "标准票", name, name.equals("张三") ? "13800001111" : "13800002222");
            String order = myOrders().get(0).getAsJsonObject().get("orderId").getAsString();
            ApiStub.markPaid(order);
            askRefund(start(MyTicketActivity.class, new Intent().putExtra("orderId", order).putExtra("type", 1)));
        }
        logIn(organizer);
        Activity check = start(RefundCheckActivity.class, new Intent().putExtra("id", id));
        ((android.widget.CheckBox) ((View) shows(check, "张三").getParent()).findViewById(R.id.cb)).setChecked(true);
        tap(check, R.id.tv_accpet);
        assertEquals("已同意退款", ShadowToast.getTextOfLatestToast());
        // The approved row must leave the list before 李四 is selected.
        assertTrue(waitFor(() -> viewWithText(check.getWindow().getDecorView(), "张三") == null));
        ((android.widget.CheckBox) ((View) shows(check, "李四").getParent()).findViewById(R.id.cb)).setChecked(true);
        // Selecting 李四 alone must total one refund of 100.0, not the 200 of both.
        shows(check, "1个退款共100.0元");
    }

    /** On the organizer's confirmed-attendee list, the invited tag narrows the rows to the people the organizer invited. */
    @Test
    public void joinListInvitedTagShowsOnlyTheInvited() throws Exception {
        String id = publish(new Object[]{"免费票", 0, 10});
        signIn();
        signUp(id, "免费票", "张三", "13800001111", "李四", "13800002222");
        // The invite carries its list of persons as a JSON string inside the body, not as a nested
        // array.
        JsonObject invite = new JsonObject();
        invite.addProperty("meetingDetailsId", id);
        invite.addProperty("meetingTicketJoinList", "[{\"personMobile\":\"13800002222\"}]");
        // Only 李四's number is invited by the organizer.
        api("POST", "meetingdetails/meetingTicketJoin", token(organizer), invite);
        logIn(organizer);
        Activity home = start(MeetingHomeActivity.class, new Intent().putExtra("id", id).putExtra("type", 0));
        // ll_shouru is expected to open the confirmed-attendee list.
        tap(home, R.id.ll_shouru);
        Activity joined = next(home);
        assertTrue(joined instanceof PlaceScanHistoryActivity);
        shows(joined, "张三");
        // The tag's label carries its count: one invited person.
        click(joined, "我邀请的1");
        assertNull("张三 is not invited", viewWithText(joined.getWindow().getDecorView(), "张三"));
        shows(joined, "李四");
    }
}
