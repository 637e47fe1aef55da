/*
 * Sends the second publish step through the HTTP service's editIndustry call and turns the
 * response into a MeetPublishCallBack result. The shared transformer and observer run before this
 * class's own handling.
 */
package com.belrerel.meeting.meetingtopicpublish;

import android.util.Log;

import com.belrerel.meeting.app.CM_Application;
import com.belrerel.meeting.base.BaseModel;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.http.observe.CommonObserver;
import com.belrerel.meeting.http.transformer.CommonTransformer;

import java.util.Map;

public class MeetTypeModel extends BaseModel {


    /**
     * A code of 200 counts as success and any other code is passed to onFailed; a transport error
     * is logged and passed to onFailed with no body.
     */
    public void publishSecondStep(Map<String, Object> map, MeetPublishCallBack callBack) {
        getHttpService().editIndustry(map)
                .compose(new CommonTransformer<>())
                .subscribe(new CommonObserver<BaseBean<String>>(CM_Application.getInstance()) {
                    @Override
                    public void onNext(BaseBean<String> baseBean) {
                        super.onNext(baseBean);
                        // The code and message are logged for every response that arrives, before
                        // the callback is chosen.
                        Log.e("huiyifirst", baseBean.getCode() + baseBean.getMsg());
                        if(baseBean.getCode()==200){
                            callBack.onSuccess(baseBean);
                        }else{
                            callBack.onFailed(baseBean);
                        }
                    }



                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Because the body passed here is null, a caller that ignores null
                        // results, as MeetTypePresenter does, never shows a transport error to its
                        // view.
                        callBack.onFailed(null);
                        Log.e("error",String.valueOf(e.getMessage()));
                    }
                });
    }
}
