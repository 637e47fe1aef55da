/*
 * Loads the drafts list for the user identified by the IDcard string and reports it through a
 * MeetPublishCallBack. The request goes through CommonTransformer and a CommonObserver. Code 200
 * goes to onSuccess and any other code to onFailed, while a stream error is only logged and the
 * callback is not told.
 */
package com.belrerel.meeting.mine;

import android.util.Log;

import com.belrerel.meeting.app.CM_Application;
import com.belrerel.meeting.base.BaseModel;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.http.observe.CommonObserver;
import com.belrerel.meeting.http.transformer.CommonTransformer;
import com.belrerel.meeting.meetingtopicpublish.MeetPublishCallBack;
import com.belrerel.meeting.responsebean.MeetResponse;

import java.util.List;

public class MyMeetingModel extends BaseModel {
    public void getDraftsList(String IDcard, final MeetPublishCallBack callBack) {

        getHttpService().getDraftsList(IDcard).compose(new CommonTransformer<BaseBean<List<MeetResponse>>>()).subscribe(new CommonObserver<BaseBean<List<MeetResponse>>>(CM_Application.getInstance()) {
            @Override
            public void onNext(BaseBean<List<MeetResponse>> o) {
                super.onNext(o);
                // Every response code is logged before the split, so both a 200 and, say, a 404
                // show up under this tag.
                Log.e("草稿箱", o.getCode() + "");
                if (o.getCode() == 200) {
                    callBack.onSuccess(o);
                } else {
                    callBack.onFailed(o);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                Log.e("error", String.valueOf(e.getMessage()));
            }
        });
    }
}
