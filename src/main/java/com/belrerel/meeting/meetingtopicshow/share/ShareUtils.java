/*
 * Builds share content for WeChat, QQ, Weibo and the clipboard from several bean types, and hands
 * it to each SDK. Every entry point switches on an integer type code and casts the Object argument
 * to the bean that code expects. Links are built from HttpUrls.WEB_SHARE_URL plus the bean's id,
 * and a bundled drawable stands in when a bean carries no bitmap. WeChat requests go out through
 * CM_Application.mWxApi, while QQ and Weibo report back through SDK callbacks that post
 * ShareResultEvent codes on the default EventBus. Handlers and listeners sit in static fields that
 * each new share overwrites, so the Weibo path must enter through shareToWeibo before
 * sendMultiMessage can run.
 */
package com.belrerel.meeting.meetingtopicshow.share;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.belrerel.meeting.R;
import com.belrerel.meeting.app.CM_Application;
import com.belrerel.meeting.bean.MainDetailDataBean;
import com.belrerel.meeting.bean.MainPageDetailDataBean;
import com.belrerel.meeting.bean.MeCompanyBean;
import com.belrerel.meeting.bean.MeetAllResponse;
import com.belrerel.meeting.bean.MeetFile;
import com.belrerel.meeting.bean.PersonDetail;
import com.belrerel.meeting.bean.ShareData;
import com.belrerel.meeting.bean.place.SiteBean;
import com.belrerel.meeting.http.HttpUrls;
import com.belrerel.meeting.manager.UserInfoManager;
import com.belrerel.meeting.meetingtopicpublish.enterprisemeet.entity.EnterpriseShare;
import com.belrerel.meeting.pay.ShareResultEvent;
import com.belrerel.meeting.utils.ToastUtils;
import com.belrerel.meeting.utils.file.OpenFileUtil;
import com.sina.weibo.sdk.WbSdk;
import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WebpageObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.auth.AccessTokenKeeper;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WbAuthListener;
import com.sina.weibo.sdk.auth.WbConnectErrorMessage;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.sina.weibo.sdk.share.WbShareCallback;
import com.sina.weibo.sdk.share.WbShareHandler;
import com.sina.weibo.sdk.utils.Utility;
import com.tencent.connect.share.QQShare;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.io.ByteArrayOutputStream;
import java.text.DecimalFormat;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 分享工具类
 */
public class ShareUtils {
    // 微博客户端分享
    public static WbShareHandler wbShareHandler;
    /**
     * Replaced on every share2qq call and passed to shareToQQ, so only the listener from the
     * latest QQ share receives results.
     */
    public static IUiListener qqShareListener;
    /**
     * Created lazily on the first QQ share with that call's activity, then reused by every later
     * share2qq call.
     */
    public static Tencent mTencent;
    // 微博 Web 授权类，提供登陆等功能
    public static AuthInfo mAuthInfo;
    // SSO 授权认证实例
    public static SsoHandler mSsoHandler;
    // 获取到的 Token 信息
    public static Oauth2AccessToken mAccessToken;
    /**
     * Read by SelfWbAuthListener to post work to the UI thread, show toasts and persist the token.
     * The caller must assign it before any auth callback arrives, because each callback
     * dereferences it.
     */
    public static Activity activity;

    public static Bitmap bitmap;

