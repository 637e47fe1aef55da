/*
 * Tests chat and the message centre, switching users with signIn so that one user sends and the
 * other reads. chatWith() opens the chat screen the way the app's own screens do, and shows()
 * polls the window for a text. The local tap() overloads click the nearest clickable ancestor of a
 * text, and book() creates a room order as a new user, so tests can check which notices each
 * account sees. The user signed in last is the one the screens act for.
 */
package com.belrerel.meeting.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.belrerel.meeting.AppTest;
import com.belrerel.meeting.R;
import com.belrerel.meeting.bean.User;
import com.belrerel.meeting.bean.place.PlaceUserBean;
import com.belrerel.meeting.main.activitys.MainActivity;
import com.belrerel.meeting.main.fragments.MessageFragment;
import com.belrerel.meeting.main.ui.msg.activitys.MsgDetailActivity;
import com.belrerel.meeting.main.ui.msg.activitys.MsgSysActivity;
import com.belrerel.meeting.main.ui.mine.site.order.activitys.OrderSellerActivity;
import com.belrerel.meeting.main.ui.mine.site.order.activitys.OrderSellerDetailActivity;
import com.belrerel.meeting.main.ui.mine.site.order.fragments.OrderSellerALLFragment;
import com.belrerel.meeting.msg.activitys.MsgActivity;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.content.TextContent;
import cn.jpush.im.android.api.content.VoiceContent;
import cn.jpush.im.android.api.model.Conversation;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Chat between two users over the IM stand-in, and the notices list of the message centre. */
public class ChatTest extends AppTest {

