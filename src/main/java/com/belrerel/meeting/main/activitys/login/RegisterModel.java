/*
 * Requests an SMS code from the HTTP service and sorts the reply by its code: 200 goes to
 * onSuccess, any other code to onFailed.
 */
package com.belrerel.meeting.main.activitys.login;

import android.util.Log;

import com.belrerel.meeting.app.CM_Application;
import com.belrerel.meeting.base.BaseModel;
import com.belrerel.meeting.http.observe.CommonObserver;
import com.belrerel.meeting.http.transformer.CommonTransformer;
import com.belrerel.meeting.responsebean.CodeResponse;

public class RegisterModel extends BaseModel {
    public RegisterModel() {
    }



    public void getCode(String event, String phone, RegisterCallBack callBack) {
        getHttpService().sendSms(event,phone).compose(new CommonTransformer<CodeResponse>()).subscribe(new CommonObserver<CodeResponse>(CM_Application.getInstance()) {
            @Override
            public void onNext(CodeResponse codeResponse) {
                super.onNext(codeResponse);
                if (codeResponse.getCode() == 200) {
                    callBack.onSuccess(codeResponse);
                } else {
                    callBack.onFailed(codeResponse);
                }
            }

            @Override
            public void onError(Throwable t) {
                // Transport errors only reach the base observer and the log; the callback is not
                // called, so the screen gets no result in that case. String.valueOf turns a null
                // message into the text "null".
                super.onError(t);
                Log.e("error",String.valueOf(t.getMessage()));
            }
        });
    }
}
