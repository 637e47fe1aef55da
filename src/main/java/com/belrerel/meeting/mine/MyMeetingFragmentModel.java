/*
 * Wraps four meeting-related server calls. Each one goes through CommonTransformer, is subscribed
 * with a CommonObserver built on the application instance, and is answered through a callback the
 * caller supplies. In every method a response with code 200 goes to onSuccess and any other code
 * goes to onFailed, with the whole BaseBean passed on. When the stream ends in an error it is only
 * logged, so the callback hears nothing in that case.
 */
package com.belrerel.meeting.mine;

import android.util.Log;

import com.belrerel.meeting.app.CM_Application;
import com.belrerel.meeting.base.BaseModel;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.bean.MeetAllResponse;
import com.belrerel.meeting.bean.MeetManage;
import com.belrerel.meeting.bean.SigninInfo;
import com.belrerel.meeting.http.observe.CommonObserver;
import com.belrerel.meeting.http.transformer.CommonTransformer;
import com.belrerel.meeting.meetingtopicpublish.MeetPublishCallBack;
import com.belrerel.meeting.mine.setting.AddFadebackCallBack;

public class MyMeetingFragmentModel extends BaseModel {
    /**
     * Fetches sign-in information for one meeting. Unlike the other three methods, it reports
     * through AddFadebackCallBack.
     */
    public void getSigninfo(String meetId, final AddFadebackCallBack callBack) {

        getHttpService().getSigninfo(meetId).compose(new CommonTransformer<BaseBean<SigninInfo>>()).subscribe(new CommonObserver<BaseBean<SigninInfo>>(CM_Application.getInstance()) {
            @Override
            public void onNext(BaseBean<SigninInfo> o) {
                // super.onNext runs first, so CommonObserver's own handling of the item happens
                // before the callback is told anything.
                super.onNext(o);
                // Only the exact code 200 counts as success; for example, a 500 or a 401 both
                // reach onFailed with the body intact.
                if (o.getCode() == 200) {
                    callBack.onSuccess(o);
                } else {
                    callBack.onFailed(o);
                }
            }

            // No callback method is called here, so a caller waiting on onSuccess or onFailed gets
            // neither when the request ends in an error.
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // String.valueOf keeps a null message (getMessage can return null) from reaching
                // Log.e.
                Log.e("error", String.valueOf(e.getMessage()));
            }
        });
    }

    //根据会场id查询会议管理信息
    public void meetManageForid(String meetId, final MeetPublishCallBack callBack) {

        // Same request-and-split pattern as getSigninfo, but it reports through
        // MeetPublishCallBack and carries a MeetManage payload.
        getHttpService().meetManageForid(meetId).compose(new CommonTransformer<BaseBean<MeetManage>>()).subscribe(new CommonObserver<BaseBean<MeetManage>>(CM_Application.getInstance()) {
            @Override
            public void onNext(BaseBean<MeetManage> o) {
                super.onNext(o);
                if (o.getCode() == 200) {
                    callBack.onSuccess(o);
                } else {
                    callBack.onFailed(o);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                Log.e("error", String.valueOf(e.getMessage()));
            }
        });
    }




    //复制这个会议
    public void copyMeet(String meetId, final MeetPublishCallBack callBack) {

        // The server side of this is copyThisMeeting; the answer carries a MeetAllResponse that
        // the presenter hands to the view's copyMeetSuccess or copyMeetFailed.
        getHttpService().copyThisMeeting(meetId).compose(new CommonTransformer<BaseBean<MeetAllResponse>>()).subscribe(new CommonObserver<BaseBean<MeetAllResponse>>(CM_Application.getInstance()) {
            @Override
            public void onNext(BaseBean<MeetAllResponse> o) {
                super.onNext(o);
                if (o.getCode() == 200) {
                    callBack.onSuccess(o);
                } else {
                    callBack.onFailed(o);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                Log.e("error", String.valueOf(e.getMessage()));
            }
        });
    }

    //是否发短信
    public void setIsSendmsg(String meetId, String isValaidSendMsg, final MeetPublishCallBack callBack) {

        // isValaidSendMsg is sent to the server together with the meeting id exactly as given;
        // this method neither checks nor converts it, and a success carries only a String payload.
        getHttpService().setIsSendMsg(meetId, isValaidSendMsg).compose(new CommonTransformer<BaseBean<String>>()).subscribe(new CommonObserver<BaseBean<String>>(CM_Application.getInstance()) {
            @Override
            public void onNext(BaseBean<String> o) {
                super.onNext(o);
                if (o.getCode() == 200) {
                    callBack.onSuccess(o);
                } else {
                    callBack.onFailed(o);
                }
            }

            @Override
            public void onError(Throwable e) {
                // Logged under the same tag as the other three methods, so failures from all of
                // them appear together in the log.
                super.onError(e);
                Log.e("error", String.valueOf(e.getMessage()));
            }
        });
    }

}
