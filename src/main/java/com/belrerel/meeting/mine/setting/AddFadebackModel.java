/*
 * Sends one feedback submission over the HTTP service and reports the parsed response to a
 * callback. The request passes through a CommonTransformer and is observed by a CommonObserver1
 * that also receives the caller's view. A response coded 200 goes to onSuccess and any other code
 * goes to onFailed, while an error is only logged.
 */
package com.belrerel.meeting.mine.setting;

import android.util.Log;

import com.belrerel.meeting.app.CM_Application;
import com.belrerel.meeting.base.BaseModel;
import com.belrerel.meeting.base.IBaseView;
import com.belrerel.meeting.http.observe.CommonObserver1;
import com.belrerel.meeting.http.transformer.CommonTransformer;
import com.belrerel.meeting.responsebean.AddFadebackResponse;

public class AddFadebackModel extends BaseModel {
    /**
     * callBack is raw-typed, so its generic parameter is not checked here; the presenter supplies
     * one typed to AddFadebackResponse, and view is handed to the observer as given, null
     * included.
     */
    public void addFeedback(String content,String contact,String type,final AddFadebackCallBack callBack,IBaseView view) {
        getHttpService().addFadeback(content,contact,type).compose(new CommonTransformer<AddFadebackResponse>())
                .subscribe(new CommonObserver1<AddFadebackResponse>(CM_Application.getInstance(),view) {
                    @Override
                    public void onNext(AddFadebackResponse loginCallBackBean) {
                        super.onNext(loginCallBackBean);
                        if (loginCallBackBean.getCode() == 200) {
                            callBack.onSuccess(loginCallBackBean);
                        } else {
                            callBack.onFailed(loginCallBackBean);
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
