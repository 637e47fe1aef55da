/*
 * Sends login requests (phone and code, QQ token, WeChat token, WeChat code) and an interest
 * lookup through the shared HTTP service, applying CommonTransformer to each before subscribing.
 * Every reply is routed by its code: 200 goes to the caller's onSuccess and any other code goes to
 * onFailed, with the same response object. The methods return nothing, so results reach the caller
 * only through the callback passed in.
 */
package com.belrerel.meeting.main.activitys.login;

import android.util.Log;

import com.belrerel.meeting.app.CM_Application;
import com.belrerel.meeting.base.BaseModel;
import com.belrerel.meeting.base.IBaseView;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.bean.LoginResponse;
import com.belrerel.meeting.http.observe.CommonObserver;
import com.belrerel.meeting.http.observe.CommonObserver1;
import com.belrerel.meeting.http.transformer.CommonTransformer;
import com.belrerel.meeting.meetingtopicpublish.DraftCallBack;

import java.util.List;

public class LoginModel extends BaseModel {
    /**
     * The view is handed to CommonObserver1 along with the application instance, unlike the
     * view-less observers used by getInterest and wxcodelogin.
     */
    public void login(String phoneNumber, String code, final LoginCallBack callBack, IBaseView view) {
        getHttpService().login(phoneNumber, code).compose(new CommonTransformer<LoginResponse>())
                .subscribe(new CommonObserver1<LoginResponse>(CM_Application.getInstance(), view) {
                    @Override
                    public void onNext(LoginResponse t) {
                        // The base observer's handling runs first, before the callback decides
                        // success or failure.
                        super.onNext(t);
                        // Only code 200 counts as success; for example, a reply with code 401
                        // reaches onFailed with that same LoginResponse.
                        if (t.getCode() == 200) {
                            callBack.onSuccess(t);
                        } else {
                            callBack.onFailed(t);
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // String.valueOf turns a null exception message into the text "null", so
                        // the log call always gets a string. No callBack method is called on this
                        // path.
                        Log.e("error", String.valueOf(e.getMessage()));
                    }
                });
    }

    /**
     * Reports the interests for the given user through a DraftCallBack rather than a
     * LoginCallBack.
     */
    public void getInterest(String userId, final DraftCallBack callBack) {
        getHttpService().getMyIntrest(userId).compose(new CommonTransformer<BaseBean<List<String>>>())
                .subscribe(new CommonObserver<BaseBean<List<String>>>(CM_Application.getInstance()) {
                    @Override
                    public void onNext(BaseBean<List<String>> t) {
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
                        // On a request error the callback still hears back, through onFailed with
                        // a newly built BaseBean that carries no server data.
                        callBack.onFailed(new BaseBean<List<String>>());
                    }
                });
    }

    /**
     * Same routing as login, but the request carries the QQ openid, access token and nickname.
     */
    public void qqlogin(String openid, String access_token, String nickname, final LoginCallBack callBack, IBaseView view) {
        getHttpService().loginByQQ(openid, access_token, nickname).compose(new CommonTransformer<LoginResponse>())
                .subscribe(new CommonObserver1<LoginResponse>(CM_Application.getInstance(), view) {
                    @Override
                    public void onNext(LoginResponse t) {
                        super.onNext(t);
                        // Appending an empty string turns the numeric code into text for the log
                        // call.
                        Log.e("qqlogin", t.getCode() + "");
                        if (t.getCode() == 200) {
                            callBack.onSuccess(t);
                        } else {
                            callBack.onFailed(t);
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
     * Same routing as qqlogin, with the WeChat head image URL sent as well.
     */
    public void wxlogin(String openid, String access_token, String nickname, String headImgUrl, final LoginCallBack callBack, IBaseView view) {
        getHttpService().loginByWX(openid, access_token, nickname, headImgUrl).compose(new CommonTransformer<LoginResponse>())
                .subscribe(new CommonObserver1<LoginResponse>(CM_Application.getInstance(), view) {
                    @Override
                    public void onNext(LoginResponse t) {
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
                        Log.e("error", String.valueOf(e.getMessage()));

                    }
                });
    }



    /**
     * Unlike the other login methods, this takes no view, so it uses CommonObserver built from the
     * application instance alone.
     */
    public void wxcodelogin(String code, final LoginCallBack callBack) {
        getHttpService().loginByWXCode(code).compose(new CommonTransformer<LoginResponse>())
                .subscribe(new CommonObserver<LoginResponse>(CM_Application.getInstance()) {
                    @Override
                    public void onNext(LoginResponse t) {
                        super.onNext(t);
                        // The code and the message are joined into one string for the log, for
                        // example code 200 with message "ok" logs "200ok".
                        Log.e("denglu",t.getCode()+t.getMsg());

                        if (t.getCode() == 200) {
                            callBack.onSuccess(t);
                        } else {
                            callBack.onFailed(t);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // As in the other login methods, an error is only logged here and callBack
                        // is not called.
                        Log.e("error", String.valueOf(e.getMessage()));

                    }
                });

    }
}
