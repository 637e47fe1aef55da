/*
 * Passes two enterprise meeting list requests from MeetEneterpriseFragement to a MeetmainModel and
 * returns each answer to the matching pair of view callbacks. Both requests take one path: the
 * model is taken from the map under "key" and calls back through DraftCallBack. A result is
 * dropped if the view is gone or the data is null.
 */
package com.belrerel.meeting.main.fragments;

import com.belrerel.meeting.base.BasePresenter;
import com.belrerel.meeting.base.IModel;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.main.fragments.entity.Enterpager;
import com.belrerel.meeting.meetingtopicpublish.DraftCallBack;

import java.util.HashMap;

/**
 * Presenter of MeetEneterpriseFragement: the two paged enterprise meeting lists.
 */
public class MeetEnterprisePresenter extends BasePresenter<MeetEneterpriseFragement> implements MeetEnterpriseContract.MeetEnterprisePresenter {
    @Override
    public HashMap<String, IModel> getIModelMap() {
        // A new MeetmainModel is made each time a request asks for the map, so requests share no
        // model state.
        return loadIModel(new MeetmainModel());
    }

    @Override
    public HashMap<String, IModel> loadIModel(IModel... iModels) {
        HashMap<String, IModel> map = new HashMap<>();
        // Only the first model is kept; the casts below depend on a MeetmainModel being stored
        // under "key".
        map.put("key", iModels[0]);
        return map;
    }

    @Override
    public void meetingdetailsListEnterPage(String userId, int status, int pageNum, int pageSize, String startDate) {
        ((MeetmainModel) getIModelMap().get("key")).meetingdetailsListEnterPage(userId, status, pageNum, pageSize, startDate, new DraftCallBack<BaseBean<Enterpager>>() {
            @Override
            public void onSuccess(BaseBean<Enterpager> data) {
                // The fragment may have been detached while the request ran; a null result reaches
                // neither callback.
                if (getView() != null && data != null) {
                    getView().meetingdetailsListEnterPageSuccess(data);
                }
            }

            @Override
            public void onFailed(BaseBean<Enterpager> data) {
                if (getView() != null && data != null) {
                    getView().meetingdetailsListEnterPagefiled(data);
                }
            }
        });
    }

    /**
     * Takes the same arguments and flow as the method above, but answers go to the Two callbacks,
     * so the view can tell the two lists apart.
     */
    @Override
    public void meetingdetailsListEnterPageTwo(String userId, int status, int pageNum, int pageSize, String startDate) {
        ((MeetmainModel) getIModelMap().get("key")).meetingdetailsListEnterPageTwo(userId, status, pageNum, pageSize, startDate, new DraftCallBack<BaseBean<Enterpager>>() {
            @Override
            public void onSuccess(BaseBean<Enterpager> data) {
                if (getView() != null && data != null) {
                    getView().meetingdetailsListEnterPageTwoSuccess(data);
                }
            }

            @Override
            public void onFailed(BaseBean<Enterpager> data) {
                if (getView() != null && data != null) {
                    getView().meetingdetailsListEnterPageTwofiled(data);
                }
            }
        });
    }
}
