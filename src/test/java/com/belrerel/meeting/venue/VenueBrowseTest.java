/*
 * Robolectric tests of the 场地 tab: its list, a venue's detail page, search, the tag list,
 * collecting, location and the filter dropdowns. Each test seeds the server through VenueBase
 * helpers (signIn, release, addRoom, moveTo), opens a tab or starts an activity from an Intent,
 * clicks views or rows found by their text, and waits on screen's text before it asserts. Values
 * that SPUtils stores outlive a test, so tests that need no stored place clear "location" first.
 * Screens that return a result, such as the settings page, are never run; the test answers their
 * intent itself with receiveResult. The private helpers locate and asksInWords hold the
 * location-question steps and dialog checks that several tests share.
 */
package com.belrerel.meeting.venue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.baidu.mapapi.model.LatLng;
import com.belrerel.meeting.R;
import com.belrerel.meeting.bean.CM_LocationBean;
import com.belrerel.meeting.main.activitys.MainActivity;
import com.belrerel.meeting.main.ui.mine.site.SiteTagListActivity;
import com.belrerel.meeting.main.ui.site.detail.activitys.SiteDetailActivity;

import com.belrerel.meeting.http.Http;
import com.belrerel.meeting.main.activitys.login.LoginActivity;
import com.belrerel.meeting.manager.UserInfoManager;
import com.belrerel.meeting.utils.SPUtils;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** The venue tab: the list, a venue's detail, search and the tag list. */
public class VenueBrowseTest extends VenueBase {

    /**
     * A venue released with one room must show in the 场地 list, and its row must open
     * SiteDetailActivity showing the venue and that room.
     */
    @Test
    public void venueTabListsReleasedVenueAndOpensItsDetail() {
        signIn();
        addRoom(release("栖霞湖会议中心", "北京市", "海淀区"), "湖光厅", "600");
        MainActivity main = tab("场地");
        // The screen text is the failure message, so a failed wait reports what the list held
        // instead.
        assertTrue(screen(main), waitFor(() -> screen(main).contains("栖霞湖会议中心")));
        clickRow(main, "栖霞湖会议中心");
        // next returns the activity the row click started; its class is checked before the
        // detail's own text is awaited.
        Activity detail = next(main);
        assertEquals(SiteDetailActivity.class, detail.getClass());
        assertTrue(waitFor(() -> screen(detail).contains("栖霞湖会议中心") && screen(detail).contains("湖光厅")));
        RecyclerView rooms = detail.findViewById(R.id.meetRV);                  // the rooms list takes its rows' height
        // Row 0's bottom is in the list's own coordinates, so a value at or under the list's
        // height means the row is not clipped.
        assertTrue(rooms.getChildAt(0).getBottom() <= rooms.getHeight());
    }

