/*
 * Runs the six authorization requests over the shared HTTP service. Each method issues one call,
 * applies the common transformer, and subscribes an observer built with the application context.
 * The observer's onNext splits the answer by its code: 200 goes to callBack.onSuccess and any
 * other code to callBack.onFailed. Transport errors go to the base observer's onError and, in five
 * of the six methods, to the log. The callback parameter is raw-typed, so the presenter's generic
 * callback receives the response without a compile-time type check.
 */
package com.belrerel.meeting.meetingtopicpublish;

import android.util.Log;

import com.belrerel.meeting.app.CM_Application;
import com.belrerel.meeting.base.BaseModel;
import com.belrerel.meeting.bean.AccreditBean;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.http.observe.CommonObserver;
import com.belrerel.meeting.http.transformer.CommonTransformer;

import java.util.List;
import java.util.Map;

public class AccreditModel extends BaseModel {

    /**
     * Nothing is returned here. The result only arrives later through callBack, once the
     * subscription delivers a response.
     */
    public void getAccreditList(Map<String, Object> params, MeetPublishCallBack callBack) {
        getHttpService()
                .getAccreditList(params)
                .compose(new CommonTransformer<>())
                .subscribe(new CommonObserver<BaseBean<List<AccreditBean>>>(CM_Application.getInstance()) {
                    @Override
                    public void onNext(BaseBean<List<AccreditBean>> tBaseData) {
                        // The base observer's onNext runs first, so whatever handling
                        // CommonObserver applies to every response happens before the callback
                        // runs.
                        super.onNext(tBaseData);
                        // Only an exact code of 200 counts as success. For example, a response
                        // with code 201 or 500 goes to onFailed with the same bean.
                        if (tBaseData.getCode() == 200) {
                            callBack.onSuccess(tBaseData);
                        } else {
                            callBack.onFailed(tBaseData);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors never reach the callback, so the presenter and view get neither
                        // onSuccess nor onFailed when the request itself fails.
                        super.onError(e);
                        // Log.e needs a non-null message, so the exception message is turned into
                        // a string first.
                        Log.e("error", String.valueOf(e.getMessage()));
                    }
                });
    }

    /**
     * The whole list goes in one request, and the reply payload is a string rather than a list.
     */
    public void addAccredit(List<AccreditBean> params, MeetPublishCallBack callBack) {
        getHttpService()
                .addAccredit(params)
                .compose(new CommonTransformer<>())
                .subscribe(new CommonObserver<BaseBean<String>>(CM_Application.getInstance()) {
                    @Override
                    public void onNext(BaseBean<String> tBaseData) {
                        super.onNext(tBaseData);
                        if (tBaseData.getCode() == 200) {
                            callBack.onSuccess(tBaseData);
                        } else {
                            callBack.onFailed(tBaseData);
                        }
                    }

                    // Here the error only reaches the base observer. Nothing is logged, unlike the
                    // other five requests.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    public void deleteAccredit(Map<String, Object> params, MeetPublishCallBack callBack) {
        getHttpService()
                .deleteAccredit(params)
                .compose(new CommonTransformer<>())
                .subscribe(new CommonObserver<BaseBean<String>>(CM_Application.getInstance()) {
                    @Override
                    public void onNext(BaseBean<String> tBaseData) {
                        super.onNext(tBaseData);
                        if (tBaseData.getCode() == 200) {
                            callBack.onSuccess(tBaseData);
                        } else {
                            callBack.onFailed(tBaseData);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Same logging as getAccreditList. Because the message goes through
                        // String.valueOf, a null message prints as the text null.
                        Log.e("error", String.valueOf(e.getMessage()));
                    }
                });
    }

    /**
     * The query sends a single string to the service instead of a parameter map. The reply is
     * handled exactly as in getAccreditList.
     */
    public void getPlaceAccreditList(String params, MeetPublishCallBack callBack) {
        getHttpService()
                .getPlaceAccreditList(params)
                .compose(new CommonTransformer<>())
                .subscribe(new CommonObserver<BaseBean<List<AccreditBean>>>(CM_Application.getInstance()) {
                    @Override
                    public void onNext(BaseBean<List<AccreditBean>> tBaseData) {
                        super.onNext(tBaseData);
                        if (tBaseData.getCode() == 200) {
                            callBack.onSuccess(tBaseData);
                        } else {
                            callBack.onFailed(tBaseData);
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
     * Mirrors addAccredit but calls the place endpoint. The list is sent whole, and a non-200 code
     * is reported through onFailed.
     */
    public void addPlaceAccredit(List<AccreditBean> params, MeetPublishCallBack callBack) {
        getHttpService()
                .addPlaceAccredit(params)
                .compose(new CommonTransformer<>())
                .subscribe(new CommonObserver<BaseBean<String>>(CM_Application.getInstance()) {
                    @Override
                    public void onNext(BaseBean<String> tBaseData) {
                        super.onNext(tBaseData);
                        if (tBaseData.getCode() == 200) {
                            callBack.onSuccess(tBaseData);
                        } else {
                            callBack.onFailed(tBaseData);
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
     * Mirrors deleteAccredit against the place endpoint. The params map is passed to the service
     * unchanged.
     */
    public void deletePlaceAccredit(Map<String, Object> params, MeetPublishCallBack callBack) {
        getHttpService()
                .deletePlaceAccredit(params)
                .compose(new CommonTransformer<>())
                .subscribe(new CommonObserver<BaseBean<String>>(CM_Application.getInstance()) {
                    @Override
                    public void onNext(BaseBean<String> tBaseData) {
                        super.onNext(tBaseData);
                        if (tBaseData.getCode() == 200) {
                            callBack.onSuccess(tBaseData);
                        } else {
                            callBack.onFailed(tBaseData);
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
