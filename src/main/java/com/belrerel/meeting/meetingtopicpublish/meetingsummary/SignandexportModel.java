/*
 * Loads a meeting's enterprise sign-in information by mdId from the HTTP service and reports it to
 * a CommonCallBack. The request runs asynchronously through the shared transformer and observer,
 * and only responses that arrive reach the callback.
 */
package com.belrerel.meeting.meetingtopicpublish.meetingsummary;

import android.util.Log;

import com.belrerel.meeting.app.CM_Application;
import com.belrerel.meeting.meetingtopicpublish.enterprisemeet.CommonCallBack;
import com.belrerel.meeting.base.BaseModel;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.http.observe.CommonObserver;
import com.belrerel.meeting.http.transformer.CommonTransformer;
import com.belrerel.meeting.meetingtopicpublish.meetingsummary.entity.EnterpriseSign;

public class SignandexportModel extends BaseModel {

    public void findEnterSignInfoByMdId(String mdId, final CommonCallBack<BaseBean<EnterpriseSign>> callBack) {
        getHttpService().findEnterSignInfoByMdId(mdId)
                .compose(new CommonTransformer<>())
                .subscribe(new CommonObserver<BaseBean<EnterpriseSign>>(CM_Application.getInstance()) {
                    @Override
                    public void onNext(BaseBean<EnterpriseSign> enterpriseSign) {
                        super.onNext(enterpriseSign);
                        // Only code 200 is success. Any other code, such as 500, reaches onFailed
                        // with the full bean.
                        if ((enterpriseSign.getCode()) == 200) {
                            callBack.onSuccess(enterpriseSign);
                        } else {
                            callBack.onFailed(enterpriseSign);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Transport errors end here: they are logged and the callback is not
                        // called, so neither onSuccess nor onFailed fires. String.valueOf keeps a
                        // null message from throwing.
                        Log.e("error", String.valueOf(e.getMessage()));
                    }
                });
    }
}
