/*
 * Checks how signed-in users find meetings: the meeting tab's lists, pages and on-screen controls,
 * the filter drawer, tag lists, search and its filter panel, and the enterprise page for
 * organisers and invitees. setUp publishes a free and a paid meeting and starts a third that never
 * passes its first stage. All three names end in one random suffix n, so tests can tell their own
 * rows apart from earlier tests' rows. Results are read from what the screens show, through shows
 * and viewWithText, after waiting for loads. onScreen and pick also lay views out, so that
 * positions can be judged.
 */
package com.belrerel.meeting.meet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Rect;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.belrerel.meeting.R;
import com.belrerel.meeting.bean.DialogBean;
import com.belrerel.meeting.http.Http;
import com.belrerel.meeting.main.activitys.MainActivity;
import com.belrerel.meeting.main.fragments.MeetMainFragment;
import com.belrerel.meeting.main.ui.MeetTagListActivity;
import com.belrerel.meeting.manager.UserInfoManager;
import com.belrerel.meeting.meetingtopicpublish.enterprisemeet.Contact.PushserverContactEntity;
import com.belrerel.meeting.meetingtopicpublish.enterprisemeet.entity.Invitation;
import com.belrerel.meeting.meetingtopicshow.FilgrateMeetListActivity;
import com.belrerel.meeting.meetingtopicshow.MeetAndPlaceFilgrateListActivity;
import com.belrerel.meeting.meetingtopicshow.MeetDetailActivity;
import com.belrerel.meeting.utils.SPUtils;

import com.google.gson.JsonParser;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

public class MeetBrowseTest extends MeetBase {
    /**
     * n is 0 to 99999 as text, and every name here ends in it. For example, n of 4711 gives
     * 科技沙龙4711, so a search for n alone matches this test's meetings.
     */
    String n = "" + RND.nextInt(100000), free = "科技沙龙" + n, paid = "金融论坛" + n, draft = "草稿会" + n, freeId;

    @Before
    public void setUp() {
        signIn();
        // A fee of 0 makes this the free meeting and 99 the paid one. Only the free id is kept, to
        // open its detail.
        freeId = publishMeeting(free, "科技", 0);
        publishMeeting(paid, "金融", 99);
        Map<String, Object> m = new HashMap<>();
        m.put("theme", draft);
        m.put("beginTime", "2030-01-01 09:00");
        // firstStage alone leaves an unfinished meeting, which the meeting tab must not list.
        api().firstStage(m).blockingFirst();
        signIn();
    }

    static MainActivity meetingTab() {
        return tab("会议");
    }

    static View tabView(MainActivity main) {
        return tabView(main, MeetMainFragment.class);
    }

    /** Whether the view is shown whole within the 1080x1920 screen, where a user can tap it. */
    static boolean onScreen(Activity main, View v) {
        layout(main);
        Rect r = new Rect();
        // The view must be shown and partly visible, and its visible rectangle must match its full
        // size. A view cut by the screen edge or a parent's clip fails.
        return v.isShown() && v.getGlobalVisibleRect(r) && r.height() == v.getHeight() && r.width() == v.getWidth();
    }

    /** Scrolls the list until a row shows the text, then clicks it. */
    static void pick(Activity a, RecyclerView list, String text) {
        // Steps three positions at a time, laying out after each scroll, so a row is found only if
        // the rows between steps are also on screen. Throws AssertionError when no step shows the
        // text.
        for (int i = 0; i < list.getAdapter().getItemCount(); i += 3) {
            list.scrollToPosition(i);
            layout(a);
            View v = viewWithText(list, text);
            if (v != null) {
                v.performClick();
                return;
            }
        }
        throw new AssertionError("no row " + text);
    }

    @Test
    public void meetingTabListsPublishedMeetingsAndOpensOne() {
        MainActivity main = meetingTab();
        // Waits for the first load; after it, the paid meeting must be there too and the
        // first-stage one absent.
        assertTrue(waitFor(() -> shows(main, free)));
        assertTrue(shows(main, paid));
        assertFalse(shows(main, draft));
        MeetDetailTest.clickRow(main, free);
        Activity detail = next(main);
        assertTrue(detail instanceof MeetDetailActivity);
        // The detail screen receives the meeting's id as its id extra.
        assertEquals(freeId, detail.getIntent().getStringExtra("id"));
    }

