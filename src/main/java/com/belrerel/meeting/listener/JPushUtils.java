/*
 * Turns a push notification's type, id and function code into an Android screen launch. Each
 * recognised pushtype, sometimes narrowed further by funcode, picks one target activity and fills
 * an Intent with the extras that screen is given. Both static methods use the same routing table
 * and differ mainly in what they start when the caller passes its own Intent. toto places that
 * caller Intent beneath the target with startActivities, so Back from the target returns to it,
 * while totoZq starts the caller Intent alone for every type except 21001 and 21002. Neither
 * method keeps state, and a null or empty pushtype, or an unlisted type or funcode, launches
 * nothing.
 */
package com.belrerel.meeting.listener;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.belrerel.meeting.main.activitys.MainActivity;
import com.belrerel.meeting.main.ui.site.detail.activitys.SiteDetailActivity;
import com.belrerel.meeting.meetingtopicpublish.meetingsummary.enterprisemeetdetial.ActivityenterprisemeetDetial;
import com.belrerel.meeting.meetingtopicpublish.meetingsummary.notification.ActivitymeetNotification;
import com.belrerel.meeting.meetingtopicshow.MeetDetailActivity;
import com.belrerel.meeting.meetingtopicshow.MeetDetailShowActivity;
import com.belrerel.meeting.mine.AuthRightsActivity;
import com.belrerel.meeting.mine.authentication.AuthSubActivity;
import com.belrerel.meeting.mine.participant.MeetingHomeActivity;
import com.belrerel.meeting.mine.participant.PlaceHomeActivity;
import com.belrerel.meeting.msg.activitys.MsgJoinInActivity;

/**
 * Has no fields, and both methods are static, so each call depends only on its arguments.
 */
public class JPushUtils {

