/*
 * Drives the company step and the meeting-id request for AddMeetingCompanyActivity. Each call
 * fetches a fresh AddMeetingModel and forwards the result to the matching success or failure
 * method on the view, but only when getView() and the result are both non-null.
 */
package com.belrerel.meeting.meetingtopicpublish;

import com.belrerel.meeting.base.BasePresenter;
import com.belrerel.meeting.base.IModel;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.bean.CompanyType;

import java.util.HashMap;

public class AddMeetingPresenter extends BasePresenter<AddMeetingCompanyActivity> implements AddMeetingContract.AddMeetingPresenter {
    @Override
    public HashMap<String, IModel> getIModelMap() {
        // A new model is built on every call, so requests never share a model instance.
        return loadIModel(new AddMeetingModel());
    }

    @Override
    public HashMap<String, IModel> loadIModel(IModel... val) {
        HashMap<String, IModel> map = new HashMap<>();
        // Only the first model is stored, under the key "key" that both request methods read back.
        map.put("key", val[0]);
        return map;
    }
    @Override
    public void publishFourStep(CompanyType companyType) {
        // The cast depends on getIModelMap storing an AddMeetingModel under "key".
        AddMeetingModel addMeetingModel = (AddMeetingModel) getIModelMap().get("key");
        addMeetingModel.publishFourStep( companyType,new MeetPublishCallBack<BaseBean<String>>() {
            @Override
            public void onSuccess(BaseBean<String> baseBean) {
                if (getView() != null && baseBean != null) {
                    getView().publishFourStepSuccess (baseBean);
                }
            }
            @Override
            public void onFailed(BaseBean<String> baseBean) {
                if (getView() != null && baseBean != null) {
                    getView().publishFourStepFailed(baseBean);
                }
            }
        });
    }
    @Override
    public void getMeetidfirst() {
        AddMeetingModel addMeetingModel = (AddMeetingModel) getIModelMap().get("key");
        addMeetingModel.getMeetidfirst(new MeetPublishCallBack<BaseBean<String>>() {
            @Override
            public void onSuccess(BaseBean<String> baseBean) {
                if (getView() != null && baseBean != null) {
                    getView().getMeetidfirstSuccess (baseBean);
                }
            }
            @Override
            public void onFailed(BaseBean<String> baseBean) {
                // On a transport error the model passes an empty BaseBean. Because it is non-null,
                // it still reaches getMeetidfirstFailed, while transport errors from
                // publishFourStep never reach this presenter.
                if (getView() != null && baseBean != null) {
                    getView().getMeetidfirstFailed(baseBean);
                }
            }
        });
    }

}