    /** A user with an enterprise meeting gets the 企业会议 page beside 行业会议 in the meeting tab. */
    @Test
    public void enterpriseMeetingsShowInTheMeetingTab() {
        Map<String, Object> m = new HashMap<>();
        m.put("theme", "企业年会" + n);
        m.put("beginTime", "2030-01-01 09:00");
        m.put("endTime", "2030-01-01 18:00");
        m.put("address", "上海浦东");
        // Publishing an enterprise meeting is what adds the 企业会议 page for this user.
        api().addEnterpriseMeet(m).blockingFirst();
        MainActivity main = meetingTab();
        assertTrue(waitFor(() -> shows(main, "企业会议")));
        click(main, "企业会议");
        assertTrue(waitFor(() -> shows(main, "企业年会" + n)));
        click(main, "行业会议");
        // Switching back to 行业会议 shows the industry list again.
        assertTrue(waitFor(() -> shows(main, free)));
    }

    /** Someone invited to an enterprise meeting, who published none, can open 企业会议; a pull on its list ends when the page request fails, and its row opens the meeting. */
    @Test
    public void invitedUserOpensEnterpriseMeetings() throws Exception {
        String guest = newMobile();
        // The guest exists before the invitation, so the organiser can invite that mobile.
        signIn(guest);
        signIn();                                                    // the organiser
        Map<String, Object> m = new HashMap<>();
        m.put("theme", "企业培训" + n);
        m.put("beginTime", "2030-01-01 09:00");
        m.put("endTime", "2030-01-01 18:00");
        m.put("address", "上海浦东");
        String mdId = api().addEnterpriseMeet(m).blockingFirst().getData().getId();
        PushserverContactEntity contact = new PushserverContactEntity();
        contact.setPersonMobile(guest);
        contact.setPersonName("李四");
        api().firmMeetingInviter(Collections.singletonList(contact)).blockingFirst();
        // The inviter list is read raw through Retrofit's own OkHttp call factory and base URL.
        // Gson takes data[0].id as the contact id that joinIds carries.
        okhttp3.Request contacts = new okhttp3.Request.Builder().url(Http.getRetrofit().baseUrl()
                + "meetingdetailsEnter/firmMeetingInviter?userId=" + UserInfoManager.getInstance().getUserId()).build();
        Invitation invitation = new Invitation();
        invitation.setMdId(mdId);
        invitation.setSendType("1");
        try (okhttp3.Response r = Http.getRetrofit().callFactory().newCall(contacts).execute()) {
            invitation.setJoinIds(Collections.singletonList(new JsonParser().parse(r.body().string()).getAsJsonObject()
                    .getAsJsonArray("data").get(0).getAsJsonObject().get("id").getAsString()));
        }
        api().sendInvitations(invitation).blockingFirst();
        logIn(guest);
        MainActivity main = meetingTab();
        assertTrue(waitFor(() -> shows(main, "企业会议")));
        click(main, "企业会议");
        assertTrue(waitFor(() -> shows(main, "搜索企业会议")));             // laid out with its card, though none is published
        java.lang.reflect.Field f = com.belrerel.meeting.apistub.ApiStub.class.getDeclaredField("ROUTES");
        f.setAccessible(true);
        Map<String, Object> routes = (Map<String, Object>) f.get(null);
        // Removing the page route makes the pull's request fail; the pull must still end in
        // RefreshState.None. The finally block restores the route.
        Object page = routes.remove("GET meetingdetailsEnter/meetingdetailsListEnterPage");
        // The card is the search hint's grandparent, and the refresh layout is looked up inside
        // it.
        View card = (View) viewWithText(main.getWindow().getDecorView(), "搜索企业会议").getParent().getParent();
        SmartRefreshLayout refresh = card.findViewById(R.id.entersmartRefreshLayout);
        try {
            assertTrue(refresh.autoRefresh());
            assertTrue(waitFor(() -> refresh.getState() == RefreshState.None));
        } finally {
            routes.put("GET meetingdetailsEnter/meetingdetailsListEnterPage", page);
        }
        assertTrue(refresh.autoRefresh());                            // a pull lists the joined meeting; its row opens that meeting
        assertTrue(waitFor(() -> shows(main, "企业培训" + n)));
        MeetDetailTest.clickRow(main, "企业培训" + n);
        // The row starts the detail screen with the enterprise meeting's id.
        assertEquals(mdId, org.robolectric.Shadows.shadowOf(main).getNextStartedActivity().getStringExtra("id"));
    }