    /** The chat screen with a user, as the room and order screens open it. */
    static MsgDetailActivity chatWith(User u) {
        // The chat screen takes its peer as a PlaceUserBean under "msg_bean", with only the id and
        // name filled in.
        PlaceUserBean who = new PlaceUserBean();
        who.setId(u.getId());
        who.setName(u.getName());
        return start(MsgDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(), MsgDetailActivity.class).putExtra("msg_bean", who));
    }

    static boolean shows(Activity a, String text) {
        // Polls until a view showing the text appears anywhere in the activity's window, and
        // returns false if it never does.
        return waitFor(() -> viewWithText(a.getWindow().getDecorView(), text) != null);
    }

    @Test
    public void sentMessageIsKeptAndShownToBoth() {
        // Two new accounts. The guest signs in last, so the guest sends the message.
        User host = signIn(newMobile());
        User guest = signIn(newMobile());
        MsgDetailActivity chat = chatWith(host);
        type(chat, R.id.editMessage, "请问周五的会议室还有空吗");
        click(chat, "发送");
        // A successful send is confirmed by this toast.
        assertEquals("消息发送成功", ShadowToast.getTextOfLatestToast());
        assertTrue(shows(chat, "请问周五的会议室还有空吗"));
        // The input is cleared after a successful send.
        assertEquals("", ((android.widget.TextView) chat.findViewById(R.id.editMessage)).getText().toString());

        // Switches to the host to read the conversation from the receiving side.
        signIn(host.getMobile());
        Conversation c = JMessageClient.getConversationList().get(0);
        // The host's first conversation is with the guest.
        assertEquals(guest.getId(), c.getTargetId());
        assertEquals(1, c.getUnReadMsgCnt());
        // The newest message is the text just sent.
        assertEquals("请问周五的会议室还有空吗", ((TextContent) c.getLatestMessage().getContent()).getText());
        MsgDetailActivity reply = chatWith(guest);
        assertTrue(shows(reply, "请问周五的会议室还有空吗"));
        // The same conversation object is read again after the chat has opened, and its count must
        // now be 0.
        assertEquals(0, c.getUnReadMsgCnt());
    }

    /** A voice message among the unread ones: opening the chat still clears the chat's unread count. */
    @Test
    public void openingAChatWithAVoiceMessageClearsItsUnreadCount() throws Exception {
        User host = signIn(newMobile());
        User guest = signIn(newMobile());
        // An empty temporary .amr file is enough for a voice message with a duration of 2.
        java.io.File voice = java.io.File.createTempFile("voice", ".amr");
        // Sent as the guest, the current user, to the host.
        JMessageClient.sendMessage(Conversation.createSingleConversation(host.getId()).createSendMessage(new VoiceContent(voice, 2)));
        MsgDetailActivity chat = chatWith(host);
        type(chat, R.id.editMessage, "刚发了一条语音");
        click(chat, "发送");

        signIn(host.getMobile());
        Conversation c = JMessageClient.getConversationList().get(0);
        // One voice message plus one text gives 2 unread.
        assertEquals(2, c.getUnReadMsgCnt());
        assertTrue(shows(chatWith(guest), "刚发了一条语音"));
        assertEquals(0, c.getUnReadMsgCnt());
    }

    /** The home page's message icon opens the message centre: a chat with its unread count, opened by a tap. */
    @Test
    public void messageCentreListsChatsWithTheirUnreadCount() {
        User host = signIn(newMobile());
        User guest = signIn(newMobile());
        MsgDetailActivity chat = chatWith(host);
        type(chat, R.id.editMessage, "明天上午见");
        click(chat, "发送");
        signIn(host.getMobile());
        // The host opens the app's main screen, as on launch.
        MainActivity main = start(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        main.findViewById(R.id.iv_message).performClick();
        Activity centre = next(main);
        assertTrue(String.valueOf(centre), centre instanceof MessageFragment);
        RecyclerView list = centre.findViewById(R.id.recyclerView);
        // Scrolls to the last item so that the newest rows are bound and can be found by text.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        assertTrue(shows(centre, "明天上午见"));
        View row = viewWithText(list, "明天上午见");
        while (row.getParent() != list) row = (View) row.getParent();
        // The unread badge inside that row reads "1".
        assertNotNull(viewWithText(row, "1"));
        tap(row, "明天上午见");
        Activity open = next(centre);
        assertTrue(String.valueOf(open), open instanceof MsgDetailActivity);
        // The chat opens on the guest, identified by the bean's id.
        assertEquals(guest.getId(), ((PlaceUserBean) open.getIntent().getParcelableExtra("msg_bean")).getId());
    }

    /** 系统消息, opened from the message centre, shows again when its screen is recreated after the process was killed. */
    @Test
    public void systemMessagesComeBackAfterTheProcessWasKilled() throws Exception {
        signIn();
        // Opened straight from an intent, as the message centre's own screen.
        MessageFragment centre = start(MessageFragment.class, new Intent(RuntimeEnvironment.getApplication(), MessageFragment.class));
        RecyclerView list = centre.findViewById(R.id.recyclerView);
        // Brings the list's last rows into view before the system-messages row is searched for.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        assertTrue(shows(centre, "系统消息"));
        tap(centre, "系统消息");
        // The intent is kept so the screen can be recreated from it later.
        Intent launched = org.robolectric.Shadows.shadowOf(centre).getNextStartedActivity();
        java.lang.reflect.Field f = MsgSysActivity.class.getDeclaredField("conversation");
        f.setAccessible(true);
        // Clearing the static field drops what the screen's earlier start left behind, while the
        // intent survives.
        f.set(null, null);                                           // gone with the process; the intent is kept
        // A recreated screen must not close itself just because that state is gone.
        assertFalse(start(MsgSysActivity.class, launched).isFinishing());
    }

    /** A new user books the set-up room for one day, three days on; returns that user. */
    User book(RoomBookingTest setup) {
        // The guest signs in last, so the order is placed in the guest's name.
        User guest = signIn(newMobile());
        com.belrerel.meeting.bean.meetRoom.MtRmOrderBean order = new com.belrerel.meeting.bean.meetRoom.MtRmOrderBean();
        order.setRoomId(setup.roomId);
        order.setUserId(guest.getId());
        com.belrerel.meeting.bean.WorkTimeBean day = new com.belrerel.meeting.bean.WorkTimeBean();
        // Three days is 3 × 86,400,000 = 259,200,000 ms from now, formatted as yyyy-MM-dd in the
        // default time zone.
        day.setXdate(new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date(System.currentTimeMillis() + 3 * 86400_000L)));
        // Status 2 is what the order records for the booked day.
        day.setStatus(2);
        order.setWorkTime(java.util.Collections.singletonList(day));
        // Code 200 confirms that the server accepted the order before any notice is checked.
        assertEquals(200, com.belrerel.meeting.http.Http.getSiteService().submitOrder(order).blockingFirst().getCode());
        return guest;
    }

    /** A booking notifies the venue's owner under 订单消息; another user's list stays empty. */
    @Test
    public void orderNoticesReachOnlyTheirUser() {
        RoomBookingTest setup = new RoomBookingTest();
        // Creates the owner and the room that book() orders.
        setup.releaseRoom();
        User guest = book(setup);

        // Still signed in as the guest, who has no order notices.
        Activity mine = notices();
        assertTrue(shows(mine, "暂无订单消息"));

        // Switches to the venue's owner, the one the booking should notify.
        signIn(setup.owner.getMobile());
        Activity theirs = notices();
        assertTrue(shows(theirs, "订单通知"));
        assertNotNull(viewWithText(theirs.getWindow().getDecorView(), "未读"));
        // The empty-list text must be gone once a notice is present.
        assertNull(viewWithText(theirs.getWindow().getDecorView(), "暂无订单消息"));
        tap(theirs, guest.getName() + "预订了星河厅");                  // the notice opens the order to handle
        Activity detail = next(theirs);
        assertTrue(String.valueOf(detail), detail instanceof OrderSellerDetailActivity);
        assertTrue(shows(detail, "星河酒店"));
        // The opened order is still waiting to be confirmed.
        assertTrue(shows(detail, "待确认"));
    }

    /** The owner confirms a booking from his list of all orders: its row then reads 待付款, once. */
    @Test
    public void ownerConfirmsABookingFromTheOrdersList() {
        RoomBookingTest setup = new RoomBookingTest();
        setup.releaseRoom();
        // The guest's booking is the only order in the owner's list.
        User guest = book(setup);

        signIn(setup.owner.getMobile());
        OrderSellerActivity sales = start(OrderSellerActivity.class, new Intent(RuntimeEnvironment.getApplication(), OrderSellerActivity.class));
        RecyclerView all = null;
        for (android.support.v4.app.Fragment f : sales.getSupportFragmentManager().getFragments())
            if (f instanceof OrderSellerALLFragment && f.getArguments().getInt("type") == 0) all = f.getView().findViewById(R.id.recyclerView);
        // Copied into a variable assigned only once, so the lambdas below can use it. The loop
        // reassigns all.
        RecyclerView list = all;
        assertTrue(waitFor(() -> viewWithText(list, "星河厅") != null));
        // Pressing this button on the first row opens the confirm dialog.
        list.getChildAt(0).findViewById(R.id.cancelOrder_s).performClick();
        settle();
        // The dialog's confirm button accepts the booking.
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm).performClick();
        settle();
        assertTrue(waitFor(() -> "确认成功".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(waitFor(() -> "待付款".equals(((android.widget.TextView) list.getChildAt(0).findViewById(R.id.orderStatus)).getText().toString())));
        // The list still holds one order after the change, with no duplicate row.
        assertEquals(1, list.getAdapter().getItemCount());
    }

    /** A tap on a text lands on the row that holds it. */
    static void tap(Activity a, String text) {
        tap(a.getWindow().getDecorView(), text);
    }

    /**
     * Climbs from the view showing the text to the nearest ancestor with a click listener, so the
     * click reaches the row's handler. The text must be on screen and some ancestor must be
     * clickable.
     */
    static void tap(View root, String text) {
        View row = viewWithText(root, text);
        while (!row.hasOnClickListeners()) row = (View) row.getParent();
        row.performClick();
        // Lets the click's work run before the caller checks its effect.
        settle();
    }

    /** The message centre, then its 订单消息 row. */
    static Activity notices() {
        MessageFragment centre = start(MessageFragment.class, new Intent(RuntimeEnvironment.getApplication(), MessageFragment.class));
        // Opens the order-notices list from the message centre.
        tap(centre, "订单消息");
        Activity list = next(centre);
        // The 订单消息 row must open MsgActivity, which the caller then checks.
        assertTrue(String.valueOf(list), list instanceof MsgActivity);
        return list;
    }
}
