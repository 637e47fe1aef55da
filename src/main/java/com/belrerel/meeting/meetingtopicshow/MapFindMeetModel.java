/*
 * Issues the HTTP calls behind the map meeting-search screen and reports each outcome to a
 * callback. Each method takes the caller's parameter map, runs the matching request from
 * getHttpService() through CommonTransformer, and subscribes a CommonObserver built with the
 * application instance. A response with code 200 goes to onSuccess; any other code goes to
 * onFailed with the same bean. What a transport error sends to the callback differs from method to
 * method.
 */
package com.belrerel.meeting.meetingtopicshow;

import com.belrerel.meeting.app.CM_Application;
import com.belrerel.meeting.base.BaseModel;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.bean.MeetingDetailsShow;
import com.belrerel.meeting.bean.MeetingShowConditions;
import com.belrerel.meeting.http.observe.CommonObserver;
import com.belrerel.meeting.http.transformer.CommonTransformer;
import com.belrerel.meeting.meetingtopicpublish.DraftCallBack;
import com.belrerel.meeting.meetingtopicpublish.MeetPublishCallBack;

import java.util.Map;

public class MapFindMeetModel extends BaseModel {


    /**
     * The callback is a raw DraftCallBack, so the bean type is not checked at compile time;
     * callers must expect BaseBean<MeetingShowConditions>.
     */
    public void searchMeet(Map<String, Object> map, final DraftCallBack callBack) {
        getHttpService().searchMeet(map)
                .compose(new CommonTransformer<BaseBean<MeetingShowConditions>>())
                .subscribe(new CommonObserver<BaseBean<MeetingShowConditions>>(CM_Application.getInstance()) {
                    @Override
                    public void onNext(BaseBean<MeetingShowConditions> bean) {
                        // super.onNext runs first, for successful and failed codes alike.
                        super.onNext(bean);
                        // Only the exact code 200 counts as success; a bean with code 201 or 500,
                        // for example, is passed to onFailed unchanged.
                        if (bean.getCode() == 200) {
                            callBack.onSuccess(bean);
                        } else {

                            callBack.onFailed(bean);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }




    public void getMeetList(Map<String, Object> map, final DraftCallBack callBack) {
        getHttpService().getMeetListForMainPage(map)
                .compose(new CommonTransformer<BaseBean<MeetingShowConditions>>())
                .subscribe(new CommonObserver<BaseBean<MeetingShowConditions>>(CM_Application.getInstance()) {
                    @Override
                    public void onNext(BaseBean<MeetingShowConditions> bean) {
                        super.onNext(bean);
                        if (bean.getCode() == 200) {
                            callBack.onSuccess(bean);
                        } else {
                            callBack.onFailed(bean);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // A transport error reaches the callback as onFailed(null), so the
                        // receiving presenter sees a null bean rather than an error code.
                        callBack.onFailed(null);
                    }
                });
    }


    public void getAttentionMeetList(Map<String, Object> map, final DraftCallBack callBack) {
        getHttpService().getAttentionOrLoveMeetList(map)
                .compose(new CommonTransformer<BaseBean<MeetingShowConditions>>())
                .subscribe(new CommonObserver<BaseBean<MeetingShowConditions>>(CM_Application.getInstance()) {
                    @Override
                    public void onNext(BaseBean<MeetingShowConditions> bean) {
                        super.onNext(bean);
                        if (bean.getCode() == 200) {
                            callBack.onSuccess(bean);
                        } else {
                            callBack.onFailed(bean);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    public void getGoodMeetList(Map<String, Object> map, final DraftCallBack callBack) {
        // Requests the getMoreGoodMeet endpoint; results are otherwise handled the same way as in
        // getMeetList.
        getHttpService().getMoreGoodMeet(map)
                .compose(new CommonTransformer<BaseBean<MeetingShowConditions>>())
                .subscribe(new CommonObserver<BaseBean<MeetingShowConditions>>(CM_Application.getInstance()) {
                    @Override
                    public void onNext(BaseBean<MeetingShowConditions> bean) {
                        super.onNext(bean);
                        if (bean.getCode() == 200) {
                            callBack.onSuccess(bean);
                        } else {
                            callBack.onFailed(bean);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // The same null failure as in getMeetList; MapFindMeetPresenter's
                        // getGoodMeetList drops that null, so its view gets no failure call.
                        callBack.onFailed(null);
                    }
                });
    }

    /**
     * Unlike the list methods, reports through a MeetPublishCallBack.
     */
    public void getMeetShow(Map<String, Object> map, final MeetPublishCallBack callBack) {
        getHttpService().getMeetDetailForShow(map)
                .compose(new CommonTransformer<BaseBean<MeetingDetailsShow>>())
                .subscribe(new CommonObserver<BaseBean<MeetingDetailsShow>>(CM_Application.getInstance()) {
                    @Override
                    public void onNext(BaseBean<MeetingDetailsShow> bean) {
                        super.onNext(bean);
                        if (bean.getCode() == 200) {
                            callBack.onSuccess(bean);
                        } else {
                            callBack.onFailed(bean);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // An error produces an empty BaseBean instead of null, so a presenter that
                        // skips null beans still forwards this failure; in MapFindMeetPresenter it
                        // reaches getShowFailed.
                        callBack.onFailed(new BaseBean<MeetingDetailsShow>());
                    }
                });
    }
}
