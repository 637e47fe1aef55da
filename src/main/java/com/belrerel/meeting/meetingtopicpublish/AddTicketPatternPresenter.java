/*
 * Connects the ticket-type publish screen to its model: each contract call fetches the model,
 * starts the request and forwards the reply to the attached view. A reply is dropped when no view
 * is attached or when the model reports null, so a transport error never reaches the view.
 */
package com.belrerel.meeting.meetingtopicpublish;

import com.belrerel.meeting.base.BasePresenter;
import com.belrerel.meeting.base.IModel;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.bean.MeetingTicket;

import java.util.HashMap;

public class AddTicketPatternPresenter extends BasePresenter<AddTicketPatternActivity> implements AddTicketPatternContract.AddTicketPatternPresenter {


    @Override
    public HashMap<String, IModel> getIModelMap() {

        // Builds a fresh model and map on every call, so no model state carries over between
        // requests.
        return loadIModel(new AddTicketPatternModel());
    }

    @Override
    public HashMap<String, IModel> loadIModel(IModel... iModels) {
        HashMap<String, IModel> map = new HashMap<>();
        // Only the first model is kept, under "key", the name the request methods look up. Calling
        // this with no models would throw ArrayIndexOutOfBoundsException.
        map.put("key", iModels[0]);
        return map;
    }

    @Override
    public void publishThirdStep(MeetingTicket meeting) {
        AddTicketPatternModel publishModel = (AddTicketPatternModel) getIModelMap().get("key");
        publishModel.publishThirdStep(meeting, new MeetPublishCallBack<BaseBean<String>>() {
            @Override
            public void onSuccess(BaseBean<String> data) {
                if (getView() != null && data != null) {
                    getView().publishThirdStepSuccess(data);
                }
            }

            @Override
            public void onFailed(BaseBean<String> msg) {
                // A null msg is what the model sends on a transport error. It is skipped here, so
                // the view learns of a failure only when the server actually replied.
                if (getView() != null && msg != null) {
                    getView().publishThirdStepFailed(msg);
                }
            }
        });

    }

    @Override
    public void getMeetidfirst() {

        AddTicketPatternModel addTicketPatternModel= (AddTicketPatternModel) getIModelMap().get("key");
        addTicketPatternModel.getMeetidfirst(new MeetPublishCallBack<BaseBean<String>>() {
            @Override
            public void onSuccess(BaseBean<String> data) {
                if (getView()!=null&&data!=null){
                    getView().getMeetidfirstSuccess(data);
                }
            }

            @Override
            public void onFailed(BaseBean<String> msg) {
                if (getView()!=null&&msg!=null){
                    getView().getMeetidfirstFailed(msg);
                }
            }
        });
    }

}
