package com.belrerel.meeting.main.activitys.mine.meeting;

import android.util.Log;

import com.belrerel.meeting.app.CM_Application;
import com.belrerel.meeting.base.BaseModel;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.bean.EnrollDetail;
import com.belrerel.meeting.http.observe.CommonObserver;
import com.belrerel.meeting.http.transformer.CommonTransformer;
import com.belrerel.meeting.meetingtopicpublish.MeetPublishCallBack;

public class EnrollDetailModel extends BaseModel {
    /**
     * A code of 200 counts as success. Every other code goes to onFailed, and a transport error
     * goes to onFailed with an empty body.
     */
    public void getEnrollDetail(String mdId,String mobile, MeetPublishCallBack callBack){
        getHttpService().getEnrollDetail(mdId,mobile).compose(new CommonTransformer<>()).subscribe(new CommonObserver<BaseBean<EnrollDetail>>(CM_Application.getInstance()){
            @Override
            public void onNext( BaseBean<EnrollDetail> enrollDetailBaseBean) {
                super.onNext(enrollDetailBaseBean);
                if(enrollDetailBaseBean.getCode() ==200){
                    callBack.onSuccess(enrollDetailBaseBean);
                }else {
                    callBack.onFailed(enrollDetailBaseBean);
                }

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                callBack.onFailed(new BaseBean<EnrollDetail>());
                // String.valueOf keeps a null message (getMessage can return null) from reaching
                // Log.e.
                Log.e("error",String.valueOf(e.getMessage()));

            }
        });
    }
}
