/*
 * Runs three HTTP requests for the account screen: updating user fields from a map, unbinding an
 * openid for a login way, and fetching user info by id. Each call composes a CommonTransformer and
 * subscribes a CommonObserver built from the application instance. A response coded 200 goes to
 * the callback's onSuccess and any other code goes to onFailed. Errors go only to the base
 * observer, and the user-info call also logs the message.
 */
package com.belrerel.meeting.mine.setting;

import android.util.Log;

import com.belrerel.meeting.app.CM_Application;
import com.belrerel.meeting.base.BaseModel;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.http.observe.CommonObserver;
import com.belrerel.meeting.http.transformer.CommonTransformer;
import com.belrerel.meeting.responsebean.GetUserinfoResponse;

import java.util.Map;

public class BindAccountModel extends BaseModel {
    /**
     * Binding reuses modifyUserInfoByCondition, the same request EditUserinfoModel sends; the map
     * is passed straight to the service, so its entries decide which fields change.
     */
    public void editUserinfo(Map map, final BindAccountCallBack callBack) {
        getHttpService().modifyUserInfoByCondition(map).compose(new CommonTransformer<BaseBean<String>>())
                .subscribe(new CommonObserver<BaseBean<String>>(CM_Application.getInstance()) {
                    @Override
                    public void onNext(BaseBean<String> loginCallBackBean) {
                        // The base observer sees each response before the code check, so its
                        // handling runs for failures as well as successes.
                        super.onNext(loginCallBackBean);
                        if (loginCallBackBean.getCode() == 200) {
                            callBack.onSuccess(loginCallBackBean);
                        } else {
                            callBack.onFailed(loginCallBackBean);
                        }
                    }

                    // An error reaches neither callback method, so the presenter never notifies
                    // the view in that case.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    public void unbindQQorWX(String openid,String loginWay, final BindAccountCallBack callBack) {
        getHttpService().untieQQorWX(openid,loginWay).compose(new CommonTransformer<BaseBean<String>>())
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
     * Takes a GetUserinfoCallBack rather than a BindAccountCallBack; both declare the same two
     * methods, onSuccess and onFailed.
     */
    public void getUserinfo(String id,final GetUserinfoCallBack callBack) {
        getHttpService().getUserInfoByid(id).compose(new CommonTransformer<GetUserinfoResponse>())
                .subscribe(new CommonObserver<GetUserinfoResponse>(CM_Application.getInstance()) {
                    @Override
                    public void onNext(GetUserinfoResponse loginCallBackBean) {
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
}
