/*
 * Posts the first publish stage through the HTTP service's firstStage call and reports the reply.
 * The reply's code and message are logged; then code 200 goes to onSuccess and any other code to
 * onFailed, each with the whole BaseBean. An error reaching onError is only logged, so the
 * callback is not called.
 */
package com.belrerel.meeting.meetingtopicpublish;

import android.util.Log;

import com.belrerel.meeting.app.CM_Application;
import com.belrerel.meeting.base.BaseModel;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.http.observe.CommonObserver;
import com.belrerel.meeting.http.transformer.CommonTransformer;
import com.belrerel.meeting.responsebean.MeetResponse;

import java.util.Map;

/**
 * 会议选址
 */

public class LocationModel extends BaseModel {
    public void publishFirstStep(Map<String, Object> map, final MeetPublishCallBack callBack) {
        getHttpService().firstStage(map)
                .compose(new CommonTransformer<BaseBean<MeetResponse>>())
                .subscribe(new CommonObserver<BaseBean<MeetResponse>>(CM_Application.getInstance()) {
                    @Override
                    public void onNext(BaseBean<MeetResponse> value) {
                        super.onNext(value);
                        // Logs the code and message joined without a separator for every reply,
                        // whether it succeeded or not.
                        Log.e("huiyifirst", value.getCode() + value.getMsg());
                        if (value.getCode() == 200) {
                            callBack.onSuccess(value);
                        } else {
                            callBack.onFailed(value);

                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        Log.e("error", String.valueOf(t.getMessage()));

                    }
                });
    }
}
