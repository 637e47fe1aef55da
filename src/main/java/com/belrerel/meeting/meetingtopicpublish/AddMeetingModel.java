/*
 * Sends two requests for the meeting-publish flow: publishFourStep posts a CompanyType through
 * setMylocation, and getMeetidfirst asks for a meeting id. Each request passes through
 * CommonTransformer and is observed by a CommonObserver bound to the application instance. Replies
 * are sorted by code onto the caller's MeetPublishCallBack: 200 goes to onSuccess and every other
 * code goes to onFailed.
 */
package com.belrerel.meeting.meetingtopicpublish;

import android.util.Log;

import com.belrerel.meeting.app.CM_Application;
import com.belrerel.meeting.base.BaseModel;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.bean.CompanyType;
import com.belrerel.meeting.http.observe.CommonObserver;
import com.belrerel.meeting.http.transformer.CommonTransformer;

public class AddMeetingModel extends BaseModel {
    public void publishFourStep(CompanyType companyType, final MeetPublishCallBack callBack) {
        getHttpService().setMylocation(companyType).compose(new CommonTransformer<BaseBean<String>>()).subscribe(new CommonObserver<BaseBean<String>>(CM_Application.getInstance()) {
            @Override
            public void onError(Throwable e) {
                // Transport errors stop at the log, so the callback hears only about replies that
                // arrive.
                super.onError(e);
                Log.e("error", String.valueOf(e.getMessage())); }
            @Override
            public void onNext(BaseBean<String> stringBaseBean) {
                super.onNext(stringBaseBean);
                // Code and message are joined with no separator, so code 500 with message "fail"
                // is logged as "500fail".
                Log.e("huiyifour", stringBaseBean.getCode()+stringBaseBean.getMsg());
                // Only code 200 counts as success. Any other code, even 201, passes the reply to
                // onFailed so the caller can still read its message.
                if(stringBaseBean.getCode()==200){
                    callBack.onSuccess(stringBaseBean);
                }else {
                    callBack.onFailed(stringBaseBean);
                }
            }
        });
    }
    public void getMeetidfirst( final MeetPublishCallBack callBack) {
        getHttpService().getMeetidfirst().compose(new CommonTransformer<BaseBean<String>>()).subscribe(new CommonObserver<BaseBean<String>>(CM_Application.getInstance()) {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // A transport error still reaches the caller here, as onFailed with a fresh
                // BaseBean that carries no server data.
                callBack.onFailed(new BaseBean<String>());
                Log.e("error", String.valueOf(e.getMessage())); }
            @Override
            public void onNext(BaseBean<String> stringBaseBean) {
                super.onNext(stringBaseBean);
                if(stringBaseBean.getCode()==200){
                    callBack.onSuccess(stringBaseBean);
                }else {
                    callBack.onFailed(stringBaseBean);
                }
            }
        });
    }
}
