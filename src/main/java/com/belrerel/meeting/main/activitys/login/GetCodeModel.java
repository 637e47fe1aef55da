/*
 * Network layer for logging in with an SMS code: it requests a code for a phone number, logs in
 * with that phone and code, and fetches the user's interests by token. Each method subscribes a
 * CommonObserver, built on the application instance, to a CommonTransformer-composed endpoint from
 * getHttpService(), then sends code 200 to onSuccess and any other code to onFailed with the same
 * reply. Error handling differs per method: getInterest sends an empty BaseBean, loginBycode sends
 * null, and getCode only logs.
 */
package com.belrerel.meeting.main.activitys.login;

import android.util.Log;

import com.belrerel.meeting.app.CM_Application;
import com.belrerel.meeting.base.BaseModel;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.bean.LoginResponse;
import com.belrerel.meeting.http.observe.CommonObserver;
import com.belrerel.meeting.http.transformer.CommonTransformer;
import com.belrerel.meeting.meetingtopicpublish.DraftCallBack;
import com.belrerel.meeting.responsebean.CodeResponse;

import java.util.List;

public class GetCodeModel extends BaseModel{

    public void getInterest(String token, final DraftCallBack callBack) {
        getHttpService().getMyIntrest(token).compose(new CommonTransformer<BaseBean<List<String>>>()).subscribe(new CommonObserver<BaseBean<List<String>>>(CM_Application.getInstance()) {
            @Override
            public void onNext(BaseBean<List<String>> data) {
                super.onNext(data);
                if(data.getCode() == 200){
                    callBack.onSuccess(data);
                }else {
                    callBack.onFailed(data);
                }
            }

            // Transport or parse errors reach the caller as onFailed with an empty body.
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // The empty bean is non-null, so GetCodePresenter passes it on to
                // getInterestFailed.
                callBack.onFailed(new BaseBean<List<String>>());
                Log.e("error",String.valueOf(e.getMessage()));
            }
        });
    }

    /**
     * GetCodeCallBack is used raw, so onSuccess and onFailed accept the CodeResponse here without
     * a generic type check.
     */
    public void getCode(String tel, String type, final GetCodeCallBack callBack) {
        getHttpService().sendSms(tel,type).compose(new CommonTransformer<CodeResponse>()).subscribe(new CommonObserver<CodeResponse>(CM_Application.getInstance()) {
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
            public void onError(Throwable e) {
                super.onError(e);
                // No callback runs on error, so GetCodePresenter never calls getInfoFailed for a
                // failed SMS request.
                Log.e("error",String.valueOf(e.getMessage()));
            }
        });
    }

    /**
     * Any non-200 login code, not just 401, is passed to onFailed, as in the social logins in
     * ForceBindTelModel; a transport or parse error is passed to onFailed with no body.
     */
    public void loginBycode(String phone, String code, final GetCodeCallBack back) {
        getHttpService().loginByCode(phone,code).compose(new CommonTransformer<LoginResponse>()).subscribe(new CommonObserver<LoginResponse>(CM_Application.getInstance()) {
            @Override
            public void onNext(LoginResponse loginResponse) {
                super.onNext(loginResponse);
                if (loginResponse.getCode() == 200) {
                    back.onSuccess(loginResponse);
                } else {
                    back.onFailed(loginResponse);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // GetCodePresenter drops null data, so this call leaves the view without a
                // loginFailed call.
                back.onFailed(null);
                Log.e("error",String.valueOf(e.getMessage()));
            }
        });
    }
}
