/*
 * Sends the five telephone-related HTTP requests and reports each parsed response through a
 * callback. Every method composes a CommonTransformer, subscribes a CommonObserver built from the
 * application instance and lets the base observer see the response first. It then calls onSuccess
 * for code 200 and onFailed for any other code. Bind and modify report through
 * BindOrModifyTelephoneCallBack, while the code request and both checks use GetCodeCallBack;
 * errors reach no callback, and getCode and the two checks also log the message.
 */
package com.belrerel.meeting.mine.setting;

import android.util.Log;

import com.belrerel.meeting.app.CM_Application;
import com.belrerel.meeting.base.BaseModel;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.http.observe.CommonObserver;
import com.belrerel.meeting.http.transformer.CommonTransformer;
import com.belrerel.meeting.main.activitys.login.GetCodeCallBack;
import com.belrerel.meeting.responsebean.CodeResponse;

public class BindOrModifyTelephoneModel extends BaseModel {

    /**
     * Arguments are forwarded to bindTelephone in the order received, so callers must keep id,
     * tel, code, loginWay and openid in that order.
     */
    public void bindTel(String id,String tel,String code,String loginWay,String openid, final BindOrModifyTelephoneCallBack callBack) {
        getHttpService().bindTelephone(id,tel,code,loginWay,openid).compose(new CommonTransformer<BaseBean<String>>())
                .subscribe(new CommonObserver<BaseBean<String>>(CM_Application.getInstance()) {
                    @Override
                    public void onNext(BaseBean<String> loginCallBackBean) {
                        // super.onNext runs before the code check, so whatever the base observer
                        // does with a response happens for failures too.
                        super.onNext(loginCallBackBean);
                        if (loginCallBackBean.getCode() == 200) {
                            callBack.onSuccess(loginCallBackBean);
                        } else {
                            callBack.onFailed(loginCallBackBean);
                        }
                    }

                    // On error only the base observer runs; unlike getCode, nothing is logged
                    // here.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * Example: a response with code 200 calls onSuccess, while one with code 400 calls onFailed
     * with that same response object.
     */
    public void modifyTel(String id,String oldTel,String newTel,String code, final BindOrModifyTelephoneCallBack callBack) {
        getHttpService().modifyTelephone(id,oldTel,newTel,code).compose(new CommonTransformer<BaseBean<String>>())
                .subscribe(new CommonObserver<BaseBean<String>>(CM_Application.getInstance()) {
                    @Override
                    public void onNext(BaseBean<String> loginCallBackBean) {
                        super.onNext(loginCallBackBean);
                        if (loginCallBackBean.getCode() == 200) {
                            callBack.onSuccess(loginCallBackBean);
                        } else {
                            callBack.onFailed(loginCallBackBean);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * sendSms takes the number and login way; its CodeResponse, not a BaseBean, is what the
     * callback receives.
     */
    public void getCode(String tel, String loginWay, final GetCodeCallBack callBack) {
        getHttpService().sendSms(tel,loginWay).compose(new CommonTransformer<CodeResponse>())
                .subscribe(new CommonObserver<CodeResponse>(CM_Application.getInstance()) {
                    @Override
                    public void onNext(CodeResponse loginCallBackBean) {
                        super.onNext(loginCallBackBean);
                        if (loginCallBackBean.getCode() == 200) {
                            callBack.onSuccess(loginCallBackBean);
                        } else {
                            callBack.onFailed(loginCallBackBean);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // String.valueOf keeps a null message (getMessage can return null) from
                        // reaching Log.e.
                        Log.e("error",String.valueOf(e.getMessage()));
                    }
                });
    }

    /**
     * The old-number check uses GetCodeCallBack, so its callback shape matches getCode although
     * the response is a BaseBean<String>.
     */
    public void checkOldTel(String id, String tel, final GetCodeCallBack callBack) {
        getHttpService().oldTelephoneCheck(id,tel).compose(new CommonTransformer<BaseBean<String>>())
                .subscribe(new CommonObserver<BaseBean<String>>(CM_Application.getInstance()) {
                    @Override
                    public void onNext(BaseBean<String> loginCallBackBean) {
                        super.onNext(loginCallBackBean);
                        if (loginCallBackBean.getCode() == 200) {
                            callBack.onSuccess(loginCallBackBean);
                        } else {
                            callBack.onFailed(loginCallBackBean);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors skip both callback methods, so the presenter's checkOldTelFailed
                        // is not called for them.
                        super.onError(e);
                        Log.e("error",String.valueOf(e.getMessage()));
                    }
                });
    }

    /**
     * The new number travels with its code, whereas checkOldTel sends only the id and the number.
     */
    public void checkNewTel(String id, String tel,String code, final GetCodeCallBack callBack) {
        getHttpService().newTelephoneCheck(id,tel,code).compose(new CommonTransformer<BaseBean<String>>())
                .subscribe(new CommonObserver<BaseBean<String>>(CM_Application.getInstance()) {
                    @Override
                    public void onNext(BaseBean<String> loginCallBackBean) {
                        super.onNext(loginCallBackBean);
                        if (loginCallBackBean.getCode() == 200) {
                            callBack.onSuccess(loginCallBackBean);
                        } else {
                            callBack.onFailed(loginCallBackBean);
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
