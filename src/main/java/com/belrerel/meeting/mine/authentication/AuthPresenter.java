/*
 * Connects the authentication form screen to AuthModel. Each contract method looks up the model,
 * starts the matching request and forwards the outcome to a success or failure method on
 * MeetingAuthNewActivity. getIModelMap builds a fresh AuthModel on every call and stores it under
 * "key", which each request then reads back and casts. Every callback drops the result when the
 * view is gone or the response is null, so a response that arrives after the screen detaches is
 * ignored.
 */
package com.belrerel.meeting.mine.authentication;

import com.belrerel.meeting.base.BasePresenter;
import com.belrerel.meeting.base.IModel;
import com.belrerel.meeting.bean.AliConfig;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.bean.IdentificationBean;
import com.belrerel.meeting.mine.setting.AddFadebackCallBack;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AuthPresenter extends BasePresenter<MeetingAuthNewActivity> implements AuthContract.AuthPresenter {


    @Override
    public HashMap<String, IModel> getIModelMap() {
        // Each request therefore works with its own newly created AuthModel instance.
        return loadIModel(new AuthModel());
    }

    @Override
    public HashMap<String, IModel> loadIModel(IModel... iModels) {
        // Only the first model is stored; an empty argument list would throw
        // ArrayIndexOutOfBoundsException at iModels[0].
        HashMap<String, IModel> map = new HashMap<>();
        map.put("key", iModels[0]);
        return map;
    }

    @Override
    public void goAuth(Map<String, Object> map) {
        ((AuthModel) getIModelMap().get("key")).goAuth(map, new AddFadebackCallBack<BaseBean<String>>() {
            @Override
            public void onSuccess(BaseBean<String> object) {
                // getView() can be null once the activity has detached, so both checks guard the
                // view call.
                if (getView() == null || object==null) return;
                getView().goAuthSuccess(object);
            }

            @Override
            public void onFailed(BaseBean<String> object) {
                if (getView() == null || object==null) return;
                getView().goAuthFailed(object);
            }
        });
    }

    @Override
    public void fileUploadGetConfig(String machineCode) {
        ((AuthModel) getIModelMap().get("key")).fileUpladGetConfig(machineCode, new AddFadebackCallBack<AliConfig>() {
            @Override
            public void onSuccess(AliConfig object) {
                if (getView() == null || object==null) return;
                getView().fileUploadGetConfigSuccess(object);
            }

            @Override
            public void onFailed(AliConfig object) {
                if (getView() == null || object==null) return;
                getView().fileUploadGetConfigFailed(object);
            }
        });
    }



    @Override
    public void getAuthDraft(String id) {
        ((AuthModel) getIModelMap().get("key")).getAuthDraft(id, new AddFadebackCallBack< BaseBean<List<IdentificationBean>>>() {
            @Override
            public void onSuccess(BaseBean<List<IdentificationBean>> object) {
                if (getView() == null || object==null) return;
                getView().getAuthDraftSuccess(object);
            }

            @Override
            public void onFailed(BaseBean<List<IdentificationBean>> object) {
                if (getView() == null || object==null) return;
                getView().getAuthDraftFailed(object);
            }
        });

    }

}
