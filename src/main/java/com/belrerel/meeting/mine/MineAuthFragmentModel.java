/*
 * Issues the network requests behind the personal screen: version info, a user's profile by id,
 * the user's auth info, profile edits, unbinding a linked account and certification details. Each
 * method takes a request from getHttpService(), applies CommonTransformer and subscribes a
 * CommonObserver bound to the application instance. A response whose code equals 200 goes to the
 * callback's onSuccess, and any other code goes to onFailed with the same object, so the caller
 * can read the server's reply from it. An error raised by the request chain only reaches the
 * observer's onError and a log line, so a caller must not count on either callback firing.
 */
package com.belrerel.meeting.mine;

import android.util.Log;

import com.belrerel.meeting.app.CM_Application;
import com.belrerel.meeting.base.BaseModel;
import com.belrerel.meeting.bean.Auth;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.bean.BaseBeanData;
import com.belrerel.meeting.bean.VersionBean;
import com.belrerel.meeting.http.observe.CommonObserver;
import com.belrerel.meeting.http.transformer.CommonTransformer;
import com.belrerel.meeting.mine.setting.AddFadebackCallBack;
import com.belrerel.meeting.mine.setting.GetUserinfoCallBack;
import com.belrerel.meeting.responsebean.GetUserinfoResponse;

import java.util.List;
import java.util.Map;

/**
 * Holds no state of its own. Every method starts an independent request, so calls can overlap and
 * nothing orders their callbacks relative to each other.
 */
public class MineAuthFragmentModel extends BaseModel {


    /**
     * Looks up release info for versionCode. The reply wraps a list of VersionBean, and both
     * outcomes hand the whole BaseBean to the callback.
     */
    public void getVersionInfo(String versionCode, GetUserinfoCallBack callBack){

        getHttpService().getVersionInfo(versionCode)
                .compose(new CommonTransformer<BaseBean<List<VersionBean>>>())
                .subscribe(new CommonObserver<BaseBean<List<VersionBean>>>(CM_Application.getInstance()) {
                    @Override
                    public void onNext(BaseBean<List<VersionBean>> versionBean) {
                        super.onNext(versionBean);
                        // Only an exact 200 counts as success. For example, a code of 201 or 500
                        // still arrives as a normal response and is routed to onFailed.
                        if(versionBean.getCode() == 200){
                            callBack.onSuccess(versionBean);
                        }else{
                            callBack.onFailed(versionBean);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // String.valueOf turns a missing exception message into the text null, so
                        // the log call never receives a null message.
                        Log.e("error",String.valueOf(e.getMessage()));
                    }
                });
    }

    /**
     * Fetches one user's profile by id. Unlike most calls here, the reply type GetUserinfoResponse
     * is passed on as is rather than wrapped in BaseBean.
     */
    public void getUserinfo(String userID, GetUserinfoCallBack callBack) {

        getHttpService().getUserInfoByid(userID)
                .compose(new CommonTransformer<GetUserinfoResponse>())
                .subscribe(new CommonObserver<GetUserinfoResponse>(CM_Application.getInstance()) {
                    @Override
                    public void onNext(GetUserinfoResponse getUserinfoResponse) {
                        super.onNext(getUserinfoResponse);

                        if(getUserinfoResponse.getCode() == 200){
                            callBack.onSuccess(getUserinfoResponse);
                        }else{
                            callBack.onFailed(getUserinfoResponse);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Log.e("error",String.valueOf(e.getMessage()));
                    }
                });
    }


    //查询用户认证信息
    public void findUserAuthInfo(String userID, GetUserinfoCallBack callBack) {

        // Auth status arrives as a BaseBeanData and is split on the same 200 rule as the other
        // calls.
        getHttpService().findUserAuthInfo(userID)
                .compose(new CommonTransformer<BaseBeanData>())
                .subscribe(new CommonObserver<BaseBeanData>(CM_Application.getInstance()) {
                    @Override
                    public void onNext(BaseBeanData getUserinfoResponse) {
                        super.onNext(getUserinfoResponse);

                        if(getUserinfoResponse.getCode() == 200){
                            callBack.onSuccess(getUserinfoResponse);
                        }else{
                            callBack.onFailed(getUserinfoResponse);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Log.e("error",String.valueOf(e.getMessage()));
                    }
                });
    }





    //修改个人信息
    public void editUserinfo(Map map, GetUserinfoCallBack callBack){

        // The map is sent as the modification conditions unchanged. No keys are added and nothing
        // is checked, so the caller must supply every field the request needs.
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

    //解绑QQ或微信
    public void unbindWXorQQ(String openID, String type, GetUserinfoCallBack callBack){

        // openID and type are forwarded unchanged, in that order.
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

    /**
     * Reports through an AddFadebackCallBack instead of GetUserinfoCallBack and passes cardtype as
     * an int. A 200 reply carries an Auth payload inside BaseBean.
     */
    public void goAuth(String userID, int cardtype, AddFadebackCallBack callBack) {

        getHttpService().getCertificationInfo(userID,cardtype)
                .compose(new CommonTransformer<BaseBean<Auth>>())
                .subscribe(new CommonObserver<BaseBean<Auth>>(CM_Application.getInstance()) {
                    @Override
                    public void onNext(BaseBean<Auth> response) {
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

}
