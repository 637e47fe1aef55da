/*
 * Runs the meeting-detail screen's server requests. Each public method calls one endpoint from
 * getHttpService(), passes the response through CommonTransformer and subscribes an anonymous
 * observer tied to the application instance. Each onNext first calls the base observer, then
 * compares the body's status code with 200 and hands the same object to the callback's onSuccess
 * or onFailed. Transport errors are handled in three ways: most methods leave them to the base
 * observer alone, the good-meeting and comment lists turn them into onFailed with an empty
 * BaseBean, and the two detail loaders forward them to DemoCallBack.onError.
 */
package com.belrerel.meeting.meetingtopicshow;

import com.belrerel.meeting.app.CM_Application;
import com.belrerel.meeting.base.BaseModel;
import com.belrerel.meeting.base.IBaseView;
import com.belrerel.meeting.bean.AliConfig;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.bean.MeetingCommentShow;
import com.belrerel.meeting.bean.MeetingDetailsShow;
import com.belrerel.meeting.bean.MeetingShowConditions;
import com.belrerel.meeting.bean.OrderPersonList;
import com.belrerel.meeting.bean.place.SiteListBean;
import com.belrerel.meeting.demomvp.DemoCallBack;
import com.belrerel.meeting.http.observe.CommonObserver;
import com.belrerel.meeting.http.observe.CommonObserver1;
import com.belrerel.meeting.http.transformer.CommonTransformer;
import com.belrerel.meeting.meetingtopicpublish.DraftCallBack;
import com.belrerel.meeting.meetingtopicpublish.MeetPublishCallBack;
import com.belrerel.meeting.mine.setting.AddFadebackCallBack;

import java.util.Map;

/**
 * Has no fields, so each instance is stateless and its methods can be called in any order.
 * MeetDetailPresenter builds a new instance for every request.
 */
