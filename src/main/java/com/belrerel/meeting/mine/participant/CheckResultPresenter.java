/*
 * Connects CheckResultActivity to CheckResultModel. Each request builds a new model, passes the
 * arguments on and sends the model's callback to the matching view method. Results are dropped
 * when the activity is gone or the result is null. Failures reach the view with the bean the model
 * produced, which is empty after a transport error.
 */
package com.belrerel.meeting.mine.participant;

import com.belrerel.meeting.base.BasePresenter;
import com.belrerel.meeting.base.IModel;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.bean.Sao;
import com.belrerel.meeting.mine.setting.GetUserinfoCallBack;

import java.util.HashMap;

public class CheckResultPresenter extends BasePresenter<CheckResultActivity> implements CheckResultContract.TicketCheckPresenter{
    @Override
    public HashMap<String, IModel> getIModelMap() {
        // A new model is created on every call, so successive requests share no model state.
        return loadIModel(new CheckResultModel());
    }

    @Override
    public HashMap<String, IModel> loadIModel(IModel... iModels) {
        HashMap<String,IModel> gm=new HashMap<>();
        // Only the first model is stored, under the "key" that both requests read back. An empty
        // argument list would throw here.
        gm.put("key",iModels[0]);
        return gm;
    }

    @Override
    public void ticketCheck(String UserId, String TicketId, String TicketCode) {
        ((CheckResultModel) getIModelMap().get("key")).ticketCheck(UserId,TicketId,TicketCode,new GetUserinfoCallBack<BaseBean<String>>(){

            @Override
            public void onSuccess(BaseBean<String> result) {
                // The activity may already be finished when the reply arrives. This check avoids
                // calling the view through null.
                if (getView() == null || result == null) {
                    return;
                } else {
                    getView().ticketCheckSuccess(result);
                }
            }

            @Override
            public void onFailed(BaseBean<String> result) {
                if (getView() == null || result == null) {
                    return;
                } else {
                    // The bean is passed as Object. CheckResultActivity opens the failure screen
                    // without reading it.
                    getView().ticketCheckFailed(result);
                }
            }
        });
    }

    @Override
    public void ticketCheckInfo(String userId,String TicketId) {
        ((CheckResultModel) getIModelMap().get("key")).ticketCheckInfo(userId,TicketId,new GetUserinfoCallBack<BaseBean<Sao>>(){

            @Override
            public void onSuccess(BaseBean<Sao> result) {
                // Same guard as in ticketCheck. CheckResultActivity leaves the ticketCheckInfo
                // view methods empty.
                if (getView() == null || result == null) {
                    return;
                } else {
                    getView().ticketCheckInfoSuccess(result);
                }
            }

            @Override
            public void onFailed(BaseBean<Sao> result) {
                if (getView() == null || result == null) {
                    return;
                } else {
                    getView().ticketCheckInfoFailed(result);
                }
            }
        });
    }
}
