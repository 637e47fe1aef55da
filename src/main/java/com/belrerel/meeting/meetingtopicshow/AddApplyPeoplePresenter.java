/*
 * Passes two order requests (creating an order id and completing a free order) to an
 * AddApplyPeopleModel and relays each reply to the attached AddApplyIPeoplenfoActivity. Each
 * request gets its model through getIModelMap, reads it back under "key", and hands the model a
 * DraftCallBack whose methods check the view before calling it. A successful reply is forwarded
 * only when the view is attached and the bean is non-null, while a failed reply needs only an
 * attached view.
 */
package com.belrerel.meeting.meetingtopicshow;

import com.belrerel.meeting.base.BasePresenter;
import com.belrerel.meeting.base.IModel;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.bean.OrderMeeting;
import com.belrerel.meeting.meetingtopicpublish.DraftCallBack;

import java.util.HashMap;

public class AddApplyPeoplePresenter extends BasePresenter<AddApplyIPeoplenfoActivity> implements AddApplyPeopleContract.MeetingApplyInfoPresenter {
    @Override
    public HashMap<String, IModel> getIModelMap() {
        return loadIModel(new AddApplyPeopleModel());
    }

    @Override
    public HashMap<String, IModel> loadIModel(IModel... iModels) {
        HashMap<String, IModel> iModelHashMap = new HashMap<>();
        // Only the first model is stored; an empty argument list makes iModels[0] throw
        // ArrayIndexOutOfBoundsException.
        iModelHashMap.put("key", iModels[0]);
        return iModelHashMap;
    }

    @Override
    public void createOrderId(OrderMeeting orderMeeting) {
        // getIModelMap builds a new AddApplyPeopleModel on every call, so no model state carries
        // over from one request to the next.
        AddApplyPeopleModel model = (AddApplyPeopleModel) getIModelMap().get("key");
        model.createOrderId(orderMeeting, new DraftCallBack<BaseBean<String>>() {

            @Override
            public void onSuccess(BaseBean<String> bean) {
                // A null success bean is dropped without telling the view, so the view may get
                // neither callback.
                if (getView() != null && bean != null) {
                    getView().createOrderIdSuccess(bean);
                }
            }

            @Override
            public void onFailed(BaseBean<String> bean) {
                // Failures reach the view while it is attached; a network error comes as null.
                if (getView() != null) {
                    getView().createOrderIdFailed(bean);
                }
            }

        });
    }

    @Override
    public void freeTicketComplete(String orderId) {
        AddApplyPeopleModel model = (AddApplyPeopleModel) getIModelMap().get("key");
        model.freeOrderComplete(orderId, new DraftCallBack<BaseBean<String>>() {

            @Override
            public void onSuccess(BaseBean<String> bean) {
                if (getView() != null && bean != null) {
                    getView().freeTicketCompleteSuccess(bean);
                }
            }

            @Override
            public void onFailed(BaseBean<String> bean) {
                if (getView() != null) {
                    getView().freeTicketCompleteFailed(bean);
                }
            }

        });
    }
}
