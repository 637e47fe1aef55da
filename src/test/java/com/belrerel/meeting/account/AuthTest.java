/*
 * Walks a new user through the certification forms. It opens them from the mine tab, picks each
 * picture by answering the gallery request with a generated PNG, then submits or saves a draft.
 * Each outcome is checked both by toast and by asking the HTTP service directly. Toasts report
 * each missing item in the order the form checks them, while getCertificationInfo and
 * getCertificationDraft confirm what was stored. Outcomes that follow picture uploads are waited
 * for with uploaded. Each test starts logged out with camera and storage permissions granted.
 */
package com.belrerel.meeting.account;

import static com.belrerel.meeting.account.AccountTest.signUp;
import static com.belrerel.meeting.account.AccountTest.tap;
import static com.belrerel.meeting.account.AccountTest.tapped;
import static com.belrerel.meeting.account.AccountTest.toast;
import static com.belrerel.meeting.account.MineTest.mineTab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.belrerel.meeting.AppTest;
import com.belrerel.meeting.R;
import com.belrerel.meeting.bean.Auth;
import com.belrerel.meeting.http.Http;
import com.belrerel.meeting.http.Urls;
import com.belrerel.meeting.main.activitys.mine.ChooseAuthenticationActivity;
import com.belrerel.meeting.manager.UserInfoManager;
import com.belrerel.meeting.mine.AuthRightsActivity;
import com.belrerel.meeting.mine.authentication.AuthDraftActivity;
import com.belrerel.meeting.mine.authentication.AuthSubActivity;
import com.belrerel.meeting.mine.authentication.MeetingAuthNewActivity;
import com.belrerel.meeting.utils.MD5Utils;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Certification: the meeting publisher's papers, sent for review from the mine tab. */
public class AuthTest extends AppTest {

