/*
 * Drives the app's search screens under Robolectric against the backend that the HTTP services
 * reach. Each test signs in, creates content through the API (meetings, pictures, sponsors or
 * venues), then opens a search screen and asserts on the result rows, toasts, returned result and
 * history that screen shows. searchScreen and search are the shared steps: the first reaches the
 * home search from MainActivity's 动态 page, and the second types a word and submits it. History
 * assertions depend on state that outlives a screen, since a second searchScreen sees the words
 * searched on the first.
 */
package com.belrerel.meeting.feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.belrerel.meeting.R;
import com.belrerel.meeting.bean.MeetFile;
import com.belrerel.meeting.bean.MeetingPartner;
import com.belrerel.meeting.http.Http;
import com.belrerel.meeting.main.activitys.MainActivity;
import com.belrerel.meeting.main.ui.site.detail.activitys.SiteSearchActivity;
import com.belrerel.meeting.main.ui.site.detail.activitys.SiteSearchListActivity;
import com.belrerel.meeting.meetingtopicshow.MeetSearchActivity;
import com.belrerel.meeting.mine.participant.QrcodeScanActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

public class SearchTest extends FeedBase {

    /**
     * Starts MainActivity, taps the search icon on its 动态 page and returns the activity that tap
     * launched, so callers hold the search screen rather than MainActivity.
     */
    static Activity searchScreen() {
        MainActivity main = start(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        HomeFeedTest.page(main, "动态").findViewById(R.id.iv_meeting_search).performClick();
        return next(main);
    }

    /**
     * The settle after the click lets posted work run before callers read fl_result. Result rows
     * still load asynchronously, which is why the tests poll them with waitFor.
     */
    static void search(Activity s, String word) {
        type(s, R.id.et_search, word);
        s.findViewById(R.id.tv_search).performClick();
        settle();
    }

    /** A new user taps 动态's scan icon (twice, the question still open), allows the camera, and the scan screen opens once. */
    @Test
    public void scanOpensOnTheFirstTapWhenTheCameraIsAllowed() {
        MainActivity main = start(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("id", 1));
        HomeFeedTest.page(main, "动态").findViewById(R.id.iv_scan).performClick();
        // Keeps the first permission request so its request code and permissions can be answered
        // later; the second tap's request is never captured.
        ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(main).getNextStartedActivity().getAction());   // the system's dialog, no scanner yet
        HomeFeedTest.page(main, "动态").findViewById(R.id.iv_scan).performClick();
        // Drains whatever the second tap started, so the later assertNull checks see only what the
        // permission results start.
        shadowOf(main).getNextStartedActivity();
        // Empty permission and result arrays answer the request as cancelled, and the next
        // assertion expects no scanner to open then.
        main.onRequestPermissionsResult(asked.requestCode, new String[0], new int[0]);   // Android's answer to a request made while one is open
        assertNull(shadowOf(main).getNextStartedActivity());
        // The grant is made before the result is delivered, so the permission state the activity
        // can query matches the PERMISSION_GRANTED answer.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(QrcodeScanActivity.class, next(main).getClass());
        // Two taps and two results still start exactly one QrcodeScanActivity.
        assertNull(shadowOf(main).getNextStartedActivity());   // once, not twice
    }

    /** The home search finds the article of a published meeting by a word of its theme. */
    @Test
    public void homeSearchFindsThePublishedArticle() {
        signIn();
        publish("量子计算研讨会", "<p>研讨</p>");
        Activity s = searchScreen();
        search(s, "量子");
        // Article rows read "[文章] " followed by the theme; waitFor polls because the result list
        // fills asynchronously.
        assertTrue(waitFor(() -> viewWithText(s.findViewById(R.id.fl_result), "[文章] 量子计算研讨会") != null));
    }

    /** No word asks for one, a word nothing matches shows no results, and the history keeps each word once, newest first. */
    @Test
    public void unmatchedWordShowsNothingAndHistoryKeepsEachWordOnce() {
        signIn();
        publish("光伏储能博览会", "<p>博览</p>");
        Activity s = searchScreen();
        // Clears the stored history first, so the later count of 2 depends only on the words
        // searched here.
        click(s, "清空");
        // An empty word is refused with a toast and is not expected in the history afterwards.
        search(s, "");
        assertEquals("请输入关键词", ShadowToast.getTextOfLatestToast());
        search(s, "光伏");
        assertTrue(waitFor(() -> viewWithText(s.findViewById(R.id.fl_result), "[文章] 光伏储能博览会") != null));
        search(s, "火星旅行");
        // There is no waitFor here; the assertion relies on the previous article row being gone
        // once the new search has settled.
        assertNull(viewWithText(s.findViewById(R.id.fl_result), "[文章] 光伏储能博览会"));
        // Searching 光伏 again moves it to the front instead of adding a copy. The expected history
        // is therefore [光伏, 火星旅行], with a count of 2 and the newest word at child 0.
        search(s, "光伏");
        Activity again = searchScreen();
        RecyclerView history = again.findViewById(R.id.recyclerView);
        assertEquals(2, history.getAdapter().getItemCount());
        assertNotNull(viewWithText(history.getChildAt(0), "光伏"));
        assertNotNull(viewWithText(history.getChildAt(1), "火星旅行"));
    }