    @Test
    public void followTabListsOnlyMeetingsOfFollowedOrganisers() {
        signIn();
        String other = "旁人讲座" + n;
        // A meeting by someone this user does not follow, which the follow list must leave out.
        publishMeeting(other, "教育", 0);
        signIn();
        // Following from the free meeting's detail must also bring in the paid meeting, which
        // setUp published in the same session.
        clickId(MeetDetailTest.open(freeId), R.id.tv_attention);
        MainActivity main = meetingTab();
        ViewPager pager = tabView(main).findViewById(R.id.viewPager);
        pager.setCurrentItem(0, false);
        // Page 0 of the tab's pager is the follow list. Only its fragment's view is searched,
        // because other pages also list these meetings.
        View followed = ((FragmentPagerAdapter) pager.getAdapter()).getItem(0).getView();
        assertTrue(waitFor(() -> { layout(main); return viewWithText(followed, free) != null; }));
        assertNotNull(viewWithText(followed, paid));
        assertNull(viewWithText(followed, other));
    }

    /** The tab's controls sit on the screen above the lists; no page asks a signed-in user to log in. */
    @Test
    public void meetingTabControlsAreOnScreenAndNoPageAsksToLogIn() {
        MainActivity main = meetingTab();
        View tab = tabView(main);
        for (int id : new int[]{R.id.twoiv_navigation, R.id.twoll_select_city, R.id.twoiv_map, R.id.iv_filtrate, R.id.iv_meeting_search}) {
            // The resource entry name labels any failing control; each one must be wholly on
            // screen and have a click listener.
            assertTrue(tab.getResources().getResourceEntryName(id), onScreen(main, tab.findViewById(id)) && tab.findViewById(id).hasOnClickListeners());
        }
        ViewPager pager = tab.findViewById(R.id.viewPager);
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            // Each page is selected without animation and settled before its not-logged-in view is
            // checked.
            pager.setCurrentItem(i, false);
            settle();
            View page = ((FragmentPagerAdapter) pager.getAdapter()).getItem(i).getView();
            assertFalse(String.valueOf(pager.getAdapter().getPageTitle(i)), page.findViewById(R.id.ll_empty_nologin).isShown());
        }
    }

    @Test
    public void drawerFiltersByIndustryAndFee() {
        MainActivity main = meetingTab();
        View tab = tabView(main);
        assertTrue(onScreen(main, viewWithText(tab, "筛选")));
        viewWithText(tab, "筛选").performClick();
        settle();
        layout(main);
        RecyclerView drawer = tab.findViewById(R.id.dl_recycleView);
        // Industry and fee options are picked from the drawer list by their text.
        pick(main, drawer, "金融");
        pick(main, drawer, "收费");
        tab.findViewById(R.id.bt_confirm).performClick();
        Activity list = next(main);
        assertTrue(list instanceof FilgrateMeetListActivity);
        assertTrue(waitFor(() -> shows(list, paid)));
        assertFalse(shows(list, free));
    }

    /** On the 工业 channel, whose panel entry reads "工业 ", the panel's 确定 lists the meetings of any industry. */
    @Test
    public void drawerOnAChannelWithoutItsOwnEntryFiltersAnyIndustry() {
        // Saving a one-channel list under choose before the tab opens puts 工业 among its channels.
        SPUtils.saveObject(new ArrayList<>(Collections.singletonList(new DialogBean("工业", true, 5))), "choose");
        MainActivity main = meetingTab();
        click(main, "工业");
        View tab = tabView(main);
        viewWithText(tab, "筛选").performClick();
        settle();
        tab.findViewById(R.id.bt_confirm).performClick();
        Activity list = next(main);
        // The list must show its any-industry label, 行业不限, together with the 科技 meeting.
        assertTrue(waitFor(() -> shows(list, "行业不限") && shows(list, free)));
    }

    @Test
    public void tagOfARecommendedMeetingListsThatIndustry() {
        MeetDetailActivity detail = MeetDetailTest.open(freeId);
        waitFor(() -> shows(detail, paid));
        View paidRow = viewWithText(detail.getWindow().getDecorView(), paid);
        while (viewWithText(paidRow, "金融") == null) paidRow = (View) paidRow.getParent();
        viewWithText(paidRow, "金融").performClick();
        Activity tags = next(detail);
        assertTrue(tags instanceof MeetTagListActivity);
        assertTrue(waitFor(() -> shows(tags, paid)));
        // The tag list shows its heading and only 金融 meetings.
        assertTrue(shows(tags, "金融会议"));
        assertFalse(shows(tags, free));
    }

    @Test
    public void searchListFindsByThemeAndAsksForAKeyword() {
        MainActivity main = meetingTab();
        tabView(main).findViewById(R.id.iv_meeting_search).performClick();
        Activity a = next(main);
        assertTrue(String.valueOf(a), a instanceof MeetAndPlaceFilgrateListActivity);
        EditText search = a.findViewById(R.id.et_search);
        // Searching with an empty box is refused with a toast.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle();
        assertEquals("请输入关键词", ShadowToast.getTextOfLatestToast());
        // 沙龙 plus n matches only the free meeting's theme, 科技沙龙 plus n.
        search.setText("沙龙" + n);
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(waitFor(() -> shows(a, free)));
        assertFalse(shows(a, paid));
    }

    /** The search list's filter panel is closed until 筛选 opens it; its close and 确定 shut it again. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void searchListFilterPanelIsClosedUntilOpened() {
        // The Config qualifiers give a 360x640 dp screen at xxhdpi, three pixels per dp, which
        // makes 1080x1920 pixels, the size onScreen is written for.
        MainActivity main = meetingTab();
        tabView(main).findViewById(R.id.iv_meeting_search).performClick();
        Activity a = next(main);
        View confirm = a.findViewById(R.id.confirmFilter), close = a.findViewById(R.id.iv_draw_close);
        // The result list must have real height, and the panel and its buttons must start hidden.
        assertTrue(onScreen(a, a.findViewById(R.id.recycleview)) && a.findViewById(R.id.recycleview).getHeight() > 0);
        assertFalse(confirm.isShown() || close.isShown() || a.findViewById(R.id.filterRv).isShown());
        clickId(a, R.id.iv_navigation);
        for (int id : new int[]{R.id.filterRv, R.id.confirmFilter, R.id.clearFilter, R.id.iv_draw_close}) {
            assertTrue(a.getResources().getResourceEntryName(id), onScreen(a, a.findViewById(id)));
        }
        // The panel's first option row must be wholly on screen too.
        assertTrue(onScreen(a, ((RecyclerView) a.findViewById(R.id.filterRv)).getChildAt(0)));
        clickId(a, R.id.iv_draw_close);
        assertFalse(confirm.isShown());
        clickId(a, R.id.iv_navigation);
        // 确定 shuts the panel just as the close icon does.
        clickId(a, R.id.confirmFilter);
        assertFalse(close.isShown());
    }

    /** The search list's 行业, 状态 and 费用 filters pick by the option's value, not its place in the panel. */
    @Test
    public void searchListFiltersByIndustryStatusAndFee() {
        MainActivity main = meetingTab();
        tabView(main).findViewById(R.id.iv_meeting_search).performClick();
        Activity a = next(main);
        EditText search = a.findViewById(R.id.et_search);
        // n alone matches every meeting this test published, so the filters, not the keyword, must
        // narrow the list.
        search.setText(n);
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(waitFor(() -> shows(a, paid)));
        clickId(a, R.id.iv_navigation);
        // Options are picked by their text wherever they sit in the panel, scrolling as needed.
        for (String option : new String[]{"科技", "未开始", "免费"}) pick(a, a.findViewById(R.id.filterRv), option);
        clickId(a, R.id.confirmFilter);
        assertTrue(waitFor(() -> shows(a, free)));
        assertFalse(shows(a, paid));
        clickId(a, R.id.iv_navigation);
        // On reopening, the chosen industry is still marked and no other is.
        assertTrue(marked(a, "科技"));
        assertFalse(marked(a, "金融"));
    }
}
