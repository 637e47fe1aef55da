/*
 * Robolectric tests of the version entry on the mine tab and of the profile screen of another
 * user. Both tests reset state with AccountTest.fresh and sign up a user. The profile test signs
 * up two users in turn. It sets the first user's name and company straight through the HTTP
 * service, then signs in as the second user and views that profile from the first user's home
 * page.
 */
package com.belrerel.meeting.account;

import static com.belrerel.meeting.account.AccountTest.signUp;
import static com.belrerel.meeting.account.AccountTest.tap;
import static com.belrerel.meeting.account.AccountTest.tapped;
import static com.belrerel.meeting.account.AccountTest.toast;
import static com.belrerel.meeting.account.MineTest.mineTab;
import static com.belrerel.meeting.account.MineTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.belrerel.meeting.AppTest;
import com.belrerel.meeting.R;
import com.belrerel.meeting.http.Http;
import com.belrerel.meeting.main.activitys.MainActivity;
import com.belrerel.meeting.main.activitys.mine.PersonHomePageActivity;
import com.belrerel.meeting.manager.UserInfoManager;
import com.belrerel.meeting.mine.PersonInfoActivity;

import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The version on the mine tab, and another user's profile page. */
public class VersionAndProfileTest extends AppTest {

    @Before
    public void loggedOut() throws Exception {
        AccountTest.fresh();
    }

    /** The mine tab names the build; with no upgrade served, tapping it says the app is current and opens nothing. */
    @Test
    public void mineTabShowsTheVersionAndNoUpgrade() {
        signUp("abc12345");
        MainActivity main = mineTab();
        assertEquals("V1.7.3", text(main, R.id.tv_version));
        // Clears any activity start already recorded, so the assertNull below sees only what the
        // version tap starts.
        shadowOf(main).getNextStartedActivity();
        tap(main, R.id.tv_version);
        assertEquals("当前已是最新版本", toast());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    /** From a user's home page the avatar opens their profile, filled from the server; following them there is kept. */
    @Test
    public void profileOfAnotherUserShowsThemAndFollows() throws Exception {
        String phone = signUp("abc12345");
        // The first user signed up is the one whose profile is viewed; its id must be kept before
        // fresh resets the session.
        String other = UserInfoManager.getInstance().getUserId();
        Map<String, Object> info = new HashMap<>();
        info.put("id", other);
        info.put("name", "李会务");
        info.put("company", "会务科技");
        // The profile fields are written on the server directly by id, not through the UI; the
        // call must answer 200.
        assertEquals(200, Http.getHttpService().modifyUserInfoByCondition(info).blockingFirst().getCode());
        // Signs out and clears state, so the next signUp makes a separate viewing user.
        AccountTest.fresh();
        signUp("abc12345");
        String me = UserInfoManager.getInstance().getUserId();
        // The home page is opened for the first user's id, and the avatar tap on it leads to
        // PersonInfoActivity.
        Activity home = start(PersonHomePageActivity.class, new Intent(RuntimeEnvironment.getApplication(), PersonHomePageActivity.class)
                .putExtra("type", "1").putExtra("id", other));
        Activity person = next(tapped(home, R.id.rciv_user_head));
        assertTrue(person instanceof PersonInfoActivity);
        assertTrue(waitFor(() -> "李会务".equals(text(person, R.id.tv_name))));
        assertEquals("会务科技", text(person, R.id.tv_company));
        // The shown phone keeps the first three digits and everything from index 7 on, with four
        // stars between: 13812345678 is expected as 138****5678.
        assertEquals(phone.substring(0, 3) + "****" + phone.substring(7), text(person, R.id.tv_tel));
        // No email was set for this user, so the placeholder text is expected.
        assertEquals("未填写", text(person, R.id.tv_email));
        assertEquals("TA未关注我", text(person, R.id.tv_attention_status));
        assertEquals("关注", text(person, R.id.tv_attention));
        tap(person, R.id.tv_attention);
        assertTrue(waitFor(() -> "已关注".equals(text(person, R.id.tv_attention))));
        // Once followed, the server reports getIsMyFollow as 1 for this viewer and target;
        // HomeFeedTest expects 2 after an unfollow.
        assertEquals(1, Http.getHttpService().getFollowDetail(me, other).blockingFirst().getData().getIsMyFollow());
    }
}
