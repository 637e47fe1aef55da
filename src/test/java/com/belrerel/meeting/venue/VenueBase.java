package com.belrerel.meeting.venue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.belrerel.meeting.AppTest;
import com.belrerel.meeting.apistub.ApiStub;
import com.belrerel.meeting.bean.LoginResponse;
import com.belrerel.meeting.http.Http;
import com.belrerel.meeting.manager.UserInfoManager;

import java.util.HashMap;
import java.util.Map;

import org.robolectric.Robolectric;

/** Helpers of the venue tests: a signed-in user (as LoginActivity's success path stores it) and a released venue. */
abstract class VenueBase extends AppTest {
    static int phones = 0;

    /** Registers a new phone number through the API and signs it in as LoginActivity does. */
    static String signIn() {
        String mobile = "139" + String.format("%08d", (System.nanoTime() / 1000 + ++phones) % 100000000);
        Http.getHttpService().sendSms("register", mobile).blockingFirst();
        Http.getHttpService().rigister(ApiStub.smsCode(mobile), mobile, "secret1").blockingFirst();
        LoginResponse r = Http.getHttpService().login(mobile, "secret1").blockingFirst();
        UserInfoManager.login(Robolectric.buildActivity(Activity.class).get(), r, 0);
        return r.getData().getUser().getId();
    }

    /** Releases a venue through the calls RelSiteActivity makes (id, form, then the published status). */
    static String release(String name, String city, String zone) {
        String id = Http.getSiteService().getSiteId().blockingFirst().getData();
        Map<String, Object> p = new HashMap<>();
        p.put("id", id);
        p.put("name", name);
        p.put("cityCode", city);
        p.put("zoneCode", zone);
        p.put("provinceCode", "");
        p.put("address", zone + "测试路1号");
        p.put("latitude", 39.9);
        p.put("longitude", 116.4);
        p.put("status", 1);
        p.put("previewClick", 3);
        Http.getSiteService().saveOrRelease(p).blockingFirst();
        return id;
    }

    /** The shown texts of a RecyclerView's items, joined. */
    static String texts(View v) {
        StringBuilder b = new StringBuilder();
        collect(v, b);
        return b.toString();
    }

    private static void collect(View v, StringBuilder b) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof android.widget.TextView) b.append(((android.widget.TextView) v).getText()).append('|');
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), b);
    }

    /** Clicks the list row (the child of a RecyclerView) that shows the text. */
    static void clickRow(Activity a, String text) {
        View v = viewWithText(a.getWindow().getDecorView(), text);
        if (v == null) throw new AssertionError("no row shows \"" + text + "\" on " + a.getClass().getSimpleName());
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        v.performClick();
        settle();
    }

    static String screen(Activity a) {
        View root = a.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        return texts(root);
    }
}
