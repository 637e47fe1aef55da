/*
 * Maps the account screen's three requests onto BindAccountModel and turns each result into the
 * matching view method. Every request obtains its model from getIModelMap, which builds a new
 * model each time. Each callback forwards only while getView() and the response are both non-null,
 * so a result arriving when getView() returns null is dropped.
 */
package com.belrerel.meeting.mine.setting;

import com.belrerel.meeting.base.BasePresenter;
import com.belrerel.meeting.base.IModel;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.main.activitys.mine.BindAccountActivity;
import com.belrerel.meeting.responsebean.GetUserinfoResponse;

import java.util.HashMap;
import java.util.Map;

public class BindAccountPresenter extends BasePresenter<BindAccountActivity> implements BindAccountContract.BindAccountPresenter {
    @Override
    public void bindAccount(Map map) {
        BindAccountModel model = (BindAccountModel) getIModelMap().get("key");
        // Binding is sent as a user-info update; a non-200 response is passed unchanged to
        // bindAccountFailed.
        model.editUserinfo(map, new BindAccountCallBack<BaseBean<String>>() {
            @Override
            public void onSuccess(BaseBean<String> baseBean) {
                if (getView() != null && baseBean != null) {
                    getView().bindAccountSuccess(baseBean);
                }
            }

            @Override
            public void onFailed(BaseBean<String> baseBean) {
                if (getView() != null && baseBean != null) {
                    getView().bindAccountFailed(baseBean);
                }
            }
        });
    }
    @Override
    public void unbindAccount(String openid,String loginType) {
        BindAccountModel model = (BindAccountModel) getIModelMap().get("key");
        // Unbind failure hands the BaseBean to unbindAccountFailed, which, unlike the other
        // failure methods, declares a typed BaseBean parameter.
        model.unbindQQorWX(openid,loginType,new BindAccountCallBack<BaseBean<String>>() {
            @Override
            public void onSuccess(BaseBean<String> baseBean) {
                if (getView() != null && baseBean != null) {
                    getView().unbindAccountSuccess(baseBean);
                }
            }

            @Override
            public void onFailed(BaseBean<String> baseBean) {
                if (getView() != null && baseBean != null) {
                    getView().unbindAccountFailed(baseBean);
                }
            }
        });
    }

    @Override
    public HashMap<String, IModel> getIModelMap() {
        return loadIModel(new BindAccountModel());
    }

    @Override
    public HashMap<String, IModel> loadIModel(IModel... iModels) {
        HashMap<String,IModel> hashMap = new HashMap<>();
        hashMap.put("key", iModels[0]);
        return hashMap;
    }

    @Override
    public void getUserinfo(String id) {
        BindAccountModel model = (BindAccountModel) getIModelMap().get("key");
        // A network error reaches neither getUserinfoSuccess nor getUserinfoFailed, because the
        // model only logs it.
        model.getUserinfo(id,new GetUserinfoCallBack<GetUserinfoResponse>() {
            @Override
            public void onSuccess(GetUserinfoResponse getUserinfoResponse) {
                if (getView() != null && getUserinfoResponse != null) {
                    getView().getUserinfoSuccess(getUserinfoResponse);
                }
            }

            @Override
            public void onFailed(GetUserinfoResponse getUserinfoResponse) {
                if (getView() != null && getUserinfoResponse != null) {
                    getView().getUserinfoFailed(getUserinfoResponse);
                }
            }
        });
    }

}
