/*
 * Robolectric tests that drive the mine tab and the screens it opens by tapping views and typing
 * text. Each test then checks the result on screen and, where something should be stored, by
 * asking the HTTP service directly. Every test starts from the state AccountTest.fresh leaves and
 * signs up a new user with a known password. It then follows each tap to the activity it started
 * by calling next(tapped(...)). The helpers mineTab and text are also used by
 * VersionAndProfileTest.
 */
package com.belrerel.meeting.account;

import static com.belrerel.meeting.account.AccountTest.signUp;
import static com.belrerel.meeting.account.AccountTest.tap;
import static com.belrerel.meeting.account.AccountTest.tapped;
import static com.belrerel.meeting.account.AccountTest.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.belrerel.meeting.AppTest;
import com.belrerel.meeting.R;
import com.belrerel.meeting.apistub.ApiStub;
import com.belrerel.meeting.http.Http;
import com.belrerel.meeting.main.activitys.MainActivity;
import com.belrerel.meeting.bean.User;
import com.belrerel.meeting.main.activitys.mine.BasicInfoActivity;
import com.belrerel.meeting.main.activitys.mine.FeedBackActivity;
import com.belrerel.meeting.main.activitys.mine.ModifyPasswordActivity;
import com.belrerel.meeting.main.activitys.mine.SettingActivity;
import com.belrerel.meeting.main.activitys.mine.WriteInfoActivity;
import com.belrerel.meeting.manager.UserInfoManager;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Mine: the profile on the mine tab, the name, feedback, password change and sign-out in the settings. */
public class MineTest extends AppTest {

    /**
     * Runs before every test, so no login or stored data from an earlier test is left; each test
     * then signs up the user it needs.
     */
    @Before
    public void loggedOut() throws Exception {
        AccountTest.fresh();
    }

