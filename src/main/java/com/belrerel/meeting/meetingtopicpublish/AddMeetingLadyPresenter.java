/*
 * Connects AddMeetingLadyActivity to AddMeetingLadyModel for the guest step. Each request builds a
 * model through getIModelMap and passes an anonymous callback. The callback forwards the reply to
 * the matching view method only while a view is attached and the reply is non-null.
 */
package com.belrerel.meeting.meetingtopicpublish;

import com.belrerel.meeting.base.BasePresenter;
import com.belrerel.meeting.base.IModel;
import com.belrerel.meeting.bean.AliConfig;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.bean.MeetingGuest;
import com.belrerel.meeting.bean.MeetingGuestResponse;
import com.belrerel.meeting.mine.setting.AddFadebackCallBack;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddMeetingLadyPresenter extends BasePresenter<AddMeetingLadyActivity> implements AddMeetingLadyContract.AddMeetingLadyPresenter {
    @Override
    public HashMap<String, IModel> getIModelMap() {
        // A new model and map are created for each request.
        return loadIModel(new AddMeetingLadyModel());
    }

    @Override
    public HashMap<String, IModel> loadIModel(IModel... models) {
        HashMap<String, IModel> map = new HashMap<>();
        // Only the first model is kept, under the "key" used by all three requests; an empty
        // argument list would throw ArrayIndexOutOfBoundsException.
        map.put("key", models[0]);
        return map;
    }

    @Override
    public void publishFiveStep(List<MeetingGuest> guests) {
        ((AddMeetingLadyModel) getIModelMap().get("key")).publishFiveStep(guests, new MeetPublishCallBack<BaseBean<String>>() {
            @Override
            public void onSuccess(BaseBean<String> result) {
                if (getView() != null && result != null) {
                    getView().publishFiveStepSuccess(result);
                }
            }

            @Override
            public void onFailed(BaseBean<String> result) {
                if (getView() != null && result != null) {
                    getView().publishFiveStepFailed(result);
                }
            }
        });
    }
    @Override
    public void fileUploadGetConfig(String fileName) {
        ((AddMeetingLadyModel) getIModelMap().get("key")).fileUpladGetConfig(fileName, new AddFadebackCallBack<AliConfig>() {
            @Override
            public void onSuccess(AliConfig result) {
                if (getView() != null && result != null) {
                    getView().fileUploadGetConfigSuccess(result);
                }
            }

            @Override
            public void onFailed(AliConfig result) {
                if (getView() != null && result != null) {
                    getView().fileUploadGetConfigFailed(result);
                }
            }
        });
    }
    @Override
    public void getMyGuestList(Map<String, Object> map) {
        ((AddMeetingLadyModel) getIModelMap().get("key")).getMyGuestList(map, new MeetPublishCallBack<BaseBean<MeetingGuestResponse>>() {
            @Override
            public void onSuccess(BaseBean<MeetingGuestResponse> result) {
                if (getView() != null && result != null) {
                    getView().getMyGuestListSuccess(result);
                }
            }

            @Override
            public void onFailed(BaseBean<MeetingGuestResponse> result) {
                if (getView() != null && result != null) {
                    getView().getMyGuestListFailed(result);
                }
            }
        },getView());
    }


}