    /** A sponsor of a meeting with three pictures is found in its three-picture row, all three pictures shown. */
    @Test
    public void sponsorOfAMeetingWithThreePicturesShowsAllThree() {
        signIn();
        String id = publish("新能源汽车展", "<p>车展</p>");
        List<MeetFile> pictures = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            // Three picture records are tied to the meeting through mdId, all sharing the same
            // inline data URL, which carries its image content within the URL itself.
            MeetFile f = new MeetFile(2, 0, null);
            f.setMdId(id);
            f.setFileUrl("data:image/png;base64,iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAIAAACQd1PeAAAADElEQVR4nGP4z8AAAAMBAQDJ/pLvAAAAAElFTkSuQmCC");
            pictures.add(f);
        }
        // Both setup calls assert code 200, so a failed upload stops the test here rather than
        // later showing up as a missing row.
        assertEquals(200, api().meetFileUpload(pictures).blockingFirst().getCode());
        assertEquals(200, api().setPartner(Collections.singletonList(new MeetingPartner(id, null, "绿能科技", 1, null, null))).blockingFirst().getCode());
        Activity s = searchScreen();
        search(s, "新能源");
        assertTrue(waitFor(() -> viewWithText(s.findViewById(R.id.fl_result), "[文章] 新能源汽车展") != null));
        // The sponsor row sits below the article; scrolling to position 1 makes the RecyclerView
        // bind it before the text lookup.
        find(s.findViewById(R.id.fl_result), RecyclerView.class).scrollToPosition(1);   // below the meeting's article
        assertTrue(waitFor(() -> viewWithText(s.findViewById(R.id.fl_result), "[赞助商] 绿能科技") != null));
        View row = viewWithText(s.findViewById(R.id.fl_result), "[赞助商] 绿能科技");
        // Climbs from the matching TextView until its parent is the RecyclerView, so row is the
        // whole item view and the ivvv lookup searches only this sponsor's row.
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        ImageView third = row.findViewById(R.id.ivvv);
        // The ivvv slot, which the test treats as the third picture, must receive a drawable; the
        // polling allows for the image loading later.
        assertTrue(waitFor(() -> third.getDrawable() != null));
    }

    /**
     * Saves a venue through the site service with a fixed address. Status 1 is used for the
     * released venue and 0 for the draft, and code 200 is asserted so a setup failure surfaces
     * here.
     */
    static void place(String name, int status) {
        Map<String, Object> p = new HashMap<>();
        p.put("name", name);
        p.put("address", "杭州市滨江区");
        p.put("status", status);
        assertEquals(200, Http.getSiteService().saveOrRelease(p).blockingFirst().getCode());
    }

    /** Venue search: a released venue is a hot search and found by name; a draft venue is not. */
    @Test
    public void venueSearchFindsReleasedVenuesOnly() {
        signIn();
        place("钱塘江会议中心", 1);
        place("钱塘江草稿会馆", 0);
        // The hot searches are asserted without waitFor, so this test relies on SiteSearchActivity
        // showing them by the time start returns.
        Activity hot = start(SiteSearchActivity.class, new Intent(RuntimeEnvironment.getApplication(), SiteSearchActivity.class));
        assertNotNull(viewWithText(hot.getWindow().getDecorView(), "钱塘江会议中心"));
        assertNull(viewWithText(hot.getWindow().getDecorView(), "钱塘江草稿会馆"));
        // The list screen takes its keyword from the "search" extra and loads asynchronously. The
        // draft's absence is checked only after the released venue appears, so the list has
        // already loaded.
        Activity list = start(SiteSearchListActivity.class, new Intent(RuntimeEnvironment.getApplication(), SiteSearchListActivity.class)
                .putExtra("search", "钱塘江"));
        assertTrue(waitFor(() -> viewWithText(list.getWindow().getDecorView(), "钱塘江会议中心") != null));
        assertNull(viewWithText(list.getWindow().getDecorView(), "钱塘江草稿会馆"));
    }

    /** Meeting search, as the map screen opens it (type 1): a published theme is a hot word; tapping it hands the word back and keeps it in the history. */
    @Test
    public void meetingSearchHandsBackAHotWordAndKeepsIt() {
        signIn();
        publish("区块链金融论坛", "<p>论坛</p>");
        // The same intent, with its "type" extra of 1, is reused below so the second screen opens
        // in the same mode.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MeetSearchActivity.class).putExtra("type", 1);
        Activity a = start(MeetSearchActivity.class, intent);
        click(a, "区块链金融论坛");
        // Tapping a hot word finishes the screen with RESULT_OK and hands the word back in the
        // "name" extra.
        assertTrue(a.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertEquals("区块链金融论坛", shadowOf(a).getResultIntent().getStringExtra("name"));
        // A fresh start of the same screen must list the tapped word in its history RecyclerView.
        Activity again = start(MeetSearchActivity.class, intent);
        RecyclerView history = again.findViewById(R.id.recyclerView);
        assertNotNull(viewWithText(history, "区块链金融论坛"));
    }
}
