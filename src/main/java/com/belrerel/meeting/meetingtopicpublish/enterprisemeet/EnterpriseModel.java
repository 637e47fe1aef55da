/*
 * Wraps the HTTP service's user meeting-info lookup and its enterprise-meeting creation call. Both
 * calls are asynchronous and report through the CommonCallBack supplied by EnterprisePresenter.
 * Both methods follow one pattern: build the request, compose CommonTransformer, subscribe with a
 * CommonObserver on the application context, and then map the response onto the callback.
 */
package com.belrerel.meeting.meetingtopicpublish.enterprisemeet;

import android.util.Log;

import com.belrerel.meeting.app.CM_Application;
import com.belrerel.meeting.base.BaseModel;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.bean.enterprisebean.MeetInfoUserBean;
import com.belrerel.meeting.http.observe.CommonObserver;
import com.belrerel.meeting.http.transformer.CommonTransformer;
import com.belrerel.meeting.meetingtopicpublish.enterprisemeet.entity.Addenterprise;

import java.util.Map;

/**
 * Sends the two enterprise-meeting requests. A response with code 200 goes to onSuccess; any other
 * code goes to onFailed, and a transport error to onFailed with an empty body.
 */
public class EnterpriseModel extends BaseModel {

    public void findMeetInfoByUser(String userId, CommonCallBack callBack) {
        getHttpService().findMeetInfoByUser(userId)
                .compose(new CommonTransformer<>())
                .subscribe(new CommonObserver<BaseBean<MeetInfoUserBean>>(CM_Application.getInstance()) {
                    @Override
                    public void onNext(BaseBean<MeetInfoUserBean> t) {
                        // The base observer's onNext runs first for every response, whatever its
                        // code.
                        super.onNext(t);
                        // Only the exact code 200 counts as success; for example, a body with code
                        // 500 reaches onFailed unchanged, so failure handlers still receive the
                        // server's data.
                        if (t.getCode() == 200)
                            callBack.onSuccess(t);
                        else
                            callBack.onFailed(t);
                    }


                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Transport errors reach the callback as onFailed with an empty body.
                        // String.valueOf keeps a null message (getMessage can return null) from
                        // reaching Log.e.
                        callBack.onFailed(new BaseBean<MeetInfoUserBean>());
                        Log.e("error", String.valueOf(e.getMessage()));
                    }
                });

    }

    public void addEnterpriseMeet(Map<String,Object> params, CommonCallBack callBack) {
        // params goes to the service exactly as passed; its keys are the ones built by
        // EnterpriseActivity.
        getHttpService().addEnterpriseMeet(params)
                .compose(new CommonTransformer<>())
                .subscribe(new CommonObserver<BaseBean<Addenterprise>>(CM_Application.getInstance()) {
                    @Override
                    public void onNext(BaseBean<Addenterprise> t) {
                        super.onNext(t);
                        if (t.getCode() == 200)
                            callBack.onSuccess(t);
                        else
                            callBack.onFailed(t);
                    }


                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // The empty body is non-null, so it passes the presenter's null check, and
                        // the view's failure method still runs after a transport error.
                        callBack.onFailed(new BaseBean<Addenterprise>());
                        Log.e("error", String.valueOf(e.getMessage()));
                    }
                });
    }
}
