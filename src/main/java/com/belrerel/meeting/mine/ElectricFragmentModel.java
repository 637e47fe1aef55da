/*
 * Requests the electronic ticket for one meeting through the shared HTTP service and reports the
 * result to a MeetPublishCallBack. The response passes through CommonTransformer, then an observer
 * tied to the application instance sends a body with code 200 to onSuccess and any other code to
 * onFailed.
 */
package com.belrerel.meeting.mine;

import android.util.Log;

import com.belrerel.meeting.app.CM_Application;
import com.belrerel.meeting.base.BaseModel;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.bean.ETicket;
import com.belrerel.meeting.http.observe.CommonObserver;
import com.belrerel.meeting.http.transformer.CommonTransformer;
import com.belrerel.meeting.meetingtopicpublish.MeetPublishCallBack;

public class ElectricFragmentModel extends BaseModel {
    public void getMyTicket(String meetingGuid, String authorization, final MeetPublishCallBack callBack){
        getHttpService().electTicket(meetingGuid,authorization)
                .compose(new CommonTransformer<BaseBean<ETicket>>())
                .subscribe(new CommonObserver<BaseBean<ETicket>>(CM_Application.getInstance()) {
                    @Override
                    public void onNext(BaseBean<ETicket> tModel) {
                        // The base observer's handling runs before the callback is told anything.
                        super.onNext(tModel);

                        // Only an exact 200 counts as success; a body with code 500 still arrives
                        // through onNext but is routed to onFailed.
                        if (tModel.getCode() == 200){
                            callBack.onSuccess(tModel);
                        }else {
                            callBack.onFailed(tModel);
                        }
                    }

                    // Transport errors reach onFailed with an empty bean.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // The fresh bean is never null, so callers that guard on a null bean still
                        // receive the failure.
                        callBack.onFailed(new BaseBean<ETicket>());
                        Log.e("error",String.valueOf(e.getMessage()));
                    }
                });
    }
}
