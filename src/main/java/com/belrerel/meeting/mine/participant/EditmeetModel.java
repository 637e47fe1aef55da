/*
 * Wraps five meeting-editing requests from the HTTP service. Each method builds an observable from
 * getHttpService(), passes it through CommonTransformer and subscribes a CommonObserver bound to
 * the application context. Results come back only through the callback the caller passes in, so
 * nothing is returned and every answer arrives asynchronously. The class keeps no state between
 * calls, so the methods do not depend on one another's call order.
 */
package com.belrerel.meeting.mine.participant;

import android.util.Log;

import com.belrerel.meeting.app.CM_Application;
import com.belrerel.meeting.base.BaseModel;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.bean.MeetAllResponse;
import com.belrerel.meeting.bean.MeetingDetailsShow;
import com.belrerel.meeting.http.observe.CommonObserver;
import com.belrerel.meeting.http.transformer.CommonTransformer;
import com.belrerel.meeting.meetingtopicpublish.DraftCallBack;
import com.belrerel.meeting.meetingtopicpublish.MeetPublishCallBack;
import com.belrerel.meeting.responsebean.MeetResponse;

import java.util.Map;

/**
 * Gets getHttpService from BaseModel and has no fields of its own, so one instance can issue any
 * number of requests.
 */
public class EditmeetModel extends BaseModel{

    //会议详情页预览接口
    public void getMeetShow(Map<String, Object> map, MeetPublishCallBack callBack) {
        // Every request here follows the same pattern: a response code of exactly 200 goes to
        // onSuccess and any other code goes to onFailed; here transport errors reach onFailed with
        // an empty bean, while the other requests only log them.
        getHttpService().getMeetDetailForShow(map).compose(new CommonTransformer<>())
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

                    // Network or parse errors reach onFailed with an empty bean.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        callBack.onFailed(new BaseBean<MeetingDetailsShow>());
                        // String.valueOf keeps a null message (getMessage can return null) from
                        // reaching Log.e.
                        Log.e("error", String.valueOf(e.getMessage()));
                    }
                });
    }

    //第一步：新增的里面的保存接口
    public void getMeetId(String meetingJson, MeetPublishCallBack callBack) {
        // Sends the whole meeting as one JSON string rather than a field map; on code 200 the bean
        // with its String payload goes to the callback unchanged.
        getHttpService().publishMeet(meetingJson).compose(new CommonTransformer<>())
                .subscribe(new CommonObserver<BaseBean<String>>(CM_Application.getInstance()) {
                    @Override
                    public void onNext(BaseBean<String> bean) {
                        super.onNext(bean);
                        if (bean.getCode() == 200) {
                            callBack.onSuccess(bean);
                        } else {
                            callBack.onFailed(bean);
                        }
                    }

                    // No callback fires on this path, so any waiting state the caller set before
                    // the request stays as it was; only the log line records the error.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Log.e("error", String.valueOf(e.getMessage()));
                    }
                });

    }

    //编辑里面第一步：获取id
    public void publishFirstStep(Map<String, Object> map, MeetPublishCallBack callBack) {
        getHttpService().firstStage(map).compose(new CommonTransformer<>())
                .subscribe(new CommonObserver<BaseBean<MeetResponse>>(CM_Application.getInstance()) {
                    @Override
                    public void onNext(BaseBean<MeetResponse> bean) {
                        super.onNext(bean);
                        // Logs the code and message joined with no separator for every response,
                        // failures included; for example, code 200 with msg "ok" prints "200ok".
                        Log.e("huiyifirst", bean.getCode() + bean.getMsg());
                        if (bean.getCode() == 200) {
                            callBack.onSuccess(bean);
                        } else {
                            callBack.onFailed(bean);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Log.e("error", String.valueOf(e.getMessage()));
                    }
                });
    }

    //删除分类信息
    public void deleteCompanySetClassify(String companyId, MeetPublishCallBack callBack) {
        // The companyId string goes straight to the delete endpoint, and this code never reads the
        // bean's String payload.
        getHttpService().deletehomeCompany(companyId).compose(new CommonTransformer<>())
                .subscribe(new CommonObserver<BaseBean<String>>(CM_Application.getInstance()) {
                    @Override
                    public void onNext(BaseBean<String> bean) {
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
                        Log.e("error", String.valueOf(e.getMessage()));
                    }
                });
    }

    //打开草稿
    public void openDraft(String draftId, DraftCallBack callBack) {
        // Uses DraftCallBack instead of MeetPublishCallBack and carries a MeetAllResponse payload;
        // the 200 check and the log-only error path match the other requests.
        getHttpService().openDrafts(draftId).compose(new CommonTransformer<>())
                .subscribe(new CommonObserver<BaseBean<MeetAllResponse>>(CM_Application.getInstance()) {
                    @Override
                    public void onNext(BaseBean<MeetAllResponse> bean) {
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
                        Log.e("error", String.valueOf(e.getMessage()));
                    }
                });
    }
}
