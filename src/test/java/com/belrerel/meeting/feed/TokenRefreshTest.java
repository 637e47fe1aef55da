/*
 * Exercises how the client handles an expired session. ApiStub.expireTokens makes the next call
 * answer as expired, and a user-info call is then made through api(). With a good refresh token
 * the call still returns 200 and the stored token changes. With a bogus refresh token the expired
 * code reaches the caller, LoginActivity is started from the application and the stored token is
 * cleared.
 */
package com.belrerel.meeting.feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.belrerel.meeting.apistub.ApiStub;
import com.belrerel.meeting.http.Params;
import com.belrerel.meeting.main.activitys.login.LoginActivity;
import com.belrerel.meeting.manager.UserInfoManager;
import com.belrerel.meeting.utils.SPUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** TokenInterceptor: an expired session (code 100101) is renewed with the refresh token; a refused renewal signs out. */
public class TokenRefreshTest extends FeedBase {

    @Test
    public void anExpiredTokenIsRenewedAndTheCallRetried() {
        String id = signIn();
        // The token is captured before expiry so the renewal can be shown by inequality.
        String before = UserInfoManager.getInstance().getToken();
        ApiStub.expireTokens();
        assertEquals(200, api().getUserInfoByid(id).blockingFirst().getCode());
        assertNotEquals(before, UserInfoManager.getInstance().getToken());
    }

    @Test
    public void aRefusedRenewalSignsOutAndOpensTheLogin() {
        String id = signIn();
        // Overwrites the stored refresh token under Params.REFRESH_TOKEN, so the renewal the
        // interceptor attempts is refused.
        SPUtils.saveString(Params.REFRESH_TOKEN, "not-a-refresh-token");
        ApiStub.expireTokens();
        assertEquals(100101, api().getUserInfoByid(id).blockingFirst().getCode());
        // The login screen is started from the application context, so the application's shadow is
        // what holds its intent.
        Intent login = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // A null token and an empty token both count as signed out.
        assertTrue(UserInfoManager.getInstance().getToken() == null || UserInfoManager.getInstance().getToken().isEmpty());
    }
}