    /**
     * 微信分享
     *
     * @param activity
     * @param shareFriend 是否分享给好友（否则分享到朋友圈）
     * @param type        分享类型
     * @param object      信息类
     */
    public static void share2Wx(Activity activity,
                                boolean shareFriend, final int type, final Object object) {
        // Two message pairs are prepared before the switch: webpageObj wrapped in message, and
        // miniProgramObj wrapped in miniProgramMsg. Each case fills one pair and points
        // req.message at it. The mini-program cases also set a thumbnail on message, but only
        // miniProgramMsg is sent.
        final WXWebpageObject webpageObj = new WXWebpageObject();
        WXImageObject imageObject = new WXImageObject();
        final WXMediaMessage message = new WXMediaMessage(webpageObj);

        WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
        final WXMediaMessage miniProgramMsg = new WXMediaMessage(miniProgramObj);

        //构造一个Req
        SendMessageToWX.Req req
                = new SendMessageToWX.Req();
        // The type code picks both the content and the cast: 0 MeetAllResponse, 1 SiteBean, 2
        // PersonDetail, 5 MeetFile, 6 and 7 MeCompanyBean, 9 MainDetailDataBean, 10
        // MainPageDetailDataBean, 12 and 13 EnterpriseShare, and 8 reads no object. Passing an
        // object of another class throws ClassCastException at the cast.
        switch (type) {
            case 0:
                MeetAllResponse response = (MeetAllResponse) object;
                // For meetings, shareFriend picks the card format. false builds a web page card,
                // and true builds a mini-program card sent to a chat.
                if (!shareFriend) {
                    // The meeting id is written twice, as a path segment and as the meetingId
                    // query parameter. For example, id 42 gives WEB_SHARE_URL +
                    // "meetDetail/42?meetingId=42".
                    webpageObj.webpageUrl = HttpUrls.WEB_SHARE_URL + "meetDetail/" + response.getMeetingDetails().getId()
                            + "?meetingId=" + response.getMeetingDetails().getId();
                    message.title = response.getMeetingDetails().getTheme();
                    // The two labelled parts are joined with no separator, so the address text
                    // directly follows the time value.
                    message.description = "开始时间：" + response.getMeetingDetails().getBeginTime() + "会议地点：" + response.getMeetingDetails().getAddress();

                    // 图片
                    if (response.getBitmap() != null) {
                        message.setThumbImage(response.getBitmap());
                    } else {
                        // The fallback logo is decoded from resources again on each call; nothing
                        // caches it.
                        message.setThumbImage(BitmapFactory.decodeResource(activity.getResources(), R.drawable.logo));
                    }
                    // The tag is "webpage" followed by the current millisecond count, so requests
                    // differ unless two land in the same millisecond.
                    req.transaction = buildTransaction("webpage");
                    req.message = message;
                    // This branch runs only when shareFriend is false, so the ternary resolves to
                    // WXSceneTimeline here.
                    req.scene = shareFriend ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;

                } else {//小程序分享
                    miniProgramObj.webpageUrl = HttpUrls.WEB_SHARE_URL + "meetDetail/" + response.getMeetingDetails().getId()
                            + "?meetingId=" + response.getMeetingDetails().getId(); // 兼容低版本的网页链接
                    miniProgramObj.userName = "YOUR_MINI_PROGRAM_ID";     // 小程序原始id
                    // The mini-program page receives the meeting id as its id query parameter.
                    miniProgramObj.path = "pages/meetingDetails/meetingDetails?id=" + response.getMeetingDetails().getId();           //小程序页面路径
                    miniProgramMsg.title = response.getMeetingDetails().getTheme();                    // 小程序消息title
                    miniProgramMsg.description = "开始时间：" + response.getMeetingDetails().getBeginTime() + "会议地点：" + response.getMeetingDetails().getAddress();               // 小程序消息desc

                    // 图片
                    if (response.getLittleBitmap() != null) {
                        // Mini-program cards use getLittleBitmap, while the web card branch above
                        // uses getBitmap.
                        message.setThumbImage(response.getLittleBitmap());
                        miniProgramMsg.setThumbImage(response.getLittleBitmap()); //小程序消息封面图片
                    } else {
                        Bitmap share = BitmapFactory.decodeResource(activity.getResources(), R.drawable.logo);
                        message.setThumbImage(share);
                        miniProgramMsg.setThumbImage(share); //小程序消息封面图片
                    }
                    // Mini-program requests use an empty transaction instead of buildTransaction.
                    // They also use the literal scene 0, which is the value of WXSceneSession, so
                    // the card goes to a chat.
                    req.transaction = "";
                    req.scene = 0;
                    req.message = miniProgramMsg;
                }
                break;
            case 1:
                SiteBean siteBean = (SiteBean) object;
                // Site links carry the id only in the path, with no query parameter. The same web
                // card is built whatever shareFriend is, and shareFriend only chooses the scene.
                webpageObj.webpageUrl = HttpUrls.WEB_SHARE_URL + "sitedetail/" + siteBean.getId();
                message.title = siteBean.getName();
                message.description = siteBean.getIntroduce();

                // 图片
                if (siteBean.getBitmap() != null) {
                    message.setThumbImage(siteBean.getBitmap());
                } else {
                    message.setThumbImage(BitmapFactory.decodeResource(activity.getResources(), R.drawable.logo));
                }

                req.transaction = buildTransaction("webpage");
                req.message = message;
                req.scene = shareFriend ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
                break;
            case 2:
                PersonDetail personDetail = (PersonDetail) object;
                if (!shareFriend) {
                    webpageObj.webpageUrl = HttpUrls.WEB_SHARE_URL + "tadetail/" + personDetail.getId();
                    // The WeChat title comes from getShareTitle, whereas the QQ and Weibo paths
                    // build their person titles from getName.
                    message.title = personDetail.getShareTitle();
                    message.description = "喜欢TA就赶快关注吧，不错 过任何一个精彩内容！";

                    // 图片
                    if (personDetail.getBitmap() != null) {
                        message.setThumbImage(personDetail.getBitmap());
                    } else {
                        message.setThumbImage(BitmapFactory.decodeResource(activity.getResources(), R.drawable.logo));
                    }

                    req.transaction = buildTransaction("webpage");
                    req.message = message;
                    req.scene = shareFriend ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
                } else {
                    miniProgramObj.webpageUrl = HttpUrls.WEB_SHARE_URL + "tadetail/" + personDetail.getId(); // 兼容低版本的网页链接
                    miniProgramObj.userName = "YOUR_MINI_PROGRAM_ID";     // 小程序原始id
                    // The person page in the mini program is opened with the person id as its id
                    // parameter.
                    miniProgramObj.path = "pages/PagefollowDetail/PagefollowDetail?id=" + personDetail.getId();           //小程序页面路径
                    miniProgramMsg.title = personDetail.getShareTitle();                    // 小程序消息title
                    miniProgramMsg.description = "喜欢TA就赶快关注吧，不错 过任何一个精彩内容！";               // 小程序消息desc

                    // 图片
                    if (personDetail.getBitmap() != null) {
                        // Unlike the meeting branch, the person mini-program card uses the full
                        // getBitmap image.
                        message.setThumbImage(personDetail.getBitmap());
                        miniProgramMsg.setThumbImage(personDetail.getBitmap()); //小程序消息封面图片
                    } else {
                        Bitmap share = BitmapFactory.decodeResource(activity.getResources(), R.drawable.logo);
                        message.setThumbImage(share);
                        miniProgramMsg.setThumbImage(share); //小程序消息封面图片
                    }

                    req.transaction = "";
                    req.scene = 0;
                    req.message = miniProgramMsg;

                }
                break;
            case 5:
                MeetFile meetFile = (MeetFile) object;
                // The link is the file's own URL, not a WEB_SHARE_URL page.
                webpageObj.webpageUrl = meetFile.getFileUrl();
                message.title = meetFile.getSourceName();
                // The cast to float happens before dividing, so small files are not truncated to
                // zero by integer division. For example, 524,288 bytes gives 0.5 and 3,145,728
                // bytes gives 3.0.
                float fileSize = (float) meetFile.getSize() / (1024 * 1024); //以兆为单位的文件大小
                // "0.00" keeps at least one integer digit and exactly two decimals, rounding
                // half-even by default. So 0.5 becomes "0.50" and the description reads "0.50M".
                DecimalFormat df = new DecimalFormat("0.00");//格式化小数，不足的补0
                String sizeLevle = df.format(fileSize);//返回的是String类型的
                message.description = sizeLevle + "M";
                // 图片
                message.setThumbImage(BitmapFactory.decodeResource(activity.getResources(), OpenFileUtil.getShareBitmap(meetFile.getFileUrl())));
                req.transaction = buildTransaction("webpage");
                req.message = message;
                req.scene = shareFriend ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
                break;
            case 6://嘉宾小程序分享

                // Guest shares ignore shareFriend and always produce a mini-program card.
                MeCompanyBean meCompanyBean = (MeCompanyBean) object;
                // The fallback web link uses getMeId, while the mini-program path below uses
                // getId.
                miniProgramObj.webpageUrl = HttpUrls.WEB_SHARE_URL + "meetDetail/" + meCompanyBean.getMeId() + "?meetingId=" + meCompanyBean.getMeId(); // 兼容低版本的网页链接
                miniProgramObj.userName = "YOUR_MINI_PROGRAM_ID";     // 小程序原始id
                // The current user's id from UserInfoManager is appended as shareUserId alongside
                // the item id.
                miniProgramObj.path = "pages/meetingDetailsGuest/meetingDetailsGuest?id=" + meCompanyBean.getId() + "&shareUserId=" + UserInfoManager.getInstance().getUserId();           //小程序页面路径
                miniProgramMsg.title = meCompanyBean.getName();                    // 小程序消息title
                miniProgramMsg.description = meCompanyBean.getDes();               // 小程序消息desc

                // 图片
                if (meCompanyBean.getBitmap() != null) {
                    message.setThumbImage(meCompanyBean.getBitmap());
                    miniProgramMsg.setThumbImage(meCompanyBean.getBitmap()); //小程序消息封面图片
                } else {
                    Bitmap share = BitmapFactory.decodeResource(activity.getResources(), R.drawable.logo);
                    message.setThumbImage(share);
                    miniProgramMsg.setThumbImage(share); //小程序消息封面图片
                }
                req.transaction = "";
                req.scene = 0;
                req.message = miniProgramMsg;
                break;
            case 7://合作伙伴小程序分享

                // Mirrors case 6 exactly except for the mini-program page path, which opens the
                // partner page.
                MeCompanyBean meCompanyBean2 = (MeCompanyBean) object;
                miniProgramObj.webpageUrl = HttpUrls.WEB_SHARE_URL + "meetDetail/" + meCompanyBean2.getMeId() + "?meetingId=" + meCompanyBean2.getMeId(); // 兼容低版本的网页链接
                miniProgramObj.userName = "YOUR_MINI_PROGRAM_ID";     // 小程序原始id
                miniProgramObj.path = "pages/meetingDetailsPartner/meetingDetailsPartner?id=" + meCompanyBean2.getId() + "&shareUserId=" + UserInfoManager.getInstance().getUserId();           //小程序页面路径
                miniProgramMsg.title = meCompanyBean2.getName();                    // 小程序消息title
                miniProgramMsg.description = meCompanyBean2.getDes();               // 小程序消息desc

                // 图片
                if (meCompanyBean2.getBitmap() != null) {
                    message.setThumbImage(meCompanyBean2.getBitmap());
                    miniProgramMsg.setThumbImage(meCompanyBean2.getBitmap()); //小程序消息封面图片
                } else {
                    Bitmap share = BitmapFactory.decodeResource(activity.getResources(), R.drawable.logo);
                    message.setThumbImage(share);
                    miniProgramMsg.setThumbImage(share); //小程序消息封面图片
                }
                req.transaction = "";
                req.scene = 0;
                req.message = miniProgramMsg;
                break;
            case 8:
                // This case reads no object, so a null object is accepted here. The card text and
                // link are fixed.
                webpageObj.webpageUrl = "https://share.example/?from=singlemessage&isappinstalled=0#/downApp";
                message.title = "我发现用「链会议APP」找会议、找场地，太轻松了";
                message.description = "用于场地出租和预订，会议  组织、报名、参会管理、内 容分享等服务平台";
                message.setThumbImage(BitmapFactory.decodeResource(activity.getResources(), R.drawable.logo));
                req.transaction = buildTransaction("webpage");
                req.message = message;
                req.scene = shareFriend ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
                break;
            case 9: // 资料小程序分享
                // Data shares always use icon_share_file as the thumbnail and send an empty
                // description; no per-item bitmap is checked.
                MainDetailDataBean bean = (MainDetailDataBean) object;
                miniProgramObj.webpageUrl = HttpUrls.WEB_SHARE_URL + "meetDetail/" + bean.getMdId() + "?meetingId=" + bean.getMdId(); // 兼容低版本的网页链接
                miniProgramObj.userName = "YOUR_MINI_PROGRAM_ID";     // 小程序原始id
                // The path carries three parameters: dataId as id, the sharing user, and the
                // item's recommendType.
                miniProgramObj.path = "pages/pageFile/pageFile?id=" + bean.getDataId() + "&shareUserId=" + UserInfoManager.getInstance().getUserId() + "&recommendType=" + bean.getRecommendType();           //小程序页面路径
                miniProgramMsg.title = bean.getSourceName();                    // 小程序消息title
                miniProgramMsg.description = "";               // 小程序消息desc

                Bitmap file = BitmapFactory.decodeResource(activity.getResources(), R.drawable.icon_share_file);
                message.setThumbImage(file);
                miniProgramMsg.setThumbImage(file); //小程序消息封面图片

                req.transaction = "";
                req.scene = 0;
                req.message = miniProgramMsg;
                break;
            case 10: // 文章小程序分享
                MainPageDetailDataBean pagebean = (MainPageDetailDataBean) object;
                miniProgramObj.webpageUrl = HttpUrls.WEB_SHARE_URL + "meetDetail/" + pagebean.getMdId() + "?meetingId=" + pagebean.getMdId(); // 兼容低版本的网页链接
                miniProgramObj.userName = "YOUR_MINI_PROGRAM_ID";     // 小程序原始id
                miniProgramObj.path = "pages/pageArticle/pageArticle?id=" + pagebean.getDataId() + "&shareUserId=" + UserInfoManager.getInstance().getUserId() + "&recommendType=" + pagebean.getRecommendType();           //小程序页面路径
                miniProgramMsg.title = pagebean.getTheme();                    // 小程序消息title
                miniProgramMsg.description = "";               // 小程序消息desc

                // 图片
                if (pagebean.getLittleBitmap() != null) {
                    message.setThumbImage(pagebean.getLittleBitmap());
                    miniProgramMsg.setThumbImage(pagebean.getLittleBitmap()); //小程序消息封面图片
                } else {

                    Bitmap article = BitmapFactory.decodeResource(activity.getResources(), R.drawable.icon_share_page);
                    message.setThumbImage(article);
                    miniProgramMsg.setThumbImage(article); //小程序消息封面图片
                }
                req.transaction = "";
                req.scene = 0;
                req.message = miniProgramMsg;
                break;
            case 12://小程序分享企业会议信息
                EnterpriseShare enterpriseShare = (EnterpriseShare) object;
                // The enterprise fallback link has no meetingId query parameter, and the
                // mini-program page takes mdId instead of id.
                miniProgramObj.webpageUrl = HttpUrls.WEB_SHARE_URL + "meetDetail/" + enterpriseShare.getMdid(); // 兼容低版本的网页链接
                miniProgramObj.userName = "YOUR_MINI_PROGRAM_ID";     // 小程序原始id
                miniProgramObj.path = "pages/enterpriseOk/enterpriseOk?mdId=" + enterpriseShare.getMdid();           //小程序页面路径
                // Builds the invitation title. For example, user "A" and theme "B" give
                // "A邀请你参加[B]".
                miniProgramMsg.title = enterpriseShare.getUsername() + "邀请你参加[" + enterpriseShare.getTheme() + "]";                    // 小程序消息title
                miniProgramMsg.description = "";               // 小程序消息desc
                // 图片
                if (enterpriseShare.getBitmap() != null) {
                    message.setThumbImage(enterpriseShare.getBitmap());
                    miniProgramMsg.setThumbImage(enterpriseShare.getBitmap()); //小程序消息封面图片
                } else {

                    Bitmap article = BitmapFactory.decodeResource(activity.getResources(), R.drawable.enterprisemmet_confirm);
                    message.setThumbImage(article);
                    miniProgramMsg.setThumbImage(article); //小程序消息封面图片
                }
                req.transaction = "";
                req.scene = 0;
                req.message = miniProgramMsg;
                break;
            case 13://企业会议分享到微信
                // Sends the EnterpriseShare bitmap itself as an image message by swapping
                // message's media object from the web page to a WXImageObject. The two branches
                // differ only in scene, and no fallback image is applied.
                if (shareFriend) {
                    //分享到好友
                    EnterpriseShare share = (EnterpriseShare) object;
                    message.mediaObject = new WXImageObject(share.getBitmap());
                    req.message = message;
                    req.scene = SendMessageToWX.Req.WXSceneSession;
                } else {
                    //分享到朋友圈
                    EnterpriseShare share = (EnterpriseShare) object;
                    message.mediaObject = new WXImageObject(share.getBitmap());
                    req.message = message;
                    req.scene = SendMessageToWX.Req.WXSceneTimeline;
                }
                break;
            default:
                // An unlisted type code returns here, before any request reaches the WeChat API.
                return;
        }
        //调用api接口，发送数据到微信
        CM_Application.mWxApi.sendReq(req);
    }

