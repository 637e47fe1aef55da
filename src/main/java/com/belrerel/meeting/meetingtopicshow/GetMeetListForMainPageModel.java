/*
 * Issues the main page's four meeting requests through the shared HTTP service and reports each
 * reply to the caller's callback. Every request goes through CommonTransformer, and the reply's
 * code picks the path: 200 goes to onSuccess, any other code to onFailed with the same bean. The
 * three list requests subscribe with CommonObserver1, which also receives the caller's IBaseView.
 * The details request uses CommonObserver, which gets only the application. Thrown errors are
 * handled differently per request, as noted at each onError.
 */
package com.belrerel.meeting.meetingtopicshow;

import com.belrerel.meeting.app.CM_Application;
import com.belrerel.meeting.base.BaseModel;
import com.belrerel.meeting.base.IBaseView;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.bean.MeetingDetailsShow;
import com.belrerel.meeting.bean.MeetingShowConditions;
import com.belrerel.meeting.demomvp.DemoCallBack;
import com.belrerel.meeting.http.observe.CommonObserver;
import com.belrerel.meeting.http.observe.CommonObserver1;
import com.belrerel.meeting.http.transformer.CommonTransformer;
import com.belrerel.meeting.meetingtopicpublish.DraftCallBack;
import com.belrerel.meeting.meetingtopicpublish.MeetPublishCallBack;

import java.util.Map;

public class GetMeetListForMainPageModel extends BaseModel {

    /**
     * Fetches the main page meeting list; iBaseView is handed to the observer, not to the
     * callback, and the callback is raw-typed, so beans reach it unchecked.
     */
    public void getMeetList(Map<String, Object> params, final DraftCallBack callBack, final IBaseView iBaseView) {
        getHttpService().getMeetListForMainPage(params)
                .compose(new CommonTransformer<BaseBean<MeetingShowConditions>>())
                .subscribe(new CommonObserver1<BaseBean<MeetingShowConditions>>(CM_Application.getInstance(), iBaseView) {
                    @Override
                    public void onNext(BaseBean<MeetingShowConditions> meetListBean) {
                        super.onNext(meetListBean);
                        if (meetListBean.getCode() == 200) {
                            callBack.onSuccess(meetListBean);
                        } else {
                            callBack.onFailed(meetListBean);
                        }

                    }

                    // On a thrown error only the base observer's onError runs; neither callback
                    // method is called, so the caller gets no reply from this method.
                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);

                    }
                });
    }

    /**
     * Same flow as getMeetList, sent to the attention-or-love endpoint.
     */
    public void getAttentionMeetList(Map<String, Object> params, final DraftCallBack callBack, final IBaseView iBaseView) {
        getHttpService().getAttentionOrLoveMeetList(params)
                .compose(new CommonTransformer<BaseBean<MeetingShowConditions>>())
                .subscribe(new CommonObserver1<BaseBean<MeetingShowConditions>>(CM_Application.getInstance(), iBaseView) {
                    @Override
                    public void onNext(BaseBean<MeetingShowConditions>  meetListBean) {
                        super.onNext(meetListBean);
                        if (meetListBean.getCode() == 200) {
                            callBack.onSuccess(meetListBean);
                        } else {
                            callBack.onFailed(meetListBean);
                        }

                    }

                    // As in getMeetList, a thrown error does not reach the callback.
                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);

                    }
                });
    }

    /**
     * Takes a DemoCallBack instead of a DraftCallBack; its onError is the only callback method in
     * this class that receives thrown errors.
     */
    public void getGoodMeetList(Map<String, Object> params, final DemoCallBack callBack, final IBaseView iBaseView) {
        getHttpService().getMoreGoodMeet(params)
                .compose(new CommonTransformer<BaseBean<MeetingShowConditions>>())
                .subscribe(new CommonObserver1<BaseBean<MeetingShowConditions>>(CM_Application.getInstance(), iBaseView) {
                    @Override
                    public void onNext(BaseBean<MeetingShowConditions>  meetListBean) {
                        super.onNext(meetListBean);
                        if (meetListBean.getCode() == 200) {
                            callBack.onSuccess(meetListBean);
                        } else {
                            callBack.onFailed(meetListBean);
                        }

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        // The throwable is passed on unchanged, after the base observer has
                        // handled it.
                        callBack.onError(throwable);

                    }
                });
    }

    /**
     * Uses CommonObserver without a view and reports to a MeetPublishCallBack; unlike the list
     * requests, the caller passes no IBaseView.
     */
    public void getMeetShow(Map<String, Object> params, final MeetPublishCallBack callBack) {
        getHttpService().getMeetDetailForShow(params)
                .compose(new CommonTransformer<BaseBean<MeetingDetailsShow>>())
                .subscribe(new CommonObserver<BaseBean<MeetingDetailsShow>>(CM_Application.getInstance()) {
                    @Override
                    public void onNext(BaseBean<MeetingDetailsShow> meetListBean) {
                        super.onNext(meetListBean);
                        if (meetListBean.getCode() == 200) {
                            callBack.onSuccess(meetListBean);
                        } else {
                            callBack.onFailed(meetListBean);
                        }

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        // A thrown error becomes onFailed with a new empty bean, so callers see
                        // every failure through one method. That bean's code and message are
                        // whatever a freshly built BaseBean holds.
                        callBack.onFailed(new BaseBean<MeetingDetailsShow>());
                    }
                });
    }
}
