/*
 * Connects AddMeetingHoldActivity to AddMeetingHoldModel: each request looks up the model and
 * forwards the outcome to the matching view method. A callback passes its result on only while a
 * view is attached and the result is non-null.
 */
package com.belrerel.meeting.meetingtopicpublish;

import com.belrerel.meeting.base.BasePresenter;
import com.belrerel.meeting.base.IModel;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.bean.CompanyType;

import java.util.HashMap;

public class AddMeetingHoldPresenter extends BasePresenter<AddMeetingHoldActivity> implements AddMeetingHoldContract.AddMeetingHoldPresenter {
    @Override
    public HashMap<String, IModel> getIModelMap() {
        // Builds a new model and map on every call, so each request uses a fresh
        // AddMeetingHoldModel.
        return loadIModel(new AddMeetingHoldModel());
    }

    @Override
    public HashMap<String, IModel> loadIModel(IModel... models) {
        HashMap<String, IModel> map = new HashMap<>();
        // Only the first model is stored under "key", the key every request looks up; calling with
        // no models would throw ArrayIndexOutOfBoundsException.
        map.put("key", models[0]);
        return map;
    }

    @Override
    public void publishFourStep(CompanyType workUnit) {
        ((AddMeetingHoldModel) getIModelMap().get("key")).publishFourStep(workUnit, new MeetPublishCallBack<BaseBean<String>>() {
            @Override
            public void onSuccess(BaseBean<String> result) {
                if (getView() != null && result != null) {
                    getView().publishFourStepSuccess(result);
                }
            }

            @Override
            public void onFailed(BaseBean<String> result) {
                // Network errors from the model arrive as null and are dropped here, so the view
                // gets no failure call for them.
                if (getView() != null && result != null) {
                    getView().publishFourStepFailed(result);
                }
            }
        });
    }

    @Override
    public void getMeetidfirst() {
        ((AddMeetingHoldModel) getIModelMap().get("key")).getMeetidfirst( new MeetPublishCallBack<BaseBean<String>>() {
            @Override
            public void onSuccess(BaseBean<String> result) {
                if (getView() != null && result != null) {
                    getView().getMeetidfirstSuccess(result);
                }
            }

            @Override
            public void onFailed(BaseBean<String> result) {
                if (getView() != null && result != null) {
                    // The empty body that the model sends on a network error passes this check and
                    // reaches getMeetidfirstFailed.
                    getView().getMeetidfirstFailed(result);
                }
            }
        });

    }
}
