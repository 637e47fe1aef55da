/*
 * Drives the meeting-room booking flow end to end under Robolectric. Before each test, releaseRoom
 * publishes a venue and one room through the site service. The tests then open the room's screens,
 * pick days, and follow the order through to the buyer's and owner's lists. openRoom and
 * pickTwoDaysAndOrder are the shared path into an order form, and the assertions treat children 1
 * and 2 of the room screen's week strip as tomorrow and the day after. Several tests create
 * competing orders directly through submitOrder and then switch the signed-in user back before
 * acting on the screens.
 */
package com.belrerel.meeting.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.belrerel.meeting.AppTest;
import com.belrerel.meeting.R;
import com.belrerel.meeting.bean.User;
import com.belrerel.meeting.bean.WorkTimeBean;
import com.belrerel.meeting.bean.meetRoom.MtRmOrderBean;
import com.belrerel.meeting.bean.place.SiteBean;
import com.belrerel.meeting.http.Http;
import com.belrerel.meeting.main.ui.meetRoom.detail.activitys.MtRmDetailActivity;
import com.belrerel.meeting.main.ui.meetRoom.detail.activitys.MtRmOrderActivity;
import com.belrerel.meeting.main.ui.meetRoom.detail.activitys.MtRmOrderCompleteActivity;
import com.belrerel.meeting.main.ui.meetRoom.detail.activitys.MtRmPreviewActivity;
import com.belrerel.meeting.main.ui.meetRoom.detail.activitys.MtRmSelectDateActivity;
import com.belrerel.meeting.main.ui.meetRoom.release.activitys.AddMtRmActivity;
import com.belrerel.meeting.main.ui.meetRoom.release.activitys.MtScheduleActivity;
import com.belrerel.meeting.main.ui.mine.site.order.activitys.OrderBuyActivity;
import com.belrerel.meeting.main.ui.mine.site.order.activitys.OrderBuyDetailActivity;
import com.belrerel.meeting.main.ui.mine.site.order.activitys.OrderSellerActivity;
import com.belrerel.meeting.main.ui.site.detail.activitys.SiteDetailActivity;
import com.belrerel.meeting.msg.LoginMsg;

import java.util.Collections;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Meeting-room booking: a venue and room released through the API, booked on the room's own screens. */
public class RoomBookingTest extends AppTest {
    /**
     * The releasing user, kept so tests can sign back in as the venue's owner after a guest has
     * booked.
     */
    User owner;
    /**
     * Ids returned by the release calls; roomId feeds every room screen and every order built
     * here.
     */
    String placeId, roomId;
    /**
     * The venue as fetched after release, handed to the room screen as its "sitebean" extra.
     */
    SiteBean site;

    /** A published venue with one room (1000 a day, 600 a half day), released by a new user. */
    @Before
    public void releaseRoom() {
        owner = signIn(newMobile());
        HashMap<String, Object> p = new HashMap<>();
        p.put("name", "星河酒店");
        p.put("address", "北京市朝阳区星河路1号");
        p.put("cityCode", "110100");
        p.put("status", 1);
        // blockingFirst waits for the first emission, so placeId is set before the room is
        // released against it.
        placeId = Http.getSiteService().saveOrRelease(p).blockingFirst().getData();
        HashMap<String, Object> r = new HashMap<>();
        r.put("placeId", placeId);
        r.put("name", "星河厅");
        r.put("priceType", 2);
        // The tests' expected totals follow from these prices: two whole days at 1000 give
        // ¥2000.0.
        r.put("priceAllday", "1000");
        r.put("priceHalfday", "600");
        r.put("falleryful", "50");
        r.put("area", "80");
        // The room is released after the venue so its placeId names an existing venue; the
        // returned id is what every room screen here is opened with.
        roomId = Http.getSiteService().relMtRm(r).blockingFirst().getData();
        // Fetched after both releases, so the bean is taken once the room exists.
        site = Http.getSiteService().getSiteDetail(placeId).blockingFirst().getData();
    }

