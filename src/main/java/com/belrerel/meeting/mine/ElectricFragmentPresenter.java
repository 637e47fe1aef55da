/*
 * Connects an ElectricFragment view to the ticket request of an ElectricTicketModel. getMyTicket
 * builds a one-entry model map, casts its "key" entry and passes a callback that forwards success
 * or failure beans to the view. Each response is delivered only while getView() is non-null.
 */
package com.belrerel.meeting.mine;

import com.belrerel.meeting.base.BasePresenter;
import com.belrerel.meeting.base.IModel;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.bean.ETicket;
import com.belrerel.meeting.meetingtopicpublish.MeetPublishCallBack;
import com.belrerel.meeting.meetingtopicshow.ElectricTicketModel;

import java.util.HashMap;

public class ElectricFragmentPresenter extends BasePresenter<ElectricFragment> implements ElectricFragmentContract.MyTicketPresenter {

    @Override
    public HashMap<String, IModel> getIModelMap() {
        // Every call makes a new model and a new map; nothing is cached between requests.
        return loadIModel(new ElectricTicketModel());
    }

    @Override
    public HashMap<String, IModel> loadIModel(IModel... iModels) {
        HashMap<String,IModel> modelMap = new HashMap<>();
        // Only the first argument is stored, under "key"; calling with no arguments throws
        // ArrayIndexOutOfBoundsException.
        modelMap.put("key",iModels[0]);
        return modelMap;
    }

    @Override
    public void getMyTicket(String meetingGuid, String authorization) {
        ((ElectricTicketModel)(getIModelMap().get("key"))).
                getMyTicket(meetingGuid, authorization, new MeetPublishCallBack<BaseBean<ETicket>>() {
                    @Override
                    public void onSuccess(BaseBean<ETicket> tModel) {

                        // Skips delivery when getView() returns null or the bean is null, so a
                        // missing view is never dereferenced here.
                        if (getView() != null && tModel != null){
                            getView().getMyTicketSuccess(tModel);
                        }

                    }

                    @Override
                    public void onFailed(BaseBean<ETicket> tModel) {

                        if (getView() != null && tModel != null){
                            getView().getMyTicketFailed(tModel);
                        }

                    }
                });
    }
}
