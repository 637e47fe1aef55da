/*
 * Robolectric tests of the lists under the 我的 tab (collection, browsing history, follows, fans and
 * my guests) as filled in by actions on a meeting's detail screen. setUp publishes a meeting as
 * one user (organiser) and then signs in as a second (viewer), so each test acts as viewer unless
 * it calls logIn(organiser). A test opens a list through mine, which clicks an entry on the tab
 * and returns the screen that entry started, and then waits for the expected rows. Two tests take
 * a route out of the static ApiStub route map to make a refresh fail, and restore it in a finally
 * block.
 */
package com.belrerel.meeting.meet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.belrerel.meeting.R;
import com.belrerel.meeting.bean.MeetingGuest;
import com.belrerel.meeting.main.MyFansActivity;
import com.belrerel.meeting.main.activitys.MainActivity;
import com.belrerel.meeting.main.activitys.mine.BrowseRecordActivity;
import com.belrerel.meeting.main.activitys.mine.MyGuestActivity;
import com.belrerel.meeting.main.activitys.mine.collection.MyCollectionActivity;
import com.belrerel.meeting.main.activitys.mine.follow.MyFollowActivity;
import com.belrerel.meeting.main.fragments.MineFragment;
import com.belrerel.meeting.manager.UserInfoManager;
import com.belrerel.meeting.meetingtopicpublish.AddMeetingLadyActivity;
import com.belrerel.meeting.meetingtopicshow.MeetDetailActivity;

import java.util.Collections;

import org.junit.Before;
import org.junit.Test;

public class MineListsTest extends MeetBase {
    String theme = "收藏关注测试会" + RND.nextInt(100000), mdId, organiser, viewer;

    @Before
    public void setUp() {
        signIn();
        organiser = mobile;
        mdId = publishMeeting(theme, "教育", 0);
        // The second signIn makes the viewer a different account from the organiser, so following
        // the organiser is not a self-follow.
        signIn();
        viewer = mobile;
    }

    /** 我的 tab, then the entry with the given id. */
    static Activity mine(int entry) {
        MainActivity main = tab("我的");
        tabView(main, MineFragment.class).findViewById(entry).performClick();
        settle();
        // The entry's click starts the list screen from the main activity, so that is where the
        // next started activity is read.
        return next(main);
    }

    @Test
    public void collectedAndViewedMeetingShowInCollectionAndHistory() {
        clickId(MeetDetailTest.open(mdId), R.id.tv_collect);
        Activity collection = mine(R.id.tv_my_collection);
        assertTrue(collection instanceof MyCollectionActivity);
        assertTrue(waitFor(() -> shows(collection, theme)));
        // The collection screen shows a count per kind, here one collected meeting.
        assertTrue(shows(collection, "会议(1)"));
        Activity history = mine(R.id.tv_browse_record);
        assertTrue(history instanceof BrowseRecordActivity);
        // Opening the detail above is enough to record the meeting in the browsing history.
        assertTrue(waitFor(() -> shows(history, theme)));
    }

    @Test
    public void followedOrganiserShowsInMyFollowAndTheFollowerInTheirFans() {
        clickId(MeetDetailTest.open(mdId), R.id.tv_attention);
        Activity follow = mine(R.id.tv_my_follow);
        assertTrue(follow instanceof MyFollowActivity);
        // The follow list shows the organiser by the number they signed in with.
        assertTrue(waitFor(() -> shows(follow, organiser)));
        // The fans list belongs to the followed user, so the test switches to the organiser to see
        // the viewer there.
        logIn(organiser);
        Activity fans = mine(R.id.tv_my_fans);
        assertTrue(fans instanceof MyFansActivity);
        assertTrue(waitFor(() -> shows(fans, viewer)));
    }

    @Test
    public void cancelledCollectionAndFollowLeaveTheListsEmpty() {
        MeetDetailActivity d = MeetDetailTest.open(mdId);
        clickId(d, R.id.tv_collect);
        // A second tap on each label takes the collect and the follow back.
        clickId(d, R.id.tv_collect);
        clickId(d, R.id.tv_attention);
        clickId(d, R.id.tv_attention);
        Activity collection = mine(R.id.tv_my_collection);
        assertTrue(waitFor(() -> shows(collection, "暂无收藏信息")));
        assertFalse(shows(collection, theme));
        Activity follow = mine(R.id.tv_my_follow);
        // The follow list has no empty text to wait for, so settle stands in for the wait before
        // asserting absence.
        settle();
        assertFalse(shows(follow, organiser));
        logIn(organiser);
        Activity fans = mine(R.id.tv_my_fans);
        assertTrue(waitFor(() -> shows(fans, "暂时还没有人关注你")));
    }

    /** The view with the id in the list row that shows the text. */
    static View inRow(Activity a, String text, int id) {
        View v = viewWithText(a.getWindow().getDecorView(), text);
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        return v.findViewById(id);
    }

