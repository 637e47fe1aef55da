/*
 * Connects RegisterActivity to RegisterModel. getCode looks up the model under "key" in a map that
 * getIModelMap rebuilds with a new RegisterModel each time, then forwards the model's success or
 * failure response to the view.
 */
package com.belrerel.meeting.main.activitys.login;

import com.belrerel.meeting.base.BasePresenter;
import com.belrerel.meeting.base.IModel;
import com.belrerel.meeting.responsebean.CodeResponse;

import java.util.HashMap;

public class RegisterPresenter extends BasePresenter<RegisterActivity> implements RegisterContract.InputcodePresenter {
    public RegisterPresenter() {
    }

    @Override
    public HashMap<String, IModel> getIModelMap() {
        return this.loadIModel(new RegisterModel());
    }

    public HashMap<String, IModel> loadIModel(IModel... iModels) {
        HashMap<String, IModel> iModelHashMap = new HashMap();
        // Only the first model is stored; calling with no models would throw.
        iModelHashMap.put("key", iModels[0]);
        return iModelHashMap;
    }

    @Override
    public void getCode( String event, String phone) {
        ((RegisterModel) this.getIModelMap().get("key")).getCode(event,phone, new RegisterCallBack<CodeResponse>() {
            @Override
            public void onSuccess(CodeResponse codeResponse) {
                // Results are dropped when the screen has detached or the response is null, so
                // late replies never reach a destroyed view.
                if (RegisterPresenter.this.getView() != null && codeResponse != null) {
                    RegisterPresenter.this.getView().getInfoSuccess(codeResponse);
                }
            }

            @Override
            public void onFailed(CodeResponse codeResponse) {
                if (RegisterPresenter.this.getView() != null && codeResponse != null) {
                    RegisterPresenter.this.getView().getInfoFailed(codeResponse);
                }
            }
        });
    }
}
