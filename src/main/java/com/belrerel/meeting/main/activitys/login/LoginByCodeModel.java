/*
 * Sends the SMS request and routes the reply. A response code of 200 goes to onSuccess, and any
 * other code goes to onFailed with the same response object.
 */
package com.belrerel.meeting.main.activitys.login;

import android.util.Log;

import com.belrerel.meeting.app.CM_Application;
import com.belrerel.meeting.base.BaseModel;
import com.belrerel.meeting.base.IBaseView;
import com.belrerel.meeting.http.observe.CommonObserver1;
import com.belrerel.meeting.http.transformer.CommonTransformer;
import com.belrerel.meeting.responsebean.CodeResponse;

public class LoginByCodeModel extends BaseModel {
    /**
     * The view is handed to CommonObserver1 along with the application context. Transport errors
     * reach onError, which only logs after the base handling, so the callback is never invoked in
     * that case.
     */
    public void getCode(String type, String phoneNumber, final GetCodeCallBack callBack, IBaseView view) {
        getHttpService().sendSms(type, phoneNumber).compose(new CommonTransformer<CodeResponse>())
        .subscribe(new CommonObserver1<CodeResponse>(CM_Application.getInstance(), view) {
            @Override
            public void onNext(CodeResponse t) {
                super.onNext(t);
                if (t.getCode() == 200) {
                    callBack.onSuccess(t);
                } else {
                    callBack.onFailed(t);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                Log.e("error",String.valueOf(e.getMessage()));
            }
        });

    }
}
