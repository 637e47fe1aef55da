/*
 * Connects the search view to EnterprisemeetSearchModel. Each search builds a model map, takes the
 * model stored under "key", starts the request and forwards success or failure to the attached
 * view. A result is dropped when no view is attached or the bean is null.
 */
package com.belrerel.meeting.meetingtopicpublish;

import com.belrerel.meeting.base.BasePresenter;
import com.belrerel.meeting.base.IModel;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.meetingtopicpublish.enterprisemeet.EnterprisemeetSearchActivity;
import com.belrerel.meeting.meetingtopicpublish.enterprisemeet.entity.EnterprisemeetSearch;

import java.util.HashMap;

public class EnterprisemeetSearchPresenter extends BasePresenter<EnterprisemeetSearchActivity> implements EnterprisemeetSearchContract.EnterprisemeetSearchPresenter {

    @Override
    public HashMap<String, IModel> getIModelMap() {
        // A new model is created on every call, so no model state carries over between searches.
        return loadIModel(new EnterprisemeetSearchModel());
    }

    @Override
    public HashMap<String, IModel> loadIModel(IModel... iModels) {
        HashMap<String, IModel> map = new HashMap<>();
        // Only the first model is stored. The key must match the lookup in
        // meetingdetailsListEnterSearch, and a call with no arguments throws
        // ArrayIndexOutOfBoundsException.
        map.put("key", iModels[0]);
        return map;
    }


    @Override
    public void meetingdetailsListEnterSearch(int nowPage, int pageSize, String name, String userid) {

        ((EnterprisemeetSearchModel) getIModelMap().get("key")).
                meetingdetailsListEnterSearch(nowPage, pageSize, name, userid, new MeetPublishCallBack<BaseBean<EnterprisemeetSearch>>() {
                    @Override
                    public void onSuccess(BaseBean<EnterprisemeetSearch> meetingData) {
                        // The view may have detached while the request was running, so it is
                        // checked again before each delivery.
                        if (getView() != null && meetingData != null) {
                            getView().meetingdetailsListEnterSearchSuccess(meetingData);
                        }
                    }

                    @Override
                    public void onFailed(BaseBean<EnterprisemeetSearch> error) {
                        if (getView() != null && error != null) {
                            getView().meetingdetailsListEnterSearchFailed(error);
                        }
                    }
                });

    }
}
