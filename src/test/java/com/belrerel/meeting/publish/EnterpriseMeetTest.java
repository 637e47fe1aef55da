/*
 * Robolectric tests drive the enterprise-meeting screens: publishing a meeting, inviting people
 * from a fake phone book, deleting contacts, dissolving groups, sharing an invitation picture and
 * refreshing the sign-in history. Each test signs in first. It then checks its results both on
 * screen and through Http.getHttpService() calls, blocking on the first response each one emits.
 * Phone contacts come from Contacts or TwoContacts, registered under the com.android.contacts
 * authority, and the static fields of Contacts must be set before registration. inviteScreen
 * creates a meeting and a saved contact list on the API before opening the invite screen. The
 * inherited n is appended to themes and phone numbers.
 */
package com.belrerel.meeting.publish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.view.View;

import com.belrerel.meeting.R;
import com.belrerel.meeting.bean.ContactInfo;
import com.belrerel.meeting.bean.enterprisebean.ContectPersonBean;
import com.belrerel.meeting.http.Http;
import com.belrerel.meeting.http.HttpUrls;
import com.belrerel.meeting.main.activitys.CommonWebviewActivity;
import com.belrerel.meeting.main.activitys.MainActivity;
import com.belrerel.meeting.meetingtopicpublish.TelephoneConcatActivity;
import com.belrerel.meeting.meetingtopicpublish.enterprisemeet.Contact.PushserverContactEntity;
import com.belrerel.meeting.meetingtopicpublish.enterprisemeet.EnterpriserelsesuccessAcitivty;
import com.belrerel.meeting.meetingtopicpublish.enterprisemeet.EnterprismeetdetialActivity;
import com.belrerel.meeting.meetingtopicpublish.enterprisemeet.QuickinvateActivity;
import com.belrerel.meeting.meetingtopicpublish.enterprisemeet.SignhistoryActivity;
import com.belrerel.meeting.meetingtopicpublish.enterprisemeet.entity.InvateBasedata;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Enterprise meetings: publish one from the 发布 tab, then invite a phone contact to it. */
public class EnterpriseMeetTest extends PubBase {

