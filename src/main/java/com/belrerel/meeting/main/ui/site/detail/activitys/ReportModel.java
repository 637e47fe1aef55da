/*
 * Sends a report through the HTTP service's addFadeback call and routes the answer into a
 * callback. The stream passes through CommonTransformer and is received by a CommonObserver1 tied
 * to the application and the given view. A response code of 200 goes to onSuccess, any other code
 * to onFailed, and a transport error is logged after the base observer's handling.
 */
package com.belrerel.meeting.main.ui.site.detail.activitys;

import android.util.Log;

import com.belrerel.meeting.app.CM_Application;
import com.belrerel.meeting.base.BaseModel;
import com.belrerel.meeting.base.IBaseView;
import com.belrerel.meeting.http.observe.CommonObserver1;
import com.belrerel.meeting.http.transformer.CommonTransformer;
import com.belrerel.meeting.mine.setting.AddFadebackCallBack;
import com.belrerel.meeting.responsebean.AddFadebackResponse;

public class ReportModel extends BaseModel {

    public void report(String feedbackType,
                       String feedbackDesc, String img, AddFadebackCallBack callBack, IBaseView iBaseView) {
        getHttpService()
                .addFadeback(feedbackType, feedbackDesc, img)
                .compose(new CommonTransformer<AddFadebackResponse>())
                .subscribe(new CommonObserver1<AddFadebackResponse>(CM_Application.getInstance(), iBaseView) {
                    @Override
                    public void onNext(AddFadebackResponse addFadebackResponse) {
                        // The base observer's handling runs before the code check, so the callback
                        // is reached only after it returns.
                        super.onNext(addFadebackResponse);
                        // Only 200 counts as success; a parsed response with code 500, for
                        // example, still arrives here and goes to onFailed, while a failed request
                        // never reaches onNext and goes to onError instead.
                        if (addFadebackResponse.getCode() == 200) {
                            callBack.onSuccess(addFadebackResponse);
                        } else {
                            callBack.onFailed(addFadebackResponse);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // String.valueOf keeps the log call working when the throwable has no
                        // message, logging "null".
                        Log.e("error", String.valueOf(e.getMessage()));
                    }
                });

    }
}
