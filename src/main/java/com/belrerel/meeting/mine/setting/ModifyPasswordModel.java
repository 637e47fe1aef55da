/*
 * Runs the password-change, user-edit and user-fetch requests and reports each reply through a
 * callback. Every method composes a CommonTransformer onto the service call and subscribes a
 * CommonObserver built from the application instance; onNext routes code 200 to onSuccess and any
 * other code to onFailed. Errors go only to onError, so the callback receives nothing when a
 * request fails in transport.
 */
package com.belrerel.meeting.mine.setting;

import android.util.Log;

import com.belrerel.meeting.app.CM_Application;
import com.belrerel.meeting.base.BaseModel;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.bean.ModifyPasswordResponse;
import com.belrerel.meeting.http.observe.CommonObserver;
import com.belrerel.meeting.http.transformer.CommonTransformer;
import com.belrerel.meeting.responsebean.GetUserinfoResponse;

import java.util.Map;

/**
 * 描述:
 * 修改用户密码
 * 编辑用户信息
 * 获取个人信息
 */
public class ModifyPasswordModel extends BaseModel {

    /**
     * Sends the user id, the old password and both new-password strings as given; this method does
     * not compare newPwd with newPwd1 before sending.
     */
    public void modifyPassword(String user_id,String oldPwd,String newPwd,String newPwd1, ModifyPasswordCallBack callBack) {
        getHttpService()
                .modifyPassword(user_id,oldPwd,newPwd,newPwd1)
                .compose(new CommonTransformer<>())
                .subscribe(new CommonObserver<ModifyPasswordResponse>(CM_Application.getInstance()) {
                    @Override
                    public void onNext(ModifyPasswordResponse ModifyPasswordResponse) {
                        super.onNext(ModifyPasswordResponse);
                        // Logs the reply code at error level on every reply, before the 200 check,
                        // so both outcomes show in the log.
                        Log.e("ceshi",""+ModifyPasswordResponse.getCode());
                        if (ModifyPasswordResponse.getCode() == 200) {
                            callBack.onSuccess(ModifyPasswordResponse);
                        } else {
                            callBack.onFailed(ModifyPasswordResponse);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Unlike the other two methods here, the error is not logged; only the
                        // superclass handler runs.
                        super.onError(e);
                    }
                });
    }

    /**
     * Same edit request as GetUserinfoModel.editUserinfo, but with an EditUserinfoCallBack and a
     * CommonObserver that gets no view.
     */
    public void editUserinfo(Map map, EditUserinfoCallBack callBack) {
        getHttpService()
                .modifyUserInfoByCondition(map)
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
     * Same fetch as GetUserinfoModel.getUserinfo without a view argument; the onNext parameter
     * holds a GetUserinfoResponse despite its name.
     */
    public void getUserinfo(String userid, GetUserinfoCallBack callBack) {
        getHttpService()
                .getUserInfoByid(userid)
                .compose(new CommonTransformer<>())
                .subscribe(new CommonObserver<GetUserinfoResponse>(CM_Application.getInstance()) {
                    @Override
                    public void onNext(GetUserinfoResponse ModifyPasswordResponse) {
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






}
