/*
 * Sends the keyword map through the HTTP service's setMeetKeyword call and turns the reply into a
 * callback. A reply with code 200 goes to onSuccess and any other code goes to onFailed, each with
 * the whole BaseBean. An error that reaches onError is only logged, so in that case the callback
 * gets neither call.
 */
package com.belrerel.meeting.meetingtopicpublish;

import android.util.Log;

import com.belrerel.meeting.app.CM_Application;
import com.belrerel.meeting.base.BaseModel;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.bean.MeetingDetailsKeyword;
import com.belrerel.meeting.http.observe.CommonObserver;
import com.belrerel.meeting.http.transformer.CommonTransformer;

import java.util.Map;

/**
 * 会议关键词
 */

public class KeywordModel extends BaseModel {
    public void setKeyword(Map<String, Object> map, final MeetPublishCallBack callBack) {
        getHttpService().setMeetKeyword(map)
                .compose(new CommonTransformer<BaseBean<MeetingDetailsKeyword>>())
                .subscribe(new CommonObserver<BaseBean<MeetingDetailsKeyword>>(CM_Application.getInstance()) {
                    @Override
                    public void onNext(BaseBean<MeetingDetailsKeyword> meetingDetailsKeywordBaseBean) {
                        super.onNext(meetingDetailsKeywordBaseBean);
                        // Only the response code decides the outcome; the message and data are
                        // passed on untouched.
                        if (meetingDetailsKeywordBaseBean.getCode() == 200) {
                            callBack.onSuccess(meetingDetailsKeywordBaseBean);
                        } else {
                            callBack.onFailed(meetingDetailsKeywordBaseBean);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // String.valueOf turns a null message into the text "null" instead of
                        // throwing.
                        Log.e("error", String.valueOf(t.getMessage()));
                    }
                });

    }


}
