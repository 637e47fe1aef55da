/*
 * Drives the partner step of meeting publishing. Each presenter call fetches an
 * AddMeetingPartnerModel, gives it a callback, and forwards the result to the matching success or
 * failure method on the view. A result is dropped unless getView() is non-null and the result
 * itself is non-null.
 */
package com.belrerel.meeting.meetingtopicpublish;

import com.belrerel.meeting.base.BasePresenter;
import com.belrerel.meeting.base.IModel;
import com.belrerel.meeting.bean.AliConfig;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.bean.MeetingPartner;
import com.belrerel.meeting.mine.setting.AddFadebackCallBack;

import java.util.HashMap;
import java.util.List;

public class AddMeetingPartnerPresenter extends BasePresenter<AddPartnerActivity> implements AddMeetingPartnerContract.AddMeetingPartnerPresenter{

    @Override
    public HashMap<String, IModel> getIModelMap() {
        // Each call builds a new map holding a new model, so no model instance is shared between
        // requests.
        return loadIModel(new AddMeetingPartnerModel());
    }

    @Override
    public HashMap<String, IModel> loadIModel(IModel... val) {
        // Only the first model is kept, under the fixed key "key" that both request methods read
        // back. A call with no arguments throws ArrayIndexOutOfBoundsException.
        HashMap<String, IModel> map = new HashMap<>();
        map.put("key",val[0]);
        return map;
    }

    @Override
    public void publishFiveStep(List<MeetingPartner> list) {
        // The cast depends on getIModelMap storing an AddMeetingPartnerModel under "key".
        AddMeetingPartnerModel addMeetingPartnerModel= (AddMeetingPartnerModel) getIModelMap().get("key");
        addMeetingPartnerModel.publishFiveStep(list, new MeetPublishCallBack<BaseBean<String>>() {
            @Override
            public void onSuccess(BaseBean<String> baseBean) {
                if (getView() != null && baseBean != null) {
                    getView().publishFiveStepSuccess (baseBean);
                }
            }
            @Override
            public void onFailed(BaseBean<String> baseBean) {
                if (getView() != null && baseBean != null) {
                    // The failed BaseBean goes into the view's Object parameter and must be cast
                    // back there.
                    getView().publishFiveStepFailed(baseBean);
                }
            }
        });
    }

    @Override
    public void fileUploadGetConfig(String filename) {
        AddMeetingPartnerModel addMeetingPartnerModel= (AddMeetingPartnerModel) getIModelMap().get("key");
        addMeetingPartnerModel.fileUpladGetConfig(filename, new AddFadebackCallBack<AliConfig>() {
            @Override
            public void onSuccess(AliConfig  aliConfig) {
                if (getView() != null && aliConfig != null) {
                    getView().fileUploadGetConfigSuccess (aliConfig);
                }
            }
            @Override
            public void onFailed(AliConfig  aliConfig) {
                if (getView() != null && aliConfig != null) {
                    // The AliConfig handed over here is the same object the model judged by its
                    // status code.
                    getView().fileUploadGetConfigFailed(aliConfig);
                }
            }
        });
    }
}