    /**
     * Encodes the bitmap as PNG, which is lossless, so the quality value 100 has no effect on the
     * output.
     */
    public static byte[] bmpToByteArray(final Bitmap bmp) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        byte[] result = output.toByteArray();
        try {
            // Closing a ByteArrayOutputStream has no effect, and the bytes were already copied out
            // by toByteArray.
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Logs the encoded byte count at error level on every call.
        Log.e("changdu", "" + result.length);
        return result;
    }

    /**
     * A null type yields just the millisecond count. "webpage" yields "webpage" followed by those
     * digits.
     */
    public static String buildTransaction(final String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    /**
     * QQ分享
     *
     * @param activity
     * @param type     分享类型
     * @param object   消息类体
     */
    public static void share2qq(Activity activity, final int type, final Object object) {
        // Once created, the instance is kept for the life of the process, so later calls ignore
        // the activity argument at this step.
        if (mTencent == null) {
            mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", activity);
        }
        // Maps QQ outcomes to EventBus result codes: 2 completed, 3 error, 4 cancelled. Weibo uses
        // 5 to 7 for its outcomes.
        qqShareListener = new IUiListener() {
            @Override
            public void onCancel() {
                EventBus.getDefault().post(new ShareResultEvent(4));
            }

            @Override
            public void onComplete(Object response) {
                EventBus.getDefault().post(new ShareResultEvent(2));
            }

            @Override
            public void onError(UiError e) {
                EventBus.getDefault().post(new ShareResultEvent(3));
            }
        };
        // 分享的内容
        final Bundle params = new Bundle();
        // QQ handles codes 0, 1, 2 and 14. Any other code skips every case and still calls
        // shareToQQ, with an empty Bundle.
        switch (type) {

            case 0:
                MeetAllResponse response = (MeetAllResponse) object;
                params.putString(QQShare.SHARE_TO_QQ_TARGET_URL, HttpUrls.WEB_SHARE_URL + "meetDetail/" + response.getMeetingDetails().getId() + "?meetingId=" + response.getMeetingDetails().getId());
                params.putString(QQShare.SHARE_TO_QQ_TITLE, response.getMeetingDetails().getTheme());
                params.putString(QQShare.SHARE_TO_QQ_SUMMARY, "开始时间：" + response.getMeetingDetails().getBeginTime() + "会议地点：" + response.getMeetingDetails().getAddress());
                // Picks the cover image from the meeting's file list. A file matches when fileType
                // is 0 or 1 and belong is 1. Each match overwrites the same key, so the last match
                // wins; for example, matching files A then B leave B's URL. With no match, no
                // image URL is set.
                List<MeetFile> meetingFileList = response.getMeetingDetails().getMeetingFileList();
                if (meetingFileList != null && meetingFileList.size() > 0) {
                    for (MeetFile file : meetingFileList) {
                        if ((file.getFileType() == 0 || file.getFileType() == 1) && file.getBelong() == 1) {
                            params.putString(QQShare.SHARE_TO_QQ_IMAGE_URL, file.getFileUrl());
                        }
                    }
                }
                params.putString(QQShare.SHARE_TO_QQ_APP_NAME, "链会议");
                break;
            case 1:
                SiteBean siteBean = (SiteBean) object;
                params.putString(QQShare.SHARE_TO_QQ_TARGET_URL, HttpUrls.WEB_SHARE_URL + "sitedetail/" + siteBean.getId());
                params.putString(QQShare.SHARE_TO_QQ_TITLE, siteBean.getName());
                params.putString(QQShare.SHARE_TO_QQ_SUMMARY, siteBean.getIntroduce());
                // QQ takes a remote image URL, so the site's homepage picture is used instead of a
                // decoded bitmap.
                params.putString(QQShare.SHARE_TO_QQ_IMAGE_URL, siteBean.getHomepagePic());
                params.putString(QQShare.SHARE_TO_QQ_APP_NAME, "链会议");
                break;
            case 2:
                PersonDetail personDetail = (PersonDetail) object;
                params.putString(QQShare.SHARE_TO_QQ_TARGET_URL, HttpUrls.WEB_SHARE_URL + "tadetail/" + personDetail.getId());
                // The person title is built from getName with brackets, matching the Weibo text
                // built in getTextObj.
                params.putString(QQShare.SHARE_TO_QQ_TITLE, "[" + personDetail.getName() + "]的内容都很不 错，分享给你看看");
                params.putString(QQShare.SHARE_TO_QQ_SUMMARY, "喜欢TA就赶快关注吧，不错 过任何一个精彩内容！");
                params.putString(QQShare.SHARE_TO_QQ_IMAGE_URL, personDetail.getMainPic());
                params.putString(QQShare.SHARE_TO_QQ_APP_NAME, "链会议");
                break;
            case 14:
                //分享本地图片
                EnterpriseShare share = (EnterpriseShare) object;
                // Code 14 shares a local image path taken from getImageUrl. No target URL, title
                // or summary is set for this pure image type.
                params.putString(QQShare.SHARE_TO_QQ_IMAGE_LOCAL_URL, share.getImageUrl());
                // 纯图片分享类型
                params.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, QQShare.SHARE_TO_QQ_TYPE_IMAGE);
                break;
        }
        mTencent.shareToQQ(activity, params, qqShareListener);
    }

