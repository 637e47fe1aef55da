/*
 * Fetches one meeting's details over HTTP and hands the parsed result to a callback. The reply
 * passes through the shared transformer and observer, then its code picks the callback branch: 200
 * goes to onSuccess, anything else to onFailed. Stream errors are only logged, so the callback
 * gets no call in that case.
 */
package com.belrerel.meeting.meetingtopicpublish.meetingsummary.enterprisemeetdetial;

import android.util.Log;

import com.belrerel.meeting.app.CM_Application;
import com.belrerel.meeting.base.BaseModel;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.bean.enterprisebean.MeetinfoBean;
import com.belrerel.meeting.http.observe.CommonObserver;
import com.belrerel.meeting.http.transformer.CommonTransformer;
import com.belrerel.meeting.meetingtopicpublish.enterprisemeet.CommonCallBack;

public class MeetdeitalModel extends BaseModel {

    public void findMeetDetailsEnterById(String id,String enterId,CommonCallBack callBack) {

        getHttpService().findMeetDetailsEnterById(id,enterId)
                .compose(new CommonTransformer<BaseBean<MeetinfoBean>>())
                .subscribe(new CommonObserver<BaseBean<MeetinfoBean>>(CM_Application.getInstance()) {
                    @Override
                    public void onNext(BaseBean<MeetinfoBean> baseBean) {
                        super.onNext(baseBean);

                        // A reply that arrives with a code other than 200, for example 500, still
                        // reaches the callback, through onFailed with the whole bean.
                        if(baseBean.getCode()==200){
                            callBack.onSuccess(baseBean);
                        }else{
                            callBack.onFailed(baseBean);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only the base observer's handling and the log run here.
                        super.onError(e);
                        Log.e("error", String.valueOf(e.getMessage()));
                    }
                });
    }

}
