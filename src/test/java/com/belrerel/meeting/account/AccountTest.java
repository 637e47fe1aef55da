/*
 * Drives the account screens under Robolectric the way a user would: it types into fields, taps
 * buttons, follows each started activity with next, and reads the outcome from the latest toast or
 * from UserInfoManager's login state. Every test starts from fresh(). Most build a new user with
 * signUp, whose random phone keeps the users of different tests apart. SMS codes are read back
 * from ApiStub.smsCode. One test removes an ApiStub route by reflection so that a request fails.
 * AuthTest reuses the static helpers, and a URL handler factory records https requests instead of
 * letting them reach the network.
 */
package com.belrerel.meeting.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.belrerel.meeting.AppTest;
import com.belrerel.meeting.R;
import com.belrerel.meeting.apistub.ApiStub;
import com.belrerel.meeting.feed.ShareTest;
import com.belrerel.meeting.main.activitys.MainActivity;
import com.belrerel.meeting.main.activitys.login.ForceBindTelActivity;
import com.belrerel.meeting.main.activitys.login.InputCodeAndPasswordActivity;
import com.belrerel.meeting.main.activitys.login.LoginActivity;
import com.belrerel.meeting.main.activitys.login.LoginByCodeNextActivity;
import com.belrerel.meeting.main.activitys.login.ModifyTelephoneResultActivity;
import com.belrerel.meeting.main.activitys.login.RegisterActivity;
import com.belrerel.meeting.main.activitys.mine.BindAccountActivity;
import com.belrerel.meeting.manager.UserInfoManager;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import java.util.Random;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Account: sign-up, log-in by password and by SMS code, password reset, phone change. */
public class AccountTest extends AppTest {
    /** The https calls the app makes (to WeChat's web API): taken here and answered with no connection. */
    static final List<String> HTTPS = new CopyOnWriteArrayList<>();

    static {
        // URL accepts a factory only once per JVM, hence the static initialiser. Returning null
        // for other protocols keeps the built-in handlers. Each https URL is recorded and then
        // fails with an IOException, so the app's request takes its failure path.
        URL.setURLStreamHandlerFactory(p -> !"https".equals(p) ? null : new URLStreamHandler() {
            @Override
            protected URLConnection openConnection(URL u) throws IOException {
                HTTPS.add(u.toString());
                throw new IOException("no network here");
            }
        });
    }

    @Before
    public void loggedOut() throws Exception {
        fresh();
    }

    /**
     * The settings and the event bus outlive a test (SPUtils keeps its SharedPreferences, EventBus its
     * subscribers, the screens of earlier tests): each test starts logged out with a bus of its own.
     */
    static void fresh() throws Exception {
        UserInfoManager.signOut(null);
        // Nulling this private static field makes EventBus.getDefault() build a new instance on
        // its next call.
        java.lang.reflect.Field bus = org.greenrobot.eventbus.EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
    }

    static String newPhone() {
        // Always 11 digits: 139 followed by nextInt(100000000) zero-padded to 8. For example, 42
        // gives 13900000042.
        return "139" + String.format("%08d", new Random().nextInt(100000000));
    }

    static void tap(Activity a, int id) {
        a.findViewById(id).performClick();
        settle();
    }

    static String toast() {
        // Reads only the most recent toast, so each check must come right after the action whose
        // toast it expects.
        return ShadowToast.getTextOfLatestToast();
    }

