/*
 * Runs five server requests for the login flow: fetching interests, sending an SMS code,
 * registering, logging in and resetting a password. Each method takes an Observable from
 * getHttpService(), applies CommonTransformer, and subscribes a CommonObserver built with the
 * application instance. A response whose code is 200 goes to the callback's onSuccess, and any
 * other code goes to onFailed. Stream errors are logged under the tag "error". Only getInterest
 * also reports an error to its callback, so the other callers receive no callback when an error
 * occurs.
 */
package com.belrerel.meeting.main.activitys.login;

import android.util.Log;

import com.belrerel.meeting.app.CM_Application;
import com.belrerel.meeting.base.BaseModel;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.bean.LoginResponse;
import com.belrerel.meeting.bean.RegisterResponse;
import com.belrerel.meeting.http.observe.CommonObserver;
import com.belrerel.meeting.http.transformer.CommonTransformer;
import com.belrerel.meeting.meetingtopicpublish.DraftCallBack;
import com.belrerel.meeting.responsebean.CodeResponse;

import java.util.List;

public class InputCodeModel extends BaseModel {


    /**
     * Reports to a DraftCallBack rather than InputCodeCallBack, and hands over the whole BaseBean
     * wrapper around the list instead of only the list.
     */
    public void getInterest(String id, final DraftCallBack callBack) {
        getHttpService().getMyIntrest(id)
                .compose(new CommonTransformer<BaseBean<List<String>>>())
                .subscribe(new CommonObserver<BaseBean<List<String>>>(CM_Application.getInstance()) {
                    @Override
                    public void onNext(BaseBean<List<String>> stringBaseBean) {
                        // Calls super.onNext first so CommonObserver's own handling runs before
                        // the caller's callback.
                        super.onNext(stringBaseBean);
                        if (stringBaseBean.getCode() == 200) {
                            callBack.onSuccess(stringBaseBean);
                        } else {
                            callBack.onFailed(stringBaseBean);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Reports failure with a newly constructed BaseBean that carries no server
                        // data, so onFailed cannot read a server code or message from it.
                        callBack.onFailed(new BaseBean<List<String>>());
                        // String.valueOf turns a null message into the text "null", so Log.e
                        // always receives a non-null string.
                        Log.e("error", String.valueOf(e.getMessage()));
                    }
                });
    }


    /**
     * Forwards type and mobile to sendSms unchanged. For example, a response code of 200 calls
     * onSuccess with the CodeResponse, while 500 calls onFailed with the same object.
     */
    public void getCode(String type, String mobile, final InputCodeCallBack callBack) {
        getHttpService().sendSms(type, mobile)
                .compose(new CommonTransformer<CodeResponse>())
                .subscribe(new CommonObserver<CodeResponse>(CM_Application.getInstance()) {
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
                        // Only logs the error, so a caller waiting on this callback gets neither
                        // onSuccess nor onFailed when the request errors.
                        super.onError(e);
                        Log.e("error", String.valueOf(e.getMessage()));
                    }
                });

    }


    /**
     * Passes the arguments to rigister in the order smsCode, mobile, password, which is the order
     * this method receives them.
     */
    public void register(String smsCode, String mobile, String password, final InputCodeCallBack callBack) {
        getHttpService().rigister(smsCode, mobile, password)
                .compose(new CommonTransformer<RegisterResponse>())
                .subscribe(new CommonObserver<RegisterResponse>(CM_Application.getInstance()) {
                    @Override
                    public void onNext(RegisterResponse registerResponse) {
                        super.onNext(registerResponse);
                        if (registerResponse.getCode() == 200) {
                            callBack.onSuccess(registerResponse);
                        } else {
                            callBack.onFailed(registerResponse);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // The error is logged only and is not passed to the callback.
                        Log.e("error", String.valueOf(e.getMessage()));
                    }
                });
    }


    /**
     * Returns the LoginResponse to the callback unchanged, whether the code is 200 or not, so the
     * caller reads the server result from it.
     */
    public void login(String mobile, String password, final InputCodeCallBack callBack) {
        getHttpService().login(mobile, password)
                .compose(new CommonTransformer<LoginResponse>())
                .subscribe(new CommonObserver<LoginResponse>(CM_Application.getInstance()) {
                    @Override
                    public void onNext(LoginResponse baseBean) {
                        super.onNext(baseBean);
                        if (baseBean.getCode() == 200) {
                            callBack.onSuccess(baseBean);
                        } else {
                            callBack.onFailed(baseBean);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Log.e("error", String.valueOf(e.getMessage()));
                    }
                });
    }


    /**
     * The parameter order here is mobile, password, code, while register takes the SMS code first,
     * so callers must match each signature.
     */
    public void findPassword(String mobile, String password, String code, final InputCodeCallBack callBack) {
        getHttpService().findPassword(mobile, password, code)
                .compose(new CommonTransformer<BaseBean<String>>())
                .subscribe(new CommonObserver<BaseBean<String>>(CM_Application.getInstance()) {
                    @Override
                    public void onNext(BaseBean<String> baseBean) {
                        super.onNext(baseBean);
                        if (baseBean.getCode() == 200) {
                            callBack.onSuccess(baseBean);
                        } else {
                            callBack.onFailed(baseBean);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // As in the other request methods apart from getInterest, the callback is
                        // skipped on error.
                        Log.e("error", String.valueOf(e.getMessage()));
                    }
                });
    }
}
