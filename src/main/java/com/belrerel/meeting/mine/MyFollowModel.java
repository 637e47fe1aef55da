/*
 * Requests the follow list from the service's getAttentionLists endpoint and reports the outcome
 * through a GetUserinfoCallBack. The shared transformer is applied before subscribing. The
 * observer is built from the application context alone, and no view is passed in.
 */
package com.belrerel.meeting.mine;

import android.util.Log;

import com.belrerel.meeting.app.CM_Application;
import com.belrerel.meeting.base.BaseModel;
import com.belrerel.meeting.bean.AttentionPlaceResponse;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.http.observe.CommonObserver;
import com.belrerel.meeting.http.transformer.CommonTransformer;
import com.belrerel.meeting.mine.setting.GetUserinfoCallBack;

import java.util.Map;

public class MyFollowModel extends BaseModel {
    public void getFollowList(Map<String,Object> requestBody, final GetUserinfoCallBack mCallBack){
        getHttpService().getAttentionLists(requestBody)
                .compose(new CommonTransformer<BaseBean<AttentionPlaceResponse>>())
                .subscribe(new CommonObserver<BaseBean<AttentionPlaceResponse>>(CM_Application.getInstance()){
                    @Override
                    public void onNext(BaseBean<AttentionPlaceResponse> loginMsgBeanBaseBean) {
                        super.onNext(loginMsgBeanBaseBean);
                        // Code 200 goes to onSuccess. Any other code reaches onFailed with the
                        // same bean, so the receiver can still read that code.
                        if (loginMsgBeanBaseBean.getCode()==200){
                            mCallBack.onSuccess(loginMsgBeanBaseBean);
                        }else{
                            mCallBack.onFailed(loginMsgBeanBaseBean);
                        }
                    }

                    // A transport error is only logged. Neither callback method runs, so the
                    // presenter gets no notice of it.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Log.e("error",String.valueOf(e.getMessage()));
                    }
                });
    }
}
