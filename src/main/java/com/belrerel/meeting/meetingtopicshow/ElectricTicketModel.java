/*
 * Fetches an electronic ticket over HTTP and passes the result to a callback. The request goes
 * through CommonTransformer and then a CommonObserver bound to the application context. The
 * response code decides between onSuccess and onFailed, and transport errors go to onFailed too.
 */
package com.belrerel.meeting.meetingtopicshow;

import android.util.Log;

import com.belrerel.meeting.app.CM_Application;
import com.belrerel.meeting.base.BaseModel;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.bean.ETicket;
import com.belrerel.meeting.http.observe.CommonObserver;
import com.belrerel.meeting.http.transformer.CommonTransformer;
import com.belrerel.meeting.meetingtopicpublish.MeetPublishCallBack;

public class ElectricTicketModel extends BaseModel {

    /**
     * Arguments go to electTicket in the order meetId, userId. callBack must be non-null, because
     * it is called without a check.
     */
    public void getMyTicket(String meetId, String userId, final MeetPublishCallBack callBack) {
        getHttpService().electTicket(meetId, userId)
                .compose(new CommonTransformer<BaseBean<ETicket>>())
                .subscribe(new CommonObserver<BaseBean<ETicket>>(CM_Application.getInstance()) {
                    @Override
                    public void onNext(BaseBean<ETicket> baseBean) {
                        super.onNext(baseBean);
                        // Only code 200 counts as success; a bean with code 500, for example,
                        // still arrives through onNext but is handed to onFailed.
                        if (baseBean.getCode() == 200) {
                            callBack.onSuccess(baseBean);
                        } else {
                            callBack.onFailed(baseBean);
                        }
                    }

                    // Network or parse errors reach onFailed with an empty bean.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        callBack.onFailed(new BaseBean<ETicket>());
                        Log.e("error", String.valueOf(e.getMessage()));
                    }
                });
    }
}