public class MeetDetailModel extends BaseModel {
    /**
     * Fetches an upload configuration for a file name. The response is a bare AliConfig, not a
     * BaseBean, so success is judged by getStatusCode() instead of getCode().
     */
    public void fileUpladGetConfig(String filename, AddFadebackCallBack callBack){
        getHttpService()
                .fileUploadGetConfig(filename)
                .compose(new CommonTransformer<AliConfig>())
                .subscribe(new CommonObserver<AliConfig>(CM_Application.getInstance()) {
                    @Override
                    public void onNext(AliConfig aliConfig) {
                        // The base observer sees every response before the callback does, whatever
                        // its status code.
                        super.onNext(aliConfig);
                        // Only an exact 200 counts as success. For example, a body with status 200
                        // goes to onSuccess, and a body with 500 goes to onFailed as the same
                        // AliConfig instance, so the caller can still read its fields.
                        if (aliConfig.getStatusCode() == 200) {
                            callBack.onSuccess(aliConfig);
                        } else {
                            callBack.onFailed(aliConfig);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On a transport error only the base observer acts. AddFadebackCallBack
                        // gets neither onSuccess nor onFailed, so a caller waiting on it receives
                        // no answer.
                        super.onError(e);
                    }
                });
    }
    /**
     * Sends the raw body string to the publishMeet endpoint and returns the server's
     * BaseBean<String> through MeetPublishCallBack.
     */
    public void getMeetId(String body, MeetPublishCallBack callBack){
        getHttpService()
                .publishMeet(body)
                .compose(new CommonTransformer<BaseBean<String>>())
                .subscribe(new CommonObserver<BaseBean<String>>(CM_Application.getInstance()) {
                    @Override
                    public void onNext(BaseBean<String> stringBaseBean) {
                        super.onNext(stringBaseBean);
                        // A 200 code routes the bean to onSuccess. Any other code routes the same
                        // bean to onFailed.
                        if (stringBaseBean.getCode() == 200){
                            callBack.onSuccess(stringBaseBean);
                        } else {
                            callBack.onFailed(stringBaseBean);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }
    /**
     * Loads the good-meeting list with the given query parameters. This is one of the two methods
     * whose callback always hears back, even when the request fails in transport.
     */
    public void getGoodMeetList(Map<String,Object> params, DraftCallBack callBack){
        getHttpService()
                .getMoreGoodMeet(params)
                .compose(new CommonTransformer<BaseBean<MeetingShowConditions>>())
                .subscribe(new CommonObserver<BaseBean<MeetingShowConditions>>(CM_Application.getInstance()) {
                    @Override
                    public void onNext(BaseBean<MeetingShowConditions> meetingShowConditionsBaseBean) {
                        super.onNext(meetingShowConditionsBaseBean);
                        if (meetingShowConditionsBaseBean.getCode() == 200){
                            callBack.onSuccess(meetingShowConditionsBaseBean);
                        } else {
                            callBack.onFailed(meetingShowConditionsBaseBean);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Turns a transport error into onFailed with a newly built, empty
                        // BaseBean. Because the bean is non-null, the presenter's null check
                        // passes and the view's failure handler still runs.
                        callBack.onFailed(new BaseBean<MeetingShowConditions>());
                    }
                });
    }
    /**
     * Loads recommended places with the given parameters and reports a 200 or non-200 body through
     * DraftCallBack.
     */
    public void getRecommandPlaceList(Map<String,Object> param, DraftCallBack callBack){
        getHttpService()
                .getRecommanPlaceList(param)
                .compose(new CommonTransformer<BaseBean<SiteListBean>>())
                .subscribe(new CommonObserver<BaseBean<SiteListBean>>(CM_Application.getInstance()) {
                    @Override
                    public void onNext(BaseBean<SiteListBean> siteListBeanBaseBean) {
                        super.onNext(siteListBeanBaseBean);
                        if (siteListBeanBaseBean.getCode() == 200) {
                            callBack.onSuccess(siteListBeanBaseBean);
                        } else {
                            callBack.onFailed(siteListBeanBaseBean);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Unlike getGoodMeetList, a transport error here does not reach the
                        // callback.
                        super.onError(e);
                    }
                });
    }
    /**
     * Fetches the apply list as a BaseBean<OrderPersonList>. On a transport error the callback is
     * not called.
     */
    public void getApplyList(Map<String,Object> param, DraftCallBack callBack){
        getHttpService()
                .getApplyList(param)
                .compose(new CommonTransformer<BaseBean<OrderPersonList>>())
                .subscribe(new CommonObserver<BaseBean<OrderPersonList>>(CM_Application.getInstance()) {
                    @Override
                    public void onNext(BaseBean<OrderPersonList> orderPersonListBaseBean) {
                        super.onNext(orderPersonListBaseBean);
                        if (orderPersonListBaseBean.getCode() == 200) {
                            callBack.onSuccess(orderPersonListBaseBean);
                        } else {
                            callBack.onFailed(orderPersonListBaseBean);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }
    /**
     * Fetches the comment list. It has the same error contract as getGoodMeetList: a transport
     * error becomes onFailed with an empty bean.
     */
    public void getCommentList(Map<String,Object> param, DraftCallBack callBack){
        getHttpService()
                .getCommentList(param)
                .compose(new CommonTransformer<BaseBean<MeetingCommentShow>>())
                .subscribe(new CommonObserver<BaseBean<MeetingCommentShow>>(CM_Application.getInstance()) {
                    @Override
                    public void onNext(BaseBean<MeetingCommentShow> meetingCommentShowBaseBean) {
                        super.onNext(meetingCommentShowBaseBean);
                        if (meetingCommentShowBaseBean.getCode() == 200) {
                            callBack.onSuccess(meetingCommentShowBaseBean);
                        } else {
                            callBack.onFailed(meetingCommentShowBaseBean);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        callBack.onFailed(new BaseBean<MeetingCommentShow>());
                    }
                });
    }
    /**
     * Loads meeting details. It uses CommonObserver1, which also receives the view, so the
     * observer base can act on the screen itself. The view must be passed in by the caller.
     */
    public void getMeetShow(Map<String,Object> param,DemoCallBack callBack, IBaseView iv){
        getHttpService()
                .getMeetDetailForShow(param)
                .compose(new CommonTransformer<BaseBean<MeetingDetailsShow>>())
                .subscribe(new CommonObserver1<BaseBean<MeetingDetailsShow>>(CM_Application.getInstance(),iv) {
                    @Override
                    public void onNext(BaseBean<MeetingDetailsShow> meetingDetailsShowBaseBean) {
                        super.onNext(meetingDetailsShowBaseBean);
                        // A 200 code gives onSuccess. Any other code gives onFailed with the
                        // server's bean, so the caller can tell a rejected request from a network
                        // failure.
                        if (meetingDetailsShowBaseBean.getCode() ==200 ) {
                            callBack.onSuccess(meetingDetailsShowBaseBean);
                        } else {
                            callBack.onFailed(meetingDetailsShowBaseBean);
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Calls DemoCallBack.onError with the original Throwable after the base
                        // observer has run. This is the third error path, separate from onFailed.
                        callBack.onError(e);

                    }
                });
    }
    /**
     * Matches getMeetShow in observer, status check and error forwarding. The only difference is
     * the getMeetDetailForShowPlus endpoint.
     */
    public void getMeetShowPlus(Map<String,Object> param,DemoCallBack callBack, IBaseView iv){
        getHttpService()
                .getMeetDetailForShowPlus(param)
                .compose(new CommonTransformer<BaseBean<MeetingDetailsShow>>())
                .subscribe(new CommonObserver1<BaseBean<MeetingDetailsShow>>(CM_Application.getInstance(),iv) {
                    @Override
                    public void onNext(BaseBean<MeetingDetailsShow> meetingDetailsShowBaseBean) {
                        super.onNext(meetingDetailsShowBaseBean);
                        if (meetingDetailsShowBaseBean.getCode() ==200 ) {
                            callBack.onSuccess(meetingDetailsShowBaseBean);
                        } else {
                            callBack.onFailed(meetingDetailsShowBaseBean);
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        callBack.onError(e);

                    }
                });
    }
    /**
     * Posts a follow request built from the parameter map. The result arrives through
     * MeetPublishCallBack.
     */
    public void payAttention(Map<String,Object> param, MeetPublishCallBack callBack){
        getHttpService()
                .payAttention(param)
                .compose(new CommonTransformer<BaseBean<String>>())
                .subscribe(new CommonObserver<BaseBean<String>>(CM_Application.getInstance()) {
                    @Override
                    public void onNext(BaseBean<String> stringBaseBean) {
                        super.onNext(stringBaseBean);
                        if (stringBaseBean.getCode() == 200) {
                            callBack.onSuccess(stringBaseBean);
                        } else {
                            callBack.onFailed(stringBaseBean);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A transport error stays with the base observer, and the callback is not
                        // called.
                        super.onError(e);
                    }
                });
    }
    /**
     * Takes the meeting id and user id as two separate arguments instead of a map, and passes them
     * to cancelPayAttention in that order.
     */
    public void cacenPayAttention(String meetingid, String userid,  MeetPublishCallBack callBack){
        getHttpService()
                .cancelPayAttention(meetingid,userid)
                .compose(new CommonTransformer<BaseBean<String>>())
                .subscribe(new CommonObserver<BaseBean<String>>(CM_Application.getInstance()) {
                    @Override
                    public void onNext(BaseBean<String> stringBaseBean) {
                        super.onNext(stringBaseBean);
                        if (stringBaseBean.getCode() == 200) {
                            callBack.onSuccess(stringBaseBean);
                        } else {
                            callBack.onFailed(stringBaseBean);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }
    /**
     * Sends the parameter map to payGoodorRecover. The server's BaseBean<String> is routed by the
     * 200 check.
     */
    public void goodOrRecover(Map<String,Object> param, MeetPublishCallBack callBack){
        getHttpService()
                .payGoodorRecover(param)
                .compose(new CommonTransformer<BaseBean<String>>())
                .subscribe(new CommonObserver<BaseBean<String>>(CM_Application.getInstance()) {
                    @Override
                    public void onNext(BaseBean<String> stringBaseBean) {
                        super.onNext(stringBaseBean);
                        if (stringBaseBean.getCode() == 200) {
                            callBack.onSuccess(stringBaseBean);
                        } else {
                            callBack.onFailed(stringBaseBean);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }
    /**
     * Undoes goodOrRecover for one meeting id and user id pair. The two ids go to
     * cancelGoodorRecover in that order.
     */
    public void cancelGoodOrRecover(String meetingid, String userid, MeetPublishCallBack callBack){
        getHttpService()
                .cancelGoodorRecover(meetingid,userid)
                .compose(new CommonTransformer<BaseBean<String>>())
                .subscribe(new CommonObserver<BaseBean<String>>(CM_Application.getInstance()) {
                    @Override
                    public void onNext(BaseBean<String> stringBaseBean) {
                        super.onNext(stringBaseBean);
                        if (stringBaseBean.getCode() == 200) {
                            callBack.onSuccess(stringBaseBean);
                        } else {
                            callBack.onFailed(stringBaseBean);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }
    /**
     * Reports a share action with the given parameters. A non-200 code goes to onFailed with the
     * server's bean.
     */
    public void shareTo(Map<String,Object> param, MeetPublishCallBack callBack){
        getHttpService()
                .shareTo(param)
                .compose(new CommonTransformer<BaseBean<String>>())
                .subscribe(new CommonObserver<BaseBean<String>>(CM_Application.getInstance()) {
                    @Override
                    public void onNext(BaseBean<String> stringBaseBean) {
                        super.onNext(stringBaseBean);
                        if (stringBaseBean.getCode() == 200) {
                            callBack.onSuccess(stringBaseBean);
                        } else {
                            callBack.onFailed(stringBaseBean);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // As with the other MeetPublishCallBack methods, a transport error does
                        // not reach the callback.
                        super.onError(e);
                    }
                });
    }
}
