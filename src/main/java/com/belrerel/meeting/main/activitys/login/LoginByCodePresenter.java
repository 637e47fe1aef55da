/*
 * Bridges LoginByCodeActivity and LoginByCodeModel. It shows loading, starts the SMS request and,
 * when the reply comes back, hides loading and forwards the response to the view's success or
 * failure method.
 */
package com.belrerel.meeting.main.activitys.login;

import com.belrerel.meeting.base.BasePresenter;
import com.belrerel.meeting.base.IModel;
import com.belrerel.meeting.responsebean.CodeResponse;

import java.util.HashMap;

public class LoginByCodePresenter extends BasePresenter<LoginByCodeActivity> implements LoginByCodeContract.GetcodePresenter {

    @Override
    public HashMap<String, IModel> getIModelMap() {
        return loadIModel(new LoginByCodeModel());
    }

    /**
     * Needs at least one model and stores only the first, under "key". Because getIModelMap builds
     * a new LoginByCodeModel each call, every getCode uses a fresh model.
     */
    @Override
    public HashMap<String, IModel> loadIModel(IModel... iModels) {
        HashMap<String, IModel> iModelMap = new HashMap<>();
        iModelMap.put("key",iModels[0]);
        return iModelMap;

    }

    @Override
    public void getCode(String type, String phoneNumber) {
        getView().showLoading();
        ((LoginByCodeModel)getIModelMap().get("key")).getCode(type, phoneNumber, new GetCodeCallBack<CodeResponse>() {
            @Override
            public void onSuccess(CodeResponse success) {
                if (getView() != null) {
                    getView().hideLoading();
                }
                if (getView() != null && success != null) {
                    getView().getInfoSuccess(success);
                }
            }

            @Override
            public void onFailed(CodeResponse failed) {

                if (getView() != null) {
                    getView().hideLoading();
                }
                if (getView() != null && failed != null) {

                    getView().getInfoFailed(failed);
                }
            }
        },getView());

    }

}
