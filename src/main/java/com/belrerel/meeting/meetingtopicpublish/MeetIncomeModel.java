/*
 * Fetches one page of meeting income from the HTTP service and reports the result to a
 * MeetPublishCallBack. The query map is passed through unchanged. CommonTransformer wraps the
 * request, and CommonObserver's own onNext and onError run before the callback is called.
 */
package com.belrerel.meeting.meetingtopicpublish;

import android.util.Log;

import com.belrerel.meeting.app.CM_Application;
import com.belrerel.meeting.base.BaseModel;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.bean.MeetIncomeBean;
import com.belrerel.meeting.http.observe.CommonObserver;
import com.belrerel.meeting.http.transformer.CommonTransformer;

import java.util.Map;

public class MeetIncomeModel extends BaseModel {

    /**
     * Code 200 goes to onSuccess and any other code to onFailed, with the same bean. A transport
     * error goes to onFailed with an empty bean.
     */
    public void getMeetIncome(Map<String, Object> map,final MeetPublishCallBack callBack) {

        getHttpService().getMeetIncomeList(map).compose(new CommonTransformer<BaseBean<MeetIncomeBean>>())
                .subscribe(new CommonObserver<BaseBean<MeetIncomeBean>>(CM_Application.getInstance()) {
                    @Override
                    public void onNext(BaseBean<MeetIncomeBean> bean) {
                        // The base observer handles the bean first, and only then does the code
                        // decide between success and failure.
                        super.onNext(bean);
                        if (bean.getCode() == 200) {
                            callBack.onSuccess( bean);
                        } else {
                            callBack.onFailed(bean);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // A new bean is passed instead of null because MeetIncomePresenter
                        // forwards only non-null beans. That way a network error still reaches the
                        // fragment and stops its spinner.
                        callBack.onFailed(new BaseBean<MeetIncomeBean>());
                        Log.e("error",String.valueOf(e.getMessage()));

                    }
                });
    }
}
