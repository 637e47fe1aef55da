/*
 * Fetches one page of sign-in history for a meeting, either by enterprise id or by industry id,
 * and reports the outcome to a callback. Both methods follow the same path: the http service call
 * is composed with CommonTransformer, and a CommonObserver receives the response. Code 200 goes to
 * onSuccess; any other code goes to onFailed with the response itself.
 */
package com.belrerel.meeting.meetingtopicpublish.enterprisemeet;

import android.util.Log;

import com.belrerel.meeting.app.CM_Application;
import com.belrerel.meeting.base.BaseModel;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.http.observe.CommonObserver;
import com.belrerel.meeting.http.transformer.CommonTransformer;
import com.belrerel.meeting.meetingtopicpublish.enterprisemeet.entity.SignHistory;

public class SignHistoryModel extends BaseModel {
    public SignHistoryModel() {
    }

    /**
     * page and rows are passed to the service unchanged.
     */
    public void findEnterSignInfoByPage(int page, int rows, String meetingId, String enterId, CommonCallBack callBack) {
        this.getHttpService().findEnterSignInfoByPage(page, rows, meetingId, enterId).compose(new CommonTransformer<>()).subscribe(new CommonObserver<BaseBean<SignHistory>>(CM_Application.getInstance()) {
            @Override
            public void onNext(BaseBean<SignHistory> t) {
                super.onNext(t);
                // Only an exact 200 counts as success. A body with code 500, for example, reaches
                // onFailed carrying the server's own BaseBean, so the caller can still read its
                // message.
                if (t.getCode() == 200) {
                    callBack.onSuccess(t);
                } else {
                    callBack.onFailed(t);
                }

            }

            @Override
            public void onError(Throwable e) {
                // Transport errors are logged and reach the callback as onFailed with an empty
                // body.
                super.onError(e);
                callBack.onFailed(new BaseBean<SignHistory>());
                Log.e("error", String.valueOf(e.getMessage()));
            }
        });
    }

    /**
     * Same flow as findEnterSignInfoByPage, except the query is keyed by tranIndId instead of an
     * enterprise id.
     */
    public void findIndustrySignInfoByPage(int page, int rows, String meetingId, String tranIndId, CommonCallBack callBack) {
        this.getHttpService().findIndustrySignInfoByPage(page, rows, meetingId, tranIndId).compose(new CommonTransformer<>()).subscribe(new CommonObserver<BaseBean<SignHistory>>(CM_Application.getInstance()) {
            @Override
            public void onNext(BaseBean<SignHistory> t) {
                super.onNext(t);
                if (t.getCode() == 200) {
                    callBack.onSuccess(t);
                } else {
                    callBack.onFailed(t);
                }

            }

            @Override
            public void onError(Throwable e) {
                // Failure handling matches the enterprise variant: onFailed gets an empty
                // BaseBean. String.valueOf turns a null message into the text "null", so logging
                // does not fail.
                super.onError(e);
                callBack.onFailed(new BaseBean<SignHistory>());
                Log.e("error", String.valueOf(e.getMessage()));
            }
        });
    }
}
