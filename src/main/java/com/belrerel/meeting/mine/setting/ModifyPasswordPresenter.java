/*
 * Forwards three requests to ModifyPasswordModel and relays the results to the
 * ModifyPasswordActivity view. Each request gets a new model through getIModelMap, reads it back
 * under "key" and casts it, then supplies an anonymous callback of the type that model method
 * declares. Each callback calls the view only when getView() and the response are both non-null;
 * otherwise the reply is dropped silently.
 */
package com.belrerel.meeting.mine.setting;

import com.belrerel.meeting.base.BasePresenter;
import com.belrerel.meeting.base.IModel;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.bean.ModifyPasswordResponse;
import com.belrerel.meeting.main.activitys.mine.ModifyPasswordActivity;
import com.belrerel.meeting.responsebean.GetUserinfoResponse;

import java.util.HashMap;
import java.util.Map;

public class ModifyPasswordPresenter extends BasePresenter<ModifyPasswordActivity> implements ModifyPasswordContract.ModifyPasswordPresenter {
    /**
     * Builds a new ModifyPasswordModel on every call, so requests share no model state.
     */
    @Override
    public HashMap<String, IModel> getIModelMap() {
        return loadIModel(new ModifyPasswordModel());
    }

    /**
     * Stores only the first argument; calling with no models throws
     * ArrayIndexOutOfBoundsException.
     */
    @Override
    public HashMap<String, IModel> loadIModel(IModel... iModels) {
        HashMap<String, IModel> iModelMap = new HashMap<>();
        iModelMap.put("key", iModels[0]);
        return iModelMap;
    }

    /**
     * Passes both new-password strings through unchanged; a non-200 reply reaches
     * modifyPasswordFailed with the full response object.
     */
    @Override
    public void modifyPassword(String user_id,String oldPwd,String newPwd,String newPwd1) {
        ((ModifyPasswordModel) getIModelMap().get("key")).modifyPassword( user_id, oldPwd, newPwd, newPwd1,new ModifyPasswordCallBack<ModifyPasswordResponse>() {
            @Override
            public void onSuccess(ModifyPasswordResponse response) {
                if (getView() != null && response != null) {
                    getView().modifyPasswordSuccess(response);
                }
            }

            @Override
            public void onFailed(ModifyPasswordResponse response) {
                if (getView() != null && response != null) {
                    getView().modifyPasswordFailed(response);
                }
            }
        });
    }

    /**
     * Uses EditUserinfoCallBack because that is the parameter type
     * ModifyPasswordModel.editUserinfo declares.
     */
    @Override
    public void editUserinfo(Map map) {
        ((ModifyPasswordModel) getIModelMap().get("key")).editUserinfo(map, new EditUserinfoCallBack<BaseBean<String>>() {
            @Override
            public void onSuccess(BaseBean<String> baseBean) {
                if (getView() != null && baseBean != null) {
                    getView().editUserinfoSuccess(baseBean);
                }
            }

            @Override
            public void onFailed(BaseBean<String> response) {
                if (getView() != null && response != null) {
                    getView().editUserinfoFailed(response);
                }
            }
        });
    }

    /**
     * Unlike the GetUserinfoPresenter version, no view is passed to the model, so its observer is
     * built from the application instance only.
     */
    @Override
    public void getUserinfo(String userid) {
        ((ModifyPasswordModel) getIModelMap().get("key")).getUserinfo(userid, new GetUserinfoCallBack<GetUserinfoResponse>() {
            @Override
            public void onSuccess(GetUserinfoResponse response) {
                if (getView() != null && response != null) {
                    getView().getUserinfoSuccess(response);
                }
            }

            @Override
            public void onFailed(GetUserinfoResponse response) {
                if (getView() != null && response != null) {
                    getView().getUserinfoFailed(response);
                }
            }
        });
    }


}
