/*
 * Sends the two network requests behind the filtered meeting list and the meeting detail, and
 * turns each reply into a callback. Each request passes through CommonTransformer and a
 * CommonObserver bound to the application instance. Only a reply with code 200 counts as success.
 * On a transport error the list request reports null, while the detail request reports an empty
 * bean, so onFailed handlers for the list must accept null.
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

/**
 * Keeps no state of its own; each call builds a new subscription and reports only through the
 * callback it is given.
 */
public class FilgrateMeetListModel extends BaseModel {

    //条件筛选列表
    public void getMeetList(Map<String, Object> params, DraftCallBack callBack) {
        // A reply whose code is not 200 is passed to onFailed with the response body; a transport
        // error reaches onFailed with no body.
        getHttpService().getMeetListForMainPage(params)
                .compose(new CommonTransformer<>())
                .subscribe(new CommonObserver<BaseBean<MeetingShowConditions>>(CM_Application.getInstance()) {
                    @Override
                    public void onNext(BaseBean<MeetingShowConditions> baseBean) {
                        super.onNext(baseBean);
                        // super.onNext runs first for every reply, before the success or failure
                        // branch is chosen.
                        if (baseBean.getCode() == 200)
                            callBack.onSuccess(baseBean);
                        else
                            callBack.onFailed(baseBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        callBack.onFailed(null);
                    }
                });

    }
    //会议详情
    public void getMeetShow(Map<String, Object> map, MeetPublishCallBack callBack) {
        // As in getMeetList, code 200 goes to onSuccess and anything else to onFailed; a transport
        // error reaches onFailed with an empty bean.
        getHttpService().getMeetDetailForShow(map).compose(new CommonTransformer<>())
                .subscribe(new CommonObserver<BaseBean<MeetingDetailsShow>>(CM_Application.getInstance()) {
                    @Override
                    public void onNext(BaseBean<MeetingDetailsShow> baseBean) {
                        super.onNext(baseBean);
                        // The same code 200 rule as the list request decides between onSuccess and
                        // onFailed.
                        if (baseBean.getCode() == 200)
                            callBack.onSuccess(baseBean);
                        else
                            callBack.onFailed(baseBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        callBack.onFailed(new BaseBean<MeetingDetailsShow>());
                    }
                });
    }

}