    /** The phone's address book: one contact. */
    public static class Contacts extends ContentProvider {
        /**
         * These are static so a test can set them before Robolectric creates the provider. Every
         * query returns the values set last, and those values carry over to later tests in the
         * same JVM.
         */
        static String name, mobile;
        @Override public boolean onCreate() { return true; }
        /**
         * Ignores the URI, selection and sort order, and returns a single row of name then mobile
         * under whatever columns the caller asked for. MatrixCursor.addRow needs the array length
         * to equal the column count, so a query for any number of columns other than two throws.
         */
        @Override public Cursor query(Uri uri, String[] cols, String sel, String[] args, String order) {
            MatrixCursor c = new MatrixCursor(cols);
            c.addRow(new Object[]{name, mobile});
            return c;
        }
        /**
         * getType and the write methods do nothing: insert returns null, and delete and update
         * report zero rows.
         */
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues v) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")                      // 1080x1920: the invite list shows its rows below the header
    public void publishedEnterpriseMeetingInvitesAContact() {
        // Contact permissions are granted up front, so the address-book picker can query the
        // provider without a permission prompt.
        signIn();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS,
                Manifest.permission.WRITE_CONTACTS, Manifest.permission.GET_ACCOUNTS, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Contacts.name = "张三";
        // The last three digits of n are zero-padded to make an 11-digit number. For example, n =
        // 12345 gives 345 and so 13700000345, and n = 7 gives 13700000007.
        Contacts.mobile = "13700000" + String.format("%03d", n % 1000);
        // The fields must already be set at this point, because every query of the provider reads
        // them.
        Robolectric.setupContentProvider(Contacts.class, "com.android.contacts");
        MainActivity main = start(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        tap(main, "发布");
        tap(main, R.id.rl_meet_pub);
        Activity ent = open(main);
        String theme = "企业会" + n;
        type(ent, R.id.et_topic, theme);
        tap(ent, R.id.tv_begintime);
        // Both time dialogs are confirmed at their initial values; no wheel is moved.
        tapDialog("确定");
        tap(ent, R.id.tv_overtime);
        tapDialog("确定");
        type(ent, R.id.tv_loca, "上海浦东");
        tap(ent, R.id.iv_check);
        tap(ent, R.id.immediately_relase);
        Activity ok = open(ent);
        assertEquals(EnterpriserelsesuccessAcitivty.class, ok.getClass());
        // The success screen carries the new meeting's id as the "id" extra. The invitation lookup
        // further down needs it.
        String mdId = ok.getIntent().getStringExtra("id");
        // The API must now report aboutMeStatus 1 for the user. A theme search asking for page 1
        // with 10 per page must return this meeting first.
        assertEquals(1, Http.getHttpService().findIsHaveEnterMeet(null).blockingFirst().getData().getAboutMeStatus());
        assertEquals(theme, Http.getHttpService().meetingdetailsListEnterSearch(1, 10, null, theme).blockingFirst().getData().getMeetingShowList().get(0).getTheme());

        tap(ok, R.id.relativelayoutinvation);
        Activity invite = open(ok);
        tap(invite, R.id.adduserformadressbook);
        Activity pick = open(invite);
        assertTrue("contacts", shows(pick, Contacts.name));
        tap(pick, Contacts.name);
        tap(pick, "确定");
        // The picker's result is handed back to the invite screen before the test checks that the
        // contact appears there.
        result(pick, invite);
        assertTrue(shows(invite, Contacts.name));
        tap(invite, Contacts.name);
        tap(invite, R.id.confirm);
        tapDialog("发送邀请");
        // Confirming the send dialog must create exactly one invitation for this meeting id.
        assertEquals(1, Http.getHttpService().findInvitations(null, mdId, null).blockingFirst().getData().size());

        // The detail screen is started directly with the meeting bean from a fresh search, instead
        // of being reached by navigation. Its sign-history entry must list the invited contact
        // with the 未读 state.
        Intent detail = new Intent(RuntimeEnvironment.getApplication(), EnterprismeetdetialActivity.class)
                .putExtra("meetingShowListBean", Http.getHttpService().meetingdetailsListEnterSearch(1, 10, null, theme).blockingFirst().getData().getMeetingShowList().get(0));
        Activity d = start(EnterprismeetdetialActivity.class, detail);
        tap(d, R.id.rl_relative);
        Activity history = open(d);
        assertTrue(shows(history, Contacts.name));
        assertTrue(shows(history, "未读"));
    }

    /** On the invitation page, the page's share call opens the share sheet; picking QQ好友 there saves the picture for QQ, with no crash. */
    @Test
    public void invitationPictureSharesToQq() {
        signIn();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        CommonWebviewActivity web = start(CommonWebviewActivity.class, new Intent().putExtra("url", HttpUrls.WEB_URL_NEW + "Invitation/" + n));
        // Calls the page's JavaScript bridge method directly on a new inner JavascriptInterface.
        // The picture URL is built from the meeting.oss.url system property; if the property is
        // unset, string concatenation turns the null into the text "null".
        web.new JavascriptInterface(web).tradermeetshare(System.getProperty("meeting.oss.url") + "/invitation" + n + ".png");
        settle();
        tapDialog("QQ好友");
        // The only check is that picking the share target leaves the web activity running.
        assertFalse(web.isFinishing());
    }

    /** The invite screen of a new enterprise meeting of the signed-in user, whose contact list holds the given people (name, phone, ...). */
    Activity inviteScreen(String... people) {
        // Only a theme is sent when the meeting is created; its returned id is passed to the
        // invite screen as "id".
        Map<String, Object> m = new HashMap<>();
        m.put("theme", "企业会" + n);
        String mdId = Http.getHttpService().addEnterpriseMeet(m).blockingFirst().getData().getId();
        List<PushserverContactEntity> list = new ArrayList<>();
        // people is read in pairs, a name then a phone. An odd count throws on the last unpaired
        // name. With no arguments an empty list is still posted.
        for (int i = 0; i < people.length; i += 2) {
            PushserverContactEntity c = new PushserverContactEntity();
            c.setPersonName(people[i]);
            c.setPersonMobile(people[i + 1]);
            list.add(c);
        }
        // blockingFirst makes the contact save finish before the screen opens.
        Http.getHttpService().firmMeetingInviter(list).blockingFirst();
        return start(QuickinvateActivity.class, new Intent(RuntimeEnvironment.getApplication(), QuickinvateActivity.class).putExtra("id", mdId));
    }

    /** A phone contact already in the user's contacts, with no picture (not registered), shows in the address book and in its search. */
    @Test
    public void addressBookShowsAContactAddedBefore() {
        signIn();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS,
                Manifest.permission.WRITE_CONTACTS, Manifest.permission.GET_ACCOUNTS);
        Contacts.name = "王五";
        Contacts.mobile = "13600000" + String.format("%03d", n % 1000);
        Robolectric.setupContentProvider(Contacts.class, "com.android.contacts");
        // The same person is both in the phone book and already saved as a contact on the API.
        Activity invite = inviteScreen(Contacts.name, Contacts.mobile);
        tap(invite, R.id.adduserformadressbook);
        Activity pick = open(invite);
        assertTrue(shows(pick, Contacts.mobile));
        // The search text is the first character of the name, and the match is checked by the
        // mobile number.
        type(pick, R.id.searchview, "王");
        assertTrue(shows(pick, Contacts.mobile));
    }

