/*
 * Issues the demo HTTP request: it calls the shared service's systemVersion with the two strings,
 * runs the stream through CommonTransformer, and hands each emitted string to the callback's
 * onSuccess.
 */
package com.belrerel.meeting.demomvp;

import com.belrerel.meeting.app.CM_Application;
import com.belrerel.meeting.base.BaseModel;
import com.belrerel.meeting.http.observe.CommonObserver;
import com.belrerel.meeting.http.transformer.CommonTransformer;

public class DemoModel extends BaseModel {
    public void getDemoInfo(String first, String second, final DemoCallBack callBack) {
        this.getHttpService().systemVersion(first, second)
                .compose(new CommonTransformer<String>())
                .subscribe(new CommonObserver<String>(CM_Application.getInstance()) {
                    @Override
                    public void onNext(String s) {
                        // The superclass handling runs first, and then the value reaches the
                        // presenter's callback.
                        super.onNext(s);
                        callBack.onSuccess(s);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });

    }

}
