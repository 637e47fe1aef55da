/*
 * Fetches the user's fans list over HTTP and passes the reply to a GetUserinfoCallBack.
 * getFansList takes the request from the service, applies the shared CommonTransformer, and
 * subscribes with a CommonObserver1 that is also handed the caller's view. A reply with code 200
 * goes to onSuccess and any other code goes to onFailed. A transport error is only logged, and the
 * callback is not called.
 */
package com.belrerel.meeting.mine;

import android.util.Log;

import com.belrerel.meeting.app.CM_Application;
import com.belrerel.meeting.base.BaseModel;
import com.belrerel.meeting.base.IBaseView;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.bean.MyFensList;
import com.belrerel.meeting.http.observe.CommonObserver1;
import com.belrerel.meeting.http.transformer.CommonTransformer;
import com.belrerel.meeting.mine.setting.GetUserinfoCallBack;

import java.util.Map;

public class MyFansModel extends BaseModel{

    public void getFansList(Map<String, Object> requestBody, final GetUserinfoCallBack mCallBack, IBaseView view){
        getHttpService().getMyFansList(requestBody)
                .compose(new CommonTransformer<BaseBean<MyFensList>>())
                .subscribe(new CommonObserver1<BaseBean<MyFensList>>(CM_Application.getInstance(),view){
                    @Override
                    public void onNext(BaseBean<MyFensList> loginMsgBeanBaseBean) {
                        super.onNext(loginMsgBeanBaseBean);
                        // Only 200 counts as success. For example, a reply with code 500 still
                        // arrives through onNext and is handed unchanged to onFailed.
                        if (loginMsgBeanBaseBean.getCode() == 200) {
                            mCallBack.onSuccess(loginMsgBeanBaseBean);
                        } else {
                            mCallBack.onFailed(loginMsgBeanBaseBean);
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
