/*
 * Fetches the friend list from the service's getAttentionList endpoint and reports the outcome
 * through a GetUserinfoCallBack. The payload stays untyped as BaseBean<Object>, and the observer
 * gets only the application context.
 */
package com.belrerel.meeting.mine;

import android.util.Log;

import com.belrerel.meeting.app.CM_Application;
import com.belrerel.meeting.base.BaseModel;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.http.observe.CommonObserver;
import com.belrerel.meeting.http.transformer.CommonTransformer;
import com.belrerel.meeting.mine.setting.GetUserinfoCallBack;

import java.util.Map;

public class MyFriendModel extends BaseModel {
    public void getFollowList(Map<String,Object> requestBody, final GetUserinfoCallBack mCallBack){
        // MyHoldModel calls this same endpoint but decodes the reply as MyFollowList.
        getHttpService().getAttentionList(requestBody)
                .compose(new CommonTransformer<BaseBean<Object>>())
                .subscribe(new CommonObserver<BaseBean<Object>>(CM_Application.getInstance()){
                    @Override
                    public void onNext(BaseBean<Object> loginMsgBeanBaseBean) {
                        super.onNext(loginMsgBeanBaseBean);
                        // Code 200 goes to onSuccess. Any other code goes to onFailed with the
                        // bean itself.
                        if (loginMsgBeanBaseBean.getCode()==200){
                            mCallBack.onSuccess(loginMsgBeanBaseBean);
                        }else{
                            mCallBack.onFailed(loginMsgBeanBaseBean);
                        }
                    }

                    // A transport error is logged and nothing else happens; the callback is not
                    // invoked.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Log.e("error",String.valueOf(e.getMessage()));
                    }
                });
    }
}