    @Test
    public void twoHistoryRowsDeletedBeforeTheRepliesBothLeaveTheList() {
        String second = "浏览删除测试会" + RND.nextInt(100000), third = "浏览保留测试会" + RND.nextInt(100000);
        String secondId = publishMeeting(second, "教育", 0), thirdId = publishMeeting(third, "教育", 0);
        for (String id : new String[]{mdId, secondId, thirdId}) MeetDetailTest.open(id);
        Activity history = mine(R.id.tv_browse_record);
        assertTrue(waitFor(() -> shows(history, theme) && shows(history, second) && shows(history, third)));
        inRow(history, theme, R.id.btndelete).performClick();
        // Both deletes are sent before the first reply arrives, so the list must drop the third
        // row as well as the first.
        inRow(history, third, R.id.btndelete).performClick();     // before the first reply
        assertTrue(waitFor(() -> !shows(history, theme)));
        // The first row's removal only shows the first reply is in; settle lets the second reply
        // land before the checks.
        settle();
        assertFalse(shows(history, third));
        assertTrue(shows(history, second));
    }

    @Test
    public void tappedGuestOpensItsEditorAndTheEditShowsInMyGuests() {
        api().setLady(Collections.singletonList(new MeetingGuest("李教授", "", "北方大学", "教授", mdId, 2, UserInfoManager.getInstance().getUserId(), ""))).blockingFirst();
        Activity guests = mine(R.id.rl_my_meeting_guest);
        assertTrue(guests instanceof MyGuestActivity);
        assertTrue(waitFor(() -> shows(guests, "李教授")));
        inRow(guests, "李教授", R.id.ll_content).performClick();
        settle();
        Activity edit = next(guests);
        assertTrue(edit instanceof AddMeetingLadyActivity);
        layout(edit);
        type(edit, R.id.tv_lady_name, "王教授");
        clickId(edit, R.id.text_right);
        assertTrue(edit.isFinishing());
        // The result the editor set is handed to the guest list by hand, as if the editor had
        // returned to it.
        shadowOf(guests).receiveResult(edit.getIntent(), shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        settle();
        assertTrue(shows(guests, "王教授"));
        assertFalse(shows(guests, "李教授"));
    }

    /** My guests: a pull whose request fails ends instead of spinning on. */
    @Test
    public void guestListRefreshEndsWhenItsRequestFails() throws Exception {
        Activity guests = start(MyGuestActivity.class, new android.content.Intent());
        java.lang.reflect.Field f = com.belrerel.meeting.apistub.ApiStub.class.getDeclaredField("ROUTES");
        f.setAccessible(true);
        java.util.Map<String, Object> routes = (java.util.Map<String, Object>) f.get(null);
        // With the guest list route removed, the pull's request fails; the finally block puts it
        // back for later tests.
        Object list = routes.remove("GET meetingdetails/meCompanyList/history");
        try {
            com.scwang.smartrefresh.layout.SmartRefreshLayout refresh = guests.findViewById(R.id.smartRefreshLayout);
            assertTrue(refresh.autoRefresh());
            assertTrue(waitFor(() -> refresh.getState() == com.scwang.smartrefresh.layout.constant.RefreshState.None));
        } finally {
            routes.put("GET meetingdetails/meCompanyList/history", list);
        }
    }

    /** Picking guests for a meeting: the tick stays with the picked guest as rows are rebound and recycled, and goes to no other. */
    @Test
    public void tickOfAPickedGuestStaysWithThatGuestWhenRowsAreRecycled() {
        java.util.List<MeetingGuest> many = new java.util.ArrayList<>();
        // Fifteen guests make the list longer than the screen, so scrolling rebinds and recycles
        // rows.
        for (int i = 1; i <= 15; i++) many.add(new MeetingGuest("嘉宾" + i, "", "北方大学", "教授", mdId, 2, UserInfoManager.getInstance().getUserId(), ""));
        api().setLady(many).blockingFirst();
        // type 1 opens the guest list in picking mode, where each row has a checkbox.
        Activity guests = start(MyGuestActivity.class, new android.content.Intent().putExtra("type", 1));
        assertTrue(waitFor(() -> shows(guests, "嘉宾1")));
        inRow(guests, "嘉宾1", R.id.cb).performClick();
        settle();
        RecyclerView rv = guests.findViewById(R.id.recyclerView);
        // 0 checks the first layout; 100000 scrolls to the end, so recycled rows show other
        // guests; -100000 brings the picked guest back into a recycled row.
        for (int scroll : new int[]{0, 100000, -100000}) {
            rv.scrollBy(0, scroll);
            layout(guests);
            for (int i = 0; i < rv.getChildCount(); i++) {
                android.widget.CheckBox cb = rv.getChildAt(i).findViewById(R.id.cb);
                // In each visible row, the box is ticked only when the row is the one that shows
                // 嘉宾1.
                if (cb != null) assertEquals(viewWithText(rv.getChildAt(i), "嘉宾1") != null, cb.isChecked());
            }
        }
    }
}
