/*
 * Fetches the files attached to a meeting from the HTTP service by its mdId and reports the
 * response to a CommonCallBack. The request runs asynchronously through the shared transformer and
 * observer, and the callback hears only about responses that arrive, never about transport errors.
 */
package com.belrerel.meeting.meetingtopicpublish.meetingsummary;

import android.util.Log;

import com.belrerel.meeting.app.CM_Application;
import com.belrerel.meeting.base.BaseModel;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.bean.MeetFile;
import com.belrerel.meeting.http.observe.CommonObserver;
import com.belrerel.meeting.http.transformer.CommonTransformer;

import java.util.List;

public class MeetingsummaryModel extends BaseModel {

    public void getbaseData(String mdId, final com.belrerel.meeting.meetingtopicpublish.enterprisemeet.CommonCallBack<BaseBean<List<MeetFile>>> callBack) {
        getHttpService().findMeetingFileByMdId(mdId)
                .compose(new CommonTransformer<>())
                .subscribe(new CommonObserver<BaseBean<List<MeetFile>>>(CM_Application.getInstance()) {
                    @Override
                    public void onNext(BaseBean<List<MeetFile>> invateBasedata) {
                        super.onNext(invateBasedata);
                        // Only code 200 counts as success. Any other code, such as 500, sends the
                        // whole bean to onFailed.
                        if ((invateBasedata.getCode()) == 200) {
                            callBack.onSuccess(invateBasedata);
                        } else {
                            callBack.onFailed(invateBasedata);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Errors stop here: this handler does not call the callback, so neither
                        // onSuccess nor onFailed fires. String.valueOf turns a null message into
                        // "null" instead of throwing.
                        Log.e("error", String.valueOf(e.getMessage()));
                    }
                });
    }
}
