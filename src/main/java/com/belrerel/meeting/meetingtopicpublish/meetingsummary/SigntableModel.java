/*
 * Fetches the data for a meeting's sign-in table (MeetTable) by mdId and hands it to a
 * CommonCallBack. The request runs asynchronously through the shared transformer and observer,
 * splitting on the response code.
 */
package com.belrerel.meeting.meetingtopicpublish.meetingsummary;

import android.util.Log;

import com.belrerel.meeting.app.CM_Application;
import com.belrerel.meeting.meetingtopicpublish.enterprisemeet.CommonCallBack;
import com.belrerel.meeting.base.BaseModel;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.http.observe.CommonObserver;
import com.belrerel.meeting.http.transformer.CommonTransformer;
import com.belrerel.meeting.meetingtopicpublish.meetingsummary.entity.MeetTable;

public class SigntableModel extends BaseModel {

    public void findSignPdfInfo(String mdId, final CommonCallBack<BaseBean<MeetTable>> callBack) {
        getHttpService().findSignPdfInfo(mdId)
                .compose(new CommonTransformer<>())
                .subscribe(new CommonObserver<BaseBean<MeetTable>>(CM_Application.getInstance()) {
                    @Override
                    public void onNext(BaseBean<MeetTable> meetTableBaseBean) {
                        super.onNext(meetTableBaseBean);
                        // A code of 200 goes to onSuccess; any other code, e.g. 404, goes to
                        // onFailed with the same bean.
                        if ((meetTableBaseBean.getCode()) == 200) {
                            callBack.onSuccess(meetTableBaseBean);
                        } else {
                            callBack.onFailed(meetTableBaseBean);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Only logged: the callback is not called on error, so the caller gets no
                        // result for this request.
                        Log.e("error", String.valueOf(e.getMessage()));
                    }
                });
    }


}
