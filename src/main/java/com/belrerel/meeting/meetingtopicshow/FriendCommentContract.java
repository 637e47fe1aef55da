/*
 * Pairs the comment-list view callbacks with the presenter method that requests them, so
 * FriendCommentActivity and FriendCommentPresenter agree on one request and its two outcomes.
 */
package com.belrerel.meeting.meetingtopicshow;

import com.belrerel.meeting.base.IBaseView;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.bean.MeetingCommentShow;

import java.util.Map;

public class FriendCommentContract {

    public interface FriendCommentView extends IBaseView {
        void getCommentListSuccess(BaseBean<MeetingCommentShow> meetingCommentShowBaseBean);

        void getCommentListFailed(Object o);
    }

    public interface FriendCommentPresenter {
        void getCommentList(Map<String, Object> params);
    }
}
