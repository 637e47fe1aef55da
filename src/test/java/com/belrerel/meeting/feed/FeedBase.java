package com.belrerel.meeting.feed;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;

import com.belrerel.meeting.AppTest;
import com.belrerel.meeting.apistub.ApiStub;
import com.belrerel.meeting.bean.ContentBean;
import com.belrerel.meeting.bean.LoginResponse;
import com.belrerel.meeting.http.Http;
import com.belrerel.meeting.http.service.HttpService;
import com.belrerel.meeting.manager.UserInfoManager;

import java.util.HashMap;
import java.util.Map;


/** What the feed tests share: a user signed in as LoginActivity's success path does, and a meeting published as the publish screens do. */
abstract class FeedBase extends AppTest {
    private static int users;

    static HttpService api() {
        return Http.getHttpService();
    }

    /** Registers a new phone number, logs in with its password and keeps the session as LoginActivity.loginSuccess does. */
    static String signIn() {
        String mobile = String.format("1390000%04d", ++users + (int) (System.nanoTime() % 5000));
        api().sendSms("register", mobile).blockingFirst();
        assertEquals(200, api().rigister(ApiStub.smsCode(mobile), mobile, "secret1").blockingFirst().getCode());
        LoginResponse r = api().login(mobile, "secret1").blockingFirst();
        UserInfoManager.login(null, r, 0);
        return r.getData().getUser().getId();
    }

    /** A meeting with an article (its "situation"), published: common/id, the first step, the article, then publish. */
    static String publish(String theme, String article) {
        String id = api().getMeetidfirst().blockingFirst().getData();
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("createPerson", UserInfoManager.getInstance().getUserId());
        map.put("theme", theme);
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
