/*
 * Checks the "all venues" list under the mine tab, with venues created straight through the site
 * service rather than through the release screens. Each test signs in, releases venues with
 * VenueBase.release, then opens MyPlaceActivity. It reads the screen as one '|'-joined text
 * string, or clicks rows by their text. Later screens are reached with next() or, where the test
 * needs to recreate one, by building it from the started intent. The tests cover listing and draft
 * counting, deleting a venue (also checked against the name search), renaming on the edit screen,
 * and a venue home surviving recreation.
 */
package com.belrerel.meeting.venue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.belrerel.meeting.R;
import com.belrerel.meeting.http.Http;
import com.belrerel.meeting.main.activitys.MainActivity;
import com.belrerel.meeting.main.ui.mine.site.mine.activitys.MyPlaceActivity;
import com.belrerel.meeting.mine.participant.PlaceHomeActivity;

import java.util.HashMap;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** 我的 → 全部场地: the user's published venues, the draft count, a venue's home and deleting one. */
public class MyPlacesTest extends VenueBase {

    @Test
    public void myPlacesListsOwnPublishedVenuesAndOpensTheirHome() {
        signIn();
        release("他人场地", "北京市", "朝阳区");
        // The second sign-in must leave a different user signed in, since the assertions below
        // require the first venue to be absent.
        signIn();
        release("我的场地甲", "北京市", "海淀区");
        // Status 0 stores a draft: it must show only in the draft count, not in the list.
        release("我的草稿乙", "北京市", "海淀区", 0);
        MyPlaceActivity my = start(MyPlaceActivity.class, new Intent(RuntimeEnvironment.getApplication(), MyPlaceActivity.class));
        String shown = screen(my);
        // Matching "|0(笔)|" with both bars makes sure the whole text is that count and not part of
        // a longer one.
        assertTrue(shown, shown.contains("我的场地甲") && shown.contains("草稿箱 (1)") && shown.contains("|0(笔)|"));
        assertFalse(shown, shown.contains("他人场地") || shown.contains("我的草稿乙"));
        android.view.View list = my.findViewById(R.id.smartRefreshLayout), content = my.findViewById(android.R.id.content);
        // screen() laid the window out at 1080x1920. The list must fill over three quarters of the
        // content, for example more than 1350 if the content is 1800 high.
        assertTrue(list.getHeight() + " of " + content.getHeight(), list.getHeight() > content.getHeight() * 3 / 4);   // the list runs down the screen
        clickRow(my, "我的场地甲");
        Activity home = next(my);
        assertEquals(PlaceHomeActivity.class, home.getClass());
    }

    @Test
    public void deletingAVenueRemovesItFromTheListAndTheSearch() {
        signIn();
        release("将删场地", "上海市", "黄浦区");
        MyPlaceActivity my = start(MyPlaceActivity.class, new Intent(RuntimeEnvironment.getApplication(), MyPlaceActivity.class));
        assertTrue(screen(my).contains("将删场地"));
        // Only one venue is listed, so the first delete button found belongs to it.
        my.findViewById(R.id.btndelete).performClick();
        settle();
        clickDialog("确定");
        assertFalse(screen(my), screen(my).contains("将删场地"));
        HashMap<String, Object> q = new HashMap<>();
        q.put("name", "将删");
        // A search on part of the name must find nothing once the venue is deleted.
        assertTrue(Http.getSiteService().getSiteByName(q).blockingFirst().getData().getData().isEmpty());
    }

    @Test
    public void renamingAVenueOnItsEditScreenKeepsItsCityAndDistrict() {
        signIn();
        release("旧名会馆", "北京市", "朝阳区");
        MyPlaceActivity my = start(MyPlaceActivity.class, new Intent(RuntimeEnvironment.getApplication(), MyPlaceActivity.class));
        clickRow(my, "旧名会馆");
        Activity home = next(my);
        home.findViewById(R.id.ll_basic).performClick();
        Activity edit = next(home);
        // The edit screen fills its fields asynchronously, so the test waits until the old name
        // appears before editing it.
        assertTrue(waitFor(() -> screen(edit).contains("旧名会馆")));
        edit.findViewById(R.id.siteName).performClick();
        settle();
        // The rename editor is a framework Fragment dialog found by its "MulDialog" tag, not a
        // Dialog that ShadowDialog tracks.
        android.app.Fragment dialog = edit.getFragmentManager().findFragmentByTag("MulDialog");
        ((android.widget.TextView) dialog.getView().findViewById(R.id.content)).setText("新名会馆");
        dialog.getView().findViewById(R.id.confirm).performClick();
        settle();
        MainActivity main = tab("场地");
        // The main tab also loads asynchronously, so it waits for the new name.
        assertTrue(screen(main), waitFor(() -> screen(main).contains("新名会馆")));
        // City and district must show joined as one text, unchanged by the rename.
        assertTrue(screen(main), screen(main).contains("|北京市朝阳区|"));
        assertTrue(screen(main), screen(main).contains("|酒店|"));         // the type label, not "null"
    }

    @Test
    public void aVenueHomeTurnedOverShowsOneTab() {
        signIn();
        release("转屏会馆", "北京市", "海淀区");
        MyPlaceActivity my = start(MyPlaceActivity.class, new Intent(RuntimeEnvironment.getApplication(), MyPlaceActivity.class));
        clickRow(my, "转屏会馆");
        // Built from the started intent, not through next(), so the test holds the controller that
        // recreate needs.
        ActivityController<PlaceHomeActivity> home = Robolectric.buildActivity(PlaceHomeActivity.class, shadowOf(my).getNextStartedActivity()).setup();
        settle();
        home.recreate();   // as a turn of the phone does
        settle();
        android.view.ViewGroup tabs = home.get().findViewById(R.id.fl_main_fragments);
        int shown = 0;
        // Counts only visible children of the fragment container; after recreation exactly one tab
        // may be visible.
        for (int i = 0; i < tabs.getChildCount(); i++) if (tabs.getChildAt(i).getVisibility() == android.view.View.VISIBLE) shown++;
        assertEquals(1, shown);
        // Tears the controller down, since it was built outside the usual helper path.
        home.pause().stop().destroy();
    }
}
