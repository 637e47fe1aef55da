/*
 * Sends the four person home page requests: getUserinfo, payAttention, cacenPayAttention and
 * getInfo. Each one passes through CommonTransformer and is received by a CommonObserver1 tied to
 * the application and the given view. A reply with code 200 goes to the callback's onSuccess, and
 * any other code goes to onFailed with the same reply. A transport error is passed to the base
 * observer and logged, but no callback method is called, so the caller gets no answer in that
 * case.
 */
package com.belrerel.meeting.main.activitys.mine;

import android.util.Log;

import com.belrerel.meeting.app.CM_Application;
import com.belrerel.meeting.base.BaseModel;
import com.belrerel.meeting.base.IBaseView;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.bean.PersonDetail;
import com.belrerel.meeting.http.observe.CommonObserver1;
import com.belrerel.meeting.http.transformer.CommonTransformer;
import com.belrerel.meeting.meetingtopicpublish.MeetPublishCallBack;
import com.belrerel.meeting.mine.setting.GetUserinfoCallBack;
import com.belrerel.meeting.responsebean.GetUserinfoResponse;

import java.util.Map;

public class PersonHomePageModel extends BaseModel {

    /**
     * Takes a GetUserinfoCallBack, not the MeetPublishCallBack that the other three requests take.
     */
    public void getUserinfo(String uid, final GetUserinfoCallBack callBack, IBaseView iBaseView) {
        getHttpService().getUserInfoByid(uid)
                .compose(new CommonTransformer<GetUserinfoResponse>())
                .subscribe(new CommonObserver1<GetUserinfoResponse>(CM_Application.getInstance(), iBaseView) {
                    @Override
                    public void onNext(GetUserinfoResponse getUserinfoResponse) {
                        super.onNext(getUserinfoResponse);
                        // Success means code 200; any other code passes the whole reply to
                        // onFailed so its code and message can be shown.
                        if (getUserinfoResponse.getCode() == 200)
                            callBack.onSuccess(getUserinfoResponse);
                        else
                            callBack.onFailed(getUserinfoResponse);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only the base observer and the log see the error; callBack is not
                        // invoked, unlike the guest list request, which sends an empty bean on
                        // error.
                        super.onError(e);
                        Log.e("error", String.valueOf(e.getMessage()));
                    }
                });
    }

    /**
     * Sends the given parameter map as it is; the reply body is a BaseBean of String.
     */
    public void payAttention(Map<String, Object> map, final MeetPublishCallBack callBack, IBaseView iBaseView) {
        getHttpService().payAttention(map)
                .compose(new CommonTransformer<BaseBean<String>>())
                .subscribe(new CommonObserver1<BaseBean<String>>(CM_Application.getInstance(), iBaseView) {
                    @Override
                    public void onNext(BaseBean<String> meetingGuestResponse) {
                        super.onNext(meetingGuestResponse);
                        if (meetingGuestResponse.getCode() == 200)
                            callBack.onSuccess(meetingGuestResponse);
                        else
                            callBack.onFailed(meetingGuestResponse);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Log.e("error", String.valueOf(e.getMessage()));
                    }
                });
    }

    /**
     * Passes uid and userId to cancelPayAttention in that order, so swapping the arguments changes
     * which ids the request sends.
     */
    public void cacenPayAttention(String uid, String userId, final MeetPublishCallBack callBack, IBaseView iBaseView) {
        getHttpService().cancelPayAttention(uid, userId)
                .compose(new CommonTransformer<BaseBean<String>>())
                .subscribe(new CommonObserver1<BaseBean<String>>(CM_Application.getInstance(), iBaseView) {
                    @Override
                    public void onNext(BaseBean<String> meetingGuestResponse) {
                        super.onNext(meetingGuestResponse);
                        if (meetingGuestResponse.getCode() == 200)
                            callBack.onSuccess(meetingGuestResponse);
                        else
                            callBack.onFailed(meetingGuestResponse);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Log.e("error", String.valueOf(e.getMessage()));
                    }
                });
    }

    /**
     * Gets the reply as a BaseBean of PersonDetail; the same rule applies, with code 200 going to
     * onSuccess and any other code going to onFailed.
     */
    public void getInfo(Map<String, Object> map, final MeetPublishCallBack callBack, IBaseView iBaseView) {
        getHttpService().getInfo(map)
                .compose(new CommonTransformer<BaseBean<PersonDetail>>())
                .subscribe(new CommonObserver1<BaseBean<PersonDetail>>(CM_Application.getInstance(), iBaseView) {
                    @Override
                    public void onNext(BaseBean<PersonDetail> meetingGuestResponse) {
                        super.onNext(meetingGuestResponse);
                        if (meetingGuestResponse.getCode() == 200)
                            callBack.onSuccess(meetingGuestResponse);
                        else
                            callBack.onFailed(meetingGuestResponse);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Log.e("error", String.valueOf(e.getMessage()));
                    }
                });
    }
}