    /** The room's screen as the venue page's room list opens it for a verified venue. */
    MtRmDetailActivity openRoom() {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), MtRmDetailActivity.class)
                .putExtra("mtRmId", roomId).putExtra("sitebean", site).putExtra("isver", true);
        MtRmDetailActivity a = start(MtRmDetailActivity.class, i);
        RecyclerView days = a.findViewById(R.id.selectDateRV);
        // At least three day cells must be laid out because callers click children 1 and 2. The
        // waitFor result is asserted, so a strip that never loads fails here rather than with a
        // null child later.
        assertTrue(waitFor(() -> days.getChildCount() >= 3));
        return a;
    }

    /** Picks tomorrow and the day after on the room's week strip (or its full calendar), then orders. */
    MtRmOrderActivity pickTwoDaysAndOrder(MtRmDetailActivity a, boolean fullCalendar) {
        // With fullCalendar, the same two days are picked through the calendar screen instead of
        // the week strip, and both paths are expected to reach the same order form.
        if (fullCalendar) {
            a.findViewById(R.id.dateLayout).performClick();
            Activity all = next(a);
            assertTrue(String.valueOf(all), all instanceof MtRmSelectDateActivity);
            for (int d = 1; d <= 2; d++) {
                // The calendar cells are tagged with an Integer in yyyyMMdd form, and
                // findViewWithTag matches by equals, so the key must be an Integer, not a String.
                // d times 86400_000L is computed as a long, so the offset in milliseconds cannot
                // overflow.
                Integer key = Integer.valueOf(new java.text.SimpleDateFormat("yyyyMMdd").format(new java.util.Date(System.currentTimeMillis() + d * 86400_000L)));
                // The wait also covers the calendar still loading its cells when it opens.
                assertTrue(waitFor(() -> all.getWindow().getDecorView().findViewWithTag(key) != null));
                all.getWindow().getDecorView().findViewWithTag(key).performClick();
                settle();
            }
            // The confirm button is expected to close the calendar and hand the two days back to
            // the room screen; isFinishing checks this before ordering.
            all.findViewById(R.id.adjustPeriod).performClick();
            settle();
            assertTrue(all.isFinishing());
        } else {
            RecyclerView days = a.findViewById(R.id.selectDateRV);
            // Child 0 is today, and children 1 and 2 match day(1) and day(2) in later assertions.
            // settle after each click lets one selection apply before the next.
            days.getChildAt(1).performClick();
            settle();
            days.getChildAt(2).performClick();
            settle();
        }
        // The order button is found by its label, so every test that orders depends on that label.
        click(a, "立即下单");
        Activity order = next(a);
        assertTrue(String.valueOf(order), order instanceof MtRmOrderActivity);
        return (MtRmOrderActivity) order;
    }

    /**
     * Formats the date fromToday days ahead as yyyy-MM-dd, the form the order screens and
     * WorkTimeBean dates use in these tests. It steps in fixed 24-hour amounts from the current
     * time, so 0 gives today.
     */
    static String day(int fromToday) {
        return new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date(System.currentTimeMillis() + fromToday * 86400_000L));
    }

    /**
     * Reads a TextView's text by id; a missing view, or one that isn't a TextView, fails the test
     * with an exception.
     */
    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * A second user books tomorrow and the day after. The form is prefilled with the guest's
     * mobile, and the remark, room name, price and date range carry through to the completion
     * screen, the buyer's list and the owner's order detail.
     */
    @Test
    public void bookTwoDaysOfARoom() {
        User guest = signIn(newMobile());
        MtRmOrderActivity order = pickTwoDaysAndOrder(openRoom(), false);
        // The phone field is expected to be prefilled with the signed-in guest's mobile.
        assertEquals(guest.getMobile(), text(order, R.id.phone));
        assertTrue(text(order, R.id.selectDate), text(order, R.id.selectDate).endsWith("共2天"));
        // Two whole days at the room's 1000 a day: 2 × 1000 = 2000, shown with one decimal as
        // ¥2000.0.
        assertEquals("¥2000.0", text(order, R.id.selectOrderDate));
        type(order, R.id.remark, "上午九点进场");
        order.findViewById(R.id.submitOrder).performClick();
        settle();
        Activity done = next(order);
        assertTrue(String.valueOf(done), done instanceof MtRmOrderCompleteActivity);
        // The completion screen fills in asynchronously, so its room name is waited for before the
        // other fields are read.
        waitFor(() -> "星河厅".equals(text(done, R.id.mtRoomName)));
        assertEquals("星河厅", text(done, R.id.mtRoomName));
        assertEquals("上午九点进场", text(done, R.id.mtRoomRemark));
        assertEquals("¥2000.0", text(done, R.id.mtRoomPrice));
        // The range runs from day(1) to day(2), and the count is shown here as a decimal, 2.0,
        // while the order form showed 共2天.
        assertEquals(day(1) + "至" + day(2) + " 共2.0天", text(done, R.id.mtRoomDate));
        // The booking method must not show the 价格面议 label for this fixed-price room.
        assertFalse("价格面议".equals(text(done, R.id.mtRmBookMethod)));
        // The buyer's order list is opened fresh and must list the room by name.
        OrderBuyActivity bought = start(OrderBuyActivity.class, new Intent(RuntimeEnvironment.getApplication(), OrderBuyActivity.class));
        assertTrue(waitFor(() -> viewWithText(bought.getWindow().getDecorView(), "星河厅") != null));

        signIn(owner.getMobile());                                  // the venue's owner sees it too, among the orders to handle
        OrderSellerActivity sales = start(OrderSellerActivity.class, new Intent(RuntimeEnvironment.getApplication(), OrderSellerActivity.class));
        assertTrue(waitFor(() -> viewWithText(sales.getWindow().getDecorView(), "星河厅") != null));
        assertTrue(viewWithText(sales.getWindow().getDecorView(), "¥2000.0") != null);   // no intention price: the amount due
        // ChatTest.tap is reused to click the row carrying the room name, which opens the seller's
        // order detail.
        ChatTest.tap(sales, "星河厅");
        Activity detail = next(sales);
        // The seller detail's total is expected with a leading space before the currency sign.
        assertTrue(waitFor(() -> " ¥2000.0".equals(text(detail, R.id.tv_order_total))));
    }

    /** Days someone else booked meanwhile are refused; reopened, the room shows them booked and they can't be picked. */
    @Test
    public void daysBookedMeanwhileAreRefused() {
        // The guest's mobile is kept so the guest can sign back in after the rival's order.
        String guestMobile = newMobile();
        signIn(guestMobile);
        // This path goes through the full calendar rather than the week strip.
        MtRmOrderActivity order = pickTwoDaysAndOrder(openRoom(), true);
        assertTrue(text(order, R.id.selectDate), text(order, R.id.selectDate).endsWith("共2天"));
        MtRmOrderBean other = new MtRmOrderBean();                  // another guest takes the second day
        User rival = signIn(newMobile());
        other.setRoomId(roomId);
        other.setUserId(rival.getId());
        WorkTimeBean day = new WorkTimeBean();
        day.setXdate(day(2));
        day.setStatus(2);
        other.setWorkTime(Collections.singletonList(day));
        // A 200 code means the rival holds day(2) before the guest submits.
        assertEquals(200, Http.getSiteService().submitOrder(other).blockingFirst().getCode());
        // The venue page is opened by siteId to check that its availability labels already reflect
        // the rival's day.
        Activity venue = start(SiteDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(), SiteDetailActivity.class).putExtra("siteId", placeId));
        assertTrue(waitFor(() -> venue.findViewById(R.id.acqFree) != null));
        assertEquals("有空", text(venue, R.id.full));                 // tomorrow
        assertEquals("已满", text(venue, R.id.acqFree));              // the day after
        // Switching back to the guest makes the pending form submit as the guest, not the rival.
        signIn(guestMobile);
        order.findViewById(R.id.submitOrder).performClick();
        settle();
        // A refused order opens no completion screen, and the toast must contain 已被预订.
        assertNull(next(order));
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().contains("已被预订"));

        MtRmDetailActivity again = openRoom();
        RecyclerView days = again.findViewById(R.id.selectDateRV);
        // Once reopened, the day-after cell's price line reads 已预定 instead of a price.
        assertEquals("已预定", ((TextView) days.getChildAt(2).findViewById(R.id.price)).getText().toString());
        days.getChildAt(2).performClick();
        settle();
        click(again, "立即下单");
        Activity blank = next(again);
        // Clicking the booked cell selects nothing, so the form opens with an empty date line.
        assertEquals("", text(blank, R.id.selectDate));
    }

    /** Half days another guest booked (tomorrow's afternoon, the next morning): each day's choice offers its free half. */
    @Test
    public void halfBookedDaysOfferTheirFreeHalf() {
        // The rival's order is sent directly, so it exists before the room screen is first opened.
        MtRmOrderBean other = new MtRmOrderBean();
        other.setRoomId(roomId);
        other.setUserId(signIn(newMobile()).getId());
        WorkTimeBean afternoon = new WorkTimeBean(), morning = new WorkTimeBean();
        afternoon.setXdate(day(1));
        afternoon.setStatus(4);                                     // what the order screen sends for an afternoon
        morning.setXdate(day(2));
        morning.setStatus(3);                                       // and for a morning
        other.setWorkTime(java.util.Arrays.asList(afternoon, morning));
        assertEquals(200, Http.getSiteService().submitOrder(other).blockingFirst().getCode());
        // A fresh guest sees the two half days as someone else's bookings.
        signIn(newMobile());
        RecyclerView days = openRoom().findViewById(R.id.selectDateRV);
        days.getChildAt(1).performClick();
        settle();
        // Tapping a day cell is expected to show a popup for choosing a half. Its content view is
        // kept and read again after the second tap, so both days share that popup.
        View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // Tomorrow's afternoon is taken, so its morning must be offered.
        assertEquals(View.VISIBLE, pop.findViewById(R.id.morning).getVisibility());
        days.getChildAt(2).performClick();
        settle();
        // The day after has its morning taken, so its afternoon must be offered.
        assertEquals(View.VISIBLE, pop.findViewById(R.id.afternoon).getVisibility());
    }

    /** An order of two half days (an afternoon, then a morning) reads as half days in the buyer's list and order, though they total a day. */
    @Test
    public void twoHalfDaysReadAsHalfDays() {
        MtRmOrderBean order = new MtRmOrderBean();
        order.setRoomId(roomId);
        order.setUserId(signIn(newMobile()).getId());
        WorkTimeBean afternoon = new WorkTimeBean(), morning = new WorkTimeBean();
        afternoon.setXdate(day(1));
        afternoon.setStatus(4);
        morning.setXdate(day(2));
        morning.setStatus(3);
        order.setWorkTime(java.util.Arrays.asList(afternoon, morning));
        // The returned order number is what opens the buyer's order detail directly.
        String number = Http.getSiteService().submitOrder(order).blockingFirst().getData().getOrderNumber();
        OrderBuyActivity bought = start(OrderBuyActivity.class, new Intent(RuntimeEnvironment.getApplication(), OrderBuyActivity.class));
        // The afternoon and the morning total one day, yet both the list row and the detail must
        // label the range (半天).
        assertTrue(waitFor(() -> viewWithText(bought.getWindow().getDecorView(), "使用时段 : " + day(1) + "至" + day(2) + " (半天)") != null));
        Activity detail = start(OrderBuyDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(), OrderBuyDetailActivity.class).putExtra("orderNumber", number));
        assertTrue(waitFor(() -> (day(1) + "至" + day(2) + " (半天)").equals(text(detail, R.id.tv_order_usetime))));
    }

    /** Days picked before a log-in are dropped when the log-in reloads the room; the order then opens without them. */
    @Test
    public void daysPickedBeforeALogInAreDroppedWithTheReload() {
        signIn(newMobile());
        MtRmDetailActivity a = openRoom();
        RecyclerView days = a.findViewById(R.id.selectDateRV);
        // Two days are picked on the strip before the log-in message arrives.
        days.getChildAt(1).performClick();
        settle();
        days.getChildAt(2).performClick();
        settle();
        EventBus.getDefault().post(new LoginMsg(1));                // what the log-in screens post
        // settle lets the posted message be handled before ordering.
        settle();
        click(a, "立即下单");
        Activity order = next(a);
        assertEquals("", text(order, R.id.selectDate));              // not the two days, priced as if half days
    }

    /** A day the owner sets to rest on the room's schedule is kept so and shown so to guests. */
    @Test
    public void restDayOnTheScheduleIsShownToGuests() {
        java.util.Calendar day = java.util.Calendar.getInstance();
        day.add(java.util.Calendar.DAY_OF_MONTH, 2);
        // Built without zero padding: the year, the month index plus one, then the day of the
        // month. The fifth of the third month gives the year followed by "35". This differs from
        // the yyyyMMdd Integer the booking calendar uses.
        String key = "" + day.get(java.util.Calendar.YEAR) + (day.get(java.util.Calendar.MONTH) + 1) + day.get(java.util.Calendar.DAY_OF_MONTH);
        Intent i = new Intent(RuntimeEnvironment.getApplication(), MtScheduleActivity.class).putExtra("mtRmId", roomId);
        // No other sign-in has happened yet, so the schedule is opened as the owner signed in by
        // releaseRoom.
        MtScheduleActivity schedule = start(MtScheduleActivity.class, i);
        assertTrue(waitFor(() -> schedule.getWindow().getDecorView().findViewWithTag(key) != null));
        schedule.getWindow().getDecorView().findViewWithTag(key).performClick();
        settle();
        // After the day is selected, adjustPeriod opens a dialog whose 休息 option is tapped. 保存
        // then saves, and the schedule is expected to close.
        schedule.findViewById(R.id.adjustPeriod).performClick();
        settle();
        ChatTest.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "休息");
        click(schedule, "保存");
        assertTrue(schedule.isFinishing());

        // Reopened with the same Intent, the day's cell must read back 休息, showing the choice was
        // stored rather than only drawn.
        MtScheduleActivity again = start(MtScheduleActivity.class, i);
        assertTrue(waitFor(() -> "休息".equals(((TextView) again.getWindow().getDecorView().findViewWithTag(key).findViewById(R.id.scheduleType)).getText().toString())));
        signIn(newMobile());
        RecyclerView days = openRoom().findViewById(R.id.selectDateRV);
        // Child 2 of the strip is the same day two ahead, and a guest sees 休息 in place of its
        // price.
        assertEquals("休息", ((TextView) days.getChildAt(2).findViewById(R.id.price)).getText().toString());
    }

    /** Required fields: the order form wants a valid phone; the room form wants pictures first. */
    @Test
    public void requiredFieldsStopTheForms() {
        signIn(newMobile());
        MtRmOrderActivity order = pickTwoDaysAndOrder(openRoom(), false);
        // Five digits replace the prefilled mobile, so the phone check fails before any order is
        // sent.
        type(order, R.id.phone, "12345");
        order.findViewById(R.id.submitOrder).performClick();
        settle();
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        // No next screen means the submit stopped at the phone check.
        assertNull(next(order));

        signIn(owner.getMobile());
        // An empty mtRmId is passed, as for a new room of this venue.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), AddMtRmActivity.class).putExtra("placeId", placeId).putExtra("mtRmId", "");
        AddMtRmActivity add = start(AddMtRmActivity.class, i);
        type(add, R.id.et_name, "新厅");
        click(add, "保存");
        // With a name but no picture or video, saving stops on the media toast.
        assertEquals("请上传封面图片或视频", ShadowToast.getTextOfLatestToast());
    }

    /** Leaving an edited room form asks whether to abandon the edit: its 放弃 answer closes the form. */
    @Test
    public void leavingAnEditedRoomFormOffersToAbandonIt() {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), AddMtRmActivity.class).putExtra("placeId", placeId).putExtra("mtRmId", "");
        AddMtRmActivity add = start(AddMtRmActivity.class, i);
        // The field is focused and typed into before back is pressed, so the form holds an edit
        // when img_back is clicked.
        add.findViewById(R.id.et_name).requestFocus();
        type(add, R.id.et_name, "新厅");
        add.findViewById(R.id.img_back).performClick();
        settle();
        // Tapping 放弃 in the latest dialog must finish the activity.
        ChatTest.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "放弃");
        assertTrue(add.isFinishing());
    }

    /** The room's preview shows whether it has windows, and its dimensions apart from that. */
    @Test
    public void previewShowsWindowAndDimensions() {
        // Only the window flag and the dimensions are edited by id, so the name stays 星河厅.
        HashMap<String, Object> r = new HashMap<>();
        r.put("id", roomId);
        r.put("window", 1);
        r.put("length", "10");
        r.put("width", "8");
        r.put("high", "3");
        // The result is ignored, but blockingFirst still makes the edit complete before the
        // preview loads.
        Http.getSiteService().editMtRm(r).blockingFirst();
        Activity a = start(MtRmPreviewActivity.class, new Intent(RuntimeEnvironment.getApplication(), MtRmPreviewActivity.class).putExtra("id", roomId));
        assertTrue(waitFor(() -> "星河厅".equals(text(a, R.id.mtRoomName))));
        // A window value of 1 is expected to read 有.
        assertEquals("窗户：有", text(a, R.id.mtRoomWindow));
        // The three strings are joined with m and a full-width semicolon, in length, width, height
        // order.
        assertEquals("长宽高：10m；8m；3m", text(a, R.id.mtRoomLWH));
    }
}
