/*
 * Issues the enterprise meeting network requests. Each method takes the service call, applies
 * CommonTransformer, and subscribes with a CommonObserver built on the application instance. A
 * response whose code is 200 goes to the callback's onSuccess, and any other code goes to onFailed
 * with the same body. Transport errors are logged. Only addEnterpriseMeet and findMeetInfoByUser
 * also report them to the callback, so for the other two requests the caller gets neither callback
 * on such an error.
 */
package com.belrerel.meeting.meetingtopicpublish.enterprisemeet;

import android.util.Log;

import com.belrerel.meeting.app.CM_Application;
import com.belrerel.meeting.base.BaseModel;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.bean.enterprisebean.MeetInfoUserBean;
import com.belrerel.meeting.bean.enterprisebean.MeetinfoBean;
import com.belrerel.meeting.http.observe.CommonObserver;
import com.belrerel.meeting.http.transformer.CommonTransformer;
import com.belrerel.meeting.meetingtopicpublish.enterprisemeet.entity.Addenterprise;

import java.util.Map;

public class EnterpriseupdataModel extends BaseModel {
    /**
     * callBack is a raw CommonCallBack, so the typed body is passed without a compile-time type
     * check. The presenter supplies a CommonCallBack<BaseBean<MeetinfoBean>>.
     */
    public void findMeetDetailsEnterById(String mdId, String userId, CommonCallBack callBack) {

        getHttpService().findMeetDetailsEnterById(mdId, userId)
                .compose(new CommonTransformer<BaseBean<MeetinfoBean>>())
                .subscribe(new CommonObserver<BaseBean<MeetinfoBean>>(CM_Application.getInstance()) {
                    @Override
                    public void onNext(BaseBean<MeetinfoBean> beans) {
                        // super.onNext runs before the code check, so whatever the base observer
                        // does happens for both outcomes.
                        super.onNext(beans);
                        // Only 200 counts as success. For example, a body with code 500 reaches
                        // onFailed as the same body object.
                        if (beans.getCode() == 200) {
                            callBack.onSuccess(beans);
                        } else {
                            callBack.onFailed(beans);
                        }
                    }


                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // String.valueOf keeps a null message (getMessage can return null) from
                        // reaching Log.e.
                        Log.e("error", String.valueOf(e.getMessage()));
                    }
                });
    }

    /**
     * Asks the service to delete meeting mdId. The body type is Object, so the success path
     * carries no typed data.
     */
    public void deleteMeeting(String mdId, CommonCallBack callBack) {
        getHttpService().deleteMeeting(mdId)
                .compose(new CommonTransformer<BaseBean<Object>>())
                .subscribe(new CommonObserver<BaseBean<Object>>(CM_Application.getInstance()) {
                    @Override
                    public void onNext(BaseBean<Object> beans) {
                        super.onNext(beans);
                        if (beans.getCode() == 200) {
                            callBack.onSuccess(beans);
                        } else {
                            callBack.onFailed(beans);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // As with findMeetDetailsEnterById, the callback is not told about this
                        // error.
                        super.onError(e);
                        Log.e("error", String.valueOf(e.getMessage()));
                    }
                });
    }

    /**
     * The map is sent as the request as given; field names and values are the caller's
     * responsibility. A transport error goes to onFailed with an empty body.
     */
    public void addEnterpriseMeet(Map<String, Object> map, CommonCallBack callBack) {
        getHttpService().addEnterpriseMeet(map)
                .compose(new CommonTransformer<BaseBean<Addenterprise>>())
                .subscribe(new CommonObserver<BaseBean<Addenterprise>>(CM_Application.getInstance()) {
                    @Override
                    public void onNext(BaseBean<Addenterprise> beans) {
                        super.onNext(beans);
                        if (beans.getCode() == 200) {
                            callBack.onSuccess(beans);
                        } else {
                            callBack.onFailed(beans);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // An empty BaseBean is passed instead of null so that the presenter's null
                        // check lets the failure reach the view. Its code is whatever BaseBean's
                        // no-argument constructor leaves it.
                        callBack.onFailed(new BaseBean<Addenterprise>());
                        Log.e("error", String.valueOf(e.getMessage()));
                    }
                });
    }

    /**
     * Fetches the meeting info held for this user, reported through the same 200 or other code
     * split; a transport error goes to onFailed with an empty body.
     */
    public void findMeetInfoByUser(String userId, CommonCallBack callBack) {
        getHttpService().findMeetInfoByUser(userId)
                .compose(new CommonTransformer<BaseBean<MeetInfoUserBean>>())
                .subscribe(new CommonObserver<BaseBean<MeetInfoUserBean>>(CM_Application.getInstance()) {
                    @Override
                    public void onNext(BaseBean<MeetInfoUserBean> beans) {
                        super.onNext(beans);
                        if (beans.getCode() == 200) {
                            callBack.onSuccess(beans);
                        } else {
                            callBack.onFailed(beans);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // This is the same empty-body failure as in addEnterpriseMeet, reported
                        // before the error is logged.
                        callBack.onFailed(new BaseBean<MeetInfoUserBean>());
                        Log.e("error", String.valueOf(e.getMessage()));
                    }
                });
    }
}
