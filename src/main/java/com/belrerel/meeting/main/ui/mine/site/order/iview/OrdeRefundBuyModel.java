/*
 * Sends a refund request for a place order and reports the server's answer through a
 * DraftCallBack. The presenter passes in the parameter map and receives the BaseBean<String>
 * reply. Which callback runs depends only on the reply's code.
 */
package com.belrerel.meeting.main.ui.mine.site.order.iview;

import android.util.Log;

import com.belrerel.meeting.app.CM_Application;
import com.belrerel.meeting.base.BaseModel;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.http.observe.CommonObserver;
import com.belrerel.meeting.http.transformer.CommonTransformer;
import com.belrerel.meeting.meetingtopicpublish.DraftCallBack;

import java.util.Map;

public class OrdeRefundBuyModel extends BaseModel {

    /**
     * Code 200 reaches onSuccess and any other code reaches onFailed. A transport error is only
     * logged, so neither callback runs and the caller gets no answer.
     */
    public void refundPlace(Map<String, Object> map, final DraftCallBack callback) {
        getHttpService()
                .refundPlace(map)
                .compose(new CommonTransformer<>())
                .subscribe(new CommonObserver<BaseBean<String>>(CM_Application.getInstance()) {
            @Override
            public void onNext(BaseBean<String> bean) {
                super.onNext(bean);
                if (bean.getCode() == 200) {
                    callback.onSuccess(bean);
                } else {
                    callback.onFailed(bean);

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
