/*
 * Shared base for the feed tests. api() is a shortcut to the app's HTTP service, and publish()
 * creates and publishes a meeting through it in the order the publish screens use. find() returns
 * the first visible view of a type in a view tree.
 */
package com.belrerel.meeting.feed;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;

import com.belrerel.meeting.AppTest;
import com.belrerel.meeting.bean.ContentBean;
import com.belrerel.meeting.http.Http;
import com.belrerel.meeting.http.service.HttpService;
import com.belrerel.meeting.manager.UserInfoManager;

import java.util.HashMap;
import java.util.Map;


/** What the feed tests share: a user signed in as LoginActivity's success path does, and a meeting published as the publish screens do. */
abstract class FeedBase extends AppTest {
    static HttpService api() {
        return Http.getHttpService();
    }

    /** A meeting with an article (its "situation"), published: common/id, the first step, the article, then publish. */
    static String publish(String theme, String article) {
        String id = api().getMeetidfirst().blockingFirst().getData();
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("createPerson", UserInfoManager.getInstance().getUserId());
        map.put("theme", theme);
        // The fixed times and the 北京市 address are what the city-filter tests in HomeFeedTest rely
        // on.
        map.put("beginTime", "2030-05-01 09:00");
        map.put("endTime", "2030-05-01 18:00");
        map.put("address", "北京市朝阳区");
        assertEquals(200, api().firstStage(map).blockingFirst().getCode());
        ContentBean c = new ContentBean();
        c.setMeetingId(id);
        c.setContent(article);
        assertEquals(200, api().setMeetDetail(c).blockingFirst().getCode());
        assertEquals(200, api().publishMeet(id).blockingFirst().getCode());
        return id;
    }

    /** Views of the given type in a tree. */
    static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root) && root.getVisibility() == View.VISIBLE) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T v = find(((ViewGroup) root).getChildAt(i), type);
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }
}
