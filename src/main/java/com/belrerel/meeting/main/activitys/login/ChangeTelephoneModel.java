/*
 * Network layer of the phone-change flow: each method issues one request through getHttpService(),
 * composes it with CommonTransformer and subscribes a CommonObserver built on the application
 * context. Responses are split on their code field, 200 going to the callback's onSuccess and any
 * other value to onFailed, with the whole response passed either way. Errors reaching onError go
 * only to the base observer, plus a log entry for the code and check requests, so the callback is
 * not invoked and the caller hears nothing.
 */
package com.belrerel.meeting.main.activitys.login;

import android.util.Log;

import com.belrerel.meeting.app.CM_Application;
import com.belrerel.meeting.base.BaseModel;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.http.observe.CommonObserver;
import com.belrerel.meeting.http.transformer.CommonTransformer;
import com.belrerel.meeting.mine.setting.BindOrModifyTelephoneCallBack;
import com.belrerel.meeting.responsebean.CodeResponse;

public class ChangeTelephoneModel extends BaseModel {
    /**
     * callBack is declared with the raw BindOrModifyTelephoneCallBack type, so the response
     * reaches the presenter's typed callback without a compile-time check.
     */
    public void bindTel(String loginId, String mobile, String verifyCode, String userId, String appId, final BindOrModifyTelephoneCallBack callBack) {
        getHttpService().bindTelephone(loginId, mobile, verifyCode, userId, appId).compose(new CommonTransformer())
                .subscribe(new CommonObserver<BaseBean<String>>(CM_Application.getInstance()) {
                    @Override
                    public void onNext(BaseBean<String> stringBaseBean) {
                        // The base observer's onNext runs first, before any callback dispatch.
                        super.onNext(stringBaseBean);
                        // Only exactly 200 counts as success; e.g. a response with code 201 or 500
                        // goes to onFailed with its message intact.
                        if (stringBaseBean.getCode() == 200) {
                            callBack.onSuccess(stringBaseBean);
                        } else {
                            callBack.onFailed(stringBaseBean);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // No callback call and no logging here, unlike getCode and the check
                        // methods.
                        super.onError(e);
                    }
                });
    }

    /**
     * Same pattern as bindTel for the modifyTelephone request, with the four arguments forwarded
     * in the order given.
     */
    public void modifyTel(String verifyCode, String mobile, String mobileNum, String appId, final BindOrModifyTelephoneCallBack callBack) {
        getHttpService().modifyTelephone(verifyCode, mobile, mobileNum, appId).compose(new CommonTransformer())
                .subscribe(new CommonObserver<BaseBean<String>>(CM_Application.getInstance()) {
                    @Override
                    public void onNext(BaseBean<String> stringBaseBean) {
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
                    }
                });
    }

    /**
     * The response is a CodeResponse rather than a BaseBean; its data field is what the screens
     * store as code.
     */
    public void getCode(String type, String mobile, final GetCodeCallBack callBack) {
        getHttpService().sendSms(type, mobile).compose(new CommonTransformer())
                .subscribe(new CommonObserver<CodeResponse>(CM_Application.getInstance()) {
                    @Override
                    public void onNext(CodeResponse codeResponse) {
                        super.onNext(codeResponse);
                        // Same 200 rule as bindTel, applied to CodeResponse.getCode().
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

    /**
     * Checks the current number with its code; no user id is sent, unlike checkNewTel.
     */
    public void checkOldTel(String mobile, String verifyCode, final GetCodeCallBack callBack) {
        getHttpService().oldTelephoneCheck(mobile, verifyCode).compose(new CommonTransformer())
                .subscribe(new CommonObserver<BaseBean<String>>(CM_Application.getInstance()) {
                    @Override
                    public void onNext(BaseBean<String> stringBaseBean) {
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
                        Log.e("error", String.valueOf(e.getMessage()));
                    }
                });
    }

    /**
     * Sends the new number, its code and the user id; on code 200 the screen moves on to the
     * success result.
     */
    public void checkNewTel(String mobile, String verifyCode,String userId, final GetCodeCallBack callBack) {
        getHttpService().newTelephoneCheck(mobile, verifyCode,userId).compose(new CommonTransformer())
                .subscribe(new CommonObserver<BaseBean<String>>(CM_Application.getInstance()) {
                    @Override
                    public void onNext(BaseBean<String> stringBaseBean) {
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
                        Log.e("error", String.valueOf(e.getMessage()));
                    }
                });
    }
}
