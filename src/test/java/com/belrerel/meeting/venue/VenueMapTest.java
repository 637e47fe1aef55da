package com.belrerel.meeting.venue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.belrerel.meeting.R;
import com.belrerel.meeting.bean.DialogBean;
import com.belrerel.meeting.main.activitys.MainActivity;
import com.belrerel.meeting.main.ui.site.detail.activitys.CityChooseActivity;
import com.belrerel.meeting.main.ui.site.detail.activitys.SearchSiteMapActivity;
import com.belrerel.meeting.meetingtopicpublish.LocationActivity;
import com.belrerel.meeting.meetingtopicshow.MapFindMeetActivity;
import com.belrerel.meeting.utils.SPUtils;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;

import java.util.ArrayList;
import java.util.Collections;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** The venue tab's city choice and map search, on the Baidu location/map stand-ins. */
public class VenueMapTest extends VenueBase {

    static MainActivity venueTab() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        return tab("场地");
    }

    /** Signed in, a venue released in 北京 (京西会堂) and one in 上海 (沪上会所), on the 场地 tab. */
    static MainActivity twoCityVenueTab() {
        signIn();
        release("京西会堂", "北京市", "海淀区");
        release("沪上会所", "上海市", "静安区");
        return venueTab();
    }

    /** 场地's 切换城市: the city chooser (a first tap may go to the location prompt instead). */
    static Activity cityChooser(MainActivity main) {
        main.findViewById(R.id.ll_select_city_place).performClick();
        settle();
        Activity city = next(main);
        if (city == null) {
            main.findViewById(R.id.ll_select_city_place).performClick();
            city = next(main);
        }
        return city;
    }

    /** A tap on the map's marker at 39.9, 116.4, where publishMeeting and release put theirs. */
    /** The venue tab's map button: the venue map. */
    static Activity venueMap(MainActivity main) {
        main.findViewById(R.id.iv_map).performClick();
        return next(main);
    }

    static void tapMarker(MapView mv) {
        Point p = mv.getMap().getProjection().toScreenLocation(new LatLng(39.9, 116.4));
        touch(mv, p.x, p.y - 2);
    }

    /** The map drawn: the red of its tapped marker (bg_map_checked, with the pointer below it) goes in red; per column of that
     *  box, clear of its corners, 1 where words cross it, 2 where a white bar taller than a word does, else 0. */
    static int[] markerColumns(MapView mv, Bitmap b, Rect red) {
        mv.draw(new Canvas(b));
        for (int x = 0; x < b.getWidth(); x++) for (int y = 0; y < b.getHeight(); y++) if (b.getPixel(x, y) == 0xFFFE666B) red.union(x, y, x + 1, y + 1);
        int d = Math.round(mv.getResources().getDisplayMetrics().density);
        int[] c = new int[red.width()];
        for (int x = red.left; x < red.right; x++) {
            for (int y = red.top + 4 * d, run = 0; y < red.bottom - 28 * d; y++) {
                c[x - red.left] = Math.max(c[x - red.left], b.getPixel(x, y) != 0xFFFE666B ? 1 : 0);
                if ((run = b.getPixel(x, y) == 0xFFFFFFFF ? run + 1 : 0) >= 15 * d) c[x - red.left] = 2;
            }
        }
        return c;
    }

    @Test
    public void choosingACityNarrowsTheVenueTab() {
        MainActivity main = twoCityVenueTab();
        Activity city = cityChooser(main);
        assertEquals(CityChooseActivity.class, city.getClass());
        assertTrue(screen(city), waitFor(() -> screen(city).contains("上海市")));
        clickRow(city, "上海市");
        assertTrue(city.isFinishing());
        assertTrue(screen(main), waitFor(() -> screen(main).contains("沪上会所")));
        assertFalse(screen(main).contains("京西会堂"));
    }

    @Test
    public void mapSearchCountsTheVenuesItMarks() {
        signIn();
        release("图上会馆", "北京市", "东城区");
        MainActivity main = venueTab();
        Activity map = venueMap(main);
        assertEquals(SearchSiteMapActivity.class, map.getClass());
        TextView total = map.findViewById(R.id.tv_total);
        assertTrue(screen(map), waitFor(() -> total.getText().toString().matches("[1-9]\\d*家场地.*")));
        MapView mv = map.findViewById(R.id.mMapView);          // a tap on the venue's marker shows its card
        tapMarker(mv);
        assertEquals(View.VISIBLE, map.findViewById(R.id.placeItem).getVisibility());
        assertFalse(((TextView) map.findViewById(R.id.siteName)).getText().toString().isEmpty());
    }

    /** 杭州市 → map → 筛选 → 100m²以内 → 确定: of a 60 m² and a 450 m² venue, the 60 m² one alone is marked. */
    @Test
    public void mapAreaWithin100MarksOnlyTheSmallVenue() {
        signIn();
        releaseSized("西湖小馆", "杭州市", "西湖区", "60");
        releaseSized("西湖大馆", "杭州市", "西湖区", "450");
        MainActivity main = venueTab();
        Activity city = cityChooser(main);
        waitFor(() -> screen(city).contains("杭州市"));
        clickRow(city, "杭州市");
        Activity map = venueMap(main);
        click(map, "筛选");
        clickRow(map, "100m²以内");
        clickRow(map, "确定");
        TextView total = map.findViewById(R.id.tv_total);
        assertTrue(screen(map), waitFor(() -> total.getText().toString().startsWith("1家场地")));
        tapMarker(map.findViewById(R.id.mMapView));
        assertEquals("西湖小馆", ((TextView) map.findViewById(R.id.siteName)).getText().toString());
    }

    @Test
    public void mapFilterPanelStaysClosedUntilOpened() {
        signIn();
        MainActivity main = venueTab();
        Activity map = venueMap(main);
        assertEquals(View.GONE, map.findViewById(R.id.placeItem).getVisibility());
        assertFalse(screen(map), screen(map).contains("所在区域"));
        click(map, "筛选");
        assertTrue(screen(map), screen(map).contains("所在区域"));
        clickRow(map, "关闭");
        assertFalse(screen(map).contains("所在区域"));
    }

    /** The venue map opened as its launch opens it, with no filter from the venue tab: it loads, and 筛选 → 确定 closes the panel. */
    @Test
    public void venueMapOpensAndConfirmsWithoutTheTabsFilter() {
        signIn();
        release("独开会馆", "北京市", "东城区");
        Activity map = start(SearchSiteMapActivity.class, new Intent(RuntimeEnvironment.getApplication(), SearchSiteMapActivity.class));
        TextView total = map.findViewById(R.id.tv_total);
        assertTrue(screen(map), waitFor(() -> total.getText().toString().matches("[1-9]\\d*家场地.*")));
        click(map, "筛选");
        clickRow(map, "确定");
        assertFalse(screen(map), screen(map).contains("所在区域"));
    }

    /** 北京市 → map → 筛选 → 确定 keeps to 北京; the map takes the free height and the panel shows its groups whole. */
    @Test
    public void mapFilterConfirmKeepsToTheChosenCity() {
        MainActivity main = twoCityVenueTab();
        Activity city = cityChooser(main);
        waitFor(() -> screen(city).contains("北京市"));
        clickRow(city, "北京市");
        Activity map = venueMap(main);
        assertTrue(map.findViewById(R.id.mMapView).getHeight() > map.getWindow().getDecorView().getHeight() * 3 / 4);
        TextView total = map.findViewById(R.id.tv_total);
        assertTrue(screen(map), waitFor(() -> total.getText().toString().matches("[1-9]\\d*家场地.*")));
        String inBeijing = total.getText().toString();
        click(map, "筛选");
        android.view.ViewGroup groups = map.findViewById(R.id.filterRv);
        View second = groups.getChildAt(1);
        assertTrue(second.getHeight() > 0 && second.getBottom() < groups.getHeight());
        clickRow(map, "确定");
        assertEquals(inBeijing, total.getText().toString());
    }

    /** Map → 筛选 → 不限 in 所在区域, 场地类型 and 场地特色 → 确定: every venue comes back, the tags read 区域不限 and 类型不限. */
    @Test
    public void mapFilterNoLimitBringsEveryVenueBack() {
        signIn();
        release("不限会馆", "北京市", "朝阳区");
        MainActivity main = venueTab();
        Activity map = venueMap(main);
        TextView total = map.findViewById(R.id.tv_total);
        assertTrue(screen(map), waitFor(() -> total.getText().toString().matches("[1-9]\\d*家场地.*")));
        String all = total.getText().toString();
        click(map, "筛选");
        android.support.v7.widget.RecyclerView groups = map.findViewById(R.id.filterRv);
        for (int group : new int[]{0, 1, 4}) {                  // 所在区域, 场地类型, 场地特色
            groups.scrollToPosition(group);
            screen(map);
            viewWithText(groups.findViewHolderForAdapterPosition(group).itemView, "不限").performClick();
        }
        clickRow(map, "确定");
        assertTrue(screen(map), waitFor(() -> all.equals(total.getText().toString()) && screen(map).contains("|区域不限|类型不限|")));
    }

    @Test
    public void meetingLocationPickerHandsBackThePlaceAtTheMapCentre() {
        signIn();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        Activity pick = start(LocationActivity.class, new Intent(RuntimeEnvironment.getApplication(), LocationActivity.class));
        click(pick, "确定");
        assertEquals(Activity.RESULT_OK, shadowOf(pick).getResultCode());
        PoiInfo poi = shadowOf(pick).getResultIntent().getParcelableExtra("poiinfo");
        assertTrue(poi != null && poi.getCity() != null && poi.getLocation() != null);
    }

    /** The picker opened at 天安门, the map dragged to 国家会议中心, 确定: the place handed back is the one the map was dragged to. */
    @Test
    public void meetingLocationPickerHandsBackThePlaceTheMapWasDraggedTo() {
        signIn();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        Activity pick = start(LocationActivity.class, new Intent(RuntimeEnvironment.getApplication(), LocationActivity.class));
        MapView mv = pick.findViewById(R.id.map_view);
        Point to = mv.getMap().getProjection().toScreenLocation(new LatLng(40.0004, 116.3975));
        float cx = mv.getWidth() / 2f, cy = mv.getHeight() / 2f;
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP}) {
            boolean down = action == MotionEvent.ACTION_DOWN;     // the finger takes the centre to where 国家会议中心 was
            mv.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, down ? cx : 2 * cx - to.x, down ? cy : 2 * cy - to.y, 0));
        }
        settle();
        click(pick, "确定");
        PoiInfo poi = shadowOf(pick).getResultIntent().getParcelableExtra("poiinfo");
        assertEquals("国家会议中心", poi.name);
    }

    @Test
    public void meetingMapCountsThePublishedMeetings() {
        signIn();
        publishMeeting("地图上的年会", "互联网", 0);
        Activity map = start(MapFindMeetActivity.class, new Intent(RuntimeEnvironment.getApplication(), MapFindMeetActivity.class).putExtra("type", "推荐"));
        TextView total = map.findViewById(R.id.tv_total);
        assertTrue(screen(map), waitFor(() -> total.getText().toString().matches("[1-9]\\d*场会议.*")));
    }

    /** 会议's 工业 channel → 地图 → 筛选 → 确定: its panel has no "工业" of its own ("工业 "), so it filters with 行业不限. */
    @Test
    public void meetingMapOfAChannelWithoutItsOwnEntryFiltersAnyIndustry() {
        signIn();
        SPUtils.saveObject(new ArrayList<>(Collections.singletonList(new DialogBean("工业", true, 5))), "choose");
        MainActivity main = tab("会议");
        click(main, "工业");
        click(main, "地图");
        Activity map = next(main);
        map.findViewById(R.id.iv_fil).performClick();
        settle();
        map.findViewById(R.id.bt_confirm).performClick();
        assertTrue(screen(map), waitFor(() -> screen(map).contains("|行业不限|")));
    }

    /** 会议 → 地图 → its search: the search's one chip stays after the chips are opened and folded again. */
    @Test
    public void meetingMapSearchChipFoldsBack() {
        signIn();
        MainActivity main = tab("会议");
        click(main, "地图");
        Activity map = next(main);
        map.findViewById(R.id.iv_search).performClick();
        Intent asked = shadowOf(map).peekNextStartedActivity();
        Activity search = next(map);
        EditText box = search.findViewById(R.id.et_search);
        box.setText("年会");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        shadowOf(map).receiveResult(asked, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        settle();
        map.findViewById(R.id.iv_expand).performClick();
        map.findViewById(R.id.iv_expand).performClick();
        assertTrue(screen(map), screen(map).contains("|年会|"));
    }

    /** 会议 → 地图: the map takes the free height; the filter panel is shut until iv_fil opens it; the marker card waits for a tap. */
    @Test
    public void meetingMapShowsTheMapAndKeepsPanelAndCardTucked() {
        signIn();
        MainActivity main = tab("会议");
        click(main, "地图");
        Activity map = next(main);
        assertEquals(MapFindMeetActivity.class, map.getClass());
        assertTrue(map.findViewById(R.id.fl).getHeight() > 0);
        assertFalse(map.findViewById(R.id.tv_apply).isShown() || map.findViewById(R.id.ll_meeting_choose).isShown());
        View confirm = map.findViewById(R.id.bt_confirm), list = map.findViewById(R.id.dl_recycleView);
        assertFalse(confirm.isShown() || list.isShown());
        map.findViewById(R.id.iv_fil).performClick();
        slide(map.findViewById(R.id.dl_meeting));
        assertTrue(confirm.isShown() && list.isShown());
    }

    /** 会议 → 地图, a tap on a meeting's marker: its card over the map holds the address (tv_add) and the tags. */
    @Test
    public void meetingMarkerTapShowsItsCardWithAddressAndTags() {
        signIn();
        publishMeeting("点开的年会", "互联网", 0);
        MainActivity main = tab("会议");
        click(main, "地图");
        Activity map = next(main);
        MapView mv = meetingMapView(map);
        tapMarker(mv);
        Rect onMap = new Rect(), card = new Rect(), add = new Rect(), tags = new Rect();
        boolean shown = mv.getGlobalVisibleRect(onMap) & map.findViewById(R.id.ll_meeting_choose).getGlobalVisibleRect(card)
                & map.findViewById(R.id.tv_add).getGlobalVisibleRect(add) & map.findViewById(R.id.flowlayout).getGlobalVisibleRect(tags);
        assertEquals("北京市朝阳区", ((TextView) map.findViewById(R.id.tv_add)).getText().toString());
        assertTrue(onMap + " " + card + " " + add + " " + tags, shown && onMap.contains(card) && card.contains(add) && card.contains(tags));
    }

    /** A tapped marker on the meeting map and on the venue map: its name and price show white on its red box. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void tappedMarkerShowsItsWordsOnItsRedBox() {
        signIn();
        publishMeeting("红框里的年会", "互联网", 0);
        release("红框会馆", "北京市", "东城区");
        MainActivity meet = tab("会议");
        click(meet, "地图");
        MapView meetMap = meetingMapView(next(meet));
        MainActivity main = venueTab();
        Activity venueMap = venueMap(main);
        waitFor(() -> ((TextView) venueMap.findViewById(R.id.tv_total)).getText().toString().matches("[1-9]\\d*家场地.*"));
        for (MapView mv : new MapView[]{meetMap, venueMap.findViewById(R.id.mMapView)}) {
            tapMarker(mv);
            Bitmap b = Bitmap.createBitmap(mv.getWidth(), mv.getHeight(), Bitmap.Config.ARGB_8888);
            Rect red = new Rect();
            int[] c = markerColumns(mv, b, red);
            int white = 0;                                      // white words inside that red
            for (int x = red.left; x < red.right; x++) for (int y = red.top; y < red.bottom; y++) if ((b.getPixel(x, y) & 0xF8F8F8) == 0xF8F8F8) white++;
            TextView name = new TextView(mv.getContext());      // the box holds the whole name
            name.setText(mv.getContext() instanceof MapFindMeetActivity ? "红框里的年会" : "红框会馆");
            name.measure(0, 0);
            assertTrue(mv.getContext().getClass().getSimpleName() + " red " + red + " white " + white, white > 20 && red.width() >= name.getMeasuredWidth());
            int d = Math.round(mv.getResources().getDisplayMetrics().density), l = red.right, r = 0, bar = -1, pl = red.right, pr = 0;
            for (int x = red.left; x < red.right; x++) {         // columns with words, the bar's, the pointer's below
                if (c[x - red.left] == 2) bar = x;
                if (c[x - red.left] > 0) { l = Math.min(l, x); r = x; }
                if (b.getPixel(x, red.bottom - 1) == 0xFFFE666B) { pl = Math.min(pl, x); pr = x; }
            }                                                   // time | price, words off the edges, pointer under the middle
            assertTrue(red + " words " + l + ".." + r + " bar " + bar + " pointer " + pl + ".." + pr,
                    l > red.left && l + 10 * d < bar && bar + 10 * d < r && r < red.right - 1 && Math.abs(pl + pr - red.left - red.right + 1) <= 3);
        }
    }

    /** A tapped venue marker reads "颐和园畔书院 | 1288.5起": the half-day price as the venue map formats a double. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void tappedVenueMarkerShowsItsHalfDayPrice() {
        signIn();
        addRoom(release("颐和园畔书院", "北京市", "海淀区"), "昆明厅", "1288.5");
        MainActivity main = venueTab();
        Activity map = venueMap(main);
        waitFor(() -> ((TextView) map.findViewById(R.id.tv_total)).getText().toString().matches("[1-9]\\d*家场地.*"));
        MapView mv = map.findViewById(R.id.mMapView);
        tapMarker(mv);
        Bitmap b = Bitmap.createBitmap(mv.getWidth(), mv.getHeight(), Bitmap.Config.ARGB_8888);
        Rect red = new Rect();
        int[] c = markerColumns(mv, b, red);
        int bar = -1, l = -1, r = -1;
        for (int x = red.left; x < red.right; x++) {             // the words after the white bar: the price
            if (c[x - red.left] == 2) bar = x;
            else if (c[x - red.left] == 1 && bar >= 0) { l = l < 0 ? x : l; r = x; }
        }
        int d = Math.round(mv.getResources().getDisplayMetrics().density), far[] = new int[2];
        String[] t = {"1288.5起", "1288.0起"};                   // inked column by column as "1288.5起" is, not "1288.0起"
        for (int i = 0; i < 2; i++) {
            TextView v = new TextView(mv.getContext());
            v.setText(t[i]);
            v.setTextColor(0xFFFFFFFF);
            v.setBackgroundColor(0xFFFE666B);
            v.measure(0, 0);
            v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
            Bitmap w = Bitmap.createBitmap(v.getMeasuredWidth(), v.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
            v.draw(new Canvas(w));
            int wl = 0;
            while (wl < w.getWidth() && ink(w, wl, 0, w.getHeight()) == 0) wl++;
            for (int k = 0; l > 0 && l + k <= r; k++)
                far[i] += Math.abs(ink(b, l + k, red.top + 4 * d, red.bottom - 28 * d) - (wl + k < w.getWidth() ? ink(w, wl + k, 0, w.getHeight()) : 0));
        }
        assertTrue(red + " bar " + bar + " price " + l + ".." + r + " off by " + far[0] + "/" + far[1], l > 0 && far[0] < far[1]);
    }

    /** The pixels of column x, from top to bottom, that are not the marker's red. */
    static int ink(Bitmap b, int x, int top, int bottom) {
        int n = 0;
        for (int y = top; y < bottom; y++) if (b.getPixel(x, y) != 0xFFFE666B) n++;
        return n;
    }
}
