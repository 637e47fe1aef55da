/*
 * Makes the network calls for the mine screen: fetching a user's profile by id, submitting edited
 * profile fields, and unbinding a linked account by openID and type. Each call chains
 * getHttpService(), CommonTransformer and a CommonObserver, then hands a code-200 response to
 * onSuccess and any other code to onFailed. Errors raised by the request chain are only logged and
 * never reach the callback.
 */
package com.belrerel.meeting.mine;

import android.util.Log;

import com.belrerel.meeting.app.CM_Application;
import com.belrerel.meeting.base.BaseModel;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.http.observe.CommonObserver;
import com.belrerel.meeting.http.transformer.CommonTransformer;
import com.belrerel.meeting.mine.setting.GetUserinfoCallBack;
import com.belrerel.meeting.responsebean.GetUserinfoResponse;

import java.util.Map;

public class MineFragmentModel extends BaseModel {


    public void getUserinfo(String userID, GetUserinfoCallBack callBack) {

        getHttpService().getUserInfoByid(userID)
                .compose(new CommonTransformer<GetUserinfoResponse>())
                .subscribe(new CommonObserver<GetUserinfoResponse>(CM_Application.getInstance()) {
                    @Override
                    public void onNext(GetUserinfoResponse getUserinfoResponse) {
                        super.onNext(getUserinfoResponse);

                        // A non-200 code, for example 401, is still a delivered response and goes
                        // to onFailed carrying the server's body.
                        if(getUserinfoResponse.getCode() == 200){
                            callBack.onSuccess(getUserinfoResponse);
                        }else{
                            callBack.onFailed(getUserinfoResponse);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Logging is the only error handling here, so the screen gets no failure
                        // callback after an error from the request chain.
                        Log.e("error",String.valueOf(e.getMessage()));
                    }
                });
    }


    public void editUserinfo(Map map, GetUserinfoCallBack callBack){

        // The map's entries are passed through as the modification conditions, with no copying or
        // checks.
        getHttpService().modifyUserInfoByCondition(map)
                .compose(new CommonTransformer<BaseBean<String>>())
                .subscribe(new CommonObserver<BaseBean<String>>(CM_Application.getInstance()) {
                    @Override
                    public void onNext(BaseBean<String> response) {
                        super.onNext(response);

                        if(response.getCode() == 200){
                            callBack.onSuccess(response);
                        }else{
                            callBack.onFailed(response);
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
     * Follows the same flow as the edit call: the BaseBean<String> reply goes to onSuccess or
     * onFailed according to its code.
     */
    public void unbindWXorQQ(String openID, String type, GetUserinfoCallBack callBack){

        getHttpService().untieQQorWX(openID,type)
                .compose(new CommonTransformer<BaseBean<String>>())
                .subscribe(new CommonObserver<BaseBean<String>>(CM_Application.getInstance()) {
                    @Override
                    public void onNext(BaseBean<String> baseBean) {
                        super.onNext(baseBean);

                        if(baseBean.getCode() == 200){
                            callBack.onSuccess(baseBean);
                        }else{
                            callBack.onFailed(baseBean);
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
