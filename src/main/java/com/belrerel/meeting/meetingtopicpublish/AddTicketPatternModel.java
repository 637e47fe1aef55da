/*
 * Sends a meeting's ticket setup, and a request for the pending meeting id, through the shared
 * HTTP service and turns each reply into a callback. Both methods subscribe and return at once.
 * The outcome arrives later on the callback passed in, which the presenter supplies.
 */
package com.belrerel.meeting.meetingtopicpublish;

import android.util.Log;

import com.belrerel.meeting.app.CM_Application;
import com.belrerel.meeting.base.BaseModel;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.bean.MeetingTicket;
import com.belrerel.meeting.http.observe.CommonObserver;
import com.belrerel.meeting.http.transformer.CommonTransformer;

/**
 * Each request reports a response through the callback by its code; a transport error is logged
 * and reported to onFailed with no body.
 */
public class AddTicketPatternModel extends BaseModel {

    /**
     * The meeting is passed whole to setTickctType, and the reply carries a String payload inside
     * BaseBean.
     */
    public void publishThirdStep(MeetingTicket meeting, final MeetPublishCallBack callBack) {

        getHttpService()
                .setTickctType(meeting)
                .compose(new CommonTransformer<BaseBean<String>>())
                .subscribe(new CommonObserver<BaseBean<String>>(CM_Application.getInstance()) {

                    @Override
                    public void onNext(BaseBean<String> baseBean) {
                        super.onNext(baseBean);
                        // Code and message are logged joined with no separator, so code 200 with
                        // message "ok" logs as "200ok".
                        Log.e("huiyithird", baseBean.getCode() + baseBean.getMsg());
                        // Only code 200 counts as success. Any other code, such as 500, still
                        // hands the full body to onFailed so the caller can read its message.
                        if (baseBean.getCode()==200){
                            callBack.onSuccess(baseBean);

                        }else {
                            callBack.onFailed(baseBean);
                        }
                    }

                    // A transport error reaches the callback as onFailed with no body.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        callBack.onFailed(null);
                        Log.e("error", String.valueOf(e.getMessage()));
                    }
                });
    }

    //获取发布会议id
    public void getMeetidfirst(final MeetPublishCallBack callBack){
        // The request takes no arguments, the id comes back as the String payload, and the same
        // code-200 rule as publishThirdStep splits success from failure.
        getHttpService()
                .getMeetidfirst()
                .compose(new CommonTransformer<BaseBean<String>>())
                .subscribe(new CommonObserver<BaseBean<String>>(CM_Application.getInstance()) {
                    @Override
                    public void onNext(BaseBean<String> baseBean) {
                        super.onNext(baseBean);
                        if (baseBean.getCode()==200){
                            callBack.onSuccess(baseBean);
                        }else {
                            callBack.onFailed(baseBean);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // As with publishThirdStep, callers must accept a null body here.
                        callBack.onFailed(null);
                        Log.e("error",String.valueOf(e.getMessage()));
                    }
                });
    }
}
