/*
 * Wraps three HTTP service calls that return lists of Invatehistory records. Each method takes the
 * service call, composes it with CommonTransformer and subscribes with a CommonObserver bound to
 * the application instance. A reply with code 200 goes to callBack.onSuccess and any other code to
 * callBack.onFailed. When the stream errors, onError here only logs the message and calls neither
 * callback method.
 */
package com.belrerel.meeting.meetingtopicpublish.enterprisemeet;

import android.util.Log;

import com.belrerel.meeting.app.CM_Application;
import com.belrerel.meeting.base.BaseModel;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.http.observe.CommonObserver;
import com.belrerel.meeting.http.transformer.CommonTransformer;
import com.belrerel.meeting.meetingtopicpublish.enterprisemeet.entity.Invatehistory;

import java.util.List;

public class InvateHistoryModel extends BaseModel {

    /**
     * Fetches invitations for a user and meeting filtered by joinStatus, with no paging
     * parameters.
     */
    public void findInvitations(String userid, String mdId, String joinStatus, CommonCallBack callBack) {
        getHttpService().findInvitations(userid, mdId, joinStatus)
                .compose(new CommonTransformer<BaseBean<List<Invatehistory>>>())
                .subscribe(new CommonObserver<BaseBean<List<Invatehistory>>>(CM_Application.getInstance()) {
                    @Override
                    public void onNext(BaseBean<List<Invatehistory>> t) {
                        super.onNext(t);
                        // Success is decided by the body's code alone. A reply with any other code
                        // still reaches the caller, through onFailed with the full bean.
                        if (t.getCode() == 200) {
                            callBack.onSuccess(t);
                        } else {
                            callBack.onFailed(t);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // String.valueOf turns a null message into the text "null" before logging.
                        Log.e("error", String.valueOf(e.getMessage()));
                    }

                });
    }

    /**
     * Fetches one page of purchase records for a user and meeting, with no status filter. The
     * reply is routed by code as in findInvitations.
     */
    public void findBuyRecordPage(String userId, String mdId, int page, int pageSize, CommonCallBack callBack) {
        getHttpService().findBuyRecordPage(userId, mdId, page, pageSize)
                .compose(new CommonTransformer<BaseBean<List<Invatehistory>>>())
                .subscribe(new CommonObserver<BaseBean<List<Invatehistory>>>(CM_Application.getInstance()) {
                    @Override
                    public void onNext(BaseBean<List<Invatehistory>> t) {
                        super.onNext(t);
                        if (t.getCode() == 200) {
                            callBack.onSuccess(t);
                        } else {
                            callBack.onFailed(t);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Log.e("error", String.valueOf(e.getMessage()));
                    }

                });
    }

    /**
     * Paged variant of findInvitations that passes page and pageSize through to the service
     * unchanged. The reply is routed the same way.
     */
    public void findInviteRecordPage(String userId, String mdId, String joinStatus, int page, int pageSize, CommonCallBack callBack) {
        getHttpService().findInviteRecordPage(userId, mdId, joinStatus, page, pageSize)
                .compose(new CommonTransformer<BaseBean<List<Invatehistory>>>())
                .subscribe(new CommonObserver<BaseBean<List<Invatehistory>>>(CM_Application.getInstance()) {
                    @Override
                    public void onNext(BaseBean<List<Invatehistory>> t) {
                        super.onNext(t);
                        if (t.getCode() == 200) {
                            callBack.onSuccess(t);
                        } else {
                            callBack.onFailed(t);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Log.e("error", String.valueOf(e.getMessage()));
                    }

                });
    }
}
