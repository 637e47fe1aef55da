/*
 * Sends registration settings to the server through the HTTP service and passes the reply to a
 * MeetPublishCallBack. The request goes through CommonTransformer and is observed by a
 * CommonObserver built with the application instance.
 */
package com.belrerel.meeting.meetingtopicpublish;

import com.belrerel.meeting.app.CM_Application;
import com.belrerel.meeting.base.BaseModel;
import com.belrerel.meeting.bean.ApplySetBean;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.http.observe.CommonObserver;
import com.belrerel.meeting.http.transformer.CommonTransformer;

public class ApplySetModel extends BaseModel {
    public void applySet(ApplySetBean applySet, final MeetPublishCallBack callBack) {
        getHttpService().addApplySet(applySet)
                .compose(new CommonTransformer<BaseBean<String>>())
                .subscribe(new CommonObserver<BaseBean<String>>(CM_Application.getInstance()) {
                    @Override
                    public void onNext(BaseBean<String> value) {
                        super.onNext(value);
                        // Only code 200 counts as success. Any other code goes to onFailed with
                        // the full reply.
                        if (value.getCode() == 200) {
                            callBack.onSuccess(value);
                        } else {
                            callBack.onFailed(value);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }
}
