/*
 * Sends the comment-list request through the shared HTTP service and turns each outcome into a
 * DraftCallBack call. A reply with code 200 goes to onSuccess, a reply with any other code goes to
 * onFailed with the same bean, and a thrown error also goes to onFailed.
 */
package com.belrerel.meeting.meetingtopicshow;

import android.util.Log;

import com.belrerel.meeting.app.CM_Application;
import com.belrerel.meeting.base.BaseModel;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.bean.MeetingCommentShow;
import com.belrerel.meeting.http.observe.CommonObserver;
import com.belrerel.meeting.http.transformer.CommonTransformer;
import com.belrerel.meeting.meetingtopicpublish.DraftCallBack;

import java.util.Map;

public class FriendCommentModel extends BaseModel {

    /**
     * The callback is raw-typed, so the bean reaches it unchecked; FriendCommentPresenter passes
     * one typed for BaseBean<MeetingCommentShow>.
     */
    public void getCommentList(Map<String, Object> params, final DraftCallBack callBack) {
        getHttpService().getCommentList(params)
                .compose(new CommonTransformer<BaseBean<MeetingCommentShow>>())
                .subscribe(new CommonObserver<BaseBean<MeetingCommentShow>>(CM_Application.getInstance()) {
                    @Override
                    public void onNext(BaseBean<MeetingCommentShow> meetingCommentShowBaseBean) {
                        super.onNext(meetingCommentShowBaseBean);
                        // 200 is the only success code. For example, a bean with code 500 goes to
                        // onFailed unchanged, carrying its message.
                        if (meetingCommentShowBaseBean.getCode() == 200) {
                            callBack.onSuccess(meetingCommentShowBaseBean);
                        } else {
                            callBack.onFailed(meetingCommentShowBaseBean);
                        }

                    }

                    // Network or parse errors reach onFailed with an empty bean.
                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        callBack.onFailed(new BaseBean<MeetingCommentShow>());
                        Log.e("error", String.valueOf(throwable.getMessage()));
                    }
                });
    }

}
