/*
 * Presenter that passes the comment-list request from FriendCommentActivity to a
 * FriendCommentModel and routes the result back. The request gets its model through getIModelMap,
 * and both callbacks check that the view is still attached before calling it, dropping the result
 * otherwise.
 */
package com.belrerel.meeting.meetingtopicshow;

import com.belrerel.meeting.base.BasePresenter;
import com.belrerel.meeting.base.IModel;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.bean.MeetingCommentShow;
import com.belrerel.meeting.meetingtopicpublish.DraftCallBack;

import java.util.HashMap;
import java.util.Map;

public class FriendCommentPresenter extends BasePresenter<FriendCommentActivity> implements FriendCommentContract.FriendCommentPresenter {
    @Override
    public HashMap<String, IModel> getIModelMap() {
        return loadIModel(new FriendCommentModel());
    }

    @Override
    public HashMap<String, IModel> loadIModel(IModel... iModels) {
        HashMap<String, IModel> map = new HashMap<>();
        map.put("key", iModels[0]);
        return map;
    }

    @Override
    public void getCommentList(Map<String, Object> params) {
        ((FriendCommentModel) getIModelMap().get("key")).getCommentList(params, new DraftCallBack<BaseBean<MeetingCommentShow>>() {
            @Override
            public void onSuccess(BaseBean<MeetingCommentShow> meetingCommentShowBaseBean) {
                // A null bean on success is dropped without reaching the view.
                if ( getView() != null ) {
                    if (meetingCommentShowBaseBean != null) {
                        getView().getCommentListSuccess(meetingCommentShowBaseBean);
                    }
                }
            }
            @Override
            public void onFailed(BaseBean<MeetingCommentShow> meetingCommentShowBaseBean) {
                // Failures are forwarded only with a non-null bean; the model reports transport
                // errors here with an empty one.
                if (getView() != null  && meetingCommentShowBaseBean != null) {
                    getView().getCommentListFailed(meetingCommentShowBaseBean);
                }
            }
        });
    }

}
