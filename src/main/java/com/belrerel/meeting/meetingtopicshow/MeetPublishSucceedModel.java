/*
 * Issues the network requests behind MeetPublishSucceedPresenter. Each method subscribes once with
 * a new observer built on the application context and leaves to the callback what reaches the
 * view.
 */
package com.belrerel.meeting.meetingtopicshow;

import android.util.Log;

import com.belrerel.meeting.app.CM_Application;
import com.belrerel.meeting.base.BaseModel;
import com.belrerel.meeting.base.IBaseView;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.bean.MeetingDetailsShow;
import com.belrerel.meeting.http.observe.CommonObserver;
import com.belrerel.meeting.http.observe.CommonObserver1;
import com.belrerel.meeting.http.transformer.CommonTransformer;
import com.belrerel.meeting.meetingtopicpublish.MeetPublishCallBack;
import com.belrerel.meeting.mine.setting.GetUserinfoCallBack;
import com.belrerel.meeting.responsebean.GetUserinfoResponse;

import java.util.Map;

/**
 * Wraps three HTTP calls. A 200 code goes to onSuccess and any other code goes to onFailed.
 * Transport errors of getMeetShow reach onFailed with an empty bean; the other calls only log
 * them, so a caller waiting on their callback hears nothing.
 */
public class MeetPublishSucceedModel extends BaseModel {
    /**
     * Unlike the other two methods, this one uses CommonObserver1, which also receives the
     * caller's view. It reports through GetUserinfoCallBack rather than MeetPublishCallBack.
     */
    public void getUserinfo( String id, final GetUserinfoCallBack callBack, IBaseView view) {
        getHttpService().getUserInfoByid( id).compose(new CommonTransformer<>())
                .subscribe(new CommonObserver1<GetUserinfoResponse>(CM_Application.getInstance(),view) {
                    @Override
                    public void onNext(GetUserinfoResponse response) {
                        super.onNext(response);
                        // The code is read from the response object itself, because user-info
                        // replies are not wrapped in BaseBean.
                        if (response.getCode() == 200) {
                            callBack.onSuccess(response);
                        } else {
                            callBack.onFailed(response);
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
     * maps goes to the request unchanged, so the caller supplies every parameter.
     */
    public void getMeetShow(Map<String,Object> maps, final MeetPublishCallBack callBack) {
        getHttpService().getMeetDetailForShow( maps).compose(new CommonTransformer<>())
                .subscribe(new CommonObserver<BaseBean<MeetingDetailsShow>>(CM_Application.getInstance()) {
                    @Override
                    public void onNext(BaseBean<MeetingDetailsShow> response) {
                        super.onNext(response);
                        if (response.getCode() == 200) {
                            callBack.onSuccess(response);
                        } else {
                            callBack.onFailed(response);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // A freshly built BaseBean is non-null, so the presenter's null check lets
                        // it through and the view gets its failure call even when the server sent
                        // no reply.
                        callBack.onFailed(new BaseBean<MeetingDetailsShow>());
                        Log.e("error", String.valueOf(e.getMessage()));

                    }
                });
    }
    /**
     * Share replies carry a String payload; as with the other calls, only code 200 counts as
     * success.
     */
    public void shareTo(Map<String,Object> maps, final MeetPublishCallBack callBack) {
        getHttpService().shareTo( maps).compose(new CommonTransformer<>())
                .subscribe(new CommonObserver<BaseBean<String>>(CM_Application.getInstance()) {
                    @Override
                    public void onNext(BaseBean<String> response) {
                        super.onNext(response);
                        if (response.getCode() == 200) {
                            callBack.onSuccess(response);
                        } else {
                            callBack.onFailed(response);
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
