/*
 * Presenter for a browsing-history screen that sends list, delete and meeting-detail requests to a
 * MyBrowseModel and passes each result to the attached HistoryMeetingFragment. Each request gets
 * its model through getIModelMap. Each asynchronous callback checks that a view is still attached
 * before calling it. Only the list request shows a loading indicator.
 */
package com.belrerel.meeting.main.activitys.browse;

import com.belrerel.meeting.base.BasePresenter;
import com.belrerel.meeting.base.IModel;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.bean.MeetingDetailsShow;
import com.belrerel.meeting.bean.MeetingShowConditions;
import com.belrerel.meeting.meetingtopicpublish.MeetPublishCallBack;
import com.belrerel.meeting.mine.setting.GetUserinfoCallBack;

import java.util.HashMap;
import java.util.Map;

public class MyBrowsePresenter extends BasePresenter<HistoryMeetingFragment> implements MyBrowseContract.GetBrowseListPresenter {
    @Override
    public HashMap<String, IModel> getIModelMap() {
        // Builds a new map with a fresh MyBrowseModel on every call, so each request uses its own
        // model instance.
        return loadIModel(new MyBrowseModel());
    }

    @Override
    public HashMap<String, IModel> loadIModel(IModel... models) {
        HashMap<String, IModel> model = new HashMap<>();
        // Only the first model is stored, under the "key" each request reads back; extra arguments
        // are ignored and an empty call throws.
        model.put("key", models[0]);
        return model;
    }

    @Override
    public void getBrowseList(Map<String, Object> map) {
        // Loading is hidden in both callbacks, even when the result is null.
        getView().showLoading();
        ((MyBrowseModel)getIModelMap().get("key")).getBrowseList(map, new GetUserinfoCallBack<BaseBean<MeetingShowConditions>>() {
            @Override
            public void onSuccess(BaseBean<MeetingShowConditions> data) {
                // The view may have detached before the response arrives, so every call into it is
                // guarded.
                if (getView() != null) {
                    getView().hideLoading();
                }
                // A null result hides loading but sends neither a success nor a failure notice.
                if (getView() != null && data != null) {
                    getView().getBrowseListSuccess(data);
                }
            }

            @Override
            public void onFailed(BaseBean<MeetingShowConditions> data) {
                if (getView() != null) {
                    getView().hideLoading();
                }
                if (getView() != null && data != null) {
                    getView().getBrowseListFailed(data);
                }
            }
        }, getView());
    }

    @Override
    public void deleteBrowse(String id) {
        ((MyBrowseModel)getIModelMap().get("key")).deleteBrowse(id, new GetUserinfoCallBack<BaseBean<String>>() {
            @Override
            public void onSuccess(BaseBean<String> data) {
                if (getView() != null && data != null) {
                    // The requested id is returned with the result so the view knows which entry
                    // was removed.
                    getView().deleteBrowseSuccess(data, id);
                }
            }

            @Override
            public void onFailed(BaseBean<String> data) {
                if (getView() != null && data != null) {
                    getView().deleteBrowseFailed(data);
                }
            }
        }, getView());
    }

    @Override
    public void getMeetShow(Map<String, Object> map) {
        ((MyBrowseModel)getIModelMap().get("key")).getMeetShow(map, new MeetPublishCallBack<BaseBean<MeetingDetailsShow>>() {
            @Override
            public void onSuccess(BaseBean<MeetingDetailsShow> data) {
                // Unlike the other requests, this one passes no view to the model and shows no
                // loading.
                if (getView() != null && data != null) {
                    getView().getMeetShowSuccess(data);
                }
            }

            @Override
            public void onFailed(BaseBean<MeetingDetailsShow> data) {
                if (getView() != null && data != null) {
                    getView().getShowFailed(data);
                }
            }
        });
    }
}
