/*
 * Wraps three certification HTTP calls for the authentication screens: submitting certification
 * data, fetching a saved draft, and fetching upload configuration for a machine code. Each method
 * gets its request from getHttpService(), applies CommonTransformer and subscribes a
 * CommonObserver bound to the application context. It then sends the response to the caller's
 * onSuccess or onFailed, choosing by a code of 200. Results arrive asynchronously, so callers
 * react only through the callback. A thrown error is logged under the tag "error" and reaches
 * neither callback method.
 */
package com.belrerel.meeting.mine.authentication;

import android.util.Log;

import com.belrerel.meeting.app.CM_Application;
import com.belrerel.meeting.base.BaseModel;
import com.belrerel.meeting.bean.AliConfig;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.bean.IdentificationBean;
import com.belrerel.meeting.http.observe.CommonObserver;
import com.belrerel.meeting.http.transformer.CommonTransformer;
import com.belrerel.meeting.mine.setting.AddFadebackCallBack;

import java.util.List;
import java.util.Map;

public class AuthModel extends BaseModel{

    /**
     * The map is sent unchanged as the certification payload. A body code of 200 counts as
     * success; any other code, such as 400 or 500, goes to onFailed with the same bean.
     */
    public void goAuth(Map<String,Object>map,final AddFadebackCallBack callBack) {
        getHttpService().addCertification(map)
                .compose(new CommonTransformer<BaseBean<String>>())
                .subscribe(new CommonObserver<BaseBean<String>>( CM_Application.getInstance()) {

                    @Override
                    public void onNext(BaseBean<String> value) {
                        super.onNext(value);
                        if (value.getCode() == 200) {
                            callBack.onSuccess(value);
                        } else {
                            callBack.onFailed(value);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // String.valueOf turns a null exception message into the text "null"
                        // instead of failing. The callback is not told, so the caller never learns
                        // of the error.
                        super.onError(e);
                        Log.e("error", String.valueOf(e.getMessage()));
                    }
                });
    }

    public void getAuthDraft(String auth,final AddFadebackCallBack callBack){
        getHttpService().getCertificationDraft(auth)
                .compose(new CommonTransformer< BaseBean<List<IdentificationBean>>>())
                .subscribe(new CommonObserver< BaseBean<List<IdentificationBean>>>(CM_Application.getInstance()) {

                    @Override
                    public void onNext(BaseBean<List<IdentificationBean>> value) {
                        super.onNext(value);
                        if (value.getCode()==200){
                            callBack.onSuccess(value);
                        }else{
                            callBack.onFailed(value);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Log.e("error",String.valueOf(e.getMessage()));
                    }
                });

    }

    /**
     * Unlike the other two calls, AliConfig is checked through getStatusCode rather than a
     * BaseBean code, though 200 still selects onSuccess.
     */
    public void fileUpladGetConfig(String machineCode, final AddFadebackCallBack callBack) {
        getHttpService().fileUploadGetConfig(machineCode)
                .compose(new CommonTransformer<AliConfig>())
                .subscribe(new CommonObserver<AliConfig>(CM_Application.getInstance()) {
                    @Override
                    public void onNext(AliConfig value) {
                        super.onNext(value);
                        if (value.getStatusCode()==200){
                            callBack.onSuccess(value);
                        }else{
                            callBack.onFailed(value);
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
