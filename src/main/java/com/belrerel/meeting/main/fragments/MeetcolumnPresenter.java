/*
 * Asks the server, through a MeetmainModel, whether a user has enterprise meetings and hands the
 * answer to the attached MeetColumnFragement. Every request builds a fresh model via getIModelMap
 * and loadIModel. Each callback reaches the view only while a view is attached and the reply is
 * non-null; otherwise the reply is dropped.
 */
package com.belrerel.meeting.main.fragments;

import com.belrerel.meeting.base.BasePresenter;
import com.belrerel.meeting.base.IModel;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.main.fragments.entity.HaveEnterMeet;
import com.belrerel.meeting.meetingtopicpublish.DraftCallBack;

import java.util.HashMap;

/**
 * Presenter of MeetColumnFragement: asks whether the user has enterprise meetings.
 */
public class MeetcolumnPresenter extends BasePresenter<MeetColumnFragement> implements MeetColumnContract.MeetColumnPresenter {
    @Override
    public HashMap<String, IModel> getIModelMap() {
        // Runs for every request, so no model outlives a single call.
        return loadIModel(new MeetmainModel());
    }

    @Override
    public HashMap<String, IModel> loadIModel(IModel... iModels) {
        HashMap<String, IModel> map = new HashMap<>();
        // Only the first model is kept; an empty argument list throws
        // ArrayIndexOutOfBoundsException.
        map.put("key", iModels[0]);
        return map;
    }

    @Override
    public void findIsHaveEnterMeet(String userId) {
        ((MeetmainModel) getIModelMap().get("key")).findIsHaveEnterMeet(userId, new DraftCallBack<BaseBean<HaveEnterMeet>>() {
            @Override
            public void onSuccess(BaseBean<HaveEnterMeet> data) {
                if (getView() != null && data != null) {
                    getView().findIsHaveEnterMeetSuccess(data);
                }
            }

            @Override
            public void onFailed(BaseBean<HaveEnterMeet> data) {
                if (getView() != null && data != null) {
                    getView().findIsHaveEnterMeetfiled(data);
                }
            }
        });
    }
}
