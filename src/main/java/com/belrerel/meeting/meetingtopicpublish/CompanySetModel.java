/*
 * Makes the two network calls behind the company-settings save: publishing a CompanyType and
 * fetching a new id. Each request goes through CommonTransformer and a CommonObserver built on the
 * application instance. Each reply is sorted by its code. Code 200 goes to onSuccess and any other
 * code goes to onFailed with the reply. Transport errors go to onFailed with null for the publish
 * call and with an empty BaseBean for the id call.
 */
package com.belrerel.meeting.meetingtopicpublish;

import android.util.Log;

import com.belrerel.meeting.app.CM_Application;
import com.belrerel.meeting.base.BaseModel;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.bean.CompanyType;
import com.belrerel.meeting.http.observe.CommonObserver;
import com.belrerel.meeting.http.transformer.CommonTransformer;

public class CompanySetModel extends BaseModel {

    /**
     * callBack is a raw MeetPublishCallBack, so the bean's type is not checked at compile time.
     */
    public void publishFourStep(CompanyType companyType, MeetPublishCallBack callBack) {
        getHttpService().setCustomecompany(companyType)
                .compose(new CommonTransformer<BaseBean<String>>())
                .subscribe(new CommonObserver<BaseBean<String>>(CM_Application.getInstance()) {

                    @Override
                    public void onNext(BaseBean<String> stringBaseBean) {
                        // super.onNext runs first, so CommonObserver's own handling comes before
                        // the callback.
                        super.onNext(stringBaseBean);
                        Log.e("huiyifour", stringBaseBean.getCode() + stringBaseBean.getMsg());
                        // Only code 200 counts as success; any other code still passes its reply
                        // body, with its message, to onFailed.
                        if (stringBaseBean.getCode() == 200) {
                            callBack.onSuccess(stringBaseBean);
                        } else {
                            callBack.onFailed(stringBaseBean);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Transport errors reach the callback as onFailed with no body.
                        super.onError(e);
                        callBack.onFailed(null);
                        // e.getMessage() can be null, so it is turned into a string before logging.
                        Log.e("error", String.valueOf(e.getMessage()));
                    }
                });
    }

    /**
     * On code 200 the new id is in the bean's data field; a transport error goes to onFailed with
     * an empty body.
     */
    public void getMeetidfirst(MeetPublishCallBack callBack) {
        // Follows the same code-200 split as publishFourStep.
        getHttpService().getMeetidfirst()
                .compose(new CommonTransformer<BaseBean<String>>())
                .subscribe(new CommonObserver<BaseBean<String>>(CM_Application.getInstance()) {

                    @Override
                    public void onNext(BaseBean<String> stringBaseBean) {
                        super.onNext(stringBaseBean);
                        if (stringBaseBean.getCode() == 200) {
                            callBack.onSuccess(stringBaseBean);
                        } else {
                            callBack.onFailed(stringBaseBean);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Unlike publishFourStep, this passes an empty BaseBean instead of null,
                        // so a handler that drops null beans still receives this failure.
                        callBack.onFailed(new BaseBean<String>());
                        Log.e("error", String.valueOf(e.getMessage()));
                    }
                });
    }
}