    /**
     * pushid is always passed as a String, under the key id, siteId or meetingId depending on the
     * screen, so receivers get it through getStringExtra. Example: pushtype 10020 with pushid S1
     * and a non-null home intent calls startActivities with [home, SiteDetailActivity(siteId=S1)].
     */
    public static void toto(final Context context, final JPushMsg jPushMsg, final String pushtype, final String pushid, final String funcode,final Intent intent) {
        // Null and the empty string both end here with no launch. Each branch below calls equals
        // on the literal, so a null funcode never throws, and pushtype "10" never matches "10010".
        if (null != pushtype && !TextUtils.isEmpty(pushtype)) {
            // Assigned only inside the branch that matches; if no branch matches it stays null and
            // nothing is started.
            Intent msgIntent = null;
            if ("10010".equals(pushtype)) { //跳转会议主题详情页：
                msgIntent = new Intent(context, MeetDetailActivity.class);
                msgIntent.putExtra("id", pushid);
                // type is put as the int 2, so the detail screen gets it through getIntExtra.
                // Every MeetDetailActivity route in this method sends the same id and type pair.
                msgIntent.putExtra("type", 2);
                if (null == intent) {
                    context.startActivity(msgIntent);
                } else {
                    // startActivities treats the array as a back stack: the last element,
                    // msgIntent, is shown on top, and Back returns to the caller's intent.
                    // Reversing the order would leave the caller's screen showing instead of the
                    // push target.
                    context.startActivities(new Intent[]{intent, msgIntent});
                }
            } else if ("10020".equals(pushtype)) { //跳转场地详情
                // This screen takes its id under the key siteId rather than id. Pushtypes 10050
                // and 10051, and pushtype 9 with funcode 00010101010504, build the identical
                // intent.
                msgIntent = new Intent(context, SiteDetailActivity.class);
                msgIntent.putExtra("siteId", pushid);
                if (null == intent) {
                    context.startActivity(msgIntent);
                } else {
                    context.startActivities(new Intent[]{intent, msgIntent});
                }
            } else if ("8".equals(pushtype)) {
                if ("00010101010501".equals(funcode)) {//跳转会议主题详情
                    msgIntent = new Intent(context, MeetDetailActivity.class);
                    msgIntent.putExtra("id", pushid);
                    // Writes pushid at error level under the tag PushRoute before the launch. It
                    // is the only log call in this method.
                    Log.e("PushRoute", "getMeetingId() --------------------- " + pushid);
                    msgIntent.putExtra("type", 2);
                    if (null == intent) {
                        context.startActivity(msgIntent);
                    } else {
                        context.startActivities(new Intent[]{intent, msgIntent});
                    }
                } else if ("00010101010502".equals(funcode)) {
                    // Instead of opening a detail screen, this hands the raw push fields and the
                    // whole jPushMsg to MainActivity as extras. Putting jPushMsg into an Intent
                    // requires JPushMsg to be a type that extras accept, such as Serializable or
                    // Parcelable.
                    msgIntent = new Intent(context, MainActivity.class);
                    msgIntent.putExtra("jpush", jPushMsg);
                    msgIntent.putExtra("pushtype", pushtype);
                    msgIntent.putExtra("pushid", pushid);
                    msgIntent.putExtra("funcode", funcode);
                    if (null == intent) {
                        context.startActivity(msgIntent);
                    } else {
                        context.startActivities(new Intent[]{intent, msgIntent});
                    }
                }
            } else if ("9".equals(pushtype)) {
                if ("00010101010504".equals(funcode)) {//跳转场地详情
                    msgIntent = new Intent(context, SiteDetailActivity.class);
                    msgIntent.putExtra("siteId", pushid);
                    if (null == intent) {
                        context.startActivity(msgIntent);
                    } else {
                        context.startActivities(new Intent[]{intent, msgIntent});
                    }
                } else if ("00010101010505".equals(funcode)) {
                    // Identical extras to the pushtype 8 forward, so MainActivity can only tell
                    // the two paths apart by the pushtype and funcode values it receives.
                    msgIntent = new Intent(context, MainActivity.class);
                    msgIntent.putExtra("jpush", jPushMsg);
                    msgIntent.putExtra("pushtype", pushtype);
                    msgIntent.putExtra("pushid", pushid);
                    msgIntent.putExtra("funcode", funcode);
                    if (null == intent) {
                        context.startActivity(msgIntent);
                    } else {
                        context.startActivities(new Intent[]{intent, msgIntent});
                    }
                }
            } else if ("2".equals(pushtype)) {
                if ("00010101010403".equals(funcode)) {//跳转会议入驻申请
                    msgIntent = new Intent(context, MsgJoinInActivity.class);
                    // Here pushid goes under the key meetingId rather than id.
                    msgIntent.putExtra("meetingId", pushid);
                    if (null == intent) {
                        context.startActivity(msgIntent);
                    } else {
                        context.startActivities(new Intent[]{intent, msgIntent});
                    }
                } else if ("00010101010402".equals(funcode)) {//跳转会议主题详情
                    msgIntent = new Intent(context, MeetDetailActivity.class);
                    msgIntent.putExtra("id", pushid);
                    msgIntent.putExtra("type", 2);
                    if (null == intent) {
                        context.startActivity(msgIntent);
                    } else {
                        context.startActivities(new Intent[]{intent, msgIntent});
                    }
                } else if ("00010101010404".equals(funcode)) {//跳转会议主题详情
                    msgIntent = new Intent(context, MeetDetailActivity.class);
                    msgIntent.putExtra("id", pushid);
                    msgIntent.putExtra("type", 2);
                    if (null == intent) {
                        context.startActivity(msgIntent);
                    } else {
                        context.startActivities(new Intent[]{intent, msgIntent});
                    }
                }
            } else if ("5".equals(pushtype)) {
                msgIntent = new Intent(context, MainActivity.class);
                msgIntent.putExtra("jpush", jPushMsg);
                msgIntent.putExtra("pushtype", pushtype);
                msgIntent.putExtra("pushid", pushid);
                msgIntent.putExtra("funcode", funcode);
                if (null == intent) {
                    context.startActivity(msgIntent);
                } else {
                    context.startActivities(new Intent[]{intent, msgIntent});
                }
            } else if ("10".equals(pushtype)) {
                // Pushtypes 10 and 11 both open AuthSubActivity. which is 1 under pushtype 10 and
                // 2 under 11. result is 2 for the first funcode and 3 for the second, and only
                // result 2 carries an expire extra.
                if ("00010101010507".equals(funcode)) {//个人认证通过
                    msgIntent = new Intent(context, AuthSubActivity.class);
                    msgIntent.putExtra("which", 1);
                    msgIntent.putExtra("result", 2);
                    // jPushMsg is dereferenced here with no null check, so callers must pass a
                    // non-null message for this funcode; a null one throws NullPointerException
                    // before any screen opens.
                    msgIntent.putExtra("expire", jPushMsg.getExpireTime());
                    if (null == intent) {
                        context.startActivity(msgIntent);
                    } else {
                        context.startActivities(new Intent[]{intent, msgIntent});
                    }
                } else if ("00010101010508".equals(funcode)) {//个人认证不通过
                    // No expire extra is added on this path, so a null jPushMsg is tolerated here.
                    msgIntent = new Intent(context, AuthSubActivity.class);
                    msgIntent.putExtra("which", 1);
                    msgIntent.putExtra("result", 3);
                    if (null == intent) {
                        context.startActivity(msgIntent);
                    } else {
                        context.startActivities(new Intent[]{intent, msgIntent});
                    }
                }
            } else if ("11".equals(pushtype)) {
                if ("00010101010509".equals(funcode)) {//企业认证通过
                    msgIntent = new Intent(context, AuthSubActivity.class);
                    // Example: pushtype 11 with funcode 00010101010509 gives which=2, result=2 and
                    // expire taken from jPushMsg, which again must be non-null.
                    msgIntent.putExtra("which", 2);
                    msgIntent.putExtra("result", 2);
                    msgIntent.putExtra("expire", jPushMsg.getExpireTime());
                    if (null == intent) {
                        context.startActivity(msgIntent);
                    } else {
                        context.startActivities(new Intent[]{intent, msgIntent});
                    }
                } else if ("00010101010510".equals(funcode)) {//企业认证不通过
                    // Mirrors the personal failure branch, with which set to 2 and no expire
                    // extra.
                    msgIntent = new Intent(context, AuthSubActivity.class);
                    msgIntent.putExtra("which", 2);
                    msgIntent.putExtra("result", 3);
                    if (null == intent) {
                        context.startActivity(msgIntent);
                    } else {
                        context.startActivities(new Intent[]{intent, msgIntent});
                    }
                }
            } else if ("10011".equals(pushtype)) {//我的权益-个人权益
                msgIntent = new Intent(context, AuthRightsActivity.class);
                msgIntent.putExtra("which", 1);
                if (null == intent) {
                    context.startActivity(msgIntent);
                } else {
                    context.startActivities(new Intent[]{intent, msgIntent});
                }
            } else if ("10021".equals(pushtype)) {//我的权益-企业权益
                msgIntent = new Intent(context, AuthRightsActivity.class);
                msgIntent.putExtra("which", 2);
                if (null == intent) {
                    context.startActivity(msgIntent);
                } else {
                    context.startActivities(new Intent[]{intent, msgIntent});
                }
            } else if ("10012".equals(pushtype)) {//跳转会议主题详情页：
                msgIntent = new Intent(context, MeetDetailActivity.class);
                msgIntent.putExtra("id", pushid);
                msgIntent.putExtra("type", 2);
                if (null == intent) {
                    context.startActivity(msgIntent);
                } else {
                    context.startActivities(new Intent[]{intent, msgIntent});
                }
            } else if ("10030".equals(pushtype)) {
                // Pushtypes 10030 and 10031 open MeetingHomeActivity with the int extra type set
                // to 0. Pushtype 14 opens the same screen with a String status and no type, so the
                // screen gets different extras depending on the path.
                msgIntent = new Intent(context, MeetingHomeActivity.class);
                msgIntent.putExtra("id", pushid);
                msgIntent.putExtra("type", 0);
                if (null == intent) {
                    context.startActivity(msgIntent);
                } else {
                    context.startActivities(new Intent[]{intent, msgIntent});
                }
            } else if ("10031".equals(pushtype)) {
                msgIntent = new Intent(context, MeetingHomeActivity.class);
                msgIntent.putExtra("id", pushid);
                msgIntent.putExtra("type", 0);
                if (null == intent) {
                    context.startActivity(msgIntent);
                } else {
                    context.startActivities(new Intent[]{intent, msgIntent});
                }
            } else if ("10040".equals(pushtype)) {//跳转会议主题详情页：
                msgIntent = new Intent(context, MeetDetailActivity.class);
                msgIntent.putExtra("id", pushid);
                msgIntent.putExtra("type", 2);
                if (null == intent) {
                    context.startActivity(msgIntent);
                } else {
                    context.startActivities(new Intent[]{intent, msgIntent});
                }
            } else if ("10050".equals(pushtype)) {//跳转场地详情
                // Same intent as pushtype 10020 and 10051.
                msgIntent = new Intent(context, SiteDetailActivity.class);
                msgIntent.putExtra("siteId", pushid);
                if (null == intent) {
                    context.startActivity(msgIntent);
                } else {
                    context.startActivities(new Intent[]{intent, msgIntent});
                }
            } else if ("10051".equals(pushtype)) {//跳转场地详情
                msgIntent = new Intent(context, SiteDetailActivity.class);
                msgIntent.putExtra("siteId", pushid);
                if (null == intent) {
                    context.startActivity(msgIntent);
                } else {
                    context.startActivities(new Intent[]{intent, msgIntent});
                }
            } else if ("13".equals(pushtype)){
                // auth is the String "1003", not an int, so reading it with getIntExtra would
                // return the default value rather than a number.
                msgIntent = new Intent(context, PlaceHomeActivity.class);
                msgIntent.putExtra("id",pushid);//场地编号
                msgIntent.putExtra("auth","1003");
                if (null == intent) {
                    context.startActivity(msgIntent);
                } else {
                    context.startActivities(new Intent[]{intent, msgIntent});
                }
            } else if ("14".equals(pushtype)){
                msgIntent = new Intent(context, MeetingHomeActivity.class);
                msgIntent.putExtra("id",pushid);//会议编号
                // status is likewise a String, and no type extra is set on this path, unlike
                // pushtypes 10030 and 10031.
                msgIntent.putExtra("status","1003");
                if (null == intent) {
                    context.startActivity(msgIntent);
                } else {
                    context.startActivities(new Intent[]{intent, msgIntent});
                }
            } else if ("10060".equals(pushtype)||"10061".equals(pushtype)||"10062".equals(pushtype)){
                //跳转会议主题详情页：
                msgIntent = new Intent(context, MeetDetailShowActivity.class);
                // The three types 10060, 10061 and 10062 share one branch and open
                // MeetDetailShowActivity, which receives position instead of the type extra used
                // by MeetDetailActivity.
                msgIntent.putExtra("id", pushid);
                // The conditional expression unboxes to an int extra. These are the only branches
                // that check jPushMsg for null; with a null message, position falls back to 0.
                msgIntent.putExtra("position",jPushMsg!=null?Integer.valueOf(jPushMsg.getSkipPosition()):0);
                if (null == intent) {
                    context.startActivity(msgIntent);
                } else {
                    context.startActivities(new Intent[]{intent, msgIntent});
                }
            } else if ("21001".equals(pushtype)) {
                // Pushtypes 21001 and 21002 are the last branches. Any pushtype not listed falls
                // through them all, and the caller intent is not started either.
                msgIntent = new Intent(context, ActivitymeetNotification.class);
                msgIntent.putExtra("id", pushid);
                if (null == intent) {
                    context.startActivity(msgIntent);
                } else {
                    context.startActivities(new Intent[]{intent, msgIntent});
                }
            } else if ("21002".equals(pushtype)) {
                msgIntent = new Intent(context, ActivityenterprisemeetDetial.class);
                msgIntent.putExtra("id", pushid);
                // path is the fixed String "message", and it is set only on this route.
                msgIntent.putExtra("path","message");
                if (null == intent) {
                    context.startActivity(msgIntent);
                } else {
                    context.startActivities(new Intent[]{intent, msgIntent});
                }
            }
        }
    }

