/*
 * Sends the forced phone-binding screen's network requests: fetching the user's interests by
 * token, requesting an SMS code, and logging in with QQ or WeChat profile data. Each method takes
 * an endpoint from getHttpService(), composes it with a CommonTransformer, and subscribes a
 * CommonObserver built on the application instance. Replies are routed by their code field, with
 * 200 going to the caller's onSuccess and any other value to onFailed; the observer's own onNext
 * and onError run before this routing. Only getInterest reports a transport or parse error to its
 * callback; the other three only log it.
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

public class ForceBindTelModel extends BaseModel{

    public void getInterest(String token, final DraftCallBack callBack) {
        getHttpService().getMyIntrest(token).compose(new CommonTransformer<BaseBean<List<String>>>()).subscribe(new CommonObserver<BaseBean<List<String>>>(CM_Application.getInstance()) {
            @Override
            public void onNext(BaseBean<List<String>> data) {
                super.onNext(data);
                // Code 200 is the only success value; for example, a reply carrying 401 goes to
                // onFailed with that same body.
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
                // A fresh empty BaseBean rather than null, so ForceBindTelPresenter, which drops
                // null data, still passes the failure on to the view.
                callBack.onFailed(new BaseBean<List<String>>());
                // String.valueOf turns a null exception message into the text "null", so Log.e
                // gets a non-null string.
                Log.e("error",String.valueOf(e.getMessage()));
            }
        });
    }

    public void getCode(String tel, String type, final InputCodeCallBack callBack) {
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
                // Unlike getInterest, the callback gets no call here, so the caller hears nothing
                // about a failed SMS request.
                super.onError(e);
                Log.e("error",String.valueOf(e.getMessage()));
            }
        });
    }

    /**
     * Same routing as getCode: code 200 goes to onSuccess, every other code to onFailed, after
     * logging the code.
     */
    public void qqlogin(String openid, String qqaesstoken, String nikename, String headimageUrl, String male, final LoginCallBack callBack) {
        getHttpService().loginByQQs(openid,qqaesstoken,nikename,headimageUrl,male).compose(new CommonTransformer<LoginResponse>()).subscribe(new CommonObserver<LoginResponse>(CM_Application.getInstance()) {
            @Override
            public void onNext(LoginResponse loginResponse) {
                super.onNext(loginResponse);
                // Concatenating with "" converts the int code into the string that Log.e takes.
                Log.e("qqlogin",""+loginResponse.getCode());
                if (loginResponse.getCode() == 200) {
                    callBack.onSuccess(loginResponse);
                } else {
                    callBack.onFailed(loginResponse);
                }

            }

            @Override
            public void onError(Throwable e) {
                // Errors are only logged; LoginCallBack receives neither onSuccess nor onFailed.
                super.onError(e);
                Log.e("error",String.valueOf(e.getMessage()));
            }
        });
    }

    /**
     * Same routing as qqlogin: code 200 goes to onSuccess, every other code to onFailed.
     */
    public void wxlogin(String code, String openid, String qqaesstoken, String nikename, String headimageUrl, String male, final LoginCallBack callBack) {
        getHttpService().loginByWXs(code,openid,qqaesstoken,nikename,headimageUrl,male).compose(new CommonTransformer<LoginResponse>()).subscribe(new CommonObserver<LoginResponse>(CM_Application.getInstance()) {
            @Override
            public void onNext(LoginResponse wxloginResponse) {
                super.onNext(wxloginResponse);
                if (wxloginResponse.getCode() == 200) {
                    callBack.onSuccess(wxloginResponse);
                } else {
                    callBack.onFailed(wxloginResponse);
                }

            }

            @Override
            public void onError(Throwable e) {
                // As in qqlogin, a failed WeChat login request reaches no callback.
                super.onError(e);
                Log.e("error",String.valueOf(e.getMessage()));
            }
        });
    }
}
