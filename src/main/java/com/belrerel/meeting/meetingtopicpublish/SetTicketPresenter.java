/*
 * Connects the ticket-setting screen to SetTicketModel. Each of the three request methods gets a
 * model from getIModelMap, calls the matching model operation with an anonymous
 * MeetPublishCallBack, and forwards the result to the matching success or failure method on the
 * attached SetTicketActivity. Results are dropped when no view is attached or the response body is
 * null. No state is kept between requests.
 */
package com.belrerel.meeting.meetingtopicpublish;

import com.belrerel.meeting.base.BasePresenter;
import com.belrerel.meeting.base.IModel;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.bean.MeetingTicket;

import java.util.HashMap;
import java.util.List;

public class SetTicketPresenter extends BasePresenter<SetTicketActivity> implements SetTicketContract.SetTicketPresenter {
    @Override
    public HashMap<String, IModel> getIModelMap() {
        // A new map and a new SetTicketModel are built on every call, so each request runs on its
        // own model instance.
        return loadIModel(new SetTicketModel());
    }

    @Override
    public HashMap<String, IModel> loadIModel(IModel... iModels) {
        // Only the first argument is stored, under the fixed key "key" that the request methods
        // read back. Any further models are ignored, and calling this with no arguments throws
        // ArrayIndexOutOfBoundsException.
        HashMap<String, IModel> map = new HashMap<>();
        map.put("key", iModels[0]);
        return map;
    }

    /**
     * The cast holds because getIModelMap always stores a SetTicketModel under "key".
     */
    @Override
    public void getTicketList(String meetId) {
        ((SetTicketModel) getIModelMap().get("key")).getTicketList(meetId,
                new MeetPublishCallBack<BaseBean<List<MeetingTicket>>>() {
            @Override
            public void onSuccess(BaseBean<List<MeetingTicket>> data) {
                // The callback can arrive after the activity has detached, so delivery waits for
                // both a live view and a non-null body. Otherwise the result is silently dropped.
                if (getView() != null && data != null) {
                    getView().getTicketListSuccess(data);
                }
            }

            @Override
            public void onFailed(BaseBean<List<MeetingTicket>> data) {
                if (getView() != null && data != null) {
                    getView().getTicketListFailed(data);
                }
            }
        });

    }

    /**
     * The id is passed straight to the model's delete request, and the reply is routed with the
     * same null guards as getTicketList.
     */
    @Override
    public void deleteTicket(String userId) {
        ((SetTicketModel) getIModelMap().get("key")).deleteTicket(userId, new MeetPublishCallBack<BaseBean<String>>() {

            @Override
            public void onSuccess(BaseBean<String> data) {
                if (getView() != null && data != null) {
                    getView().deleteTicketSuccess(data);
                }

            }

            @Override
            public void onFailed(BaseBean<String> data) {
                if (getView() != null && data != null) {
                    getView().deleteTicketFailed(data);
                }

            }
        });
    }

    /**
     * The whole list goes out in one request. Both outcomes carry a ticket list back to the view.
     */
    @Override
    public void addTicket(List<MeetingTicket> user) {
        ((SetTicketModel) getIModelMap().get("key")).addTicket(user, new MeetPublishCallBack<BaseBean<List<MeetingTicket>>>() {

            @Override
            public void onSuccess(BaseBean<List<MeetingTicket>> data) {
                if (getView() != null && data != null) {
                    getView().addTicketSuccess(data);
                }

            }

            @Override
            public void onFailed(BaseBean<List<MeetingTicket>> data) {
                if (getView() != null && data != null) {
                    getView().addTicketFailed(data);
                }

            }
        });
    }


}
