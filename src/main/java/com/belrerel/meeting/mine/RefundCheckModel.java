/*
 * Sends the three refund-review HTTP requests through the base model's service. Each turns the
 * response into one callback: a response with code 200 goes to onSuccess, and any other code goes
 * to onFailed with the same body. The observers are built with the application instance, not an
 * activity.
 */
package com.belrerel.meeting.mine;

import android.util.Log;

import com.belrerel.meeting.app.CM_Application;
import com.belrerel.meeting.base.BaseModel;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.bean.ConfirmRefund;
import com.belrerel.meeting.bean.MeetManage;
import com.belrerel.meeting.bean.Refund;
import com.belrerel.meeting.http.observe.CommonObserver;
import com.belrerel.meeting.http.transformer.CommonTransformer;
import com.belrerel.meeting.meetingtopicpublish.MeetPublishCallBack;

public class RefundCheckModel extends BaseModel {
    public void confirmRefund(ConfirmRefund confirmRefund, final MeetPublishCallBack meetPublishCallBack){
        // CommonTransformer is applied before subscribing, and the response is handed to
        // MeetPublishCallBack.
        getHttpService().confirmRefund(confirmRefund)
                .compose(new CommonTransformer<BaseBean<String>>())
                .subscribe(new CommonObserver<BaseBean<String>>(CM_Application.getInstance()) {
                    @Override
                    public void onNext(BaseBean<String> stringBaseBean) {
                        // super.onNext runs before the code check, so the base observer's handling
                        // also applies to non-200 responses.
                        super.onNext(stringBaseBean);
                        // Compares only the numeric code; the message and data are passed through
                        // untouched.
                        if(stringBaseBean.getCode()==200){
                            meetPublishCallBack.onSuccess(stringBaseBean);
                        }else {
                            meetPublishCallBack.onFailed(stringBaseBean);
                        }
                    }

                    // Transport errors are reported through onFailed with an empty body, so the
                    // activity's onlyOne guard is cleared after such an error.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        meetPublishCallBack.onFailed(new BaseBean<String>());
                        Log.e("error",String.valueOf(e.getMessage()));
                    }
                });
    }
    public void meetManageForid(String str, final MeetPublishCallBack meetPublishCallBack){
        getHttpService().meetManageForid(str)
                .compose(new CommonTransformer<BaseBean<MeetManage>>())
                .subscribe(new CommonObserver<BaseBean<MeetManage>>(CM_Application.getInstance()) {
                    @Override
                    public void onNext(BaseBean<MeetManage> meetManageBaseBean) {
                        super.onNext(meetManageBaseBean);
                        if(meetManageBaseBean.getCode()==200){
                            meetPublishCallBack.onSuccess(meetManageBaseBean);
                        }else {
                            meetPublishCallBack.onFailed(meetManageBaseBean);
                        }
                    }

                    // On a transport error this only logs, so the callback receives neither
                    // onSuccess nor onFailed and the activity's list stays unchanged.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Log.e("error",String.valueOf(e.getMessage()));
                    }
                });
    }
    public void findMeetingRefundOrder(String str, final MeetPublishCallBack meetPublishCallBack){
        getHttpService().findMeetingRefundOrder(str)
                .compose(new CommonTransformer<BaseBean<Refund>>())
                .subscribe(new CommonObserver<BaseBean<Refund>>(CM_Application.getInstance()) {
                    @Override
                    public void onNext(BaseBean<Refund> refundBaseBean) {
                        super.onNext(refundBaseBean);
                        if(refundBaseBean.getCode()==200){
                            meetPublishCallBack.onSuccess(refundBaseBean);
                        }else {
                            meetPublishCallBack.onFailed(refundBaseBean);
                        }
                    }

                    // As in meetManageForid, an error is only logged and no callback is invoked.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Log.e("error",String.valueOf(e.getMessage()));
                    }
                });
    }
}
