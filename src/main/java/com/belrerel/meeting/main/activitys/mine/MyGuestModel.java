/*
 * Fetches the user's guest list over HTTP and turns each outcome into one callback call. A reply
 * with code 200 goes to onSuccess. Any other code goes to onFailed with the reply itself, and a
 * transport error goes to onFailed with a new empty BaseBean. Requests pass through
 * CommonTransformer, and a CommonObserver1 is tied to the application and the given view.
 */
package com.belrerel.meeting.main.activitys.mine;

import android.util.Log;

import com.belrerel.meeting.app.CM_Application;
import com.belrerel.meeting.base.BaseModel;
import com.belrerel.meeting.base.IBaseView;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.bean.MeetingGuestResponse;
import com.belrerel.meeting.http.observe.CommonObserver1;
import com.belrerel.meeting.http.transformer.CommonTransformer;
import com.belrerel.meeting.meetingtopicpublish.MeetPublishCallBack;

import java.util.Map;

public class MyGuestModel extends BaseModel {
    public void getMyGuestList(Map<String, Object> map, final MeetPublishCallBack callBack, IBaseView iBaseView) {
        getHttpService().getHistoryGuestList(map)
                .compose(new CommonTransformer<BaseBean<MeetingGuestResponse>>())
                .subscribe(new CommonObserver1<BaseBean<MeetingGuestResponse>>(CM_Application.getInstance(), iBaseView) {
                    @Override
                    public void onNext(BaseBean<MeetingGuestResponse> meetingGuestResponse) {
                        super.onNext(meetingGuestResponse);
                        // Only code 200 counts as success; the server's reply, with its own code
                        // and message, is handed on as the failure value.
                        if (meetingGuestResponse.getCode() == 200)
                            callBack.onSuccess(meetingGuestResponse);
                        else
                            callBack.onFailed(meetingGuestResponse);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // An empty BaseBean is sent on error, so the presenter's null check passes
                        // and the screen still ends its refresh or load-more animation.
                        callBack.onFailed(new BaseBean<MeetingGuestResponse>());
                        Log.e("error", String.valueOf(e.getMessage()));
                    }
                });
    }
}
