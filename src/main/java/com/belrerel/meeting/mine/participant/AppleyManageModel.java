/*
 * Sends the sign-up list request through the shared HTTP service and reports the reply to a
 * callback. Code 200 goes to onSuccess, and any other code goes to onFailed with the same
 * response. Transport errors are only logged, and the callback is not called.
 */
package com.belrerel.meeting.mine.participant;

import android.util.Log;

import com.belrerel.meeting.app.CM_Application;
import com.belrerel.meeting.base.BaseModel;
import com.belrerel.meeting.bean.ApplyResponse;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.http.observe.CommonObserver;
import com.belrerel.meeting.http.transformer.CommonTransformer;
import com.belrerel.meeting.mine.setting.GetUserinfoCallBack;

import java.util.Map;

public class AppleyManageModel extends BaseModel {
    public void applyManage(Map<String,Object> map,  final GetUserinfoCallBack callBack){
        getHttpService().applyManage(map)
                .compose(new CommonTransformer<>()).subscribe(new CommonObserver<BaseBean<ApplyResponse> >(CM_Application.getInstance()){
            @Override
            public void onNext(BaseBean<ApplyResponse> applyResponseBaseBean) {
                super.onNext(applyResponseBaseBean);
                // Both paths hand over the whole BaseBean, so the caller reads the code or the
                // data itself.
                if (applyResponseBaseBean.getCode()==200){
                    callBack.onSuccess(applyResponseBaseBean);
                }else {
                    callBack.onFailed(applyResponseBaseBean);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // String.valueOf keeps a null message (getMessage can return null) from reaching
                // Log.e.
                Log.e("error",String.valueOf(e.getMessage()));
            }
        });
    }
}