    @Before
    public void loggedOut() throws Exception {
        AccountTest.fresh();
        // Granted before any screen opens, so screens that check these permissions find them held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /** Clicks the view showing the text in the dialog (com.mul.dialog.MulDialog) the screen shows last. */
    static void tapInDialog(Activity a, String text) {
        // The dialog is found by the tag MulDialog in the framework FragmentManager, not the
        // support one.
        View v = viewWithText(a.getFragmentManager().findFragmentByTag("MulDialog").getView(), text);
        v.performClick();
        settle();
    }

    /** Picks a picture from the gallery, in the picture source list the screen shows. */
    static void pickPicture(Activity a, int slot) throws Exception {
        tapInDialog(a, "相册");
        // The gallery request is the activity's latest startActivityForResult. Answering that same
        // intent with RESULT_OK and a file Uri delivers the picture as the user's pick.
        Intent gallery = shadowOf(a).getNextStartedActivityForResult().intent;
        // slot only names the file (slot 1 gives paper1.png), so pictures for different fields do
        // not overwrite each other and a test can delete one by name.
        File png = new File(a.getCacheDir(), "paper" + slot + ".png");
        try (FileOutputStream o = new FileOutputStream(png)) {
            // A blank 40x30 ARGB bitmap saved as PNG; the quality of 100 has no effect because PNG
            // is lossless.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, o);
        }
        shadowOf(a).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        settle();
    }

    /** The pictures go to the object store first: up to 30 s. */
    static boolean uploaded(java.util.function.BooleanSupplier done) {
        // The second and third waits run only if the earlier ones timed out, and the result is
        // true at the first success.
        return waitFor(done) || waitFor(done) || waitFor(done);
    }

    static Auth meetingAuth() {
        return auth(0);
    }

    /** The user's certification of a type: 0 meeting, 1 place. */
    static Auth auth(int type) {
        // Asks the HTTP service directly and blocks for its first answer. A user with no
        // certification of that type comes back with a null userId.
        return Http.getHttpService().getCertificationInfo(UserInfoManager.getInstance().getUserId(), type).blockingFirst().getData();
    }

    @Test
    public void meetingCertificationNeedsTheLicenceTheBankPermitAndTheAgreement() throws Exception {
        signUp("abc12345");
        Activity choose = next(tapped(mineTab(), R.id.tv_user_authentication_state));
        assertTrue(choose instanceof ChooseAuthenticationActivity);
        Activity rights = next(tapped(choose, R.id.ll_authentiaction_meeting));
        assertTrue(rights instanceof AuthRightsActivity);
        Activity auth = next(tapped(rights, R.id.bt_auth));
        assertTrue(auth instanceof MeetingAuthNewActivity);

        // Missing items are reported one at a time in a fixed order: licence, then bank permit,
        // then the agreement box.
        click(auth, "提交");
        assertEquals("请上传营业执照", toast());
        tap(auth, R.id.iv_yingye);                  // first a hint of what the licence picture must show
        MineTest.tapInDialog(auth, R.id.tv_gotit);
        pickPicture(auth, 1);
        tap(auth, R.id.bt_bottom);
        assertEquals("请上传单位开户许可证", toast());
        tap(auth, R.id.iv_bank);
        pickPicture(auth, 4);
        tap(auth, R.id.bt_bottom);
        assertEquals("请勾选链会议认证服务协议", toast());
        // Nothing is sent while the agreement box is unticked.
        assertEquals(null, meetingAuth().getUserId());

        tap(auth, R.id.iv_check);
        tap(auth, R.id.bt_bottom);
        // Submitting uploads the pictures first, so the form's finishing is waited for with
        // uploaded.
        assertTrue(uploaded(auth::isFinishing));
        assertTrue(next(auth) instanceof AuthSubActivity);
        Auth sent = meetingAuth();
        assertEquals(UserInfoManager.getInstance().getUserId(), sent.getUserId());
        assertEquals(0, sent.getStatus());
        // Opening meeting certification again now goes straight to AuthSubActivity with a result
        // extra of 1.
        Intent again = shadowOf(tapped(choose, R.id.ll_authentiaction_meeting)).getNextStartedActivity();
        assertEquals(AuthSubActivity.class.getName(), again.getComponent().getClassName());
        assertEquals(1, again.getIntExtra("result", 0));        // under review
    }

    /** A certification picture whose upload fails is reported; a user signed in after another gets their own upload folder. */
    @Test
    public void aFailedUploadIsReportedAndPicturesGoToTheSignedInUsersFolder() throws Exception {
        // The first sign-in leaves Urls.OssPathPIC pointing at a user/ folder, which the later
        // sign-up must replace.
        AppTest.signIn();
        assertTrue(Urls.OssPathPIC.startsWith("user/"));      // the upload folders are first used by another user
        AccountTest.fresh();
        signUp("abc12345");
        Activity auth = start(MeetingAuthNewActivity.class, new Intent(RuntimeEnvironment.getApplication(), MeetingAuthNewActivity.class).putExtra("which", 2));
        tap(auth, R.id.iv_yingye);
        MineTest.tapInDialog(auth, R.id.tv_gotit);
        pickPicture(auth, 1);
        // Deleting the picked file after it is shown makes its upload fail when the draft is
        // saved.
        assertTrue(new File(auth.getCacheDir(), "paper1.png").delete());
        tap(auth, R.id.bt_draft);
        assertTrue(uploaded(() -> "上传失败，请重试".equals(toast())));
        tap(auth, R.id.iv_yingye);
        // Picking again rewrites paper1.png, so the second save uploads.
        pickPicture(auth, 1);
        tap(auth, R.id.bt_draft);
        assertTrue(uploaded(() -> "保存成功".equals(toast())));
        String pic = Http.getHttpService().getCertificationDraft(UserInfoManager.getInstance().getUserId()).blockingFirst().getData().get(0).getLicensePic();
        // The stored path must contain user/, then the MD5 of the signed-in user's id, then
        // image/. If it does not, pic is the failure message.
        assertTrue(pic, pic.contains("user/" + MD5Utils.Md5(UserInfoManager.getInstance().getUserId()) + "/image/"));
    }

    @Test
    public void aSavedPlaceDraftIsTakenUpAndSubmittedLater() throws Exception {
        signUp("abc12345");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), MeetingAuthNewActivity.class).putExtra("which", 2);
        Activity auth = start(MeetingAuthNewActivity.class, open);
        // An empty draft is refused before anything is uploaded.
        tap(auth, R.id.bt_draft);
        assertEquals("请上传相关资料", toast());
        tap(auth, R.id.iv_yingye);
        MineTest.tapInDialog(auth, R.id.tv_gotit);
        pickPicture(auth, 1);
        tap(auth, R.id.iv_wxscan);
        pickPicture(auth, 5);
        tap(auth, R.id.bt_draft);
        assertTrue(uploaded(() -> "保存成功".equals(toast())));
        assertEquals(null, auth(1).getUserId());               // a draft is not sent for review

        // Reopening the same form with a saved draft offers it in a dialog, and 使用草稿 opens the
        // draft list.
        Activity again = start(MeetingAuthNewActivity.class, open);
        tapInDialog(again, "使用草稿");
        Activity drafts = next(again);
        assertTrue(drafts instanceof AuthDraftActivity);
        RecyclerView list = drafts.findViewById(R.id.rv_draft);
        assertEquals(1, list.getAdapter().getItemCount());
        // RecyclerView creates row views only during layout, so the list is measured and laid out
        // at 1080x1920 before its first row is clicked.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.getChildAt(0).findViewById(R.id.ll_content).performClick();
        android.widget.ImageView wx = again.findViewById(R.id.iv_wxscan);
        Object blank = wx.getDrawable();
        // The draft list's result intent is handed back as the answer to the form's pending
        // startActivityForResult.
        shadowOf(again).receiveResult(shadowOf(again).getNextStartedActivityForResult().intent, Activity.RESULT_OK, shadowOf(drafts).getResultIntent());
        org.junit.Assert.assertNotSame(blank, wx.getDrawable());    // the draft's WeChat picture takes its slot
        tap(again, R.id.iv_bank);
        pickPicture(again, 4);
        tap(again, R.id.iv_check);
        tap(again, R.id.bt_bottom);
        assertTrue(uploaded(again::isFinishing));
        // The screen after submission carries the place certification title.
        assertEquals("场地发布认证", ((TextView) next(again).findViewById(R.id.tv_title)).getText().toString());
        assertEquals(0, auth(1).getStatus());
        // Submitting uses up the draft, so none remain for the user.
        assertEquals(0, Http.getHttpService().getCertificationDraft(UserInfoManager.getInstance().getUserId()).blockingFirst().getData().size());
    }
}