    /** Back on a venue's page from one it opened, the page reloads; its expanded recommendations keep one row a venue. */
    @Test
    public void recommendationsKeepTheirRowsWhenTheVenuePageReloads() {
        signIn();
        // Only the first venue's id is kept; the other three exist to fill the recommendations on
        // its page.
        String id = release("推荐甲馆", "北京市", "海淀区");
        for (String name : new String[]{"推荐乙馆", "推荐丙馆", "推荐丁馆"}) release(name, "北京市", "海淀区");
        // The detail page is started straight from an Intent that carries the id under siteId,
        // without going through the tab.
        Activity detail = start(SiteDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(), SiteDetailActivity.class).putExtra("siteId", id));
        RecyclerView recommended = detail.findViewById(R.id.recommRV);
        assertTrue(waitFor(() -> recommended.getAdapter().getItemCount() == 3));   // two venues, then 查看更多
        // Scrolling to adapter position 2 lays out the 查看更多 item so that its row can be found by
        // text.
        recommended.scrollToPosition(2);
        assertTrue(screen(detail), waitFor(() -> screen(detail).contains("查看更多")));
        clickRow(detail, "查看更多");
        // rows[0] and rows[1] hold the recommendation count after the first and second reload;
        // equal counts mean a reload does not append the expanded rows again.
        int[] rows = new int[2];
        for (int i = 0; i < 2; i++) {
            detail.findViewById(R.id.addroome).performClick();                  // adding a room, then back
            // The screen that addroome opens is never run; its intent is answered with RESULT_OK,
            // so the page sees a return from the screen it opened.
            shadowOf(detail).receiveResult(shadowOf(detail).getNextStartedActivity(), Activity.RESULT_OK, null);
            settle();
            rows[i] = recommended.getAdapter().getItemCount();
        }
        assertEquals(rows[0], rows[1]);
    }

    /** 场地's search: the words typed and searched; the results screen. */
    static Activity search(MainActivity main, String words) {
        // The search icon starts the results screen, and next returns it.
        main.findViewById(R.id.iv_place_search).performClick();
        Activity list = next(main);
        EditText et = list.findViewById(R.id.et_search);
        et.setText(words);
        // onEditorAction with IME_ACTION_SEARCH acts as the keyboard's search key; nothing is
        // awaited here, so callers wait on the returned screen.
        et.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        return list;
    }

    @Test
    public void searchFindsByNameOnlyPublishedVenues() {
        signIn();
        release("松涛山庄", "上海市", "徐汇区");
        // Both names share 山庄; the venue released with the trailing 0 must stay out of the
        // results.
        release("竹林山庄", "上海市", "徐汇区", 0);
        MainActivity main = tab("场地");
        Activity list = search(main, "山庄");
        assertTrue(screen(list), waitFor(() -> screen(list).contains("松涛山庄")));
        // This is checked only after the other venue has shown, so the missing name cannot just be
        // still loading.
        assertFalse(screen(list).contains("竹林山庄"));
    }

    @Test
    public void tagListShowsOnlyVenuesOfThatType() {
        signIn();
        release("标签酒店甲", "广州市", "天河区", 1, "酒店");
        release("标签中心乙", "广州市", "天河区", 1, "会议中心");
        // The tag list is opened with type 酒店; only the venue released with that type may show,
        // and the heading joins the type with 场地.
        Activity tags = start(SiteTagListActivity.class, new Intent(RuntimeEnvironment.getApplication(), SiteTagListActivity.class).putExtra("type", "酒店"));
        assertTrue(screen(tags), waitFor(() -> screen(tags).contains("标签酒店甲")));
        assertFalse(screen(tags).contains("标签中心乙"));
        assertTrue(screen(tags).contains("酒店场地"));
    }

    /**
     * Signed out, a tap on collect must start LoginActivity; signed in again, the server's
     * isCollection must answer 2, then 1 after a tap, then 2 after another, and the button reads
     * 已收藏 in between.
     */
    @Test
    public void collectingAVenueAsksForSignInThenTogglesOnTheServer() {
        signIn();
        String id = release("收藏会馆", "深圳市", "南山区");
        // signOut runs after release, so the venue exists before the user is gone; a bare
        // Robolectric activity serves as its context.
        UserInfoManager.signOut(Robolectric.buildActivity(Activity.class).get());
        Intent open = new Intent(RuntimeEnvironment.getApplication(), SiteDetailActivity.class).putExtra("siteId", id);
        Activity detail = start(SiteDetailActivity.class, open);
        detail.findViewById(R.id.collect).performClick();
        settle();
        // No login screen is started, so only the target class name of the next started intent is
        // compared.
        assertEquals(LoginActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
        // signIn returns the user id, which the isCollection query sends as userId.
        String fan = signIn();
        Activity again = start(SiteDetailActivity.class, open);
        Map<String, Object> q = new HashMap<>();
        q.put("userId", fan);
        q.put("target", id);
        assertEquals(2, (int) Http.getSiteService().isCollection(q).blockingFirst().getData());
        again.findViewById(R.id.collect).performClick();
        settle();
        assertEquals("已收藏", ((android.widget.TextView) again.findViewById(R.id.collect)).getText().toString());
        assertEquals(1, (int) Http.getSiteService().isCollection(q).blockingFirst().getData());
        again.findViewById(R.id.collect).performClick();
        settle();
        assertEquals(2, (int) Http.getSiteService().isCollection(q).blockingFirst().getData());
    }

    /** 会议 → 地图's location button with none asks in words (→ 去设置); 会议 → 选择城市 → 开启定位, back from the settings: the located city shows; 会议 → 地图's location button centres there. */
    @Test
    public void openingLocationFromCityChoiceLocatesForTheMeetingMap() {
        SPUtils.saveObject(null, "location");                                  // none yet: the map's 定位 asks first
        signIn();
        MainActivity main = tab("会议");
        click(main, "地图");
        next(main).findViewById(R.id.iv_back_location).performClick();
        // The map's location button must raise the question dialog; asksInWords checks its layout
        // and 去设置 closes it.
        settle();
        asksInWords();
        clickDialog("去设置");
        main.findViewById(R.id.twoll_select_city).performClick();
        Activity city = next(main);
        clickRow(city, "开启定位");
        // The settings screen opened by 开启定位 is answered with RESULT_CANCELED, and the chooser
        // must still locate when it returns.
        shadowOf(city).receiveResult(shadowOf(city).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        assertTrue(screen(city), waitFor(() -> !screen(city).contains("开启定位")
                && "北京市".contentEquals(((TextView) city.findViewById(R.id.cp_list_item_location)).getText())));
        click(main, "地图");
        Activity map = next(main);
        map.findViewById(R.id.iv_back_location).performClick();
        settle();
        // The centre is read from the map's status after 定位 is tapped, and each coordinate must
        // match to within 1e-6 degrees.
        LatLng centre = meetingMapView(map).getMap().getMapStatus().target;
        assertEquals(39.9087, centre.latitude, 1e-6);
        assertEquals(116.4039, centre.longitude, 1e-6);
    }

    /** 场地 with no location: 切换城市's dialog → 去设置, back from the settings: the tab locates and keeps the place. */
    @Test
    public void openingLocationFromTheVenueTabLocates() {
        SPUtils.saveObject(null, "location");                                  // none yet (an earlier test's stays)
        MainActivity main = tab("场地");
        // locate answers the question and waits for a stored place; the stored city must then be
        // 北京市.
        locate(main);
        assertEquals("北京市", ((CM_LocationBean) SPUtils.getObject(CM_LocationBean.class, "location")).getCity());
    }

    /** 场地's rows read each venue's distance from its city's centre; once 切换城市 → 去设置 has located, from the user (on the sphere: 外滩 is 1068.0km off). */
    @Test
    public void venueRowsReadTheDistanceFromTheCityCentreThenFromTheUser() {
        SPUtils.saveObject(null, "location");                                  // none yet (an earlier test's stays)
        signIn();
        // moveTo gives each released venue a latitude and longitude; the two 北京 venues sit near
        // each other and 外滩会馆 lies in 上海.
        moveTo(release("近心会馆", "北京市", "东城区"), "39.912", "116.404");
        moveTo(release("近人会馆", "北京市", "东城区"), "39.9087", "116.41");
        moveTo(release("外滩会馆", "上海市", "黄浦区"), "31.2397", "121.4998");
        MainActivity main = tab("场地");
        // Before locating, each label names the city centre; in screen's pipe-joined text a label
        // must follow its venue's name.
        assertTrue(screen(main), waitFor(() -> screen(main).contains("近心会馆|距离市中心0.3km|") && screen(main).contains("近人会馆|距离市中心0.9km|")));
        locate(main);
        MainActivity located = tab("场地");
        // Take the point the meeting-map test centres on (39.9087, 116.4039): 近人会馆 differs only by
        // 0.0061° of longitude, about 0.0061 × 111.32 × cos 39.9087° ≈ 0.52 km, which shows as
        // 0.5km. 近心会馆 is 0.0033° north, about 0.37 km, which shows as 0.4km.
        assertTrue(screen(located), waitFor(() -> screen(located).contains("近心会馆|距离您0.4km|") && screen(located).contains("近人会馆|距离您0.5km|")
                && screen(located).contains("外滩会馆|距离您1068.0km|")));
    }

    /** 场地 → 筛选 → 有空 → 确定, then 筛选 again: 有空 shows the tick, beside its word, and the red text, 已满 neither. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void venueFilterMarksThePickedOption() {
        // NATIVE graphics gives real text measurement, and the size and position checks below rely
        // on it.
        MainActivity main = tab("场地");
        click(main, "筛选");
        clickRow(main, "有空");
        clickRow(main, "确定");
        click(main, "筛选");
        assertTrue(marked(main, "有空"));
        assertFalse(marked(main, "已满"));
        // The tick is looked up inside the word's parent cell, so both belong to the same option.
        View word = viewWithText(main.findViewById(R.id.filterRv), "有空"), tick = ((View) word.getParent()).findViewById(R.id.isSelect);
        assertEquals(word.getHeight(), ((View) word.getParent()).getHeight());   // as tall as an unpicked cell (its word alone)
        // Both views share a parent, so these are cell coordinates: the tick starts at or past the
        // word's right edge and lies within the word's top and bottom.
        assertTrue(tick.getLeft() >= word.getRight() && tick.getTop() >= word.getTop() && tick.getBottom() <= word.getBottom());
    }

    /** 不限: 场地's 全部区域 → 不限 and 全部类型 → a type → 不限 put back their grey labels; the search results' 筛选 → 不限 in 场地类型 and 场地特色 → 确定 keeps the venue found. */
    @Test
    public void noLimitPutsBackTheLabelsAndEveryVenue() {
        signIn();
        release("不限山庄", "北京市", "朝阳区");
        MainActivity main = tab("场地");
        TextView region = main.findViewById(R.id.region), type = main.findViewById(R.id.tv_type);
        android.view.ViewGroup panel = main.findViewById(R.id.selectLayout), grid = main.findViewById(R.id.selectedRv);
        // On each poll the panel is either found shown or 全部区域 is clicked again; a handled click
        // returns true, and the negation keeps the wait going until the panel appears.
        assertTrue(waitFor(() -> panel.isShown() || !region.performClick()));       // 全部区域 opens once the options have come
        clickRow(main, "不限");
        // The region label is read now, before the type dropdown changes the screen; toHexString
        // writes its colour as eight hex digits, so both labels join into one expected string.
        String labels = region.getText() + " " + Integer.toHexString(region.getCurrentTextColor());
        type.performClick();
        settle();
        grid.getChildAt(1).findViewById(R.id.data).performClick();                  // a type, then 不限
        type.performClick();
        settle();
        // 不限 in the type panel must restore 全部类型 in the same colour as the region label.
        clickRow(main, "不限");
        assertEquals("全部区域 ff505050 全部类型 ff505050", labels + " " + type.getText() + " " + Integer.toHexString(type.getCurrentTextColor()));
        Activity list = search(main, "不限山庄");
        assertTrue(screen(list), waitFor(() -> screen(list).contains("不限山庄")));
        list.findViewById(R.id.iv_navigation).performClick();
        RecyclerView groups = list.findViewById(R.id.filterRv);
        assertTrue(screen(list), waitFor(() -> screen(list).contains("|场地特色|不限|")));   // the groups have come
        for (int group : new int[]{0, 1}) viewWithText(groups.getChildAt(group), "不限").performClick();   // 场地类型, 场地特色
        clickRow(list, "确定");
        assertTrue(screen(list), waitFor(() -> screen(list).contains("不限山庄")));
    }

    /** 场地 → 全部区域 → an area: the options grid goes with its panel; 全部区域 again brings it back, the pick ticked and coloured.
     *  面积 → 100m²以内 then lists a venue of 60 m², not one of 450 m². */
    @Test
    public void pickedAreaOptionHidesTheGrid() {
        signIn();
        // The two venues get areas of 60 and 450, so only the first falls under 100m²以内.
        releaseSized("六十方会馆", "北京市", "海淀区", "60");
        releaseSized("四百五会馆", "北京市", "海淀区", "450");
        MainActivity main = tab("场地");
        View tab = main.findViewById(R.id.region), panel = main.findViewById(R.id.selectLayout), grid = main.findViewById(R.id.selectedRv);
        assertTrue(waitFor(() -> panel.isShown() || !tab.performClick()));       // 全部区域 opens once the options have come
        assertTrue(grid.isShown());
        // Picking 不限 must hide the grid along with its panel.
        clickRow(main, "不限");
        assertFalse(grid.isShown());
        tab.performClick();
        settle();
        assertTrue(grid.isShown());
        TextView word = (TextView) viewWithText(grid, "不限");
        View tick = ((View) word.getParent()).findViewById(R.id.isSelect);
        assertTrue(tick.isShown() && tick.getWidth() > 0 && tick.getLeft() >= word.getRight());   // its tick, beside the word
        // getDefaultColor is the colour list's base colour, so a different current colour marks
        // the picked cell.
        assertTrue(word.getCurrentTextColor() != word.getTextColors().getDefaultColor());         // not an unpicked cell's colour
        // tv_area opens the 面积 dropdown, whose 100m²以内 must drop the 450 m² venue.
        main.findViewById(R.id.tv_area).performClick();
        settle();
        clickRow(main, "100m²以内");
        assertTrue(screen(main), waitFor(() -> screen(main).contains("六十方会馆") && !screen(main).contains("四百五会馆")));
    }

    /** 切换城市 → 去设置 → back from the settings: the location stand-in's place is saved. */
    private static void locate(MainActivity main) {
        // With no place stored, 切换城市 raises the location question, whose layout asksInWords
        // checks.
        click(main, "切换城市");
        asksInWords();
        clickDialog("去设置");
        // The settings intent is answered with RESULT_CANCELED, as when the user comes back
        // without changing anything, and the tab locates on return regardless.
        shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        assertTrue(waitFor(() -> SPUtils.getObject(CM_LocationBean.class, "location") != null));
    }

    /** The location question shows its title and question, in words, above 取消 / 去设置, on a white panel with no input line. */
    private static void asksInWords() {
        // The latest dialog Robolectric recorded is the question; submit's parent is the panel
        // that holds both texts.
        android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        android.view.ViewGroup panel = (android.view.ViewGroup) d.findViewById(R.id.submit).getParent();
        assertTrue(panel.getBackground() instanceof android.graphics.drawable.ColorDrawable
                && ((android.graphics.drawable.ColorDrawable) panel.getBackground()).getColor() == 0xFFFFFFFF);
        // For the title and the question: text present and laid out, above cancel, a direct child
        // of the panel and inside its width and height.
        for (int id : new int[] {R.id.submit, R.id.submitsub}) {
            TextView words = d.findViewById(id);
            assertTrue(words.length() > 0 && words.isShown() && words.getWidth() > 0 && words.getBottom() <= d.findViewById(R.id.cancel).getTop()
                    && words.getParent() == panel && words.getRight() <= panel.getWidth() && words.getBottom() <= panel.getHeight());
        }
        // Only the panel's direct children are checked for an input line.
        for (int i = 0; i < panel.getChildCount(); i++) {
            assertFalse(panel.getChildAt(i) instanceof EditText);
        }
    }

    /** 场地 at the top: the bar (区域 类型 面积 容纳人数) stands above the page, so the count reads and a finger on 切换城市 gets its location question. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void venueBarLeavesTheCountAndTheCityChangeUncovered() {
        SPUtils.saveObject(null, "location");                                  // none yet (an earlier test's stays)
        SPUtils.saveBoolean("isfirpcity", true);                               // 切换城市 shows until it is tapped
        signIn();
        release("栏下会馆", "北京市", "海淀区");
        MainActivity main = tab("场地");
        // Views are found by text under the window's decor view, so anything drawn over the page
        // is searched too.
        View decor = main.getWindow().getDecorView(), city = viewWithText(decor, "切换城市");
        // tv_total is looked up in the same parent as 切换城市; the bar is the grandparent of the 容纳人数
        // text.
        View total = ((View) city.getParent()).findViewById(R.id.tv_total), bar = (View) viewWithText(decor, "容纳人数").getParent().getParent();
        assertTrue(screen(main), waitFor(() -> bar.isShown() && total.isShown()));
        screen(main);
        int[] b = new int[2], t = new int[2], c = new int[2];
        bar.getLocationInWindow(b);
        total.getLocationInWindow(t);
        city.getLocationInWindow(c);
        // In window coordinates the count's top must be at or below the bar's bottom, so the bar
        // does not cover it.
        assertTrue(t[1] >= b[1] + bar.getHeight());
        // The touch is sent to the decor view at the centre of 切换城市 and hit-tests as a finger
        // would; a bar lying over that point would take the touch, and clickDialog would find no
        // dialog.
        touch(decor, c[0] + city.getWidth() / 2f, c[1] + city.getHeight() / 2f);
        clickDialog("去设置");
    }
}
