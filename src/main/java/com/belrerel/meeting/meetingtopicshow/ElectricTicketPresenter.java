/*
 * Asks ElectricTicketModel for a ticket and forwards the outcome to the bound
 * ElectricTicketActivity. Each request builds a new model through getIModelMap. A result is
 * dropped when the view is gone or the data is null.
 */
package com.belrerel.meeting.meetingtopicshow;

import com.belrerel.meeting.base.BasePresenter;
import com.belrerel.meeting.base.IModel;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.bean.ETicket;
import com.belrerel.meeting.meetingtopicpublish.MeetPublishCallBack;

import java.util.HashMap;

public class ElectricTicketPresenter extends BasePresenter<ElectricTicketActivity> implements ElectricTicketContract.MyTicketPresenter {

    @Override
    public HashMap<String, IModel> getIModelMap() {
        return loadIModel(new ElectricTicketModel());
    }

    @Override
    public HashMap<String, IModel> loadIModel(IModel... paramImpl) {
        // Only the first model is stored, under "key"; calling with no arguments throws
        // ArrayIndexOutOfBoundsException.
        HashMap<String, IModel> map = new HashMap<>();
        map.put("key", paramImpl[0]);
        return map;
    }

    @Override
    public void getMyTicket(String userId, String meetId) {
        // getIModelMap creates a new ElectricTicketModel on every request, so no model state
        // carries over between calls.
        ElectricTicketModel model = (ElectricTicketModel) getIModelMap().get("key");
        model.getMyTicket(userId, meetId, new MeetPublishCallBack<BaseBean<ETicket>>() {
            @Override
            public void onSuccess(BaseBean<ETicket> returnData) {
                if (getView() != null && returnData != null) {
                    getView().getMyTicketSuccess(returnData);
                }
            }

            @Override
            public void onFailed(BaseBean<ETicket> returnData) {
                if (getView() != null && returnData != null) {
                    getView().getMyTicketFailed(returnData);
                }
            }
        });
    }
}
