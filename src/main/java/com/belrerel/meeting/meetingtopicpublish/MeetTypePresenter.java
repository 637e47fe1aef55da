/*
 * Routes the meeting type screen's second publish step to MeetTypeModel and passes the outcome to
 * the attached MeetingTypeActivity. The outcome is dropped when no view is attached or the
 * response is null.
 */
package com.belrerel.meeting.meetingtopicpublish;

import com.belrerel.meeting.base.BasePresenter;
import com.belrerel.meeting.base.IModel;
import com.belrerel.meeting.bean.BaseBean;

import java.util.HashMap;
import java.util.Map;

public class MeetTypePresenter extends BasePresenter<MeetingTypeActivity> implements MeetTypeContract.MeetTypePresenter {
    @Override
    public HashMap<String, IModel> getIModelMap() {
        // Each call builds a fresh model and map, so no model state carries over between requests.
        return loadIModel(new MeetTypeModel());
    }

    @Override
    public HashMap<String, IModel> loadIModel(IModel... t) {
        HashMap<String, IModel> modelHashMap = new HashMap<>();
        // Only the first model is kept, under the key that publishSecondStep reads; an empty
        // argument list would throw.
        modelHashMap.put("key", t[0]);
        return modelHashMap;
    }


    @Override
    public void publishSecondStep(Map<String, Object> map) {
        ((MeetTypeModel) getIModelMap().get("key")).publishSecondStep(map, new MeetPublishCallBack<BaseBean<String>>() {
            @Override
            public void onSuccess(BaseBean<String> stringBaseBean) {
                if (getView() != null && stringBaseBean != null) {
                    getView().publishSecondStepSuccess(stringBaseBean);
                }
            }

            @Override
            public void onFailed(BaseBean<String> stringBaseBean) {
                if (getView() != null && stringBaseBean != null) {
                    getView().publishSecondStepFailed(stringBaseBean);
                }
            }
        });
    }
}