    /**
     * Starts a new MainActivity each time and switches it to the mine tab. The caller gets this
     * instance so that next(tapped(main, ...)) can find what a later tap starts from it.
     */
    static MainActivity mineTab() {
        MainActivity main = start(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        tap(main, R.id.tab_mine);
        return main;
    }

    static String text(Activity a, int id) {
        // The id must name a TextView on this activity: a missing view gives a
        // NullPointerException and another view type gives a ClassCastException.
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Clicks a view of the dialog (com.mul.dialog.MulDialog) the screen shows. */
    static void tapInDialog(Activity a, int id) {
        // The dialog is looked up among the framework fragments, not the support ones, by the tag
        // "MulDialog". If no such dialog is showing, dialog is null and the next line throws.
        android.app.Fragment dialog = a.getFragmentManager().findFragmentByTag("MulDialog");
        dialog.getView().findViewById(id).performClick();
        // Lets the work started by the click run before the test looks at its effect.
        settle();
    }

    @Test
    public void mineTabShowsTheUserWhoRenamesThemself() {
        // signUp returns the new user's phone number, and a user who has not set a name is shown
        // by that number.
        String phone = signUp("abc12345");
        MainActivity main = mineTab();
        assertEquals(phone, text(main, R.id.tv_user_name));

        Activity write = next(tapped(main, R.id.tv_user_name));
        assertTrue(write instanceof WriteInfoActivity);
        type(write, R.id.edt_info, "王小明");
        tap(write, R.id.text_right);
        // The name is saved only after the confirm button in the dialog is tapped; the screen then
        // finishes, and the new name is read back from the server by the user's id.
        tapInDialog(write, R.id.tv_confirm_edit);
        assertTrue(waitFor(write::isFinishing));
        String id = UserInfoManager.getInstance().getUserId();
        assertEquals("王小明", Http.getHttpService().getUserInfoByid(id).blockingFirst().getData().getName());

        Activity again = next(tapped(main, R.id.tv_user_name));       // a name is changed once only
        // On the second visit the plain edit field is hidden and edt_info_new is shown in its
        // place.
        assertEquals(View.GONE, again.findViewById(R.id.edt_info).getVisibility());
        assertEquals(View.VISIBLE, again.findViewById(R.id.edt_info_new).getVisibility());
    }

    @Test
    public void profileEmailMustBeAnAddress() {
        signUp("abc12345");
        Activity basic = next(tapped(mineTab(), R.id.rciv_user_head));
        assertTrue(basic instanceof BasicInfoActivity);
        Activity write = next(tapped(basic, R.id.ll_email));
        // "wang@" has no domain, so the app must refuse it with a toast and keep the screen open;
        // the full address that follows is saved and the screen finishes.
        type(write, R.id.edt_info, "wang@");
        tap(write, R.id.text_right);
        assertEquals("邮箱格式有误", toast());
        type(write, R.id.edt_info, "wang@example.com");
        tap(write, R.id.text_right);
        assertTrue(waitFor(write::isFinishing));
        User u = Http.getHttpService().getUserInfoByid(UserInfoManager.getInstance().getUserId()).blockingFirst().getData();
        assertEquals("wang@example.com", u.getEmail());
    }

    @Test
    public void feedbackNeedsATextThenIsSent() throws Exception {
        String phone = signUp("abc12345");
        Activity feedback = next(tapped(mineTab(), R.id.tv_user_feedback));
        assertTrue(feedback instanceof FeedBackActivity);
        // Sending with the text field empty only shows a prompt; the screen stays open.
        tap(feedback, R.id.text_right);
        assertEquals("请填写反馈信息", toast());
        type(feedback, R.id.et, "列表加载太慢");
        tap(feedback, R.id.text_right);
        assertEquals("感谢您的反馈", toast());
        assertTrue(feedback.isFinishing());
        // ApiStub's private static t(String) is reached by reflection to read the list kept under
        // "feedback". The test checks the first entry, which after the reset in fresh must be this
        // test's feedback.
        java.lang.reflect.Method table = ApiStub.class.getDeclaredMethod("t", String.class);   // what the backend kept
        table.setAccessible(true);
        com.google.gson.JsonObject kept = ((List<com.google.gson.JsonObject>) table.invoke(null, "feedback")).get(0);
        assertEquals("列表加载太慢", kept.get("content").getAsString());
        // The app sends the signed-up phone number as the contact, without the user typing it.
        assertEquals(phone, kept.get("contact").getAsString());
    }

    @Test
    public void passwordChangeChecksTheOldOneAndTheRepeat() {
        String phone = signUp("abc12345");
        Activity setting = next(tapped(mineTab(), R.id.tv_setting));
        assertTrue(setting instanceof SettingActivity);
        Activity modify = next(tapped(setting, R.id.tv_modify_password));
        assertTrue(modify instanceof ModifyPasswordActivity);
        type(modify, R.id.edt_old_password, "abc12345");
        type(modify, R.id.edt_new_password, "xyz98765");
        // The repeat differs from the new password only in its last digit, so only the repeat
        // check can refuse it.
        type(modify, R.id.edt_new_password_again, "xyz98766");
        tap(modify, R.id.text_right);
        assertEquals("两次输入新密码不一致", toast());
        // Only the old password and the repeat are typed again; the new password field keeps
        // "xyz98765" from before.
        type(modify, R.id.edt_old_password, "nope0000");
        type(modify, R.id.edt_new_password_again, "xyz98765");
        tap(modify, R.id.text_right);
        assertEquals("原密码错误", toast());
        type(modify, R.id.edt_old_password, "abc12345");
        tap(modify, R.id.text_right);
        assertTrue(modify.isFinishing());

        // SettingActivity is still open under the finished password screen, so signing out is done
        // from it. The old password must then be refused and the new one accepted, which proves
        // the server stored the change.
        tap(setting, R.id.tv_quite_login);
        assertTrue(!UserInfoManager.getInstance().isLogin());
        AccountTest.logIn(phone, "abc12345");
        assertEquals("密码错误", toast());
        AccountTest.logIn(phone, "xyz98765");
        assertTrue(waitFor(() -> UserInfoManager.getInstance().isLogin()));
    }
}
