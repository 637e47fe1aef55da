/*
 * Checks that collecting and following a meeting from its detail screen show up in the 我的 lists:
 * collection, browse history, follows and fans. It also checks that undoing both leaves those
 * lists empty. setUp signs in twice: the first user publishes the meeting and is kept as
 * organiser, and the second stays signed in as viewer and does the collecting and following. Tests
 * reach the detail through MeetDetailTest.open and each list through mine().
 */
package com.belrerel.meeting.meet;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.belrerel.meeting.R;
import com.belrerel.meeting.main.MyFansActivity;
import com.belrerel.meeting.main.activitys.MainActivity;
import com.belrerel.meeting.main.activitys.mine.BrowseRecordActivity;
import com.belrerel.meeting.main.activitys.mine.collection.MyCollectionActivity;
import com.belrerel.meeting.main.activitys.mine.follow.MyFollowActivity;
import com.belrerel.meeting.main.fragments.MineFragment;
import com.belrerel.meeting.meetingtopicshow.MeetDetailActivity;

import org.junit.Before;
import org.junit.Test;

public class MineListsTest extends MeetBase {
    /**
     * A random suffix below 100000 makes the theme unique to this run, so finding it by text finds
     * this meeting.
     */
    String theme = "收藏关注测试会" + RND.nextInt(100000), mdId, organiser, viewer;

    @Before
    public void setUp() {
        signIn();
        organiser = mobile;
        mdId = publishMeeting(theme, "教育", 0);
        signIn();
        viewer = mobile;
    }

    /** 我的 tab, then the entry with the given id. */
    static Activity mine(int entry) {
        MainActivity main = tab("我的");
        tabView(main, MineFragment.class).findViewById(entry).performClick();
        settle();
        // The activity returned is the one the entry started from the main screen.
        return next(main);
    }

    @Test
    public void collectedAndViewedMeetingShowInCollectionAndHistory() {
        clickId(MeetDetailTest.open(mdId), R.id.tv_collect);
        Activity collection = mine(R.id.tv_my_collection);
        assertTrue(collection instanceof MyCollectionActivity);
        assertTrue(waitFor(() -> shows(collection, theme)));
        // 会议(1) counts only the one meeting the viewer collected in this test.
        assertTrue(shows(collection, "会议(1)"));
        Activity history = mine(R.id.tv_browse_record);
        assertTrue(history instanceof BrowseRecordActivity);
        assertTrue(waitFor(() -> shows(history, theme)));
    }

    @Test
    public void followedOrganiserShowsInMyFollowAndTheFollowerInTheirFans() {
        clickId(MeetDetailTest.open(mdId), R.id.tv_attention);
        Activity follow = mine(R.id.tv_my_follow);
        assertTrue(follow instanceof MyFollowActivity);
        assertTrue(waitFor(() -> shows(follow, organiser)));
        // Switching to the organiser checks the follow from the followed side, in the organiser's
        // fans list.
        logIn(organiser);
        Activity fans = mine(R.id.tv_my_fans);
        assertTrue(fans instanceof MyFansActivity);
        assertTrue(waitFor(() -> shows(fans, viewer)));
    }

    @Test
    public void cancelledCollectionAndFollowLeaveTheListsEmpty() {
        MeetDetailActivity d = MeetDetailTest.open(mdId);
        clickId(d, R.id.tv_collect);
        // Each pair of taps collects then uncollects, and below follows then unfollows, so both
        // lists end empty.
        clickId(d, R.id.tv_collect);
        clickId(d, R.id.tv_attention);
        clickId(d, R.id.tv_attention);
        Activity collection = mine(R.id.tv_my_collection);
        assertTrue(waitFor(() -> shows(collection, "暂无收藏信息")));
        assertFalse(shows(collection, theme));
        Activity follow = mine(R.id.tv_my_follow);
        // Absence cannot be waited for, so settle runs pending work before asserting that the
        // organiser is not shown.
        settle();
        assertFalse(shows(follow, organiser));
        logIn(organiser);
        Activity fans = mine(R.id.tv_my_fans);
        assertTrue(waitFor(() -> shows(fans, "暂时还没有人关注你")));
    }
}
