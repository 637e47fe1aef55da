/*
 * Requests cloud-storage credentials (an AliConfig) for an order id through the HTTP service and
 * reports the result to an AddFadebackCallBack. A reply with status code 200 goes to onSuccess and
 * any other reply goes to onFailed. A transport error is only logged, so the caller then receives
 * no callback at all.
 */
package com.belrerel.meeting.meetingtopicshow;

import android.util.Log;

import com.belrerel.meeting.app.CM_Application;
import com.belrerel.meeting.base.BaseModel;
import com.belrerel.meeting.bean.AliConfig;
import com.belrerel.meeting.http.observe.CommonObserver;
import com.belrerel.meeting.http.transformer.CommonTransformer;
import com.belrerel.meeting.mine.setting.AddFadebackCallBack;

public class AdjunctDownladModel extends BaseModel {

    public void fileUpladGetConfig(String orderId, AddFadebackCallBack addFadebackCallBack) {
        getHttpService().fileUploadGetConfig(orderId)
                .compose(new CommonTransformer<>())
                .subscribe(new CommonObserver<AliConfig>(CM_Application.getInstance()) {
                    @Override
                    public void onNext(AliConfig o) {
                        super.onNext(o);
                        // For example, a reply with status 200 counts as success, while 403 or 500
                        // passes the same object to onFailed.
                        if (o.getStatusCode() == 200) {
                            addFadebackCallBack.onSuccess(o);
                        } else {
                            addFadebackCallBack.onFailed(o);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // String.valueOf turns a null message into the text "null" instead of a
                        // null argument.
                        Log.e("error", String.valueOf(t.getMessage()));
                    }
                });

    }
}
