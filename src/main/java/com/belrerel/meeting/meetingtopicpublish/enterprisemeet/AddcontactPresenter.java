/*
 * Connects PickContactActivity to AddcontactModel. Each request gets a fresh model from
 * getIModelMap and passes a CommonCallBack that forwards the outcome to the view's invite or
 * invitee-list methods. Results are ignored when no view is attached or the body is null. Because
 * the model only calls back on delivered responses, a transport error leads to no view call at
 * all.
 */
package com.belrerel.meeting.meetingtopicpublish.enterprisemeet;

import com.belrerel.meeting.base.BasePresenter;
import com.belrerel.meeting.base.IModel;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.bean.enterprisebean.ContectPersonBean;
import com.belrerel.meeting.meetingtopicpublish.enterprisemeet.Contact.PushserverContactEntity;
import com.belrerel.meeting.meetingtopicpublish.enterprisemeet.contract.AddcontactContract;

import java.util.HashMap;
import java.util.List;

public class AddcontactPresenter extends BasePresenter<PickContactActivity> implements AddcontactContract.AddcontactPresenters {
    @Override
    public HashMap<String, IModel> getIModelMap() {
        return loadIModel(new AddcontactModel());
    }

    @Override
    public HashMap<String, IModel> loadIModel(IModel... iModels) {
        HashMap<String, IModel> map = new HashMap<>();
        // Only the first model is kept, under "key"; an empty call throws
        // ArrayIndexOutOfBoundsException.
        map.put("key", iModels[0]);
        return map;
    }

    /**
     * Sends the whole invitee list in one request. Success and failure map to
     * firmMeetingInviterSuccess and firmMeetingInviterFailed.
     */
    @Override
    public void Addcontact(List<PushserverContactEntity> bar) {
        ((AddcontactModel) getIModelMap().get("key")).addcontact(bar, new CommonCallBack<BaseBean<Object>>() {
            @Override
            public void onSuccess(BaseBean<Object> data) {
                // The guard drops late replies that arrive after the activity has detached.
                if (getView() != null && data != null) {
                    getView().firmMeetingInviterSuccess(data);
                }

            }

            @Override
            public void onFailed(BaseBean<Object> data) {
                if (getView() != null && data != null) {
                    getView().firmMeetingInviterFailed(data);
                }

            }
        });
    }

    /**
     * Loads invitees for one meeting and user. The view receives the list on code 200, or the raw
     * body on any other code.
     */
    @Override
    public void getcontact(String meetId, String userId) {
        ((AddcontactModel) getIModelMap().get("key")).getcontact(meetId, userId, new CommonCallBack<BaseBean<List<ContectPersonBean>>>() {
            @Override
            public void onSuccess(BaseBean<List<ContectPersonBean>> data) {
                if (getView() != null && data != null) {
                    getView().getcontactSuccess(data);
                }

            }

            @Override
            public void onFailed(BaseBean<List<ContectPersonBean>> data) {
                if (getView() != null && data != null) {
                    getView().getcontactFailed(data);
                }

            }
        });

    }
}
