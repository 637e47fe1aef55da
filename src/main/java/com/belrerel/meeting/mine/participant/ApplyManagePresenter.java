/*
 * Sends an apply-management request from AppleyManageFragment to AppleyManageModel and passes the
 * model's success or failure result back to the fragment. Each applyManage call builds a new model
 * through getIModelMap. Both callbacks drop the result when the fragment is gone or the result is
 * null.
 */
package com.belrerel.meeting.mine.participant;

import com.belrerel.meeting.base.BasePresenter;
import com.belrerel.meeting.base.IModel;
import com.belrerel.meeting.bean.ApplyResponse;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.mine.setting.GetUserinfoCallBack;

import java.util.HashMap;
import java.util.Map;

public class ApplyManagePresenter extends BasePresenter<AppleyManageFragment> implements AppleManageContract.ApplyManagePresenter {
    @Override
    public HashMap<String, IModel> getIModelMap() {
        // A new model is wrapped on every call, so no model state carries over from one request to
        // the next.
        return loadIModel(new AppleyManageModel());
    }

    @Override
    public HashMap<String, IModel> loadIModel(IModel... iModels) {
        HashMap<String,IModel> gm=new HashMap<>();
        // Only the first model is kept, under "key", which is the key applyManage reads back. An
        // empty argument list would throw ArrayIndexOutOfBoundsException here.
        gm.put("key",iModels[0]);
        return gm;
    }

    @Override
    public void applyManage(Map<String, Object> moudle) {
        ((AppleyManageModel) getIModelMap().get("key")).applyManage(moudle,new GetUserinfoCallBack<BaseBean<ApplyResponse >>(){
            @Override
            public void onSuccess(BaseBean<ApplyResponse> result) {
                // The fragment can be detached before the reply arrives. Without this check,
                // applyManageSuccess would be called on null.
                if (getView() == null || result == null) {
                    return;
                } else {
                    getView().applyManageSuccess(result);
                }
            }

            @Override
            public void onFailed(BaseBean<ApplyResponse> result) {
                if (getView() == null || result == null) {
                    return;
                } else {
                    getView().applyManageFailed(result);
                }
            }
        });
    }
}
