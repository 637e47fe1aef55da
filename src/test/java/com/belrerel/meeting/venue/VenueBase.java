/*
 * Backs the venue tests with data made straight through Http.getSiteService(): venues, meeting
 * rooms and moves. These calls block on the first emission, so each one has finished on the server
 * before the test goes on. It also provides view-tree helpers. They read all visible texts as one
 * '|'-joined string, find and click the smallest clickable view around a text, click a dialog's
 * text and send raw touches. screen() lays out an activity at a fixed size first, so that sizes
 * used by clickRow and by the tests' height checks are real.
 */
package com.belrerel.meeting.venue;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.mapapi.map.MapView;
import com.belrerel.meeting.AppTest;
import com.belrerel.meeting.R;
import com.belrerel.meeting.http.Http;

import java.util.HashMap;
import java.util.Map;


/** Helpers of the venue tests: a signed-in user (as LoginActivity's success path stores it) and a released venue. */
abstract class VenueBase extends AppTest {
    /** Releases a venue through the calls RelSiteActivity makes (id, form, then the published status). */
    static String release(String name, String city, String zone) {
        // Defaults to status 1, a published venue.
        return release(name, city, zone, 1);
    }

    /** The same with the status RelSiteActivity sends: 1 published, 0 a draft; its publish check demands a type. */
    static String release(String name, String city, String zone, int status) {
        // Defaults the type to 酒店 because a published venue needs a type.
        return release(name, city, zone, status, "酒店");
    }

    /** The same with a venue type (its name, as RelTypeOrFeaturesActivity hands it back). */
    static String release(String name, String city, String zone, int status, String type) {
        // A venue id is fetched first and then sent with the form, so the one call below both
        // creates and saves the venue.
        String id = Http.getSiteService().getSiteId().blockingFirst().getData();
        Map<String, Object> p = new HashMap<>();
        p.put("id", id);
        p.put("name", name);
        p.put("cityCode", city);
        p.put("zoneCode", zone);
        // Province is sent empty; the tests only check city and district.
        p.put("provinceCode", "");
        p.put("address", zone + "测试路1号");
        // Fixed coordinates for every venue; moveTo changes them afterwards.
        p.put("latitude", 39.9);
        p.put("longitude", 116.4);
        // A null type leaves the key out of the form altogether.
        if (type != null) p.put("type", type);
        p.put("status", status);
        // previewClick is 3 for status 1 and 1 for anything else, following the status.
        p.put("previewClick", status == 1 ? 3 : 1);
        Http.getSiteService().saveOrRelease(p).blockingFirst();
        return id;
    }

    /** Adds a meeting room with a half-day price to a released venue, through the call AddMtRmActivity makes. */
    static void addRoom(String placeId, String name, String priceHalfday) {
        HashMap<String, Object> room = new HashMap<>();
        room.put("placeId", placeId);
        room.put("name", name);
        // Price type 2 goes with the half-day price field set below.
        room.put("priceType", 2);
        room.put("priceHalfday", priceHalfday);
        Http.getSiteService().relMtRm(room).blockingFirst();
    }

    /** Releases a venue with one meeting room of the given area in m², the venue's area. */
    static void releaseSized(String name, String city, String zone, String area) {
        // Map.of gives an immutable map that refuses null values, so it is copied into a HashMap.
        // release runs first and supplies the venue id.
        Http.getSiteService().relMtRm(new HashMap<>(Map.of("placeId", release(name, city, zone), "area", area))).blockingFirst();
    }

    /** Moves a released venue, as an edit of its place sends it. */
    static void moveTo(String id, String latitude, String longitude) {
        // Only the id and the coordinates are sent, as strings, so the other fields are expected
        // to stay as they were.
        Map<String, Object> p = new HashMap<>();
        p.put("id", id);
        p.put("latitude", latitude);
        p.put("longitude", longitude);
        Http.getSiteService().saveOrRelease(p).blockingFirst();
    }

    /** The shown texts of a view tree, joined. */
    static String texts(View v) {
        StringBuilder b = new StringBuilder();
        collect(v, b);
        return b.toString();
    }

    private static void collect(View v, StringBuilder b) {
        // An invisible view drops its whole subtree, so hidden texts never match.
        if (v.getVisibility() != View.VISIBLE) return;
        // Every text is followed by '|'; texts "A" and "B" give "A|B|". That lets callers match a
        // whole text as "|A|".
        if (v instanceof android.widget.TextView) b.append(((android.widget.TextView) v).getText()).append('|');
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), b);
    }

    /** Clicks the smallest clickable view around a shown text (a list row, or the part of the row that takes clicks). */
    static void clickRow(Activity a, String text) {
        java.util.List<View> found = new java.util.ArrayList<>();
        find(a.getWindow().getDecorView(), text, found);
        View best = null;
        for (View v : found) {
            while (!v.hasOnClickListeners() && v.getParent() instanceof View) v = (View) v.getParent();
            // The smallest area wins, so a clickable cell beats its whole row. Unlaid views all
            // have area 0, and because the test is strict the first match is kept.
            if (v.hasOnClickListeners() && (best == null || v.getHeight() * v.getWidth() < best.getHeight() * best.getWidth())) best = v;
        }
        if (best == null) throw new AssertionError("nothing clickable shows \"" + text + "\" on " + a.getClass().getSimpleName());
        best.performClick();
        settle();
    }

    /** A finger down and up at x, y of the given view, as the screen hands it on. */
    static void touch(View v, float x, float y) {
        // Both events carry times of 0 and are sent straight to this view, not through the window.
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) v.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
        settle();
    }

    /** Clicks the text on the dialog shown last. */
    static void clickDialog(String text) {
        android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // A missing dialog and a missing text both end in the same AssertionError.
        View v = d == null ? null : viewWithText(d.getWindow().getDecorView(), text);
        if (v == null) throw new AssertionError("no dialog shows \"" + text + "\"");
        v.performClick();
        settle();
    }

    private static void find(View v, String text, java.util.List<View> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        // Only a whole-text match counts; a text merely containing the string does not.
        if (v instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) v).getText())) out.add(v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) find(((ViewGroup) v).getChildAt(i), text, out);
    }

    /** The MapView that MapFindMeetActivity adds to its `fl`. */
    static MapView meetingMapView(Activity map) {
        // Relies on the map view being the first child of fl.
        return (MapView) ((ViewGroup) map.findViewById(R.id.fl)).getChildAt(0);
    }

    static String screen(Activity a) {
        View root = a.getWindow().getDecorView();
        // Measured and laid out at exactly 1080x1920 before reading, so RecyclerViews create their
        // rows and the heights that tests compare are real.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        return texts(root);
    }
}
