/*
 * Sends the host organisation list to the server and fetches an id for a new record, reporting
 * each outcome through a MeetPublishCallBack.
 */
package com.belrerel.meeting.meetingtopicpublish;

import android.util.Log;

import com.belrerel.meeting.app.CM_Application;
import com.belrerel.meeting.base.BaseModel;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.bean.CompanyType;
import com.belrerel.meeting.http.observe.CommonObserver;
import com.belrerel.meeting.http.transformer.CommonTransformer;

/**
 * Network calls for the host organisation step. Only server code 200 counts as success; network
 * errors are logged and reach onFailed, with no body in publishFourStep and an empty body in
 * getMeetidfirst.
 */
public class AddMeetingHoldModel extends BaseModel {
    public void publishFourStep(CompanyType workUnit, MeetPublishCallBack callBack) {
        // The request goes through CommonTransformer and CommonObserver, whose onNext/onError are
        // called first so their shared handling still runs before the callback.
        getHttpService().setCustomecompany(workUnit).compose(new CommonTransformer<>()).subscribe(new CommonObserver<BaseBean<String>>(CM_Application.getInstance()) {
            @Override
            public void onNext(BaseBean<String> orderInfoBean) {
                super.onNext(orderInfoBean);
                Log.e("huiyifour",orderInfoBean.getCode()+orderInfoBean.getMsg());
                if (orderInfoBean.getCode()==200){
                    callBack.onSuccess(orderInfoBean);
                }else {
                    callBack.onFailed(orderInfoBean);
                }
            }
            @Override
            public void onError(Throwable t) {
                // Transport errors reach the callback as onFailed with no body.
                super.onError(t);
                callBack.onFailed(null);
                Log.e("error",String.valueOf(t.getMessage()));
            }
        });
    }
    /**
     * Requests a new id; the presenter reads it from the returned body's data.
     */
    public void getMeetidfirst( MeetPublishCallBack callBack) {
        getHttpService().getMeetidfirst().compose(new CommonTransformer<>()).subscribe(new CommonObserver<BaseBean<String>>(CM_Application.getInstance()) {
            @Override
            public void onNext(BaseBean<String> orderInfoBean) {
                super.onNext(orderInfoBean);
                if (orderInfoBean.getCode()==200){
                    callBack.onSuccess(orderInfoBean);
                }else {
                    callBack.onFailed(orderInfoBean);
                }
            }
            @Override
            public void onError(Throwable t) {
                super.onError(t);
                // Unlike publishFourStep, an empty body is passed here, so the presenter's
                // non-null check lets it through to getMeetidfirstFailed.
                callBack.onFailed(new BaseBean<String>());
                Log.e("error",String.valueOf(t.getMessage()));
            }
        });
    }
}
