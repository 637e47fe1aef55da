/*
 * Robolectric tests of the home feed and the screens reached from it. They cover recommended
 * articles and files, likes and collections, following, the 动态 timeline across sign-in and
 * sign-out, the city filter, restoring from saved state and the followed-people list. A typical
 * test signs in one user who publishes through FeedBase.publish, then calls signIn again to act as
 * a second user. It starts MainActivity, finds rows with page and feedItem, and clicks through to
 * the activity started next. Results are checked on screen and, where they must be stored, through
 * the HTTP service directly.
 */
package com.belrerel.meeting.feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Instrumentation;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.belrerel.meeting.R;
import com.belrerel.meeting.bean.MeetFile;
import com.belrerel.meeting.main.activitys.AttentionMoreActivity;
import com.belrerel.meeting.main.activitys.MainActivity;
import com.belrerel.meeting.main.activitys.MainFileDetailActivity;
import com.belrerel.meeting.main.activitys.MainPageDetailActivity;
import com.belrerel.meeting.main.fragments.MainHomeFragment;
import com.belrerel.meeting.manager.UserInfoManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

public class HomeFeedTest extends FeedBase {

    /** The view of the home tab's page with the given title (动态, 关注, 推荐). */
    static View page(MainActivity a, String title) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f instanceof MainHomeFragment) {
                for (Fragment p : f.getChildFragmentManager().getFragments()) {
                    if (p.getArguments() != null ? title.equals(p.getArguments().getString("type")) : title.equals("动态")) {
                        return p.getView();
                    }
                }
            }
        }
        throw new AssertionError("no home page " + title);
    }

    /**
     * Waits for the text to appear, then scrolls the first RecyclerView in the page one position
     * at a time until the text is drawn or the adapter's items run out. It then climbs from the
     * text view to the list's direct child and returns the whole row. The text must sit inside a
     * RecyclerView row, because climbing past the window root would fail the cast.
     */
    static View feedItem(View page, String text) {
        waitFor(() -> viewWithText(page, text) != null);
        View v = viewWithText(page, text);
        RecyclerView list = find(page, RecyclerView.class);
        for (int i = 0; v == null && list != null && i < list.getAdapter().getItemCount(); i++) {   // scroll down to it
            list.scrollToPosition(i);
            settle();
            v = viewWithText(page, text);
        }
        assertNotNull("feed shows " + text, v);
        while (!(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        return v;
    }

    /** One user publishes a meeting with an article; another opens it from 推荐, follows the author, and 关注 then shows it. */
    @Test
    public void recommendedArticleOpensAndFollowingTheAuthorFillsTheFollowTab() {
        // The first user publishes, then the second signIn switches to another user, so the
        // article belongs to someone the viewer does not follow.
        signIn();
        publish("医疗器械创新峰会", "<p>峰会议程</p>");
        signIn();
        MainActivity main = start(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        feedItem(page(main, "推荐"), "[文章] 医疗器械创新峰会").performClick();
        Activity detail = next(main);
        assertEquals(MainPageDetailActivity.class, detail.getClass());
        // The result of waitFor is ignored here; the assertEquals after it reports the failure
        // with both values.
        waitFor(() -> "医疗器械创新峰会".equals(((TextView) detail.findViewById(R.id.tv_titles)).getText().toString()));
        assertEquals("医疗器械创新峰会", ((TextView) detail.findViewById(R.id.tv_titles)).getText().toString());
        assertEquals("关注", ((TextView) detail.findViewById(R.id.tv_attention)).getText().toString());
        detail.findViewById(R.id.ll_attention).performClick();
        assertTrue(waitFor(() -> "已关注".equals(((TextView) detail.findViewById(R.id.tv_attention)).getText().toString())));
        // A new MainActivity is started so the 关注 page loads again after the follow.
        MainActivity again = start(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        click(again, "关注");
        assertNotNull(feedItem(page(again, "关注"), "[文章] 医疗器械创新峰会"));

        // With nobody signed in, a new main screen's 动态 page must not show the author's
        // new-follower notice.
        UserInfoManager.signOut(null);                 // the author's 新的粉丝 notice is no one else's
        MainActivity out = start(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        assertNull(viewWithText(page(out, "动态"), "新的粉丝"));
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Opens the article from 推荐 and returns only once its title has loaded, so later reads see
     * server data.
     */
    static Activity openArticle(String theme) {
        MainActivity main = start(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        feedItem(page(main, "推荐"), "[文章] " + theme).performClick();
        Activity detail = next(main);
        assertTrue(waitFor(() -> theme.equals(text(detail, R.id.tv_titles))));
        return detail;
    }

    /**
     * Starts a second detail screen with the same intent and waits until its title matches the
     * first one. The first screen is only a source of the intent and the title; it must already
     * show its title.
     */
    static Activity reopen(Activity detail) {
        Activity a = start(MainPageDetailActivity.class, detail.getIntent());
        assertTrue(waitFor(() -> text(detail, R.id.tv_titles).equals(text(a, R.id.tv_titles))));
        return a;
    }

    /** A like is counted on the article and is not a collection; taking the like back leaves the collection. */
    @Test
    public void likeAndCollectionOfAnArticleAreKeptApart() {
        signIn();
        publish("智慧城市论坛", "<p>论坛</p>");
        signIn();
        Activity detail = openArticle("智慧城市论坛");
        // Like, then wait for the count to reach 1; the reopened page must show the like stored
        // and the article still not collected.
        detail.findViewById(R.id.ll_good).performClick();
        assertTrue(waitFor(() -> "1".equals(text(detail, R.id.tv_good))));
        Activity again = reopen(detail);
        assertEquals("1", text(again, R.id.tv_good));
        assertEquals("收藏", text(again, R.id.tv_cover));
        again.findViewById(R.id.ll_cover).performClick();
        assertTrue(waitFor(() -> "已收藏".equals(text(again, R.id.tv_cover))));
        // A second tap on like takes it back; settle lets that request finish before the page is
        // opened again.
        again.findViewById(R.id.ll_good).performClick();
        settle();
        Activity last = reopen(detail);
        assertEquals("0", text(last, R.id.tv_good));
        assertEquals("已收藏", text(last, R.id.tv_cover));
    }

    /** The 动态 tab lists the meetings the user published, marked as theirs, with their sign-up count. */
    @Test
    public void timelineShowsTheUsersPublishedMeeting() {
        signIn();
        publish("新能源汽车年会", "<p>年会</p>");
        MainActivity main = start(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        View row = feedItem(page(main, "动态"), "新能源汽车年会");
        // Looked up inside the row only, so another row's label can't satisfy the check.
        assertNotNull(viewWithText(row, "我发布的"));
        assertNotNull(viewWithText(row, "已报名(0)"));
    }

    /** Logs the signed-out user back in through 我的's login screen. */
    private void logInFromMine(MainActivity main) {
        click(main, "我的");
        Activity login = next(main);
        type(login, R.id.edt_phone_number, mobile);
        type(login, R.id.edt_password, "secret1");
        login.findViewById(R.id.btn_login).performClick();
        assertTrue(waitFor(login::isFinishing));
    }

    /** Logging in during the session (from the mine tab) fills 动态 with the user's meetings. */
    @Test
    public void timelineFillsAfterALogIn() {
        signIn();
        publish("氢能产业论坛", "<p>论坛</p>");
        // Signing out before the main screen starts makes 动态 empty at first, so only the log-in
        // can fill it.
        UserInfoManager.signOut(null);
        MainActivity main = start(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        logInFromMine(main);
        assertNotNull(feedItem(page(main, "动态"), "氢能产业论坛"));
    }

    /** Signing out through 设置 → 退出登录 takes the user's meetings off 动态 at once. */
    @Test
    public void signOutEmptiesTheTimeline() {
        signIn();
        publish("储能技术大会", "<p>大会</p>");
        MainActivity main = start(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        feedItem(page(main, "动态"), "储能技术大会");
        click(main, "我的");
        main.findViewById(R.id.tv_setting).performClick();
        Activity setting = next(main);
        setting.findViewById(R.id.tv_quite_login).performClick();
        // Sign-out starts MainActivity, which is singleTask. Robolectric only records that start,
        // so the recorded intent is handed to the existing main screen's onNewIntent by hand.
        new Instrumentation().callActivityOnNewIntent(main, shadowOf(setting).getNextStartedActivity());   // MainActivity is singleTask
        settle();
        assertNull(viewWithText(page(main, "动态"), "储能技术大会"));
    }

    /** 选择城市 on 动态 opens the city list; the city picked there filters 推荐 to its meetings. */
    @Test
    public void cityPickedOnTheTimelineFiltersTheFeed() {
        signIn();
        publish("京津冀物流论坛", "<p>论坛</p>");      // in 北京市
        MainActivity main = start(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        // Waits until the article is shown first, so its later disappearance can only come from
        // the city filter.
        feedItem(page(main, "推荐"), "[文章] 京津冀物流论坛");
        page(main, "动态").findViewById(R.id.ll_select_city).performClick();
        Activity city = next(main);
        // City rows are found like feed rows; picking 上海市 must finish the city screen.
        feedItem(city.getWindow().getDecorView(), "上海市").performClick();
        assertTrue(city.isFinishing());
        assertTrue(waitFor(() -> viewWithText(page(main, "推荐"), "[文章] 京津冀物流论坛") == null));
    }

    /** The city picked on 动态 before a log-in from 我的 still filters the rebuilt pages, and the city list still shows it picked. */
    @Test
    public void cityPickedKeepsFilteringAfterALogIn() {
        signIn();
        publish("京津冀物流论坛", "<p>论坛</p>");      // in 北京市
        UserInfoManager.signOut(null);
        MainActivity main = start(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        // The city is picked while signed out; the log-in that follows rebuilds the pages.
        page(main, "动态").findViewById(R.id.ll_select_city).performClick();
        feedItem(next(main).getWindow().getDecorView(), "上海市").performClick();
        logInFromMine(main);
        // waitFor must run out without the Beijing article ever appearing in 推荐.
        assertFalse(waitFor(() -> viewWithText(page(main, "推荐"), "[文章] 京津冀物流论坛") != null));
        page(main, "动态").findViewById(R.id.ll_select_city).performClick();
        TextView picked = (TextView) feedItem(next(main).getWindow().getDecorView(), "上海市");
        // The city list draws the picked city in #FE666B.
        assertEquals(Color.parseColor("#FE666B"), picked.getCurrentTextColor());
    }

    /** A meeting's attachment shows in 推荐 as a 文稿 and opens its file page, which names the file and its meeting. */
    @Test
    public void attachmentOpensItsFilePage() {
        signIn();
        String id = publish("数字经济峰会", "<p>峰会</p>");
        // The attachment is tied to the meeting by setMdId and uploaded as a one-element list.
        MeetFile f = new MeetFile();
        f.setMdId(id);
        f.setBelong(3);
        f.setFileType(2);
        f.setSourceName("峰会议程.pdf");
        f.setFileUrl("http://localhost/meeting/agenda.pdf");
        assertEquals(200, api().meetAttachFileUpload(Collections.singletonList(f)).blockingFirst().getCode());
        // Switches to a second user before opening the feed.
        signIn();
        MainActivity main = start(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        feedItem(page(main, "推荐"), "[文稿] 峰会议程.pdf").performClick();
        Activity file = next(main);
        assertEquals(MainFileDetailActivity.class, file.getClass());
        assertTrue(waitFor(() -> "峰会议程.pdf".equals(text(file, R.id.tv_file_name))));
        // The title carries the [文稿] prefix, while tv_file_name holds the bare file name and
        // tv_file_from holds the meeting's theme.
        assertEquals("[文稿] 峰会议程.pdf", text(file, R.id.tv_titles));
        assertEquals("数字经济峰会", text(file, R.id.tv_file_from));
    }

    /** A file or article whose detail can't be had keeps its page open when view, like, collect, follow or share is tapped. */
    @Test
    public void pageOfMissingContentIgnoresItsButtons() {
        signIn();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // getMeetidfirst hands out a fresh id that never goes through firstStage or publish, so no
        // detail exists for it.
        String gone = api().getMeetidfirst().blockingFirst().getData();
        Activity file = start(MainFileDetailActivity.class, new Intent().putExtra("id", gone).putExtra("type", "4"));
        // The file page has a view button (tv_look) that the article page below does not.
        for (int button : new int[]{R.id.tv_look, R.id.ll_good, R.id.ll_cover, R.id.ll_attention, R.id.ll_share}) {
            file.findViewById(button).performClick();
        }
        Activity article = start(MainPageDetailActivity.class, new Intent().putExtra("id", gone).putExtra("type", "3"));
        for (int button : new int[]{R.id.ll_good, R.id.ll_cover, R.id.ll_attention, R.id.ll_share}) {
            article.findViewById(button).performClick();
        }
        settle();
        // Neither page may have finished after every button was tapped and the queued work run.
        assertFalse(file.isFinishing() || article.isFinishing());
    }

    /** Brought back from saved state (its process was killed in the background), the main screen shows only its home tab, not it over the old tabs. */
    @Test
    public void mainScreenRestoredFromSavedStateShowsOnlyItsHomeTab() {
        signIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
        // Tapping 場地 shows another tab, and its state is saved before pause, stop and destroy, as
        // when the process is killed in the background. The new instance is then built from that
        // bundle.
        ActivityController<MainActivity> killed = Robolectric.buildActivity(MainActivity.class, intent).setup();
        click(killed.get(), "场地");
        Bundle saved = new Bundle();
        killed.saveInstanceState(saved).pause().stop().destroy();
        ActivityController<MainActivity> restored = Robolectric.buildActivity(MainActivity.class, intent).setup(saved);
        settle();
        List<Fragment> shown = new ArrayList<>();
        for (Fragment f : restored.get().getSupportFragmentManager().getFragments()) {
            // Counts the fragments whose views are actually on screen after the restore; exactly
            // one must be, and it must be the home tab.
            if (f.getView() != null && f.getView().isShown()) {
                shown.add(f);
            }
        }
        assertEquals(1, shown.size());
        assertTrue(shown.get(0) instanceof MainHomeFragment);
        // Tears down the restored activity so it does not outlive the test.
        restored.pause().stop().destroy();
    }

    /** 关注更多 lists the people the user follows with their fans; unfollowing one there ends the follow. */
    @Test
    public void followedPeopleListAndUnfollow() {
        String author = signIn();
        // The author's name must be read before the second signIn replaces the current user.
        String name = UserInfoManager.getInstance().getUserName();
        String me = signIn();
        // The follow is created on the server directly with the keys payAttention takes, so the
        // list opens with one followed person.
        Map<String, Object> follow = new HashMap<>();
        follow.put("user", me);
        follow.put("taget", author);
        follow.put("type", 1);
        assertEquals(200, api().payAttention(follow).blockingFirst().getCode());
        Activity more = start(AttentionMoreActivity.class, new Intent(RuntimeEnvironment.getApplication(), AttentionMoreActivity.class));
        View row = feedItem(more.getWindow().getDecorView(), name);
        // The author's row shows this single follow as one fan and the followed state.
        assertNotNull(viewWithText(row, "1位粉丝"));
        assertNotNull(viewWithText(row, "已关注"));
        row.findViewById(R.id.iv_attention).performClick();
        assertTrue(waitFor(() -> viewWithText(row, "关注") != null));
        // After the unfollow in the list, the server reports getIsMyFollow as 2 for this pair.
        assertEquals(2, api().getFollowDetail(me, author).blockingFirst().getData().getIsMyFollow());
    }
}
