/*
 * Checks the share sheet on another user's home page and what each share channel reports.
 * authorsPage signs in as an author, publishes a meeting, signs in as a second user, then opens
 * the author's PersonHomePageActivity and taps its share icon. share taps a channel on the latest
 * dialog by its label, and weChatAnswers delivers a WeChat SDK response to WXEntryActivity.
 * Outcomes are read from the clipboard and from the latest toast, so each assertion sees whatever
 * toast the most recent step left.
 */
package com.belrerel.meeting.feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.view.View;

import com.belrerel.meeting.R;
import com.belrerel.meeting.http.HttpUrls;
import com.belrerel.meeting.main.activitys.mine.PersonHomePageActivity;
import com.belrerel.meeting.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class ShareTest extends FeedBase {
    /**
     * Holds the author's id so the expected share link can be built from it after authorsPage
     * returns.
     */
    String author;

    /** Another user's home page, as the feed opens it (type "1", the author's id), with its share sheet open. */
    Activity authorsPage() {
        // The first signIn's id identifies the author; the second signIn makes a different user
        // the viewer of that page.
        author = signIn();
        publish("人工智能应用大会", "<p>大会</p>");
        signIn();
        Activity a = start(PersonHomePageActivity.class, new Intent(RuntimeEnvironment.getApplication(), PersonHomePageActivity.class)
                .putExtra("type", "1").putExtra("id", author));
        a.findViewById(R.id.img_share).performClick();
        settle();
        return a;
    }

    static void share(String channel) {
        // Finds the label in the latest dialog, then climbs its parents to the view whose tag
        // equals the channel name and clicks that view. The loop expects such an ancestor to
        // exist.
        View v = viewWithText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), channel);
        assertNotNull("share sheet shows " + channel, v);
        while (!channel.equals(v.getTag())) {
            v = (View) v.getParent();
        }
        v.performClick();
        settle();
    }

    /** WeChat answering as it does: its SDK sends the response to the app's wxapi.WXEntryActivity. */
    public static void weChatAnswers(BaseResp resp) {
        // Builds the arguments the SDK's sender takes: the target package is this app, and the
        // token key and value mark the bundle as a message response, into which resp then writes
        // itself.
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = RuntimeEnvironment.getApplication().getPackageName();
        args.content = "weixin://sendresp";
        args.bundle = new Bundle();
        args.bundle.putString(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG);
        resp.toBundle(args.bundle);
        // The ContextWrapper captures the Intent that MMessageActV2.send would start instead of
        // starting it. The test then starts WXEntryActivity with that Intent itself. A one-element
        // array is used so the anonymous class can assign it.
        Intent[] sent = new Intent[1];
        MMessageActV2.send(new ContextWrapper(RuntimeEnvironment.getApplication()) {
            @Override
            public void startActivity(Intent intent) {
                sent[0] = intent;
            }
        }, args);
        start(WXEntryActivity.class, sent[0]);
    }

    /** 复制链接 puts the page's share link on the clipboard; WeChat with no WeChat app reports nothing; WeChat's answer is shown. */
    @Test
    public void copyLinkAndWeChatWithoutTheApp() {
        Activity a = authorsPage();
        share("复制链接");
        ClipboardManager cm = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
        // The expected link is WEB_SHARE_URL + "tadetail/" + the author's id.
        assertEquals(HttpUrls.WEB_SHARE_URL + "tadetail/" + author, cm.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("链接复制成功", ShadowToast.getTextOfLatestToast());
        // With no WeChat app present, 朋友圈 and 微信好友 leave no new toast, so the copy toast is still
        // the latest one afterwards.
        share("朋友圈");
        share("微信好友");
        assertEquals("链接复制成功", ShadowToast.getTextOfLatestToast());
        weChatAnswers(new SendMessageToWX.Resp());
        // A default SendMessageToWX.Resp passed through WXEntryActivity is reported as success.
        assertEquals("微信分享成功", ShadowToast.getTextOfLatestToast());
    }

    /** An avatar that cannot be fetched: the share sheet opens all the same, without its picture. */
    @Test
    public void shareSheetOpensWhenTheAvatarCannotBeFetched() {
        author = signIn();
        java.util.Map<String, Object> pic = new java.util.HashMap<>();
        // Points the avatar at "gone.png" under the base URL from the meeting.api.url system
        // property, which the test treats as a picture that cannot be fetched.
        pic.put("mainPic", System.getProperty("meeting.api.url") + "gone.png");
        api().modifyUserInfoByCondition(pic).blockingFirst();
        // Switches to a second user, who views the author's page.
        signIn();
        Activity a = start(PersonHomePageActivity.class, new Intent(RuntimeEnvironment.getApplication(), PersonHomePageActivity.class)
                .putExtra("type", "1").putExtra("id", author));
        a.findViewById(R.id.img_share).performClick();
        // The sheet may appear only after asynchronous work, so the test polls until a dialog
        // exists and is showing.
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()));
        share("复制链接");
        assertEquals("链接复制成功", ShadowToast.getTextOfLatestToast());
    }

    /** QQ not installed: the share fails; QQ installed but nothing comes back: a cancel. Weibo not installed: it fails. */
    @Test
    public void qqAndWeiboSharesThatDoNotHappen() {
        Activity a = authorsPage();
        share("QQ好友");
        assertEquals("QQ分享失败", ShadowToast.getTextOfLatestToast());
        // Registering QQ's package in the shadow package manager makes the client appear
        // installed. Because nothing answers the share, the app reports a cancel instead of a
        // failure.
        PackageInfo qq = new PackageInfo();
        qq.packageName = "com.tencent.mobileqq";
        shadowOf(a.getPackageManager()).installPackage(qq);
        share("QQ好友");
        assertEquals("QQ分享取消", ShadowToast.getTextOfLatestToast());
        share("新浪微博");
        assertEquals("微博分享失败", ShadowToast.getTextOfLatestToast());
    }
}
