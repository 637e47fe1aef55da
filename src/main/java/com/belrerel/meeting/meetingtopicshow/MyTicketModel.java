/*
 * Sends the four ticket-screen HTTP requests and routes each result to a callback. Each request
 * follows the same chain: the service call, then CommonTransformer, then an anonymous observer
 * whose super method runs before any callback. A response body with code 200 goes to onSuccess,
 * and any other code goes to onFailed. getMeetShow and getMyTicket use CommonObserver1 with the
 * view and pass transport errors to DemoCallBack.onError. applyRefund and cancelapplyRefund use
 * CommonObserver without a view, and on a transport error they only log and call nothing on their
 * MeetPublishCallBack.
 */
package com.belrerel.meeting.meetingtopicshow;

import android.util.Log;

import com.belrerel.meeting.app.CM_Application;
import com.belrerel.meeting.base.BaseModel;
import com.belrerel.meeting.base.IBaseView;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.bean.Coupon;
import com.belrerel.meeting.bean.MeetingDetailsShow;
import com.belrerel.meeting.demomvp.DemoCallBack;
import com.belrerel.meeting.http.observe.CommonObserver;
import com.belrerel.meeting.http.observe.CommonObserver1;
import com.belrerel.meeting.http.transformer.CommonTransformer;
import com.belrerel.meeting.meetingtopicpublish.MeetPublishCallBack;

import java.util.Map;

public class MyTicketModel extends BaseModel {

    /**
     * The map goes to the service unchanged as the request parameters, and the view is handed to
     * CommonObserver1 together with the application instance.
     */
    public void getMeetShow(Map<String, Object> map, DemoCallBack callBack, IBaseView iBaseView) {
        getHttpService()
                .getMeetDetailForShow(map)
                .compose(new CommonTransformer<>())
                .subscribe(new CommonObserver1<BaseBean<MeetingDetailsShow>>(CM_Application.getInstance(), iBaseView) {
                    @Override
                    public void onNext(BaseBean<MeetingDetailsShow> data) {
                        // The base observer sees every response first, including the ones with a
                        // non-200 code.
                        super.onNext(data);

                        // Success is decided by the body's code, not by transport. For example, a
                        // body carrying code 500 still arrives here in onNext and is passed to
                        // onFailed.
                        if (data.getCode() == 200) {
                            callBack.onSuccess(data);
                        } else {
                            callBack.onFailed(data);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        callBack.onError(e);
                        // Runs after the callback has already run. String.valueOf keeps a null
                        // message (getMessage can return null) from reaching Log.e.
                        Log.e("error", String.valueOf(e.getMessage()));
                    }
                });
    }

    /**
     * Same flow as getMeetShow; the user id and meeting id are the two request arguments.
     */
    public void getMyTicket(String userId, String meetingId, DemoCallBack callBack, IBaseView iBaseView) {
        getHttpService()
                .getMyTicket(userId, meetingId)
                .compose(new CommonTransformer<>())
                .subscribe(new CommonObserver1<BaseBean<Coupon>>(CM_Application.getInstance(), iBaseView) {
                    @Override
                    public void onNext(BaseBean<Coupon> data) {
                        super.onNext(data);

                        if (data.getCode() == 200) {
                            callBack.onSuccess(data);
                        } else {
                            callBack.onFailed(data);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        callBack.onError(e);
                        Log.e("error", String.valueOf(e.getMessage()));
                    }
                });
    }


    /**
     * Uses a MeetPublishCallBack and a CommonObserver built without a view. Only onNext reaches
     * the callback, and the error path below only logs.
     */
    public void applyRefund(Map<String, Object> map, MeetPublishCallBack callBack) {
        getHttpService()
                .applyRefund(map)
                .compose(new CommonTransformer<>())
                .subscribe(new CommonObserver<BaseBean<String>>(CM_Application.getInstance()) {
                    @Override
                    public void onNext(BaseBean<String> data) {
                        super.onNext(data);

                        if (data.getCode() == 200) {
                            callBack.onSuccess(data);
                        } else {
                            callBack.onFailed(data);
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
     * Sends only the refund id. Otherwise it mirrors applyRefund, including an error path that
     * logs without calling back.
     */
    public void cancelapplyRefund(String refundId, MeetPublishCallBack callBack) {
        getHttpService()
                .cancelapplyRefund(refundId)
                .compose(new CommonTransformer<>())
                .subscribe(new CommonObserver<BaseBean<String>>(CM_Application.getInstance()) {
                    @Override
                    public void onNext(BaseBean<String> data) {
                        super.onNext(data);

                        if (data.getCode() == 200) {
                            callBack.onSuccess(data);
                        } else {
                            callBack.onFailed(data);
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
