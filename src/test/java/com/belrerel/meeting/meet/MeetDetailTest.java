/*
 * Robolectric tests of the meeting detail screen and the screens it opens: collecting, following
 * the organiser, comments, attachments, sign-up and removed guest or partner pages. Each test
 * starts from a meeting that setUp publishes as one signed-in user, with one attached file. Most
 * tests then call signIn again to act as a second user, open the screen through open, click views
 * and assert on the labels, toasts and next started activities. Two tests take a route out of the
 * static ApiStub route map and put it back in a finally block, because the map is shared with
 * every later test.
 */
package com.belrerel.meeting.meet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.belrerel.meeting.R;
import com.belrerel.meeting.bean.MeetFile;
import com.belrerel.meeting.main.activitys.login.LoginActivity;
import com.belrerel.meeting.manager.UserInfoManager;
import com.belrerel.meeting.meetingtopicpublish.MeetLadyDetailActivity;
import com.belrerel.meeting.meetingtopicpublish.MeetPartnerDetailActivity;
import com.belrerel.meeting.meetingtopicshow.AdjunctDownloadActivity;
import com.belrerel.meeting.meetingtopicshow.CommentDetailActivity;
import com.belrerel.meeting.meetingtopicshow.FriendCommentActivity;
import com.belrerel.meeting.meetingtopicshow.MeetDetailActivity;
import com.belrerel.meeting.meetingtopicshow.MeetDetailShowActivity;
import com.belrerel.meeting.meetingtopicshow.fragments.MeetDetailAdjunctFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class MeetDetailTest extends MeetBase {
    String organiser, mdId, theme = "详情测试峰会" + RND.nextInt(1000);

    @Before
    public void setUp() {
        // The account that publishes the meeting; tests that call signIn again act as a different
        // user from this one.
        organiser = signIn();
        mdId = publishMeeting(theme, "金融", 0);
        MeetFile f = new MeetFile();
        f.setBelong(3);
        f.setFileType(3);
        f.setMdId(mdId);
        f.setSourceName("会议议程.pdf");
        f.setFileUrl("http://localhost/agenda.pdf");
        // This single attachment is why the detail counts "文件下载(1)", the show screen's tab reads
        // "文件(1)" and its file list reads "共1个".
        api().meetAttachFileUpload(Collections.singletonList(f)).blockingFirst();
    }

    /** The detail screen as the meeting lists open it. */
    static MeetDetailActivity open(String id) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), MeetDetailActivity.class)
                .putExtra("id", id).putExtra("type", 2).putExtra("from", 1);
        MeetDetailActivity a = start(MeetDetailActivity.class, i);
        // The collect label only settles on one of its two texts once the detail has loaded, so
        // waiting on it ensures the returned screen is filled in.
        waitFor(() -> "收藏".equals(text(a, R.id.tv_collect)) || "已收藏".equals(text(a, R.id.tv_collect)));
        return a;
    }

    @Test
    public void detailShowsTheMeetingAndCollectingIsKept() {
        signIn();
        MeetDetailActivity a = open(mdId);
        assertTrue(shows(a, theme));
        clickId(a, R.id.tv_collect);
        assertEquals("已收藏", text(a, R.id.tv_collect));
        // A freshly opened screen reloads the state, so this checks that the collect was kept and
        // not only shown.
        assertEquals("已收藏", text(open(mdId), R.id.tv_collect));
        clickId(a, R.id.tv_collect);
        assertEquals("收藏", text(open(mdId), R.id.tv_collect));
    }

    @Test
    public void guestIsSentToLoginAndCollectsOnceSignedIn() {
        signIn();
        // The user signs up and then out, so the screen opens as a guest while the account still
        // exists for the login below.
        UserInfoManager.signOut(null);
        MeetDetailActivity a = open(mdId);
        clickId(a, R.id.tv_collect);
        Activity login = next(a);
        assertTrue(login instanceof LoginActivity);
        // The guest's tap must not change the label before any login.
        assertEquals("收藏", text(a, R.id.tv_collect));
        type(login, R.id.edt_phone_number, mobile);
        type(login, R.id.edt_password, "secret1");
        clickId(login, R.id.btn_login);
        // A successful login finishes the login screen, which returns control to the detail
        // screen, still at the top.
        assertTrue(login.isFinishing());
        clickId(a, R.id.tv_collect);
        assertEquals("已收藏", text(a, R.id.tv_collect));
        assertEquals("文件下载(1)", text(a, R.id.adjunct_num));    // the detail reloaded at sign-in counts its file once
    }

    @Test
    public void followingTheOrganiserCountsAFanButNotForTheOrganiserSelf() {
        MeetDetailActivity own = open(mdId);
        clickId(own, R.id.tv_attention);
        // Still signed in as the organiser from setUp, so tapping follow on one's own meeting
        // leaves the label unchanged.
        assertEquals("关注", text(own, R.id.tv_attention));
        signIn();
        MeetDetailActivity a = open(mdId);
        clickId(a, R.id.tv_attention);
        assertEquals("已关注", text(a, R.id.tv_attention));
        MeetDetailActivity again = open(mdId);
        assertEquals("已关注", text(again, R.id.tv_attention));
        // Exactly one fan: the second user's follow counts, and the organiser's own tap above
        // added none.
        assertEquals("1", text(again, R.id.tv_fans));
    }

    @Test
    public void commentsOpenTheListAndOneCommentInFull() {
        signIn();
        Map<String, Object> c = new HashMap<>();
        c.put("mdId", mdId);
        c.put("type", 1);
        // Marked as top with the highest score, so the full view below shows the score as "5.0分".
        c.put("isTop", 1);
        c.put("content", "嘉宾分享干货满满");
        c.put("score", 5);
        api().commentPublish(c).blockingFirst();
        MeetDetailActivity a = open(mdId);
        clickId(a, R.id.ll_friend_comment);
        Activity list = next(a);
        assertTrue(list instanceof FriendCommentActivity);
        waitFor(() -> shows(list, "嘉宾分享干货满满"));
        clickRow(list, "嘉宾分享干货满满");
        Activity full = next(list);
        assertTrue(full instanceof CommentDetailActivity);
        assertEquals("嘉宾分享干货满满", text(full, R.id.tv_comment));
        assertEquals("5.0分", text(full, R.id.tv_score));
    }

    /** A pull on the comment list refreshes it, and the pull ends when the request fails. */
    @Test
    public void commentListPullEndsWhenItsRequestFails() throws Exception {
        Activity list = start(FriendCommentActivity.class, new Intent(RuntimeEnvironment.getApplication(), FriendCommentActivity.class).putExtra("id", mdId));
        SmartRefreshLayout refresh = list.findViewById(R.id.smartRefreshLayout);
        // ROUTES is a private static map, so reflection is the only way in; removing the comment
        // list route makes its request fail.
        java.lang.reflect.Field f = com.belrerel.meeting.apistub.ApiStub.class.getDeclaredField("ROUTES");
        f.setAccessible(true);
        Map<String, Object> routes = (Map<String, Object>) f.get(null);
        Object comments = routes.remove("GET meetingcomment/meetingcomment");
        try {
            // autoRefresh returns true only when a pull actually began, so this also proves the
            // refresh started.
            assertTrue(refresh.autoRefresh());
            // State None means the pull ended; if the failed request left it spinning, waitFor
            // would return false.
            assertTrue(waitFor(() -> refresh.getState() == RefreshState.None));
        } finally {
            // ROUTES is static, so later tests would see a missing route without this restore,
            // even when an assertion above fails.
            routes.put("GET meetingcomment/meetingcomment", comments);
        }
    }

    /** The organiser taps a commenter's avatar under the meeting: the commenter's page opens as another user's. */
    @Test
    public void organiserTappingACommentersAvatarOpensTheirPage() {
        // own keeps the organiser's number from setUp before signIn switches to a new account,
        // which becomes the commenter.
        String own = mobile, commenter = signIn();
        Map<String, Object> c = new HashMap<>();
        c.put("mdId", mdId);
        c.put("type", 1);
        c.put("content", "会场安排很周到");
        c.put("score", 4);
        api().commentPublish(c).blockingFirst();
        // Back as the organiser, so the avatar below belongs to another user's comment.
        logIn(own);
        MeetDetailActivity a = open(mdId);
        layout(a);
        View row = viewWithText(a.getWindow().getDecorView(), "会场安排很周到");
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        row.findViewById(R.id.iv_avatar).performClick();
        Intent page = shadowOf(a).getNextStartedActivity();
        assertEquals(commenter, page.getStringExtra("id"));
        // The type extra is a String, so it is compared as "1", not as an int.
        assertEquals("1", page.getStringExtra("type"));
    }

    @Test
    public void attachmentsOpenTheDownloadList() {
        signIn();
        // The download screens need these storage permissions.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE");
        MeetDetailActivity a = open(mdId);
        clickId(a, R.id.ll_adjunct);
        Activity files = next(a);
        assertTrue(files instanceof AdjunctDownloadActivity);
        assertTrue(shows(files, "会议议程.pdf"));
        clickId(a, R.id.tv_show_adjunct);
        Activity show = next(a);
        assertTrue(show instanceof MeetDetailShowActivity);
        assertTrue(shows(show, "文件(1)"));
        View tab = null;
        // The show screen holds several fragments; the one that is a MeetDetailAdjunctFragment
        // holds the file tab's view.
        for (Fragment f : ((MeetDetailShowActivity) show).getSupportFragmentManager().getFragments())
            if (f instanceof MeetDetailAdjunctFragment) tab = f.getView();
        assertEquals("共1个", ((TextView) tab.findViewById(R.id.tv_added)).getText().toString());
        clickRow(show, "会议议程.pdf");
        Activity again = next(show);
        assertTrue(again instanceof AdjunctDownloadActivity);
        assertTrue(shows(again, "会议议程.pdf"));
    }

    /** Saving two files one after the other, before the first one's download has started: each file gets its own content. */
    @Test
    public void twoFilesSavedAtOnceEachGetTheirOwnContent() throws Exception {
        signIn();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE");
        List<MeetFile> files = new ArrayList<>();
        for (String n : new String[]{"a", "b"}) {
            MeetFile f = new MeetFile();
            f.setBelong(3);
            f.setFileType(3);
            f.setMdId(mdId);
            // Putting mdId in the names keeps the saved files of different runs apart in external
            // storage.
            f.setSourceName(n + mdId + ".txt");
            f.setFileUrl(System.getProperty("meeting.oss.url") + "/user/" + mdId + "/attch/" + n + ".txt");
            HttpURLConnection put = (HttpURLConnection) new URL(f.getFileUrl()).openConnection();
            put.setRequestMethod("PUT");
            put.setDoOutput(true);
            // Each file's content is its one-letter name, "a" or "b", so the check at the end can
            // tell which download landed in which file.
            put.getOutputStream().write(n.getBytes("UTF-8"));
            // A 200 reply means the content is stored before the meeting refers to it.
            assertEquals(200, put.getResponseCode());
            files.add(f);
        }
        api().meetAttachFileUpload(files).blockingFirst();
        MeetDetailActivity a = open(mdId);
        clickId(a, R.id.ll_adjunct);
        Activity list = next(a);
        layout(list);
        for (MeetFile f : files)
            ((View) viewWithText(list.getWindow().getDecorView(), f.getSourceName()).getParent()).findViewById(R.id.tv_save).performClick();
        for (MeetFile f : files) {
            File saved = new File(Environment.getExternalStorageDirectory(), f.getSourceName());
            assertTrue(f.getSourceName(), waitFor(() -> saved.length() > 0));
            // For "a" plus mdId plus ".txt" the first character is "a", which must be the whole
            // content of that saved file.
            assertEquals(f.getSourceName().substring(0, 1), new String(Files.readAllBytes(saved.toPath()), "UTF-8"));
        }
    }

    @Test
    public void commentingBeforeSigningUpAsksToSignUp() {
        signIn();
        MeetDetailActivity a = open(mdId);
        clickId(a, R.id.tv_gotocomment);
        assertEquals("报名后，才可以评价哦～", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void signedUpUserSeesTheTicketBoughtAndCannotBuyASecond() {
        signIn();
        // Before signing up, the screen's own button offers to sign up.
        assertEquals("立即报名", book(open(mdId)).getText().toString());
        signUp(mdId);
        MeetDetailActivity a = open(mdId);
        assertTrue(shows(a, "已购票"));
        assertEquals("已报名", book(a).getText().toString());
        book(a).performClick();
        settle();
        assertEquals("已购票，不可重复购买", ShadowToast.getTextOfLatestToast());
    }

    /** A guest or partner removed after the list showed it: its page stays empty, and collect, like and share do nothing. */
    @Test
    public void removedGuestOrPartnerPageTakesNoCollectLikeOrShare() {
        for (Class<? extends Activity> c : java.util.Arrays.asList(MeetLadyDetailActivity.class, MeetPartnerDetailActivity.class)) {
            // "gone" plus mdId matches no guest or partner; type "5" goes to the guest page and
            // "7" to the partner page.
            Activity a = start(c, new Intent().putExtra("id", "gone" + mdId).putExtra("type", c == MeetLadyDetailActivity.class ? "5" : "7"));
            for (int id : new int[]{R.id.ll_cover, R.id.ll_good, R.id.ll_share, R.id.img_right}) clickId(a, id);
            // None of the four taps may start another screen.
            assertEquals(null, shadowOf(a).getNextStartedActivity());
        }
    }

    /** The screen's own sign-up button (rows of its lists have a tv_book too). */
    static TextView book(Activity a) {
        // The button is looked for among the direct children of the bar that holds rl_bottom, so a
        // tv_book deeper down, inside a list row, is never returned.
        android.view.ViewGroup bar = (android.view.ViewGroup) a.findViewById(R.id.rl_bottom).getParent();
        for (int i = 0; i < bar.getChildCount(); i++) if (bar.getChildAt(i).getId() == R.id.tv_book) return (TextView) bar.getChildAt(i);
        throw new AssertionError("no sign-up button");
    }

    /** Clicks the list row that shows the text. */
    static void clickRow(Activity a, String text) {
        View v = viewWithText(a.getWindow().getDecorView(), text);
        // Fails with the text as its message when no view shows it, before the parent walk below
        // would dereference null.
        assertNotNull(text, v);
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        v.performClick();
        // Lets the click's work finish so that next can return the opened screen.
        settle();
    }
}