    static LoginActivity loginScreen() {
        return start(LoginActivity.class, new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
    }

    /** Signs a new user up through the login screen's register path; the user is then logged in. */
    static String signUp(String password) {
        String phone = newPhone();
        Activity register = next(tapped(loginScreen(), R.id.tv_go_register));
        assertTrue(register instanceof RegisterActivity);
        type(register, R.id.edt_phone_number, phone);
        // Asking for a code moves to InputCodeAndPasswordActivity, where the code ApiStub issued
        // for this phone and the password are entered together.
        Activity code = next(tapped(register, R.id.btn_get_code));
        assertTrue(code instanceof InputCodeAndPasswordActivity);
        type(code, R.id.edt_code, ApiStub.smsCode(phone));
        type(code, R.id.edt_password, password);
        tap(code, R.id.btn_register);
        assertTrue(waitFor(code::isFinishing));
        assertTrue(UserInfoManager.getInstance().isLogin());
        return phone;
    }

    /**
     * Returns the same activity, so a tap can feed straight into next(...).
     */
    static Activity tapped(Activity a, int id) {
        tap(a, id);
        return a;
    }

    /**
     * Does not wait. Callers either read the refusal toast or waitFor the login state and the
     * screen's finishing.
     */
    static LoginActivity logIn(String phone, String password) {
        LoginActivity login = loginScreen();
        type(login, R.id.edt_phone_number, phone);
        type(login, R.id.edt_password, password);
        tap(login, R.id.btn_login);
        return login;
    }

    @Test
    public void signUpFromTheMineTabThenLogInByPassword() {
        MainActivity main = start(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        tap(main, R.id.tab_mine);
        // Only the started intent is checked. That login screen is never launched from it; signUp
        // opens its own.
        Intent toLogin = shadowOf(main).getNextStartedActivity();
        assertNotNull("the mine tab asks a logged-out user to log in", toLogin);
        assertEquals(LoginActivity.class.getName(), toLogin.getComponent().getClassName());

        String phone = signUp("abc12345");
        assertTrue(UserInfoManager.getInstance().isLogin());
        assertFalse(UserInfoManager.getInstance().getToken().isEmpty());
        String id = UserInfoManager.getInstance().getUserId();

        // Logging out and back in with the same phone and password must give the same user id.
        UserInfoManager.signOut(null);
        LoginActivity login = logIn(phone, "abc12345");
        assertTrue(waitFor(() -> UserInfoManager.getInstance().isLogin()));
        assertEquals(id, UserInfoManager.getInstance().getUserId());
        assertTrue(waitFor(login::isFinishing));
    }

    @Test
    public void passwordLogInRefusesWrongPasswordUnknownPhoneAndBadNumber() {
        String phone = signUp("abc12345");
        UserInfoManager.signOut(null);

        // Each refusal is read right after its attempt, because the next attempt replaces the
        // toast: a wrong password, a phone never registered, then a 5-digit number that fails the
        // format check.
        logIn(phone, "wrong999");
        assertEquals("密码错误", toast());
        logIn(newPhone(), "abc12345");
        assertEquals("该手机号未注册", toast());
        logIn("12345", "abc12345");
        assertEquals("手机号格式不正确", toast());
        assertFalse(UserInfoManager.getInstance().isLogin());
    }

    @Test
    public void signUpTakesPasswordsOf3To18AndRefusesAPhoneAlreadyRegistered() {
        Activity register = next(tapped(loginScreen(), R.id.tv_go_register));
        String fresh = newPhone();
        type(register, R.id.edt_phone_number, fresh);
        Activity code = next(tapped(register, R.id.btn_get_code));
        type(code, R.id.edt_code, ApiStub.smsCode(fresh));
        // A two-character password is refused with the length toast; a four-character one is
        // accepted and logs the new user in.
        type(code, R.id.edt_password, "ab");
        tap(code, R.id.btn_register);
        assertEquals("请输入密码(3-18位)", toast());
        type(code, R.id.edt_password, "abcd");
        tap(code, R.id.btn_register);
        assertTrue(waitFor(() -> UserInfoManager.getInstance().isLogin()));
        settle();
        UserInfoManager.signOut(null);

        Activity again = next(tapped(loginScreen(), R.id.tv_go_register));
        type(again, R.id.edt_phone_number, fresh);
        // A second sign-up with the same phone is refused on the register screen itself, and no
        // code screen starts.
        tap(again, R.id.btn_get_code);
        assertEquals("该手机号已注册", toast());
        assertEquals(null, shadowOf(again).getNextStartedActivity());
    }

    @Test
    public void logInByCodeRefusesAWrongCode() {
        String phone = newPhone();
        Activity byCode = next(tapped(loginScreen(), R.id.tv_loginbycode));
        type(byCode, R.id.edt_phone_number, phone);
        Activity enter = next(tapped(byCode, R.id.btn_get_code));
        assertTrue(enter instanceof LoginByCodeNextActivity);
        String right = ApiStub.smsCode(phone);
        // On this screen the code goes into the field with id edt_phone_number. The wrong code is
        // 000000 unless that is the right one, in which case it is 111111. Typing alone triggers
        // the check; no button is tapped.
        type(enter, R.id.edt_phone_number, right.equals("000000") ? "111111" : "000000");
        settle();
        assertEquals("验证码错误", toast());
        assertFalse(UserInfoManager.getInstance().isLogin());
        type(enter, R.id.edt_phone_number, right);
        assertTrue(waitFor(() -> UserInfoManager.getInstance().isLogin()));
        assertTrue(waitFor(enter::isFinishing));
    }

    @Test
    public void resetPasswordThenLogInWithTheNewOne() {
        String phone = signUp("abc12345");
        UserInfoManager.signOut(null);
        Activity reset = next(tapped(loginScreen(), R.id.tv_forget_password));
        type(reset, R.id.edt_phone_number, phone);
        tap(reset, R.id.get_psd_code);
        type(reset, R.id.edt_psd_code, ApiStub.smsCode(phone));
        // After the code step, the same two fields take the new password and its repeat, and
        // btn_get_code submits them.
        tap(reset, R.id.btn_get_code);
        type(reset, R.id.edt_phone_number, "new45678");
        type(reset, R.id.edt_psd_code, "new45679");
        // new45679 differs from new45678 only in its last digit, so the mismatch toast comes
        // first; matching values then close the screen.
        tap(reset, R.id.btn_get_code);
        assertEquals("两次输入的密码不一致", toast());
        type(reset, R.id.edt_psd_code, "new45678");
        tap(reset, R.id.btn_get_code);
        assertTrue(reset.isFinishing());

        // The old password must now fail and the new one succeed.
        logIn(phone, "abc12345");
        assertEquals("密码错误", toast());
        logIn(phone, "new45678");
        assertTrue(waitFor(() -> UserInfoManager.getInstance().isLogin()));
    }

    @Test
    public void changeTheBoundPhone() {
        String old = signUp("abc12345");
        Activity bind = start(BindAccountActivity.class, new Intent(RuntimeEnvironment.getApplication(), BindAccountActivity.class));
        Activity check = next(tapped(bind, R.id.tv_bind_phone));
        tap(check, R.id.tv_get_code);
        // Same wrong-code choice as in the code log-in test; here the check happens on tv_next.
        type(check, R.id.edt_code, "000000".equals(ApiStub.smsCode(old)) ? "111111" : "000000");
        tap(check, R.id.tv_next);
        assertEquals("验证码错误", toast());
        tap(check, R.id.tv_get_code);
        type(check, R.id.edt_code, ApiStub.smsCode(old));
        Activity change = next(tapped(check, R.id.tv_next));

        String phone = newPhone();
        // On the change screen the new phone goes into edt_password.
        type(change, R.id.edt_password, phone);
        tap(change, R.id.tv_get_code);
        type(change, R.id.edt_code, ApiStub.smsCode(phone));
        Activity result = next(tapped(change, R.id.tv_next));
        assertTrue(result instanceof ModifyTelephoneResultActivity);
        assertEquals(phone, ((android.widget.TextView) result.findViewById(R.id.tv_telephone)).getText().toString());

        UserInfoManager.signOut(null);
        // Afterwards the old phone is unknown, and the account's password works with the new
        // phone.
        logIn(old, "abc12345");
        assertEquals("该手机号未注册", toast());
        logIn(phone, "abc12345");
        assertTrue(waitFor(() -> UserInfoManager.getInstance().isLogin()));
    }

    /** The interest request after a log-in fails, yet the log-in completes and its screens close: on sign-up, by password, by code, and by WeChat with a phone bound. */
    @Test
    public void logInCompletesWhenTheInterestRequestFails() throws Exception {
        // ROUTES is ApiStub's private static map of route entries. Removing the interest entry
        // makes that request fail on every login path below. The finally block puts it back so
        // later tests see the full stub.
        java.lang.reflect.Field f = ApiStub.class.getDeclaredField("ROUTES");
        f.setAccessible(true);
        Map<String, Object> routes = (Map<String, Object>) f.get(null);
        Object interest = routes.remove("GET meetingdetails/meetingdetails/interested");
        try {
            String user = signUp("abc12345");
            UserInfoManager.signOut(null);
            // logIn returns its login screen, and that screen must still finish despite the failed
            // request.
            assertTrue(waitFor(logIn(user, "abc12345")::isFinishing));
            UserInfoManager.signOut(null);
            Activity byCode = next(tapped(loginScreen(), R.id.tv_loginbycode));
            type(byCode, R.id.edt_phone_number, user);
            Activity enter = next(tapped(byCode, R.id.btn_get_code));
            type(enter, R.id.edt_phone_number, ApiStub.smsCode(user));
            assertTrue(waitFor(enter::isFinishing));
            UserInfoManager.signOut(null);
            LoginActivity login = loginScreen();
            HashMap<String, String> wx = new HashMap<>();
            // wx plus a random phone gives an openid that no earlier test used.
            wx.put("wxOpenid", "wx" + newPhone());
            wx.put("wxNickname", "微信用户");
            wx.put("wxUnionid", "u1");
            // The bind screen is started from the login screen with type 2 and the WeChat fields.
            // Once the phone is bound, both screens must finish.
            Activity bind = start(ForceBindTelActivity.class, new Intent(login, ForceBindTelActivity.class).putExtra("type", 2).putExtra("map", wx));
            String phone = newPhone();
            type(bind, R.id.edt_phone_number, phone);
            tap(bind, R.id.tv_get_code);
            type(bind, R.id.edt_code, ApiStub.smsCode(phone));
            tap(bind, R.id.btn_bind);
            assertTrue(waitFor(() -> UserInfoManager.getInstance().isLogin()));
            assertTrue(waitFor(bind::isFinishing));
            assertTrue(login.isFinishing());
        } finally {
            routes.put("GET meetingdetails/meetingdetails/interested", interest);
        }
    }

    /** WeChat's sign-in answer reaches the login screen, which trades its code with WeChat for the user. */
    @Test
    public void weChatSignInAnswerReachesTheLoginScreen() {
        // A login screen must exist to receive the answer that ShareTest.weChatAnswers forwards.
        loginScreen();
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = "wx" + newPhone();
        ShareTest.weChatAnswers(resp);
        // The code must sit between & delimiters, so a URL carrying a longer code that merely
        // begins with this one does not match. The request itself then fails in the handler
        // installed above.
        assertTrue(waitFor(() -> HTTPS.stream().anyMatch(u -> u.startsWith("https://api.weixin.qq.com/sns/oauth2/access_token?") && u.contains("&code=" + resp.code + "&"))));
    }
}
