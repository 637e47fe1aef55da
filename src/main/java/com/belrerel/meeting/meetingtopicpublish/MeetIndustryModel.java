/*
 * Sends the given map to the HTTP service's editIndustry call and maps the reply onto a
 * MeetPublishCallBack. CommonTransformer wraps the request. CommonObserver's own handlers run
 * before the code or error is examined and passed to onSuccess or onFailed.
 */
package com.belrerel.meeting.meetingtopicpublish;

import android.util.Log;

import com.belrerel.meeting.app.CM_Application;
import com.belrerel.meeting.base.BaseModel;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.http.observe.CommonObserver;
import com.belrerel.meeting.http.transformer.CommonTransformer;

import java.util.Map;

public class MeetIndustryModel extends BaseModel {


    /**
     * Code 200 maps to onSuccess and other codes to onFailed. Network errors are logged and passed
     * to onFailed with no body.
     */
    public void publishSecondStep(Map<String, Object> map,  MeetPublishCallBack callBack) {
        getHttpService().editIndustry(map).compose(new CommonTransformer<BaseBean<String>>())
                .subscribe(new CommonObserver<BaseBean<String>>(CM_Application.getInstance()) {

                    @Override
                    public void onNext(BaseBean<String> bean) {
                        super.onNext(bean);
                        // Logs the response code and message together before branching, whatever
                        // the outcome.
                        Log.e("huiyifirst",bean.getCode()+bean.getMsg());
                        if (bean.getCode() == 200) {
                            callBack.onSuccess(bean);
                        } else {
                            callBack.onFailed(bean);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // MeetIndustryPresenter forwards only non-null beans, so this failure
                        // stops in the presenter and never reaches the view.
                        callBack.onFailed(null);
                        Log.e("error",String.valueOf(e.getMessage()));

                    }
                });

    }
}
