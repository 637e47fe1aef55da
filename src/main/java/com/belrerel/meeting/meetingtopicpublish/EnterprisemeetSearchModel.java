/*
 * Sends the paged enterprise-meeting search through the shared HTTP service and reports the
 * response to a callback. A response with code 200 goes to onSuccess, and any other code goes to
 * onFailed; both receive the whole BaseBean. Transport errors are only logged here, and the
 * callback is not invoked for them.
 */
package com.belrerel.meeting.meetingtopicpublish;

import android.util.Log;

import com.belrerel.meeting.app.CM_Application;
import com.belrerel.meeting.base.BaseModel;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.http.observe.CommonObserver;
import com.belrerel.meeting.http.transformer.CommonTransformer;
import com.belrerel.meeting.meetingtopicpublish.enterprisemeet.entity.EnterprisemeetSearch;

public class EnterprisemeetSearchModel extends BaseModel {

    public void meetingdetailsListEnterSearch(int nowPage,int pageSize,String name,String userid, MeetPublishCallBack meetPublishCallBack) {
        getHttpService().meetingdetailsListEnterSearch(nowPage,pageSize,name,userid)
                .compose(new CommonTransformer<>())
                .subscribe(new CommonObserver<BaseBean<EnterprisemeetSearch>>(CM_Application.getInstance()) {
                    @Override
                    public void onNext(BaseBean<EnterprisemeetSearch> data) {
                        // The base observer's onNext runs before the code check, so its handling
                        // applies to every response.
                        super.onNext(data);
                        if(data.getCode()==200){
                            meetPublishCallBack.onSuccess(data);
                        }else{
                            meetPublishCallBack.onFailed(data);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // String.valueOf turns a null message into the text "null", so the log
                        // call never receives a null message.
                        Log.e("error",String.valueOf(e.getMessage()));
                    }
                });
    }

}
