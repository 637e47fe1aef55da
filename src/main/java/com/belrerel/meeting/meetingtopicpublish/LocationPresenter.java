/*
 * Forwards LocationActivity's publish parameters to a LocationModel and relays the outcome to
 * publishFirstStepSuccess or publishFirstStepFailed. Each getIModelMap call builds a new
 * LocationModel, which publishFirstStep reads back under "key".
 */
package com.belrerel.meeting.meetingtopicpublish;

import com.belrerel.meeting.base.BasePresenter;
import com.belrerel.meeting.base.IModel;
import com.belrerel.meeting.bean.BaseBean;

import java.util.HashMap;
import java.util.Map;

/**
 * 会议选址
 */

public class LocationPresenter extends BasePresenter<LocationActivity> implements LocationContract.LocationPresenter {
    @Override
    public HashMap<String, IModel> loadIModel(IModel... iModels) {
        HashMap<String, IModel> map = new HashMap<>();
        // Keeps only the first model given; an empty argument list throws.
        map.put("key", iModels[0]);
        return map;
    }

    @Override
    public HashMap<String, IModel> getIModelMap() {
        return loadIModel(new LocationModel());

    }

    @Override
    public void publishFirstStep(Map<String, Object> map) {

        ((LocationModel) (getIModelMap().get("key"))).publishFirstStep(map, new MeetPublishCallBack() {
            @Override
            public void onSuccess(Object o) {
                // Skips delivery when getView returns null or no payload arrived.
                if (getView() != null && o != null) {
                    getView().publishFirstStepSuccess((BaseBean<String>) o);
                }
            }

            @Override
            public void onFailed(Object o) {
                if (getView() != null && o != null) {
                    getView().publishFirstStepFailed((BaseBean<String>) o);
                }
            }
        });

    }
}
