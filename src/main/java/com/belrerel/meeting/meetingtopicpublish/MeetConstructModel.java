/*
 * Sends dwid and mobile through the HTTP service's setMeetConstruct call and routes the reply:
 * code 200 goes to onSuccess and any other code to onFailed, each with the full BaseBean. An error
 * reaching onError is only logged, and the callback is left uncalled.
 */
package com.belrerel.meeting.meetingtopicpublish;

import android.util.Log;

import com.belrerel.meeting.app.CM_Application;
import com.belrerel.meeting.base.BaseModel;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.http.observe.CommonObserver;
import com.belrerel.meeting.http.transformer.CommonTransformer;

/**
 * 会议联系电话
 */

public class MeetConstructModel extends BaseModel {
    public void addMeetConstruct(String dwid, String mobile, final MeetPublishCallBack callBack) {
        getHttpService().setMeetConstruct(dwid, mobile)
                .compose(new CommonTransformer<BaseBean<String>>())
                .subscribe(new CommonObserver<BaseBean<String>>(CM_Application.getInstance()) {
                    @Override
                    public void onNext(BaseBean<String> value) {
                        super.onNext(value);
                        if (value.getCode() == 200) {
                            callBack.onSuccess(value);
                        } else {
                            callBack.onFailed(value);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // String.valueOf keeps a null message from throwing.
                        Log.e("error", String.valueOf(t.getMessage()));
                    }
                });
    }
}
