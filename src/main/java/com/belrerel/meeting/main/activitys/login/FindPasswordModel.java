/*
 * Wraps two HTTP calls, one sending an SMS code and one resetting a password, and turns each reply
 * into a callback. Both pass the request through CommonTransformer and a CommonObserver bound to
 * the application context. Replies with code 200 go to onSuccess and everything else goes to
 * onFailed. Transport errors are only logged, so in that case the callback gets neither method.
 */
package com.belrerel.meeting.main.activitys.login;

import android.util.Log;

import com.belrerel.meeting.app.CM_Application;
import com.belrerel.meeting.base.BaseModel;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.http.observe.CommonObserver;
import com.belrerel.meeting.http.transformer.CommonTransformer;
import com.belrerel.meeting.responsebean.CodeResponse;

public class FindPasswordModel extends BaseModel {
    public void getCode(String type, String mobile, GetCodeCallBack callBack) {
        getHttpService().sendSms(type,mobile)
                .compose(new CommonTransformer<CodeResponse>())
                .subscribe(new CommonObserver<CodeResponse>(CM_Application.getInstance()) {
                    @Override
                    public void onNext(CodeResponse codeResponse) {
                        // Calls the base observer first so its shared handling runs before the
                        // code check.
                        super.onNext(codeResponse);
                        if (codeResponse.getCode() == 200) {
                            callBack.onSuccess(codeResponse);
                        } else {
                            callBack.onFailed(codeResponse);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // String.valueOf turns a null message into the text "null" for the log.
                        Log.e("error", String.valueOf(e.getMessage()));
                    }
                });
    }

    public void findPassword(String mobile,String code,String password, InputCodeCallBack callBack) {
        getHttpService().findPassword(mobile,code,password)
                .compose(new CommonTransformer<BaseBean<String>>())
                .subscribe(new CommonObserver<BaseBean<String>>(CM_Application.getInstance()) {
                    @Override
                    public void onNext(BaseBean<String> codeResponse) {
                        super.onNext(codeResponse);
                        // Same split as getCode: 200 is success, and any other code, e.g. 400,
                        // goes to onFailed with the whole reply.
                        if(codeResponse.getCode()==200){
                            callBack.onSuccess(codeResponse);
                        }else{
                            callBack.onFailed(codeResponse);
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