    /**
     * 复制链接到剪切板
     *
     * @param activity
     * @param type
     * @param object
     */
    public static void copy2Clip(Activity activity, int type, Object object) {
        // The clipboard service is looked up on every call; nothing is cached.
        ClipboardManager cm = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);

        // Only codes 0, 1 and 2 write to the clipboard, each as plain text labelled "address",
        // using the same links as the WeChat web cards.
        switch (type) {
            case 0:
                MeetAllResponse response = (MeetAllResponse) object;
                // 将文本内容放到系统剪贴板里。
                cm.setPrimaryClip(ClipData.newPlainText("address", HttpUrls.WEB_SHARE_URL + "meetDetail/" + response.getMeetingDetails().getId() + "?meetingId=" + response.getMeetingDetails().getId()));
                break;
            case 1:
                SiteBean siteBean = (SiteBean) object;
                cm.setPrimaryClip(ClipData.newPlainText("address", HttpUrls.WEB_SHARE_URL + "sitedetail/" + siteBean.getId()));
                break;
            case 2: // 主页分享
                PersonDetail personDetail = (PersonDetail) object;
                cm.setPrimaryClip(ClipData.newPlainText("address", HttpUrls.WEB_SHARE_URL + "tadetail/" + personDetail.getId()));
                break;
        }
        // The success toast appears for every type code, including codes that matched no case and
        // left the clipboard unchanged.
        ToastUtils.showShort("链接复制成功");
    }

    /**
     * 微博分享
     *
     * @param activity
     * @param type          分享类型 0，会议分享，1 场地分享，2 主页分享
     * @param isShareText   是否要分享文本
     * @param isSharePicure 是否要分享图片
     * @param object        分享消息实体
     */
    public static void shareToWeibo(Activity activity, int type, boolean isShareText, boolean isSharePicure, Object object) {
        // 创建微博 SDK 接口实例
        mAuthInfo = new AuthInfo(activity, "YOUR_WEIBO_APP_KEY", "https://api.weibo.com/oauth2/default.html",
                "email,direct_messages_read,direct_messages_write,friendships_groups_read,friendships_groups_write,statuses_to_me_read,follow_app_official_microblog,invitation_write");
        // A new AuthInfo is created and installed on every call, replacing the previous static.
        // The SDK must be installed before the share handler below is created.
        WbSdk.install(activity, mAuthInfo);
        // 创建微博分享接口实例
        wbShareHandler = new WbShareHandler(activity);
        // Registration must happen before shareMessage is called in sendMultiMessage.
        wbShareHandler.registerApp();
        // Result codes posted on EventBus: 5 completed, 6 failed, 7 cancelled.
        wbShareHandler.setShareCallback(new WbShareCallback() {
            @Override
            public void onWbShareSuccess() {
                EventBus.getDefault().post(new ShareResultEvent(5));
            }

            @Override
            public void onWbShareFail() {
                EventBus.getDefault().post(new ShareResultEvent(6));
            }

            @Override
            public void onWbShareCancel() {
                EventBus.getDefault().post(new ShareResultEvent(7));
            }
        });
        mSsoHandler = new SsoHandler(activity);
        // Runs only after the handler and its callback are in place, so the result codes above are
        // set before the message goes out.
        sendMultiMessage(activity, type, isShareText, isSharePicure, object);
    }

    /**
     * 微博分享消息体
     * 按需放入文本和图片后，通过客户端分享
     */
    public static void sendMultiMessage(Activity activity, int type, boolean isShareText, boolean isSharePicure, Object object) {
        // 1. 初始化微博的分享消息
        WeiboMultiMessage weiboMessage = new WeiboMultiMessage();
        // The text and image flags are independent. When both are false, an empty
        // WeiboMultiMessage is still sent.
        if (isShareText) {
            // 创建文本消息对象用来展示内容。
            weiboMessage.textObject = getTextObj(type, object);
        }
        if (isSharePicure) {
            // 创建图片消息对象。
            weiboMessage.imageObject = getImageObj(activity, type, object);
        }
        // Relies on the static wbShareHandler set up in shareToWeibo. Calling this method before
        // any shareToWeibo call finds that field null.
        wbShareHandler.shareMessage(weiboMessage, true);
    }

    // 1. 文本消息
    public static TextObject getTextObj(int type, Object object) {
        TextObject textObject = new TextObject();
        // Codes 0 to 3 are handled. Any other code returns a TextObject with no text assigned.
        switch (type) {
            case 0:
                MeetAllResponse response = (MeetAllResponse) object;
                // The text is a fixed prompt followed by a space and the same meeting link used by
                // the other channels.
                textObject.text = "我在链会议发现一个不错的 会议，赶快来看看吧。 " + HttpUrls.WEB_SHARE_URL + "meetDetail/" + response.getMeetingDetails().getId() + "?meetingId=" + response.getMeetingDetails().getId();
                break;
            case 1:
                SiteBean siteBean = (SiteBean) object;
                textObject.text = "我在链会议发现一个不错的 场地，赶快来看看吧。 " + HttpUrls.WEB_SHARE_URL + "sitedetail/" + siteBean.getId();
                break;
            case 2:
                PersonDetail personDetail = (PersonDetail) object;
                textObject.text = "[" + personDetail.getName() + "]的内容都很不 错，分享给你看看 " + HttpUrls.WEB_SHARE_URL + "tadetail/" + personDetail.getId();
                break;

            case 3:
                ShareData shareData = (ShareData) object;
                // Code 3 uses only the ShareData title, with no link appended.
                textObject.text = shareData.getTitle();
                break;
        }
        return textObject;
    }

    // 2. 图片消息
    public static ImageObject getImageObj(Activity activity, int type, Object object) {
        ImageObject imageObject = new ImageObject();
        // Type codes here differ from the WeChat and QQ paths. EnterpriseShare is 4 here, versus
        // 12 and 13 for WeChat and 14 for QQ, and ShareData (code 3) appears only on Weibo. Any
        // other code returns an ImageObject with no image set.
        switch (type) {
            case 0:
                MeetAllResponse response = (MeetAllResponse) object;
                // Every case prefers the bean's own bitmap and falls back to the app logo.
                if (response.getBitmap() != null) {
                    imageObject.setImageObject(response.getBitmap());
                } else {
                    imageObject.setImageObject(BitmapFactory.decodeResource(activity.getResources(), R.drawable.logo));
                }
                break;
            case 1:
                SiteBean siteBean = (SiteBean) object;
                if (siteBean.getBitmap() != null) {
                    imageObject.setImageObject(siteBean.getBitmap());
                } else {
                    imageObject.setImageObject(BitmapFactory.decodeResource(activity.getResources(), R.drawable.logo));
                }
                break;
            case 2:
                PersonDetail personDetail = (PersonDetail) object;
                if (personDetail.getBitmap() != null) {
                    imageObject.setImageObject(personDetail.getBitmap());
                } else {
                    imageObject.setImageObject(BitmapFactory.decodeResource(activity.getResources(), R.drawable.logo));
                }
                break;
            case 3:
                ShareData shareData = (ShareData) object;
                if (shareData.getBitmap() != null) {
                    imageObject.setImageObject(shareData.getBitmap());
                } else {
                    imageObject.setImageObject(BitmapFactory.decodeResource(activity.getResources(), R.drawable.logo));
                }
                break;
            case 4://企业会议信息分享
                EnterpriseShare share = (EnterpriseShare) object;
                if (share.getBitmap() != null) {
                    imageObject.setImageObject(share.getBitmap());
                } else {
                    imageObject.setImageObject(BitmapFactory.decodeResource(activity.getResources(), R.drawable.logo));
                }
                break;
        }
        return imageObject;
    }

    // 3. 多媒体（网页）消息
    public static WebpageObject getWebpageObj(Activity activity, int type, Object object) {
        WebpageObject mediaObject = new WebpageObject();
        // A fresh GUID per object gives each web page object its own identity.
        mediaObject.identify = Utility.generateGUID();
        // Only codes 0 and 2 fill in content, both with the share_weibo drawable as thumbnail.
        // Other codes return an object that has only its identity and default text.
        switch (type) {
            case 0:
                MeetAllResponse response = (MeetAllResponse) object;
                mediaObject.title = response.getMeetingDetails().getTheme();
                mediaObject.description = "我在链会议发现一个不错的 会议，赶快来看看吧。";
                mediaObject.setThumbImage(BitmapFactory.decodeResource(activity.getResources(), R.drawable.share_weibo));
                mediaObject.actionUrl = HttpUrls.WEB_SHARE_URL + "meetDetail/" + response.getMeetingDetails().getId() + "?meetingId=" + response.getMeetingDetails().getId();
                break;
            case 2:
                PersonDetail personDetail = (PersonDetail) object;
                mediaObject.title = "[" + personDetail.getName() + "]的内容都很不 错，分享给你看看";
                mediaObject.description = "喜欢TA就赶快关注吧，不错 过任何一个精彩内容！";
                mediaObject.setThumbImage(BitmapFactory.decodeResource(activity.getResources(), R.drawable.share_weibo));
                mediaObject.actionUrl = HttpUrls.WEB_SHARE_URL + "tadetail/" + personDetail.getId();
                break;
        }
        // The default text is the fixed string "Webpage" for every code.
        mediaObject.defaultText = "Webpage";
        return mediaObject;
    }


    /**
     * 微博授权回调
     */
    public static class SelfWbAuthListener implements WbAuthListener {
        @Override
        public void onSuccess(final Oauth2AccessToken token) {
            // Token handling is posted to the UI thread through the static activity. The token is
            // stored in mAccessToken even when invalid, but it is persisted and confirmed with a
            // toast only when isSessionValid is true.
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mAccessToken = token;
                    if (mAccessToken.isSessionValid()) {
                        // 保存 Token
                        AccessTokenKeeper.writeAccessToken(activity, mAccessToken);
                        Toast.makeText(activity,
                                "授权成功", Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }

        @Override
        public void cancel() {
            // Unlike onSuccess, this toast is shown on the calling thread without going through
            // runOnUiThread.
            Toast.makeText(activity,
                    "授权取消", Toast.LENGTH_LONG).show();
        }

        @Override
        public void onFailure(WbConnectErrorMessage errorMessage) {
            // Shows the SDK-supplied error text as a long toast, using the static activity as
            // context.
            Toast.makeText(activity,
                    errorMessage.getErrorMessage(), Toast.LENGTH_LONG).show();
        }
    }
}
