/*
 * Issues the user-info network calls and routes each reply to a callback supplied by the caller.
 * Each method takes the HTTP service from BaseModel, composes a CommonTransformer onto the call
 * and subscribes an anonymous observer whose onNext sends the reply to onSuccess or onFailed.
 * Transport errors reach only the observer's own onError, which logs them, so the callback is not
 * called for them. The first two methods build a CommonObserver1 that also gets the view; the last
 * two build a CommonObserver from the application instance alone.
 */
package com.belrerel.meeting.mine.setting;

import android.util.Log;

import com.belrerel.meeting.app.CM_Application;
import com.belrerel.meeting.base.BaseModel;
import com.belrerel.meeting.base.IBaseView;
import com.belrerel.meeting.bean.AliConfig;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.http.observe.CommonObserver;
import com.belrerel.meeting.http.observe.CommonObserver1;
import com.belrerel.meeting.http.transformer.CommonTransformer;
import com.belrerel.meeting.responsebean.GetUserinfoResponse;

import java.util.Map;

/**
 * 描述:个人信息
 */
public class GetUserinfoModel extends BaseModel {

    /**
     * Fetches one user by id; the view given here is handed to the observer together with the
     * application instance, and the raw callback receives the GetUserinfoResponse as is.
     */
    public void getUserinfo(String userid, GetUserinfoCallBack callBack,IBaseView iBaseView) {
        getHttpService()
                .getUserInfoByid(userid)
                .compose(new CommonTransformer<>())
                .subscribe(new CommonObserver1<GetUserinfoResponse>(CM_Application.getInstance(),iBaseView) {
                    @Override
                    public void onNext(GetUserinfoResponse getUserinfoResponse) {
                        // The superclass onNext runs before the code check, so whatever it does
                        // happens for 200 and non-200 replies alike.
                        super.onNext(getUserinfoResponse);
                        // Only code 200 counts as success; any other code, such as 401 or 500,
                        // sends the whole response object to onFailed.
                        if (getUserinfoResponse.getCode() == 200) {
                            callBack.onSuccess(getUserinfoResponse);
                        } else {
                            callBack.onFailed(getUserinfoResponse);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // String.valueOf keeps a null message (getMessage can return null) from
                        // reaching Log.e.
                        Log.e("error", String.valueOf(e.getMessage()));
                    }
                });
    }

    /**
     * Sends the changed user fields as a map to modifyUserInfoByCondition unchanged; the BaseBean
     * of String reply is judged by the same code-200 rule.
     */
    public void editUserinfo(Map map, GetUserinfoCallBack callBack,IBaseView iBaseView) {
        getHttpService()
                .modifyUserInfoByCondition(map)
                .compose(new CommonTransformer<>())
                .subscribe(new CommonObserver1<BaseBean<String>>(CM_Application.getInstance(),iBaseView) {
                    @Override
                    public void onNext(BaseBean<String> ModifyPasswordResponse) {
                        super.onNext(ModifyPasswordResponse);
                        if (ModifyPasswordResponse.getCode() == 200) {
                            callBack.onSuccess(ModifyPasswordResponse);
                        } else {
                            callBack.onFailed(ModifyPasswordResponse);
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
     * Unbinds a WX or QQ account by uid and user type; no view is taken, and the reply still goes
     * to a GetUserinfoCallBack.
     */
    public void unbindWXorQQ(String qqUid, String user_type, GetUserinfoCallBack callBack) {
        getHttpService()
                .untieQQorWX(qqUid, user_type)
                .compose(new CommonTransformer<>())
                .subscribe(new CommonObserver<BaseBean<String>>(CM_Application.getInstance()) {
                    @Override
                    public void onNext(BaseBean<String> ModifyPasswordResponse) {
                        super.onNext(ModifyPasswordResponse);
                        if (ModifyPasswordResponse.getCode() == 200) {
                            callBack.onSuccess(ModifyPasswordResponse);
                        } else {
                            callBack.onFailed(ModifyPasswordResponse);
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
     * Requests an upload configuration for a file name; success is read from getStatusCode instead
     * of getCode, still requiring exactly 200, and results go to an AddFadebackCallBack.
     */
    public void fileUpladGetConfig(String filename, AddFadebackCallBack callBack) {
        getHttpService()
                .fileUploadGetConfig(filename)
                .compose(new CommonTransformer<>())
                .subscribe(new CommonObserver<AliConfig>(CM_Application.getInstance()) {
                    @Override
                    public void onNext(AliConfig aliConfig) {
                        super.onNext(aliConfig);
                        if (aliConfig.getStatusCode() == 200) {
                            callBack.onSuccess(aliConfig);
                        } else {
                            callBack.onFailed(aliConfig);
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
