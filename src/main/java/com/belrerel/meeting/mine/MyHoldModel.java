/*
 * Fetches the follow list from getAttentionList, decoded as MyFollowList, and passes the outcome
 * to a GetUserinfoCallBack. The view received as loading is handed to CommonObserver1 together
 * with the application context.
 */
package com.belrerel.meeting.mine;

import android.util.Log;

import com.belrerel.meeting.app.CM_Application;
import com.belrerel.meeting.base.BaseModel;
import com.belrerel.meeting.base.IBaseView;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.bean.MyFollowList;
import com.belrerel.meeting.http.observe.CommonObserver1;
import com.belrerel.meeting.http.transformer.CommonTransformer;
import com.belrerel.meeting.mine.setting.GetUserinfoCallBack;

import java.util.Map;

public class MyHoldModel extends BaseModel {
    public void getFollowList(Map<String,Object> requestBody, final GetUserinfoCallBack mCallBack, IBaseView loading){
        // MyFriendModel calls the same endpoint, but here the reply is typed as MyFollowList.
        getHttpService().getAttentionList(requestBody)
                .compose(new CommonTransformer<BaseBean<MyFollowList>>())
                .subscribe(new CommonObserver1<BaseBean<MyFollowList>>(CM_Application.getInstance(),loading){
                    @Override
                    public void onNext(BaseBean<MyFollowList> loginMsgBeanBaseBean) {
                        super.onNext(loginMsgBeanBaseBean);
                        // Only 200 is success. For example, a reply with code 401 still calls
                        // onFailed with the full bean.
                        if (loginMsgBeanBaseBean.getCode()==200){
                            mCallBack.onSuccess(loginMsgBeanBaseBean);
                        }else{
                            mCallBack.onFailed(loginMsgBeanBaseBean);
                        }
                    }

                    // A transport error is only logged; the callback is not invoked.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Log.e("error",String.valueOf(e.getMessage()));
                    }
                });
    }
}