    /**
     * 与 toto 相同的分发，但传入的 intent 不为空时只启动该 intent（21001、21002 除外）
     */
    public static void totoZq(Context context, JPushMsg jPushMsg, String pushtype, String pushid, String funcode, Intent intent) {
        // Same guard as toto: a null or empty pushtype starts nothing, including the caller
        // intent.
        if (null != pushtype && !TextUtils.isEmpty(pushtype)) {
            Intent msgIntent = null;
            if ("10010".equals(pushtype)) { //跳转会议主题详情页：
                msgIntent = new Intent(context, MeetDetailActivity.class);
                msgIntent.putExtra("id", pushid);
                msgIntent.putExtra("type", 2);
                if (null == intent) {
                    context.startActivity(msgIntent);
                } else {
                    // With a caller intent, only that intent is started, so pushid has no effect
                    // on which screen the user sees.
                    context.startActivity(intent);
                }
            } else if ("10020".equals(pushtype)) { //跳转场地详情
                msgIntent = new Intent(context, SiteDetailActivity.class);
                msgIntent.putExtra("siteId", pushid);
                if (null == intent) {
                    context.startActivity(msgIntent);
                } else {
                    context.startActivity(intent);
                }
            } else if ("8".equals(pushtype)) {
                if ("00010101010501".equals(funcode)) {//跳转会议主题详情
                    msgIntent = new Intent(context, MeetDetailActivity.class);
                    msgIntent.putExtra("id", pushid);
                    // Same PushRoute log as in toto. It is written even when the caller intent
                    // replaces the target.
                    Log.e("PushRoute", "getMeetingId() --------------------- " + pushid);
                    msgIntent.putExtra("type", 2);
                    if (null == intent) {
                        context.startActivity(msgIntent);
                    } else {
                        context.startActivity(intent);
                    }
                } else if ("00010101010502".equals(funcode)) {
                    msgIntent = new Intent(context, MainActivity.class);
                    // jPushMsg and the raw fields reach MainActivity only when intent is null;
                    // otherwise this call delivers none of these extras.
                    msgIntent.putExtra("jpush", jPushMsg);
                    msgIntent.putExtra("pushtype", pushtype);
                    msgIntent.putExtra("pushid", pushid);
                    msgIntent.putExtra("funcode", funcode);
                    if (null == intent) {
                        context.startActivity(msgIntent);
                    } else {
                        context.startActivity(intent);
                    }
                }
            } else if ("9".equals(pushtype)) {
                if ("00010101010504".equals(funcode)) {//跳转场地详情
                    msgIntent = new Intent(context, SiteDetailActivity.class);
                    msgIntent.putExtra("siteId", pushid);
                    if (null == intent) {
                        context.startActivity(msgIntent);
                    } else {
                        context.startActivity(intent);
                    }
                } else if ("00010101010505".equals(funcode)) {
                    msgIntent = new Intent(context, MainActivity.class);
                    msgIntent.putExtra("jpush", jPushMsg);
                    msgIntent.putExtra("pushtype", pushtype);
                    msgIntent.putExtra("pushid", pushid);
                    msgIntent.putExtra("funcode", funcode);
                    if (null == intent) {
                        context.startActivity(msgIntent);
                    } else {
                        context.startActivity(intent);
                    }
                }
            } else if ("2".equals(pushtype)) {
                // Only two funcodes are handled under pushtype 2 here. Funcode 00010101010404,
                // which toto accepts, falls through, and nothing starts even with a non-null
                // caller intent.
                if ("00010101010403".equals(funcode)) {//跳转会议入驻申请
                    msgIntent = new Intent(context, MsgJoinInActivity.class);
                    msgIntent.putExtra("meetingId", pushid);
                    if (null == intent) {
                        context.startActivity(msgIntent);
                    } else {
                        context.startActivity(intent);
                    }
                } else if ("00010101010402".equals(funcode)) {//跳转会议主题详情
                    msgIntent = new Intent(context, MeetDetailActivity.class);
                    msgIntent.putExtra("id", pushid);
                    msgIntent.putExtra("type", 2);
                    if (null == intent) {
                        context.startActivity(msgIntent);
                    } else {
                        context.startActivity(intent);
                    }
                }
            } else if ("5".equals(pushtype)) {
                // Pushtype 5 ignores funcode here too.
                msgIntent = new Intent(context, MainActivity.class);
                msgIntent.putExtra("jpush", jPushMsg);
                msgIntent.putExtra("pushtype", pushtype);
                msgIntent.putExtra("pushid", pushid);
                msgIntent.putExtra("funcode", funcode);
                if (null == intent) {
                    context.startActivity(msgIntent);
                } else {
                    context.startActivity(intent);
                }
            } else if ("10".equals(pushtype)) {
                if ("00010101010507".equals(funcode)) {//个人认证通过
                    msgIntent = new Intent(context, AuthSubActivity.class);
                    msgIntent.putExtra("which", 1);
                    msgIntent.putExtra("result", 2);
                    // Evaluated before the intent check, so a null jPushMsg throws here even when
                    // the caller intent would have been started instead.
                    msgIntent.putExtra("expire", jPushMsg.getExpireTime());
                    if (null == intent) {
                        context.startActivity(msgIntent);
                    } else {
                        context.startActivity(intent);
                    }
                } else if ("00010101010508".equals(funcode)) {//个人认证不通过
                    msgIntent = new Intent(context, AuthSubActivity.class);
                    msgIntent.putExtra("which", 1);
                    msgIntent.putExtra("result", 3);
                    if (null == intent) {
                        context.startActivity(msgIntent);
                    } else {
                        context.startActivity(intent);
                    }
                }
            } else if ("11".equals(pushtype)) {
                if ("00010101010509".equals(funcode)) {//企业认证通过
                    msgIntent = new Intent(context, AuthSubActivity.class);
                    msgIntent.putExtra("which", 2);
                    msgIntent.putExtra("result", 2);
                    // Same non-null requirement on jPushMsg as the personal approval branch above.
                    msgIntent.putExtra("expire", jPushMsg.getExpireTime());
                    if (null == intent) {
                        context.startActivity(msgIntent);
                    } else {
                        context.startActivity(intent);
                    }
                } else if ("00010101010510".equals(funcode)) {//企业认证不通过
                    msgIntent = new Intent(context, AuthSubActivity.class);
                    msgIntent.putExtra("which", 2);
                    msgIntent.putExtra("result", 3);
                    if (null == intent) {
                        context.startActivity(msgIntent);
                    } else {
                        context.startActivity(intent);
                    }
                }
            } else if ("10011".equals(pushtype)) {//我的权益-个人权益
                // As in toto, these two rights routes take no pushid.
                msgIntent = new Intent(context, AuthRightsActivity.class);
                msgIntent.putExtra("which", 1);
                if (null == intent) {
                    context.startActivity(msgIntent);
                } else {
                    context.startActivity(intent);
                }
            } else if ("10021".equals(pushtype)) {//我的权益-企业权益
                msgIntent = new Intent(context, AuthRightsActivity.class);
                msgIntent.putExtra("which", 2);
                if (null == intent) {
                    context.startActivity(msgIntent);
                } else {
                    context.startActivity(intent);
                }
            } else if ("10012".equals(pushtype)) {//跳转会议主题详情页：
                msgIntent = new Intent(context, MeetDetailActivity.class);
                msgIntent.putExtra("id", pushid);
                msgIntent.putExtra("type", 2);
                if (null == intent) {
                    context.startActivity(msgIntent);
                } else {
                    context.startActivity(intent);
                }
            } else if ("10030".equals(pushtype)) {
                // The 10030 and 10031 branches are identical to each other and to their
                // counterparts in toto.
                msgIntent = new Intent(context, MeetingHomeActivity.class);
                msgIntent.putExtra("id", pushid);
                msgIntent.putExtra("type", 0);
                if (null == intent) {
                    context.startActivity(msgIntent);
                } else {
                    context.startActivity(intent);
                }
            } else if ("10031".equals(pushtype)) {
                msgIntent = new Intent(context, MeetingHomeActivity.class);
                msgIntent.putExtra("id", pushid);
                msgIntent.putExtra("type", 0);
                if (null == intent) {
                    context.startActivity(msgIntent);
                } else {
                    context.startActivity(intent);
                }
            } else if ("10040".equals(pushtype)) {//跳转会议主题详情页：
                msgIntent = new Intent(context, MeetDetailActivity.class);
                msgIntent.putExtra("id", pushid);
                msgIntent.putExtra("type", 2);
                if (null == intent) {
                    context.startActivity(msgIntent);
                } else {
                    context.startActivity(intent);
                }
            } else if ("10050".equals(pushtype)) {//跳转场地详情
                msgIntent = new Intent(context, SiteDetailActivity.class);
                // Builds the same siteId intent as pushtypes 10020 and 10051, and it is used only
                // when intent is null.
                msgIntent.putExtra("siteId", pushid);
                if (null == intent) {
                    context.startActivity(msgIntent);
                } else {
                    context.startActivity(intent);
                }
            } else if ("10051".equals(pushtype)) {//跳转场地详情
                msgIntent = new Intent(context, SiteDetailActivity.class);
                msgIntent.putExtra("siteId", pushid);
                if (null == intent) {
                    context.startActivity(msgIntent);
                } else {
                    context.startActivity(intent);
                }
            } else if ("13".equals(pushtype)){
                msgIntent = new Intent(context, PlaceHomeActivity.class);
                msgIntent.putExtra("id",pushid);//场地编号
                // "1003" is passed as a String extra, the same literal used for status under
                // pushtype 14.
                msgIntent.putExtra("auth","1003");
                if (null == intent) {
                    context.startActivity(msgIntent);
                } else {
                    context.startActivity(intent);
                }
            } else if ("14".equals(pushtype)){
                msgIntent = new Intent(context, MeetingHomeActivity.class);
                msgIntent.putExtra("id",pushid);//会议编号
                msgIntent.putExtra("status","1003");
                if (null == intent) {
                    context.startActivity(msgIntent);
                } else {
                    context.startActivity(intent);
                }
            } else if ("10060".equals(pushtype)||"10061".equals(pushtype)||"10062".equals(pushtype)){
                //跳转会议主题详情页：
                msgIntent = new Intent(context, MeetDetailShowActivity.class);
                msgIntent.putExtra("id", pushid);
                // A null jPushMsg falls back to position 0. The value is computed even when the
                // caller intent is started instead.
                msgIntent.putExtra("position",jPushMsg!=null?Integer.valueOf(jPushMsg.getSkipPosition()):0);
                if (null == intent) {
                    context.startActivity(msgIntent);
                } else {
                    context.startActivity(intent);
                }
            } else if ("21001".equals(pushtype)) {
                msgIntent = new Intent(context, ActivitymeetNotification.class);
                msgIntent.putExtra("id", pushid);
                if (null == intent) {
                    context.startActivity(msgIntent);
                } else {
                    // For 21001 and 21002, both screens open, with the target on top, and Back
                    // from it leads to the caller intent's screen.
                    context.startActivities(new Intent[]{intent, msgIntent});
                }
            } else if ("21002".equals(pushtype)) {
                msgIntent = new Intent(context, ActivityenterprisemeetDetial.class);
                msgIntent.putExtra("id", pushid);
                // Same fixed path value as in toto.
                msgIntent.putExtra("path","message");
                if (null == intent) {
                    context.startActivity(msgIntent);
                } else {
                    context.startActivities(new Intent[]{intent, msgIntent});
                }
            }
        }
    }

}