    /** Deleting contacts removes those ticked in delete mode, not one ticked before it. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void deleteModeDeletesOnlyTheContactsTickedInIt() {
        // signIn's return value is used as the user id when the inviter list is read back.
        String uid = signIn();
        Activity invite = inviteScreen("王五", "13600000001", "赵六", "13600000002");
        assertTrue(shows(invite, "赵六"));
        // The first contact is tapped before delete mode and the second inside it. Saving with
        // addgroup must remove only the second, leaving one inviter with the first number.
        tap(invite, "王五");
        tap(invite, "删除");
        tap(invite, "赵六");
        tap(invite, R.id.addgroup);
        List<ContectPersonBean> left = Http.getHttpService().getMeetingInviter(uid, null).blockingFirst().getData();
        assertEquals(1, left.size());
        assertEquals("13600000001", left.get(0).getPersonMobile());
    }

    /** The sign-in history's page request fails, for an enterprise meeting and for an industry one: the refresh ends instead of spinning on. */
    @Test
    public void signHistoryRefreshEndsWhenItsRequestFails() throws Exception {
        signIn();
        Map<String, Object> m = new HashMap<>();
        m.put("theme", "签到会" + n);
        String mdId = Http.getHttpService().addEnterpriseMeet(m).blockingFirst().getData().getId();
        // Reaches the stub API's private static ROUTES map through reflection and removes both
        // sign-info page routes, so the page requests fail. The removed entries are kept in pages
        // so they can be restored.
        java.lang.reflect.Field f = com.belrerel.meeting.apistub.ApiStub.class.getDeclaredField("ROUTES");
        f.setAccessible(true);
        Map<String, Object> routes = (Map<String, Object>) f.get(null);
        String[] keys = {"GET meetingdetailsEnter/findEnterSignInfoByPage", "GET meetingdetailsSign/findSignInfoByPage"};
        Object[] pages = {routes.remove(keys[0]), routes.remove(keys[1])};
        try {
            // type 0 and 1 start the screen for the two meeting kinds. Each pass requires
            // autoRefresh to start and the state to return to None within waitFor's limit.
            for (int type = 0; type < 2; type++) {
                Activity history = start(SignhistoryActivity.class, new Intent(RuntimeEnvironment.getApplication(), SignhistoryActivity.class).putExtra("id", mdId).putExtra("type", type));
                SmartRefreshLayout refresh = history.findViewById(R.id.smartRefreshLayout);
                assertTrue(refresh.autoRefresh());
                assertTrue("type " + type, waitFor(() -> refresh.getState() == RefreshState.None));
            }
        } finally {
            routes.put(keys[0], pages[0]);
            routes.put(keys[1], pages[1]);
        }
    }

    /** The phone's address book: 李四, then 张三. */
    public static class TwoContacts extends Contacts {
        /**
         * Only query is overridden, with two fixed rows, so the inherited static name and mobile
         * are ignored.
         */
        @Override public Cursor query(Uri uri, String[] cols, String sel, String[] args, String order) {
            MatrixCursor c = new MatrixCursor(cols);
            c.addRow(new Object[]{"李四", "13500000001"});
            c.addRow(new Object[]{"张三", "13500000002"});
            return c;
        }
    }

    /** In the phone contacts picker (as ticket appointees open it), the contact ticked among search results is the one handed back. */
    @Test
    public void phoneContactTickedInSearchIsTheOneHandedBack() {
        signIn();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        Robolectric.setupContentProvider(TwoContacts.class, "com.android.contacts");
        // The screen is started with type 2 and an empty "list" extra. It returns its picks in the
        // "contact" extra of the result intent.
        Activity tel = start(TelephoneConcatActivity.class, new Intent(RuntimeEnvironment.getApplication(), TelephoneConcatActivity.class)
                .putExtra("type", 2).putExtra("list", new ArrayList<>()));
        // The search leaves only the second row, so the tapped contact is at index 0 in the
        // filtered list but index 1 in the full list. The result must carry the filtered one.
        type(tel, R.id.et_search, "张");
        assertTrue(shows(tel, "13500000002"));
        tap(tel, "13500000002");
        tap(tel, "确定");
        List<ContactInfo> picked = (List<ContactInfo>) shadowOf(tel).getResultIntent().getSerializableExtra("contact");
        assertEquals("张三", picked.get(0).getName());
    }

    /** Dissolving groups: one group ticked, another ticked and unticked again; the first is dissolved, the other kept. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void dissolveTakesTheGroupStillTicked() {
        String uid = signIn();
        // Creates two groups on the API; on the invite screen their titles appear with a (0)
        // suffix.
        for (String name : new String[]{"甲组", "乙组"}) {
            Map<String, Object> g = new HashMap<>();
            g.put("groupName", name);
            Http.getHttpService().addMeetingGroup(g).blockingFirst();
        }
        Activity invite = inviteScreen();
        tap(invite, "解组");
        // The second group is ticked twice, which leaves it unticked. Saving must dissolve only
        // the first group, so one group remains, the second.
        tick(invite, "甲组(0)");
        tick(invite, "乙组(0)");
        tick(invite, "乙组(0)");
        tap(invite, R.id.addgroup);
        List<InvateBasedata.GroupListBean> left = Http.getHttpService().getbaseData(uid, null, "0").blockingFirst().getData().getGroupList();
        assertEquals(1, left.size());
        assertEquals("乙组", left.get(0).getGroupName());
    }

    /** Clicks the check box of the group titled so. */
    static void tick(Activity a, String title) {
        // Finds the view showing the title and then the group_check box in that view's parent, so
        // the title and the box must share a parent. It clicks the box and settles.
        assertTrue(shows(a, title));
        ((View) viewWithText(a.getWindow().getDecorView(), title).getParent()).findViewById(R.id.group_check).performClick();
        settle();
    }
}
